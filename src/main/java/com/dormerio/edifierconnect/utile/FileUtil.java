/*
 * Static file and media helpers; they share only the log tag and keep no state between calls. The
 * bitmap writer and the copier first create missing parent folders, then log any failure and
 * report it as null. The asset reader reports failure as empty or partial text instead. The suffix
 * searches walk folder trees through one recursive collector, using a suffix and key lowercased
 * once. parseQRcode decodes a downsampled bitmap into ARGB pixels and hands them to ZXing.
 */
package com.dormerio.edifierconnect.utile;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * File helpers: bitmaps to files, assets as text, copies, suffix searches, QR decoding.
 */
public class FileUtil {

    private static final String TAG = "FileUtil";

    /**
     * Writes the bitmap as JPEG (PNG when the path ends in ".png") and returns the file, or null
     * when writing fails. Missing parent folders are created.
     */
    public static File saveBitmapToFile(String path, Bitmap bitmap, int quality) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // The check runs on the lowercased path, so "a.PNG" also writes PNG; any other extension,
        // ".webp" included, gets JPEG.
        Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(file)) {
            // quality goes straight to Bitmap.compress; for PNG the platform ignores it.
            bitmap.compress(format, quality, out);
            out.flush();
            return file;
        } catch (IOException e) {
            Log.e(TAG, "saveBitmapToFile: " + e.getMessage());
            return null;
        }
    }

    /**
     * The text of an asset file, or "" when it cannot be read.
     */
    public static String getJson(String fileName, Context context) {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line endings and none are added back, so "a\nb" comes back as
                // "ab".
                sb.append(line);
            }
        } catch (IOException e) {
            // On a read error, the lines read so far are still returned below.
            Log.e(TAG, "getJson " + fileName + ": " + e.getMessage());
        }
        return sb.toString();
    }

    /**
     * Copies source to target (parent folders created) and returns target, or null on failure.
     */
    public static File copyFile(File source, File target) {
        // A missing source fails before target or its folders are touched.
        if (source == null || !source.exists()) {
            return null;
        }
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // Opening the output stream truncates any existing target, and both streams close when the
        // block ends.
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
            return target;
        } catch (IOException e) {
            Log.e(TAG, "copyFile: " + e.getMessage());
            return null;
        }
    }

    public static byte[] readFileToByteArray(File file) throws IOException {
        try (FileInputStream in = new FileInputStream(file)) {
            // The buffer is sized from file.length(), and the int cast wraps for files of 2 GiB or
            // more. If the stream ends early, the loop stops and the unread tail stays zero.
            byte[] data = new byte[(int) file.length()];
            int offset = 0;
            while (offset < data.length) {
                // One read may return fewer bytes than asked for, so the loop keeps going from the
                // new offset.
                int read = in.read(data, offset, data.length - offset);
                if (read < 0) break;
                offset += read;
            }
            return data;
        }
    }

    /**
     * Files under dir (searched recursively) whose names end with suffix, ignoring case.
     */
    public static List<File> getFileNameBySuffix(String dir, String suffix) {
        return getFilesBySuffixAndFuzzyMatch(dir, suffix, null);
    }

    /**
     * Like getFileNameBySuffix, keeping only names that also contain key (when key is not null).
     */
    public static List<File> getFilesBySuffixAndFuzzyMatch(String dir, String suffix, String key) {
        List<File> result = new ArrayList<>();
        if (dir == null) return result;
        // Suffix and key are lowercased once here because collect compares them with lowercased
        // names. A null suffix throws at this point.
        collect(new File(dir), suffix.toLowerCase(), key == null ? null : key.toLowerCase(), result);
        return result;
    }

    private static void collect(File dir, String suffix, String key, List<File> result) {
        File[] files = dir.listFiles();
        // listFiles gives null for a path that is not a readable folder, which quietly ends that
        // branch, so a missing dir yields an empty list.
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) {
                collect(f, suffix, key, result);
            } else {
                String name = f.getName().toLowerCase();
                // Example: suffix ".mp3" with key "live" matches "Live_Set.MP3" but not
                // "live.mp3.bak".
                if (name.endsWith(suffix) && (key == null || name.contains(key))) {
                    result.add(f);
                }
            }
        }
    }

    /**
     * Sorts by file name, in place.
     */
    public static void sortFilesByName(List<File> files) {
        // The comparison is case-sensitive, so "B.txt" sorts before "a.txt". The sort is stable,
        // so equal names from different folders keep their input order.
        Collections.sort(files, (a, b) -> a.getName().compareTo(b.getName()));
    }

    /**
     * The file path behind a content Uri (MediaStore data column), or the Uri path itself for a
     * file Uri.
     */
    public static String getFileFromContentUri(Context context, Uri uri) {
        if (uri == null) return null;
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        // A null cursor is allowed because try-with-resources skips closing it. An empty cursor or
        // a missing data column falls through to the Uri's own path.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        }
        return uri.getPath();
    }

    /**
     * The class name of this app's top activity when one of its tasks is in front, else null.
     */
    public static String getCurrentActivityName(String packageName, Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return null;
        // Only the front task is requested, and on recent Android versions getRunningTasks reports
        // at most the caller's own tasks.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty()) return null;
        ComponentName top = tasks.get(0).topActivity;
        // If another package's activity is on top, the result is null rather than its name.
        if (top == null || !packageName.equals(top.getPackageName())) return null;
        return top.getClassName();
    }

    /**
     * Does the same as DeviceInfoUtils.getVersionCode, but with the caller's context; any lookup
     * failure gives 0.
     */
    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Decodes a QR code from an image file; null when the file holds none.
     */
    public static String parseQRcode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This first decode only fills outWidth and outHeight. For an unreadable file both are -1,
        // so sample stays 1 and the second decode returns null.
        BitmapFactory.decodeFile(path, options);
        // Example: a 4000x3000 image gives 4000/1000 = 4 and decodes to 1000x750. A result of 3
        // would be rounded down to 2, since the decoder uses powers of two.
        int sample = Math.max(1, Math.max(options.outWidth, options.outHeight) / 1000);
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) return null;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // Fills one ARGB int per pixel, row by row, with a stride of width.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        // No format hint is given, so MultiFormatReader tries every format it knows, and barcodes
        // other than QR are decoded too. TRY_HARDER trades speed for accuracy.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
            return result.getText();
        } catch (Exception e) {
            Log.w(TAG, "parseQRcode: " + e);
            return null;
        }
    }
}
