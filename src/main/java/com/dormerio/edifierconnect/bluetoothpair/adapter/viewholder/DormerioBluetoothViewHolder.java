/*
 * Shows one DormerioBluetooth row: its name on one ellipsized line, a background whose selected
 * state follows the entity, and a cover image loaded with Glide. It also reports its own position
 * to the base holder whenever the bound entity is selected.
 */
package com.dormerio.edifierconnect.bluetoothpair.adapter.viewholder;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.BaseRecyclerViewHolder;
import com.dormerio.edifierconnect.bluetoothpair.entity.DormerioBluetooth;
import com.dormerio.edifierconnect.utile.DeviceType;

public class DormerioBluetoothViewHolder extends BaseRecyclerViewHolder<DormerioBluetooth> {
    private static final String TAG = "DormerioBluetoothViewHol";

    public View bg;
    public TextView tvName;
    public ImageView ivCover;

    public DormerioBluetoothViewHolder(View itemView) {
        super(itemView);
        tvName = itemView.findViewById(R.id.tv_name);
        bg = itemView.findViewById(R.id.bg);
        ivCover = itemView.findViewById(R.id.iv_cover);
    }

    @Override
    public void bindData(DormerioBluetooth entity) {
        // This calls the base class's empty hook, so nothing else happens before the views are
        // filled.
        super.bindData(entity);
        tvName.setText(entity.getName());
        tvName.setSelected(entity.isSelected());
        tvName.setMaxLines(1);
        tvName.setEllipsize(TextUtils.TruncateAt.END);
        Log.d(TAG, "entitySize:" + size);
        // With only one entry, the background is never shown as selected. For example, with a size
        // of 1 and a selected entity, bg gets false while tvName still gets true.
        if (size == 1) {
            bg.setSelected(false);
        } else {
            bg.setSelected(entity.isSelected());
        }

        // A null or empty cover falls back to an image looked up by name through DeviceType. On
        // both paths the placeholder is shown while loading and on error.
        if (TextUtils.isEmpty(entity.getCover())) {
            Glide.with(ivCover).load(DeviceType.getProductImg(tvName.getContext(), entity.getName()))
                    .placeholder(R.drawable.dormerio_bluetooth_placeholder)
                    .error(R.drawable.dormerio_bluetooth_placeholder)
                    .into(ivCover);
        } else {
            Glide.with(ivCover).load(entity.getCover())
                    .placeholder(R.drawable.dormerio_bluetooth_placeholder)
                    .error(R.drawable.dormerio_bluetooth_placeholder)
                    .into(ivCover);
        }
    }

    @Override
    protected int selectCallback(DormerioBluetooth entity) {
        if (entity.isSelected()) {
            // For example, a selected entity at position 3 gives 3; an unselected one gives the
            // base value of -1.
            return this.position;
        }
        return super.selectCallback(entity);
    }
}
