/*
 * Sends command packets to the connected device through DormerioApplication.bindService, one
 * reply-awaiting command at a time. insertCommandIntoQueue sends types that get no reply at once,
 * and stores the others as hex strings in a FIFO queue whose head is the command in flight.
 * sendDataToBleDevice transmits the head and arms a retry loop on the main-thread handler. The
 * onReceiveData overloads pop the head when a reply with a matching type byte arrives, which sends
 * the next command. Type 0x6B commands go out after a short RxJava delay rather than waiting for a
 * reply, and 0xC9 sends may arm an 8-second check that reconnects the link unless a reply cancels
 * it.
 */
package com.dormerio.edifierconnect.proxy;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.utile.Z;
import com.dormerio.edifierconnect.utile.CommandData;
import com.dormerio.edifierconnect.utile.ConstantUtil;
import com.dormerio.edifierconnect.utile.DeviceFunction;
import com.dormerio.edifierconnect.utile.DeviceInfoUtils;
import com.dormerio.edifierconnect.utile.MyUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class SendMessageManageProxy {

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private volatile static SendMessageManageProxy mSingleInstance;
    /**
     * Holds pending commands as hex strings; the head is the one sent and awaited, and it stays
     * queued until a matching reply, the retry loop or a delayed send removes it.
     */
    private LinkedBlockingQueue<String> mSendCommandQueue = null;
    private Timer mMessageTimer = new Timer();
    private TimerTask checkSendMessageOfTimeOutTask = null;
    /**
     * Retry interval in milliseconds; the longer first interval below is used when the head's type
     * is 0xD8 or 0xC9.
     */
    private static final int CHECK_MESSAGE_SEND_INTERVAL = 2000;
    private static final int CHECK_MESSAGE_SEND_INTERVAL_FIRST = 3000;
    private static final String TAG = "SendMessageManageProxy";
    /**
     * Static retry counter and its limit, shared by every path that uses the queue. With a limit
     * of 1, an unanswered 0xC9 command is sent at 0 ms, resent at 3000 ms and dropped at 6000 ms.
     */
    private static int OUTTIME_COUNT_MAX = 1, OUTTIME_COUNT = 0;
    /**
     * Bound to the main looper, so TimeRunnable and the delayed reconnect both run on the UI
     * thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private SendMessageManageProxy() {
        mSendCommandQueue = new LinkedBlockingQueue<>();
    }

    /**
     * 检查超时任务
     *
     * @return
     */
    public TimerTask getTimerTask() {
        // Each call builds a new task with the same count-then-drop logic as TimeRunnable, but it
        // never reschedules itself, so whoever runs it controls the timing. Once the limit is
        // reached it resets the counter, drops the head and sends the next command.
        return new TimerTask() {
            @Override
            public void run() {
                if (OUTTIME_COUNT >= OUTTIME_COUNT_MAX) {
                    OUTTIME_COUNT = 0;
                    if (!mSendCommandQueue.isEmpty()) {
                        mSendCommandQueue.remove();
                    }
                    sendDataToBleDevice(false);
                } else {
                    OUTTIME_COUNT++;
                    sendDataToBleDevice(true);
                }
            }
        };
    }

    public static SendMessageManageProxy getInstance() {
        if (mSingleInstance == null) {
            synchronized (SendMessageManageProxy.class) {
                if (mSingleInstance == null) {
                    mSingleInstance = new SendMessageManageProxy();
                }
            }
        }
        return mSingleInstance;
    }


    private Disposable mSendDisposable;
    private Disposable mTimerDisposable;

    /**
     * 发送数据
     *
     * @param commandArray
     */
    public void insertCommandIntoQueue(byte[] commandArray) {
        // Byte 2 is the command type everywhere in this class, so the array must hold at least
        // three bytes.
        int commandType = commandArray[2] & 0xFF;
        Z.Log(TAG, "insertCommandIntoQueue_commandType:" + commandType + ",commandArray_length:" + commandArray.length + ",isCalling:" + DormerioApplication.isThirdAppCalling);
        // During a phone or audio call nothing is sent or queued; a dialog is shown instead.
        if (DeviceInfoUtils.isTelephonyCalling() || DeviceInfoUtils.isAudioCallActive()) {
            DormerioApplication.showCallingDialog();
            return;
        }
        String command = CommandData.getInstance().Bytes2HexString(commandArray);

        // Types in commandTypeOfunRespone, and packets starting with 0xFE, bypass the queue and
        // retry loop entirely; if bindService is null they are simply not sent.
        if (isContainsValue(commandType) || ((commandArray[0] & 0xFF) == 0xFE)) {
            //不需要等待回复包的直接发送
            Z.Log(TAG, "unrespone_command_send:" + command + ",queue_length:" + mSendCommandQueue.size());
            if (DormerioApplication.bindService != null) {
                int havePCM = DeviceFunction.sharedInstance().isHaveFunction(3);
                Log.v("SendMessageManageProxy", "fun_3:" + havePCM);
                // 0xCA goes out unsplit when function 3 reports 4, otherwise through SPP
                // subpackaging.
                if (commandType == 0xCA) {
                    if (havePCM == 4) {
                        DormerioApplication.bindService.sendDataWithoutSubpackage(commandArray);
                    } else {
                        DormerioApplication.bindService.sendDataBySPPSubpackage(commandArray);
                    }
                } else {
                    DormerioApplication.bindService.sendData(commandArray);
                }
            }
        } else {
            // Only types whose cached support status is exactly 1 are queued; any other type is
            // dropped without sending.
            if (!(MemoryCacheManager.getInstance().getCommandSupportStatus(commandType) == 1)) {
                Z.Log(TAG, "getCommandSupportStatus return !");
                return;
            }

            // 检测队列当中是否含重复命令
            if (commandType != (0x6B)) {
                // Characters 4 to 6 of the hex string hold byte 2 when each byte is written as two
                // hex digits, so a queued command of the same type blocks a new one, except 0xF0.
                // 0x6B skips this check and may be queued many times.
                for (String command_node : mSendCommandQueue) {
                    String commandTypeStr = command_node.substring(4, 6);
                    String nowCommandTypeStr = command.substring(4, 6);
                    if (commandTypeStr.equals(nowCommandTypeStr) && commandType != (0xF0)) {
                        return;
                    }
                }
            }

            if (commandType == 0xC2) {
                return;
            }
            //如果队列为null或0，直接发送
            if (mSendCommandQueue.isEmpty()) {
                mSendCommandQueue.offer(command);
                Z.Log(TAG, "insert_queue_command:" + command + ",queue_length:" + mSendCommandQueue.size());
                sendDataToBleDevice(false, true);
            } else {
                Z.Log(TAG, "insert_queue_command:" + command + ",queue_length:" + mSendCommandQueue.size());
                mSendCommandQueue.offer(command);
            }
        }
    }

    /**
     * 清除队列
     */
    public void clearQueue() {
        Z.Log(TAG, "----clearQueue----");
        destroyTimer();
        mSendCommandQueue.clear();
    }

    int[] commandTypeOfunRespone = {0xC2, 0xC7, 0xCA, 0xCD, 0xCE, 0xCF, 0xDA, 0x10, 0x62, 0x67, 0x49, 0x7E, 0x8E, 0x8D, 0x92};
    /**
     * Hex strings of 0x6B commands whose delay timer is still running; isExitCommand reports
     * whether any remain.
     */
    private List<String> sendCommandList = new ArrayList<>();

    /**
     * 检测命令集合是否包含某指令
     *
     * @param value
     * @return
     */
    private boolean isContainsValue(int value) {
        // 0xC4 counts as needing no reply only when the cached support-list value in the
        // notification map is 3.
        if (value == 0xc4) {
            if ((int) MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.INSTANCE.getKEY_SUPPORTLIST()) == 3) {
                return true;
            }
        }
        for (int i : commandTypeOfunRespone) {
            if (i == value) {
                return true;
            }
        }
        return false;
    }

    boolean isStopDelay = true;
    boolean isFirst = false;

    /**
     * 定时器
     */
    private Runnable TimeRunnable = new Runnable() {
        @Override
        public void run() {
            // First tick after a send: the counter goes 0 to 1, the head is resent and the
            // runnable reposts itself. Next tick: the limit is reached, so the head is dropped and
            // the next command is sent, which arms a fresh loop. On an empty queue it stops
            // without reposting.
            if (OUTTIME_COUNT >= OUTTIME_COUNT_MAX) {
                if (!mSendCommandQueue.isEmpty()) {
                    String removeHeadCommand = mSendCommandQueue.remove();
                    Z.Log(TAG, "《-------定时超时发送下一条------》 ,removeHeadCommand:" + removeHeadCommand);
                    sendDataToBleDevice(false);
                }
            } else {
                OUTTIME_COUNT++;
                sendDataToBleDevice(true);
                mHandler.postDelayed(this, isFirst ? CHECK_MESSAGE_SEND_INTERVAL_FIRST : CHECK_MESSAGE_SEND_INTERVAL);
            }
        }
    };

    /**
     * 开始定时检查发送的数据，是否已发送成功等待认证，收到回复包则取消定时
     */
    private void startCheckSendMessageForTimeOut(boolean isFirst) {
        // Stores isFirst in the field so TimeRunnable's reposts keep the same interval, and resets
        // the counter so each new head starts with a full retry allowance.
        this.isFirst = isFirst;
        try {
            OUTTIME_COUNT = 0;
            if (mHandler != null) {
                mHandler.removeMessages(0);
                mHandler.postDelayed(TimeRunnable, isFirst ? CHECK_MESSAGE_SEND_INTERVAL_FIRST : CHECK_MESSAGE_SEND_INTERVAL);
            }
            TimeRunnable.hashCode();
        } catch (Exception e) {
        }
    }

    /**
     * 发送数据给设备
     */
    private void sendDataToBleDevice(boolean isReSend) {
        sendDataToBleDevice(isReSend, false);
    }

    /**
     * 发送数据给设备
     */
    private void sendDataToBleDevice(boolean isReSend, boolean isFirst) {
        // The head is only peeked here; removal is left to replies, timeouts or the 0x6B delay
        // timer.
        if (!mSendCommandQueue.isEmpty()) {
            isStopDelay = false;
            //定时发送，如果没有收到回复就重发
            String command = mSendCommandQueue.peek();
            Z.Log(TAG, "sendDataToBleDevice 发送:" + command + ",isReSend:" + isReSend + ",isFirst:" + isFirst);
            //如果是无效的直接不用管了，不需要重发
            if (TextUtils.isEmpty(command)) {
                return;
            }
            byte[] commandBytes = CommandData.getInstance().HexString2Bytes(command);

            if (DormerioApplication.bindService != null) {
                // The second sendData argument is true when function 3 reports 4. The heartbeat
                // check is skipped while ambient-setting commands are pending.
                if (commandBytes.length >= 5 && ((commandBytes[2] & 0xFF) == 0xC9)) {
                    int havePCM = DeviceFunction.sharedInstance().isHaveFunction(3);
                    DormerioApplication.bindService.sendData(commandBytes, havePCM == 4);
                    if (!isContainAmbientSetCommand()) {
                        startHeartCheckTimer();
                    }
                } else if ((commandBytes[2] & 0xFF) == 0x6B) {
                    mHandler.removeCallbacks(TimeRunnable);
                    sendCommandList.add(MyUtils.Bytes2HexString(commandBytes));
                    startDelaySendTimer(commandBytes, isFirst);
                    return;
                } else {
                    DormerioApplication.bindService.sendData(commandBytes);
                }
            } else {
                Z.Log(TAG, "sendDataToBleDevice bindService is Null !");
            }

            // Resends come from TimeRunnable, which reposts itself, so only a first send arms a
            // new loop.
            if (!isReSend) {
                startCheckSendMessageForTimeOut((commandBytes[2] & 0xFF) == 0xD8 || (commandBytes[2] & 0xFF) == 0xC9);
            }
        } else {
            Z.Log(TAG, "sendDataToBleDevice commandQueue is Null !");
            // An empty queue means nothing awaits a reply, so any pending retry is cancelled.
            destroyTimer();
        }
    }


    /**
     * 结束定时
     */
    private void destroyTimer() {
        if (mHandler != null) {
            OUTTIME_COUNT = 0;
            // Passing null removes everything posted to this handler, including a pending
            // reconnect from startHeartCheckTimer.
            mHandler.removeCallbacksAndMessages(null);
            mHandler.removeMessages(0);
        }
    }

    /**
     * 收到词回复包
     *
     * @param back_byte
     */
    public synchronized void onReceiveData(byte[] back_byte) {
        if (mSendCommandQueue.isEmpty()) {
            return;
        }
        // Only frames whose first byte is 0xBB or 0xCC are treated as replies.
        if ((back_byte[0] & 0xFF) != 0xBB && (back_byte[0] & 0xFF) != 0xCC) {
            return;
        }
        String mCommandStr = mSendCommandQueue.peek();
        int receive_commandType = back_byte[2] & 0xff;
        int send_commandType = CommandData.getInstance().HexString2Bytes(mCommandStr)[2] & 0xff;

        Z.Log(TAG, "command_recev:" + CommandData.getInstance().Bytes2HexString(back_byte) + ",command_send:" + mCommandStr + ",queue_length:" + mSendCommandQueue.size());

        // On a match the head is popped and the next command sent, which resets the counter and
        // rearms the loop; if the queue is now empty, the send path cancels the timers instead.
        if (send_commandType == receive_commandType) {
            String removeHeadStr = mSendCommandQueue.remove();
            sendDataToBleDevice(false);
        } else if ((send_commandType == 0xC1 || send_commandType == 0x09) && receive_commandType == 0x16) {
            mHandler.removeMessages(0);
            String removeHeadStr = mSendCommandQueue.remove();
            Z.Log(TAG, "removeHeadStr_Respone:" + removeHeadStr + ",Thread_respone:" + Thread.currentThread().getName());
            sendDataToBleDevice(false);
        }
    }

    /**
     * 收到词回复包
     *
     * @param back_byte
     */
    public synchronized void onReceiveData(byte[] back_byte, int commandType) {
        // Any reply type outside this set counts as proof the link is alive and cancels the
        // 8-second heartbeat reconnect.
        if (commandType != (0xF2) && commandType != (0xC3) && commandType != (0xD0) && commandType != (0x01) && commandType != (0x02) && commandType != (0x50) && commandType != (0x16)) {

            cancelCountDownTimer();
        }
        // 0x6B replies never touch the queue, since those commands were already popped by their
        // delay timer; they only clear the matching entry in the cached ambient-progress list.
        if (commandType == (0x6b)) {
            removeExitCommand(CommandData.getInstance().Bytes2HexString(back_byte));
            return;
        }

        if (mSendCommandQueue.isEmpty()) {
            return;
        }
        String mCommandStr = mSendCommandQueue.peek();
        int send_commandType = CommandData.getInstance().HexString2Bytes(mCommandStr)[2] & 0xff;
        Log.d(TAG, "onReceiveData_with_commandType:" + "command_recev:" + CommandData.getInstance().Bytes2HexString(back_byte) + ",command_send:" + mCommandStr + ",queue_length:" + mSendCommandQueue.size());

        if (send_commandType == commandType) {
            String removeHeadStr = mSendCommandQueue.remove();
            sendDataToBleDevice(false);
        } else if ((send_commandType == 0xC1 || send_commandType == 0x09) && commandType == 0x16) {
            mHandler.removeMessages(0);
            String removeHeadStr = mSendCommandQueue.remove();
            Z.Log(TAG, "removeHeadStr_Respone:" + removeHeadStr + ",Thread_respone:" + Thread.currentThread().getName());
            sendDataToBleDevice(false);
        }
    }

    private void removeExitCommand(String command) {
        MemoryCacheManager.getInstance().removeDataFromSendCommandOfAmbProgress(command);
    }

    public boolean isExitCommand() {
        return sendCommandList.size() != 0;
    }

    private void startDelaySendTimer(byte[] data, boolean
            isConnect) {
        // The delay is 10 ms when sent from an empty queue and 100 ms otherwise. Observable.timer
        // runs on RxJava's computation scheduler by default, so onComplete runs off the main
        // thread.
        Observable.timer(isConnect ? 10 : 100, TimeUnit.MILLISECONDS)
                .doOnDispose(() -> {
                    // Disposing the timer before it fires still clears the command from
                    // sendCommandList, so isExitCommand does not stay true.
                    sendCommandList.remove(MyUtils.Bytes2HexString(data));
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d(TAG, "---startDelaySendTimer_onSubscribe--");
                        mSendDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "startDelaySendTimer_onError:" + e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                        Log.w(TAG, "---startDelaySendTimer_onComplete--" + " listSize:" + mSendCommandQueue.size());
                        sendCommandList.remove(MyUtils.Bytes2HexString(data));
                        if (mSendCommandQueue.size() == 0)
                            return;
                        // Disposing the timer first stops it from firing at all; once it fires,
                        // the data is sent, the head popped and the next command started without
                        // waiting for a reply.
                        if (mSendDisposable != null) {
                            DormerioApplication.bindService.sendData(data);
                            mSendCommandQueue.remove();
                            sendDataToBleDevice(false);
                        }
                    }
                });
    }

    private void startDelaySendTimer1() {
        // Drains the queue every 100 ms, sending one command per tick without waiting for replies.
        // When the queue is empty, cancelDelayCountDownTimer disposes this subscription through
        // mSendDisposable.
        Observable.interval(100, TimeUnit.MILLISECONDS)
                .doOnDispose(() -> {

                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d(TAG, "---startDelaySendTimer1_onSubscribe--");
                        mSendDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (mSendCommandQueue.size() == 0) {
                            Log.v(TAG, "---startDelaySendTimer1_onComplete---- ");
                            cancelDelayCountDownTimer();
                            return;
                        }
                        if (mSendDisposable != null) {
                            String dataStr = mSendCommandQueue.poll();
                            Log.w(TAG, "---startDelaySendTimer1_onNext-- dataStr:" + dataStr + ",listSize:" + mSendCommandQueue.size());
                            DormerioApplication.bindService.sendData(MyUtils.HexStringToByteArray(dataStr));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "startDelaySendTimer1_onError:" + e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 心跳检测，以防有连接不上的情况
     */
    private void startHeartCheckTimer() {
        // Armed after a 0xC9 send; if no cancelling reply arrives within 8 seconds, the link is
        // dropped and reconnected 1500 ms later on the main handler.
        Observable.timer(8, TimeUnit.SECONDS)
                .doOnDispose(() -> {
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.i(TAG, "excuCountDownTimer_onSubscribe");
                        mTimerDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        Log.i(TAG, "excuCountDownTimer_onNext aLong:" + aLong);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "excuCountDownTimer_onError:" + e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                        Z.Log(TAG, "---startHeartCheckTimer_onComplete--" + ",isHaveWindowsFocus:" + DormerioApplication.isHaveWindowsFocus + ",isCalling:" + DeviceInfoUtils.isTelephonyCalling() + ",mTimerDisposable:" + String.valueOf(mTimerDisposable));
                        // The reconnect only happens outside a call, with a bound service, a live
                        // disposable and the window in focus.
                        if (!DeviceInfoUtils.isTelephonyCalling() && !DeviceInfoUtils.isAudioCallActive() && DormerioApplication.bindService != null && mTimerDisposable != null && DormerioApplication.isHaveWindowsFocus) {
                            DormerioApplication.bindService.disConnect(false);
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    DormerioApplication.bindService.execuConnectBLe();
                                }
                            }, 1500);
                        }
                    }
                });

    }

    /**
     * Disposing before the 8 seconds elapse prevents onComplete, so no reconnect happens.
     */
    public void cancelCountDownTimer() {
        if (mTimerDisposable != null) {
            Z.Log(TAG, "-----cancelCountDownTimer---");
            mTimerDisposable.dispose();
            mTimerDisposable = null;
        }
    }

    public void cancelDelayCountDownTimer() {
        Z.Log(TAG, "-----cancelDelayCountDownTimer---");
        // Also empties the whole command queue, not just the send timer.
        mSendCommandQueue.clear();
        if (mSendDisposable != null) {
            mSendDisposable.dispose();
            mSendDisposable = null;
        }
    }


    private List<String> backUpList = new ArrayList<>();

    public void clearSendCommandQueue() {
        // Unlike clearQueue, this leaves any pending retry loop on the handler in place.
        mSendCommandQueue.clear();
    }

    public boolean isContainAmbientSetCommand() {
        // A non-empty ambient-progress list in MemoryCacheManager suppresses the heartbeat check
        // for 0xC9 sends.
        List sendCommandList = MemoryCacheManager.getInstance().getSendCommandListOfAmbProgress();
        {
            Log.e(TAG, "isContainAmbientSetCommand sendCommandList:" + sendCommandList.size());
            return sendCommandList.size() != 0;
        }
    }
}
