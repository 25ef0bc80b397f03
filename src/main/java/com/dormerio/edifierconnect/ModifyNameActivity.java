/*
 * Screen for renaming a connected device, prefilled with the "DeviceName" intent extra. The text
 * field shows a delete icon while it holds non-blank text, and tapping that icon clears the field.
 * Confirming builds a rename frame, refuses it if it is too long, and otherwise sends it through
 * the base activity's service link while a waiting popup shows. The reply comes back in
 * receiveDataFromService. On success the screen returns the name stored by modifyName as its
 * result and records an upload point, so modifyName must run before the reply arrives.
 */
package com.dormerio.edifierconnect;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.dormerio.edifierconnect.base.NoBledataBaseActivity;
import com.dormerio.edifierconnect.login.PointManager;
import com.dormerio.edifierconnect.login.UploadDataPresenter;
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo;
import com.dormerio.edifierconnect.utile.WidgetUtilKt;
import com.dormerio.edifierconnect.utile.Z;
import com.dormerio.edifierconnect.utile.SkinType;

/**
 * 修改设备名称界面
 */
public class ModifyNameActivity extends NoBledataBaseActivity {
    private final static String TAG = "ModifyNameActivity";
    @BindView(R.id.et_name)
    EditText et_name;
    private Drawable right;
    private String name;
    private String failureStr;
    private String successStr;

    @Override
    protected int getContentViewResId() {
        // The stored "skin" value picks the layout: MARVEL gets its own variant, and any other
        // value gets the default one.
        SharedPreferencesInfo sp = new SharedPreferencesInfo(DormerioApplication.context);
        if (sp.LoadInt("skin") == SkinType.MARVEL)
            return R.layout.marvel_activity_modify_name;
        else
            return R.layout.activity_modify_name;
    }


    @Override
    protected void initViewOnCreate(Bundle savedInstanceState) {
        super.initViewOnCreate(savedInstanceState);
        titleBar.setTitleText(R.string.device_modify, isMarvel);

        name = getIntent().getStringExtra("DeviceName");

        et_name.setText(name);
        if (et_name != null)
            et_name.setSelection(name.length());
        right = getResources().getDrawable(R.mipmap.logo_delete);
        successStr = getResources().getString(R.string.device_modify_success);
        failureStr = getResources().getString(R.string.device_modify_failure);
        // Treats an ACTION_UP inside the right-hand drawable's area as a tap on the delete icon.
        // For example, with width 300, right padding 20 and an icon 40 wide, x must be above 240.
        // It always returns false, so the EditText still handles the touch normally.
        et_name.setOnTouchListener((view,motionEvent)->{
          Drawable drawable = et_name.getCompoundDrawables()[2];
          //如果右边没有图片，不再处理
          if (drawable == null)
             return false;
          //如果不是抬起事件，不再处理
          if (motionEvent.getAction() != MotionEvent.ACTION_UP)
              return false;
          if (motionEvent.getX() > et_name.getWidth() - et_name.getPaddingRight() - drawable.getIntrinsicWidth()) {
              if (motionEvent.getX() < et_name.getWidth() && motionEvent.getY() > 0 && motionEvent.getY() < et_name.getHeight()){
                  et_name.setText("");
                  et_name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
              }
          }
          return false;
        });
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps the delete icon in step with the content. It removes the icon once the
                // trimmed text is empty and adds it back only when it is missing, so repeated
                // edits don't reset the drawables.
                Drawable drawable = et_name.getCompoundDrawables()[2];
                String inputName = et_name.getText().toString().trim().toLowerCase();
                if (inputName.isEmpty()){
                    if (drawable != null)
                        et_name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }else {
                    if (drawable == null)
                        et_name.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);
                }
            }
        });
    }

    public void back(View view) {
        finish();
    }

    public void modifyName() {
        // The trimmed name is kept in the field, because the success reply later returns this
        // exact value.
        name = et_name.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Z.showShorttimeToast(this, R.string.device_name_empty);
        } else {
            showWaitingPOP();
            byte[] sendData = commandData.modifyA2DPName(name);
            // The log below treats 5 bytes of the frame as overhead, so names of up to 24 bytes
            // pass. A 25-byte name gives 30 > 29 and is refused without sending.
            if (sendData.length > 5 + 24){
                Z.showShorttimeToast(this,getResources().getString(R.string.name_error));
                disMissWaitingPOP();
                return;
            }
            Log.d(TAG,"名字字节长度: " +(sendData.length - 5));
            sendData2Serivce(sendData);
        }
    }

    @Override
    protected void receiveDataFromService(Object o) {
        byte[] data = (byte[]) o;
        // The result byte follows the command byte at payloadIndex: 3 in the older frames (one
        // length byte), 5 in the link's frames (two length bytes, the payload coded).
        int payloadIndex = 3;
        if (DormerioApplication.isNewBleProxy) {
            // The decoder gets a copy, so the array passed in as o is never changed by decoding.
            data = WidgetUtilKt.getDecryptData(data.clone());
            payloadIndex = 5;
        }
        // Only frames whose first byte is 0xBB or 0xCC are handled, and 0xCA at index 2 marks the
        // rename reply.
        if ((data[0] & 0xff) != 0xBB && (data[0] & 0xff) != 0xCC) return;
        if ((data[2] & 0xff) == 0xCA) {
            // Only 0x01 at payloadIndex counts as success; any other value shows the failure text.
            boolean isSuccess = (data[payloadIndex] == 0x01) ? true : false;
            Z.showShorttimeToast(this, isSuccess ? successStr : failureStr);
            disMissWaitingPOP();
            if (isSuccess) {
                Intent intent = getIntent();
                // The result intent reuses the launching intent, so its other extras are passed
                // back along with the updated "DeviceName".
                intent.putExtra("DeviceName", name);
                setResult(RESULT_OK, intent);
                UploadDataPresenter.getInstance().upload(this, PointManager.UploadDataPoint.ProductNameModify,name, PointManager.PageShowPoint.DeviceInfoPage);
                finish();
            }
        }
    }

    public void ensure(View v){
        modifyName();
    }
}
