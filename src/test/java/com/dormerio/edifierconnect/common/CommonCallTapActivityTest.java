/*
 * Checks the call-tap page against a connected headset. The page reads each tap section, marks the
 * option the headset holds, and sends a change that the headset keeps. setUp connects with skin 1
 * and twsOnline 3, and each test idles 3500 so that every section's read lands before the rows are
 * looked at. The helpers tapsOfFirstSection, subsOfHeldOption and layout prepare the nested lists
 * so their rows can be reached, and assertChosen checks that the chosen sub-option looks unlike
 * the others.
 */
package com.dormerio.edifierconnect.common;

import static com.dormerio.edifierconnect.common.ConnectedHeadset.top;
import static com.dormerio.edifierconnect.common.ConnectedHeadset.bottom;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The tap mapping is read from the headset, a change is sent and the headset keeps it. */
@RunWith(RobolectricTestRunner.class)
public class CommonCallTapActivityTest {
    private ConnectedHeadset link;

    @Before
    public void setUp() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Pods Pro", 1); // product group 0x0C
        DormerioApplication.twsOnline = 3;
    }

    @After
    public void tearDown() {
        link.close();
    }

    @Test
    public void readsEachSectionShowsTheDeviceMappingAndSendsAndKeepsAChange() {
        CommonCallTapActivity activity = Robolectric.buildActivity(CommonCallTapActivity.class).setup().get();
        // The 3500 of idle time lets the six section reads and their answers finish before the
        // requests are counted.
        ConnectedHeadset.idle(3500);

        // one read per section, left (21, 22, 23) then right (5, 6, 7)
        List<Integer> read = new ArrayList<>();
        // The first byte of each 0xF0 request names its section, so the list records the order of
        // the reads.
        for (byte[] payload : link.requestPayloads(0xF0)) read.add((int) payload[0]);
        assertEquals(List.of(21, 22, 23, 5, 6, 7), read);

        // the headset holds tap value 1 for section 21 (headsets.properties): the first row of the first section
        RecyclerView taps = tapsOfFirstSection(activity);
        // Row 0 stands for tap value 1 and row 1 for value 2, so the held value 1 marks row 0
        // only.
        assertTrue(taps.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivSelectedTap).isSelected());
        assertFalse(taps.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivSelectedTap).isSelected());

        // choosing the second row (tap value 2) sends section 21 = 2; the headset keeps it and confirms
        taps.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Waits until the headset holds an 0xF1 value, which must be section 21 with value 2.
        ConnectedHeadset.waitFor(() -> link.headset.value(0xF1) != null);
        assertArrayEquals(new byte[]{21, 2}, link.headset.value(0xF1));
        ConnectedHeadset.idle(300);
        // The list is laid out again after the headset confirms, so the marks are read from rows
        // bound after the change.
        taps = tapsOfFirstSection(activity);
        assertTrue(taps.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivSelectedTap).isSelected());
        assertFalse(taps.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivSelectedTap).isSelected());
    }

    @Test
    public void aShortAnswerChangesNothing() {
        CommonCallTapActivity activity = Robolectric.buildActivity(CommonCallTapActivity.class).setup().get();
        ConnectedHeadset.idle(3500);
        // Answers 0xF0 for section 21 with value 3, then answers 0xF1 with the section byte alone.
        // Row 2, which stands for value 3, must stay marked, so the one-byte 0xF1 answer did not
        // move the mark.
        ConnectedHeadset.answer(0xF0, (byte) 21, (byte) 3);
        ConnectedHeadset.answer(0xF1, (byte) 21);
        RecyclerView taps = tapsOfFirstSection(activity);
        assertTrue(taps.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ivSelectedTap).isSelected());
    }

    @Test
    public void theTabsStandOnTopMarkedWhenOpenAndEachHeadingAboveItsOptionsWithTheChosenOneMarked() {
        CommonCallTapActivity activity = Robolectric.buildActivity(CommonCallTapActivity.class).setup().get();
        ConnectedHeadset.idle(3500);
        TextView duringACall = activity.findViewById(R.id.tvLeft);
        TextView notInACall = activity.findViewById(R.id.tvRight);
        RecyclerView sections = activity.findViewById(R.id.rcFunction);
        ShownWords.read(duringACall);
        ShownWords.read(notInACall);
        // The colour of the open tab before any tap is taken as the open colour.
        int open = duringACall.getCurrentTextColor();
        ConnectedHeadset.tap(notInACall);
        // Twelve or more 0xF0 reads means the second tab's six reads followed the first six.
        ConnectedHeadset.waitFor(() -> link.requestPayloads(0xF0).size() >= 12);
        ConnectedHeadset.frames(sections.getRootView());
        // The tab's bottom must be at or above the list's top, which keeps the tabs over the
        // sections.
        assertTrue(bottom(notInACall) <= top(sections));
        // the open tab now shows in the open colour, the other no more
        assertEquals(open, notInACall.getCurrentTextColor());
        assertNotEquals(open, duringACall.getCurrentTextColor());

        // the first section (double tap, 5): its heading, then its options; the headset holds the
        // first option, whose own options show below its word, the chosen one (Noise cancelling) marked
        View section = sections.getChildAt(0);
        RecyclerView taps = section.findViewById(R.id.rcTap);
        View held = taps.getChildAt(0);
        RecyclerView subs = held.findViewById(R.id.rcTapSub);
        assertTrue(bottom(section.findViewById(R.id.tvTitle)) <= top(taps));
        assertTrue(bottom(held.findViewById(R.id.tvTitleTap)) <= top(subs));
        // Sub-option 0 is the one the headset holds at the start.
        assertChosen(activity, 0);

        // each row takes its own touch: the held option's second choice, marked once sent, then the next option
        ConnectedHeadset.tap(subs.getChildAt(1));
        // The frame's bytes are section 5, option 1 and sub-option 2. Tapping the second option
        // then sends 5 and 2 with no sub-option byte.
        link.waitForValue(0xF1, (byte) 5, (byte) 1, (byte) 2);
        assertChosen(activity, 1);
        ConnectedHeadset.tap(taps.getChildAt(1));
        link.waitForValue(0xF1, (byte) 5, (byte) 2);
    }

    @Test
    public void theMini2AndPro2PagesReadOnTheirDarkGroundAndTheirTapsSendTheirFrames() throws Exception {
        // each with product group 0x0C (headsets.properties), on skin 9 and on skin 11
        for (Object[] product : new Object[][]{{"Dormerio Mini 2", 9}, {"Dormerio Pro 2", 11}}) {
            // The link from setUp, or from the previous pass, is closed before the next product
            // connects.
            link.close();
            link = ConnectedHeadset.connect((String) product[0], (int) product[1]);
            DormerioApplication.twsOnline = 3;
            CommonCallTapActivity activity = Robolectric.buildActivity(CommonCallTapActivity.class).setup().get();
            ConnectedHeadset.idle(3500);
            TextView duringACall = activity.findViewById(R.id.tvLeft);
            TextView notInACall = activity.findViewById(R.id.tvRight);
            ConnectedHeadset.tap(notInACall);
            ConnectedHeadset.waitFor(() -> link.requestPayloads(0xF0).size() >= 12);
            ShownWords.read(duringACall);
            ShownWords.read(notInACall);
            // The two tabs only have to differ in colour here, not match a given colour.
            assertNotEquals(duringACall.getCurrentTextColor(), notInACall.getCurrentTextColor());
            // the first section's heading and options; its first option, chosen, sends itself with its first own option
            View section = ((RecyclerView) activity.findViewById(R.id.rcFunction)).getChildAt(0);
            ShownWords.read(section.findViewById(R.id.tvTitle));
            RecyclerView taps = section.findViewById(R.id.rcTap);
            ConnectedHeadset.tap(taps.getChildAt(0));
            // Tapping the first option sends it together with its first sub-option: 5, 1, 1.
            link.waitForValue(0xF1, (byte) 5, (byte) 1, (byte) 1);
            for (int i = 0; i < taps.getChildCount(); i++) ShownWords.read(taps.getChildAt(i).findViewById(R.id.tvTitleTap));
            ConnectedHeadset.tap(subsOfHeldOption(activity).getChildAt(1));
            link.waitForValue(0xF1, (byte) 5, (byte) 1, (byte) 2);
            assertChosen(activity, 1);
        }
    }

    /** The sub-option at this position shows its word in another colour and another mark than each of the others. */
    private static void assertChosen(CommonCallTapActivity activity, int chosen) {
        RecyclerView subs = subsOfHeldOption(activity);
        TextView chosenWord = subs.getChildAt(chosen).findViewById(R.id.tvTitleTapSub);
        for (int i = 0; i < subs.getChildCount(); i++) {
            TextView word = subs.getChildAt(i).findViewById(R.id.tvTitleTapSub);
            ShownWords.read(word);
            // Each check's message is the word of the row being compared, so a failure names that
            // sub-option.
            if (i != chosen) {
                assertNotEquals(word.getText().toString(), chosenWord.getCurrentTextColor(), word.getCurrentTextColor());
                assertNotEquals(word.getText().toString(), ConnectedHeadset.markColour(subs.getChildAt(chosen).findViewById(R.id.ivSelectedTapSub)),
                        ConnectedHeadset.markColour(subs.getChildAt(i).findViewById(R.id.ivSelectedTapSub)));
            }
        }
    }

    private static RecyclerView subsOfHeldOption(CommonCallTapActivity activity) {
        // Takes the first section's first option, the one held here, and returns its sub-option
        // list after ConnectedHeadset.frames on the root view.
        RecyclerView sections = activity.findViewById(R.id.rcFunction);
        ConnectedHeadset.frames(sections.getRootView());
        RecyclerView taps = sections.getChildAt(0).findViewById(R.id.rcTap);
        return taps.getChildAt(0).findViewById(R.id.rcTapSub);
    }

    private static RecyclerView tapsOfFirstSection(CommonCallTapActivity activity) {
        RecyclerView sections = activity.findViewById(R.id.rcFunction);
        // findViewHolderForAdapterPosition only returns rows that have been laid out, so each list
        // is laid out before its holders are read.
        layout(sections);
        RecyclerView taps = sections.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rcTap);
        layout(taps);
        return taps;
    }

    private static void layout(RecyclerView list) {
        // Measured exactly 1080 wide and 20000 tall, which leaves room for every row to be bound
        // so that holders for the first positions exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }
}
