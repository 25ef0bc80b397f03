/*
 * Base for list items that build a view binding: onCreate gets an inflater from the parent's
 * context and passes it to the subclass's inflate.
 */
package com.dormerio.edifierconnect.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class BaseItem <T : ViewBinding> {

    fun onCreate(parent: ViewGroup): T {
        val inflater = LayoutInflater.from(parent.context)
        return inflate(inflater, parent)
    }

    abstract fun inflate(inflater: LayoutInflater, parent: ViewGroup): T
}
