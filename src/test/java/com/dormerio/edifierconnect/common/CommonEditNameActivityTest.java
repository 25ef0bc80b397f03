/*
 * Drives the rename screen against a connected headset. The activity opens with the headset's
 * current name in the device_name extra, and the field is cleared and refilled. The title bar's
 * right text sends the name. The test then waits until the headset holds the new bytes under 0xCA
 * and the notification cache reports the name back. Each test gets its own connection from setUp,
 * which tearDown closes.
 */
package com.dormerio.edifierconnect.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.proxy.MemoryCacheManager;
import com.dormerio.edifierconnect.utile.ConstantUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

/** The device is renamed from its name page; the headset's confirmation makes the new name current. */
@RunWith(RobolectricTestRunner.class)
public class CommonEditNameActivityTest {
    private ConnectedHeadset link;

    @Before
    public void setUp() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Pods Pro", 1); // names up to 24 bytes
        // twsOnline is static application state, so it is set to 3 (both earbuds in, as elsewhere
        // in this package) before each test rather than left from a previous one.
        DormerioApplication.twsOnline = 3;
    }

    @After
    public void tearDown() {
        link.close();
    }

    private CommonEditNameActivity open() {
        // setup() runs the activity through create, start and resume, so its views exist and hold
        // the extra's name before the test reads them.
        return Robolectric.buildActivity(CommonEditNameActivity.class,
                new Intent().putExtra("device_name", link.headset.name)).setup().get();
    }

    @Test
    public void sendsTheNewNameAndKeepsItWhenTheHeadsetConfirms() {
        CommonEditNameActivity activity = open();
        EditText name = activity.findViewById(R.id.btName);
        // the clear icon empties the field the headset's name starts in
        ConnectedHeadset.tap(activity.findViewById(R.id.cancel_iv));
        assertEquals("", name.getText().toString());
        name.setText("Pods 2");
        activity.findViewById(R.id.tbv_tv_right_text).performClick();

        // The send is asynchronous, so the test first polls until any 0xCA value exists, then
        // compares it byte for byte with the UTF-8 bytes of the typed name.
        ConnectedHeadset.waitFor(() -> link.headset.value(0xCA) != null);
        assertArrayEquals("Pods 2".getBytes(StandardCharsets.UTF_8), link.headset.value(0xCA));
        // the headset's own answer to the rename confirms it
        ConnectedHeadset.waitFor(() -> "Pods 2".equals(MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_DEVICENAME())));
    }
}
