/*
 * Runs the settings screen for a connected headset. At creation it sends query commands, through
 * the base class's send method, for the features the device reports. Replies come back through two
 * receive overloads, one that reads a whole frame and one that gets the payload and command code
 * separately, and these set the icon states, labels and the cached levels. Taps open prompts or
 * XPopup dialogs that build commands from the shared CommandData instance and send them, so most
 * icons change only when the device's reply arrives. The fields currentKnock, currentLevel,
 * turnOffTime, inEarCheckValue and isNewInEarCheck are written by the receivers and read by the
 * dialogs to set their starting selection. Most write actions run only when twsOnline equals 3 and
 * show a tip toast otherwise.
 */
package com.dormerio.edifierconnect.hecate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.dormerio.edifierconnect.AuthenticityQueryActivity;
import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.adapter.DblclickAdapter;
import com.dormerio.edifierconnect.base.DefaultBaseActivity;
import com.dormerio.edifierconnect.common.CommonProductDetailActivity;
import com.dormerio.edifierconnect.proxy.MemoryCacheManager;
import com.dormerio.edifierconnect.service.BleConnectStatus;
import com.dormerio.edifierconnect.utile.BuryPointUtilKt;
import com.dormerio.edifierconnect.utile.CommandData;
import com.dormerio.edifierconnect.utile.ConstantUtil;
import com.dormerio.edifierconnect.utile.DeviceFunction;
import com.dormerio.edifierconnect.utile.MyUtils;
import com.dormerio.edifierconnect.utile.OnLimitClickHelper;
import com.dormerio.edifierconnect.utile.SharedPreferencesManager;
import com.dormerio.edifierconnect.utile.Z;
import com.dormerio.edifierconnect.view.dialog.LoadDia;
import com.dormerio.library.net.ProgressGifDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * Rows registered with OnLimitClickHelper reach onLimitClick instead of the ButterKnife
 * onViewClicked handler; CancelAdapt opts this activity out of AutoSize screen adaptation.
 */
public class HecateSettingActivity extends DefaultBaseActivity implements CancelAdapt, OnLimitClickHelper.OnLimitClickListener {
    private static final String TAG = "HecateSettingActivity";
    @BindView(R.id.contentView)
    LinearLayout contentView;

    /**
     * Assigned in initViewOnCreate before initView runs, because initView and every query helper
     * send commands built from it.
     */
    private CommandData commandData;

    @BindView(R.id.turn_off_iv)
    ImageView turnOffIv;  //关机
    @BindView(R.id.rematch_iv)
    ImageView rematchIv;  //重新配对图标
    @BindView(R.id.timing_turn_off_iv)
    ImageView timingTurnOffIv;       //定时关闭
    @BindView(R.id.disconnect_bt_iv)
    ImageView disconnectBtIv;    //断开蓝牙连接
    @BindView(R.id.game_mode_iv)
    ImageView gameModeIv;     //游戏模式
    @BindView(R.id.inear_check_iv)
    ImageView inearCheckIv;        //入耳检测设置
    @BindView(R.id.tip_volumn_iv)
    ImageView tipVolumnIv;
    @BindView(R.id.light_switch_iv)
    ImageView lightSwitchIv;   //指示灯设置
    @BindView(R.id.tap_sensitive_iv)
    ImageView tapSensitiveIv;
    @BindView(R.id.voiceVersion)
    TextView voiceVersion;
    @BindView(R.id.restore_iv)
    ImageView restoreIv;
    @BindView(R.id.menu_check_llyt)
    LinearLayout menu_check_llyt;

    @BindView(R.id.bt_name)
    TextView btName;
    @BindView(R.id.bt_version)
    TextView btVersion;
    @BindView(R.id.bt_add)
    TextView btAdd;
    @BindView(R.id.edit_name)
    ImageView editName;

    @BindView(R.id.device_img)
    ImageView deviceImg;  //设备图片

    /**
     * The confirmed device name. It comes from the intent extra, from a name reply, or from
     * newName after a successful rename reply; btName is reset to it after every rename reply.
     */
    private String name;

    /**
     * Name the user asked for. The edit dialog's OK button sets it just before sending, and it is
     * copied into name only when the reply reports success.
     */
    private String newName;
    /**
     * Overwritten with each name decoded from a name reply.
     */
    private String preName = "";

    /**
     * Taken from the first payload byte of the in-ear query reply. When true, the in-ear row opens
     * the three-option dialog; otherwise it opens a plain on/off prompt.
     */
    private boolean isNewInEarCheck = false;

    private LoadDia loadDia;

    /**
     * Built non-cancelable in initViewOnCreate; the rename reply handlers dismiss it if it is
     * showing.
     */
    private ProgressGifDialog progressGifDialog;

    /**
     * Holds the popup built by the most recent showInEarCheckDialog call.
     */
    private BasePopupView InEarCheckDialog;

    /**
     * Mode reported by the device. The dialog maps 0 to list position 0, 1 to position 1, and any
     * other value to position 2.
     */
    public int inEarCheckValue = 0;  //入耳检测当前状态

    /**
     * 当前敲击等级
     */
    int currentKnock = 0;

    /**
     * 当前提示音等级
     */
    private int currentLevel = 0;


    /**
     * 定时关机时间
     */
    int turnOffTime = 0;

    /**
     * Largest name size the rename dialog accepts, compared against the command length minus 5. It
     * stays 0 unless function 3 reports 1 to 4, and then every command longer than five bytes is
     * rejected.
     */
    private int maxModifyNameSize = 0;

    /**
     * Posts the 500 ms delays before the bottom popups open from onLimitClick.
     */
    private Handler mHandler = new Handler();

    /**
     * Replaced with a new adapter each time the in-ear dialog opens; the dialog's OK button reads
     * its current position.
     */
    private DblclickAdapter inEarCheckAdapter = null;

    @Override
    protected void receiveDataFromService(final Object obj) {
        // the link's frames (two length bytes) are read by the payload overload below
        if (DormerioApplication.isNewBleProxy) return;
        // The cast assumes the service always delivers a byte array here; any other object throws
        // ClassCastException.
        byte[] value = (byte[]) obj;

        Log.d(TAG, "收到设置数据:" + MyUtils.Bytes2HexString(value));
        // Frames must start with 0xbb or 0xcc, then a length byte, then a command byte, with the
        // payload from index 3 on. Any other first byte is ignored.
        if ((value[0] & 0xff) == 0xbb || (value[0] & 0xff) == 0xcc) {
            int commend = (value[2] & 0xff);
            //应用侧收到回传过来的长度是会比真实长度大1的，固需要减1
            int len = value[1] & 0xff;

            if (commend == 0xc6) {
                Z.Log(TAG, "版本号原始数据：" + MyUtils.Bytes2HexString(value));
                Z.Log(TAG, "版本号原始长度：" + value.length);
                // Version bytes follow the command byte. Frame bytes 0x01 0x04 0x02 at indices 3
                // to 5 give "1.4.2"; a five-byte frame has no revision and gives "1.4".
                int majorVersion = value[3] & 0xff;
                int minorVersion = value[4] & 0xff;
                int revisionNumber = value.length >= 6 ? value[5] & 0xff : 0;
                String versionLabel = getString(R.string.device_version);
                String versionText;
                if (value.length >= 6) {
                    versionText = majorVersion + "." + minorVersion + "." + revisionNumber;
                } else {
                    versionText = majorVersion + "." + minorVersion;
                }
                Z.Log(TAG, "版本号：" + versionText);
                btVersion.setText(versionLabel + ":" + versionText);
                if (DormerioApplication.DEVICE_TYPE != null) {
                    // The version text is stored in shared preferences under the device type's
                    // string form, and only when a device type is set.
                    SharedPreferencesManager.putString(DormerioApplication.DEVICE_TYPE.toString(), versionText);
                }
            } else if (commend == 0xc8) {
                byte[] mac = new byte[len - 1];
                System.arraycopy(value, 3, mac, 0, mac.length);
                String addr = "";
                // The address text joins the hex form of every byte from index 3 to the end of the
                // frame with colons, so any trailing bytes in the frame also appear in it.
                for (int i = 3; i < value.length; i++) {
                    if (i == 3) {
                        addr = MyUtils.Byte2HexString(value[i]);
                    } else {
                        addr += ":" + MyUtils.Byte2HexString(value[i]);
                    }
                }
                String macLabel = getString(R.string.device_mac);
                btAdd.setText(macLabel + ": " + addr);
                Z.Log(TAG, "当前MAC:" + addr);
            } else if (commend == 0xc9) {
                byte[] namebyte = new byte[len - 1];
                System.arraycopy(value, 3, namebyte, 0, namebyte.length);
                // On a decoding failure the stack trace is printed and name, preName and the label
                // keep their previous values.
                try {
                    name = new String(namebyte, "UTF-8");
                    Log.d(TAG, "name_get:" + name);
                    preName = name;
                    btName.setText(name);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else if (commend == 0xca) {
                // Byte 3 equal to 1 means success. A toast and dialog dismissal happen either way;
                // on failure btName falls back to the old name.
                boolean isModifySuccess = value[3] == 1;
                Z.showShorttimeToast(this, getResources().getString(isModifySuccess ? R.string.device_modify_success : R.string.device_modify_failure));
                if (progressGifDialog != null && progressGifDialog.isShowing()) {
                    progressGifDialog.dismiss();
                }
                disMissWaitingPOP();
                if (isModifySuccess) {
                    name = newName;
                    // Returns the new name to the caller under "device_name" and also saves it in
                    // the memory cache's notification map.
                    setResult(Activity.RESULT_OK, new Intent().putExtra("device_name", name));
                    MemoryCacheManager.getInstance().setDataToNotificationMap(ConstantUtil.INSTANCE.getKEY_DEVICENAME(), name);
                }
                btName.setText(name);
            }
            // 指示灯状态
            else if (commend == 0xf7) {
                if (value[3] == 0x01) {
                    lightSwitchIv.setSelected(true);
                }
            } else if (commend == 0xf8) {
                // Set reply: 1 selects the icon and any other value clears it.
                if ((value[3] & 0xff) == 0x01) {
                    //开启
                    lightSwitchIv.setSelected(true);
                } else {
                    lightSwitchIv.setSelected(false);
                }
            } else if (commend == 0xfb) {
                // Byte 3 flags the newer in-ear mode protocol and byte 4 holds the current mode.
                this.inEarCheckValue = value[4];
                this.isNewInEarCheck = value[3] == 1;
                Log.d(TAG, "curInEarState:" + this.inEarCheckValue + ",isNewInEarCheck:" + this.isNewInEarCheck);
                if (value[4] != 0) {
                    inearCheckIv.setSelected(true);
                }
            } else if (commend == 0xfc) {
                // The set reply echoes the mode now in force: 0 is detection off, not a failure.
                this.inEarCheckValue = value[4];
                Toast.makeText(this, getResources().getString(R.string.set_success), Toast.LENGTH_SHORT).show();
                inearCheckIv.setSelected(this.inEarCheckValue != 0);
            } else if (commend == 0x08 || commend == 0x09) {
                // Game mode query (0x08) and set reply (0x09) are handled the same way; only a
                // value of 1 counts as on.
                int result = value[3] & 0xff;
                Log.d(TAG, "查询游戏模式状态------>result:" + result);
                gameModeIv.setSelected(result == 1);
            } else if (commend == 0x05 || commend == 0x06) {
                // Query (0x05) and set reply (0x06) both refresh currentLevel, which sets the seek
                // bar's starting value the next time the dialog opens; only the set reply shows a
                // toast.
                currentLevel = value[3] & 0xff;
                tipVolumnIv.setSelected(currentLevel != 0);
                if (commend == 0x06) {
                    Z.showShorttimeToast(this, getResources().getString(R.string.set_success));
                }
            } else if (commend == 0xfd || commend == 0xfe) {
                Z.Log(TAG, "receiveDataFromService: 查询敲击灵敏度: " + currentKnock);
                // Query (0xfd) and set reply (0xfe) both refresh currentKnock, which seeds the tap
                // sensitivity dialog; any nonzero level selects the icon.
                currentKnock = (value[3] & 0xff);
                tapSensitiveIv.setSelected(currentKnock !=0);
                if (commend == 0xfe) {
                    Z.showShorttimeToast(this, getResources().getString(R.string.set_success));
                }
            } else if (commend == 7) {
                // Result byte 1 gives a success toast; any other value gives a failure toast.
                if ((value[3] & 0xff) == 1) {
                    Z.showShorttimeToast(this, getResources().getString(R.string.set_success));
                } else {
                    Z.showShorttimeToast(this, getResources().getString(R.string.set_failure));
                }
            } else if (commend == 0xd3) {
                if (value.length > 4) {
                    Z.Log(TAG, "定时关机" + (((value[3] & 0xff) << 8) + (value[4] & 0xff)));
                    // Big-endian two-byte value from indices 3 and 4. For example, 0x00 0x3C gives
                    // 60, which the timer dialog shows at position 4. Frames of four bytes or
                    // fewer count as no timer set.
                    turnOffTime = ((value[3] & 0xff) << 8) + (value[4] & 0xff);
                    if (turnOffTime > 0) {
                        timingTurnOffIv.setSelected(true);
                    } else {
                        timingTurnOffIv.setSelected(false);
                    }
                } else {
                    turnOffTime = 0;
                    timingTurnOffIv.setSelected(false);
                }
            } else if (commend == 0xd2) {
                // Only a success byte of 1 clears the timer icon; any other value leaves the
                // screen unchanged.
                boolean result = (value[3] & 0xff) == 1;
                if (result) {
                    Z.showShorttimeToast(this, getResources().getString(R.string.set_success));
                    timingTurnOffIv.setSelected(false);
                }
            } else if (commend == 0xd1) {        //取消定时关机下发返回
                boolean result = (value[3] & 0xff) == 1;
                if (result) {
                    Z.showShorttimeToast(this, getResources().getString(R.string.set_success));
                    // Re-queries the timer after a successful cancel so that the 0xd3 reply
                    // refreshes turnOffTime and the icon.
                    sendData2Serivce(commandData.queryTimerClose());
                }
            }
        }
    }

    @Override
    protected void receiveDataFromService(byte[] value, int byteCommend) {
        if (byteCommend == 0xc6) {
            Z.Log(TAG, "版本号原始数据：" + MyUtils.Bytes2HexString(value));
            Z.Log(TAG, "版本号原始长度：" + value.length);
            // For example, a payload of 2, 0, 5 gives "2.0.5", and a two-byte payload gives "2.0".
            int majorVersion = value[0] & 0xff;
            int minorVersion = value[1] & 0xff;
            int revisionNumber = value.length >= 3 ? value[2] & 0xff : 0;
            String versionLabel = getString(R.string.device_version);
            String versionText;
            if (value.length >= 3) {
                versionText = majorVersion + "." + minorVersion + "." + revisionNumber;
            } else {
                versionText = majorVersion + "." + minorVersion;
            }
            Z.Log(TAG, "版本号：" + versionText);
            btVersion.setText(versionLabel + ":" + versionText);
            if (DormerioApplication.DEVICE_TYPE != null) {
                SharedPreferencesManager.putString(DormerioApplication.DEVICE_TYPE.toString(), versionText);
            }
        } else if (byteCommend == 0xc8) {
            String macAddress = "";
            // Joins every payload byte's hex form with colons. This text is shown only when the
            // application's stored device address is empty; otherwise that stored address is
            // displayed and this string is only logged.
            for (int i = 0; i < value.length; i++) {
                if (i == 0) {
                    macAddress = MyUtils.Byte2HexString(value[i]);
                } else {
                    macAddress += ":" + MyUtils.Byte2HexString(value[i]);
                }
            }
            String macLabel = getString(R.string.device_mac);
            if (!TextUtils.isEmpty(DormerioApplication.deviceMac)) {
                btAdd.setText(macLabel + ": " + DormerioApplication.deviceMac);
            } else {
                btAdd.setText(macLabel + ": " + macAddress);
            }
            Z.Log(TAG, "当前MAC:" + macAddress);
        } else if (byteCommend == 0xc9) {
            try {
                // The whole payload is decoded as the name, with no length byte to trim.
                name = new String(value, "UTF-8");
                Log.d(TAG, "name_get:" + name);
                preName = name;
                btName.setText(name);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else if (byteCommend == 0xca) {
            // Unlike the frame overload, no result toast is shown. On success a prompt appears,
            // and the result intent and cache entry are set only when its button is clicked.
            boolean isModifySuccess = value[0] == 1;
            if (progressGifDialog != null && progressGifDialog.isShowing()) {
                progressGifDialog.dismiss();
            }
            disMissWaitingPOP();
            hideSoftKeyboard();
            if (isModifySuccess) {
                name = newName;
                showSelectablePromptDialog(getString(R.string.warm_tips), getString(R.string.edit_name_tip), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setResult(Activity.RESULT_OK, new Intent().putExtra("device_name", name));
                        MemoryCacheManager.getInstance().setDataToNotificationMap(ConstantUtil.INSTANCE.getKEY_DEVICENAME(), name);
                    }
                });
            }
            btName.setText(name);
        }
        // 指示灯状态
        else if (byteCommend == 0xf7) {
            if (value[0] == 0x01) {
                lightSwitchIv.setSelected(true);
            }
        } else if (byteCommend == 0xf8) {
            if (value[0] == 0x01) {
                //开启
                lightSwitchIv.setSelected(true);
            } else {
                lightSwitchIv.setSelected(false);
            }
        } else if (byteCommend == 0xfb) {
            // Payload byte 0 is the newer-protocol flag and byte 1 is the mode.
            this.inEarCheckValue = value[1];
            this.isNewInEarCheck = value[0] == 1;
            Log.d(TAG, "curInEarState:" + this.inEarCheckValue + ",isNewInEarCheck:" + this.isNewInEarCheck);
            if (value[1] != 0) {
                inearCheckIv.setSelected(true);
            }
        } else if (byteCommend == 0xfc) {
            // The set reply echoes the mode now in force: 0 is detection off, not a failure.
            this.inEarCheckValue = value[1];
            Toast.makeText(this, getResources().getString(R.string.set_success), Toast.LENGTH_SHORT).show();
            inearCheckIv.setSelected(this.inEarCheckValue != 0);
        } else if (byteCommend == 0x08 || byteCommend == 0x09) {
            int result = value[0] & 0xff;
            Log.d(TAG, "查询游戏模式状态------>result:" + result);
            gameModeIv.setSelected(result == 1);
        } else if (byteCommend == 0x05 || byteCommend == 0x06) {
            currentLevel = value[0] & 0xff;
            tipVolumnIv.setSelected(currentLevel != 0);
            if (byteCommend == 0x06) {
                Z.showShorttimeToast(this, getResources().getString(R.string.set_success));
            }
        } else if (byteCommend == 0xfd || byteCommend == 0xfe) {
            Z.Log(TAG, "receiveDataFromService: 查询敲击灵敏度: " + currentKnock);
            currentKnock = (value[0] & 0xff);
            tapSensitiveIv.setSelected(currentKnock != 0);
            if (byteCommend == 0xfe) {
                Z.showShorttimeToast(this, getResources().getString(R.string.set_success));
            }
        } else if (byteCommend == 7) {
            if ((value[0] & 0xff) == 1) {
                Z.showShorttimeToast(this, getResources().getString(R.string.set_success));
            } else {
                Z.showShorttimeToast(this, getResources().getString(R.string.set_failure));
            }
        } else if (byteCommend == 0xd3) {
            // Same big-endian decode as the frame overload, e.g. 0x00 0x1E gives 30. Like that
            // overload, this one clears the icon when the value is 0 or missing.
            if (value.length > 1) {
                Z.Log(TAG, "定时关机" + (((value[0] & 0xff) << 8) + (value[1] & 0xff)));
                turnOffTime = ((value[0] & 0xff) << 8) + (value[1] & 0xff);
                if (turnOffTime > 0) {
                    timingTurnOffIv.setSelected(true);
                } else {
                    timingTurnOffIv.setSelected(false);
                }
            } else {
                turnOffTime = 0;
                timingTurnOffIv.setSelected(false);
            }
        } else if (byteCommend == 0xd2) {
            boolean result = (value[0] & 0xff) == 1;
            if (result) {
                // turnOffTime is reset here too, so the next timer dialog opens on position 0.
                turnOffTime = 0;
                Z.showShorttimeToast(this, getResources().getString(R.string.set_success));
                timingTurnOffIv.setSelected(false);
            }
        } else if (byteCommend == 0xd1) {        //取消定时关机下发返回
            boolean result = (value[0] & 0xff) == 1;
            if (result) {
                Z.showShorttimeToast(this, getResources().getString(R.string.set_success));
                sendData2Serivce(commandData.queryTimerClose());
            }
        } else if (byteCommend == 0x16) {
            // Any nonzero value shows the same tip toast that gated actions use when twsOnline
            // isn't 3.
            int curValue = value[0] & 0xff;
            if (curValue != 0) {
                Z.showShorttimeToast(this, getResources().getString(R.string.tws_tips));
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume, isTopActivity:" + isTopActivity(this));
        // True when the bound service is missing or reports no device connection; either case
        // calls restartApp.
        if ((DormerioApplication.bindService != null && !DormerioApplication.bindService.isDeviceConnect())|| DormerioApplication.bindService==null) {
            restartApp();
        }
    }

    @Override
    protected void bleStatus(BleConnectStatus bleConnectStatus) {
        Log.d(TAG, "bleStatus:" + bleConnectStatus);
        // Only a BLE or A2DP disconnect closes the screen; any other status is just logged.
        if (bleConnectStatus == BleConnectStatus.BLE_DISCONNECT || bleConnectStatus==BleConnectStatus.A2DP_DISCONNECT) {
            finish();
        }
    }

    @Override
    protected void initViewOnCreate(Bundle savedInstanceState) {
        super.initViewOnCreate(savedInstanceState);
        Log.e(TAG, "initViewOnCreate");
        // Both loading dialogs are built up front, because the click handlers and receivers call
        // isShowing on them without null checks.
        loadDia = new LoadDia(this, skinValue);
        progressGifDialog = new ProgressGifDialog(this);
        progressGifDialog.setCanceledOnTouchOutside(false);
        progressGifDialog.setCancelable(false);
        if (titleBar != null) {
            titleBar.setTitleText(R.string.setting);
            titleBar.setRightText(R.string.star_score, true);
        }
        commandData = CommandData.getInstance();
        initView();
        // The device is asked for its name only when the caller passed none; otherwise the extra
        // is shown as it is.
        name = getIntent().getStringExtra("device_name");
        if (TextUtils.isEmpty(name)) {
            queryName();
        } else {
            btName.setText(name);
        }
        // Tapping the name label runs the edit icon's click, which goes through the edit_name case
        // of onViewClicked and its twsOnline check.
        btName.setOnClickListener(v -> {
            editName.performClick();
        });
        queryMac();
        queryVersion();
        queryTimerClose();
        // These three rows go through OnLimitClickHelper to onLimitClick; the other rows are bound
        // by the @OnClick annotation.
        findViewById(R.id.inear_check_llyt).setOnClickListener(new OnLimitClickHelper(this));
        findViewById(R.id.tip_volumn_llyt).setOnClickListener(new OnLimitClickHelper(this));
        findViewById(R.id.tap_sensitive_llyt).setOnClickListener(new OnLimitClickHelper(this));
    }

    private void initView() {
        // The value function 3 reports sets the rename limit: 1 gives 24, 2 gives 30, 3 gives 29
        // and 4 gives 35. A value of 0 disables the label and hides the edit icon.
        if (DeviceFunction.sharedInstance().isHaveFunction(3) == 0) {
            maxModifyNameSize = 0;
            btName.clearFocus();
            btName.setEnabled(false);
            editName.setVisibility(View.GONE);
        }else if (DeviceFunction.sharedInstance().isHaveFunction(3) == 1){
            maxModifyNameSize = 24;
        }else if (DeviceFunction.sharedInstance().isHaveFunction(3) == 2){
            maxModifyNameSize = 30;
        }else if (DeviceFunction.sharedInstance().isHaveFunction(3) == 3){
            maxModifyNameSize = 29;
        }else if (DeviceFunction.sharedInstance().isHaveFunction(3) == 4){
            maxModifyNameSize = 35;
        }
        // Each check below requires function 17 not to report -1 and then tests one bit of its
        // byte: bit 2 in-ear, bit 6 game mode, bit 4 prompt volume level, bit 3 tap sensitivity,
        // bit 5 restore, bit 0 indicator light.
        if (DeviceFunction.sharedInstance().isHaveFunction(17) != -1 && MyUtils.getBit(DeviceFunction.sharedInstance().getByte(17), 2) == 1) {//入耳检测
            sendData2Serivce(commandData.getInearState());
        }
        if (DeviceFunction.sharedInstance().isHaveFunction(17) != -1 && MyUtils.getBit(DeviceFunction.sharedInstance().getByte(17), 6) == 1) {//游戏模式
            sendData2Serivce(commandData.getGameState());
        }
        if (DeviceFunction.sharedInstance().isHaveFunction(17) != -1 && MyUtils.getBit(DeviceFunction.sharedInstance().getByte(17), 4) == 1) {
            sendData2Serivce(commandData.getVoiceLevel());
        }
        if (DeviceFunction.sharedInstance().isHaveFunction(17) != -1 && MyUtils.getBit(DeviceFunction.sharedInstance().getByte(17), 3) == 1) {//敲击灵敏度
            sendData2Serivce(commandData.getKnock());
        }
        if (DeviceFunction.sharedInstance().isHaveFunction(17) != -1 && MyUtils.getBit(DeviceFunction.sharedInstance().getByte(17), 5) == 1) {  //恢复出厂设置
            // Restore has no query; the icon is only selected to show the feature is present.
            restoreIv.setSelected(true);
        }
        if (DeviceFunction.sharedInstance().isHaveFunction(17) != -1 && MyUtils.getBit(DeviceFunction.sharedInstance().getByte(17), 0) == 1) {//指示灯开关功能
            sendData2Serivce(commandData.getLed());
        }
        //关机
        if (DeviceFunction.sharedInstance().deviceFunction[13] == 1) {
            turnOffIv.setSelected(true);
        }
        //定时关机状态读取
        if (DeviceFunction.sharedInstance().deviceFunction[9] == 1) {
            sendData2Serivce(commandData.queryTimerClose());
        }
        if (DeviceFunction.sharedInstance().isHaveFunction(6) == 1) {
            disconnectBtIv.setSelected(true);
        }
        if (DeviceFunction.sharedInstance().isHaveFunction(7) == 1) {
            rematchIv.setSelected(true);
        }
        // Runs last, after the queries have been sent, and only changes the anti-counterfeiting
        // row's visibility.
        addAntiCounterfeiting();
    }

    private void queryName() {
        // Each helper sends one query and returns at once; the answer arrives later through a
        // receive overload.
        sendData2Serivce(commandData.queryBleName());
    }

    private void queryTimerClose() {
        sendData2Serivce(commandData.queryTimerClose());
    }

    private void queryVersion() {
        sendData2Serivce(commandData.queryVersion());
    }

    private void queryMac() {
        sendData2Serivce(commandData.queryBleAddress());
    }

    @OnClick({R.id.turn_off_llyt, R.id.menu_manual_llyt, R.id.rematch_llyt, R.id.edit_name, R.id.restore_llyt, R.id.disconnect_bt_llyt, R.id.timing_turn_off_llyt, R.id.game_mode_llyt, R.id.light_switch_llyt,
            R.id.menu_check_llyt
    })
    public void onViewClicked(View view) {
        // Most cases first upload an analytics event and then show a confirmation prompt, and the
        // command is sent only from the prompt's button.
        switch (view.getId()) {
            //关机
            case R.id.turn_off_llyt:
                BuryPointUtilKt.uploadBuryPointOfPageFunc(R.string.setting, "设置列表点击事件", R.string.dig_off_title);
                showPromptDialog(getString(R.string.frame_headphone_off), getResources().getString(R.string.dig_off_content), v -> {
                    sendData2Serivce(commandData.closeDevice());
                });
                break;
            case R.id.rematch_llyt:   //重新配对
                BuryPointUtilKt.uploadBuryPointOfPageFunc(R.string.setting, "设置列表点击事件", R.string.menu_repair);
                // Re-pairing, restore, rename, disconnect and the indicator light all need
                // twsOnline to equal 3; otherwise only a tip toast appears.
                if (DormerioApplication.twsOnline == 3) {
                    showPromptDialog(getString(R.string.menu_repair), getResources().getString(R.string.dig_repair_content), v -> {
                        sendData2Serivce(commandData.repair2());
                    });
                } else {
                    Z.showLongtimeToast(this, getResources().getString(R.string.tws_tips));
                }
                break;
            case R.id.restore_llyt:  //恢复出厂
                BuryPointUtilKt.uploadBuryPointOfPageFunc(R.string.setting, "设置列表点击事件", R.string.restore_factory);
                if (DormerioApplication.twsOnline == 3) {
                    showPromptDialog(getResources().getString(R.string.restore_factory), getString(R.string.restore_factory_content_on), v -> sendData2Serivce(commandData.recoverDevice()));
                } else {
                    Z.showLongtimeToast(this, getResources().getString(R.string.tws_tips));
                }
                break;
            case R.id.edit_name:  // 修改蓝牙名称
                if (DormerioApplication.twsOnline != 3) {
                    Toast.makeText(getContext(), getResources().getString(R.string.tws_tips), Toast.LENGTH_SHORT).show();
                    return;
                }
                // newName is first set to the current label text, and the dialog's OK button
                // overwrites it with the edited text.
                newName = btName.getText().toString();
                showEditNameDialog(newName);
                break;
            case R.id.disconnect_bt_llyt: //断开蓝牙连接
                BuryPointUtilKt.uploadBuryPointOfPageFunc(R.string.setting, "设置列表点击事件", R.string.dig_dis_a2dp_title_n);
                if (DormerioApplication.twsOnline == 3) {
                    showPromptDialog(getString(R.string.menu_dis_ble), getResources().getString(R.string.dig_dis_a2dp_content), v -> sendData2Serivce(commandData.disconnectA2DP()));

                } else {
                    Z.showLongtimeToast(this, getResources().getString(R.string.tws_tips));
                }
                break;
            case R.id.timing_turn_off_llyt:  //定时关机
                BuryPointUtilKt.uploadBuryPointOfPageFunc(R.string.setting, "设置列表点击事件", R.string.frame_timer_off_);
                hideSoftKeyboard();
                showTimerTurnOffSettingDialog();
                break;
            case R.id.game_mode_llyt: //游戏模式
                BuryPointUtilKt.uploadBuryPointOfPageFunc(R.string.setting, "设置列表点击事件", R.string.menu_game);
                // The prompt text and the sent value both come from the icon's current state, and
                // the command sends its inverse. The icon changes only when the 0x09 reply
                // arrives.
                showPromptDialog(getString(gameModeIv.isSelected() ? R.string.game_titile_close : R.string.game_titile_open), getString(gameModeIv.isSelected() ? R.string.game_content_off : R.string.game_content_on), v -> sendData2Serivce(commandData.setGameState(!gameModeIv.isSelected())));
                break;
            case R.id.light_switch_llyt:  //指示灯开关
                BuryPointUtilKt.uploadBuryPointOfPageFunc(R.string.setting, "设置列表点击事件", R.string.menu_led_set);
                if (DormerioApplication.twsOnline == 3) {
                    // Like game mode, the command sends the inverse of the icon state, read when
                    // the prompt is confirmed.
                    showPromptDialog(getResources().getString(R.string.tws_light), getResources().getString(lightSwitchIv.isSelected() ? R.string.menu_led_set_connect_off2 : R.string.menu_led_set_connect_on2), v -> sendData2Serivce(commandData.setLed(!lightSwitchIv.isSelected())));
                } else {
                    Z.showLongtimeToast(this, getResources().getString(R.string.tws_tips));
                }
                break;
            case R.id.menu_manual_llyt: //说明书
                // Without a product bean the tap does nothing.
                if (DormerioApplication.getProductBean() != null) {
                    BuryPointUtilKt.uploadBuryPointOfPage(R.string.setting, getActiveDiffTime(), R.string.menu_manual);
                    Intent intent = new Intent(this, CommonProductDetailActivity.class);

                    intent.putExtra("product", DormerioApplication.getProductBean());
                    hideSoftKeyboard();
                    startActivity(intent);
                }
                break;
            case R.id.menu_check_llyt:
                // showOrHideLoad toggles, so the first call shows the loading dialog and the
                // delayed call hides it. The delay is a random 0 to 3999 ms before the query
                // screen opens.
                showOrHideLoad();
                new Handler().postDelayed(() -> {
                    showOrHideLoad();
                    startActivity(new Intent(this, AuthenticityQueryActivity.class));
                }, new Random().nextInt(4000));
                break;
        }
    }

    @Override
    public void onLimitClick(View v) {
        // Each case opens its popup through mHandler 500 ms later, after checking that twsOnline
        // equals 3.
        switch (v.getId()) {
            case R.id.tap_sensitive_llyt:
                if (DormerioApplication.twsOnline == 3) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showVoiceLevelOrTapSensitiveDialog(true);
                        }
                    }, 500);
                } else {
                    Z.showLongtimeToast(this, getResources().getString(R.string.tws_tips));
                }
                break;
            case R.id.inear_check_llyt:
                if (DormerioApplication.twsOnline == 3) {
                    if (isNewInEarCheck) {
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showInEarCheckDialog();
                            }
                        }, 500);
                    } else {
                        // Legacy on/off path: confirming sends mode 0 if the icon is selected, or
                        // mode 1 if not.
                        showPromptDialog(getResources().getString(R.string.menu_inear), getString(inearCheckIv.isSelected() ? R.string.frame_inear_content_off : R.string.frame_inear_content_on), v1 -> sendData2Serivce(commandData.setInearStateNew(1, inearCheckIv.isSelected() ? 0 : 1)));
                    }
                } else {
                    Z.showLongtimeToast(this, getResources().getString(R.string.tws_tips));
                }
                break;
            case R.id.tip_volumn_llyt:
                if (DormerioApplication.twsOnline == 3) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showVoiceLevelOrTapSensitiveDialog(false);
                        }
                    }, 500);
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.tws_tips), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void showEditNameDialog(String nameStr) {
        new XPopup.Builder(this)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(new CenterPopupView(this) {
                    private EditText editNameEt;
                    private TextView ok;

                    private void initView() {
                        ok = findViewById(R.id.ok);
                        editNameEt = findViewById(R.id.edit_name_et);
                        editNameEt.setText(nameStr);
                        // Puts the cursor after the prefilled name.
                        editNameEt.setSelection(nameStr.length());
                        ok.setOnClickListener(v -> {
                            // The local newName shadows the field; the field is assigned
                            // explicitly only after validation passes.
                            String newName = editNameEt.getText().toString().trim().replaceAll("\n", "");
                            if (TextUtils.isEmpty(newName)) {
                                Toast.makeText(HecateSettingActivity.this, getResources().getString(R.string.device_name_empty), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // The command is built before the size check because the limit applies
                            // to its length minus 5. For example, with a limit of 24, a 30-byte
                            // command gives 25 and is rejected.
                            byte[] command = commandData.modifyA2DPName(newName);
                            Log.d(TAG, "发送蓝牙名的16进制-->" + MyUtils.Bytes2HexString(command) + ",指令长度:" + command.length + ",maxModifyNameSize" + maxModifyNameSize);
                            if (command.length - 5 > maxModifyNameSize) {
                                Toast.makeText(HecateSettingActivity.this, getResources().getString(R.string.name_error), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            HecateSettingActivity.this.newName = newName;
                            // The waiting popup stays open until a rename reply calls
                            // disMissWaitingPOP.
                            showWaitingPOP();
                            hideSoftKeyboard();
                            Log.d(TAG, "名字字节长度: " + (command.length - 5));
                            sendData2Serivce(command);
                            dismiss();
                        });
                        findViewById(R.id.cancel).setOnClickListener(v -> {
                            hideSoftKeyboard();
                            dismiss();
                        });
                    }

                    @Override
                    protected void onCreate() {
                        initView();
                    }

                    @Override
                    protected int getImplLayoutId() {
                        return R.layout.prompt_edit_name_h;
                    }
                }).show();
    }

    /**
     * @param isShowTapSensitive 是否展示敲击灵敏度dialog，否则展示提示音等级
     */
    private void showVoiceLevelOrTapSensitiveDialog(boolean isShowTapSensitive) {
        hideSoftKeyboard();
        new XPopup.Builder(this)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(new BottomPopupView(this) {
                    private TextView ok;
                    private TextView titleTv;

                    private void initView() {
                        IndicatorSeekBar mSeekBar = findViewById(R.id.seekBar);
                        // The seek bar starts from the last reported level. The maximum is 31 for
                        // tap sensitivity and 15 for the prompt volume level.
                        int initProgress = isShowTapSensitive ? currentKnock : currentLevel;
                        String title = (isShowTapSensitive ? getString(R.string.tap_sensitivity) : getString(R.string.voice_level_setting)) + ":";
                        mSeekBar.setProgress(initProgress);
                        mSeekBar.setMax(isShowTapSensitive ? 31 : 15);
                        ok = findViewById(R.id.ok);
                        titleTv = findViewById(R.id.titTv);
                        titleTv.setText(title + " " + initProgress);
                        ok.setOnClickListener(v -> {
                            // Sends the seek bar's progress without updating currentKnock or
                            // currentLevel; those change only when the 0xfe or 0x06 reply arrives.
                            byte[] levelCommand = isShowTapSensitive ? commandData.setKnock(mSeekBar.getProgress()) : commandData.setVoiceLevel(mSeekBar.getProgress());
                            sendData2Serivce(levelCommand);
                            dismiss();
                        });
                        mSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
                            @Override
                            public void onSeeking(SeekParams seekParams) {

                            }

                            @Override
                            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

                            }

                            @Override
                            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                                Log.d(TAG, "onStopTrackingTouch_progress:" + seekBar.getProgress());
                                // The title number changes only when a drag ends, not while
                                // seeking.
                                titleTv.setText(title + " " + seekBar.getProgress());
                            }
                        });
                    }

                    @Override
                    protected void onCreate() {
                        initView();
                    }

                    @Override
                    protected int getImplLayoutId() {
                        return R.layout.knock_bottom_layout_h;
                    }
                }).show();
    }

    private void hideEditTextSoftInputFromWindow() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Logs a null window token but still calls hideSoftInputFromWindow with it.
        if (btName.getWindowToken() == null) {
            Log.d(TAG, "WindowToken is null");
        }
        imm.hideSoftInputFromWindow(btName.getWindowToken(), 0);
    }

    /**
     * 入耳检测模式
     */
    private void showInEarCheckDialog() {
        hideSoftKeyboard();
        InEarCheckDialog = new XPopup.Builder(this)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(new BottomPopupView(this) {
                    private ListView listView;
                    private TextView ok;
                    private TextView titTv;

                    private void initView() {
                        listView = findViewById(R.id.listView);
                        titTv = findViewById(R.id.titTV);
                        titTv.setText(getResources().getString(R.string.menu_inear));
                        inEarCheckAdapter = new DblclickAdapter(Arrays.asList(getResources().getStringArray(R.array.inear_check)), HecateSettingActivity.this);
                        listView.setAdapter(inEarCheckAdapter);
                        // Starting selection: mode 0 maps to position 0, mode 1 to position 1, and
                        // anything else to position 2.
                        if (inEarCheckValue == 0) {
                            inEarCheckAdapter.setCurrentPosition(0);
                        } else if (inEarCheckValue == 1) {
                            inEarCheckAdapter.setCurrentPosition(1);
                        } else {
                            inEarCheckAdapter.setCurrentPosition(2);
                        }
                        inEarCheckAdapter.setSkinType(3);
                        listView.setOnItemClickListener((parent, view, position, id) -> inEarCheckAdapter.setCurrentPosition(position));
                        ok = findViewById(R.id.ok);
                        ok.setOnClickListener(v -> {
                            // Position 0 needs a second confirmation before mode 0 is sent.
                            // Position 1 sends mode 1 and any other position sends mode 2. dismiss
                            // runs right away in every case, before that confirmation is answered.
                            if (inEarCheckAdapter.getCurrentPosition() == 0) {
                                showPromptDialog(getString(R.string.ear_detection_close), getString(R.string.tip_of_close_inear), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        sendData2Serivce(commandData.setInearStateNew(1, 0));
                                    }
                                });
                            } else {
                                byte[] inEarCommand = inEarCheckAdapter.getCurrentPosition() == 1 ? commandData.setInearStateNew(1, 1) : commandData.setInearStateNew(1, 2);
                                sendData2Serivce(inEarCommand);
                            }
                            dismiss();
                        });
                    }

                    @Override
                    protected void onCreate() {
                        initView();
                    }

                    @Override
                    protected int getImplLayoutId() {
                        return R.layout.dblclick_bottom_layout_h;
                    }
                }).show();
    }


    /**
     * 定时关机
     */
    private void showTimerTurnOffSettingDialog() {
        new XPopup.Builder(this)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .asCustom(new BottomPopupView(this) {
                    private WheelPicker timerPicker;
                    private TextView ok;
                    // Stays 3 when turnOffTime matches none of the cases below, so the picker then
                    // opens on position 3.
                    private int index = 3;

                    private void initView() {
                        switch (turnOffTime) {
                            case 0:
                                index = 0;
                                break;
                            case 10:
                                index = 1;
                                break;
                            case 20:
                                index = 2;
                                break;
                            case 30:
                                index = 3;
                                break;
                            case 60:
                                index = 4;
                                break;
                            case 90:
                                index = 5;
                                break;
                            default:
                                break;
                        }
                        timerPicker = findViewById(R.id.timerPicker);
                        List<CharSequence> data = Arrays.asList(getResources().getTextArray(R.array.times));
                        timerPicker.setData(data);
                        timerPicker.setSelectedItemPosition(index, false);
                        ok = findViewById(R.id.ok);
                        ok.setOnClickListener(v -> {
                            // Positions 1 to 3 send index times 10, for example position 2 sends
                            // 20. Position 4 sends 60 and position 5 sends 90. Any other position
                            // sends nothing but still closes the dialog.
                            switch (index) {
                                case 0:
                                    //取消定时关机
                                    sendData2Serivce(commandData.cancelTimerClose());
                                    break;
                                case 1:
                                case 2:
                                case 3:
                                    sendData2Serivce(commandData.openTimerClose(index * 10));
                                    break;
                                case 4:
                                    sendData2Serivce(commandData.openTimerClose(60));
                                    break;
                                case 5:
                                    sendData2Serivce(commandData.openTimerClose(90));
                                    break;
                                default:
                                    break;
                            }
                            dismiss();
                        });
                        timerPicker.setOnItemSelectedListener((picker, item, position) -> {
                            // index follows every picker change, so OK sends the last position
                            // selected.
                            index = position;
                        });
                    }

                    @Override
                    protected void onCreate() {
                        initView();
                    }

                    @Override
                    protected int getImplLayoutId() {
                        return R.layout.timer_bottom_layout_h;
                    }
                }).show();
    }

    private void addAntiCounterfeiting() {
        // The anti-counterfeiting row shows only when a product bean exists with showArea equal to
        // 1. INVISIBLE keeps the row's space in the layout.
        if (DormerioApplication.getProductBean() != null && DormerioApplication.getProductBean().getShowArea() == 1) {
            menu_check_llyt.setVisibility(View.VISIBLE);
        } else {
            menu_check_llyt.setVisibility(View.INVISIBLE);
        }
    }

    private void showOrHideLoad() {
        // Toggles the loading dialog, so a show and a hide must come in pairs.
        if (!loadDia.isShowing()) {
            loadDia.show();
        } else {
            loadDia.dismiss();
        }
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_setting;
    }

    @Override
    protected boolean showTitleBarView() {
        // The title bar is requested here, but initViewOnCreate still null-checks it before
        // setting its texts.
        return true;
    }

}
