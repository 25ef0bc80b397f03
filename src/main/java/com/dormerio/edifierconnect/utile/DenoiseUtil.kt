/*
 * Turns a numeric denoise-feature code into the ordered list of DenoiseBean entries (label,
 * drawable, number) that the caller shows as noise-control choices. getDenoiseItem picks the list
 * through one `when` over the code, after isWH950NB() may first force the code to 26. isTWS1Pro2()
 * and DormerioApplication.DEVICE_TYPE further steer some codes. Labels come from the string and
 * string-array resources of the given Context, so they follow that context's locale. Each call
 * builds a fresh list, and nothing is cached or shared between calls.
 */
package com.dormerio.edifierconnect.utile

import android.content.Context
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.mode.DenoiseBean

/**
 * Tag string passed as the first argument to Z.Log in getDenoiseItem.
 */
private const val TAG = "DenoiseUtil"

/**
 * 创建降噪实体列表
 * @param fun0 降噪功能编号
 */
fun getDenoiseItem(context: Context, fun0: Int): MutableList<DenoiseBean> {
    val list = ArrayList<DenoiseBean>()
    // Copied into a var so the isWH950NB() check below can override the caller's value without
    // touching the parameter.
    var mDenoise = fun0
    Z.Log(TAG, "getControlItem_fun_0:$mDenoise,isTWS1Pro2:${isTWS1Pro2()}")
    // When isWH950NB() is true, the code is replaced before the `when`, so a passed code of 5, for
    // example, still produces the five-entry list of the branch for 26.
    if (isWH950NB()) mDenoise = 26
    when {
        // 0：不提供降噪选项
        mDenoise == 0 -> {
        }
        // The third DenoiseBean argument starts at 2 here, not 1. The three entries carry 2, 3 and
        // 4, the same numbers the matching entries carry in branch 6, which only adds a standard
        // entry as 1.
        mDenoise == 5 -> {
            var mItemName = context.getString(R.string.jz_ql_high) // 高强度
            // replace("\n", "") flattens any line break inside the resource text so the label
            // shows on one line; jz_jt is used unchanged.
            list.add(DenoiseBean(mItemName.replace("\n", ""), R.drawable.selector_high_denoise_nb3, 2))
            mItemName = context.getString(R.string.jz_ql_mild) // 柔和
            list.add(DenoiseBean(mItemName.replace("\n", ""), R.drawable.selector_soft_denoise_nb3, 3))
            mItemName = context.getString(R.string.jz_jt)   // 环境音
            list.add(DenoiseBean(mItemName, R.drawable.selector_ambient_sound_nb3, 4))
        }
        // Same three entries as branch 5 with a leading standard entry numbered 1, giving four
        // entries numbered 1 to 4.
        mDenoise == 6 -> {
            var mItemName = context.getString(R.string.standard) // 标准模式
            list.add(DenoiseBean(mItemName, R.drawable.selector_standard_nb, 1))
            mItemName = context.getString(R.string.jz_ql_high) // 高强度
            list.add(DenoiseBean(mItemName.replace("\n", ""), R.drawable.selector_high_denoise_nb3, 2))
            mItemName = context.getString(R.string.jz_ql_mild) // 柔和
            list.add(DenoiseBean(mItemName.replace("\n", ""), R.drawable.selector_soft_denoise_nb3, 3))
            mItemName = context.getString(R.string.jz_jt)   // 环境音
            list.add(DenoiseBean(mItemName, R.drawable.selector_ambient_sound_nb3, 4))
        }

        // Only two entries, and both icons come from mipmap resources rather than selector
        // drawables.
        mDenoise == 7 -> {
            var mItemName = context.getString(R.string.jz_ql_close) // 关闭
            list.add(DenoiseBean(mItemName, R.mipmap.soft_denoise_us_nb3, 1))
            mItemName = context.getString(R.string.jz_ql_open)      // 打开
            list.add(DenoiseBean(mItemName, R.mipmap.soft_denoise_s_nb3, 2))
        }

        // Five entries numbered 2 to 6. Voice enhancement takes 5 and fwind_dryness takes 6,
        // continuing after the numbers used in branch 5.
        mDenoise == 8 -> {
            var mItemName = context.getString(R.string.jz_ql_high)    // 高强度
            list.add(DenoiseBean(mItemName.replace("\n",""), R.drawable.selector_high_denoise_nb3, 2))
            mItemName = context.getString(R.string.jz_ql_soft)      // 柔和
            list.add(DenoiseBean(mItemName.replace("\n",""), R.drawable.selector_soft_denoise_nb3, 3))
            mItemName = context.getString(R.string.jz_jt)           // 环境音模式
            list.add(DenoiseBean(mItemName, R.drawable.selector_ambient_sound_nb3, 4))
            mItemName = context.getString(R.string.voice_enhancement)     // 人声增强
            list.add(DenoiseBean(mItemName, R.drawable.selector_voice_enhancement_nb3, 5))
            mItemName = context.getString(R.string.fwind_dryness)     // 风干
            list.add(DenoiseBean(mItemName, R.drawable.selector_fwind_dry_nb3, 6))
        }

        // Like branch 8 but with a standard entry as 1 and no voice-enhancement entry, so
        // fwind_dryness moves to 5.
        mDenoise == 10 -> {
            var mItemName = context.getString(R.string.standard)        // 标准模式
            list.add(DenoiseBean(mItemName, R.drawable.selector_standard_nb, 1))
            mItemName = context.getString(R.string.jz_ql_high)    // 高强度
            list.add(DenoiseBean(mItemName.replace("\n",""), R.drawable.selector_high_denoise_nb3, 2))
            mItemName = context.getString(R.string.jz_ql_soft)      // 柔和
            list.add(DenoiseBean(mItemName.replace("\n",""), R.drawable.selector_soft_denoise_nb3, 3))
            mItemName = context.getString(R.string.jz_jt)           // 环境音模式
            list.add(DenoiseBean(mItemName, R.drawable.selector_ambient_sound_nb3, 4))
            mItemName = context.getString(R.string.fwind_dryness)     // 风干
            list.add(DenoiseBean(mItemName, R.drawable.selector_fwind_dry_nb3, 5))
        }

        // Three entries numbered 1 to 3. The ambient label uses jz_jt_ (with a trailing
        // underscore), unlike the jz_jt used in branches 5 to 10.
        mDenoise == 12 -> {

            var mItemName = context.getString(R.string.jz_ql_close) // 关闭
            list.add(DenoiseBean(mItemName, R.drawable.selector_tws_denoise_off, 1))
            mItemName = context.getString(R.string.jz_ql)           // 降噪
            list.add(DenoiseBean(mItemName, R.drawable.selector_soft_denoise_nb3, 2))
            mItemName = context.getString(R.string.jz_jt_)           // 环境音模式
            list.add(DenoiseBean(mItemName, R.drawable.selector_ambient_sound_nb3, 3))
        }

        // The first entry depends on DormerioApplication.DEVICE_TYPE: the one listed string gives
        // a close entry and any other gives a normal-mode entry. A null DEVICE_TYPE skips the let
        // block, so the list has only the two entries numbered 2 and 3.
        mDenoise == 13 -> {
            DormerioApplication.DEVICE_TYPE?.let {
                // Compares the string form of DEVICE_TYPE against the literal, so only an exact,
                // case-sensitive match takes the first arm.
                when (it.toString()) {
                    "00008c00-0000-1000-8000-00805f9b34fb" -> {
                        var mItemName = context.getString(R.string.jz_ql_close)    // 关闭
                        list.add(DenoiseBean(mItemName, R.drawable.selector_tws_denoise_off, 1))
                    }
                    else -> {
                        var mItemName = context.getString(R.string.normal_mode)   // 普通模式
                        list.add(DenoiseBean(mItemName, R.drawable.selector_standard_nb, 1))
                    }
                }
            }

            // Added after the let block whatever DEVICE_TYPE is, so for code 13 these two entries
            // are always numbered 2 and 3.
            var mItemName = context.getString(R.string.jz_ql)           // 降噪
            list.add(DenoiseBean(mItemName, R.drawable.selector_soft_denoise_nb3, 2))
            mItemName = context.getString(R.string.jz_jt_)           // 环境音模式
            list.add(DenoiseBean(mItemName, R.drawable.selector_ambient_sound_nb3, 3))
        }
        // Labels here are not passed through replace("\n", ""), unlike the same jz_ql_high and
        // jz_ql_soft strings in branches 8, 15 and 16.
        mDenoise == 14 -> {
            var mItemName = context.getString(R.string.jz_ql_high) // 高质量降噪
            list.add(DenoiseBean(mItemName, R.drawable.selector_high_denoise_nb3, 1))
            mItemName = context.getString(R.string.jz_ql_soft)      // 柔和降噪
            list.add(DenoiseBean(mItemName, R.drawable.selector_soft_denoise_nb3, 2))
            mItemName = context.getString(R.string.fwind_dryness)     // 风干
            list.add(DenoiseBean(mItemName, R.drawable.selector_fwind_dry_nb3, 3))
            mItemName = context.getString(R.string.jz_jt)           // 环境音
            list.add(DenoiseBean(mItemName, R.drawable.selector_ambient_sound_nb3, 4))
            mItemName = context.getString(R.string.jz_ql_close)     // 关闭
            list.add(DenoiseBean(mItemName, R.drawable.selector_tws_denoise_off, 5))
        }
        // Five entries numbered 1 to 5, with normal mode placed fourth rather than first.
        mDenoise == 15 -> {
            var mItemName = context.getString(R.string.jz_ql_high)    // 高强度
            list.add(DenoiseBean(mItemName.replace("\n",""), R.drawable.selector_high_denoise_nb3, 1))
            mItemName = context.getString(R.string.jz_ql_soft)      // 中强度
            list.add(DenoiseBean(mItemName.replace("\n",""), R.drawable.selector_soft_denoise_nb3, 2))
            mItemName = context.getString(R.string.jz_jt)           // 环境音
            list.add(DenoiseBean(mItemName, R.drawable.selector_ambient_sound_nb3, 3))
            mItemName = context.getString(R.string.normal_mode)    // 普通模式
            list.add(DenoiseBean(mItemName, R.drawable.selector_standard_nb, 4))
            mItemName = context.getString(R.string.fwind_dryness)     // 风干
            list.add(DenoiseBean(mItemName, R.drawable.selector_fwind_dry_nb3, 5))
        }
        // TWS1Pro2 上的 16 落到下面的通用列表
        mDenoise == 16 && !isTWS1Pro2() -> {
            // With isTWS1Pro2() true and code 16, the `when` skips this branch and tests 17
            // through 25 without a match. It stops at the branch for 26 and returns that
            // five-entry list instead of this one.
            var mItemName = context.getString(R.string.jz_ql_high)    // 高强度
            list.add(DenoiseBean(mItemName.replace("\n",""), R.drawable.selector_high_denoise_nb3, 1))
            mItemName = context.getString(R.string.jz_ql_soft)      // 中强度
            list.add(DenoiseBean(mItemName.replace("\n",""), R.drawable.selector_soft_denoise_nb3, 2))
            mItemName = context.getString(R.string.fwind_dryness)     // 风干
            list.add(DenoiseBean(mItemName, R.drawable.selector_fwind_dry_nb3, 3))
            mItemName = context.getString(R.string.jz_jt)           // 环境音
            list.add(DenoiseBean(mItemName, R.drawable.selector_ambient_sound_nb3, 4))
            mItemName = context.getString(R.string.jz_ql_close) // 关闭
            list.add(DenoiseBean(mItemName, R.drawable.selector_tws_denoise_off, 5))
        }
        // Three entries numbered 1 to 3, with the auto entry first and close last.
        mDenoise == 17 -> {
            list.clear()
            var mItemName = context.getString(R.string.jz_ql_auto)  // 智能降噪
            list.add(DenoiseBean(mItemName, R.drawable.selector_auto_denoise_nb3, 1))
            mItemName = context.getString(R.string.jz_jt)           // 环境音
            list.add(DenoiseBean(mItemName, R.drawable.selector_ambient_sound_nb3, 2))
            mItemName = context.getString(R.string.jz_ql_close) // 关闭
            list.add(DenoiseBean(mItemName, R.drawable.selector_tws_denoise_off, 3))
        }
        // Labels come by index from the denoise_12 string array, so that array must hold at least
        // four items or indexing throws ArrayIndexOutOfBoundsException. Its item order sets which
        // label pairs with which drawable.
        mDenoise == 18 -> {
            val mItemName = context.resources.getStringArray(R.array.denoise_12)
            list.add(DenoiseBean(mItemName[0], R.drawable.selector_high_denoise_nb3, 1))
            list.add(DenoiseBean(mItemName[1], R.drawable.selector_soft_denoise_nb3, 2))
            list.add(DenoiseBean(mItemName[2], R.drawable.selector_ambient_sound_nb3, 3))
            list.add(DenoiseBean(mItemName[3], R.drawable.selector_tws_denoise_off, 4))
        }
        // Six entries numbered 1 to 6, and the only branch using the *_nbp2 drawables.
        mDenoise == 19 -> {
            list.clear()
            var mItemName = context.getString(R.string.jz_ql_high)  // 高质量降噪
            list.add(DenoiseBean(mItemName, R.drawable.selector_denoise_high_nbp2, 1))
            mItemName = context.getString(R.string.jz_ql_soft)  // 柔和降噪
            list.add(DenoiseBean(mItemName, R.drawable.selector_denoise_soft_nbp2, 2))
            mItemName = context.getString(R.string.jz_ql_mild)  // 舒适降噪
            list.add(DenoiseBean(mItemName, R.drawable.selector_denoise_low_nbp2, 3))
            mItemName = context.getString(R.string.jz_jt)           // 环境音
            list.add(DenoiseBean(mItemName, R.drawable.selector_denoise_ambient_nbp2, 4))
            mItemName = context.getString(R.string.fwind_dryness)     // 风干
            list.add(DenoiseBean(mItemName, R.drawable.selector_denoise_fwind_nbp2, 5))
            mItemName = context.getString(R.string.jz_ql_close) // 关闭
            list.add(DenoiseBean(mItemName, R.drawable.selector_denoise_off_nbp2, 6))
        }
        // Same drawables and numbering as branch 18, but the labels come from denoise_14, which
        // likewise needs at least four items.
        mDenoise == 20 -> {
            val mItemName = context.resources.getStringArray(R.array.denoise_14)
            list.add(DenoiseBean(mItemName[0], R.drawable.selector_high_denoise_nb3, 1))
            list.add(DenoiseBean(mItemName[1], R.drawable.selector_soft_denoise_nb3, 2))
            list.add(DenoiseBean(mItemName[2], R.drawable.selector_ambient_sound_nb3, 3))
            list.add(DenoiseBean(mItemName[3], R.drawable.selector_tws_denoise_off, 4))
        }

        // Three entries built inline without a label variable; none of the labels has its line
        // breaks stripped.
        mDenoise == 21 -> {
            list.add(DenoiseBean(context.resources.getString(R.string.jz_ql_soft), R.drawable.selector_soft_denoise_nb3, 1))
            list.add(DenoiseBean(context.resources.getString(R.string.jz_jt),R.drawable.selector_ambient_sound_nb3,2))
            list.add(DenoiseBean(context.resources.getString(R.string.fwind_dryness), R.drawable.selector_fwind_dry_nb3, 3))
        }

        mDenoise == 22 ->{
            var mItemName = context.getString(R.string.jz_ql_high)    // 高强度
            list.add(DenoiseBean(mItemName.replace("\n",""), R.drawable.selector_high_denoise_nb3, 1))
            mItemName = context.getString(R.string.broadband_denoise)      // 宽带降噪
            list.add(DenoiseBean(mItemName.replace("\n",""), R.drawable.selector_soft_denoise_nb3, 2))
            mItemName = context.getString(R.string.fwind_dryness)     // 风干
            list.add(DenoiseBean(mItemName, R.drawable.selector_fwind_dry_nb3, 3))
            mItemName = context.getString(R.string.jz_jt)           // 环境音
            list.add(DenoiseBean(mItemName, R.drawable.selector_ambient_sound_nb3, 4))
            mItemName = context.getString(R.string.jz_ql_close)     // 关闭
            list.add(DenoiseBean(mItemName, R.drawable.selector_tws_denoise_off, 5))
        }

        // Only the first item of the dblclick_nb5_left_double array is read, so that array needs
        // at least one item. The other two labels are single string resources.
        mDenoise == 23 ->{
            val mItemName = context.resources.getStringArray(R.array.dblclick_nb5_left_double)
            list.add(DenoiseBean(mItemName[0], R.drawable.selector_soft_denoise_nb3, 1))
            list.add(DenoiseBean(context.getString(R.string.jz_jt), R.drawable.selector_ambient_sound_nb3, 2))
            list.add(DenoiseBean(context.getString(R.string.jz_ql_close), R.drawable.selector_tws_denoise_off, 3))
        }
        // Three entries numbered 1 to 3, with the fwind_dryness entry last.
        mDenoise == 24->{
            var mItemName = context.resources.getString(R.string.jz_ql) // 降噪
            list.add(DenoiseBean(mItemName, R.drawable.selector_soft_denoise_nb3, 1))
            mItemName = context.resources.getString(R.string.jz_jt_)    // 环境音
            list.add(DenoiseBean(mItemName,R.drawable.selector_ambient_sound_nb3, 2))
            mItemName = context.resources.getString(R.string.fwind_dryness) // 风干
            list.add(DenoiseBean(mItemName, R.drawable.selector_fwind_dry_nb3, 3))
        }
        // Six entries numbered 1 to 6. The soft label comes from jz_ql_soft_ (with a trailing
        // underscore), and only the first three labels are flattened with replace("\n", "").
        mDenoise == 25->{
            var mItemName = context.getString(R.string.jz_ql_high).replace("\n", "") // 高质量降噪
            list.add(DenoiseBean(mItemName, R.drawable.selector_high_denoise_nb3, 1))
            mItemName = context.getString(R.string.jz_ql_soft_).replace("\n", "") // 柔和降噪
            list.add(DenoiseBean(mItemName, R.drawable.selector_soft_denoise_nb3, 2))
            mItemName = context.getString(R.string.jz_ql_auto).replace("\n", "") // 智能降噪
            list.add(DenoiseBean(mItemName, R.drawable.selector_auto_denoise_nb3, 3))
            mItemName = context.getString(R.string.fwind_dryness)     // 风干
            list.add(DenoiseBean(mItemName, R.drawable.selector_fwind_dry_nb3, 4))
            mItemName = context.getString(R.string.jz_jt)           // 环境音
            list.add(DenoiseBean(mItemName, R.drawable.selector_ambient_sound_nb3, 5))
            mItemName = context.getString(R.string.jz_ql_close) // 关闭
            list.add(DenoiseBean(mItemName, R.drawable.selector_tws_denoise_off, 6))
        }

        // 26 以及 TWS1Pro2 上其余未处理的编号
        mDenoise == 26 || isTWS1Pro2() ->{
            // This condition is true whenever isTWS1Pro2() is, so on that device every code not
            // caught by an earlier branch ends here, including 27, 28 and 29, whose own branches
            // come later. For example, code 28 with isTWS1Pro2() true returns these five entries,
            // not three. The code 26 forced by isWH950NB() also lands here.
            var mItemName = context.getString(R.string.jz_ql_high).replace("\n", "") // 高质量降噪
            list.add(DenoiseBean(mItemName, R.drawable.selector_high_denoise_nb3, 1))
            mItemName = context.getString(R.string.jz_ql_mild).replace("\n", "") // 舒适降噪
            list.add(DenoiseBean(mItemName, R.drawable.selector_soft_denoise_nb3, 2))
            mItemName = context.getString(R.string.fwind_dryness)     // 风干
            list.add(DenoiseBean(mItemName, R.drawable.selector_fwind_dry_nb3, 3))
            mItemName = context.getString(R.string.jz_jt)           // 环境音
            list.add(DenoiseBean(mItemName, R.drawable.selector_ambient_sound_nb3, 4))
            mItemName = context.getString(R.string.jz_ql_close) // 关闭
            list.add(DenoiseBean(mItemName, R.drawable.selector_tws_denoise_off, 5)) }

        // Six entries numbered 1 to 6; only this branch pairs the denoise_broadband string with
        // the selector_denoise_broadband drawable.
        mDenoise == 27->{
            var mItemName = context.getString(R.string.jz_ql_high).replace("\n", "") // 高质量降噪
            list.add(DenoiseBean(mItemName, R.drawable.selector_high_denoise_nb3, 1))
            mItemName = context.getString(R.string.jz_ql_soft).replace("\n", "") // 舒适降噪
            list.add(DenoiseBean(mItemName, R.drawable.selector_soft_denoise_nb3, 2))
            mItemName = context.getString(R.string.denoise_broadband) // 宽带降噪
            list.add(DenoiseBean(mItemName, R.drawable.selector_denoise_broadband, 3))
            mItemName = context.getString(R.string.fwind_dryness)     // 风干
            list.add(DenoiseBean(mItemName, R.drawable.selector_fwind_dry_nb3, 4))
            mItemName = context.getString(R.string.jz_jt)           // 环境音
            list.add(DenoiseBean(mItemName, R.drawable.selector_ambient_sound_nb3, 5))
            mItemName = context.getString(R.string.jz_ql_close) // 关闭
            list.add(DenoiseBean(mItemName, R.drawable.selector_tws_denoise_off, 6))}
        // Three entries numbered 1 to 3 with the same labels as branch 12, but the close entry
        // comes last instead of first.
        mDenoise == 28->{
            var mItemName = context.getString(R.string.jz_ql) // 降噪
            list.add(DenoiseBean(mItemName, R.drawable.selector_soft_denoise_nb3, 1))
            mItemName = context.getString(R.string.jz_jt_) // 环境音
            list.add(DenoiseBean(mItemName, R.drawable.selector_ambient_sound_nb3, 2))
            mItemName = context.getString(R.string.jz_ql_close) // 关闭
            list.add(DenoiseBean(mItemName, R.drawable.selector_tws_denoise_off, 3))
        }
        // Six entries numbered 1 to 6, with the auto entry first and close last.
        mDenoise == 29->{
            var mItemName = context.getString(R.string.jz_ql_auto).replace("\n", "") // 智能降噪
            list.add(DenoiseBean(mItemName, R.drawable.selector_auto_denoise_nb3, 1))
            mItemName = context.getString(R.string.jz_ql_high).replace("\n", "") // 高强度降噪
            list.add(DenoiseBean(mItemName, R.drawable.selector_high_denoise_nb3, 2))
            mItemName = context.getString(R.string.jz_ql_soft).replace("\n", "") // 舒适降噪
            list.add(DenoiseBean(mItemName, R.drawable.selector_soft_denoise_nb3, 3))
            mItemName = context.getString(R.string.jz_jt)           // 环境音
            list.add(DenoiseBean(mItemName, R.drawable.selector_ambient_sound_nb3, 4))
            mItemName = context.getString(R.string.fwind_dryness)           // 风干
            list.add(DenoiseBean(mItemName, R.drawable.selector_fwind_dry_nb3, 5))
            mItemName = context.getString(R.string.jz_ql_close) // 关闭
            list.add(DenoiseBean(mItemName, R.drawable.selector_tws_denoise_off, 6))
        }

        else -> {
            // 部分设备类型使用不同的降噪名称
            DormerioApplication.DEVICE_TYPE?.let {
                // A match on any of the four listed strings returns at once with home_title_jz as
                // the first label. Any other string, or a null DEVICE_TYPE, falls through to the
                // default two entries below.
                when (it.toString()) {
                    "00003800-0000-1000-8000-00805f9b34fb",
                    "00004300-0000-1000-8000-00805f9b34fb",
                    "00002600-0000-1000-8000-00805f9b34fb",
                    "00004800-0000-1000-8000-00805f9b34fb" -> {
                        // Both default lists number their entries 2 and 3 and leave 1 unused,
                        // matching the numbers that branches 12, 13 and 28 give their denoise and
                        // ambient entries.
                        var mItemName = context.getString(R.string.home_title_jz)
                        list.add(DenoiseBean(mItemName, R.drawable.selector_soft_denoise_nb3, 2))
                        mItemName = context.getString(R.string.jz_jt_)           // 环境音模式
                        list.add(DenoiseBean(mItemName, R.drawable.selector_ambient_sound_nb3, 3))
                        // The early return leaves the function here; without it, the default
                        // entries below would also be appended, giving four entries instead of
                        // two.
                        return list
                    }
                    else -> {
                    }
                }
            }
            // Fallback for every code no branch matched, such as 1 to 4, 9, 11, negatives or
            // anything above 29, whenever isTWS1Pro2() is false.
            var mItemName = context.getString(R.string.jz_ql)           // 降噪
            list.add(DenoiseBean(mItemName, R.drawable.selector_soft_denoise_nb3, 2))
            mItemName = context.getString(R.string.jz_jt_)           // 环境音模式
            list.add(DenoiseBean(mItemName, R.drawable.selector_ambient_sound_nb3, 3))
        }
    }
    // Every path except the early return in the else arm reaches this return.
    return list
}
