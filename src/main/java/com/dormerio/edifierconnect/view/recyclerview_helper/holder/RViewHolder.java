/*
 * Caches a row's child views by id in a SparseArray, so getView searches the view tree only the
 * first time it is asked for each id. The row view itself stays available through getmConvertView.
 */
package com.dormerio.edifierconnect.view.recyclerview_helper.holder;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder that finds child views by id once and keeps them.
 */
public class RViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    public RViewHolder(@NonNull View itemView) {
        super(itemView);
        mConvertView = itemView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = mViews.get(viewId);
        // A failed lookup stores null, so an id that is absent from the row is searched for again
        // on each call.
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (V) view;
    }

    public View getmConvertView() {
        return mConvertView;
    }
}
