/*
 * Extracts text from XML in two ways: xmlToMap parses a real document, while xmlString2LocalString
 * searches for tags by string through readXmlTag. The localized lookup tries the tag from
 * localeLanguage(), then en-US, then zh-CN, and returns empty text when none of them yields
 * content.
 */
package com.dormerio.edifierconnect.neobuds_s.compat

import java.io.ByteArrayInputStream
import java.io.InputStream
import java.nio.charset.Charset
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Document
import org.w3c.dom.Element
import org.w3c.dom.Node
import org.w3c.dom.NodeList

fun xmlToMap(xml: String): Map<String, String> {
    try {
        val map: MutableMap<String, String> = HashMap()
        val factory = DocumentBuilderFactory.newInstance()
        val builder = factory.newDocumentBuilder()
        val inputStream: InputStream =
            ByteArrayInputStream(xml.toByteArray(Charset.forName("UTF-8")))
        val doc: Document = builder.parse(inputStream)
        doc.documentElement.normalize()
        val nodeList: NodeList = doc.documentElement.childNodes
        // Only direct children of the root are kept, each mapped from its name to its full text
        // content. For example, <r><a>1</a><b>2</b></r> gives {a=1, b=2}, and a repeated name
        // keeps its last value.
        for (i in 0 until nodeList.length) {
            val node = nodeList.item(i)
            if (node.nodeType == Node.ELEMENT_NODE) {
                val element = node as Element
                map[element.nodeName] = element.textContent
            }
        }
        inputStream.close()
        return map
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return emptyMap()
}

/**
 * 通过语言获取指定语言的数据
 */
fun String.xmlString2LocalString(): String {
    this.readXmlTag(localeLanguage()).let {
        if (it.isNotEmpty()) {
            return it

        }
    }

    "en-US".let {
        this.readXmlTag(it).let { text ->
            if (text.isNotEmpty()) {
                return text
            }
        }
    }
    "zh-CN".let {
        this.readXmlTag(it).let { text ->
            if (text.isNotEmpty()) {
                return text
            }
        }
    }

    return ""
}
