package com.dormerio.edifierconnect.view.swiperv

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dormerio.edifierconnect.adapter.BaseItem
import com.dormerio.edifierconnect.databinding.ItemOverlayBinding

/**
 * The row of the FM favourites list: the item_overlay layout, a card with the frequency, the
 * pin, delete and drag-handle icons.
 */
class OverlayItem : BaseItem<ItemOverlayBinding>() {
    override fun inflate(inflater: LayoutInflater, parent: ViewGroup): ItemOverlayBinding {
        return ItemOverlayBinding.inflate(inflater, parent, false)
    }
}
