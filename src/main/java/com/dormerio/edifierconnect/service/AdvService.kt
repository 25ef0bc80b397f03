/*
 * Picks and caches advertisement images. onHandleIntent fetches the ad list, or falls back to the
 * list saved in SharedPreferences under "adv", clears the local OnLite Adv table and saves the
 * list. It then draws one ad by weight and downloads the images of the other ads that are within
 * their publish window into the "adv" cache directory, naming each file by the MD5 of its image
 * URL. Later callers use getAdvBean to draw an ad from the saved list and advConvertFile to map an
 * ad's image URL to that cached file. isValidTime and getWeightChooseAdv are shared by both paths.
 */
package com.dormerio.edifierconnect.service

import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.util.Log
import com.dormerio.edifierconnect.database.AdvBean
import com.dormerio.edifierconnect.neobuds_s.compat.localeLanguage
import com.dormerio.edifierconnect.neobuds_s.compat.subscribeWithoutError
import com.dormerio.edifierconnect.neobuds_s.http.Api
import com.dormerio.edifierconnect.neobuds_s.http.HttpClient
import com.dormerio.edifierconnect.neobuds_s.model.Adv
import com.dormerio.edifierconnect.neobuds_s.model.AdvLite
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.OkHttpUtil
import com.dormerio.edifierconnect.utile.SharedPreferencesManager
import com.google.gson.Gson
import com.hacknife.onlite.OnLiteFactory
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Random

//获取配置文件中的广告信息
class AdvService : IntentService("AdvService") {
    private val TAG = "AdvService"

    companion object {

        fun getAdvDir(context: Context): File {
            // mkdirs does nothing when the directory already exists, so repeated calls return the
            // same cache/adv directory.
            val cacheDir = File(context.cacheDir, "adv")
            cacheDir.mkdirs()
            return cacheDir
        }

        @JvmStatic
        fun getAdv(context: Context): Adv? {
            // The OnLite database folder is set on each call because this static helper can run
            // before onHandleIntent has initialised it.
            OnLiteFactory.init(context.getDir("db", Context.MODE_PRIVATE).absolutePath + "/")

            val list = OnLiteFactory.create<Adv, AdvLite>(AdvLite::class.java).select(
                Adv(),
                whereClause = null,
                whereArgs = null,
                orderBy = "show_count",
                desc = true
            ).toMutableList()
                .filter {
                    // The predicate ignores the row, so it keeps every ad when the locale is zh-CN
                    // and none otherwise.
                    localeLanguage() == "zh-CN"
                }
            if (list.isEmpty()) return null
            Log.v("dzq","本地所有广告:${list.joinToString(",") { "[showCount:${it.show_count},id:${it.id}]" }}")
            return null
        }


        @JvmStatic
        fun getAdvBean(context: Context): AdvBean? {

            var list: MutableList<AdvBean> = ArrayList()
           // Each stored ad is kept only while the current time is inside its publish window; an
           // empty or missing list makes the weighted choice return null.
           val advList = SharedPreferencesManager.getList<AdvBean>("adv")
            advList?.forEach{
                 if (isValidTime(it.publish_start_timestamp,it.publish_end_timestamp))list.add(it)
            }
         return getWeightChooseAdv(list)
        }

        private fun isValidTime(sTime:Int,eTime:Int): Boolean {
            Log.i("AdvService", "isValidTime sTime:"+sTime+",eTime:"+eTime)
            // MyUtils output must match the "yyyy-MM-dd HH:mm:ss" pattern below, otherwise parse
            // throws.
            val startTime = MyUtils.timestampTodate(sTime.toString())
            val endTime = MyUtils.timestampTodate(eTime.toString())
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            // Formatting the current time and parsing it back drops the milliseconds, so the
            // equality checks below compare whole seconds.
            val date_now = simpleDateFormat.format(Date())
            val dateTime_now = simpleDateFormat.parse(date_now)
            val dateTime_start = simpleDateFormat.parse(startTime)
            val dateTime_end = simpleDateFormat.parse(endTime)

            // 当前时间正好等于开始或结束时间时视为有效
            var isValid = true
            if(dateTime_now.time != dateTime_start.time && dateTime_now.time != dateTime_end.time) {
                val start_now_calendar: Calendar = Calendar.getInstance();
                start_now_calendar.setTime(dateTime_now)
                val start_cal: Calendar = Calendar.getInstance()
                start_cal.setTime(dateTime_start)

                val end_cal: Calendar = Calendar.getInstance()
                end_cal.setTime(dateTime_end)
                // Strictly between start and end, e.g. start 10:00:00, end 12:00:00, now 11:30:00
                // gives true and 12:00:01 gives false; the exact bounds were already accepted
                // above.
                isValid =
                    (start_now_calendar.after(start_cal) && start_now_calendar.before(end_cal))
                Log.i(
                    "AdvService",
                    "sTime:" + sTime + ",eTime:" + eTime + ",startTime:" + startTime + ",endTime:" + endTime + ",isValid:" + isValid
                )
            }
            return isValid;

        }

        /**返回 id 等于16 的广告*/
        private fun getSpecialAdv(list: List<Adv>): Adv? {
            list.forEach{
                if(it.id == 16){
                    return it
                }
            }
            return null
        }


        /**
         * 按权重随机选择广告，例如：
        权重总数为10，四个广告对应权重为（1，2，3，4），被选中的比例则为（1/10，2/10，3/10，4/10）
         */

        private fun getWeightChooseAdv(list: List<AdvBean>): AdvBean? {
            // Unpublished ads are dropped first, so a list with no published ad returns null here.
            val publishAdvList: List<AdvBean> = list.filter {
                it.isPublish
            }
            Log.v("AdvService","已发布的广告:${publishAdvList.joinToString(",") { "[id:${it.id},weight:${it.weight}]"}}")
            if (publishAdvList.isEmpty()) return null
            if (list.size==1)return list.get(0)
            // Ads with zero or negative weight can never be drawn, and leaving them out keeps
            // allWeight positive.
            val weightedAdvList = publishAdvList.filter {
                it.weight > 0

            }.toMutableList()
            Log.v("dzq","有效的已发布的广告:${weightedAdvList.joinToString(",") { "[id:${it.id},weight:${it.weight}]"}}")
            if (weightedAdvList.isEmpty()) return null
            // weightedAdvList is non-empty and every weight is above zero, so allWeight is positive, which
            // nextInt requires.
            val allWeight = weightedAdvList.sumBy { it.weight }
            // start accumulates the weights so each WeightChoose covers a half-open range: weights
            // 1,2,3,4 give [0,1), [1,3), [3,6), [6,10).
            var start = 0
            val weightAdv = weightedAdvList.map {
                WeightChoose(start = start, end = start + it.weight, adv = it).apply {
                    start += it.weight
                }
            }
            // choose is drawn from 0 to allWeight-1; with the ranges above, choose 4 falls in
            // [3,6) and picks the third ad.
            val choose = Random().nextInt(allWeight)
            Log.v("dzq","adv:${weightAdv} , weight:${choose},allWeight:${allWeight}")
            // The ranges are contiguous from 0 to allWeight, so every draw matches exactly one
            // entry.
            weightAdv.firstOrNull {
                choose >= it.start && choose < it.end
            }?.let {
                Log.v("dzq","选择广告:${it.adv.id}")
                return it.adv
            }
            return null

        }


        /**
         * Returns 0 for null, for non-numeric text and for numbers outside the Int range.
         */
        fun toInt(string:String?): Int {
            if (string==null) return 0
            return try {
                string.toInt()
            }catch (e:Exception){
                0
            }
        }

        private fun getReleaseAdv(list: List<Adv>): Adv? {

            val filter = list.filter {
                // Only ads whose publish text equals "true", ignoring case, are candidates.
                it.publish?.toLowerCase() == "true"}.toMutableList()
            Log.v("dzq","已发布的广告:${filter.joinToString(",") { "[showCount:${it.show_count},id:${it.id}]"}}")
            if (filter.isEmpty()) return null
            // The first candidate sets the reference show count, so the order of the input list
            // decides which count wins.
            val adv = filter.first()
            val mutableList: MutableList<Adv> = ArrayList()
            mutableList.add(adv)
            // Collects every other candidate with the same show_count as the first; e.g. counts
            // 5,5,3 give the first two, and one of them is drawn at random.
            if (filter.size >= 2){
                filter.subList(1,filter.size).forEach {
                    if (it.show_count == adv.show_count) {
                        mutableList.add(it)
                    }
                }
            }
            Log.v("dzq","同等广告:${mutableList.joinToString(",") { "[showCount:${it.show_count},id:${it.id}]"}}")
            return mutableList[Random().nextInt(mutableList.size)].let {
                // The count is raised by one and written back by id, so the drawn ad has a higher
                // count on the next call.
                it.show_count =(it.show_count?:0)+1
                Log.v("dzq","选择广告:${it.id}, count:${it.show_count}")
                OnLiteFactory.create<Adv, AdvLite>(AdvLite::class.java)
                    .updata(it, Adv(id = it.id))
               // The count is stored even when the ad has no image, in which case null is
               // returned.
               return if (it.img != null) it
                else  null
            }


        }

        @JvmStatic
        fun advConvertFile(context: Context, adv: Adv?): File? {
            // Returns the cached file only when it already exists; otherwise it starts a
            // background download and returns null, so the file is only found on a later call.
            adv?.img?.let {
                Log.v("dzq","根据广告赵图片:$it")
             val adv_file = File(getAdvDir(context), md5(it))
                if (adv_file.exists()) {
                    Log.v("dzq","找到广告图片")
                    return adv_file
                } else {
                    Log.v("dzq","未找到广告图片，重新下载")
                    val observable = HttpClient.create((Api::class.java))
                        .download(it)
                        .doOnNext { it.renameTo(adv_file) }
                        .map { adv_file }
                        .doOnNext {
                            Log.v("dzq","重新下载广告图片成功:${it.absolutePath}(exists:${it.exists()})")
                        }
                        .subscribeOn(Schedulers.newThread())

                         observable.subscribeWithoutError()
                }
            }
            return null
        }

        fun md5(input: String): String {
            // Empty input gives an empty name, so every ad without an image URL maps to the same
            // file path.
            if (input.isEmpty()) return ""
            val noEmptyString: String = input
            try {
                val instance: MessageDigest = MessageDigest.getInstance("MD5")
                instance.update(noEmptyString.toByteArray())
                return buildString {
                    for (byte in instance.digest()) {
                        // Each byte is formatted as two lowercase hex digits, so the result is 32
                        // characters long.
                        val hex = "%02x".format(byte)
                        this.append(hex)
                    }
                }
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            }
            return ""
        }

    }

    /**
     * start is inclusive and end exclusive; a range's width equals the ad's weight.
     */
    class WeightChoose(val start: Int, val end: Int, val adv: AdvBean){
        override fun toString(): String {
            return "{start:${start}, end:$end, adv:${adv.id}}"
        }
    }


    /**
     * Set by the first doOnNext in onHandleIntent and read by the per-ad step after flatMap, so
     * the drawn ad is left out of the bulk download loop.
     */
    private var weightAdv :AdvBean?= null

    /**
     * IntentService runs this on its worker thread, and the chain is subscribed at its end.
     */
    override fun onHandleIntent(intent: Intent?) {
        Log.v(TAG, "---onHandleIntent---")
        // HttpClient and the OnLite path must be initialised before the chain below uses them.
        HttpClient.init(applicationContext)
        OnLiteFactory.init(getDir("db", Context.MODE_PRIVATE).absolutePath + "/")
        OkHttpUtil.getAdv()
            .onErrorReturn { t: Throwable ->
                Log.e(TAG, "adv get error:" + t.message)
                // On a network error the chain goes on with the last saved list, so cached ads are
                // still checked for downloads.
                SharedPreferencesManager.getList("adv")
            }
            .doOnNext {
                // All rows of the local Adv table are deleted on each run before the list is
                // processed.
                OnLiteFactory.create<Adv, AdvLite>(AdvLite::class.java).delete(null)
                if (it == null) {
                    SharedPreferencesManager.putList("adv", it)
                } else if (it.size > 0) {
                    //把配置文件中的广告信息保存到本地
                    SharedPreferencesManager.putList("adv", it)
                    getWeightChooseAdv(it)?.apply {
                        weightAdv =this
                        downAdvFile(this)
                    }
                }else{
                    Log.v(TAG,"doOnNext ADV_list is null")
                }
            }
            .flatMap { Observable.fromArray(*it.toTypedArray()) }
            .doOnNext {
                Log.v(
                    TAG,
                    "download_Adv :${Gson().toJson(it)},weightAdv:${Gson().toJson(weightAdv)}"
                )
                // The drawn ad is skipped here because its file is handled through downAdvFile.
                if (it == weightAdv) {
                    return@doOnNext
                }
                // Missing timestamps become 0, the epoch.
                if (!isValidTime(it.publish_start_timestamp ?: 0, it.publish_end_timestamp ?: 0)) {
                    return@doOnNext
                }

                // The file name is the MD5 of the image URL, which matches the name advConvertFile
                // looks for, so an existing file is not downloaded again.
                val outFile = File(getAdvDir(this@AdvService), md5(it.img ?: ""))
                if (outFile.exists()) {
                    return@doOnNext
                }

                // Each download is a separate subscription, and its errors do not stop the
                // handling of the other ads.
                HttpClient.create(Api::class.java).download(it.img ?: "")
                    .doOnNext {
                        it.renameTo(outFile)
                    }.map {
                        outFile
                    }.doOnNext {
                        Log.v("dzq","adv:${it.absolutePath}(exists:${it.exists()})")
                    }.subscribeWithoutError()
            }
            .subscribeWithoutError()
    }

    private fun downAdvFile(it: AdvBean) {

    }

}
