/*
 * Shows the tracks from a stored list whose is_collect_sleep flag equals 1 in one RecyclerView,
 * which switches between a vertical list and a two-column staggered grid. setData keeps a copy of
 * the source list. initView binds both adapters to the same filtered tracks, restores the saved
 * mode and wires the toggle and the item taps. A tap drives the shared MusicPlayer and uses the
 * tapped adapter's items as the queue, and resume rebinds both adapters later.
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
import com.dormerio.edifierconnect.h180plus.player.MusicPlayer
import com.dormerio.edifierconnect.music.bean.MusicInfoBean

class FavoriteSectionFragment : Fragment() {

    private val data = mutableListOf<MusicInfoBean>()

    private val listAdapter = H180plusListAdapter()
    private val gridAdapter = H180plusGridAdapter()

    /**
     * True means list mode and false, the default, means grid; it lives outside the view, so a
     * recreated view opens in the last chosen mode.
     */
    private var modeIsSelected = false

    private lateinit var rootView: View
    /**
     * Searches the inflated layout, so it may only be called after onCreateView has assigned
     * rootView.
     */
    private fun <T: View> findViewById(id: Int):T{
        return rootView.findViewById(id)
    }

    /**
     * Replaces the stored list with a copy but does not rebind, so call it before the view is
     * created or follow it with resume.
     */
    fun setData(data: List<MusicInfoBean>) {
        this.data.clear()
        this.data.addAll(data)
    }

    private lateinit var ivShowMode: View
    private lateinit var rcView: RecyclerView
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = LayoutInflater.from(context).inflate(R.layout.fragment_favorite_section_h180plus,null)
        ivShowMode = findViewById(R.id.ivShowMode)
        rcView = findViewById(R.id.rcView)
        initView()
        return rootView
    }


    /**
     * Filters the stored list again into both adapters, so the layout on screen reflects new data
     * or changed flags.
     */
    fun resume(){
        listAdapter.bindData(data.filter { it.is_collect_sleep == 1 })
        gridAdapter.bindData(data.filter { it.is_collect_sleep == 1 })
    }

    private fun initView() {
        listAdapter.bindData(data.filter { it.is_collect_sleep == 1 })
        gridAdapter.bindData(data.filter { it.is_collect_sleep == 1 })

        // The toggle's selected state mirrors the mode, and the click handler reads it to tell
        // which layout is showing.
        ivShowMode.isSelected = modeIsSelected
        if (modeIsSelected) {
            listAdapter()
        } else {
            gridAdapter()
        }
        // Switches to the other layout first, then flips the toggle and saves the new mode.
        ivShowMode.setOnClickListener {
            if (ivShowMode.isSelected) {
                gridAdapter()
            } else {
                listAdapter()
            }
            ivShowMode.isSelected = !ivShowMode.isSelected
            modeIsSelected = ivShowMode.isSelected
        }

        listAdapter.setOnRecyclerViewListener(object : OnItemClickListener<MusicInfoBean> {
            override fun onItemClick(music: MusicInfoBean?) {
                if (music == null) return
                // Tapping the current track pauses or resumes it; any other track resets the
                // player with this adapter's filtered list as the queue.
                if (MusicPlayer.M.player.url == music) {
                    if (MusicPlayer.M.player.isPlaying.not()) MusicPlayer.M.player.play()
                    else MusicPlayer.M.player.pause()
                } else {
                    MusicPlayer.M.player.resetPlayer(music, listAdapter.data())
                    MusicPlayer.M.player.play()
                }
            }
        })
        gridAdapter.setOnRecyclerViewListener(object : OnItemClickListener<MusicInfoBean> {
            override fun onItemClick(music: MusicInfoBean?) {
                if (music == null) return
                if (MusicPlayer.M.player.url == music) {
                    if (MusicPlayer.M.player.isPlaying.not()) MusicPlayer.M.player.play()
                    else MusicPlayer.M.player.pause()
                } else {
                    MusicPlayer.M.player.resetPlayer(music, gridAdapter.data())
                    MusicPlayer.M.player.play()
                }
            }
        })
    }

    private fun listAdapter() {
        rcView.adapter = listAdapter
        rcView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rcView.setPadding(0, 0, 0, 0)
    }

    private fun gridAdapter() {
        rcView.adapter = gridAdapter
        // Converts 7 dp to pixels and truncates, e.g. at density 2.625 this is 18.375, so 18 px on
        // each side.
        val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7f, requireContext().resources.displayMetrics).toInt()
        rcView.setPadding(margin, rcView.paddingTop, margin, rcView.paddingBottom)
        rcView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

}
