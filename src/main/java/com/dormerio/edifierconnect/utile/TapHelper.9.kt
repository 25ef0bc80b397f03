package com.dormerio.edifierconnect.utile

import android.content.Context
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R

// Builds the tap lists for several earphone models and the page and section titles for the tap settings.
fun Context.get1EData(): List<Tap> {
    // Tap ids run from 1 to 9, while the noise cancellation sub-options count from 0.
    return mutableListOf(
        Tap(getString(R.string.tap_none), false, 1),
        Tap(getString(R.string.pause_play), false, 2),
        Tap(getString(R.string.previous_track), false, 3),
        Tap(getString(R.string.next_track), false, 4),
        Tap(
            getString(R.string.noise_cancellation_mode), false, 5, listOf(
                TapSub(getString(R.string.jz_ql_open), false, 0),
                TapSub(getString(R.string.jz_jt_), false, 1),
                TapSub(getString(R.string.jz_ql_close), false, 2),
            ), 2, 3
        ),
        Tap(getString(R.string.game_mode_), false, 6),

        Tap(getString(R.string.volume_up), false, 7),
        Tap(getString(R.string.volume_down), false, 8),
        Tap(getString(R.string.voice_assistant_), false, 9),
    )
}


fun Context.getX24Data(): List<Tap> {
    // The ids skip 3 here, so a tap's id is not its position in the list.
    return mutableListOf(

        Tap(getString(R.string.pause_play), false, 1),
        Tap(getString(R.string.volume_down), false, 2),
        Tap(getString(R.string.voice_assistant_), false, 4),

        Tap(getString(R.string.scene_mode), false, 5),
        Tap(
            getString(R.string.noise_cancellation_mode), false, 6, listOf(
                TapSub(getString(R.string.jz_ql_auto), false, 0),
                TapSub(getString(R.string.jz_ql_high), false, 1),
                TapSub(getString(R.string.jz_ql_soft), false, 2),
                TapSub(getString(R.string.jz_jt), false, 3),
                TapSub(getString(R.string.fwind_dryness), false, 4),
                TapSub(getString(R.string.jz_ql_close), false, 5),
            ), 2, 3
        ),
    )
}

/**
 * The left sections use ids 1, 3 and 8 and the right sections use 2, 4 and 9, so no section id is
 * shared between the two ears.
 */
fun Context.get26Left(): TapPage {
    return TapPage(
    R.string.left_ear, listOf(
        TapSection(
            getTapTitle2nd(),
            1,
            get26Data()
        ),
        TapSection(
            getTapTitle3nd(),
            3,
            get26Data()
        ),

        TapSection(getString(R.string.long_tap_settings), 8, get26Data())
    ))
}
fun Context.get26Right(): TapPage {
    return TapPage(
    R.string.right_ear, listOf(
        TapSection(
            getTapTitle2nd(),
            2,
            get26Data()
        ),
        TapSection(
            getTapTitle3nd(),
            4,
            get26Data()
        ),
        TapSection(getString(R.string.long_tap_settings), 9, get26Data())
    ))
}



/**
 * Only the noise cancellation entry's title depends on MyUtils.isZh(). When it is false, the entry
 * uses sound_control_ instead.
 */
fun Context.getX22Data(): List<Tap> {
    return mutableListOf(
        Tap(getString(R.string.pause_play), false, 1),
        Tap(getString(R.string.previous_track), false, 2),
        Tap(getString(R.string.next_track), false, 3),
        Tap(getString(R.string.volume_up), false, 4),
        Tap(getString(R.string.volume_down), false, 5),

        Tap(
            getString((if (MyUtils.isZh()) R.string.noise_cancellation_mode else R.string.sound_control_)), false, 6, listOf(
                TapSub(getString(R.string.jz_ql_high), false, 0),
                TapSub(getString(R.string.jz_ql_soft_), false, 1),
                TapSub(getString(R.string.jz_ql_mild), false, 2),
                TapSub(getString(R.string.jz_jt), false, 3),
                TapSub(getString(R.string.fwind_dryness), false, 4),
                TapSub(getString(R.string.jz_ql_close), false, 5),
            ), 2, 3
        ),

        Tap(getString(R.string.scene_mode_title), false, 7),

        Tap(getString(R.string.voice_assistant_), false, 8)
    )
}

/**
 * The branches are tested in order from PRESSURE to BUTTON, so the first threshold that
 * mainViewModel does not exceed picks the title; if it exceeds all three, the double-click title
 * is used.
 */
fun getTapTitle2nd(): String {
    // Because these are lazy, each comparison runs only when the branches before it were false.
    val isPressure by lazy { DormerioApplication.mainViewModel <= MainViewModel.PRESSURE }
    val isTouch by lazy { DormerioApplication.mainViewModel <= MainViewModel.SENSOR }
    val isKey by lazy { DormerioApplication.mainViewModel <= MainViewModel.BUTTON }
    return when {
        isPressure -> DormerioApplication.context.getString(R.string.pinch_2)
        isTouch -> DormerioApplication.context.getString(R.string.light_tap_2)
        isKey -> DormerioApplication.context.getString(R.string.short_press_2)
        else -> DormerioApplication.context.getString(R.string.dbclick_setting)
    }
}

/**
 * Uses the same threshold order as getTapTitle2nd but returns the triple-press titles.
 */
fun getTapTitle3nd(): String {
    val isPressure by lazy { DormerioApplication.mainViewModel <= MainViewModel.PRESSURE }
    val isTouch by lazy { DormerioApplication.mainViewModel <= MainViewModel.SENSOR }
    val isKey by lazy { DormerioApplication.mainViewModel <= MainViewModel.BUTTON }
    return when {
        isPressure -> DormerioApplication.context.getString(R.string.pinch_3)
        isTouch -> DormerioApplication.context.getString(R.string.light_tap_3)
        isKey -> DormerioApplication.context.getString(R.string.short_press_3)
        else -> DormerioApplication.context.getString(R.string.tripleclick_setting)
    }
}
