package com.dormerio.edifierconnect.standin;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothSocket;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * STAND-IN for the headset, a device that is not rebuilt. On Robolectric's Bluetooth shadows it
 * plays a bonded, A2DP-connected headset whose name, MAC, product UUID and answers come from
 * headsets.properties; it advertises over BLE (product UUID, MAC in the manufacturer data) and
 * serves the product's SPP channel: each request frame (0xAA, 0xEC, type, length, payload, sum)
 * gets an answer frame (0xBB, encryption way, type, length, payload, sum). A request with a
 * payload sets that value (kept per key, its first byte: a side or section), one that only begins
 * the value held for its key or one without reads it back (identity, capabilities, battery,
 * firmware version, settings set before). A set also changes what its query reads (SETS: e.g. the
 * EQ 0xC4 the query 0xD5, a light 0x6B its row of the light table 0x6A, a Wake-up light 0x9B its row
 * of 0x9A, which its reset 0x9C takes back to the row the headset came with, a custom EQ file 0x46, band
 * 0x44, name 0x47 or group reset 0x45 the curve 0x43, a beep item 0x87 its kind's row of 0x86,
 * a speaker's volume 0x67 the current volume behind the maximum in 0x66, a scene 0x09 the mode in
 * 0x08, a learning scene 0x82 the current one behind the count in 0x81, FM favourites 0xA4 the
 * list 0xA3 without its padding, the tap sensitivity 0xFE the query 0xFD) and answers as the app's parser reads it: a status (1, done) or
 * the query's new value (a product's `answers` names the status sets its pages read as the new
 * value). Play and pause (0xC2) change the play state (0xC3) and are reported with it, a play with
 * the title (0x01) and artist (0x02) the headset holds. The FM radio (0xA1) tunes, steps and scans
 * the stations it holds, and the sport data (0xF4) counts steps while a run (0xF3, answered with
 * that data) goes on. A headset whose noise report is one byte (the Mini) reports the mode bare: [mode], or
 * [3, level] in ambient sound. Firmware sent over 0x11 is taken in and run after a restart; a
 * light effect file sent over 0x79-0x7B is kept and applied (0x78 reads it). The charging-port
 * report (0x7E) is sent while the app has it switched on.
 */
public final class HeadsetStandIn {
    public static final String DATA_FILE = "stubs/test-java/com/dormerio/edifierconnect/standin/headsets.properties";

    public final String product;
    public final String name;
    public final String mac;
    public final UUID productUuid;
    public final UUID sppUuid;
    private final int encryptWay;
    private final String usb;
    private final String headsetType;
    private final Map<Integer, byte[]> values = new ConcurrentHashMap<>();
    /**
     * Per command type, the value last held for each key (the value's first byte).
     */
    private final Map<Integer, Map<Byte, byte[]>> keyed = new ConcurrentHashMap<>();
    private final List<byte[]> requests = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private BluetoothDevice device;
    private BluetoothA2dp a2dp;
    private volatile boolean running;
    private volatile boolean advertising = true;
    private Thread server;
    /**
     * Raised when the headset goes off, which ends the SPP socket being served.
     */
    private volatile int generation;
    private static final int OTA = 0x11;
    private static final int OTA_PACKET = 128;
    private ByteArrayOutputStream firmwareIn;
    private int firmwareSize;
    private byte[] firmwareVersion;
    private volatile byte[] firmware;
    private static final int CHARGING_REPORT = 0x7E;
    private static final int FIT_CHECK = 0x26;
    private static final int FIT_RESULT = 0x27;
    private static final int CUSTOM_EQ = 0x43;
    private static final int LIGHT_TABLE = 0x6A;
    private static final int LIGHT_SET = 0x6B;
    private static final int PICKUP_TABLE = 0x9A;
    private static final int FM_TUNED = 0xA0;
    private static final int FM = 0xA1;
    private static final int FM_STATIONS = 0xA2;
    private static final int SPORT = 0xF3;
    private static final int SPORT_DATA = 0xF4;
    private static final int NOISE = 0xC1;
    private static final int NOISE_STATE = 0xCC;
    /**
     * The headset reports its noise mode bare (its data's 0xCC is one byte, as the Mini's home
     * reads it): [mode], or [3, level] in ambient sound, instead of [function index, mode].
     */
    private final boolean bareNoise;
    /** The set's bytes end the query's value (a name, a custom EQ file): what followed goes. */
    private static final int ENDS = 1;
    /** The set writes one row of the query's table (see row()). */
    private static final int ROW = -1;
    /** The set names the custom EQ file whose 4-byte stamp it begins with (see name()). */
    private static final int NAME = -2;
    /** The set resets the custom EQ curve's bands (see flat()). */
    private static final int FLAT = 2;
    /**
     * The set's bytes after the first are pairs (FM favourites: MHz, tenth) padded with zero pairs,
     * which go: the query reads the pairs set.
     */
    private static final int PAIRS = 3;
    /**
     * The set's last two bytes are an item and its new value, written at the item's number plus the
     * row's last column in the query's value (a beep: [index,] item, value; see item()); a set of
     * the item alone resets it to the value the headset came with.
     */
    private static final int ITEM = -3;
    /** The set resets one row of the query's table to the headset's own (see reset()). */
    private static final int RESET = -4;
    /**
     * Sets that change what a query reads: set type, query type, the byte of the query's value the
     * set's bytes are written from (held bytes past them stay, unless ENDS follows).
     */
    private static final int[][] SETS = {
            {0xC4, 0xD5, 0}, {0x60, 0x5F, 0}, {0xF1, 0xF0, 0}, {NOISE, NOISE_STATE, 0}, {0x62, 0x61, 0},
            {0xD1, 0xD3, 0}, {0xD2, 0xD3, 0}, {0xFC, 0xFB, 0}, {0xF8, 0xF7, 0}, {0xFA, 0xF9, 0},
            {0x49, 0x48, 0}, {0x92, 0x91, 0}, {0x99, 0x98, 0}, {0xD9, 0xD8, 15}, {0x74, 0x73, 0},
            {0x04, 0x03, 0}, {0x5D, 0x5C, 0}, {0x67, 0x66, 1}, {0xFE, 0xFD, 0},
            {0xCA, 0xC9, 0, ENDS}, {0x46, CUSTOM_EQ, 2, ENDS}, {0x44, CUSTOM_EQ, ROW},
            {0x47, CUSTOM_EQ, NAME}, {0x45, CUSTOM_EQ, 2, FLAT}, {LIGHT_SET, LIGHT_TABLE, ROW},
            {0x06, 0x05, 0}, {0x87, 0x86, ITEM, 0}, {0x6F, 0x6E, ITEM, 1}, {0x71, 0x6E, ITEM, 1},
            {0xD6, 0xD7, 0}, {0x5B, 0x5A, 0}, {0x09, 0x08, 0}, {0x82, 0x81, 1}, {0x6D, 0x6C, 0},
            {0x85, 0x84, 0}, {0x7D, 0x7C, 0}, {0x38, 0x37, 0}, {0x70, 0x69, 0}, {0xA4, 0xA3, 0, PAIRS},
            {0x9B, PICKUP_TABLE, ROW}, {0x9C, PICKUP_TABLE, RESET}};
    /**
     * Sets whose parsers read a status (1: done); the other sets answer the query's new value from
     * the set's byte on (a light set: the light's row).
     */
    private static final List<Integer> STATUS = Arrays.asList(0xC4, 0x60, 0x62, 0xCA, 0xD9, 0xD1, 0xD2, 0x44, 0x47, 0x77);
    /** Sets of STATUS this headset answers with the new value instead (its page reads that). */
    private final List<Integer> valueAnswers = new ArrayList<>();
    /** The values the headset came with (a reset goes back to them). */
    private final Map<Integer, byte[]> factory;
    private static final int PLAY = 0xC2;
    private static final int PLAY_STATE = 0xC3;
    private static final int PLAYING = 0x0D;
    private static final int TITLE = 0x01;
    private static final int ARTIST = 0x02;
    /** Steps a second while a run goes on. */
    private static final int CADENCE = 2;
    private volatile int sportState;
    private volatile long runSince;
    private volatile int runSteps;
    private static final int LIGHT_START = 0x79;
    private static final int LIGHT_PACKET = 0x7A;
    private static final int LIGHT_FINISH = 0x7B;
    private ByteArrayOutputStream lightFileIn;
    private byte[] lightFileStart;
    private volatile byte[] lightFile;
    private static final int LIGHT_FILE_APPLIED = 0x78;

    private HeadsetStandIn(Properties p, String id) {
        product = p.getProperty(id + ".product");
        name = p.getProperty(id + ".name");
        mac = p.getProperty(id + ".mac");
        productUuid = UUID.fromString(p.getProperty(id + ".uuid"));
        sppUuid = UUID.fromString(p.getProperty(id + ".spp"));
        encryptWay = hex(p.getProperty(id + ".encrypt"))[0] & 0xFF;
        usb = p.getProperty(id + ".usb");
        headsetType = p.getProperty(id + ".type");
        for (String key : p.stringPropertyNames()) {
            if (key.startsWith(id + ".reply.")) {
                for (String value : p.getProperty(key).split(",")) {
                    hold(Integer.parseInt(key.substring(id.length() + 7), 16), hex(value));
                }
            }
        }
        hold(0xD8, hex(p.getProperty(id + ".function")));
        hold(0xC6, hex(p.getProperty(id + ".firmware")));
        hold(0xD0, hex(p.getProperty(id + ".battery")));
        hold(0xC8, hex(mac.replace(":", " ")));
        hold(0xC9, name.getBytes(StandardCharsets.UTF_8));
        if (p.getProperty(id + ".tws") != null) {
            hold(0xF2, hex(p.getProperty(id + ".tws")));
        }
        bareNoise = values.containsKey(NOISE_STATE) && values.get(NOISE_STATE).length == 1;
        if (p.getProperty(id + ".answers") != null) {
            for (byte type : hex(p.getProperty(id + ".answers"))) valueAnswers.add(type & 0xFF);
        }
        factory = Map.copyOf(values);
    }

    /**
     * The headset of the data file with this product name, or null for "none" or an unknown name.
     */
    public static HeadsetStandIn load(String productName) throws IOException {
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(DATA_FILE)) {
            p.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
        for (String id : p.getProperty("headsets").split(",")) {
            if (p.getProperty(id.trim() + ".product").equalsIgnoreCase(productName)) {
                return new HeadsetStandIn(p, id.trim());
            }
        }
        return null;
    }

    /**
     * Pairs the headset with the phone, connects its A2DP profile and starts serving. Its product
     * comes from the catalogue the app fetches from the server stand-in (products.json).
     */
    public HeadsetStandIn install() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        device = adapter.getRemoteDevice(mac);
        ShadowBluetoothDevice shadowDevice = shadowOf(device);
        shadowDevice.setName(name);
        shadowDevice.setBondState(BluetoothDevice.BOND_BONDED);
        shadowDevice.setUuids(new ParcelUuid[]{new ParcelUuid(productUuid), new ParcelUuid(sppUuid)});
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        a2dp = Shadow.newInstanceOf(BluetoothA2dp.class);
        setA2dp(true, false);

        running = true;
        server = new Thread(this::serve, "headset-spp");
        server.setDaemon(true);
        server.start();
        Thread advertiser = new Thread(() -> {
            while (running) {
                main.post(this::advertise);
                sleep(100);
            }
        }, "headset-advertiser");
        advertiser.setDaemon(true);
        advertiser.start();
        return this;
    }

    /**
     * Installs the headset switched on near the phone but not paired with it: each classic
     * discovery the phone runs finds it; once the phone bonds with it, it connects A2DP and is
     * served as install() leaves it.
     */
    public HeadsetStandIn nearby() {
        install();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setBondedDevices(Collections.emptySet());
        shadowOf(device).setBondState(BluetoothDevice.BOND_NONE);
        shadowOf(device).setCreatedBond(true); // the phone's createBond bonds it
        setA2dp(false, false);
        Thread radio = new Thread(() -> {
            boolean found = false;
            while (running && device.getBondState() != BluetoothDevice.BOND_BONDED) {
                if (adapter.isDiscovering() != found) {
                    found = !found;
                    if (found) {
                        main.post(() -> RuntimeEnvironment.getApplication().sendBroadcast(
                                new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                                        .putExtra(BluetoothDevice.EXTRA_NAME, name)));
                    }
                }
                sleep(100);
            }
            if (!running) {
                return;
            }
            main.post(() -> {
                shadowOf(adapter).setBondedDevices(Collections.singleton(device));
                RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                        .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                        .putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_BONDED)
                        .putExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.BOND_NONE));
                setA2dp(true, true);
            });
        }, "headset-radio");
        radio.setDaemon(true);
        radio.start();
        return this;
    }

    public void stop() {
        running = false;
        UsbHeadsetConnection.headset = null;
        // its SPP serving ends first: the phone's next socket is another headset's to serve (on a
        // busy machine the serving thread may take seconds to see it)
        try {
            if (server != null) {
                server.join(30000);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Plugs the headset in over USB: a device with its USB ids, access granted, and the attach
     * broadcast. Its frames then go through UsbHeadsetConnection.
     */
    public void plugUsb() {
        Application app = RuntimeEnvironment.getApplication();
        UsbDevice usbDevice = Shadow.newInstanceOf(UsbDevice.class);
        ReflectionHelpers.setField(usbDevice, "mName", "/dev/bus/usb/001/002");
        ReflectionHelpers.setField(usbDevice, "mProductId", Integer.parseInt(usb.split(" ")[0]));
        ReflectionHelpers.setField(usbDevice, "mVendorId", Integer.parseInt(usb.split(" ")[1]));
        shadowOf((UsbManager) app.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(usbDevice, true);
        UsbHeadsetConnection.headset = this;
        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, usbDevice));
    }

    /**
     * Turns the headset's A2DP connection off or on, as switching the headset off and on does.
     */
    public void setA2dp(boolean connected, boolean broadcast) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (connected) {
            // the phone's A2DP profile service (closing a proxy removes it from the shadow)
            shadowOf(adapter).setProfileProxy(BluetoothProfile.A2DP, a2dp);
            shadowOf(a2dp).addDevice(device, BluetoothProfile.STATE_CONNECTED);
        } else {
            shadowOf(a2dp).removeDevice(device);
        }
        advertising = connected;
        if (!connected) {
            generation++;
        }
        int state = connected ? BluetoothProfile.STATE_CONNECTED : BluetoothProfile.STATE_DISCONNECTED;
        shadowOf(adapter).setProfileConnectionState(BluetoothProfile.A2DP, state);
        if (broadcast) {
            Intent intent = new Intent(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);
            intent.putExtra(BluetoothProfile.EXTRA_STATE, state);
            intent.putExtra(BluetoothDevice.EXTRA_DEVICE, device);
            RuntimeEnvironment.getApplication().sendBroadcast(intent);
        }
    }

    /**
     * Sets a value the headset holds, as the headset itself changes it (e.g. its battery).
     */
    public void setValue(int commandType, byte[] value) {
        hold(commandType, value);
    }

    private void hold(int commandType, byte[] value) {
        values.put(commandType, value);
        if (value.length > 0) {
            keyed.computeIfAbsent(commandType, t -> new ConcurrentHashMap<>()).put(value[0], value);
        }
    }

    /**
     * The value the headset holds for a command type (set by the app or from the data file).
     */
    public byte[] value(int commandType) {
        return values.get(commandType);
    }

    /**
     * Request frames received so far, decrypted.
     */
    public List<byte[]> requests() {
        return new ArrayList<>(requests);
    }

    /**
     * Offers the advertisement to the running BLE scans (runs on the main looper).
     */
    private void advertise() {
        BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        if (!advertising || scanner == null) {
            return;
        }
        List<ScanCallback> callbacks = new ArrayList<>(shadowOf(scanner).getScanCallbacks());
        if (callbacks.isEmpty()) {
            return;
        }
        byte[] macBytes = hex(mac.replace(":", " "));
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream adv = new ByteArrayOutputStream();
        adv.write(17);
        adv.write(0x07); // complete list of 128-bit service UUIDs
        long lsb = productUuid.getLeastSignificantBits();
        long msb = productUuid.getMostSignificantBits();
        for (int i = 0; i < 8; i++) adv.write((int) (lsb >>> (8 * i)));
        for (int i = 0; i < 8; i++) adv.write((int) (msb >>> (8 * i)));
        adv.write(1 + macBytes.length);
        adv.write(0xFF); // manufacturer data: the MAC, its first two bytes read as the id
        adv.write(macBytes, 0, macBytes.length);
        adv.write(1 + nameBytes.length);
        adv.write(0x09); // complete local name
        adv.write(nameBytes, 0, nameBytes.length);
        ScanRecord record = ScanRecord.parseFromBytes(adv.toByteArray());
        ScanResult result = new ScanResult(device, record, -50, System.nanoTime());
        for (ScanCallback callback : callbacks) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }

    /**
     * Serves the SPP channel: one socket after another, for as long as the stand-in runs. A
     * socket ends when the app closes it or the headset's A2DP goes off.
     */
    private void serve() {
        while (running) {
            int gen = generation;
            try {
                BluetoothSocket socket = device.createRfcommSocketToServiceRecord(sppUuid);
                ShadowBluetoothSocket shadowSocket = shadowOf(socket);
                // closing the feeder ends the stream the app reads, as a dropped link does
                try (OutputStream out = shadowSocket.getInputStreamFeeder()) {
                    serveSocket(socket, gen, shadowSocket.getOutputStreamSink(), out);
                }
            } catch (Exception e) {
                sleep(50);
            }
            // The next connect of the app gets a fresh socket.
            ReflectionHelpers.setStaticField(ShadowBluetoothDevice.class, "bluetoothSocket", null);
        }
    }

    private void serveSocket(BluetoothSocket socket, int gen, InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[0];
        byte[] chunk = new byte[1024];
        boolean linked = false;
        while (running && gen == generation) {
            if (socket.isConnected()) {
                linked = true;
            } else if (linked) {
                return;
            }
            if (in.available() == 0) {
                sleep(10);
                continue;
            }
            int n = in.read(chunk);
            if (n < 0) {
                return;
            }
            buffer = concat(buffer, Arrays.copyOf(chunk, n));
            while (buffer.length >= 6) {
                if ((buffer[0] & 0xFF) != 0xAA) {
                    buffer = Arrays.copyOfRange(buffer, 1, buffer.length);
                    continue;
                }
                int length = ((buffer[3] & 0xFF) << 8) | (buffer[4] & 0xFF);
                if (buffer.length < length + 6) {
                    break;
                }
                byte[] frame = Arrays.copyOf(buffer, length + 6);
                buffer = Arrays.copyOfRange(buffer, length + 6, buffer.length);
                byte[] reply = respond(frame);
                if (reply != null) {
                    out.write(reply);
                    out.flush();
                }
            }
        }
    }

    /**
     * The answer frame to one complete request frame (sum already checked), or null for none.
     */
    byte[] respond(byte[] frame) {
        int length = frame.length - 6;
        if (length < 0 || sum(frame, frame.length - 1) != (frame[frame.length - 1] & 0xFF)) {
            return null;
        }
        byte[] payload = xor(Arrays.copyOfRange(frame, 5, 5 + length));
        byte[] plain = frame.clone();
        System.arraycopy(payload, 0, plain, 5, length);
        requests.add(plain);
        int type = frame[2] & 0xFF;
        if (type == OTA) {
            byte[] status = ota(payload);
            return status == null ? null : answer(type, status);
        }
        if (type == FIT_CHECK && payload.length == 0 && values.containsKey(FIT_RESULT)) {
            // the earbuds report the check running, then each side's fit (left, right)
            return concat(answer(type, values.get(type)), answer(FIT_RESULT, values.get(FIT_RESULT)));
        }
        if (type == CHARGING_REPORT) {
            return payload.length > 0 && payload[0] == 1 && values.containsKey(type) ? answer(type, values.get(type)) : null;
        }
        if (type == LIGHT_START || type == LIGHT_PACKET || type == LIGHT_FINISH) {
            return answer(type, lightFile(type, payload));
        }
        byte[] held = payload.length > 0 && keyed.containsKey(type) ? keyed.get(type).get(payload[0]) : null;
        // a payload that only begins the value held for its key (a side or section) reads it
        boolean keyedRead = held != null && payload.length < held.length
                && Arrays.equals(payload, Arrays.copyOf(held, payload.length));
        if (payload.length > 0 && !keyedRead) {
            hold(type, payload);
        }
        if (type == FM && payload.length > 0) {
            return fm(payload);
        }
        if (type == PLAY) {
            return payload.length > 0 ? play(payload[0]) : null;
        }
        if (type == NOISE && bareNoise && payload.length > 1) {
            return answer(type, noise(payload));
        }
        if (type == SPORT && payload.length > 0) {
            sport(payload[0]);
        }
        if (type == SPORT || type == SPORT_DATA) {
            return answer(type, steps());
        }
        for (int[] set : SETS) {
            if (set[0] == type) {
                byte[] changed = change(set, payload);
                if (changed != null) {
                    hold(set[1], changed);
                }
                byte[] now = changed == null ? null : values.get(set[1]);
                if (STATUS.contains(type) && !valueAnswers.contains(type)) {
                    return answer(type, new byte[]{1});
                }
                if (now == null) {
                    return answer(type, payload);
                }
                if (set[2] == ROW) {
                    // the light's row behind the table's two leading bytes (array, current light)
                    int at = rowAt(now, now[1], 6);
                    return answer(type, concat(Arrays.copyOf(now, 2), Arrays.copyOfRange(now, at + 1, at + 6)));
                }
                return answer(type, Arrays.copyOfRange(now, Math.max(set[2], 0), now.length));
            }
        }
        return answer(type, keyedRead ? held : values.getOrDefault(type, new byte[0]));
    }

    /**
     * The query's value after the set, or null when it holds nothing the set changes. A set without
     * bytes (a cancel) clears the value.
     */
    private byte[] change(int[] set, byte[] payload) {
        int query = set[1];
        byte[] now = values.get(query);
        if (set[2] == ROW) {
            return row(query, now, payload);
        }
        if (set[2] == NAME) {
            return name(now, payload);
        }
        if (set[2] == ITEM) {
            return item(query, payload, set[3]);
        }
        if (set[2] == RESET) {
            return reset(query, now, payload);
        }
        if (set.length > 3 && set[3] == FLAT) {
            return now == null ? null : flat(now);
        }
        if (payload.length == 0) {
            return now == null ? null : new byte[now.length];
        }
        byte[] bytes = payload;
        int at = set[2];
        if (set.length > 3 && set[3] == PAIRS) {
            int end = payload.length;
            while (end > 2 && payload[end - 1] == 0 && payload[end - 2] == 0) end -= 2;
            bytes = Arrays.copyOf(payload, end);
        }
        Map<Byte, byte[]> keys = keyed.get(query);
        if (at == 0 && keys != null && keys.containsKey(bytes[0])) {
            now = keys.get(bytes[0]);
        }
        byte[] base = now == null ? new byte[0] : now;
        byte[] value = Arrays.copyOf(base, set.length > 3 ? at + bytes.length : Math.max(base.length, at + bytes.length));
        System.arraycopy(bytes, 0, value, at, bytes.length);
        return value;
    }

    /**
     * A table of two leading bytes and rows whose first byte is their index, after a set of one
     * row: a light (0x6B, 0x9B: the array byte, then the light's row of 6, which becomes the current
     * light) or a custom EQ band (0x44: the band's row). Null when the table has no such row.
     */
    private static byte[] row(int query, byte[] table, byte[] payload) {
        boolean light = query == LIGHT_TABLE || query == PICKUP_TABLE;
        byte[] row = light ? Arrays.copyOfRange(payload, Math.min(1, payload.length), payload.length) : payload;
        int size = light ? 6 : row.length;
        int at = table == null || row.length == 0 ? -1 : rowAt(table, row[0], size);
        if (at < 0) {
            return null;
        }
        byte[] value = table.clone();
        System.arraycopy(row, 0, value, at, Math.min(size, row.length));
        if (light) {
            value[1] = row[0];
        }
        return value;
    }

    /**
     * The query's value after a set of one item: [index, item, value] changes the value held for
     * that index (a beep kind, 0x87 -> 0x86), [item, value] the one value held (0x6F -> 0x6E),
     * [item] resets it to the headset's own (0x71 -> 0x6E). Null when nothing is held there or the
     * value has no such byte.
     */
    private byte[] item(int query, byte[] payload, int offset) {
        if (payload.length == 0) {
            return null;
        }
        byte[] now = payload.length > 2 ? keyed.getOrDefault(query, Map.of()).get(payload[0]) : values.get(query);
        byte[] was = payload.length == 1 ? factory.get(query) : payload;
        int at = (payload[Math.max(payload.length - 2, 0)] & 0xFF) + offset;
        if (now == null || was == null || at >= now.length || payload.length == 1 && at >= was.length) {
            return null;
        }
        byte[] value = now.clone();
        value[at] = payload.length == 1 ? was[at] : payload[payload.length - 1];
        return value;
    }

    /**
     * A light table after a reset of one light (0x9C: the array byte, the light): the light's row
     * the headset came with, which becomes the current light. Null when there is no such row.
     */
    private byte[] reset(int query, byte[] table, byte[] payload) {
        byte[] was = factory.get(query);
        int at = was == null || payload.length < 2 ? -1 : rowAt(was, payload[1], 6);
        return at < 0 ? null : row(query, table, concat(Arrays.copyOf(payload, 1), Arrays.copyOfRange(was, at, at + 6)));
    }

    private static int rowAt(byte[] table, byte index, int size) {
        for (int at = 2; at + size <= table.length; at += size) {
            if (table[at] == index) {
                return at;
            }
        }
        return -1;
    }

    /**
     * The custom EQ curve after a file name (0x47: the file's 4-byte stamp, then its name): the
     * name behind the held file's stamp, or null when the held file has another stamp.
     */
    private static byte[] name(byte[] curve, byte[] payload) {
        if (curve == null || payload.length < 4) {
            return null;
        }
        for (int at = curve.length - 4; at >= 2; at--) {
            if (Arrays.equals(Arrays.copyOfRange(curve, at, at + 4), Arrays.copyOf(payload, 4))) {
                return concat(Arrays.copyOf(curve, at), payload);
            }
        }
        return null;
    }

    /**
     * The custom EQ curve after a group reset (0x45): each band keeps its frequency and goes flat
     * at the gain the editors give a new file (6, the 0 dB mark; 9 for device index 4, 30 for 5)
     * and Q 7. The bands are numbered rows behind the device index and spare byte: rows of 6
     * (index, 0, frequency, gain, Q), of 4 (index, frequency, gain) on a speaker whose device index
     * is 2.
     */
    private byte[] flat(byte[] curve) {
        int size = "4".equals(headsetType) && curve[0] == 2 ? 4 : 6;
        byte gain = (byte) (curve[0] == 5 ? 30 : curve[0] == 4 ? 9 : 6);
        byte[] value = curve.clone();
        for (int at = 2, band = 0; band < 6 && at + size <= value.length && value[at] == band
                && (size == 4 || value[at + 1] == 0); at += size, band++) {
            value[at + size - (size == 6 ? 2 : 1)] = gain;
            if (size == 6) {
                value[at + 5] = 7;
            }
        }
        return value;
    }

    /**
     * The FM radio (0xA1): [0, MHz, tenth] tunes, [1] or [2] steps down or up by 0.1 MHz, each
     * answered with the tuned frequency (0xA0: 0, MHz, tenth); [3, 0, ...] scans the band and
     * reports each station it holds (0xA2: MHz and tenth pairs) as found, then the band's end
     * (108.0); [3, 2, ...] stops a scan.
     */
    private byte[] fm(byte[] payload) {
        byte[] tuned = values.getOrDefault(FM_TUNED, new byte[]{0, 87, 5});
        int tenths = (tuned[1] & 0xFF) * 10 + (tuned[2] & 0xFF);
        if (payload[0] == 3) {
            if (payload.length > 1 && payload[1] != 0) {
                return answer(FM, new byte[]{3, 2, tuned[1], tuned[2]});
            }
            ByteArrayOutputStream found = new ByteArrayOutputStream();
            byte[] stations = values.getOrDefault(FM_STATIONS, new byte[0]);
            for (int i = 0; i + 1 < stations.length; i += 2) {
                found.writeBytes(answer(FM, new byte[]{3, 1, stations[i], stations[i + 1]}));
            }
            found.writeBytes(answer(FM, new byte[]{3, 0, 108, 0}));
            return found.toByteArray();
        }
        if (payload[0] == 0 && payload.length > 2) {
            tenths = (payload[1] & 0xFF) * 10 + (payload[2] & 0xFF);
        } else if (payload[0] == 1 || payload[0] == 2) {
            tenths = Math.max(875, Math.min(1080, tenths + (payload[0] == 1 ? -1 : 1)));
        }
        hold(FM_TUNED, new byte[]{0, (byte) (tenths / 10), (byte) (tenths % 10)});
        return answer(FM, values.get(FM_TUNED));
    }

    /**
     * The noise mode of a headset that reports it bare, after a set [function, value]: a value of
     * 1 or 2 is the mode (off, noise cancelling), 3 ambient sound at the level held; [3, level]
     * with a level of 3 or more (the Mini home's slider: 3 to 9) sets that ambient level. The
     * function byte is the app's: its own, or 3 once the app has read an ambient report [3, level]
     * as function 3. The new report is held for the query 0xCC and answers the set.
     */
    private byte[] noise(byte[] payload) {
        byte[] now = payload[0] == 3 && payload[1] >= 3 ? payload : new byte[]{payload[1]};
        if (now.length == 1 && now[0] == 3) {
            now = keyed.get(NOISE_STATE).get(now[0]);
        }
        hold(NOISE_STATE, now);
        return now;
    }

    /**
     * The play button (0xC2): [0] plays, [1] pauses; the play state 0xC3 becomes 0x0D (playing) or
     * 0, and the headset reports it, on play followed by the title (0x01) and artist (0x02) it
     * holds. Other buttons (tracks, volume) leave the state and get no report.
     */
    private byte[] play(int button) {
        if (button != 0 && button != 1) {
            return null;
        }
        hold(PLAY_STATE, new byte[]{(byte) (button == 0 ? PLAYING : 0)});
        ByteArrayOutputStream report = new ByteArrayOutputStream();
        report.writeBytes(answer(PLAY_STATE, values.get(PLAY_STATE)));
        for (int type : new int[]{TITLE, ARTIST}) {
            if (button == 0 && values.containsKey(type)) {
                report.writeBytes(answer(type, values.get(type)));
            }
        }
        return report.toByteArray();
    }

    /** A run (0xF3): 1 starts it, 2 pauses it, 3 resumes it, 0 ends it. */
    private void sport(int state) {
        long now = System.currentTimeMillis();
        if (runSince > 0) {
            runSteps += (int) ((now - runSince) * CADENCE / 1000);
        }
        if (state == 1) {
            runSteps = 0;
        }
        runSince = state == 1 || state == 3 ? now : 0;
        sportState = state;
    }

    /**
     * The sport data (0xF4): the run's state, then the held steps of the run and steps in all
     * (four bytes each) with the steps counted since the run began added.
     */
    private byte[] steps() {
        byte[] data = Arrays.copyOf(values.getOrDefault(SPORT_DATA, new byte[0]), 9);
        int counted = runSteps + (runSince > 0 ? (int) ((System.currentTimeMillis() - runSince) * CADENCE / 1000) : 0);
        data[0] = (byte) sportState;
        for (int at = 1; at < 9; at += 4) {
            int steps = (((data[at] & 0xFF) << 24) | ((data[at + 1] & 0xFF) << 16) | ((data[at + 2] & 0xFF) << 8) | (data[at + 3] & 0xFF)) + counted;
            for (int i = 0; i < 4; i++) data[at + i] = (byte) (steps >>> (24 - 8 * i));
        }
        return data;
    }

    /**
     * Firmware transfer (0x11). The start frame (file size, version, packet size, ...) gets
     * status 0 and the size of the first packet, or status 3 when the battery is at 20% or below;
     * each packet (status, last flag, data) gets the request for the next one. After the last
     * packet the headset restarts (its A2DP drops and comes back) running the new version.
     */
    private byte[] ota(byte[] payload) {
        if (firmwareIn == null) {
            if ((values.get(0xD0)[0] & 0xFF) <= 20) {
                return new byte[]{3, 0, 0};
            }
            firmwareSize = ((payload[0] & 0xFF) << 24) | ((payload[1] & 0xFF) << 16) | ((payload[2] & 0xFF) << 8) | (payload[3] & 0xFF);
            firmwareVersion = Arrays.copyOfRange(payload, 4, 7);
            firmwareIn = new ByteArrayOutputStream();
            return new byte[]{0, 0, (byte) OTA_PACKET};
        }
        firmwareIn.write(payload, 2, payload.length - 2);
        if (payload[1] == 0 && firmwareIn.size() < firmwareSize) {
            return new byte[]{0, 0, (byte) OTA_PACKET};
        }
        firmware = firmwareIn.toByteArray();
        firmwareIn = null;
        main.post(() -> {
            setA2dp(false, true);
            hold(0xC6, firmwareVersion);
            main.postDelayed(() -> setA2dp(true, true), 300);
        });
        return null;
    }

    /**
     * Light effect file transfer (0x79 start, 0x7A packets, 0x7B finish). The start frame gets
     * its own bytes back with the packet size (bytes 4-5) and the free flash (bytes 6-9); each
     * packet (5 header bytes, data, 2 trailing bytes) gets status 0 and its sequence number; the
     * finish frame gets 1 and the file is kept and applied: the applied DIY light (0x78) then
     * reads the start frame's file id and colour.
     */
    private byte[] lightFile(int type, byte[] payload) {
        if (type == LIGHT_START) {
            lightFileIn = new ByteArrayOutputStream();
            lightFileStart = payload;
            byte[] reply = {0, 0, 0, 0, 0, (byte) OTA_PACKET, 0, 1, 0, 0};
            System.arraycopy(payload, 0, reply, 0, Math.min(4, payload.length));
            return reply;
        }
        if (type == LIGHT_PACKET && lightFileIn != null) {
            lightFileIn.write(payload, 5, payload.length - 7);
            return new byte[]{0, payload[2]};
        }
        if (lightFileIn != null) {
            lightFile = lightFileIn.toByteArray();
            lightFileIn = null;
            hold(LIGHT_FILE_APPLIED, lightFileStart);
        }
        return new byte[]{1};
    }

    /**
     * The light effect file the last complete transfer wrote (with its last packet's padding), or
     * null.
     */
    public byte[] lightFile() {
        return lightFile;
    }

    /**
     * The firmware image the last complete transfer wrote, or null.
     */
    public byte[] firmware() {
        return firmware;
    }

    private byte[] answer(int type, byte[] value) {
        byte[] frame = new byte[value.length + 6];
        frame[0] = (byte) 0xBB;
        frame[1] = (byte) encryptWay;
        frame[2] = (byte) type;
        frame[3] = (byte) (value.length >> 8);
        frame[4] = (byte) value.length;
        System.arraycopy(xor(value), 0, frame, 5, value.length);
        frame[frame.length - 1] = (byte) sum(frame, frame.length - 1);
        return frame;
    }

    /**
     * The payload coding both ways: XOR 0xA5 when the encryption way is 0x10.
     */
    private byte[] xor(byte[] data) {
        byte[] result = data.clone();
        if (encryptWay == 0x10) {
            for (int i = 0; i < result.length; i++) result[i] ^= (byte) 0xA5;
        }
        return result;
    }

    private static int sum(byte[] data, int count) {
        int sum = 0;
        for (int i = 0; i < count; i++) sum += data[i] & 0xFF;
        return sum & 0xFF;
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] c = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }

    private static byte[] hex(String text) {
        String[] parts = text.trim().split("\\s+");
        byte[] bytes = new byte[parts.length];
        for (int i = 0; i < parts.length; i++) bytes[i] = (byte) Integer.parseInt(parts[i], 16);
        return bytes;
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException ignored) {
            Thread.currentThread().interrupt();
        }
    }
}
