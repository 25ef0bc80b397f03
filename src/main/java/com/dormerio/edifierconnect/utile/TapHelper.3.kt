package com.dormerio.edifierconnect.utile

import android.content.Context
import com.dormerio.edifierconnect.R

/**
 * 入耳--------左机
 */
fun Context.getNeoBudsPro2LeftData(): TapPage {
    // Every slot of the sized array is filled before filterNotNull, so the list keeps all six taps
    // in slot order. A slot left unassigned would be dropped silently, and later entries would
    // shift up.
    val section1 = TapSection(
        getTapTitle2nd(), 1, (arrayOfNulls<Tap>(
            6
        ).apply {
            // Tap ids run from 1 and equal the slot index plus one, while the TapSub ids below
            // start at 0.
            this[0] = Tap(getString(R.string.pause_play), false, 1)
            this[1] = Tap(getString(R.string.volume_up), false, 2)
            this[2] = Tap(getString(R.string.previous_track), false, 3)
            this[3] = Tap(getString(R.string.voice_assistant), false, 4)
            this[4] = Tap(getString(R.string.scene_mode), false, 5)
            this[5] = Tap(
                getString(R.string.noise_cancellation_mode), false, 6,
                arrayOfNulls<TapSub>(6).apply {
                    this[0] = TapSub(getString(R.string.jz_ql_high), false, 0)
                    this[1] = TapSub(getString(R.string.jz_ql_soft_), false, 1)
                    this[2] = TapSub(getString(R.string.jz_ql_mild), false, 2)
                    this[3] = TapSub(getString(R.string.jz_jt_), false, 3)
                    this[4] = TapSub(getString(R.string.fwind_dryness), false, 4)
                    this[5] = TapSub(getString(R.string.jz_ql_close), false, 5)
                }.filterNotNull(),
                2, 3
            )
        }).filterNotNull()
    )
    // New Tap and TapSub objects are built here instead of reusing those of section1, so no
    // instance is shared between sections.
    val section2 = TapSection(
        getTapTitle3nd(),
        3,
        (arrayOfNulls<Tap>(6).apply {
            this[0] = Tap(getString(R.string.pause_play), false, 1)
            this[1] = Tap(getString(R.string.volume_up), false, 2)
            this[2] = Tap(getString(R.string.previous_track), false, 3)
            this[3] = Tap(getString(R.string.voice_assistant), false, 4)
            this[4] = Tap(getString(R.string.scene_mode), false, 5)
            this[5] = Tap(
                getString(R.string.noise_cancellation_mode), false, 6,
                arrayOfNulls<TapSub>(6).apply {
                    this[0] = TapSub(getString(R.string.jz_ql_high), false, 0)
                    this[1] = TapSub(getString(R.string.jz_ql_soft_), false, 1)
                    this[2] = TapSub(getString(R.string.jz_ql_mild), false, 2)
                    this[3] = TapSub(getString(R.string.jz_jt_), false, 3)
                    this[4] = TapSub(getString(R.string.fwind_dryness), false, 4)
                    this[5] = TapSub(getString(R.string.jz_ql_close), false, 5)
                }.filterNotNull(),
                2, 3
            )
        }).filterNotNull()
    )
    // This page is always labelled as the left ear, with section ids 1 and 3.
    return TapPage(R.string.left_ear, listOf(section1, section2))
}

/**
 * Aura Pro
 *
 * 入耳--------左/右机
 */
fun Context.getAuraProData(isLeft: Boolean): TapPage {
    // The array needs at least eight entries. Indices 0 to 7 are read directly, so a shorter array
    // throws ArrayIndexOutOfBoundsException.
    val array = resources.getStringArray(R.array.tap_21)
    val sections = mutableListOf<TapSection>()
    // Section ids depend on the side: 1 and 3 for the left ear, 2 and 4 for the right.
    sections.add(
        TapSection(
            getTapTitle2nd(), if (isLeft) 1 else 2, (
                    arrayOfNulls<Tap>(8).apply {
                        this[0] = Tap(array[0], false, 1)
                        this[1] = Tap(array[1], false, 2)
                        this[2] = Tap(array[2], false, 3)
                        this[3] = Tap(array[3], false, 4)
                        this[4] = Tap(array[4], false, 5)
                        this[5] = Tap(
                            array[5], false, 6,
                            arrayOfNulls<TapSub>(6).apply {
                                // Line breaks are stripped from these two labels only. The other
                                // sub-option labels are used exactly as stored.
                                this[0] = TapSub(
                                    getString(R.string.jz_ql_high).replace("\n", ""), false, 0
                                )
                                this[1] = TapSub(
                                    getString(R.string.jz_ql_soft_).replace("\n", ""), false, 1
                                )
                                // Ids follow position, and this order differs from
                                // getNeoBudsPro2LeftData. fwind_dryness gets 3 and jz_jt_ gets 4
                                // here, but 4 and 3 there.
                                this[2] = TapSub(getString(R.string.denoise_broadband), false, 2)
                                this[3] = TapSub(getString(R.string.fwind_dryness), false, 3)
                                this[4] = TapSub(getString(R.string.jz_jt_), false, 4)
                                this[5] = TapSub(getString(R.string.jz_ql_close), false, 5)
                            }.filterNotNull(),
                            2, 3
                        )
                        this[6] = Tap(array[6], false, 7)
                        this[7] = Tap(array[7], false, 8)
                    }
                    ).filterNotNull()
        )
    )
    sections.add(
        TapSection(
            getTapTitle3nd(),
            if (isLeft) 3 else 4, (
                    arrayOfNulls<Tap>(8).apply {
                        this[0] = Tap(array[0], false, 1)
                        this[1] = Tap(array[1], false, 2)
                        this[2] = Tap(array[2], false, 3)
                        this[3] = Tap(array[3], false, 4)
                        this[4] = Tap(array[4], false, 5)
                        this[5] = Tap(
                            array[5], false, 6,
                            arrayOfNulls<TapSub>(6).apply {
                                this[0] = TapSub(
                                    getString(R.string.jz_ql_high).replace("\n", ""), false, 0
                                )
                                this[1] = TapSub(
                                    getString(R.string.jz_ql_soft_).replace("\n", ""), false, 1
                                )
                                this[2] = TapSub(getString(R.string.broadband_denoise), false, 2)
                                this[3] = TapSub(getString(R.string.fwind_dryness), false, 3)
                                this[4] = TapSub(getString(R.string.jz_jt_), false, 4)
                                this[5] = TapSub(getString(R.string.jz_ql_close), false, 5)
                            }.filterNotNull(),
                            2, 3
                        )
                        this[6] = Tap(array[6], false, 7)
                        this[7] = Tap(array[7], false, 8)
                    }
                    ).filterNotNull()
        )
    )
    val data = TapPage(
        if (isLeft) R.string.left_ear else R.string.right_ear,
        sections.filterNotNull()
    )
    return data
}
