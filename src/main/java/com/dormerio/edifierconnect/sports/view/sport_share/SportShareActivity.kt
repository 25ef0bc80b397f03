/*
 * Shows a finished sport record as a shareable summary. It reads the record and an upload flag
 * from the launching intent, fills the date, distance, steps, duration, pace and calorie views,
 * and shows the stored user's avatar and nickname. The motto line is first set from a random line
 * of an asset text file, then replaced by a random poster-material text if the repository query
 * succeeds. Callers should open the screen through start so both extras exist under the keys the
 * lazy fields read. Two bitmap helpers compose images on a Canvas.
 */
package com.dormerio.edifierconnect.sports.view.sport_share

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.auc.pojo.UserBean
import com.dormerio.edifierconnect.databinding.ActivitySportShareBinding
import com.dormerio.edifierconnect.databinding.ItemWatermarkBinding
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.sports.bean.PosterImage
import com.dormerio.edifierconnect.sports.bean.SportTraceRecordBean
import com.dormerio.edifierconnect.sports.repository.SportRepository
import com.dormerio.edifierconnect.sports.view.BaseAc
import com.dormerio.edifierconnect.sports.view.UiUtils
import com.dormerio.edifierconnect.utile.DateUtil
import com.dormerio.edifierconnect.utile.KeyUtil
import com.dormerio.edifierconnect.utile.SharedPreferencesManager
import com.dormerio.edifierconnect.utile.SportUtil
import com.dormerio.edifierconnect.utile.Z
import com.lxj.xpopup.impl.LoadingPopupView
import com.makeramen.roundedimageview.RoundedImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale
import java.util.Random

/**
 * 分享界面
 */
class SportShareActivity : BaseAc<ActivitySportShareBinding>() {
    val TAG = "SportShareActivity"
    /**
     * Read only on first use, after the intent is attached; the cast throws if the extra is
     * missing or of another type, so launching through start matters.
     */
    private val dataBean by lazy { intent.getSerializableExtra(KEY_DATA) as SportTraceRecordBean }
    /**
     * Defaults to false when absent, and false is the case in which onCreate passes the record to
     * SportUtil.editSportRecord.
     */
    private val isUpload by lazy { intent.getBooleanExtra(KEY_IS_UPLOAD, false) }
    /**
     * First touched in drawMap, which creates it and dismisses it right after the views are
     * filled.
     */
    private val loadingPop by lazy { UiUtils.loadingShow(this, true) }
    /**
     * Kept so onDestroy can cancel the draw coroutine if it has not run yet.
     */
    private var drawJob: Job? = null
    override fun getContentViewResId(): Int {
        return R.layout.activity_sport_share
    }

    companion object {
        private const val KEY_DATA = "local_data"
        private const val KEY_IS_UPLOAD = "isUpload"
        fun start(context: Context, data: SportTraceRecordBean, isUpload: Boolean = false) {
            val intent = Intent(context, SportShareActivity::class.java)
            intent.putExtra(KEY_DATA, data)
            intent.putExtra(KEY_IS_UPLOAD, isUpload)
            context.startActivity(intent)
        }
    }

    /**
     * Replaced on each successful poster query, and becomes null when the result or its image list
     * is null.
     */
    var posterImages: MutableList<PosterImage>? = null
    /**
     * Filled by loadSentencesFromAssets before displayRandomSentence reads it, which is why
     * onCreate calls them in that order.
     */
    private val sentencesList: MutableList<String> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySportShareBinding.inflate(layoutInflater)
        findViewById<AppCompatImageView>(R.id.iv_share).setOnClickListener {
            shareImg()
        }
        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        fixStatusBarMargin(findViewById<AppCompatImageView>(R.id.iv_share))
        getUserInfo()
        dataBean.let { record ->
            if (!isUpload) SportUtil.editSportRecord(record, isUpload)
        }
        // Launching on Dispatchers.Main dispatches the block, so the record views are filled after
        // onCreate returns rather than inline.
        drawJob = lifecycleScope.launch(Dispatchers.Main) {
            drawMap(dataBean)
        }
        // The asset sentence is set at once, and getPoster may later overwrite the same view with
        // server text.
        loadSentencesFromAssets()
        displayRandomSentence()
        getPoster()
    }

    private fun loadSentencesFromAssets() {
        val assetManager = assets
        try {
            val inputStream = assetManager.open("sentences.txt")
            val bufferedReader: BufferedReader =
                BufferedReader(InputStreamReader(inputStream))
            var line: String? = null
            // The assignment inside also keeps each line, and the loop ends when readLine returns
            // null at the end of the stream.
            while ((bufferedReader.readLine().also { line = it }) != null) {
                line?.let {
                    sentencesList.add(it)
                }
            }
            bufferedReader.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun displayRandomSentence() {
        if (sentencesList.isNotEmpty()) {
            // The emptiness check matters because nextInt(0) throws; with 5 lines the index falls
            // in 0..4.
            val randomIndex = Random().nextInt(sentencesList.size)
            val randomSentence = sentencesList[randomIndex]
            findViewById<TextView>(R.id.tv_famous_saying).text = randomSentence
        }
    }

    private fun getUserInfo() {
        // Nullable cast, so with no stored login object the avatar and name keep their layout
        // defaults.
        val userBean =
            SharedPreferencesManager.getObject(KeyUtil.KEY_LOGIN_USERINFOBEAN) as UserBean?
        userBean?.let { info ->
            Glide.with(this)
                .load(info.avatar)
                .into(findViewById<RoundedImageView>(R.id.iv_avatar))
            findViewById<TextView>(R.id.sport_tv_name).text = info.nickname
        }
    }

    override fun bleStatus(status: BleConnectStatus) {
    }

    override fun showTitleBarView(): Boolean {
        return false
    }
    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the transparent status bar is reapplied when returning from
        // other screens.
        UiUtils.setStatusBarTransparent(this.window)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the draw coroutine so it cannot touch views after the activity is destroyed.
        drawJob?.cancel()
    }

    private fun getTimeDesc(data: SportTraceRecordBean): String {
        // English uses "MM.dd"; other languages build the pattern from the localized month and day
        // strings. end_time is multiplied by 1000, so it is treated as seconds and passed in
        // milliseconds.
        return if (Locale.getDefault().language == Locale.ENGLISH.language) {
            DateUtil.getFormatDate("MM.dd", data.end_time.times(1000))
        } else {
            DateUtil.getFormatDate(
                "M${context.getString(R.string.common_month)}d${context.getString(R.string.common_day)}",
                data.end_time.times(1000)
            )
        }
    }

    private fun drawMap(record: SportTraceRecordBean) {
        Z.logd(
            TAG,
            "distance_source: " + record.distance_source + ", distance_source: " + record.step_source
        )
        findViewById<TextView>(R.id.tv_date).text = getTimeDesc(record)
        // toInt truncates fractional meters before formatting, so 1234.9 becomes 1234.
        findViewById<TextView>(R.id.tv_km).text =
            SportUtil.kmDisplayFromMeter(record.distance.toInt())
        findViewById<AppCompatTextView>(R.id.tv_dis_km1).text = getString(R.string.sport_km)
        findViewById<TextView>(R.id.tv_steps).text = record.step_count.toString()
        findViewById<TextView>(R.id.tv_timekeeping).text =
            SportUtil.secondFormat(record.duration.toInt())
        findViewById<TextView>(R.id.tv_speed).text = SportUtil.formatSportPace(record.average_pace)
        findViewById<TextView>(R.id.tv_calorie).text = record.calorie_count.toString()
        loadingPop?.dismiss()
    }


    private fun shareImg() {
        val mWatermarkBinding: ItemWatermarkBinding =
            ItemWatermarkBinding.inflate(layoutInflater, findViewById(R.id.root), false)
        val itemRoot = mWatermarkBinding.root
        // 转换为 Bitmap
        UiUtils.view2Bitmap(itemRoot)
        lifecycleScope.launch(Dispatchers.IO) {
        }
    }

    /**
     * The result takes the background's size; the foreground is drawn at offset (5, 60), and any
     * part past the edges is clipped. ARGB_8888 keeps transparency from both inputs.
     */
    private fun overlapImages(backgroundImage: Bitmap, foregroundImage: Bitmap): Bitmap {

        // 创建一个与背景图相同尺寸的新 Bitmap 对象
        val overlappingBitmap = Bitmap.createBitmap(
            backgroundImage.width,
            backgroundImage.height,
            Bitmap.Config.ARGB_8888
        )

        // 将两张图叠加在一起
        val canvas = Canvas(overlappingBitmap)
        canvas.drawBitmap(backgroundImage, 0f, 0f, null)
        canvas.drawBitmap(foregroundImage, 5f, 60f, null) // 调整 x 和 y 值以调整前景图的位置

        return overlappingBitmap
    }


    /**
     * 获取截屏图片
     *
     * w,h 可以设置非顶级view截屏图片宽高
     */
    private fun getScreenshot(view: View, w: Int? = null, h: Int? = null): Bitmap {

        // w and h override the view's measured size; an unlaid-out view has width or height 0, and
        // createBitmap throws for a zero dimension.
        val bitmap = Bitmap.createBitmap(
            w ?: view.width, h ?: view.height, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    private fun getPoster() {
        SportRepository.queryPosterMaterials(
            lifecycleScope
        ) { success, bean ->
            lifecycleScope.launch(Dispatchers.Main) {
                if (success) {
                    posterImages = bean?.image_list?.toMutableList()
                    val size = bean?.text_list?.size ?: 0
                    // With no texts, the sentence from the asset file stays in place.
                    if (size > 0) {
                        val randomIndex = Random().nextInt(size)
                        // A null content becomes an empty string, which clears the motto view.
                        val content = bean?.text_list?.get(randomIndex)?.content ?: ""
                        findViewById<TextView>(R.id.tv_famous_saying).text = content
                    }
                }
            }
        }
    }

    private fun getMapSnapshot(callback: (Bitmap) -> Unit) {
    }

}
