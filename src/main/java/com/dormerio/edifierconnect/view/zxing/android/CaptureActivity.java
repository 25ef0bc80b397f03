/*
 * Runs a QR scan screen on the android.hardware.Camera API. The camera opens only when the
 * activity is resumed and the preview surface exists: onResume starts it at once if the surface is
 * already there, otherwise surfaceCreated does; onPause stops and releases it. Each preview frame
 * is decoded whole, and the first success sets done, stores the result and closes the screen.
 */
package com.dormerio.edifierconnect.view.zxing.android;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;

import com.dormerio.edifierconnect.databinding.CaptureBinding;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * QR scanner opened for a result by the EQ share screens. It shows the camera preview under a
 * {@link com.dormerio.edifierconnect.view.zxing.view.ViewfinderView}, decodes preview frames with
 * ZXing and hands the first decoded text back as the "codedContent" extra with RESULT_OK. The
 * callers ask for the camera permission before they start it.
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private static final String TAG = "CaptureActivity";
    public static final String CODED_CONTENT = "codedContent";

    private CaptureBinding binding;
    private Camera camera;
    private boolean hasSurface;
    private boolean done;
    private final MultiFormatReader reader = new MultiFormatReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CaptureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // Limiting the formats to QR_CODE keeps the reader from running every other barcode
        // decoder on each frame.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        reader.setHints(hints);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceHolder holder = binding.previewView.getHolder();
        if (hasSurface) {
            startCamera(holder);
        } else {
            holder.addCallback(this);
        }
    }

    @Override
    protected void onPause() {
        stopCamera();
        // When the surface exists, the callback stays registered so that surfaceDestroyed can
        // still clear hasSurface.
        if (!hasSurface) {
            binding.previewView.getHolder().removeCallback(this);
        }
        super.onPause();
    }

    private void startCamera(SurfaceHolder holder) {
        // Both onResume and surfaceCreated can get here, so an open camera is not opened twice.
        if (camera != null) return;
        try {
            camera = Camera.open();
            // Camera.open returns null when the device has no back-facing camera, and then the
            // scan cannot run.
            if (camera == null) {
                finish();
                return;
            }
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
            binding.viewfinderView.drawViewfinder();
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "camera not available", e);
            stopCamera();
            finish();
        }
    }

    private void stopCamera() {
        if (camera == null) return;
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        // Frames can still arrive after a result until finish takes effect; done drops them, so
        // only one result is sent.
        if (done || data == null) return;
        Camera.Size size = cam.getParameters().getPreviewSize();
        // NV21 preview frames start with the full-resolution luminance plane.
        if (data.length < size.width * size.height) return;
        // The crop is the whole frame, not mirrored; for example, a 640x480 preview uses the first
        // 307200 luminance bytes.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            handleDecode(result.getText());
        } catch (ReaderException e) {
            // no code in this frame: wait for the next one
        } finally {
            // Runs after both success and failure, so no decoder state from this frame carries
            // into the next one.
            reader.reset();
        }
    }

    private void handleDecode(String text) {
        done = true;
        setResult(RESULT_OK, new Intent().putExtra(CODED_CONTENT, text));
        finish();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Only the first surfaceCreated after a surfaceDestroyed starts the camera.
        if (!hasSurface) {
            hasSurface = true;
            startCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // With the flag cleared, the next onResume waits for a new surface instead of starting the
        // camera at once.
        hasSurface = false;
    }
}
