/*
 * Shows a four-column grid of the device's images and videos, lets the user open one item in
 * CropImageActivity or take a photo, and hands the result back to the caller. initOnCreate copies
 * settings from the ConfigManager singleton. Selection state lives in the SelectionManager
 * singleton, which the adapter and this activity both read. Once storage read permission is
 * granted, startScannerTask runs a load task on CommonExecutor, and its MediaLoader callback fills
 * the grid and builds the folder popup on the UI thread. Crop results are forwarded as
 * crop_image_path; camera captures are returned through commitSelection as selectItems.
 */
package com.dormerio.edifierconnect;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.edifierconnect.base.NoBledataBaseActivity;
import com.dormerio.edifierconnect.service.BleConnectStatus;
import com.dormerio.edifierconnect.utile.Z;
import com.dormerio.library.PermissionUtil;
import com.lcw.library.imagepicker.adapter.ImageFoldersAdapter;
import com.lcw.library.imagepicker.adapter.ImagePickerAdapter;
import com.lcw.library.imagepicker.data.MediaFile;
import com.lcw.library.imagepicker.data.MediaFolder;
import com.lcw.library.imagepicker.executors.CommonExecutor;
import com.lcw.library.imagepicker.listener.MediaLoadCallback;
import com.lcw.library.imagepicker.manager.ConfigManager;
import com.lcw.library.imagepicker.manager.SelectionManager;
import com.lcw.library.imagepicker.provider.ImagePickerProvider;
import com.lcw.library.imagepicker.task.ImageLoadTask;
import com.lcw.library.imagepicker.task.MediaLoadTask;
import com.lcw.library.imagepicker.task.VideoLoadTask;
import com.lcw.library.imagepicker.utils.DataUtil;
import com.lcw.library.imagepicker.utils.MediaFileUtil;
import com.lcw.library.imagepicker.utils.Utils;
import com.lcw.library.imagepicker.view.ImageFolderPopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

public class ImagePickerActivity extends NoBledataBaseActivity
        implements ImagePickerAdapter.OnItemClickListener,ImageFoldersAdapter.OnImageFolderChangeListener, CancelAdapt{


    /**
     * Boolean intent extra read in initOnCreate; it is false when the caller does not supply it.
     */
    public static final String EXTRA_IS_UPLOAD_AVATAR = "extra_is_upload_avatar";
    private boolean isUploadAvatar = false;

    /**
     * onActivityResult answers this request code by committing the current selection without
     * checking the result code.
     */
    private static final int REQUEST_SELECT_IMAGES_CODE = 0x01;
    private static final int REQUEST_CODE_CAPTURE = 0x02;
    /**
     * Request code of the READ_EXTERNAL_STORAGE request made in initViewOnCreate and checked in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSION_CAMERA_CODE = 0x03;
    /**
     * Modes for setLightMode: LIGHT_OFF dims the window to 0.7 alpha while the folder popup is
     * open, and LIGHT_ON restores 1.0 when it is dismissed.
     */
    private static final int LIGHT_OFF = 0x00;
    private static final int LIGHT_ON = 0x01;

    private GridLayoutManager mGridLayoutManager;
    private RecyclerView mRecyclerView;
    private TextView mTvImageFolders,mTvImageTime;
    private RelativeLayout mRlBottom;

    private ImagePickerAdapter mImagePickerAdapter;
    private ImageFolderPopupWindow mImageFolderPopupWindow;
    private ProgressDialog mProgressDialog;

    /**
     * The adapter holds this same list object, so it is changed in place with addAll and clear
     * followed by a notify call; assigning a new list would leave the grid showing the old one.
     */
    private List<MediaFile> mMediaFileList;
    /**
     * Stays null until a scan returns at least one folder; onImageFolderChange indexes into it by
     * popup position.
     */
    private List<MediaFolder> mMediaFolderList;

    /**
     * isShowTime records whether the date label has faded in, so that showImageTime and
     * hideImageTime only animate on a real change.
     */
    private boolean isSingleType, isShowCamera,isShowImage,isShowVideo,isShowTime;
    /**
     * Set by showCamera before the capture intent starts, and added to the selection in
     * onActivityResult when the capture succeeds.
     */
    private String mFilePath;
    private String mTitle;
    private int mMaxCount;
    private List<String> mImagePaths;

    /**
     * Created together with the activity on the main thread, so mHideRunnable runs on the UI
     * thread and may touch views.
     */
    private Handler mMyHandler = new Handler();

    /**
     * updateImageTime reposts this runnable, so the date label fades out only after scrolling has
     * been quiet for the whole delay.
     */
    private Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            hideImageTime();
        }
    };

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_imagepicker;
    }

    @Override
    protected void initOnCreate() {
        isUploadAvatar = getIntent().getBooleanExtra(EXTRA_IS_UPLOAD_AVATAR, false);
        mTitle = ConfigManager.getInstance().getTitle();
        isShowCamera = ConfigManager.getInstance().isShowCamera();
        isShowImage = ConfigManager.getInstance().isShowImage();
        isShowVideo = ConfigManager.getInstance().isShowVideo();
        isSingleType = ConfigManager.getInstance().isSingleType();
        mMaxCount = ConfigManager.getInstance().getMaxCount();
        SelectionManager.getInstance().setMaxCount(mMaxCount);
        mImagePaths = ConfigManager.getInstance().getImagePaths();
        if (mImagePaths != null && !mImagePaths.isEmpty()) {
            SelectionManager.getInstance().addImagePathsToSelectList(mImagePaths);
        }
    }

    @Override
    protected void initViewOnCreate(@Nullable Bundle savedInstanceState) {
        mImagePaths = ConfigManager.getInstance().getImagePaths();
        if (mImagePaths != null && !mImagePaths.isEmpty()) {
            SelectionManager.getInstance().addImagePathsToSelectList(mImagePaths);
        }
        titleBar.setTitleText(R.string.choose_picture);

        // Stays on screen until MediaLoader cancels it after the scan; onDestroy dismisses it if
        // the activity closes first.
        mProgressDialog = ProgressDialog.show(this,null,getString(R.string.scanner_image));

        mTvImageTime = findViewById(R.id.tv_image_time);

        mRlBottom = findViewById(R.id.rl_main_bottom);
        mTvImageFolders = findViewById(R.id.tv_main_imageFolders);
        mRecyclerView = findViewById(R.id.rv_main_images);

        // Four items per row; updateImageTime reads the first visible position from this manager.
        mGridLayoutManager = new GridLayoutManager(this,4);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemViewCacheSize(60);
        mMediaFileList = new ArrayList<>();
        mImagePickerAdapter = new ImagePickerAdapter(ImagePickerActivity.this,mMediaFileList);
        mImagePickerAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mImagePickerAdapter);

        mTvImageFolders.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup only exists after a scan has returned folders, so taps before then do
                // nothing.
                if(mImageFolderPopupWindow!=null){
                    // Dims the window behind the popup; the popup's dismiss listener restores full
                    // brightness.
                    setLightMode(LIGHT_OFF);
                    mImageFolderPopupWindow.showAsDropDown(mRlBottom,0,0);
                }
            }
        });

        // Both a change of scroll state and each scroll step refresh the date label, so it appears
        // as soon as the user drags.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                updateImageTime();
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                updateImageTime();
            }
        });



        // Scanning waits for storage permission; when it is missing, onRequestPermissionsResult
        // either starts the scan or closes the activity.
        if (!PermissionUtil.checkPermission(this)){
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSION_CAMERA_CODE);
        }else{
            startScannerTask();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == REQUEST_PERMISSION_CAMERA_CODE){
            if(grantResults.length>=1){
                boolean cameraAccepted = grantResults[0]== PackageManager.PERMISSION_GRANTED;
                // Only the first grant result is checked, because only one permission was
                // requested; a denial shows a toast and finishes, so the picker is never shown
                // without storage access.
                if(cameraAccepted){
                    startScannerTask();
                }else {
                    Toast.makeText(this, getString(R.string.permission_tip), Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        }

    }

    /**
     * Picks the loader from the flags: images and videos use MediaLoadTask, videos only use
     * VideoLoadTask and images only use ImageLoadTask. If neither flag is set, it falls back to
     * MediaLoadTask. The task runs on CommonExecutor off the UI thread and reports back through
     * MediaLoader.
     */
    private void startScannerTask(){
        Runnable scannerTask = null;
        if(isShowImage&&isShowVideo){
            scannerTask=new MediaLoadTask(this,new MediaLoader());
        }
        if(!isShowImage&&isShowVideo){
            scannerTask=new VideoLoadTask(this,new MediaLoader());
        }
        if(isShowImage&&!isShowVideo){
            scannerTask=new ImageLoadTask(this,new MediaLoader());
        }
        if(scannerTask == null){
            scannerTask=new MediaLoadTask(this,new MediaLoader());

        }
        CommonExecutor.getInstance().execute(scannerTask);
    }

    @Override
    protected void receiveDataFromService(Object o) {

    }

    @Override
    protected void bleStatus(BleConnectStatus status) {

    }

    /**
     * Called on the executor thread, so all view and adapter work is posted with runOnUiThread.
     * The first folder's files fill the grid. An empty folder list leaves the grid empty and
     * creates no popup, but the progress dialog is still cancelled.
     */
    class MediaLoader implements MediaLoadCallback{
        @Override
        public void loadMediaSuccess(final List<MediaFolder> mediaFolderList) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(!mediaFolderList.isEmpty()){
                        mMediaFileList.addAll(mediaFolderList.get(0).getMediaFileList());
                        mImagePickerAdapter.notifyDataSetChanged();
                        // Keeps its own copy of the folder list, so the popup and
                        // onImageFolderChange index a list the loader cannot change.
                        mMediaFolderList = new ArrayList<>(mediaFolderList);
                        mImageFolderPopupWindow = new ImageFolderPopupWindow(ImagePickerActivity.this, mMediaFolderList);
                        mImageFolderPopupWindow.setAnimationStyle(R.style.imageFolderAnimator);
                        mImageFolderPopupWindow.getAdapter().setOnImageFolderChangeListener(ImagePickerActivity.this);
                        mImageFolderPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                setLightMode(LIGHT_ON);
                            }
                        });
                        updateCommitButton();
                    }
                    mProgressDialog.cancel();
                }
            });
        }
    }

    /**
     * Fades the date label out over 300 ms, but only if it is currently shown.
     */
    private void hideImageTime(){
        if(isShowTime){
            isShowTime = false;
            ObjectAnimator.ofFloat(mTvImageTime,"alpha",1.0f,0f).setDuration(300).start();
        }
    }

    /**
     * Fades the date label in over 300 ms; when it is already shown, repeated scroll events do not
     * restart the fade.
     */
    private void showImageTime(){
        if(!isShowTime){
            isShowTime = true;
            ObjectAnimator.ofFloat(mTvImageTime,"alpha",0f,1.0f).setDuration(300).start();
        }
    }

    /**
     * Shows the date of the first visible item. When the adapter returns no MediaFile for that
     * position, the label and the hide timer are left untouched.
     */
    private void updateImageTime(){
        int position = mGridLayoutManager.findFirstVisibleItemPosition();
        MediaFile mediaFile=mImagePickerAdapter.getMediaFile(position);
        if(mediaFile != null){
            if(mTvImageTime.getVisibility()!= View.VISIBLE){
                mTvImageTime.setVisibility(View.VISIBLE);
            }
            String time= Utils.getImageTime(mediaFile.getDateToken());
            mTvImageTime.setText(time);
            showImageTime();
            // Removing the pending hide before reposting moves the deadline forward. For example,
            // scroll events 100 ms apart keep pushing it back, and the label fades 1500 ms after
            // the last event.
            mMyHandler.removeCallbacks(mHideRunnable);
            mMyHandler.postDelayed(mHideRunnable, 1500);
        }
    }

    /**
     * Changes the alpha of the whole activity window, not of one view; unknown modes write the
     * attributes back unchanged.
     */
    private void setLightMode(int lightMode){
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        switch (lightMode){
            case LIGHT_ON:
                lp.alpha = 1.0f;
                break;
            case LIGHT_OFF:
                lp.alpha = 0.7f;
                break;
            default:
                break;
        }
        getWindow().setAttributes(lp);
    }


    /**
     * Request code of CropImageActivity; a RESULT_OK reply with data is forwarded to the caller as
     * crop_image_path.
     */
    public static final int REQUEST_CROP = 6709;

    @Override
    public void onMediaClick(View view, int position) {
        if(isShowCamera){
            if(position == 0){
                SelectionManager.getInstance().getSelectPaths().clear();
                showCamera();
                return;
            }
        }
        if(mMediaFileList!= null){
            // Stores the current folder's file list in the DataUtil singleton before the crop
            // screen starts.
            DataUtil.getInstance().setMediaData(mMediaFileList);
            Intent intent = new Intent(this, CropImageActivity.class);
            if(isShowCamera){
                // the first item is the camera entry, so media positions are shifted by one
                File file = new File(mMediaFileList.get(position - 1).getPath());
                if(file.exists()){
                    if (TextUtils.isEmpty(file.getAbsolutePath())){
                        Z.showLongtimeToast(this, getString(R.string.no_picture));
                        return;
                    }
                    intent.putExtra("ImagePath", file.getAbsolutePath());
                }
            }else{
                File file = new File(mMediaFileList.get(position).getPath());
                if(file.exists()){
                    if (TextUtils.isEmpty(file.getAbsolutePath())){
                        Z.showLongtimeToast(this, getString(R.string.no_picture));
                        return;
                    }
                    intent.putExtra("ImagePath", file.getAbsolutePath());
                }
            }
            startActivityForResult(intent,REQUEST_CROP);
        }
    }

    /**
     * Returns cropped_temp.jpg in the app cache directory. When the file is missing, only its
     * parent directory is created, not the file.
     */
    public File getTemporaryHeadFile() {
        File f = new File(getCacheDir(), "cropped_temp.jpg");
        if(!f.exists()) {
            f.getParentFile().mkdirs();
        }
        return f;
    }

    @Override
    public void onMediaCheck(View view, int position) {
        if(isShowCamera){
            if(position == 0){
                SelectionManager.getInstance().getSelectPaths().clear();
                showCamera();
                return;
            }
        }
        MediaFile mediaFile = mImagePickerAdapter.getMediaFile(position);
        if(mediaFile != null){
            String path = mediaFile.getPath();
            // In single-type mode the new path is checked against the first selected path with
            // isCanAddSelectionPaths, and a mismatch is rejected with a toast.
            if(isSingleType){
                ArrayList<String> images = SelectionManager.getInstance().getSelectPaths();
                if(!images.isEmpty()){
                    String oldImage =  images.get(0);
                    if(!SelectionManager.isCanAddSelectionPaths(path,oldImage)){
                        Toast.makeText(ImagePickerActivity.this, getString(R.string.single_type_choose), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }
            boolean isChecked = SelectionManager.getInstance().addImageToSelectList(path);
            if(isChecked){
                mImagePickerAdapter.notifyItemChanged(position);
            }else {
                // The limit is formatted into the message; with mMaxCount 9, for example, the
                // toast shows 9.
                Toast.makeText(ImagePickerActivity.this, String.format(getString(R.string.select_image_max), mMaxCount), Toast.LENGTH_SHORT).show();
            }
        }
        updateCommitButton();
    }

    private void updateCommitButton(){
        SelectionManager.getInstance().getSelectPaths().size();
    }

    /**
     * In single-type mode a capture is refused when the first selected path is a video. Otherwise
     * the photo is saved to Pictures on external storage as IMG_ followed by the current epoch
     * milliseconds and .jpg.
     */
    private void showCamera(){
        if(isSingleType){
            ArrayList<String> images = SelectionManager.getInstance().getSelectPaths();
            if(!images.isEmpty()){
                String oldImage =  images.get(0);
                if(MediaFileUtil.isVideoFileType(oldImage)){
                    Toast.makeText(ImagePickerActivity.this, getString(R.string.single_type_choose), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
        File file = new File(Environment.getExternalStorageDirectory(), "Pictures");
        if (!file.exists()) {
            file.mkdir();
        }
        mFilePath = file.getAbsolutePath() + "/IMG_" + System.currentTimeMillis() + ".jpg";
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(this, ImagePickerProvider.getFileProviderName(this), new File(mFilePath)) : Uri.fromFile(new File(mFilePath));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent,REQUEST_CODE_CAPTURE);
    }

    @Override
    public void onImageFolderChange(View view, int position) {
        MediaFolder mediaFolder = mMediaFolderList.get(position);
        String folderName = mediaFolder.getFolderName();
        if(!TextUtils.isEmpty(folderName)){
            mTvImageFolders.setText(folderName);
        }
        mMediaFileList.clear();
        mMediaFileList.addAll(mediaFolder.getMediaFileList());
        mImagePickerAdapter.notifyDataSetChanged();
        mImageFolderPopupWindow.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_SELECT_IMAGES_CODE) {
            commitSelection();
        }else if(requestCode == REQUEST_CODE_CAPTURE){
            if (resultCode == RESULT_OK) {
                SelectionManager.getInstance().addImageToSelectList(mFilePath);
                commitSelection();
            }
        }else if(requestCode == REQUEST_CROP){
            if (resultCode == RESULT_OK) {
                if(data != null){
                    Intent intent = new Intent();
                    intent.putExtra("crop_image_path", data.getStringExtra("crop_image_path"));
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        }
    }

    private void commitSelection(){
        // The paths are copied before removeAll clears the shared SelectionManager, so the
        // returned list keeps its contents.
        ArrayList<String> selectImages = new ArrayList<>(SelectionManager.getInstance().getSelectPaths());
        Intent intent = new Intent();
        intent.putStringArrayListExtra("selectItems",selectImages);
        setResult(RESULT_OK,intent);
        SelectionManager.getInstance().removeAll();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinds every cell so the check marks match SelectionManager when the activity returns
        // to the foreground.
        mImagePickerAdapter.notifyDataSetChanged();
        updateCommitButton();
    }

    @Override
    public void onBackPressed() {
        // Set before super.onBackPressed finishes the activity, so the caller receives
        // RESULT_CANCELED.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog if the activity is destroyed before the scan callback has cancelled
        // it.
        if(mProgressDialog!=null){
            mProgressDialog.dismiss();
        }
        // Any exception, such as the loader from ConfigManager being unavailable, is printed
        // rather than thrown, so onDestroy still completes.
        try {
            ConfigManager.getInstance().getImageLoader().clearMemoryCache();
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
