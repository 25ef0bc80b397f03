/*
 * Keeps one Bluetooth SPP (RFCOMM) link to a device chosen by MAC address and passes its incoming
 * bytes to a callback. connect saves the context, address and OnSPPResult, then an AsyncTask runs
 * connectSocket off the main thread; on success a ConnectedThread reads the socket and posts each
 * chunk through the handler to onReceiveData, while onPostExecute reports onLinked or onFailed.
 * writeDate sends through that same thread, and cancel closes it and drops the shared instance.
 * Read and write errors are broadcast with the context saved by connect, so connect must run
 * first.
 */
package com.dormerio.edifierconnect.service;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.utile.Z;
import com.dormerio.edifierconnect.utile.MyUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class SPPUtil {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a half-built object;
     * cancel sets it back to null.
     */
    private static volatile SPPUtil singleton;
    private String address = "";
    private final static String TAG = "SPPUtil";
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothSocket btSocket = null;
    private OutputStream outStream = null;
    public InputStream inStream = null;
    private ConnectedThread connectedThread;
    /**
     * Used by the first connect attempt; a value from setSppUUID takes effect on the next connect.
     */
    private UUID SPP_UUID = UUID.fromString("EDF00000-EDFE-DFED-FEDF-EDFEDFEDFEDF"); //SPP通讯专用UUID
    private OnSPPResult onSPPResult;

    private Context context;

    // 用于处理消息
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //处理接收的消息
            byte[] receiveDate = (byte[]) msg.obj;
            Z.Log(TAG, "收到数据: " + bytesToHexString(receiveDate));
            if (null != onSPPResult) {
                onSPPResult.onReceiveData(receiveDate);
            }
        }
    };

    private SPPUtil() {
    }

    //双检锁单例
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


    public void setSppUUID(UUID sppUUID) {
        SPP_UUID = sppUUID;
    }

    /**
     * The fields are set before the task starts because connectSocket reads them. deviceMac is set
     * at once, before the link result is known.
     */
    public void connect(Context context, String address, OnSPPResult onSPPResult) {
        this.context = context;
        this.address = address;
        this.onSPPResult = onSPPResult;
        new MyAsyncTask().execute();
        DormerioApplication.deviceMac = address;

    }

    /**
     * Its result is the socket's output stream, or null when every connect attempt failed;
     * onPostExecute runs on the main thread.
     */
    private class MyAsyncTask extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] objects) {
            return connectSocket();
        }

        @Override
        protected void onPostExecute(Object o) {
            if (null != onSPPResult) {
                if (o != null) {
                    onSPPResult.onLinked();
                    Z.Log(TAG, "连接成功: ");
                } else {
                    onSPPResult.onFailed();
                    Z.Log(TAG, "连接失败: ");
                }
            }
        }
    }

    /**
     * An invalid address or a socket creation error lands in the outer catch and returns null. A
     * failed connect closes the socket and retries once through the hidden createRfcommSocket(int)
     * on channel 1, which does not use the UUID. Null is returned only if that retry also fails;
     * on success both stream fields are set and the reader thread starts.
     */
    private OutputStream connectSocket() {
        Log.d(TAG, "开始连接connect: ");
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = null;
        try {
            device = bluetoothAdapter.getRemoteDevice(address);
            Log.d(TAG, "当前连接connect: " + device.getName());
            btSocket = device.createInsecureRfcommSocketToServiceRecord(SPP_UUID);
            Z.Log(TAG, "当前连接connect: " + device.getAddress() + ",SPP_UUID:" + SPP_UUID);
            try {
                btSocket.connect();
            } catch (IOException e) {
                Log.e(TAG, "spp 连接 IOException:" + e.toString());
                try {
                    btSocket.close();
                } catch (IOException closeE) {
                    closeE.printStackTrace();
                }
                //反射重连，createRfcommSocket
                try {
                    btSocket = (BluetoothSocket) device.getClass().getMethod("createRfcommSocket", new Class[]{int.class}).invoke(device, 1);
                    btSocket.connect();
                } catch (Exception e2) {
                    Log.e(TAG, "spp 重连 Exception:" + e2.toString());
                    try {
                        btSocket.close();
                    } catch (IOException closeE) {
                        closeE.printStackTrace();
                    }
                    return null;
                }
            }
            outStream = btSocket.getOutputStream();
            inStream = btSocket.getInputStream();
            connectedThread = new ConnectedThread(btSocket);
            connectedThread.start();
            return outStream;
        } catch (Exception e) {
            Log.w(TAG, "spp 连接 Exception:" + e.getMessage());
            return null;
        }
    }

    private void execConnnect() {

    }

    private void run() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    btSocket.connect();
                    outStream = btSocket.getOutputStream();
                    inStream = btSocket.getInputStream();
                    connectedThread = new ConnectedThread(btSocket);
                    connectedThread.start();

                } catch (IOException e) {
                    Log.e(TAG, "spp 连接 IOException:" + e.toString());
                }
            }
        }).start();
    }

    /**
     * Any read or write exception broadcasts BLE_DISCONNECT, and closing the socket through cancel
     * ends run the same way.
     */
    private class ConnectedThread extends Thread {
        private final BluetoothSocket socket;
        private final InputStream inputStream;
        private final OutputStream outputStream;

        /**
         * If fetching the streams fails, the fields stay null, so the first read or write throws
         * and is reported as a disconnect.
         */
        public ConnectedThread(BluetoothSocket socket) {
            this.socket = socket;
            InputStream tmpIn = null;
            OutputStream tmpOut = null;
            try {
                tmpIn = socket.getInputStream();
                tmpOut = socket.getOutputStream();
            } catch (IOException e) {
                e.printStackTrace();
            }
            inputStream = tmpIn;
            outputStream = tmpOut;
        }


        @Override
        public void run() {
            try {
                int available;
                // Runs until an exception. Each pass reads a buffer sized to available() and posts
                // it as one message, so a message follows arrival timing and may hold part of a
                // reply or several replies.
                while (true) {
                    byte buffer[] = null;
                    // 轮询等待可读数据
                    while ((available = inputStream.available()) == 0) ;
                    buffer = new byte[available];
                    inputStream.read(buffer);
                    Message msg = handler.obtainMessage();
                    msg.obj = buffer;
                    handler.sendMessage(msg);
                }
            } catch (Exception e) {
                sendStatus2App(BleConnectStatus.BLE_DISCONNECT);
                Log.e(TAG, "Connected Exception:" + e.getMessage());
                e.printStackTrace();
                return;
            }
        }

        // 向外发送操作
        public void write(byte[] buffer) {
            // A failed write broadcasts BLE_DISCONNECT but leaves the socket open; the caller gets
            // no error back.
            try {
                outputStream.write(buffer);
                Z.Log(TAG, "写入数据write:" + "长度： " + buffer.length + "内容：" + bytesToHexString(buffer));
            } catch (Exception e) {
                sendStatus2App(BleConnectStatus.BLE_DISCONNECT);
                Log.d(TAG, "SPP_Write_Exception:" + e.getMessage());
                e.printStackTrace();
            }
        }

        // 关闭操作
        public void cancel() {
            // After the socket closes, the polling in run throws, which also broadcasts
            // BLE_DISCONNECT.
            try {
                inputStream.close();
                outputStream.close();
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


    }

    protected void sendStatus2App(BleConnectStatus bleStatus) {
        Intent intent = new Intent("com.dormerio.bleStatus");
        intent.putExtra("DEVICE_STATUS", bleStatus);
        context.sendBroadcast(intent);
    }

    // 向SPP连接的服务端发送数据
    public void writeDate(byte[] data) {
        // Data is dropped without notice when no reader thread exists, that is, before a
        // successful connect or after cancel.
        Log.i(TAG, "writeDate_bytes:" + MyUtils.Bytes2HexString(data));
        if (null != connectedThread) {
            Log.i(TAG, "writeDate_connectedThread ! =null");
            connectedThread.write(data);
        }
    }

    // 断开SPP连接
    public boolean cancel() {
        // The shared instance is cleared first, so the next getInstance builds a fresh object.
        // Returns true only when a connection thread existed and was closed.
        singleton = null;
        if (connectedThread != null) {
            connectedThread.cancel();
            connectedThread = null;
            return true;
        }
        return false;
    }

    /**
     * Calls the hidden getConnectionState and isConnected by reflection. Returns null when no A2DP
     * device is connected, the adapter is not connected or reflection fails, and otherwise a list
     * that may be empty. bluetoothAdapter is set only in connectSocket, so a connect must have run
     * first.
     */
    protected List<BluetoothDevice> getConnectDevice() {
        List<BluetoothDevice> devices = new ArrayList<>();

        // 得到A2DP的Profile连接状态
        int a2dp = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.A2DP);
        // 判断是否有连接
        boolean isConnected = a2dp == BluetoothProfile.STATE_CONNECTED;
        if (!isConnected) {
            return null;
        }
        try {
            Method method = BluetoothAdapter.class.getDeclaredMethod("getConnectionState", (Class[]) null);
            // 打开权限
            method.setAccessible(true);
            int state = (int) method.invoke(bluetoothAdapter, (Object[]) null);

            if (state == BluetoothAdapter.STATE_CONNECTED) {
                Set<BluetoothDevice> devicess = bluetoothAdapter.getBondedDevices();
                for (BluetoothDevice device : devicess) {
                    Method isConnectedMethod = BluetoothDevice.class.getDeclaredMethod("isConnected", (Class[]) null);
                    method.setAccessible(true);
                    boolean isConnectedf = (boolean) isConnectedMethod.invoke(device, (Object[]) null);
                    if (isConnectedf) {
                        devices.add(device);
                    }
                }
                return devices;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Masking with 0xFF turns negative bytes positive, and a lone digit gets a leading 0; {0x0A,
     * (byte) 0xFF} gives 0AFF.
     */
    public static final String bytesToHexString(byte[] bArray) {
        StringBuffer sb = new StringBuffer(bArray.length);
        String sTemp;
        for (int i = 0; i < bArray.length; i++) {
            sTemp = Integer.toHexString(0xFF & bArray[i]);
            if (sTemp.length() < 2)
                sb.append(0);
            sb.append(sTemp.toUpperCase());
        }
        return sb.toString();
    }

    private int pagLength = 120;

    /**
     * Example: 250 bytes gives ceil(250 / 120) = 3 packets of 120, 120 and 10 bytes; 240 bytes
     * gives two full packets; an empty file gives an empty list. Returns null when the file cannot
     * be read.
     */
    public List<byte[]> getDataFromPath(String pathStr) {
        byte[] bytes = getBytesByPath(pathStr);
        if (null == bytes) return null;
        int pageMount = (int) Math.ceil(bytes.length / (double) pagLength);
        List<byte[]> datas = new ArrayList<>();
        for (int i = 0; i < pageMount; i++) {
            byte[] data;
            if (i == pageMount - 1 && !(bytes.length % pagLength == 0)) {
                data = new byte[bytes.length % pagLength];
            } else {
                data = new byte[pagLength];
            }
            System.arraycopy(bytes, i * pagLength, data, 0, data.length);
            datas.add(data);
        }
        return datas;
    }

    /**
     * Reads 100 bytes at a time until read returns -1 or 0; the caller closes the stream.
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
     * Returns null on any failure, such as a missing path; the stream is closed in finally either
     * way.
     */
    public byte[] getBytesByPath(String pathStr) {
        InputStream in = null;
        byte[] data = null;
        try {
            in = new FileInputStream(new File(pathStr));
            data = input2byte(in);
            Z.Log(TAG, "文件流长度：" + data.length);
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
        return data;
    }


    /**
     * For lengths 3 and 2 the result has 5 bytes, with data2 starting at index 3.
     */
    public byte[] addBytes(byte[] data1, byte[] data2) {
        byte[] joined = new byte[data1.length + data2.length];
        System.arraycopy(data1, 0, joined, 0, data1.length);
        System.arraycopy(data2, 0, joined, data1.length, data2.length);
        return joined;
    }

    public void setOnReceiveDate(OnSPPResult onSPPResult) {
        this.onSPPResult = onSPPResult;
    }

    public interface OnSPPResult {
        void onLinked();

        void onReceiveData(byte[] data);

        /**
         * Closes any link and clears the shared instance; an override skips this unless it calls
         * cancel itself.
         */
        default void onFailed() {
            SPPUtil.getInstance().cancel();
        }
    }
}
