/*
 * Binds the views of the desktop_widget_layout_dark layout to typed final fields, so callers reach
 * each view without doing their own lookup. Both inflate overloads end in bind. bind resolves
 * every child by id in a fixed order and passes them all to the private constructor, so no
 * instance exists unless each lookup succeeded. The root LinearLayout is held twice, in the
 * private rootView returned by getRoot and in the public widgetLlyt, and both point at the same
 * object. All fields are final and set once, which ties each binding to the single view tree it
 * was built from.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;

public final class DesktopWidgetLayoutDarkBinding implements ViewBinding {
/**
 * Private and exposed only through getRoot; bind fills it with the same object it stores in
 * widgetLlyt.
 */
@NonNull
private final LinearLayout rootView;
@NonNull
public final ImageView appLogoIv;
@NonNull
public final ImageView boxBatteryIv;
@NonNull
public final LinearLayout boxBatteryLlyt;
@NonNull
public final TextView boxBatteryTipTv;
@NonNull
public final TextView boxBatteryTv;
@NonNull
public final ProgressBar connectPbr;
@NonNull
public final TextView connectStatusTv;
@NonNull
public final TextView deviceNameTv;
@NonNull
public final LinearLayout deviceOfflineLlyt;
/**
 * Declared as RelativeLayout, while the offline counterpart is a LinearLayout; the layout must put
 * this id on a view of this class, because bind assigns the lookup result to this type.
 */
@NonNull
public final RelativeLayout deviceOnlineLlyt;
@NonNull
public final ImageView leftBatteryIv;
@NonNull
public final TextView leftBatteryTipTv;
@NonNull
public final TextView leftBatteryTv;
@NonNull
public final ImageView retryConnectIv;
@NonNull
public final ImageView rightBatteryIv;
@NonNull
public final TextView rightBatteryTipTv;
@NonNull
public final TextView rightBatteryTv;
@NonNull
public final LinearLayout twsBatteryLlyt;
@NonNull
public final TextView unconnectStatusTv;
@NonNull
public final TextView wgtTitleTv;
@NonNull
public final GridView widgetList;
/**
 * Not a child view: bind stores the inflated root itself here, so changes made through this field
 * apply to the whole layout.
 */
@NonNull
public final LinearLayout widgetLlyt;
@NonNull
public final ImageView wiredBatteryIv;
@NonNull
public final LinearLayout wiredBatteryLlyt;
@NonNull
public final TextView wiredBatteryTv;

/**
 * Private, so bind is the only way to create a binding; the references are stored as given without
 * checks, relying on bind to have rejected any null.
 */
private DesktopWidgetLayoutDarkBinding(@NonNull LinearLayout rootView, @NonNull ImageView appLogoIv,
        @NonNull ImageView boxBatteryIv, @NonNull LinearLayout boxBatteryLlyt,
        @NonNull TextView boxBatteryTipTv, @NonNull TextView boxBatteryTv, @NonNull ProgressBar connectPbr,
        @NonNull TextView connectStatusTv, @NonNull TextView deviceNameTv,
        @NonNull LinearLayout deviceOfflineLlyt, @NonNull RelativeLayout deviceOnlineLlyt,
        @NonNull ImageView leftBatteryIv, @NonNull TextView leftBatteryTipTv, @NonNull TextView leftBatteryTv,
        @NonNull ImageView retryConnectIv, @NonNull ImageView rightBatteryIv,
        @NonNull TextView rightBatteryTipTv, @NonNull TextView rightBatteryTv,
        @NonNull LinearLayout twsBatteryLlyt, @NonNull TextView unconnectStatusTv,
        @NonNull TextView wgtTitleTv, @NonNull GridView widgetList, @NonNull LinearLayout widgetLlyt,
        @NonNull ImageView wiredBatteryIv, @NonNull LinearLayout wiredBatteryLlyt,
        @NonNull TextView wiredBatteryTv) {
    this.rootView = rootView;
    this.appLogoIv = appLogoIv;
    this.boxBatteryIv = boxBatteryIv;
    this.boxBatteryLlyt = boxBatteryLlyt;
    this.boxBatteryTipTv = boxBatteryTipTv;
    this.boxBatteryTv = boxBatteryTv;
    this.connectPbr = connectPbr;
    this.connectStatusTv = connectStatusTv;
    this.deviceNameTv = deviceNameTv;
    this.deviceOfflineLlyt = deviceOfflineLlyt;
    this.deviceOnlineLlyt = deviceOnlineLlyt;
    this.leftBatteryIv = leftBatteryIv;
    this.leftBatteryTipTv = leftBatteryTipTv;
    this.leftBatteryTv = leftBatteryTv;
    this.retryConnectIv = retryConnectIv;
    this.rightBatteryIv = rightBatteryIv;
    this.rightBatteryTipTv = rightBatteryTipTv;
    this.rightBatteryTv = rightBatteryTv;
    this.twsBatteryLlyt = twsBatteryLlyt;
    this.unconnectStatusTv = unconnectStatusTv;
    this.wgtTitleTv = wgtTitleTv;
    this.widgetList = widgetList;
    this.widgetLlyt = widgetLlyt;
    this.wiredBatteryIv = wiredBatteryIv;
    this.wiredBatteryLlyt = wiredBatteryLlyt;
    this.wiredBatteryTv = wiredBatteryTv;
}

/**
 * The covariant LinearLayout return type spares callers a cast; the object returned is the root
 * that was passed to bind.
 */
@Override
@NonNull
public final LinearLayout getRoot() {
    return this.rootView;
}

/**
 * Inflates with no parent, so the root gets no layout params generated from a parent and is left
 * detached.
 */
@NonNull
public static DesktopWidgetLayoutDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

/**
 * A non-null parent supplies layout params for the root; attachToParent set to true needs a
 * non-null parent, since the view is then added with parent.addView.
 */
@NonNull
public static DesktopWidgetLayoutDarkBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than the parent,
    // which is what bind must receive; attaching is done separately below.
    View root = inflater.inflate(R.layout.desktop_widget_layout_dark, parent, false);
    if (attachToParent) {
        // The root is added before bind runs, so if a required view is missing, the root stays in
        // the parent even though bind then throws.
        parent.addView(root);
    }
    return bind(root);
}

/**
 * Works on any view tree carrying these ids, not only one from inflate; rootView must be a
 * LinearLayout, or the cast further down throws ClassCastException.
 */
@NonNull
public static DesktopWidgetLayoutDarkBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends in the exception below.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the id that was not found; reaching the return inside means every lookup succeeded.
    missingId: {
        // Lookups run in alphabetical order of field name, so when several ids are absent the
        // exception names the first in that order; for example, with connect_pbr and
        // device_name_tv both missing it reports connect_pbr.
        id = R.id.app_logo_iv;
        // findChildViewById searches the descendants of rootView, not rootView itself, and its
        // result is assigned to the declared type, so a view of another class under this id throws
        // ClassCastException here.
        ImageView appLogoIv = ViewBindings.findChildViewById(rootView, id);
        if (appLogoIv == null) {
            break missingId;
        }

        id = R.id.box_battery_iv;
        ImageView boxBatteryIv = ViewBindings.findChildViewById(rootView, id);
        if (boxBatteryIv == null) {
            break missingId;
        }

        id = R.id.box_battery_llyt;
        LinearLayout boxBatteryLlyt = ViewBindings.findChildViewById(rootView, id);
        if (boxBatteryLlyt == null) {
            break missingId;
        }

        id = R.id.box_battery_tip_tv;
        TextView boxBatteryTipTv = ViewBindings.findChildViewById(rootView, id);
        if (boxBatteryTipTv == null) {
            break missingId;
        }

        id = R.id.box_battery_tv;
        TextView boxBatteryTv = ViewBindings.findChildViewById(rootView, id);
        if (boxBatteryTv == null) {
            break missingId;
        }

        id = R.id.connect_pbr;
        ProgressBar connectPbr = ViewBindings.findChildViewById(rootView, id);
        if (connectPbr == null) {
            break missingId;
        }

        id = R.id.connect_status_tv;
        TextView connectStatusTv = ViewBindings.findChildViewById(rootView, id);
        if (connectStatusTv == null) {
            break missingId;
        }

        id = R.id.device_name_tv;
        TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
        if (deviceNameTv == null) {
            break missingId;
        }

        id = R.id.device_offline_llyt;
        LinearLayout deviceOfflineLlyt = ViewBindings.findChildViewById(rootView, id);
        if (deviceOfflineLlyt == null) {
            break missingId;
        }

        id = R.id.device_online_llyt;
        RelativeLayout deviceOnlineLlyt = ViewBindings.findChildViewById(rootView, id);
        if (deviceOnlineLlyt == null) {
            break missingId;
        }

        id = R.id.left_battery_iv;
        ImageView leftBatteryIv = ViewBindings.findChildViewById(rootView, id);
        if (leftBatteryIv == null) {
            break missingId;
        }

        id = R.id.left_battery_tip_tv;
        TextView leftBatteryTipTv = ViewBindings.findChildViewById(rootView, id);
        if (leftBatteryTipTv == null) {
            break missingId;
        }

        id = R.id.left_battery_tv;
        TextView leftBatteryTv = ViewBindings.findChildViewById(rootView, id);
        if (leftBatteryTv == null) {
            break missingId;
        }

        id = R.id.retry_connect_iv;
        ImageView retryConnectIv = ViewBindings.findChildViewById(rootView, id);
        if (retryConnectIv == null) {
            break missingId;
        }

        id = R.id.right_battery_iv;
        ImageView rightBatteryIv = ViewBindings.findChildViewById(rootView, id);
        if (rightBatteryIv == null) {
            break missingId;
        }

        id = R.id.right_battery_tip_tv;
        TextView rightBatteryTipTv = ViewBindings.findChildViewById(rootView, id);
        if (rightBatteryTipTv == null) {
            break missingId;
        }

        id = R.id.right_battery_tv;
        TextView rightBatteryTv = ViewBindings.findChildViewById(rootView, id);
        if (rightBatteryTv == null) {
            break missingId;
        }

        id = R.id.tws_battery_llyt;
        LinearLayout twsBatteryLlyt = ViewBindings.findChildViewById(rootView, id);
        if (twsBatteryLlyt == null) {
            break missingId;
        }

        id = R.id.unconnect_status_tv;
        TextView unconnectStatusTv = ViewBindings.findChildViewById(rootView, id);
        if (unconnectStatusTv == null) {
            break missingId;
        }

        id = R.id.wgt_title_tv;
        TextView wgtTitleTv = ViewBindings.findChildViewById(rootView, id);
        if (wgtTitleTv == null) {
            break missingId;
        }

        id = R.id.widget_list;
        GridView widgetList = ViewBindings.findChildViewById(rootView, id);
        if (widgetList == null) {
            break missingId;
        }

        // No lookup here: this field holds the root itself, which a child search never checks, so
        // the root is cast directly; a root that is not a LinearLayout fails at this cast, after
        // the earlier lookups have passed.
        LinearLayout widgetLlyt = (LinearLayout) rootView;

        id = R.id.wired_battery_iv;
        ImageView wiredBatteryIv = ViewBindings.findChildViewById(rootView, id);
        if (wiredBatteryIv == null) {
            break missingId;
        }

        id = R.id.wired_battery_llyt;
        LinearLayout wiredBatteryLlyt = ViewBindings.findChildViewById(rootView, id);
        if (wiredBatteryLlyt == null) {
            break missingId;
        }

        id = R.id.wired_battery_tv;
        TextView wiredBatteryTv = ViewBindings.findChildViewById(rootView, id);
        if (wiredBatteryTv == null) {
            break missingId;
        }

        // The same root object goes into both rootView and widgetLlyt, so getRoot() == widgetLlyt
        // holds for every binding built here.
        return new DesktopWidgetLayoutDarkBinding((LinearLayout) rootView, appLogoIv, boxBatteryIv,
                boxBatteryLlyt, boxBatteryTipTv, boxBatteryTv, connectPbr, connectStatusTv,
                deviceNameTv, deviceOfflineLlyt, deviceOnlineLlyt, leftBatteryIv, leftBatteryTipTv,
                leftBatteryTv, retryConnectIv, rightBatteryIv, rightBatteryTipTv, rightBatteryTv,
                twsBatteryLlyt, unconnectStatusTv, wgtTitleTv, widgetList, widgetLlyt,
                wiredBatteryIv, wiredBatteryLlyt, wiredBatteryTv);
    }
    // id keeps the value of the last assignment before the break, which is the lookup that failed;
    // getResourceName turns it into a package:type/entry name for the message, and the String may
    // share the label's name because labels and variables are separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so bind declares nothing and callers need no try block;
    // no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
