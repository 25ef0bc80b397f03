/*
 * Shows one group of sleep-music tracks in a RecyclerView that switches between a vertical list
 * and a two-column staggered grid, and drives the shared MusicPlayer when a track is tapped.
 * onAttach creates both adapters. onCreateView inflates the layout, reads the saved skin and calls
 * initView. initView gives the same data list to both adapters, styles the header icons for the
 * skin and wires the click handlers. The layout mode lives in modeIsSelected and is posted on
 * RxBus as PageMode, and the favorites icon posts ChangeToFavoriteEvent. setPlay2 and setPause
 * keep the adapters' highlighted item in step with the track the player reports as current.
 */
package com.dormerio.edifierconnect.helpSleep

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.base.NewBaseFragment
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.OnItemClickListener
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.OnRecyclerViewListener
import com.dormerio.edifierconnect.bluetoothpair.bus.RxBus
import com.dormerio.edifierconnect.h180plus.player.MusicPlayer
import com.dormerio.edifierconnect.music.bean.MusicInfoBean
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPageFunc
import io.reactivex.disposables.CompositeDisposable

class SleepSectionFragment : NewBaseFragment() {
    private val TAG = "SleepSectionFragment"

    private lateinit var rootView: View
    private  var context: Context? = null

    private lateinit var ivShowMode: ImageView
    private lateinit var ivLike: ImageView
    private lateinit var rcView: RecyclerView
    private lateinit var cLayout: ConstraintLayout

    private var listAdapter: SleepMusicListAdapter? = null
    private var gridAdapter: SleepMusicGridAdapter? = null

    /**
     * Both adapters receive this list in initView, and tapping an item also passes it to
     * resetPlayer as the play queue.
     */
    val data: MutableList<MusicInfoBean> = ArrayList()

    /**
     * True means the vertical list and false means the staggered grid, which is the default. The
     * field is public, so the host can change it before the view is built or while the fragment is
     * hidden.
     */
    var modeIsSelected = false

    /**
     * Set only when this fragment starts a new track or setPlay2 finds the current track here.
     * setPause does nothing while it is false.
     */
    private var isPlayed = false

    protected var disposable = CompositeDisposable()

    private var skinValue = 0

    private var groupName :String =""

    /**
     * Appends instead of replacing, so calling this twice with the same tracks shows each track
     * twice. Tracks added before initView runs are the ones the adapters receive.
     */
    fun setData(data: List<MusicInfoBean>, groupName: String) {
        Log.i(TAG, "setData: groupName" + groupName)
        this.groupName = groupName
        this.data!!.addAll(data)
    }


    /**
     * The adapters are created here, before onCreateView, so the skin call and bindData in later
     * steps find them non-null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listAdapter = SleepMusicListAdapter(requireActivity(), false)
        gridAdapter = SleepMusicGridAdapter(requireActivity())

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_section_sleep_music, null)
        // The private findViewById searches rootView, so these lookups must follow the inflate
        // above.
        ivShowMode = findViewById(R.id.ivShowMode)
        ivLike = findViewById(R.id.ivLike)
        rcView = findViewById(R.id.rcView)
        cLayout = findViewById(R.id.c_layout)

        // The saved skin decides the header styling in initView, and only the list adapter is
        // given the skin.
        skinValue = SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin")
        listAdapter?.setSkin(skinValue)
        initView()
        return rootView
    }


    private fun initView() {
        Log.i(TAG, "initView: 初始化,isAdded:" + isAdded)
        // Four skins share the dark background and icons. NEW_X uses the same icons on a
        // transparent background, and every other skin falls through to the light default.
        if (skinValue == SkinType.NEOBUDS_PRO || skinValue == SkinType.NEOBUDS_PRO2 || skinValue == SkinType.S3000 || skinValue == SkinType.STAX_S3) {
            cLayout.setBackgroundColor(resources.getColor(R.color.c_FF1E1E1E))
            ivLike.setImageResource(R.mipmap.nbs_pro_szlb)
            ivShowMode.setImageResource(R.drawable.nbs_section_list_grid_selector)
        } else if (skinValue == SkinType.DREAMPODS_PRO) {
            cLayout.setBackgroundColor(resources.getColor(R.color.c_FFEEEFEF))
            ivLike.setImageResource(R.mipmap.sz_dps_pro)
            ivShowMode.setImageResource(R.drawable.section_list_grid_selector_dps_pro)
        } else if (skinValue == SkinType.NEW_X) {
            cLayout.setBackgroundColor(resources.getColor(R.color.transparent))
            ivLike.setImageResource(R.mipmap.nbs_pro_szlb)
            ivShowMode.setImageResource(R.drawable.nbs_section_list_grid_selector)
        } else {
            cLayout.setBackgroundColor(resources.getColor(R.color.c_FFF6F7F9))
            ivLike.setImageResource(R.mipmap.sz_nb3)
            ivShowMode.setImageResource(R.drawable.section_list_grid_selector_nb3)
        }



        // Both adapters are bound and only the one matching modeIsSelected is attached, so
        // toggling never needs to rebind data.
        listAdapter?.bindData(data)
        gridAdapter?.bindData(data)
        if (modeIsSelected) {
            listAdapter()
        } else {
            gridAdapter()
        }

        // If the player is already playing a track from this list, its item is highlighted when
        // the page opens.
        setPlay2()

        ivShowMode.isSelected = modeIsSelected
        ivShowMode.setOnClickListener {
            // The selected flag still holds the old mode here, so the logged label names the mode
            // being switched to.
            uploadBuryPointOfPageFunc(
                "助眠音乐_" + groupName,
                "顶部列表展示模式点击事件",
                if (ivShowMode.isSelected) "瀑布流列表" else "纵向列表"
            )

            // A selected button means list mode is showing. For example, selected true switches to
            // the grid and then flips the flag to false.
            if (ivShowMode.isSelected) {
                gridAdapter()
            } else {
                listAdapter()
            }
            ivShowMode.setSelected(!ivShowMode.isSelected)
            modeIsSelected = ivShowMode.isSelected
            // Posts the new mode so RxBus subscribers learn about it, and modeIsSelected is
            // updated before the post.
            RxBus.post(PageMode(ivShowMode.isSelected))
        }

        ivLike.setOnClickListener {
            uploadBuryPointOfPageFunc(
                "助眠音乐_" + groupName,
                "顶部 我的收藏按钮点击事件",
                "我的收藏列表"
            )
            RxBus.post(ChangeToFavoriteEvent())
        }
        listAdapter?.setOnRecyclerViewListener(object : OnItemClickListener<MusicInfoBean?>{
            override fun onItemClick(music: MusicInfoBean?) {

                // Null items are ignored.
                music?:return

                // url is the current item, and == compares it to the clicked item
                // through equals().
                if (MusicPlayer.M.getPlayer().url == music) {
                    uploadBuryPointOfPageFunc(
                        "助眠音乐_" + groupName,
                        "音频纵向列表条目 点击事件",
                        "播放 " + music.audio_name
                    )
                    // Tapping the current track toggles between resuming and pausing without
                    // rebuilding the queue.
                    if (!MusicPlayer.M.getPlayer().isPlaying) {
                        MusicPlayer.M.getPlayer().play()
                    } else {
                        uploadBuryPointOfPageFunc(
                            "助眠音乐_" + groupName,
                            "音频纵向列表条目 点击事件",
                            "暂停 " + music.audio_name
                        )
                        MusicPlayer.M.getPlayer().pause()
                    }
                } else {
                    uploadBuryPointOfPageFunc(
                        "助眠音乐_" + groupName,
                        "音频纵向列表条目 点击事件",
                        "播放 " + music.audio_name
                    )
                    // setPause clears the old track's playing flag before the player is reset onto
                    // the tapped track, with this group as the queue.
                    setPause()
                    MusicPlayer.M.getPlayer().resetPlayer(music, data)
                    MusicPlayer.M.getPlayer().play()
                    isPlayed = true
                }
            }
        } as OnRecyclerViewListener<MusicInfoBean>)

        gridAdapter?.setOnRecyclerViewListener(object : OnItemClickListener<MusicInfoBean?> {


            override fun onItemClick(music: MusicInfoBean?) {
                music?:return

                // Unlike the list handler, the grid handler also calls setPlayingList with the
                // grid adapter's data and never calls setPause.
                if (MusicPlayer.M.getPlayer().url == music) {
                    // A paused current track is restarted by pause, resetPlayer and play instead
                    // of resuming in place.
                    if (!MusicPlayer.M.getPlayer().isPlaying) {
                        uploadBuryPointOfPageFunc(
                            "助眠音乐_" + groupName,
                            "音频瀑布流列表条目 点击事件",
                            "播放 " + music.audio_name
                        )
                        MusicPlayer.M.getPlayer().pause()
                        MusicPlayer.M.getPlayer().resetPlayer(music, data)
                        MusicPlayer.M.getPlayer().play()
                        MusicPlayer.M.getPlayer().setPlayingList(gridAdapter?.data())
                    } else {
                        uploadBuryPointOfPageFunc(
                            "助眠音乐_" + groupName,
                            "音频瀑布流列表条目 点击事件",
                            "暂停 " + music.audio_name
                        )
                        MusicPlayer.M.getPlayer().pause()
                    }
                } else {
                    uploadBuryPointOfPageFunc(
                        "助眠音乐_" + groupName,
                        "音频瀑布流列表条目 点击事件",
                        "播放 " + music.audio_name
                    )
                    MusicPlayer.M.getPlayer().pause()
                    MusicPlayer.M.getPlayer().resetPlayer(music, data)
                    MusicPlayer.M.getPlayer().play()
                    MusicPlayer.M.getPlayer().setPlayingList(gridAdapter?.data())
                    isPlayed = true
                }
            }

        } as OnRecyclerViewListener<MusicInfoBean>)
    }

    /**
     * Runs when the pager changes which page the user can see. Views exist only once the fragment
     * is resumed, so it re-syncs only then. It reapplies the highlight and modeIsSelected, which
     * may have changed while hidden.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            Log.i(TAG, "setUserVisibleHint: ")
            if (this.isResumed) {
                setPlay2()

                if (modeIsSelected) {
                    listAdapter()
                } else {
                    gridAdapter()
                }
                ivShowMode.setSelected(modeIsSelected)
            }
        }
    }

    /**
     * Acts only when this fragment started playback and the player is still playing.
     */
    fun setPause() {
        Log.i(TAG, "setPause: isPlayed:" + isPlayed + ",isPlaying:" + MusicPlayer.M.getPlayer().isPlaying)
        if (isPlayed && MusicPlayer.M.getPlayer().isPlaying) {
            val url = MusicPlayer.M.getPlayer().url
            if (url != null) {
                // Items are matched by id, so every item sharing the current id posts false to its
                // isPlayingData LiveData.
                for (d in data) {
                    if (d.id.equals(url.id)) {
                        d.isPlayingData.postValue(false)
                        isPlayed = false
                    }
                }
            }
        }
    }

    /**
     * Does nothing unless the player is playing and reports a current track.
     */
    fun setPlay2() {
        if (MusicPlayer.M.getPlayer().isPlaying) {
            val url = MusicPlayer.M.getPlayer().url
            if (url != null) {
                if (listAdapter != null && listAdapter!!.data() != null) {
                    for (d in listAdapter!!.data()) {
                        if (d.id.equals(url.id)) {
                            Log.i(
                                TAG,
                                "setPlay2: " + url.musicName() + "," + gridAdapter!!.data().indexOf(d)
                            )
                            // The position comes from indexOf on the grid adapter's data, which
                            // returns the first equal item, or -1 if none is equal.
                            listAdapter!!.setCurPosition(gridAdapter!!.data().indexOf(d))
                            isPlayed = true
                        }
                    }
                }
                // Each matching item calls setCurPosition, so several items with the same id all
                // end at the first index indexOf finds.
                if (gridAdapter != null && gridAdapter!!.data() != null) {
                    for (d in gridAdapter!!.data()) {
                        if (d.id.equals(url.id)) {
                            gridAdapter!!.setCurPosition(gridAdapter!!.data().indexOf(d))
                        }
                    }
                }
            }
        }
    }

    /**
     * The vertical list removes the side padding that grid mode adds.
     */
    private fun listAdapter() {
        rcView.adapter = listAdapter
        rcView.layoutManager = LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false)
        rcView.setPadding(0, 0, 0, 0)
    }

    /**
     * The grid gets 7dp of padding on the left and right and two columns. At density 2.625, 7dp is
     * 18.375px, which toInt truncates to 18px.
     */
    private fun gridAdapter() {
        rcView.adapter = gridAdapter
        val padding = getResources().displayMetrics
        val dp = 7f
        var paddingLR =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, padding).toInt()
        rcView.setPadding(
            paddingLR,
            rcView.paddingTop,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, requireContext().resources.displayMetrics).toInt(),
            rcView.paddingBottom
        )
        rcView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }


    /**
     * Carries no data. Its type alone tells RxBus subscribers that the favorites icon was tapped.
     */
    class ChangeToFavoriteEvent

    /**
     * isSelect is true for list mode and false for grid mode.
     */
    class PageMode(var isSelect: Boolean)

    /**
     * The result is cast to whatever T the caller expects, so asking for the wrong view type fails
     * with a cast error at the call site.
     */
    private fun <T : View> findViewById(id: Int): T {
        return rootView.findViewById(id)
    }

}
