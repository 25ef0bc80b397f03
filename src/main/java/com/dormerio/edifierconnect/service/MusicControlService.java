/*
 * Bound service that wraps an AudioManager RemoteController and relays its callbacks to one
 * outside listener. A client binds, gets the service through RCBinder.getService, sets a listener,
 * then calls registerRemoteController. After that, sendMusicKeyEvent can send media keys to the
 * active player. The controller is unregistered when the service is destroyed.
 */
package com.dormerio.edifierconnect.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.RemoteController;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;
import android.view.KeyEvent;

public class MusicControlService extends Service  implements RemoteController.OnClientUpdateListener {
    private String TAG = MusicControlService.class.getSimpleName();
    private RCBinder mBinder = new RCBinder();

    private RemoteController mRemoteController;
    /**
     * Only one listener is held; setting a new one replaces the old, and while it is null every
     * callback is dropped.
     */
    private RemoteController.OnClientUpdateListener mExternalClientUpdateListener;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG,"----onCreate-----");
    }

    @Override
    public void onDestroy() {
        unregisterCurrentRemoteController();
        super.onDestroy();
    }

    /**
     * Only unregisters; the field keeps its reference afterwards.
     */
    private void unregisterCurrentRemoteController() {
        if (mRemoteController != null) {
            ((AudioManager)getSystemService(Context.AUDIO_SERVICE)).unregisterRemoteController(mRemoteController);
        }
    }

    public class RCBinder extends Binder {
        public MusicControlService getService() {
            return MusicControlService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.d(TAG,"----onBind-----");
        return mBinder;
    }

    public void setExternalClientUpdateListener(
        RemoteController.OnClientUpdateListener listener){
        mExternalClientUpdateListener = listener;
    }


    /**
     * Any earlier controller is unregistered first, so calling this twice leaves only one
     * registration with AudioManager.
     */
    public void registerRemoteController() {
        unregisterCurrentRemoteController();
        mRemoteController = new RemoteController(this,this);
        boolean regist = false;
        // A NullPointerException or SecurityException during registration is swallowed, leaving
        // regist false and the controller unconfigured.
        try {
            regist = ((AudioManager)getSystemService(Context.AUDIO_SERVICE)).registerRemoteController(mRemoteController);
        } catch ( NullPointerException e ) {

        } catch ( SecurityException e ) {

        }
        // The artwork size and sync mode are set only once registration has succeeded.
        if(regist){
            try {
                // Asks for album artwork bitmaps limited to 100 by 100 pixels in metadata updates.
                mRemoteController.setArtworkConfiguration(100, 100);
                // POSITION_SYNCHRONIZATION_CHECK has the controller check the reported playback
                // position for drift.
                mRemoteController.setSynchronizationMode(RemoteController.POSITION_SYNCHRONIZATION_CHECK);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();            }
        }
    }

    @Override
    public void onClientChange(boolean clearing) {
        if(mExternalClientUpdateListener != null){
            mExternalClientUpdateListener.onClientChange(clearing);
        }
    }

    @Override
    public void onClientPlaybackStateUpdate(int state) {
        if(mExternalClientUpdateListener != null){
            mExternalClientUpdateListener.onClientPlaybackStateUpdate(state);
        }
    }

    @Override
    public void onClientPlaybackStateUpdate(int state, long stateChangeTimeMs, long currentPosMs, float speed) {
        if(mExternalClientUpdateListener != null){
            mExternalClientUpdateListener.onClientPlaybackStateUpdate(state,stateChangeTimeMs,currentPosMs,speed);
        }
    }

    @Override
    public void onClientTransportControlUpdate(int transportControlFlags) {
        if(mExternalClientUpdateListener != null){
            mExternalClientUpdateListener.onClientTransportControlUpdate(transportControlFlags);
        }
    }

    @Override
    public void onClientMetadataUpdate(RemoteController.MetadataEditor metadataEditor) {
        if(mExternalClientUpdateListener != null){
            mExternalClientUpdateListener.onClientMetadataUpdate(metadataEditor);
        }
    }


    /**
     * Sends a full key press as an ACTION_DOWN event followed by an ACTION_UP event. It returns
     * true only if both are accepted, and false if registerRemoteController has never been called.
     */
    public boolean sendMusicKeyEvent(int keyCode) {
        KeyEvent event;
        boolean accepted = false;
        if (null != mRemoteController) {
            //down
            event = new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
            final boolean down = mRemoteController.sendMediaKeyEvent(event);
            //up
            event = new KeyEvent(KeyEvent.ACTION_UP, keyCode);
            final boolean up = mRemoteController.sendMediaKeyEvent(event);

            if (down && up) {
                accepted = true;
            }
        }
        return accepted;
    }
}
