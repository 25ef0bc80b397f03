/*
 * Backs a single-choice list of strings, each row with a text and a check image marking
 * currentPosition. skinType selects the row layout and icons: 3, 4 or 11, and 5 have their own
 * layouts; any other value uses the default layout, which also shows a tip per row when tipList is
 * given. getView inflates a new row on every call and does not use convertView. setCurrentPosition
 * and refreshItemData redraw the list, but setSkinType does not.
 */
package com.dormerio.edifierconnect.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormerio.edifierconnect.R;

import java.util.List;

public class DblclickAdapter extends BaseAdapter {

    private List<String> stringList = null;
    private List<String> tipList;
    private Context context;
    private int currentPosition = 0;
    /**
     * 1 picks the default layout with the checked and unchecked icons.
     */
    private int skinType = 1;
    private boolean isHecate=false;

    public DblclickAdapter(List<String> stringList, Context context) {
        this.stringList = stringList;
        this.context = context;
        // A null tipList selects the plain default row without a tip.
        this.tipList=null;
    }

    public DblclickAdapter(List<String> stringList, List<String> tipList,  Context context) {
        // With the default skin, tipList is indexed by row position, so it needs at least as many
        // entries as stringList.
        this.tipList=tipList;
        this.stringList = stringList;
        this.context = context;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        notifyDataSetChanged();
    }

    public void setIsHecate(boolean is){
        isHecate=is;
    }

    public void setSkinType(int skinType) {
        this.skinType = skinType;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Throws if currentPosition is outside stringList, e.g. after a shorter list is set.
     */
    public String getCurrentText() {
        return stringList.get(currentPosition);
    }

    public void refreshItemData(List<String> stringList) {
        // currentPosition is kept, so it can point past the end of a shorter list.
        this.stringList = stringList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return stringList.size();
    }

    @Override
    public String getItem(int position) {
        return stringList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rootView = null;
        switch (skinType) {
            // Written first, but reached for any skinType other than 3, 4, 5 or 11.
            default:
                if(tipList==null){
                    rootView = LayoutInflater.from(context).inflate(R.layout.dblclick_item_layout, parent, false);

                }else {
                    rootView = LayoutInflater.from(context).inflate(R.layout.item_lhdc_layout, parent, false);
                    TextView textView = rootView.findViewById(R.id.tip_tv);
                    textView.setText(tipList.get(position));

                }



                break;
            case 3:
                rootView = LayoutInflater.from(context).inflate(R.layout.dblclick_item_layout_h, parent, false);
                break;
            case 4:
            case 11:
                rootView = LayoutInflater.from(context).inflate(R.layout.dblclick_item_layout_neo, parent, false);
                break;
            case 5:
                rootView = LayoutInflater.from(context).inflate(R.layout.dblclick_item_layout_dpp, parent, false);
                break;
        }
        // Every row layout must contain contentTv and checkImg, or this throws
        // NullPointerException.
        TextView textView = rootView.findViewById(R.id.contentTv);
        ImageView checkImg = rootView.findViewById(R.id.checkImg);
        textView.setText(stringList.get(position));
        setCheckImage(checkImg, currentPosition == position);
        return rootView;
    }

    /**
     * Only 1, 3, 4, 5 and 11 set an icon; any other value (e.g. 0 with the default layout) leaves
     * the image the layout defines.
     */
    private void setCheckImage(ImageView img, boolean isChecked) {
        switch (skinType) {
            case 1:
                img.setImageResource(isChecked ? R.mipmap.checked : R.mipmap.unchecked);
                break;
            case 3:
                img.setImageResource(isChecked ? R.mipmap.checked_w : R.mipmap.unchecked_w);
                break;
            case 4:
            case 11:
                img.setImageResource(isChecked ? R.mipmap.checked_neo : R.mipmap.unchecked_w);
                break;
            case 5:
                img.setImageResource(isChecked ? R.mipmap.checked_s_spp : R.mipmap.checked_n_spp);
                break;
        }
    }
}
