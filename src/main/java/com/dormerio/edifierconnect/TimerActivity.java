/*
 * Lets the user pick an automatic power-off time for the connected device from a vertical list of
 * TextView options in ll_bigView. Each option is tagged with a minute count, where 0 means off and
 * -1 opens a TimePicker popup for a custom time. A click sends a command through sendData2Serivce,
 * and the device's reply arrives in receiveDataFromService, which moves the check mark with
 * changeItem. Changing a running timer takes two steps: newTimer holds the new open command while
 * a cancel goes out first, and the 0xd2 reply then sends it. After a successful set the timer is
 * queried again, so the checked option follows what the device reports.
 */
package com.dormerio.edifierconnect;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;

import com.dormerio.edifierconnect.base.NoBledataBaseActivity;
import com.dormerio.edifierconnect.login.PointManager;
import com.dormerio.edifierconnect.login.UploadDataPresenter;
import com.dormerio.edifierconnect.service.BleConnectStatus;
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo;
import com.dormerio.edifierconnect.utile.WidgetUtilKt;
import com.dormerio.edifierconnect.utile.Z;
import com.dormerio.edifierconnect.utile.SkinType;

import java.util.Locale;

public class TimerActivity extends NoBledataBaseActivity {
    private static final String TAG = "TimerFragment";
    /**
     * Check-mark drawable drawn at the right edge of the selected option; initViewOnCreate picks
     * it per skin before any changeItem call.
     */
    private Drawable right;
    @BindView(R.id.ll_bigView)
    LinearLayout linearLayout;//将所有的选项放在一个LinearLayout中，这里只要获取LinearLayout
    //定义一个TextView用作缓存
    private TextView cacheView;
    PopupWindow popupWindow;
    TimePicker timePicker;
    /**
     * Child 13 of the list, the custom option, whose text is rewritten with the hours and minutes
     * the device reports.
     */
    private TextView tv_custom;
    /**
     * Last non-preset minute count reported by the device, or 0 when the timer is off or matches a
     * preset; showPop uses it to preload the picker.
     */
    private int custom_time;
    /**
     * Open command waiting for a successful cancel reply; null when no change of a running timer
     * is in progress.
     */
    private byte[] newTimer;

    @Override
    protected int getContentViewResId() {
        // Both layouts are indexed by child position (1, 3, 5, 7, 9, 11, 13) in changeItem calls
        // and for tv_custom, so they must keep the options at the same child indexes.
        if(new SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin")==SkinType.MARVEL){
            return R.layout.marvel_activity_timer;
        }
        return R.layout.activity_timer;
    }

    @Override
    protected void initViewOnCreate(Bundle savedInstanceState) {
        super.initViewOnCreate(savedInstanceState);

        if(isMarvel){
            right = getResources().getDrawable(R.mipmap.marvel_logo_sure);
        }else {
            right = getResources().getDrawable(R.mipmap.logo_sure);
        }
        titleBar.setTitleText(R.string.frame_timer_off,isMarvel);
        tv_custom = (TextView) linearLayout.getChildAt(13);
        // clickHandler checks child 1 first, which sets cacheView before the query reply or any
        // click can dereference it.
        clickHandler();
        timerQuery();
    }

    public void back(View view) {
        finish();
    }

    public void timerQuery() {
        // The query goes out 400 ms later on the current thread's looper; its reply is handled by
        // the 0xd3 case in receiveDataFromService.
        new Handler().postDelayed(() -> sendData2Serivce(commandData.queryTimerClose()),400);
    }

    private void clickHandler(){


        // Shows the off option as checked until the query reply says otherwise, and gives
        // cacheView its first value.
        changeItem(1);
        //遍历所有的子节点，为每一个TextView子节点设置点击监听器
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            //遍历判断所有的子节点是否是TextView
            if (linearLayout.getChildAt(i) instanceof TextView) {



                //为该控件设置Click监听器

                ((TextView) linearLayout.getChildAt(i)).setOnClickListener((view -> {

                    // Tags are strings parsed as ints: 0 cancels, -1 opens the custom popup, and
                    // any other value is a minute count. A TextView child without a numeric tag
                    // would throw NumberFormatException here.
                    int tag = Integer.valueOf((String) view.getTag());
                    //如果点击的是当前已选中的选项，不需要处理
                    int cachedTag=Integer.valueOf((String)cacheView.getTag());
                    // Clicking the option that is already checked sends nothing, except the custom
                    // option, which always reopens the popup so the time can be changed.
                    if(cachedTag==tag&&tag!=-1)
                        return;

                    if(tag==0){
                        // The check mark is not moved here; it changes only when the device's 0xd2
                        // reply arrives.
                        sendData2Serivce(commandData.cancelTimerClose());

                    }else if(tag==-1){
                        showPop();
                        //自定义时间
                    }else {
                        sendTime4Min(tag);
                    }

                }));
            }
        }
    }

    /**
     * If the checked option's tag is "0" (no timer), the open command is sent directly. Otherwise
     * it is parked in newTimer and a cancel is sent first; e.g. going from 30 to 60 minutes sends
     * cancel, the 0xd2 success reply sends the 60-minute command, and its 0xd1 success triggers a
     * new query that checks 60.
     */
    private void sendTime4Min(int minutes) {
        //之前是未设置定时关机状态
        if(cacheView.getTag().equals("0")){
            sendData2Serivce(commandData.openTimerClose(minutes));
        }else {
            //先取消当前定时，取消成功后再发送新的定时
            newTimer=commandData.openTimerClose(minutes);
            sendData2Serivce(commandData.cancelTimerClose());
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void receiveDataFromService(Object object) {
        byte[] data = (byte[]) object;
        // Frames start with 0xbb or 0xcc. Byte 2 is the command; the result or the high byte of
        // the minutes follows at payloadIndex: 3 in the older frames (one length byte), 5 in the link's
        // frames (two length bytes, the payload coded as the service's payload broadcast decodes it).
        int payloadIndex = 3;
        if (DormerioApplication.isNewBleProxy) {
            data = WidgetUtilKt.getDecryptData(data.clone());
            payloadIndex = 5;
        }
        if((data[0]&0xff) == 0xbb||(data[0]&0xff) == 0xcc){

            // The command byte selects the reply: 0xd1 is the result of setting a timer, 0xd2 of
            // cancelling one, 0xd3 the current timer value; other commands are ignored.
            switch (data[2]&0xff) {
                case 0xd1:
                    Z.Log(TAG,(data[payloadIndex]&0xff)==1?"定时关机设置成功":"定时关机设置失败");
                    // Cleared whatever the result, so a later cancel reply is not taken as the
                    // first step of a change.
                    newTimer=null;
                    if((data[payloadIndex]&0xff)==1){
                        Z.showShorttimeToast(this,R.string.timer_set_success);
                        // The check mark is not moved directly; the re-query lets the 0xd3 reply
                        // pick the matching option.
                        timerQuery();
                    }else {
                        Z.showShorttimeToast(this,R.string.timer_set_failure);
                    }

                    break;
                case 0xd2:
                    Z.Log(TAG,(data[payloadIndex]&0xff)==1?"定时关机取消成功":"定时关机取消失败");
                    // A pending newTimer means this cancel was the first step of changing a
                    // running timer.
                    if(newTimer!=null){
                        if((data[payloadIndex]&0xff)==1){
                            // The second step; its 0xd1 reply finishes the change.
                            sendData2Serivce(newTimer);
                        }else {
                            newTimer=null;
                            // On a failed cancel the pending command is dropped and the timer
                            // re-queried, so the check mark returns to the device's state.
                            timerQuery();
                            Z.showShorttimeToast(this,R.string.timer_set_failure);
                        }
                    }else {
                        if((data[payloadIndex]&0xff)==1){
                            // A plain cancel succeeded, so the off option is checked.
                            changeItem(1);
                        }else {
                            Z.showShorttimeToast(this,R.string.timer_set_failure);
                        }
                    }

                    break;
                case 0xd3:
                    // Short frame carrying one minute byte. E.g. an older frame of length 4 has
                    // payloadIndex 3, and 4 < 5 selects this branch with minutes = data[3]. Only
                    // 10, 20, 30, 60 and 90 move the check mark; any other value leaves it where
                    // it was.
                    if (data.length < payloadIndex + 2){
                        int minut = data[payloadIndex]&0xff;
                        Z.Log(TAG, "当前定时关机时间是：" + minut);
                        if(minut==10){
                            changeItem(3);
                        }else if(minut==30){
                            changeItem(7);
                        }else if(minut==20){
                            changeItem(5);
                        }else if(minut==60){
                            changeItem(9);
                        }else if(minut==90){
                            changeItem(11);
                        }
                    }else {
                        // Both minute bytes zero means no timer is set: "0" is uploaded and the
                        // off option checked.
                        if ((data[payloadIndex]&0xff) == 0 && (data[payloadIndex + 1]&0xff) == 0){
                            UploadDataPresenter.getInstance().upload(this, PointManager.UploadDataPoint.TimerOffline, "0", PointManager.PageShowPoint.DeviceInfoPage);
                            changeItem(1);
                        }else {
                            // The two bytes are read high byte first; e.g. 0x01 0x0E gives 256 +
                            // 14 = 270 minutes.
                            int minut = ((data[payloadIndex]&0xff)<<8) + (data[payloadIndex + 1]&0xff);
                            UploadDataPresenter.getInstance().upload(this, PointManager.UploadDataPoint.TimerOffline, minut + "", PointManager.PageShowPoint.DeviceInfoPage);
                            Z.Log(TAG, "当前定时关机时间是：" + minut);
                            // Reset first so a preset result leaves no stale custom time for the
                            // popup.
                            custom_time=0;
                            if(minut==10){
                                changeItem(3);
                            }else if(minut==30){
                                changeItem(7);
                            }else if(minut==20){
                                changeItem(5);
                            }else if(minut==60){
                                changeItem(9);
                            }else if(minut==90){
                                changeItem(11);
                            }else {
                                custom_time=minut;
                                // A non-preset value checks the custom option and writes its time
                                // into the option's text. For 270 minutes, hour = 4 and min = 30.
                                // Chinese text puts hour and minute with their units before
                                // timer_after; other languages put timer_after first with spaces
                                // between the parts. A zero part is left out, so 120 gives hours
                                // only.
                                changeItem(13);
                                int hour = minut/60;
                                int min = minut%60;
                                String str = isZh(this)?
                                        (hour>0?hour+getResources().getString(R.string.timer_hour):"")
                                        +(min>0?min+getResources().getString(R.string.timer_min):"")
                                        +getResources().getString(R.string.timer_after):
                                        getResources().getString(R.string.timer_after)+" "+(hour>0?hour+" "+getResources().getString(R.string.timer_hour):"")
                                                +" "+(min>0?min+" "+getResources().getString(R.string.timer_min):"");
                                tv_custom.setText(str);
                            }
                        }
                    }

                    break;
                default:
                    break;
            }
        }

    }

    /**
     * True when the locale's language code ends with "zh", as it does for both zh_CN and zh_TW.
     */
    private boolean isZh(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        if (language.endsWith("zh"))
            return true;
        else
            return false;
    }

    @Override
    protected void bleStatus(BleConnectStatus status) {
    }

    /**
     * 改变TextView的图标去实现打勾效果
     * 效果是这个TextView显示打勾图标，先前的那个TextView的打勾图标移除
     * @param position 该TextView在LinearLayout中的子控件下标
     */
    private void changeItem(int position) {
        /*如果先前缓存的控件不为空，就把它的图标设为空，相当于打勾符号移除
         *如果第一次点击，先前没有缓存内容，cacheView初始为null，那么设置图标也不需要了*/
        if(cacheView != null) {

            cacheView.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        }
        //获取当前选中的控件
        TextView currentView = (TextView) linearLayout.getChildAt(position);
        //把右边重新放置图片，相当于打勾显示被选中，会显示在控件的最右侧
        currentView.setCompoundDrawablesWithIntrinsicBounds(null,null,right,null);
        //缓存当前选中的控件
        cacheView = currentView;
    }

    /**
     * The popup is built once and reused. When it is first built, the picker starts at 0:00. Later
     * calls preload the picker only when custom_time > 0, otherwise it keeps the last values
     * picked.
     */
    private void showPop() {


        if(popupWindow==null){
            View view;
            if(new SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin")==SkinType.MARVEL){
                view = LayoutInflater.from(this).inflate(R.layout.marvel_time_select_layout, null);

            }else {
                view = LayoutInflater.from(this).inflate(R.layout.time_select_layout, null);
            }

            timePicker= view.findViewById(R.id.tp_timer);
            timePicker.setIs24HourView(true);
            TextView tvSure = view.findViewById(R.id.tv_sure);
            TextView tvCancel = view.findViewById(R.id.tv_cancel);
            tvSure.setOnClickListener(v -> {
                popupWindow.dismiss();
                // Picker values are converted to minutes; e.g. 1:30 gives 90, sent through the
                // same cancel-then-open sequence as the presets.
                int selectTime = timePicker.getCurrentHour()*60+timePicker.getCurrentMinute();
                sendTime4Min(selectTime);
            });
            tvCancel.setOnClickListener(v -> popupWindow.dismiss());
            timePicker.setCurrentHour(0);
            timePicker.setCurrentMinute(0);
            popupWindow=new PopupWindow(view);
            // Full-screen popup, shown centred on the activity's decor view.
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        }
        if(custom_time>0){
            timePicker.setCurrentHour(custom_time/60);
            timePicker.setCurrentMinute(custom_time%60);
        }
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Returns true only when it closed a popup that was showing, and false otherwise.
     */
    public boolean dismissPop(){
        if(popupWindow != null && popupWindow.isShowing()){
            popupWindow.dismiss();
            return true;
        }
        return false;
    }

}
