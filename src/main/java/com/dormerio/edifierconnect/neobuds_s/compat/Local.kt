package com.dormerio.edifierconnect.neobuds_s.compat

import java.util.Locale

/**
 * The UI locale as language-COUNTRY, such as "zh-CN" or "en-US" (the language alone when the
 * locale has no country). Used to pick the matching block of multi-language server text.
 */
fun localeLanguage(): String {
    val locale = Locale.getDefault()
    return if (locale.country.isNullOrEmpty()) locale.language else "${locale.language}-${locale.country}"
}
