/*
 * Shows a list of question entries in a RecyclerView and picks the row layout from the "skin"
 * value stored in shared preferences. onCreateViewHolder reads the skin again each time it builds
 * a holder, while onBindViewHolder uses the skin read once in the constructor to decide whether
 * rows are numbered. Each holder remembers the position it was last bound to and forwards taps,
 * together with its content text and arrow image, to the listener set through
 * setOnItemClickListener.
 */
package com.dormerio.edifierconnect.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.mode.QuestionBean;
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo;
import com.dormerio.edifierconnect.utile.SkinType;

import java.util.List;

public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.QuestionViewHolder> {

    private LayoutInflater mLayoutInflater;
    /**
     * Backing list, held by reference rather than copied; getItemCount returns its size and
     * onBindViewHolder reads entries by position.
     */
    List<QuestionBean> questionBeanList;
    private OnItemClickListener onItemClickListener;
    /**
     * Skin read once here, so a later skin change alters the row layout of new holders but not the
     * numbering rule in onBindViewHolder.
     */
    private int skinValue = 0;

    public QuestionAdapter(Context context, List<QuestionBean> questionBeanList) {
        mLayoutInflater = LayoutInflater.from(context);
        this.questionBeanList = questionBeanList;
        SharedPreferencesInfo sharedPreferencesInfo = new SharedPreferencesInfo(DormerioApplication.context);
        skinValue = sharedPreferencesInfo.LoadInt("skin");
    }

    @Override
    public QuestionAdapter.QuestionViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        SharedPreferencesInfo sharedPreferencesInfo = new SharedPreferencesInfo(DormerioApplication.context);
        int skin = sharedPreferencesInfo.LoadInt("skin");
        // Each of these layouts must contain order_tv, title_tv, down_iv and content_tv, because
        // the holder binds all four as required views; a skin matched by none of the branches
        // falls back to item_question.
        if (skin == SkinType.MINIONS_V2) {
            return new QuestionAdapter.QuestionViewHolder(
                    mLayoutInflater.inflate(R.layout.item_faq_minions_v2, viewGroup, false));
        } else if (skin == SkinType.MARVEL) {
            return new QuestionAdapter.QuestionViewHolder(
                    mLayoutInflater.inflate(R.layout.item_marve_question, viewGroup, false));
        } else if (skin == SkinType.HECATE) {
            return new QuestionAdapter.QuestionViewHolder(
                    mLayoutInflater.inflate(R.layout.item_question_h, viewGroup, false));
        } else if (skin == SkinType.NEOBUDS_PRO || skin == SkinType.STAX_S3 || skin == SkinType.NEOBUDS_PRO2 || skin == SkinType.S3000) {
            return new QuestionAdapter.QuestionViewHolder(
                    mLayoutInflater.inflate(R.layout.item_question_neo, viewGroup, false));
        } else if (skin == SkinType.MINIONS) {
            return new QuestionAdapter.QuestionViewHolder(
                    mLayoutInflater.inflate(R.layout.item_question_min, viewGroup, false));
        } else if (skin == SkinType.DREAMPODS_PRO) {
            return new QuestionAdapter.QuestionViewHolder(
                    mLayoutInflater.inflate(R.layout.item_question_dpp, viewGroup, false));
        } else {
            return new QuestionAdapter.QuestionViewHolder(
                    mLayoutInflater.inflate(R.layout.item_question, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(QuestionAdapter.QuestionViewHolder questionViewHolder, int i) {
        // Content is hidden on every bind, so a recycled holder does not keep content made visible
        // for an earlier row, for example through the TextView handed to the click listener.
        questionViewHolder.contentTv.setVisibility(View.GONE);
        autoSplitText(questionViewHolder.contentTv, questionBeanList.get(i).getContent());
        questionViewHolder.titleTv.setText(questionBeanList.get(i).getTitle());
        // Rows are numbered from 1: position 0 shows "1.", position 4 shows "5."; under MINIONS_V2
        // the order text is left blank.
        int k = i+1;
        if (skinValue == SkinType.MINIONS_V2) {
            questionViewHolder.orderTv.setText("" );

        }else {
            questionViewHolder.orderTv.setText(k +"." );
        }
        // Kept so a tap reports the position this holder was most recently bound to.
        questionViewHolder.position = i;
    }

    @Override
    public int getItemCount() {
        return questionBeanList.size();
    }

    /**
     * Inner rather than static, so the click lambda can read the adapter's current listener; a
     * listener set after holders exist still receives taps.
     */
    public class QuestionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_tv)
        TextView orderTv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.down_iv)
        ImageView downIv;
        @BindView(R.id.content_tv)
        TextView contentTv;
        int position = 0;

        public QuestionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The listener is looked up on each tap, and while it is null taps do nothing.
            itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(contentTv, downIv, v, position);
                }

            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the tapped row's content TextView and arrow ImageView along with the row view and
     * its bound position.
     */
    public interface OnItemClickListener {
        void onItemClick(TextView textView, ImageView downIv, View view, int position);
    }

    /**
     * Only left-aligns the view and sets the text unchanged; no splitting takes place.
     */
    private void autoSplitText(final TextView tv, final String provinceInfo) {
        tv.setGravity(Gravity.LEFT);
        tv.setText(provinceInfo);
    }
}
