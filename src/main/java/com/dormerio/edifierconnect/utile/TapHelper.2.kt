package com.dormerio.edifierconnect.utile

import android.content.Context
import com.dormerio.edifierconnect.R

/**
 * lollipods3
 */
fun Context.getLoliPods3RightData(): TapPage {
    // tapData must hold at least 6 entries. Every section reads indices 0 to 5, so a shorter array
    // throws ArrayIndexOutOfBoundsException when the page is built.
    val tapData = resources.getStringArray(R.array.lolipods3_tap_set)
    val title2 = getTapTitle2nd()
    // Tap values are 1-based: entry i gets i + 1, so the sixth entry is 6.
    val sub2 = Array(6) { i -> Tap(tapData[i], false, i + 1) }
    val tapSub2 =
        TapSection(title2, 2, sub2.asList())
    val title3 = getTapTitle3nd()
    // This is built again rather than reusing sub2, so no Tap instance is shared between sections.
    val sub3 =
        Array(6) { i -> Tap(tapData[i], false, i + 1) }
    val tapSub3 =
        TapSection(title3, 4, sub3.asList())
    val normal = getString(R.string.long_tap_settings)
    val normalSub = Array(6) { i -> Tap(tapData[i], false, i + 1) }
    val tapNormalSub =
        TapSection(
            normal,
            9,
            normalSub.asList()
        )
    val section = arrayOf(tapSub2, tapSub3, tapNormalSub)
    return TapPage(R.string.right_ear, section.asList())
}


/**
 * tws5 pro
 */
fun Context.getTWS5PROLeftData(): TapPage {
    // At least 8 entries are read from this array and at least 4 from denoise_14. Shorter arrays
    // throw when the page is built.
    val tapData = resources.getStringArray(R.array.tws5_pro_tap_set)
    val tapDenoiseData = resources.getStringArray(R.array.denoise_14)
    val title2 = getTapTitle2nd()
    val subDenoise2 = Array(4) { i -> TapSub(tapDenoiseData[i], false, 0) }
    // Only the sixth entry (index 5, value 6) carries the denoise sub-list.
    val sub2 = Array(8) { i ->
        if (i == 5) {
            Tap(tapData[i], false, i + 1, subDenoise2.asList(), 2, 3)
        } else {
            Tap(tapData[i], false, i + 1)
        }
    }
    val tapSub2 = TapSection(title2, 1, sub2.asList())
    val title3 = getTapTitle3nd()
    // Each section gets its own sub-list, so no TapSub instance is shared between sections.
    val subDenoise3 = Array(4) { i -> TapSub(tapDenoiseData[i], false, 0) }
    val sub3 = Array(8) { i ->
        if (i == 5) {
            Tap(tapData[i], false, i + 1, subDenoise3.asList(), 2, 3)
        } else {
            Tap(tapData[i], false, i + 1)
        }
    }
    val tapSub3 = TapSection(title3, 3, sub3.asList())
    val normal = getString(R.string.long_press_settings)
    val subDenoise4 = Array(4) { i -> TapSub(tapDenoiseData[i], false, 0) }
    val normalSub = Array(8) { i ->
        if (i == 5) {
            Tap(tapData[i], false, i + 1, subDenoise4.asList(), 2, 3)
        } else {
            Tap(tapData[i], false, i + 1)
        }
    }
    val tapNormalSub =
        TapSection(normal, 8, normalSub.asList())
    val section = arrayOf(tapSub2, tapSub3, tapNormalSub)
    return TapPage(R.string.left_ear, section.asList())
}

/**
 * nb2
 */
fun Context.getNeoBudsPro2RightData(): TapPage {
    val title2 = getTapTitle2nd()
    // Sub values here run from 0 to 5 in list order.
    val subDenoise2 = arrayOf(
        TapSub(getString(R.string.jz_ql_high), false, 0),
        TapSub(getString(R.string.jz_ql_soft_), false, 1),
        TapSub(getString(R.string.jz_ql_mild), false, 2),
        TapSub(getString(R.string.jz_jt_), false, 3),
        TapSub(getString(R.string.fwind_dryness), false, 4),
        TapSub(getString(R.string.jz_ql_close), false, 5)
    )


    val data2 = arrayOf(
        Tap(getString(R.string.pause_play), false, 1),
        Tap(getString(R.string.volume_down), false, 2),
        Tap(getString(R.string.next_track), false, 3),
        Tap(getString(R.string.voice_assistant), false, 4),
        Tap(getString(R.string.scene_mode), false, 5),
        Tap(
            getString(R.string.noise_cancellation_mode),
            false,
            6,
            subDenoise2.asList(),
            2,
            3
        )
    )
    val section2 = TapSection(title2, 2, data2.asList())


    val title3 = getTapTitle3nd()
    val subDenoise3 = arrayOf(
        TapSub(getString(R.string.jz_ql_high), false, 0),
        TapSub(getString(R.string.jz_ql_soft_), false, 1),
        TapSub(getString(R.string.jz_ql_mild), false, 2),
        TapSub(getString(R.string.jz_jt_), false, 3),
        TapSub(getString(R.string.fwind_dryness), false, 4),
        TapSub(getString(R.string.jz_ql_close), false, 5)
    )

    val data3 = arrayOf(
        Tap(getString(R.string.pause_play), false, 1),
        Tap(getString(R.string.volume_down), false, 2),
        Tap(getString(R.string.next_track), false, 3),
        Tap(getString(R.string.voice_assistant), false, 4),
        Tap(getString(R.string.scene_mode), false, 5),
        Tap(
            getString(R.string.noise_cancellation_mode),
            false,
            6,
            subDenoise3.asList(),
            2,
            3
        )
    )

    val section3 = TapSection(title3, 4, data3.asList())

    // This page has only two sections. No long-press section is built.
    val section = arrayOf(section2, section3)
    return TapPage(R.string.right_ear, section.asList())
}
