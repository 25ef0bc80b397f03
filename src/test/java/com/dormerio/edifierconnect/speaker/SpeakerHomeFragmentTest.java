package com.dormerio.edifierconnect.speaker;

import com.dormerio.edifierconnect.common.ConnectedHeadset;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.SpeakerEqSelfSetActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 1, the speaker home: it shows the input source the speaker reports, and a tap on it
 * switches the speaker to the next source of its category; it shows the battery the speaker
 * reports; a tapped EQ is the one the speaker then reports.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeakerHomeFragmentTest {
    private ConnectedHeadset link;

    @After
    public void tearDown() {
        if (link != null) {
            link.close();
        }
    }

    @Test
    public void showsTheReportedInputSourceAndATapSwitchesTheSpeakerToTheNext() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Speaker", 10);
        SpeakerHomeFragment home = link.show(new SpeakerHomeFragment());
        // the speaker holds category 0x0A, source 1
        String bluetooth = RuntimeEnvironment.getApplication().getResources()
                .getStringArray(R.array.inputSource_0x0a)[0];
        TextView source = home.requireView().findViewById(R.id.input_mode_tv);
        ConnectedHeadset.waitFor(() -> bluetooth.contentEquals(source.getText()));

        home.requireView().findViewById(R.id.input_mode_llyt).performClick();

        link.waitForValue(0x62, (byte) 0x0A, (byte) 0x02);
        link.waitForValue(0x61, (byte) 0x0A, (byte) 0x02);
        String aux = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.inputSource_0x0a)[1];
        ConnectedHeadset.waitFor(() -> aux.contentEquals(source.getText()));
    }

    @Test
    public void showsTheBatteryTheSpeakerReports() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Light", 1);
        SpeakerHomeFragment home = link.show(new SpeakerHomeFragment());
        // the Light holds 0x60 percent
        TextView battery = home.requireView().findViewById(R.id.neck_bat_tv);
        ConnectedHeadset.waitFor(() -> ":96%".contentEquals(battery.getText()));
    }

    @Test
    public void aTappedEqIsTheOneTheSpeakerReportsBack() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Speaker", 10);
        SpeakerHomeFragment home = link.show(new SpeakerHomeFragment());
        RecyclerView eqs = home.requireView().findViewById(R.id.eq_rv);
        // the speaker holds EQ 0
        ConnectedHeadset.waitFor(() -> !link.requestPayloads(0xD5).isEmpty() && selected(eqs, 0));
        int asked = link.requestPayloads(0xD5).size();

        ConnectedHeadset.row(eqs, 1).performClick();
        link.waitForValue(0xC4, (byte) 1);
        // the page asks again and marks what the speaker now holds
        ConnectedHeadset.waitFor(() -> link.requestPayloads(0xD5).size() > asked);
        ConnectedHeadset.idle(300);
        assertTrue(selected(eqs, 1));
    }

    @Test
    public void theSkin10SpeakerShowsItsBatteryBesideItsInputSource() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Speaker", 10);
        SpeakerHomeFragment home = link.show(new SpeakerHomeFragment());
        // the speaker announces its battery (function byte 1) and holds 0x14, 20%
        TextView battery = home.requireView().findViewById(R.id.neck_bat_tv);
        ConnectedHeadset.waitFor(() -> ":20%".contentEquals(battery.getText()));
    }

    @Test
    public void theSoulsDiyPresetOpensItsEqEditor() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Soul", 1);
        SpeakerHomeFragment home = link.show(new SpeakerHomeFragment());
        RecyclerView eqs = home.requireView().findViewById(R.id.eq_rv);
        ConnectedHeadset.waitFor(() -> !link.requestPayloads(0xD5).isEmpty());
        ConnectedHeadset.idle(300);

        // the first tap sets the DIY preset, the next opens its editor
        ConnectedHeadset.row(eqs, 4).performClick();
        link.waitForValue(0xC4, (byte) 4);
        ConnectedHeadset.waitFor(() -> selected(eqs, 4));
        ConnectedHeadset.row(eqs, 4).performClick();
        assertEquals(SpeakerEqSelfSetActivity.class.getName(),
                shadowOf(home.requireActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    private static boolean selected(RecyclerView eqs, int position) {
        return ConnectedHeadset.row(eqs, position).findViewById(R.id.content_tv).isSelected();
    }
}
