/*
 * Wraps signed requests to the sports statistics service: the user's sports terminal, trace
 * records and their details, uploading a record, reading and updating the person profile, poster
 * materials, statistics and medals. Each method launches a coroutine on Dispatchers.IO in the
 * caller's scope and builds a map of request fields plus a timestamp. It signs that map with
 * SignTool and calls requestStatisticsApi. All methods but the poster query first read the
 * logged-in user id from SharedPreferencesManager, falling back to 0. Results come back through a
 * callback; the methods differ in which thread calls it and in whether errors reach it. The only
 * shared state written is the terminal info that querySportUserTerminal stores into BaseData.
 */
package com.dormerio.edifierconnect.sports.repository

import android.util.Log
import com.dormerio.edifierconnect.auc.pojo.UserBean
import com.dormerio.edifierconnect.neobuds_s.http.requestStatisticsApi
import com.dormerio.edifierconnect.sports.bean.PersonInfoBean
import com.dormerio.edifierconnect.sports.bean.PosterMaterialsBean
import com.dormerio.edifierconnect.sports.bean.SportMedal
import com.dormerio.edifierconnect.sports.bean.SportStatisticsBean
import com.dormerio.edifierconnect.sports.bean.SportTraceRecordBean
import com.dormerio.edifierconnect.utile.BaseData
import com.dormerio.edifierconnect.utile.KeyUtil
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SharedPreferencesManager
import com.dormerio.edifierconnect.utile.Z
import com.dormerio.edifierconnect.utils.SignTool
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// 运动相关接口的 repository
object SportRepository {

    /**
     * Log tag for the terminal, trace detail and profile calls; the poster, statistics and medal
     * methods log under "launchSafe" instead, and queryUserTraceRecords uses its own tag.
     */
    private const val TAG = "SportRepository"

    // 查询运动终端
    fun querySportUserTerminal(scope: CoroutineScope, callback: ((Boolean, String) -> Unit)? = null) {
       // The coroutine belongs to the caller's scope, so cancelling that scope cancels the request
       // too.
       scope.launch(Dispatchers.IO) {
            // Any exception, including a bad cast of the stored user object, is logged and
            // reported through the callback as a failure. Failures are reported on the main
            // thread, as the caller shows them in a toast.
            runCatching {
                // 当前时间
                val timestamp = MyUtils.generateTimestamp()
                // 用户id
                val userId : Int = if (SharedPreferencesManager.getObject(KeyUtil.KEY_LOGIN_USERINFOBEAN) == null) {
                    // A missing login object yields user id 0, which this method still signs and
                    // sends rather than stopping early as getPersonInfo does.
                    0
                } else {
                    (SharedPreferencesManager.getObject(KeyUtil.KEY_LOGIN_USERINFOBEAN) as UserBean).id
                }
                // The signed map mirrors the timestamp and user id passed to the request below,
                // with the id as a string in both places, so keep the two in step when adding a
                // parameter.
                val map: MutableMap<String, Any> = mutableMapOf()
                map["timestamp"] = timestamp
                map["user_id"] = userId.toString()
                // 签名
                val sign = SignTool.sign(map)
                val response = requestStatisticsApi.querySportUserTerminal(timestamp, sign, userId.toString())
                // Success needs both the success flag and a non-null payload; a successful
                // response with no data falls to the failure branch with the server's message.
                if (response.isSuccess && response.data != null) {
                    response.data?.let {
                        callback?.invoke(true, response.message ?: "请求成功")
                        Log.d(TAG, "-----------> getSportUserTerminal $it")
                        // Stores the terminal's sid, tid and name in the shared BaseData fields; a
                        // failed call leaves any earlier values in place.
                        BaseData.terminalSID = it.sid
                        BaseData.terminalTID = it.tid
                        BaseData.terminalName = it.name
                    }
                } else {
                    withContext(Dispatchers.Main) { callback?.invoke(false, response.message ?: "请求失败") }
                }
            }.onFailure {
                Log.e(TAG, "querySportUserTerminal: ${it.stackTraceToString()}")
                // The failure text is the exception's toString, that is its class name followed by
                // its message.
                withContext(Dispatchers.Main) { callback?.invoke(false, it.toString()) }
            }
        }
    }

    // 查询运动轨迹详情
    fun queryUserTraceRecordDetail(scope: CoroutineScope,
                                   recordId: Int,
                                   callback: ((SportTraceRecordBean) -> Unit)? = null) {
        scope.launch(Dispatchers.IO) {
            // Exceptions are logged, but on any error the callback is not called.
            runCatching {
                // 当前时间
                val timestamp = MyUtils.generateTimestamp()
                // 用户id
                val userId : Int = if (SharedPreferencesManager.getObject(KeyUtil.KEY_LOGIN_USERINFOBEAN) == null) {
                    0
                } else {
                    (SharedPreferencesManager.getObject(KeyUtil.KEY_LOGIN_USERINFOBEAN) as UserBean).id
                }
                val map: MutableMap<String, Any> = mutableMapOf()
                map["timestamp"] = timestamp
                map["user_id"] = userId.toString()
                // The record id is signed under the key id and also passed to the request as
                // recordId.
                map["id"] = recordId.toString()
                // 签名
                val sign = SignTool.sign(map)
                val response = requestStatisticsApi.queryUserTraceRecordDetail(timestamp, sign, userId, recordId)
                // Only a successful response with non-null data reaches the callback, on the main
                // thread; a failed response ends silently, just like an exception.
                if (response.isSuccess) {
                    withContext(Dispatchers.Main) {
                        response.data?.let {
                            callback?.invoke(it)
                        }
                    }
                }
            }.onFailure {
                Log.e(TAG, "queryUserTraceRecordDetail: ${it.stackTraceToString()}")
            }
        }
    }


    // 查询运动轨迹
    fun queryUserTraceRecords(scope: CoroutineScope,
                              page: Int,
                              pageSize: Int,
                              startTime: Long,
                              endTime: Long,
                              callData: Any,
                              callback: ((Boolean, isHaveData: Boolean, total:Int, callData: Any, datas: List<SportTraceRecordBean>?) -> Unit)? = null) {
        // Every path that reports calls back on the main thread, and callData is handed back
        // unchanged so the caller can tell which request, such as which page, an answer belongs
        // to.
        scope.launch(Dispatchers.IO) {
            try {
                // 当前时间
                val timestamp = MyUtils.generateTimestamp()
                // 用户id
                val userId : Int = if (SharedPreferencesManager.getObject(KeyUtil.KEY_LOGIN_USERINFOBEAN) == null) {
                    0
                } else {
                    (SharedPreferencesManager.getObject(KeyUtil.KEY_LOGIN_USERINFOBEAN) as UserBean).id
                }
                // The page number, rows per page and the startTime to endTime window are signed as
                // strings and passed unconverted to the request below.
                val map: MutableMap<String, Any> = mutableMapOf()
                map["timestamp"] = timestamp
                map["page"] = page.toString()
                map["page_rows"] = pageSize.toString()
                map["user_id"] = userId.toString()
                map["start_time"] = startTime.toString()
                map["end_time"] = endTime.toString()
                // 签名
                val sign = SignTool.sign(map)
                val response = requestStatisticsApi.queryUserTraceRecords(timestamp, sign, page, pageSize, userId, startTime, endTime)
                // A failed response, or a successful one without data, calls nothing back, while
                // an exception reports false.
                if (response.isSuccess) {
                    withContext(Dispatchers.Main) {
                        response.data?.let {
                           // Example: page 2 of size 20 returning 20 records with total 45 gives
                           // (true, true, 45, callData, those 20 records); an empty page gives
                           // (false, false, 0, callData, null), the same values an error produces.
                           if (it.list.isNotEmpty()) {
                               // Copies the records into a new ArrayList so the callback receives
                               // a list separate from the response's own.
                               val datas = ArrayList<SportTraceRecordBean>()
                               it.list.forEach {
                                   datas.add(it)
                               }
                               callback?.invoke(true,true,it.total, callData, datas)
                           } else {
                               callback?.invoke(false, false, 0, callData, null)
                           }
                        }
                    }
                }
            }catch (e: Exception) {
                // Errors report the same empty result as an empty page, on the main thread, before
                // the exception is logged.
                withContext(Dispatchers.Main) {
                    callback?.invoke(false, false, 0, callData, null)
                    Log.e("bugly-SportRepository", "queryUserTraceRecords: $e", )
                    e.printStackTrace()
                }
            }
        }
    }

    // 上传运动记录
    fun addUserTraceRecord(scope: CoroutineScope,
                           sportRecord: SportTraceRecordBean,
                           callback: ((Boolean, message:String) -> Unit)? = null) {
        // Both outcomes invoke the callback from the IO dispatcher's thread, without switching to
        // the main thread.
        scope.launch(Dispatchers.IO) {
            try {
                // 当前时间
                val timestamp = MyUtils.generateTimestamp()
                // 用户id
                val userId : Int = if (SharedPreferencesManager.getObject(KeyUtil.KEY_LOGIN_USERINFOBEAN) == null) {
                    0
                } else {
                    (SharedPreferencesManager.getObject(KeyUtil.KEY_LOGIN_USERINFOBEAN) as UserBean).id
                }
                // The whole record goes into the map as raw values, not strings, and this same map
                // is later passed to addUserCollectRecord, so every field here is both signed and
                // sent.
                val map: MutableMap<String, Any> = mutableMapOf()
                map["timestamp"] = timestamp
                map["user_id"] = userId
                map["sid"] = sportRecord.sid
                map["tid"] = sportRecord.tid
                map["trid"] = sportRecord.trid
                map["image"] = sportRecord.image
                map["start_time"] = sportRecord.start_time
                map["end_time"] = sportRecord.end_time
                map["duration"] = sportRecord.duration

                map["step_count"] = sportRecord.step_count
                map["distance"] = sportRecord.distance
                map["calorie_count"] = sportRecord.calorie_count
                map["average_pace"] = sportRecord.average_pace
                map["slowest_pace"] = sportRecord.slowest_pace
                map["fastest_pace"] = sportRecord.fastest_pace

                map["type"] = sportRecord.type
                map["step_source"] = sportRecord.step_source
                map["distance_source"] = sportRecord.distance_source
                // active_duration may be null on the record; it is sent as 0L so the map, which
                // takes only non-null values, always holds the key.
                map["active_duration"] = sportRecord.active_duration ?: 0L
                // 签名
                val sign = SignTool.sign(map)
                // sign is added only after signing, so it is not part of its own input.
                map["sign"] = sign
                val response = requestStatisticsApi.addUserCollectRecord(map)
                if (response.isSuccess) {
                    callback?.invoke(true, response.message ?: "请求失败")
                } else {
                    callback?.invoke(false, response.message ?: "请求失败")
                }
            }catch (e: Exception) {
                e.printStackTrace()
                // Exceptions reach the callback as a failure carrying the exception's text.
                callback?.invoke(false, e.toString())
            }
        }
    }

    // 获取运动用户信息
    fun getPersonInfo(scope: CoroutineScope, callback: ((Boolean, PersonInfoBean?, message:String) -> Unit)? = null) {
        scope.launch(Dispatchers.IO) {
            try {
                // 当前时间
                val timestamp = MyUtils.generateTimestamp()
                // 用户id
                val userId : Int = if (SharedPreferencesManager.getObject(KeyUtil.KEY_LOGIN_USERINFOBEAN) == null) {
                    0
                } else {
                    (SharedPreferencesManager.getObject(KeyUtil.KEY_LOGIN_USERINFOBEAN) as UserBean).id
                }
                // With no stored login this reports a failure before any request is made; this and
                // every other callback in this method run on the IO thread.
                if (userId == 0) {
                    callback?.invoke(false, null, "userId 不能为0")
                    return@launch
                }
                val map: MutableMap<String, Any> = mutableMapOf()
                map["timestamp"] = timestamp
                // user_id is signed as an Int and passed to the request as an Int, with the
                // timestamp and the signature as separate arguments.
                map["user_id"] = userId
                // 签名
                val sign = SignTool.sign(map)
                val response = requestStatisticsApi.getPersonInfo(timestamp, sign, userId)

                Z.logd(TAG,"运动获取用户信息：" + response)
                if (response.isSuccess) {
                    // The profile data is passed even on failure, so a caller can receive false
                    // together with a non-null bean.
                    callback?.invoke(true, response.data, response.message ?: "请求失败")
                } else {
                    callback?.invoke(false, response.data, response.message ?: "请求失败")
                }
            }catch (e: Exception) {
                e.printStackTrace()
                callback?.invoke(false, null, e.toString())
            }
        }
    }

    // 修改运动用户信息
    fun addPersonInfo(scope: CoroutineScope, personInfoBean: PersonInfoBean, callback: ((Boolean, message:String) -> Unit)? = null) {
        scope.launch(Dispatchers.IO) {
            try {
                // 当前时间
                val timestamp = MyUtils.generateTimestamp()
                // 用户id
                val userId : Int = if (SharedPreferencesManager.getObject(KeyUtil.KEY_LOGIN_USERINFOBEAN) == null) {
                    // Unlike getPersonInfo, the user id is not checked here, so a missing login
                    // signs and sends 0.
                    0
                } else {
                    (SharedPreferencesManager.getObject(KeyUtil.KEY_LOGIN_USERINFOBEAN) as UserBean).id
                }
                // 性别
                val sex = personInfoBean.sex
                // 年龄
                val age = personInfoBean.age
                // 身高
                val height = personInfoBean.height
                // 体重
                val weight = personInfoBean.weight
                val map: MutableMap<String, Any> = mutableMapOf()
                map["timestamp"] = timestamp
                map["user_id"] = userId
                map["sex"] = sex
                map["age"] = age
                map["height"] = height
                map["weight"] = weight
                // 签名
                val sign = SignTool.sign(map)
                val response = requestStatisticsApi.addPersonInfo(timestamp, sign, userId, sex, age, height, weight)
                Z.logd(TAG,"上传用户信息：" + response)
                if (response.isSuccess) {
                    // Results and errors are reported from the IO thread.
                    callback?.invoke(true, response.message ?: "请求失败")
                } else {
                    callback?.invoke(false, response.message ?: "请求失败")
                }
            }catch (e: Exception) {
                // Failures report the exception's message, or 出错 when it has none.
                callback?.invoke(false, e.message ?: "出错")
                e.printStackTrace()
            }
        }
    }

    /**
     * 查询海报素材
     */
    fun queryPosterMaterials(
        scope: CoroutineScope,
        callback: (Boolean, PosterMaterialsBean?) -> Unit
    ) {
        // Needs no user id: only the timestamp is signed. The required callback gets the success
        // flag and the possibly null data on the IO thread.
        scope.launch(Dispatchers.IO) {
            runCatching {
                val timestamp = MyUtils.generateTimestamp()
                val map: MutableMap<String, Any> = mutableMapOf()
                map["timestamp"] = timestamp
                // 获取签名
                val sign = SignTool.sign(map)
                val response = requestStatisticsApi.queryPosterMaterials(timestamp, sign)
                callback.invoke(response.isSuccess, response.data)

            }.onFailure {
                // An exception is only logged, and the callback never runs in that case.
                Log.e("launchSafe", it.stackTraceToString())
            }
        }
    }

    /**
     * Fetches the user's sports statistics. A missing login reports (false, null) at once without
     * a request; otherwise the callback gets the response's flag and data from the IO thread.
     */
    fun querySportStatistics(
        scope: CoroutineScope,
        callback: (Boolean, SportStatisticsBean?) -> Unit) {
        scope.launch(Dispatchers.IO) {
            runCatching {
                val timestamp = MyUtils.generateTimestamp()
                val userId : Int = if (SharedPreferencesManager.getObject(KeyUtil.KEY_LOGIN_USERINFOBEAN) == null) {
                    0
                } else {
                    (SharedPreferencesManager.getObject(KeyUtil.KEY_LOGIN_USERINFOBEAN) as UserBean).id
                }
                if (userId == 0) {
                    callback.invoke(false, null)
                    return@launch
                }
                val map: MutableMap<String, Any> = mutableMapOf()
                map["timestamp"] = timestamp
                map["user_id"] = userId
                val sign = SignTool.sign(map)
                val response = requestStatisticsApi.querySportStatistics(timestamp, sign, userId)
                callback.invoke(response.isSuccess, response.data)
            }.onFailure {
                // As with the poster query, an exception is only logged and leaves the caller
                // without a callback.
                Log.e("launchSafe", it.stackTraceToString())
            }
        }
    }

    // 获取我的徽章
    fun queryMySportMedal(
        scope: CoroutineScope,
        callback: (Boolean, List<SportMedal>?) -> Unit) {
        scope.launch(Dispatchers.IO) {
            runCatching {
                val timestamp = MyUtils.generateTimestamp()
                val userId : Int = if (SharedPreferencesManager.getObject(KeyUtil.KEY_LOGIN_USERINFOBEAN) == null) {
                    0
                } else {
                    (SharedPreferencesManager.getObject(KeyUtil.KEY_LOGIN_USERINFOBEAN) as UserBean).id
                }
                // Same early (false, null) answer as querySportStatistics when no user is stored.
                if (userId == 0) {
                    callback.invoke(false, null)
                    return@launch
                }
                val map: MutableMap<String, Any> = mutableMapOf()
                map["timestamp"] = timestamp
                map["user_id"] = userId
                val sign = SignTool.sign(map)
                // Here the signed map, with sign added after signing, is itself the request
                // argument, unlike querySportStatistics, which passes the fields separately.
                map["sign"] = sign
                val response = requestStatisticsApi.queryMySportMedal(map)
                // The medal list may be null; the callback runs on the IO thread, and exceptions
                // only reach the log below.
                callback.invoke(response.isSuccess, response.data)
            }.onFailure {
                Log.e("launchSafe", it.stackTraceToString())
            }
        }
    }
}
