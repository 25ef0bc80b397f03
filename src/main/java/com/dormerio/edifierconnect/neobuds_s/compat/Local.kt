package com.dormerio.edifierconnect.neobuds_s.compat

import java.util.Locale

/**
 * The device language as language and country, e.g. "zh-CN" or "en-US", the tags the server's
 * multi-language XML texts use; only the language when the locale has no country.
 */
fun localeLanguage(): String {
    val locale = Locale.getDefault()
    return if (locale.country.isEmpty()) locale.language else "${locale.language}-${locale.country}"
}
