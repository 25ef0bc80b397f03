/*
 * Reads localized text and purchase links out of ProductBean's tagged string fields, using the
 * same substring scheme as readXmlTag.
 */
package com.dormerio.edifierconnect.neobuds_s.compat

import com.dormerio.edifierconnect.mode.ProductBean
import com.dormerio.edifierconnect.utile.Z

fun ProductBean.description(): String {
    return this.description.xmlString2LocalString()
}

fun ProductBean.buy(key: String): String {
    val result = this.mallLink.toString().replace("\n", "")
    val startIndex = result.indexOf(key)
    if (startIndex == -1) {
        return ""
    }
    val nextStartIndex = result.indexOf(key, startIndex + key.length + 1)
    Z.Log("dzq", result)
    var link = ""
    try {
        // If there is no second key, the end index becomes negative and substring throws, so the
        // empty link is returned.
        link = result.substring(startIndex + key.length + 1, nextStartIndex - 2)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return link
}
