/*
 * Shows device functions as icon-and-label rows, with each DeviceFunBean identified by its
 * background resource id. That id is also the key for inserting a function and for reading or
 * toggling its on state. Callers supply the list through setFuns, then change states by resource
 * id. Binding renders the selected state and a skin-specific label drawable. Row clicks go to the
 * registered OnItemClickListener with the bean and its position.
 */
package com.dormerio.edifierconnect.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.mode.DeviceFunBean;
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo;
import com.dormerio.edifierconnect.utile.SkinType;
import com.dormerio.edifierconnect.view.DrawableTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 设备功能adapter
 */
public class DeviceFunAdapter extends RecyclerView.Adapter {


    private List<DeviceFunBean> funs = new ArrayList<>();
    private Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * Read once when the adapter is created, so a later skin change in preferences does not affect
     * this instance, which keeps the layout and drawables chosen here.
     */
    boolean marvelSkin=new SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin")==SkinType.MARVEL;
    /**
     * Keeps the caller's list object itself, so later inserts through addFuns also change that
     * list; every row is rebound.
     */
    public void setFuns(List<DeviceFunBean> funs) {
        this.funs = funs;
        notifyDataSetChanged();
    }

    /**
     * The first argument is matched as a background resource id, not a position: the new bean goes
     * right after the function with that id. If none matches, the lookup gives -1 and the bean is
     * inserted at position 0.
     */
    public void addFuns(int index,DeviceFunBean funBean){
        int i= getFunPositionByResId(index);
        funs.add(i+1,funBean);
        notifyDataSetChanged();
    }

    /**
     * Linear scan that returns the first row whose background resource equals resId, or -1 if
     * there is none.
     */
    public int getFunPositionByResId(int resId) {
        for (int i = 0; i < funs.size(); i++) {
            if (funs.get(i).getFunBackgroundResource() == resId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Updates only the first matching bean and redraws just that row; an unknown id does nothing.
     */
    public void setFunState(int resId, boolean isOn) {
        for (int i = 0; i < funs.size(); i++) {
            DeviceFunBean bean = funs.get(i);
            if (bean.getFunBackgroundResource() == resId) {
                bean.setOn(isOn);
                notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * Returns false both for a function that is off and for an id not in the list.
     */
    public boolean getFunState(int resId) {
        for (DeviceFunBean bean : funs) {
            if (bean.getFunBackgroundResource() == resId) {
                return bean.isOn();
            }
        }
        return false;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Saved here because onBindViewHolder reads resources through it, so binding relies on a
        // holder having been created first.
        context = viewGroup.getContext();
        View view = marvelSkin?LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.marvel_fun_item_layout, viewGroup, false):
                LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fun_item_layout, viewGroup, false);
        return new FunHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        DeviceFunBean bean = funs.get(index);
        FunHolder funHolder = (FunHolder) viewHolder;
        funHolder.img.setImageResource(bean.getFunBackgroundResource());
        funHolder.text.setText(context.getResources().getString(bean.getFunName()));

        // When on, the icon's selected state is set and the label uses a skin-dependent drawable;
        // when off, both skins share the gray drawable.
        if (bean.isOn()) {
            funHolder.img.setSelected(true);
            if(marvelSkin){
                funHolder.text.setTextDrawable(context.getResources().getDrawable( R.drawable.marvel_color_gray));
            }else{
                funHolder.text.setTextDrawable(context.getResources().getDrawable(R.drawable.shape_send_vercode_text));
            }

        } else {
            funHolder.img.setSelected(false);
            funHolder.text.setTextDrawable(context.getResources().getDrawable(R.drawable.color_gray));
        }
        // The bean and index are captured at bind time; inserts call notifyDataSetChanged, so
        // every row is rebound and the captured index stays in step with the list.
        viewHolder.itemView.setOnClickListener(l -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(bean, index);
            }
        });

    }

    @Override
    public int getItemCount() {
        return funs.size();
    }


    public interface OnItemClickListener {
        void onItemClick(DeviceFunBean bean, int index);
    }

    static class FunHolder extends RecyclerView.ViewHolder {
        private ImageView img;
        private DrawableTextView text;

        public FunHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            text = itemView.findViewById(R.id.text);
        }
    }
}
