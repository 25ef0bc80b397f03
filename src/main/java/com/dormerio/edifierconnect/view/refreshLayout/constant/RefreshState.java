package com.dormerio.edifierconnect.view.refreshLayout.constant;

/**
 * The refresh states the app compares getState() with; they are the library's own values.
 */
public final class RefreshState {
    public static final com.scwang.smart.refresh.layout.constant.RefreshState Refreshing =
            com.scwang.smart.refresh.layout.constant.RefreshState.Refreshing;

    private RefreshState() {
    }
}
