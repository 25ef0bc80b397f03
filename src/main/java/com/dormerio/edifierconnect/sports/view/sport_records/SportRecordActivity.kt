/*
 * Shows the user's sport records for a time range as a paged, pull-to-refresh list, along with
 * overall totals. Tapping a month in the horizontal strip stores a new currentTimeRange and
 * triggers a refresh. The refresh listener clears dateList and requests page 1, and the load-more
 * listener requests the next page while isHaveMoreDate holds. Each repository response appends to
 * dateList, recomputes isHaveMoreDate and rewrites the record-count header from the range it
 * echoes back. The totals come from JSON in the launching intent, or from the repository when that
 * JSON is absent or unreadable.
 */
package com.dormerio.edifierconnect.sports.view.sport_records

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.databinding.ActivitySportRecordBinding
import com.dormerio.edifierconnect.music.uitls.StatusBarUtil
import com.dormerio.edifierconnect.sports.adapter.SportsRecordAdapter
import com.dormerio.edifierconnect.sports.bean.SportTimeBean
import com.dormerio.edifierconnect.sports.bean.SportTraceRecordBean
import com.dormerio.edifierconnect.sports.bean.TotalTraceStatistics
import com.dormerio.edifierconnect.sports.repository.SportRepository
import com.dormerio.edifierconnect.sports.view.sport_share.SportShareActivity
import com.dormerio.edifierconnect.utile.SportUtil
import com.dormerio.edifierconnect.utile.Z
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.constant.RefreshState
import java.text.DecimalFormat
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SportRecordActivity: AppCompatActivity() {
    val TAG = SportRecordActivity::class.java.name + "TAG"

    /**
     * Inflated on first access, which is the setContentView call in onCreate, so the views exist
     * before any listener uses them.
     */
    private val vb by lazy { ActivitySportRecordBinding.inflate(layoutInflater) }

    /**
     * Only handed to the adapter at construction; the refresh listener and each response replace
     * the adapter data with dateList.
     */
    private var sportsData: MutableList<SportTraceRecordBean>? = null

    /**
     * Set after each successful page to whether fewer rows are loaded than the server total, and
     * reset by every refresh.
     */
    private var isHaveMoreDate = false

    private var sportTraceAdapter: SportsRecordAdapter? = null

    /**
     * Keeps at most two decimals, so 3200 m shown as 3.2 km prints "3.2" and 5000 m prints "5".
     */
    private var kmFormat = DecimalFormat("#.##")

    /**
     * 1-based number of the last page requested for the current range.
     */
    private var cPage = 1

    //                  开始时间       结束时间      是否是按年查询        年
    private var currentTimeRange = Quadruple<Long, Long, Boolean, Int>(0,0,false,0)
    /**
     * Accumulates every page loaded for the current range and is the list the adapter displays.
     */
    private var dateList: MutableList<SportTraceRecordBean> = mutableListOf()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(vb.root)
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setCommonUI(this, false)
        // The status bar is made translucent above, so the content is pushed down by its height to
        // avoid drawing under it.
        vb.root.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0)
        vb.ivBack.setOnClickListener { finish() }

        val monthList = getMonthData()
        val adapter = SportRecordMonthAdapter(this, monthList)
        vb.rvMonth.let {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            it.smoothScrollToPosition(adapter.selectPosition)
        }
        // Clicks are ignored while a refresh or load-more is running, so the range cannot change
        // under an in-flight request. Otherwise the new range is stored first and autoRefresh then
        // runs the refresh listener with it.
        adapter.setOnItemClick { position, data ->
            if (vb.refreshLayoutRecommend.state != RefreshState.None) {
                return@setOnItemClick
            }
            adapter.setItemSelected(position)
            currentTimeRange = SportUtil.getMilli(monthList[position].year, monthList[position].month)
            Log.i(TAG, "onCreate: year: ${monthList[position].year},month: ${monthList[position].month}")
            vb.refreshLayoutRecommend.autoRefresh()

        }
        // 初始化月的时间
        currentTimeRange = SportUtil.getMilli(monthList[adapter.selectPosition].year, monthList[adapter.selectPosition].month)
        // Tapping a record opens the share screen with that record passed as the "local_data"
        // extra.
        sportTraceAdapter = SportsRecordAdapter(sportsData, this).apply {
            setOnItemClick { position, data ->
                val intent = Intent(this@SportRecordActivity, SportShareActivity::class.java)
                intent.putExtra("local_data", data)
                startActivity(intent)
            }
        }
        vb.rvDate.let {
            it.adapter = sportTraceAdapter
            it.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            it.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        }
        // The old rows are cleared and redrawn at once, and loading more is re-enabled because a
        // previous range may have disabled it on reaching its end.
        vb.refreshLayoutRecommend.setOnRefreshListener {
            dateList.clear()
            sportTraceAdapter?.data = dateList
            sportTraceAdapter?.notifyDataSetChanged()
            cPage = 1
            isHaveMoreDate = false
            it.finishLoadMore()
            it.setEnableLoadMore(true)
            requestData(currentTimeRange,cPage)
        }
        // Relies on isHaveMoreDate from the last response; when it is false, the footer is closed
        // and further load-more is turned off.
        vb.refreshLayoutRecommend.setOnLoadMoreListener {
            if (isHaveMoreDate) {
                it.setEnableLoadMore(true)
                cPage += 1
                requestData(currentTimeRange,cPage)
            } else {
                it.finishLoadMore()
                it.setEnableLoadMore(false)
            }
        }
        // Runs after currentTimeRange is set, so the first load queries the preselected month.
        vb.refreshLayoutRecommend.autoRefresh()

        // When the callback reports success with isLoadMore, the list is reloaded, with
        // runOnUiThread moving that onto the main thread.
        SportUtil.reUploadSportRecords { isSuccess, isLoadMore, msg ->
            if (isSuccess && isLoadMore) {
                runOnUiThread {
                    vb.refreshLayoutRecommend.autoRefresh()
                }
            }
        }

        getSportStatistics()
    }

    /**
     * Builds a local-time calendar at 2023-01-01 00:00:00 (milliseconds are left as they were) and
     * turns that timestamp into the month strip entries.
     */
    private fun getMonthData(): List<SportTimeBean> {
        val calendar = Calendar.getInstance()
        calendar.apply {
            set(Calendar.YEAR,2023)
            set(Calendar.MONTH, Calendar.JANUARY)
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }
        val mData = SportUtil.getYearMonthByTimestamp(calendar.time.time)
        Log.d("bugly-SportRecordActivity", "getYearMonthByTimestamp: $mData")

        return mData
    }

    /**
     * Asks for 20 rows per page. The range is converted from milliseconds to seconds by integer
     * division (5999 ms becomes 5 s) and is also passed as callData, so the callback gets back the
     * range this request used.
     */
    private fun requestData(currentTimeRange: Quadruple<Long, Long, Boolean, Int>, page: Int) {
        Z.logd(TAG,"requestData: page:$page")
        SportRepository.queryUserTraceRecords(lifecycleScope, page, 20, currentTimeRange.first / 1000, currentTimeRange.second / 1000, currentTimeRange) { isSuccess, hasMoreData, totalRecords, callData, traceRecordList ->
            vb.refreshLayoutRecommend.finishRefresh()
            vb.refreshLayoutRecommend.finishLoadMore()
            Z.logd(TAG,"isSuccess $isSuccess, recordCount $totalRecords ,hasMoreData $hasMoreData, list ${traceRecordList?.size}")
            if (isSuccess && traceRecordList != null  ) {

                dateList.addAll(traceRecordList)
                // For example, 40 loaded of 45 total keeps load-more on, while 45 of 45 turns it
                // off at the next load-more.
                isHaveMoreDate = dateList.size < totalRecords
                sportTraceAdapter?.data = dateList
                sportTraceAdapter?.notifyDataSetChanged()
            } else if (page > 1 && page == cPage) {
                cPage = page - 1
            }
            // The header is rewritten even after a failure, using the echoed range's fourth value
            // and year flag.
            if (callData is Quadruple<*, *, *,*>) {
                val year = callData.fourth as Int
                val isYear = callData.third as Boolean
                vb.currentSportTimes.text = getCurrentSportTimesStyleBuilder(totalRecords, year, isYear)
            }
        }
    }

    /**
     * Builds the record-count header and colours the last occurrence of the count's digits red. In
     * year mode, %year% and %times% are replaced in a fixed string; otherwise a string resource is
     * looked up by name, and any lookup failure leaves the header empty.
     */
    private fun getCurrentSportTimesStyleBuilder(totalRecords: Int, year: Int, isYear: Boolean): SpannableStringBuilder {
        val text = totalRecords.toString()
        val months = if (isYear) {
            getString(R.string.sport_current_year_times).replace("%year%",year.toString()).replace("%times%",totalRecords.toString())
        } else {
            try {
                // The string is looked up by name per month (getMilli puts the month fourth), e.g.
                // sport_current_month_times_3. A month with no such resource gives empty text.
                val identifier =
                    R.string::class.java.getDeclaredField("sport_current_month_times_$year")
                // The field is static, so the receiver passed to getInt is ignored and the
                // resource id is read.
                val resId = identifier.getInt(identifier)
                getString(resId, totalRecords)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }
        return SpannableStringBuilder(months).apply {
            // With 12 records, text is "12", and only its last occurrence in the header is
            // coloured; if it does not appear, no span is added.
            val start = months.lastIndexOf(text)
            if (start >= 0) {
                setSpan(ForegroundColorSpan(Color.RED), start, start + text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    /**
     * Extra JSON that is blank or fails to parse becomes null and falls back to a repository
     * query. That result is applied on the main dispatcher within the activity's lifecycle, and a
     * failed query leaves the views unchanged.
     */
    private fun getSportStatistics() {
        val json = intent.getStringExtra("sport_detail")
        val totalTraceStatistics: TotalTraceStatistics? = try {
            if (!TextUtils.isEmpty(json)) {
                Gson().fromJson(json, TotalTraceStatistics::class.java)
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (totalTraceStatistics == null) {
            SportRepository.querySportStatistics(lifecycleScope) { isSuccess, traceStatistics ->
                lifecycleScope.launch(Dispatchers.Main) {

                    if (isSuccess) {
                        updateSportDetail(traceStatistics?.total_trace_statistics)
                    }
                }
            }
        } else {
            updateSportDetail(totalTraceStatistics)
        }
    }

    /**
     * A null statistics object shows zeros. total_duration is divided by 60 and truncated (150
     * becomes "2"), and total_distance is divided by 1000 (3250 becomes "3.25").
     */
    fun updateSportDetail(totalTraceStatistics: TotalTraceStatistics?) {
        vb.sportDay.text = (totalTraceStatistics?.date_count ?: 0).toString()
        vb.sportTime.text = ((totalTraceStatistics?.total_duration ?: 0L) / 60f).toInt().toString()
        val kilometers = (totalTraceStatistics?.total_distance ?: 0L) / 1000f
        vb.sportMileage.text = kmFormat.format(kilometers)
    }

}
