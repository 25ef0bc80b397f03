/*
 * Gathers helpers for a sports-tracking feature: pace, distance, calorie and duration arithmetic,
 * calendar ranges for record lists, bitmap caching, short sound playback, and the upload of
 * finished sport records. Uploading runs as a chain of callbacks: stopSportUploadData writes the
 * track image on an io thread, uploadSportTrackPic sends it through OssUtil, addSportRecord posts
 * the record through SportRepository, and on success the local copies are removed. Records are
 * also kept per user in a SharedPreferences map, changed by editSportRecord and read by
 * getSportErrorRecords, so that reUploadSportRecords can replay the same upload chain later. The
 * sound helpers share soundPool, soundMap and isSoundInit, and soundRelease only frees the pool if
 * loadSounds is not called again within about two seconds.
 */
package com.dormerio.edifierconnect.utile

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.LocationManager
import android.media.AudioAttributes
import android.media.SoundPool
import android.provider.Settings
import android.text.TextUtils
import android.util.Log

import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.auc.OssUtil
import com.dormerio.edifierconnect.auc.listener.OnOSSUploadListener
import com.dormerio.edifierconnect.auc.pojo.UserBean
import com.dormerio.edifierconnect.sports.bean.SportTimeBean
import com.dormerio.edifierconnect.sports.bean.SportTraceRecordBean
import com.dormerio.edifierconnect.sports.repository.SportRepository
import com.dormerio.edifierconnect.sports.view.sport_records.Quadruple

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.math.BigDecimal
import java.util.Calendar
import java.util.HashMap
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope

object SportUtil {
    private const val TAG = "SportUtil"
    /**
     * True from the start of stopSportUploadData until one of its outcomes (image write error,
     * empty upload URL, or any record-post result) resets it.
     */
    var isSportRecordUploading = false
    /**
     * Built lazily by loadSounds and set back to null by soundRelease, so every use goes through a
     * safe call.
     */
    private var soundPool: SoundPool? = null
    /**
     * Maps a raw resource id to the sample id that SoundPool.load returned for it, so each
     * resource is loaded once per pool.
     */
    private val soundMap = hashMapOf<Int, Int>()
    /**
     * Set by loadSounds and cleared by soundRelease; the release poller reads it to cancel a
     * pending release.
     */
    private var isSoundInit = false
    /**
     * Returns seconds per 1000 distance units (per km when distance is in meters), rounded
     * half-up, together with its text. For example, 1800 s over 5000 gives 360 and "06'00\"". A
     * zero or negative distance returns (0, "00'00\"") before any division.
     */
    fun getSportPace(seconds: Long, distance: Double): Pair<Int, String> {
        if (distance <= 0) {
            return Pair(0, "00'00\"")
        }
        Log.d("bugly-$TAG", "getSportPace: seconds:$seconds,distance:$distance")
        val secPerKm =
            BigDecimal(seconds * 1000 / distance).setScale(0, BigDecimal.ROUND_HALF_UP).toInt()

        return Pair(secPerKm, formatSportPace(secPerKm))
    }

    /**
     * Splits the value into whole minutes and leftover seconds, so 125 becomes "02'05\"". Minutes
     * are capped at 999, while the seconds part is always below 60.
     */
    fun formatSportPace(secPerKm: Int): String {
        val paceMinPerKm = secPerKm / 60
        val paceSecPerKm = secPerKm % 60
        val paceMinPerKm2 = if (paceMinPerKm >= 999) {
            999//最多999
        } else {
            paceMinPerKm
        }
        Log.d(
            "bugly-$TAG",
            "getSportPace: secPerKm:$secPerKm,paceMinPerKm:$paceMinPerKm2,paceSecPerKm:$paceSecPerKm"
        )
        return String.format("%02d'%02d\"", paceMinPerKm2, paceSecPerKm)

    }

    /**
     * 根据指定年月的最大日数返回毫秒
     * @param year
     * @param month 月 1-12
     */
    fun getMilli(year: Int, month: Int): Quadruple<Long, Long, Boolean, Int> {

        if (month == 0) {//月为0，表示该年
            val startCalendar = Calendar.getInstance()//日历对象
            val endCalendar = Calendar.getInstance()//日历对象
            // clear() removes the current time-of-day fields, so the later set() calls leave
            // milliseconds at zero.
            startCalendar.clear()
            endCalendar.clear()
            //获取指定年,次年年月日的。月份是从零计算的
            startCalendar.set(year, 0, 1, 0, 0, 0)
            endCalendar.set(year + 1, 0, 1, 0, 0, 0)
            val start: Long = startCalendar.time.time
            val end: Long = endCalendar.time.time
            return Quadruple(start, end, true, year)
        } else {

            val startCalendar = Calendar.getInstance()//日历对象
            val endCalendar = Calendar.getInstance()//日历对象
            startCalendar.clear()
            endCalendar.clear()

            //获取到时间戳
            startCalendar.set(year, month - 1, 1, 0, 0, 0)
            // Calendar months are zero-based, so index `month` is the following month, and day 0
            // rolls back to the last day of the requested month. For example, month 2 yields the
            // last day of February at 23:59:59.
            endCalendar.set(year, month, 0, 23, 59, 59)
            val start: Long = startCalendar.time.time
            val end: Long = endCalendar.time.time

            return Quadruple(start, end, false, month)
        }

    }

    /**
     * 获取时间戳对应的年月
     */
    fun getYearMonthByTimestamp(timestamp: Long): List<SportTimeBean> {

        val now =
            Calendar.getInstance()//日历对象
        now.setTimeInMillis(System.currentTimeMillis())

        val c = Calendar.getInstance()
        c.setTimeInMillis(timestamp)

        val listTime: MutableList<SportTimeBean> = mutableListOf()
        //判断是否在当前月之前
        while (c.compareTo(now) <= 0) {
            val year = c.get(Calendar.YEAR)
            // 由于月份是从0开始，所以需要 +1
            if (c.get(Calendar.MONTH) == 0) {
                listTime.add(SportTimeBean(year, 0))//存入改年
            }
            val month = c.get(Calendar.MONTH) + 1
            listTime.add(SportTimeBean(year, month))
            c.add(Calendar.MONTH, 1)
        }
        return listTime
    }

    /**
     * Splits whole seconds into hours, minutes and seconds, each padded to two digits. For
     * example, 3725 becomes "01:02:05". Hours of 100 or more are printed in full.
     */
    fun secondFormat(timeSecond: Int): String {
        var second = timeSecond
        var hour = 0
        var minute = 0
        if (second >= 60) {
            minute = second / 60
            second %= 60
            if (minute >= 60) {
                hour = minute / 60
                minute %= 60
            }
        }
        return (if (hour < 10) "0$hour" else hour.toString()) + ':' + (if (minute < 10) "0$minute" else minute.toString()) +
            ':' + if (second < 10) "0$second" else second.toString()
    }

    /**
     * Deletes any older file with that name at once, then writes the JPEG on an io thread. The
     * returned path is handed back before the write finishes, so the file may not exist yet when
     * the caller reads it.
     */
    fun saveBmp(
        context: Context,
        bitmap: Bitmap,
        quality: Int = 30,
        fileName: String = "sport.jpg"
    ): String {
        val f = File(
            context.externalCacheDir,
            fileName
        )
        if (f.exists()) {
            f.delete()
            Log.d("bugly-$TAG", "saveBmp:文件已存在，删除 ")
        }

        var disposable: Disposable? = null
        disposable = Observable.just(true).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
            .doOnNext {
                FileUtil.saveBitmapToFile(f.absolutePath, bitmap, quality)
                Log.d("bugly-$TAG", "saveBmp: ${f.absolutePath}")
                disposable?.dispose()
            }.doOnError {
                Log.d("bugly-$TAG", "saveBmp: $it")
                disposable?.dispose()
            }.subscribe()
        return f.absolutePath
    }

    /**
     * Returns null when the path is null, the file cannot be opened, or decoding fails. The stream
     * is closed in every case.
     */
    fun openImage(path: String?): Bitmap? {
        var bmp: Bitmap? = null
        //将文件转换成输入流
        var stream: FileInputStream? = null
        try {
            stream = FileInputStream(path)
            //读取输入流
            bmp = BitmapFactory.decodeStream(stream)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                stream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return bmp
    }

    /**
     * 格式化km显示
     */
    fun kmDisplay(km: Double): String {

        // String.format uses the default locale, so the decimal separator follows the device
        // language.
        return String.format("%.2f", km)
    }
    /**
     * 格式化米到km显示
     */
    fun kmDisplayFromMeter(m: Int): String {

        // Divides by 1000.0 rather than 1000, which keeps the fraction. For example, 1234 becomes
        // "1.23".
        return String.format("%.2f", (m / 1000.0))
    }

    /**
     * 解析设备上报数据中的当前步数
     */
    fun getSportStepCountFromDevice(
        data: ByteArray
    ): Int {
        // Byte 0 is read as a status value and is only logged. Step counts are read with
        // MyUtils.bytesToInt2 starting at offsets 1 and 5.
        val status = data[0].toInt()
        try {
            //步数
            val stepCount = MyUtils.bytesToInt2(data, 1)
            val sumStepCount = MyUtils.bytesToInt2(data, 5)
            Log.i(
                TAG,
                "getSportStep: 状态:$status 当前步数:$stepCount,总步数:$sumStepCount "
            )
            // Only the current count is returned. The total count is just logged, and any parsing
            // exception makes the method return 0.
            return stepCount
        } catch (e: Exception) {
            Log.e(TAG, "getSportStep data error: ", e)
        }

        return 0
    }

    /**
     * type = 1 跑步 0.45m
     * type = 0 步行 0.415m
     */
    fun getSportDistanceFromCustom(
        sportType: Int,
        height: Long,
        stepCount: Int
    ): Double {

        // Multiplies height by a stride factor and the step count, then divides by 100, giving
        // meters when the height is in centimeters. For example, running at height 170 with 1000
        // steps gives 170*0.45*1000/100 = 765.00.
        val step = if (sportType == 1) 0.45 else 0.415
        val distanceCustom: BigDecimal =
            BigDecimal(1.0 * height * step * stepCount / 100).setScale(2, BigDecimal.ROUND_HALF_UP)
        Log.d(
            "bugly-$TAG",
            "getSportDistanceFromCustom: distanceCustom:$distanceCustom=$height*$step*$stepCount/100:$sportType"
        )
        return distanceCustom.toDouble()
    }

    fun getCalorieNum(sportType: Int, weight: Long, timeSecond: Int): Long {
        //消耗=代谢当量 x 体重（千克）× 时间（小时）
        val met = if (sportType == 1) 7.0 else 4.5 //跑步慢速 步行
        // timeSecond/3600 converts the time to hours, and the result is rounded half-up to a whole
        // number. For example, running with weight 60 for 1800 s gives 7*60*0.5 = 210.
        val calorieDecimal = BigDecimal(1.0 * met * weight * timeSecond / 3600).setScale(
            0,
            BigDecimal.ROUND_HALF_UP
        )
        Log.d("bugly-$TAG", "getCalorieNum: calorieDecimal:$calorieDecimal,sportType:$sportType")
        return calorieDecimal.toLong()
    }

    /**
     * 加载声音资源
     */
    fun loadSounds() {
        // Setting this before the null check also cancels a release that soundRelease has
        // scheduled but not yet carried out.
        isSoundInit = true
        if (soundPool == null) {
            soundPool = SoundPool.Builder()
                .setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build()
                )
                .setMaxStreams(1)
                .build()
        }
    }

    fun playSounds(resId: Int) {
        loadSounds()  // 加载资源
        // 对应资源id开始播放指定声音
        val integer = soundMap[resId]
        if (integer == null) {
            soundPool?.load(DormerioApplication.context, resId, 1)?.let { soundMap[resId] = it }
        } else {
            soundPool?.play(integer, 1f, 1f, 1, 0, 1.0f)
        }

        // The listener is replaced on each call. A resId's first call only loads it and caches its
        // sample id; the sample is played here once the load completes.
        soundPool?.setOnLoadCompleteListener { soundPool, sampleId, status ->
            soundPool.play(sampleId, 1f, 1f, 1, 0, 1.0f)
        }

    }

    /**
     * Polls every 100 ms on an io thread. Tick n arrives at n*100 ms, so tick 20 (2000/100) comes
     * after two seconds. If loadSounds runs before then, polling stops and the pool is kept;
     * otherwise soundMap is cleared and the pool is released and dropped.
     */
    fun soundRelease() {
        isSoundInit = false
        var disposable: Disposable? = null
        val delayMs = 2000L //2秒后释放
        disposable = Observable.interval(0, 100, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({
                if (isSoundInit) {
                    //下次有声音则不清除
                    disposable?.dispose()
                } else {
                    if (it != null && it == delayMs / 100) {
                        soundMap.clear()
                        soundPool?.release()
                        soundPool = null
                        disposable?.dispose()
                    }
                }
            }, {
                //有问题则直接关闭
                disposable?.dispose()
            })

    }

    /**
     * On success, the SharedPreferences entry under the record's prefix, the cached image and the
     * pending-map entry are all removed. On failure, the record and image are left in place so
     * reUploadSportRecords can try again. endUploadBlock receives the result, a message and the
     * record.
     */
    fun stopSportUploadData(
        queryAddSportBean: SportTraceRecordBean,
        bitmap: Bitmap,
        endUploadBlock: ((Boolean, String, SportTraceRecordBean?) -> Unit)? = null
    ) {
        isSportRecordUploading = true
        Z.logd(TAG, "stopSportUploadData: ")
        //保存到本地,上传
        val scope = GlobalScope

        val sportFileNamePrefix = getSportFileNamePrefix(queryAddSportBean)
        // The image is fully written on an io thread before the upload starts.
        Observable.fromCallable {
            // The image name comes from getSportFileNamePrefix, which is the same name
            // reUploadSportRecords looks for when it retries.
            val f = File(DormerioApplication.context.externalCacheDir, "${sportFileNamePrefix}.jpg")
            if (f.exists()) {
                f.delete()
            }
            FileUtil.saveBitmapToFile(f.absolutePath, bitmap, 30)
            f.absolutePath
        }.subscribeOn(Schedulers.io()).subscribe({ imgPath ->
        uploadSportTrackPic(scope, imgPath) { urlImg, _, _ ->
            if (!TextUtils.isEmpty(urlImg)) {
                // An empty or null URL means the OSS upload failed (uploadSportTrackPic passes
                // null on failure), so the record is only posted once an image URL exists.
                queryAddSportBean.image = urlImg!!
                Log.d("bugly-$TAG", "stopSport:000 $urlImg")
                //请求接口
                addSportRecord(scope, queryAddSportBean) { result, error, bean ->
                    isSportRecordUploading = false
                    if (result) {
                        //清空本地运动数据
                        SharedPreferencesManager.removeData(sportFileNamePrefix)
                        val fileTemp = File(imgPath)
                        if (fileTemp.exists()) {
                            fileTemp.delete()
                        }
                        //从本地待上传记录中移除
                        editSportRecord(
                            queryAddSportBean,
                            false
                        )
                    }
                    endUploadBlock?.invoke(result, error, bean)


                }
            } else {
                isSportRecordUploading = false
                endUploadBlock?.invoke(false, "文件上传失败", null)
            }

        }
        }, { e ->
            Log.e("bugly-$TAG", "stopSportUploadData: $e")
            isSportRecordUploading = false
            endUploadBlock?.invoke(false, "文件上传失败", null)
        })
    }

    /**
     * Forwards the repository's result and error, and always passes the submitted bean back as the
     * third value.
     */
    private fun addSportRecord(
        lifecycleScope: CoroutineScope,
        queryAddSportBean: SportTraceRecordBean,
        endBlock: (Boolean, String, SportTraceRecordBean?) -> Unit
    ) {

        Log.d("bugly-$TAG", "addSportRecord:000 $queryAddSportBean")
        SportRepository.addUserTraceRecord(lifecycleScope, queryAddSportBean

        ) { result, error ->
            Log.d(
                "bugly-$TAG",
                "addSportRecord 结果: $result $error"
            )

            endBlock(result, error, queryAddSportBean)
        }
    }

    /**
     * Calls successCallBack exactly once, with the URL on success or with three nulls on failure.
     * Callers check for an empty URL to detect failure.
     */
    private fun uploadSportTrackPic(
        lifecycleScope: CoroutineScope,
        fileUrl: String,
        successCallBack: (String?, PutObjectRequest?, PutObjectResult?) -> Unit
    ) {
        Log.d("bugly-$TAG", "uploadSportTrackPic: ${File(fileUrl).exists()}")
        OssUtil.uploadFile(lifecycleScope, fileUrl, object : OnOSSUploadListener {
            override fun onProgress(
                request: PutObjectRequest,
                currentSize: Long,
                totalSize: Long,
                progress: Int
            ) {
                // Logs only at progress values that are multiples of 10, to keep the log short.
                if (progress % 10 == 0) {
                    Log.v(
                        "bugly-$TAG",
                        "sport upLoadFile_onProgress:$progress,totalSize:$totalSize,currentSize:$currentSize"
                    )
                }
            }

            override fun onSuccess(
                url: String,
                request: PutObjectRequest?,
                result: PutObjectResult?
            ) {
                Log.d(
                    "bugly-$TAG",
                    "sport upLoadFile_onSuccess url:$url"
                )
                successCallBack(url, request, result)

            }

            override fun onFailure(e: String?) {
                Log.e("bugly-$TAG", "onFailure: $e")
                successCallBack(null, null, null)

            }
        })

    }

    /**
     * Produces "sport-<trid>-<sid>-<tid>". This one string is the SharedPreferences key, the
     * cached image name and the key in the pending map, so changing it would orphan records that
     * are already saved.
     */
    fun getSportFileNamePrefix(bean: SportTraceRecordBean): String {
        return "sport-" + bean.trid + "-" + bean.sid + "-" + bean.tid
    }

    /**
     * Adds (isAdd true) or removes the record in the logged-in user's pending map on an io thread.
     * With no logged-in user, nothing happens.
     */
    fun editSportRecord(bean: SportTraceRecordBean, isAdd: Boolean) {
        Z.logd(TAG, "editSportRecord--trid: ${bean.trid}, isAdd: $isAdd")
        Observable.just(bean).observeOn(Schedulers.io()).subscribeOn(Schedulers.io())
            .map {
                return@map SharedPreferencesManager.getObject(KeyUtil.KEY_LOGIN_USERINFOBEAN) as UserBean?
            }.doOnNext { userBean ->
                if (userBean == null) return@doOnNext
                // Locks on the SportUtil object so that concurrent io threads cannot interleave
                // the read-modify-write of the stored map and lose an entry.
                synchronized(this) {
                val key = KEY_SPORT_RECORDS + userBean.id
                var map = SharedPreferencesManager.getMap<String, SportTraceRecordBean>(key)
                if (map == null) {
                    // A removal with no stored map returns early, so an empty map is never created
                    // just to delete from it.
                    if (isAdd.not()) {
                        return@doOnNext
                    }
                    map = HashMap()
                }
                val sportFileNamePrefix = getSportFileNamePrefix(bean)
                if (isAdd) {
                    map[sportFileNamePrefix] = bean
                } else {
                    map.remove(sportFileNamePrefix)
                }
                SharedPreferencesManager.putMap(key, map)
                }
                // Reads the map back only to log its size afterwards.
                getSportErrorRecords { k, getMap ->
                    Log.w("bugly-$TAG", "getSportErrorRecords: ${getMap?.size}")

                }

            }.doOnError { e ->
                Log.e("bugly-$TAG", "editSportRecord: $e")
            }.subscribe({}, {})
    }

    /**
     * Hands over the per-user key and the stored map, which may be null. With no logged-in user
     * the callback is never called. On a stream error it receives an empty key and null.
     */
    private fun getSportErrorRecords(callback: (String, MutableMap<String, SportTraceRecordBean>?) -> Unit) {

        Observable.just("")
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .map {
                return@map SharedPreferencesManager.getObject(KeyUtil.KEY_LOGIN_USERINFOBEAN) as UserBean?
            }.doOnNext { userBean ->
                if (userBean == null) return@doOnNext
                val key = KEY_SPORT_RECORDS + userBean.id
                callback(
                    key,
                    SharedPreferencesManager.getMap(key)
                )
            }
            .doOnError { e ->
                Log.e("bugly-$TAG", "getSportErrorRecords: $e")
                callback("", null)
            }
            .subscribe({}, {})

    }

    /**
     * A null map reports (false, false, no-data message). An empty map calls back nothing at all.
     * Otherwise each stored record goes through stopSportUploadData again, and the callback fires
     * once per record with true first, meaning records were found.
     */
    fun reUploadSportRecords(callback: (Boolean, Boolean, String) -> Unit) {
        getSportErrorRecords { key, map ->
            if (map == null) {
                callback(false, false, "没有数据")
                return@getSportErrorRecords
            }
            Log.d("bugly-$TAG", "reUploadSportRecords: ${map.size}")
            if (map.keys.size > 0) {
                Observable.fromIterable(map.values)
                    .observeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .doOnNext {
                        val pathFloder = DormerioApplication.context
                            .externalCacheDir
                        val fileName =
                            getSportFileNamePrefix(it) + ".jpg"
                        val file = File(pathFloder, fileName)
                        if (file.exists().not()) {
                            Log.d(
                                "bugly-$TAG",
                                "reUploadSportRecords:文件不存在 : ${file.absolutePath}"
                            )
                        }
                        // A missing image falls back to a placeholder. stopSportUploadData then
                        // rewrites it at this same file name.
                        val bitmap = BitmapFactory.decodeFile(file.absolutePath)
                            ?: BitmapFactory.decodeResource(
                                DormerioApplication.context.resources,
                                R.mipmap.sport_records_error
                            )
                        stopSportUploadData(it, bitmap) { result, msg, sportBean ->
                            Log.d("bugly-$TAG", "reUploadSportRecords: result:$result")
                            callback(true, result, msg)

                        }
                    }.doOnError { e ->
                        Log.e("bugly-SportUtil", "reUploadSportRecords: $e")
                        // The first argument stays true because records were found even though
                        // this step failed.
                        callback(true, false, e.toString())
                    }.subscribe()
            }


        }
    }
     //检测定位功能是否开启
    fun isLocationEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Checks only the GPS provider, so network-based location alone still reports false.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

     //打开位置设置界面
    fun openLocationSettings(context: Context) {
        // Opens the system location-source settings screen through the given context.
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        context.startActivity(intent)
    }
    /**
     * The logged-in user's id is appended to this prefix to form the key of that user's
     * pending-record map.
     */
    val KEY_SPORT_RECORDS = "sport_records_"
}
