/*
 * Moves a file from a temporary path to a new path as a Runnable. It copies the bytes through a
 * buffer and then deletes the source. When built with the Context constructor, the copy is also
 * treated as an APK. If the app is in the background, the new path is posted to a LiveData for
 * later installation; otherwise an install intent is launched directly. Errors are logged and
 * nothing is returned.
 */
package com.dormerio.edifierconnect.service;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.liveData.LiveDataManager;
import com.dormerio.library.Z;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

public class CopyFileService implements Runnable{
    private static final String TAG = "CopyFileService";
    private String tempFilePath;//临时文件路径
    private String newFilePath = "" ;//要复制到的新路径

    /**
     * Set true only by the constructor that takes a Context, which supplies mContext for
     * installAPK; the other constructor sets it false, so the install branch that needs mContext
     * is skipped.
     */
    private boolean isApkFile = true ;
    private Context mContext ;
    public CopyFileService(Context context, String oldPath, String newPath) {
        newFilePath = newPath ;
        tempFilePath = oldPath;
        mContext = context ;
        isApkFile = true ;
    }

    public CopyFileService(String oldPath, String newPath) {
        newFilePath = newPath ;
        tempFilePath = oldPath;
        isApkFile = false ;
    }

    @Override
    public void run() {
        Log.i(TAG,"------START COPY----");
        try {
            File temp = new File(tempFilePath);
            // A missing source file makes run do nothing beyond the start log.
            if (temp.exists()) { //文件存在时
                try (InputStream inputStream = new FileInputStream(tempFilePath);
                     FileOutputStream fileOutputStream = new FileOutputStream(newFilePath)) {
                    int byteread = 0;//读取的字节数
                    int bytesum = 0;//已复制的字节数
                    // Each read copies at most 1444 bytes; bytesum keeps the running total, for
                    // example 1444, 2888, then 3000 for a 3000-byte file.
                    int length = 1444;
                    byte[] buffer = new byte[length];
                    while ((byteread = inputStream.read(buffer)) != -1) {
                        bytesum += byteread;
                        System.out.println(bytesum);
                        fileOutputStream.write(buffer, 0, byteread);
                    }
                } catch (java.io.IOException e) {
                    // try-with-resources has already closed both streams here, so the partial copy
                    // can be deleted; rethrowing skips deleting the temp file and lands in the
                    // outer catch.
                    new File(newFilePath).delete();
                    throw e;
                }
                //已复制到新路径，删除临时文件
                temp.delete();
                Log.i(TAG,"------installAPK----");

                if(isApkFile ){
                    // While the app is in the background no install is started here; the
                    // destination path is posted to the install LiveData, and postValue delivers
                    // it to observers on the main thread.
                    if(DormerioApplication.isAppOnBackGround) {
                        LiveDataManager.getLiveDataOfInstall().postValue(newFilePath);
                        return;
                    }
                    installAPK();
                }
            }
        }catch (Exception e) {
            Z.Log(TAG,"复制单个文件操作出错");
            e.printStackTrace();
        }
    }


    /**
     * 安装APK
     */
    private void installAPK(){
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            File apkfile = new File(newFilePath);
            // From API 24 the file is shared through a FileProvider content URI with read
            // permission granted, using the package name as the authority; earlier versions pass a
            // plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//Android7.0及以上
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri apkUri = FileProvider.getUriForFile(mContext, mContext.getPackageName(), apkfile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");
            }
            mContext.startActivity(intent);
        }catch (Exception e){
            Z.Log(TAG,"installAPK_Exception:" + e.getMessage());
        }
    }
}
