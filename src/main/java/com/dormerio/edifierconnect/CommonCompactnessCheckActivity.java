/*
 * Runs a wear-fit check on a true-wireless earphone and shows a result for each side. On create it
 * queries the device's TWS state, loads earphone images for the current product, and wires the
 * start, recheck and back controls, which send start or end check commands through
 * sendData2Serivce. Device replies arrive through one of two receiveDataFromService overloads, a
 * raw frame one and a pre-parsed payload one, and both dispatch on command type 0x26, 0x27 or
 * 0xF2. The views hold the check state: a visible spinner means a check is running, and the button
 * texts decide whether a tap finishes the screen or starts a check.
 */
package com.dormerio.edifierconnect;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormerio.edifierconnect.base.DefaultBaseActivity;
import com.dormerio.edifierconnect.mode.ProductBean;
import com.dormerio.edifierconnect.proxy.MemoryCacheManager;
import com.dormerio.edifierconnect.service.BleConnectStatus;
import com.dormerio.edifierconnect.utile.BuryPointUtilKt;
import com.dormerio.edifierconnect.utile.ConstantUtil;
import com.dormerio.edifierconnect.utile.DeviceType;
import com.dormerio.edifierconnect.utile.GlideUtil;

import java.util.Arrays;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 佩戴贴合度检测
 */

public class CommonCompactnessCheckActivity extends DefaultBaseActivity implements CancelAdapt {
    private static final String TAG = "CompactnessCheckActivit";
    private TextView cptsOperateBtn,cptsRecheckBtn;
    private TextView cptsStateTv, cptsLeftTv, cptsRightTv;
    private ImageView earphoneLeftIv, earphoneRightIv;
    private ImageView cptsCheckingIv, cptsLeftIv, cptsRightIv;
    /**
     * Read once in onCreate for the first image choice; setOfflineImge fetches the current product
     * again instead of using this field.
     */
    private ProductBean productBean;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_compactness_check;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        queryTWSState();


        titleBar.setTitleText(R.string.compactness,isMarvel);
        cptsOperateBtn = findViewById(R.id.cpts_operate_tv);
        cptsRecheckBtn = findViewById(R.id.cpts_recheck_btn);
        cptsStateTv = findViewById(R.id.cpts_state_tv);
        cptsCheckingIv = findViewById(R.id.cpts_checking_iv);
        earphoneLeftIv = findViewById(R.id.cpts_earphone_left_iv);
        earphoneRightIv = findViewById(R.id.cpts_earphone_right_iv);
        cptsLeftIv = findViewById(R.id.cpts_left_iv);
        cptsRightIv = findViewById(R.id.cpts_right_iv);
        cptsLeftTv = findViewById(R.id.cpts_left_tv);
        cptsRightTv = findViewById(R.id.cpts_right_tv);

        productBean = DeviceType.getCurrentProduct();

        // Images load only for a TWS product with at least one image set; otherwise the earphone
        // views keep whatever the layout gives them.
        if (productBean != null && productBean.isIsTWS() && productBean.getTWSImages() != null && productBean.getTWSImages().size() > 0){

            // Battery levels come from the in-memory notification cache; a level of 0 selects the
            // second image set for that side when two or more sets exist. For example, with two
            // sets, left 0 loads get(1) for the left view, while left 40 loads get(0).
            int left = (int)MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_LEFT_BATTERY());
            int right = (int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_RIGHT_BATTERY());

            if (left == 0 && productBean.getTWSImages().size() > 1){
                GlideUtil.loadImageOfEarphone(this,productBean.getTWSImages().get(1).getLeftHeadPhoneImageLink(),earphoneLeftIv,true);
            } else {
                GlideUtil.loadImageOfEarphone(this,productBean.getTWSImages().get(0).getLeftHeadPhoneImageLink(),earphoneLeftIv,true);
            }
            if (right == 0 && productBean.getTWSImages().size() > 1){
                GlideUtil.loadImageOfEarphone(this,productBean.getTWSImages().get(1).getRightHeadPhoneImageLink(),earphoneRightIv,false);
            } else {
                GlideUtil.loadImageOfEarphone(this,productBean.getTWSImages().get(0).getRightHeadPhoneImageLink(),earphoneRightIv,false);
            }

        }

        cptsOperateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//开始检测
                // The side images are reset before the text test, so a tap that only finishes the
                // screen resets them too.
                cptsLeftIv.setImageResource(R.mipmap.cpts_left_n);
                cptsRightIv.setImageResource(R.mipmap.cpts_right_n);
                // This button doubles as a finish button: the payload 0x27 handler sets its text
                // to cpts_check_finish when both sides score 10, and comparing the text is how
                // such a tap is told apart from a start.
                if (cptsOperateBtn.getText().toString().equals(getString(R.string.cpts_check_finish))) {
                    finish();
                } else {
                    cptsStateTv.setVisibility(View.VISIBLE);
                    // Disabling and hiding the button while showing the spinner marks a check as
                    // running; both back paths test the spinner's visibility to decide whether to
                    // send the end command.
                    cptsOperateBtn.setEnabled(false);
                    cptsOperateBtn.setBackgroundResource(R.drawable.shape_cpts_check_u);
                    cptsCheckingIv.setVisibility(View.VISIBLE);
                    cptsOperateBtn.setVisibility(View.GONE);
                    cptsRecheckBtn.setVisibility(View.GONE);
                    cptsLeftIv.setImageResource(R.mipmap.cpts_left_n);
                    cptsRightIv.setImageResource(R.mipmap.cpts_right_n);
                    cptsRightTv.setVisibility(View.GONE);
                    cptsLeftTv.setVisibility(View.GONE);
                    cptsStateTv.setText(R.string.cpts_check_tip_doing);
                    cptsOperateBtn.setText(getString(R.string.cpts_playing));
                    startRotateAnimation(cptsCheckingIv);

                    // The start command goes out only after the UI is in its checking state; a
                    // 0x26 or 0x27 reply then moves it out of that state.
                    byte[] bytes = commandData.startCompactnessCheck();
                    sendData2Serivce(bytes);
                }


            }
        });
        // Title-bar back ends a running check on the device before closing, as onBackPressed does.
        titleBar.leftViewGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cptsCheckingIv.getVisibility() == View.VISIBLE) {
                    byte[] bytes = commandData.endCompactnessCheck();
                    sendData2Serivce(bytes);
                }
                finish();
            }
        });
        cptsRecheckBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The recheck button also doubles as finish: setCheckResult sets its text to
                // cpts_check_finish for scores 5 and 10.
                if (cptsRecheckBtn.getText().toString().equals(getString(R.string.cpts_check_finish))) {
                    finish();
                } else {
                    cptsLeftIv.setImageResource(R.mipmap.cpts_left_n);
                    cptsRightIv.setImageResource(R.mipmap.cpts_right_n);
                    cptsRightTv.setVisibility(View.GONE);
                    cptsLeftTv.setVisibility(View.GONE);
                    cptsRecheckBtn.setVisibility(View.GONE);
                    cptsStateTv.setVisibility(View.VISIBLE);
                    cptsOperateBtn.setEnabled(false);
                    cptsOperateBtn.setBackgroundResource(R.drawable.shape_cpts_check_u);
                    cptsOperateBtn.setVisibility(View.GONE);
                    cptsCheckingIv.setVisibility(View.VISIBLE);
                    cptsStateTv.setText(R.string.cpts_check_tip_doing);
                    cptsOperateBtn.setText(getString(R.string.cpts_playing));
                    // Same steps as the start button, except the command bytes are built before
                    // the spinner animation starts.
                    byte[] bytes = commandData.startCompactnessCheck();
                    startRotateAnimation(cptsCheckingIv);

                    sendData2Serivce(bytes);
                }
            }
        });
    }

    /**
     * Asks the device for its TWS state; the reply comes back as command 0xF2 and drives the start
     * button and setOfflineImge.
     */
    private void queryTWSState() {
        byte[] bytes = commandData.twsState();
        sendData2Serivce(bytes);
    }

    @Override
    protected void receiveDataFromService(Object notificationData) {
        // the link's frames (two length bytes) are read by the payload overload below
        if (DormerioApplication.isNewBleProxy) return;
        // In a raw frame, byte 0 is a header that must be 0xBB or 0xCC, byte 2 is the command type
        // and the values start at byte 3; frames with any other header are dropped.
        byte[] bytes = (byte[]) notificationData;
        byte stateByte = bytes[0];
        if ((stateByte & 0xFF) != 0xBB && (stateByte & 0xFF) != 0xCC) {
            return;
        }

        int commandType = (bytes[2] & 0xFF);
        byte length = bytes[1];

        // For 0x26, a value of 0x01 leaves the check running; any other value ends it as a
        // failure.
        if (commandType == 0x26) {
            int value = (bytes[3] & 0XFF);
            if (value == 0x01) {
                return;
            }

            cptsCheckingIv.setVisibility(View.GONE);
            showCheckFailureResult();

        } else if (commandType == 0x27) {
            cptsOperateBtn.setVisibility(View.VISIBLE);
            cptsCheckingIv.clearAnimation();
            cptsCheckingIv.setVisibility(View.GONE);
            cptsOperateBtn.setEnabled(true);
            cptsOperateBtn.setBackgroundResource(R.drawable.shape_cpts_check);
            cptsRecheckBtn.setVisibility(View.GONE);

            // The controls are reset above before this test, so a failure and a valid result both
            // leave the operate button enabled.
            if ((bytes[3] & 0XFF) == 0 || (bytes[4] & 0xFF) == 0XFF) {//0  0xFF  不作检测
                showCheckFailureResult();
                return;
            }
            cptsStateTv.setVisibility(View.GONE);
            cptsRecheckBtn.setVisibility(View.VISIBLE);
            setCheckResult(bytes[3] & 0XFF, true);
            setCheckResult(bytes[4] & 0XFF, false);
        } else if (commandType == 0xF2) {
            // For 0xF2 the peer code is byte 3.
            int peer = bytes[3] & 0Xff;
            Log.d(TAG, "peer:" + peer);
            if (peer == 3) {
                // With code 3, the start button is re-enabled only when the status text's current
                // colour is red; any other code turns a started check into a failure unless the
                // button still reads start_check.
                if (cptsStateTv.getCurrentTextColor() == Color.RED) {
                    cptsOperateBtn.setEnabled(true);
                    cptsStateTv.setText(R.string.cpts_check_tip_start);
                    cptsOperateBtn.setText(getString(R.string.start_check));
                    cptsOperateBtn.setBackgroundResource(R.drawable.shape_cpts_check);
                }
            } else {
                if (!cptsOperateBtn.getText().toString().equals(getString(R.string.start_check))) {
                    showCheckFailureResult();
                }
            }
            // Each 0xF2 reply refreshes the earphone images, whatever its code.
            setOfflineImge(peer);
        }
    }

    @Override
    protected void receiveDataFromService(byte[] content, int commandType) {
        Log.v("devtrace", "commandType:" + String.format("%x", commandType) + " ,data:" + Arrays.toString(content));
        if (commandType == 0x26) {
            int value = (content[0] & 0XFF);
            if (value == 0x01) {
                return;
            }

            cptsCheckingIv.setVisibility(View.GONE);
            showCheckFailureResult();

        } else if (commandType == 0x27) {
            cptsCheckingIv.clearAnimation();
            cptsCheckingIv.setVisibility(View.GONE);
            cptsOperateBtn.setEnabled(true);
            cptsOperateBtn.setBackgroundResource(R.drawable.shape_cpts_check);
            cptsRecheckBtn.setVisibility(View.GONE);
            if ((content[0] & 0XFF) == 0 || (content[1] & 0xFF) == 0XFF) {//0  0xFF  不作检测
                showCheckFailureResult();
                return;
            }
            // Here the operate button is shown only on the success path; on failure
            // showCheckFailureResult shows it itself.
            cptsOperateBtn.setVisibility(View.VISIBLE);
            cptsStateTv.setVisibility(View.GONE);
            cptsRecheckBtn.setVisibility(View.VISIBLE);
            setCheckResult(content[0] & 0XFF, true);
            setCheckResult(content[1] & 0XFF, false);
            // When both sides score 10, the texts set by setCheckResult are swapped:
            // setCheckResult(10) leaves operate as recheck and recheck as finish, and this step
            // makes recheck read cpts_recheck and operate read cpts_check_finish.
            if ((content[0] & 0XFF) == 10 && (content[1] & 0Xff) == 10) {
                cptsRecheckBtn.setText(getString(R.string.cpts_recheck));
                cptsOperateBtn.setText(getString(R.string.cpts_check_finish));
            }
        } else if (commandType == 0xF2) {
            int peer = content[0] & 0Xff;
            Log.d(TAG, "peer:" + peer);
            if (peer == 3) {
                if (cptsStateTv.getCurrentTextColor() == Color.RED) {
                    cptsOperateBtn.setEnabled(true);
                    cptsStateTv.setText(R.string.cpts_check_tip_start);
                    cptsOperateBtn.setText(getString(R.string.start_check));
                    cptsOperateBtn.setBackgroundResource(R.drawable.shape_cpts_check);
                }
            } else {
                if (!cptsOperateBtn.getText().toString().equals(getString(R.string.start_check))) {
                    showCheckFailureResult();
                }
            }
            setOfflineImge(peer);
        }

    }

    /**
     * Puts the screen into a retry state: the spinner stops and hides, the fail text shows, the
     * operate button becomes an enabled recheck button, and the side images and texts are cleared;
     * a tracking event is uploaded first.
     */
    private void showCheckFailureResult() {
        BuryPointUtilKt.uploadBuryPointOfFunc("佩戴贴合度检测",getString(R.string.cpts_check_tip_fail));
        cptsCheckingIv.clearAnimation();
        cptsCheckingIv.setVisibility(View.GONE);
        cptsStateTv.setText(R.string.cpts_check_tip_fail);
        cptsOperateBtn.setVisibility(View.VISIBLE);
        cptsOperateBtn.setText(getString(R.string.cpts_recheck));
        cptsOperateBtn.setBackgroundResource(R.drawable.shape_cpts_check);
        cptsOperateBtn.setEnabled(true);
        cptsLeftIv.setImageResource(R.mipmap.cpts_left_n);
        cptsRightIv.setImageResource(R.mipmap.cpts_right_n);
        cptsRightTv.setVisibility(View.GONE);
        cptsLeftTv.setVisibility(View.GONE);
    }

    @Override
    protected void bleStatus(BleConnectStatus status) {
        // Any disconnect closes the screen; other statuses are ignored.
        if (status == BleConnectStatus.BLE_DISCONNECT) {//断连
            finish();
        }
    }



    // Picks the earphone images (index 1 or index 0 of the TWS image list) for the given peer state
    private void setOfflineImge(int code) {
        // Reads the current product again rather than using the field set in onCreate.
        ProductBean currentProdectBean = DeviceType.getCurrentProduct();
        if (currentProdectBean == null)
            return;

        // At least two image sets are needed, so with one set the peer code changes nothing. Code
        // 1 swaps only the right image to set 1, code 2 only the left, and any other code restores
        // both sides to set 0; for example code 3 loads get(0) for both.
        if (currentProdectBean.getTWSImages() != null && currentProdectBean.getTWSImages().size() > 1) {
            if (code == 1) {
                GlideUtil.loadImageOfEarphone(this,currentProdectBean.getTWSImages().get(1).getRightHeadPhoneImageLink(),earphoneRightIv,false);
            } else if (code == 2) {
                GlideUtil.loadImageOfEarphone(this,currentProdectBean.getTWSImages().get(1).getLeftHeadPhoneImageLink(),earphoneLeftIv,true);
            } else {
                GlideUtil.loadImageOfEarphone(this,currentProdectBean.getTWSImages().get(0).getLeftHeadPhoneImageLink(),earphoneLeftIv,true);
                GlideUtil.loadImageOfEarphone(this,currentProdectBean.getTWSImages().get(0).getRightHeadPhoneImageLink(),earphoneRightIv,false);
            }
        }

    }

    public void startRotateAnimation(View view) {
        // Turns the view about its own centre from 0 to 360 degrees every 1500 ms and keeps going
        // until a result or failure handler calls clearAnimation.
        RotateAnimation rotate = new RotateAnimation(0,360, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        //设置匀速旋转
        rotate.setInterpolator(new LinearInterpolator());
        //设置循环旋转
        rotate.setRepeatCount(-1);
        //设置旋转结束后组件停留在结束位置
        rotate.setFillAfter(true);
        rotate.setDuration(1500);
        view.startAnimation(rotate);
    }

    /**
     * Maps one side's score to an image and caption. Score 1 gives the neutral image, an empty
     * caption and shows the recheck button; 5 gives the red image with result_2; 10 gives the
     * plain image with result_1. Scores 5 and 10 also set operate to recheck and recheck to
     * finish. Any other value leaves resImage at 0 and the caption empty.
     */
    private void setCheckResult(int result, boolean isLeft) {
        Log.v("devtrace", "result:" + result + " ,isLeft:" + isLeft);
        int resImage=0;
        String content = "";
        if (result >= 1 && result <= 10) {
            if (result==1){
                resImage=isLeft?R.mipmap.cpts_left_n:R.mipmap.cpts_right_n;
                cptsRecheckBtn.setVisibility(View.VISIBLE);
            } else if(result==5){
                content=getString(R.string.cpts_check_result_2);
                resImage=isLeft?R.mipmap.cpts_left_s_red:R.mipmap.cpts_right_s_red;
                cptsOperateBtn.setText(getString(R.string.cpts_recheck));
                cptsRecheckBtn.setText(getString(R.string.cpts_check_finish));
            } else if(result==10){
                resImage=isLeft?R.mipmap.cpts_left_s:R.mipmap.cpts_right_s;
                content=getString(R.string.cpts_check_result_1);
                cptsOperateBtn.setText(getString(R.string.cpts_recheck));
                cptsRecheckBtn.setText(getString(R.string.cpts_check_finish));
            }
        }

        // One tracking event per side, built from the side and its caption, so an unmatched score
        // reports an empty caption.
        BuryPointUtilKt.uploadBuryPointOfFunc("佩戴贴合度检测",BuryPointUtilKt.getCompactnessCheckState(isLeft,content));
        if (isLeft) {
            cptsLeftIv.setImageResource(resImage);
            cptsLeftTv.setVisibility(View.VISIBLE);
            cptsLeftTv.setText(content);
        } else {
            cptsRightIv.setImageResource(resImage);
            cptsRightTv.setVisibility(View.VISIBLE);
            cptsRightTv.setText(content);
        }

    }

    @Override
    public void onBackPressed() {
        // Like the title-bar back, the end command is sent only while the spinner shows a running
        // check.
        if (cptsCheckingIv.getVisibility() == View.VISIBLE) {
            byte[] bytes = commandData.endCompactnessCheck();
            sendData2Serivce(bytes);
        }
        super.onBackPressed();
    }
}
