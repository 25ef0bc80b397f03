/*
 * Row style for the feedback list that claims entries whose source is -1. It shows a fixed waiting
 * message instead of the entry's own content. The layout is picked from the stored skin each time
 * the adapter asks, so a skin change applies to layouts requested after it.
 */
package com.dormerio.edifierconnect.feedback.adapter;

import android.widget.TextView;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.feedback.FeedbackListBean;
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo;
import com.dormerio.edifierconnect.utile.SkinType;
import com.dormerio.edifierconnect.view.recyclerview_helper.holder.RViewHolder;
import com.dormerio.edifierconnect.view.recyclerview_helper.listener.RViewItem;

public class AlarmItem implements RViewItem<FeedbackListBean.ListBean> {
    @Override
    public int getItemLayout() {
        // Reads the skin preference on every call; any value other than SkinType.MARVEL falls back
        // to the default layout.
        int skin=new SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin");
        if(skin==SkinType.MARVEL){
            return  R.layout.marvel_alarm_layout;
        }
        return R.layout.alarm_layout;
    }

    @Override
    public boolean isItemView(FeedbackListBean.ListBean feedbackListBean, int position) {
        return feedbackListBean.getSource()==-1;
    }

    @Override
    public void convert(RViewHolder holder, FeedbackListBean.ListBean feedbackListBean, int position) {
        TextView contentTv=holder.getView(R.id.contentTv);
        contentTv.setText(holder.getmConvertView().getContext().getText(R.string.feedback_waite));
    }

    @Override
    public boolean openClick() {
        return false;
    }
}
