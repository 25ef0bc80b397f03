package com.dormerio.edifierconnect.music.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands a TagFlowLayout its tags: one view per item from getView, rebuilt on notifyDataChanged.
 */
public abstract class TagAdapter<T> {

    private List<T> data;
    private TagFlowLayout layout;

    public TagAdapter(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void notifyDataChanged() {
        if (layout != null) {
            layout.onDataChanged();
        }
    }

    void attach(TagFlowLayout layout) {
        this.layout = layout;
    }
}
