/*
 * Keeps one Bluetooth serial (RFCOMM) link to a single remote device, and also turns a local file
 * into fixed-size packets. connect() stores the context, address and callback on the singleton and
 * queues ConnectRunnable on a one-thread executor. The runnable opens a secure socket for SPP_UUID
 * and, if that fails, falls back to reConnect's three socket strategies. It then calls onLinked
 * and blocks reading, passing each chunk to onReceiveData until the stream ends or an error calls
 * onFailed. writeDate writes through the same runnable's socket, and cancel clears isRunning and
 * closes the socket; while isRunning is true connect() is ignored, and only cancel() resets it,
 * for example through the default onFailed.
 */
package com.dormerio.edifierconnect.utile;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.service.BleConnectStatus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 封装 蓝牙SPP接口 单例
 */
public class SPPUtil {
    private static final String TAG = "SPPUtil";
    private static volatile SPPUtil singleton;
    private static boolean mEnableLogOut = false;
    /**
     * Target MAC address; set by connect() and read by the worker thread when it resolves the
     * device.
     */
    private String address="";
    private Context mContext;
    // 蓝牙串口服务对应的uuid
    private UUID SPP_UUID = UUID.fromString("EDF00000-EDFE-DFED-FEDF-EDFEDFEDFEDF");
    /**
     * Most recent socket; each connect and fallback attempt replaces it, and isSppConnected, send
     * and cancel all act on whichever one it holds at that moment.
     */
    private BluetoothSocket btSocket;
    private int curType;
    // 获取本地蓝牙适配器
    private BluetoothAdapter mBluetoothAdapter = BluetoothAdapter
            .getDefaultAdapter();
    /**
     * Written on the worker thread and by cancel, and read by callers of connect and writeDate,
     * hence volatile.
     */
    private volatile boolean isRunning = false;

    /**
     * A single thread means queued connect runs execute one after another, and each run holds the
     * thread for its whole read loop.
     */
    ExecutorService executorService = Executors.newSingleThreadExecutor();

    /**
     * Runnable of the latest connect(); writeDate sends through it.
     */
    private ConnectRunnable connectRunnable;

    private SPPUtil() {

    }

    /**
     * 双重检查锁获取单例
     */
    public static SPPUtil getInstance() {
        if (singleton == null) {
            synchronized (SPPUtil.class) {
                if (singleton == null) {
                    singleton = new SPPUtil();
                }
            }
        }
        return singleton;
    }

    /**
     * Affects only sockets created after the call; the Hax fallback connects by channel number and
     * does not use it.
     */
    public void setSppUUID(UUID SPP_UUID) {
        this.SPP_UUID = SPP_UUID;
    }

    //广播连接状态
    protected void sendStatus2App(BleConnectStatus bleConnectStatus) {
        // mContext is assigned only in connect(), so calling this before the first connect throws
        // a NullPointerException.
        Intent intent = new Intent("com.dormerio.bleStatus");
        intent.putExtra("DEVICE_STATUS", bleConnectStatus);
        mContext.sendBroadcast(intent);
    }


    //依次尝试三种方式建立socket
    private boolean reConnect(BluetoothDevice remoteDevice){
        //连接重试 三种方式
        for (int i = 0; i < 3; i++) {
            if (getConnectResult(i, remoteDevice)) {
                try {
                    btSocket.connect();
                    return true;
                } catch (Exception e) {
                    Z.Log(TAG, "reConnect connect Exception:" + e.getMessage());
                    closeSocket(btSocket);
                }
            }
        }
        return false;
    }

    /**
     * Swallows close errors so one failed attempt never stops the fallback sequence.
     */
    private void closeSocket(BluetoothSocket socket) {
        if (socket == null) {
            return;
        }
        try {
            socket.close();
        } catch (IOException e) {
            Z.Log(TAG, "closeSocket Exception:" + e.getMessage());
        }
    }

    /**
     * True means only that a socket object was created, not that it connected; a type outside 0 to
     * 2 leaves btSocket unchanged and still returns true.
     */
    private boolean getConnectResult(int type, BluetoothDevice remoteDevice) {
        switch (type) {
            case SppConnectType.Insecure://非安全方式建立Socket
                try {
                    btSocket = remoteDevice.createInsecureRfcommSocketToServiceRecord(SPP_UUID);
                } catch (IOException e) {
                    Z.Log(TAG, "getConnectResult_Insecure Exception:"+e.getMessage());
                    return false;
                }
                break;
            case SppConnectType.Secure://安全方式建立Socket
                try {
                    btSocket = remoteDevice.createRfcommSocketToServiceRecord(SPP_UUID);
                } catch (Exception e) {
                    Z.Log(TAG, "getConnectResult_Secure Exception:"+e.getMessage());
                    return false;
                }
                break;
            case SppConnectType.Hax://反射方法建立Socket
                try {
                    Method m = remoteDevice.getClass()
                            .getMethod("createRfcommSocket", new Class[]{int.class});
                    // Reflective call to the hidden createRfcommSocket(int) with RFCOMM channel 1,
                    // skipping the service lookup by UUID.
                    btSocket = (BluetoothSocket) m.invoke(remoteDevice, Integer.valueOf(1));
                } catch (Exception e) {
                    Z.Log(TAG, "getConnectResult_Hax Exception:"+e.getMessage());
                    return false;
                }
                break;
        }
        return true;
    }

    /**
     * 取消连接线程，关闭socket
     */
    public void cancel() {
        try {
            // Cleared first so writeDate stops forwarding data even if closing the socket fails.
            isRunning =false;
            if (btSocket != null) {
                btSocket.close();
                btSocket.getOutputStream().close();
                btSocket.getInputStream().close();
            }
            Z.Log(TAG, "----SPP 断开连接----");
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 是否已连接spp
     */
    public boolean isSppConnected() {
        // Reports only the current socket, so it reads false while a fallback socket is still
        // being set up.
        if (btSocket != null) {
            return btSocket.isConnected();
        }
        return false;
    }


    /**
     * 连接指定地址的设备
     *
     * @param context
     * 全局上下文
     */
    public void connect(Context context, String address, OnSPPResult onSPPResult) {
        // A call during an active session returns without replacing the address or callback.
        if (isRunning) {
            return;
        }
        DormerioApplication.isSuspendCallBack = false;
        this.connectRunnable = new ConnectRunnable();
        mContext = context;
        this.address = address;
        this.onSPPResult = onSPPResult;
        DormerioApplication.deviceMac = address;
        // Runs on the executor thread; connect itself returns at once.
        executorService.execute(this.connectRunnable);
    }

    private class ConnectRunnable implements Runnable {
        BluetoothDevice romoteDevice;
        private BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        @Override
        public void run() {

            // Raised before any socket exists, and it stays true after run returns until cancel()
            // clears it.
            isRunning = true;
            Log.i(TAG, "doInBackground!");
            try {
                // An invalid address makes getRemoteDevice throw; romoteDevice then stays null, so
                // the catch skips reConnect and reports onFailed.
                romoteDevice = bluetoothAdapter.getRemoteDevice(address);
                btSocket = romoteDevice
                        .createRfcommSocketToServiceRecord(SPP_UUID);
                if (btSocket == null) {
                    Z.Log(TAG, "获取Socket失败! address:" + address + ",SPP_UUID:" + SPP_UUID);
                    if (onSPPResult != null) {
                        onSPPResult.onFailed();
                    }

                    return;
                }
                btSocket.connect();

            } catch (Exception e) {
                Z.Log(TAG, "spp 连接失败 IOException:" + e.toString());
                closeSocket(btSocket);
                // The fallback runs only when the device was resolved.
                boolean isSuccess = romoteDevice != null && reConnect(romoteDevice);
                Z.Log(TAG, "spp 连接失败 重连 isSuccess:" + isSuccess);
                if (!isSuccess) {
                    if (onSPPResult != null) {
                        onSPPResult.onFailed();
                    }
                    return;
                }
            }


            Z.Log(TAG, "----SPP 连接成功---");

            try {
                InputStream inputStream = btSocket.getInputStream();

                if (onSPPResult != null) {
                    onSPPResult.onLinked();
                }

                // read blocks until data arrives; a return of -1 leaves the loop and run ends
                // without any callback, while an exception from the stream goes to onFailed.
                int bytes = 0;
                byte[] buffer = new byte[1024];

                while (true) {
                    bytes = inputStream.read(buffer);
                    if (bytes == -1) {
                        break;
                    }
                    // Copies exactly the bytes read, e.g. a 7-byte read gives a 7-byte array,
                    // because buffer is overwritten by the next read.
                    byte[] readData = new byte[bytes];
                    System.arraycopy(buffer, 0, readData, 0, bytes);
                    Z.Log(TAG, "readData:" + MyUtils.Bytes2HexString(readData));
                    if (onSPPResult != null) {
                        onSPPResult.onReceiveData(readData);
                    }
                }
            } catch (Exception e) {
                Z.Log(TAG, "spp 读取 Exception:" + e.toString() +",isSuspendCallBack:"+DormerioApplication.isSuspendCallBack);
                if (onSPPResult != null) {
                    onSPPResult.onFailed();
                }
            }
        }


        /**
         * Runs on the caller's thread, not the executor; a write failure is logged and broadcast
         * as BLE_DISCONNECT instead of thrown, and onFailed is not called.
         */
        void send(byte[] msg) {
            try {
                OutputStream outputStream = btSocket.getOutputStream();
                if (outputStream != null) {
                    Z.Log(TAG, "sendData:" + MyUtils.Bytes2HexString(msg));
                    outputStream.write(msg);
                } else {
                    Z.Log(TAG, "sendData outputStream is Null ");
                }
            } catch (Exception e) {
                e.printStackTrace();
                sendStatus2App(BleConnectStatus.BLE_DISCONNECT);
                Z.Log(TAG, "SPP_Write_Exception:" + e.getMessage());
            }
        }
    }


    /**
     * 发送数据
     *
     * @param data 需要发送的数据
     */
    public void writeDate(byte[] data) {
        // Data is dropped silently when no session is running.
        if (connectRunnable != null && isRunning) {
            connectRunnable.send(data);
        }
    }

    /**
     * Packet size used by getDataFromPath.
     */
    private int pagLength = 120;

    /**
     * 从本地指定文件路径读取文件数据并进行分包
     *
     * @param localPath 本地文件路径
     * @return 发送数据包列表数据
     */
    public List<byte[]> getDataFromPath(String localPath) {
        // Returns null when the file can't be read and an empty list for an empty file. Example:
        // 250 bytes give ceil(250/120) = 3 packets of 120, 120 and 10 bytes; 240 bytes give two
        // packets of 120, since a zero remainder makes the last packet full length.
        byte[] data = getBytesByPath(localPath);
        if (data == null) {
            return null;
        }
        int groupNum = (int) Math.ceil(data.length / (double) pagLength);// 如果以pagLength=120个字节为一组

        List<byte[]> groupData = new ArrayList<>();// 存放所有拆分好的数据

        for (int i = 0; i < groupNum; i++) {
            byte[] b = null;// 每组要发送的数据
            if (i == groupNum - 1) {//最后一组
                //最后一组取剩余长度
                b = new byte[data.length % pagLength == 0 ? pagLength : data.length
                        % pagLength];
            } else {
                b = new byte[pagLength];// 每组要发送的数据
            }
            System.arraycopy(data, i * pagLength, b, 0, b.length);
            groupData.add(b);
        }

        return groupData;
    }

    /**
     * getBytesByPath 方式获取文件byte 数组
     *
     * @param path 文件路径
     * @return 字节数组
     */
    public byte[] getBytesByPath(String path) {
        // Any failure is logged and turned into a null result; the stream is closed in every case.
        InputStream in = null;
        try {
            in = new FileInputStream(new File(path));
            byte[] data = input2byte(in);
            Z.Log(TAG, "文件流长度：" + data.length);
            return data;
        } catch (Exception e) {
            Z.Log("OTA", "异常！");
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Reads in 100-byte chunks until read returns -1 at end of stream.
     */
    private byte[] input2byte(InputStream inStream) throws IOException {
        ByteArrayOutputStream swapStream = new ByteArrayOutputStream();
        byte[] buff = new byte[100];
        int rc = 0;
        while ((rc = inStream.read(buff, 0, 100)) > 0) {
            swapStream.write(buff, 0, rc);
        }
        return swapStream.toByteArray();
    }

    /**
     * Returns a new array holding data1 followed by data2; neither input may be null.
     */
    public byte[] addBytes(byte[] data1, byte[] data2) {
        byte[] data3 = new byte[data1.length + data2.length];
        System.arraycopy(data1, 0, data3, 0, data1.length);
        System.arraycopy(data2, 0, data3, data1.length, data2.length);
        return data3;
    }

    /**
     * Replaced by each connect() and invoked from the worker thread.
     */
    private OnSPPResult onSPPResult;

    /**
     * run calls onLinked, onReceiveData and onFailed on the executor thread. The default onFailed
     * cancels the singleton, which clears isRunning; an override that skips cancel() leaves later
     * connect() calls returning at once.
     */
    public interface OnSPPResult {
        void onLinked();

        void onReceiveData(byte[] data);

        default void onFailed() {
            SPPUtil.getInstance().cancel();
        }
    }

}
