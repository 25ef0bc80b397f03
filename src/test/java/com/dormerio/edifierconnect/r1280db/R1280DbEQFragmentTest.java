/*
 * Runs the R1280 EQ page and the self-set sound effect activity against a simulated "Dormerio
 * Room" link opened with skin 0. Each test stores its link in the shared field, and tearDown
 * closes it. Each test acts on a view with a click or touch, then waits with waitForValue for the
 * command byte and payload it expects the speaker to receive. Only after that does it idle or
 * wait, so the page can redraw from the reply before anything is asserted.
 */
package com.dormerio.edifierconnect.r1280db;

import com.dormerio.edifierconnect.common.ConnectedHeadset;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.s3000.SoundEffectSelfSettingActivity;
import com.warkiz.widget.IndicatorSeekBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The R1280 EQ page: a tap on a preset sends it to the speaker and marks it; the sound
 * field switch turns the speaker's sound field on.
 */
@RunWith(RobolectricTestRunner.class)
public class R1280DbEQFragmentTest {
    private ConnectedHeadset link;

    @After
    public void tearDown() {
        // If connect throws, link stays null, and this check keeps tearDown from hiding that
        // failure behind a NullPointerException.
        if (link != null) {
            link.close();
        }
    }

    @Test
    public void aTappedPresetReachesTheSpeakerAndIsMarked() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Room", 0);
        R1280DbEQFragment page = link.show(new R1280DbEQFragment());
        RecyclerView presets = page.requireView().findViewById(R.id.rcView);
        // getChildAt(2) below needs the third row to exist, so the test waits until the list has
        // laid out all four rows.
        ConnectedHeadset.waitFor(() -> presets.getChildCount() == 4);

        presets.getChildAt(2).performClick();

        // Worked case: the tapped row is at index 2, so the payload expected after command 0xC4 is
        // the single byte 2.
        link.waitForValue(0xC4, (byte) 2);
        ConnectedHeadset.idle();
        // Idling first lets the page apply the reply; after that the tapped title turns black and
        // the first, unselected title keeps the grey #7f7f7f.
        assertEquals(Color.BLACK, ((TextView) presets.getChildAt(2).findViewById(R.id.tvrTitle)).getCurrentTextColor());
        assertEquals(Color.parseColor("#7f7f7f"), ((TextView) presets.getChildAt(0).findViewById(R.id.tvrTitle)).getCurrentTextColor());
    }

    @Test
    public void theSoundFieldSwitchTurnsTheSpeakersSoundFieldOn() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Room", 0);
        R1280DbEQFragment page = link.show(new R1280DbEQFragment());
        ImageView soundField = page.requireView().findViewById(R.id.ivSoundField);

        soundField.performClick();

        link.waitForValue(0x6D, (byte) 1);
        ConnectedHeadset.idle(300);
        assertTrue(soundField.isSelected());

        // opened again, the page reads the sound field the set left
        ImageView again = link.show(new R1280DbEQFragment()).requireView().findViewById(R.id.ivSoundField);
        // The second page starts unselected and only takes the state it reads back from the link,
        // so the test waits for it rather than asserting at once.
        ConnectedHeadset.waitFor(again::isSelected);
    }

    @Test
    public void theVolumeBarStartsAtTheSpeakersVolume() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Room", 0);
        R1280DbEQFragment page = link.show(new R1280DbEQFragment());
        // the Room announces its volume (function byte 19, bit 1) and holds 40 of 100
        TextView tip = page.requireView().findViewById(R.id.tvVolTip);
        // The volume arrives asynchronously, so the test waits on the tip text before reading the
        // bar.
        ConnectedHeadset.waitFor(() -> "40".contentEquals(tip.getText()));
        IndicatorSeekBar bar = page.requireView().findViewById(R.id.isbVol);
        assertEquals(100f, bar.getMax(), 0f);
        assertEquals(40, bar.getProgress());
    }

    @Test
    public void theDiyPagesEditorShowsTheFileTheSpeakerHolds() throws Exception {
        // the DIY preset, tapped again, opens this editor for the Room (UUID 8D00)
        link = ConnectedHeadset.connect("Dormerio Room", 0);
        SoundEffectSelfSettingActivity page = Robolectric.buildActivity(SoundEffectSelfSettingActivity.class).setup().get();
        RecyclerView files = page.findViewById(R.id.myEqList);
        ConnectedHeadset.waitFor(() -> files.getChildCount() > 0
                && "Rock".contentEquals(((TextView) files.getChildAt(0).findViewById(R.id.myEqName)).getText()));
        // the file, touched where the screen shows it, is set again
        View file = files.getChildAt(0).findViewById(R.id.myEqName);
        ConnectedHeadset.touch(file, file.getWidth() / 2f, file.getHeight() / 2f);
        // Each request frame keeps its command at index 2; masking with 0xFF compares that byte as
        // unsigned, and any frame carrying 0x46 ends the wait.
        ConnectedHeadset.waitFor(() -> link.headset.requests().stream().anyMatch(frame -> (frame[2] & 0xFF) == 0x46));
    }
}
