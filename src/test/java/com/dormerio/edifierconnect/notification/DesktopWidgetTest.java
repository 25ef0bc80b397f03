package com.dormerio.edifierconnect.notification;

import static com.dormerio.edifierconnect.common.ConnectedHeadset.idle;
import static com.dormerio.edifierconnect.common.ConnectedHeadset.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.proxy.MemoryCacheManager;
import com.dormerio.edifierconnect.proxy.SendMessageManageProxy;
import com.dormerio.edifierconnect.service.AppWidgetService;
import com.dormerio.edifierconnect.service.BleConnectStatus;
import com.dormerio.edifierconnect.common.ConnectedHeadset;
import com.dormerio.edifierconnect.standin.HeadsetStandIn;
import com.dormerio.edifierconnect.standin.HomeScreenWidgetHost;
import com.dormerio.edifierconnect.utile.ConstantUtil;
import com.dormerio.edifierconnect.utile.SPPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The home-screen widget. Added to the home screen it asks for the permission it needs; with
 * the link service running it lists the headset stand-in with its battery and controls; after a
 * failed scan its retry button connects again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HomeScreenWidgetHost.class)
public class DesktopWidgetTest {
    private HeadsetStandIn headset;
    private Application app;
    private ShadowAppWidgetManager host;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        DormerioApplication.isAppOnBackGround = true; // no screen of the app is open
        host = shadowOf(AppWidgetManager.getInstance(app));
        // the system creates the manifest's start-up provider before the app runs (it sets WorkManager up)
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
    }

    @After
    public void tearDown() {
        headset.stop();
        SendMessageManageProxy.getInstance().clearQueue();
        SPPUtil.getInstance().cancel();
        MemoryCacheManager.getInstance().clearNotificationMap();
        DormerioApplication.bindService = null;
        DormerioApplication.DEVICE_TYPE = null;
        DormerioApplication.isNewBleProxy = false;
        DormerioApplication.EncryptWay = 0;
    }

    @Test
    public void asksForPermissionListsTheDeviceAndRetriesTheConnection() throws Exception {
        headset = ConnectedHeadset.catalogue(HeadsetStandIn.load("Dormerio Buds")).install();
        int id = host.createWidget(DesktopWidgetProvider.class, R.layout.desktop_widget_layout);

        // added without background location: the widget asks the app for it
        host.getAppWidgetProviderFor(id).onEnabled(app);
        idle();
        assertEquals(app.getString(R.string.desktopWidget_welcome), text(id, R.id.unconnect_status_tv));
        host.getViewFor(id).findViewById(R.id.unconnect_status_tv).performClick();
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(
                i -> ConstantUtil.INSTANCE.getACTION_APPWIDGET_PERMISSION_AWARD().equals(i.getAction())));

        Robolectric.buildService(AppWidgetService.class).create();
        // the earbuds (function byte 0, bit 7) hold 100 % on each side
        waitFor(15_000, () -> headset.name.equals(text(id, R.id.device_name_tv)) && "100%".equals(text(id, R.id.left_battery_tv)));
        assertEquals(View.VISIBLE, host.getViewFor(id).findViewById(R.id.widget_list).getVisibility());
        assertFalse(shown(id, R.id.connect_status_tv));
        assertFalse(shown(id, R.id.connect_pbr));
        assertTrue(shown(id, R.id.left_battery_tv));
        RemoteViewsService.RemoteViewsFactory list = Robolectric.buildService(WidgetRemoteViewsService.class).create().get()
                .onGetViewFactory(new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        list.onCreate();
        assertTrue(list.getCount() > 0);

        // the list's last item opens the app
        WidgetBean openApp = WidgetRemoteViewsFactory.widgetBeanList.get(list.getCount() - 1);
        shadowOf(app).clearNextStartedActivities();
        app.sendBroadcast(new Intent(app, DesktopWidgetProvider.class)
                .setAction(ConstantUtil.INSTANCE.getACTION_APPWIDGET_LISTCLICK()).putExtra("content", openApp));
        idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(), started.getComponent());

        // the headset goes away; the link service finds nothing and reports its scan timeout
        headset.setA2dp(false, true);
        idle();
        headset.setA2dp(true, false);
        app.sendBroadcast(new Intent("com.dormerio.bleStatus")
                .putExtra(ConstantUtil.INSTANCE.getDEVICE_STATUS(), BleConnectStatus.BLE_SCANTIMEOUT)
                .putExtra(ConstantUtil.INSTANCE.getKEY_RETRYCOUNT(), 0));
        idle();
        assertEquals(app.getString(R.string.connect_fail_wgt), text(id, R.id.connect_status_tv));
        assertTrue(shown(id, R.id.retry_connect_iv));
        assertFalse(shown(id, R.id.left_battery_tv));

        // retry: the link service finds the headset, links it again and the widget lists it
        host.getViewFor(id).findViewById(R.id.device_offline_llyt).performClick();
        waitFor(15_000, () -> DormerioApplication.bindService.isDeviceConnect()
                && host.getViewFor(id).findViewById(R.id.widget_list).getVisibility() == View.VISIBLE);
    }

    @Test
    public void showsBothBatteriesOfATwoSideHeadset() throws Exception {
        // the Mini announces two sides (function byte 0, bit 7) with their battery (byte 1)
        headset = ConnectedHeadset.catalogue(HeadsetStandIn.load("Dormerio Mini")).install();
        int id = host.createWidget(DesktopWidgetProvider.class, R.layout.desktop_widget_layout);
        Robolectric.buildService(AppWidgetService.class).create();
        // it holds 80 % on the left and 70 % on the right
        waitFor(15_000, () -> "80%".equals(text(id, R.id.left_battery_tv)) && "70%".equals(text(id, R.id.right_battery_tv)));
        assertTrue(shown(id, R.id.tws_battery_llyt));
        assertFalse(shown(id, R.id.wired_battery_llyt));
    }

    /** Whether the view and every container above it are visible. */
    private boolean shown(int id, int viewId) {
        for (View view = host.getViewFor(id).findViewById(viewId); view != null;
                view = view.getParent() instanceof View ? (View) view.getParent() : null) {
            if (view.getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        return true;
    }

    private String text(int id, int viewId) {
        View view = host.getViewFor(id).findViewById(viewId);
        return view == null ? null : ((TextView) view).getText().toString();
    }
}
