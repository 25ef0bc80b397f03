package com.dormerio.edifierconnect.standin;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.widget.RemoteViews;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * STAND-IN for the home screen that hosts the app's widgets. Robolectric's widget host takes
 * updates by widget id only; a launcher also applies an update addressed to a provider to every
 * widget of that provider, which this adds.
 */
@Implements(AppWidgetManager.class)
public class HomeScreenWidgetHost extends ShadowAppWidgetManager {

    @Implementation
    protected void updateAppWidget(ComponentName provider, RemoteViews views) {
        updateAppWidget(getAppWidgetIds(provider), views);
    }
}
