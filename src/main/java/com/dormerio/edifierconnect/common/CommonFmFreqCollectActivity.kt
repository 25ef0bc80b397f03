/*
 * Lets the user manage saved FM stations. The list arrives in the launching intent, is shown in a
 * swipeable, draggable list, and changes are reported to the connected device. Handlers reorder,
 * pin or remove entries in fmFreqC and then refresh the adapter. Pinning, deleting and finishing a
 * drag call sendCmd, which sends the whole list together with isHasTop. Tapping a station sends a
 * tune command instead. Closing the screen posts RefreshFmCollect on EventBus.
 */
package com.dormerio.edifierconnect.common

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.adapter.DemoAdapter
import com.dormerio.edifierconnect.base.NewBaseActivity
import com.dormerio.edifierconnect.databinding.ItemOverlayBinding
import com.dormerio.edifierconnect.mode.FmCollectBean
import com.dormerio.edifierconnect.mode.RefreshFmCollect
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.view.swiperv.OnItemMoveListener
import com.dormerio.edifierconnect.view.swiperv.OverlayItem
import com.dormerio.edifierconnect.view.swiperv.SwipeMenuRecyclerView
import java.util.Collections
import org.greenrobot.eventbus.EventBus

class CommonFmFreqCollectActivity : NewBaseActivity() {
    private val TAG = "CommonFmFreqCollectAc"

    private val fmFreqC = mutableListOf<FmCollectBean>()
    /**
     * 1 when the first row is pinned, otherwise 0. The same value is sent with the list in
     * sendCmd, and it stops drags that would move anything into or out of row 0.
     */
    private var isHasTop = 0
    var adapter: DemoAdapter<ItemOverlayBinding>? = null

    override fun initOnCreate() {
        super.initOnCreate()

        titleBar.setTitleText(R.string.collect_radio_stations)

        // A missing extra, or one that is not an ArrayList, leaves tempList null, so the list
        // starts empty.
        val tempList = intent.getSerializableExtra("mutableList") as? ArrayList<FmCollectBean>

        val currentFm = intent.getStringExtra("current_fm")?.toDouble()
        isHasTop = intent.getIntExtra("is_has_top", 0)
        // Only the first entry can start pinned, and only when is_has_top is 1. Any top value
        // already set on the other entries is overwritten with 0.
        tempList?.forEachIndexed { index, fmCollectBean ->
            if (index == 0 && isHasTop == 1) {
                fmCollectBean.top = 1
            } else {
                fmCollectBean.top = 0
            }

            // Uses exact equality: a current_fm of "87.5" marks only the entry whose frequency is
            // 87.5.
            fmCollectBean.isPlaying = fmCollectBean.double == currentFm
            fmFreqC.add(fmCollectBean)
        }

        findViewById<SwipeMenuRecyclerView>(R.id.rcView).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        adapter = DemoAdapter(OverlayItem(), findViewById(R.id.rcView), fmFreqC)
        findViewById<SwipeMenuRecyclerView>(R.id.rcView).adapter = adapter
        adapter!!.notifyDataSetChanged()

        findViewById<SwipeMenuRecyclerView>(R.id.rcView).setOnItemMoveListener(getItemMoveListener())

        adapter?.setOnItemChildClickListener(object : DemoAdapter.OnItemSubClickListener {
            override fun ItemClick(pos: Int, bean: FmCollectBean) {
                // Splits the frequency's decimal text at the point, so 87.5 gives "87" and "5",
                // which are sent as 87 and 5.
                val fmIntString = bean.double.toString().split(".")
                val fmModeString = bean.double.toString().split(".")

                // Only the tapped row is marked as playing; every other row is cleared.
                fmFreqC.forEachIndexed { index, it ->
                    it.isPlaying = index == pos
                }
                adapter!!.notifyDataSetChanged()
                sendData2Serivce(
                    commandData.setFmStatus(
                        fmIntString[0].toInt(),
                        fmModeString[1].toInt()
                    )
                )
            }

            override fun onTopItemClick(pos: Int, bean: FmCollectBean) {
                // With a pin present, tapping row 0 unpins it, and swapping it with itself changes
                // nothing. Tapping row 3 unpins row 0, pins row 3 and swaps the two, so the
                // previously pinned station ends up in row 3. With no pin, an unpinned row is
                // pinned and swapped to the front.
                if (isHasTop == 1) {
                    if (pos == 0) {
                        fmFreqC[pos].top = 0
                        isHasTop = 0
                        Collections.swap(fmFreqC, pos, 0)
                        adapter!!.notifyDataSetChanged()
                    } else {
                        fmFreqC[0].top = 0
                        fmFreqC[pos].top = 1
                        isHasTop = 1
                        Collections.swap(fmFreqC, pos, 0)
                        adapter!!.notifyDataSetChanged()
                    }
                } else if (isHasTop == 0 && bean.top == 0) {
                    fmFreqC[pos].top = 1
                    isHasTop = 1
                    Collections.swap(fmFreqC, pos, 0)
                    adapter!!.notifyDataSetChanged()
                }
                sendCmd()
            }

            override fun onDelItemClick(pos: Int, bean: FmCollectBean) {
                fmFreqC.removeAt(pos)
                adapter!!.notifyDataSetChanged()
                if (fmFreqC.isEmpty()) {
                    isHasTop = 0
                }
                // Removing row 0 clears the pinned flag, just as emptying the list does.
                if (pos == 0) {
                    isHasTop = 0
                }
                sendCmd()
            }

            override fun onExplainItemClick(pos: Int, bean: FmCollectBean) {
                showPromptDialog(getString(R.string.top_means_title), getString(R.string.top_means_content)) { }
            }
        })
    }

    /**
     * Flattens the list into integer and fraction string pairs: 87.5 and 101.1 give
     * ["87","5","101","1"]. Going through toInt() drops leading zeros. An empty list still sends
     * isHasTop, with no entries.
     */
    private fun sendCmd() {
        val list = ArrayList<String>()
        if (fmFreqC.isNotEmpty()) {
            fmFreqC.forEach {
                val parts = it.double.toString().split(".")
                list.add(parts[0].toInt().toString())
                list.add(parts[1].toInt().toString())
            }
        }
        sendData2Serivce(commandData.setFmCollectList(isHasTop, list))
    }

    private fun getItemMoveListener(): OnItemMoveListener {
        return object : OnItemMoveListener {
            override fun onItemMove(
                srcHolder: RecyclerView.ViewHolder,
                targetHolder: RecyclerView.ViewHolder
            ): Boolean {
                // Rows of different view types never swap.
                if (srcHolder.itemViewType != targetHolder.itemViewType) return false
                val from = srcHolder.adapterPosition
                val to = targetHolder.adapterPosition
                // A pinned item keeps the first position
                if (isHasTop == 1 && (to == 0 || from == 0)) {
                    return false
                }
                // Swapping the list entries keeps fmFreqC in the same order as the rows on screen.
                Collections.swap(fmFreqC, from, to)
                adapter!!.notifyItemMoved(from, to)
                return true
            }

            override fun onItemDismiss(srcHolder: RecyclerView.ViewHolder) {
                val item = srcHolder.adapterPosition
                // A swipe never removes row 0.
                if (item != 0) {
                    fmFreqC.removeAt(item)
                    adapter!!.notifyItemRemoved(item)
                }
            }

            /**
             * The device receives the new order only once a drag ends; after that, the whole list
             * is redrawn.
             */
            override fun onMovedEnd() {
                sendCmd()

                adapter!!.notifyDataSetChanged()
            }
        }
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_fm_freq_collect
    }

    override fun bleStatus(dto: BleConnectStatus?) {}

    override fun onDestroy() {
        // Posted on every destroy, whether or not anything changed, so that subscribers to
        // RefreshFmCollect can reload.
        EventBus.getDefault().post(RefreshFmCollect())
        super.onDestroy()
    }
}
