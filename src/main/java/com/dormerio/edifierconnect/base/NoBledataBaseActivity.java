/*
 * Gives activities that do not use Bluetooth data empty handlers for service data and link status,
 * and adds two flows. saveNetImage runs a service task that fetches an image by URL. When the task
 * returns a non-empty local path, the activity opens a share chooser for that file, and onDestroy
 * stops any task still held. launchToMain works out a skin number from the device function table
 * and the application's DEVICE_TYPE, stores it under the "skin" preference and records a page
 * event. It then starts either the main screen or a start page and finishes the calling activity.
 */
package com.dormerio.edifierconnect.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.MultiSkinMainActivity;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.asynctask.IDataPopulate;
import com.dormerio.edifierconnect.asynctask.StandardJsonServiceAsyncTask;
import com.dormerio.edifierconnect.neobuds_s.QcmStartPageActivity;
import com.dormerio.edifierconnect.proxy.MemoryCacheManager;
import com.dormerio.edifierconnect.service.BleConnectStatus;
import com.dormerio.edifierconnect.service.SaveNetImageSerivice;
import com.dormerio.edifierconnect.utile.BuryPointUtilKt;
import com.dormerio.edifierconnect.utile.DeviceFunction;
import com.dormerio.edifierconnect.utile.MyUtils;
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo;
import com.dormerio.edifierconnect.utile.Z;
import com.dormerio.library.net.IExecutor;
import com.dormerio.library.net.TaskUtils;

import java.io.File;

public abstract class NoBledataBaseActivity extends DefaultBaseActivity {

    private static final java.lang.String TAG = "NoBledataBaseActivity";
    /**
     * Holds the latest image task so onDestroy can stop it; each saveNetImage call replaces it
     * with a new task.
     */
    private StandardJsonServiceAsyncTask saveNetImageTask;


    /**
     * These handlers are left empty, so subclasses get no service or link-status callbacks unless
     * they override them.
     */
    @Override
    protected void receiveDataFromService(Object obj) {

    }

    @Override
    protected void receiveDataFromService(byte[] data, int commandType) {

    }

    @Override
    protected void bleStatus(BleConnectStatus status) {

    }

    /**
     * Builds the task from the URL, registers the callback that receives the stored file's path,
     * and starts it. A null or empty path shares nothing, because the share step needs a real
     * file.
     */
    protected void saveNetImage(String url){
        SaveNetImageSerivice saveNetImageSerivice = new SaveNetImageSerivice(url);
        saveNetImageTask = new StandardJsonServiceAsyncTask<>(saveNetImageSerivice, new IDataPopulate<String>() {
            @Override
            public void onData(IExecutor<String> provider, String data) {
                if (!TextUtils.isEmpty(data)){
                    shareImage(data);
                }
            }
        },this,TAG);
        saveNetImageTask.exec();
    }

    /**
     * On API 24 and later the file goes out through FileProvider, with the package name as
     * authority and read permission granted to the receiver, since that version restricts sharing
     * plain file URIs. Older versions pass a file URI. The chooser starts only when some activity
     * can handle the send intent; otherwise nothing happens.
     */
    private void shareImage(String imagePath){
        File imageFile = new File(imagePath);
        Intent share = new Intent(Intent.ACTION_SEND);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(this, getPackageName(), imageFile);
            share.putExtra(Intent.EXTRA_STREAM, contentUri);
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            Uri fileUri = Uri.fromFile(imageFile);
            share.putExtra(Intent.EXTRA_STREAM, fileUri);
        }
        share.setType("image/*");
        Intent chooser = Intent.createChooser(share, getString(R.string.share));
        if (share.resolveActivity(getPackageManager()) != null) {
            startActivity(chooser);
        }
    }



    @Override
    protected void onDestroy() {
        // Any image task still held is stopped before the base teardown runs.
        if (saveNetImageTask!=null){
            TaskUtils.stop(saveNetImageTask,TAG);
        }
        super.onDestroy();
    }

    /**
     * The saved skin is read here only for the log line. The value saved comes from function 14 of
     * the device table, and a fixed number replaces it when DEVICE_TYPE matches one of the listed
     * identifiers. Later checks would win, but the identifiers differ, so at most one override
     * applies.
     */
    protected void launchToMain(String pageTag, Activity activity){

        SharedPreferencesInfo sp = new SharedPreferencesInfo(activity);
        int skinValue = sp.LoadInt("skin");

        int deviceSkin = DeviceFunction.sharedInstance().isHaveFunction(14);


        // Some device types force a fixed skin regardless of the reported function value
        if (DormerioApplication.DEVICE_TYPE!=null&&DormerioApplication.DEVICE_TYPE.toString().equals("00005000-0000-1000-8000-00805f9b34fb")) {
            deviceSkin = 111;
        }


        // Each check tests for null first because DEVICE_TYPE is read straight from the
        // application. With null, no override applies and the table value stays.
        if ((DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString().equals("00005400-0000-1000-8000-00805f9b34fb"))
                ||(DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString().equalsIgnoreCase("00006E00-0000-1000-8000-00805f9b34fb"))) {
            deviceSkin = 6;
        }

        if ((DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString().equals("00005700-0000-1000-8000-00805f9b34fb"))
                ||(DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString().equals("00003400-0000-1000-8000-00805f9b34fb"))) {
            deviceSkin = 333;
        }
        if ((DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString().equals("00006a00-0000-1000-8000-00805f9b34fb"))
        ||(DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString().equals("00007200-0000-1000-8000-00805f9b34fb"))) {
            deviceSkin = 8;
        }

        if (DormerioApplication.DEVICE_TYPE!=null&&DormerioApplication.DEVICE_TYPE.toString().equals("00009100-0000-1000-8000-00805f9b34fb")) {
            deviceSkin = 10;
        }


        // The skin is saved before the next screen starts, so code that loads "skin" from
        // preferences sees the new value, such as the pager adapter's tab views. The cache flag
        // marks the skin change as done.
        saveSkin(deviceSkin);
        MemoryCacheManager.getInstance().setChangeSkinFinish(true);

        Z.Log(TAG, "skinValue:" + skinValue + ",deviceSkin:" + deviceSkin);
        Intent intent = new Intent(activity, MultiSkinMainActivity.class);
        // The default target is the main screen. When function 19 exists (isHaveFunction is not
        // -1) and bit 2 of its byte is 1, the start page replaces it. Each branch uploads a page
        // event with the page tag, the active time and a label for the chosen screen.
        if (DeviceFunction.sharedInstance().isHaveFunction(19) != -1) {
            if (MyUtils.getBit(DeviceFunction.sharedInstance().getByte(19), 2)==1) {
                intent = new Intent(activity, QcmStartPageActivity.class);
                BuryPointUtilKt.uploadBuryPointOfPage(pageTag, getActiveDiffTime(),"\u9a81\u9f99\u58f0\u542f\u52a8");
            }else {
                BuryPointUtilKt.uploadBuryPointOfPage(pageTag, getActiveDiffTime(),"\u4e3b\u9875");
            }
        }else {
            BuryPointUtilKt.uploadBuryPointOfPage(pageTag, getActiveDiffTime(),"\u4e3b\u9875");
        }



        // Both extras go to whichever screen was chosen.
        intent.putExtra("IS_SKIP",false);
        intent.putExtra("is_from_seriesactivity",true);
        
        Z.Log(TAG, "launch main intent :"+intent.toString());
        activity.startActivity(intent);

        // Finishing the caller removes it from the back stack, so Back from the new screen does
        // not return to it.
        activity.finish();
    }



    /**
     * Writes through this activity's preferences under the same "skin" key that launchToMain read
     * through the passed activity.
     */
    private void saveSkin(int deviceSkin) {
        Log.v("dev", "deviceSkin:" + deviceSkin);
        SharedPreferencesInfo sp = new SharedPreferencesInfo(this);
        sp.SaveInt("skin", deviceSkin);
    }
}
