package com.dormerio.edifierconnect.bluetoothpair.bluetooth;

import java.util.ArrayList;

/**
 * The devices the receiver tracks. indexOf finds an entry by a Bluetooth, a BluetoothDevice or an
 * address, through Bluetooth.equals.
 */
public class BluetoothContainer<T extends Bluetooth> extends ArrayList<T> {

    @Override
    public int indexOf(Object o) {
        for (int i = 0; i < size(); i++) {
            if (get(i).equals(o)) {
                return i;
            }
        }
        return -1;
    }
}
