/*
 * Shows a fixed list of color labels in a RecyclerView, drawing the label at curPosition in red
 * and every other label in black. The selection changes through setCurColor or through a tap on a
 * row. Either way, all rows are rebound with notifyDataSetChanged. A tap also reports the row to
 * the optional listener.
 */
package com.dormerio.edifierconnect.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormerio.edifierconnect.R;

public class ColorSetAdapter extends RecyclerView.Adapter<ColorSetAdapter.ColorSetHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private OnItemClickListener onItemClickListener;
    private int curPosition=0;

    /**
     * Fixed labels; getItemCount therefore always returns 7.
     */
    private String[] dataList ={"颜色 1","颜色 2","颜色 3","颜色 4","颜色 5","颜色 6","颜色 7"};

    public ColorSetAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void setCurColor(int position){
        curPosition=position;
        notifyDataSetChanged();
    }


    @Override
    public ColorSetHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View colorSetView = mLayoutInflater.inflate(R.layout.item_color_set, parent, false);
        return new ColorSetHolder(colorSetView);
    }

    @Override
    public void onBindViewHolder(ColorSetHolder holder, int position) {
        holder.colorSetTv.setText(dataList[position]);
        // Opaque ARGB red for the selected row, opaque black for the rest.
        holder.colorSetTv.setTextColor(curPosition==position?0xFFFF0000: 0xFF000000);
    }


    @Override
    public int getItemCount() {
        return dataList.length;
    }


    public class ColorSetHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.color_set_tv)
        TextView colorSetTv;
        @BindView(R.id.item_llyt)
        LinearLayout item_llyt;
        public ColorSetHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onItemClickListener) {
                        // The listener gets a 1-based position (a tap on the first row reports 1),
                        // while curPosition and setCurColor use 0-based positions. The listener
                        // runs before curPosition is updated.
                        onItemClickListener.onItemClick(getAdapterPosition()+1);
                    }
                    curPosition=getAdapterPosition();
                    notifyDataSetChanged();
                }
            });

        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
