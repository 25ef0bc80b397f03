package com.dormerio.edifierconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.dormerio.edifierconnect.common.ConnectedHeadset;
import com.dormerio.edifierconnect.common.ShownWords;
import com.dormerio.edifierconnect.utile.ConstantUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

/**
 * The authenticity card shows the connected product and its address and closes when the
 * link drops; the rename screen sends the new name, which the headset keeps, and closes with it
 * when the headset confirms.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoScreensTest {
    private ConnectedHeadset link;

    @Before
    public void setUp() {
        // on a device the main thread is named "main"; the app's toast helper goes by that name
        Thread.currentThread().setName("main");
    }

    @After
    public void tearDown() {
        link.close();
    }

    @Test
    public void theAuthenticityCardShowsTheConnectedProduct() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Pods", 1);
        AuthenticityQueryActivity activity = Robolectric.buildActivity(AuthenticityQueryActivity.class).setup().get();
        ConnectedHeadset.waitFor(() -> ((ImageView) activity.findViewById(R.id.iv_seal)).getDrawable() != null);

        assertEquals("Product name: Dormerio Pods", ShownWords.read(activity.findViewById(R.id.tv_product_name)));
        assertEquals("MAC address: FC:E8:06:12:34:56", ShownWords.read(activity.findViewById(R.id.tv_mac_addr)));

        link.headset.setA2dp(false, true);
        ConnectedHeadset.waitFor(activity::isFinishing);
    }

    @Test
    public void theRenameScreenSendsTheNameAndRefusesAnEmptyOne() throws Exception {
        link = ConnectedHeadset.connect();
        ModifyNameActivity activity = Robolectric.buildActivity(ModifyNameActivity.class,
                new Intent().putExtra("DeviceName", "Dormerio Pods")).setup().get();
        EditText name = activity.findViewById(R.id.et_name);
        ViewGroup form = (ViewGroup) name.getParent();
        assertEquals("Dormerio Pods", name.getText().toString());

        name.setText("  ");
        form.getChildAt(1).performClick();
        assertEquals(activity.getString(R.string.device_name_empty), ShadowToast.getTextOfLatestToast());

        name.setText("Studio ");
        form.getChildAt(1).performClick();
        link.waitForValue(0xCA, "Studio".getBytes(StandardCharsets.UTF_8));
        assertEquals(1, link.requestPayloads(0xCA).size());

        // the headset confirms (0x01) in the link's frame, its payload coded as the link codes it
        byte[] confirmed = {(byte) 0xBB, 0x10, (byte) 0xCA, 0, 1, (byte) (0x01 ^ 0xA5), 0};
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.dormerio.service2App_all")
                .putExtra(ConstantUtil.INSTANCE.getKEY_BLE_DATA(), confirmed));
        ConnectedHeadset.idle(50);
        assertTrue(activity.isFinishing());
        assertEquals("Studio", shadowOf(activity).getResultIntent().getStringExtra("DeviceName"));
    }
}
