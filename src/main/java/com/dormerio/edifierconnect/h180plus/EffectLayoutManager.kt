/*
 * A four-column grid for the effect tiles that never scrolls vertically.
 */
package com.dormerio.edifierconnect.h180plus

import androidx.recyclerview.widget.GridLayoutManager

class EffectLayoutManager(activity: H180PlusSettingActivity):GridLayoutManager(activity,4) {
    override fun canScrollVertically():Boolean {
        return false
    }
}
