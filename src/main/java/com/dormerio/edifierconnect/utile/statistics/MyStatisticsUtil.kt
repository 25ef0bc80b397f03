/*
 * Sends usage statistics to the statistics server through one shared Retrofit client. Each post
 * function first refreshes the shared isConnect flag from the bound service. It then builds a
 * timestamped parameter map, signs it with SignTool, enqueues the matching Api call, and logs
 * either the failure or the response body. An OkHttp interceptor adds a fixed set of headers to
 * every request. The device headers (mac, product id, model, firmware version) report "0" unless
 * isConnect is true, so each post function assigns the flag before enqueueing.
 */
package com.dormerio.edifierconnect.utile.statistics

import android.provider.Settings
import android.util.Log

import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.auc.pojo.UserBean
import com.dormerio.edifierconnect.database.FastChargeBean
import com.dormerio.edifierconnect.neobuds_s.RetryInterceptor
import com.dormerio.edifierconnect.neobuds_s.compat.getSkinName
import com.dormerio.edifierconnect.neobuds_s.http.Api
import com.dormerio.edifierconnect.proxy.MemoryCacheManager
import com.dormerio.edifierconnect.utile.ConstantUtil
import com.dormerio.edifierconnect.utile.DeviceInfoUtils
import com.dormerio.edifierconnect.utile.KeyUtil
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SharedPreferencesManager
import com.dormerio.edifierconnect.utile.URLEncodeing
import com.dormerio.edifierconnect.utils.SignTool
import com.google.gson.GsonBuilder

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val TAG = "postLeakStatistics"


/**
 * Built when this file's top-level properties are first initialised, so getHeaderClient runs once
 * and every Api call below shares the same client and interceptors.
 */
val retrofit: Retrofit = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
    .baseUrl(ConstantUtil.BASE_URL_STATISTICS).client(getHeaderClient()).build()
val mRetrofit: Api = retrofit.create(Api::class.java)


fun postLeakStatistics(leak:String) {
    // True only when bindService exists and reports a connected device; a null bindService gives
    // false without touching isDeviceConnect. The header interceptor reads this flag when the
    // request actually runs, so it sees whatever the most recent post call stored.
    isConnect =
        ((DormerioApplication.bindService == null)) != true && DormerioApplication.bindService.isDeviceConnect
    val time: String = MyUtils.generateTimestamp()
    val params: MutableMap<String, Any?> = HashMap()
    params["p_func"] = "佩戴检测"
    params["p_specific_func"] = leak
    params["timestamp"] = time
    // The signature covers only the keys in params, so these values and this timestamp string must
    // match the arguments passed to postLeakStatistics below.
    val sign = SignTool.sign(params, "SIGN_SECRET_PLACEHOLDER")

    val call = mRetrofit.postLeakStatistics(time, sign, "佩戴检测", leak)
    call.enqueue(object : Callback<ResponseBody?> {
        override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
            Log.e(TAG, "post回调失败：" + t.message +"," + t)
        }

        override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
            // Retrofit leaves body() null for non-2xx responses, whose content goes to errorBody,
            // so those responses end here without a log line.
            if (response.body() == null) return
            val responseBody = response.body()!!
            // string() reads the whole body and closes it, so the body can be consumed only once.
            Log.i(TAG, "返回的数据" + responseBody.string())
        }
    })
}
fun postFastChargingData() {
    // The try covers only the synchronous building, serialising, signing and enqueueing; errors
    // after enqueue arrive in onFailure instead.
    try {
        isConnect =
            ((DormerioApplication.bindService == null)) != true && DormerioApplication.bindService.isDeviceConnect
        val time: String = MyUtils.generateTimestamp()
        val params = HashMap<String?, Any?>()
        val fastChargeBean = FastChargeBean()
        //测试数据
        fastChargeBean.raw_data = "010100010001000102010100"
        fastChargeBean.timestamp = "2020"
        fastChargeBean.port_number = "1"
        fastChargeBean.port_status = "111"
        fastChargeBean.average_voltage = "1v"
        fastChargeBean.average_current = "1a"
        fastChargeBean.charge_energy = "1j"
        fastChargeBean.charge_duration = "30"
        fastChargeBean.charge_times = "30"
        fastChargeBean.protocol = "1"
        fastChargeBean.exception = "111"
        val fastChargeBeanList: MutableList<FastChargeBean> = ArrayList()
        // The same bean instance is added three times, so the serialised array holds three
        // identical objects.
        fastChargeBeanList.add(fastChargeBean)
        fastChargeBeanList.add(fastChargeBean)
        fastChargeBeanList.add(fastChargeBean)
        // HTML escaping is off, so characters such as = or < stay literal; the string that is
        // signed and the string that is sent are the same dataStr.
        val gson = GsonBuilder().disableHtmlEscaping().create()
        val dataStr = gson.toJson(fastChargeBeanList)
        params["data"] = dataStr
        params["timestamp"] = time
        // Here the signature covers only data and timestamp, the same two values passed to
        // postFastChargeStatistics with time.
        val sign = SignTool.sign(params, "SIGN_SECRET_PLACEHOLDER")
        val call = mRetrofit.postFastChargeStatistics(time, sign, dataStr)
        call.enqueue(object : Callback<ResponseBody?> {
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                Log.e("postFastChargingData", "post回调失败：" + t.message + "," + t)
            }

            override fun onResponse(call: Call<ResponseBody?>,
                                    response: Response<ResponseBody?>) {
                if (response.body() == null) return
                val responseBody = response.body()!!
                Log.i("postFastChargingData", "返回的数据" + responseBody.string())
            }
        })
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
fun appMarqueeStatistics(adv_id:Int, adv_title:String,adv_des:String, adv_action:String, adv_skip_type:String,  adv_skip_target_value:String, adv_skip_target_type:String,adv_skip_target_title:String, adv_area_show:Int, adv_is_require_login:Int) {
    isConnect =
        ((DormerioApplication.bindService == null)) != true && DormerioApplication.bindService.isDeviceConnect
    val time: String = MyUtils.generateTimestamp()
    // Each argument of the call below also goes into params under the same name, with the Int
    // values kept as Int; a new request field has to be added here too, or the signature will not
    // cover it.
    val params: MutableMap<String, Any?> = HashMap()
    params["adv_id"] = adv_id
    params["adv_title"] = adv_title
    params["adv_des"] = adv_des
    params["adv_action"] = adv_action
    params["adv_skip_type"] = adv_skip_type
    params["adv_skip_target_value"] = adv_skip_target_value
    params["adv_skip_target_type"] = adv_skip_target_type
    params["adv_skip_target_title"] = adv_skip_target_title
    params["adv_area_show"] = adv_area_show
    params["adv_is_require_login"] = adv_is_require_login
    params["timestamp"] = time
    val sign = SignTool.sign(params, "SIGN_SECRET_PLACEHOLDER")

    val call = mRetrofit.appMarqueeStatistics(time, sign, adv_id,adv_title,adv_des, adv_action, adv_skip_type,  adv_skip_target_value, adv_skip_target_type,adv_skip_target_title, adv_area_show, adv_is_require_login)
    // With the safe call, nothing is sent or logged if the Api method returns null.
    call?.enqueue(object : Callback<ResponseBody?> {
        override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
            Log.e("appMarqueeStatistics", "post回调失败：" + t.message +"," + t)
        }

        override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
            if (response.body() == null) return
            val responseBody = response.body()!!
            Log.i("appMarqueeStatistics", "返回的数据" + responseBody.string())
        }
    })
}
/**
 * Runs once, when retrofit is first built; the interceptor reads uId from the stored login on
 * every request, so u_id follows the current login.
 */
private fun getHeaderClient(): OkHttpClient {
    val level = HttpLoggingInterceptor.Level.BODY
    val loggingInterceptor = HttpLoggingInterceptor {
        Log.d(TAG, "OkHttp====Message:$it")
    }
    Log.i(TAG, "getHeaderClient: " + (DormerioApplication.bindService == null))

    loggingInterceptor.level = level
    // The header interceptor is added before the logging interceptor, so the BODY-level log shows
    // the request with all of these headers; RetryInterceptor is added last.
    return OkHttpClient.Builder().addInterceptor(Interceptor { chain ->
        val bean: UserBean? = SharedPreferencesManager.getObject(KeyUtil.KEY_LOGIN_USERINFOBEAN) as UserBean?
        val uId: String
        // With no stored login bean, u_id is sent as "0".
        uId = if (bean == null) "0" else bean.id.toString()
        val request: Request
        // p_mac, p_id, p_model and p_version all fall back to "0" whenever isConnect is false, for
        // example when no device is bound.
        val builder = chain.request().newBuilder()
            .addHeader("site", addSite())
            .addHeader("app_type", "1")
            .addHeader("app_lan", addLang())
            .addHeader("app_version", addVersion())
            .addHeader("app_is_download", addIsDownload())
            .addHeader("app_skin", addSkin())
            .addHeader("p_mac", addMac())
            .addHeader("p_is_connected", if (isConnect) "1" else "0")
            .addHeader("p_id", addUUID())
            .addHeader("p_model", addModel())
            .addHeader("p_version",
                URLEncodeing.toURLEncoded(if (isConnect) DormerioApplication.deviceVersion ?: "0" else "0"))
            .addHeader("phone_brand", URLEncodeing.toURLEncoded(
                URLEncodeing.toURLEncoded(DeviceInfoUtils.getManufacturer())))
            .addHeader("phone_model", URLEncodeing.toURLEncoded(Settings.Global.getString(
                DormerioApplication.context.getContentResolver(),
                Settings.Global.DEVICE_NAME)))
            .addHeader("phone_os_version",
                URLEncodeing.toURLEncoded(DeviceInfoUtils.getVersionRelease()))
            .addHeader("u_id", URLEncodeing.toURLEncoded(uId))
        request = builder.build()

        chain.proceed(request)
    }).addInterceptor(loggingInterceptor).addInterceptor(RetryInterceptor()).build()
}


private fun addSite(): String {
    //1是国内，2是国外
    return if(MemoryCacheManager.getInstance().isAbroadNet) "2" else "1"
}

private fun addLang(): String {
    // Falls back to "0" only when toURLEncoded returns null; addVersion and addSkin follow the
    // same rule.
    return URLEncodeing.toURLEncoded(MyUtils.getLang()) ?: "0"
}

private fun addVersion(): String {
    return URLEncodeing.toURLEncoded(DeviceInfoUtils.getVersionName()) ?: "0"

}

private fun addSkin(): String {
    return URLEncodeing.toURLEncoded(getSkinName()) ?: "0"

}


private fun addMac(): String {
    // The MAC is reported only while connected and when deviceMac is non-null; otherwise the
    // header is the encoded "0".
    return URLEncodeing.toURLEncoded(if ((isConnect && DormerioApplication.deviceMac != null)) DormerioApplication.deviceMac
        .toString() else "0")
}

private fun addUUID(): String {
    // p_id is the product bean's id, sent only while connected with a product bean present;
    // addModel applies the same guard to the product model.
    return URLEncodeing.toURLEncoded(if ((isConnect && DormerioApplication.getProductBean() != null)) DormerioApplication.getProductBean().getId()
        .toString() else "0")
}

private fun addModel(): String {
    return URLEncodeing.toURLEncoded(if ((isConnect && DormerioApplication.getProductBean() != null)) DormerioApplication.getProductBean().getProductModel()
        .toString() else "0")
}

private fun addIsDownload(): String {
    // app_is_download 固定上传0
    return "0"
}


/**
 * Shared by the whole file: each post function writes it before enqueueing, and the header
 * interceptor, addMac, addUUID and addModel read it on OkHttp's thread. It starts false, so a
 * request reports no device until a post call has checked the bound service.
 */
var isConnect = false
