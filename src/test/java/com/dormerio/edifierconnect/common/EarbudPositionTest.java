package com.dormerio.edifierconnect.common;

import static com.dormerio.edifierconnect.common.ConnectedHeadset.idle;
import static com.dormerio.edifierconnect.common.ConnectedHeadset.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.database.AppDatabase;
import com.dormerio.edifierconnect.service.OTAHelper;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.server.StandInServer;

/**
 * Earbud location: with linked earbuds and no place stored, the position page has the phone
 * located, stores and uploads the place where the earbuds are, shows it as the server lists it,
 * and hands navigation to that place to the AMap or Baidu map app.
 * The served AMap view runs here but never draws, so it never reports "map loaded"; the shadow
 * below keeps the page's listener so the test can report it in the renderer's place.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {EarbudPositionTest.MapLoads.class, EarbudPositionTest.Locates.class},
        instrumentedPackages = {"com.amap.api.maps", "com.amap.api.location"})
public class EarbudPositionTest {

    @Implements(AMap.class)
    public static class MapLoads {
        static AMap.OnMapLoadedListener listener;

        @Implementation
        protected void setOnMapLoadedListener(AMap.OnMapLoadedListener l) {
            listener = l;
        }
    }

    /** AMap's location service (which asks AMap's servers) in its place: the phone's fix. */
    @Implements(AMapLocationClient.class)
    public static class Locates {
        private AMapLocationListener listener;

        @Implementation
        protected void __constructor__(Context context) {
        }

        @Implementation
        protected void setLocationListener(AMapLocationListener l) {
            listener = l;
        }

        @Implementation
        protected void startLocation() {
            AMapLocation fix = new AMapLocation("lbs");
            fix.setLatitude(31.25);
            fix.setLongitude(121.47);
            fix.setAoiName("Harbour Road 9");
            listener.onLocationChanged(fix);
        }
    }

    @Test
    public void lastPlaceIsShownAndNavigationOpensMapApps() throws Exception {
        StandInServer server = SignedInUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        // the product list the start page fetches, which names the earbuds' model
        OTAHelper.INSTANCE.getProductListEncrypt();
        waitFor(15_000, () -> !OTAHelper.INSTANCE.getAllProductBeans().isEmpty());
        SignedInUser.positionsAndSteps();
        // earbuds of a product the server lets the user find
        ConnectedHeadset link = ConnectedHeadset.link("Dormerio Mini");
        try {
            // with no place stored yet, the loaded map has the phone located for the linked earbuds
            ComHeadphonePositionActivity page = Robolectric.buildActivity(ComHeadphonePositionActivity.class).setup().get();
            MapLoads.listener.onMapLoaded();
            waitFor(15_000, () -> !server.posted("home/api/v1/user-position-record").isEmpty());
            JsonObject uploaded = server.posted("home/api/v1/user-position-record").get(0);
            assertEquals(DormerioApplication.deviceMac, uploaded.get("mac").getAsString());
            assertEquals(1, uploaded.get("state").getAsInt());
            assertEquals(1, AppDatabase.getInstance(app).getLocationBeanDao().getRepeatableLocationBeans().size());

            // once uploaded, the page shows the place as the server lists it
            TextView place = page.findViewById(R.id.location_tv);
            waitFor(15_000, () -> "Harbour Road 9".contentEquals(place.getText()));
            assertTrue(((TextView) page.findViewById(R.id.time_tv)).getText().toString().startsWith("Connected before "));
            // the list of places shows the place's time as a date and time
            page.findViewById(R.id.tbv_rv_right).performClick();
            idle(500);
            View row = ConnectedHeadset.row(page.getWindow().getDecorView().findViewById(R.id.record_rv), 0);
            String date = ((TextView) row.findViewById(R.id.date_tv)).getText().toString();
            assertTrue(date, date.matches(".*:\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
            ConnectedHeadset.tap(page.getWindow().getDecorView().findViewById(R.id.close_iv));
            idle(500);
            navigateFrom(page);
        } finally {
            link.close();
        }
    }

    private static void navigateFrom(ComHeadphonePositionActivity page) {
        install("com.autonavi.minimap");
        Uri amap = navigate(page, R.id.exit_login_tv);
        assertEquals("amapuri", amap.getScheme());
        assertEquals("31.25", amap.getQueryParameter("dlat"));
        assertEquals("121.47", amap.getQueryParameter("dlon"));
        assertEquals("Harbour Road 9", amap.getQueryParameter("dname"));

        install("com.baidu.BaiduMap");
        Uri baidu = navigate(page, R.id.cancel_account_tv);
        assertEquals("baidumap", baidu.getScheme());
        String[] latLng = baidu.getQueryParameter("destination").split("\\|")[0].substring("latlng:".length()).split(",");
        // Baidu's coordinates are AMap's shifted by a few hundred metres
        assertEquals(31.25, Double.parseDouble(latLng[0]), 0.01);
        assertEquals(121.47, Double.parseDouble(latLng[1]), 0.01);
        assertTrue(Double.parseDouble(latLng[0]) != 31.25);
    }

    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static Uri navigate(ComHeadphonePositionActivity page, int choice) {
        ConnectedHeadset.tap(page.findViewById(R.id.navi_iv));
        idle(500);
        View decor = page.getWindow().getDecorView();
        decor.findViewById(choice).performClick();
        idle(500);
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getData();
    }
}
