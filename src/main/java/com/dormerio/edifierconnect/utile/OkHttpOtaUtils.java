/*
 * Downloads an OTA file over HTTP into a temporary file, copies it to the same path with "_temp"
 * removed, and reports the result. The OkHttp call runs asynchronously. Progress, success and
 * failure callbacks are all posted through handler, so they run on the thread whose Looper it
 * bound to when the single instance was built. onSuccess follows only a successful copy and
 * receives the final path.
 */
package com.dormerio.edifierconnect.utile;

import android.os.Handler;
import android.util.Log;

import com.dormerio.library.Z;
import com.dormerio.library.OkHttpUtils;

import java.io.File;
import java.io.FileInputStream;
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

public class OkHttpOtaUtils {
    /**
     * Created with the instance, so it binds to the Looper of the thread that first calls
     * getInstance; that thread must have a Looper or construction throws.
     */
    Handler handler = new Handler();
    private static final String TAG = "OkHttpUtils";
    long preProgress = 0;

    /**
     * volatile, so a thread that reads a non-null reference in getInstance also sees the fully
     * built object.
     */
    private static volatile OkHttpOtaUtils instance;

    //定义一个回调接口
    public interface CallBack {
        void onFailed(Exception e);//失败回调
        void onSuccess(Object o);//成功回调
    }
    public interface CallBackPro {
        void onFailed(Exception e);//失败回调
        void onSuccess(Object o);//成功回调
        void onProgressBar(Long progressBar);//下载进度回调
    }
    /**
     * OkHttpUtil单例
     */
    private OkHttpOtaUtils() {
    }

    public static OkHttpOtaUtils getInstance() {
        if (instance == null) {
            // Locks on the OkHttpUtils class object; the inner null check stops two threads that
            // both saw null from each building an instance.
            synchronized (OkHttpUtils.class) {
                if (instance == null) {
                    instance = new OkHttpOtaUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 下载ota文件
     *
     * @param file     保存文件
     * @param url      下载路径
     * @param callBack
     */
    public void downloadOTAFile(final File file, final String url, final OkHttpUtils.CallBackPro callBack) {
        // mkdir creates only the last directory level; if higher levels are missing, opening the
        // output stream later fails and that IOException is reported through onFailed.
        File fileDir = file.getParentFile();
        if (!fileDir.exists()) {
            fileDir.mkdir();
        }

        // A failed create is only printed; the write below then fails with its own IOException.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Request request = new Request.Builder().url(url).get().build();
        // Each download builds a new client with 30-second connect, read and write timeouts.
        final OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onFailed(e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // Responses with a non-2xx status skip the body and fail with the status code.
                if (response.isSuccessful()) {
                    ResponseBody responseBody = response.body();
                    final long totalLength = responseBody.contentLength();
                    InputStream is = responseBody.byteStream();
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(file);
                        byte[] buf = new byte[2048];
                        int len = 0;
                        int sum = 0;
                        // 将流保存到本地对应的文件中
                        while ((len = is.read(buf)) != -1) {
                            // sum counts the bytes written so far; it is copied into finalnum
                            // because the posted Runnable needs an effectively final value.
                            sum += len;
                            fos.write(buf, 0, len);
                            int finalnum = sum;
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Progress runs from 0 to 25 rather than 100, with integer
                                    // division: 1024 of 4096 bytes gives 1024*25/4096 = 6.
                                    Long progress = finalnum * 25 / totalLength;
                                    Z.Log(TAG, "progress:" + progress);
                                    callBack.onProgressBar(progress);
                                }
                            });
                        }
                        fos.flush();
                        //关闭流
                        fos.close();
                        is.close();
                    } catch (final IOException e) {
                        try {
                            if (fos != null) {
                                fos.close();
                            }
                        } catch (IOException ignored) {
                        }
                        response.close();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onFailed(e);
                            }
                        });
                        return;
                    }
                    String otaTempPath = file.getAbsolutePath();
                    Log.d(TAG, "onSuccess_otaTempPath:" + otaTempPath);
                    // replaceAll treats "_temp" as a regex and removes every occurrence in the
                    // full path, e.g. /ota/fw_temp.bin becomes /ota/fw.bin.
                    String otaPath = otaTempPath.replaceAll("_temp", "");
                    if (copyFile(otaTempPath, otaPath)) {
                        File otaFile = new File(otaPath);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Success is reported only if the copied file exists when the
                                // Runnable runs; otherwise no callback fires.
                                if (otaFile != null && otaFile.exists()) {
                                    callBack.onSuccess(otaFile.getPath());
                                }
                            }
                        });
                    } else {
                        final IOException copyError = new IOException("copy failed: " + otaPath);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onFailed(copyError);
                            }
                        });
                    }
                } else {
                    final IOException httpError = new IOException("Unexpected code " + response.code());
                    response.close();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onFailed(httpError);
                        }
                    });
                }
            }
        });
    }

    /**
     * Copies oldPath to newPath in 1444-byte chunks and then deletes oldPath. It returns false
     * without touching anything when oldPath is missing, and false after logging on any exception.
     * True means the copy finished, whether or not the delete worked.
     */
    private boolean copyFile(String oldPath, String newPath) {
        try {
            File temp = null;
            int bytesum = 0;
            int byteread = 0;   //oldPath  newPath
            temp = new File(oldPath);
            if (temp.exists()) {
                InputStream inStream = new FileInputStream(oldPath);  //被复制的文件
                FileOutputStream fs = null;
                try {
                    fs = new FileOutputStream(newPath);  //拷贝后的文件
                    byte[] buffer = new byte[1444];  //buffer用于存放复制的临时数据
                    while ((byteread = inStream.read(buffer)) != -1) {          //将inStream读取到的数据放入buffer中
                        bytesum += byteread;  //目录长度
                        System.out.println(bytesum);
                        fs.write(buffer, 0, byteread);
                    }
                } finally {
                    // The nested finally closes the output even when closing the input throws.
                    try {
                        inStream.close();
                    } finally {
                        if (fs != null) {
                            fs.close();
                        }
                    }
                }
                if (temp.exists()) {
                    temp.delete();  //删除已完成读取的
                }
                return true;
            }
        } catch (Exception e) {
            Z.Log(TAG, "复制单个文件操作出错");
            e.printStackTrace();
        }
        return false;
    }

}
