/*
 * Supplies the view holders for a RecyclerView list of DormerioBluetooth entries, building each
 * one from the item_dormerio_bluetooth layout and leaving the binding to
 * DormerioBluetoothViewHolder.
 */
package com.dormerio.edifierconnect.bluetoothpair.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.BaseRecyclerViewAdapter;
import com.dormerio.edifierconnect.bluetoothpair.adapter.viewholder.DormerioBluetoothViewHolder;
import com.dormerio.edifierconnect.bluetoothpair.entity.DormerioBluetooth;

public class DormerioBluetoothAdapter extends BaseRecyclerViewAdapter<DormerioBluetooth, DormerioBluetoothViewHolder> {

    @NonNull
    @Override
    public DormerioBluetoothViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null root means the inflater does not apply the layout_ attributes on
        // the item layout's root view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dormerio_bluetooth, null);
        return new DormerioBluetoothViewHolder(view);
    }

}
