package com.dormerio.edifierconnect.utile

import android.content.Context
import com.dormerio.edifierconnect.R

// Builders for the tap pages and tap lists of the left and right ear settings
// of several earbud models.
fun Context.getRightTWS1Air() = TapPage(
    R.string.right_ear, listOf(
        TapSection(tapTitle2nd, 2, getTWS1AirTap()),
        TapSection(tapTitle3nd, 4, getTWS1AirTap()),
        TapSection(getString(R.string.long_tap_settings), 9, getTWS1AirTap())
    )
)


/**
 * This list has no tap_none entry, so pause/play is descId 1 here but 2 in lists that start with
 * tap_none. A descId has meaning only within its own list.
 */
fun Context.getTWS1AirTap() = mutableListOf(
    Tap(getString(R.string.pause_play), false, descId = 1),
    Tap(getString(R.string.previous_track), false, descId = 2),
    Tap(getString(R.string.next_track), false, descId = 3),
    Tap(getString(R.string.volume_up), false, descId = 4),
    Tap(getString(R.string.volume_down), false, descId = 5),
    Tap(
        getString(R.string.noise_cancellation_mode), false, descId = 6, subTaps = listOf(
            TapSub(getString(R.string.jz_ql_high), false, descId = 0),
            TapSub(getString(R.string.jz_ql_soft_), false, descId = 1),
            TapSub(getString(R.string.jz_ql_auto), false, descId = 2),
            TapSub(getString(R.string.fwind_dryness), false, descId = 3),
            TapSub(getString(R.string.jz_jt), false, descId = 4),
            TapSub(getString(R.string.jz_ql_close), false, descId = 5)
        ), showCountDescId = 2, lessCountDescId = 3
    ),
    Tap(getString(R.string.game_mode_), false, descId = 7),
    Tap(getString(R.string.voice_assistant_), false, descId = 8)
)


/**
 * X22 pages have only the two tapTitle sections and no long-tap section: 1 and 3 on the left, 2
 * and 4 on the right.
 */
fun Context.getX22Left() = TapPage(
    R.string.left_ear, listOf(
        TapSection(tapTitle2nd, 1, getX22Data()),
        TapSection(tapTitle3nd, 3, getX22Data()),
    )
)

fun Context.getX22Right() = TapPage(
    R.string.right_ear, listOf(
        TapSection(tapTitle2nd, 2, getX22Data()),
        TapSection(tapTitle3nd, 4, getX22Data())
    )
)

/**
 * This matches getX25Data up to next_track (descId 4), but descId 5 is volume_up here rather than
 * noise cancellation.
 */
fun Context.get26Data() = mutableListOf(
    Tap(getString(R.string.tap_none), false, descId = 1),
    Tap(getString(R.string.pause_play), false, descId = 2),
    Tap(getString(R.string.previous_track), false, descId = 3),
    Tap(getString(R.string.next_track), false, descId = 4),
    Tap(getString(R.string.volume_up), false, descId = 5),
    Tap(getString(R.string.volume_down), false, descId = 6),
    Tap(getString(R.string.scene_mode), false, descId = 7),
    Tap(getString(R.string.voice_assistant_), false, descId = 8)
)


fun Context.getX24Left() = TapPage(
    R.string.left_ear, listOf(
        TapSection(tapTitle2nd, 1, getX24DataL()),
        TapSection(tapTitle3nd, 3, getX24DataL())
    )
)

/**
 * Each section calls getX25Data() again, so each gets its own list instance, and changing one
 * section's list leaves the others untouched. Left pages use section numbers 1, 3 and 8, and the
 * right page uses 2, 4 and 9.
 */
fun Context.getX25Left() = TapPage(
    R.string.left_ear, listOf(
        TapSection(tapTitle2nd, 1, getX25Data()),
        TapSection(tapTitle3nd, 3, getX25Data()),
        TapSection(getString(R.string.long_tap_settings), 8, getX25Data())
    )
)

fun Context.getX25Right() = TapPage(
    R.string.right_ear, listOf(
        TapSection(tapTitle2nd, 2, getX25Data()),
        TapSection(tapTitle3nd, 4, getX25Data()),
        TapSection(getString(R.string.long_tap_settings), 9, getX25Data())
    )
)

/**
 * The sub-tap list and the trailing 2 and 3 are passed by position, so their meaning depends on
 * Tap's parameter order.
 */
fun Context.getX25Data() = mutableListOf(
    Tap(getString(R.string.tap_none), false, descId = 1),
    Tap(getString(R.string.pause_play), false, descId = 2),
    Tap(getString(R.string.previous_track), false, descId = 3),
    Tap(getString(R.string.next_track), false, descId = 4),
    Tap(
        getString(R.string.noise_cancellation_mode), false, descId = 5,
        listOf(
            TapSub(getString(R.string.jz_ql_auto), false, descId = 0),
            TapSub(getString(R.string.jz_jt), false, descId = 1),
            TapSub(getString(R.string.jz_ql_close), false, descId = 2)
        ),
        2,
        3
    ),
    Tap(getString(R.string.game_mode_), false, descId = 6),
    Tap(getString(R.string.voice_assistant_), false, descId = 7)
)

fun Context.get1eLeft() = TapPage(
    R.string.left_ear, listOf(
        TapSection(tapTitle2nd, 1, get1EData()),
        TapSection(tapTitle3nd, 3, get1EData()),
        TapSection(getString(R.string.long_tap_settings), 8, get1EData())
    )
)

fun Context.get1eRight() = TapPage(
    R.string.right_ear, listOf(
        TapSection(tapTitle2nd, 2, get1EData()),
        TapSection(tapTitle3nd, 4, get1EData()),
        TapSection(getString(R.string.long_tap_settings), 9, get1EData())
    )
)


fun Context.getX24Right() = TapPage(
    R.string.right_ear, listOf(
        TapSection(tapTitle2nd, 2, getX24Data()),
        TapSection(tapTitle3nd, 4, getX24Data())
    )
)

/**
 * Actions here are in a different order from the other lists, and descIds are explicit, so
 * volume_up is 2. Keep each descId with its action when moving entries.
 */
fun Context.getX24DataL() = mutableListOf(
    Tap(getString(R.string.pause_play), false, descId = 1),
    Tap(getString(R.string.volume_up), false, descId = 2),
    Tap(getString(R.string.previous_track), false, descId = 3),
    Tap(getString(R.string.voice_assistant_), false, descId = 4),
    Tap(getString(R.string.scene_mode), false, descId = 5),
    Tap(
        getString(R.string.noise_cancellation_mode), false, descId = 6, subTaps = listOf(
            TapSub(getString(R.string.jz_ql_auto), false, descId = 0),
            TapSub(getString(R.string.jz_ql_high), false, descId = 1),
            TapSub(getString(R.string.jz_ql_soft), false, descId = 2),
            TapSub(getString(R.string.jz_jt), false, descId = 3),
            TapSub(getString(R.string.fwind_dryness), false, descId = 4),
            TapSub(getString(R.string.jz_ql_close), false, descId = 5),
        ), showCountDescId = 2, lessCountDescId = 3
    )
)
