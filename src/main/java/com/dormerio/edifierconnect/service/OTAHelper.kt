/*
 * Fetches and caches the product catalogue, checks whether the connected device has newer
 * firmware, reports upgrade progress to a statistics server, and offers battery and
 * runtime-permission helpers used around an upgrade. getProductListEncrypt downloads an encrypted
 * product list, decrypts it and replaces the local product table. getOTALink later reads that
 * table, matches the connected device type and, when the catalogue lists a higher version, calls
 * getOTAUpdateData to fetch the firmware record. The object keeps process-wide mutable state:
 * catalogue and target versions, the latest firmware record, the upgrade start time and the
 * current permission tips dialog. Network results arrive on RxJava io threads, so callbacks here
 * do not run on the main thread.
 */
package com.dormerio.edifierconnect.service

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import android.util.ArrayMap
import android.util.Log
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.auc.AUCManagerImpl
import com.dormerio.edifierconnect.database.AppDatabase
import com.dormerio.edifierconnect.database.MinResponse
import com.dormerio.edifierconnect.mode.FirmwareVersionBeanNew
import com.dormerio.edifierconnect.mode.ProductBean
import com.dormerio.edifierconnect.neobuds_s.http.Api
import com.dormerio.edifierconnect.neobuds_s.http.CipherUtil
import com.dormerio.edifierconnect.utile.BaseData
import com.dormerio.edifierconnect.utile.DeviceInfoUtils
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.Z
import com.dormerio.edifierconnect.utile.getString
import com.dormerio.edifierconnect.utile.statistics.HttpClientMusicStatistics
import com.dormerio.edifierconnect.utils.SignTool
import com.dormerio.edifierconnect.whiteList.CheckWhiteListHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.permissionx.guolindev.PermissionX
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.GlobalScope
import java.lang.reflect.Type

object OTAHelper {
    private const val TAG = "OTAHelper"

     /**
      * Upgrade stages sent as the "state" field by addOTAUpgradeRecord; only OTA_STATE_START
      * resets the timer, and only OTA_STATE_STOP carries a result.
      */
     const val OTA_STATE_START = 0
     const val OTA_STATE_STOP = 1
     const val OTA_STATE_BIN_DOWNLOADED = 2
     const val OTA_STATE_UNKNOWN = -1

     /**
      * Values sent as "result_state" when the state is OTA_STATE_STOP.
      */
     const val OTA_RESULT_STOP = 0
     const val OTA_RESULT_OK = 1

     /**
      * Error codes sent as "error_code" only with a stopped upgrade whose result is not
      * OTA_RESULT_OK.
      */
     const val OTA_ERROR_DEVICE_DISCONNECT = 1

     const val OTA_ERROR_BAT_LOW = 3

     const val OTA_ERROR_PHONE_CALL = 5

     const val OTA_ERROR_IN_BAT_BOX = 6

     /**
      * Overwritten by getOTALink with the catalogue version of the product that matches the
      * connected device.
      */
     var lastFirmwareVersion: String = "99.99.99"
     /**
      * Set by getOTALink from the FirmwareVersionNo of a successful update lookup.
      */
     var targetVersion : String = "99.99.99"
     /**
      * Stored when OTA_STATE_START is reported and used for the duration of every later report, so
      * the start record has to be sent first.
      */
     var otaStartTime : Long = 0L
     var otaMcuLength :Int = 0
     var otaMixUpdateLength:Int = 0

     var isTwsOneOnline : Boolean = false

     @JvmField
     var isConnectBle = true

     /**
      * One dialog reference shared by the album and camera permission flows; showing a new tips
      * dialog replaces the previous reference.
      */
     private var permissionTipsDialog: BasePopupView? = null

     /**
      * Cleared as each update response arrives and set only when that response is successful and
      * has a version number.
      */
     var currentFirmwareVersionBeanNew : FirmwareVersionBeanNew? = null

    /**
     * Downloads the product catalogue and replaces the local product table with it; the result is
     * handled entirely in the observer, and nothing is returned to the caller.
     */
    @SuppressLint("CheckResult")
     fun getProductListEncrypt()  {

      // The timestamp and os value are signed together, and the same timestamp and os value are
      // passed again to the request.
      val formatTime =  MyUtils.generateTimestamp()
      val map = HashMap<String, Any>()
      map["timestamp"] = formatTime
      map["os"] = 1
      val sign = SignTool.sign(map)
      val mAuthorization = AUCManagerImpl.getThis().authorization
      if ("release" == "test"){
        CheckWhiteListHelper.checkWhiteList(GlobalScope){
          if (it != 0 && it != 1){
            AppDatabase.getInstance(DormerioApplication.context).productDao.clear()
          }
        }
      }

      HttpClientMusicStatistics.create(Api::class.java).getProductsEncrypt(mAuthorization!!, formatTime, sign,1)
            .map{
              Z.logd(TAG, "getProductListEncrypt: $it")
              var responseBody:List<ProductBean>? = null
              // The response body is a JSON envelope whose data field holds an AES-CBC encrypted
              // string; after CipherUtil decrypts it, that string is parsed again as a JSON list
              // of products.
              if (it.isSuccessful && it.body() != null){

                val headers = it.raw()
                // Keeps the header segment from the raw OkHttp response before the body is
                // consumed.
                saveHeaderMac(headers)
                val body = it.body()?.string()
                Z.logd(TAG, "getProductListEncrypt: body: $body")
                var type: Type =  object  : TypeToken<MinResponse<Any>>(){}.type;
                val map: MinResponse<Any> = Gson().fromJson(body,type)
                if (map.data != null && map.isSuccess){
                  val enc = map.data.toString()
                  var dec =  CipherUtil().aesCBCDecrypt(enc)
                  type = object  : TypeToken<List<ProductBean>>(){}.type;
                  responseBody = Gson().fromJson(dec, type)
                }
              }
              // A null here, from an unsuccessful or empty response, is delivered by RxJava 2 to
              // onError as a NullPointerException instead of reaching onNext, so the cached table
              // stays unchanged.
              return@map responseBody
            }
          .subscribeOn(Schedulers.io())
          .observeOn(Schedulers.io())
          .subscribe(object : Observer <List<ProductBean>?>{
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(beans: List<ProductBean>?) {
              Z.logd(TAG," onNext " + beans?.size)
              // Runs on an io thread because of observeOn, so the database write stays off the
              // main thread.
              saveProductBeans(beans)
            }

            override fun onError(e: Throwable) {
              Log.e("bugly-OTAHelper", "onError: $e")
            }

            override fun onComplete() {

            }
          })

    }

    private fun saveHeaderMac(response: okhttp3.Response) {
      // The header is copied only when present and non-empty; otherwise the previous value of
      // BaseData.dormerioMacSegment is kept.
      val header = response.header("dormerio-mac")
      if (!header.isNullOrEmpty()){
        BaseData.dormerioMacSegment = header
      }
    }

     /**
      * Looks up a firmware update for the connected device by matching DEVICE_TYPE against each
      * cached product's productSearchUuid, ignoring case. When the catalogue's lastFirmwareVersion
      * compares higher than currentVersion, it asks getOTAUpdateData for the firmware record and
      * passes back a map keyed by the product's image link. Any exception thrown here leads to a
      * callback with null.
      */
     fun getOTALink(currentVersion: String, callBack: (maps: ArrayMap<String, FirmwareVersionBeanNew>?) -> Unit) {
      try {

        Z.logd(TAG,"getOTALink: " )
        val map  =ArrayMap<String,FirmwareVersionBeanNew>()
        val allProductBean = getAllProductBeans()
        if (allProductBean == null) {
          callBack.invoke(null)
          return
        }
        if (DormerioApplication.DEVICE_TYPE == null) {
          callBack.invoke(null)
          return
        }
        // The device type is compared as a string, so its toString form must match the
        // productSearchUuid stored in the catalogue.
        val uuid = DormerioApplication.DEVICE_TYPE.toString()
        // A product with a null productServiceUuid is skipped, and the search goes on with the
        // next product.
        for (productBean in allProductBean) {
          if (productBean.productServiceUuid == null) {
            continue
          }

          if (productBean.productSearchUuid.equals(uuid, true)) {
            lastFirmwareVersion = productBean.lastFirmwareVersion
            Z.logd(TAG, "getOTALink: currentVersion:$currentVersion lastVersion:$lastFirmwareVersion")
            //TO 假如相等那还可以更新啥
            if (MyUtils.handleVersion(lastFirmwareVersion) > MyUtils.handleVersion(currentVersion)) {
              getOTAUpdateData(productBean) { isSuccess, beans ->
                if (isSuccess && beans != null && beans.FirmwareVersionNo.isNullOrEmpty().not()) {
                  // A new map is made on each call, so the result holds at most the one matched
                  // product.
                  map[productBean.productImageLink] = beans
                  targetVersion = beans.FirmwareVersionNo
                  callBack.invoke(map)
                } else {
                  callBack.invoke( null)
                }

              }
            }
          }
        }

      }catch (e:Exception){
        Log.e("bugly-OTAHelper", "getOTALink: $e")
        callBack.invoke(null)
      }
    }

     /**
      * Fetches the firmware record for one product, using the connected device's mac and version,
      * and reports the outcome through endBlock on an io thread. The boolean is false only when
      * the request fails; a successful reply without a version number gives true with a null
      * record.
      */
     fun getOTAUpdateData(bean: ProductBean, endBlock: (isSuccess: Boolean, beans: FirmwareVersionBeanNew?) -> Unit) {
      val deviceVersion = DormerioApplication.deviceVersion
      val formatTime = MyUtils.generateTimestamp()
      val deviceMac = DormerioApplication.deviceMac
      Z.logd("mac:$deviceMac")
      // A mac of "0" stops the request before any network call is made.
      if ("0" == deviceMac){
        Log.e(TAG, "getOTAUpdateData: mac is 0" )
        return
      }
      val map  = HashMap<String,Any>()
      map["timestamp"] = formatTime
      map["product_id"] = bean.id
      map["os"] = 1
      map["mac"] = deviceMac
      map["current_version"] = deviceVersion
      map["app_version"] = "8.3.43"
      // The signature is computed over exactly these six entries, and the arguments passed to the
      // request below repeat the same values.
      val sign = SignTool.sign(map)
      val mAuthorization = AUCManagerImpl.getThis().authorization ?: return
      HttpClientMusicStatistics.create(Api::class.java).getOTAUpdateData(mAuthorization, formatTime, sign,1,bean.id,deviceMac,deviceVersion,
        "8.3.43")
        .map {
          // Clears the previous record before the new reply is judged, so a failed lookup does not
          // leave an older record in place.
          currentFirmwareVersionBeanNew = null
          Z.logd(TAG, "getOTAUpdateData: $it")
          it
        }
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .subscribe(object : Observer<MinResponse<FirmwareVersionBeanNew>> {

          override fun onSubscribe(d: Disposable) {

          }

          override fun onError(e: Throwable) {
            Log.e("bugly-OTAHelper", "onError: $e")
            endBlock.invoke(false, null)
          }

          override fun onComplete() {

          }

          override fun onNext(beans: MinResponse<FirmwareVersionBeanNew>) {
            Z.logd( "beans. data?.type : " + (beans.data?.type == null) )
            // The upgrade prompt is replaced with only the text for the current language, taken
            // from its android section, before the record is stored and passed on.
            if (beans.isSuccess && beans.data?.FirmwareVersionNo != null) {
              //TO upagrade upgrade_prompt 需要解析
              beans.data?.upgrade_prompt = parseOTAUpgradePrompt(beans.data?.upgrade_prompt)
              currentFirmwareVersionBeanNew = beans.data
              endBlock.invoke(true, beans.data)
            }else{
              // Here true is paired with null, and getOTALink treats a null record as no update.
              endBlock.invoke(true, null)

            }
          }

        })

    }

     /**
      * Sends one upgrade progress record to the statistics server. Nothing is sent when no device
      * mac is known, and errors are only logged. A missing device name or product model is sent as
      * an empty string.
      */
     fun addOTAUpgradeRecord(currentVersion: String, targetVersion: String, state: Int, resultCode: Int, otaError: Int) {
      Log.d("bugly-OTAHelper", "addOTAUpgradeRecord: state:$state, resultCode:$resultCode, otaError:$otaError")
      val addressMac = addMac()
      addressMac ?: return
      val formatMap = LinkedHashMap<String, Any>()

      val deviceName = DormerioApplication.deviceName ?: ""

      val deviceModel = DormerioApplication.getProductBean()?.productModel ?: ""

      formatMap["name"] = deviceName
      formatMap["model"] = deviceModel
      formatMap["mac"] = addressMac
      formatMap["current_version"] = currentVersion
      formatMap["target_version"] = targetVersion
      formatMap["app_version"] = DeviceInfoUtils.getVersionName()
      formatMap["phone_model"] = DeviceInfoUtils.getDeviceModel()
      formatMap["state"] = state
      // OTA_STATE_START records the start time. Every other state reports whole seconds since then, e.g.
      // 95,500 ms elapsed gives 95.
      if (state == OTA_STATE_START) {
        otaStartTime = System.currentTimeMillis()
      } else {
        formatMap["duration"] = ((System.currentTimeMillis() - otaStartTime) / 1000).toInt()
      }
      // The result is sent only for OTA_STATE_STOP, and the error code only when the result is not
      // OTA_RESULT_OK.
      if (state == OTA_STATE_STOP) {
        formatMap["result_state"] = resultCode
        if (resultCode != OTA_RESULT_OK) {
          formatMap["error_code"] = otaError
        }
      }
      // The record is posted on an io thread; the response is only logged, and any error goes to
      // the error handler.
      HttpClientMusicStatistics.create(Api::class.java).addOTAUpgradeRecords( formatMap)
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .doOnNext {response ->
          Z.logd(TAG, "addOTAUpgradeRecord: $response")
        }
        .subscribe({ }, { e ->
          Log.e("bugly-OTAHelper", "addOTAUpgradeRecord: $e")
        })
    }

    /**
     * Gives null for a null or empty mac, which makes addOTAUpgradeRecord skip sending.
     */
    private fun addMac(): String? {
      if (DormerioApplication.deviceMac.isNullOrEmpty()) {
        return null
      }
      return DormerioApplication.deviceMac.toString()
    }

     /**
      * Replaces the whole product table with the given list; a null or empty list leaves the
      * cached rows untouched, so a failed download keeps the last good catalogue.
      */
     fun saveProductBeans(beans: List<ProductBean>?) {
      if (beans.isNullOrEmpty().not()) {
        val productDao = AppDatabase.getInstance(DormerioApplication.context).productDao
        productDao.clear()
        beans?.forEach {
          productDao.insert(it)
        }
      }
    }

     /**
      * Reads the catalogue cached by saveProductBeans straight from the database on the calling
      * thread.
      */
     fun getAllProductBeans(): List<ProductBean> {
      val allProductBean: List<ProductBean> = AppDatabase.getInstance(DormerioApplication.context).productDao.getAllProductBean()
      return allProductBean
    }

     /**
      * Returns the phone battery as a percentage from the sticky ACTION_BATTERY_CHANGED broadcast,
      * which registerReceiver returns when passed a null receiver. For example, level 45 with
      * scale 100 gives 45; with no sticky broadcast the defaults give 0 * 100 / 100 = 0.
      */
     fun getPhoneBattery(): Int {
      // From API 34 on, registering for a broadcast requires an export flag, so RECEIVER_EXPORTED
      // is passed there.
      val  batteryStatus = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        DormerioApplication.context.applicationContext.registerReceiver(null,
          IntentFilter(Intent.ACTION_BATTERY_CHANGED), Context.RECEIVER_EXPORTED
        )
      } else {
        DormerioApplication.context.applicationContext.registerReceiver(null,
          IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        )
      }
      val level = batteryStatus?.getIntExtra( BatteryManager.EXTRA_LEVEL, 0) ?: 0
      val scale = batteryStatus?.getIntExtra( BatteryManager.EXTRA_SCALE, 100) ?: 100
      val batteryLevel = level * 100 / scale
      Log.d("bugly-OTAHelper", "getPhoneBattery: $batteryLevel")
      return batteryLevel
    }

     /**
      * Picks the localized text out of a tagged prompt such as
      * <android><en-US>text</en-US></android>: first the android section, then the zh-CN or en-US
      * section inside it. An empty or null prompt, or a missing android section, gives an empty
      * string.
      */
     fun parseOTAUpgradePrompt(content: String?): String {
      if (content.isNullOrEmpty()){
        return ""
      }
      val result =  getTag(content, "android")
      Log.d("bugly-OTAHelper", "parseOTAUpgradePrompt: $result")
      if (result.isEmpty()){
        return ""
      }
      // Any language other than Chinese falls back to en-US.
      val language = if (MyUtils.isZh())"zh-CN" else "en-US"
      val tag = getTag(result, language)
      Log.d("bugly-OTAHelper", "parseOTAUpgradePrompt: result:$tag")
      return tag
    }

    /**
     * Returns the text between <tag> and </tag>, passed through trimMargin, or an empty string
     * when the extraction throws.
     */
    private fun getTag(content: String,tag: String): String {

      if(content.isEmpty()) return ""
      var result = ""
      try {
        // The start index skips the opening tag, whose length is the tag name plus 2 for the angle
        // brackets. For "<android>x</android>" it is 0 + 7 + 2 = 9, and the end is the index of
        // "</android>", which gives "x". Without a closing tag the end index is -1, substring
        // throws, and the result stays empty.
        val substring = content.substring((content.indexOf("<${tag}>")+tag.length+ 2 ), (content.indexOf("</${tag}>")))
        result = substring.trimMargin()
      }catch (e:Exception){

      }
      return result
    }

     /**
      * Because == binds tighter than ?:, a null bindService gives false == true, which is false.
      */
     fun isDeviceConnect(): Boolean {
      return  DormerioApplication.bindService?.isDeviceConnect  ?: false == true
    }

     /**
      * Asks for photo and video access, or for storage access before API 33. If everything is
      * already granted, block gets true first with no dialog shown; otherwise a tips dialog stays
      * up while PermissionX asks, and block gets false first with the outcome.
      */
     fun requestAlumPermissionWithToSettings(activity: FragmentActivity, block: (showTips: Boolean, allGranted: Boolean, grantedList: MutableList<String>, deniedList: MutableList<String>) -> Unit) {
      val allPermissions: MutableList<String> = ArrayList()

      // API 33 replaced the broad storage permissions with per-media-type read permissions.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        allPermissions.add(Manifest.permission.READ_MEDIA_IMAGES)
        allPermissions.add(Manifest.permission.READ_MEDIA_VIDEO)
      } else {
        allPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        allPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
      }
      if (isGranted(activity, allPermissions)) {
        block(true, true, allPermissions, ArrayList())
      } else {
        // The tips dialog is shown before the system prompt and dismissed when the flow moves to
        // settings or the request ends.
        showPermissionTipsDialog(activity, false)
        PermissionX.init(activity)
          .permissions(allPermissions)
          .onExplainRequestReason { scope, deniedList ->
            Log.i(TAG, "requestAlumPermissionWithToSettings: onExplainRequestReason")
            scope.showRequestReasonDialog(deniedList, getString(R.string.sport_permission_forward_storage), getString(R.string.agree), getString(R.string.disagree))
          }
          .onForwardToSettings { scope, deniedList ->
            permissionTipsDialog?.dismiss()
            Log.i(TAG, "requestAlumPermissionWithToSettings: onForwardToSettings")
            scope.showForwardToSettingsDialog(deniedList, getString(R.string.sport_permission_forward_storage), getString(R.string.agree), getString(R.string.disagree))
          }
          .request { allGranted, grantedList, deniedList ->
            block(false, allGranted, grantedList, deniedList)
            if (allGranted.not()) {
              Log.e("bugly-PersonalInfoActivity", "onCreate:被拒权限 $deniedList ")
            }
            permissionTipsDialog?.dismiss()
          }
      }
    }

     /**
      * Stops at the first permission that is not granted and returns false; an empty list returns
      * true.
      */
     fun isGranted(context: Context, permissions: MutableList<String>): Boolean {
      var checkResult = true
      permissions.forEach { permission ->
        checkResult = PermissionX.isGranted(context, permission)
        if (checkResult.not())return checkResult
      }
      return checkResult
    }

     /**
      * Same flow as the album request, but for the camera permission alone and with the camera
      * explanation text.
      */
     fun requestCameraPermissionWithToSettings(activity: FragmentActivity, block: (showTips: Boolean, allGranted: Boolean, grantedList: MutableList<String>, deniedList: MutableList<String>) -> Unit){
      val allPermissions: MutableList<String> = ArrayList()

      allPermissions.add(Manifest.permission.CAMERA)

      if (isGranted(activity, allPermissions)) {
        block(true, true, allPermissions, ArrayList())
      } else {
        showPermissionTipsDialog(activity, true)
        PermissionX.init(activity)
          .permissions(allPermissions)
          .onExplainRequestReason { scope, deniedList ->
            Log.i(TAG, "requestAlumPermissionWithToSettings: onExplainRequestReason")
            scope.showRequestReasonDialog(deniedList, getString(R.string.sport_permission_forward_camera), getString(R.string.agree), getString(R.string.disagree))
          }
          .onForwardToSettings { scope, deniedList ->
            permissionTipsDialog?.dismiss()
            Log.i(TAG, "requestAlumPermissionWithToSettings: onForwardToSettings")
            scope.showForwardToSettingsDialog(deniedList, getString(R.string.sport_permission_forward_camera), getString(R.string.agree), getString(R.string.disagree))
          }
          .request { allGranted, grantedList, deniedList ->
            block(false, allGranted, grantedList, deniedList)

            if (allGranted.not()) {
              Log.e(TAG, "onCreate:被拒权限 $deniedList ")

            }
            permissionTipsDialog?.dismiss()
          }
      }
    }

    /**
     * Shows a centered popup explaining the request, which neither the back key nor an outside
     * touch can dismiss. Its text is chosen from the camera or storage string, and it is stored in
     * permissionTipsDialog so that the permission callbacks can dismiss it.
     */
    private fun showPermissionTipsDialog(activity: FragmentActivity, isCamera: Boolean) {
      Log.i(TAG, "showPermissionTipsDialog: true")
      permissionTipsDialog = XPopup.Builder(activity)
        .dismissOnBackPressed(false)
        .dismissOnTouchOutside(false)
        .asCustom(object : CenterPopupView(activity) {
          override fun getImplLayoutId(): Int {
            return R.layout.prompt_base_text
          }

          override fun onCreate() {
            findViewById<TextView>(R.id.content).text =
              getString(if (isCamera) R.string.sport_permission_forward_camera else R.string.sport_permission_forward_storage)

          }
        })
      permissionTipsDialog?.show()
    }
}
