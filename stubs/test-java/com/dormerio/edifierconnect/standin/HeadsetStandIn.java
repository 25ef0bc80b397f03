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
 * firmware version, settings set before). Firmware sent over 0x11 is taken in and run after a
 * restart; a light effect file sent over 0x79-0x7B is kept; a custom EQ set (0x46) becomes the one
 * its query (0x43) reports. The charging-port report (0x7E) is
 * sent while the app has it switched on.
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
    private static final int CUSTOM_EQ = 0x43;
    private static final int CUSTOM_EQ_SET = 0x46;
    private static final int LIGHT_START = 0x79;
    private static final int LIGHT_PACKET = 0x7A;
    private static final int LIGHT_FINISH = 0x7B;
    private ByteArrayOutputStream lightFileIn;
    private volatile byte[] lightFile;

    private HeadsetStandIn(Properties p, String id) {
        product = p.getProperty(id + ".product");
        name = p.getProperty(id + ".name");
        mac = p.getProperty(id + ".mac");
        productUuid = UUID.fromString(p.getProperty(id + ".uuid"));
        sppUuid = UUID.fromString(p.getProperty(id + ".spp"));
        encryptWay = hex(p.getProperty(id + ".encrypt"))[0] & 0xFF;
        usb = p.getProperty(id + ".usb");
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
        Thread server = new Thread(this::serve, "headset-spp");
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

    public void stop() {
        running = false;
        UsbHeadsetConnection.headset = null;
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
        byte[] customEq = values.get(CUSTOM_EQ);
        if (type == CUSTOM_EQ_SET && payload.length > 0 && customEq != null && customEq.length >= 2) {
            // the custom EQ set is the one the query reports, behind its two leading bytes
            hold(CUSTOM_EQ, concat(Arrays.copyOf(customEq, 2), payload));
        }
        return answer(type, keyedRead ? held : values.getOrDefault(type, new byte[0]));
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
     * finish frame gets 1 and the file is kept.
     */
    private byte[] lightFile(int type, byte[] payload) {
        if (type == LIGHT_START) {
            lightFileIn = new ByteArrayOutputStream();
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
