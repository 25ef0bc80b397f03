// Stand-in for the image picker library (com.lcw.library.imagepicker), which the Maven registry
// does not serve. Written from CropImageActivity's calls: shows an image (decoded off the UI thread,
// down-sampled and turned upright from its EXIF orientation) under a crop frame. The frame moves
// when dragged inside and resizes when a corner is dragged (within the touch padding), keeping the
// crop mode's aspect ratio; the rest of the image is dimmed. crop() cuts the framed part out of
// the full image, no larger than the output max size; save() writes a bitmap to a Uri.
package com.lcw.library.imagepicker.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.lcw.library.imagepicker.simplecropview.callback.CropCallback;
import com.lcw.library.imagepicker.simplecropview.callback.LoadCallback;
import com.lcw.library.imagepicker.simplecropview.callback.SaveCallback;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CropImageView extends ImageView {

    /**
     * Only three crop modes exist here, unlike SimpleCropView's CropMode, which also has fixed
     * ratios such as 4:3 and 16:9, FIT_IMAGE and circle modes.
     */
    public enum CropMode {
        /** Any shape. */
        FREE,
        /** Width equals height. */
        SQUARE,
        /** The ratio set by setCustomRatio. */
        CUSTOM
    }

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final int THUMBNAIL_MAX = 1024;
    private static final int DISPLAY_MAX = 2048;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint dimPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private CropMode cropMode = CropMode.FREE;
    private float customRatioX = 1f;
    private float customRatioY = 1f;
    private int outputMaxWidth;
    private int outputMaxHeight;
    private float touchPadding;
    private final float minFrameSize;

    /** Size of the upright source image in pixels; 0 until an image is loaded. */
    private int sourceWidth;
    private int sourceHeight;
    /** The frame as fractions (0..1) of the shown image's width and height. */
    private final RectF frame = new RectF();
    private final RectF imageRect = new RectF();
    private final RectF frameOnScreen = new RectF();

    private int dragMode;
    private static final int DRAG_NONE = 0;
    private static final int DRAG_MOVE = 1;
    private static final int DRAG_LEFT_TOP = 2;
    private static final int DRAG_RIGHT_TOP = 3;
    private static final int DRAG_LEFT_BOTTOM = 4;
    private static final int DRAG_RIGHT_BOTTOM = 5;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    /**
     * The AttributeSet goes only to ImageView here. SimpleCropView reads its own crop attributes
     * from it (crop mode, frame, handle and guide colours and sizes), but this stub ignores them
     * and hard-codes its paints and sizes.
     */
    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        dimPaint.setColor(0xAA000000);
        framePaint.setColor(0xFFFFFFFF);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(dp(2));
        guidePaint.setColor(0x99FFFFFF);
        guidePaint.setStrokeWidth(dp(1));
        touchPadding = dp(24);
        minFrameSize = dp(50);
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    public void setCropMode(CropMode mode) {
        this.cropMode = mode;
        resetFrame();
    }

    /** Fixes the frame's width : height to ratioX : ratioY. */
    public void setCustomRatio(float ratioX, float ratioY) {
        if (ratioX <= 0 || ratioY <= 0) {
            return;
        }
        customRatioX = ratioX;
        customRatioY = ratioY;
        cropMode = CropMode.CUSTOM;
        resetFrame();
    }

    /** Largest size of the cropped bitmap; it is scaled down to fit. */
    public void setOutputMaxSize(int maxWidth, int maxHeight) {
        outputMaxWidth = maxWidth;
        outputMaxHeight = maxHeight;
    }

    /** How far outside a corner a touch still grabs it. */
    public void setTouchPaddingInDp(int paddingDp) {
        touchPadding = dp(paddingDp);
    }

    /** The frame in the source image's pixels, or null before an image is loaded. */
    public RectF getActualCropRect() {
        if (sourceWidth == 0) {
            return null;
        }
        return new RectF(frame.left * sourceWidth, frame.top * sourceHeight,
                frame.right * sourceWidth, frame.bottom * sourceHeight);
    }

    /** Width / height the frame must keep, in source pixels; 0 for any. */
    private float ratio() {
        switch (cropMode) {
            case SQUARE:
                return 1f;
            case CUSTOM:
                return customRatioX / customRatioY;
            default:
                return 0f;
        }
    }

    /** The largest centred frame of the mode's ratio, or the whole image in FREE mode. */
    private void resetFrame() {
        if (sourceWidth == 0) {
            return;
        }
        float ratio = ratio();
        if (ratio <= 0) {
            frame.set(0f, 0f, 1f, 1f);
        } else {
            float w = sourceWidth;
            float h = w / ratio;
            if (h > sourceHeight) {
                h = sourceHeight;
                w = h * ratio;
            }
            float fw = w / sourceWidth;
            float fh = h / sourceHeight;
            frame.set((1f - fw) / 2f, (1f - fh) / 2f, (1f + fw) / 2f, (1f + fh) / 2f);
        }
        invalidate();
    }

    public LoadRequest load(Uri sourceUri) {
        return new LoadRequest(sourceUri);
    }

    public CropRequest crop(Uri sourceUri) {
        return new CropRequest(sourceUri);
    }

    public SaveRequest save(Bitmap image) {
        return new SaveRequest(image);
    }

    public class LoadRequest {
        private final Uri uri;
        private RectF initialFrameRect;
        private boolean useThumbnail;

        LoadRequest(Uri uri) {
            this.uri = uri;
        }

        /** Starting frame in source pixels; null gives the default frame. */
        public LoadRequest initialFrameRect(RectF frameRect) {
            this.initialFrameRect = frameRect;
            return this;
        }

        /** Shows a smaller copy of the image, which loads faster. */
        public LoadRequest useThumbnail(boolean useThumbnail) {
            this.useThumbnail = useThumbnail;
            return this;
        }

        public void execute(final LoadCallback callback) {
            final int maxSide = useThumbnail ? THUMBNAIL_MAX : DISPLAY_MAX;
            EXECUTOR.execute(() -> {
                try {
                    final int[] size = new int[2];
                    final Bitmap bitmap = decode(uri, maxSide, size);
                    mainHandler.post(() -> {
                        sourceWidth = size[0];
                        sourceHeight = size[1];
                        setImageBitmap(bitmap);
                        resetFrame();
                        if (initialFrameRect != null) {
                            frame.set(initialFrameRect.left / sourceWidth, initialFrameRect.top / sourceHeight,
                                    initialFrameRect.right / sourceWidth, initialFrameRect.bottom / sourceHeight);
                            frame.intersect(0f, 0f, 1f, 1f);
                        }
                        invalidate();
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    });
                } catch (final Exception e) {
                    mainHandler.post(() -> {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    });
                }
            });
        }
    }

    public class CropRequest {
        private final Uri uri;

        CropRequest(Uri uri) {
            this.uri = uri;
        }

        public void execute(final CropCallback callback) {
            final RectF cropRect = getActualCropRect();
            final int maxW = outputMaxWidth;
            final int maxH = outputMaxHeight;
            EXECUTOR.execute(() -> {
                try {
                    if (cropRect == null) {
                        throw new IllegalStateException("No image loaded");
                    }
                    // Decode only as large as the output needs: the frame at full size, or the
                    // output limit.
                    int need = (int) Math.max(cropRect.width(), cropRect.height());
                    if (maxW > 0 && maxH > 0) {
                        need = Math.min(need, Math.max(maxW, maxH));
                    }
                    int[] size = new int[2];
                    float longSide = Math.max(sourceWidth, sourceHeight);
                    float cropLong = Math.max(cropRect.width(), cropRect.height());
                    int maxSide = (int) Math.ceil(longSide * Math.max(1f, need) / Math.max(1f, cropLong));
                    Bitmap full = decode(uri, Math.max(maxSide, 1), size);
                    float sx = full.getWidth() / (float) size[0];
                    float sy = full.getHeight() / (float) size[1];
                    int left = clamp(Math.round(cropRect.left * sx), 0, full.getWidth() - 1);
                    int top = clamp(Math.round(cropRect.top * sy), 0, full.getHeight() - 1);
                    int width = clamp(Math.round(cropRect.width() * sx), 1, full.getWidth() - left);
                    int height = clamp(Math.round(cropRect.height() * sy), 1, full.getHeight() - top);
                    Bitmap cropped = Bitmap.createBitmap(full, left, top, width, height);
                    if (maxW > 0 && maxH > 0 && (width > maxW || height > maxH)) {
                        float scale = Math.min(maxW / (float) width, maxH / (float) height);
                        cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(width * scale)),
                                Math.max(1, Math.round(height * scale)), true);
                    }
                    final Bitmap result = cropped;
                    mainHandler.post(() -> callback.onSuccess(result));
                } catch (final Exception e) {
                    mainHandler.post(() -> callback.onError(e));
                }
            });
        }
    }

    public class SaveRequest {
        private final Bitmap image;
        private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;

        SaveRequest(Bitmap image) {
            this.image = image;
        }

        public SaveRequest compressFormat(Bitmap.CompressFormat format) {
            this.compressFormat = format;
            return this;
        }

        public void execute(final Uri saveUri, final SaveCallback callback) {
            EXECUTOR.execute(() -> {
                try (OutputStream out = "file".equals(saveUri.getScheme())
                        ? new FileOutputStream(saveUri.getPath())
                        : getContext().getContentResolver().openOutputStream(saveUri)) {
                    if (out == null || !image.compress(compressFormat, 100, out)) {
                        throw new IOException("Cannot write " + saveUri);
                    }
                    mainHandler.post(() -> callback.onSuccess(saveUri));
                } catch (final Exception e) {
                    mainHandler.post(() -> callback.onError(e));
                }
            });
        }
    }

    private static int clamp(int v, int min, int max) {
        return Math.max(min, Math.min(max, v));
    }

    /**
     * Decodes the image at uri, its long side at most about maxSide, turned upright. size receives
     * the upright full-size width and height.
     */
    private Bitmap decode(Uri uri, int maxSide, int[] size) throws IOException {
        int rotation = 0;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            if (in != null) {
                int orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL);
                if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                    rotation = 90;
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                    rotation = 180;
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                    rotation = 270;
                }
            }
        } catch (IOException e) {
            rotation = 0;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Not an image: " + uri);
        }
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        Bitmap bitmap;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, opts);
        }
        if (bitmap == null) {
            throw new IOException("Cannot decode " + uri);
        }
        boolean swap = rotation == 90 || rotation == 270;
        size[0] = swap ? bounds.outHeight : bounds.outWidth;
        size[1] = swap ? bounds.outWidth : bounds.outHeight;
        if (rotation != 0) {
            Matrix m = new Matrix();
            m.postRotate(rotation);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        }
        return bitmap;
    }

    private boolean updateImageRect() {
        Drawable d = getDrawable();
        if (d == null || sourceWidth == 0) {
            return false;
        }
        imageRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        getImageMatrix().mapRect(imageRect);
        imageRect.offset(getPaddingLeft(), getPaddingTop());
        frameOnScreen.set(imageRect.left + frame.left * imageRect.width(),
                imageRect.top + frame.top * imageRect.height(),
                imageRect.left + frame.right * imageRect.width(),
                imageRect.top + frame.bottom * imageRect.height());
        return imageRect.width() > 0 && imageRect.height() > 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!updateImageRect()) {
            return;
        }
        RectF f = frameOnScreen;
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, f.top, dimPaint);
        canvas.drawRect(imageRect.left, f.bottom, imageRect.right, imageRect.bottom, dimPaint);
        canvas.drawRect(imageRect.left, f.top, f.left, f.bottom, dimPaint);
        canvas.drawRect(f.right, f.top, imageRect.right, f.bottom, dimPaint);
        for (int i = 1; i < 3; i++) {
            float x = f.left + f.width() * i / 3f;
            float y = f.top + f.height() * i / 3f;
            canvas.drawLine(x, f.top, x, f.bottom, guidePaint);
            canvas.drawLine(f.left, y, f.right, y, guidePaint);
        }
        canvas.drawRect(f, framePaint);
        float handle = dp(6);
        framePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(f.left, f.top, handle, framePaint);
        canvas.drawCircle(f.right, f.top, handle, framePaint);
        canvas.drawCircle(f.left, f.bottom, handle, framePaint);
        canvas.drawCircle(f.right, f.bottom, handle, framePaint);
        framePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || !updateImageRect()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragMode = hit(x, y);
                lastX = x;
                lastY = y;
                if (dragMode != DRAG_NONE && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return dragMode != DRAG_NONE;
            case MotionEvent.ACTION_MOVE:
                drag(x - lastX, y - lastY);
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragMode = DRAG_NONE;
                return true;
            default:
                return true;
        }
    }

    private int hit(float x, float y) {
        RectF f = frameOnScreen;
        if (near(x, y, f.left, f.top)) {
            return DRAG_LEFT_TOP;
        }
        if (near(x, y, f.right, f.top)) {
            return DRAG_RIGHT_TOP;
        }
        if (near(x, y, f.left, f.bottom)) {
            return DRAG_LEFT_BOTTOM;
        }
        if (near(x, y, f.right, f.bottom)) {
            return DRAG_RIGHT_BOTTOM;
        }
        return f.contains(x, y) ? DRAG_MOVE : DRAG_NONE;
    }

    private boolean near(float x, float y, float px, float py) {
        return Math.abs(x - px) <= touchPadding && Math.abs(y - py) <= touchPadding;
    }

    /** Applies a finger move in screen pixels to the frame, then stores it back as fractions. */
    private void drag(float dx, float dy) {
        RectF f = new RectF(frameOnScreen);
        RectF img = imageRect;
        if (dragMode == DRAG_MOVE) {
            dx = Math.max(img.left - f.left, Math.min(dx, img.right - f.right));
            dy = Math.max(img.top - f.top, Math.min(dy, img.bottom - f.bottom));
            f.offset(dx, dy);
        } else if (dragMode != DRAG_NONE) {
            boolean left = dragMode == DRAG_LEFT_TOP || dragMode == DRAG_LEFT_BOTTOM;
            boolean top = dragMode == DRAG_LEFT_TOP || dragMode == DRAG_RIGHT_TOP;
            float newW = Math.max(minFrameSize, f.width() + (left ? -dx : dx));
            float newH = Math.max(minFrameSize, f.height() + (top ? -dy : dy));
            // The screen shows the image uniformly scaled, so the source ratio holds on screen.
            float ratio = ratio();
            if (ratio > 0) {
                if (Math.abs(dx) >= Math.abs(dy)) {
                    newH = newW / ratio;
                } else {
                    newW = newH * ratio;
                }
            }
            float maxW = left ? f.right - img.left : img.right - f.left;
            float maxH = top ? f.bottom - img.top : img.bottom - f.top;
            if (newW > maxW) {
                newW = maxW;
                if (ratio > 0) {
                    newH = newW / ratio;
                }
            }
            if (newH > maxH) {
                newH = maxH;
                if (ratio > 0) {
                    newW = newH * ratio;
                }
            }
            if (left) {
                f.left = f.right - newW;
            } else {
                f.right = f.left + newW;
            }
            if (top) {
                f.top = f.bottom - newH;
            } else {
                f.bottom = f.top + newH;
            }
        }
        frame.set((f.left - img.left) / img.width(), (f.top - img.top) / img.height(),
                (f.right - img.left) / img.width(), (f.bottom - img.top) / img.height());
    }
}
