/*
 * Shows the page whose URL arrives in the intent extra "URL" inside a WebView, with a progress
 * bar, a refresh button in the title bar and support for the page's file inputs. Link clicks load
 * in the same WebView. The chrome client drives the progress bar and starts a system file chooser.
 * The chooser's result returns through onActivityResult into the stored callback. Pages are served
 * from cache first; a refresh picks the cache mode from the network state before reloading.
 */
package com.dormerio.edifierconnect;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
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
import com.dormerio.edifierconnect.utile.SkinType;
import com.dormerio.library.net.NetworkHelper;

public class WebviewLoadActivity extends NoBledataBaseActivity {
    private static final String TAG = "HelpUserManualActivity";
    private WebView webView;
    private ProgressBar loadPbr;

    //用于js选择文件上传
    public ValueCallback<Uri[]> uploadMessage;
    /**
     * Request code linking the chooser result in onActivityResult to uploadMessage.
     */
    public static final int REQUEST_SELECT_FILE = 100;
    private final static int FILECHOOSER_RESULTCODE = 2;
    private ValueCallback<Uri> mUploadMessage;

    @Override
    protected void initViewOnCreate(Bundle savedInstanceState) {
        super.initViewOnCreate(savedInstanceState);
        webView = findViewById(R.id.webView);
        loadPbr = findViewById(R.id.load_pbr);

        //如果要打开网页文件
        final WebSettings settings = webView.getSettings();
        // 开启js支持
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        // 设置cach模式
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        String url = getIntent().getStringExtra("URL");
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                //结束页面回调
                super.onPageFinished(view, url);
            }


            // 拦截url ，让webview加载
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d(TAG, "load_url:" + url);
                // Loading the URL here and returning true keeps every link inside this WebView
                // instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }

            // 打印页面加载的资源地址
            @Override
            public void onLoadResource(WebView view, String url) {
                System.out.println(url);
                Log.i("js-android","onLoadResource: "+url.replace("http","链接").replace("https","链接"));
                super.onLoadResource(view, url);
            }

        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the bar hides; any lower value shows it again, e.g. 40 makes it visible
                // with progress 40.
                if (newProgress == 100) {
                    loadPbr.setVisibility(View.GONE);
                } else {
                    loadPbr.setVisibility(View.VISIBLE);
                    loadPbr.setProgress(newProgress);
                }
            }

            //支持js调用进行文件选择上传
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

                // A still-pending earlier request is answered with null first so the page is not
                // left waiting on it.
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }
                uploadMessage = filePathCallback;
                // The intent is built from the page's input settings, such as the accepted types.
                Intent intent = fileChooserParams.createIntent();
                try
                {
                    startActivityForResult(intent, REQUEST_SELECT_FILE);
                }
                catch (ActivityNotFoundException e)
                {
                    // With no app to pick files, the callback is dropped and false tells WebView
                    // the chooser was not handled.
                    uploadMessage = null;
                    Toast.makeText(getBaseContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                    return false;
                }

                return true;
            }
        });

        //刷新界面
        if (skinValue == SkinType.MINIONS || skinValue == SkinType.NEOBUDS_PRO || skinValue == SkinType.NEOBUDS_PRO2 || skinValue == SkinType.HECATE || skinValue == SkinType.STAX_S3) {
            titleBar.setRightImage(R.mipmap.refresh_image_w);
        } else {
            titleBar.setRightImage(R.mipmap.refresh_image);
        }
        titleBar.rightViewGroup.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Online, the refresh uses normal cache rules; offline, it uses only the cache so
                // a stored page can still show.
                if (NetworkHelper.get().isConnected()) {//有网
                    settings.setCacheMode(WebSettings.LOAD_DEFAULT);
                } else {
                    settings.setCacheMode(WebSettings.LOAD_CACHE_ONLY);
                }
                webView.reload();
            }

        });
        titleBar.setTitleText(R.string.menu_manual);

    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_webview_load;
    }

    /**
     * Takes a View so it can serve as a click handler; it just closes the activity.
     */
    public void back(View view) {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        // parseResult turns a cancelled or empty result into null, and the callback is cleared
        // afterwards so it is never called twice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            if (requestCode == REQUEST_SELECT_FILE)
            {
                if (uploadMessage == null)
                    return;
                uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                uploadMessage = null;
            }
        }
    }

}
