/*
 * Lets the user crop an image file whose path arrives in the launching intent, then writes the
 * crop to the external image directory and returns the saved file's URI to the caller.
 * initViewOnCreate makes sure ExternalFileManager has a context and then runs setupViews.
 * setupViews reads the avatar flag and source path, configures the crop view, and starts the load.
 * A right title-bar tap then starts the crop. The crop callback picks a file name, writes the
 * bitmap, and hands it to the save callback, which sets the result and finishes. isUploadAvatar
 * and mSourceUri are set in setupViews and read later, so setupViews must run before any crop.
 */
package com.dormerio.edifierconnect;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;

import com.dormerio.edifierconnect.base.NoBledataBaseActivity;
import com.dormerio.edifierconnect.service.file.ExternalFileManager;
import com.dormerio.edifierconnect.utile.ConstantUtil;
import com.dormerio.edifierconnect.utile.FileUtil;
import com.dormerio.edifierconnect.utile.KeyUtil;
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo;
import com.dormerio.edifierconnect.utile.SkinType;
import com.dormerio.edifierconnect.utile.Z;
import com.lcw.library.imagepicker.simplecropview.CropImageView;
import com.lcw.library.imagepicker.simplecropview.callback.CropCallback;
import com.lcw.library.imagepicker.simplecropview.callback.LoadCallback;
import com.lcw.library.imagepicker.simplecropview.callback.SaveCallback;

import java.io.File;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 图片编辑剪切
 */
public class CropImageActivity extends NoBledataBaseActivity implements CancelAdapt {
    private static final String TAG = "CropImageActivity";

    /**
     * KEY_IMAGE_PATH is the intent extra holding the path of the file to crop.
     * EXTRA_CROP_IMAGE_PATH is the result extra holding the saved output URI as a string.
     */
    public static final String KEY_FRAME_RECT = "FrameRect";
    public static final String KEY_SOURCE_URI = "SourceUri";
    public static final String KEY_IMAGE_PATH = "ImagePath";
    public static final String EXTRA_CROP_IMAGE_PATH = "crop_image_path";


    /**
     * Read from the crop view before loading and passed as the initial frame.
     */
    private RectF mFrameRect = null;

    /**
     * Read from the intent in setupViews; it selects square 512-pixel output and a timestamped
     * file name.
     */
    private boolean isUploadAvatar = false;

    private Bitmap.CompressFormat mCompressFormat = Bitmap.CompressFormat.JPEG;

    /**
     * Load success and failure trigger no action here.
     */
    private final LoadCallback mLoadCallback = new LoadCallback() {
        @Override
        public void onSuccess() {

        }

        @Override
        public void onError(Throwable e) {
        }
    };

    private final CropCallback mCropCallback = new CropCallback() {
        @Override
        public void onSuccess(Bitmap cropped) {
            String fileName;
            // The millisecond timestamp gives each avatar crop its own name, in the form
            // avatar_crop_<millis>.jpg.
            if (isUploadAvatar) {
                fileName = "avatar_crop_" + System.currentTimeMillis() + ".jpg";
            } else {
                // background file name depends on the current skin
                fileName = "paly_bg.jpg";
                if (skinValue == SkinType.NEOBUDS_PRO || skinValue == SkinType.NEOBUDS_PRO2) {
                    fileName = ConstantUtil.INSTANCE.getPLAY_BG_NEO() + ".jpg";
                } else if (skinValue == SkinType.DREAMPODS_PRO) {
                    fileName = ConstantUtil.INSTANCE.getPLAY_BG_DPP() + ".jpg";
                } else if (skinValue == SkinType.STAX_S3) {
                    fileName = ConstantUtil.INSTANCE.getPLAY_BG_S3() + ".jpg";
                } else if (skinValue == SkinType.MINIONS) {
                    fileName = ConstantUtil.INSTANCE.getPLAY_BG_MIN() + ".jpg";
                } else if (skinValue == SkinType.S3000) {
                    fileName = ConstantUtil.INSTANCE.getPLAY_BG_S3000() + ".jpg";
                }
            }

            // The path resolves inside ExternalFileManager's image directory, which works because
            // initViewOnCreate gave the manager a context.
            String imagePath = ExternalFileManager.get().getExternalImagePath(fileName);
            try {
                // The bitmap is written at quality 100 first, and the returned File's URI becomes
                // the target that the crop view's save then writes with mCompressFormat.
                File file = FileUtil.saveBitmapToFile(imagePath, cropped, 100);
                mCropView.save(cropped)
                        .compressFormat(mCompressFormat)
                        .execute(Uri.fromFile(file), mSaveCallback);
            } catch (Exception e) {
                Z.Log(TAG, "compressFormat_Exception:" + e.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            Z.Log(TAG, "mCropCallback_onError_Throwable:" + e.getMessage());
        }
    };

    /**
     * On success, the output URI string goes back under EXTRA_CROP_IMAGE_PATH with RESULT_OK and
     * the activity closes; on error, the failure is only logged.
     */
    private final SaveCallback mSaveCallback = new SaveCallback() {
        @Override
        public void onSuccess(Uri outputUri) {
            Z.Log(TAG, "mSaveCallback_onSuccess_outputUri:" + outputUri.toString());
            Intent intent = new Intent();
            intent.putExtra(EXTRA_CROP_IMAGE_PATH, outputUri.toString());
            setResult(RESULT_OK, intent);
            CropImageActivity.this.finish();
        }

        @Override
        public void onError(Throwable e) {
            Z.Log(TAG, "mSaveCallback_onError_Throwable:" + e.getMessage());
        }
    };


    @BindView(R.id.cropImageView)
    CropImageView mCropView;

    @BindView(R.id.preImageView)
    ImageView mPreView;
    @Override
    protected void initViewOnCreate(Bundle savedInstanceState) {
        super.initViewOnCreate(savedInstanceState);
        Log.i(TAG, "----initViewOnCreate----");
        // The application context is supplied only when the manager has none, and this happens
        // before setupViews so that later path lookups have a context.
        if (ExternalFileManager.get().isNullContext() && getContext() != null) {
            ExternalFileManager.get().onCreate(getContext().getApplicationContext());

        }
        setupViews();
    }

    /**
     * Built from KEY_IMAGE_PATH in setupViews and reused as the crop source in
     * onTitleBarRightClick.
     */
    private Uri mSourceUri;

    private void setupViews() {
        // Defaults to false when the extra is missing.
        isUploadAvatar = getIntent().getBooleanExtra(KeyUtil.INSTANCE.getKEY_IS_UPLOAD_AVATAR(), false);
        Log.i(TAG, "----setupViews---- isUploadAvatar:" + (isUploadAvatar));
        titleBar.setTitleText(R.string.edit_picture);
        titleBar.setRightText(R.string.sure);
        if (null == getIntent()) {
            Log.w(TAG, "Intent is NUll");
        }
        String imagePath = getIntent().getStringExtra(KEY_IMAGE_PATH);
        // A missing or empty path restarts the app and skips the load, leaving mSourceUri null.
        if (TextUtils.isEmpty(imagePath)) {
            reStartApp();
            return;
        }
        mSourceUri = Uri.fromFile(new File(imagePath));
        SharedPreferencesInfo preferencesInfo = new SharedPreferencesInfo(this);
        // A stored "scale" string sets a 1:scale custom ratio, for example "1.5" gives 1 : 1.5; a
        // non-numeric value makes parseFloat throw NumberFormatException.
        String strScale = preferencesInfo.LoadString("scale");
        if (!TextUtils.isEmpty(strScale)) {
            mCropView.setCustomRatio(1, Float.parseFloat(strScale));
        }
        // These are applied after the custom ratio, so for avatars SQUARE is the last crop mode
        // set.
        if (isUploadAvatar) {
            mCropView.setOutputMaxSize(512, 512);//设置输出图片的大小
            mCropView.setCropMode(CropImageView.CropMode.SQUARE);
            mCropView.setTouchPaddingInDp(50);
        }
        // The frame rect is read before load and passed as the initial frame, and the load uses a
        // thumbnail.
        mFrameRect = mCropView.getActualCropRect();
        mCropView.load(mSourceUri)
                .initialFrameRect(mFrameRect)
                .useThumbnail(true)
                .execute(mLoadCallback);
    }

    @Override
    protected void onTitleBarRightClick() {
        super.onTitleBarRightClick();
        // Crops the original source URI, so the result flows into mCropCallback and then
        // mSaveCallback; the right title-bar group is disabled afterward.
        mCropView.crop(mSourceUri).execute(mCropCallback);
        titleBar.rightViewGroup.setEnabled(false);
    }

    @Override
    protected int getContentViewResId() {
        // The layout must contain cropImageView and preImageView for the binding to succeed.
        return R.layout.activity_image_crop;
    }
}
