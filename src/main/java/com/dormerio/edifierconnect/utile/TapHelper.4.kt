package com.dormerio.edifierconnect.utile

import android.content.Context
import com.dormerio.edifierconnect.R

/**
 * Builds the right-ear page: three sections offering the same eight options from tws5_pro_tap_set.
 * That array needs at least 8 entries and denoise_14 at least 4, or an index throws
 * ArrayIndexOutOfBoundsException.
 */
fun Context.getTWS5PRORightData(): TapPage {
    val tapSet: Array<String> = resources.getStringArray(R.array.tws5_pro_tap_set)
    val tapTitleSubSet: Array<String> = resources.getStringArray(R.array.denoise_14)

    // Each option's third argument is its tapSet index plus one, so tapSet[5] maps to 6. Keep this
    // pairing if entries are added or reordered.
    val tapTwoSection = TapSection(
        getTapTitle2nd(), 2, listOf(
            Tap(tapSet[0], false, 1),
            Tap(tapSet[1], false, 2),
            Tap(tapSet[2], false, 3),
            Tap(tapSet[3], false, 4),
            Tap(tapSet[4], false, 5),
            Tap(
                tapSet[5], false, 6,
                listOf<TapSub>(
                    TapSub(tapTitleSubSet[0], false, 0),
                    TapSub(tapTitleSubSet[1], false, 0),
                    TapSub(tapTitleSubSet[2], false, 0),
                    TapSub(tapTitleSubSet[3], false, 0),
                ), 2, 3
            ),
            Tap(tapSet[6], false, 7),
            Tap(tapSet[7], false, 8)
        )
    )
    // Each section builds its own Tap and TapSub instances rather than sharing one list with the
    // other sections.
    val tapThreeSection = TapSection(
        getTapTitle3nd(), 4, listOf(
            Tap(tapSet[0], false, 1),
            Tap(tapSet[1], false, 2),
            Tap(tapSet[2], false, 3),
            Tap(tapSet[3], false, 4),
            Tap(tapSet[4], false, 5),
            Tap(
                tapSet[5], false, 6,
                listOf<TapSub>(
                    TapSub(tapTitleSubSet[0], false, 0),
                    TapSub(tapTitleSubSet[1], false, 0),
                    TapSub(tapTitleSubSet[2], false, 0),
                    TapSub(tapTitleSubSet[3], false, 0),
                ), 2, 3
            ),
            Tap(tapSet[6], false, 7),
            Tap(tapSet[7], false, 8)
        )
    )
    // All four sub-options here pass false and 0, so none starts selected.
    val tapDoubleTapSection = TapSection(getString(R.string.long_press_settings), 9, listOf(
        Tap(tapSet[0], false, 1),
        Tap(tapSet[1], false, 2),
        Tap(tapSet[2], false, 3),
        Tap(tapSet[3], false, 4),
        Tap(tapSet[4], false, 5),
        Tap(
            tapSet[5], false, 6,
            listOf<TapSub>(
                TapSub(tapTitleSubSet[0], false, 0),
                TapSub(tapTitleSubSet[1], false, 0),
                TapSub(tapTitleSubSet[2], false, 0),
                TapSub(tapTitleSubSet[3], false, 0),
            ), 2, 3
        ),
        Tap(tapSet[6], false, 7),
        Tap(tapSet[7], false, 8)
    ))
    return TapPage(R.string.right_ear, listOf(
        tapTwoSection,
        tapThreeSection,
        tapDoubleTapSection))
}
/**
 * Builds the left-ear page with seven options. loli3_pro_tap_set needs at least 7 entries and
 * loli3_pro_call_out_tap_set_sub at least 3.
 */
fun Context.getLoli3ProLeftData(): TapPage {
    val tapSet: Array<String> = resources.getStringArray(R.array.loli3_pro_tap_set)
    val tapTitleSubSet: Array<String> = resources.getStringArray(R.array.loli3_pro_call_out_tap_set_sub)

    // Unlike the right ear, the first sub-option starts as true, and the sub values run 1 to 3.
    val tapTwoSection = TapSection(
        getTapTitle2nd(), 1, listOf(
            Tap(tapSet[0], false, 1),
            Tap(tapSet[1], false, 2),
            Tap(tapSet[2], false, 3),
            Tap(tapSet[3], false, 4),
            Tap(
                tapSet[4], false, 5,
                listOf<TapSub>(
                    TapSub(tapTitleSubSet[0], true, 1),
                    TapSub(tapTitleSubSet[1], false, 2),
                    TapSub(tapTitleSubSet[2], false, 3),
                ), 1, 1
            ),
            Tap(tapSet[5], false, 6),
            Tap(tapSet[6], false, 7)
        )
    )
    val tapThreeSection = TapSection(
        getTapTitle3nd(), 3, listOf(
            Tap(tapSet[0], false, 1),
            Tap(tapSet[1], false, 2),
            Tap(tapSet[2], false, 3),
            Tap(tapSet[3], false, 4),
            Tap(
                tapSet[4], false, 5,
                listOf<TapSub>(
                    TapSub(tapTitleSubSet[0], true, 1),
                    TapSub(tapTitleSubSet[1], false, 2),
                    TapSub(tapTitleSubSet[2], false, 3),
                ), 1, 1
            ),
            Tap(tapSet[5], false, 6),
            Tap(tapSet[6], false, 7)
        )
    )
    val tapDoubleTapSection = TapSection(getString(R.string.long_tap_settings), 8, listOf(
        Tap(tapSet[0], false, 1),
        Tap(tapSet[1], false, 2),
        Tap(tapSet[2], false, 3),
        Tap(tapSet[3], false, 4),
        Tap(
            tapSet[4], false, 5,
            listOf<TapSub>(
                TapSub(tapTitleSubSet[0], true, 1),
                TapSub(tapTitleSubSet[1], false, 2),
                TapSub(tapTitleSubSet[2], false, 3),
            ), 1, 1
        ),
        Tap(tapSet[5], false, 6),
        Tap(tapSet[6], false, 7)
    ))
    return TapPage(R.string.left_ear, listOf(
        tapTwoSection,
        tapThreeSection,
        tapDoubleTapSection))
}
