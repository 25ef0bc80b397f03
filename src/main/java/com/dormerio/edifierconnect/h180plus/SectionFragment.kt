/*
 * Shows one section's tracks in a RecyclerView that switches between a one-column list and a
 * two-column staggered grid, with both adapters bound to the same track list. The host passes
 * tracks through setData before the view is built. onCreateView inflates the layout, and initView
 * binds the adapters, restores the saved mode and wires the clicks. Tapping a track drives the
 * shared MusicPlayer, and the heart icon posts ChangeToFavoriteEvent on RxBus.
 */
package com.dormerio.edifierconnect.h180plus

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.OnItemClickListener
import com.dormerio.edifierconnect.bluetoothpair.bus.RxBus
import com.dormerio.edifierconnect.h180plus.player.MusicPlayer
import com.dormerio.edifierconnect.music.bean.MusicInfoBean

/**
 * Description: h180plus 某个section的列表
 *
 * <p>
 *
 */
class SectionFragment : Fragment() {

    private val TAG = "SectionFragment"
    private lateinit var rootView: View
    private lateinit var ivShowMode: View
    private lateinit var ivLike: View
    private lateinit var rcView: RecyclerView

    private val data = mutableListOf<MusicInfoBean>()
    private val listAdapter = H180plusListAdapter()
    private val gridAdapter = H180plusGridAdapter()


    /**
     * True means list mode and false, the default, means grid mode; it lives on the fragment so a
     * rebuilt view restores the last choice.
     */
    private var modeIsSelected: Boolean = false

    /**
     * Appends tracks after distinct() drops duplicates within this call, using MusicInfoBean
     * equality; tracks already held are not checked. Call before onCreateView, because initView
     * binds the list at that point.
     */
    fun setData(data: MutableList<MusicInfoBean>) {
        this.data.addAll(data.distinct())
    }

    /**
     * Carries no data; receivers react only to its type.
     */
    class ChangeToFavoriteEvent

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With a null parent, the root's layout_ attributes from the XML are not applied.
        rootView = LayoutInflater.from(context).inflate(R.layout.fragment_section_h180plus, null)

        ivShowMode = rootView.findViewById(R.id.ivShowMode)
        ivLike = rootView.findViewById(R.id.ivLike)
        rcView = rootView.findViewById(R.id.rcView)

        initView()

        return rootView
    }

    private fun initView() {
        listAdapter.bindData(data)
        gridAdapter.bindData(data)
        ivShowMode.isSelected = modeIsSelected

        if (modeIsSelected) {
            listAdapter()
        } else {
            gridAdapter()
        }

        ivShowMode.setOnClickListener {
            // A selected icon marks list mode, so a tap moves to the other mode and then flips and
            // records the flag. For example, starting in grid mode (false), a tap shows the list
            // and leaves both flags true.
            if (ivShowMode.isSelected) {
                gridAdapter()
            } else {
                listAdapter()
            }
            ivShowMode.isSelected = ivShowMode.isSelected.not()
            modeIsSelected = ivShowMode.isSelected
        }

        ivLike.setOnClickListener {
            RxBus.post(ChangeToFavoriteEvent())
        }

        listAdapter.setOnRecyclerViewListener(object :
                OnItemClickListener<MusicInfoBean> {
            override fun onItemClick(music: MusicInfoBean?) {
                // Null items are ignored. If the player already holds this track, a tap while
                // paused resumes it and sets the playing list from this adapter, and a tap while
                // playing pauses it.
                if (music == null) return
                if (MusicPlayer.M.player.url == music) {
                    if (!MusicPlayer.M.player.isPlaying) {
                        MusicPlayer.M.player.play()
                        MusicPlayer.M.player.setPlayingList(listAdapter.data())
                    } else {
                        MusicPlayer.M.player.pause()
                    }
                } else {
                    // A different track reloads the player with it and the fragment's data, then
                    // plays it.
                    MusicPlayer.M.player.resetPlayer(music,data)
                    MusicPlayer.M.player.play()
                    MusicPlayer.M.player.setPlayingList(listAdapter.data())
                }
            }
        })

        gridAdapter.setOnRecyclerViewListener(object :
                OnItemClickListener<MusicInfoBean> {
            // Same handling as the list adapter, except the playing list comes from the grid
            // adapter.
            override fun onItemClick(music: MusicInfoBean?) {
                if (music == null) return
                if (MusicPlayer.M.player.url == music) {
                    if (!MusicPlayer.M.player.isPlaying) {
                        MusicPlayer.M.player.play()
                        MusicPlayer.M.player.setPlayingList(gridAdapter.data())
                    } else {
                        MusicPlayer.M.player.pause()
                    }
                } else {
                    MusicPlayer.M.player.resetPlayer(music,data)
                    MusicPlayer.M.player.play()
                    MusicPlayer.M.player.setPlayingList(gridAdapter.data())
                }
            }
        })
    }

    /**
     * List mode sets every side's padding to zero, including top and bottom.
     */
    private fun listAdapter() {
        //切换Adapter
        rcView.adapter = listAdapter
        //LinearLayoutManager
        rcView.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.VERTICAL, false
        )
        //去掉padding
        rcView.setPadding(0, 0, 0, 0)
    }

    private fun gridAdapter() {
        //切换Adapter
        rcView.adapter = gridAdapter
        // Side padding is 7dp converted to pixels and truncated, for example 21 px at density 3.0.
        // Top and bottom keep their current values, which are zero once list mode has run.
        val left =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7f, requireContext().resources.displayMetrics)
                        .toInt()
        val top = rcView.paddingTop
        val right =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7f, requireContext().resources.displayMetrics)
                        .toInt()
        val bottom = rcView.paddingBottom
        rcView.setPadding(
            left,
            top,
            right,
            bottom
        )
        rcView.layoutManager = StaggeredGridLayoutManager(
            2, StaggeredGridLayoutManager.VERTICAL
        )
    }


}
