/*
 * Shows the user's saved sound-effect presets as named rows followed by one extra add row, for the
 * current product model. Incoming lists are narrowed to beans whose device type matches the model
 * from DormerioApplication's product bean, or the "eq_devicetype" preference when that bean is
 * null; if nothing matches, the whole list is kept. The selected index is highlighted and written
 * to a preference whose key depends on whether the skin is S3000. Clicks on a name go to
 * OnItemClickListener.onSelected with position and bean, and the add row calls onAdd. The skin
 * value and the isR1280Dbs check choose layout, colors and backgrounds.
 */
package com.dormerio.edifierconnect.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.mode.MyEqBean;
import com.dormerio.edifierconnect.s3000.SoundEffectSelfSettingActivity;
import com.dormerio.edifierconnect.utile.BuryPointUtilKt;
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo;
import com.dormerio.edifierconnect.utile.SharedPreferencesManager;
import com.dormerio.edifierconnect.utile.SkinType;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 音效列表adapter
 */
public class MyEqAdapter extends RecyclerView.Adapter {

    OnItemClickListener onItemClickListener;
    List<MyEqBean> myEQs = new ArrayList<>();
    /**
     * Index of the highlighted preset; each place that changes it also saves it under the
     * skin-dependent preference key.
     */
    int selectedP = 0;
    private Context mContext;
    /**
     * Skin preference, read once in the two-argument constructor; the no-argument constructor
     * leaves it 0 and mContext null.
     */
    private int skinValue;

    public MyEqAdapter() {
    }

    public MyEqAdapter(List<MyEqBean> beanList, Context mContext) {
        this.myEQs = filterDataByDeviceType(beanList);
        this.mContext = mContext;
        skinValue = new SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin");
    }

    private List<MyEqBean> filterDataByDeviceType(List<MyEqBean> beanList) {
        if (DormerioApplication.getProductBean() != null) {
            return getfilterData(DormerioApplication.getProductBean().getProductModel(),beanList);
        } else {
            return getfilterData(SharedPreferencesManager.getString("eq_devicetype"),beanList);
        }

    }

    /**
     * Example: with model A and beans of types A, B and A, the two A beans are returned; with
     * model C, all three are returned unfiltered.
     */
    private List<MyEqBean> getfilterData(String model, List<MyEqBean> beanList) {
        List<MyEqBean> data = new ArrayList<>();
        for (MyEqBean myEqBean : beanList) {
            if (TextUtils.equals(myEqBean.getDeviceType(), model)) {
                data.add(myEqBean);
            }
        }
        if (data.size() != 0) {
            return data;
        } else {
            return beanList;
        }
    }

    /**
     * Delegates to SoundEffectSelfSettingActivity's static check on every call, so layout and
     * colors follow its current value.
     */
    private boolean isR1280Dbs() {
        return SoundEffectSelfSettingActivity.isR1280Dbs();
    }

    public void setSelectedP(int i) {
        this.selectedP = i;
        notifyDataSetChanged();
        SharedPreferencesManager.putInt(skinValue == SkinType.S3000 ? "myeq_index_S3000" : "myeq_index", i);
    }

    /**
     * Selects the first bean whose dateHex equals the argument; with no match, selectedP and the
     * stored index keep their old values.
     */
    public void setSelectedP(String dateHex) {
        for (int i = 0; i < myEQs.size(); i++) {
            if (myEQs.get(i).getDateHex().equals(dateHex)) {
                selectedP = i;
                notifyDataSetChanged();
                SharedPreferencesManager.putInt(skinValue == SkinType.S3000 ? "myeq_index_S3000" : "myeq_index", selectedP);
                break;
            }
        }
    }

    /**
     * Relies on selectedP being a valid index into the current list.
     */
    public MyEqBean getSelectEqBean() {
        return myEQs.get(selectedP);
    }

    public int getSelectedP() {
        return selectedP;
    }

    public int getEQsSize() {
        return myEQs.size();
    }

    /**
     * After filtering, a selection past the end is clamped to the last bean and the clamped value
     * is saved: selectedP 5 with three beans becomes 2. An empty list gives -1.
     */
    public void setMyEQs(List<MyEqBean> myEQs) {
        this.myEQs = filterDataByDeviceType(myEQs);
        if (selectedP > this.myEQs.size() - 1) {
            selectedP = this.myEQs.size() - 1;
            SharedPreferencesManager.putInt(skinValue == SkinType.S3000 ? "myeq_index_S3000" : "myeq_index", selectedP);

        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // Named rows and the add row inflate the same layout; onBindViewHolder decides which child
        // is visible.
        return new MyEqHolder(LayoutInflater.from(viewGroup.getContext()).inflate(isR1280Dbs() ? R.layout.myeq_layout_r1280dbs : R.layout.myeq_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MyEqHolder myeqHolder = (MyEqHolder) viewHolder;

        // Position myEQs.size() is the add row and has no bean, so the name is set only for real
        // presets.
        if (i != myEQs.size()) {
            MyEqBean myEqBean = myEQs.get(i);
            myeqHolder.myEqName.setText(myEqBean.getName());
        }
        // NEOBUDS_PRO, NEOBUDS_PRO2 and S3000 skins get Color.WHITE text and the customized_plus_w
        // icon. Other skins use white or gray_2525 text depending on isR1280Dbs, and the
        // customized_plus_g icon.
        myeqHolder.myEqName.setTextColor(skinValue == SkinType.NEOBUDS_PRO || skinValue == SkinType.NEOBUDS_PRO2 || skinValue == SkinType.S3000 ? Color.WHITE : (isR1280Dbs() ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.gray_2525)));
        myeqHolder.addIcon.setImageResource(skinValue == SkinType.NEOBUDS_PRO || skinValue == SkinType.NEOBUDS_PRO2 || skinValue == SkinType.S3000 ? R.mipmap.customized_plus_w : (!isR1280Dbs() ? R.mipmap.customized_plus_g : R.mipmap.customized_plus_g));
        // For the selected row, the two NEOBUDS_PRO skins share one image and S3000 has its own.
        // Other skins use a transparent color under R1280Dbs and customized_name_s_b otherwise.
        if (selectedP == i) {
            if (skinValue == SkinType.NEOBUDS_PRO || skinValue == SkinType.NEOBUDS_PRO2) {
                myeqHolder.myEqLayout.setBackgroundResource(R.mipmap.customized_name_s_y);
            } else if (skinValue == SkinType.S3000) {
                myeqHolder.myEqLayout.setBackgroundResource(R.mipmap.customized_name_s_s3000);
            } else {
                myeqHolder.myEqLayout.setBackgroundResource(isR1280Dbs() ? R.color.transparent : R.mipmap.customized_name_s_b);
            }
        } else {
            myeqHolder.myEqLayout.setBackgroundResource(skinValue == SkinType.NEOBUDS_PRO || skinValue == SkinType.NEOBUDS_PRO2 || skinValue == SkinType.S3000 ? R.mipmap.customized_name_n_g : isR1280Dbs() ? R.color.transparent : R.mipmap.customized_name_n_w);

        }

        // the last item is the "add" button
        if (i == myEQs.size()) {
            // Hiding the name on the add row also puts the name's click listener out of reach
            // there, since that listener reads myEQs.get(i).
            myeqHolder.myEqName.setVisibility(View.GONE);
            myeqHolder.addIcon.setVisibility(View.VISIBLE);
        } else {
            myeqHolder.myEqName.setVisibility(View.VISIBLE);
            myeqHolder.addIcon.setVisibility(View.GONE);
        }

        // Reports the click through BuryPointUtilKt before telling the listener. The report is
        // tagged with the customized page string on the two NEOBUDS_PRO skins and the self-setting
        // page string otherwise. selectedP is not changed here; the highlight moves only if
        // setSelectedP is called.
        myeqHolder.myEqName.setOnClickListener(l -> {
           BuryPointUtilKt.uploadBuryPointOfPageFunc(skinValue != SkinType.NEOBUDS_PRO && skinValue != SkinType.NEOBUDS_PRO2 ? R.string.sound_effect_self_setting : R.string.customized, "音效列表条目点击事件", myEQs.get(i).getName());
            if (onItemClickListener != null) {
                onItemClickListener.onSelected(i, myEQs.get(i));
            }
        });

        myeqHolder.addIcon.setOnClickListener(l -> {
            BuryPointUtilKt.uploadBuryPointOfPageFunc(skinValue != SkinType.NEOBUDS_PRO && skinValue != SkinType.NEOBUDS_PRO2 ? R.string.sound_effect_self_setting : R.string.customized, "音效列表添加按钮点击事件", "新增新音效");
            if (onItemClickListener != null) {
                onItemClickListener.onAdd();
            }
        });

    }

    @Override
    public int getItemCount() {
        // One more than the number of presets, for the trailing add row; an empty list still shows
        // the add row.
        return myEQs.size() + 1;
    }

    public interface OnItemClickListener {
        void onSelected(int i, MyEqBean bean);

        void onAdd();
    }

    static class MyEqHolder extends RecyclerView.ViewHolder {

        RelativeLayout myEqLayout;
        TextView myEqName;
        ImageView addIcon;

        MyEqHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View itemView) {
            myEqLayout = itemView.findViewById(R.id.myEqLayout);
            myEqName = itemView.findViewById(R.id.myEqName);
            addIcon = itemView.findViewById(R.id.addIcon);

        }
    }

}
