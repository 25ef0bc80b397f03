/*
 * Asks the server whether the logged-in user is on the test whitelist, then stores the resulting
 * code in DormerioApplication.whiteListCheckCode and passes it to a callback. checkWhiteList runs
 * in the caller's scope on the IO dispatcher and signs a fresh timestamp. It stops early with
 * WHITELIST_ERROR_TOKEN when the authorization token is null or empty. Otherwise it subscribes to
 * the Api request and reports the response's check_code, or the current checkCode if the stream
 * errors.
 */
package com.dormerio.edifierconnect.whiteList

import android.util.Log
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.auc.AUCManagerImpl
import com.dormerio.edifierconnect.neobuds_s.http.Api
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.statistics.HttpClientMusicStatistics
import com.dormerio.edifierconnect.utils.SignTool
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object CheckWhiteListHelper {
    val TAG = "CheckWhiteListHelper"

    const val WHITELIST_ERROR_TOKEN = -1  // 错误token
    const val WHITELIST_OUT_LIST = -2  // 不在白名单中
    const val WHITELIST_NOT_TIME = -3


    const val WHITELIST_INTERNAL_TESTER = 0  // 内测用户
    const val WHITELIST_OUT_TESTER = 1  // 非内测用户

    data class CheckWhiteListResponse(
        val check_code: Int, //0 内测用户 ， -2 不在白名单内, -1 token错误/数据异常
    )


    fun checkWhiteList(scope: CoroutineScope, callback: (Int) -> Unit) {
        scope.launch(Dispatchers.IO) {
            val timestamp = MyUtils.generateTimestamp();
            val params = HashMap<String, String>()
            params["timestamp"] = timestamp
            // Only the timestamp entry is signed, and the same timestamp string is sent with the
            // request next to this signature.
            val sign = SignTool.sign(params)
            val token = AUCManagerImpl.getThis().authorization
            if(token == null || token == ""){
                var checkCode = WHITELIST_ERROR_TOKEN
                Log.i(TAG, "checkWhiteList: 未登录")
                DormerioApplication.whiteListCheckCode = checkCode
                callback(checkCode)
            }else{
                // This stays WHITELIST_ERROR_TOKEN unless a response carries check_code. If the
                // response has no data or no check_code and no error follows, neither the store
                // nor the callback is reached.
                var checkCode = WHITELIST_ERROR_TOKEN
                HttpClientMusicStatistics.create(Api::class.java)
                    .checkWhiteList(
                        token,
                        timestamp,
                        sign
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .doOnNext {
                        Log.i(TAG, "checkWhiteList check_code: ${it.data?.check_code}")
                        it.data?.check_code?.let {
                            checkCode = it
                            DormerioApplication.whiteListCheckCode = checkCode
                            // The callback runs on a Schedulers.io() thread, not the main thread,
                            // so callers that touch views must switch threads themselves.
                            callback(checkCode)
                        }
                    }
                    .subscribe({}, { e ->
                        Log.e(TAG, "checkWhiteList error: ${e.message}")
                        // checkCode here is still WHITELIST_ERROR_TOKEN unless doOnNext had
                        // already assigned a server code before the error.
                        DormerioApplication.whiteListCheckCode = checkCode
                        callback(checkCode)
                    })
            }
        }
    }
}
