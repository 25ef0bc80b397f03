/*
 * Drives a music screen: it loads audio categories into a tabbed pager with a styled tab strip,
 * shows weather for a saved city, and keeps a player bar (song, singer, play button) in step with
 * both M.player and playback reported through the service. onViewCreated starts both network
 * loads, wires the click handlers and subscribes to LiveData streams for play state, city changes
 * and skin changes. Network results are delivered on the main thread through subscriptions held in
 * disposable1, which onDestroyView clears. The category response is kept in netData so a later
 * skin change can rebuild the tab strip with new colours, and setSkin restyles the bar and every
 * tab page after the first. Service messages enter through receiveDataFromService and bleStatus
 * and update the bar text, the play icon and DormerioApplication.isPlay.
 */
package com.dormerio.edifierconnect.music

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.graphics.drawable.DrawableCompat
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.base.BaseFragment
import com.dormerio.edifierconnect.base.NewBaseFragment
import com.dormerio.edifierconnect.database.MinResponse
import com.dormerio.edifierconnect.fragment.viewpager.FragmentsAdapter
import com.dormerio.edifierconnect.h180plus.player.MusicPlayer.M
import com.dormerio.edifierconnect.helpSleep.SleepMusicListActivity
import com.dormerio.edifierconnect.liveData.LiveDataManager
import com.dormerio.edifierconnect.music.bean.AllAudioClassBean
import com.dormerio.edifierconnect.music.bean.AllClassBean
import com.dormerio.edifierconnect.music.bean.AllWeatherBean
import com.dormerio.edifierconnect.music.bean.WeatherBean
import com.dormerio.edifierconnect.music.uitls.MusicUtils
import com.dormerio.edifierconnect.neobuds.SongPlayNewActivity
import com.dormerio.edifierconnect.neobuds_s.compat.subscribeWithDisposable
import com.dormerio.edifierconnect.neobuds_s.http.Api
import com.dormerio.edifierconnect.neobuds_s.http.HttpClient
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.utile.Z
import com.dormerio.edifierconnect.utile.DeviceFunction
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo
import com.dormerio.edifierconnect.utile.SharedPreferencesManager
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPageFunc
import com.dormerio.edifierconnect.utils.SignTool
import com.dormerio.edifierconnect.view.ScaleTransitionPagerTitleView
import com.google.gson.Gson

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.Arrays
import java.util.LinkedHashMap

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * Tab order is fixed: page 0 is always a RecommendTabFragment and every later page a
 * MusicTabFragment, and setSkin depends on that when it casts pages. The bar's text has two
 * sources chosen by DormerioApplication.isNewMusic: when true it follows M.player and the LiveData
 * streams, when false it follows service messages and the otherSongName and otherSingerName values
 * kept by receiveDataFromService.
 */
class MusicFragment : NewBaseFragment(), View.OnClickListener {
    /**
     * Reassigned with a new instance on every initCommonNavigator call, including rebuilds after a
     * skin change.
     */
    lateinit var commonNavigator: CommonNavigator
    val TAG = "MusicFragment"
    /**
     * Holds the weather and category subscriptions; clearing it in onDestroyView stops callbacks
     * that call requireView() from running once the view is gone, where requireView() would throw.
     */
    private var disposable1 = CompositeDisposable()
    private var isFirst = true
    /**
     * Created on first use with the child fragment manager, so the tab pages belong to this
     * fragment; the same instance is reused if initIndicator runs again, and setSkin reads its
     * count even before any page list was set.
     */
    private val adapter: FragmentsAdapter by lazy {
        FragmentsAdapter(childFragmentManager, activity)
    }

    /**
     * Skin last applied here; the skin LiveData observer compares each emission against it, so
     * repeated emissions of the same value do not rebuild the tab strip or restyle the bar.
     */
    var firstSkin = 0

    private var rootView: View? = null
    /**
     * Keeps the inflated layout in rootView as well as returning it.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = LayoutInflater.from(context).inflate(R.layout.fragment_music, container, false)
        return rootView
    }

    /**
     * Order matters: skinValue is captured into firstSkin before any observer runs, weather and
     * categories are requested, click handlers are attached, the current skin is applied, and only
     * then are the LiveData observers registered with viewLifecycleOwner so they stop with the
     * view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.i("", "onCreate 22 : skinValue=" + skinValue)
        super.onViewCreated(view, savedInstanceState)
        Log.i("", "onCreate 33 : skinValue=" + skinValue)
        firstSkin = skinValue
        // A non-empty saved city id triggers a weather request; with no saved id the default
        // background is shown and no request is made.
        val weather_cityId = SharedPreferencesManager.getString("city_id")
        if (!TextUtils.isEmpty(weather_cityId)) {
            getWeather(weather_cityId)
        } else {
            Glide.with(this).load(R.mipmap.bg_weather_default)
                .into(requireView().findViewById(R.id.iv_weather_bg))
        }
        if (TextUtils.isEmpty(weather_cityId)) {
            Glide.with(this).load(R.mipmap.bg_weather_default)
                .into(requireView().findViewById(R.id.iv_weather_bg))
        }
        initData()
        // The search icon is looked up on the host activity rather than in this fragment's view,
        // so the listener is attached only if the activity layout contains it.
        activity?.findViewById<ImageView>(R.id.iv_search)?.setOnClickListener {
            startActivity(Intent(context, MusicSearchActivity::class.java))
            requireActivity().overridePendingTransition(
                R.anim.tran_next_in,
                R.anim.tran_next_out
            )
        }

        // The bar, the play icon and the list icon all route to onClick, which tells them apart by
        // view id.
        requireView().findViewById<LinearLayout>(R.id.ll_play).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_play_status).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_play_list).setOnClickListener(this)
        // setSkin needs the views already inflated and picks the play or pause asset from
        // DormerioApplication.isPlay as it is at this moment.
        setSkin(skinValue)
        // A playing update shows its name plus the group name of M.player.url; a paused update
        // clears the bar when M.player.url is null, and otherwise acts only in the curFocus == -1
        // branch below, leaving the text untouched in every other case.
        LiveDataManager.getLiveDataOfSleepPlayStatus().observe(viewLifecycleOwner) {
            it?.let {
                Log.i(
                    TAG,
                    "getLiveDataOfSleepPlayStatus11 name:${it.name},isPlaying:${it.isPlaying},curFocus:${
                        M.player.curFocus == -1
                    }"
                )
                // Written here so setSkin and the device branch of the play button see the latest
                // play state.
                DormerioApplication.isPlay = it.isPlaying
                //播放状态
                MusicUtils.setIvIm(skinValue, it.isPlaying, requireView().findViewById(R.id.iv_play_status))
                if (it.isPlaying) {
                    requireView().findViewById<TextView?>(R.id.song_name_tv)?.text = it.name
                    requireView().findViewById<TextView>(R.id.singer_name_tv).text =
                        M.player.url?.group_name
                } else {
                    when {
                        M.player.url == null -> {
                            requireView().findViewById<TextView?>(R.id.song_name_tv)?.text =
                                getString(R.string.no_music)
                            requireView().findViewById<TextView>(R.id.singer_name_tv).text = ""
                        }
                        // This branch needs curFocus == -1 and isHaveFunction(19) not returning
                        // -1; bit 4 of getByte(19) must then be 1. With that bit set the text is
                        // cleared to no_music, yet the icon is drawn in its playing form because
                        // true is passed, even though this update reported isPlaying false.
                        M.player.curFocus == -1 && DeviceFunction.sharedInstance()
                            .isHaveFunction(19) != -1 -> {
                            if (MyUtils.getBit(
                                    DeviceFunction.sharedInstance().getByte(19),
                                    4,
                                ) == 1
                            ) {
                                requireView().findViewById<TextView?>(R.id.song_name_tv)?.text =
                                    getString(R.string.no_music)
                                requireView().findViewById<TextView>(R.id.singer_name_tv).text = ""
                                MusicUtils.setIvIm(
                                    skinValue, true,
                                    requireView().findViewById(R.id.iv_play_status)
                                )
                            }
                        }
                    }
                }
            }
        }
        // For the MINIONS_V2 skin this stream is ignored completely, so neither isPlay nor the
        // icon changes here; that skin's play button goes through the play-control LiveData in
        // onClick instead.
        LiveDataManager.getLiveDataOfPlayStatus().observe(viewLifecycleOwner) {
            if (it != null) {
                Log.i(TAG, "getLiveDataOfPlayStatus it.isPlaying:${it.isPlaying}   name:" + it.name)
                if (skinValue == SkinType.MINIONS_V2) {
                    return@observe
                }
                DormerioApplication.isPlay = it.isPlaying
                MusicUtils.setIvIm(skinValue, it.isPlaying, requireView().findViewById(R.id.iv_play_status));
            }
        }

        // Any non-null emission re-reads city_id from preferences rather than using the emitted
        // value, then refreshes the weather.
        LiveDataManager.getLiveDataOfCityIdChange().observe(viewLifecycleOwner) {
            Log.v(TAG, "onLiveDataOfActivityResult_requestCode:$it")
            it?.let {

                getWeather(SharedPreferencesManager.getString("city_id"))
            }
        }
        // The new value is stored into skinValue even when it equals firstSkin; the strip and
        // styles are rebuilt only when it differs. If the categories have not loaded yet, netData
        // is null and only setSkin runs; the later network result then builds the strip with the
        // skinValue current at that time.
        LiveDataManager.getLiveDataOfSkinValue().observe(viewLifecycleOwner) {
            it?.let {
                skinValue = it
                Log.i(TAG, " firstSkin==" + firstSkin)
                Log.i(TAG, " it==" + it)
                if (firstSkin != it) {
                    firstSkin = it
                    netData?.let { groups -> initCommonNavigator(it, groups) }
                    setSkin(it)
                }
            }
        }
    }

    override fun onDestroyView() {
        disposable1.clear()
        super.onDestroyView()
    }

    /**
     * Last category response, from the network or rebuilt from the all_class cache. It is also
     * what onErrorReturn hands on when the cache is empty, so on that path it can still be null or
     * an older response.
     */
    var netData: MinResponse<List<AllAudioClassBean>>? = null
    /**
     * Requests the category list, signing only the timestamp. A failure becomes a response rebuilt
     * from cached JSON; each emitted response then gets a recommend entry at index 0 when its list
     * is non-empty and starts with another name, is cached again, and on the main thread is
     * stored, turned into the tab strip and then into pager pages.
     */
    private fun initData() {
        val timestamp = MyUtils.generateTimestamp()
        val paramsMap = LinkedHashMap<String, String>()
        paramsMap["timestamp"] = timestamp
        val sign = SignTool.sign(paramsMap)
        HttpClient.init(requireActivity())
        val api = HttpClient.create(Api::class.java)
        api.allAudioClasss(timestamp, sign)
            .onErrorReturn {
                val all_class =
                    SharedPreferencesInfo(context).LoadString("all_class")
                if (all_class.isNotEmpty()) {
                    val allClassBean = Gson().fromJson(all_class, AllClassBean::class.java)

                    netData = MinResponse()

                    netData?.code = allClassBean.code
                    netData?.message = allClassBean.message
                    netData?.uuid = allClassBean.uuid
                    netData!!.data = allClassBean.data
                }
                // With an empty cache no new response is built, so a failure re-emits whatever
                // netData already held from an earlier load.
                netData
            }

            .doOnNext {
                // A null or empty list is left as is. Otherwise, if the first name is not the
                // recommend string, a placeholder AllAudioClassBean carrying that string is
                // inserted at index 0, so the RecommendTabFragment that initIndicator puts at
                // index 0 always lines up with a recommend title. The insert goes through a cast
                // to MutableList and so needs a list that accepts add. Example: names [Rain,
                // Ocean] become [recommend, Rain, Ocean]; [recommend, Rain] stays the same.
                if (it.data != null && it.data!!.size > 0) {
                    val firstItem = it.data?.get(0)
                    if (firstItem?.name != getString(R.string.recommend)) {
                        val insertItem =
                            AllAudioClassBean(0, "", "", getString(R.string.recommend), 0)
                        (it.data as MutableList<AllAudioClassBean>?)?.add(0, insertItem)
                    }
                }

                // The stored text is the response's toString(); the error path parses that same
                // key back with Gson into AllClassBean, so the two must stay in the same form.
                SharedPreferencesInfo(context).SaveString(
                    "all_class",
                    it.toString()
                )
            }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithDisposable(disposable1) {
                // Order: keep netData for later skin rebuilds, build the tab strip for the current
                // skin, then create and attach the pages.
                netData = it
                initCommonNavigator(skinValue, it)
                initIndicator(it)
            }
    }

    /**
     * Fetches weather for the given city id, signing timestamp and city_id, which the
     * LinkedHashMap keeps in that insertion order. Nothing is sent when the fragment has no
     * context. A failure falls back to the response cached under weather, or to an empty
     * MinResponse; either way the subscriber renders it and saves it again under the weather key.
     */
    private fun getWeather(weather_cityId: String) {
        val timestamp = MyUtils.generateTimestamp()
        val paramsMap = LinkedHashMap<String, String>()
        paramsMap["timestamp"] = timestamp
        paramsMap["city_id"] = weather_cityId
        val sign = SignTool.sign(paramsMap)
        context?.let { ctx ->
            HttpClient.init(ctx)
            val api = HttpClient.create(Api::class.java)
            api.weatherSetting(timestamp, sign, weather_cityId)
                .onErrorReturn {
                    // The MinResponse is always created, so an empty cache yields a response whose
                    // data is null, which the subscriber turns into the default images.
                    val string =
                        SharedPreferencesInfo(requireContext()).LoadString("weather")
                    val response: MinResponse<WeatherBean> = MinResponse()
                    if (string.isNotEmpty()) {
                        val allWeatherBean =
                            Gson().fromJson(string, AllWeatherBean::class.java)
                        response?.code = allWeatherBean.code
                        response?.message = allWeatherBean.message
                        response?.uuid = allWeatherBean.uuid
                        response?.data = allWeatherBean.data
                    }
                    response
                }
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWithDisposable(disposable1) { response ->
                    SharedPreferencesInfo(ctx)
                        .SaveString(
                            "weather",
                            response.toString()
                        )
                    // A blank or missing image_url falls back to bg_weather_default and a blank or
                    // missing icon_url to sun, so both images are set even for the empty fallback
                    // response.
                    Glide.with(this)
                        .load(response.data?.image_url?.takeIf { it.isNotEmpty() } ?: R.mipmap.bg_weather_default)
                        .into(requireView().findViewById(R.id.iv_weather_bg))
                    Glide.with(this)
                        .load(
                            response.data?.icon_url?.takeIf { it.isNotEmpty() } ?: R.mipmap.sun
                        )
                        .into(requireView().findViewById(R.id.iv_weather_icon))
                    // Weather text and temperature are written only when data.name is non-empty;
                    // otherwise the previous text stays. The temperature is tem followed by a
                    // degree sign, so a tem of 23 shows as 23°.
                    if (!response.data?.name.isNullOrEmpty()) {
                        requireView().findViewById<TextView>(R.id.tv_weather_text).text =
                            response.data?.weather?.wea
                        requireView().findViewById<TextView>(R.id.tv_temperature).text =
                            "${response.data?.weather?.tem}°"
                    }
                }
        }

    }

    /**
     * Holds only the title view built most recently by getTitleView; each call overwrites it, so
     * it does not refer to any particular tab.
     */
    lateinit var simplePagerTitleView: ScaleTransitionPagerTitleView

    /**
     * Builds the tab strip for the given skin and category list and installs it on the
     * MagicIndicator. A new CommonNavigator is built on every call, so this can be called again
     * after a skin change without touching the pager or its pages.
     */
    fun initCommonNavigator(
        skinValue: Int,
        groups: MinResponse<List<AllAudioClassBean>>
    ) {
        // Resolved once here and captured by the adapter below, so every title view and indicator
        // built for this navigator keeps this skin's colours.
        val bgColor: Int
        val cIndicator: Int
        val cNormal: Int
        val cSelect: Int
        // Each skin picks four colours: background, which is transparent in every case, indicator
        // fill, normal title colour and selected title colour. Any skin not listed uses the else
        // set, and skins 4, 6 and 11 share one set.
        when (skinValue) {
            7 -> {
                bgColor = resources.getColor(R.color.transparent)
                cIndicator = resources.getColor(R.color.c_323334)
                cNormal = resources.getColor(R.color.white)
                cSelect = resources.getColor(R.color.white)
            }
            5 -> {
                bgColor = resources.getColor(R.color.transparent)
                cIndicator = resources.getColor(R.color.white)
                cNormal = resources.getColor(R.color.white)
                cSelect = resources.getColor(R.color.c_FF7D98AB)
            }
            3 -> {
                bgColor = resources.getColor(R.color.transparent)
                cIndicator = resources.getColor(R.color.black_80_0000)
                cNormal = resources.getColor(R.color.white)
                cSelect = resources.getColor(R.color.aqua)
            }
            4, 6, 11 -> {
                bgColor = resources.getColor(R.color.transparent)
                cIndicator = resources.getColor(R.color.c_70_1E1E1E)
                cNormal = resources.getColor(R.color.white)
                cSelect = resources.getColor(R.color.white)
            }
            8 -> {
                bgColor = resources.getColor(R.color.transparent)
                cIndicator = resources.getColor(R.color.white_70_ffff)
                cNormal = resources.getColor(R.color.white)
                cSelect = resources.getColor(R.color.gray_3333)
            }
            9 -> {
                bgColor = resources.getColor(R.color.transparent)
                cIndicator = resources.getColor(R.color.black_70_2222)
                cNormal = resources.getColor(R.color.white)
                cSelect = resources.getColor(R.color.yellow_FFDA)
            }
            10 -> {
                bgColor = resources.getColor(R.color.transparent)
                cIndicator = resources.getColor(R.color.blue_0515)
                cNormal = resources.getColor(R.color.white)
                cSelect = resources.getColor(R.color.white)
            }
            111 -> {
                bgColor = resources.getColor(R.color.transparent)
                cIndicator = resources.getColor(R.color.black_80_0000)
                cNormal = resources.getColor(R.color.white)
                cSelect = resources.getColor(R.color.yellow_FFEA)
            }
            else -> {
                bgColor = resources.getColor(R.color.transparent)
                cIndicator = resources.getColor(R.color.white)
                cNormal = resources.getColor(R.color.white)
                cSelect = resources.getColor(R.color.gray_3333)
            }
        }

        requireView().findViewById<MagicIndicator>(R.id.indicator)?.setBackgroundColor(bgColor);
        commonNavigator = CommonNavigator(context)
        // scrollPivotX of 0.35 is handed to the navigator as is; adjustMode is switched on only
        // for the short lists isAdjustMode accepts.
        commonNavigator.scrollPivotX = 0.35f
        commonNavigator.adjustMode = isAdjustMode(groups.data)
        commonNavigator.adapter = object :
            CommonNavigatorAdapter() {
            // The tab count follows groups.data, so a null list gives an empty strip.
            override fun getCount(): Int {
                return groups.data?.size ?: 0
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {

                // Each title shows the category name, or an empty string if missing, at 17dp with
                // 50 pixels of padding on each side and a faint black shadow; minScale 0.9 is
                // passed to ScaleTransitionPagerTitleView.
                simplePagerTitleView = ScaleTransitionPagerTitleView(context)
                simplePagerTitleView.minScale = 0.9f
                simplePagerTitleView.text = groups.data?.get(index)?.name ?: ""
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f)
                simplePagerTitleView.normalColor = cNormal

                simplePagerTitleView.setShadowLayer(
                    0.1f,
                    0.1f,
                    0.1f,
                    resources.getColor(R.color.black)
                )
                simplePagerTitleView.selectedColor = cSelect
                simplePagerTitleView.setPadding(50, 0, 50, 0)
                // A tap records a tracking event with the category name and switches the pager to
                // that index; the strip then follows through the ViewPagerHelper binding set up in
                // initIndicator.
                simplePagerTitleView.setOnClickListener {
                    uploadBuryPointOfPageFunc(
                        R.string.help_sleep,
                        "顶部专辑 列表点击事件",
                        groups.data?.get(index)?.name ?: ""
                    )
                    requireView().findViewById<ViewPager>(R.id.viewPager1).currentItem = index
                }
                return simplePagerTitleView
            }

            // The indicator is a MusicPagerIndicator filled with the skin's indicator colour.
            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator =
                    MusicPagerIndicator(context)
                indicator.fillColor = cIndicator
                return indicator
            }
        }
        // After installing the navigator, the pager's current item is passed to the indicator so a
        // rebuilt strip marks the page already showing instead of waiting for the next page
        // change.
        requireView().findViewById<MagicIndicator>(R.id.indicator)?.navigator = commonNavigator
        requireView().findViewById<MagicIndicator>(R.id.indicator)
            ?.onPageSelected(requireView().findViewById<ViewPager>(R.id.viewPager1).currentItem)

    }


    /**
     * Binds the indicator to the pager, then builds one page per category: index 0 is always a
     * RecommendTabFragment and its bean is not used, while every later index gets a
     * MusicTabFragment fed with its bean.
     */
    private fun initIndicator(groups: MinResponse<List<AllAudioClassBean>>) {
        ViewPagerHelper.bind(
            requireView().findViewById<MagicIndicator>(R.id.indicator),
            requireView().findViewById<ViewPager>(R.id.viewPager1)
        )
        val fs: List<BaseFragment>? = groups.data?.mapIndexed { index, it ->
            if (index == 0) {
                RecommendTabFragment()
            } else {
                val musicTabFragment = MusicTabFragment()
                musicTabFragment.setData(it)
                musicTabFragment
            }
        }
        // With null data setList is not called, so the adapter keeps whatever pages it already
        // had.
        if (fs != null) {
            adapter.setList(fs)
            Log.i(TAG, "initIndicator: fs.size=" + fs.size)
        }
        requireView().findViewById<ViewPager>(R.id.viewPager1).adapter = adapter

        // The offscreen limit equals the page count so pages stay alive while the user swipes, and
        // the pager is then reset to the first page.
        requireView().findViewById<ViewPager>(R.id.viewPager1).offscreenPageLimit = fs?.size ?: 0
        requireView().findViewById<ViewPager>(R.id.viewPager1).currentItem = 0
    }


    /**
     * Returns true only when there are at most four categories and the names of the first four
     * together have fewer than 10 characters; null gives false. Example: [Rain, Sea] joins to
     * RainSea, 7 characters with 2 items, so true; any list of five items gives false whatever its
     * names.
     */
    fun isAdjustMode(list: List<AllAudioClassBean>?): Boolean {
        return if (list != null) {
            var titles = ""
            list.forEachIndexed { index, bean ->
                if (index < 4) {
                    titles += bean.name
                }
            }
            list.size <= 4 && titles.length < 10
        } else false
    }


    /**
     * Handles the play-list icon, the bar itself and the play/pause icon. The play button chooses
     * between the play-control LiveData, M.player and a command through sendData2Serivce,
     * depending on the skin and isNewMusic.
     */
    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                R.id.iv_play_list -> {
                    // A null or empty play list shows the empty-list dialog with false instead of
                    // opening the list screen.
                    val playList = M.player.playList()
                    if (playList.isNullOrEmpty()) {
                        showMusicListEmptyDialog(false)
                    } else {
                        startActivity(
                            Intent(
                                context,
                                SleepMusicListActivity::class.java
                            )
                        )
                    }
                }
                R.id.ll_play -> {
                    // Opens the player screen, passing isNewMusic, visible, M.player.isPlaying and
                    // whatever song name the bar shows right now.
                    val intent = Intent(activity, SongPlayNewActivity::class.java)
                    Log.i(TAG, "onActivityCreated:isSleepMusic ${DormerioApplication.isNewMusic}")
                    intent.putExtra("isSleep", DormerioApplication.isNewMusic)
                    intent.putExtra("visible", visible)
                    intent.putExtra("play_state", M.player.isPlaying)
                    intent.putExtra(
                        "device_song",
                        requireView().findViewById<TextView>(R.id.song_name_tv).text.toString()
                    )
                    startActivity(intent)
                }
                R.id.iv_play_status -> {
                    // For MINIONS_V2 without isNewMusic the click only posts a request on the
                    // play-control LiveData, 2 while M.player.isPlaying is true and 1 otherwise,
                    // and does nothing else here.
                    if (skinValue == SkinType.MINIONS_V2 && !DormerioApplication.isNewMusic) {
                        LiveDataManager.getLiveDataOfPlayControl()
                            .setValue(if (M.player.isPlaying) 2 else 1)
                        return
                    }
                    Log.i(TAG, "onClick: isSleepMusic" + DormerioApplication.isNewMusic)
                    // With isNewMusic the click toggles M.player and posts the new state to the
                    // current url's isPlayingData; the icon is then redrawn from
                    // M.player.isPlaying as read after the toggle.
                    if (DormerioApplication.isNewMusic) {
                        Log.i(TAG, "进来了onClick: isSleepMusic" + DormerioApplication.isNewMusic)

                        // The choice of pause or play reads M.player.isPlaying before toggling, so
                        // a playing player is paused and a stopped one is started.
                        if (M.player.isPlaying) {
                            M.player.pause()
                            M.player.url?.isPlayingData()?.postValue(false)
                        } else {
                            M.player.play()
                            M.player.url?.isPlayingData()?.postValue(true)
                        }
                        MusicUtils.setIvIm(
                            skinValue,
                            M.player.isPlaying,
                            requireView().findViewById(R.id.iv_play_status)
                        )
                        return

                    } else if (DormerioApplication.isPlay) {
                        // Otherwise a command goes out through sendData2Serivce: controlAvRCP(1)
                        // when DormerioApplication.isPlay is true, controlAvRCP(0) when false.
                        // isPlay is not changed here; it changes only when a later play-state
                        // message or LiveData update arrives.
                        Log.i(TAG, "onClick: 发送1")
                        sendData2Serivce(commandData.controlAvRCP(1))
                    } else {
                        Log.i(TAG, "onClick: 发送0")
                        sendData2Serivce(commandData.controlAvRCP(0))
                    }
                }

            }
        }

    }

    /**
     * Restyles the bar and then pushes the skin to every loaded page except index 0. Before the
     * categories load, adapter.count is 0 and the page loop does nothing. The grouping differs
     * from initCommonNavigator: here skins 3 and 4 share a style, while there skin 4 shares
     * colours with 6 and 11.
     */
    private fun setSkin(skinValue: Int) {
        Log.w(TAG, "setSkin: DormerioApplication.isPlay=" + DormerioApplication.isPlay)
        // Each skin sets the player bar background, the song text colour, the play and list icons
        // and the mask colour. The play icon follows DormerioApplication.isPlay at the time of the
        // call.
        when (skinValue) {
            7 -> {
                requireView().findViewById<LinearLayout>(R.id.ll_play)
                    .setBackgroundColor(resources.getColor(R.color.c_323334))
                requireView().findViewById<TextView>(R.id.song_name_tv)
                    .setTextColor(resources.getColor(R.color.white))
                requireView().findViewById<ImageView>(R.id.iv_play_status)
                    .setImageResource(if (DormerioApplication.isPlay) R.mipmap.music_pause_s3000 else R.mipmap.music_play_s3000)
                requireView().findViewById<ImageView>(R.id.iv_play_list)
                    .setImageResource(R.mipmap.music_list_s3000)
                requireView().findViewById<View>(R.id.view_mask)
                    .setBackgroundColor(resources.getColor(R.color.black_20_000))
            }

            3, 4 -> {
                requireView().findViewById<LinearLayout>(R.id.ll_play)
                    .setBackgroundColor(resources.getColor(R.color.c_323334))
                requireView().findViewById<TextView>(R.id.song_name_tv)
                    .setTextColor(resources.getColor(R.color.white))
                requireView().findViewById<ImageView>(R.id.iv_play_status)
                    .setImageResource(if (DormerioApplication.isPlay) R.mipmap.music_pause_nbps3 else R.mipmap.music_play_nbps3)
                requireView().findViewById<ImageView>(R.id.iv_play_list)
                    .setImageResource(R.mipmap.music_list_nbps3)
                requireView().findViewById<View>(R.id.view_mask)
                    .setBackgroundColor(resources.getColor(R.color.black_20_000))
            }

            5 -> {
                requireView().findViewById<LinearLayout>(R.id.ll_play)
                    .setBackgroundColor(resources.getColor(R.color.white))
                requireView().findViewById<TextView>(R.id.song_name_tv)
                    .setTextColor(resources.getColor(R.color.c_818181))
                requireView().findViewById<ImageView>(R.id.iv_play_status)
                    .setImageResource(if (DormerioApplication.isPlay) R.mipmap.music_pause_dpp else R.mipmap.music_play_dpp)
                requireView().findViewById<ImageView>(R.id.iv_play_list)
                    .setImageResource(R.mipmap.music_list_dpp)
                requireView().findViewById<View>(R.id.view_mask)
                    .setBackgroundColor(resources.getColor(R.color.gray_20_8f))
            }

            6 -> {
                requireView().findViewById<LinearLayout>(R.id.ll_play)
                    .setBackgroundColor(resources.getColor(R.color.c_323334))
                requireView().findViewById<TextView>(R.id.song_name_tv)
                    .setTextColor(resources.getColor(R.color.white))
                requireView().findViewById<ImageView>(R.id.iv_play_status)
                    .setImageResource(if (DormerioApplication.isPlay) R.mipmap.music_pause_nbps3 else R.mipmap.music_play_nbps3)
                requireView().findViewById<ImageView>(R.id.iv_play_list)
                    .setImageResource(R.mipmap.music_list_nbps3)
                requireView().findViewById<View>(R.id.view_mask)
                    .setBackgroundColor(resources.getColor(R.color.black_20_000))
            }

            8 -> {
                requireView().findViewById<LinearLayout>(R.id.ll_play)
                    .setBackgroundColor(resources.getColor(R.color.white))
                requireView().findViewById<TextView>(R.id.song_name_tv)
                    .setTextColor(resources.getColor(R.color.gray_3333))
                requireView().findViewById<ImageView>(R.id.iv_play_status)
                    .setImageResource(if (DormerioApplication.isPlay) R.mipmap.music_pause_nbs else R.mipmap.music_play_nbs)
                requireView().findViewById<ImageView>(R.id.iv_play_list)
                    .setImageResource(R.mipmap.music_list_nbs)
                requireView().findViewById<View>(R.id.view_mask)
                    .setBackgroundColor(resources.getColor(R.color.gray_20_8f))
            }

            9 -> {
                requireView().findViewById<LinearLayout>(R.id.ll_play)
                    .setBackgroundColor(resources.getColor(R.color.yellow_FFDA))
                requireView().findViewById<TextView>(R.id.song_name_tv)
                    .setTextColor(resources.getColor(R.color.gray_3d3e))
                requireView().findViewById<ImageView>(R.id.iv_play_status)
                    .setImageResource(if (DormerioApplication.isPlay) R.mipmap.music_pause_minv2 else R.mipmap.music_play_minv2)
                requireView().findViewById<ImageView>(R.id.iv_play_list)
                    .setImageResource(R.mipmap.music_list_minv2)
                requireView().findViewById<View>(R.id.view_mask)
                    .setBackgroundColor(resources.getColor(R.color.black_20_000))
            }

            10 -> {
                requireView().findViewById<LinearLayout>(R.id.ll_play)
                    .setBackgroundColor(resources.getColor(R.color.blue_0113))
                requireView().findViewById<TextView>(R.id.song_name_tv)
                    .setTextColor(resources.getColor(R.color.white))
                requireView().findViewById<ImageView>(R.id.iv_play_status)
                    .setImageResource(if (DormerioApplication.isPlay) R.mipmap.music_pause_newx else R.mipmap.music_play_newx)
                requireView().findViewById<ImageView>(R.id.iv_play_list)
                    .setImageResource(R.mipmap.music_list_newx)
                requireView().findViewById<View>(R.id.view_mask)
                    .setBackgroundColor(resources.getColor(R.color.black_20_000))
            }

            11 -> {
                requireView().findViewById<LinearLayout>(R.id.ll_play)
                    .setBackgroundColor(resources.getColor(R.color.c_2F2F2F))
                requireView().findViewById<TextView>(R.id.song_name_tv)
                    .setTextColor(resources.getColor(R.color.white))
                requireView().findViewById<ImageView>(R.id.iv_play_status)
                    .setImageResource(if (DormerioApplication.isPlay) R.mipmap.music_pause_nbp2 else R.mipmap.music_play_nbp2)
                requireView().findViewById<ImageView>(R.id.iv_play_list)
                    .setImageResource(R.mipmap.music_list_nbp2)
                requireView().findViewById<View>(R.id.view_mask)
                    .setBackgroundColor(resources.getColor(R.color.black_20_000))
            }

            111 -> {
                requireView().findViewById<LinearLayout>(R.id.ll_play)
                    .setBackgroundColor(resources.getColor(R.color.black_60_0000))
                requireView().findViewById<TextView>(R.id.song_name_tv)
                    .setTextColor(resources.getColor(R.color.white))
                requireView().findViewById<ImageView>(R.id.iv_play_status)
                    .setImageResource(if (DormerioApplication.isPlay) R.mipmap.music_pause_funbuds else R.mipmap.music_play_funbuds)
                requireView().findViewById<ImageView>(R.id.iv_play_list)
                    .setImageResource(R.mipmap.music_list_funbuds)
                requireView().findViewById<View>(R.id.view_mask)
                    .setBackgroundColor(resources.getColor(R.color.black_20_000))
            }

            else -> {
                requireView().findViewById<LinearLayout>(R.id.ll_play)
                    .setBackgroundColor(resources.getColor(R.color.white))

                requireView().findViewById<TextView>(R.id.song_name_tv)
                    .setTextColor(resources.getColor(R.color.gray_3333))
                requireView().findViewById<ImageView>(R.id.iv_play_status)
                    .setImageResource(if (DormerioApplication.isPlay) R.mipmap.music_pause_common else R.mipmap.music_play_common)
                requireView().findViewById<ImageView>(R.id.iv_play_list)
                    .setImageResource(R.mipmap.music_list_common)
                requireView().findViewById<View>(R.id.view_mask)
                    .setBackgroundColor(resources.getColor(R.color.gray_20_8f))
            }
        }
        val count = adapter.count
        for (i in 0 until count) {
            // the first page is the recommend tab, the others are music tabs
            if (i != 0) {
                // The cast holds because initIndicator only places MusicTabFragment at indexes
                // above 0; any other page type there would throw ClassCastException.
                val fragment: MusicTabFragment = adapter.getItem(i) as MusicTabFragment
                fragment.setBackGround(skinValue)
            }
        }
    }

    /**
     * 图片  换色
     *
     * @param dra
     * @param color_id
     */
    fun setColor(dra: Drawable, color_id: Int) {
        // Tints the given drawable in place; callers pass a colour resource id, which is resolved
        // here, not a colour value.
        DrawableCompat.setTint(dra, resources.getColor(color_id))
    }

    /**
     * Only a BLE or A2DP disconnect while DormerioApplication.isPlay is true and isNewMusic is
     * false clears the bar, draws the paused icon and pauses M.player; isPlay itself is left as it
     * was.
     */
    override fun bleStatus(status: BleConnectStatus) {
        super.bleStatus(status)
        Log.i(TAG, "bleStatus: status=" + status)
        if ((status == BleConnectStatus.A2DP_DISCONNECT || status == BleConnectStatus.BLE_DISCONNECT) && DormerioApplication.isPlay && !DormerioApplication.isNewMusic) {
            if (requireView().findViewById<TextView?>(R.id.song_name_tv) != null) {
                requireView().findViewById<TextView?>(R.id.song_name_tv)!!
                    .setText(getString(R.string.no_music))
            }
            requireView().findViewById<TextView>(R.id.singer_name_tv).text = ""
            MusicUtils.setIvIm(skinValue, false, requireView().findViewById(R.id.iv_play_status))
            M.player.pause()
        }
    }

    /**
     * Dispatches service messages by command type: 1 carries a song name, 2 a singer name, 80 a
     * play state plus both names, and 0xC3 a play state alone. Name updates reach the bar only
     * while isNewMusic is false, and the shown text is copied into otherSongName and
     * otherSingerName so that 0xC3 can restore it.
     */
    override fun receiveDataFromService(data: ByteArray, commandType: Int) {
        Z.Log(TAG, "receiveDataFromService: commandType:" + MyUtils.DecToHex(commandType))
        Z.Log(TAG, "data:" + Arrays.toString(data))
        when (commandType) {
            //歌曲名
            1 -> {
                if (requireView().findViewById<TextView?>(R.id.song_name_tv) == null) return
                var song = parseStringHex(data)
                Log.i(TAG, "receiveDataFromService song:" + song + " -- " + DormerioApplication.isNewMusic)
                // On the NEOBUDS_PRO skin a real song name is saved under song_neopro and a
                // placeholder (unknow, unknown or Not Provided) is replaced by the saved value; a
                // null name is saved too.
                if (skinValue == SkinType.NEOBUDS_PRO) {
                    if (song != null) {
                        if (song == "unknow" || song == "Not Provided" || song == "unknown") {
                            song = SharedPreferencesManager.getString("song_neopro")
                        } else {
                            SharedPreferencesManager.putString("song_neopro", song);
                        }
                    } else {
                        SharedPreferencesManager.putString("song_neopro", song);
                    }
                }

                Log.i(TAG, "song:" + song + " -- " + DormerioApplication.isNewMusic)
                if (!DormerioApplication.isNewMusic) {
                    // A placeholder is shown as no_music_2 and any other value, null included, is
                    // set directly; otherSongName then copies what the TextView actually holds.
                    if (song != null && (song == "unknow" || song == "Not Provided" || song == "unknown")) {
                        requireView().findViewById<TextView?>(R.id.song_name_tv)!!
                            .setText(getString(R.string.no_music_2))
                    } else {
                        requireView().findViewById<TextView?>(R.id.song_name_tv)!!.setText(song)

                    }
                    otherSongName = requireView().findViewById<TextView>(R.id.song_name_tv).text.toString()

                }
            }
            2 -> {
                if (requireView().findViewById<TextView?>(R.id.singer_name_tv) == null) return
                var singer = parseStringHex(data)
                Log.i(TAG, "receiveDataFromService singer:" + singer)
                // Same NEOBUDS_PRO caching as the song case, under the singer_neopro key.
                if (skinValue == SkinType.NEOBUDS_PRO) {
                    if (singer != null) {
                        if (singer == "unknow" || singer == "Not Provided" || singer == "unknown") {
                            singer = SharedPreferencesManager.getString("singer_neopro")
                        } else {
                            SharedPreferencesManager.putString("singer_neopro", singer);

                        }
                    } else {
                        SharedPreferencesManager.putString("singer_neopro", singer);
                    }

                }
                if (!DormerioApplication.isNewMusic) {
                    // A placeholder singer is skipped only when the song line already shows
                    // no_music_2; otherwise even a placeholder is written to the bar.
                    if (singer == "unknow" || singer == "Not Provided" || singer == "unknown") {
                        if (otherSongName == getString(R.string.no_music_2)) return
                    }

                    requireView().findViewById<TextView>(R.id.singer_name_tv).setText(singer)

                    otherSingerName =
                        requireView().findViewById<TextView>(R.id.singer_name_tv).text.toString()
                }
            }
            80 -> {
                if (requireView().findViewById<TextView?>(R.id.song_name_tv) == null) return
                if (data.isEmpty()) return
                // 播放状态
                var playState = data[0].toInt() and 0xFF
                if (DormerioApplication.isNewMusic) {
                    playState = if (M.player.isPlaying) 1 else 0
                }
                // isPlay and the icon are set before the length check, so even a one-byte message
                // updates the play state.
                DormerioApplication.isPlay = playState == 1
                MusicUtils.setIvIm(
                    skinValue, playState == 1,
                    requireView().findViewById(R.id.iv_play_status)
                )
                // Bytes 1 and 2 hold the two name lengths, so a message shorter than three bytes
                // carries no names and the bar shows no_music_2.
                if (data.size < 3) {
                    requireView().findViewById<TextView?>(R.id.song_name_tv)
                        ?.setText(getString(R.string.no_music_2))
                    return
                }
                //歌名长度
                val songNameLength = (data[1].toInt() and 0xFF).coerceAtMost(data.size - 3)
                //歌手长度
                val singerNameLength =
                    (data[2].toInt() and 0xFF).coerceAtMost(data.size - 3 - songNameLength)
                Z.Log(
                    TAG,
                    "playState:$playState,songNameLength:$songNameLength,singerLength:$singerNameLength,DormerioApplication.isNewMusic:${DormerioApplication.isNewMusic}"
                )
                // The lengths from bytes 1 and 2 are clamped so both copies stay inside data: the
                // song length to what follows the three-byte header, the singer length to what
                // remains after the song. Example: 9 bytes with lengths 4 and 2 copy bytes 3 to 6
                // as the song and 7 to 8 as the singer; 5 bytes with lengths 4 and 4 give song
                // length 2 and singer length 0.
                val songName = ByteArray(songNameLength)
                System.arraycopy(data, 3, songName, 0, songNameLength)
                var name = parseStringHex(songName)
                // unknow and Not Provided map to no_music, while an empty or null result maps to
                // no_music_2 below, which also guarantees name is non-null for the name!! further
                // down.
                if ("unknow" == name || "Not Provided" == name) {
                    name = getString(R.string.no_music)
                }
                Log.e(TAG, "MultiHomeFragment===name=====$name")
                Log.i(TAG, "歌曲名字：" + name + " :" + DormerioApplication.isNewMusic)
                if (TextUtils.isEmpty(name)) {
                    name = getString(R.string.no_music_2)
                }
                // Under isNewMusic the parsed names are dropped, leaving the bar to the M.player
                // streams.
                if (!DormerioApplication.isNewMusic) {
                    requireView().findViewById<TextView?>(R.id.song_name_tv)?.setText(name)
                    otherSongName = name!!
                }
                Log.i(TAG, "歌曲名字1：" + otherSongName)
                val singer = ByteArray(singerNameLength)
                System.arraycopy(data, songNameLength + 3, singer, 0, singerNameLength)
                var singerName = parseStringHex(singer)
                // Only when MyUtils.isZh() is true is unknow replaced with a fixed Chinese text;
                // every other value passes through unchanged.
                if (MyUtils.isZh() && "unknow" == singerName) {
                    singerName = "暂无播放信息"
                }
                Log.i(TAG, "歌手：" + singerName)
                if (!DormerioApplication.isNewMusic) {
                    requireView().findViewById<TextView?>(R.id.singer_name_tv)?.setText(singerName)
                    otherSingerName = singerName

                }

            }
            // The first byte is read unsigned as the play state, and only 13 counts as playing.
            // Every update here, isPlay included, happens only if the play icon view is found and
            // the skin is not MINIONS_V2.
            0xC3 -> {
                if (data.isEmpty()) return
                val playState = data[0].toInt() and 0xFF
                Log.d(TAG, "播放状态:" + playState + " ,DormerioApplication.isNewMusic:" + DormerioApplication.isNewMusic)
                if (requireView().findViewById<ImageView?>(R.id.iv_play_status) != null) {
                    if (skinValue == SkinType.MINIONS_V2) {
                        return
                    }
                    if (!DormerioApplication.isNewMusic) {
                        // Restores the names last stored by commands 1, 2 and 80, so a state-only
                        // message shows the last reported names again, for example after bleStatus
                        // cleared the bar.
                        if (!TextUtils.isEmpty(otherSongName)) {
                            requireView().findViewById<TextView?>(R.id.song_name_tv)
                                ?.setText(otherSongName)
                        }
                        if (!TextUtils.isEmpty(otherSingerName)) {
                            requireView().findViewById<TextView?>(R.id.singer_name_tv)
                                ?.setText(otherSingerName)
                        }
                    }
                    MusicUtils.setIvIm(
                        skinValue,
                        playState == 13,
                        requireView().findViewById(R.id.iv_play_status)
                    )
                    // Set after the icon, from the same comparison, so isPlay and the icon always
                    // agree after this message.
                    DormerioApplication.isPlay = playState == 13
                }
            }
        }
    }

}
