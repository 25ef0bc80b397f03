/*
 * Shows the user's sport profile screen: avatar and name, a row of week-day cells, medal progress,
 * and today's and total activity figures. The activity creates the view model, wires click
 * navigation, registers observers on three LiveData fields, and then starts loading with its own
 * lifecycle scope. If either the user or the statistics arrive as null, the screen shows a
 * load-failure toast and finishes. The loading popup is created on the first loading-state change
 * and is also dismissed once statistics arrive.
 */
package com.dormerio.edifierconnect.sports.view.sport_mein

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.auc.pojo.UserBean
import com.dormerio.edifierconnect.databinding.ActivitySportMeinBinding
import com.dormerio.edifierconnect.databinding.ItemSportMeinDateBinding
import com.dormerio.edifierconnect.music.uitls.StatusBarUtil
import com.dormerio.edifierconnect.sports.bean.SportStatisticsBean
import com.dormerio.edifierconnect.sports.bean.WeekTraceStatistics
import com.dormerio.edifierconnect.sports.view.UiUtils
import com.dormerio.edifierconnect.sports.view.sport_my_medal.SportMedalActivity
import com.dormerio.edifierconnect.sports.view.sport_person_info.SportPersonInfoActivity
import com.dormerio.edifierconnect.sports.view.sport_records.SportRecordActivity
import com.dormerio.edifierconnect.utile.showToast
import com.google.gson.Gson
import com.lxj.xpopup.impl.LoadingPopupView

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class SportMeinActivity : AppCompatActivity() {
    private val vm by lazy { ViewModelProvider(this)[SportMeinModel::class.java] }
    private val vb by lazy { ActivitySportMeinBinding.inflate(layoutInflater) }
    /**
     * Keeps at most two decimals and drops trailing zeros; for example 2500 / 1000 gives "2.5" and
     * 2000 / 1000 gives "2".
     */
    private val kmFormat = DecimalFormat("#.##")

    private var loading: LoadingPopupView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(vb.root)
        initView()
        initObserver()
        // Passing the activity's lifecycleScope ties the waiting loop and the repository request
        // to this activity's lifecycle. Loading starts only after the observers above are
        // registered.
        vm.initData(this.lifecycleScope)
    }

    private fun initView() {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setCommonUI(this, true)
        // The top padding equals the status bar height, so content stays below the translucent
        // status bar set two lines earlier.
        vb.root.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0)

        vb.backIV.setOnClickListener {
            finish()
        }
        vb.myMedal.setOnClickListener {
            startActivity(Intent(this, SportMedalActivity::class.java))
        }
        vb.sportInfo.setOnClickListener {
            SportPersonInfoActivity.startWithEdit(this, true)
        }
        vb.sportStatus.setOnClickListener {
            startActivity(Intent(this, SportMedalActivity::class.java))
        }
        vb.stepInfo.setOnClickListener {
            turnToSportRecord()
        }
        vb.sportTotalInfo.setOnClickListener {
            turnToSportRecord()
        }
    }

    private fun initObserver() {
        vm.userInfoUpdate.observe(this) {
            if (it != null) {
                updateUserInfo(it)
            } else {
                showToast(getString(R.string.load_failure))
                finish()
            }
        }
        vm.sportStatisticsUpdate.observe(this) {
            // Statistics arriving, or null for failure, always ends the loading popup, because the
            // model never posts false to dataLoadUpdate.
            loading?.dismiss()
            if (it != null) {
                initSportDateLayout(it.week_trace_statistics.toMutableList())
                updateUserSportStatistics(it)
            } else {
                showToast(getString(R.string.load_failure))
                finish()
            }
        }
        vm.dataLoadUpdate.observe(this) {
            if (loading == null) {
                // The popup is built once with defaultShow = false, so only the observed Boolean
                // decides whether it is visible.
                loading = UiUtils.loadingShow(this, defaultShow = false)
            }
            if (it) loading?.show() else loading?.dismiss()
        }
    }

    /**
     * Inflates one cell per entry and appends the cells to sportDateLL in list order. Each cell
     * shows the weekday label and day of month, and is coloured by whether it is today or has
     * data.
     */
    private fun initSportDateLayout(date: List<WeekTraceStatistics>) {
        val format = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        for (d in date) {
            val binding = ItemSportMeinDateBinding.inflate(layoutInflater, vb.sportDateLL, false)

            // Reduces the yyyyMMdd string to the day of month with no leading zero; for example
            // "20240305" becomes "5".
            val day = format.parse(d.date)?.let {
                Calendar.getInstance().run {
                    time = it
                    get(Calendar.DAY_OF_MONTH).toString()
                }
            } ?: ""

            // date_w: "0" is Sunday through "6" for Saturday
            val dayTips = when (d.date_w) {
                "0" -> getText(R.string.sunday)
                "1" -> getText(R.string.monday)
                "2" -> getText(R.string.tuesday)
                "3" -> getText(R.string.wednesday)
                "4" -> getText(R.string.thursday)
                "5" -> getText(R.string.friday)
                "6" -> getText(R.string.saturday)
                else -> ""
            }
            binding.dayTips.text = dayTips
            binding.day.text = day
            binding.day.tag = day

            // Today is matched only by the day-of-month string, so with today being the 5th the
            // entry whose day is "5" is highlighted. This check wins over hasData.
            val today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH).toString()
            if (TextUtils.equals(day, today)) {
                binding.background.setCardBackgroundColor(Color.parseColor("#e5532f"))
                binding.point.setCardBackgroundColor(Color.parseColor("#e5532f"))
                binding.day.setTextColor(Color.parseColor("#FFFFFF"))
                binding.dayTips.setTextColor(Color.parseColor("#FFFFFF"))
            } else if (d.hasData) {
                binding.background.setCardBackgroundColor(Color.parseColor("#fcede9"))
                binding.point.setCardBackgroundColor(Color.parseColor("#e5532f"))
                binding.day.setTextColor(Color.parseColor("#302e36"))
                binding.dayTips.setTextColor(Color.parseColor("#302E36"))
            } else {
                // Days without data get a grey dot.
                binding.background.setCardBackgroundColor(Color.parseColor("#fcede9"))
                binding.point.setCardBackgroundColor(Color.parseColor("#d6d5d7"))
                binding.day.setTextColor(Color.parseColor("#302e36"))
                binding.dayTips.setTextColor(Color.parseColor("#302E36"))
            }
            vb.sportDateLL.addView(binding.root)
        }
    }

    private fun updateUserInfo(user: UserBean) {
        Glide.with(this)
            .asBitmap()
            .load(user.avatar)
            .apply(RequestOptions.circleCropTransform())
            .placeholder(R.mipmap.default_avatar)
            .into(vb.userHead)
        vb.userName.text = user.nickname
    }

    private fun updateUserSportStatistics(info: SportStatisticsBean) {
        // The distance is divided by 1000 and formatted by kmFormat; for example 12340 becomes
        // 12.34 and is shown as "12.34".
        vb.mileage.text = kmFormat.format((info.medal_info.active_distance / 1_000f).toDouble())
        Glide.with(this)
            .load(info.medal_info.small_logo_url)
            .into(vb.userMedal)
        Glide.with(this)
            .load(info.medal_info.img_url)
            .placeholder(R.mipmap.sport_medal_default)
            .into(vb.medal)

        // The progress fraction is active over total distance in float division; for example 300 /
        // 1000 gives 0.3.
        vb.progress.updateProgress(info.medal_info.active_distance.toFloat() / info.medal_info.total_distance)
        vb.step.text = info.today_trace_statistics.total_step_count.toString()
        vb.todayConsume.text =
            getString(R.string.sport_today_consume, info.today_trace_statistics.total_calorie_count.toString())

        // Divides by 60 and truncates; for example 150 becomes 2.5, which is shown as "2".
        vb.sportTotal.text = (info.total_trace_statistics.total_duration / 60f).toInt().toString()
        vb.totalConsume.text =
            getString(R.string.sport_total_consume, info.total_trace_statistics.total_calorie_count.toString())
    }

    private fun turnToSportRecord() {
        val intent = Intent(this, SportRecordActivity::class.java)
        // The total statistics are sent as JSON under "sport_detail" only when statistics have
        // loaded. Otherwise the record screen starts without that extra.
        vm.sportStatisticsUpdate.value?.total_trace_statistics?.apply {
            intent.putExtra("sport_detail", Gson().toJson(this))
        }
        startActivity(intent)
    }
}
