/*
 * Checks a remote app list for a newer build of this app, asks the user through a dialog,
 * downloads the APK over OkHttp, checks that its signing certificates match the installed package,
 * and hands it to the system installer. startCheck fetches the list, and parserJson (or the inline
 * parsing in the Handler overload) picks the entry, sets the shared apkPath and appDownLoadURL
 * fields, then calls showDialog. The dialog's positive button reuses a finished download through
 * isDownLoad, or calls showDownloadView and then downLoadAPK, which needs pDialog set first.
 * downloadFile posts every callback onto the Handler created with this object, so progress and
 * results run on the constructing thread. A verified "_temp" file is copied by CopyFileService to
 * a name without "_temp", which is the file isDownLoad looks for on the next attempt.
 */
package com.dormerio.edifierconnect.service;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.mode.AppUpdateBean;
import com.dormerio.edifierconnect.service.file.ExternalFileManager;
import com.dormerio.edifierconnect.utile.ConstantUtil;
import com.dormerio.edifierconnect.utile.FileUtil;
import com.dormerio.edifierconnect.utile.MyUtils;
import com.dormerio.edifierconnect.view.UpdateAppDialog;
import com.dormerio.library.OkHttpUtils;
import com.dormerio.library.RunnableThreadPollManager;
import com.dormerio.library.Z;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unused")
public class UpdateNewVersion {

    /**
     * Passed to startActivityForResult when the app settings screen is opened, so the calling
     * Activity can recognise the result in onActivityResult.
     */
    public static final int REQUEST_CODE_OPEN_STORAGE = 2;

    private static final String TAG = "UpdateNewVersion";
    /**
     * showNotification posts every update under this id, so each progress step replaces the same
     * notification.
     */
    private static final int notificationId = 99;

    /**
     * Static, so it is shared by all instances. It stays empty until a check finds a newer
     * version, and is then read by the download, isDownLoad and the copy step.
     */
    private static String apkPath = "";

    // The self-update server is a setting ("ec.update.url"), by default the server of BASE_URL.
    private static String selfAppURL = System.getProperty("ec.update.url", ConstantUtil.INSTANCE.getBASE_URL() + "api/apps/");

    private String packageName;
    private String selfAppName;
    private String appDownLoadURL;

    /**
     * Percentage written by onProgressBar and polled by the notification thread.
     */
    private int currentProgress = 0;
    private boolean isDownloadSuccess = false;
    private boolean isShowingNotification = false;
    private int smallIconID;

    private NotificationCompat.Builder builder;
    private NotificationManager manager;
    private ProgressDialog pDialog;
    private RemoteViews remoteViews;
    private Notification notification;

    private Context context;
    /**
     * Bound to the looper of the thread that constructs this object; downloadFile posts its
     * callbacks here.
     */
    private Handler handler = new Handler();

    /**
     * showDialog and the download-failure path cast context to Activity. smallIconID is used for
     * both the notification and the progress dialog.
     */
    public UpdateNewVersion(Context context, String appName, int smallIconID) {
        this.context = context;
        this.selfAppName = appName;
        this.smallIconID = smallIconID;
        packageName = context.getPackageName();
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    }

    /**
     * Asynchronous: returns this at once, before any response arrives. A failure is only logged,
     * and the body is parsed on OkHttp's callback thread.
     */
    public UpdateNewVersion startCheck() {
        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder()
                .get()
                .url(ConstantUtil.INSTANCE.getAllAppURL())
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Z.Log(TAG, "onFailure:" + e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                String jsonStr = response.body().string();
                Z.Log(TAG, "jsonStr:" + jsonStr);
                parserJson(jsonStr);

            }
        });
        return this;
    }

    //检查更新信息
    public void startCheck(final Handler hand) {
        // This overload treats the last array element as the newest release and compares its
        // numeric app code with the installed version code, instead of matching by name.
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .get()
                .url(ConstantUtil.INSTANCE.getAllAppURL())
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Z.Log(TAG, "onFailure:" + e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String jsonStr = response.body().string();
                try {
                    JSONArray array = new JSONArray(jsonStr);
                    if (array.length() > 0) {
                        // An empty array does nothing, and hand receives no message.
                        JSONObject jsonObject = array.getJSONObject(array.length() - 1);
                        Gson gson = new Gson();
                        AppUpdateBean appUpdateBean = gson.fromJson(jsonObject.toString(), AppUpdateBean.class);
                        if (appUpdateBean!=null){
                            int myAppCode = FileUtil.getVersionCode(context);
                            // Here the folder is named after the version string, whereas
                            // parserJson names it after the app.
                            String appDirPath = Environment.getExternalStorageDirectory() + "/" + appUpdateBean.getAppVersion();

                            // Only a strictly higher code prompts: server 12 against installed 11
                            // opens the dialog, while 11 against 11 sends message 0 and removes
                            // leftover APKs.
                            if (appUpdateBean.getAppCode() > myAppCode){
                                if (!new File(appDirPath).exists()) {
                                    new File(appDirPath).mkdirs();
                                }
                                // For name "App" and version "1.2" the temp file is
                                // "App-1.2_temp.apk", placed by ExternalFileManager.
                                apkPath = ExternalFileManager.get().getExternalApkPath(appUpdateBean.getAppName() + "-"+ appUpdateBean.getAppVersion() +"_temp.apk");
                                appDownLoadURL = appUpdateBean.getAppLinkAddress();
                                showDialog(R.string.update_dia_title,R.string.update_dia_info);
                            }else {
                                hand.sendEmptyMessage(0);
                                File[] fileList = new File(appDirPath).listFiles();
                                int len = 0;
                                if (fileList != null && (len = fileList.length) > 0) {
                                    for (int i = 0; i < len; i++) {
                                        // The name only has to contain ".apk" or ".APK" somewhere,
                                        // in one of those two casings.
                                        if (fileList[i].getName().contains(".apk") || fileList[i].getName().contains(".APK")) {
                                            fileList[i].delete();
                                        }
                                    }
                                }
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Looks for entries whose AppName equals selfAppName and takes the last element of their
     * AppVersion array as the current release. A parse error at any point aborts the scan through
     * the catch.
     */
    private void parserJson(String jsonStr) {
        try {
            JSONArray jsonArray = new JSONArray(jsonStr);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObj = jsonArray.getJSONObject(i);
                String appName = jsonObj.getString("AppName");
                if (selfAppName.equals(appName)) {
                    JSONArray appVersionArr = jsonObj.getJSONArray("AppVersion");
                    JSONObject nowVersionJsonObj = appVersionArr.getJSONObject(appVersionArr.length() - 1);

                    String appVersionNo = nowVersionJsonObj.getString("AppVersionNo");
                    // Folds the third part into the second, so "1.2.3" becomes "1.23". This form
                    // is used only in the log and in the file name.
                    String[] appVersionNoArr = appVersionNo.split("\\.");
                    if (appVersionNoArr.length > 2) {
                        appVersionNo = appVersionNoArr[0] + "." + appVersionNoArr[1] + appVersionNoArr[2];
                    }

                    String curAppVersion = getAppVersion();
                    String[] curAppVersionNoArr = curAppVersion.split("\\.");
                    if (curAppVersionNoArr.length > 2) {
                        curAppVersion = curAppVersionNoArr[0] + "." + curAppVersionNoArr[1] + curAppVersionNoArr[2];
                    }

                    Log.d(TAG, "AppVersionNo:" + appVersionNo + ",curAppVersion:" + curAppVersion + ",curAppVersionNoArr.length:" + curAppVersionNoArr.length);
                    // The comparison uses handleVersion on the unfolded strings, not on the folded
                    // forms above.
                    long newVersion = MyUtils.handleVersion(nowVersionJsonObj.getString("AppVersionNo"));
                    long oldVersion = MyUtils.handleVersion(getAppVersion());

                    String appDirPath = Environment.getExternalStorageDirectory() + "/" + appName;

                    Log.d(TAG, "版本比较: " + newVersion + ": " + oldVersion);

                    // The first newer entry sets the fields, shows the dialog and ends the loop.
                    if (newVersion > oldVersion) {
                        if (!new File(appDirPath).exists())
                            new File(appDirPath).mkdirs();

                        // For app "App" and server version "1.2.3" the temp file is
                        // "App1.23_temp.apk".
                        apkPath = ExternalFileManager.get().getExternalApkPath(appName + appVersionNo + "_temp.apk");
                        appDownLoadURL = nowVersionJsonObj.getString("AndroidLink");
                        showDialog(R.string.update_dia_title,R.string.update_dia_info);
                        break;
                    } else {
                        // When not newer, leftover APKs in the app folder are deleted, and the
                        // loop continues to any later entry with the same name.
                        File[] fileList = new File(appDirPath).listFiles();
                        int len = 0;
                        if (fileList != null && (len = fileList.length) > 0) {
                            for (int j = 0; j < len; j++) {
                                if (fileList[j].getName().contains(".apk") || fileList[j].getName().contains(".APK")) {
                                    fileList[j].delete();
                                }
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 下载
     */
    private void downLoadAPK(String appDownLoadURL) {
        // The callbacks call pDialog.cancel() without a null check, so showDownloadView must run
        // before this.
        downloadFile(new File(apkPath), appDownLoadURL, new OkHttpUtils.CallBackPro() {
            @Override
            public void onSuccess(Object obj) {
                Z.Log(TAG, "----onSuccess----");

                pDialog.cancel();

                // The download is verified before it is copied. A mismatch deletes the temp file
                // and goes through onFailed, which shows the failure dialog.
                if (!isSignedLikeSelf(apkPath)) {
                    new File(apkPath).delete();
                    onFailed(new IOException("APK signature does not match installed package"));
                    return;
                }

                // The copy runs on the shared thread pool, for example from "App-1.2_temp.apk" to
                // "App-1.2.apk". replaceAll removes every "_temp" in the whole path.
                CopyFileService service = new CopyFileService(context,apkPath,apkPath.replaceAll("_temp",""));
                RunnableThreadPollManager.getInstance().submitRunnable(service);
            }

            @Override
            public void onFailed(Exception e) {
                // Shows a failure dialog whose buttons do nothing beyond closing it.
                Activity activity = (Activity) context;
                pDialog.cancel();
                if (activity == null)
                    return;
                UpdateAppDialog dialog = new UpdateAppDialog();
                dialog.setInfo(R.string.update_dia_title,R.string.update_dia_info_fail);
                dialog.show(activity.getFragmentManager(), "update");
                dialog.setPositiveClickListener(new UpdateAppDialog.PositiveClickListener() {
                    @Override
                    public void onPositiveClick() {
                    }

                    @Override
                    public void onNegativeClick() {
                    }
                });
            }

            @Override
            public void onProgressBar(Long bar) {
                // bar is either a percentage or the step-by-one fallback that downloadFile uses
                // when the length is unknown.
                currentProgress = bar.intValue();
                if (pDialog != null) {
                    pDialog.setProgress(currentProgress);
                }
            }
        });
    }

    /**
     * The last percentage reported by downloadFile. It is reset at the start of each download and
     * advanced by one per chunk when the content length is unknown.
     */
    long preProgress = 0;

    /**
     * The flag lets only the first call post anything. A background thread then redraws the bar
     * every 500 ms from currentProgress until it reaches 100, switches to an indeterminate
     * "installing" state and calls installAPK.
     */
    private void showNotification() {

        if (isShowingNotification)
            return;
        isShowingNotification = true;
        builder = new NotificationCompat.Builder(context, String.valueOf(99));
        builder.setSmallIcon(smallIconID);
        builder.setContentTitle(selfAppName + " " + context.getString(R.string.update_notify_title));
        builder.setContentText(context.getString(R.string.update_notify_downloading));
        builder.setProgress(100, 0, false);
        manager.notify(notificationId, builder.build());
        new Thread(new Runnable() {
            @Override
            public void run() {

                while (currentProgress < 100) {
                    builder.setProgress(100, currentProgress, false);
                    manager.notify(notificationId, builder.build());
                    // The text is set after notify, so each percentage appears on the next pass,
                    // 500 ms later.
                    builder.setContentText(currentProgress + "%");
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                builder.setContentText(context.getString(R.string.update_notify_installing));
                builder.setProgress(0, 0, true);
                manager.notify(notificationId, builder.build());

                installAPK(null);
            }
        }).start();
    }


    /**
     * The signature is checked first, and a mismatch returns after only a log line. From API 24
     * on, a file URI cannot be given to another app, so a FileProvider content URI with a read
     * grant is used. Its authority is the package name, which has to match the provider declared
     * in the manifest.
     */
    private void installAPK(String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri apkUri = null;
        File file = new File(apkPath);
        if (!isSignedLikeSelf(apkPath)) {
            Log.w(TAG, "APK signature does not match installed package: " + apkPath);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            apkUri = FileProvider.getUriForFile(context, packageName, file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }

    /**
     * Looks for the final, non-temp file from an earlier download. It installs the file if the
     * signature matches; otherwise it deletes it and returns false, so the caller downloads again.
     */
    private boolean isDownLoad() {
        String apkFilePath = apkPath.replaceAll("_temp", "");
        if (new File(apkFilePath).exists()) {
            if (!isSignedLikeSelf(apkFilePath)) {
                new File(apkFilePath).delete();
                return false;
            }
            installAPK(apkFilePath);
            return true;
        }
        return false;
    }

    /**
     * The archive must parse, carry this app's package name and have signatures. The two signature
     * arrays are compared as sets, so order and duplicates do not matter. Any exception yields
     * false.
     */
    private boolean isSignedLikeSelf(String path) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archiveInfo = pm.getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES);
            if (archiveInfo == null || !packageName.equals(archiveInfo.packageName)
                    || archiveInfo.signatures == null || archiveInfo.signatures.length == 0) {
                return false;
            }
            PackageInfo selfInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            if (selfInfo.signatures == null || selfInfo.signatures.length == 0) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(archiveInfo.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(selfInfo.signatures)));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     *  展示自定义弹出框
     */
    public void showDialog(int title, int info){
        Activity activity = (Activity) context;
        // This only catches a null context; a context that is not an Activity already fails at the
        // cast.
        if (activity == null)
            return;
        UpdateAppDialog dialog = new UpdateAppDialog();
        dialog.setInfo(title,info);
        dialog.show(activity.getFragmentManager(), "update");
        dialog.setPositiveClickListener(new UpdateAppDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick() {
                // The progress dialog is created before the download starts because the download
                // callbacks use pDialog.
                if (!isDownLoad()) {
                    showDownloadView();
                    downLoadAPK(appDownLoadURL);
                }
            }

            @Override
            public void onNegativeClick() {
            }
        });
    }

    /**
     * Opens this app's details page in system settings. NO_HISTORY keeps that page out of the back
     * stack, and the result returns with REQUEST_CODE_OPEN_STORAGE.
     */
    public void showRequestPermissionDialog(final Activity activity){
        String btnString = (String) activity.getText(R.string.btn_goto_settings);
        new AlertDialog.Builder(activity).setTitle(activity.getString(R.string.update_tip))
                .setMessage(activity.getString(R.string.storage_open_tip))
                .setPositiveButton(R.string.btn_goto_settings, (dialogInterface, i) -> {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivityForResult(intent,REQUEST_CODE_OPEN_STORAGE);
                }).setNegativeButton(R.string.cancel, (dialogInterface, i) -> dialogInterface.dismiss()).setCancelable(false).show();
    }

    /**
     * Same path as the dialog's positive button, for callers that start the download without the
     * dialog. It relies on a prior check having set apkPath and appDownLoadURL.
     */
    public void execDownLoadApk(){
        if (!isDownLoad()) {
            showDownloadView();
            downLoadAPK(appDownLoadURL);
        }
    }

    /**
     * A horizontal, non-cancelable progress dialog. It is replaced on every call and driven by
     * onProgressBar.
     */
    public void showDownloadView() {
        pDialog = new ProgressDialog(context);
        pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pDialog.setTitle(context.getString(R.string.update_notify_title));
        pDialog.setMessage(context.getString(R.string.update_notify_downloading));
        pDialog.setIcon(smallIconID);
        pDialog.setProgress(100);
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();
    }

    /**
     * Returns the installed versionName, or "" if the lookup throws.
     */
    private String getAppVersion() {
        String curVersion = "";
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            curVersion = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return curVersion;
    }

    /**
     * Keeps the text up to the second dot. For "1.2.3", firstDot is 2 and secondDot is 3, giving
     * "1.2". Text with fewer than two dots, such as "1.2" or "7", is returned unchanged.
     */
    public static String version2FloatStr(String verStr) {
        int firstDot = verStr.indexOf(".") + 1;
        if (firstDot == 0)
            return verStr;
        int secondDot = verStr.indexOf(".", firstDot);
        if (secondDot == -1)
            return verStr;
        return verStr.substring(0, secondDot);
    }


    /**
     * 文件下载
     *
     * @param file 要保存的文件
     * @param url  下载的地址
     */
    public void downloadFile(final File file, String url, final OkHttpUtils.CallBackPro callBack) {
        // Resets preProgress, creates the target file if needed and downloads on OkHttp's thread,
        // with 30-second timeouts. Every outcome is posted to handler.
        preProgress = 0;
        File fileParent = file.getParentFile();
        // mkdir creates only the last directory level.
        if (!fileParent.exists())
            fileParent.mkdir();

        if (!file.exists())
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        final Request request = new Request.Builder().url(url).get().build();

        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .build();
        client.newCall(request).enqueue(new Callback() {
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
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    try (InputStream inputStream = response.body().byteStream();
                         FileOutputStream outFileStream = new FileOutputStream(file)) {
                        Log.d("OkHttpUtils", "Execute APP DOWNLOAD curThread:" + Thread.currentThread().getName());
                        // OkHttp reports -1 when the server sends no length.
                        final long totalLength = response.body().contentLength();
                        byte[] buffer = new byte[2048];
                        int len = 0;
                        int num = 0;
                        while ((len = inputStream.read(buffer)) != -1) {
                            num += len;
                            outFileStream.write(buffer, 0, len);
                            // Copied to a final local for the posted Runnable. One Runnable is
                            // posted per read of up to 2048 bytes.
                            final int finalNum = num;
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // For 512000 of 1024000 bytes, 51200000 / 1024000 gives 50.
                                    // With a length of -1 the result is negative, and the fallback
                                    // branch is taken.
                                    Long progress = (long) (finalNum * 100.0f) / totalLength;
                                    Log.i("OkHttpUtils", "progress:" + progress + ",finalNum:" + finalNum + ",totalLength:" + totalLength + ",preProgress:" + preProgress);
                                    // unknown content length yields a negative value, so just advance by one
                                    if (progress < 0) {
                                        callBack.onProgressBar(++preProgress);
                                    } else {
                                        preProgress = progress;
                                        callBack.onProgressBar(progress);
                                    }
                                }
                            });

                        }
                        // The streams are closed before success is posted, so the file is complete
                        // when onSuccess runs.
                        outFileStream.flush();
                        outFileStream.close();
                        inputStream.close();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // If the file is missing at this point, no callback is made.
                                if (file.exists()) {
                                    Log.d("OkHttpUtils","------onSuccess-----");
                                    callBack.onSuccess(file.getPath());
                                }
                            }
                        });
                    } catch (final Exception e) {
                        // Any read, write or close error is reported through onFailed on the
                        // handler thread.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onFailed(e);
                            }
                        });
                    }
                } else {
                    // A non-2xx status closes the response and reports, for example, "HTTP 404".
                    final int code = response.code();
                    response.close();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onFailed(new IOException("HTTP " + code));
                        }
                    });
                }

            }
        });

    }
}
