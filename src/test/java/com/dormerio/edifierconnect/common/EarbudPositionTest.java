package com.dormerio.edifierconnect.common;

import static com.dormerio.edifierconnect.common.ConnectedHeadset.idle;
import static com.dormerio.edifierconnect.common.ConnectedHeadset.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.auc.pojo.UserBean;
import com.dormerio.edifierconnect.database.AppDatabase;
import com.dormerio.edifierconnect.database.LocationDbBean;
import com.dormerio.edifierconnect.service.OTAHelper;
import com.dormerio.edifierconnect.service.UploadLocationExecutor;
import com.dormerio.edifierconnect.utile.KeyUtil;
import com.dormerio.edifierconnect.utile.MyUtils;
import com.dormerio.edifierconnect.utile.SharedPreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;


/**
 * Earbud location: the position page shows the place where the stored earbuds were last seen, as
 * the server lists it, and hands navigation to that place to the AMap or Baidu map app.
 * The served AMap view runs here but never draws, so it never reports "map loaded"; the shadow
 * below keeps the page's listener so the test can report it in the renderer's place.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = EarbudPositionTest.MapLoads.class, instrumentedPackages = "com.amap.api.maps")
public class EarbudPositionTest {

    @Implements(AMap.class)
    public static class MapLoads {
        static AMap.OnMapLoadedListener listener;

        @Implementation
        protected void setOnMapLoadedListener(AMap.OnMapLoadedListener l) {
            listener = l;
        }
    }

    @Test
    public void lastPlaceIsShownAndNavigationOpensMapApps() throws Exception {
        SignedInUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        // the product list the start page fetches, which names the earbuds' model
        OTAHelper.INSTANCE.getProductListEncrypt();
        waitFor(15_000, () -> !OTAHelper.INSTANCE.getAllProductBeans().isEmpty());
        int userId = ((UserBean) SharedPreferencesManager.getObject(KeyUtil.INSTANCE.getKEY_LOGIN_USERINFOBEAN())).getId();

        // what the page stores and uploads when the phone locates connected earbuds
        LocationDbBean seen = new LocationDbBean();
        seen.setAddress("Harbour Road 9");
        seen.setCreate_time(MyUtils.generateTimestamp());
        seen.setUser_id(userId);
        seen.setLatitude("31.25");
        seen.setLongitude("121.47");
        seen.setMac("A1:B2:C3:00:00:01");
        seen.setName("Buds Pro");
        seen.setModel("Buds Pro");
        seen.setState(0);
        AppDatabase.getInstance(app).getLocationBeanDao().insert(seen);
        new UploadLocationExecutor(seen).execute();

        ComHeadphonePositionActivity page = Robolectric.buildActivity(ComHeadphonePositionActivity.class).setup().get();
        MapLoads.listener.onMapLoaded();
        TextView place = page.findViewById(R.id.location_tv);
        waitFor(15_000, () -> "Harbour Road 9".contentEquals(place.getText()));
        assertTrue(((TextView) page.findViewById(R.id.product_name_tv)).getText().toString().endsWith(":Buds Pro"));
        assertTrue(((TextView) page.findViewById(R.id.time_tv)).getText().toString().startsWith("Disconnected before "));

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
        page.findViewById(R.id.navi_iv).performClick();
        idle(500);
        View decor = page.getWindow().getDecorView();
        decor.findViewById(choice).performClick();
        idle(500);
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getData();
    }
}
