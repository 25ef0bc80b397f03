package com.dormerio.edifierconnect.s3000;

import com.dormerio.edifierconnect.common.ConnectedHeadset;
import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.edifierconnect.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The s3000 input source settings: the sources are listed once the speaker has reported its
 * own, and a tapped row is set on the speaker, which confirms it.
 */
@RunWith(RobolectricTestRunner.class)
public class InputSourceSettingsActivityTest {
    private ConnectedHeadset link;

    @After
    public void tearDown() {
        if (link != null) {
            link.close();
        }
    }

    @Test
    public void aTappedSourceIsSetOnTheSpeaker() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Bookshelf", 7);
        InputSourceSettingsActivity activity = Robolectric.buildActivity(InputSourceSettingsActivity.class).setup().get();
        Resources res = RuntimeEnvironment.getApplication().getResources();
        RecyclerView rows = activity.findViewById(R.id.input_rv);
        ConnectedHeadset.waitFor(() -> rows.getAdapter().getItemCount() == res.getStringArray(R.array.inputSource_s3000).length);

        ConnectedHeadset.tap(rows.getChildAt(2));

        // category 0x0A, third row = source 3
        link.waitForValue(0x62, (byte) 0x0A, (byte) 0x03);
        ConnectedHeadset.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(res.getString(R.string.set_success), ShadowToast.getTextOfLatestToast());
    }
}
