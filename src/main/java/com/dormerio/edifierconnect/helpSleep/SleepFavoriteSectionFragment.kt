/*
 * Shows the liked entries of a track list handed in through setData, either as a vertical list or
 * as a two-column staggered grid, and drives the shared MusicPlayer.M.player from item taps.
 * onAttach builds both adapters before onCreateView inflates the layout, applies the stored skin
 * and binds both adapters from the same filtered data. Tapping the mode icon runs a background
 * query, then swaps the RecyclerView adapter, flips modeIsSelected, posts the new mode on RxBus
 * and rebinds both adapters. modeIsSelected true means list mode and false means grid mode, and
 * every layout choice in the class reads it that way.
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
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dormerio.connector.subscribeWidthDisposable
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.OnItemClickListener
import com.dormerio.edifierconnect.bluetoothpair.bus.RxBus
import com.dormerio.edifierconnect.h180plus.entity.MusicH180Plus
import com.dormerio.edifierconnect.h180plus.entity.MusicH180PlusLite
import com.dormerio.edifierconnect.h180plus.player.MusicPlayer
import com.dormerio.edifierconnect.music.bean.MusicInfoBean
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPageFunc
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo
import com.hacknife.onlite.OnLiteFactory
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class SleepFavoriteSectionFragment : Fragment() {
	private val TAG = "SleepFavoriteSection"
	private lateinit var rootView: View
	/**
	 * Full track list from setData. Adapters only ever receive the subset whose isLikeData() value
	 * is true, so entries with a false or null value stay here but are never shown.
	 */
	private val data: MutableList<MusicInfoBean> = ArrayList()
	private var isPlayed = false

	lateinit var listAdapter: SleepMusicListAdapter

	lateinit var gridAdapter: SleepMusicGridAdapter

	private lateinit var ivShowMode: ImageView
	private lateinit var tvCollection: TextView
	private lateinit var cLayout: ConstraintLayout
	private lateinit var rcView: RecyclerView
	private var skinValue: Int = 0

	/**
	 * Public so the owner can set the mode before the view exists. initView and setUserVisibleHint
	 * read it to pick the adapter, and loadLocalData rewrites it after each toggle.
	 */
	var modeIsSelected = false

	private fun <T : View?> findViewById(id: Int): T {
		return rootView.findViewById(id)
	}

	private var isSetData = false

	/**
	 * Appends rather than replaces, so calling it twice duplicates entries. The fragment only
	 * shows the new items once initView or resume rebinds the adapters.
	 */
	fun setData(data: List<MusicInfoBean>) {
		isSetData = true
		this.data.addAll(data)
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		Log.v(TAG, "onAttach data_size:${data.size},isSetData:${isSetData}")

		// Adapters are created here, before onCreateView, because onCreateView calls
		// listAdapter.setSkin and initView binds both adapters.
		listAdapter = SleepMusicListAdapter(requireActivity(), false)

		gridAdapter = SleepMusicGridAdapter(requireActivity())
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		rootView = LayoutInflater.from(context).inflate(R.layout.fragment_favorite_section_sleep_music, null)
		ivShowMode = findViewById(R.id.ivShowMode)
		rcView = findViewById(R.id.rcView)
		cLayout = findViewById(R.id.c_layout)

		skinValue = SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin")

		listAdapter.setSkin(skinValue)
		initView()
		return rootView
	}


	/**
	 * Rebinds both adapters from the current liked state, so likes changed elsewhere show up, then
	 * re-marks the playing track.
	 */
	fun resume() {
		listAdapter.bindData(data.filter { item ->  item.isLikeData().value == true  })
		gridAdapter.bindData(data.filter { item ->  item.isLikeData().value == true  })
		setPlay2()
	}

	private fun initView() {
		tvCollection = findViewById(R.id.tvCollection)

		// Skins 4, 11, 6 and 7 share a dark background with white text. Skin 10 keeps white text
		// on a transparent background. Skin 5 and all other values keep the layout's own
		// background and change only the text colour and icon.
		when (skinValue) {
			4, 11, 6, 7 -> {
				cLayout.setBackgroundColor(resources.getColor(R.color.c_FF1E1E1E))
				ivShowMode.setImageResource(R.drawable.nbs_section_list_grid_selector)
				tvCollection.setTextColor(resources.getColor(R.color.white))
			}
			5 -> {
				tvCollection.setTextColor(resources.getColor(R.color.c_FF818181))
				ivShowMode.setImageResource(R.drawable.section_list_grid_selector_dps_pro)
			}
			10 -> {
				cLayout.setBackgroundColor(resources.getColor(R.color.transparent))
				ivShowMode.setImageResource(R.drawable.nbs_section_list_grid_selector)
				tvCollection.setTextColor(resources.getColor(R.color.white))
			}
			else -> {
				tvCollection.setTextColor(resources.getColor(R.color.c_FF333333))
				ivShowMode.setImageResource(R.drawable.section_list_grid_selector_nb3)
			}
		}

		// Both adapters are bound even though only one is attached, so a later mode switch can
		// show the other at once without rebinding.
		listAdapter.bindData(data.filter { item ->  item.isLikeData().value == true  })
		gridAdapter.bindData(data.filter { item ->  item.isLikeData().value == true  })

		if(modeIsSelected){
			listAdapter()
		} else {
			useGridAdapter()
		}

		ivShowMode.isSelected = modeIsSelected

		ivShowMode.setOnClickListener {
			// The analytics label is chosen from isSelected before the toggle flips it.
			uploadBuryPointOfPageFunc(
				"助眠音乐_我的收藏",
				"顶部列表展示模式点击事件",
				if(ivShowMode.isSelected) "瀑布流列表" else "纵向列表")
			// With an empty data list the tap does nothing and the mode stays unchanged. Otherwise
			// the first item's group_id drives the query.
			data.firstOrNull()?.let {
				loadLocalData(it.group_id)
			}
		}

		listAdapter.setOnRecyclerViewListener(object : OnItemClickListener<MusicInfoBean> {
			override fun onItemClick(music: MusicInfoBean?) {
				if (music == null) return
				// Tapping the track that is already loaded toggles between play and pause.
				// Resuming calls resetPlayer with the same track so the queue is reloaded from
				// this adapter's current list.
				if (MusicPlayer.M.player.url == music) {
					if (!MusicPlayer.M.player.isPlaying) {
						uploadBuryPointOfPageFunc(
							"助眠音乐_我的收藏",
							"音频纵向列表条目点击事件",
							"播放 ${music.audio_name}")
						MusicPlayer.M.player.resetPlayer(music, listAdapter.data())
						MusicPlayer.M.player.play()
					} else {
						uploadBuryPointOfPageFunc(
							"助眠音乐_我的收藏",
							"音频纵向列表条目点击事件",
							"暂停 ${music.audio_name}")
						MusicPlayer.M.player.pause()
					}
				} else {
					Log.i(TAG, "onItemClick: ${listAdapter.data().size}" )
					uploadBuryPointOfPageFunc(
						"助眠音乐_我的收藏",
						"音频纵向列表条目点击事件",
						"播放 ${music.audio_name}")
					// Another track was tapped, so the old one is marked as not playing before the
					// queue is replaced with this adapter's list and playback starts from the
					// tapped track.
					setPause()
					MusicPlayer.M.player.resetPlayer(music, listAdapter.data())
					MusicPlayer.M.player.play()
				}
			}

		})

		gridAdapter.setOnRecyclerViewListener(object : OnItemClickListener<MusicInfoBean> {
			override fun onItemClick(music: MusicInfoBean?) {
				if (music == null) return
				if (MusicPlayer.M.player.url == music) {
					if (!MusicPlayer.M.player.isPlaying) {
						uploadBuryPointOfPageFunc(
							"助眠音乐_我的收藏",
							"音频瀑布流列表条目点击事件",
							"播放 ${music.audio_name}")
						MusicPlayer.M.player.resetPlayer(music, gridAdapter.data())
						MusicPlayer.M.player.play()
					} else {
						uploadBuryPointOfPageFunc(
							"助眠音乐_我的收藏",
							"音频瀑布流列表条目点击事件",
							"暂停 ${music.audio_name}")
						MusicPlayer.M.player.pause()
					}
				} else {
					uploadBuryPointOfPageFunc(
						"助眠音乐_我的收藏",
						"音频瀑布流列表条目点击事件",
						"播放 ${music.audio_name}")
					setPause()
					MusicPlayer.M.player.resetPlayer(music, gridAdapter.data())
					MusicPlayer.M.player.play()
				}
			}

		})
		setPlay2()
	}

	/**
	 * Only acts while the player is playing. It finds the entry whose id matches the player's
	 * current track and passes that entry's index to setCurPosition on the adapter for the active
	 * mode.
	 */
	fun setPlay2() {
		if (MusicPlayer.M.player.isPlaying) {
			MusicPlayer.M.player.url?.let {
				if (modeIsSelected) {
					listAdapter.data().forEach { music ->
						if (music.id == it.id) {
							Log.i(TAG, "setPlay2: ${music.musicName()}")
							listAdapter.setCurPosition(gridAdapter.data().indexOf(music))
						}
					}
				} else {
					// Guards against being called before onAttach, when gridAdapter is still
					// uninitialised.
					if (!::gridAdapter.isInitialized) gridAdapter = SleepMusicGridAdapter(requireActivity())
					gridAdapter.data().forEach { music ->
						if (music.id == it.id) {
							Log.i(TAG, "setPlay2222: ${music.musicName()}${gridAdapter.data().indexOf(music)}")
							gridAdapter.setCurPosition(gridAdapter.data().indexOf(music))
						}
					}
				}
			}
		}

	}

	private fun loadLocalData(group_id: Int) {
		Log.v(TAG, "loadLocalData group_id:${group_id}")
		// The query runs on a new thread and the handler runs on the main thread. Each call
		// creates a fresh CompositeDisposable.
		subscribeWidthDisposable(Observable.just(OnLiteFactory.create(MusicH180PlusLite::class.java))
				.map { it.select(MusicH180Plus(group_id = group_id, liked = "true")) }
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread()), CompositeDisposable())
		{
			// The list that is rebound comes from filtering the in-memory data, not from the query
			// result.
			val result = data.filter { item ->  item.isLikeData().value == true  }
			Log.w(TAG, "loadLocalData result_size:${result.size}")
			isSetData = false
			// Switches to the other layout: if list mode is showing (isSelected true) it moves to
			// the grid, and the reverse.
			if (ivShowMode.isSelected) {
				useGridAdapter()
			} else {
				listAdapter()
			}
			ivShowMode.isSelected = !ivShowMode.isSelected
			modeIsSelected = ivShowMode.isSelected
			// Lets the parent section know the new mode. It also runs after the flip, so it
			// carries the new value.
			RxBus.post(SleepSectionFragment.PageMode(ivShowMode.isSelected))
			listAdapter.bindData(result)
			gridAdapter.bindData(result)
		}
	}



	fun setPause() {
		// Clears the playing flag only when isPlayed is set and the player is playing. The
		// matching entry is found by id and its flag is updated through postValue.
		if (isPlayed && MusicPlayer.M.player.isPlaying) {
			MusicPlayer.M.player.url?.let { url ->
				data.forEach { item ->
					if (item.id == url.id) {
						item.isPlayingData().postValue(false)
						isPlayed = false
					}
				}
			}

		}
	}


	private fun listAdapter() {
		rcView.adapter = listAdapter
		rcView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
		// Padding is cleared here because the grid layout adds 7dp of side padding.
		rcView.setPadding(0, 0, 0, 0)
	}
	private fun useGridAdapter() {
		rcView.setAdapter(gridAdapter)
		// Converts 7dp to pixels for the current screen density. For example, 7dp at density 3.0
		// gives 21px on each side, while the top and bottom padding are kept.
		val left_right_distance = TypedValue.applyDimension(
			TypedValue.COMPLEX_UNIT_DIP,
			7f,
			requireContext().resources.displayMetrics
		).toInt()
		rcView.setPadding(left_right_distance, rcView.paddingTop, left_right_distance, rcView.paddingBottom)
		rcView.setLayoutManager(StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL))

	}


	override fun setUserVisibleHint(isVisibleToUser: Boolean) {
		super.setUserVisibleHint(isVisibleToUser)
		if (isVisibleToUser) {
			// Views exist only after onCreateView, so the layout is reapplied only when the
			// fragment is already resumed. Making it visible before then relies on initView to set
			// up the layout.
			if (isResumed) {
				if (modeIsSelected) {
					listAdapter()
				} else {
					useGridAdapter()
				}
				ivShowMode.isSelected = modeIsSelected
			}
		}
	}
}
