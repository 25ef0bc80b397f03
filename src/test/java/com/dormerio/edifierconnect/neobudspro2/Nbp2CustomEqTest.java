package com.dormerio.edifierconnect.neobudspro2;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.common.CommonCustomizedActivity;
import com.dormerio.edifierconnect.common.ConnectedHeadset;
import com.dormerio.edifierconnect.common.WordContrast;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;

/**
 * The nb3 knob (KnobView) as the neobuds pro 2 custom EQ (skin 11) uses it: turning a
 * band's Q knob sets that band's Q on the earbuds. The editor's words read on its dark page, and
 * on the Speaker's (skin 10), whose layouts the light skins share.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the words' contrast is measured on the drawn page
public class Nbp2CustomEqTest {
    /** Four bands (index, 0, frequency, gain, Q) as the earbuds hold them; Q 0.7 each. */
    private static final byte[] BANDS = {0, 0, 0x00, 0x64, 10, 7, 1, 0, 0x07, (byte) 0xD0, 12, 7,
            2, 0, 0x0F, (byte) 0xA0, 6, 7, 3, 0, 0x1F, 0x40, 3, 7};
    private ConnectedHeadset link;

    @After
    public void tearDown() {
        link.close();
    }

    @Test
    public void turningAQKnobSetsTheBandsQ() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Pro 2", 11);
        DormerioApplication.twsOnline = 3;
        byte[] file = concat(BANDS, new byte[]{0x11, 0x22, 0x33, 0x44}, "Bass".getBytes());
        link.headset.setValue(0x43, concat(new byte[]{1, 0}, file));
        CommonCustomizedActivity activity = Robolectric.buildActivity(CommonCustomizedActivity.class).setup().get();
        link.waitForValue(0x46, file);
        ConnectedHeadset.idle(300);

        RecyclerView knobs = activity.findViewById(R.id.qvalue_rv);
        knobs.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(270, View.MeasureSpec.EXACTLY));
        knobs.layout(0, 0, 1080, 270);
        View knob = knobs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.knob_view);
        // a quarter turn from the top (right side): progress 4 of 15, Q 0.9 on the 2 kHz band
        float x = knob.getWidth() - 1, y = knob.getHeight() / 2f;
        touch(knob, MotionEvent.ACTION_DOWN, x, y);
        touch(knob, MotionEvent.ACTION_UP, x, y);

        link.waitForValue(0x44, (byte) 1, (byte) 0, (byte) 0x07, (byte) 0xD0, (byte) 12, (byte) 9);
    }

    @Test
    public void theEditorsWordsReadOnThePro2sPage() throws Exception {
        assertWordsRead(open("Dormerio Pro 2", 11));
    }

    @Test
    public void theEditorsWordsReadOnTheSpeakersPage() throws Exception {
        assertWordsRead(open("Dormerio Speaker", 10));
    }

    private CommonCustomizedActivity open(String product, int skin) throws Exception {
        link = ConnectedHeadset.connect(product, skin);
        DormerioApplication.twsOnline = 3;
        byte[] file = concat(BANDS, new byte[]{0x11, 0x22, 0x33, 0x44}, "Bass".getBytes());
        link.headset.setValue(0x43, concat(new byte[]{1, 0}, file));
        CommonCustomizedActivity activity = Robolectric.buildActivity(CommonCustomizedActivity.class).setup().get();
        link.waitForValue(0x46, file);
        return activity;
    }

    /** The headings, a band label and a gain value, once the headset's curve shows. */
    private static void assertWordsRead(CommonCustomizedActivity activity) {
        RecyclerView gains = activity.findViewById(R.id.gain_sb_rv);
        RecyclerView bands = activity.findViewById(R.id.freqs_rv);
        ConnectedHeadset.waitFor(() -> WordContrast.shownIn(gains, R.id.left_values) != null
                && WordContrast.shownIn(bands, R.id.freq_tv) != null);
        WordContrast.assertRead(activity.findViewById(R.id.freq_tv), activity.findViewById(R.id.gain_tv),
                activity.findViewById(R.id.bandwidth_tv), WordContrast.shownIn(bands, R.id.freq_tv),
                WordContrast.shownIn(gains, R.id.left_values));
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) out.write(part, 0, part.length);
        return out.toByteArray();
    }
}
