package com.dormerio.edifierconnect.minions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormerio.edifierconnect.AuthenticityQueryActivity;
import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.common.ConnectedHeadset;
import com.dormerio.edifierconnect.common.ShownWords;
import com.warkiz.widget.IndicatorSeekBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

/**
 * The minions settings (skin 111): the screen shows the linked earbuds' name, MAC and
 * version from their answers, sets their prompt volume and renames them (the edit icon's first
 * tap opens the name field).
 */
@RunWith(RobolectricTestRunner.class)
public class MinionsSettingActivityTest {
    private ConnectedHeadset link;

    @After
    public void tearDown() {
        link.close();
    }

    @Test
    public void settingsShowTheEarbudsAndSetTheirPromptVolumeAndTimer() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Mini", 111);
        DormerioApplication.twsOnline = 3;
        // as the home's settings entry opens it (BaseFragment.jumpToSettingActivity)
        MinionsSettingActivity settings = Robolectric.buildActivity(MinionsSettingActivity.class,
                new Intent().putExtra("device_name", "Dormerio Mini")).setup().get();
        ConnectedHeadset.waitFor(() -> text(settings.getWindow().getDecorView(), R.id.btVersion).endsWith(":1.0.0"));
        View root = settings.getWindow().getDecorView();
        assertEquals("Dormerio Mini", text(root, R.id.btName));
        // the address comes with its own answer, after the version's
        ConnectedHeadset.waitFor(() -> text(root, R.id.btAdd).length() > 0);
        assertEquals(settings.getString(R.string.device_mac) + ": FC:E8:06:65:43:35", text(root, R.id.btAdd));

        // the volume dialog opens on the level the earbuds hold (8); confirming sends the bar's
        ConnectedHeadset.waitFor(() -> !link.requestPayloads(0x05).isEmpty());
        ConnectedHeadset.idle(300);
        ConnectedHeadset.tap(settings.findViewById(R.id.tip_volume_rlyt));
        ConnectedHeadset.idle(300);
        View popup = settings.getWindow().getDecorView();
        assertEquals(settings.getString(R.string.voice_level_setting) + ": 8", text(popup, R.id.titTv));
        ((IndicatorSeekBar) popup.findViewById(R.id.seekBar)).setProgress(12);
        ConnectedHeadset.tap(popup.findViewById(R.id.ok));
        link.waitForValue(0x06, (byte) 12);

        // the power-off timer popup opens on the earbuds' timer (off); its confirm sends that
        ConnectedHeadset.tap(settings.findViewById(R.id.timer_off_rlyt));
        ConnectedHeadset.idle(300);
        ConnectedHeadset.tap(settings.getWindow().getDecorView().findViewById(R.id.confirm_tv));
        ConnectedHeadset.waitFor(() -> !link.requestPayloads(0xD2).isEmpty());

        // the edit icon's first tap opens the name field for typing and sends nothing; the
        // second takes what was typed and closes the field
        EditText name = settings.findViewById(R.id.btName);
        assertFalse(name.isEnabled());
        ConnectedHeadset.tap(settings.findViewById(R.id.editName));
        assertTrue(name.isEnabled());
        ConnectedHeadset.idle(500);
        assertTrue(link.requestPayloads(0xCA).isEmpty());
        name.setText("Mini Blue");
        ConnectedHeadset.tap(settings.findViewById(R.id.editName));
        assertFalse(name.isEnabled());
        // the Mini announces the name length it takes (function byte 3: up to 24 bytes)
        ConnectedHeadset.waitFor(() -> link.headset.value(0xCA) != null
                && "Mini Blue".equals(new String(link.headset.value(0xCA), StandardCharsets.UTF_8)));
        assertEquals("Mini Blue", text(settings.getWindow().getDecorView(), R.id.btName));
    }

    @Test
    public void theAuthenticityRowOpensACardThatReadsTheProductAndItsAddress() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Mini", 111);
        MinionsSettingActivity settings = Robolectric.buildActivity(MinionsSettingActivity.class,
                new Intent().putExtra("device_name", "Dormerio Mini")).setup().get();
        ConnectedHeadset.tap(settings.findViewById(R.id.chech_true_rlyt));
        // the row opens the card after a short wait of up to 4 s
        ConnectedHeadset.waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
        AuthenticityQueryActivity card = Robolectric.buildActivity(AuthenticityQueryActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        ConnectedHeadset.waitFor(() -> ((ImageView) card.findViewById(R.id.iv_seal)).getDrawable() != null);

        // on the Mini's black page, below the product's picture and the seal
        assertEquals("Product name: Dormerio Mini", ShownWords.read(card.findViewById(R.id.tv_product_name)));
        assertEquals("MAC address: FC:E8:06:65:43:35", ShownWords.read(card.findViewById(R.id.tv_mac_addr)));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
