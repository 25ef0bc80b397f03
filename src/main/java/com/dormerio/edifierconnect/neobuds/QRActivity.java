/*
 * Screen that reads a QR code and hands its text back to the activity that started it. Camera
 * scanning and decoding come from BaseQRScanActivity; this subclass supplies the layouts, animates
 * a scan line, styles the status bar and title, and receives decoded text in handleDecodeResult. A
 * second path lets the user pick a gallery image: the title's right-hand text checks storage
 * permission and opens the picker, and onActivityResult decodes the picked file. Both paths return
 * the text as the "result" extra with RESULT_OK and then finish.
 */
package com.dormerio.edifierconnect.neobuds;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.utile.FileUtil;
import com.dormerio.edifierconnect.utile.PermissionPageManagement;
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo;
import com.dormerio.edifierconnect.utile.SkinType;
import com.dormerio.library.PermissionUtil;
import com.example.qrlibrary.qrcode.activity.BaseQRScanActivity;

public class QRActivity extends BaseQRScanActivity {
    private static final String TAG = "QRActivity";
    /**
     * Request code for the gallery picker started in openAblum; onActivityResult acts only on this
     * code.
     */
    public static final int SELECT_IMAGE_REQUEST_CODE = 111;

    /**
     * Left empty: gallery results arrive through onActivityResult under SELECT_IMAGE_REQUEST_CODE
     * instead.
     */
    @Override
    protected void onAlbumResult(int requestCode, int resultCode, String data) {

    }

    @Override
    protected int getScanLayoutId() {
        return R.layout.qrscan_scanview;
    }

    @Override
    protected int getTitleCustomLayout() {
        return R.layout.toolbar_scan_head;
    }

    @Override
    protected int getContainerLayout() {
        return R.layout.qrscan_container;
    }

    @Override
    protected void initContainerEvents() {

    }

    /**
     * Receives text decoded from the camera; the Bundle argument is not read here.
     */
    @Override
    protected void handleDecodeResult(String s, Bundle bundle) {
        Log.w(TAG, "handleDecodeResult s:" + s);

        Bundle conData = new Bundle();
        conData.putString("result", s);
        Intent resultIntent = new Intent();
        // The caller reads the text from the "result" extra; setResult has to run before finish
        // for the result to be delivered.
        resultIntent.putExtra("result", s);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override
    protected void initScanViewEvents() {
        scanLine = findViewById(R.id.capture_scan_line);

        // Moves the line vertically from the top of its parent to 90% of the parent's height, with
        // no sideways movement; each sweep lasts 4500 ms, and a repeat count of -1 with RESTART
        // loops forever, jumping back to the top each time.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.9f);
        animation.setDuration((long) 4500);
        animation.setRepeatCount(-1);
        animation.setRepeatMode(Animation.RESTART);
        scanLine.startAnimation(animation);
    }

    ImageView scanLine;


    // 沉浸式状态栏
    private void initStatusBar() {
        // 内容延伸到状态栏下，状态栏使用深色图标
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        Window window = getWindow();
        // Translucent status bar
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Replaces the flags set above rather than adding to them, so the final flags are
        // LAYOUT_STABLE, LAYOUT_HIDE_NAVIGATION and LAYOUT_FULLSCREEN: content is laid out behind
        // the system bars.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // setStatusBarColor only takes effect while the window draws system bar backgrounds; with
        // the translucent flags cleared above, the transparent colour lets the content show
        // through.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    protected void initTitleViewEvents() {
        // Status bar styling runs first; then the saved "skin" value picks the tip text, where
        // NEOBUDS_PRO and NEOBUDS_PRO2 get the customize tip and other skins keep the layout's
        // text.
        initStatusBar();
        SharedPreferencesInfo sharedPreferences = new SharedPreferencesInfo(DormerioApplication.context);
        int skin = sharedPreferences.LoadInt("skin");

        TextView header = findViewById(R.id.scan_tip_text_tv);
        if (skin == SkinType.NEOBUDS_PRO || skin == SkinType.NEOBUDS_PRO2) {
            header.setText(R.string.scan_qrcode_customize_tip);
        }
        // The back button finishes without calling setResult, so the caller gets RESULT_CANCELED
        // and no data.
        findViewById(R.id.tbv_rl_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QRActivity.this.finish();
            }
        });

        // Opens the gallery at once if storage permission is held; otherwise asks for it with
        // request code 22, which onRequestPermissionsResult matches as PERMS_REQUEST_CODE.
        findViewById(R.id.tbv_tv_right_text).setOnClickListener(view -> {
            if (PermissionUtil.checkStorgePermission(this)) {
                openAblum();
            } else {
                requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE},22);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SELECT_IMAGE_REQUEST_CODE:
                // 用户取消选择时没有返回数据
                if (data == null || data.getData() == null) {
                    break;
                }
                // The DATA column gives the image's file path, which is what FileUtil.parseQRcode
                // takes.
                String[] proj = {MediaStore.Images.Media.DATA};

                // 好像是android多媒体数据库的封装接口，具体的看Android文档
                Cursor cursor = this.getContentResolver().query(data.getData(), proj, null, null, null);
                // 按我个人理解 这个是获得用户选择的图片的索引值
                if (cursor.moveToFirst()) {
                    final String photoPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                    Log.w(TAG, "photoPath:" + photoPath);
                    // The Handler is created on the main thread, so after 500 ms the decode runs
                    // there too; an empty or null result shows a toast and leaves the scanner
                    // open, otherwise the text is returned the same way as a camera scan.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            String s = FileUtil.parseQRcode(photoPath);
                            if (!TextUtils.isEmpty(s)) {
                                Log.w(TAG, "从图库选择的图片识别结果:" + s);
                                Bundle conData = new Bundle();
                                conData.putString("result", s);
                                Intent resultIntent = new Intent();
                                resultIntent.putExtra("result", s);
                                setResult(RESULT_OK, resultIntent);
                                finish();

                            } else {
                                Toast.makeText(QRActivity.this, "从图库选择的图片不是二维码图片", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, 500);
                    // The cursor can be closed right after posting because photoPath was already
                    // copied into a final local for the Runnable.
                    cursor.close();
                }
                break;
        }
    }

    public static final int PERMS_REQUEST_CODE = 22; // 权限

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMS_REQUEST_CODE:
                // Only the first result is checked, which belongs to WRITE_EXTERNAL_STORAGE, the
                // first permission requested. On denial a non-cancelable dialog offers two exits:
                // cancel finishes the scanner, the other button opens settings through
                // PermissionPageManagement.
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    String goto_settings = (String) getText(R.string.btn_goto_settings);
                    new AlertDialog.Builder(QRActivity.this).setTitle(getString(R.string.title_tip)).setMessage(getString(R.string.storage_open_tip))
                            .setNegativeButton(getText(R.string.cancel), (dialog, which) -> finish())
                            .setPositiveButton(goto_settings, (dialog, which) -> PermissionPageManagement.goToSetting(this)).setCancelable(false).show();
                } else {
                    openAblum();
                }
                break;
        }
    }

    private void openAblum() {
        // ACTION_PICK over external image content, wrapped in a chooser; the picked image's URI
        // comes back in onActivityResult under SELECT_IMAGE_REQUEST_CODE.
        Intent innerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(Intent.createChooser(innerIntent, "选择二维码图片"), SELECT_IMAGE_REQUEST_CODE);
    }

    @Override
    protected void onDestroy() {
        // The torch is switched off before the base class tears down, using the base class's
        // cameraManager.
        cameraManager.setTorch(false);
        super.onDestroy();
    }
}
