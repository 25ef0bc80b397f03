package com.dormerio.edifierconnect.notification;

import android.content.Context;
import android.content.res.TypedArray;
import android.widget.RemoteViews;

/**
 * The system's notification title colour, read from the platform notification title text
 * appearance in the given context's theme. Custom notification views below API 27 use it for
 * their title so it stays readable on the system's notification background.
 */
public class NotificationCompatColor {

    private final Integer contentTitleColor;

    private NotificationCompatColor(Integer contentTitleColor) {
        this.contentTitleColor = contentTitleColor;
    }

    public static NotificationCompatColor AutomationUse(Context context) {
        Integer color = null;
        try {
            TypedArray a = context.obtainStyledAttributes(null, new int[]{android.R.attr.textColor},
                    0, android.R.style.TextAppearance_Material_Notification_Title);
            if (a.hasValue(0)) {
                color = a.getColor(0, 0);
            }
            a.recycle();
        } catch (Exception e) {
            color = null;
        }
        return new NotificationCompatColor(color);
    }

    /**
     * Leaves the view's own colour when no system colour could be read.
     */
    public void setContentTitleColor(RemoteViews remoteViews, int viewId) {
        if (contentTitleColor != null) {
            remoteViews.setTextColor(viewId, contentTitleColor);
        }
    }
}
