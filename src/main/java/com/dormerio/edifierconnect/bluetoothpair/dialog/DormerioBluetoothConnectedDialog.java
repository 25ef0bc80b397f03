/*
 * A bottom-sheet dialog that lists nearby Bluetooth audio devices, lets the user pick one and hand
 * it to a connect listener, then switches its views through the STATE values as
 * bluetoothA2dpChange reports A2DP changes for the selected device. onReady binds the views, wires
 * the buttons, starts a one-second A2DP poll that dismisses the dialog once the profile reads
 * connected, and subscribes to BLED bus events to drive the battery views. Both disposable groups
 * are created there and disposed in the dismiss listener. The static showing flag stops display()
 * from showing a second dialog until a dismiss clears it. The selected device is the adapter's
 * current item, and the list methods lock on the adapter while they edit it.
 */
package com.dormerio.edifierconnect.bluetoothpair.dialog;

import android.Manifest;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.bluetoothpair.adapter.DormerioBluetoothAdapter;
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.OnItemClickListener2;
import com.dormerio.edifierconnect.bluetoothpair.bus.BLED;
import com.dormerio.edifierconnect.bluetoothpair.bus.EventReceiver;
import com.dormerio.edifierconnect.bluetoothpair.bus.RxBus;
import com.dormerio.edifierconnect.bluetoothpair.dialog.base.BaseBottomDialog;
import com.dormerio.edifierconnect.bluetoothpair.entity.DormerioBluetooth;
import com.dormerio.edifierconnect.utile.DeviceFunction;
import com.dormerio.edifierconnect.utile.DeviceType;
import com.dormerio.edifierconnect.utile.MyUtils;
import com.dormerio.edifierconnect.utile.Z;
import com.dormerio.edifierconnect.view.SpacesItemDecoration;
import com.hacknife.loading.LoadingView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.internal.CancelAdapt;

public class DormerioBluetoothConnectedDialog extends BaseBottomDialog implements CancelAdapt {

    /**
     * Seconds shown by countDownConfirm. The interval emits 0 at once, so the label reads (4),
     * (3), (2), (1), (0) over four seconds. At the tick with value 5, about five seconds in, the
     * label reads (-1) and the view is clicked.
     */
    public static final int COUNT_DOWN_LIMIT = 4;
    private static final String TAG = "DormerioBluetoothConnect";

    /**
     * Holds the device list, its selection flags and the current index. Edits go through data()
     * and are followed by a notify call. The list methods and the item listener synchronize on
     * this object.
     */
    private final DormerioBluetoothAdapter adapter = new DormerioBluetoothAdapter();
    private OnDormerioBluetoothConnectedDialogListener onDormerioBluetoothConnectedDialogListener;
    private OnDormerioBluetoothConnectedDialogDismissListener onDormerioBluetoothConnectedDialogDismissListener;
    /**
     * When the button want to change text init this ui state
     */
    protected STATE state = STATE.DISPLAY;
    /**
     * Holds the A2DP poll and the BLED bus subscription. It is disposed only by the dismiss
     * listener.
     */
    protected CompositeDisposable disposable;
    /**
     * Holds only the countdown subscription. Each countDownConfirm call clears it first, so at
     * most one countdown runs at a time.
     */
    protected CompositeDisposable completeDisposable;
    protected TextView tvTip, tvCancel, tvConfirm;
    protected TextView tvTitle;
    protected RecyclerView rcView;
    protected View dividerVertical;
    protected View llSuccessful;
    protected BatteryProgress batteryL;
    protected BatteryProgress batteryR;
    protected TextView tvBatteryL;
    protected TextView tvBatteryR;

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the dialog. delayDismissDialog runs its delayed step here.
     */
    private Handler mHandler = new Handler();
    private Context mContext;

    @Override
    public int attachLayoutRes() {
        return R.layout.dialog_dormerio_bluetooth_connect;
    }

    /**
     * Static, so it is shared by every instance of the dialog. The dismiss listener resets it,
     * which lets display() show a dialog again.
     */
    private volatile static boolean showing;
    protected ImageView productCover;
    protected ImageView productCoverSuccessful;
    protected LoadingView ivConnecting;

    /**
     * The context is kept for loadBulletImageUrl, which passes it to the fallback product-image
     * lookup.
     */
    public DormerioBluetoothConnectedDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void onReady() {
        // New groups are made on every onReady because a disposed CompositeDisposable at once
        // disposes anything added to it later.
        disposable = new CompositeDisposable();
        completeDisposable = new CompositeDisposable();

        /**
         * 检测 A2DP是否连接成功
         */
        boolean canPollA2dp = Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                || ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
        // From API level S onward, reading the A2DP profile state needs the BLUETOOTH_CONNECT
        // runtime permission. Without that permission the poll is not started, and the dialog then
        // closes only through its buttons or the connection callbacks.
        if (canPollA2dp)
        Observable.interval(1, TimeUnit.SECONDS)
                .map(i -> {
                    // Each tick asks the default adapter for the A2DP profile state. Only ticks
                    // that read STATE_CONNECTED pass the filter, so onNext fires once per second
                    // for as long as any A2DP device is connected.
                    BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                    int profileConnectionState = mBluetoothAdapter.getProfileConnectionState(BluetoothProfile.A2DP);
                    return profileConnectionState == BluetoothA2dp.STATE_CONNECTED;
                })
                .filter(aBoolean -> aBoolean)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The dismiss is guarded by isShowing, and its exceptions are dropped.
                        // Dismissing runs the dismiss listener, which disposes this subscription
                        // and ends the poll.
                        if (isShowing()) {
                            try {
                                dismiss();
                            } catch (Exception e) {
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // The view fields stay null until these lookups run. That is why several methods
        // null-check them before use.
        tvTip = findViewById(R.id.tv_tip);
        tvTitle = findViewById(R.id.tv_title);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvCancel = findViewById(R.id.tv_cancel);
        rcView = findViewById(R.id.rc_view);
        productCover = findViewById(R.id.product_cover);
        dividerVertical = findViewById(R.id.divider_vertical);
        llSuccessful = findViewById(R.id.ll_successful);
        ivConnecting = findViewById(R.id.iv_connecting);
        productCoverSuccessful = findViewById(R.id.product_cover_successful);
        batteryL = findViewById(R.id.pro_battery_L);
        batteryR = findViewById(R.id.pro_battery_R);
        // text
        tvBatteryL = findViewById(R.id.tv_battery_L);
        tvBatteryR = findViewById(R.id.tv_battery_R);
        loadBulletImageUrl();
        // The pressed background is shown for 100 ms. The background is restored and the dialog
        // dismissed only when the posted runnable runs, so the dismissal waits for that delay.
        tvCancel.setOnClickListener(view -> {
            if (state == STATE.DISCONNECTED_FROM_CONNECTED) {
                Log.v("BluetoothPair", "此处可清除本地缓存的蓝牙列表");
            }
            tvCancel.setBackground(getContext().getResources().getDrawable(R.drawable.ripple2));
            tvCancel.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tvCancel.setBackground(getContext().getResources().getDrawable(R.drawable.ripple));
                    dismiss();
                }
            }, 100);
        });
        // Only the background swap is delayed here. The state-specific action below runs at once
        // on the click.
        tvConfirm.setOnClickListener(view -> {
            tvConfirm.setBackground(getContext().getResources().getDrawable(R.drawable.ripple_right2));
            tvConfirm.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tvConfirm.setBackground(getContext().getResources().getDrawable(R.drawable.ripple_right));
                }
            }, 100);

            // The dialog does not leave DISPLAY by itself. It moves to CONNECTING only when
            // bluetoothA2dpChange later reports STATE_CONNECTING for the current item.
            if (state == STATE.DISPLAY) {
                // connect
                if (null != onDormerioBluetoothConnectedDialogListener) {
                    onDormerioBluetoothConnectedDialogListener.onConnect(adapter.getCurrentItem());
                } else {
                    Log.v("BluetoothPair", "bluetooth connect but no listener");
                }
            } else if (state == STATE.CONNECTING) {
                // connecting
                Log.v("BluetoothPair", "bluetooth connect state__CONNECTING");
            } else if (state == STATE.CONNECTED) {
                // finish
                dismiss();
            } else if (state == STATE.DISCONNECTED_FROM_CONNECTED || state == STATE.DISCONNECTED_FROM_CONNECTING) {
                // Both failure states return to the list view, restore the connect label and
                // cancel any countdown. Passing true makes countDownConfirm clear the countdown
                // without starting a new one.
                state = STATE.DISPLAY;
                rcView.setVisibility(View.VISIBLE);
                productCover.setVisibility(View.GONE);
                tvCancel.setVisibility(View.VISIBLE);
                tvConfirm.setVisibility(View.VISIBLE);
                dividerVertical.setVisibility(View.VISIBLE);
                tvTitle.setText(getContext().getText(R.string.find_dormerio_bluetooth_product));
                tvTip.setText(getContext().getText(R.string.slide_left_and_right_to_select_the_device_to_connect));
                tvConfirm.setText(getContext().getText(R.string.connect));
                countDownConfirm(tvCancel, true);
            }
        });
        // A position of -1 for the old item means nothing was selected before. Any reselection
        // puts the dialog back in DISPLAY.
        adapter.setOnRecyclerViewListener((OnItemClickListener2<DormerioBluetooth>) (bluetooth, oldPosition, newPosition, view) -> {
            synchronized (adapter) {
                if (oldPosition != -1) {
                    adapter.data().get(oldPosition).setSelected(false);
                    adapter.notifyItemChanged(oldPosition);
                }
                // 设置选中状态
                adapter.data().get(newPosition).setSelected(true);
                adapter.notifyItemChanged(newPosition);
                state = STATE.DISPLAY;
            }
            return true;
        });
        rcView.addItemDecoration(new SpacesItemDecoration(30));
        rcView.setHasFixedSize(true);
        rcView.setAdapter(adapter);
        // Clearing the static flag here is what lets display() work again. Disposing both groups
        // stops the poll, the bus subscription and any countdown before the external listener is
        // told.
        setOnDismissListener(di -> {
            showing = false;
            disposable.dispose();
            completeDisposable.dispose();
            if (onDormerioBluetoothConnectedDialogDismissListener != null)
                onDormerioBluetoothConnectedDialogDismissListener.onDismiss();
        });
        // Touches outside the sheet do not close it. It closes only through the buttons, the A2DP
        // poll or the connection flow.
        setCanceledOnTouchOutside(false);
        // The receiver is built with the disposable group that the dismiss listener disposes.
        RxBus.toObservable(BLED.class)
                .subscribe(new EventReceiver<BLED>(disposable) {
                    @Override
                    public void onNext(BLED bled) {
                        // As read here, byte 0 is a header, byte 2 a type code and bytes from 3 on
                        // the payload. Frames whose header is neither of the two accepted values
                        // are ignored.
                        byte[] response = bled.bytes;
                        //0xbb = 187
                        //cc = 204
                        int head = response[0] & 0xff;
                        if (head == 187 || head == 204) {
                            int type = response[2] & 0xff;

                            // This single battery value is shown on both sides. The frame is
                            // skipped when the first character of the bit string MyUtils.getBits
                            // returns for deviceFunction[0] is '1'.
                            if (type == 0xd0) {
                                int battery = response[3] & 0xFF;
                                String binaryString = MyUtils.getBits(DeviceFunction.sharedInstance().deviceFunction[0]);
                                if (binaryString.charAt(0) != '1') {
                                    setBattery(battery, battery);
                                }
                            }
                            // Byte 3 selects a mode, byte 4 the left level and byte 5 the right
                            // level. For example, mode 2 with left 80 and right 60 shows 00% and
                            // 60%. Mode 1 zeroes the right side instead, and any other mode shows
                            // both values.
                            if (type == 0xF2){
                                int singleMode = response[3] & 0xFF;
                                int leftBattery = response[4] & 0xFF;
                                int rightBattery = response[5] & 0xFF;
                                if (singleMode == 2){
                                    leftBattery = 0;
                                }
                                if (singleMode == 1){
                                    rightBattery = 0;
                                }
                                setBattery(leftBattery, rightBattery);
                            }
                        }
                    }
                });
    }

    /**
     * Insert one bluetooth device to dialog
     *
     * @param bluetoothInsert bluetoothInsert
     */
    public DormerioBluetoothConnectedDialog addDormerioBluetooth(DormerioBluetooth bluetoothInsert) {
        // Duplicates are found with indexOf, which uses equals, and are not inserted twice. The
        // method returns this so calls can be chained.
        final int index = adapter.data().indexOf(bluetoothInsert);
        if (index != -1)
            return this;
        adapter.insert(bluetoothInsert);
        return this;
    }

    /**
     * Remove one bluetooth device from list list
     *
     * @param bluetoothRemove bluetoothInsert
     */
    public void removeDormerioBluetooth(DormerioBluetooth bluetoothRemove) {
        // Removals are ignored unless the dialog is in DISPLAY, so the device being connected
        // stays in the list.
        if (state != STATE.DISPLAY)
            return;
        synchronized (adapter) {
            final int index = adapter.data().indexOf(bluetoothRemove);
            if (index == -1)
                return;

            adapter.data().remove(index);
            adapter.notifyItemRemoved(index);
            // Removing the last device dismisses the dialog. Otherwise the selection moves to the
            // first item. For example, removing index 1 of three items leaves two, with item 0
            // selected and current.
            if (adapter.data().size() == 0) {
                dismiss();
            } else {
                for (int i = 0, len = adapter.data().size(); i < len; i++) {
                    adapter.data().get(i).setSelected(false);
                }
                adapter.notifyDataSetChanged();
                adapter.data().get(0).setSelected(true);
                adapter.notifyItemChanged(0);
                adapter.setCurrent(0);
            }
        }
    }

    /**
     * Set the actual connection target bluetooth device
     *
     * @param bluetoothCurrent bluetoothCurrent
     */
    public void setCurrentItem(DormerioBluetooth bluetoothCurrent) {
        // Nothing changes when the device is absent or already current. Otherwise every flag is
        // cleared before the new index is selected and made current.
        synchronized (adapter) {
            final int index = adapter.data().indexOf(bluetoothCurrent);
            if (index == -1)
                return;

            if (index == adapter.getCurrent())
                return;
            for (int i = 0, len = adapter.data().size(); i < len; i++) {
                adapter.data().get(i).setSelected(false);
            }
            adapter.notifyDataSetChanged();
            adapter.data().get(index).setSelected(true);
            adapter.notifyItemChanged(index);
            adapter.setCurrent(index);
        }
    }

    public DormerioBluetoothConnectedDialog setOnDormerioBluetoothConnectedDialogListener(OnDormerioBluetoothConnectedDialogListener listener) {
        onDormerioBluetoothConnectedDialogListener = listener;
        return this;
    }

    public DormerioBluetoothConnectedDialog setOnDormerioBluetoothConnectedDialogDismissListener(OnDormerioBluetoothConnectedDialogDismissListener listener) {
        onDormerioBluetoothConnectedDialogDismissListener = listener;
        return this;
    }

    /**
     * The flag is set only after show() succeeds, so a failed show leaves later display() calls
     * free to try again.
     */
    public DormerioBluetoothConnectedDialog display() {
        if (!showing) {
            try {
                super.show();
                // showing is set only when show() succeeded, so later display() calls do nothing
                // until a dismiss clears it.
                showing = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return this;
    }

    public DormerioBluetooth getCurrentItem() {
        return adapter.getCurrentItem();
    }

    /**
     * Adapt bluetooth adapter state
     *
     * @param bluetooth bluetooth
     * @param bleState  bleState BluetoothA2dp.STATE_CONNECTING .STATE_CONNECTED .STATE_DISCONNECTING .STATE_DISCONNECTED
     */
    public void bluetoothA2dpChange(DormerioBluetooth bluetooth, int bleState) {
        // Events for any device other than the current item are ignored. The item is compared with
        // equals, so the caller must pass an object equal to the listed one.
        Z.Log(TAG, "bluetoothA2dpChange_bleState:" + bleState);
        // Non-current device cannot change dialog state
        if (!adapter.getCurrentItem().equals(bluetooth))
            return;

        // Hides the list, the confirm button and the divider, then shows the cover, the device
        // name and the spinner. The countdown is cleared so a leftover auto-click cannot fire
        // while connecting.
        if (bleState == BluetoothA2dp.STATE_CONNECTING) {
            state = STATE.CONNECTING;
            if (null != productCover)
                productCover.setVisibility(View.VISIBLE);
            if (null != llSuccessful)
                llSuccessful.setVisibility(View.GONE);
            if (null != rcView)
                rcView.setVisibility(View.GONE);// 隐藏 box view
            if (null != tvConfirm)
                tvConfirm.setVisibility(View.GONE);
            if (null != dividerVertical)
                dividerVertical.setVisibility(View.GONE);
            if (null != tvTip) {
                tvTip.setText(adapter.getCurrentItem().getName());
                tvTip.setVisibility(View.VISIBLE);
            }
            if (null != tvTitle) {
                tvTitle.setText(getContext().getText(R.string.connecting));
            }
            if (null != ivConnecting) {
                ivConnecting.setVisibility(View.VISIBLE);
            }
            loadBulletImageUrl();
            countDownConfirm(tvCancel, true);
        } else if (bleState == BluetoothA2dp.STATE_CONNECTED) {
            // The success layout is applied only after a 1500 ms delay on mHandler.
            delayDismissDialog(tvConfirm);
        } else if (bleState == BluetoothA2dp.STATE_DISCONNECTING
                || bleState == BluetoothA2dp.STATE_DISCONNECTED) {
            // From here on the views are used without null checks, so this branch relies on
            // onReady having bound them.
            ivConnecting.setVisibility(View.GONE);
            // A drop during connecting offers a reselect button with no countdown. A drop from
            // DISPLAY or CONNECTED shows only the cancel button, which counts down and then clicks
            // itself. That click dismisses the dialog about five seconds later. In any other state
            // only the spinner is hidden.
            if (state == STATE.CONNECTING) {
                state = STATE.DISCONNECTED_FROM_CONNECTING;
                tvTitle.setText(getContext().getText(R.string.connect_fail));
                tvConfirm.setText(getContext().getText(R.string.reselect));
                tvConfirm.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.VISIBLE);
                dividerVertical.setVisibility(View.VISIBLE);
                if (null != tvTip) {
                    tvTip.setVisibility(View.VISIBLE);
                }
                tvTip.setText(adapter.getCurrentItem().getName());
                rcView.setVisibility(View.GONE);
                productCover.setVisibility(View.VISIBLE);
                llSuccessful.setVisibility(View.GONE);
                loadBulletImageUrl();
                countDownConfirm(tvCancel, true);
            } else if ((state == STATE.DISPLAY || state == STATE.CONNECTED)) {
                state = STATE.DISCONNECTED_FROM_CONNECTED;
                tvTitle.setText(getContext().getText(R.string.disconnected));
                tvConfirm.setVisibility(View.GONE);
                tvCancel.setVisibility(View.VISIBLE);
                tvCancel.setText(getContext().getText(R.string.complete));
                dividerVertical.setVisibility(View.VISIBLE);
                tvTip.setVisibility(View.VISIBLE);
                tvTip.setText(adapter.getCurrentItem().getName());
                rcView.setVisibility(View.GONE);
                productCover.setVisibility(View.VISIBLE);
                llSuccessful.setVisibility(View.GONE);
                loadBulletImageUrl();
                countDownConfirm(tvCancel, false);
            }
        }
    }

    /**
     * 加载产品封面图
     */
    private void loadBulletImageUrl() {
        try {
            // An empty URL falls back to a bundled image looked up by the device name. A non-empty
            // URL is loaded with a half-size thumbnail first. Any exception, such as no current
            // item, is dropped and leaves the images unchanged.
            final String bulletImageUrl = adapter.getCurrentItem().getCover();
            Log.d("DormerioBluetoothConnect", "bulletImageUrl:" + bulletImageUrl);
            if (TextUtils.isEmpty(bulletImageUrl)) {
                // 异常兜底
                Glide.with(productCover)
                        .load(DeviceType.getProductImg(mContext, adapter.getCurrentItem().getDevice().getName()))
                        .placeholder(R.drawable.dormerio_bluetooth_placeholder)
                        .error(R.drawable.dormerio_bluetooth_placeholder)
                        .into(productCover);

            } else {
                Glide.with(productCover)
                        .load(bulletImageUrl)
                        .placeholder(R.drawable.dormerio_bluetooth_placeholder)
                        .error(R.drawable.dormerio_bluetooth_placeholder)
                        .thumbnail(0.5f)
                        .into(productCover);
            }


            // The success cover is always loaded from the raw URL, even when it is empty.
            Glide.with(productCoverSuccessful)
                    .load(bulletImageUrl).placeholder(R.drawable.dormerio_bluetooth_placeholder)
                    .error(R.drawable.dormerio_bluetooth_placeholder)
                    .into(productCoverSuccessful);
        } catch (Exception e) {
        }
    }

    /**
     * Delay to dismiss dialog
     *
     * @param view view
     */

    public void delayDismissDialog(TextView view) {
        // After 1500 ms the state becomes CONNECTED, the success views are set and a countdown
        // starts on the confirm button. The dialog is then dismissed in the same run, and the
        // dismiss listener disposes that countdown.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                state = STATE.CONNECTED;
                try {
                    if (null != tvConfirm) {
                        tvConfirm.setVisibility(View.VISIBLE);
                        tvConfirm.setText(getContext().getText(R.string.complete));
                    }
                    dividerVertical.setVisibility(View.GONE);
                    tvTip.setVisibility(View.VISIBLE);
                    tvTitle.setVisibility(View.VISIBLE);
                    tvCancel.setVisibility(View.GONE);
                    productCover.setVisibility(View.VISIBLE);
                    llSuccessful.setVisibility(View.GONE);
                    ivConnecting.setVisibility(View.GONE);
                    tvTitle.setText(adapter.getCurrentItem().getName());
                    tvTip.setText(R.string.connected);

                    DormerioBluetoothConnectedDialog.this.loadBulletImageUrl();
                    countDownConfirm(tvConfirm, false);

                    DormerioBluetoothConnectedDialog.this.dismiss();
                } catch (Exception e) {
                }
            }
        }, 1500);
    }

    /**
     * Count down from COUNT_DOWN_LIMIT seconds, then click the view
     */
    public void countDownConfirm(TextView view, boolean clear) {
        // A null view makes the call do nothing. With clear true the running countdown is only
        // cancelled. With clear false it is cancelled and a new one starts, whose labels and click
        // follow COUNT_DOWN_LIMIT.
        if (view == null)
            return;
        if (clear) {
            completeDisposable.clear();
        } else {
            completeDisposable.clear();
            Observable.interval(0, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new EventReceiver<Long>(completeDisposable) {
                        @Override
                        public void onNext(Long aLong) {
                            // For example, at tick 1 the label reads the complete text followed by
                            // (3).
                            view.setText(String.format("%s(%d)", getContext().getText(R.string.complete), COUNT_DOWN_LIMIT - aLong.intValue()));
                            if ((COUNT_DOWN_LIMIT - aLong.intValue()) < 0)
                                view.performClick();
                        }
                    });
        }
    }

    /**
     * 设置左右电量
     *
     * @param batteryLeft  左电量
     * @param batteryRight 右电量
     */
    public void setBattery(int batteryLeft, int batteryRight) {
        // The method returns early when onReady has not bound the views. Inputs are clamped to 0
        // to 100 and padded to two digits: 5 shows 05%, 150 shows 100% and -3 shows 00%.
        if (tvBatteryL == null || tvBatteryR == null ||
                batteryL == null || batteryR == null) return;
        if (batteryLeft > 100) {
            batteryLeft = 100;
        }
        if (batteryLeft < 0) {
            batteryLeft = 0;
        }
        if (batteryRight > 100) {
            batteryRight = 100;
        }
        if (batteryRight < 0) {
            batteryRight = 0;
        }
        tvBatteryL.setText(String.format("%02d%%", batteryLeft));
        tvBatteryR.setText(String.format("%02d%%", batteryRight));
        batteryL.setCurProgress(batteryLeft);
        batteryR.setCurProgress(batteryRight);
    }

    /**
     * 校验是否存在显示悬浮弹窗权限
     */
    public static boolean canNoDrawOverlays(Context context) {
        // Returns true only on API level M and later when the app lacks overlay permission. Below
        // M it always returns false.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings
                .canDrawOverlays(context.getApplicationContext());
    }

    /**
     * Bluetooth connection dialog ui state
     */
    public enum STATE {
        /**
         * Display ble device
         */
        DISPLAY,
        /**
         * Connecting to the selected device
         */
        CONNECTING,
        /**
         * Pairing success
         */
        CONNECTED,
        /**
         * Bluetooth disconnected while connecting, "reselect"
         */
        DISCONNECTED_FROM_CONNECTING,
        /**
         * "Disconnected"
         */
        DISCONNECTED_FROM_CONNECTED
    }

    /**
     * @describe：DormerioBluetoothConnectedDialog Listener
     */
    public interface OnDormerioBluetoothConnectedDialogListener {
        /**
         * dialog connect callback
         *
         * @param bluetoothDevices bluetoothDevices
         */
        void onConnect(DormerioBluetooth bluetoothDevices);
    }

    /**
     * Called from the dismiss listener after both disposable groups are disposed. This covers
     * every dismissal, including the automatic ones.
     */
    public interface OnDormerioBluetoothConnectedDialogDismissListener {
        /**
         * dialog dismiss callback
         */
        void onDismiss();
    }
}
