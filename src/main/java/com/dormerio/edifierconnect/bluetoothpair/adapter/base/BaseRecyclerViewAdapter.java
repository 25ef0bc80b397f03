package com.dormerio.edifierconnect.bluetoothpair.adapter.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the entity list and the selected (current) position, binds each holder with its entity,
 * and hands holder clicks on to the listener set through setOnRecyclerViewListener. With an
 * OnItemClickListener2 the callback gets the previous and the clicked position, and a true result
 * makes the clicked row current.
 */
public abstract class BaseRecyclerViewAdapter<E, VH extends BaseRecyclerViewHolder<E>> extends RecyclerView.Adapter<VH> implements OnRecyclerListener<E> {
    protected List<E> data = new ArrayList<>();
    /**
     * The selected position, -1 when none.
     */
    protected int current = -1;
    protected OnRecyclerViewListener<E> onRecyclerViewListener;

    /**
     * The adapter's own list; changes made to it show after a notify call.
     */
    public List<E> data() {
        return data;
    }

    /**
     * Replaces the list with a copy of the given one (null gives an empty list) and redraws.
     */
    public void bindData(List<E> list) {
        data = list == null ? new ArrayList<E>() : new ArrayList<E>(list);
        notifyDataSetChanged();
    }

    public void insert(E entity) {
        data.add(entity);
        notifyItemInserted(data.size() - 1);
    }

    /**
     * Appends a page of entities (null appends nothing).
     */
    public void insert(List<E> list) {
        if (list == null) return;
        data.addAll(list);
        notifyItemRangeInserted(data.size() - list.size(), list.size());
    }

    public void clear() {
        data.clear();
        current = -1;
        notifyDataSetChanged();
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    /**
     * The entity at the current position, or null when nothing is selected.
     */
    public E getCurrentItem() {
        if (current < 0 || current >= data.size()) {
            return null;
        }
        return data.get(current);
    }

    public OnRecyclerViewListener<E> getOnRecyclerViewListener() {
        return onRecyclerViewListener;
    }

    public void setOnRecyclerViewListener(OnRecyclerViewListener<E> onRecyclerViewListener) {
        this.onRecyclerViewListener = onRecyclerViewListener;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.bindData(position < data.size() ? data.get(position) : null, position, data.size(), this);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onClick(E entity, int position, View view) {
        if (onRecyclerViewListener instanceof OnItemClickListener) {
            ((OnItemClickListener<E>) onRecyclerViewListener).onItemClick(entity);
        } else if (onRecyclerViewListener instanceof OnItemClickListener2) {
            if (((OnItemClickListener2<E>) onRecyclerViewListener).onItemClick(entity, current, position, view)) {
                current = position;
            }
        }
    }

    @Override
    public boolean onLongClick(E entity, int position, View view) {
        if (onRecyclerViewListener instanceof OnItemLongClickListener) {
            ((OnItemLongClickListener<E>) onRecyclerViewListener).onItemLongClick(entity);
            return true;
        } else if (onRecyclerViewListener instanceof OnItemLongClickListener2) {
            return ((OnItemLongClickListener2<E>) onRecyclerViewListener).onItemLongClick(entity, current, position, view);
        }
        return false;
    }

    /**
     * A holder whose entity is selected reports its position here while it binds.
     */
    @Override
    public void selectCallback(int position) {
        if (position != -1) {
            current = position;
        }
    }
}
