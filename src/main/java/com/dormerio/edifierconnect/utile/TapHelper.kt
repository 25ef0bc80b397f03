package com.dormerio.edifierconnect.utile

import android.content.Context
import com.dormerio.edifierconnect.R

// Builds the tap page layouts for the W240TN and LoliPods3 earbuds from their string arrays.

fun Context.getW240TNLeftData(): TapPage {
    // Needs at least 3 entries, or the indexing below throws ArrayIndexOutOfBoundsException. Entry
    // 2 is listed first but gets number 1, so list order and array order differ.
    val tapSet = resources.getStringArray(R.array.w240tn_call_in_tap_set)
    // All three sections share the same three entries; only the title and the section number (21,
    // 22, 23) change.
    return TapPage(R.string.state_call_in, listOf(
        TapSection(getTapTitle2nd(), 21, listOf(
            Tap(tapSet[2], false, 1),
            Tap(tapSet[0], false, 2),
            Tap(tapSet[1], false, 3),
        )),
        TapSection(getTapTitle3nd(), 22, listOf(
            Tap(tapSet[2],false, 1),
            Tap(tapSet[0],false, 2),
            Tap(tapSet[1],false, 3),
        )),
        TapSection(getString(R.string.long_press_settings), 23, listOf(
            Tap(tapSet[2],false, 1),
            Tap(tapSet[0],false, 2),
            Tap(tapSet[1],false, 3)
        )),
    ))
}

fun Context.getW240TNRightData(): TapPage {
    // Needs at least 7 entries; every section lists them in array order, numbered 1 to 7.
    val tapSet = resources.getStringArray(R.array.w240tn_call_out_tap_set)
    // Needs at least 4 entries; only the first tap of each section carries them, with the first
    // sub entry alone set to true.
    val tapSubSet = resources.getStringArray(R.array.w240tn_call_out_tap_set_sub)
    return TapPage(R.string.state_call_out, listOf(
        TapSection(getTapTitle2nd(), 5, listOf(
            Tap(tapSet[0],false, 1, listOf(
                    TapSub(tapSubSet[0], true, 1),
                    TapSub(tapSubSet[1], false, 2),
                    TapSub(tapSubSet[2], false, 3),
                    TapSub(tapSubSet[3], false, 4),
                ), 1, 1
            ),
            Tap(tapSet[1],false, 2),
            Tap(tapSet[2],false, 3),
            Tap(tapSet[3],false, 4),
            Tap(tapSet[4],false, 5),
            Tap(tapSet[5],false, 6),
            Tap(tapSet[6],false, 7),
        )),
        TapSection(getTapTitle3nd(), 6, listOf(
            Tap(tapSet[0],false, 1, listOf(
                    TapSub(tapSubSet[0], true, 1),
                    TapSub(tapSubSet[1], false, 2),
                    TapSub(tapSubSet[2], false, 3),
                    TapSub(tapSubSet[3], false, 4),
                ),
                1, 1
            ),
            Tap(tapSet[1],false, 2),
            Tap(tapSet[2],false, 3),
            Tap(tapSet[3],false, 4),
            Tap(tapSet[4],false, 5),
            Tap(tapSet[5],false, 6),
            Tap(tapSet[6],false, 7),
        )),
        TapSection(getString(R.string.long_press_settings), 7, listOf(
            Tap(tapSet[0],false, 1, listOf(
                    TapSub(tapSubSet[0], true, 1),
                    TapSub(tapSubSet[1], false, 2),
                    TapSub(tapSubSet[2], false, 3),
                    TapSub(tapSubSet[3], false, 4),
                ),
                1, 1
            ),
            Tap(tapSet[1],false, 2),
            Tap(tapSet[2],false, 3),
            Tap(tapSet[3],false, 4),
            Tap(tapSet[4],false, 5),
            Tap(tapSet[5],false, 6),
            Tap(tapSet[6],false, 7),
        )),
    ))
}

fun Context.getLoliPods3LeftData(): TapPage {
    // Needs at least 6 entries, reused unchanged in all three sections.
    val tapSet = resources.getStringArray(R.array.lolipods3_tap_set)
    // Section numbers here are 1, 3 and 8, not consecutive, so they cannot be derived from list
    // position.
    return TapPage(R.string.left_ear, listOf(
        TapSection(getTapTitle2nd(), 1, listOf(
            Tap(tapSet[0],false, 1),
            Tap(tapSet[1],false, 2),
            Tap(tapSet[2],false, 3),
            Tap(tapSet[3],false, 4),
            Tap(tapSet[4],false, 5),
            Tap(tapSet[5],false, 6),
        )),
        TapSection(getTapTitle3nd(), 3, listOf(
            Tap(tapSet[0],false, 1),
            Tap(tapSet[1],false, 2),
            Tap(tapSet[2],false, 3),
            Tap(tapSet[3],false, 4),
            Tap(tapSet[4],false, 5),
            Tap(tapSet[5],false, 6),
        )),
        TapSection(getString(R.string.long_tap_settings), 8, listOf(
            Tap(tapSet[0],false, 1),
            Tap(tapSet[1],false, 2),
            Tap(tapSet[2],false, 3),
            Tap(tapSet[3],false, 4),
            Tap(tapSet[4],false, 5),
            Tap(tapSet[5],false, 6),
        ))
    ))
}
