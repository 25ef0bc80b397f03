/*
 * Lists country area codes from a list of AreaCodeBean in a RecyclerView. Each row shows the name
 * (Chinese or English depending on MyUtils.isZh), the short code and the dial code with a leading
 * "+". The list is held by reference: setAreaCodeBeanList swaps it without notifying, and
 * clearAreaCodeBeanList empties it in place, so callers must trigger a refresh themselves. A tap
 * on a row passes its position and bean to the optional listener.
 */
package com.dormerio.edifierconnect.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.mode.AreaCodeBean;
import com.dormerio.edifierconnect.utile.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class CountryCodeAdapter extends RecyclerView.Adapter<CountryCodeAdapter.AreaCodeSelectViewHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private OnItemClickListener onItemClickListener;
    private List<AreaCodeBean> areaCodeBeanList = new ArrayList<>();

    public CountryCodeAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void setAreaCodeBeanList(List<AreaCodeBean> areaCodeBeanList) {
        // Keeps the caller's list itself and does not refresh; passing null makes getItemCount
        // throw.
        this.areaCodeBeanList = areaCodeBeanList;
    }

    public List<AreaCodeBean> getAreaCodeBeanList() {
        return areaCodeBeanList;
    }

    public void clearAreaCodeBeanList() {
        // Clears in place, so a list handed in through setAreaCodeBeanList is emptied for its
        // owner too.
        if (areaCodeBeanList != null)
            areaCodeBeanList.clear();
    }

    @Override
    public AreaCodeSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View areaCodeSelectView = mLayoutInflater.inflate(R.layout.item_area_code_select, parent, false);
        return new AreaCodeSelectViewHolder(areaCodeSelectView);
    }

    @Override
    public void onBindViewHolder(AreaCodeSelectViewHolder holder, int position) {
        if (MyUtils.isZh()) {
            holder.chineseNameTv.setText(areaCodeBeanList.get(position).getName());
        } else {
            holder.chineseNameTv.setText(areaCodeBeanList.get(position).getEn());
        }
        holder.abbreviationTv.setText(areaCodeBeanList.get(position).getShortX());
        // e.g. a tel of "86" is shown as "+86".
        holder.areaCodeTv.setText("+" + areaCodeBeanList.get(position).getTel());
    }


    @Override
    public int getItemCount() {
        return areaCodeBeanList.size();
    }


    public class AreaCodeSelectViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chinese_name_tv)
        TextView chineseNameTv;
        @BindView(R.id.abbreviation_tv)
        TextView abbreviationTv;
        @BindView(R.id.area_code_tv)
        TextView areaCodeTv;

        public AreaCodeSelectViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps while the row has no adapter position (NO_POSITION, e.g. while it is
                    // being removed) are ignored, which keeps the list index valid.
                    if (null != onItemClickListener && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        onItemClickListener.onItemClick(getAdapterPosition(), areaCodeBeanList.get(getAdapterPosition()));
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, AreaCodeBean areaCodeBean);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
