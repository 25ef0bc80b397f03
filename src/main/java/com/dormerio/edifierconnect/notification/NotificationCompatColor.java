package com.dormerio.edifierconnect.notification;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.widget.RemoteViews;

/**
 * The text colour the system gives a notification's title, so a custom notification view can use
 * the same colour on releases where the app does not pick its own.
 */
public class NotificationCompatColor {

    private final int contentTitleColor;

    private NotificationCompatColor(int contentTitleColor) {
        this.contentTitleColor = contentTitleColor;
    }

    /**
     * Reads the title colour from the platform's notification title text appearance; black when
     * the theme gives none.
     */
    public static NotificationCompatColor AutomationUse(Context context) {
        TypedArray array = context.obtainStyledAttributes(android.R.style.TextAppearance_Material_Notification_Title,
                new int[]{android.R.attr.textColor});
        int color = array.getColor(0, Color.BLACK);
        array.recycle();
        return new NotificationCompatColor(color);
    }

    public void setContentTitleColor(RemoteViews remoteViews, int viewId) {
        remoteViews.setTextColor(viewId, contentTitleColor);
    }
}
