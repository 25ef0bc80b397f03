/*
 * Shows product series in a list with two tabs, one for series with clazz 1 and one for series
 * with clazz 4, and picks the layout and title colour from skinValue. initViewOnCreate binds the
 * views and calls loadSeries, which fetches the series, falls back to the cached or bundled list
 * on failure, writes the result to SharedPreferences and then calls initType on the main thread.
 * initType reads that cached list back to decide whether the tab row is shown and which tab starts
 * selected. enableTab then has refreshRecyclerView filter the same cache by clazz and bind the
 * result. Tapping a series opens CommonProduct2Activity with a shared-element transition.
 */
package com.dormerio.edifierconnect.common

import android.annotation.SuppressLint
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dormerio.edifierconnect.BuildConfig
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.base.NewBaseActivity
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.OnItemClickListener2
import com.dormerio.edifierconnect.database.AppDatabase
import com.dormerio.edifierconnect.neobuds_s.adapter.SeriesAdapter
import com.dormerio.edifierconnect.neobuds_s.compat.changeToHttpSkin
import com.dormerio.edifierconnect.neobuds_s.compat.subscribeWithDisposable
import com.dormerio.edifierconnect.neobuds_s.http.Api
import com.dormerio.edifierconnect.neobuds_s.http.HttpClient
import com.dormerio.edifierconnect.neobuds_s.model.ProductSeries
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.service.OTAHelper
import com.dormerio.edifierconnect.utile.FileUtil
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SharedPreferencesManager
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.edifierconnect.utile.Z
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import me.jessyan.autosize.internal.CancelAdapt

/**
 * 产品系列列表页
 */
class CommonSeriesActivity : NewBaseActivity() , CancelAdapt {
    private val TAG = "CommonSeriesActivity"

    private lateinit var tvHeadset: TextView
    private lateinit var tvSpeaker: TextView
    private lateinit var rcView: androidx.recyclerview.widget.RecyclerView
    private lateinit var rlTitle: View
    private lateinit var llType: View
    override fun bleStatus(bleConnectStatus: BleConnectStatus) {

    }

    /**
     * A single adapter serves both tabs; each refresh hands it a freshly filtered list through
     * bindData.
     */
    private val seriesAdapter = SeriesAdapter()

    /**
     * Any skinValue not listed, such as 2, falls back to the nb3 layout. Every layout here must
     * contain rcView, rlTitle, llType, tvHeadset and tvSpeaker, because the lateinit fields are
     * filled from them with findViewById.
     */
    override fun getContentViewResId(): Int {
        return when (skinValue) {
            1 -> R.layout.fragemnt_series_nb3
            7 -> R.layout.fragemnt_series_s3000
            11 -> R.layout.fragemnt_series_neobuds_pro2
            3 -> R.layout.fragemnt_series_gx07
            10 -> R.layout.fragemnt_series_nx
            111 -> R.layout.fragemnt_series_minions
            9 -> R.layout.fragemnt_series_minions_v2
            6 -> R.layout.fragemnt_series_spirit_s3
            4 -> R.layout.fragemnt_series_neobuds_pro
            5 -> R.layout.fragemnt_series_dpp
            8 -> R.layout.fragemnt_series_neobuds_s
            else -> R.layout.fragemnt_series_nb3
        }
    }

    override fun initViewOnCreate(savedInstanceState: Bundle?) {
        super.initViewOnCreate(savedInstanceState)
        Z.Log(TAG, "------initViewOnCreate----");
        titleBar.setTitleText(R.string.help_product_)
        // Only skin 5 gets a gray title, skin 1 and unlisted skins get black, and all the others
        // listed get white.
        titleBar.titleText.setTextColor(resources.getColor(
            when (skinValue) {
                1 -> R.color.black
                3 -> R.color.white
                4 -> R.color.white
                5 -> R.color.gray_8080
                6 -> R.color.white
                7 -> R.color.white
                9 -> R.color.white
                10 -> R.color.white
                111 -> R.color.white
                11 -> R.color.white
                else -> R.color.black
            }
        ))
        if (skinValue == SkinType.HECATE) {
            titleBar.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            titleBar.leftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        }

        rlTitle = this.findViewById(R.id.rlTitle)
        llType = this.findViewById(R.id.llType)
        // The rlTitle block is hidden for every skin; only titleBar shows the title.
        rlTitle.visibility = View.GONE

        rcView = this.findViewById(R.id.rcView)
        rcView.layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(this.getContext(), androidx.recyclerview.widget.LinearLayoutManager.VERTICAL, false)
        rcView.adapter = seriesAdapter

        tvHeadset = this.findViewById(R.id.tvHeadset)
        tvSpeaker = this.findViewById(R.id.tvSpeaker)

        // The headset label is shrunk to 12sp only for the NEW_X skin in a non-Chinese locale.
        if(skinValue == SkinType.NEW_X){
            if (!MyUtils.isZh()){
                tvHeadset.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            }
        }

        if (BuildConfig.BUILD_TYPE == "test") {
            if (DormerioApplication.whiteListCheckCode != 0) {
                // INVISIBLE keeps the list's space in the layout while hiding its rows, and this
                // applies only to "test" builds with a nonzero whiteListCheckCode.
                rcView.visibility = View.INVISIBLE
            }
        }

        tvHeadset.setOnClickListener{
            enableTab(tvHeadset)
        }
        tvSpeaker.setOnClickListener {
            enableTab(tvSpeaker)
        }

        seriesAdapter.setOnRecyclerViewListener(object : OnItemClickListener2<ProductSeries> {
            // The item view must contain transitionNb3SeriesCover and transitionNb3SeriesTitle,
            // whose transition names become the shared-element pairs. The title extra is taken
            // from the on-screen text, not from the model, and a null series id is sent as -1.
            override fun onItemClick(productSeries: ProductSeries, last: Int, current: Int, view: View): Boolean {
                val cover: ImageView = view.findViewById(R.id.transitionNb3SeriesCover)
                val coverTransitionName = cover.transitionName

                val title: TextView = view.findViewById(R.id.transitionNb3SeriesTitle)
                val titleTransitionName = title.transitionName
                val options = ActivityOptions.makeSceneTransitionAnimation(this@CommonSeriesActivity,
                    Pair.create(cover, coverTransitionName),
                    Pair.create(title, titleTransitionName))

                startActivity(Intent(this@CommonSeriesActivity, CommonProduct2Activity::class.java)
                    .putExtra("SERIES_ID", productSeries.id ?: -1)
                    .putExtra("SERIES_COLOR", productSeries.textColor())
                    .putExtra("SERIES_COVER", productSeries.img)
                    .putExtra("SERIES_TITLE", title.text), options.toBundle())
                return true
            }
        })
        // Called last so that every view and listener exists before the async result reaches
        // initType.
        loadSeries()
    }

    /**
     * A disabled tab marks the selected one. The headset tab shows clazz 1 and the speaker tab
     * shows clazz 4, and any other view passed in does nothing.
     */
    private fun enableTab(index: View) {
        if (index == tvHeadset) {
            tvHeadset.isEnabled = false
            tvSpeaker.isEnabled = true

            refreshRecyclerView(1)
        } else if (index == tvSpeaker) {
            tvHeadset.isEnabled = true
            tvSpeaker.isEnabled = false

            refreshRecyclerView(4)
        }
    }


    @SuppressLint("CheckResult")
    private fun initType() {
        // Reads the list that loadSeries has just written under the same key; a missing entry
        // becomes an empty list.
        val listStale = SharedPreferencesManager.getList<ProductSeries>(seriesShareKey()) ?: emptyList()

        // 检查当前库是否有耳机系列的产品，有的话就开启，反之，默认音箱
        Observable.just(listStale)
            .map { series: List<ProductSeries> -> series.filter { productSeries ->
                Log.i(TAG, "initType: clazz:$productSeries")
                (productSeries.clazz == 4)
            } }
            // 音箱列表过滤
            .map { filltered: List<ProductSeries> ->
                val allProducts = OTAHelper.getAllProductBeans() ?: emptyList()
                // A series counts only if at least one product with app name "Dormerio Connect",
                // published and with is_show == 1 lists its id in series. Series with no such
                // product are dropped.
                val products = allProducts.filter { it.productAppName == "Dormerio Connect" }
                    .filter { it.isIsPublish }
                    .filter { it.is_show == 1 }
                Log.i(TAG, "initType products size=:${products.size}, list size:${filltered.size}")
                // A series is kept only if a product's series collection contains its id; for
                // example, series id 7 survives if any qualifying product lists 7.
                filltered.filter { productSeries ->
                    Log.i(TAG, "initType: productSeries.id:${productSeries.id},productSeries.name:${productSeries.name()}" )
                    products.find { it.series?.contains(productSeries.id) == true } != null
                } }

            .filter{
                // With no clazz 4 series, the headset tab is selected, the tab row is hidden, and
                // returning false ends the chain, so the clazz 1 check and the subscriber never
                // run.
                if (it.isEmpty()) {
                    enableTab(tvHeadset)
                    hideType()
                } else {
                    showType()
                }

                !it.isEmpty()
            }
            .map { SharedPreferencesManager.getList<ProductSeries>(seriesShareKey()) ?: emptyList() }

            .map { series: List<ProductSeries> -> series.filter { productSeries -> productSeries.clazz == 1 } }
            // 耳机列表过滤
            .map { filltered: List<ProductSeries> ->
                val allProducts = OTAHelper.getAllProductBeans() ?: emptyList()
                val products = allProducts.filter { it.productAppName == "Dormerio Connect" }
                    .filter { it.isIsPublish }
                    .filter { it.is_show == 1 }
                Log.i(TAG, "initType products size=:${products.size}, list size:${filltered.size}")

                filltered.filter { productSeries ->
                    Log.i(TAG, "initType: productSeries.id:${productSeries.id},productSeries.name:${productSeries.name()}" )
                    products.find { it.series?.contains(productSeries.id) == true } != null
                } }

            .filter{
                // The subscriber is reached only when both the clazz 4 list and the clazz 1 list
                // are non-empty after the product check.
                if (it.isEmpty()) {
                    // 如果当前没有耳机的数据，初始化时选择音箱
                    enableTab(tvSpeaker)
                    hideType()
                } else {
                    showType()
                }

                !it.isEmpty()
            }

            .subscribeWithDisposable(disposable, {
                // Both tabs have content here, so the speaker tab stays selected if it already is;
                // otherwise the headset tab is selected.
                val switchTo =  if (!tvSpeaker.isEnabled) {
                    tvSpeaker
                }else {
                    tvHeadset
                }

                enableTab(switchTo)
            })
    }

    /**
     * Both casts require a LinearLayout parent. Any exception is swallowed, so a failed cast
     * leaves the margins and tab visibility as they were.
     */
    private fun hideType() {
        try {
            var recyclerLayout = rcView.layoutParams as LinearLayout.LayoutParams
            recyclerLayout.topMargin = 0
            rcView.layoutParams = recyclerLayout

            recyclerLayout = llType.layoutParams as LinearLayout.LayoutParams
            recyclerLayout.topMargin = 0
            llType.layoutParams = recyclerLayout

            tvHeadset.visibility = View.GONE
            tvSpeaker.visibility = View.GONE
        } catch (ignored: Exception) {
        }
    }

    private fun showType() {
        try {
            var recyclerLayout = rcView.layoutParams as LinearLayout.LayoutParams
            // dp values are converted to pixels for the current density and truncated; at density
            // 2.0 this gives 36px for the list and 20px for the tab row.
            recyclerLayout.topMargin =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18f, resources.displayMetrics)
                    .toInt()
            rcView.layoutParams = recyclerLayout

            recyclerLayout = llType.layoutParams as LinearLayout.LayoutParams
            recyclerLayout.topMargin =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics)
                    .toInt()
            llType.layoutParams = recyclerLayout

            tvHeadset.visibility = View.VISIBLE
            tvSpeaker.visibility = View.VISIBLE
        } catch (ignored: Exception) {
        }
    }

    private fun refreshRecyclerView(type: Int) {
        // Throws if getContext() returns null.
        val context: Context = getContext()!!
        AppDatabase.getInstance(context.applicationContext)
        Log.v("dzq", "series key:" + seriesShareKey())

        Z.Log(TAG, "refreshRecyclerView series key:" + seriesShareKey() + ",type:$type")
        // Runs on a new thread: it reads the cache, keeps series backed by a published, shown
        // "Dormerio Connect" product, then keeps those whose clazz equals type. An empty or
        // missing cache binds an empty list.
        Observable.just(true)
            .map { SharedPreferencesManager.getList<ProductSeries>(seriesShareKey()) ?: ArrayList() }
            .map { series: List<ProductSeries> ->
                val allProducts = OTAHelper.getAllProductBeans() ?: emptyList()
                val products = allProducts.filter { it.productAppName == "Dormerio Connect" }
                    .filter { it.isIsPublish }
                    .filter { it.is_show == 1 }
                series.filter { item ->
                    products.find { it.series?.contains(item.id) == true } != null
                }
            }
            .map { series: List<ProductSeries> -> series.filter { productSeries -> productSeries.clazz == type } }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithDisposable(disposable, {
                // Runs on the main thread because of observeOn, so the adapter is updated where
                // views may be touched.
                seriesAdapter.bindData(it)
            })
    }

    private fun loadSeries() {
        // The request is given 3 seconds. Any error, including the timeout, is replaced by the
        // cached list, or by series_list.json from the app's files when nothing is cached, so the
        // chain still reaches initType.
        HttpClient.create(Api::class.java)
            .series(1, 8,2)
            .timeout(3L, TimeUnit.SECONDS)
            .onErrorReturn(Function { throwable ->
                Log.e(TAG, "loadSeries onErrorReturn: " + throwable.message)
                SharedPreferencesManager.getList(seriesShareKey()) ?: Gson().fromJson(
                    FileUtil.getJson("series_list.json", getContext()),
                    object : TypeToken<List<ProductSeries?>?>() {}.type
                )
            })
            .doOnNext(Consumer { series -> Log.v(TAG, "loadSeries doOnNext:$series") })
            .doOnNext(Consumer { series ->
                Log.i(TAG, "loadSeries putList: $series")
                // Whatever the chain produced, whether fresh or fallback, is written back under
                // the skin-specific key that initType and refreshRecyclerView read.
                SharedPreferencesManager.putList(seriesShareKey(), series)
            })
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithDisposable(disposable,{series->
                Log.i(TAG, "loadSeries putList: $series")
                // Called only after the cache write above, since initType reads the list from
                // SharedPreferences rather than from this callback's argument.
                initType()
            })
    }

    private fun seriesShareKey(): String {

        // Each skin has its own cache entry: "PRODUCT_SERIES_" followed by the skin's HTTP form
        // from changeToHttpSkin.
        return "PRODUCT_SERIES_" + skinValue.changeToHttpSkin()
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is handled on key-up by finishing the activity and consuming the event; other keys
        // go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            return true
        }
        return super.onKeyUp(keyCode, event)
    }
}
