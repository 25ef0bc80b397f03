/*
 * Exercises the custom EQ editor against a connected headset. The editor reads the headset's
 * curve, keeps it as a named file in the preferences list myeq, and writes the current file back.
 * setUp puts a curve named Bass in the headset under 0x43, opens the editor, and waits until the
 * same bands, stamp and name come back under 0x46, so every test starts with one file. The tests
 * then drive the add, rename, delete and share menus, pass the rename page's result back through
 * Robolectric, and read the share QR code with ZXing.
 */
package com.dormerio.edifierconnect.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.base.BaseTitleBar;
import com.dormerio.edifierconnect.mode.MyEqBean;
import com.dormerio.edifierconnect.utile.MyUtils;
import com.dormerio.edifierconnect.utile.SharedPreferencesManager;
import com.dormerio.edifierconnect.view.zxing.android.CaptureActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Custom EQ: the editor reads the headset's curve into a file, makes, renames and deletes
 * files (kept in preferences, written to the headset), and shares one as a QR code read back by scan.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonCustomizedActivityTest {
    /** Four bands (index, 0, frequency, gain, Q) as the headset holds them. */
    private static final byte[] BANDS = {0, 0, 0x00, 0x64, 10, 7, 1, 0, 0x07, (byte) 0xD0, 12, 7,
            2, 0, 0x0F, (byte) 0xA0, 6, 7, 3, 0, 0x1F, 0x40, 3, 7};
    /**
     * The time stamp bytes that follow the bands in the curve frames used here.
     */
    private static final byte[] STAMP = {0x11, 0x22, 0x33, 0x44};
    private ConnectedHeadset link;
    /**
     * Built in setUp after the curve is set, so its first read finds Bass.
     */
    private CommonCustomizedActivity activity;

    @Before
    public void setUp() throws Exception {
        link = ConnectedHeadset.connect("Dormerio Pods", 1);
        DormerioApplication.twsOnline = 3;
        // the headset's custom curve: device index, a spare byte, the bands, time stamp and name
        link.headset.setValue(0x43, concat(new byte[]{1, 0}, BANDS, STAMP, "Bass".getBytes(StandardCharsets.UTF_8)));
        activity = Robolectric.buildActivity(CommonCustomizedActivity.class).setup().get();
        // the curve comes in as a file of its own and is written back as the current one
        link.waitForValue(0x46, concat(BANDS, STAMP, "Bass".getBytes(StandardCharsets.UTF_8)));
        // The idle lets the file reach the saved list before names() reads it.
        ConnectedHeadset.idle(300);
    }

    @After
    public void tearDown() {
        link.close();
    }

    @Test
    public void makesRenamesAndDeletesFiles() {
        assertEquals(List.of("Bass"), names());
        RecyclerView freqs = activity.findViewById(R.id.freqs_rv);
        // Measured 1080 by 400 so the frequency rows are bound. Row 1 shows the second band, whose
        // frequency bytes 0x07, 0xD0 make 2000 and read "2000 Hz".
        freqs.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        freqs.layout(0, 0, 1080, 400);
        assertEquals("2000 Hz", ((TextView) freqs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.freq_tv)).getText().toString());

        // a new file: its name goes to the headset with a new time stamp, the headset resets its
        // group and gets the new file's curve
        ConnectedHeadset.tap(activity.findViewById(R.id.send_btn));
        // The send button opens a menu in the window; add_eq_tv in that menu starts the rename
        // page for the new name.
        click(R.id.add_eq_tv);
        nameAndSave("Vocal");
        ConnectedHeadset.waitFor(() -> names().size() == 2);
        assertEquals(List.of("Bass", "Vocal"), names());
        ConnectedHeadset.waitFor(() -> link.headset.value(0x47) != null);
        // The 0x47 value is four stamp bytes followed by the name, so the bytes from 4 to the end
        // read back "Vocal".
        byte[] name = link.headset.value(0x47);
        assertEquals("Vocal", new String(name, 4, name.length - 4, StandardCharsets.UTF_8));
        ConnectedHeadset.waitFor(() -> link.requestPayloads(0x45).size() == 1);
        // 24 band bytes, 4 stamp bytes and 5 bytes for "Vocal" make 33, the length of the new
        // file's curve frame.
        ConnectedHeadset.waitFor(() -> lastPayload(0x46).length == 24 + 4 + 5);
        byte[] sent = lastPayload(0x46);
        // Bytes 6 to 11 are the second band: index 1, spare 0, frequency 2000 and Q 7 as in Bass,
        // but with gain 6 where Bass held 12.
        assertArrayEquals(new byte[]{1, 0, 0x07, (byte) 0xD0, 6, 7}, Arrays.copyOfRange(sent, 6, 12));

        // rename the selected file: the name frame keeps its time stamp, then the curve is read again
        int reads = link.requestPayloads(0x43).size();
        // The title bar's right text opens the file menu.
        titleBar().rightText.performClick();
        click(R.id.rename_llyt);
        nameAndSave("Voice");
        // Counting the 0x43 reads before the rename and waiting for more shows that the curve was
        // read again after the name was sent.
        ConnectedHeadset.waitFor(() -> link.requestPayloads(0x43).size() > reads);
        byte[] renamed = link.headset.value(0x47);
        // Only the name changes: the first four bytes, the stamp, are the same as those sent with
        // "Vocal".
        assertArrayEquals(Arrays.copyOf(name, 4), Arrays.copyOf(renamed, 4));
        assertEquals("Voice", new String(renamed, 4, renamed.length - 4, StandardCharsets.UTF_8));
        // the headset's file carries the new name, which the list shows
        ConnectedHeadset.waitFor(() -> names().contains("Voice"));

        // delete the selected file after confirming
        titleBar().rightText.performClick();
        click(R.id.cancel_llyt);
        // The dialog's ok button is looked up in the window's decor view; the idle after it lets
        // the delete reach the preferences.
        activity.getWindow().getDecorView().findViewById(R.id.ok).performClick();
        ConnectedHeadset.idle(100);
        assertEquals(1, names().size());
    }

    @Test
    public void aSharedFileIsReadBackFromItsQrCodeOfTheSameProductOnly() throws Exception {
        titleBar().rightText.performClick();
        click(R.id.share_llyt);
        ImageView code = activity.getWindow().getDecorView().findViewById(R.id.eq_qcode_iv);
        // The code is taken from the image's drawable and decoded into the text that a scanner
        // would get.
        String text = decode(((BitmapDrawable) code.getDrawable()).getBitmap());
        String model = MyUtils.Bytes2HexString("Dormerio Pods".getBytes(StandardCharsets.UTF_8));
        // After base64 decoding with MyUtils, the text ends in "&" followed by the hex of the
        // product name, which ties the code to its product.
        assertTrue(MyUtils.decryptBase64(text).endsWith("&" + model));

        // scanning the code writes its curve to the headset again
        link.headset.setValue(0x46, new byte[]{0});
        scanned(text);
        link.waitForValue(0x46, concat(BANDS, STAMP, "Bass".getBytes(StandardCharsets.UTF_8)));
        // Scanning does not add a second file; the list still holds only Bass.
        assertEquals(List.of("Bass"), names());

        // a code made on another product is refused
        link.headset.setValue(0x46, new byte[]{0});
        // Swapping the product hex and encoding again gives a code for another product that
        // carries the same curve.
        String other = MyUtils.decryptBase64(text).replace(model, MyUtils.Bytes2HexString("Other".getBytes(StandardCharsets.UTF_8)));
        scanned(MyUtils.encryptBase64(other));
        ConnectedHeadset.idle(300);
        // 0x46 still holding one zero byte means nothing was written.
        assertArrayEquals(new byte[]{0}, link.headset.value(0x46));
        TextView prompt = activity.getWindow().getDecorView().findViewById(R.id.content);
        assertEquals(activity.getString(R.string.scan_fail_product_msg), prompt.getText().toString());
    }

    @Test
    public void aGainSliderAtItsTopSendsTheHighestGain() {
        RecyclerView bands = activity.findViewById(R.id.gain_sb_rv);
        // Row 1 of the gain list is band 1, at 2000 Hz.
        View bar = ConnectedHeadset.row(bands, 1).findViewById(R.id.range_sb);
        long t = SystemClock.uptimeMillis();
        // A down and an up at the point 1, 0, 10 ms apart, make one touch on the bar.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 0, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 1, 0, 0));

        // band 1 at 2000 Hz, Q 7: 12 is +3 dB, the top of the 0..12 scale
        ConnectedHeadset.waitFor(() -> !link.requestPayloads(0x44).isEmpty());
        // Frame 0x44 carries only the touched band: index 1, spare 0, 2000 Hz, gain 12 and Q 7.
        assertArrayEquals(new byte[]{1, 0, 0x07, (byte) 0xD0, 12, 7}, lastPayload(0x44));
    }

    /** "Send", then "scan": the scanner opens and hands back the text of the code. */
    private void scanned(String text) {
        // The camera permission is granted before the scan menu is used, and that menu opens
        // CaptureActivity.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ConnectedHeadset.tap(activity.findViewById(R.id.send_btn));
        click(R.id.scan_tv);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), started.intent.getComponent().getClassName());
        // The scanner's result carries the text in the extra codedContent.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("codedContent", text));
    }

    private void nameAndSave(String name) {
        // The next activity started for a result must be the rename page.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CommonRenameCustomizedActivity.class.getName(), started.intent.getComponent().getClassName());
        CommonRenameCustomizedActivity edit = Robolectric.buildActivity(CommonRenameCustomizedActivity.class, started.intent).setup().get();
        ((EditText) edit.findViewById(R.id.btName)).setText(name);
        ((BaseTitleBar) ReflectionHelpers.getField(edit, "titleBar")).rightText.performClick();
        // Saving finishes the rename page, and its result code and intent are then handed to the
        // editor as its returned result.
        assertTrue(edit.isFinishing());
        shadowOf(activity).receiveResult(started.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
    }

    private BaseTitleBar titleBar() {
        return ReflectionHelpers.getField(activity, "titleBar");
    }

    private void click(int id) {
        // Menus and dialogs are looked up in the decor view, and idle(100) after each tap lets
        // them open.
        ConnectedHeadset.tap(activity.getWindow().getDecorView().findViewById(id));
        ConnectedHeadset.idle(100);
    }

    private byte[] lastPayload(int type) {
        List<byte[]> payloads = link.requestPayloads(type);
        // The list is empty until a frame of this type has been sent, so callers wait for one
        // first.
        return payloads.get(payloads.size() - 1);
    }

    private static List<String> names() {
        List<String> names = new ArrayList<>();
        // Names come in the order the files are stored under myeq.
        for (MyEqBean bean : SharedPreferencesManager.<MyEqBean>getList("myeq")) names.add(bean.getName());
        return names;
    }

    private static String decode(Bitmap bitmap) throws Exception {
        // Pixels are copied row by row into one int array for RGBLuminanceSource; HybridBinarizer
        // and QRCodeReader then decode the text.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Parts are joined in the order given.
        for (byte[] part : parts) out.write(part, 0, part.length);
        return out.toByteArray();
    }
}
