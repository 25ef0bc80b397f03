/*
 * Opens the scanner activity under Robolectric, fires the surface callback so that it starts the
 * camera preview, and feeds preview frames through ShadowCamera. A blank frame leaves the activity
 * open, while a frame built from a generated QR bitmap finishes it with RESULT_OK and the encoded
 * text in the extra codedContent. The nv21 helper turns the bitmap into the byte layout of a
 * preview frame.
 */
package com.dormerio.edifierconnect.view.zxing.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.dormerio.edifierconnect.R;
import com.example.qrlibrary.qrcode.utils.QRCodeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

/** Reading a shared EQ back: the scanner decodes a QR code in a camera frame. */
@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

    @Test
    public void handsBackTheTextOfTheFirstFrameWithACode() {
        ActivityController<CaptureActivity> controller = Robolectric.buildActivity(CaptureActivity.class).setup();
        CaptureActivity activity = controller.get();
        SurfaceView preview = activity.findViewById(R.id.preview_view);
        // Robolectric's fake surface holder does not call its callbacks itself, so surfaceCreated
        // is called by hand to make the activity open the camera and start the preview.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        // The activity keeps its camera in a private field, which is read by reflection.
        Camera camera = ReflectionHelpers.getField(activity, "camera");
        ShadowCamera shadowCamera = shadowOf(camera);
        assertTrue(shadowCamera.isPreviewing());

        Bitmap code = QRCodeUtil.CreateTwoDCode("QkIxMjM0&4142");
        Camera.Parameters parameters = camera.getParameters();
        // The preview size is set to the bitmap's size, so the frames passed below have the
        // dimensions the scanner reads with.
        parameters.setPreviewSize(code.getWidth(), code.getHeight());
        camera.setParameters(parameters);

        // a blank frame holds no code: the scanner keeps looking
        shadowCamera.invokePreviewCallback(new byte[code.getWidth() * code.getHeight() * 3 / 2]);
        assertFalse(activity.isFinishing());

        shadowCamera.invokePreviewCallback(nv21(code));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("QkIxMjM0&4142", shadowOf(activity).getResultIntent().getStringExtra("codedContent"));
    }

    /** The frame a camera would deliver for this picture: its luminance plane, then grey chroma. */
    private static byte[] nv21(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        byte[] frame = new byte[width * height * 3 / 2];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The low byte of an ARGB pixel is its blue channel. For the code's black and
                // white pixels it equals the grey level: black gives 0 and white gives 255.
                frame[y * width + x] = (byte) (bitmap.getPixel(x, y) & 0xFF);
            }
        }
        // A chroma value of 128 is neutral, so the chroma bytes after the luminance plane add no
        // colour.
        for (int i = width * height; i < frame.length; i++) frame[i] = (byte) 128;
        return frame;
    }
}
