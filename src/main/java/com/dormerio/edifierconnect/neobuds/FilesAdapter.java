/*
 * Shows a list of MyEqBean entries in a RecyclerView, with one inflated item_customized_files row
 * each holding the entry name and its stored date formatted as text. Row taps go to an optional
 * OnItemClickListener along with the position and bean.
 */
package com.dormerio.edifierconnect.neobuds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.mode.MyEqBean;
import com.dormerio.edifierconnect.utile.MyUtils;
import com.dormerio.edifierconnect.utile.Z;

import java.util.ArrayList;
import java.util.List;

public class FilesAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Starts empty, so getItemCount is 0 before setList. setList then swaps in the caller's list
     * by reference.
     */
    private List<MyEqBean> list = new ArrayList<>();
    private static final String TAG = "ProductAdapter";
    private OnItemClickListener onClickListener;

    public FilesAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onClickListener = listener;
    }

    public void setList(List<MyEqBean> list) {
        this.list = list;
        // A full refresh, so every bound row is rebound, since no per-item change is reported.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view =
                LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_customized_files, viewGroup, false);
        return new FilesAdapter.MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyEqBean myEqBean = list.get(position);
        Z.Log(TAG, "productName:" + myEqBean.getName());

        FilesAdapter.MyHolder myHolder = (FilesAdapter.MyHolder) holder;
        myHolder.nameTv.setText(myEqBean.getName());
        // getDate must hold a decimal number string. Otherwise Long.parseLong throws
        // NumberFormatException and the bind fails.
        myHolder.dateTv.setText(MyUtils.getDateToString(Long.parseLong(myEqBean.getDate())));
        // The lambda keeps the position and bean from this bind and reads onClickListener at tap
        // time, so a listener set after binding still gets called.
        myHolder.clickLL.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick(position, myEqBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView nameTv;
        TextView dateTv;
        LinearLayout clickLL;

        public MyHolder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.name_tv);
            dateTv = itemView.findViewById(R.id.date_tv);
            clickLL = itemView.findViewById(R.id.clickLL);
        }
    }

    public interface OnItemClickListener {
        void onClick(int position, MyEqBean bean);
    }
}
