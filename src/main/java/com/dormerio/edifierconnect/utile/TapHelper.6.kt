package com.dormerio.edifierconnect.utile

import android.content.Context
import com.dormerio.edifierconnect.R

// Builds the tap pages for the left and right ear of the Retro Pro 2 and Zero Ace models.
// The section titles come from getTapTitle2nd() and getTapTitle3nd().
fun Context.getRetroPro2RightData(): TapPage {
    // The array is read at indexes 0 to 4 below, so denoise_16 must hold at least five entries in
    // every locale, or this function throws ArrayIndexOutOfBoundsException. The last argument of
    // each TapSub equals its index in the array.
    val noiseCancellations = resources.getStringArray(R.array.denoise_16) //降噪
    // Both sections hold the same six taps, numbered 1 to 6. They differ only in title and in
    // section number, 2 and 4. Each list is built on its own, so the two sections share no Tap
    // instance.
    val sections = arrayOf(
        TapSection(getTapTitle2nd(), 2, arrayOf(
            Tap(getString(R.string.pause_play), false, 1),
            Tap(getString(R.string.previous_track), false, 2),
            Tap(getString(R.string.next_track), false, 3),
            Tap(getString(R.string.noise_cancellation_mode), false, 4,
                arrayOf(
                    TapSub(noiseCancellations[0], false, 0),
                    TapSub(noiseCancellations[1], false, 1),
                    TapSub(noiseCancellations[2], false, 2),
                    TapSub(noiseCancellations[3], false, 3),
                    TapSub(noiseCancellations[4], false, 4)
                ).toList(), 2, 3),
            Tap(getString(R.string.game_mode_), false, 5),
            Tap(getString(R.string.voice_assistant), false, 6),
        ).toList()),

        TapSection(getTapTitle3nd(), 4, arrayOf(
            Tap(getString(R.string.pause_play), false, 1),
            Tap(getString(R.string.previous_track), false, 2),
            Tap(getString(R.string.next_track), false, 3),
            Tap(getString(R.string.noise_cancellation_mode), false, 4,
                arrayOf(
                    TapSub(noiseCancellations[0], false, 0),
                    TapSub(noiseCancellations[1], false, 1),
                    TapSub(noiseCancellations[2], false, 2),
                    TapSub(noiseCancellations[3], false, 3),
                    TapSub(noiseCancellations[4], false, 4)
                ).toList(), 2, 3),
            Tap(getString(R.string.game_mode_), false, 5),
            Tap(getString(R.string.voice_assistant), false, 6),
        ).toList())
    )
    // The page title is passed as a resource id, while the section titles are already resolved to
    // strings.
    return TapPage(R.string.right_ear, sections.toList())
}

/**
 * Left-ear page with three sections numbered 1, 3 and 8. The same titles on the right-ear page use
 * 2, 4 and 9, so each section number occurs on one ear only.
 */
fun Context.getZeroAceLeftData(): TapPage {
    // Every section lists the same eight actions, numbered 1 to 8, with function_no as 1. This
    // numbering differs from the Retro Pro 2 list, where pause_play is 1.
    val sections = arrayOf(
        TapSection(
            getTapTitle2nd(), 1, arrayOf(
                Tap(getString(R.string.function_no), false, 1),
                Tap(getString(R.string.pause_play), false, 2),
                Tap(getString(R.string.previous_track), false, 3),
                Tap(getString(R.string.next_track), false, 4),
                Tap(getString(R.string.volume_up), false, 5),
                Tap(getString(R.string.volume_down), false, 6),
                Tap(getString(R.string.game_mode_), false, 7),
                Tap(getString(R.string.voice_assistant), false, 8),

                ).toList()
        ),
        TapSection(
            getTapTitle3nd(), 3, arrayOf(
                Tap(getString(R.string.function_no), false, 1),
                Tap(getString(R.string.pause_play), false, 2),
                Tap(getString(R.string.previous_track), false, 3),
                Tap(getString(R.string.next_track), false, 4),
                Tap(getString(R.string.volume_up), false, 5),
                Tap(getString(R.string.volume_down), false, 6),
                Tap(getString(R.string.game_mode_), false, 7),
                Tap(getString(R.string.voice_assistant), false, 8),

                ).toList()
        ),
        TapSection(
            getString(R.string.long_tap_settings), 8, arrayOf(
                Tap(getString(R.string.function_no), false, 1),
                Tap(getString(R.string.pause_play), false, 2),
                Tap(getString(R.string.previous_track), false, 3),
                Tap(getString(R.string.next_track), false, 4),
                Tap(getString(R.string.volume_up), false, 5),
                Tap(getString(R.string.volume_down), false, 6),
                Tap(getString(R.string.game_mode_), false, 7),
                Tap(getString(R.string.voice_assistant), false, 8),

                ).toList()
        )
    )
    return TapPage(R.string.left_ear, sections.toList())
}

/**
 * Same entries as getZeroAceLeftData. Only the section numbers 2, 4 and 9 and the right_ear page
 * title differ.
 */
fun Context.getZeroAceRightData(): TapPage {
    val sections = arrayOf(
        TapSection(
            getTapTitle2nd(), 2, arrayOf(
                Tap(getString(R.string.function_no), false, 1),
                Tap(getString(R.string.pause_play), false, 2),
                Tap(getString(R.string.previous_track), false, 3),
                Tap(getString(R.string.next_track), false, 4),
                Tap(getString(R.string.volume_up), false, 5),
                Tap(getString(R.string.volume_down), false, 6),
                Tap(getString(R.string.game_mode_), false, 7),
                Tap(getString(R.string.voice_assistant), false, 8),

                ).toList()
        ),
        TapSection(
            getTapTitle3nd(), 4, arrayOf(
                Tap(getString(R.string.function_no), false, 1),
                Tap(getString(R.string.pause_play), false, 2),
                Tap(getString(R.string.previous_track), false, 3),
                Tap(getString(R.string.next_track), false, 4),
                Tap(getString(R.string.volume_up), false, 5),
                Tap(getString(R.string.volume_down), false, 6),
                Tap(getString(R.string.game_mode_), false, 7),
                Tap(getString(R.string.voice_assistant), false, 8),

                ).toList()
        ),
        TapSection(
            getString(R.string.long_tap_settings), 9, arrayOf(
                Tap(getString(R.string.function_no), false, 1),
                Tap(getString(R.string.pause_play), false, 2),
                Tap(getString(R.string.previous_track), false, 3),
                Tap(getString(R.string.next_track), false, 4),
                Tap(getString(R.string.volume_up), false, 5),
                Tap(getString(R.string.volume_down), false, 6),
                Tap(getString(R.string.game_mode_), false, 7),
                Tap(getString(R.string.voice_assistant), false, 8),

                ).toList()
        )
    )
    return TapPage(R.string.right_ear, sections.toList())
}
