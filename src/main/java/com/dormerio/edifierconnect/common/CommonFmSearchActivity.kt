/*
 * Shows the FM frequencies reported by the device and lets the user filter them, play one, collect
 * or uncollect one, and run a full scan. initOnCreate decodes the intent's byte pairs into fmFreqC
 * and marks each entry as collected or playing by checking collectlist and the current frequency.
 * receiveDataFromService handles three replies: 163 replaces collectlist, 161 reports scan
 * progress, found stations or the playing frequency, and 164 asks for the collect list again. The
 * click handlers pick fmFreqSearch or fmFreqC depending on whether fmFreqSearch is empty, and
 * isSearchIng decides what the title bar buttons and back key do.
 */
package com.dormerio.edifierconnect.common

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.adapter.FmFreqSearchAdapter
import com.dormerio.edifierconnect.base.NewBaseActivity
import com.dormerio.edifierconnect.mode.FmCollectBean
import com.dormerio.edifierconnect.service.BleConnectStatus

class CommonFmSearchActivity : NewBaseActivity() {

    /**
     * Bound to either fmFreqC or fmFreqSearch, so item positions refer to whichever list was bound
     * last.
     */
    val adapter = FmFreqSearchAdapter(this)
    /**
     * Full frequency list, first filled from the intent and then cleared and refilled during a
     * scan.
     */
    private var fmFreqC: MutableList<FmCollectBean> = ArrayList()

    /**
     * Collected stations that sendCmd sends to the device whole; a 163 reply replaces the list.
     */
    private var collectlist : MutableList<FmCollectBean> = ArrayList()

    /**
     * Filtered subset of fmFreqC; when it is non-empty, clicks index into it instead of fmFreqC.
     */
    private var fmFreqSearch: MutableList<FmCollectBean> = ArrayList()
    /**
     * Stations found in the current scan, shown in tvCount.
     */
    private var count = 0
    /**
     * Set when a scan starts and cleared at 108 MHz or on scan status 0x02 or 0x03; while set,
     * leaving asks for confirmation.
     */
    private var isSearchIng = false

    /**
     * Value 1 marks the first collectlist entry as pinned; sendCmd passes it on and uncollect may
     * clear it.
     */
    private var isHasTop = 0

    override fun initOnCreate() {
        super.initOnCreate()
        titleBar.setTitleText(R.string.all_frequency_search)
        titleBar.setRightText(R.string.search)
        findViewById<RelativeLayout>(R.id.llSearch).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.llSearching).visibility = View.GONE
        // The extra is required; the !! throws if it is absent.
        val fmArray = intent.getByteArrayExtra("fm_data")!!
        val current_fm = intent.getStringExtra("current_fm")
        // Stays null when the extra is absent, so no entry is marked as playing.
        val currentFreq = current_fm?.toDouble()

        // Seeds collectlist so queryCollect can mark the decoded entries as collected.
        val mutableList = intent.getSerializableExtra("mutableList")
        (mutableList as? ArrayList<*>)?.let {
            for (item in it) {
                collectlist.add(item as FmCollectBean)
            }
        }

        isHasTop = intent.getIntExtra("is_has_top",0)

        // Each frequency is sent as two bytes: integer part and fractional part
        var i = 0
        // Reads the array two bytes at a time, so its length is expected to be even.
        while (i < fmArray.size) {
            // Masking with 0xff keeps bytes above 127 positive; for example, bytes 87 and 5 become
            // the text "87.5", which parses to 87.5.
            val dpd = "${0xff and fmArray[i].toInt()}.${0xff and fmArray[i + 1].toInt()}".toDouble()
            // top is 1 when the frequency is already in collectlist, and isPlaying is true only
            // when it equals the current frequency.
            val data = FmCollectBean(queryCollect(dpd), dpd, currentFreq == dpd)
            fmFreqC.add(data)
            i += 2
        }

        if (fmFreqC.isEmpty()) {
            findViewById<RecyclerView>(R.id.rcView).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rlTop).visibility = View.INVISIBLE
            findViewById<LinearLayout>(R.id.llEmptyView).visibility = View.VISIBLE
        }
        findViewById<RecyclerView>(R.id.rcView).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rcView).adapter = adapter
        adapter.bindData(fmFreqC)
        // Before any scan the disabled bar and label show 64, which is overwritten by scan
        // progress replies.
        findViewById<ProgressBar>(R.id.sbFm).isEnabled = false
        findViewById<ProgressBar>(R.id.sbFm).progress = 64
        findViewById<TextView>(R.id.tvFmFreq).text = "${64}MHz"
        findViewById<EditText>(R.id.edit_query).addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Empty text brings back the full list; otherwise the search list is cleared first
                // so queryInList does not add duplicates.
                if (s.isEmpty()) {
                    fmFreqSearch.clear()
                    adapter.bindData(fmFreqC)
                } else {
                    fmFreqSearch.clear()
                    queryInList(s.toString())
                    adapter.bindData(fmFreqSearch)
                }
                adapter.notifyDataSetChanged()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        })
        adapter.setOnItemChildClickListener(object : FmFreqSearchAdapter.OnItemSubClickListener{
            override fun onCollectItemClick(position: Int) {
                if (fmFreqSearch.isEmpty()) {
                    // Flips top between 0 and 1 and adds or removes the entry; sendCmd then sends
                    // the whole collectlist.
                    fmFreqC[position].top = if (fmFreqC[position].top == 0) { 1 } else { 0 }
                    if (fmFreqC[position].top == 1) collectlist.add(fmFreqC[position])
                    else uncollect(fmFreqC[position].double)
                } else {
                    fmFreqSearch[position].top = if (fmFreqSearch[position].top == 0) { 1 } else { 0 }
                    if (fmFreqSearch[position].top == 1) collectlist.add(fmFreqSearch[position])
                    else uncollect(fmFreqSearch[position].double)
                }
                adapter.notifyDataSetChanged()
                sendCmd()
            }

            // Splits the frequency text to get the two protocol numbers (87.5 gives 87 and 5) and
            // marks only the clicked row of the shown list as playing.
            override fun onItemClick(position: Int) {
                if (fmFreqSearch.isEmpty()) {
                    val split = fmFreqC[position].double.toString().split(".")
                    for (i in fmFreqC.indices) {
                        fmFreqC[i].isPlaying = i == position
                    }
                    adapter.notifyDataSetChanged()
                    sendData2Serivce(commandData.setFmStatus(split[0].toInt(), split[1].toInt()))
                } else {
                    val split = fmFreqSearch[position].double.toString().split(".")
                    for (i in fmFreqSearch.indices) {
                        fmFreqSearch[i].isPlaying = i == position
                    }
                    adapter.notifyDataSetChanged()
                    sendData2Serivce(commandData.setFmStatus(split[0].toInt(), split[1].toInt()))
                }
            }
        })

    }

    /**
     * Runs when a scan reaches 108 MHz: shows rlSearchEmpty if nothing was found, otherwise shows
     * the list again and hides both empty views.
     */
    private fun setEmptyView() {
        if (fmFreqC.isEmpty()) {
            findViewById<RecyclerView>(R.id.rcView).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rlTop).visibility = View.INVISIBLE
            findViewById<RelativeLayout>(R.id.rlSearchEmpty).visibility = View.VISIBLE
        } else {
            findViewById<RecyclerView>(R.id.rcView).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rlTop).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.llEmptyView).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rlSearchEmpty).visibility = View.GONE
        }
    }

    /**
     * Flattens each collected frequency into two strings, e.g. 87.5 gives "87" and "5", and passes
     * isHasTop back, cleared only when the pinned station was dropped.
     */
    private fun sendCmd() {
        val list = mutableListOf<String>()
        for (item in collectlist) {
            val split = item.double.toString().split(".")
            list.add(split[0].toInt().toString())
            list.add(split[1].toInt().toString())
        }
        // The whole list is sent on every toggle, so the device's list follows collectlist.
        sendData2Serivce(commandData.setFmCollectList(isHasTop, list))
    }

    /**
     * Drops the station from collectlist. Dropping the pinned first entry clears the pin, as
     * deleting it on the favourites screen does.
     */
    private fun uncollect(freq: Double) {
        if (isHasTop == 1 && collectlist.firstOrNull()?.double == freq) isHasTop = 0
        // removeAll drops every entry with that frequency, including duplicates.
        collectlist.removeAll { it.double == freq }
    }

    /**
     * Matches by substring on the decimal text, so "7.5" matches both 87.5 and 97.5.
     */
    private fun queryInList(query: String) {
        for (data in fmFreqC) {
            if (data.double.toString().contains(query)) {
                fmFreqSearch.add(data)
            }
        }
    }

    /**
     * Starts a scan by clearing the list and counter and sending setFmStatus(3, 0, 0, 0). Clicks
     * made while a scan is already running are ignored.
     */
    override fun onTitleBarRightClick() {
        if (!isSearchIng) {
            findViewById<RelativeLayout>(R.id.llSearch).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.llSearching).visibility = View.VISIBLE
            fmFreqC.clear()
            count = 0
            findViewById<TextView>(R.id.tvCount).text = count.toString()
            adapter.bindData(fmFreqC)
            adapter.notifyDataSetChanged()
            sendData2Serivce(commandData.setFmStatus(3, 0, 0, 0))
            isSearchIng = true
            findViewById<RecyclerView>(R.id.rcView).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rlTop).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.llEmptyView).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rlSearchEmpty).visibility = View.GONE
        }
    }

    /**
     * During a scan, leaving needs confirmation and sends setFmStatus(3, 2, 0, 0) before
     * finishing; otherwise the screen closes at once.
     */
    override fun onTitleBarLeftClick() {
        if (isSearchIng) {
            showPromptDialog(
                getString(R.string.title_tip),
                getString(R.string.hint_quit)
            ){
                sendData2Serivce(commandData.setFmStatus(3, 2, 0, 0))
                finish()
            }
        } else {
            finish()
        }
    }

    /**
     * Sends the hardware back key through the same scan check and returns true to consume it.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if(keyCode==KeyEvent.KEYCODE_BACK){
            onTitleBarLeftClick()
            true
        } else
            super.onKeyDown(keyCode, event)
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_fm_search
    }

    override fun receiveDataFromService(data: ByteArray, commandType: Int) {
        when (commandType) {
            // Collect list reply: byte 0 is skipped and the frequency pairs start at byte 1. A
            // single zero byte means the list is empty, so the method returns after the clear.
            163 -> {
                collectlist.clear()
                if (data.size == 1 && (0xff and data[0].toInt()) == 0) {
                    return
                }
                var i = 1
                while (i < data.size) {
                    val dpd = "${0xff and data[i].toInt()}.${0xff and data[i + 1].toInt()}".toDouble()
                    val fmCollectBean = FmCollectBean(0, dpd, false)
                    collectlist.add(fmCollectBean)
                    i += 2
                }
                // distinct relies on FmCollectBean's equals to drop repeated entries.
                collectlist = collectlist.distinct().toMutableList()
            }
            161 -> {
                // The first byte selects the subtype: 3 is scan progress and 0 is the now-playing
                // frequency.
                when (data[0].toInt()) {
                    3 -> {
                        if (data.size > 3) {
                            // Bytes 2 and 3 hold the frequency and byte 1 holds the scan status.
                            val dpd = "${0xff and data[2].toInt()}.${0xff and data[3].toInt()}".toDouble()
                            findViewById<TextView>(R.id.tvFmFreq).text = "${dpd}MHz"
                            // Progress takes only the integer MHz part, so 95.3 sets 95.
                            findViewById<ProgressBar>(R.id.sbFm).progress = 0xff and data[2].toInt()
                            // 108 MHz is the end of the search range
                            if (dpd == 108.0) {
                                findViewById<RelativeLayout>(R.id.llSearch).visibility = View.VISIBLE
                                findViewById<RelativeLayout>(R.id.llSearching).visibility = View.GONE
                                isSearchIng = false
                                setEmptyView()
                            }
                            when (0xff and data[1].toInt()) {
                                // A station was found: it is appended with its collected flag, and
                                // the counter goes up.
                                0x01 -> {
                                    val fmCollectBean = FmCollectBean(queryCollect(dpd), dpd, false)
                                    fmFreqC.add(fmCollectBean)
                                    adapter.bindData(fmFreqC)
                                    adapter.notifyDataSetChanged()
                                    count++
                                    findViewById<TextView>(R.id.tvCount).text = count.toString()
                                }
                                // The scan has ended early; unlike the 108 MHz case, setEmptyView
                                // is not called.
                                0x02, 0x03 -> {
                                    findViewById<RelativeLayout>(R.id.llSearch).visibility = View.VISIBLE
                                    findViewById<RelativeLayout>(R.id.llSearching).visibility = View.GONE
                                    isSearchIng = false
                                }
                                else -> {
                                }
                            }
                        }
                    }
                    // A three-byte reply carries the playing frequency in bytes 1 and 2, and only
                    // the matching entries of fmFreqC are marked as playing.
                    0 -> {
                        if (data.size == 3) {
                            val fmFreq = "${0xff and data[1].toInt()}.${0xff and data[2].toInt()}".toDouble()
                            for (i in fmFreqC.indices) {
                                fmFreqC[i].isPlaying = fmFreq  == fmFreqC[i].double
                            }
                            adapter.notifyDataSetChanged()
                        }
                    }
                    else -> {}
                }
            }
            164 -> {
                // Requests the collect list again; the answer arrives as command 163.
                sendData2Serivce(commandData.queryFmCollectlist())
            }
            else -> {}
        }
    }

    /**
     * Returns 1 if the frequency is in collectlist and 0 otherwise; callers use the result
     * directly as the top value.
     */
    private fun queryCollect(fmFreq: Double): Int {
        if (collectlist.isNullOrEmpty()) return 0
        for (item in collectlist) {
            if (fmFreq == item.double) return 1
        }
        return 0
    }

    override fun bleStatus(status: BleConnectStatus) {

    }
}
