/*
 * Builds the equalizer choices for several speaker series, each as a SpeakerEqBean list that pairs
 * a display name with a drawable selector and a position number. Every call returns a newly built
 * mutable list, so a caller may edit or reorder it without affecting other calls; in every
 * function the position argument counts 0, 1, 2… in list order.
 */
package com.dormerio.edifierconnect.utile

import android.content.Context
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.mode.SpeakerEqBean

//创建RB系列0x0F （均衡器列表）
fun Context.getDenoiseListOf0x0F (): MutableList<SpeakerEqBean> {
    // EQName5 must hold at least four items or the indexing below throws; its second and third
    // items are placed in swapped order, so stringArray[2] lands at position 1 and stringArray[1]
    // at position 2.
    var stringArray = resources.getStringArray(R.array.EQName5)
    var list = mutableListOf<SpeakerEqBean>()
    list.add(SpeakerEqBean(stringArray[0], R.drawable.selector_eq_classic_rb, 0))
    list.add(SpeakerEqBean(stringArray[2], R.drawable.selector_eq_movie_rb, 1))
    list.add(SpeakerEqBean(stringArray[1], R.drawable.selector_eq_game_rb, 2))
    list.add(SpeakerEqBean(stringArray[3], R.drawable.selector_eq_diy_rb, 3))
    return list
}

fun Context.getDenoiseListOf0x10 (): MutableList<SpeakerEqBean> {
    var list = mutableListOf<SpeakerEqBean>()
    list.add(SpeakerEqBean(getString(R.string.classic), R.drawable.selector_eq_classic_m330, 0))
    list.add(SpeakerEqBean(getString(R.string.monitor), R.drawable.selector_eq_monitor_m330, 1))
    list.add(SpeakerEqBean(getString(R.string.dynamic), R.drawable.selector_eq_dynamic_m330, 2))
    list.add(SpeakerEqBean(getString(R.string.vocal), R.drawable.selector_eq_vocal_m330, 3))
    list.add(SpeakerEqBean(getString(R.string.self_designed), R.drawable.selector_eq_self_designed_m330, 4))
    return list
}

//创建32DB系列0x13 （均衡器列表）
fun Context.getDenoiseListOf0x13 (isNewX:Boolean): MutableList<SpeakerEqBean> {
    var list = mutableListOf<SpeakerEqBean>()
    // When isNewX is true, every entry uses the _nx selector set; when it is false, the entries
    // mix sets, e.g. classic gets selector_eq_classic_m330 but diy gets selector_eq_diy_rb.
    list.add(SpeakerEqBean(getString(R.string.classic), if (isNewX) R.drawable.selector_eq_classic_nx else R.drawable.selector_eq_classic_m330, 0))
    list.add(SpeakerEqBean(getString(R.string.monitor), if (isNewX) R.drawable.selector_eq_monitor_nx else R.drawable.selector_eq_monitor_m330, 1))
    list.add(SpeakerEqBean(getString(R.string.game), if (isNewX) R.drawable.selector_eq_game_nx else R.drawable.selector_eq_game_rb, 2))
    list.add(SpeakerEqBean(getString(R.string.vocal), if (isNewX) R.drawable.selector_eq_vocal_nx else R.drawable.selector_eq_vocal_m330, 3))
    list.add(SpeakerEqBean(getString(R.string.diy), if (isNewX) R.drawable.selector_eq_diy_nx else R.drawable.selector_eq_diy_rb, 4))
    return list
}

//创建MC500系列0x15 （均衡器列表）
fun Context.getDenoiseListOf0x15 ():MutableList<SpeakerEqBean> {
    // EQName15 must hold at least five items, read here in array order, one per entry.
    var stringArray = resources.getStringArray(R.array.EQName15)
    var list = mutableListOf<SpeakerEqBean>()
    list.add(SpeakerEqBean(stringArray[0], R.drawable.selector_eq_movie_rb, 0))
    list.add(SpeakerEqBean(stringArray[1], R.drawable.selector_eq_classic_rb, 1))
    list.add(SpeakerEqBean(stringArray[2], R.drawable.selector_eq_news, 2))
    list.add(SpeakerEqBean(stringArray[3], R.drawable.selector_eq_game_rb, 3))
    list.add(SpeakerEqBean(stringArray[4], R.drawable.selector_eq_diy_rb, 4))
    return list
}

fun Context.getDenoiseListOf0x0A ():MutableList<SpeakerEqBean>{
    var list= mutableListOf<SpeakerEqBean>()
    list.add(SpeakerEqBean(resources.getString(R.string.classic),R.drawable.selector_eq_classic_m330,0))
    list.add(SpeakerEqBean(resources.getString(R.string.monitor),R.drawable.selector_eq_monitor_m330,1))
    list.add(SpeakerEqBean(resources.getString(R.string.dynamic),R.drawable.selector_eq_dynamic_m330,2))
    list.add(SpeakerEqBean(resources.getString(R.string.vocal),R.drawable.selector_eq_vocal_m330,3))
    // Names and order match getDenoiseListOf0x10 exactly; only this last icon differs, using
    // selector_eq_diy_rb instead of the m330 self-designed selector.
    list.add(SpeakerEqBean(resources.getString(R.string.self_designed),R.drawable.selector_eq_diy_rb,4))
    return list
}
