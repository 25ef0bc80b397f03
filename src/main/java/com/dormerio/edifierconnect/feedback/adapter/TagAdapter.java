/*
 * List adapter for selectable feedback tags that highlights one position. setCheckPosition and
 * setTags change state and refresh all rows. getView recycles rows through a holder kept in the
 * view tag, and styles each row by skin and by whether it is the checked one.
 */
package com.dormerio.edifierconnect.feedback.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo;
import com.dormerio.edifierconnect.utile.SkinType;

import java.util.List;

public class TagAdapter extends BaseAdapter {
    List<String> tags;
    /**
     * Index of the highlighted tag; -1 matches no position, so nothing is highlighted until
     * setCheckPosition is called.
     */
    int checkPosition=-1;

    public TagAdapter(List<String> tags) {
        this.tags = tags;
    }

    public void setCheckPosition(int checkPosition) {
        this.checkPosition = checkPosition;
        notifyDataSetChanged();
    }

    /**
     * Swapping the list keeps checkPosition, so the same index stays highlighted in the new list.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // tags must be non-null; an empty list shows no rows.
        return tags.size();
    }

    @Override
    public String getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VH vh;
        if(convertView==null){
            convertView= LayoutInflater.from(parent.getContext()).inflate(R.layout.feedback_tag_layout,parent,false);
            vh=new VH(convertView);
            // The holder is stored on the row so a recycled convertView skips findViewById.
            convertView.setTag(vh);
        }else{
            vh=(VH)convertView.getTag();
        }
        vh.tagTv.setText(tags.get(position));
        // The skin is read on each bind. Under MARVEL the checked row gets a fixed parsed color
        // and its own background, and the other rows get black text. Other skins use black text
        // for the checked row and gray for the rest.
        if(new SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin")==SkinType.MARVEL) {
            if (position == checkPosition) {
                vh.tagTv.setTextColor(Color.parseColor("#500000"));
                vh.tagTv.setBackgroundResource(R.mipmap.marvel_feedback_pop_bottom_bg);
            } else {
                vh.tagTv.setTextColor(parent.getContext().getResources().getColor(R.color.black));
                vh.tagTv.setBackgroundResource(R.drawable.feedback_pop_bottom_bg);
            }
        }else{
            if (position == checkPosition) {
                vh.tagTv.setTextColor(parent.getContext().getResources().getColor(R.color.black));
                vh.tagTv.setBackgroundResource(R.mipmap.pop_bottom_bg);
            } else {
                vh.tagTv.setTextColor(parent.getContext().getResources().getColor(R.color.text_color_gray));
                vh.tagTv.setBackgroundResource(R.drawable.feedback_pop_bottom_bg);
            }
        }
        return convertView;
    }

    class VH{
        TextView tagTv;
        public VH(View v) {
            tagTv=v.findViewById(R.id.tagTv);
        }
    }
}
