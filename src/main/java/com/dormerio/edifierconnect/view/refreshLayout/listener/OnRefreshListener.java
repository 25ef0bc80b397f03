package com.dormerio.edifierconnect.view.refreshLayout.listener;

import androidx.annotation.NonNull;

import com.dormerio.edifierconnect.view.refreshLayout.api.RefreshLayout;

/**
 * Called when the user has pulled the layout far enough to refresh.
 */
public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
