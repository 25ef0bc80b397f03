/*
 * Robolectric tests that drive the new_x light pages against a linked "Dormerio Halo" and check
 * both the views and the frames the headset records. setUp starts the server and links the headset
 * before every test, and tearDown closes that link. openEffectSettings is shared by three tests:
 * it opens the effects list, presses one row's settings icon and hands back the Intent that press
 * started, which the test then turns into the colour page or the DIY library. The headset side is
 * read back through waitForValue, requestPayloads and lightFile, and the calibration tests answer
 * its 0x77 request themselves with ConnectedHeadset.answer.
 */
package com.dormerio.edifierconnect.new_x;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.adapter.AmbientColorSetAdapter;
import com.dormerio.edifierconnect.common.ConnectedHeadset;
import com.dormerio.edifierconnect.database.AppDatabase;
import com.dormerio.edifierconnect.service.file.ExternalFileManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import standin.server.StandInServer;

/**
 * The new_x light pages: an effect's own colour page, the DIY effect library that sends an
 * effect file to the speaker, the charging-port readout and the time calibration.
 */
@RunWith(RobolectricTestRunner.class)
public class NewXLightPagesTest {
    /**
     * A new link is made for each test in setUp and closed in tearDown, so no headset state
     * carries over between tests.
     */
    private ConnectedHeadset link;

    @Before
    public void setUp() throws Exception {
        // on a device the main thread is named "main"; the app's toast helper goes by that name
        Thread.currentThread().setName("main");
        // The server is started before the link, so a page that fetches from it while loading
        // finds it already running.
        StandInServer.start();
        link = ConnectedHeadset.connect("Dormerio Halo", 10);
    }

    @After
    public void tearDown() {
        link.close();
    }

    /** The effects page, and the page its settings button of the effect at this row opens. */
    private Intent openEffectSettings(int row) {
        // The settings icon of a row starts an activity instead of changing the fragment, so the
        // result is read from the shadow activity's started-intent queue.
        AmbientLightNxFragment page = link.show(new AmbientLightNxFragment());
        RecyclerView effects = page.requireView().findViewById(R.id.light_color_rv);
        // Seven rows means the speaker's effect table has arrived; a row pressed earlier could
        // belong to a list that is still empty.
        ConnectedHeadset.waitFor(() -> effects.getAdapter().getItemCount() == 7);
        // Scrolling and idling first make RecyclerView bind the row;
        // findViewHolderForAdapterPosition returns null for an unbound row, such as row 6 on a
        // short screen.
        effects.scrollToPosition(row);
        ConnectedHeadset.idle(100);
        effects.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.reset_iv).performClick();
        return shadowOf(page.requireActivity()).getNextStartedActivity();
    }

    @Test
    public void anEffectsColourPageSetsAndKeepsAColour() {
        // the list shows effects 4, 3, 1, 2, 5, 6, 7: the second is effect 3, blue, 100 %, speed 5
        Intent intent = openEffectSettings(1);
        // Building from the returned intent passes the activity the extras the settings button put
        // on it for effect 3.
        AmbientLightSettingActivity colours = Robolectric.buildActivity(AmbientLightSettingActivity.class, intent).setup().get();
        RecyclerView swatches = colours.findViewById(R.id.color_rv);
        ConnectedHeadset.idle(200);
        // The count of saved colours for type 1 and effect 3 is taken before the tap, so the check
        // below expects exactly one more.
        int kept = AppDatabase.getInstance(colours).getColorBeanDao().queryColorBeanByType(1, 3).size();

        ConnectedHeadset.tap(colours.findViewById(R.id.add_color_iv));

        // The frame keeps effect 3, brightness 0x64 (100) and speed 5, and carries the current
        // colour 00 00 FF, which the adapter below also reports as its current swatch.
        link.waitForValue(0x6B, (byte) 0x01, (byte) 0x03, (byte) 0x00, (byte) 0x00, (byte) 0xFF, (byte) 0x64, (byte) 0x05);
        assertEquals("0000FF", ((AmbientColorSetAdapter) swatches.getAdapter()).getCurColorBean().getColorHex().toUpperCase());
        assertEquals(kept + 1, AppDatabase.getInstance(colours).getColorBeanDao().queryColorBeanByType(1, 3).size());

        // a touch at the right edge of the colour wheel picks red
        View wheel = colours.findViewById(R.id.colorPickerView);
        // The touch below lands at half the wheel's height, so the wheel must be laid out at least
        // 48 dp high; at density 2 that is 96 px.
        assertTrue("the wheel is " + wheel.getHeight() + " px high", wheel.getHeight() >= 48 * wheel.getResources().getDisplayMetrics().density);
        // The ACTION_DOWN lands 8 px in from the right edge at mid-height; the next frame must
        // carry FF 00 00 while the effect, brightness and speed stay the same.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, wheel.getWidth() - 8, wheel.getHeight() / 2f, 0));
        link.waitForValue(0x6B, (byte) 0x01, (byte) 0x03, (byte) 0xFF, (byte) 0x00, (byte) 0x00, (byte) 0x64, (byte) 0x05);
    }

    @Test
    public void theDiyLibrarySendsAnEffectFileToTheSpeaker() throws Exception {
        // the home page stored the product's effect files from the server and downloaded the file
        byte[] file = Files.readAllBytes(new File("stubs/server-data/files/light/breathing.bin").toPath());
        File downloaded = new File(ExternalFileManager.get().getExternalDIYFilePathByUuid(
                DormerioApplication.DEVICE_TYPE.toString(), "Breathing"));
        // Matching the stored length, not just existence, means the download has finished before
        // the library lists the file.
        ConnectedHeadset.waitFor(() -> downloaded.length() == file.length);

        // the last effect, 7, is the DIY one
        Intent intent = openEffectSettings(6);
        // Row 6 is effect 7, and its settings button opens the DIY library, not the colour page.
        assertEquals(AmbDIYSettingActivity.class.getName(), intent.getComponent().getClassName());
        AmbDIYSettingActivity library = Robolectric.buildActivity(AmbDIYSettingActivity.class, intent).setup().get();
        RecyclerView files = library.findViewById(R.id.diy_file_rv);
        ConnectedHeadset.waitFor(() -> files.getChildCount() == 1);
        assertEquals("Breathing", ((TextView) files.getChildAt(0).findViewById(R.id.light_tv)).getText().toString());
        // the speaker holds no DIY light applied (0x78: 0)
        assertEquals(library.getString(R.string.amb_apply), status(files));

        files.getChildAt(0).findViewById(R.id.diy_file_rlyt).performClick();
        // Pressing the file row brings up progress_tv, and pressing that starts the transfer.
        ConnectedHeadset.waitFor(() -> library.findViewById(R.id.progress_tv) != null);
        library.findViewById(R.id.progress_tv).performClick();

        ConnectedHeadset.waitFor(() -> link.headset.lightFile() != null);
        // Only the first file.length bytes are compared, so any bytes the headset holds past the
        // file's end do not matter.
        assertArrayEquals(file, Arrays.copyOf(link.headset.lightFile(), file.length));
        ConnectedHeadset.waitFor(() -> library.getString(R.string.set_success).equals(ShadowToast.getTextOfLatestToast()));

        // the speaker now reports the effect applied: the library opened again marks it
        RecyclerView again = Robolectric.buildActivity(AmbDIYSettingActivity.class, intent).setup().get().findViewById(R.id.diy_file_rv);
        // A second activity built from the same intent reads the applied state again; the wait
        // covers both the row appearing and its status text.
        ConnectedHeadset.waitFor(() -> again.getChildCount() == 1 && library.getString(R.string.amb_applying).equals(status(again)));
    }

    @Test
    public void theDiyLibraryMarksTheFirstPageOfItsFiles() {
        File downloaded = new File(ExternalFileManager.get().getExternalDIYFilePathByUuid(
                DormerioApplication.DEVICE_TYPE.toString(), "Breathing"));
        // The library lists what is on disk, so the file must exist before it opens.
        ConnectedHeadset.waitFor(downloaded::exists);
        AmbDIYSettingActivity library = Robolectric.buildActivity(AmbDIYSettingActivity.class, openEffectSettings(6)).setup().get();
        // one file fills one page: its dot is the current one
        ViewGroup pages = library.findViewById(R.id.ll_gift_indicator);
        ConnectedHeadset.waitFor(() -> pages.getChildCount() == 1);
        // With a single page there is a single dot, and its background must come from the
        // current-page drawable.
        assertEquals(R.drawable.pager_node_shape_nb, shadowOf(pages.getChildAt(0).getBackground()).getCreatedFromResId());
    }

    private static String status(RecyclerView files) {
        // This reads the first row only, so callers first wait until the list has a laid-out
        // child; otherwise getChildAt(0) is null.
        return ((TextView) files.getChildAt(0).findViewById(R.id.status_tv)).getText().toString();
    }

    @Test
    public void theChargingPortsShowTheSpeakersReportWhileThePageIsOn() {
        // the speaker charges on port A (10.0 W, 5.00 V, 2.00 A, PD FIX) and C1 (18.0 W, 9.00 V,
        // 2.00 A, QC3.0); C2 is off
        ChargingPortFragment ports = link.show(new ChargingPortFragment());
        TextView a = ports.requireView().findViewById(R.id.a_voltage_current);
        // The port A text ends with the voltage and current at one decimal, so the reported 5.00 V
        // and 2.00 A show as "5.0V⎓2.0A".
        ConnectedHeadset.waitFor(() -> a.getText().toString().endsWith("5.0V⎓2.0A"));
        assertEquals(ports.getString(R.string.power) + ":10.0W", ((TextView) ports.requireView().findViewById(R.id.a_rate)).getText().toString());
        assertEquals(ports.getString(R.string.protocol) + ":PD FIX", ((TextView) ports.requireView().findViewById(R.id.a_protocol)).getText().toString());
        assertEquals(ports.getString(R.string.output) + ":9.0V⎓2.0A", ((TextView) ports.requireView().findViewById(R.id.c1_voltage_current)).getText().toString());
        assertEquals(ports.getString(R.string.protocol) + ":QC3.0", ((TextView) ports.requireView().findViewById(R.id.c1_protocol)).getText().toString());
        // Port C2 is off, so its output shows "----" instead of a value.
        assertEquals(ports.getString(R.string.output) + ":----", ((TextView) ports.requireView().findViewById(R.id.c2_voltage_current)).getText().toString());

        // commitNow removes the fragment at once, so its teardown runs before the wait begins.
        ports.getParentFragmentManager().beginTransaction().remove(ports).commitNow();
        ConnectedHeadset.waitFor(() -> {
            List<byte[]> switches = link.requestPayloads(0x7E);
            // Only the last 0x7E payload counts: it must be the single byte 0, sent once the page
            // is gone, whatever requests came before it.
            return Arrays.equals(new byte[]{0}, switches.get(switches.size() - 1));
        });
    }

    @Test
    public void timeCalibrationSendsThePhonesTimeAndShowsTheResult() {
        TimeCalibrationActivity calibration = Robolectric.buildActivity(TimeCalibrationActivity.class).setup().get();
        // no result shows before one comes
        assertFalse(calibration.findViewById(R.id.result_tv).isShown() || calibration.findViewById(R.id.result_iv).isShown());
        // The phone time is taken in seconds just before the tap, so the sent value must lie
        // within 5 s of it.
        long now = System.currentTimeMillis() / 1000;
        ConnectedHeadset.tap(calibration.findViewById(R.id.start_btn));

        ConnectedHeadset.waitFor(() -> !link.requestPayloads(0x77).isEmpty());
        byte[] time = link.requestPayloads(0x77).get(0);
        // The request carries the time as exactly four bytes, read below as one big-endian int,
        // which is ByteBuffer's default order.
        assertEquals(4, time.length);
        assertTrue(Math.abs(ByteBuffer.wrap(time).getInt() - now) < 5);
        ConnectedHeadset.idle(200);
        // An answer of 1 is success, which turns the result button into Finish.
        ConnectedHeadset.answer(0x77, (byte) 1);
        TextView done = calibration.findViewById(R.id.result_btn);
        assertEquals(calibration.getString(R.string.finish), done.getText().toString());
        ConnectedHeadset.tap(done);
        assertTrue(calibration.isFinishing());
    }

    @Test
    public void aCalibrationTheSpeakerRefusesSaysItFailed() {
        TimeCalibrationActivity calibration = Robolectric.buildActivity(TimeCalibrationActivity.class).setup().get();
        ConnectedHeadset.tap(calibration.findViewById(R.id.start_btn));
        TextView again = calibration.findViewById(R.id.result_btn);
        // Waiting for the result button to get text means the page is ready to show a result
        // before the answer comes.
        ConnectedHeadset.waitFor(() -> again.getText().length() > 0);

        // An answer of 0 makes the page offer recalibration and show the failure tip.
        ConnectedHeadset.answer(0x77, (byte) 0);
        assertEquals(calibration.getString(R.string.recalibration), again.getText().toString());
        TextView tip = calibration.findViewById(R.id.result_tip_tv);
        assertEquals(calibration.getString(R.string.set_failure), tip.getText().toString());
    }
}
