/*
 * Shows a list of question-and-answer items for the current skin, and lets the user expand or
 * collapse each answer. The layout, the answer set and the arrow icons all depend on skinValue,
 * inherited from the base activity. Tapping an item toggles its answer view and arrow, then after
 * a short delay scrolls the list if that item no longer fits on screen.
 */
package com.dormerio.edifierconnect;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dormerio.edifierconnect.adapter.QuestionAdapter;
import com.dormerio.edifierconnect.base.NoBledataBaseActivity;
import com.dormerio.edifierconnect.mode.QuestionBean;
import com.dormerio.edifierconnect.utile.SkinType;

import java.util.ArrayList;
import java.util.List;

public class FAQActivity extends NoBledataBaseActivity {


    @BindView(R.id.question_rv)
    RecyclerView questionRv;
    private QuestionAdapter questionAdapter;

    @Override
    protected int getContentViewResId() {
        // MARVEL gets its own layout; every other skin uses activity_faq, and both layouts must
        // contain question_rv for the view binding to succeed.
        if(skinValue == SkinType.MARVEL){
            return R.layout.marvel_activity_faq;
        }
        return R.layout.activity_faq;
    }

    @Override
    protected void initViewOnCreate(Bundle savedInstanceState) {
        super.initViewOnCreate(savedInstanceState);
        titleBar.setTitleText(R.string.faq);

        questionRv.setLayoutManager(new LinearLayoutManager(this));
        questionAdapter = new QuestionAdapter(this,getQuestionListData());
        questionRv.setAdapter(questionAdapter);
        // The expand state is read from the answer view's visibility rather than stored, so each
        // tap flips whatever is currently shown.
        questionAdapter.setOnItemClickListener((contentView,ivTopliItem, itemView, position) -> {
            if(contentView.getVisibility() ==  View.VISIBLE){
                contentView.setVisibility(View.GONE);

                // Five skins use the white (_w) arrows and MINIONS uses the _b ones; the expand
                // branch tests the same five skins in a different order.
                if (skinValue == SkinType.HECATE || skinValue ==SkinType.NEOBUDS_PRO || skinValue ==SkinType.S3000 || skinValue ==SkinType.STAX_S3|| skinValue ==SkinType.NEOBUDS_PRO2) {
                    ivTopliItem.setImageResource(R.mipmap.question_arrow_down_w);
                }else if(skinValue ==SkinType.MINIONS){
                    ivTopliItem.setImageResource(R.mipmap.question_arrow_down_b);
                }else{
                    ivTopliItem.setImageResource(R.mipmap.question_arrow_down);
                }

            }else{
                contentView.setVisibility(View.VISIBLE);

                if (skinValue == SkinType.HECATE || skinValue ==SkinType.NEOBUDS_PRO || skinValue ==SkinType.NEOBUDS_PRO2|| skinValue ==SkinType.S3000|| skinValue ==SkinType.STAX_S3) {
                    ivTopliItem.setImageResource(R.mipmap.question_arrow_up_w);
                }else if(skinValue ==SkinType.MINIONS){
                    ivTopliItem.setImageResource(R.mipmap.question_arrow_up_b);
                }else{
                    ivTopliItem.setImageResource(R.mipmap.question_arrow_up);
                }

            }

            // Waits 200 ms so the expanded answer is laid out before the row is measured. Example:
            // a 300 px row with only 120 px visible gives a rect height of 120 < 300, so the list
            // smooth-scrolls to this position; a fully visible row is left alone.
            itemView.postDelayed(() -> {
                Rect rect = new Rect();
                itemView.getGlobalVisibleRect(rect);
                if (rect.height() < itemView.getHeight()) {//如果高度小，表示没有完全展示
                    // 视情况需求调用 smoothScrollBy滚动到指定位置 或者 smoothScrollToPosition 滚动到某一项
                    LinearSmoothScroller scroller = new LinearSmoothScroller(itemView.getContext());
                    scroller.setTargetPosition(position);
                    RecyclerView.LayoutManager layoutManager = questionRv.getLayoutManager();
                    if (layoutManager != null) {
                        layoutManager.startSmoothScroll(scroller);
                    }
                }
            }, 200);
        });
    }

    /**
     * S3000 gets seven pairs with its own questions and answers. NEOBUDS_PRO and NEOBUDS_PRO2
     * reuse the default questions q1 to q5 with _neo_pro answers. Every other skin gets the five
     * default pairs. List order is display order.
     */
    private List<QuestionBean> getQuestionListData(){
        List<QuestionBean> questionBeans = new ArrayList<>();
        if(skinValue == SkinType.S3000){
            QuestionBean bean1=new QuestionBean(getString(R.string.q1_s3000),getString(R.string.a1_s3000));
            QuestionBean bean2=new QuestionBean(getString(R.string.q2_s3000),getString(R.string.a2_s3000));
            QuestionBean bean3=new QuestionBean(getString(R.string.q3_s3000),getString(R.string.a3_s3000));
            QuestionBean bean4=new QuestionBean(getString(R.string.q4_s3000),getString(R.string.a4_s3000));
            QuestionBean bean5=new QuestionBean(getString(R.string.q5_s3000),getString(R.string.a5_s3000));
            QuestionBean bean6=new QuestionBean(getString(R.string.q6_s3000),getString(R.string.a6_s3000));
            QuestionBean bean7=new QuestionBean(getString(R.string.q7_s3000),getString(R.string.a7_s3000));
            questionBeans.add(bean1);
            questionBeans.add(bean2);
            questionBeans.add(bean3);
            questionBeans.add(bean4);
            questionBeans.add(bean5);
            questionBeans.add(bean6);
            questionBeans.add(bean7);
        }
        else if(skinValue == SkinType.NEOBUDS_PRO || skinValue == SkinType.NEOBUDS_PRO2){
            QuestionBean bean1=new QuestionBean(getString(R.string.q1),getString(R.string.a1_neo_pro));
            QuestionBean bean2=new QuestionBean(getString(R.string.q2),getString(R.string.a2_neo_pro));
            QuestionBean bean3=new QuestionBean(getString(R.string.q3),getString(R.string.a3_neo_pro));
            QuestionBean bean4=new QuestionBean(getString(R.string.q4),getString(R.string.a4_neo_pro));
            QuestionBean bean5=new QuestionBean(getString(R.string.q5),getString(R.string.a5_neo_pro));
            questionBeans.add(bean1);
            questionBeans.add(bean2);
            questionBeans.add(bean3);
            questionBeans.add(bean4);
            questionBeans.add(bean5);
        }else{
            QuestionBean bean1=new QuestionBean(getString(R.string.q1),getString(R.string.a1));
            QuestionBean bean2=new QuestionBean(getString(R.string.q2),getString(R.string.a2));
            QuestionBean bean3=new QuestionBean(getString(R.string.q3),getString(R.string.a3));
            QuestionBean bean4=new QuestionBean(getString(R.string.q4),getString(R.string.a4));
            QuestionBean bean5=new QuestionBean(getString(R.string.q5),getString(R.string.a5));
            questionBeans.add(bean1);
            questionBeans.add(bean2);
            questionBeans.add(bean3);
            questionBeans.add(bean4);
            questionBeans.add(bean5);
        }


        return questionBeans;
    }


}
