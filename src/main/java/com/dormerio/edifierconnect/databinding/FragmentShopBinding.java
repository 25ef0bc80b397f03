/*
 * Gives typed access to the fragment_shop layout: a LinearLayout root containing a
 * SmartRefreshLayout, a WebView, a title TextView, and left and right RelativeLayout and ImageView
 * pairs. inflate builds the tree from the resource and hands it to bind. bind resolves seven ids
 * in order and returns a binding only when every one is found. Several resource ids use
 * underscores, such as refresh_view, while the fields use camel-case forms, so searching for one
 * spelling may not find the other.
 */
package com.dormerio.edifierconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.view.refreshLayout.SmartRefreshLayout;

public final class FragmentShopBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshView;

    @NonNull
    public final ImageView tbvIvLeftImage;

    @NonNull
    public final ImageView tbvIvRightImage;

    @NonNull
    public final RelativeLayout tbvRlLeft;

    @NonNull
    public final RelativeLayout tbvRlRight;

    @NonNull
    public final TextView toolbarTitleTv;

    @NonNull
    public final WebView webView;

    /**
     * Only bind calls this, after every lookup has returned non-null, so no field is null.
     */
    private FragmentShopBinding(@NonNull LinearLayout rootView,
            @NonNull SmartRefreshLayout refreshView, @NonNull ImageView tbvIvLeftImage,
            @NonNull ImageView tbvIvRightImage, @NonNull RelativeLayout tbvRlLeft,
            @NonNull RelativeLayout tbvRlRight, @NonNull TextView toolbarTitleTv,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.refreshView = refreshView;
        this.tbvIvLeftImage = tbvIvLeftImage;
        this.tbvIvRightImage = tbvIvRightImage;
        this.tbvRlLeft = tbvRlLeft;
        this.tbvRlRight = tbvRlRight;
        this.toolbarTitleTv = toolbarTitleTv;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout root instead of the parent while still using
        // parent for layout params. addView attaches the root only on request and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_shop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShopBinding bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so a missing one can be named in the exception.
        int id;
        // Each id is written before its lookup. The break on the first null leaves id naming that
        // view and skips the remaining lookups and the return.
        missingId: {
            id = R.id.refresh_view;
            // The generic result is cast to SmartRefreshLayout on assignment, so a view with this
            // id of another class throws ClassCastException rather than breaking out.
            SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
            if (refreshView == null) {
                break missingId;
            }

            id = R.id.tbv_iv_left_image;
            ImageView tbvIvLeftImage = ViewBindings.findChildViewById(rootView, id);
            if (tbvIvLeftImage == null) {
                break missingId;
            }

            id = R.id.tbv_iv_right_image;
            ImageView tbvIvRightImage = ViewBindings.findChildViewById(rootView, id);
            if (tbvIvRightImage == null) {
                break missingId;
            }

            id = R.id.tbv_rl_left;
            RelativeLayout tbvRlLeft = ViewBindings.findChildViewById(rootView, id);
            if (tbvRlLeft == null) {
                break missingId;
            }

            id = R.id.tbv_rl_right;
            RelativeLayout tbvRlRight = ViewBindings.findChildViewById(rootView, id);
            if (tbvRlRight == null) {
                break missingId;
            }

            id = R.id.toolbar_title_tv;
            TextView toolbarTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitleTv == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout for this cast to succeed.
            return new FragmentShopBinding((LinearLayout) rootView, refreshView, tbvIvLeftImage,
                    tbvIvRightImage, tbvRlLeft, tbvRlRight, toolbarTitleTv, webView);
        }
        // If webView is absent, this gives a name like package:id/webView for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
