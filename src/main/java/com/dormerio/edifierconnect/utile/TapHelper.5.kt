package com.dormerio.edifierconnect.utile

import android.content.Context
import com.dormerio.edifierconnect.R

// Builds the tap-setting pages for the left and right earbuds of several models.
fun Context.getLoli3ProRightData(): TapPage {
    // Indexed 0..6 below, so the array needs at least seven entries or building the page throws
    // ArrayIndexOutOfBoundsException. The same entries are reused in every section in the same
    // order.
    val tapSet = resources.getStringArray(R.array.loli3_pro_tap_set)
    // Needs at least three entries. Only the fifth tap of each section gets these as sub-options,
    // and the first one starts selected.
    val tapSubSet = resources.getStringArray(R.array.loli3_pro_call_out_tap_set_sub)
    // The three sections carry versions 2, 4 and 9. Each section builds its own Tap and TapSub
    // objects, so changing the selection in one section never touches the others.
    return TapPage(
        title = R.string.right_ear,
        tapGroupList = listOf(
            TapSection(
                title = getTapTitle2nd(), version = 2,
                tapList = listOf(
                    Tap(tapSet[0], selected = false, order = 1),
                    Tap(tapSet[1], selected = false, order = 2),
                    Tap(tapSet[2], selected = false, order = 3),
                    Tap(tapSet[3], selected = false, order = 4),
                    Tap(
                        tapSet[4], selected = false, order = 5,
                        tapSubList = listOf(
                            TapSub(tapSubSet[0], selected = true, order = 1),
                            TapSub(tapSubSet[1], selected = false, order = 2),
                            TapSub(tapSubSet[2], selected = false, order = 3),
                        ), version = 1, commandVersion = 1
                    ),
                    Tap(tapSet[5], selected = false, order = 6),
                    Tap(tapSet[6], selected = false, order = 7)
                )
            ),
            TapSection(
                title = getTapTitle3nd(), version = 4,
                tapList = listOf(
                    Tap(tapSet[0], selected = false, order = 1),
                    Tap(tapSet[1], selected = false, order = 2),
                    Tap(tapSet[2], selected = false, order = 3),
                    Tap(tapSet[3], selected = false, order = 4),
                    Tap(
                        tapSet[4], selected = false, order = 5,
                        tapSubList = listOf(
                            TapSub(tapSubSet[0], selected = true, order = 1),
                            TapSub(tapSubSet[1], selected = false, order = 2),
                            TapSub(tapSubSet[2], selected = false, order = 3),
                        ), version = 1, commandVersion = 1
                    ),
                    Tap(tapSet[5], selected = false, order = 6),
                    Tap(tapSet[6], selected = false, order = 7)
                )
            ),
            TapSection(
                title = this.getString(R.string.long_tap_settings), version = 9,
                tapList = listOf(
                    Tap(tapSet[0], selected = false, order = 1),
                    Tap(tapSet[1], selected = false, order = 2),
                    Tap(tapSet[2], selected = false, order = 3),
                    Tap(tapSet[3], selected = false, order = 4),
                    Tap(
                        tapSet[4], selected = false, order = 5,
                        tapSubList = listOf(
                            TapSub(tapSubSet[0], selected = true, order = 1),
                            TapSub(tapSubSet[1], selected = false, order = 2),
                            TapSub(tapSubSet[2], selected = false, order = 3),
                        ), version = 1, commandVersion = 1
                    ),
                    Tap(tapSet[5], selected = false, order = 6),
                    Tap(tapSet[6], selected = false, order = 7)
                )
            )
        )
    )
}
/**
 * Left side uses section versions 1 and 3. The right side reads the same array and uses 2 and 4.
 */
fun Context.getLoliPodsXLeftData(skin: Int): TapPage {
    // Indexed 0..4 below, so the array needs at least five entries.
    val tapSet = resources.getStringArray(R.array.lolipodsx_tap_set)
    // Both sections offer the same five taps in the same order, with none preselected.
    return TapPage(
        title = R.string.left_ear,
        tapGroupList = listOf(
            TapSection(
                title = getTapTitle2nd(), version = 1,
                tapList = listOf(
                    Tap(tapSet[0], selected = false, order = 1),
                    Tap(tapSet[1], selected = false, order = 2),
                    Tap(tapSet[2], selected = false, order = 3),
                    Tap(tapSet[3], selected = false, order = 4),
                    Tap(tapSet[4], selected = false, order = 5),
                )
            ),
            TapSection(
                title = getTapTitle3nd(), version = 3,
                tapList = listOf(
                    Tap(tapSet[0], selected = false, order = 1),
                    Tap(tapSet[1], selected = false, order = 2),
                    Tap(tapSet[2], selected = false, order = 3),
                    Tap(tapSet[3], selected = false, order = 4),
                    Tap(tapSet[4], selected = false, order = 5),
                )
            )
        )
    )
}
fun Context.getLoliPodsXRightData(skin: Int): TapPage {
    // Same array and the same five indexes as the left side. The two sides differ only in title
    // and section versions.
    val tapSet = resources.getStringArray(R.array.lolipodsx_tap_set)
    // Right side uses section versions 2 and 4, one above the left side's 1 and 3.
    return TapPage(
        title = R.string.right_ear,
        tapGroupList = listOf(
            TapSection(
                title = getTapTitle2nd(), version = 2,
                tapList = listOf(
                    Tap(tapSet[0], selected = false, order = 1),
                    Tap(tapSet[1], selected = false, order = 2),
                    Tap(tapSet[2], selected = false, order = 3),
                    Tap(tapSet[3], selected = false, order = 4),
                    Tap(tapSet[4], selected = false, order = 5),
                )
            ),
            TapSection(
                title = getTapTitle3nd(), version = 4,
                tapList = listOf(
                    Tap(tapSet[0], selected = false, order = 1),
                    Tap(tapSet[1], selected = false, order = 2),
                    Tap(tapSet[2], selected = false, order = 3),
                    Tap(tapSet[3], selected = false, order = 4),
                    Tap(tapSet[4], selected = false, order = 5),
                )
            )
        )
    )
}
/**
 * Labels come from getString, so they are resolved in the Context's current locale. A page built
 * before a language change keeps the old text until it is built again.
 */
fun Context.getRetroPro2LeftData(): TapPage {
    // Needs at least five entries. The sub-options are numbered from order 0, while the taps
    // around them start at 1.
    val nc16Set = resources.getStringArray(R.array.denoise_16)
    // Both sections list the same six actions. Only the noise-cancellation tap starts selected in
    // the first section and unselected in the second.
    return TapPage(
        title = R.string.left_ear,
        tapGroupList = listOf(
            TapSection(
                title = getTapTitle2nd(), version = 1,
                tapList = listOf(
                    Tap(this.getString(R.string.pause_play), selected = false, order = 1),
                    Tap(this.getString(R.string.previous_track), selected = false, order = 2),
                    Tap(this.getString(R.string.next_track), selected = false, order = 3),
                    Tap(
                        this.getString(R.string.noise_cancellation_mode), order = 4,
                        commandVersion = 3, version = 2,
                        selected = true,
                        tapSubList = listOf(
                            TapSub(name = nc16Set[0], selected = false, order = 0),
                            TapSub(name = nc16Set[1], selected = false, order = 1),
                            TapSub(name = nc16Set[2], selected = false, order = 2),
                            TapSub(name = nc16Set[3], selected = false, order = 3),
                            TapSub(name = nc16Set[4], selected = false, order = 4)
                        )
                    ),
                    Tap(this.getString(R.string.game_mode_), selected = false, order = 5),
                    Tap(this.getString(R.string.voice_assistant), selected = false, order = 6)
                )
            ),
            TapSection(
                title = getTapTitle3nd(), version = 3,
                tapList = listOf(
                    Tap(this.getString(R.string.pause_play), selected = false, order = 1),
                    Tap(this.getString(R.string.previous_track), selected = false, order = 2),
                    Tap(this.getString(R.string.next_track), selected = false, order = 3),
                    Tap(
                        this.getString(R.string.noise_cancellation_mode), order = 4,
                        commandVersion = 3, version = 2,
                        selected = false,
                        tapSubList = listOf(
                            TapSub(name = nc16Set[0], selected = false, order = 0),
                            TapSub(name = nc16Set[1], selected = false, order = 1),
                            TapSub(name = nc16Set[2], selected = false, order = 2),
                            TapSub(name = nc16Set[3], selected = false, order = 3),
                            TapSub(name = nc16Set[4], selected = false, order = 4)
                        )
                    ),
                    Tap(this.getString(R.string.game_mode_), selected = false, order = 5),
                    Tap(this.getString(R.string.voice_assistant), selected = false, order = 6)
                )
            )
        )
    )
}
