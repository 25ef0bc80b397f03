/*
 * Maps BluetoothMacState objects to the bluetooth_mac_state table for the OnLite base class. It
 * reads a row into an object and writes an object into ContentValues. It also turns an object into
 * a where-clause plus arguments, using each non-null field as an equality filter, so a partly
 * filled object acts as a query template. Selection and arguments are built in the same field
 * order, so each "?" lines up with its value.
 */
package com.dormerio.edifierconnect.bluetoothpair.onlite;

import android.content.ContentValues;
import android.database.Cursor;

import com.hacknife.onlite.OnLite;

import java.util.ArrayList;
import java.util.List;

public class BluetoothMacStateLite extends OnLite<BluetoothMacState> {


    public BluetoothMacStateLite() {
        tableName = "bluetooth_mac_state";
        version = 0;
    }


    @Override
    protected BluetoothMacState createObject(Cursor cursor) {
        BluetoothMacState bluetoothMacState = new BluetoothMacState();
        // Column names must match those in createTable. A missing column gives index -1, and
        // getString then throws.
        bluetoothMacState.setValid(cursor.getString(cursor.getColumnIndex("mac_valid")));
        bluetoothMacState.setCover(cursor.getString(cursor.getColumnIndex("cover")));
        bluetoothMacState.setAddress(cursor.getString(cursor.getColumnIndex("address")));
        return bluetoothMacState;
    }

    @Override
    protected ContentValues createContentValues(BluetoothMacState bluetoothMacState) {
        if (bluetoothMacState == null)
            return null;
        ContentValues values = new ContentValues();
        // Null fields are left out, so an insert stores the column default. A row with no address
        // breaks the NOT NULL constraint on address.
        if (bluetoothMacState.getValid() != null)
            values.put("mac_valid", bluetoothMacState.getValid());
        if (bluetoothMacState.getCover() != null)
            values.put("cover", bluetoothMacState.getCover());
        if (bluetoothMacState.getAddress() != null)
            values.put("address", bluetoothMacState.getAddress());
        return values;
    }


    @Override
    protected String createSelection(BluetoothMacState bluetoothMacState) {
        if (bluetoothMacState == null)
            return null;
        // "1 = 1" lets every condition start with "and". A template with all fields null gives "1
        // = 1 ", which matches every row.
        StringBuilder selection = new StringBuilder("1 = 1 ");
        if (bluetoothMacState.getValid() != null)
            selection.append("and mac_valid = ? ");
        if (bluetoothMacState.getCover() != null)
            selection.append("and cover = ? ");
        if (bluetoothMacState.getAddress() != null)
            selection.append("and address = ? ");

        return selection.toString();
    }

    @Override
    protected String[] createSelectionArgv(BluetoothMacState bluetoothMacState) {
        if (bluetoothMacState == null)
            return null;
        // Example: valid and cover null, address set, gives args [address] against "1 = 1 and
        // address = ? ". Adding a field here without adding it to createSelection in the same
        // position would shift every argument.
        List<String> argv = new ArrayList<>();
        if (bluetoothMacState.getValid() != null)
            argv.add(String.valueOf(bluetoothMacState.getValid()));
        if (bluetoothMacState.getCover() != null)
            argv.add(String.valueOf(bluetoothMacState.getCover()));
        if (bluetoothMacState.getAddress() != null)
            argv.add(String.valueOf(bluetoothMacState.getAddress()));
        return argv.toArray(new String[0]);
    }
    @Override
    protected String createTable() {
        // The UNIQUE address keeps at most one row per device address.
        return "CREATE TABLE IF NOT EXISTS bluetooth_mac_state(mac_valid varchar(255) DEFAULT NULL,cover varchar(255) DEFAULT NULL,address varchar(255) UNIQUE NOT NULL)";
    }

}
