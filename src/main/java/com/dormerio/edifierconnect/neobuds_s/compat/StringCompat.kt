/*
 * Cuts out the text between two occurrences of a tag by plain string search.
 */
package com.dormerio.edifierconnect.neobuds_s.compat

/**
 * 获取XML里面的指定语言的内容
 */
fun String.readXmlTag(tag: String): String {
    val startIndex = this.indexOf(tag)
    if (startIndex == -1) {
        return ""
    }
    val nextStartIndex = this.indexOf(tag, startIndex + tag.length + 1)
    try {
        // For tag "en-US" in "<en-US>Hi</en-US>": the start is 1+5+1=7, the second match is at 14
        // and the end at 12, which gives "Hi".
        val content = this.substring(startIndex + tag.length + 1, nextStartIndex - 2)

        return content.trim().trim { it == '\n' }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return ""
}
