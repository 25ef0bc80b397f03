/*
 * Base holder that forwards clicks and long clicks on the whole item view to one
 * OnRecyclerListener. Each bindData call first records the listener, the position and the list
 * size, then runs the subclass bind hook. After that it reports the subclass's selectCallback
 * result back to the listener. Subclasses get the stored entity, position and size through
 * protected fields, and can tie a LiveData observer to the view's attach state.
 */
package com.dormerio.edifierconnect.bluetoothpair.adapter.base;

import android.view.View;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerViewHolder<E> extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Position, size, entity and listener are refreshed by every bindData call and read later by
     * the click handlers.
     */
    protected int position;
    protected int size;
    protected E entity;
    protected OnRecyclerListener<E> onRecyclerListener;

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    /**
     * On a null entity, the listener, position and size are still updated, but the earlier entity
     * is kept and neither the subclass bind nor the select callback runs.
     */
    public void bindData(E entity, int position, int entitySize, OnRecyclerListener<E> onRecyclerListener) {
        this.onRecyclerListener = onRecyclerListener;
        this.position = position;
        this.size = entitySize;
        if (entity == null) {
            return;
        }
        this.entity = entity;
        bindData(entity);
        if (onRecyclerListener != null) {
            // The listener receives the holder's position when the subclass marks the entity as
            // selected, and -1 otherwise, from the default selectCallback.
            onRecyclerListener.selectCallback(selectCallback(entity));
        }
    }

    /**
     * Realized in subclasses
     *
     * @param entity data
     */
    public void bindData(E entity) {

    }

    /**
     * For an observer that bind puts on the entity's LiveData with observeForever: when the entity
     * outlives the screen, the observer leaves with the item view when it is detached, as when the
     * screen closes, and returns when it is attached.
     */
    protected void observeWhileAttached(Function<E, LiveData<Boolean>> data, Observer<Boolean> observer) {
        // Each call adds one more listener to the item view; the LiveData is looked up from the
        // holder's current entity at each attach or detach, and nothing is done while no entity
        // has been bound.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (entity != null) {
                    data.apply(entity).observeForever(observer);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (entity != null) {
                    data.apply(entity).removeObserver(observer);
                }
            }
        });
    }

    /**
     * A return of -1 means "not selected"; subclasses return their position to report a selection.
     */
    protected int selectCallback(E entity) {
        return -1;
    }

    @Override
    public void onClick(View v) {
        if (onRecyclerListener != null) {
            onRecyclerListener.onClick(entity, position, v);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (onRecyclerListener != null) {
            return onRecyclerListener.onLongClick(entity, position, v);
        }
        // Returning false without a listener leaves the long click unconsumed.
        return false;
    }
}
