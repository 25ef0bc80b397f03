/*
 * Builds outline paths for view borders, either a rectangle with a separate radius for each corner
 * or a plain rectangle. The overload that returns a Path allocates a new one, while the others
 * reset and refill a caller-owned Path so one object can be reused on each draw. The rounded
 * outline starts and ends at the bottom centre and runs clockwise on screen through the
 * bottom-left, top-left, top-right and bottom-right corners.
 */
package com.dormerio.edifierconnect.neobuds_s.compat

import android.graphics.Path
import android.graphics.RectF

fun createCornerPath(
    borderRect: RectF,
    cornerLeftTopRadius: Float,
    cornerLeftBottomRadius: Float,
    cornerRightTopRadius: Float,
    cornerRightBottomRadius: Float
): Path {
    val borderPath = Path()
    createCornerPath(
        borderRect,
        cornerLeftTopRadius,
        cornerLeftBottomRadius,
        cornerRightTopRadius,
        cornerRightBottomRadius,
        borderPath
    )
    return borderPath
}

fun createCornerPath(
    borderRect: RectF,
    cornerLeftTopRadius: Float,
    cornerLeftBottomRadius: Float,
    cornerRightTopRadius: Float,
    cornerRightBottomRadius: Float,
    borderPath: Path
) {
    borderPath.reset()
    borderPath.moveTo(borderRect.centerX(), borderRect.bottom)
    borderPath.lineTo(borderRect.left + cornerLeftBottomRadius, borderRect.bottom)
    // Each corner arc uses a 2r square in its corner. For rect 0,0,100,50 and r=10 the oval is
    // 0,30,20,50, swept from 90° (bottom) to 180° (left), ending at 0,40.
    borderPath.arcTo(
        RectF(
            borderRect.left, borderRect.bottom - 2 * cornerLeftBottomRadius,
            borderRect.left + 2 * cornerLeftBottomRadius, borderRect.bottom
        ),
        90f, 90f
    )


    borderPath.lineTo(borderRect.left, borderRect.top + cornerLeftTopRadius)
    borderPath.arcTo(
        RectF(
            borderRect.left,
            borderRect.top,
            borderRect.left + 2 * cornerLeftTopRadius,
            borderRect.top + 2 * cornerLeftTopRadius
        ), 180f, 90f
    )

    borderPath.lineTo(borderRect.right - cornerRightTopRadius, borderRect.top)
    borderPath.arcTo(
        RectF(
            borderRect.right - 2 * cornerRightTopRadius, borderRect.top,
            borderRect.right, borderRect.top + 2 * cornerRightTopRadius
        ), 270f, 90f
    )

    // Adjacent radii must sum to no more than the side they share, or the straight segments run
    // backwards and the outline crosses itself.
    borderPath.lineTo(borderRect.right, borderRect.bottom - cornerRightBottomRadius)
    borderPath.arcTo(
        RectF(
            borderRect.right - 2 * cornerRightBottomRadius, borderRect.bottom - 2 * cornerRightBottomRadius,
         borderRect.right, borderRect.bottom
        ), 0f, 90f
    )
    borderPath.lineTo(borderRect.centerX(), borderRect.bottom)
    borderPath.close()

}

/**
 * Follows the same reset-and-refill convention as the rounded version, but with square corners.
 */
fun createRectPath(borderRect: RectF, borderPath: Path) {
    borderPath.reset()
    borderPath.moveTo(borderRect.left, borderRect.top)
    borderPath.lineTo(borderRect.right, borderRect.top)
    borderPath.lineTo(borderRect.right, borderRect.bottom)
    borderPath.lineTo(borderRect.left, borderRect.bottom)
    borderPath.lineTo(borderRect.left, borderRect.top)
    borderPath.close()

}
