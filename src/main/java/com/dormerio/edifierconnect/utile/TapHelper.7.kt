package com.dormerio.edifierconnect.utile

import android.content.Context
import com.dormerio.edifierconnect.R

// Tap-function pages for the left and right ear of the Zero Pro, X1, X2 and
// TWS1 Air earbuds.

fun Context.getZeroProLeft(): TapPage {
    // The array must hold at least five entries, since noises[0] to noises[4] are read below and a
    // shorter array throws when the page is built. Sub ids run 0 to 4 by array position, while Tap
    // ids start at 1.
    val noises = resources.getStringArray(R.array.dblclick_w860nb_pro)
    // Left-ear sections use ids 1 and 3, the right ear uses 2 and 4, and long tap uses 8 on the
    // left and 9 on the right. These numbers repeat across every model in this file, so they have
    // to change together.
    return TapPage(
        R.string.left_ear, listOf(
            //左耳，第二列
            TapSection(
                getTapTitle2nd(), 1, listOf(
                    Tap(getString(R.string.function_no), false, 1),
                    Tap(getString(R.string.pause_play), false, 2),
                    Tap(getString(R.string.previous_track), false, 3),
                    Tap(getString(R.string.next_track), false, 4),
                    Tap(
                        getString(R.string.noise_cancellation_mode),
                        false,
                        5,
                        listOf(
                            TapSub(noises[0], false,0),
                            TapSub(noises[1], false,1),
                            TapSub(noises[2], false,2),
                            TapSub(noises[3], false,3),
                            TapSub(noises[4], false,4),
                        ),
                        2, 3
                    ),
                    Tap(getString(R.string.game_mode_), false, 6),
                    Tap(getString(R.string.voice_assistant_), false, 7)
                )
            ),
            //左耳，第三列
            TapSection(
                getTapTitle3nd(), 3, listOf(
                    Tap(getString(R.string.function_no), false, 1),
                    Tap(getString(R.string.pause_play), false, 2),
                    Tap(getString(R.string.previous_track), false, 3),
                    Tap(getString(R.string.next_track), false, 4),
                    Tap(
                        getString(R.string.noise_cancellation_mode),
                        false,
                        5,
                        listOf(
                            TapSub(noises[0], false,0),
                            TapSub(noises[1], false,1),
                            TapSub(noises[2], false,2),
                            TapSub(noises[3], false,3),
                            TapSub(noises[4], false,4),
                        ),
                        2, 3
                    ),
                    Tap(getString(R.string.game_mode_), false, 6),
                    Tap(getString(R.string.voice_assistant_), false, 7)
                )
            ),
        )
    )
}

/**
 * This mirrors the left page, with section ids 2 and 4 in place of 1 and 3.
 */
fun Context.getZeroProRight(): TapPage {
    val noises = resources.getStringArray(R.array.dblclick_w860nb_pro)
    return TapPage(
        R.string.right_ear, listOf(
            //右耳
            TapSection(
                getTapTitle2nd(), 2, listOf(
                    Tap(getString(R.string.function_no), false, 1),
                    Tap(getString(R.string.pause_play), false, 2),
                    Tap(getString(R.string.previous_track), false, 3),
                    Tap(getString(R.string.next_track), false, 4),
                    Tap(
                        getString(R.string.noise_cancellation_mode),
                        false,
                        5,
                        listOf(
                            TapSub(noises[0], false,0),
                            TapSub(noises[1], false,1),
                            TapSub(noises[2], false,2),
                            TapSub(noises[3], false,3),
                            TapSub(noises[4], false,4),
                        ),
                        2, 3
                    ),
                    Tap(getString(R.string.game_mode_), false, 6),
                    Tap(getString(R.string.voice_assistant_), false, 7)
                )
            ),
            //右耳，第三列
            TapSection(
                getTapTitle3nd(), 4, listOf(
                    Tap(getString(R.string.function_no), false, 1),
                    Tap(getString(R.string.pause_play), false, 2),
                    Tap(getString(R.string.previous_track), false, 3),
                    Tap(getString(R.string.next_track), false, 4),
                    Tap(
                        getString(R.string.noise_cancellation_mode),
                        false,
                        5,
                        listOf(
                            TapSub(noises[0], false,0),
                            TapSub(noises[1], false,1),
                            TapSub(noises[2], false,2),
                            TapSub(noises[3], false,3),
                            TapSub(noises[4], false,4),
                        ),
                        2, 3
                    ),
                    Tap(getString(R.string.game_mode_), false, 6),
                    Tap(getString(R.string.voice_assistant_), false, 7)
                )
            ),
        )
    )
}


/**
 * X1 has no long-tap section, unlike X2 and TWS1 Air.
 */
fun Context.getX1Left(): TapPage {
    // Each section calls getX1Tap() again, so no Tap object is shared between two sections.
    return TapPage(
        R.string.left_ear, listOf(
            TapSection(getTapTitle2nd(), 1, getX1Tap()),
            TapSection(getTapTitle3nd(), 3, getX1Tap())
        )
    )
}

fun Context.getX1Right(): TapPage {
    return TapPage(
        R.string.right_ear, listOf(
            TapSection(getTapTitle2nd(), 2, getX1Tap()),
            TapSection(getTapTitle3nd(), 4, getX1Tap())
        )
    )
}

/**
 * The labels are the same as in getX2Tap(), but here game mode is 6 and voice assistant is 7. X2
 * swaps those two ids, so the lists cannot be merged without changing ids.
 */
fun Context.getX1Tap(): List<Tap> {
    return listOf(
        Tap(getString(R.string.pause_play), false, 1),
        Tap(getString(R.string.previous_track), false, 2),
        Tap(getString(R.string.next_track), false, 3),
        Tap(getString(R.string.volume_up), false, 4),
        Tap(getString(R.string.volume_down), false, 5),
        Tap(getString(R.string.game_mode_), false, 6),
        Tap(getString(R.string.voice_assistant_), false, 7)
    )
}

/**
 * All three sections offer the same choices. Each one gets its own fresh list from getX2Tap().
 */
fun Context.getX2Left(): TapPage {
    return TapPage(
        R.string.left_ear, listOf(
            //第二列,第三列,长触设置,都一样的功能
            TapSection(getTapTitle2nd(), 1, getX2Tap()),
            TapSection(getTapTitle3nd(), 3, getX2Tap()),
            TapSection(getString(R.string.long_tap_settings), 8, getX2Tap()),
        )
    )
}

fun Context.getX2Right(): TapPage {
    return TapPage(
        R.string.right_ear, listOf(
            //右耳,第二列,第三列
            TapSection(getTapTitle2nd(), 2, getX2Tap()),
            TapSection(getTapTitle3nd(), 4, getX2Tap()),
            TapSection(getString(R.string.long_tap_settings), 9, getX2Tap()),
        )
    )
}

/**
 * Voice assistant is 6 and game mode is 7 here, the reverse of getX1Tap().
 */
fun Context.getX2Tap(): MutableList<Tap> {
    return mutableListOf(
        Tap(getString(R.string.pause_play), false, 1),
        Tap(getString(R.string.previous_track), false, 2),
        Tap(getString(R.string.next_track), false, 3),
        Tap(getString(R.string.volume_up), false, 4),
        Tap(getString(R.string.volume_down), false, 5),
        Tap(getString(R.string.voice_assistant_), false, 6),
        Tap(getString(R.string.game_mode_), false, 7)
    )
}

/**
 * This uses the same section ids as getX2Left(): 1, 3 and 8 for long tap.
 */
fun Context.getLeftTWS1Air(): TapPage {
    return TapPage(
        R.string.left_ear, listOf(
            //第二列,第三列,长触设置,都一样的功能
            TapSection(getTapTitle2nd(), 1, getTWS1AirTap()),
            TapSection(getTapTitle3nd(), 3, getTWS1AirTap()),
            TapSection(getString(R.string.long_tap_settings), 8, getTWS1AirTap()),
        )
    )
}
