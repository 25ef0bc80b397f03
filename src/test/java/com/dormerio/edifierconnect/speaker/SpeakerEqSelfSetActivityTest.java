/*
 * Drives SpeakerEqSelfSetActivity against a connected speaker and checks its EQ files end to end.
 * open waits until the speaker's file, named Rock, is listed and sent back to the speaker (0x46).
 * The tests then set a band, save, delete, rename, share the file as a QR picture, and scan that
 * code on a second page. Each check reads either the headset's stored values and request payloads
 * or the CustomEqDao rows for the product. connect must run before open, and clearFiles empties
 * the product's files so each test starts with none.
 */
package com.dormerio.edifierconnect.speaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.SpeakerEqSelfSetActivity;
import com.dormerio.edifierconnect.common.CommonRenameCustomizedActivity;
import com.dormerio.edifierconnect.common.ConnectedHeadset;
import com.dormerio.edifierconnect.database.AppDatabase;
import com.dormerio.edifierconnect.database.CustomEqBean;
import com.dormerio.edifierconnect.database.CustomEqDao;
import com.dormerio.edifierconnect.service.file.ExternalFileManager;
import com.dormerio.edifierconnect.view.zxing.android.CaptureActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/**
 * The speaker's own EQ files: the speaker's EQ is listed and applied, a band is set on the
 * speaker, a new file is saved under a name and deleted again, and a file shared as a QR code is
 * read back by the scanner on another phone and applied.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeakerEqSelfSetActivityTest {
    /** The speaker's held EQ (0x43, reply.43 of the data file) without its two leading bytes. */
    private static final byte[] ROCK = {
            0, 0, 0x00, 0x64, 6, 7, 1, 0, 0x00, (byte) 0xFA, 8, 7, 2, 0, 0x03, (byte) 0xE8, 4, 7,
            3, 0, 0x0F, (byte) 0xA0, 6, 7, 4, 0, 0x1F, 0x40, 9, 7, 5, 0, 0x2E, (byte) 0xE0, 3, 7,
            1, 2, 3, 4, 'R', 'o', 'c', 'k'};
    /**
     * Set by connect and closed in tearDown, so a failing test still releases the headset.
     */
    private ConnectedHeadset link;

    @After
    public void tearDown() {
        if (link != null) {
            link.close();
        }
    }

    private ActivityController<SpeakerEqSelfSetActivity> open() {
        // setup runs the page through create, start and resume; the wait then holds until the
        // speaker's file has been read and its title shown.
        ActivityController<SpeakerEqSelfSetActivity> controller = Robolectric.buildActivity(SpeakerEqSelfSetActivity.class).setup();
        ConnectedHeadset.waitFor(() -> hasTitle(controller.get(), "Rock"));
        // a new file from the speaker is applied to it
        link.waitForValue(0x46, ROCK);
        return controller;
    }

    @Test
    public void aBandIsSetAndANewFileSavedUnderAName() {
        connect();
        SpeakerEqSelfSetActivity page = open().get();

        RecyclerView bands = page.findViewById(R.id.gain_sb_rv);
        // The gain bar of the band row at position 3 in the list.
        View bar = bands.getChildAt(3).findViewById(R.id.range_sb);
        // Touching at y equal to the bar's height puts the touch at its very bottom.
        drag(bar, bar.getHeight());
        // band 3 at 4000 Hz down to the bottom of the bar
        link.waitForValue(0x44, (byte) 3, (byte) 0, (byte) 0x0F, (byte) 0xA0, (byte) 0, (byte) 0);
        // the band is part of the curve the page reads again and keeps in its file
        ConnectedHeadset.waitFor(() -> savedFiles(page).get(0).getSingleEqBeans().get(3).getGain() == 0);

        ConnectedHeadset.tap(page.findViewById(R.id.add_customized_iv));
        ConnectedHeadset.tap(page.findViewById(R.id.add_eq_tv));
        // The name page is started by the add_eq_tv tap, so name must come right after it to pick
        // up that page's intent.
        name(page, "Mine");
        ConnectedHeadset.idle();

        // the new file is applied to the speaker
        ConnectedHeadset.waitFor(() -> hasTitle(page, "Mine") && applied("Mine"));
        List<byte[]> names = link.requestPayloads(0x47);
        // The newest name written to the speaker; the name text starts after its first four bytes.
        byte[] name = names.get(names.size() - 1);
        assertEquals("Mine", new String(name, 4, name.length - 4, StandardCharsets.UTF_8));
        List<CustomEqBean> saved = savedFiles(page);
        // The new file is saved after the speaker's own, so the order is Rock, then Mine.
        assertEquals(Arrays.asList("Rock", "Mine"), Arrays.asList(saved.get(0).getName(), saved.get(1).getName()));

        // the selected file is deleted from the more menu, and the one left is applied
        titles(page).getChildAt(1).performClick();
        page.findViewById(R.id.tbv_tv_right_image).performClick();
        ConnectedHeadset.idle();
        ConnectedHeadset.tap(page.findViewById(R.id.cancel_llyt));
        ConnectedHeadset.idle();
        // Confirms in the dialog; afterwards only one saved file is left, and Rock is expected to
        // be applied again.
        page.findViewById(R.id.ok).performClick();
        ConnectedHeadset.waitFor(() -> !hasTitle(page, "Mine"));
        assertEquals(1, savedFiles(page).size());
        ConnectedHeadset.waitFor(() -> applied("Rock"));
    }

    @Test
    public void aRenamedFileShowsTheNameTheSpeakerReadsBack() {
        connect();
        SpeakerEqSelfSetActivity page = open().get();
        page.findViewById(R.id.tbv_tv_right_image).performClick();
        ConnectedHeadset.idle();
        ConnectedHeadset.tap(page.findViewById(R.id.rename_llyt));
        name(page, "Pop");

        // the name goes to the speaker's file (0x47); the page reads the file (0x43) again
        ConnectedHeadset.waitFor(() -> hasTitle(page, "Pop") && !hasTitle(page, "Rock"));
        byte[] file = link.headset.value(0x43);
        // The last three bytes of the speaker's held file are the new name.
        assertEquals("Pop", new String(file, file.length - 3, 3, StandardCharsets.UTF_8));
    }

    @Test
    public void aSharedFileIsReadBackByTheScannerAndApplied() {
        connect();
        ActivityController<SpeakerEqSelfSetActivity> first = open();
        SpeakerEqSelfSetActivity page = first.get();
        page.findViewById(R.id.tbv_tv_right_image).performClick();
        ConnectedHeadset.tap(page.findViewById(R.id.share_llyt));
        // Reads the QR bitmap straight from the share view before the page is torn down.
        Bitmap code = ((BitmapDrawable) ((ImageView) page.findViewById(R.id.eq_qcode_iv)).getDrawable()).getBitmap();
        // The first page is destroyed before the second is built, so only one page talks to the
        // speaker.
        first.pause().stop().destroy();

        // another phone: its speaker holds another EQ and it has no files yet
        clearFiles();
        byte[] jazz = ROCK.clone();
        // Copies eight bytes over offsets 36 to 43 of the 44-byte clone, which replaces Rock's
        // last eight bytes and so its name.
        System.arraycopy(new byte[]{5, 6, 7, 8, 'J', 'a', 'z', 'z'}, 0, jazz, 36, 8);
        // Two zero bytes are put in front, giving the held-file form that the ROCK comment
        // describes.
        link.headset.setValue(0x43, concat(new byte[]{0, 0}, jazz));
        SpeakerEqSelfSetActivity other = Robolectric.buildActivity(SpeakerEqSelfSetActivity.class).setup().get();
        ConnectedHeadset.waitFor(() -> hasTitle(other, "Jazz"));

        // Granted before the scan tap, so the page can go straight to the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ConnectedHeadset.tap(other.findViewById(R.id.add_customized_iv));
        ConnectedHeadset.tap(other.findViewById(R.id.scan_tv));
        Intent scanIntent = shadowOf(other).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scanIntent.getComponent().getClassName());
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, scanIntent).setup().get();
        SurfaceView preview = scanner.findViewById(R.id.preview_view);
        // Calls each registered surface callback by hand so the scanner goes on to set up its
        // preview.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        Camera camera = ReflectionHelpers.getField(scanner, "camera");
        Camera.Parameters parameters = camera.getParameters();
        // The preview size must match the bitmap, because nv21 builds a frame of exactly width by
        // height pixels.
        parameters.setPreviewSize(code.getWidth(), code.getHeight());
        camera.setParameters(parameters);
        shadowOf(camera).invokePreviewCallback(nv21(code));
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        // Passes the scanner's result back to the page, as the system would on return from
        // startActivityForResult.
        shadowOf(other).receiveResult(scanIntent, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());

        ConnectedHeadset.waitFor(() -> hasTitle(other, "Rock"));
        List<byte[]> applied = link.requestPayloads(0x46);
        // The last file applied to the speaker is byte for byte the shared Rock file, not the Jazz
        // file it held.
        assertArrayEquals(ROCK, applied.get(applied.size() - 1));
    }

    @Test
    public void theSharedPictureHoldsTheFilesCode() {
        connect();
        SpeakerEqSelfSetActivity page = open().get();
        page.findViewById(R.id.tbv_tv_right_image).performClick();
        ConnectedHeadset.idle();
        page.findViewById(R.id.share_llyt).performClick();
        ConnectedHeadset.idle();
        View card = page.findViewById(R.id.share_content_llyt);
        View code = page.findViewById(R.id.eq_qcode_iv);
        TextView share = page.findViewById(R.id.share_qcode_tv);
        assertEquals(page.getString(R.string.share_qcode), share.getText().toString());

        share.performClick();
        ConnectedHeadset.idle();
        // Picks the saved pictures whose names start with the file's name, Rock, followed by an
        // underscore; the first match is decoded.
        File[] saved = new File(ExternalFileManager.get().getExternalImagePath("")).listFiles((dir, name) -> name.startsWith("Rock_"));
        // the picture of the card as shown: the file's name and date above its code
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
        // The saved picture has the card's exact size, and the code view inside it is non-empty
        // and smaller than the card.
        assertEquals(card.getWidth(), picture.getWidth());
        assertEquals(card.getHeight(), picture.getHeight());
        assertTrue(card.getHeight() > code.getHeight() && code.getHeight() > 0);
    }

    private void connect() {
        try {
            link = ConnectedHeadset.connect("Dormerio Soul", 1);
        } catch (Exception e) {
            // Rethrown unchecked so the test methods need no throws clause.
            throw new AssertionError(e);
        }
        clearFiles();
    }

    /** The phone's EQ files are kept across screens (and tests). */
    private static void clearFiles() {
        CustomEqDao files = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getCustomEqDao();
        // Deletes every row stored for this device type; a list with no rows deletes nothing.
        files.deleteData(files.getAllCustomEqBeanByDeviceType("Dormerio Soul").toArray(new CustomEqBean[0]));
    }

    /** The name page the EQ page started: the name typed and confirmed, its result handed back. */
    private static void name(Activity page, String name) {
        // Takes the most recent for-result start, so the tap that opens the name page must come
        // just before this call.
        Intent renameIntent = shadowOf(page).getNextStartedActivityForResult().intent;
        CommonRenameCustomizedActivity rename = Robolectric.buildActivity(CommonRenameCustomizedActivity.class, renameIntent).setup().get();
        ((EditText) rename.findViewById(R.id.btName)).setText(name);
        rename.findViewById(R.id.tbv_tv_right_text).performClick();
        // Passes on whatever code and intent the name page set on confirming.
        shadowOf(page).receiveResult(renameIntent, shadowOf(rename).getResultCode(), shadowOf(rename).getResultIntent());
    }

    /** Whether the file last applied to the speaker (0x46) carries this name. */
    private boolean applied(String name) {
        byte[] file = link.headset.value(0x46);
        // The name starts where Rock's 4-byte name starts. ROCK is 44 bytes, so the offset is 40,
        // and a 44-byte file gives a length of 4. A file shorter than 40 bytes would make this
        // throw rather than return false.
        return file != null && name.equals(new String(file, ROCK.length - 4, file.length - ROCK.length + 4, StandardCharsets.UTF_8));
    }

    private static List<CustomEqBean> savedFiles(Activity page) {
        return AppDatabase.getInstance(page).getCustomEqDao().getAllCustomEqBeanByDeviceType("Dormerio Soul");
    }

    private static RecyclerView titles(Activity page) {
        return page.findViewById(R.id.eq_title_rv);
    }

    private static boolean hasTitle(Activity page, String name) {
        RecyclerView titles = titles(page);
        for (int i = 0; i < titles.getChildCount(); i++) {
            // getText returns a CharSequence, so contentEquals compares the text; only rows
            // currently laid out are checked.
            if (name.contentEquals(((TextView) titles.getChildAt(i).findViewById(R.id.name_tv)).getText())) {
                return true;
            }
        }
        return false;
    }

    private static void drag(View bar, float y) {
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 10 ms apart, at x = 1 inside the bar; idle then lets
        // the page react.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 1, y, 0));
        ConnectedHeadset.idle();
    }

    private static byte[] concat(byte[] a, byte[] b) {
        // Grows a copy of a and then writes b after it, e.g. {0, 0} and 44 bytes give 46 bytes.
        byte[] c = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }

    /** The frame a camera would deliver for this picture: its luminance plane, then grey chroma. */
    private static byte[] nv21(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Holds a luminance plane of width by height bytes plus half that again for chroma, e.g.
        // 100 × 100 gives 10 000 plus 5 000 bytes.
        byte[] frame = new byte[width * height * 3 / 2];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The low byte of each ARGB pixel, its blue channel, is used as the luminance.
                frame[y * width + x] = (byte) (bitmap.getPixel(x, y) & 0xFF);
            }
        }
        // 128 is the neutral chroma value, so the frame carries no colour.
        Arrays.fill(frame, width * height, frame.length, (byte) 128);
        return frame;
    }
}
