/*
 * Scan result for one Bluetooth device, extended with a UI selection flag and product details
 * filled in by name matching: product model, app name and cover image link.
 * setProductModelAndCover replaces the cover only on the first model set or when a longer model
 * string arrives, so the most specific match keeps its image.
 */
package com.dormerio.edifierconnect.bluetoothpair.entity;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;

import com.dormerio.edifierconnect.bluetoothpair.bluetooth.Bluetooth;

public class DormerioBluetooth extends Bluetooth {

    /**
     * Selection state for list UI; it is not shown in toString.
     */
    private boolean selected = false;

    /**
     * Null until the first setProductModelAndCover call; that null is what lets the first call
     * always take the cover.
     */
    private String productModel = null;
    /**
     * Starts empty rather than null, so callers can call equals on it before any product match.
     */
    private String productAppName = "";
    private String cover = "";

    public DormerioBluetooth(BluetoothDevice device, int rssi, ScanRecord scanRecord, long timestampNanos) {
        super(device, rssi, scanRecord, timestampNanos);
    }

    public String getProductAppName() {
        return productAppName;
    }

    public void setProductAppName(String productAppName) {
        this.productAppName = productAppName;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCover() {
        return cover;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Logging text in a JSON-like shape; any bond state other than NONE or BONDING prints as
     * BOND_BONDED.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{")
                .append("\"name\":'").append(getName()).append("'")
                .append(", \"address\":").append(getAddress())
                .append(", \"bond\":").append(getBondState() == BluetoothDevice.BOND_NONE ? "BOND_NONE" : getBondState() == BluetoothDevice.BOND_BONDING ? "BOND_BONDING" : "BOND_BONDED")
                .append(",productAppName:").append(getProductAppName())
                .append('}');
        return sb.toString();
    }

    /**
     * Example: the stored model is "W800" and a new "W800BT" arrives, so the cover is replaced; a
     * new "W8" keeps the old cover. The model itself is always overwritten, even when shorter.
     */
    public void setProductModelAndCover(String productModel,String cover) {
        if(this.productModel==null){
            this.cover = cover;
        }else {
            if (productModel.length() > this.productModel.length()) {
                this.cover = cover;
            }
        }
        this.productModel = productModel;
    }

    public String getProductModel() {
        return productModel;
    }
}
