/*
 * Extracts a zip archive into a target folder while refusing entries whose resolved path leaves
 * that folder, and converts a window or bitmap to image data. UnZipFolder streams each entry and
 * calls checkInside before creating anything on disk. The two image helpers are independent of it.
 */
package com.dormerio.edifierconnect.utile;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileUtils {

    public static final String TAG = "FileUtils";

    /**
     * Returns outPathString unchanged after all entries are written; any IO error or an entry
     * outside the target stops extraction and leaves earlier entries on disk.
     */
    public static String UnZipFolder(String zipFileString, String outPathString) throws Exception {
        ZipInputStream inZip = new ZipInputStream(new FileInputStream(zipFileString));
        try {
        ZipEntry zipEntry;
        String szName = "";
        // The canonical base always ends with a separator, so a sibling folder whose name merely
        // starts with the target's name, such as out2 beside out, fails the prefix test.
        String basePath = new File(outPathString + File.separator).getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }

        while ((zipEntry = inZip.getNextEntry()) != null) {
            szName = zipEntry.getName();

            // Directory entry names end in a slash, which is cut off before the folder is built:
            // img/ becomes img.
            if (zipEntry.isDirectory()) {
                //获取部件的文件夹名
                szName = szName.substring(0, szName.length() - 1);
                File folder = new File(outPathString + File.separator + szName);
                checkInside(inZip, folder, basePath);
                folder.mkdirs();
            } else {
                String path = outPathString + File.separator + szName;
                Log.d(TAG, path);
                File file = new File(path);
                checkInside(inZip, file, basePath);
                // Missing parent folders and the file are created; an existing file is truncated
                // and overwritten by the FileOutputStream below.
                if (!file.exists()) {
                    Log.d(TAG, "Create the file:" + outPathString + File.separator + szName);
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }
                // 获取文件的输出流
                FileOutputStream out = new FileOutputStream(file);
                try {
                int len;
                byte[] buffer = new byte[1024];
                // 读取（字节）字节到缓冲区
                while ((len = inZip.read(buffer)) != -1) {
                    // 从缓冲区（0）位置写入（字节）字节
                    out.write(buffer, 0, len);
                    out.flush();
                }
                } finally {
                    out.close();
                }

                file.getAbsolutePath();
            }
        }
        } finally {
            inZip.close();
        }
        Log.d(TAG, "unzip success!");
        return outPathString;
    }

    private static void checkInside(ZipInputStream inZip, File file, String basePath) throws IOException {
        String filePath = file.getCanonicalPath();
        // The second test lets the target folder itself pass, since its canonical path lacks the
        // trailing separator that basePath has.
        if (!filePath.startsWith(basePath) && !(filePath + File.separator).equals(basePath)) {
            // Closed here as well as in the caller's finally; closing twice is harmless.
            inZip.close();
            throw new IOException("Entry is outside of the target dir: " + file.getPath());
        }
    }

    public static byte[] bmpToByteArray(final Bitmap bmp) {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        // Encodes as JPEG at quality 100, so any alpha channel is lost.
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, bout);
        return bout.toByteArray();
    }

    /**
     * Turns on the decor view's drawing cache and returns that cache bitmap; both lookups return
     * the same decor view.
     */
    public static Bitmap capture(Activity activity) {
        View dView = activity.getWindow().getDecorView();
        dView.setDrawingCacheEnabled(true);
        View rootView = activity.getWindow().getDecorView();
        return rootView.getDrawingCache();
    }
}
