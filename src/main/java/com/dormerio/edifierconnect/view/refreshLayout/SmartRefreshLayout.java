package com.dormerio.edifierconnect.view.refreshLayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.dormerio.edifierconnect.view.refreshLayout.api.RefreshLayout;
import com.dormerio.edifierconnect.view.refreshLayout.listener.OnRefreshListener;

/**
 * The pull-to-refresh container of the shop and find pages: the SmartRefreshLayout library view,
 * seen by the app through its own RefreshLayout and OnRefreshListener types.
 */
public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnRefreshListener(@NonNull final OnRefreshListener listener) {
        super.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                listener.onRefresh(SmartRefreshLayout.this);
            }
        });
    }
}
