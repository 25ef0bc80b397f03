/*
 * The side of a refresh layout that the app uses: pages register a listener, read the library's
 * current RefreshState and end a refresh with finishRefresh.
 */
package com.dormerio.edifierconnect.view.refreshLayout.api;

import androidx.annotation.NonNull;

import com.dormerio.edifierconnect.view.refreshLayout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * What the app's pages use of a refresh layout.
 */
public interface RefreshLayout {

    void setOnRefreshListener(@NonNull OnRefreshListener listener);

    RefreshState getState();

    com.scwang.smart.refresh.layout.api.RefreshLayout finishRefresh();
}
