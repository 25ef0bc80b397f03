/*
 * Base activity for screens that take no Bluetooth data: both data callbacks are empty. It adds an
 * optional binding to MusicControlService and receives that service's RemoteController updates,
 * plus helpers for a location request, image sharing and a byte-encoded timestamp. onDestroy
 * undoes the binding and any stored task before the parent cleans up.
 */
package com.dormerio.edifierconnect.base;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.RemoteController;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.asynctask.IDataPopulate;
import com.dormerio.edifierconnect.asynctask.StandardJsonServiceAsyncTask;
import com.dormerio.edifierconnect.database.MinResponse;
import com.dormerio.edifierconnect.login.GetLocationInfoExecutor;
import com.dormerio.edifierconnect.mode.EarphoneLocationBean;
import com.dormerio.edifierconnect.service.MusicControlService;
import com.dormerio.edifierconnect.utile.MyUtils;
import com.dormerio.library.net.IExecutor;
import com.dormerio.library.net.TaskUtils;

import java.io.File;
import java.util.GregorianCalendar;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * CancelAdapt marks this activity for the AutoSize library to skip its density adaptation.
 */
public abstract class NewBaseActivity extends DefaultBaseActivity implements CancelAdapt, RemoteController.OnClientUpdateListener {

    private StandardJsonServiceAsyncTask saveNetImageTask;
    private static final String TAG = "NoBledataBaseActivity";
    /**
     * Set only once the service connection arrives, and left as it is on disconnect.
     */
    protected MusicControlService mNotificationListenerService;
    private RemoteController mRemoteController;
    /**
     * Non-null once binding has been requested; onDestroy uses it to decide whether to unbind.
     */
    private ServiceConnection musicControlConnection;

    @Override
    protected void initViewOnCreate(Bundle savedInstanceState) {
        super.initViewOnCreate(savedInstanceState);
    }

    @Override
    protected void receiveDataFromService(Object o) {

    }

    @Override
    protected void receiveDataFromService(byte[] data, int type) {

    }

    protected void bindMusicControlService() {
        Intent intent = new Intent(this, MusicControlService.class);
        // BIND_AUTO_CREATE starts the service if it is not running. The field stays null until the
        // connection arrives, so callers must check it. onDestroy unbinds the connection.
        this.bindService(intent, musicControlConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                Log.w(TAG, "bindMusicControlService_onServiceConnected name:" + name.getClassName());
                // The cast only works when the binder is the service's local RCBinder, that is,
                // when the service runs in this process.
                MusicControlService.RCBinder rcBinder = (MusicControlService.RCBinder) service;
                mNotificationListenerService = rcBinder.getService();
                mNotificationListenerService.registerRemoteController();
                // Registering this activity as the external listener routes the service's playback
                // updates into the RemoteController callbacks below.
                mNotificationListenerService.setExternalClientUpdateListener(NewBaseActivity.this);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        }, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onClientPlaybackStateUpdate(int state, long stateChangeTimeMs, long currentPosMs, float speed) {
        // Only this callback logs; the other listener callbacks ignore their updates.
        Log.v(TAG, "onClientPlaybackStateUpdate state:" + state);
    }

    @Override
    public void onClientMetadataUpdate(RemoteController.MetadataEditor metadataEditor) {

    }

    @Override
    public void onClientTransportControlUpdate(int transportControlFlags) {

    }

    @Override
    public void onClientPlaybackStateUpdate(int state) {

    }

    @Override
    public void onClientChange(boolean clearing) {

    }

    protected void getLocationInfo() {
        // The request is keyed by the device MAC held on the application class. The callback is
        // empty, so the response is discarded.
        GetLocationInfoExecutor getLocationInfoExecutor = new GetLocationInfoExecutor(DormerioApplication.deviceMac);
        new StandardJsonServiceAsyncTask(getLocationInfoExecutor, new IDataPopulate<MinResponse<List<EarphoneLocationBean>>>() {
            @Override
            public void onData(IExecutor<MinResponse<List<EarphoneLocationBean>>> provider, MinResponse<List<EarphoneLocationBean>> data) {

            }
        }, this, TAG)
                .exec();
    }

    private void shareImage(String filePath) {
        File file = new File(filePath);
        Intent intent = new Intent(Intent.ACTION_SEND);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android N on, a content URI from FileProvider is needed. The authority is the
            // package name, so the manifest's provider must declare that same authority.
            Uri contentUri = FileProvider.getUriForFile(this, getPackageName(), file);
            intent.putExtra(Intent.EXTRA_STREAM, contentUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        }
        intent.setType("image/*");
        Intent chooser = Intent.createChooser(intent, getString(R.string.share));
        // The check runs on the inner intent, so the chooser opens only when some app can take the
        // image.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(chooser);
        }
    }


    protected byte[] getCurTimeStamp() {
        // Encodes the current local date and time with MyUtils.calendar2Bytes.
        return MyUtils.calendar2Bytes(new GregorianCalendar());
    }


    @Override
    protected void onDestroy() {
        if (saveNetImageTask != null) {
            // Stopped before unbinding and before super.onDestroy, so no stored task outlives the
            // activity.
            TaskUtils.stop(saveNetImageTask, TAG);
        }
        if (musicControlConnection != null) {
            unbindService(musicControlConnection);
        }
        super.onDestroy();
    }
}
