/*
 * Lists the equaliser presets for the connected device as selectable cards. The constructor picks
 * names, icons and center images from DeviceFunction's value for function 13, or in the fallback
 * from the device type and firmware version. Three parallel collections back each row: texts gives
 * the label and the item count, mip the icon selector and bgList the image handed to the listener.
 * currentP marks the highlighted card, and a click records it and reports index, name and center
 * image to OnEqClickListener; setLinearLayoutClick can block clicks. updateEqData swaps in a fixed
 * set of four icons at runtime.
 */
package com.dormerio.edifierconnect.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.utile.DeviceFunction;
import com.dormerio.edifierconnect.utile.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class EqAdapter extends RecyclerView.Adapter {

    private static final String TAG = "EqAdapter";
    /**
     * Its length is the item count; mip must hold at least as many entries because
     * onBindViewHolder reads it at every index i, and a click reads bgList at that index too.
     */
    public String[] texts;
    private List<Integer> mip = new ArrayList<>();
    private List<Integer> bgList = new ArrayList<>();
    /**
     * Index of the highlighted preset, 0 by default; setCurrentP ignores values at or past the end
     * of texts.
     */
    private int currentP = 0;
    private OnEqClickListener listener;
    /**
     * When false, card clicks neither change currentP nor notify the listener.
     */
    private boolean isClickable = true;


    /**
     * Each branch fills mip and bgList in the same order as the names in the chosen string array,
     * so index i of all three describes one preset. Value 2 yields an empty texts array and
     * therefore no rows. Icons per value: 4 gives four, 3 three, 6 three, 7 three, 8 and 9 four,
     * 11 five; any other value falls to the last branch.
     */
    public EqAdapter(Context context) {
        if (DeviceFunction.sharedInstance().isHaveFunction(13) == 4) {
            texts = context.getResources().getStringArray(R.array.EQName5);
            mip.add(R.drawable.selector_atmos_mode);
            bgList.add(R.mipmap.music_eq);
            mip.add(R.drawable.selector_game_mode);
            bgList.add(R.mipmap.game_eq);
            mip.add(R.drawable.selector_moive_mode);
            bgList.add(R.mipmap.moive_eq);
            mip.add(R.drawable.selector_custom_mode);
            bgList.add(R.mipmap.custom_eq);
        } else if (DeviceFunction.sharedInstance().isHaveFunction(13) == 3) {//3种
            texts = context.getResources().getStringArray(R.array.EQName3);
            mip.add(R.drawable.selector_classic_mode);
            bgList.add(R.mipmap.classic_eq);
            mip.add(R.drawable.selector_popular_mode);
            bgList.add(R.mipmap.pop_eq);
            mip.add(R.drawable.selector_rock_mode);
            bgList.add(R.mipmap.rock_eq);
        } else if (DeviceFunction.sharedInstance().isHaveFunction(13) == 2) {//none
            texts = new String[0];
        } else if (DeviceFunction.sharedInstance().isHaveFunction(13) == 6) {
            texts = context.getResources().getStringArray(R.array.EQName6);
            mip.add(R.drawable.selector_standard_mode);
            bgList.add(R.mipmap.standard_eq);
            mip.add(R.drawable.selector_atmos_mode);
            bgList.add(R.mipmap.music_eq);
            mip.add(R.drawable.selector_game_mode);
            bgList.add(R.mipmap.game_eq);
        } else if (DeviceFunction.sharedInstance().isHaveFunction(13) == 7) {//三种
            texts = context.getResources().getStringArray(R.array.EQCustom);
            mip.add(R.drawable.selector_pure_mode);
            bgList.add(R.mipmap.pure_eq);
            mip.add(R.drawable.selector_dynamic_mode);
            bgList.add(R.mipmap.dynamic_eq);
            mip.add(R.drawable.selector_custom_mode);
            bgList.add(R.mipmap.custom_eq);
        } else if (DeviceFunction.sharedInstance().isHaveFunction(13) == 8) {//四种
            texts = context.getResources().getStringArray(R.array.EQName8);
            mip.add(R.drawable.selector_pure_mode);
            bgList.add(R.mipmap.pure_eq);
            mip.add(R.drawable.selector_dynamic_mode);
            bgList.add(R.mipmap.dynamic_eq);
            mip.add(R.drawable.selector_atmos_mode);
            bgList.add(R.mipmap.atmos_eq);
            mip.add(R.drawable.selector_custom_mode);
            bgList.add(R.mipmap.custom_eq);
        } else if (DeviceFunction.sharedInstance().isHaveFunction(13) == 9) {//四种
            texts = context.getResources().getStringArray(R.array.EQName9);
            mip.add(R.drawable.selector_pure_mode);
            bgList.add(R.mipmap.pure_eq);
            mip.add(R.drawable.selector_dynamic_mode);
            bgList.add(R.mipmap.dynamic_eq);
            mip.add(R.drawable.selector_atmos_mode);
            bgList.add(R.mipmap.atmos_eq);
            mip.add(R.drawable.selector_custom_mode);
            bgList.add(R.mipmap.custom_eq);
        } else if(DeviceFunction.sharedInstance().isHaveFunction(13) == 11) {//五种
            texts = context.getResources().getStringArray(R.array.EQNameB);
            mip.add(R.drawable.selector_pure_mode);
            bgList.add(R.mipmap.pure_eq);
            mip.add(R.drawable.selector_dynamic_mode);
            bgList.add(R.mipmap.dynamic_eq);
            mip.add(R.drawable.selector_atmos_mode);
            bgList.add(R.mipmap.atmos_eq);
            mip.add(R.drawable.selector_custom_mode);
            bgList.add(R.mipmap.custom_eq);
            mip.add(R.drawable.selector_classic_mode);
            bgList.add(R.mipmap.classic_eq);
        } else {
            /*
             * 如果是该设备类型并且版本号是1.0.1，那么EQ会发生变化
             * EQ为4项
             * */
            //获取设备版本号
            String deviceVersion = DormerioApplication.deviceVersion;
            Log.i(TAG, "deviceVersion:" + deviceVersion + ",DormerioApplication.DEVICE_TYPE:" + DormerioApplication.DEVICE_TYPE);
            // In the fallback, one specific DEVICE_TYPE string combined with version "1.0.1" gets
            // EQName7, with the blues icon first and classic third. Every other device gets
            // EQName, with classic first and classical third. Both get pop second and rock fourth,
            // four icons in all.
            if (DormerioApplication.DEVICE_TYPE != null &&
                    DormerioApplication.DEVICE_TYPE.toString().equals("00002800-0000-1000-8000-00805f9b34fb") &&
                    deviceVersion.equals("1.0.1")) {
                texts = context.getResources().getStringArray(R.array.EQName7);
                mip.add(R.drawable.selector_blues_mode);
                bgList.add(R.mipmap.blues_eq);
            } else {
                texts = context.getResources().getStringArray(R.array.EQName);
                mip.add(R.drawable.selector_classic_mode);
                bgList.add(R.mipmap.classic_eq);
            }
            mip.add(R.drawable.selector_popular_mode);
            bgList.add(R.mipmap.pop_eq);
            // Same condition as above, repeated so the third icon matches the array chosen there.
            if (DormerioApplication.DEVICE_TYPE != null &&
                    DormerioApplication.DEVICE_TYPE.toString().equals("00002800-0000-1000-8000-00805f9b34fb") && deviceVersion.equals("1.0.1")) {
                mip.add(R.drawable.selector_classic_mode);
                bgList.add(R.mipmap.classic_eq);
            } else {
                mip.add(R.drawable.selector_classical_mode);
                bgList.add(R.mipmap.classical_eq);
            }
            mip.add(R.drawable.selector_rock_mode);
            bgList.add(R.mipmap.rock_eq);
        }

    }


    /**
     * Replaces only the names; mip and bgList stay as built, and binding needs them to have at
     * least as many entries as the new array.
     */
    public void setTexts(String[] texts) {
        this.texts = texts;
        notifyDataSetChanged();
    }

    public int getCurrentP() {
        return currentP;
    }

    /**
     * Out-of-range requests are dropped: with four names, setCurrentP(4) returns without change,
     * while setCurrentP(3) moves the highlight to the last card.
     */
    public void setCurrentP(int currentP) {
        Log.d(TAG, "currentP:" + currentP + ",textsLength:" + texts.length);
        if (currentP >= texts.length) {
            return;
        }
        this.currentP = currentP;
        notifyDataSetChanged();
    }

    public void setListener(OnEqClickListener listener) {
        this.listener = listener;
    }

    /**
     * Clears both lists before refilling so no icons from the constructor's branch remain. The
     * result is the same four icons and images as the fallback branch's 1.0.1 case.
     */
    public void updateEqData(Context context) {
        mip.clear();//清空
        bgList.clear();
        texts = context.getResources().getStringArray(R.array.EQName7);
        mip.add(R.drawable.selector_blues_mode);
        bgList.add(R.mipmap.blues_eq);
        mip.add(R.drawable.selector_popular_mode);
        bgList.add(R.mipmap.pop_eq);
        mip.add(R.drawable.selector_classic_mode);
        bgList.add(R.mipmap.classic_eq);
        mip.add(R.drawable.selector_rock_mode);
        bgList.add(R.mipmap.rock_eq);
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new EqHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.eq_item_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        EqHolder eqHolder = (EqHolder) viewHolder;
        eqHolder.eqName.setText(texts[i]);
        eqHolder.eqIcon.setImageResource(mip.get(i));
        eqHolder.eqIcon.setSelected((currentP == i));
        // The selected card shows its Lottie animation, darker text and the selected background.
        // Other cards hide the animation with INVISIBLE, which keeps its space so the layout stays
        // the same.
        if (currentP == i) {
            eqHolder.animationView.setVisibility(View.VISIBLE);
            eqHolder.eqName.setTextColor(Color.parseColor("#333333"));
            eqHolder.linearLayout.setBackgroundResource(R.mipmap.eq_item_bg_selected);
        } else {
            eqHolder.animationView.setVisibility(View.INVISIBLE);
            eqHolder.eqName.setTextColor(Color.parseColor("#696969"));
            eqHolder.linearLayout.setBackgroundResource(R.mipmap.eq_item_bg);
        }
        // Label size is 14 when MyUtils.isZh() returns true and 12 otherwise.
        eqHolder.eqName.setTextSize(MyUtils.isZh() ? 14 : 12);
        // i is the position captured at bind time. The click sets currentP but does not call
        // notifyDataSetChanged, so the highlight moves only when rows are rebound, for example by
        // setCurrentP.
        eqHolder.linearLayout.setOnClickListener(l -> {
            if (listener != null && isClickable) {
                currentP = i;
                listener.onClick(i, texts[i], bgList.get(i));
            }

        });
    }


    /**
     * Rebinds every row, though the flag is only read when a card is clicked.
     */
    public void setLinearLayoutClick(boolean clickable) {
        isClickable = clickable;
        notifyDataSetChanged();
    }

    /**
     * Falls back to the first image for an index past the end: with three images,
     * getEqCenterImage(5) returns bgList.get(0).
     */
    public int getEqCenterImage(int i) {
        if (i < bgList.size()) {
            return bgList.get(i);
        } else {
            return bgList.get(0);
        }
    }

    @Override
    public int getItemCount() {
        // Driven by texts, not by mip or bgList.
        return texts.length;
    }


    static class EqHolder extends RecyclerView.ViewHolder {
        ImageView eqIcon;
        TextView eqName;
        LottieAnimationView animationView;
        LinearLayout linearLayout;

        public EqHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View itemView) {
            animationView = itemView.findViewById(R.id.animation_view);
            linearLayout = itemView.findViewById(R.id.eqLayout);
            eqIcon = itemView.findViewById(R.id.eqIcon);
            eqName = itemView.findViewById(R.id.eqName);
        }
    }

    public interface OnEqClickListener {
        void onClick(int p, String data, int centerImage);
    }
}
