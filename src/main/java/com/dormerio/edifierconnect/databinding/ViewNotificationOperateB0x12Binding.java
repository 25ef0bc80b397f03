/*
 * Wraps the view_notification_operate_b_0x12 layout, giving typed access to its LinearLayout root
 * and twelve child views: three ImageViews, three TextViews and six LinearLayouts. Both inflate
 * overloads funnel into bind, which resolves every child by id in a fixed order and hands them all
 * to the private constructor. A binding therefore exists only when all twelve were found. Every
 * field is final and set once, and the class holds no other state.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

/**
 * ViewBinding for R.layout.view_notification_operate_b_0x12
 *
 * Layout root: LinearLayout.
 */
public final class ViewNotificationOperateB0x12Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field is the view inside the hierarchy returned by getRoot. Changing its text,
     * image or visibility changes what that layout displays.
     */
    @NonNull public final ImageView appLogoIv;
    @NonNull public final ImageView appOpenIv;
    @NonNull public final LinearLayout appOpenLlyt;
    @NonNull public final TextView appOpenTv;
    @NonNull public final TextView connectStatusTv;
    @NonNull public final LinearLayout deviceOfflineLlyt;
    @NonNull public final LinearLayout deviceOnlineLlyt;
    @NonNull public final ImageView gameModeIv;
    @NonNull public final LinearLayout gameModeLlyt;
    @NonNull public final TextView gameModeTv;
    @NonNull public final LinearLayout placeholderView;
    @NonNull public final LinearLayout twsLlyt;

    /**
     * Private, so instances come only from bind, which has already rejected every null. The
     * parameter order must match the argument order of the call at the end of bind.
     */
    private ViewNotificationOperateB0x12Binding(@NonNull LinearLayout rootView,
                                               @NonNull ImageView appLogoIv,
                                               @NonNull ImageView appOpenIv,
                                               @NonNull LinearLayout appOpenLlyt,
                                               @NonNull TextView appOpenTv,
                                               @NonNull TextView connectStatusTv,
                                               @NonNull LinearLayout deviceOfflineLlyt,
                                               @NonNull LinearLayout deviceOnlineLlyt,
                                               @NonNull ImageView gameModeIv,
                                               @NonNull LinearLayout gameModeLlyt,
                                               @NonNull TextView gameModeTv,
                                               @NonNull LinearLayout placeholderView,
                                               @NonNull LinearLayout twsLlyt) {
        this.rootView = rootView;
        this.appLogoIv = appLogoIv;
        this.appOpenIv = appOpenIv;
        this.appOpenLlyt = appOpenLlyt;
        this.appOpenTv = appOpenTv;
        this.connectStatusTv = connectStatusTv;
        this.deviceOfflineLlyt = deviceOfflineLlyt;
        this.deviceOnlineLlyt = deviceOnlineLlyt;
        this.gameModeIv = gameModeIv;
        this.gameModeLlyt = gameModeLlyt;
        this.gameModeTv = gameModeTv;
        this.placeholderView = placeholderView;
        this.twsLlyt = twsLlyt;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewNotificationOperateB0x12Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewNotificationOperateB0x12Binding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent,
                                                               boolean attachToParent) {
        // Attaching is never delegated to the inflater. With attachToParent true, addView does it
        // explicitly and parent must not be null.
        View root = inflater.inflate(R.layout.view_notification_operate_b_0x12, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewNotificationOperateB0x12Binding bind(@NonNull View root) {
        // id is reassigned before each lookup, so an error message names the id that was just
        // searched for.
        int id;

        // Children are searched in alphabetical order of their ids. The first one missing throws a
        // NullPointerException whose message ends in id/app_logo_iv or the matching name, and
        // later ids are not checked.
        id = R.id.app_logo_iv;
        ImageView appLogoIv = ViewBindings.findChildViewById(root, id);
        if (appLogoIv == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.app_open_iv;
        ImageView appOpenIv = ViewBindings.findChildViewById(root, id);
        if (appOpenIv == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        // The lookup result is assigned to a LinearLayout. A view of another class under this id
        // fails with ClassCastException instead of the missing-view message.
        id = R.id.app_open_llyt;
        LinearLayout appOpenLlyt = ViewBindings.findChildViewById(root, id);
        if (appOpenLlyt == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.app_open_tv;
        TextView appOpenTv = ViewBindings.findChildViewById(root, id);
        if (appOpenTv == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.connect_status_tv;
        TextView connectStatusTv = ViewBindings.findChildViewById(root, id);
        if (connectStatusTv == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.device_offline_llyt;
        LinearLayout deviceOfflineLlyt = ViewBindings.findChildViewById(root, id);
        if (deviceOfflineLlyt == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.device_online_llyt;
        LinearLayout deviceOnlineLlyt = ViewBindings.findChildViewById(root, id);
        if (deviceOnlineLlyt == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.game_mode_iv;
        ImageView gameModeIv = ViewBindings.findChildViewById(root, id);
        if (gameModeIv == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.game_mode_llyt;
        LinearLayout gameModeLlyt = ViewBindings.findChildViewById(root, id);
        if (gameModeLlyt == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.game_mode_tv;
        TextView gameModeTv = ViewBindings.findChildViewById(root, id);
        if (gameModeTv == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        // This id is camel-case, unlike the other ids, and must be written exactly this way if the
        // layout is edited.
        id = R.id.placeholderView;
        LinearLayout placeholderView = ViewBindings.findChildViewById(root, id);
        if (placeholderView == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.tws_llyt;
        LinearLayout twsLlyt = ViewBindings.findChildViewById(root, id);
        if (twsLlyt == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        // The cast requires the layout's root to be a LinearLayout. The twelve children follow in
        // the same order as the constructor's parameters.
        return new ViewNotificationOperateB0x12Binding((LinearLayout) root,
                appLogoIv,
                appOpenIv,
                appOpenLlyt,
                appOpenTv,
                connectStatusTv,
                deviceOfflineLlyt,
                deviceOnlineLlyt,
                gameModeIv,
                gameModeLlyt,
                gameModeTv,
                placeholderView,
                twsLlyt);
    }
}
