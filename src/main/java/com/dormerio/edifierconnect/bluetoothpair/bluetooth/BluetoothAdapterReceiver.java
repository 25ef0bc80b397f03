/*
 * Wraps the platform BluetoothAdapter to run classic discovery or either of two LE scan APIs,
 * create and remove bonds, and connect A2DP or headset profiles through reflection. It keeps the
 * devices it has seen in one shared container and reports changes to typed listener lists.
 * Broadcasts arrive in onReceive, which hands ACTION_FOUND intents to foundThread and every other
 * action to othersThread. From there, each platform device is wrapped, converted, filtered and
 * stored, and a Message is posted to mainLooper, which calls the listeners on the main thread. LE
 * callbacks skip the worker threads and post to mainLooper directly. Instances come from create or
 * a Builder, and release tears down the receiver, threads, proxies and listeners.
 */
package com.dormerio.edifierconnect.bluetoothpair.bluetooth;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.dormerio.edifierconnect.utile.RegisterListenerUtils;
import com.dormerio.edifierconnect.utile.Z;
import com.dormerio.library.RunnableThreadPollManager;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * T is the device type every listener receives. Each platform device is wrapped in a Bluetooth and
 * passed through config.converter before filtering and storing. The default converter only casts,
 * so any T other than Bluetooth needs a converter set through the Builder.
 */
public class BluetoothAdapterReceiver<T extends Bluetooth> extends BroadcastReceiver
    implements IBluetoothAdapter<T>, BluetoothAdapter.LeScanCallback {
  private static final String TAG = "BluetoothAdapterReceiver";
  /**
   * Every Filter in config.filters is handed to Bluetooth.valid before a device is stored or
   * announced. A device that fails valid is dropped without any message.
   */
  public interface Filter<T extends Bluetooth> {
    boolean filter(T bluetooth);
  }

  /**
   * Called on every event, including events for devices already in the container, so it can run
   * many times on the same wrapper object.
   */
  public interface Converter<T extends Bluetooth> {
    T convert(Bluetooth bluetooth);
  }

  /**
   * Milliseconds. startDiscovery schedules MSG_DISCOVER_OVER_TIME this long after it starts, so
   * with 15000 cancelDiscovery runs 15 seconds later unless discovery has already finished.
   */
  protected static final int DEFAULT_DISCOVER_TIME_OUT = 15000;
  /**
   * Milliseconds, used as the default for both the found-time expiry and the first-seen expiry.
   * The sweep runs about every 2000 ms, so a device can outlive either limit by up to about two
   * seconds.
   */
  protected static final int DEFAULT_BLUETOOTH_EXPIRATION_TIME = 30000;

  /**
   * The what codes handled by mainLooper. They only need to be distinct within that handler.
   */
  protected static final int MSG_DEVICE = 10473;
  protected static final int MSG_FINISH = 20231;
  protected static final int MSG_CHANGE = 33122;
  protected static final int MSG_REMOVE_STATE = 53312;
  protected static final int MSG_DISCOVER_OVER_TIME = 53812;

  /**
   * For this code, arg1 carries the A2DP connection state taken from the broadcast.
   */
  protected static final int MSG_A2DP_STATE = 48876;
  protected static final int MSG_BOND_STATE = 13613;
  /**
   * For this code, arg1 is 0 for a pairing request and 1 for a pairing cancel.
   */
  protected static final int MSG_PAIRING_STATE = 23368;

  /**
   * Declared as a literal so it can be added to the IntentFilter and compared against in
   * onReceiveOthers.
   */
  protected static final String ACTION_PAIRING_CANCEL = "android.bluetooth.device.action.PAIRING_CANCEL";

  /**
   * The two worker handlers ignore msg.what. These codes let release clear exactly the intents
   * those handlers have queued.
   */
  protected static final int MSG_BROADCAST_RECEIVER_OTHERS = 112652;
  protected static final int MSG_BROADCAST_RECEIVER_FOUND = 112653;

  /**
   * One flag is shared by classic discovery and both LE scans. Any start method refuses while it
   * is finding, and any stop method refuses while it is finish, so starting one mode blocks the
   * others until a stop call or MSG_FINISH resets it.
   */
  protected enum DiscoverState {
    finding, finish
  }

  /**
   * clean empties devices on every start. filterBondedDevices stops startDiscovery from announcing
   * bonded devices. bluetoothExpirationTime is compared with a device's found time and
   * deviceExistTime with its first time, both in ms. discoveryTimeout is in ms.
   */
  public static class Config<T extends Bluetooth> {
    public Config(List<Filter<T>> filters, Converter<T> converter, boolean clean, boolean filterBondedDevices,
        long bluetoothExpirationTime, int discoveryTimeout, int deviceExistTime) {
      this.filters = filters;
      this.converter = converter;
      this.clean = clean;
      this.filterBondedDevices = filterBondedDevices;
      this.bluetoothExpirationTime = bluetoothExpirationTime;
      this.discoveryTimeout = discoveryTimeout;
      this.deviceExistTime = deviceExistTime;
    }

    /**
     * The list is stored as given. When it comes from the Builder, it is the same instance the
     * Builder keeps adding to.
     */
    private List<Filter<T>> filters;
    private Converter<T> converter;
    private boolean clean, filterBondedDevices;
    private long bluetoothExpirationTime;
    private int discoveryTimeout, deviceExistTime;
  }

  protected Context context;
  protected BluetoothAdapter adapter;
  /**
   * Not assigned in this class. The constructor calls the overridable getService hook, which is
   * empty here.
   */
  protected Object bluetoothService;
  protected Class<?> CLASS_ANDROID_BLUETOOTH_I_BLUETOOTH;

  protected Config<T> config;
  /**
   * Returned directly by devices(). It is read and changed from the pool thread in startDiscovery,
   * from othersThread, from LE callbacks and from the main handler.
   */
  protected BluetoothContainer<T> devices = new BluetoothContainer<>();

  /**
   * Plain ArrayLists that the main handler iterates. A listener that removes itself from inside
   * its own callback changes the list mid-iteration, and ArrayList reports that with
   * ConcurrentModificationException.
   */
  protected List<OnBluetoothDeviceFindingListener<T>> deviceDiscoverFindingListeners = new ArrayList<>();
  protected List<OnBluetoothDeviceFinishListener<T>> deviceDiscoverFinishListeners = new ArrayList<>();
  protected List<OnBluetoothDeviceChangeListener<T>> deviceDiscoverChangeListeners = new ArrayList<>();

  protected List<OnBluetoothDeviceBondChangeListener<T>> deviceBoundChangeListeners = new ArrayList<>();
  protected List<OnBluetoothDeviceA2dpChangeListener<T>> deviceA2dpChangeListeners = new ArrayList<>();
  protected List<OnBluetoothDeviceRemoveListener<T>> deviceDiscoverRemoveListeners = new ArrayList<>();

  protected List<OnBluetoothDevicePairListener<T>> devicePairListeners = new ArrayList<>();

  /**
   * Both stay null until their profile proxy connects asynchronously. release closes only the
   * proxies that actually arrived.
   */
  protected BluetoothA2dp a2dp;
  protected BluetoothHeadset headset;

  protected DiscoverState discoverState = BluetoothAdapterReceiver.DiscoverState.finish;

  /**
   * ACTION_FOUND intents get their own thread and queue, so found results and bond, A2DP or
   * pairing events do not wait behind each other.
   */
  protected HandlerThread othersThread = new HandlerThread("othersThread");
  protected HandlerThread foundThread = new HandlerThread("foundThread");

  protected Handler othersHandler;
  protected Handler foundHandler;

  /**
   * Private, so instances come only through create and Builder.build. If there is no default
   * adapter, the constructor stops at the early return below. config, both worker handlers and the
   * profile proxies then stay null, and neither thread is started.
   */
  private BluetoothAdapterReceiver(Context context) {
    this.context = context;
    adapter = BluetoothAdapter.getDefaultAdapter();

    if (adapter == null) return;

    // The interface class is looked up by name through ReflectHelper and kept in a field.
    CLASS_ANDROID_BLUETOOTH_I_BLUETOOTH = ReflectHelper.classFromName("android.bluetooth.IBluetooth");

    registerReceiver();

    // getService runs before config is assigned, so an override cannot read config.
    getService();
    // The defaults are the same as the Builder's: no filters, a converter that only casts, clean
    // on, bonded devices announced, 30000 ms expiry, a 15000 ms timeout and 30000 ms existence.
    // Builder.build replaces this config afterwards.
    config = new Config<>(new ArrayList<BluetoothAdapterReceiver.Filter<T>>(),
        new BluetoothAdapterReceiver.Converter<T>() {
          @Override
          public T convert(Bluetooth bluetooth) {
            return (T) bluetooth;
          }
        }, true, false, DEFAULT_BLUETOOTH_EXPIRATION_TIME, DEFAULT_DISCOVER_TIME_OUT, DEFAULT_BLUETOOTH_EXPIRATION_TIME);
    // Proxies are delivered later through these listeners, and connectA2dp and connectAudio call
    // through the fields they fill. On disconnect, the old reference is left in place.
    adapter.getProfileProxy(context, new BluetoothProfile.ServiceListener() {
      @Override
      public void onServiceConnected(int profile, BluetoothProfile proxy) {
        a2dp = (BluetoothA2dp) proxy;
      }

      @Override
      public void onServiceDisconnected(int profile) {
      }
    }, BluetoothProfile.A2DP);
    adapter.getProfileProxy(context, new BluetoothProfile.ServiceListener() {
      @Override
      public void onServiceConnected(int profile, BluetoothProfile proxy) {
        headset = (BluetoothHeadset) proxy;
      }

      @Override
      public void onServiceDisconnected(int profile) {
      }
    }, BluetoothProfile.HEADSET);
    // Starts the expiry sweep. MSG_REMOVE_STATE first fires after 2 s and then reschedules itself
    // from handleMessage, so it repeats until release removes it.
    mainLooper.sendEmptyMessageDelayed(MSG_REMOVE_STATE, 2000);

    // Both threads must be started before getLooper is called below, because
    // HandlerThread.getLooper returns null for a thread that is not alive.
    othersThread.start();
    foundThread.start();

    // Every message here is assumed to carry an Intent in obj. msg.what is not checked.
    othersHandler = new Handler(othersThread.getLooper()) {

      @Override
      public void handleMessage(Message msg) {
        onReceiveOthers((Intent) msg.obj);
      }

    };

    foundHandler = new Handler(foundThread.getLooper()) {

      @Override
      public void handleMessage(Message msg) {
        onReceiveFound((Intent) msg.obj);
      }
    };
  }

  /**
   * Empty hook, called from the constructor after the receiver is registered and before the
   * default config is built.
   */
  protected void getService() {
  }

  /**
   * Only these six actions reach onReceive. Discovery start is not listened for, so the start
   * methods set discoverState themselves.
   */
  protected void registerReceiver() {
    IntentFilter filter = new IntentFilter();
    filter.addAction(BluetoothDevice.ACTION_FOUND);
    filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
    filter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
    filter.addAction(ACTION_PAIRING_CANCEL);
    filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
    filter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);
    filter.setPriority(1000000);
    RegisterListenerUtils.registerReceiverEc(context, this, filter, true);
  }

  /**
   * The four adapter pass-throughs that follow need a non-null adapter.
   */
  @Override
  public boolean disable() {
    return adapter.disable();
  }

  @Override
  public boolean enable() {
    return adapter.enable();
  }

  @Override
  public String address() {
    return adapter.getAddress();
  }

  @Override
  public String name() {
    return adapter.getName();
  }

  /**
   * Returns true as soon as the work is queued, not when the platform has started discovery; that
   * result is only logged. The state flips to finding on the calling thread, so a second call made
   * right away returns false.
   */
  @Override
  public boolean startDiscovery() {
    if (discoverState == BluetoothAdapterReceiver.DiscoverState.finding) return false;
    discoverState = DiscoverState.finding;
    Runnable runnable = () -> {
      Log.w("BluetoothAdapterReceiver",
          "startDiscovery--> filterBondedDevices:" + config.filterBondedDevices + ",discoverState:"
              + discoverState);
      // Clearing happens before bonded devices are injected, so with clean on, bonded devices are
      // announced again on every run.
      if (config.clean)
        devices.clear();
      // This local devices shadows the field. The container is reached as this.devices below.
      Set<BluetoothDevice> devices = adapter.getBondedDevices();
      // With filterBondedDevices false, each bonded device passing the filters is announced as
      // MSG_DEVICE before discovery starts. Each has rssi 0, no scan record and the current time
      // as its found time.
      if (!config.filterBondedDevices) {
        for (BluetoothDevice device : devices) {
          Bluetooth bluetooth = new Bluetooth(device, 0, null,
              System.currentTimeMillis());
          if (!bluetooth.valid(config.filters))
            continue;
          Log.d("BluetoothAdapterReceiver", "startDiscovery--> find device info:" + bluetooth.toString());
          Message message = Message.obtain();
          message.what = MSG_DEVICE;
          T convert = config.converter.convert(bluetooth);
          // When clean is false, devices kept from an earlier run are skipped here, so their
          // listeners get no second MSG_DEVICE.
          if (this.devices.indexOf(convert) != -1) {
            continue;
          }
          message.obj = convert;
          this.devices.add(convert);
          Log.d("BluetoothAdapterReceiver", "startDiscovery--> sendMessage :" + message);
          mainLooper.sendMessage(message);
        }
      }

      // setScanMode is reached through reflection, and config.discoveryTimeout, converted to
      // seconds, is passed as its duration as well.
      ReflectHelper.invoke(ReflectHelper.method(BluetoothAdapter.class, "setScanMode", int.class, int.class), adapter,
          BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE, config.discoveryTimeout / 1000);
      // Removing first keeps repeated runs from stacking timeouts. For example, with a timeout of
      // 15000, only the latest start triggers cancelDiscovery, 15 s after that start.
      mainLooper.removeMessages(MSG_DISCOVER_OVER_TIME);
      mainLooper.sendEmptyMessageDelayed(MSG_DISCOVER_OVER_TIME, config.discoveryTimeout);
      // The platform discovery is started inside the log call, and its boolean result only appears
      // in the log.
      Log.d("BluetoothAdapterReceiver", "startDiscovery result_state:" + adapter.startDiscovery());
    };
    RunnableThreadPollManager.getInstance().submitRunnable(runnable);
    return true;
  }

  /**
   * discoverState becomes finding before the platform call and stays that way whatever startLeScan
   * returns, until stopLeScan or stopScan. No timeout is scheduled for LE scans.
   */
  @Override
  public boolean startLeScan() {
    if (discoverState == BluetoothAdapterReceiver.DiscoverState.finding) return false;
    discoverState = DiscoverState.finding;
    if (config.clean)
      devices.clear();
    return adapter.startLeScan(this);
  }

  /**
   * Always returns true. Results arrive through scanCallback, and no timeout is scheduled.
   */
  @Override
  public boolean startScan() {
    if (discoverState == BluetoothAdapterReceiver.DiscoverState.finding) return false;
    discoverState = DiscoverState.finding;
    if (config.clean)
      devices.clear();

    adapter.getBluetoothLeScanner().startScan(scanCallback);

    return true;
  }

  /**
   * stopScan and stopLeScan check only the shared flag, not which scan mode is running.
   */
  @Override
  public boolean stopScan() {
    if (discoverState == BluetoothAdapterReceiver.DiscoverState.finish) return false;
    discoverState = DiscoverState.finish;
    adapter.getBluetoothLeScanner().stopScan(scanCallback);
    return true;
  }

  @Override
  public boolean stopLeScan() {
    if (discoverState == BluetoothAdapterReceiver.DiscoverState.finish) return false;
    discoverState = DiscoverState.finish;
    adapter.stopLeScan(this);
    return true;
  }

  /**
   * Also reached from the MSG_DISCOVER_OVER_TIME timeout. If the state is already finish, it
   * returns false and the platform discovery is left untouched. Finish listeners are told only
   * later, when ACTION_DISCOVERY_FINISHED produces MSG_FINISH.
   */
  @Override
  public boolean cancelDiscovery() {
    if (discoverState == BluetoothAdapterReceiver.DiscoverState.finish) return false;
    discoverState = DiscoverState.finish;
    mainLooper.removeMessages(MSG_DISCOVER_OVER_TIME);
    return adapter.cancelDiscovery();
  }

  /**
   * Unregisters the receiver directly on the context. A second call makes unregisterReceiver throw
   * IllegalArgumentException. The devices container is left as it is.
   */
  @Override
  public void release() {
    context.unregisterReceiver(this);

    mainLooper.removeMessages(MSG_DEVICE);
    mainLooper.removeMessages(MSG_CHANGE);
    mainLooper.removeMessages(MSG_FINISH);
    mainLooper.removeMessages(MSG_A2DP_STATE);
    // Removing MSG_REMOVE_STATE ends the self-rescheduling sweep.
    mainLooper.removeMessages(MSG_REMOVE_STATE);
    mainLooper.removeMessages(MSG_DISCOVER_OVER_TIME);
    mainLooper.removeMessages(MSG_PAIRING_STATE);

    othersHandler.removeMessages(MSG_BROADCAST_RECEIVER_OTHERS);
    foundHandler.removeMessages(MSG_BROADCAST_RECEIVER_FOUND);
    // quit discards any intents still queued on the two worker threads.
    othersThread.quit();
    foundThread.quit();

    if (a2dp != null)
      adapter.closeProfileProxy(BluetoothProfile.A2DP, a2dp);
    if (headset != null)
      adapter.closeProfileProxy(BluetoothProfile.HEADSET, headset);

    deviceDiscoverFinishListeners.clear();
    deviceDiscoverFindingListeners.clear();
    deviceDiscoverChangeListeners.clear();
    deviceA2dpChangeListeners.clear();
    deviceDiscoverRemoveListeners.clear();

    devicePairListeners.clear();
    deviceBoundChangeListeners.clear();
  }

  /**
   * Only a device in BOND_NONE reaches createBond. Bonded and bonding devices return false.
   */
  @Override
  public boolean createBond(T bluetooth) {
    if (bluetooth.getBondState() == BluetoothDevice.BOND_BONDED
        || bluetooth.getBondState() == BluetoothDevice.BOND_BONDING)
      return false;
    Z.Log("BluetoothAdapterReceiver", "BluetoothPair_createBond " + bluetooth.toString());
    return bluetooth.createBond();
  }

  /**
   * Only a device in BOND_BONDED reaches the removal. Devices that are bonding or not bonded
   * return false.
   */
  @Override
  public boolean removeBond(T bluetooth) {
    if (bluetooth.getBondState() == BluetoothDevice.BOND_BONDING
        || bluetooth.getBondState() == BluetoothDevice.BOND_NONE)
      return false;
    return BluetoothHelper.removeBond(bluetooth.getDevice());
  }

  /**
   * Calls the A2DP proxy's connect through reflection. A null result from ReflectHelper.invoke is
   * reported as false, and any other result is cast to Boolean.
   */
  @Override
  public boolean connectA2dp(T bluetooth) {
    Method method = ReflectHelper.method(BluetoothA2dp.class, "connect",
        BluetoothDevice.class);
    Z.Log("BluetoothAdapterReceiver", "BluetoothPair_connectA2dp" + bluetooth.toString());
    Object val = ReflectHelper.invoke(method, a2dp, bluetooth.getDevice());
    return val == null ? false : (Boolean) val;
  }

  /**
   * The same pattern as connectA2dp, but on the headset proxy.
   */
  @Override
  public boolean connectAudio(T bluetooth) {
    Z.Log("BluetoothAdapterReceiver", "BluetoothPair_connectAudio " + bluetooth.toString());
    Object val = ReflectHelper.invoke(ReflectHelper.method(BluetoothHeadset.class, "connect", BluetoothDevice.class),
        headset, bluetooth.getDevice());
    return val == null ? false : (Boolean) val;
  }

  /**
   * Returns the live container, not a copy, so callers see later adds and sweeps.
   */
  @Override
  public List<T> devices() {
    return devices;
  }

  /**
   * BluetoothDevice.isConnected is reached through reflection, and a null result counts as not
   * connected.
   */
  @Override
  public boolean isConnected(T bluetooth) {
    Object val = ReflectHelper.invoke(ReflectHelper.method(BluetoothDevice.class, "isConnected"), bluetooth.getDevice());
    return val == null ? false : (Boolean) val;
  }

  /**
   * Builds fresh wrappers from the bonded set on every call. These are converted and checked with
   * isConnected, but they are neither filtered by config.filters nor added to devices. A null
   * bonded set gives an empty list.
   */
  @Override
  public List<T> getConnectedDeviceList() {
    Set<BluetoothDevice> devices = adapter.getBondedDevices();
    List<T> connectedDevices = new ArrayList<>();
    if (devices != null) {
      for (BluetoothDevice device : devices) {
        Bluetooth bluetooth = new Bluetooth(device, 0, null, System.currentTimeMillis());
        T t = config.converter.convert(bluetooth);
        if (!isConnected(t))
          continue;
        connectedDevices.add(t);
      }
    }
    return connectedDevices;
  }

  /**
   * Only hands the intent off to a worker thread. Both worker handlers must already exist.
   */
  @Override
  public void onReceive(Context context, Intent intent) {
    if (intent.getAction().equals(BluetoothDevice.ACTION_FOUND)) {
      Message msg = foundHandler.obtainMessage();
      msg.obj = intent;
      msg.what = MSG_BROADCAST_RECEIVER_FOUND;
      foundHandler.sendMessage(msg);
    } else {
      Message msg = othersHandler.obtainMessage();
      msg.obj = intent;
      msg.what = MSG_BROADCAST_RECEIVER_OTHERS;
      othersHandler.sendMessage(msg);
    }
  }

  /**
   * foundThread only subscribes here. Because of subscribeOn, the map and filter steps and the
   * subscriber all run on the main thread through mainLooper.post. A device seen for the first
   * time gets rssi 0 and no scan record, and a known one only has its found time refreshed. The
   * empty error handler swallows any error.
   */
  public void onReceiveFound(Intent intent) {
    Observable.just(intent).map(intent1 ->
        (BluetoothDevice) intent1.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)).map(device -> {
          int index = devices.indexOf(device);
          Bluetooth bluetooth = index == -1 ?
              new Bluetooth(device, 0, null, System.currentTimeMillis()) : devices.get(index);
          if (index != -1)
            bluetooth.setFoundTime(System.currentTimeMillis());
          return bluetooth;
        }).map(bluetooth -> config.converter.convert(bluetooth))
        .filter(
            tBluetooth -> tBluetooth.valid(config.filters))
        .subscribeOn(Schedulers.from(mainLooper::post)).observeOn(Schedulers.from(mainLooper::post))
        .subscribe(bluetooth -> {
          try {
            Message message = Message.obtain();
            // A lookup that misses sends MSG_DEVICE, and a hit sends MSG_CHANGE. The add right
            // after the send still happens before any listener runs, because the message is
            // handled later on this same main thread.
            int index = devices.indexOf(bluetooth);
            message.what = index == -1 ? MSG_DEVICE : MSG_CHANGE;
            message.obj = bluetooth;
            mainLooper.sendMessage(message);
            if (index == -1)
              devices.add(bluetooth);
          } catch (Exception e) {
            Log.d("BluetoothAdapterReceiver", "Find Device exception:" + e.getMessage());
          }
        }, throwable -> {
        });
  }

  /**
   * Runs on othersThread. Each device branch looks up the device, refreshes the found time if it
   * is known, converts and filters it, adds it if new, and posts a typed message. A device first
   * seen through these events is added without MSG_DEVICE, so finding listeners are not told about
   * it.
   */
  public void onReceiveOthers(Intent intent) {
    String action = intent.getAction();
    Log.d("BluetoothAdapterReceiver", "onReceiveOthers_action:" + action);
    if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
      // MSG_FINISH resets discoverState on the main thread and notifies finish listeners.
      mainLooper.sendEmptyMessage(MSG_FINISH);
    } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
      BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
      int index = devices.indexOf(device);
      Bluetooth bluetooth = index == -1 ?
          new Bluetooth(device, 0, null, System.currentTimeMillis()) : devices.get(index);
      if (index != -1)
        bluetooth.setFoundTime(System.currentTimeMillis());
      T t = config.converter.convert(bluetooth);
      if (!t.valid(config.filters))
        return;
      if (index == -1)
        devices.add(t);
      Message message = Message.obtain();
      message.what = MSG_BOND_STATE;
      message.obj = t;
      mainLooper.sendMessage(message);

      Z.Log("BluetoothPair", "ACTION_BOND_STATE_CHANGED " + t.toString());
    } else if (BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
      // A missing extra reads as 0, the value of BluetoothProfile.STATE_DISCONNECTED.
      int state = intent.getIntExtra(BluetoothA2dp.EXTRA_STATE, 0);
      BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
      int index = devices.indexOf(device);
      Bluetooth bluetooth = index == -1 ?
          new Bluetooth(device, 0, null, System.currentTimeMillis()) : devices.get(index);
      if (index != -1)
        bluetooth.setFoundTime(System.currentTimeMillis());
      T t = config.converter.convert(bluetooth);
      if (!t.valid(config.filters))
        return;
      if (index == -1)
        devices.add(t);
      Message message = Message.obtain();
      message.what = MSG_A2DP_STATE;
      message.obj = t;
      message.arg1 = state;
      mainLooper.sendMessage(message);
      // Only the log label is derived here. Any state other than 0, 3 or 1 (disconnected,
      // disconnecting or connecting) is labelled STATE_CONNECTED, so 2 logs as STATE_CONNECTED.
      Z.Log("BluetoothPair",
          "ACTION_CONNECTION_STATE_CHANGED " + "A2DP_" + (state == BluetoothProfile.STATE_DISCONNECTED ? "STATE_DISCONNECTED"
              : state == BluetoothProfile.STATE_DISCONNECTING ? "STATE_DISCONNECTING"
              : state == BluetoothProfile.STATE_CONNECTING ? "STATE_CONNECTING" : "STATE_CONNECTED")
              + "  " + t.toString());
    } else if (BluetoothDevice.ACTION_PAIRING_REQUEST.equals(action)) {
      BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
      int index = devices.indexOf(device);
      Bluetooth bluetooth = index == -1 ?
          new Bluetooth(device, 0, null, System.currentTimeMillis()) : devices.get(index);
      if (index != -1)
        bluetooth.setFoundTime(System.currentTimeMillis());
      T t = config.converter.convert(bluetooth);
      if (!t.valid(config.filters))
        return;
      if (index == -1)
        devices.add(t);
      Message message = Message.obtain();
      message.what = MSG_PAIRING_STATE;
      message.obj = t;
      // 0 maps to STATE.pairing in the main handler.
      message.arg1 = 0;
      mainLooper.sendMessage(message);

      Z.Log("BluetoothPair", "ACTION_PAIRING_REQUEST " + t.toString());
    } else if (ACTION_PAIRING_CANCEL.equals(action)) {
      BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
      int index = devices.indexOf(device);
      Bluetooth bluetooth = index == -1 ?
          new Bluetooth(device, 0, null, System.currentTimeMillis()) : devices.get(index);
      if (index != -1)
        bluetooth.setFoundTime(System.currentTimeMillis());
      T t = config.converter.convert(bluetooth);
      if (!t.valid(config.filters))
        return;
      if (index == -1)
        devices.add(t);
      Message message = Message.obtain();
      message.what = MSG_PAIRING_STATE;
      message.obj = t;
      // Any arg1 other than 0 maps to STATE.cancel in the main handler.
      message.arg1 = 1;
      mainLooper.sendMessage(message);

      Z.Log("BluetoothPair", "ACTION_PAIRING_CANCEL " + t.toString());
    }
  }


  /**
   * A new device gets this rssi and a record parsed from scanRecord. A known device keeps its
   * earlier rssi and record, and only its found time is refreshed.
   */
  @Override
  public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
    int index = devices.indexOf(device);
    Bluetooth bluetooth = index == -1 ?
        new Bluetooth(device, rssi, BluetoothHelper.parseFromBytes(scanRecord),
            System.currentTimeMillis()) : devices.get(index);
    if (index != -1)
      bluetooth.setFoundTime(System.currentTimeMillis());
    T t = config.converter.convert(bluetooth);
    if (!t.valid(config.filters))
      return;
    Message message = Message.obtain();
    if (index == -1)
      devices.add(t);
    message.what = index == -1 ? MSG_DEVICE : MSG_CHANGE;
    message.obj = t;
    mainLooper.sendMessage(message);
  }

  /**
   * 扫描回调
   */
  protected ScanCallback scanCallback = new ScanCallback() {
    // Same steps as onLeScan, but rssi and scan record come from the ScanResult, and again only
    // new devices take them.
    @Override
    public void onScanResult(int callbackType, ScanResult result) {
      int index = devices.indexOf(result.getDevice());
      Bluetooth bluetooth = index == -1 ?
          new Bluetooth(result.getDevice(), result.getRssi(), result.getScanRecord(),
              System.currentTimeMillis()) : devices.get(index);
      if (index != -1) {
        bluetooth.setFoundTime(System.currentTimeMillis());
      }
      T t = config.converter.convert(bluetooth);
      if (!t.valid(config.filters))
        return;
      Message message = Message.obtain();
      if (index == -1)
        devices.add(t);
      message.what = index == -1 ? MSG_DEVICE : MSG_CHANGE;
      message.obj = t;
      mainLooper.sendMessage(message);
    }
  };


  /**
   * All listener callbacks run here on the main thread, each message going to the matching
   * listener list.
   */
  protected Handler mainLooper = new Handler(Looper.getMainLooper()) {
    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(Message msg) {
      if (msg.what == MSG_DEVICE) {
        for (OnBluetoothDeviceFindingListener<T> listener : deviceDiscoverFindingListeners) {
          listener.finding((T) msg.obj);
        }
      } else if (msg.what == MSG_FINISH) {
        // Also drops any pending timeout, so a finished discovery is not cancelled later.
        discoverState = DiscoverState.finish;
        mainLooper.removeMessages(MSG_DISCOVER_OVER_TIME);
        for (OnBluetoothDeviceFinishListener<T> listener : deviceDiscoverFinishListeners) {
          listener.finished();
        }
      } else if (msg.what == MSG_CHANGE) {
        for (OnBluetoothDeviceChangeListener<T> listener : deviceDiscoverChangeListeners) {
          listener.change((T) msg.obj);
        }
      } else if (msg.what == MSG_BOND_STATE) {
        for (OnBluetoothDeviceBondChangeListener<T> listener : deviceBoundChangeListeners) {
          listener.bond((T) msg.obj);
        }
      } else if (msg.what == MSG_A2DP_STATE) {
        for (OnBluetoothDeviceA2dpChangeListener<T> listener : deviceA2dpChangeListeners) {
          listener.a2dp((T) msg.obj, msg.arg1);
        }
      } else if (msg.what == MSG_REMOVE_STATE) {
        // Each device is checked twice. A found time older than bluetoothExpirationTime notifies
        // remove listeners, while a first time older than deviceExistTime drops the device
        // silently. For example, with 30000, a device last found at t=0 is removed by the first
        // sweep after t=30000, between 30 and 32 s.
        List<T> expiredBluetooth = new ArrayList<>();
        for (T bluetooth : devices) {
          if (bluetooth == null)
            continue;
          if (System.currentTimeMillis() - bluetooth.getFoundTime() > config.bluetoothExpirationTime) {
            for (OnBluetoothDeviceRemoveListener<T> listener : deviceDiscoverRemoveListeners) {
              listener.remove(bluetooth);
            }
            expiredBluetooth.add(bluetooth);
          }
          if (System.currentTimeMillis() - bluetooth.getFirstTime() > config.deviceExistTime) {
            expiredBluetooth.add(bluetooth);
          }
        }
        // Removal happens after the loop, so the container is not changed while the for-each walks
        // it. A device that meets both conditions is listed twice, and remove is called for each
        // entry.
        for (T t : expiredBluetooth) {
          devices.remove(t);
        }
        // Reschedules the next sweep 2000 ms from now.
        mainLooper.sendEmptyMessageDelayed(MSG_REMOVE_STATE, 2000);
      } else if (msg.what == MSG_DISCOVER_OVER_TIME) {
        // The discovery timeout set in startDiscovery ends up here.
        cancelDiscovery();
      } else if (msg.what == MSG_PAIRING_STATE) {
        for (OnBluetoothDevicePairListener<T> listener : devicePairListeners) {
          listener.pair((T) msg.obj, msg.arg1 == 0 ? OnBluetoothDevicePairListener.STATE.pairing :
              OnBluetoothDevicePairListener.STATE.cancel);
        }
      }
    }
  };

  /**
   * The caller chooses T. Any T other than Bluetooth needs a converter.
   */
  public static <T extends Bluetooth> Builder<T> newBuilder(Context context) {
    return new Builder<>(context);
  }

  /**
   * Fixed to Bluetooth with the constructor's default config.
   */
  public static IBluetoothAdapter<Bluetooth> create(Context context) {
    return new BluetoothAdapterReceiver<>(context);
  }

  @Override
  public void addBluetoothDeviceFindingListener(OnBluetoothDeviceFindingListener<T> listener) {
    deviceDiscoverFindingListeners.add(listener);
  }

  @Override
  public void removeBluetoothDeviceFindingListener(OnBluetoothDeviceFindingListener<T> listener) {
    deviceDiscoverFindingListeners.remove(listener);
  }

  @Override
  public void addBluetoothDeviceFinishListener(OnBluetoothDeviceFinishListener<T> listener) {
    deviceDiscoverFinishListeners.add(listener);
  }

  @Override
  public void removeBluetoothDeviceFinishListener(OnBluetoothDeviceFinishListener<T> listener) {
    deviceDiscoverFinishListeners.remove(listener);
  }

  @Override
  public void addBluetoothDeviceChangeListener(OnBluetoothDeviceChangeListener<T> listener) {
    deviceDiscoverChangeListeners.add(listener);
  }

  @Override
  public void removeBluetoothDeviceChangeListener(OnBluetoothDeviceChangeListener<T> listener) {
    deviceDiscoverChangeListeners.remove(listener);
  }

  @Override
  public void addBluetoothDeviceA2dpChangeListener(OnBluetoothDeviceA2dpChangeListener<T> listener) {
    deviceA2dpChangeListeners.add(listener);
  }

  @Override
  public void removeBluetoothDeviceA2dpChangeListener(OnBluetoothDeviceA2dpChangeListener<T> listener) {
    deviceA2dpChangeListeners.remove(listener);
  }

  @Override
  public void addBluetoothDeviceRemoveListener(OnBluetoothDeviceRemoveListener<T> listener) {
    deviceDiscoverRemoveListeners.add(listener);
  }

  @Override
  public void removeBluetoothDeviceRemoveListener(OnBluetoothDeviceRemoveListener<T> listener) {
    deviceDiscoverRemoveListeners.remove(listener);
  }

  @Override
  public void addBluetoothDevicePairListener(OnBluetoothDevicePairListener<T> listener) {
    devicePairListeners.add(listener);
  }

  @Override
  public void removeBluetoothDevicePairListener(OnBluetoothDevicePairListener<T> listener) {
    devicePairListeners.remove(listener);
  }

  @Override
  public void addBluetoothDeviceBondChangeListener(OnBluetoothDeviceBondChangeListener<T> listener) {
    deviceBoundChangeListeners.add(listener);
  }

  @Override
  public void removeBluetoothDeviceBondChangeListener(OnBluetoothDeviceBondChangeListener<T> listener) {
    deviceBoundChangeListeners.remove(listener);
  }


  /**
   * build
   */
  public static class Builder<T extends Bluetooth> {
    private Context context;
    private List<Filter<T>> filters;
    private Converter<T> converter;
    private boolean clean;
    private boolean filterBondedDevices;
    /**
     * These defaults match the Config the constructor builds.
     */
    private long bluetoothExpirationTime = DEFAULT_BLUETOOTH_EXPIRATION_TIME;

    private int discoveryTimeout = DEFAULT_DISCOVER_TIME_OUT;
    private int deviceExistTime = DEFAULT_BLUETOOTH_EXPIRATION_TIME;

    /**
     * Sets the default filters, converter, clean and filterBondedDevices values.
     */
    private Builder(Context context) {
      this.context = context;
      filters = new ArrayList<>();
      converter = t -> (T) t;
      clean = true;
      filterBondedDevices = false;
    }

    /**
     * Filters accumulate in the order they are added and cannot be removed through the Builder.
     */
    public Builder<T> deviceFilter(Filter<T> filter) {
      filters.add(filter);
      return this;
    }

    public Builder<T> converter(Converter<T> converter) {
      this.converter = converter;
      return this;
    }

    public Builder<T> clean(boolean clean) {
      this.clean = clean;
      return this;
    }

    public Builder<T> filterBondedDevices(boolean filter) {
      this.filterBondedDevices = filter;
      return this;
    }

    public Builder<T> bluetoothExpirationTime(long bluetoothExpirationTime) {
      this.bluetoothExpirationTime = bluetoothExpirationTime;
      return this;
    }

    public Builder<T> discoveryTimeout(int discoveryTimeout) {
      this.discoveryTimeout = discoveryTimeout;
      return this;
    }

    public Builder<T> deviceExistTime(int deviceExistTime) {
      this.deviceExistTime = deviceExistTime;
      return this;
    }

    /**
     * The constructor has already registered the receiver, requested the proxies, started the
     * sweep and the threads, and set a default config. That config is swapped before the adapter
     * is returned, so every later scan uses these values.
     */
    public IBluetoothAdapter<T> build() {
      BluetoothAdapterReceiver<T> adapter = new BluetoothAdapterReceiver<>(context);
      // The Builder's filter list is passed as it is, so deviceFilter calls made after build still
      // change the filters of the adapter already built.
      adapter.config = new Config<>(filters, converter, clean, filterBondedDevices, bluetoothExpirationTime,
          discoveryTimeout, deviceExistTime);
      return adapter;
    }
  }

}
