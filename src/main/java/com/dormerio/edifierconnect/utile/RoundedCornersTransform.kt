/*
 * Glide bitmap transformation that center-crops the loaded bitmap to the aspect ratio of the
 * requested output size and draws it with rounded corners, optionally keeping chosen corners
 * square. transform works out the crop size in source pixels, scales the radius into those pixels,
 * draws through a shader onto a bitmap taken from the pool, and wraps the result for Glide.
 * updateDiskCacheKey, equals and hashCode let Glide tell instances apart by the radius and the
 * four corner flags.
 */
package com.dormerio.edifierconnect.utile

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import java.security.MessageDigest
import kotlin.text.Charsets

/**
 * 图片四边圆角
 */

class RoundedCornersTransform(context: Context?,
                              var radius: Float,
                              var leftTop: Boolean = true,
                              var rightTop: Boolean = true,
                              var leftBottom: Boolean = true,
                              var rightBottom: Boolean = true): Transformation<Bitmap> {

    private val id: String = javaClass.name
    private val idBytes: ByteArray = id.toByteArray(Charsets.UTF_8)
    /**
     * Resolved once, when the object is built; a null context throws here because of the non-null
     * assertion.
     */
    private val mBitmapPool: BitmapPool = Glide.get(context!!).bitmapPool

    override fun transform(context: Context, resource: Resource<Bitmap>, outWidth: Int, outHeight: Int): Resource<Bitmap> {

        val source: Bitmap = resource.get()
        var finalWidth: Int
        var finalHeight: Int
        // Finds the largest crop of the source that has the output's aspect ratio. Example: source
        // 1000×800 and output 200×100 give a ratio of 0.5, a width of 1000 and a height of 500,
        // which fits within 800, so the crop is 1000×500.
        if (outWidth > outHeight) {
            val ratio = outHeight.toFloat() / outWidth.toFloat()
            finalWidth = source.width
            finalHeight = (source.width * ratio).toInt()
            // If a full-width crop would be taller than the source, the height is fixed to the
            // source height instead; for example, source 1000×400 with output 200×100 gives a crop
            // of 800×400.
            if (finalHeight > source.height) {
                finalHeight = source.height
                finalWidth = (source.height * (outWidth.toFloat() / outHeight.toFloat())).toInt()
            }
        } else if (outWidth < outHeight) {
            val ratio = outWidth.toFloat() / outHeight.toFloat()
            finalHeight = source.height
            finalWidth = (source.height * ratio).toInt()
            if (finalWidth > source.width) {
                finalWidth = source.width
                finalHeight = (source.width * (outHeight.toFloat() / outWidth.toFloat())).toInt()
            }
        } else {
            // A square output takes the shorter source side; for example, 1000×800 gives 800×800.
            finalWidth = minOf(source.width, source.height)
            finalHeight = finalWidth
        }

        // The radius is given in output pixels, so it is scaled into crop pixels; with 500 crop
        // rows for 100 output rows, a radius of 10 becomes 50.
        val radius = this.radius * finalHeight.toFloat() / outHeight

        val bitmap = mBitmapPool.get(finalWidth, finalHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        val shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

        // Half of the unused pixels on each axis; shifting the shader by these amounts centers the
        // crop, for example (800−500)/2 = 150 rows skipped at the top.
        val width = (source.width - finalWidth) / 2
        val height = (source.height - finalHeight) / 2

        if (width != 0 || height != 0) {
            val matrix = Matrix()
            matrix.setTranslate((-width).toFloat(), (-height).toFloat())
            shader.setLocalMatrix(matrix)
        }
        paint.shader = shader
        paint.isAntiAlias = true

        val rectF = RectF(0.0f, 0.0f, canvas.width.toFloat(), canvas.height.toFloat())
        canvas.drawRoundRect(rectF, radius, radius, paint)
        // Each corner that should stay square is repainted with a radius-sized rectangle using the
        // same shader, which covers the rounded cutout drawn just above.
        if (!leftTop) {
            canvas.drawRect(0.0f, 0.0f, radius, radius, paint)
        }
        if (!rightTop) {
            canvas.drawRect(canvas.width.toFloat() - radius, 0.0f, canvas.width.toFloat(), radius, paint)
        }
        if (!leftBottom) {
            canvas.drawRect(0.0f, canvas.height.toFloat() - radius, radius,canvas.height.toFloat(), paint)
        }
        if (!rightBottom) {
            canvas.drawRect(canvas.width.toFloat() - radius, canvas.height.toFloat() - radius, canvas.width.toFloat(), canvas.height.toFloat(), paint)
        }

        // Wrapping the bitmap together with the pool lets Glide return it to the pool when the
        // resource is released.
        return BitmapResource.obtain(bitmap, mBitmapPool)!!
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(idBytes)
        // Includes all five parameters, so differently rounded results of the same image get
        // separate cache entries.
        messageDigest.update("$radius$leftTop$rightTop$leftBottom$rightBottom".toByteArray(Charsets.UTF_8))
    }

    override fun equals(other: Any?): Boolean {
        return other is RoundedCornersTransform && other.radius == radius && other.leftTop == leftTop &&
                other.rightTop == rightTop && other.leftBottom == leftBottom && other.rightBottom == rightBottom
    }

    override fun hashCode(): Int {
        // Only the class name is hashed, so every instance has the same hash code and equals
        // decides between them.
        return id.hashCode()
    }
}
