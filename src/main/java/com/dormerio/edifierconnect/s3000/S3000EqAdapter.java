/*
 * Shows the saved EQ presets as a list with one extra trailing cell for adding a new preset, so
 * the row count is always one more than the preset count. The selected row index lives in
 * selectedP; setSelectedP stores it in preferences under "myeq_index" and redraws every row. On
 * each bind, the current skin is read from preferences and picks the text colour, plus icon and
 * background images. Taps on a preset name or the add icon are passed to the registered
 * OnItemClickListener, if one is set.
 */
package com.dormerio.edifierconnect.s3000;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.database.S3000EqBean;
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo;
import com.dormerio.edifierconnect.utile.SharedPreferencesManager;
import com.dormerio.edifierconnect.utile.SkinType;

import java.util.ArrayList;
import java.util.List;

public class S3000EqAdapter extends RecyclerView.Adapter {

    List<S3000EqBean> myEQs = new ArrayList<>();
    private Context mContext;
    /**
     * Index of the highlighted row; it may be -1 after setMyEQs receives an empty list, in which
     * case no row matches and nothing is highlighted.
     */
    int selectedP = 0;
    OnItemClickListener onItemClickListener;

    public S3000EqAdapter() {
    }

    public S3000EqAdapter(List<S3000EqBean> myEQs, Context mContext) {
        this.myEQs = myEQs;
        this.mContext = mContext;
    }

    /**
     * No range check is done, so the caller must pass a valid row index; the whole list is redrawn
     * before the value is saved to preferences.
     */
    public void setSelectedP(int selectedP) {
        this.selectedP = selectedP;
        notifyDataSetChanged();
        SharedPreferencesManager.putInt("myeq_index", selectedP);
    }

    public int getSelectedP() {
        return selectedP;
    }

    public int getEQsSize() {
        return myEQs.size();
    }

    /**
     * Clamps the selection down to the last preset when the new list is shorter. For example, with
     * selectedP 4 and 3 presets, the selection becomes 2.
     */
    public void setMyEQs(List<S3000EqBean> myEQs) {
        this.myEQs = myEQs;
        if (selectedP > myEQs.size() - 1)
            selectedP = myEQs.size() - 1;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new MyEqHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.myeq_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MyEqHolder holder = (MyEqHolder) viewHolder;
        if (position != myEQs.size()) {
            S3000EqBean bean = myEQs.get(position);
        }
        // The skin is looked up again on every bind, so a skin change shows on rows once they are
        // redrawn.
        int skin = new SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin");
        // -1 is the ARGB int 0xFFFFFFFF, opaque white, used for both the NEOBUDS_PRO and S3000
        // skins.
        holder.myEqName.setTextColor(skin == SkinType.NEOBUDS_PRO ? -1 : (skin == SkinType.S3000 ? -1 : mContext.getResources().getColor(R.color.gray_2525)));
        holder.addIcon.setImageResource(skin == SkinType.NEOBUDS_PRO ? R.mipmap.customized_plus_w : (skin == SkinType.S3000 ? R.mipmap.customized_plus_w : R.mipmap.customized_plus_g));
        if (selectedP == position) {
            if (skin == SkinType.NEOBUDS_PRO) {
                holder.myEqLayout.setBackgroundResource(R.mipmap.customized_name_s_y);
            } else if (skin == SkinType.S3000) {
                holder.myEqLayout.setBackgroundResource(R.mipmap.customized_name_s_s3000);
            } else {
                holder.myEqLayout.setBackgroundResource(R.mipmap.customized_name_s_b);
            }
        } else {
            holder.myEqLayout.setBackgroundResource(skin == SkinType.NEOBUDS_PRO ? R.mipmap.customized_name_n_g : (skin == SkinType.S3000 ? R.mipmap.customized_name_n_g : R.mipmap.customized_name_n_w));
        }
        // The row at index myEQs.size() is the add cell; it hides the name and shows the plus
        // icon.
        if (position == myEQs.size()) {
            holder.myEqName.setVisibility(View.GONE);
            holder.addIcon.setVisibility(View.VISIBLE);
        } else {
            holder.myEqName.setVisibility(View.VISIBLE);
            holder.addIcon.setVisibility(View.GONE);
        }
        // The lambda captures the bound position. On the add cell the name view is GONE, so this
        // get() is only reached for preset rows.
        holder.myEqName.setOnClickListener(view -> {
            if (onItemClickListener != null)
                onItemClickListener.onSelected(position, myEQs.get(position));
        });
        holder.addIcon.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onAdd();
            }
        });
    }

    @Override
    public int getItemCount() {
        // One extra row for the add cell; with 3 presets there are 4 rows and row 3 is the add
        // cell.
        return myEQs.size() + 1;
    }

    /**
     * Caches the three child views of one inflated myeq_layout row, so binding does not search the
     * view tree again.
     */
    static class MyEqHolder extends RecyclerView.ViewHolder {
        RelativeLayout myEqLayout;
        TextView myEqName;
        ImageView addIcon;

        MyEqHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View view) {
            myEqLayout = view.findViewById(R.id.myEqLayout);
            myEqName = view.findViewById(R.id.myEqName);
            addIcon = view.findViewById(R.id.addIcon);
        }
    }

    /**
     * Receives either the tapped preset with its position, or a request to add a preset.
     */
    public interface OnItemClickListener {
        void onSelected(int position, S3000EqBean eq);

        void onAdd();
    }
}
