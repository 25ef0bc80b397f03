/*
 * Turns the reply to the STS request into one OnSTSListener.onSts call carrying the parsed
 * STSBean, after writing its fields to the debug log. Transport errors report -100 and non-200
 * statuses report the HTTP code, both with no bean.
 */
package com.dormerio.edifierconnect.auc

import android.util.Log
import com.dormerio.edifierconnect.auc.listener.OnSTSListener
import com.dormerio.edifierconnect.auc.pojo.ResponseBean
import com.dormerio.edifierconnect.auc.pojo.STSBean
import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class StsCallback(private val onSTSListener: OnSTSListener) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        onSTSListener.onSts(false, -100, null, e.message)
    }

    override fun onResponse(call: Call, response: Response) {
        if (response.code() != 200) {
            response.close()
            onSTSListener.onSts(false, response.code(), null, response.message())
        } else {
            val resp = try {
                Gson().fromJson<ResponseBean<STSBean>>(response.body()?.string(), StsBeanType().type)
            } catch (e: JsonParseException) {
                null
            } ?: return onSTSListener.onSts(false, response.code(), null, response.message())
            // Uses an empty log tag. Each field is read with a safe call, so a missing data object
            // prints null rather than throwing.
            Log.d("", "--------> sts 11 accessKeyId:" + resp.data?.accessKeyId + " bucket:" + resp.data?.bucket + " endpoint:" + resp.data?.endpoint + " expiration:" + resp.data?.expiration + " baseUrl:" + resp.data?.baseUrl)
            onSTSListener.onSts(resp.code == 0, resp.code, resp.data, resp.message)
        }
    }

}
