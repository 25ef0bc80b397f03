/*
 * Shows the products of one series described by the launching Intent. The title text, accent color
 * and cover image come from extras, and the accent color tints the title and the back arrow and
 * also decides the status bar icon style. A background Rx chain reads all product beans from
 * OTAHelper, keeps published and visible ones for this app and series, orders them by weight from
 * high to low, and binds them to the adapter on the main thread. Tapping an item records a page
 * event and opens the detail screen for that bean.
 */
package com.dormerio.edifierconnect.common

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.base.NewBaseActivity
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.OnItemClickListener
import com.dormerio.edifierconnect.database.AppDatabase
import com.dormerio.edifierconnect.mode.ProductBean
import com.dormerio.edifierconnect.neobuds_s.adapter.DormerioProductAdapter
import com.dormerio.edifierconnect.neobuds_s.compat.colorIsWhite
import com.dormerio.edifierconnect.neobuds_s.compat.subscribeWithDisposable
import com.dormerio.edifierconnect.neobuds_s.compat.original
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.service.OTAHelper
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPage
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CommonProduct2Activity : NewBaseActivity() {
    private lateinit var rcView: RecyclerView
    private lateinit var ivCover: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var ivBack: ImageView
    /**
     * Created with the activity so it already exists when initViewOnCreate attaches it and later
     * binds data to it.
     */
    private val adapter = DormerioProductAdapter()

    override fun bleStatus(status: BleConnectStatus?) {
    }

    override fun showTitleBarView(): Boolean {
        return false
    }

    override fun initViewOnCreate(savedInstanceState: Bundle?) {
        super.initViewOnCreate(savedInstanceState)
        rcView = findViewById(R.id.rcView)
        ivCover = findViewById(R.id.ivCover)
        ivBack = findViewById(R.id.ivBack)
        tvTitle = findViewById(R.id.tvTitle)
        tvTitle.setText(intent.getStringExtra("SERIES_TITLE"))
        // Falls back to black when the extra is missing or empty, so a null extra gives "#000000".
        var seriesColor =
            if (intent.getStringExtra("SERIES_COLOR")?.isNotEmpty() == true) intent.getStringExtra(
                "SERIES_COLOR"
            )!! else "#000000"
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a
        // non-empty extra must be a valid color string.
        tvTitle.setTextColor(Color.parseColor(seriesColor))
        val seriesCover = intent.getStringExtra("SERIES_COVER")
        Glide.with(ivCover)
            .asBitmap()
            .load(seriesCover)
            .original(ivCover)
        ivBack.setOnClickListener {
            onBackPressed()
        }
        val resId = R.mipmap.arrow_black_render
        //根据id获取原图
        val unwrappedDrawable = getDrawable(resId);
        //包装成可着色的Drawable
        val wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable!!);
        // The tint is applied to the wrapped drawable, so the arrow shown below takes the series
        // color.
        DrawableCompat.setTint(wrappedDrawable, Color.parseColor(seriesColor))
        ivBack.setImageDrawable(wrappedDrawable)

        // The second argument is true unless the series color counts as white under colorIsWhite.
        changStatusIconCollor(this, !Color.parseColor(seriesColor).colorIsWhite())
        // Defaults to -1 when the extra is absent, in which case only products whose series list
        // contains -1 pass the filter below.
        val seriesId = intent.getIntExtra("SERIES_ID", -1)
        Log.v("dzq", "SERIES_ID:$seriesId")
        rcView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rcView.adapter = adapter
        AppDatabase.getInstance(applicationContext)
        // The SharedPreferencesInfo value only starts the chain; the first map ignores it and
        // loads the product list instead.
        Observable.just(SharedPreferencesInfo(this))
            .map {
                OTAHelper.getAllProductBeans()
            }.map {
                it.filter {
                    it.isIsPublish
                }
            }.map {
                it.filter {
                    it.productAppName == "Dormerio Connect"
                }
            }.map {
                it.filter {
                    // A product with a null series list is dropped because null == true is false.
                    it.series?.contains(seriesId) == true
                }
            }.map {
                // Passing o2 before o1 sorts by weight in descending order, so weights 3, 9, 5
                // come out as 9, 5, 3.
                it.sortedWith { o1, o2 ->
                    compareValues(o2.weight, o1.weight)
                }
            }.map {
                it.filter {
                    // Filtering after the sort keeps the descending order of the remaining items.
                    it.is_show == 1
                }
            }.subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithDisposable(disposable) {
                adapter.bindData(it.toMutableList())
            }
        adapter.setOnRecyclerViewListener(object : OnItemClickListener<ProductBean> {
            override fun onItemClick(bean: ProductBean) {
                // The event name joins a fixed prefix with the title text currently shown.
                uploadBuryPointOfPage("门廊_" + tvTitle.text, getActiveDiffTime()!!, "产品详情")
                startActivity(
                    Intent(
                        this@CommonProduct2Activity,
                        CommonProductDetailActivity::class.java
                    )
                        .putExtra("product", bean)
                )
            }
        })
    }

    // Layout chosen by device skin
    override fun getContentViewResId(): Int {
        // SkinType.MINIONS is checked first. The other skin values map to their own layouts, with
        // 4 and 11 sharing one, and any unlisted value uses the nb3 layout.
        return if (skinValue == SkinType.MINIONS){
            R.layout.activity_series_minions
        }else {
            when (skinValue) {
                3 -> R.layout.activity_series_gx07
                4 -> R.layout.activity_series_neobuds_pro
                11 -> R.layout.activity_series_neobuds_pro
                5 -> R.layout.activity_series_dpp
                6 -> R.layout.activity_series_spirit_s3
                7 -> R.layout.activity_series_s3000
                8 -> R.layout.activity_series_neobuds_s
                9 -> R.layout.activity_series_minions_v2
                10 -> R.layout.activity_series_nx
                else -> R.layout.activity_series_nb3
            }
        }
    }
}
