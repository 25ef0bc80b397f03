/*
 * Runs an earbud settings screen: on creation it sends query commands over the device link,
 * decodes each reply into views and fields, and turns taps and bottom-sheet choices into setting
 * commands. Replies arrive through one of two receiveDataFromService overloads, one parsing whole
 * frames (header, length, command, payload) and one given the command as type plus the bare
 * payload; both write the same fields such as name, deviceMac, currentKnock, lhdcState and
 * ldacState. The dialogs read those fields to preselect their options, so each one opens on the
 * last value the device reported. When an LHDC or LDAC change is acknowledged, deviceMac is stored
 * as a rebond mark, and bleStatus checks that mark on disconnect to decide whether to broadcast a
 * searching state before closing the screen.
 */
package com.dormerio.edifierconnect.neobuds;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.TextKeyListener;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormerio.edifierconnect.AuthenticityQueryActivity;
import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.adapter.DblclickAdapter;
import com.dormerio.edifierconnect.base.DefaultBaseActivity;
import com.dormerio.edifierconnect.common.CommonProductDetailActivity;
import com.dormerio.edifierconnect.feedback.ScorePreferences;
import com.dormerio.edifierconnect.feedback.AppStorePackagesKt;
import com.dormerio.edifierconnect.findHeadphones.FindHeadphonesActivity;
import com.dormerio.edifierconnect.proxy.MemoryCacheManager;
import com.dormerio.edifierconnect.service.BleConnectStatus;
import com.dormerio.edifierconnect.utile.BuryPointUtilKt;
import com.dormerio.edifierconnect.utile.CommandData;
import com.dormerio.edifierconnect.utile.ConstantUtil;
import com.dormerio.edifierconnect.utile.DeviceFunction;
import com.dormerio.edifierconnect.utile.DeviceType;
import com.dormerio.edifierconnect.utile.GlideUtil;
import com.dormerio.edifierconnect.utile.MyUtils;
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo;
import com.dormerio.edifierconnect.utile.SharedPreferencesManager;
import com.dormerio.edifierconnect.utile.SkinType;
import com.dormerio.edifierconnect.utile.Z;
import com.dormerio.edifierconnect.view.dialog.LoadDia;
import com.dormerio.edifierconnect.view.popwindow.CustomBottomPopupView;
import com.dormerio.library.net.ProgressGifDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Random;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * Settings activity; CancelAdapt is the AutoSize library's marker interface that keeps this screen
 * out of automatic screen-size adaptation, so its layouts are measured with their own dimensions.
 */
public class Multi2SettingActivity extends DefaultBaseActivity implements CancelAdapt {

    private static final String TAG = "HecateSettingActivity";

    @BindView(R.id.bt_add)
    TextView btAdd;
    @BindView(R.id.bt_name)
    EditText btName;
    @BindView(R.id.bt_version)
    TextView btVersion;
    @BindView(R.id.device_img)
    ImageView deviceImg;
    @BindView(R.id.edit_name)
    ImageView editName;
    @BindView(R.id.voiceVersion)
    TextView voiceVersion;
    @BindView(R.id.check_true_llyt)
    LinearLayout check_true_llyt;
    private DblclickAdapter dblclickAdapter;
    /**
     * Last name read from or submitted to the device; edit_name compares the edited text with it
     * so an unchanged name is never sent.
     */
    private String preName = "";
    /**
     * Set from the in-ear query reply (0xfb) when its flag byte equals 1.
     */
    private boolean isNewInEarCheck = false;
    private Handler mHandler;
    /**
     * Loaded in getContentViewResId; chooses the layouts and, for the first skin tested there,
     * also drives the selected state of the LHDC icon and label.
     */
    private int skin;
    /**
     * Name currently shown; it becomes newName only after the device acknowledges a rename (0xca),
     * so after a failure btName is reset to the previous name from this field.
     */
    private String name;
    //  弹窗
    private BasePopupView InEarCheckDialog;
    private CommandData commandData;
    /**
     * Level taken from 0x05/0x06 replies.
     */
    private int currentLevel = 0;
    public int inEarCheckValue = 0;
    /**
     * Built from the 0xc8 reply as hex bytes joined by colons; also stored as the rebond mark when
     * an LHDC or LDAC change is acknowledged.
     */
    private String deviceMac;
    /**
     * Tap sensitivity from 0xfd/0xfe replies; the sensitivity sheet presets its seek bar and title
     * from it.
     */
    int currentKnock = 0;
    int turnOffTime = 0;
    /**
     * Limit on the name's byte count, set in initViewOnCreate from device function 3; with any
     * other value of that function it stays 0 and modifyName rejects every name that encodes to
     * one byte or more.
     */
    private int maxModifyNameSize = 0;
    @BindView(R.id.inear_find_tv)
    TextView findSettingTv;
    DblclickAdapter inEarCheckAdapter = null;

    @BindView(R.id.lhdc_setting_iv)
    ImageView lhdcSettingIv;

    @BindView(R.id.lhdc_setting_tv)
    TextView lhdcSettingTv;

    /**
     * Created each time the LHDC list dialog opens; while it is null, 0x37 replies only update
     * lhdcState.
     */
    LHDCItemAdapter lhdcSettingAdapter = null;
    /**
     * Raw LHDC state from 0x37/0x38 replies; the list dialog maps it to row 3 - state, and the
     * on/off prompt treats any nonzero value as on.
     */
    private int lhdcState = 0;

    /**
     * Created each time the LDAC dialog opens; while null, 0x48 replies only update ldacState.
     */
    LHDCItemAdapter ldacSettingAdapter = null;
    /**
     * Raw LDAC state from 0x48 replies; the LDAC dialog maps it to row 2 - state.
     */
    private int ldacState = 0;
    /**
     * Text submitted for a rename; copied into name once a 0xca reply reports success.
     */
    private String newName;

    /**
     * Frame parser: a frame is handled only when data[0] is 0xBB or 0xCC, with data[1] as the
     * length, data[2] as the command and the payload from data[3]; any other first byte is
     * ignored.
     */
    @Override
    protected void receiveDataFromService(Object object) {
        // the link's frames (two length bytes) are read by the payload overload below
        if (DormerioApplication.isNewBleProxy) return;
        // The object must be a byte[]; any other type throws ClassCastException on this cast.
        byte[] data = (byte[])object;
        boolean isNeedSubPos=false;
        Log.d(TAG, "收到设置数据:" + MyUtils.Bytes2HexString(data));
        if (((data[0] & 0xff) == 0xBB) || ((data[0] & 0xff) == 0xCC)) {
            final byte command = data[2];
            // Read unsigned; the 0xc9 name branch counts it as the command byte plus the payload,
            // so the name is length - 1 bytes from data[3].
            int length = data[1] & 0xff;

            if ((command & 0xff) == 0xc6) {
                Z.Log(TAG, "版本号原始数据：" + MyUtils.Bytes2HexString(data));
                Z.Log(TAG, "版本号原始长度：" + data.length);

                // The third digit depends on the array length, not on the length byte: a 6-byte
                // frame BB 05 C6 01 02 03 gives "1.2.3", while a 5-byte frame ending at data[4]
                // gives "1.2".
                int versionx = data[3] & 0xff;
                int versiony = data[4] & 0xff;
                int versionz = 0;
                if(data.length>=6){
                    versionz= data[5] & 0xff;
                }
                final String get_version = getString(R.string.device_version);
                String version;
                if(data.length>=6){
                    version = versionx + "." + versiony + "." + versionz;
                }else{
                    version = versionx + "." + versiony;
                }
                Z.Log(TAG, "版本号：" + version);
                btVersion.setText(get_version + ":" + version);
                // Version saved under the device type's string form, and only when a type is set.
                if(DormerioApplication.DEVICE_TYPE!=null){
                    SharedPreferencesManager.putString(DormerioApplication.DEVICE_TYPE.toString(),version);
                }
            } else if ((command & 0xff) == 0xc8) {
                byte dst[] = new byte[length - 1];
                System.arraycopy(data, 3, dst, 0, dst.length);
                // Every byte from data[3] to the end of the array becomes one hex group, so a
                // frame with six trailing bytes yields six groups joined by five colons.
                for (int i = 3; i < data.length; i++) {
                    if (i == 3) {
                        deviceMac = MyUtils.Byte2HexString(data[i]);
                    } else {
                        deviceMac += ":" + MyUtils.Byte2HexString(data[i]);
                    }
                }
                final String get_mac = getString(R.string.device_mac);
                btAdd.setText(get_mac + ": " + deviceMac);
                Z.Log(TAG, "当前MAC:" + deviceMac);
            } else if ((command & 0xff) == 0xc9) {
                // Example: a length byte of 6 copies the five bytes data[3..7], which are decoded
                // as UTF-8.
                byte dst[] = new byte[length - 1];
                System.arraycopy(data, 3, dst, 0, dst.length);
                try {
                    name = new String(dst, "UTF-8");
                    Log.d(TAG, "name_get:" + name);
                    // preName is reset to the device's name so the next edit is compared against
                    // what the device reports.
                    preName = name;
                    btName.setText(preName);
                } catch (final UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }  else if ((command & 0xff) == 0xca) {

                // Rename acknowledgement: data[3] equal to 1 is success, any other value is
                // failure.
                final boolean result = data[3] == 0x01;

                Z.showShorttimeToast(this, getResources().getString(result ? R.string.device_modify_success : R.string.device_modify_failure));
                // Both waits started by modifyName (the waiting popup and, if shown, the progress
                // dialog) are closed whatever the result.
                if (progressGifDialog != null && progressGifDialog.isShowing()) {
                    progressGifDialog.dismiss();
                }
                disMissWaitingPOP();
                // On success the caller gets RESULT_OK with a device_name extra, and the
                // notification cache receives the new name.
                if (result) {
                    name = newName;
                    setResult(RESULT_OK, new Intent().putExtra("device_name", name));
                    MemoryCacheManager.getInstance().setDataToNotificationMap(ConstantUtil.INSTANCE.getKEY_DEVICENAME(),name);
                }
                btName.setText(name);
            }  else if ((command & 0xff) == 0x07) {
                // Generic set reply: 1 means success, any other byte means failure.
                final int result = data[3] & 0xff;
                if (result == 1) {
                    Z.showShorttimeToast(Multi2SettingActivity.this, getResources().getString(R.string.set_success));
                } else {
                    Z.showShorttimeToast(Multi2SettingActivity.this, getResources().getString(R.string.set_failure));
                }
            } else if (((command & 0xff) == 0xfd) ||
                    ((command & 0xff) == 0xfe)) {
                // The 0xfd query reply and the 0xfe set reply both carry the level at data[3];
                // only the set reply shows a toast.
                final int curLevel = data[3] & 0xff;
                Z.Log(TAG, "receiveDataFromService: 查询敲击灵敏度: " + currentKnock);
                currentKnock = curLevel;
                if ((command & 0xff) == 0xfe) {
                    Z.showShorttimeToast(Multi2SettingActivity.this, getResources().getString(R.string.set_success));
                }
            }  else if ((command & 0xff) == 0x37) {
                // The state byte moves with the length: a length of 3 puts it at data[4], any
                // other length at data[3].
                if (length == 3) {
                    lhdcState = data[4] & 0xff;
                } else {
                    lhdcState = data[3] & 0xff;
                }
                Log.d(TAG, "查询LHDC开关状态 lhdcState:" + lhdcState+",length:"+length);
                if(skin==SkinType.DREAMPODS_PRO){
                    lhdcSettingIv.setSelected(1 == lhdcState);
                    lhdcSettingTv.setSelected(1 == lhdcState || isNeedSubPos);
                }

                // Maps state to list row: 0 selects row 3, state n selects row n - 1 (for example
                // 2 gives row 1).
                if(lhdcSettingAdapter!=null){
                    if(lhdcState==0){
                        lhdcSettingAdapter.setCurrentPosition(3);
                    }else{
                        lhdcSettingAdapter.setCurrentPosition(lhdcState-1);
                    }
                }
            } else if ((command & 0xff) == 0x38) {
                // LHDC set acknowledgement: marks a rebond with the current deviceMac and shows
                // the non-cancellable progress dialog, which bleStatus dismisses when a disconnect
                // arrives while that mark is set.
                MemoryCacheManager.getInstance().setmLHDCReBondMac(deviceMac);
                if(progressGifDialog!=null){progressGifDialog.show();}
                if (length == 3) {
                    lhdcState= data[4] & 0xff;
                } else {
                    lhdcState= data[3] & 0xff;
                }
                if(skin==SkinType.DREAMPODS_PRO){
                    lhdcSettingIv.setSelected(1 == lhdcState);
                    lhdcSettingTv.setSelected(1 == lhdcState || isNeedSubPos);
                }
            }
            else if ((command & 0xff) == 0xf0 || (command & 0xff) == 0xf1) {
                // The 0xf1 set reply only toasts; the 0xf0 query reply needs at least 5 bytes
                // because the function sits at data[4].
                if((command & 0xff)== 0xf1){
                    Z.showShorttimeToast(Multi2SettingActivity.this, getResources().getString(R.string.set_success));
                    return;
                }
                if (data.length < 5) {
                    return;
                }
                final int currentFun = data[4] & 0xff;
                Log.d(TAG, "取双击功能 currentFun:" + currentFun);
                // Functions 0 and 1 both select row 0; higher values shift down by one, so 3
                // selects row 2.
                if (dblclickAdapter != null)
                    dblclickAdapter.setCurrentPosition(currentFun == 0 ? currentFun : currentFun - 1);
            }
            else if ((command & 0xff) == 0x49) {
                // LDAC set acknowledgement: the same rebond mark and progress dialog as 0x38,
                // without reading any state.
                MemoryCacheManager.getInstance().setmLHDCReBondMac(deviceMac);
                if(progressGifDialog!=null){progressGifDialog.show();}
            } else if ((command & 0xff) == 0x48) {

                // LDAC query reply: state at data[3]; 0 selects row 3, state n selects row n - 1.
                ldacState = data[3] & 0xff;
                Log.d(TAG, "查询LDAC开关状态 ldacState:" + ldacState);
                if(ldacSettingAdapter!=null){
                    if(ldacState==0){
                        ldacSettingAdapter.setCurrentPosition(3);
                    }else{
                        ldacSettingAdapter.setCurrentPosition(ldacState-1);
                    }
                }
            } else if ((command & 0xff) == 0xfb) {
                // data[4] goes into the application-wide inEarCheckValue, which
                // showInEarCheckDialog reads for its preselection; data[3] equal to 1 sets
                // isNewInEarCheck.
                final int curInEarState = data[4];
                DormerioApplication.inEarCheckValue = curInEarState;
                isNewInEarCheck = data[3] == 1;
                Log.d(TAG, "curInEarState:" + curInEarState);
            } else if ((command & 0xff) == 0xfc) {
                // In-ear set acknowledgement: stores data[4] in the same application-wide value
                // and toasts success without checking any byte.
                final int curInEarState = data[4];
                DormerioApplication.inEarCheckValue = curInEarState;
                final int result = data[4] & 0xff;
                Z.showShorttimeToast(Multi2SettingActivity.this, getResources().getString(R.string.set_success));
            }
            else if ((command & 0xff) == 0x05 || (command & 0xff) == 0x06) {
                // 0x05 query and 0x06 set replies both carry the level at data[3]; only the set
                // reply toasts.
                currentLevel = data[3] & 0xff;
                if ((command & 0xff) == 0x06) {
                    Z.showShorttimeToast(this, getResources().getString(R.string.set_success));
                }
            }
        }
    }

    /**
     * Handles the same commands as the frame parser, but type is the command and data holds only
     * the payload, so every offset is three lower (data[3] there is data[0] here); this overload
     * has no isNewBleProxy check.
     */
    @Override
    protected void receiveDataFromService(byte[] data, int type) {
        boolean isNeedSubPos=false;
         if (type == 0xc6) {
            Z.Log(TAG, "版本号原始数据：" + MyUtils.Bytes2HexString(data));
            Z.Log(TAG, "版本号原始长度：" + data.length);

            // Example: payload 01 02 03 gives "1.2.3", payload 01 02 gives "1.2".
            int versionx = data[0] & 0xff;
            int versiony = data[1] & 0xff;
            int versionz = 0;
            if(data.length>=3){
                versionz= data[2] & 0xff;
            }
            final String get_version = getString(R.string.device_version);
            String version;
            if(data.length>=3){
                version = versionx + "." + versiony + "." + versionz;
            }else{
                version = versionx + "." + versiony;
            }
            Z.Log(TAG, "版本号：" + version);
            btVersion.setText(get_version + ":" + version);
             if(DormerioApplication.DEVICE_TYPE!=null){
                 SharedPreferencesManager.putString(DormerioApplication.DEVICE_TYPE.toString(),version);
             }
        } else if (type == 0xc8) {
            // deviceMac is built from every payload byte; the label prefers the application-wide
            // deviceMac when it is non-empty, but this field is still set because the rebond mark
            // reads it.
            for (int i = 0; i < data.length; i++) {
                if (i == 0) {
                    deviceMac = MyUtils.Byte2HexString(data[i]);
                } else {
                    deviceMac += ":" + MyUtils.Byte2HexString(data[i]);
                }
            }
            final String get_mac = getString(R.string.device_mac);
            if (!TextUtils.isEmpty(DormerioApplication.deviceMac)) {
                btAdd.setText(get_mac + ": " + DormerioApplication.deviceMac);
            } else {
                btAdd.setText(get_mac + ": " + deviceMac);
            }

            Z.Log(TAG, "当前MAC:" + deviceMac);
        } else if (type == 0xc9) {
            try {
                // The whole payload is decoded as the name.
                name = new String(data, "UTF-8");
                Log.d(TAG, "name_get:" + name);
                preName = name;
                btName.setText(preName);
            } catch (final UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }  else if (type == 0xca) {

            // Unlike the frame parser, a successful rename here updates the caller's result and
            // the notification cache only from the tip dialog's click listener.
            final boolean result = data[0] == 0x01;

            Z.showShorttimeToast(this, getResources().getString(result ? R.string.device_modify_success : R.string.device_modify_failure));
            if (progressGifDialog != null && progressGifDialog.isShowing()) {
                progressGifDialog.dismiss();
            }
            disMissWaitingPOP();
            if (result) {
                name = newName;
                showSelectablePromptDialog(getString(R.string.warm_tips),getString(R.string.edit_name_tip), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setResult(RESULT_OK, new Intent().putExtra("device_name", name));
                        MemoryCacheManager.getInstance().setDataToNotificationMap(ConstantUtil.INSTANCE.getKEY_DEVICENAME(),name);
                    }
                });
            }
            // Runs right away, so btName shows the new name on success or the previous one on
            // failure, before the tip dialog is answered.
            btName.setText(name);
        }  else if (type == 0x07) {
            final int result = data[0] & 0xff;
            if (result == 1) {
                Z.showShorttimeToast(Multi2SettingActivity.this, getResources().getString(R.string.set_success));
            } else {
                Z.showShorttimeToast(Multi2SettingActivity.this, getResources().getString(R.string.set_failure));
            }
        } else if ((type == 0xfd) ||
                (type == 0xfe)) {
            // Level at data[0]; only the 0xfe set reply toasts.
            final int curLevel = data[0] & 0xff;
            Z.Log(TAG, "receiveDataFromService: 查询敲击灵敏度: " + currentKnock);
            currentKnock = curLevel;
            if (type == 0xfe) {
                Z.showShorttimeToast(Multi2SettingActivity.this, getResources().getString(R.string.set_success));
            }
        }  else if (type == 0x37) {
            // A 2-byte payload carries the state in data[1]; any other length uses data[0].
            if (data.length == 2) {
                lhdcState = data[1] & 0xff;
            } else {
                lhdcState = data[0] & 0xff;
            }
            Log.d(TAG, "查询LHDC开关状态 lhdcState:" + lhdcState+",length:"+data.length);
            if(skin==SkinType.DREAMPODS_PRO){
                lhdcSettingIv.setSelected(1 == lhdcState);
                lhdcSettingTv.setSelected(1 == lhdcState || isNeedSubPos);
            }

            // Same row mapping as the frame parser: state 0 gives row 3, state n gives row n - 1.
            if(lhdcSettingAdapter!=null){
                if(lhdcState==0){
                    lhdcSettingAdapter.setCurrentPosition(3);
                }else{
                    lhdcSettingAdapter.setCurrentPosition(lhdcState-1);
                }
            }
        } else if (type == 0x38) {
            // Sets the rebond mark and shows progress, as in the frame parser's 0x38 branch.
            MemoryCacheManager.getInstance().setmLHDCReBondMac(deviceMac);
            if(progressGifDialog!=null){progressGifDialog.show();}
            if (data.length == 2) {
                lhdcState= data[1] & 0xff;
            } else {
                lhdcState= data[0] & 0xff;
            }
            if(skin==SkinType.DREAMPODS_PRO){
                lhdcSettingIv.setSelected(1 == lhdcState);
                lhdcSettingTv.setSelected(1 == lhdcState || isNeedSubPos);
            }
        }
        else if (type == 0xf0 || type == 0xf1) {
            if(type == 0xf1){
                Z.showShorttimeToast(Multi2SettingActivity.this, getResources().getString(R.string.set_success));
                return;
            }
            // The query reply needs 2 bytes because the function sits at data[1].
            if (data.length < 2) {
                return;
            }
            // Functions 0 and 1 both select row 0; a value of 3 selects row 2.
            final int currentFun = data[1] & 0xff;
            Log.d(TAG, "取双击功能 currentFun:" + currentFun);
            if (dblclickAdapter != null)
                dblclickAdapter.setCurrentPosition(currentFun == 0 ? currentFun : currentFun - 1);
        }
        else if (type == 0x49) {
            MemoryCacheManager.getInstance().setmLHDCReBondMac(deviceMac);
            if(progressGifDialog!=null){progressGifDialog.show();}
        } else if (type == 0x48) {

            // LDAC state is the first payload byte; 0 selects row 3.
            ldacState = data[0] & 0xff;
            Log.d(TAG, "查询LDAC开关状态 ldacState:" + ldacState);
            if(ldacSettingAdapter!=null){
                if(ldacState==0){
                    ldacSettingAdapter.setCurrentPosition(3);
                }else{
                    ldacSettingAdapter.setCurrentPosition(ldacState-1);
                }
            }
        } else if (type == 0xfb) {
            // Flag byte in data[0], state in data[1].
            final int curInEarState = data[1];
            DormerioApplication.inEarCheckValue = curInEarState;
            isNewInEarCheck = data[0] == 1;
            Log.d(TAG, "curInEarState:" + curInEarState);
        } else if (type == 0xfc) {
            final int curInEarState = data[1];
            DormerioApplication.inEarCheckValue = curInEarState;
            final int result = data[1] & 0xff;
            Z.showShorttimeToast(Multi2SettingActivity.this, getResources().getString(R.string.set_success));
        }
        else if (type == 0x05 || type == 0x06) {
            // Level at data[0]; only the 0x06 set reply toasts.
            currentLevel = data[0] & 0xff;
            if (type == 0x06) {
                Z.showShorttimeToast(this, getResources().getString(R.string.set_success));
            }
        }
    }
    /**
     * Handles only BLE and A2DP disconnects; any other status is logged and ignored.
     */
    @Override
    protected void bleStatus(BleConnectStatus status) {
        Log.d(TAG, "BleConnectStatus: " + status.toString());
        if (status == BleConnectStatus.BLE_DISCONNECT || status == BleConnectStatus.A2DP_DISCONNECT) {
            // A non-empty rebond mark means an LHDC or LDAC change was acknowledged on this
            // screen, so the progress dialog is closed, and on a BLE disconnect a status broadcast
            // carrying A2DP_SEARCHING is sent, limited by setPackage to receivers in that package.
            if(!TextUtils.isEmpty(MemoryCacheManager.getInstance().getmLHDCReBondMac())){
                if(progressGifDialog!=null){progressGifDialog.dismiss();}
                if(status == BleConnectStatus.BLE_DISCONNECT){
                    Intent intent = new Intent("com.dormerio.bleStatus");
                    intent.putExtra(ConstantUtil.INSTANCE.getDEVICE_STATUS(),BleConnectStatus.A2DP_SEARCHING);
                    intent.setPackage("com.dormerio.edifierconnect");
                    sendBroadcast(intent);
                }
            }
            // Both disconnect kinds close the screen, whether or not the mark is set.
            finish();
        }
    }

    /**
     * Picks one of four layouts: the skin chooses the family and a non-empty
     * "support_find_product" preference chooses the variant with the find row; it also assigns
     * skin, which the dialogs and reply handlers read later.
     */
    @Override
    protected int getContentViewResId() {
        skin = new SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin");
        boolean is_support_find_product = !SharedPreferencesManager.getString("support_find_product").isEmpty();
        if (skin == SkinType.DREAMPODS_PRO){
            return is_support_find_product ?R.layout.activity_setting_dpp:R.layout.activity_setting_dpp_no_find;
        }else{
            return is_support_find_product ?R.layout.activity_setting_neo : R.layout.activity_setting_neo_no_find;
        }
    }

    @Override
    protected void initViewOnCreate(Bundle savedInstanceState) {
        super.initViewOnCreate(savedInstanceState);
        // Clears any leftover rebond mark so a disconnect on this screen counts as a codec switch
        // only after this screen receives a 0x38 or 0x49 acknowledgement.
        MemoryCacheManager.getInstance().setmLHDCReBondMac("");
        mHandler=new Handler();
        loadDia = new LoadDia(this, skinValue);
        addAntiCounterfeiting();
        // Name limit by function 3: 1 gives 24 bytes, 2 gives 30, 3 gives 29; any other value,
        // including -1, leaves 0.
        int fun_3 = DeviceFunction.sharedInstance().isHaveFunction(3);
        Log.i(TAG,"fun_3:"+fun_3);
        if(fun_3 ==1){
            maxModifyNameSize = 24;
        }else if(fun_3 ==2){
            maxModifyNameSize = 30;
        }else if(fun_3 ==3){
            maxModifyNameSize = 29;
        }
        String product_url = DeviceType.getProductImg();
        // The product image loads only for a non-null, non-empty URL.
        if (product_url != null && !product_url.equals("")) {
            GlideUtil.loadBoxImageOfEarphone(this,product_url,deviceImg);
        }
        // The progress dialog cannot be cancelled by back press or outside touch, so it stays up
        // after a codec switch until bleStatus or a rename reply dismisses it.
        progressGifDialog = new ProgressGifDialog(this);
        progressGifDialog.setCanceledOnTouchOutside(false);
        progressGifDialog.setCancelable(false);

        if (titleBar != null) {
            titleBar.setTitleText(R.string.setting);
        }
        commandData = CommandData.getInstance();

        // The rating text shows only for the two skins also checked for the sensitivity layout.
        titleBar.setRightText(R.string.star_score, this.skin == SkinType.NEOBUDS_PRO||skin==SkinType.NEOBUDS_PRO2);
        ScorePreferences scorePreferences=new ScorePreferences(this);
        titleBar.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The store's page of the app; the rating is kept so the app no longer asks for it.
                AppStorePackagesKt.openAppStoreIfExist(Multi2SettingActivity.this);
                scorePreferences.userHasCommented();
            }
        });
        String deviceName=getIntent().getStringExtra("device_name");
        // Queries are sent one after another without waiting; the views fill in as replies reach
        // receiveDataFromService, in whatever order they come back.
        queryName();
        queryMac();
        queryVersion();
        sendData2Serivce(commandData.getKnock());
        // Bit 2 of function 18's byte marks LDAC support and bit 1 marks LHDC support; the LDAC
        // click handler tests bit 2 the same way.
        if ((DeviceFunction.sharedInstance().isHaveFunction(18) != -1) && MyUtils.getBit(DeviceFunction.sharedInstance().getByte(18), 2) == 1) {
            sendData2Serivce(commandData.queryLDACState());
        }

        if((DeviceFunction.sharedInstance().isHaveFunction(18) != -1)&& MyUtils.getBit(DeviceFunction.sharedInstance().getByte(18), 1) ==1){
            lhdcSettingTv.setVisibility(View.VISIBLE);
            sendData2Serivce(commandData.queryLHDCState());
        }
        // The in-ear state is queried only for the first skin tested in getContentViewResId.
        if (skin == SkinType.DREAMPODS_PRO) sendData2Serivce(commandData.getInearState());

        // A null key listener keeps the name read-only and ellipsized until edit_name turns on
        // editing.
        btName.setKeyListener(null);
        btName.setEllipsize(TextUtils.TruncateAt.END);


        changeFindTvTop();
    }

    private void queryName() {
        sendData2Serivce(commandData.queryBleName());
    }

    private void queryVersion() {
        sendData2Serivce(commandData.queryVersion());
    }

    private void queryMac() {
        sendData2Serivce(commandData.queryBleAddress());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A null device type is treated as a lost connection, and the app is restarted.
        if(DormerioApplication.DEVICE_TYPE==null){
            Log.d(TAG, "onResume Ble 已断开,重启app");
            reStartApp();
        }
    }

    @OnClick({R.id.turn_off_llyt, R.id.rematch_llyt, R.id.dblclick_set_llyt, R.id.tap_sensitive_llyt, R.id.menu_manual_llyt,R.id.check_true_llyt,
            R.id.disconnect_bt_llyt, R.id.restore_llyt, R.id.edit_name, R.id.inear_find_llyt, R.id.inear_check_llyt,
            R.id.ldac_setting_llyt,R.id.lhdc_setting_llyt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Shows the loader, waits a random delay from 0 up to 3999 ms, toggles the loader
            // again and opens the authenticity page.
            case R.id.check_true_llyt:
                showOrHideLoad();
                new Handler().postDelayed(() -> {
                    showOrHideLoad();
                    startActivity(new Intent(this, AuthenticityQueryActivity.class));
                }, new Random().nextInt(4000));
                break;
            case R.id.dblclick_set_llyt:
                BuryPointUtilKt.uploadBuryPointOfPageFunc(R.string.setting,"设置列表点击事件",R.string.control_settings);
                hideInput();
                // Several rows need twsOnline to equal 3; any other value shows the tws_tips toast
                // instead.
                if (DormerioApplication.twsOnline == 3) {
                    hideSoftKeyboard();
                    BuryPointUtilKt.uploadBuryPointOfPage(R.string.setting,getActiveDiffTime(),R.string.control_settings);
                    startActivity(new Intent(this, TapSettingActivity.class));
                } else {
                    Z.showLongtimeToast(this, getResources().getString(R.string.tws_tips));
                }
                break;
            case R.id.disconnect_bt_llyt:
                BuryPointUtilKt.uploadBuryPointOfPageFunc(R.string.setting,"设置列表点击事件",R.string.dig_dis_a2dp_title_n);
                // Disconnect, power off, factory reset and re-pair each send their command only
                // from the confirmation prompt's listener.
                showPromptDialog(getString(R.string.menu_dis_ble),getResources().getString(R.string.dig_dis_a2dp_content),v-> sendData2Serivce(commandData.disconnectA2DP()));
                break;
            case R.id.turn_off_llyt:
                BuryPointUtilKt.uploadBuryPointOfPageFunc(R.string.setting,"设置列表点击事件",R.string.dig_off_title);
                showPromptDialog(getString(R.string.frame_headphone_off),getResources().getString(R.string.dig_off_content),v-> sendData2Serivce(commandData.closeDevice()));
                break;
            case R.id.edit_name:
                if (DormerioApplication.twsOnline != 3) {
                    Toast.makeText(getContext(), getResources().getString(R.string.tws_tips), Toast.LENGTH_SHORT).show();
                    return;
                }
                // edit_name toggles between two states: with the field enabled a tap submits the
                // name, with it disabled a tap starts editing.
                newName = btName.getText().toString().trim().replaceAll("\n","");

                if (btName.isEnabled()) {
                    // 这里更新
                    btName.clearFocus();
                    btName.setEnabled(false);
                    newName = btName.getText().toString().trim().replaceAll("\n","");
                    // An empty name shows a toast and stops here, leaving the field disabled.
                    if (TextUtils.isEmpty(newName)) {
                        Toast.makeText(this, this.getString(R.string.device_name_empty), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Only a changed name is sent; preName takes the new text right away, before
                    // the device acknowledges.
                    if (!preName.equals(newName)) {
                        modifyName();
                        preName = newName;
                    }
                    btName.setKeyListener(null);
                    btName.setEllipsize(TextUtils.TruncateAt.END);
                    hideInput();

                } else {// 点击后让EditText可编辑
                    // Editing state: enable and focus the field, put the caret at the end, open
                    // the keyboard, drop the ellipsis and attach a plain key listener without
                    // auto-capitalisation.
                    btName.setEnabled(true);
                    btName.requestFocus();
                    btName.setSelection(btName.getText().length());
                    showSoftKeyboard(btName);
                    btName.setEllipsize(null);
                    btName.setKeyListener(new TextKeyListener(TextKeyListener.Capitalize.NONE, false));
                }
                break;
            case R.id.tap_sensitive_llyt:
                BuryPointUtilKt.uploadBuryPointOfPageFunc(R.string.setting,"设置列表点击事件",R.string.tap_sensitivity);
                hideInput();
                if (DormerioApplication.twsOnline == 3) {
                    showTapSensitiveDialog();
                } else {
                    Z.showLongtimeToast(this, getResources().getString(R.string.tws_tips));
                }
                break;
            case R.id.menu_manual_llyt:
                BuryPointUtilKt.uploadBuryPointOfPageFunc(R.string.setting,"设置列表点击事件",R.string.menu_manual);
                // Opens product details only when a product bean exists; otherwise the tap does
                // nothing.
                if (DormerioApplication.getProductBean() != null) {
                    BuryPointUtilKt.uploadBuryPointOfPage(R.string.setting,getActiveDiffTime(),"产品详情");
                    Intent intent = new Intent(this, CommonProductDetailActivity.class);
                    intent.putExtra("product", DormerioApplication.getProductBean());
                    hideSoftKeyboard();
                    startActivity(intent);
                }
                break;
            case R.id.restore_llyt:
                BuryPointUtilKt.uploadBuryPointOfPageFunc(R.string.setting,"设置列表点击事件",R.string.restore_factory);
                showPromptDialog(getResources().getString(R.string.restore_factory),getString(R.string.restore_factory_content_on),
                        v->sendData2Serivce(commandData.recoverDevice()));
                break;
            case R.id.rematch_llyt:
                BuryPointUtilKt.uploadBuryPointOfPageFunc(R.string.setting,"设置列表点击事件",R.string.menu_repair);
                showPromptDialog(getString(R.string.menu_repair),getResources().getString(R.string.dig_repair_content),v-> sendData2Serivce(commandData.repair2()));
                break;
            case R.id.inear_find_llyt:
                BuryPointUtilKt.uploadBuryPointOfPageFunc(R.string.setting,"设置列表点击事件",R.string.find_headphones);
                hideInput();
                startActivity(new Intent(this, FindHeadphonesActivity.class));
                break;
            case R.id.inear_check_llyt:
                BuryPointUtilKt.uploadBuryPointOfPageFunc(R.string.setting,"设置列表点击事件",R.string.menu_inear);
                hideInput();
                if (DormerioApplication.twsOnline == 3) {
                    showInEarCheckDialog();
                } else {
                    Z.showLongtimeToast(this, getResources().getString(R.string.tws_tips));
                }
                break;
            case R.id.ldac_setting_llyt:
                BuryPointUtilKt.uploadBuryPointOfPageFunc(R.string.setting,"设置列表点击事件",R.string.ldac);
                hideInput();
                // The LDAC dialog opens 200 ms later through mHandler, after bit 2 of function 18
                // is checked again; without support it shows a toast.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if ((DeviceFunction.sharedInstance().isHaveFunction(18) != -1) && MyUtils.getBit(DeviceFunction.sharedInstance().getByte(18), 2) == 1){
                            showLDACSettingDialog();
                        }else {
                            Z.showLongtimeToast(Multi2SettingActivity.this,getResources().getString(R.string.ladc_tip));
                        }
                    }
                },200);
                break;
            case R.id.lhdc_setting_llyt:
                BuryPointUtilKt.uploadBuryPointOfPageFunc(R.string.setting,"设置列表点击事件",R.string.lhdc);
                hideInput();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // When function 16 reports 9, a single on/off prompt replaces the list: it
                        // sends 0 when lhdcState is nonzero and 1 otherwise, through
                        // setLHDCState_dp.
                        if (DeviceFunction.sharedInstance().isHaveFunction(16) == 9) {
                            showPromptDialog(getString(lhdcState != 0?R.string.lhdc_title_off:R.string.lhdc_title_on), getResources().getString(R.string.lhdc_operate_tip), view -> {
                                sendData2Serivce(commandData.setLHDCState_dp(lhdcState != 0 ? 0 : 1));
                            });
                        }  else {
                            showLhdcSettingDialog();
                        }

                    }
                },200);
                break;
        }
    }



    /**
     * Shows the in-ear detection sheet, preselecting from the application-wide inEarCheckValue: 0
     * selects row 0, 1 selects row 1, any other value row 2; a row tap only moves the selection
     * and confirm sends a state (turning it off needs a second prompt).
     */
    private void showInEarCheckDialog() {
        InEarCheckDialog = new XPopup.Builder(this).dismissOnBackPressed(true).dismissOnTouchOutside(true).asCustom(new CustomBottomPopupView(this) {

            private ListView listView;
            private TextView ok;

            private void initView() {
                listView = (ListView) findViewById(R.id.listView);
                inEarCheckAdapter = new DblclickAdapter(Arrays.asList(getResources().getStringArray(R.array.inear_check)), Multi2SettingActivity.this);
                listView.setAdapter(inEarCheckAdapter);
                if (DormerioApplication.inEarCheckValue == 0) {
                    inEarCheckAdapter.setCurrentPosition(0);
                } else if (DormerioApplication.inEarCheckValue == 0x01) {
                    inEarCheckAdapter.setCurrentPosition(1);
                } else {
                    inEarCheckAdapter.setCurrentPosition(2);
                }
                listView.setOnItemClickListener((parent, item, position, id) -> inEarCheckAdapter.setCurrentPosition(position));
                inEarCheckAdapter.setSkinType(5);
                ok = findViewById(R.id.confirm_tv);
                ok.setOnClickListener(v -> {
                    // Row 0 means off: the sheet closes at once, and the off command is sent only
                    // if the follow-up prompt is confirmed.
                    if (inEarCheckAdapter.getCurrentPosition() == 0) {
                        commandData.setInearState(0x00);
                        showPromptDialog(getResources().getString(R.string.ear_detection_close),
                                getString(R.string.tip_of_close_inear), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        sendData2Serivce(commandData.setInearState(0x00));
                                    }
                                });
                        dismiss();
                        return;
                    }
                    // Rows 1 and 2 send states 1 and 2 directly; inEarCheckValue is set to the row
                    // before any reply, so row 2 stores 2.
                    final byte[] data = inEarCheckAdapter.getCurrentPosition() == 0x01 ? commandData.setInearState(0x01) : commandData.setInearState(0x02);
                    DormerioApplication.inEarCheckValue = inEarCheckAdapter.getCurrentPosition();
                    sendData2Serivce(data);
                    dismiss();
                });
            }

            @Override
            protected int getImplLayoutId() {

                return R.layout.dailog_inear_check_dpp;
            }


            @Override
            protected void onCreate() {
                initView();
            }


        }).show();
    }


    /**
     * Shows the LHDC list, where row = 3 - lhdcState and the sent state = 3 - row: state 1 opens
     * on row 2, and picking row 0 sends 3. Confirm on the unchanged row just closes; a changed row
     * asks for confirmation, titled with that row's text, and sends only when it is confirmed.
     */
    private void showLhdcSettingDialog() {
        new XPopup.Builder(this).dismissOnBackPressed(true).dismissOnTouchOutside(true).asCustom(new CustomBottomPopupView(this) {

            private RecyclerView listView;

            private void initView() {
                listView = (RecyclerView) findViewById(R.id.dbclick_rv);
                lhdcSettingAdapter = new LHDCItemAdapter(Multi2SettingActivity.this, Arrays.asList(getResources().getStringArray(R.array.hldc_setting_new)),Arrays.asList(getResources().getStringArray(R.array.hldc_tip_setting)));
                listView.setLayoutManager(new LinearLayoutManager(Multi2SettingActivity.this));
                listView.setAdapter(lhdcSettingAdapter);
                lhdcSettingAdapter.setOnItemClickListener(new Function1<Integer, Unit>() {
                    @Override
                    public Unit invoke(Integer integer) {
                        lhdcSettingAdapter.setCurrentPosition(integer);
                        return null;
                    }
                });
                lhdcSettingAdapter.setCurrentPosition(3-lhdcState);
                findViewById(R.id.confirm_tv).setOnClickListener(v -> {
                    if ((3-lhdcState) == lhdcSettingAdapter.getCurrentPosition()){
                        dismiss();
                        return;
                    }
                    showPromptDialog(lhdcSettingAdapter.getCurrentText(), getResources().getString(R.string.lhdc_operate_tip), v1 -> {
                        int state = 3-lhdcSettingAdapter.getCurrentPosition();
                        byte[] data = commandData.setLHDCState(state);
                        sendData2Serivce(data);
                        dismiss();
                    });
                });
                findViewById(R.id.cancel_tv).setOnClickListener(v -> {
                    dismiss();
                });
            }

            @Override
            protected int getImplLayoutId() {
                return R.layout.dblclick_lhdc_setting_neo;
            }

            @Override
            protected void onCreate() {
                initView();
            }


        }).show();
    }

    /**
     * Shows the LDAC list, using the LHDC layout with its own title and content text; row = 2 -
     * ldacState and the sent state = 2 - row, so state 0 opens on row 2 and picking row 1 sends 1.
     * Confirm on the unchanged row just closes.
     */
    private void showLDACSettingDialog() {
        new XPopup.Builder(this).dismissOnBackPressed(true).dismissOnTouchOutside(true).asCustom(new CustomBottomPopupView(this) {

            private RecyclerView listView;
            private TextView titleTv;
            private TextView contentTv;

            private void initView() {
                listView = (RecyclerView) findViewById(R.id.dbclick_rv);
                titleTv = (TextView) findViewById(R.id.title_tv);
                titleTv.setText(getString(R.string.open_ldac));

                contentTv = (TextView) findViewById(R.id.content_tv);
                contentTv.setText(getString(R.string.ldac_content_on));
                ldacSettingAdapter = new LHDCItemAdapter(Multi2SettingActivity.this, Arrays.asList(getResources().getStringArray(R.array.ldac_setting)),Arrays.asList(getResources().getStringArray(R.array.ldac_setting_tip)));
                listView.setLayoutManager(new LinearLayoutManager(Multi2SettingActivity.this));
                listView.setAdapter(ldacSettingAdapter);
                ldacSettingAdapter.setOnItemClickListener(new Function1<Integer, Unit>() {
                    @Override
                    public Unit invoke(Integer integer) {
                        ldacSettingAdapter.setCurrentPosition(integer);
                        return null;
                    }
                });
                ldacSettingAdapter.setCurrentPosition(2-ldacState);
                findViewById(R.id.confirm_tv).setOnClickListener(v -> {
                    if ((2-ldacState) == ldacSettingAdapter.getCurrentPosition()){
                        dismiss();
                        return;
                    }
                    showPromptDialog(ldacSettingAdapter.getCurrentText(), getResources().getString(R.string.lhdc_operate_tip), v1 -> {
                        int state = 2-ldacSettingAdapter.getCurrentPosition();
                        byte[] data = commandData.setLDACState(state);
                        sendData2Serivce(data);
                        dismiss();
                    });
                });
                findViewById(R.id.cancel_tv).setOnClickListener(v -> {
                    dismiss();
                });
            }

            @Override
            protected int getImplLayoutId() {
                return R.layout.dblclick_lhdc_setting_neo;
            }

            @Override
            protected void onCreate() {
                initView();
            }


        }).show();
    }

    /**
     * Sends the field's text as the new name: it rejects empty text, encodes the command with
     * modifyA2DPName and takes data.length - 5 as the name's byte count, so a 33-byte command
     * counts 28 bytes, which passes a limit of 29 or 30 but not 24. When it passes, the waiting
     * popup stays open until a 0xca reply closes it.
     */
    public void modifyName() {
        String name = btName.getText().toString().trim().replaceAll("\n","");
        if (TextUtils.isEmpty(name)) {
            Z.showShorttimeToast(this, R.string.device_name_empty);
            return;
        }
        byte data[] = commandData.modifyA2DPName(name);
        Z.Log(TAG, "发送蓝牙名的16进制-->" + MyUtils.Bytes2HexString(data) + ",指令长度:" + data.length);

        if ((data.length - 5)>maxModifyNameSize) {
            Z.showShorttimeToast(this, getResources().getString(R.string.name_error));
            return;
        }
        showWaitingPOP();
        Z.Log(TAG, "名字字节长度: " + (data.length - 5));
        sendData2Serivce(data);
    }

    //  设置敲击灵敏度
    private void showTapSensitiveDialog() {
        // Builds the sensitivity sheet: the seek bar and title start at currentKnock, the title
        // follows the bar when it is released, and confirm sends the bar's value and closes. The
        // high, middle and low labels set 30, 16 or 1, send it at once and keep the sheet open.
        new XPopup.Builder(this).dismissOnBackPressed(true).dismissOnTouchOutside(true).asCustom(new CustomBottomPopupView(this) {

            private IndicatorSeekBar seekBar;
            private TextView confirm_tv;
            private TextView highTextView;
            private TextView middleTextView;
            private TextView lowTextView;
            private TextView titTv;

            private void initView() {
                seekBar = (IndicatorSeekBar) findViewById(R.id.seekBar);
                highTextView = (TextView) findViewById(R.id.highTextView);
                middleTextView = (TextView) findViewById(R.id.middleTextView);
                lowTextView = (TextView) findViewById(R.id.lowTextView);
                titTv = (TextView) findViewById(R.id.titTv);
                titTv.setText(getString(R.string.tap_sensitivity) + ": " + currentKnock);
                seekBar.setProgress(currentKnock);
                seekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
                    @Override
                    public void onSeeking(SeekParams seekParams) {
                    }

                    @Override
                    public void onStartTrackingTouch(final IndicatorSeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(final IndicatorSeekBar seekBar) {
                        titTv.setText(getString(R.string.tap_sensitivity) + ": " + seekBar.getProgress());
                    }
                });
                confirm_tv = (TextView) findViewById(R.id.confirm_tv);
                confirm_tv.setOnClickListener(v -> {
                    int level = seekBar.getProgress();
                    byte[] data = commandData.setKnock(level);
                    sendData2Serivce(data);
                    dismiss();
                });
                highTextView.setOnClickListener(v -> {
                    titTv.setText(getString(R.string.tap_sensitivity) + ": 30");
                    seekBar.setProgress(30);
                    int level = seekBar.getProgress();
                    byte[] data = commandData.setKnock(level);
                    sendData2Serivce(data);
                });
                middleTextView.setOnClickListener(v -> {
                    titTv.setText(getString(R.string.tap_sensitivity) + ": 16");
                    seekBar.setProgress(16);
                    int level = seekBar.getProgress();
                    byte[] data = commandData.setKnock(level);
                    sendData2Serivce(data);
                });
                lowTextView.setOnClickListener(v -> {
                    titTv.setText(getString(R.string.tap_sensitivity) + ": 1");
                    seekBar.setProgress(1);
                    int level = seekBar.getProgress();
                    byte[] data = commandData.setKnock(level);
                    sendData2Serivce(data);
                });
            }

            @Override
            protected int getImplLayoutId() {
                // The first skin tested in getContentViewResId has its own layout, the two skins
                // that show the rating text share one, and every other skin uses the default.
                if (skin==SkinType.DREAMPODS_PRO){
                    return R.layout.knock_bottom_layout_dpp;
                }
                if (skin==SkinType.NEOBUDS_PRO||skin==SkinType.NEOBUDS_PRO2){
                    return R.layout.knock_bottom_layout_neobuds_pro;
                }
                return R.layout.knock_bottom_layout_neo;
            }

            @Override
            protected void onCreate() {
                initView();
            }


        }).show();
    }


    @Override
    protected void onStop() {
        Log.w(TAG, "onDestroy");
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Log.w(TAG, "onDestroy");
        super.onDestroy();
    }

    /**
     * Created in initViewOnCreate; every reply handler checks for null before showing it.
     */
    private ProgressGifDialog progressGifDialog;
    private LoadDia loadDia;
    /**
     * Shows the authenticity row only when a product bean exists and its showArea is 1; INVISIBLE
     * keeps the row's space in the layout.
     */
    private void addAntiCounterfeiting(){
        if(DormerioApplication.getProductBean()!=null && DormerioApplication.getProductBean().getShowArea() == 1){
            check_true_llyt.setVisibility(View.VISIBLE);
        }else{
            check_true_llyt.setVisibility(View.INVISIBLE);
        }
    }
    private void changeFindTvTop(){
    }
    /**
     * Toggles the loader between shown and hidden; once the activity is destroyed it returns
     * without touching it, so the delayed callback in the check_true case never shows a dialog on
     * a destroyed window.
     */
    private void showOrHideLoad() {
        if (isDestroyed()) {
            return;
        }
        if (!loadDia.isShowing()) {
            loadDia.show();
        } else {
            loadDia.dismiss();
        }

    }

}
