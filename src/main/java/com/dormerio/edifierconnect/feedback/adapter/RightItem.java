/*
 * Row style for feedback entries whose source is 1. It shows the stored avatar, falling back to
 * the app logo when the "via" preference is empty. It also shows the entry text with its leading
 * bracketed segments removed, and the trimmed creation time.
 */
package com.dormerio.edifierconnect.feedback.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.feedback.FeedbackListBean;
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo;
import com.dormerio.edifierconnect.utile.SkinType;
import com.dormerio.edifierconnect.view.recyclerview_helper.holder.RViewHolder;
import com.dormerio.edifierconnect.view.recyclerview_helper.listener.RViewItem;

public class RightItem implements RViewItem<FeedbackListBean.ListBean> {

    @Override
    public int getItemLayout() {
        int skin=new SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin");
        if(skin==SkinType.MARVEL){
            return  R.layout.marvel_pop_right_layout;
        }
        return R.layout.pop_right_layout;
    }

    @Override
    public boolean isItemView(FeedbackListBean.ListBean feedbackListBean, int position) {
        return feedbackListBean.getSource()==1;
    }

    @Override
    public void convert(RViewHolder holder, FeedbackListBean.ListBean feedbackListBean, int position) {
        Context context=holder.getmConvertView().getContext();
        TextView contentTv=holder.getView(R.id.contentTv);
        TextView timeTv=holder.getView(R.id.timeTv);
        ImageView viaIV=holder.getView(R.id.viaIV);
        String url=new SharedPreferencesInfo(context).LoadString("via");
        if(TextUtils.isEmpty(new SharedPreferencesInfo(context).LoadString("via"))){
            viaIV.setImageResource(R.mipmap.app_logo);
        }else{
            // Glide loads the stored value as an image source into the avatar view asynchronously.
            Glide.with(context).load(new SharedPreferencesInfo(context).LoadString("via")).into(viaIV);
        }
        // drop the first three "]"-terminated prefix segments of the content
        String[] segments=feedbackListBean.getContent().split("]");
        // Example: "[a][b][c]x]y" splits into "[a", "[b", "[c", "x", "y"; index 3 is appended as
        // is and later ones get their "]" back, giving "x]y". Java's split drops trailing empty
        // strings, so a closing "]" is lost there and restored below.
        StringBuffer sb=new StringBuffer();
        for(int i=0;i<segments.length;i++){
            if(i==3){
                sb.append(segments[i]);
            }
            if(i>3){
                sb.append("]"+segments[i]);
            }
        }
        // Fewer than four segments, or nothing after the third "]" (as in "[a][b][c]"), leaves the
        // buffer empty, and the full content is shown instead.
        if(sb.toString().equals("")){
            sb.append(feedbackListBean.getContent());
        }else if(feedbackListBean.getContent().length()>0&&feedbackListBean.getContent().charAt(feedbackListBean.getContent().length()-1)==']'){
            sb.append("]");
        }
        contentTv.setText(sb.toString());

        timeTv.setText(feedbackListBean.getCreate_time().split("\\.")[0].replace("T"," "));

    }

    @Override
    public boolean openClick() {
        return true;
    }

}
