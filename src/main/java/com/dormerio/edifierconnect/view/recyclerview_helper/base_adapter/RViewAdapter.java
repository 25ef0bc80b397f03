/*
 * Builds a RecyclerView adapter from RViewItem row styles registered with addItemStyles; a style's
 * index in that list serves as its view type. getItemViewType picks the style for an entry,
 * onCreateViewHolder inflates that style's layout into an RViewHolder, and onBindViewHolder lets
 * the same style fill the row from mDatas. The order in which styles are added matters, because an
 * entry that two styles accept always gets the earlier one.
 */
package com.dormerio.edifierconnect.view.recyclerview_helper.base_adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.edifierconnect.view.recyclerview_helper.holder.RViewHolder;
import com.dormerio.edifierconnect.view.recyclerview_helper.listener.RViewItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter with several row styles: each entry is shown by the first added style whose
 * isItemView accepts it.
 */
public class RViewAdapter<T> extends RecyclerView.Adapter<RViewHolder> {
    protected List<T> mDatas = new ArrayList<>();
    private final List<RViewItem<T>> itemStyles = new ArrayList<>();

    public RViewAdapter() {
    }

    public void addItemStyles(RViewItem<T> item) {
        itemStyles.add(item);
    }

    @Override
    public int getItemViewType(int position) {
        T entity = mDatas.get(position);
        for (int i = 0; i < itemStyles.size(); i++) {
            // Example: with styles [header, text] and an entry that header rejects but text
            // accepts, the loop returns 1.
            if (itemStyles.get(i).isItemView(entity, position)) {
                return i;
            }
        }
        throw new IllegalArgumentException("No row style for position " + position);
    }

    @NonNull
    @Override
    public RViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(itemStyles.get(viewType).getItemLayout(), parent, false);
        return new RViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RViewHolder holder, int position) {
        // The style is chosen again from the current entry rather than taken from the holder.
        RViewItem<T> item = itemStyles.get(getItemViewType(position));
        item.convert(holder, mDatas.get(position), position);
        // Runs after convert, so it overrides any clickable state that convert gave the row view.
        holder.itemView.setClickable(item.openClick());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
