/*
 * Builds, for many earbud models and for each ear, a TapPage that lists which functions a user can
 * assign to each tap gesture. Each builder returns a TapPage made of a string resource for the ear
 * or state and a list of TapSection entries, one per gesture. Each TapSection holds a title, an
 * integer gesture value and an ordered list of Tap options. Some options nest TapSub choices
 * followed by a pair of ints. Labels come from string-array resources read by index or from single
 * string resources, so each array resource must hold at least as many items as the highest index
 * read plus one. Titles for the two-tap and three-tap sections come from getTapTitle2nd and
 * getTapTitle3nd, which read shared application state instead of the receiver Context.
 */
package com.dormerio.edifierconnect.utile

import android.content.Context
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R

// Builds the tap page layouts for the W240TN and LoliPods3 earbuds from their string arrays.

fun Context.getW240TNLeftData(): TapPage {
    // Needs at least three items in w240tn_call_in_tap_set. The options are taken out of array
    // order: the option with value 1 shows tapSet[2], value 2 shows tapSet[0] and value 3 shows
    // tapSet[1], and all three sections repeat that mapping.
    val tapSet = resources.getStringArray(R.array.w240tn_call_in_tap_set)
    // The page title is state_call_in rather than an ear name. Its sections use gesture values 21,
    // 22 and 23, not the 1, 3 and 8 scheme the other left-ear builders use.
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

/**
 * Call-out counterpart of getW240TNLeftData. All three sections offer the same seven options, and
 * only the first option opens a sub-list.
 */
fun Context.getW240TNRightData(): TapPage {
    // Indices 0 to 6 are read, so this array needs at least seven items, or the lookup throws
    // ArrayIndexOutOfBoundsException while the page is being built.
    val tapSet = resources.getStringArray(R.array.w240tn_call_out_tap_set)
    // Only indices 0 to 3 are read. In every section the first sub-option is created preselected
    // (true) with value 1, the others unselected with values 2 to 4, and the pair 1, 1 follows the
    // sub-list.
    val tapSubSet = resources.getStringArray(R.array.w240tn_call_out_tap_set_sub)
    // Sections carry gesture values 5, 6 and 7. Each section constructs its own Tap and TapSub
    // objects, so no instance is shared between sections.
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

/**
 * Left-ear page for LoliPods3: three sections of six options each, with labels in array order and
 * values 1 to 6, each equal to the array index plus one.
 */
fun Context.getLoliPods3LeftData(): TapPage {
    // getLoliPods3RightData reads the same array, so both ears show identical labels; the array
    // needs at least six items.
    val tapSet = resources.getStringArray(R.array.lolipods3_tap_set)
    // The left ear uses gesture values 1, 3 and 8; the right-ear builder uses 2, 4 and 9 for the
    // same three gestures.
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

/**
 * lollipods3
 */
fun Context.getLoliPods3RightData(): TapPage {
    // Reads the same resource as getLoliPods3LeftData; each loop below reads indices 0 to 5.
    val tapData = resources.getStringArray(R.array.lolipods3_tap_set)
    val title2 = getTapTitle2nd()
    // Array(6) runs the lambda for i = 0..5, so values run 1..6. For example, i = 2 yields
    // Tap(tapData[2], false, 3), the same option the left builder writes out by hand.
    val sub2 = Array(6) { i -> Tap(tapData[i], false, i + 1) }
    // asList returns a fixed-size list backed by sub2 rather than a copy. Gesture value 2 marks
    // the right ear's two-tap section.
    val tapSub2 =
        TapSection(title2, 2, sub2.asList())
    // Each section builds its own array, so the three sections never share Tap objects.
    val title3 = getTapTitle3nd()
    val sub3 =
        Array(6) { i -> Tap(tapData[i], false, i + 1) }
    // Gesture value 4 marks the right ear's three-tap section.
    val tapSub3 =
        TapSection(title3, 4, sub3.asList())
    // The long-press section uses long_tap_settings as its title and gesture value 9.
    val normal = getString(R.string.long_tap_settings)
    // Same construction as sub2 and sub3, giving a third independent set of six options.
    val normalSub = Array(6) { i -> Tap(tapData[i], false, i + 1) }
    val tapNormalSub =
        TapSection(
            normal,
            9,
            normalSub.asList()
        )
    // The order of this array sets the order of sections on the page: two-tap, three-tap, then
    // long press.
    val section = arrayOf(tapSub2, tapSub3, tapNormalSub)
    // right_ear is the page title; asList keeps the three sections in array order.
    return TapPage(R.string.right_ear, section.asList())
}


/**
 * tws5 pro
 */
fun Context.getTWS5PROLeftData(): TapPage {
    // Needs at least eight items, since each loop reads indices 0 to 7.
    val tapData = resources.getStringArray(R.array.tws5_pro_tap_set)
    // Only the first four entries are read, and each sub-option built from them is created with
    // value 0.
    val tapDenoiseData = resources.getStringArray(R.array.denoise_14)
    val title2 = getTapTitle2nd()
    // A separate sub array is built for each section, so the noise-control options in different
    // sections never share TapSub objects.
    val subDenoise2 = Array(4) { i -> TapSub(tapDenoiseData[i], false, 0) }
    // For i = 5 the option gets value 6, the title tapData[5], the sub-list and the trailing pair
    // 2, 3. Every other index becomes a plain option with value i + 1, so i = 7 yields value 8.
    val sub2 = Array(8) { i ->
        if (i == 5) {
            // Only this branch attaches sub-options; the section's other seven options have none.
            Tap(tapData[i], false, i + 1, subDenoise2.asList(), 2, 3)
        } else {
            Tap(tapData[i], false, i + 1)
        }
    }
    // Gesture value 1 marks the left ear's two-tap section.
    val tapSub2 = TapSection(title2, 1, sub2.asList())
    val title3 = getTapTitle3nd()
    val subDenoise3 = Array(4) { i -> TapSub(tapDenoiseData[i], false, 0) }
    // Same index rule as sub2: index 5 carries the sub-list, the rest are plain.
    val sub3 = Array(8) { i ->
        if (i == 5) {
            Tap(tapData[i], false, i + 1, subDenoise3.asList(), 2, 3)
        } else {
            Tap(tapData[i], false, i + 1)
        }
    }
    // Gesture value 3 marks the left ear's three-tap section.
    val tapSub3 = TapSection(title3, 3, sub3.asList())
    // This model's long-press title is long_press_settings, not the long_tap_settings string some
    // other builders use.
    val normal = getString(R.string.long_press_settings)
    val subDenoise4 = Array(4) { i -> TapSub(tapDenoiseData[i], false, 0) }
    // Third copy of the eight-option loop, fed by its own sub array subDenoise4.
    val normalSub = Array(8) { i ->
        if (i == 5) {
            Tap(tapData[i], false, i + 1, subDenoise4.asList(), 2, 3)
        } else {
            Tap(tapData[i], false, i + 1)
        }
    }
    // Gesture value 8 marks the left ear's long-press section.
    val tapNormalSub =
        TapSection(normal, 8, normalSub.asList())
    // Order here sets the on-page order: two-tap, three-tap, long press.
    val section = arrayOf(tapSub2, tapSub3, tapNormalSub)
    return TapPage(R.string.left_ear, section.asList())
}

/**
 * nb2
 */
fun Context.getNeoBudsPro2RightData(): TapPage {
    // This page has only two sections, two-tap and three-tap, with no long-press section.
    val title2 = getTapTitle2nd()
    // Six sub-options valued 0 to 5. The same list is rebuilt as subDenoise3 so each section owns
    // its TapSub objects.
    val subDenoise2 = arrayOf(
        TapSub(getString(R.string.jz_ql_high), false, 0),
        TapSub(getString(R.string.jz_ql_soft_), false, 1),
        TapSub(getString(R.string.jz_ql_mild), false, 2),
        TapSub(getString(R.string.jz_jt_), false, 3),
        TapSub(getString(R.string.fwind_dryness), false, 4),
        TapSub(getString(R.string.jz_ql_close), false, 5)
    )


    // Six options valued 1 to 6. The right ear offers volume_down and next_track where
    // getNeoBudsPro2LeftData offers volume_up and previous_track. Only the value-6 option nests
    // sub-options, followed by the pair 2, 3.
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
    // Gesture value 2 marks the right ear's two-tap section.
    val section2 = TapSection(title2, 2, data2.asList())


    val title3 = getTapTitle3nd()
    // Fresh copy of the six sub-options for the three-tap section; values 0 to 5 match
    // subDenoise2.
    val subDenoise3 = arrayOf(
        TapSub(getString(R.string.jz_ql_high), false, 0),
        TapSub(getString(R.string.jz_ql_soft_), false, 1),
        TapSub(getString(R.string.jz_ql_mild), false, 2),
        TapSub(getString(R.string.jz_jt_), false, 3),
        TapSub(getString(R.string.fwind_dryness), false, 4),
        TapSub(getString(R.string.jz_ql_close), false, 5)
    )

    // Same six options as data2, rebuilt so the three-tap section holds its own Tap objects.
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

    // Gesture value 4 marks the right ear's three-tap section.
    val section3 = TapSection(title3, 4, data3.asList())

    // Only two sections are passed, so the page shows no long-press entry.
    val section = arrayOf(section2, section3)
    return TapPage(R.string.right_ear, section.asList())
}

/**
 * 入耳--------左机
 */
fun Context.getNeoBudsPro2LeftData(): TapPage {
    // Fills a six-slot nullable array inside apply, then calls filterNotNull to get a List<Tap>.
    // Every slot is assigned, so nothing is dropped here; a slot left unassigned would silently
    // vanish from the list instead of failing.
    val section1 = TapSection(
        getTapTitle2nd(), 1, (arrayOfNulls<Tap>(
            6
        ).apply {
            this[0] = Tap(getString(R.string.pause_play), false, 1)
            // The left ear's second and third options are volume_up and previous_track; the
            // right-ear builder swaps in volume_down and next_track.
            this[1] = Tap(getString(R.string.volume_up), false, 2)
            this[2] = Tap(getString(R.string.previous_track), false, 3)
            this[3] = Tap(getString(R.string.voice_assistant), false, 4)
            this[4] = Tap(getString(R.string.scene_mode), false, 5)
            // The noise-control option at value 6 nests six sub-options valued 0 to 5. They are
            // built with the same fill-then-filterNotNull pattern, followed by the pair 2, 3.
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
    // Same six options as section1, rebuilt with gesture value 3 for the three-tap section.
    val section2 = TapSection(
        getTapTitle3nd(),
        3,
        (arrayOfNulls<Tap>(6).apply {
            this[0] = Tap(getString(R.string.pause_play), false, 1)
            this[1] = Tap(getString(R.string.volume_up), false, 2)
            this[2] = Tap(getString(R.string.previous_track), false, 3)
            this[3] = Tap(getString(R.string.voice_assistant), false, 4)
            this[4] = Tap(getString(R.string.scene_mode), false, 5)
            // Own copy of the noise-control option and its six sub-options, so section2 shares no
            // objects with section1.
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
    // The left page also has just two sections, gesture values 1 and 3.
    return TapPage(R.string.left_ear, listOf(section1, section2))
}

/**
 * Aura Pro
 *
 * 入耳--------左/右机
 */
fun Context.getAuraProData(isLeft: Boolean): TapPage {
    // tap_21 must hold at least eight items; indices 0 to 7 become options with values 1 to 8.
    val array = resources.getStringArray(R.array.tap_21)
    // Sections are added in order, so the two-tap section always comes first on the page.
    val sections = mutableListOf<TapSection>()
    // The gesture value depends on the side: isLeft gives 1 for the two-tap section and otherwise
    // 2, so the same labels serve both ears.
    sections.add(
        TapSection(
            getTapTitle2nd(), if (isLeft) 1 else 2, (
                    arrayOfNulls<Tap>(8).apply {
                        this[0] = Tap(array[0], false, 1)
                        this[1] = Tap(array[1], false, 2)
                        this[2] = Tap(array[2], false, 3)
                        this[3] = Tap(array[3], false, 4)
                        this[4] = Tap(array[4], false, 5)
                        // Index 5 becomes the noise-control option with value 6, six sub-options
                        // valued 0 to 5, and the pair 2, 3.
                        this[5] = Tap(
                            array[5], false, 6,
                            arrayOfNulls<TapSub>(6).apply {
                                // replace removes every newline character from these two labels,
                                // so these sub-option titles contain no line breaks. The other
                                // sub-option labels are used exactly as stored.
                                this[0] = TapSub(
                                    getString(R.string.jz_ql_high).replace("\n", ""), false, 0
                                )
                                this[1] = TapSub(
                                    getString(R.string.jz_ql_soft_).replace("\n", ""), false, 1
                                )
                                this[2] = TapSub(getString(R.string.denoise_broadband), false, 2)
                                this[3] = TapSub(getString(R.string.fwind_dryness), false, 3)
                                this[4] = TapSub(getString(R.string.jz_jt_), false, 4)
                                this[5] = TapSub(getString(R.string.jz_ql_close), false, 5)
                            }.filterNotNull(),
                            2, 3
                        )
                        // Indices 6 and 7 come after the noise-control option, keeping array index
                        // and value aligned as value = index + 1.
                        this[6] = Tap(array[6], false, 7)
                        this[7] = Tap(array[7], false, 8)
                    }
                    ).filterNotNull()
        )
    )
    // The three-tap section takes 3 for the left ear and 4 for the right; the rest mirrors the
    // first section.
    sections.add(
        TapSection(
            getTapTitle3nd(),
            if (isLeft) 3 else 4, (
                    arrayOfNulls<Tap>(8).apply {
                        // Fresh Tap objects for this section; none are shared with the two-tap
                        // section.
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
    // The title follows the side. For example, isLeft = false gives right_ear with sections valued
    // 2 and 4; isLeft = true gives left_ear with 1 and 3.
    val data = TapPage(
        if (isLeft) R.string.left_ear else R.string.right_ear,
        sections.filterNotNull()
    )
    return data
}

/**
 * Right-ear page for TWS5 Pro. It is written out with explicit lists instead of the Array(8) loops
 * of getTWS5PROLeftData, but offers the same eight options and the same noise-control sub-options.
 * It uses gesture values 2, 4 and 9.
 */
fun Context.getTWS5PRORightData(): TapPage {
    // Indices 0 to 7 are read, so at least eight items are needed.
    val tapSet: Array<String> = resources.getStringArray(R.array.tws5_pro_tap_set)
    // The first four entries become sub-options, each created with value 0, as in the left-ear
    // builder.
    val tapTitleSubSet: Array<String> = resources.getStringArray(R.array.denoise_14)

    // Gesture value 2 marks the right ear's two-tap section; only the value-6 option carries
    // sub-options, followed by the pair 2, 3.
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
    // Gesture value 4 marks the three-tap section, rebuilt with its own Tap and TapSub objects.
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
    // Long-press section titled long_press_settings with gesture value 9.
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
    // Section order on the page follows this list: two-tap, three-tap, long press.
    return TapPage(R.string.right_ear, listOf(
        tapTwoSection,
        tapThreeSection,
        tapDoubleTapSection))
}
/**
 * Loli3 Pro left-ear page: three sections of seven options, where only the fifth option (value 5)
 * nests sub-options.
 */
fun Context.getLoli3ProLeftData(): TapPage {
    // Indices 0 to 6 are read, so at least seven items are needed.
    val tapSet: Array<String> = resources.getStringArray(R.array.loli3_pro_tap_set)
    // Indices 0 to 2 are read. The first sub-option starts preselected with value 1, and the pair
    // after the sub-list is 1, 1.
    val tapTitleSubSet: Array<String> = resources.getStringArray(R.array.loli3_pro_call_out_tap_set_sub)

    // Gesture value 1 marks the left ear's two-tap section.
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
    // Gesture value 3 marks the left ear's three-tap section.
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
    // Long-press section uses long_tap_settings and gesture value 8.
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
    // Sections appear in the order listed: two-tap, three-tap, long press.
    return TapPage(R.string.left_ear, listOf(
        tapTwoSection,
        tapThreeSection,
        tapDoubleTapSection))
}

// Builds the tap-setting pages for the left and right earbuds of several models.
fun Context.getLoli3ProRightData(): TapPage {
    // Same resources as getLoli3ProLeftData, so both ears show the same seven labels and three
    // sub-options.
    val tapSet = resources.getStringArray(R.array.loli3_pro_tap_set)
    val tapSubSet = resources.getStringArray(R.array.loli3_pro_call_out_tap_set_sub)
    // Named arguments here show the parameter names that the positional calls in the other
    // builders fill: title, tapSections, value, taps, isSelected, sub, min and max. The right ear
    // uses gesture values 2, 4 and 9.
    return TapPage(
        title = R.string.right_ear,
        tapSections = listOf(
            TapSection(
                title = getTapTitle2nd(), value = 2,
                taps = listOf(
                    Tap(tapSet[0], isSelected = false, value = 1),
                    Tap(tapSet[1], isSelected = false, value = 2),
                    Tap(tapSet[2], isSelected = false, value = 3),
                    Tap(tapSet[3], isSelected = false, value = 4),
                    Tap(
                        tapSet[4], isSelected = false, value = 5,
                        sub = listOf(
                            TapSub(tapSubSet[0], isSelected = true, value = 1),
                            TapSub(tapSubSet[1], isSelected = false, value = 2),
                            TapSub(tapSubSet[2], isSelected = false, value = 3),
                        ), min = 1, max = 1
                    ),
                    Tap(tapSet[5], isSelected = false, value = 6),
                    Tap(tapSet[6], isSelected = false, value = 7)
                )
            ),
            TapSection(
                title = getTapTitle3nd(), value = 4,
                taps = listOf(
                    Tap(tapSet[0], isSelected = false, value = 1),
                    Tap(tapSet[1], isSelected = false, value = 2),
                    Tap(tapSet[2], isSelected = false, value = 3),
                    Tap(tapSet[3], isSelected = false, value = 4),
                    Tap(
                        tapSet[4], isSelected = false, value = 5,
                        sub = listOf(
                            TapSub(tapSubSet[0], isSelected = true, value = 1),
                            TapSub(tapSubSet[1], isSelected = false, value = 2),
                            TapSub(tapSubSet[2], isSelected = false, value = 3),
                        ), min = 1, max = 1
                    ),
                    Tap(tapSet[5], isSelected = false, value = 6),
                    Tap(tapSet[6], isSelected = false, value = 7)
                )
            ),
            TapSection(
                title = this.getString(R.string.long_tap_settings), value = 9,
                taps = listOf(
                    Tap(tapSet[0], isSelected = false, value = 1),
                    Tap(tapSet[1], isSelected = false, value = 2),
                    Tap(tapSet[2], isSelected = false, value = 3),
                    Tap(tapSet[3], isSelected = false, value = 4),
                    Tap(
                        tapSet[4], isSelected = false, value = 5,
                        sub = listOf(
                            TapSub(tapSubSet[0], isSelected = true, value = 1),
                            TapSub(tapSubSet[1], isSelected = false, value = 2),
                            TapSub(tapSubSet[2], isSelected = false, value = 3),
                        ), min = 1, max = 1
                    ),
                    Tap(tapSet[5], isSelected = false, value = 6),
                    Tap(tapSet[6], isSelected = false, value = 7)
                )
            )
        )
    )
}
/**
 * LoliPodsX left-ear page: two sections of five plain options, with no long-press section and no
 * sub-options.
 */
fun Context.getLoliPodsXLeftData(skin: Int): TapPage {
    // Indices 0 to 4 are read, so at least five items are needed; the right-ear builder reads the
    // same array.
    val tapSet = resources.getStringArray(R.array.lolipodsx_tap_set)
    // Gesture values 1 and 3 mark the left ear's two-tap and three-tap sections.
    return TapPage(
        title = R.string.left_ear,
        tapSections = listOf(
            TapSection(
                title = getTapTitle2nd(), value = 1,
                taps = listOf(
                    Tap(tapSet[0], isSelected = false, value = 1),
                    Tap(tapSet[1], isSelected = false, value = 2),
                    Tap(tapSet[2], isSelected = false, value = 3),
                    Tap(tapSet[3], isSelected = false, value = 4),
                    Tap(tapSet[4], isSelected = false, value = 5),
                )
            ),
            TapSection(
                title = getTapTitle3nd(), value = 3,
                taps = listOf(
                    Tap(tapSet[0], isSelected = false, value = 1),
                    Tap(tapSet[1], isSelected = false, value = 2),
                    Tap(tapSet[2], isSelected = false, value = 3),
                    Tap(tapSet[3], isSelected = false, value = 4),
                    Tap(tapSet[4], isSelected = false, value = 5),
                )
            )
        )
    )
}
/**
 * Right-ear counterpart with the same five options and gesture values 2 and 4.
 */
fun Context.getLoliPodsXRightData(skin: Int): TapPage {
    val tapSet = resources.getStringArray(R.array.lolipodsx_tap_set)
    return TapPage(
        title = R.string.right_ear,
        tapSections = listOf(
            TapSection(
                title = getTapTitle2nd(), value = 2,
                taps = listOf(
                    Tap(tapSet[0], isSelected = false, value = 1),
                    Tap(tapSet[1], isSelected = false, value = 2),
                    Tap(tapSet[2], isSelected = false, value = 3),
                    Tap(tapSet[3], isSelected = false, value = 4),
                    Tap(tapSet[4], isSelected = false, value = 5),
                )
            ),
            TapSection(
                title = getTapTitle3nd(), value = 4,
                taps = listOf(
                    Tap(tapSet[0], isSelected = false, value = 1),
                    Tap(tapSet[1], isSelected = false, value = 2),
                    Tap(tapSet[2], isSelected = false, value = 3),
                    Tap(tapSet[3], isSelected = false, value = 4),
                    Tap(tapSet[4], isSelected = false, value = 5),
                )
            )
        )
    )
}
/**
 * Retro Pro 2 left-ear page. The main options come from single string resources, and denoise_16
 * supplies five sub-options valued 0 to 4 under the noise-control option at value 4.
 */
fun Context.getRetroPro2LeftData(): TapPage {
    // Indices 0 to 4 are read, so at least five items are needed.
    val nc16Set = resources.getStringArray(R.array.denoise_16)
    // Two sections with gesture values 1 and 3; each noise-control option passes min = 2 and max =
    // 3 by name.
    return TapPage(
        title = R.string.left_ear,
        tapSections = listOf(
            TapSection(
                title = getTapTitle2nd(), value = 1,
                taps = listOf(
                    Tap(this.getString(R.string.pause_play), isSelected = false, value = 1),
                    Tap(this.getString(R.string.previous_track), isSelected = false, value = 2),
                    Tap(this.getString(R.string.next_track), isSelected = false, value = 3),
                    Tap(
                        this.getString(R.string.noise_cancellation_mode), value = 4,
                        max = 3, min = 2,
                        isSelected = true,
                        sub = listOf(
                            TapSub(title = nc16Set[0], isSelected = false, value = 0),
                            TapSub(title = nc16Set[1], isSelected = false, value = 1),
                            TapSub(title = nc16Set[2], isSelected = false, value = 2),
                            TapSub(title = nc16Set[3], isSelected = false, value = 3),
                            TapSub(title = nc16Set[4], isSelected = false, value = 4)
                        )
                    ),
                    Tap(this.getString(R.string.game_mode_), isSelected = false, value = 5),
                    Tap(this.getString(R.string.voice_assistant), isSelected = false, value = 6)
                )
            ),
            TapSection(
                title = getTapTitle3nd(), value = 3,
                taps = listOf(
                    Tap(this.getString(R.string.pause_play), isSelected = false, value = 1),
                    Tap(this.getString(R.string.previous_track), isSelected = false, value = 2),
                    Tap(this.getString(R.string.next_track), isSelected = false, value = 3),
                    Tap(
                        this.getString(R.string.noise_cancellation_mode), value = 4,
                        max = 3, min = 2,
                        isSelected = false,
                        sub = listOf(
                            TapSub(title = nc16Set[0], isSelected = false, value = 0),
                            TapSub(title = nc16Set[1], isSelected = false, value = 1),
                            TapSub(title = nc16Set[2], isSelected = false, value = 2),
                            TapSub(title = nc16Set[3], isSelected = false, value = 3),
                            TapSub(title = nc16Set[4], isSelected = false, value = 4)
                        )
                    ),
                    Tap(this.getString(R.string.game_mode_), isSelected = false, value = 5),
                    Tap(this.getString(R.string.voice_assistant), isSelected = false, value = 6)
                )
            )
        )
    )
}

// Builds the tap pages for the left and right ear of the Retro Pro 2 and Zero Ace models.
// The section titles come from getTapTitle2nd() and getTapTitle3nd().
fun Context.getRetroPro2RightData(): TapPage {
    // denoise_16 must hold at least five items; the same labels serve both sections.
    val noiseCancellations = resources.getStringArray(R.array.denoise_16) //降噪
    // arrayOf(...).toList() copies each array into a new list. Sections use gesture values 2 and
    // 4, and each section rebuilds its Tap and TapSub objects.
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
    // toList keeps the two sections in array order under right_ear.
    return TapPage(R.string.right_ear, sections.toList())
}

/**
 * Zero Ace left-ear page: three sections of eight plain options. function_no takes value 1, and
 * the functions follow at 2 to 8.
 */
fun Context.getZeroAceLeftData(): TapPage {
    // Gesture values 1, 3 and 8 for two-tap, three-tap and long press; each section builds its own
    // array of options.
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
    // The title is left_ear and the sections keep array order.
    return TapPage(R.string.left_ear, sections.toList())
}

/**
 * Right-ear counterpart with the same eight options and gesture values 2, 4 and 9.
 */
fun Context.getZeroAceRightData(): TapPage {
    // Each section's options are rebuilt, so no Tap object is shared across sections.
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
    // The title is right_ear and the sections keep array order.
    return TapPage(R.string.right_ear, sections.toList())
}

// Tap-function pages for the left and right ear of the Zero Pro, X1, X2 and
// TWS1 Air earbuds.

fun Context.getZeroProLeft(): TapPage {
    // dblclick_w860nb_pro supplies the five noise-control sub-option labels, indices 0 to 4, so it
    // needs at least five items.
    val noises = resources.getStringArray(R.array.dblclick_w860nb_pro)
    // Two sections with gesture values 1 and 3. In each, the noise-control option sits at value 5
    // with sub-options valued 0 to 4 and the pair 2, 3.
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
 * Right-ear counterpart of getZeroProLeft with identical options.
 */
fun Context.getZeroProRight(): TapPage {
    // Same five-label array as the left ear, read at indices 0 to 4.
    val noises = resources.getStringArray(R.array.dblclick_w860nb_pro)
    // Gesture values 2 and 4 mark the right ear's two-tap and three-tap sections.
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
 * X1 left-ear page: two sections, values 1 and 3, both filled from getX1Tap.
 */
fun Context.getX1Left(): TapPage {
    // getX1Tap is called once per section, so the two sections never share Tap objects.
    return TapPage(
        R.string.left_ear, listOf(
            TapSection(getTapTitle2nd(), 1, getX1Tap()),
            TapSection(getTapTitle3nd(), 3, getX1Tap())
        )
    )
}

/**
 * X1 right-ear page with gesture values 2 and 4 and the same option list.
 */
fun Context.getX1Right(): TapPage {
    return TapPage(
        R.string.right_ear, listOf(
            TapSection(getTapTitle2nd(), 2, getX1Tap()),
            TapSection(getTapTitle3nd(), 4, getX1Tap())
        )
    )
}

/**
 * Seven plain options valued 1 to 7, with no sub-options. Each call builds a new list of new Tap
 * objects.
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
 * X2 left-ear page with gesture values 1, 3 and 8; each section calls getX2Tap for its own list.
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

/**
 * X2 right-ear page with gesture values 2, 4 and 9.
 */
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
 * Returns a new MutableList on each call. Here voice_assistant_ has value 6 and game_mode_ value
 * 7, the reverse of their order in getX1Tap.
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
 * TWS1 Air left-ear page with gesture values 1, 3 and 8, each section filled by its own
 * getTWS1AirTap call.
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

// Builders for the tap pages and tap lists of the left and right ear settings
// of several earbud models.
fun Context.getRightTWS1Air() = TapPage(
    R.string.right_ear, listOf(
        TapSection(getTapTitle2nd(), 2, getTWS1AirTap()),
        TapSection(getTapTitle3nd(), 4, getTWS1AirTap()),
        TapSection(getString(R.string.long_tap_settings), 9, getTWS1AirTap())
    )
)


/**
 * Eight options. The noise-control option at value 6 nests six sub-options valued 0 to 5 with min
 * = 2 and max = 3, and game mode and voice assistant follow at 7 and 8.
 */
fun Context.getTWS1AirTap() = mutableListOf(
    Tap(getString(R.string.pause_play), false, value = 1),
    Tap(getString(R.string.previous_track), false, value = 2),
    Tap(getString(R.string.next_track), false, value = 3),
    Tap(getString(R.string.volume_up), false, value = 4),
    Tap(getString(R.string.volume_down), false, value = 5),
    Tap(
        getString(R.string.noise_cancellation_mode), false, value = 6, sub = listOf(
            TapSub(getString(R.string.jz_ql_high), false, value = 0),
            TapSub(getString(R.string.jz_ql_soft_), false, value = 1),
            TapSub(getString(R.string.jz_ql_auto), false, value = 2),
            TapSub(getString(R.string.fwind_dryness), false, value = 3),
            TapSub(getString(R.string.jz_jt), false, value = 4),
            TapSub(getString(R.string.jz_ql_close), false, value = 5)
        ), min = 2, max = 3
    ),
    Tap(getString(R.string.game_mode_), false, value = 7),
    Tap(getString(R.string.voice_assistant_), false, value = 8)
)


/**
 * X22 left-ear page: two sections, values 1 and 3, each with its own getX22Data list.
 */
fun Context.getX22Left() = TapPage(
    R.string.left_ear, listOf(
        TapSection(getTapTitle2nd(), 1, getX22Data()),
        TapSection(getTapTitle3nd(), 3, getX22Data()),
    )
)

/**
 * X22 right-ear page with gesture values 2 and 4.
 */
fun Context.getX22Right() = TapPage(
    R.string.right_ear, listOf(
        TapSection(getTapTitle2nd(), 2, getX22Data()),
        TapSection(getTapTitle3nd(), 4, getX22Data())
    )
)

/**
 * Eight plain options valued 1 to 8, with tap_none first. It is used by get26Left and get26Right,
 * once per section.
 */
fun Context.get26Data() = mutableListOf(
    Tap(getString(R.string.tap_none), false, value = 1),
    Tap(getString(R.string.pause_play), false, value = 2),
    Tap(getString(R.string.previous_track), false, value = 3),
    Tap(getString(R.string.next_track), false, value = 4),
    Tap(getString(R.string.volume_up), false, value = 5),
    Tap(getString(R.string.volume_down), false, value = 6),
    Tap(getString(R.string.scene_mode), false, value = 7),
    Tap(getString(R.string.voice_assistant_), false, value = 8)
)


/**
 * X24 left-ear page built from getX24DataL. getX24Right uses getX24Data, so the two ears offer
 * different option sets.
 */
fun Context.getX24Left() = TapPage(
    R.string.left_ear, listOf(
        TapSection(getTapTitle2nd(), 1, getX24DataL()),
        TapSection(getTapTitle3nd(), 3, getX24DataL())
    )
)

/**
 * X25 left-ear page with gesture values 1, 3 and 8.
 */
fun Context.getX25Left() = TapPage(
    R.string.left_ear, listOf(
        TapSection(getTapTitle2nd(), 1, getX25Data()),
        TapSection(getTapTitle3nd(), 3, getX25Data()),
        TapSection(getString(R.string.long_tap_settings), 8, getX25Data())
    )
)

/**
 * X25 right-ear page with gesture values 2, 4 and 9 and the same option list.
 */
fun Context.getX25Right() = TapPage(
    R.string.right_ear, listOf(
        TapSection(getTapTitle2nd(), 2, getX25Data()),
        TapSection(getTapTitle3nd(), 4, getX25Data()),
        TapSection(getString(R.string.long_tap_settings), 9, getX25Data())
    )
)

/**
 * Seven options. The noise-control option at value 5 nests three sub-options valued 0 to 2 and
 * passes the pair 2, 3 positionally.
 */
fun Context.getX25Data() = mutableListOf(
    Tap(getString(R.string.tap_none), false, value = 1),
    Tap(getString(R.string.pause_play), false, value = 2),
    Tap(getString(R.string.previous_track), false, value = 3),
    Tap(getString(R.string.next_track), false, value = 4),
    Tap(
        getString(R.string.noise_cancellation_mode), false, value = 5,
        listOf(
            TapSub(getString(R.string.jz_ql_auto), false, value = 0),
            TapSub(getString(R.string.jz_jt), false, value = 1),
            TapSub(getString(R.string.jz_ql_close), false, value = 2)
        ),
        2,
        3
    ),
    Tap(getString(R.string.game_mode_), false, value = 6),
    Tap(getString(R.string.voice_assistant_), false, value = 7)
)

/**
 * 1e left-ear page: three sections with values 1, 3 and 8, each calling get1EData.
 */
fun Context.get1eLeft() = TapPage(
    R.string.left_ear, listOf(
        TapSection(getTapTitle2nd(), 1, get1EData()),
        TapSection(getTapTitle3nd(), 3, get1EData()),
        TapSection(getString(R.string.long_tap_settings), 8, get1EData())
    )
)

/**
 * 1e right-ear page with gesture values 2, 4 and 9.
 */
fun Context.get1eRight() = TapPage(
    R.string.right_ear, listOf(
        TapSection(getTapTitle2nd(), 2, get1EData()),
        TapSection(getTapTitle3nd(), 4, get1EData()),
        TapSection(getString(R.string.long_tap_settings), 9, get1EData())
    )
)


/**
 * X24 right-ear page, filled from getX24Data rather than the left ear's getX24DataL.
 */
fun Context.getX24Right() = TapPage(
    R.string.right_ear, listOf(
        TapSection(getTapTitle2nd(), 2, getX24Data()),
        TapSection(getTapTitle3nd(), 4, getX24Data())
    )
)

/**
 * Six options. volume_up and previous_track sit at values 2 and 3, and the noise-control option at
 * value 6 nests six sub-options valued 0 to 5, starting with jz_ql_auto.
 */
fun Context.getX24DataL() = mutableListOf(
    Tap(getString(R.string.pause_play), false, value = 1),
    Tap(getString(R.string.volume_up), false, value = 2),
    Tap(getString(R.string.previous_track), false, value = 3),
    Tap(getString(R.string.voice_assistant_), false, value = 4),
    Tap(getString(R.string.scene_mode), false, value = 5),
    Tap(
        getString(R.string.noise_cancellation_mode), false, value = 6, sub = listOf(
            TapSub(getString(R.string.jz_ql_auto), false, value = 0),
            TapSub(getString(R.string.jz_ql_high), false, value = 1),
            TapSub(getString(R.string.jz_ql_soft), false, value = 2),
            TapSub(getString(R.string.jz_jt), false, value = 3),
            TapSub(getString(R.string.fwind_dryness), false, value = 4),
            TapSub(getString(R.string.jz_ql_close), false, value = 5),
        ), min = 2, max = 3
    )
)

// Builds the tap lists for several earphone models and the page and section titles for the tap settings.
fun Context.get1EData(): List<Tap> {
    // Nine options. tap_none is value 1, and noise control is value 5 with three sub-options
    // valued 0 to 2. The volume controls and voice assistant follow game mode at values 7, 8 and
    // 9.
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


/**
 * X24 right-ear list. Its noise-control option at value 6 carries the same six sub-options, in the
 * same order, as getX24DataL.
 */
fun Context.getX24Data(): List<Tap> {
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
 * Left-ear page for the 26 model: get26Data is called for each of the three sections, valued 1, 3
 * and 8.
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
/**
 * Right-ear page for the 26 model, with values 2, 4 and 9 and its own get26Data list per section.
 */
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
 * X22 option list: eight options valued 1 to 8, with the noise-control option at 6 nesting six
 * sub-options valued 0 to 5.
 */
fun Context.getX22Data(): List<Tap> {
    // The title of the value-6 option depends on MyUtils.isZh(): when it returns true the label is
    // noise_cancellation_mode, otherwise sound_control_.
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
 * Top-level function with no receiver: it reads DormerioApplication.mainViewModel and
 * DormerioApplication.context, so every builder's two-tap title depends on that shared state
 * rather than on the Context the builder was called on.
 */
fun getTapTitle2nd(): String {
    // Each flag is a local lazy delegate, so its comparison runs only if the when below reaches
    // it. For example, when isPressure holds, isTouch and isKey are never computed.
    val isPressure by lazy { DormerioApplication.mainViewModel <= MainViewModel.PRESSURE }
    val isTouch by lazy { DormerioApplication.mainViewModel <= MainViewModel.SENSOR }
    val isKey by lazy { DormerioApplication.mainViewModel <= MainViewModel.BUTTON }
    // The checks run in order and each uses <=, so the first threshold met wins. A value that
    // satisfies the PRESSURE comparison picks pinch_2 even if it would also satisfy SENSOR or
    // BUTTON, and dbclick_setting is used only when none hold.
    return when {
        isPressure -> DormerioApplication.context.getString(R.string.pinch_2)
        // Reached only when the PRESSURE comparison failed.
        isTouch -> DormerioApplication.context.getString(R.string.light_tap_2)
        // Reached only when both the PRESSURE and SENSOR comparisons failed.
        isKey -> DormerioApplication.context.getString(R.string.short_press_2)
        else -> DormerioApplication.context.getString(R.string.dbclick_setting)
    }
}

/**
 * Same decision chain as getTapTitle2nd, but it returns the three-tap strings. The two functions
 * must keep the same order of checks so a page's two-tap and three-tap titles always come from the
 * same branch.
 */
fun getTapTitle3nd(): String {
    val isPressure by lazy { DormerioApplication.mainViewModel <= MainViewModel.PRESSURE }
    val isTouch by lazy { DormerioApplication.mainViewModel <= MainViewModel.SENSOR }
    val isKey by lazy { DormerioApplication.mainViewModel <= MainViewModel.BUTTON }
    // PRESSURE is tested first, then SENSOR, then BUTTON, and tripleclick_setting is the fallback,
    // mirroring getTapTitle2nd.
    return when {
        isPressure -> DormerioApplication.context.getString(R.string.pinch_3)
        // Reached only when the PRESSURE comparison failed.
        isTouch -> DormerioApplication.context.getString(R.string.light_tap_3)
        // Reached only when both the PRESSURE and SENSOR comparisons failed.
        isKey -> DormerioApplication.context.getString(R.string.short_press_3)
        else -> DormerioApplication.context.getString(R.string.tripleclick_setting)
    }
}
