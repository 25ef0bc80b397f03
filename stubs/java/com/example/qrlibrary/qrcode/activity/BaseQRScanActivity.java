// Stand-in for BaseQRScanActivity of the unpublished qrlibrary module (com.example.qrlibrary),
// written from its one subclass. It stacks the subclass's layouts over a plain dark view that
// stands for the camera preview, then lets the subclass wire them. No frames are decoded here:
// decoded text would be handed to handleDecodeResult.
package com.example.qrlibrary.qrcode.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.example.qrlibrary.qrcode.camera.CameraManager;

public abstract class BaseQRScanActivity extends Activity {
    protected CameraManager cameraManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cameraManager = new CameraManager();
        FrameLayout root = new FrameLayout(this);
        View preview = new View(this);
        preview.setBackgroundColor(Color.DKGRAY);
        root.addView(preview, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LayoutInflater inflater = getLayoutInflater();
        root.addView(inflater.inflate(getContainerLayout(), root, false));
        root.addView(inflater.inflate(getScanLayoutId(), root, false));
        View title = inflater.inflate(getTitleCustomLayout(), root, false);
        FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        root.addView(title, titleParams);
        setContentView(root);
        initTitleViewEvents();
        initScanViewEvents();
        initContainerEvents();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        onAlbumResult(requestCode, resultCode, data == null ? null : data.getDataString());
    }

    @Override
    protected void onDestroy() {
        cameraManager.setTorch(false);
        super.onDestroy();
    }

    protected abstract void onAlbumResult(int requestCode, int resultCode, String data);

    protected abstract int getScanLayoutId();

    protected abstract int getTitleCustomLayout();

    protected abstract int getContainerLayout();

    protected abstract void initContainerEvents();

    protected abstract void handleDecodeResult(String result, Bundle bundle);

    protected abstract void initScanViewEvents();

    protected abstract void initTitleViewEvents();
}
