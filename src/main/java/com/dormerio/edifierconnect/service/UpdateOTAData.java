/*
 * Checks the app list for a firmware release newer than the device version saved under the
 * "deviceVersion" preference, and reports to an OnOTAListener. startCheck stores the listener and
 * fetches the list. parserJson, running on OkHttp's thread, sets otaPath and appDownLoadURL when a
 * newer release exists; otherwise it removes "w380" files and calls ota("0"). downLoadOTA saves
 * the file to otaPath and passes that path to the listener on success. It uses otaDialog,
 * progressBar and progressTv, which must be assigned beforehand.
 */
package com.dormerio.edifierconnect.service;

import android.content.Context;
import android.os.Environment;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dormerio.edifierconnect.utile.ConstantUtil;
import com.dormerio.edifierconnect.utile.MyUtils;
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo;
import com.dormerio.edifierconnect.view.YaoDialog;
import com.dormerio.library.OkHttpUtils;
import com.dormerio.library.Z;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateOTAData {

    private static final String TAG = "UpdateOTAData";

    // The app list server is a setting ("ec.update.url"), by default the server of BASE_URL.
    private static final String allAppURL = System.getProperty("ec.update.url", ConstantUtil.INSTANCE.getBASE_URL() + "api/apps/").replaceAll("/$", "");
    /**
     * Static and shared by all instances; it is set only when a newer release is found.
     */
    private static String otaPath = "";

    private String selfAppName;
    private String appDownLoadURL;

    private int currentProgress = 0;
    private Context context;
    private OnOTAListener onOTAListener;
    YaoDialog otaDialog;
    ProgressBar progressBar;
    TextView progressTv;


    public UpdateOTAData(Context context, String appName) {
        this.context = context;
        this.selfAppName = appName;

    }

    /**
     * A network failure is only logged, and the listener is not called.
     */
    public void startCheck(OnOTAListener onota) {
        this.onOTAListener = onota;
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .get()
                .url(allAppURL)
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
    }

    private void parserJson(String jsonStr) {
        try {
            JSONArray jsonArray = new JSONArray(jsonStr);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String appName = jsonObject.getString("AppName");
                if (selfAppName.equals(appName)) {
                    JSONArray appVersion = jsonObject.getJSONArray("AppVersion");
                    // The last element of AppVersion is taken as the current release.
                    JSONObject nowVersionObject = appVersion.getJSONObject(appVersion.length() - 1);

                    String appVersionNo = nowVersionObject.getString("AppVersionNo");

                    String appDirPath = Environment.getExternalStorageDirectory() + "/" + appName;
                    // Both sides go through MyUtils.handleVersion, with the device side read from
                    // shared preferences.
                    if (MyUtils.handleVersion(appVersionNo) > MyUtils.handleVersion(getDeviceVersion())) {
                        if (!new File(appDirPath).exists())
                            new File(appDirPath).mkdirs();

                        // A fixed file name inside a folder named after the app.
                        otaPath = appDirPath + "/w380";
                        appDownLoadURL = nowVersionObject.getString("AndroidLink");
                        Z.Log(TAG, "升级下载目录：" + otaPath);
                        // On this path the listener is not notified; the file is fetched
                        // separately through downLoadOTA.
                        break;
                    } else {
                        File[] fileList = new File(appDirPath).listFiles();
                        if (fileList != null) {
                            int len = fileList.length;

                            if (len > 0) {
                                for (int j = 0; j < len; j++) {
                                    // Any file whose name contains "w380" is deleted.
                                    if (fileList[j].getName().contains("w380")) {
                                        fileList[j].delete();
                                    }
                                }
                            }
                        }
                        // "0" is sent once for every matching entry that is not newer.
                        if (onOTAListener != null)
                            onOTAListener.ota("0");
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
    private void downLoadOTA(String appDownLoadURL) {

        // Uses the shared OkHttpUtils downloader. On success the dialog is closed, so otaDialog
        // must be non-null by then.
        OkHttpUtils.getInstance().downloadFile(new File(otaPath), appDownLoadURL, new OkHttpUtils.CallBackPro() {
            @Override
            public void onSuccess(Object obj) {
                Z.Log("UpdateNewVersion", "----onSuccess----> " + obj);
                otaDialog.cancel();
                if (onOTAListener != null)
                    onOTAListener.ota(otaPath);
            }

            @Override
            public void onFailed(Exception e) {

            }

            @Override
            public void onProgressBar(Long bar) {
                currentProgress = bar.intValue();
                if (otaDialog != null) {
                    // Progress is shown only while otaDialog is set, and progressBar and
                    // progressTv are assumed to be assigned with it.
                    progressBar.setProgress(currentProgress);
                    progressTv.setText(currentProgress + "%");
                }

            }
        });
    }

    /**
     * True when a file already exists at otaPath.
     */
    private boolean isDownLoad() {
       boolean isDown = new File(otaPath).exists();
       if (isDown) return true;
       return false;
    }

    // 获取设备的固件版本
    private String getDeviceVersion(){
        SharedPreferencesInfo sharedPreferencesInfo = new SharedPreferencesInfo(context);
        return sharedPreferencesInfo.LoadString("deviceVersion");
    }

    /**
     * Receives either "0" for no update or the path of the downloaded file.
     */
    public interface OnOTAListener {
        void ota(String path);
    }
}
