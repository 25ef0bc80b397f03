/*
 * Shows a user manual page in a WebView, loading the address passed in the "URL" intent extra.
 * Pages come from cache first; a title-bar button reloads them from the network when connected or
 * from cache only when offline, and links open inside the same view. File inputs on the page use
 * the system picker: the WebView's callback is kept in uploadMessage until onActivityResult hands
 * back the chosen files.
 */
package com.dormerio.edifierconnect;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.dormerio.edifierconnect.base.NoBledataBaseActivity;
import com.dormerio.edifierconnect.utile.BuryPointUtilKt;
import com.dormerio.edifierconnect.utile.SkinType;
import com.dormerio.library.net.NetworkHelper;

/**
 * 帮助 => 用户手册
 */

public class CommonUserManualActivity extends NoBledataBaseActivity {
    public static final int REQUEST_SELECT_FILE = 100;
    private static final String TAG = "HelpUserManualActivity";
    private WebView webView;
    private ProgressBar loadPbr;
    private final static int FILECHOOSER_RESULTCODE = 2;
    /**
     * The pending file chooser callback; at most one is held at a time, and it is set to null once
     * answered.
     */
    private ValueCallback<Uri[]> uploadMessage;

    @Override
    protected int getContentViewResId() {

        return R.layout.activity_help_user_manual;
    }

    @Override
    protected void initViewOnCreate(Bundle savedInstanceState) {
        super.initViewOnCreate(savedInstanceState);
        BuryPointUtilKt.uploadBuryPointOfFunc("用户手册","");
        webView = findViewById(R.id.webView);
        loadPbr = findViewById(R.id.load_pbr);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);

        settings.setDomStorageEnabled(true);
        // Uses cached copies even when stale and goes to the network only for pages that are not
        // cached.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        String url = getIntent().getStringExtra("URL");

        Log.d(TAG, "initViewOnCreate_url:" + url);
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d(TAG, "load_url:" + url);
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar shows the progress while it is below 100 and hides at 100.
                if (newProgress == 100) {
                    loadPbr.setVisibility(View.GONE);
                } else {
                    loadPbr.setVisibility(View.VISIBLE);
                    loadPbr.setProgress(newProgress);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // A callback still pending is answered with null before it is replaced, so the
                // page's earlier request is not left waiting.
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                }
                uploadMessage = filePathCallback;
                Intent intent = fileChooserParams.createIntent();
                try {
                    startActivityForResult(intent, REQUEST_SELECT_FILE);
                } catch (ActivityNotFoundException e) {
                    // If no app can pick files, the callback is dropped and false goes back to the
                    // WebView, so it will not wait for a result.
                    uploadMessage = null;
                    Toast.makeText(getBaseContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                    return false;
                }
                return true;
            }
        });

        titleBar.setRightImage((skinValue == SkinType.STAX_S3 || skinValue==SkinType.S3000 || skinValue == SkinType.MINIONS || skinValue == SkinType.MINIONS_V2 || skinValue == SkinType.HECATE || skinValue == SkinType.NEOBUDS_PRO||skinValue==SkinType.NEOBUDS_PRO2) ? R.mipmap.refresh_image_w : R.mipmap.refresh_image);
        titleBar.rightViewGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked at tap time, and the chosen cache mode stays in effect
                // until the next tap.
                if (NetworkHelper.get().isConnected()) {
                    settings.setCacheMode(WebSettings.LOAD_DEFAULT);
                } else {
                    settings.setCacheMode(WebSettings.LOAD_CACHE_ONLY);
                }

                webView.reload();
            }
        });

        titleBar.setTitleText(R.string.menu_manual);
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // parseResult turns the picker's result into the Uri array, giving null for a cancelled
        // pick; clearing the field afterwards lets the next chooser request start fresh.
        if (requestCode == REQUEST_SELECT_FILE && uploadMessage != null) {
            uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
            uploadMessage = null;
        }
    }

}
