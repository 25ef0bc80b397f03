/*
 * Loads a bitmap at its original size, since the no-argument CustomTarget requests SIZE_ORIGINAL,
 * and sets it straight onto the ImageView. Clearing the request leaves the last bitmap in place.
 */
package com.dormerio.edifierconnect.neobuds_s.compat

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

fun RequestBuilder<Bitmap>.original(view: ImageView) {
    this.into(object : CustomTarget<Bitmap>() {
        override fun onLoadCleared(placeholder: Drawable?) {

        }

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            view.setImageBitmap(resource)
        }
    })

}
