/*
 * Builds the sleep-music home screen for the current product: it fetches the product's albums from
 * the server, or rebuilds them from the local database if the request fails. It saves the results
 * and drops tracks that lack any media URL. It then puts a favorites group and an all-music group
 * in front and turns the list into a tab indicator bound to a ViewPager. Once the list arrives, a
 * mini-player banner is wired to MusicPlayer.M.player through click handlers and player listeners
 * that update the title, cover, rotation animation, play button and switcher icon. onDestroy
 * clears every subscription and resets the player, so leaving the screen ends playback.
 */
package com.dormerio.edifierconnect.h180plus

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.dormerio.connector.IntegratedConnector
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.MultiSkinMainActivity
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.base.NewBaseFragment
import com.dormerio.edifierconnect.bluetoothpair.bus.RxBus
import com.dormerio.edifierconnect.database.AppDatabase
import com.dormerio.edifierconnect.h180plus.player.MusicPlayer
import com.dormerio.edifierconnect.h180plus.widget.H180plusMusicListPopView
import com.dormerio.edifierconnect.mode.AlbumMusicBean
import com.dormerio.edifierconnect.music.bean.MusicAlbumBean
import com.dormerio.edifierconnect.music.bean.MusicInfoBean
import com.dormerio.edifierconnect.neobuds_s.compat.subscribeWithDisposable
import com.dormerio.edifierconnect.neobuds_s.http.Api
import com.dormerio.edifierconnect.neobuds_s.http.HttpClient
import com.dormerio.edifierconnect.neobuds_s.http.UpdateTime
import com.dormerio.edifierconnect.neobuds_s.http.UpdateTimeLite
import com.dormerio.edifierconnect.utile.SharedPreferencesManager
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPage
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPageFunc
import com.dormerio.edifierconnect.view.CustomWrapPagerIndicator
import com.dormerio.edifierconnect.view.EmptyPagerTitleView
import com.dormerio.edifierconnect.view.ScaleTransitionPagerTitleView
import com.hacknife.onlite.OnLiteFactory
import com.lxj.xpopup.XPopup

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class H180PlusMasterFragment : NewBaseFragment() {

    private val TAG = "H180PlusMasterFragment"

    private lateinit var rootView: View

    /**
     * Holds the album-loading subscription and the RxBus subscription so onDestroy can clear both
     * together.
     */
    private val disposable = CompositeDisposable()

    /**
     * Set only when the like icon opens the popup; kept so onDestroy can dismiss it.
     */
    private var listMusicPop: H180plusMusicListPopView? = null

    /**
     * Created on first use in initIndicator, with childFragmentManager so the page fragments are
     * children of this fragment.
     */
    private val adapter: SectionPageAdapter by lazy {
        SectionPageAdapter(childFragmentManager)
    }

    /**
     * Registered with the player in initIndicator; the player passes a drawable resource id that
     * becomes the switcher icon.
     */
    private val switchListener: (Int) -> Unit = {
        view!!.findViewById<ImageView>(R.id.ivBannerSwitcher).setImageResource(it)
    }

    private val overlaySoundListener: (Int) -> Unit = {
        view!!.findViewById<TextView>(R.id.tvBannerMusicOverLay).run {
            // -1 means no overlay sound and clears the label; any other value is a string resource
            // id, shown as " - <name> <overlay>".
            if (it == -1) {
                text = ""
            } else {
                text = " - ${getString(it)} ${getString(R.string.overlay)}"
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // initData starts the load right away, but the stream delivers on the main thread later,
        // so initIndicator runs after this view has been returned.
        rootView = LayoutInflater.from(context).inflate(R.layout.fragment_master_h180plus, null)
        initData()
        return rootView
    }

    /**
     * Looks views up in rootView, so it only works after onCreateView has assigned it.
     */
    fun <T : View> findViewById(@IdRes id: Int): T {
        return rootView.findViewById(id)
    }

    private fun initData() {
        IntegratedConnector.setUsb(true)
        SharedPreferencesManager.removeData("sleep_music_updateTime")
        // Without a product bean nothing is requested, and the indicator and banner are never set
        // up.
        if (DormerioApplication.getProductBean() == null) return
        // The key is removed just above, so when getString then yields empty, the cached
        // UpdateTime record is deleted and the key is reset to "-1".
        if (TextUtils.isEmpty(
                SharedPreferencesManager.getString(
                    "sleep_music_updateTime"
                )
            )
        ) {
            OnLiteFactory.create(UpdateTimeLite::class.java).delete(UpdateTime())
            SharedPreferencesManager.putString("sleep_music_updateTime", "-1")
        }

        // The client is initialised with the application context before the Api service is created
        // from it.
        HttpClient.init(requireContext().applicationContext)
        HttpClient.create(Api::class.java)
            .musicH180Plus(DormerioApplication.getProductBean()!!.id)
            .map {
                // A null data field becomes an empty mutable list, so the later steps can still
                // insert the two leading groups.
                it.data?.toMutableList() ?: ArrayList()
            }
            .onErrorReturn { t ->
                val ids: List<Int> =  AppDatabase.getInstance(context).getAlbumMusicDao().getAlbumIdsById(3, DormerioApplication.getProductBean()!!.id);
                // On any request error, albums are rebuilt from the database. Album ids are looked
                // up by music type 3 and product id, then each album's music ids, then each
                // MusicInfoBean. These are the same keys the saving step below writes.
                val list = ArrayList<MusicAlbumBean>()
                for (id in ids) {
                    val musicAlbumBean =  AppDatabase.getInstance(context).getMusicAlbumDao().getMusicAlbumBeanByAlbumId(id)
                    val audios_id: List<Int> =  AppDatabase.getInstance(context).getAlbumMusicDao().getMusicIdsById(id)
                    val audios = ArrayList<MusicInfoBean>()
                    for (audio_id in audios_id) {
                        val musicInfoBean =  AppDatabase.getInstance(context).getMusicInfoDao().getMusicInfoBeanById(audio_id)
                        audios.add(musicInfoBean)
                    }
                    musicAlbumBean.audio = audios
                    list.add(musicAlbumBean)
                }
                list
            }
            .doOnNext { bean->
                for (musicAlbumBean in bean) {
                    AppDatabase.getInstance(context)
                        .getMusicAlbumDao()
                        .insertOrUpdate(musicAlbumBean)

                    // An album with no audio list is still saved, but it gets no album-to-music
                    // link rows.
                    val audio = musicAlbumBean.audio ?: continue
                    for (musicInfoBean in audio) {
                        //把MusicInfoBean保存到数据库
                        val oldBean: MusicInfoBean? = AppDatabase.getInstance(context).getMusicInfoDao()
                            .getMusicInfoBeanById(musicInfoBean.id)
                        // Carries over the stored is_collect_sleep value, so the copy from the
                        // server does not overwrite the flag that is kept locally.
                        if(oldBean != null){
                            musicInfoBean.is_collect_sleep = oldBean.is_collect_sleep
                            musicInfoBean.setIs_collect_sleep(oldBean.is_collect_sleep)
                        }

                        AppDatabase.getInstance(context)
                            .getMusicInfoDao().insertOrUpdate(musicInfoBean)

                        //把当前MusicInfoBean与MusicAlbumBean的关系保存到数据库
                        val bean = AlbumMusicBean()
                        // One link row per track, keyed by album, type 3 and product, so the error
                        // fallback can find it again.
                        bean.album_id = musicAlbumBean.id
                        bean.music_type = 3
                        bean.music_id = musicInfoBean.id
                        bean.product_id = DormerioApplication.getProductBean()!!.id
                        AppDatabase.getInstance(context)
                            .getAlbumMusicDao().insertOrUpdate(bean)
                    }
                }
            }.doOnNext { musicAlbumBeans ->
                for (musicAlbumBean in musicAlbumBeans) {
                    val audio = musicAlbumBean.audio ?: continue
                    // A track is removed if any of its four URLs is empty. Saving has already
                    // happened, so the database still holds it. Example: an album with 5 tracks,
                    // one lacking a background image URL, shows 4.
                    val removeInfoBeans = audio.filter {
                        it.audio_icon_url.isEmpty()
                                || it.audio_cover_img_url.isEmpty()
                                || it.audio_bg_img_url.isEmpty()
                                || it.audio_link_url.isEmpty()
                    }
                    audio.removeAll(removeInfoBeans)
                }
            }.doOnNext { data ->
                //添加家随机播放 歌单
                val listRandomGroup = MusicAlbumBean()
                // Gathers the tracks of every album, in album order, into one group.
                listRandomGroup.group_name = getString(R.string.all_music)
                val arrayList = arrayListOf<MusicInfoBean>()
                data.forEach {
                    it.audio?.also { audios ->
                        arrayList.addAll(audios)
                    }
                }
                listRandomGroup.audio = arrayList
                // The full list goes to the player only when it is non-empty and nothing is
                // playing, so playback that is already running is not replaced.
                if (listRandomGroup.audio?.firstOrNull() != null
                    && !MusicPlayer.M.player.isPlaying) {
                    MusicPlayer.M.player.setAllMusic(listRandomGroup.audio ?: arrayListOf())
                }
                data.add(0, listRandomGroup)
            }
            .doOnNext { data ->
                //添加收藏歌单
                val listFavoriteGroup = MusicAlbumBean()
                // This second group goes in front with no name and shares the all-music list
                // object. The final order is favorites, all music, then the albums, so 3 albums
                // give 5 groups.
                listFavoriteGroup.group_name = ""
                listFavoriteGroup.audio = data[0].audio
                data.add(0, listFavoriteGroup)
            }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithDisposable(disposable) {
                // Runs on the main thread, so initIndicator can touch views.
                initIndicator(it)
            }
    }

    private fun initIndicator(groups: List<MusicAlbumBean>) {
        val ivSetting = findViewById<ImageView>(R.id.ivSetting)
        val cvBanner  =findViewById<CardView>(R.id.cvBanner)
        val ivBannerAudioCover = findViewById<ImageView>(R.id.ivBannerAudioCover)
        val ivBannerAudioState = findViewById<ImageView>(R.id.ivBannerAudioState)
        val ivBannerSwitcher = findViewById<ImageView>(R.id.ivBannerSwitcher)
        val ivBannerLike = findViewById<ImageView>(R.id.ivBannerLike)
        val magicIndicator = findViewById<MagicIndicator>(R.id.magic_indicator_section_master)
        val tvBannerMusicName = findViewById<TextView>(R.id.tvBannerMusicName)
        val viewPager = findViewById<ViewPager>(R.id.vp_section_master)

        magicIndicator.setBackgroundColor(Color.TRANSPARENT)
        val commonNavigator = CommonNavigator(context)
        // Places the selected tab at 35% of the bar's width when the bar scrolls.
        commonNavigator.scrollPivotX = 0.35F
        commonNavigator.adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return groups.size
            }

            override fun getTitleView(
                context: Context,
                index: Int
            ): IPagerTitleView {
                // Page 0 is the favorites group, so its tab shows no title and is reached by a tap
                // or by the RxBus event below. Other tabs show the group's name.
                return if (index == 0) {
                    EmptyPagerTitleView(context).run {
                        this.minScale = 0.9F
                        this.text = ""
                        this.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                        this.normalColor = Color.parseColor("#333333")
                        this.selectedColor = Color.parseColor("#ffffff")
                        this.setOnClickListener {
                            viewPager.currentItem = index
                        }
                        this
                    }
                } else {
                    ScaleTransitionPagerTitleView(context).run {
                        this.minScale = 0.9F
                        this.text = groups[index].groupName()
                        this.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                        this.normalColor = Color.parseColor("#333333")
                        this.selectedColor = Color.parseColor("#ffffff")
                        this.setOnClickListener {
                            viewPager.currentItem = index
                        }
                        this
                    }
                }
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                // Draws a black indicator behind the selected tab.
                return CustomWrapPagerIndicator(context).run {
                    this.setFillColor(Color.parseColor("#000000"))
                    this
                }
            }
        }

        magicIndicator.navigator = commonNavigator

        ViewPagerHelper.bind(magicIndicator, viewPager)
        val fragments = ArrayList<Fragment>(groups.size)

        groups.withIndex().forEach {
            // Index 0 always holds the favorites group, whose audio was set from the all-music
            // list and is never null.
            val fragment: Fragment = if (it.index == 0) {
                FavoriteSectionFragment().apply {
                    setData(it.value.audio!!)
                }
            } else {
                SectionFragment().apply { setData(it.value.audio ?: arrayListOf()) }
            }
            fragments.add(fragment)
        }
        adapter.bindData(fragments)

        viewPager.adapter = adapter
        // Opens on the all-music page, with the favorites page to its left.
        viewPager.currentItem = 1

        RxBus.toObservable(SectionFragment.ChangeToFavoriteEvent::class.java)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithDisposable(disposable) {
                // The cast holds because index 0 is always a FavoriteSectionFragment; resume runs
                // after the page switch.
                viewPager.currentItem = 0
                (fragments[0] as FavoriteSectionFragment).resume()
            }

        ivBannerAudioState.setOnClickListener {
            // The button's selected state stands for "playing": selected pauses and stops the
            // cover rotation.
            if (it.isSelected) {
                uploadBuryPointOfPageFunc(
                    "主页_h180plus",
                    "底部音乐控制栏 播放按钮点击事件",
                    "暂停"
                )

                ivBannerAudioCover.clearAnimation()

                MusicPlayer.M.player.pause()
                it.isSelected = false
            } else {
                uploadBuryPointOfPageFunc(
                    "主页_h180plus",
                    "底部音乐控制栏 播放按钮点击事件",
                    "播放"
                )

                MusicPlayer.M.player.play()
                // isPlaying is the field written by the isPlayingData observer below. The rotation
                // and the selected state are set here only when it is true at click time.
                if (isPlaying) {
                    val anim = AnimationUtils.loadAnimation(context, R.anim.rotate_animation)
                    val interpolator = LinearInterpolator()
                    anim.interpolator = interpolator
                    anim.fillAfter = true
                    // One full rotation takes 4000 ms at constant speed; fillAfter keeps the last
                    // angle when the animation is cleared.
                    anim.duration = 4000
                    ivBannerAudioCover.startAnimation(anim)
                    it.isSelected = true
                }
            }
        }
        MusicPlayer.M.player.setOnPlayStartListener {
            // The observer is tied to viewLifecycleOwner, so updates stop with the view. A null
            // value deselects the button but leaves isPlaying unchanged.
            it.isPlayingData().observe(viewLifecycleOwner) { nullAbleFlag ->
                ivBannerAudioState.isSelected = nullAbleFlag == true
                if (nullAbleFlag != null) {
                    isPlaying = nullAbleFlag
                }
                // The animation is cleared first so a repeated true value does not stack
                // animations.
                ivBannerAudioCover.clearAnimation()
                if (nullAbleFlag == true) {
                    val anim = AnimationUtils.loadAnimation(context, R.anim.rotate_animation)
                    val interpolator = LinearInterpolator()
                    anim.interpolator = interpolator
                    anim.fillAfter = true
                    anim.duration = 4000
                    ivBannerAudioCover.startAnimation(anim)
                }
            }
        }

        MusicPlayer.M.player.addOnPlayLoadListener {
           // Shows the loaded track's name (empty if null) and loads its icon into the banner
           // cover.
           view!!.findViewById<TextView>(R.id.tvBannerMusicName).text = it.musicName() ?: ""
            Glide.with(ivBannerAudioCover).load(it.audio_icon_url.toString()).into(ivBannerAudioCover)
        }

        MusicPlayer.M.player.setOnPauseStartListener {
           ivBannerAudioState.isSelected = false
            ivBannerAudioCover.clearAnimation()
        }

        // Shows the current track's icon at once, before any load event arrives.
        Glide.with(ivBannerAudioCover).load(MusicPlayer.M.player.url?.audio_icon_url.toString()).into(ivBannerAudioCover)

        ivBannerSwitcher.setImageResource(MusicPlayer.M.player.currentSwitcher())
        ivBannerSwitcher.setOnClickListener {
            // nextSwitcher supplies the icon for the mode it moves to, so the icon follows each
            // click.
            ivBannerSwitcher.setImageResource(MusicPlayer.M.player.nextSwitcher())
        }

        ivBannerLike.setOnClickListener {
            // The popup instance is kept so onDestroy can dismiss it if it is still shown.
            listMusicPop =  XPopup.Builder(context).asCustom(H180plusMusicListPopView(requireContext())).show() as H180plusMusicListPopView
        }

        cvBanner.setOnClickListener {

            // With no current track, the banner tap does nothing.
            if (MusicPlayer.M.player.url == null) return@setOnClickListener
            // Before the detail screen opens, the time spent on the home page is reported, read
            // from the host activity cast to MultiSkinMainActivity.
            if (activity != null){
                //进入详情页，上报浏览主页时长
                val activeDiffTime: Long = (activity as MultiSkinMainActivity).activeDiffTime
                uploadBuryPointOfPage("主页_h180plus", activeDiffTime, "h180plus 音乐详情")
                startActivity(Intent(activity, H180plusSoundActivity::class.java))
                activity?.overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent)
            }

        }
        ivSetting.setOnClickListener{
            // The activity check guards only the time report; the settings screen is started
            // either way.
            if (activity != null){
                //点击进入个性化设置页，上报浏览主页时长
                val activeDiffTime: Long = (activity as MultiSkinMainActivity).activeDiffTime
                uploadBuryPointOfPage("主页_h180plus", activeDiffTime, R.string.personalize)
            }
            startActivity(Intent(context, H180PlusSettingActivity::class.java))
        }

        // Both listeners are registered each time initIndicator runs.
        MusicPlayer.M.player.addOnSwitchListener(switchListener)
        MusicPlayer.M.player.addOverlaySoundListener(overlaySoundListener)
    }

    /**
     * Written only by the isPlayingData observer and read by the play button's handler.
     */
    private var isPlaying = false

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the album stream and the RxBus subscription, so no callback reaches views after
        // this point.
        disposable.clear()
        listMusicPop?.dismiss()
        // Resets the player fully: it releases it, stops background music, marks it stopped,
        // empties the playlist and drops the current track.
        MusicPlayer.M.player.release()
        MusicPlayer.M.player.stopBackMusic()
        MusicPlayer.M.player.updateStop(true)
        MusicPlayer.M.player.cleanPlayList()
        MusicPlayer.M.player.setMusicToNull()
        DormerioApplication.isNewMusic = false
    }
}
