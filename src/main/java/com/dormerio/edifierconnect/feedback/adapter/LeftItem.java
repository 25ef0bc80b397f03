/*
 * Row style for feedback entries whose source is 0. It shows the localized reply prefix followed
 * by the entry text, and a trimmed creation time.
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

public class LeftItem implements RViewItem<FeedbackListBean.ListBean> {
    @Override
    public int getItemLayout() {
        int skin=new SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin");
        if(skin==SkinType.MARVEL){
            return  R.layout.marvel_pop_left_layout;
        }
        return R.layout.pop_left_layout;
    }

    @Override
    public boolean isItemView(FeedbackListBean.ListBean feedbackListBean, int position) {
        // Source 0 differs from the 1 and -1 tested by the other styles, so only this style claims
        // such a row.
        return feedbackListBean.getSource()==0;
    }

    @Override
    public void convert(RViewHolder holder, FeedbackListBean.ListBean feedbackListBean, int position) {
        TextView contentTv=holder.getView(R.id.contentTv);
        TextView timeTv=holder.getView(R.id.timeTv);
        contentTv.setText(holder.getmConvertView().getContext().getResources().getString(R.string.feedback_reply)+feedbackListBean.getContent());
        // Keeps the part before the first dot and turns every T into a space, so a value shaped
        // yyyy-MM-ddTHH:mm:ss.SSS shows as yyyy-MM-dd HH:mm:ss; without a dot the whole string is
        // kept.
        timeTv.setText(feedbackListBean.getCreate_time().split("\\.")[0].replace("T"," "));
    }

    @Override
    public boolean openClick() {
        return true;
    }
}
