package com.dormerio.edifierconnect;

import static com.dormerio.edifierconnect.ConnectedDeviceTabTest.childOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dormerio.edifierconnect.common.CommonProductActivity;
import com.dormerio.edifierconnect.common.ConnectedHeadset;
import com.dormerio.edifierconnect.common.WordContrast;
import com.dormerio.edifierconnect.minions.MinTwsFragment;
import com.dormerio.edifierconnect.service.mediasession.MediaService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import standin.server.StandInServer;

/**
 * The way to the device tab's home from the series list, through a product's pairing guide and
 * the link service, on a fresh start: a class of its own, so that no screen of another test still
 * listens for the app's series signal.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the guide's button word is measured on the drawn button
public class SeriesPairingTest {
    private ConnectedHeadset link;

    @After
    public void tearDown() {
        if (link != null) {
            link.close();
        }
    }

    @Test
    public void pairingFromAProductOfTheSeriesLinksItAndOpensItsHome() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            Thread.currentThread().setName("main");
            // bindService hands over the real MediaService's binder, as the system would
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MediaService.class),
                    Robolectric.buildService(MediaService.class).create().get().onBind(new Intent()));
            shadowOf(app).grantPermissions(
                    Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
            StartPageNewActivity start = Robolectric.buildActivity(StartPageNewActivity.class).setup().get();
            ConnectedHeadset.idle(3000);
            ConnectedHeadset.tap(start.getWindow().getDecorView().findViewById(R.id.comfirm_tv));
            ConnectedHeadset.idle(3000);
            MultiSkinMainActivity main = Robolectric.buildActivity(MultiSkinMainActivity.class,
                    shadowOf(start).getNextStartedActivity()).setup().get();
            ConnectedHeadset.idle(3000);

            // the first series (earbuds), then its product of the headset's UUID
            ConnectedHeadset.waitFor(() -> firstRow(main.findViewById(R.id.rcView)) != null);
            firstRow(main.findViewById(R.id.rcView)).performClick();
            CommonProductActivity products = Robolectric.buildActivity(CommonProductActivity.class,
                    shadowOf(main).getNextStartedActivity()).setup().get();
            ConnectedHeadset.idle(500);
            firstRow(products.findViewById(R.id.rcView)).performClick();
            ConnectedHeadset.idle(500);
            TextView guideName = products.getWindow().getDecorView().findViewById(R.id.tvName);
            assertEquals("Dormerio Mini", guideName.getText().toString());
            TextView guideButton = products.getWindow().getDecorView().findViewById(R.id.tvConnectState);
            WordContrast.assertRead(guideButton); // on the enabled button

            // the user switches the headset on; the link service started by the device tab links it
            link = ConnectedHeadset.link("Dormerio Mini");
            Intent[] toMain = new Intent[1];
            ConnectedHeadset.waitFor(() -> {
                Intent next = shadowOf(products).getNextStartedActivity();
                if (next != null && next.getComponent() != null
                        && MultiSkinMainActivity.class.getName().equals(next.getComponent().getClassName())) {
                    toMain[0] = next;
                }
                return toMain[0] != null;
            });
            assertFalse(((View) guideButton.getParent()).isEnabled());
            WordContrast.assertRead(guideButton); // on the disabled button, once linked
            MultiSkinMainActivity home = Robolectric.buildActivity(MultiSkinMainActivity.class, toMain[0]).setup().get();
            ConnectedHeadset.idle(500);
            ViewPager pager = childOf(home, MultiHomeFragment.class).requireView().findViewById(R.id.viewPager);
            assertTrue(((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0) instanceof MinTwsFragment);
        } finally {
            server.stop();
        }
    }

    private static View firstRow(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(0);
    }
}
