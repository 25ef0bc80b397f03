package com.dormerio.edifierconnect.sports.view.sport_person_info

import android.text.InputFilter
import android.text.Spanned

/**
 * Input filter for amounts such as the weight: an edit that would leave a second decimal point or
 * more than two decimals is refused.
 */
class MoneyInputFilter : InputFilter {
    override fun filter(
        source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int
    ): CharSequence? {
        val result = dest.subSequence(0, dstart).toString() +
            source.subSequence(start, end) + dest.subSequence(dend, dest.length)
        val dot = result.indexOf('.')
        if (dot >= 0 && (result.indexOf('.', dot + 1) >= 0 || result.length - dot - 1 > 2)) return ""
        return null
    }
}
