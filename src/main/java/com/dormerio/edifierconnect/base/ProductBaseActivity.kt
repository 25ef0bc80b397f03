/*
 * Opens a product's user manual in CommonUserManualActivity, passing the chosen URL as the "URL"
 * extra. showManual picks a preference key, reads a stored version string under it, and hands that
 * string to getNoteVersion. getNoteVersion looks for a matching section in the bean's note and
 * otherwise falls back to productManualLink. parseProductDesc pulls a section's text out with an
 * XML pull parser, and uses a plain substring search if parsing throws. The three service
 * callbacks have empty bodies, so subclasses override only the ones they use.
 */
package com.dormerio.edifierconnect.base

import android.content.Intent
import android.util.Log
import android.util.Xml
import com.dormerio.edifierconnect.CommonUserManualActivity
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.hecate.LHDcSettingActivity
import com.dormerio.edifierconnect.mode.ProductBean
import com.dormerio.edifierconnect.service.AppWidgetService
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.utile.SharedPreferencesManager
import me.jessyan.autosize.internal.CancelAdapt
import org.xmlpull.v1.XmlPullParser
import java.io.ByteArrayInputStream
import kotlin.text.Charsets

abstract class ProductBaseActivity : LHDcSettingActivity(), CancelAdapt {

    private val TAG = "ProductBaseActivity"

    override fun receiveDataFromService(data: ByteArray, commandType: Int) {

    }

    override fun bleStatus(status: BleConnectStatus?) {

    }

    override fun receiveDataFromService(msg: Any?) {

    }


    open fun showManual(bean: ProductBean) {
        val intent = Intent(this, CommonUserManualActivity::class.java)
        var url: String
        val bindService: AppWidgetService = DormerioApplication.bindService
        Log.d(
            TAG,
            "showManual_isDeviceConnect:" + bindService.isDeviceConnect + ",DEVICE_TYPE:" + DormerioApplication.DEVICE_TYPE + ",productServiceUuid:" + bean.productSearchUuid
        )
        // The connected DEVICE_TYPE is used as the key only when the service reports a connection
        // and that type matches the bean's productSearchUuid, ignoring case; otherwise the bean's
        // own productSearchUuid is the key.
        if (bindService.isDeviceConnect
            && DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString()
                .equals(bean.productSearchUuid, ignoreCase = true)
        ) {
            val version = SharedPreferencesManager.getString(
                DormerioApplication.DEVICE_TYPE.toString()
            )
            url = getNoteVersion(version, bean)
            Log.w(TAG, "showManual_version:$version,url:$url")
            intent.putExtra("URL", url)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // In this branch the manual is started through bindService rather than this activity,
            // with FLAG_ACTIVITY_NEW_TASK set on the intent.
            bindService.startActivity(intent)
        } else {
            val version = SharedPreferencesManager.getString(bean.productSearchUuid)
            url = getNoteVersion(version, bean)
            intent.putExtra("URL", url)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            Log.w(
                TAG,
                "showManual_NOT_CONNECT version:$version,url:$url"
            )
            startActivity(intent)
        }
    }

    /**
     * A section is chosen only when both its opening and closing tags are present. For version "2"
     * the note needs <version_2> and </version_2>; failing that, the <version_default> pair;
     * failing both, the manual link is returned.
     */
    open fun getNoteVersion(version: String, bean: ProductBean): String {
        Log.v(TAG, "showManual getNoteVersion_note:" + bean.note)
        if (bean.note.contains("<version_$version>") && bean.note.contains("</version_$version>")) {
            return parseProductDesc(bean.note, "version_$version")
        } else if (bean.note.contains("<version_default>") && bean.note.contains("</version_default>")) {
            return parseProductDesc(bean.note, "version_default")
        }
        return bean.productManualLink
    }


    /**
     * Wraps desc in a single VCOM root so that several sibling sections parse as one document.
     * Returns the text of the first element named filterStr, or an empty string if there is none.
     */
    open fun parseProductDesc(
        desc: String,
        filterStr: String
    ): String {
        try {
            var content = desc
            // A bare & is not legal XML, so it is escaped. The parser decodes &amp; and &#043;
            // back to & and +, so the returned text keeps the original characters.
            if (desc.contains("&")) {
                content = content.replace("&", "&amp;")
            }
            if (desc.contains("+")) {
                content = content.replace("+", "&#043;")
            }
            val tmpStr = "<VCOM version='1.1'>$content</VCOM>"
            val inputStream =
                ByteArrayInputStream(tmpStr.toByteArray(Charsets.UTF_8))
            val pullParser = Xml.newPullParser()
            pullParser.setInput(inputStream, "UTF-8")
            var type = pullParser.eventType
            while (type != XmlPullParser.END_DOCUMENT) {
                if (type == XmlPullParser.START_TAG) {
                    if (pullParser.name == filterStr) {
                        val result = pullParser.nextText()
                        inputStream.close()
                        return result
                    }
                }
                type = pullParser.next()
            }
            inputStream.close()
        } catch (e: Exception) {
            Log.e(
                TAG,
                "parseProductDesc Exception:" + e.message
            )
            // The fallback works on the unescaped desc and skips filterStr.length + 2 characters
            // to cover both angle brackets. For version_default (15 characters), the text starts
            // 17 characters after the opening tag's index and ends at the first closing tag.
            if (desc.contains("<$filterStr>") && desc.contains("</$filterStr>")) {
                return desc.substring(
                    desc.indexOf("<$filterStr>") + (filterStr.length + 2),
                    desc.indexOf("</$filterStr>")
                )
            }
        }

        return ""
    }

}
