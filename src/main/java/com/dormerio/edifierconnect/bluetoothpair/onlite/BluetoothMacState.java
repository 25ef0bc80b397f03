package com.dormerio.edifierconnect.bluetoothpair.onlite;

/**
 * Row of the bluetooth_mac_state table: a headset address, whether it is valid ("true") and its
 * product picture link.
 */
public class BluetoothMacState {
    private String address;
    private String valid;
    private String cover;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getValid() {
        return valid;
    }

    public void setValid(String valid) {
        this.valid = valid;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
