/*
 * Keeps one lazily created instance holding an OkHttpClient with 30-second timeouts and a Handler
 * on the main looper. The three public download methods all go through download, which enqueues a
 * GET and streams the body into the file on OkHttp's callback thread; every report to the caller
 * is posted back through the Handler. Only the OTA variant renames the finished file.
 */
package com.dormerio.library;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * File downloads with progress. Callbacks run on the main thread; progress is a percentage
 * (0 to 100), and onSuccess receives the path of the finished file.
 */
public class OkHttpUtils {

    private static final String TAG = "OkHttpUtils";
    private static volatile OkHttpUtils instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final OkHttpClient client = new OkHttpClient.Builder()
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)
            .build();

    public interface CallBackPro {
        void onFailed(Exception e);

        void onSuccess(Object o);

        void onProgressBar(Long progressBar);
    }

    private OkHttpUtils() {
    }

    public static OkHttpUtils getInstance() {
        // Double-checked locking: the lock is taken only while no instance exists, and the second
        // check keeps two threads that both saw null from each building a client; volatile makes
        // the new instance visible to readers that take no lock.
        if (instance == null) {
            synchronized (OkHttpUtils.class) {
                if (instance == null) {
                    instance = new OkHttpUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Downloads url into file.
     */
    public void downloadFile(File file, String url, CallBackPro callBack) {
        download(file, url, callBack, false);
    }

    /**
     * Downloads url into file (a "_temp" path), then moves it to the same path without "_temp"
     * and reports that path, so an interrupted download never leaves a complete-looking file.
     */
    public void downloadOTAFile(File file, String url, CallBackPro callBack) {
        download(file, url, callBack, true);
    }

    /**
     * Downloads the companion app's package into file.
     */
    public void downloadMagicOTAFile(File file, String url, CallBackPro callBack) {
        download(file, url, callBack, false);
    }

    private void download(final File file, String url, final CallBackPro callBack, final boolean dropTempSuffix) {
        File parent = file.getParentFile();
        // Missing parent folders are created first, so that FileOutputStream can open the file.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        Request request;
        try {
            request = new Request.Builder().url(url).get().build();
        } catch (IllegalArgumentException e) {
            handler.post(() -> callBack.onFailed(e));
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> callBack.onFailed(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // A non-2xx reply becomes an IOException, so the catch below reports it
                        // through onFailed.
                        throw new IOException("HTTP " + response.code());
                    }
                    ResponseBody body = response.body();
                    // contentLength is -1 when the server sends no length; progress then stays -1
                    // and onProgressBar is never called.
                    long total = body.contentLength();
                    long done = 0;
                    long lastProgress = -1;
                    try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[4096];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                            done += len;
                            // Example: total 10000 and done 4096 give 40. Integer division floors
                            // the value, and only a change of whole percent is posted, so each
                            // percent is reported once.
                            long progress = total > 0 ? done * 100 / total : -1;
                            if (progress >= 0 && progress != lastProgress) {
                                lastProgress = progress;
                                final Long value = progress;
                                handler.post(() -> callBack.onProgressBar(value));
                            }
                        }
                        out.flush();
                    }
                    File result = file;
                    // A name without "_temp" is reported as it is, even for the OTA variant.
                    if (dropTempSuffix && file.getName().contains("_temp")) {
                        File target = new File(file.getParentFile(), file.getName().replace("_temp", ""));
                        // An older file at the target path is deleted first, because File.renameTo
                        // can fail when the target already exists.
                        if (target.exists()) {
                            target.delete();
                        }
                        if (!file.renameTo(target)) {
                            throw new IOException("cannot move " + file + " to " + target);
                        }
                        result = target;
                    }
                    // Example: /x/fw_temp.bin becomes /x/fw.bin, and that path is what onSuccess
                    // receives.
                    final String path = result.getPath();
                    Log.d(TAG, "download done: " + path);
                    handler.post(() -> callBack.onSuccess(path));
                } catch (Exception e) {
                    Log.e(TAG, "download failed: " + e);
                    handler.post(() -> callBack.onFailed(e));
                } finally {
                    response.close();
                }
            }
        });
    }
}
