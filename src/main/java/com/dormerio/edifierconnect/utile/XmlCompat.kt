/*
 * Returns the text of the first element named filterStr within an XML fragment. The fragment is
 * wrapped in one root and has & escaped before pull parsing. Null input or no match gives an empty
 * string.
 */
package com.dormerio.edifierconnect.utile

import android.util.Xml
import java.io.ByteArrayInputStream
import org.xmlpull.v1.XmlPullParser

val TAG_CN = "zh-CN"
val TAG_EN = "en-US"

/**
 * 解析XML
 */
fun parseXML(desc:String?, filterStr:String):String{
    if (desc == null){
        return ""
    }
    // One root element lets several sibling tags parse; each & becomes &amp; first.
    val complete = "<VCOM version='1.1'>" + (if (desc.contains("&")) desc.replace("&", "&amp;") else desc)+"</VCOM>"
    val bis = ByteArrayInputStream(complete.toByteArray())
    val parser = Xml.newPullParser()
    parser.setInput(bis, "UTF-8")
    var event = parser.eventType    //获得事件类型

    while (event != XmlPullParser.END_DOCUMENT) {

        val tagName = parser.name   //获得当前节点的名称

        when (event) {
            // nextText reads this element's text, and the function returns on the first match, so
            // later tags with the same name are ignored.
            XmlPullParser.START_TAG -> if (tagName == filterStr) {
                val name = parser.nextText() //获得节点文本
                bis.close()
                return name
            }
        }

        event = parser.next()
    }
    bis.close()
    return ""
}
