/*
 * Shows the detail screen for the ProductBean passed in the intent's "product" extra, picking the
 * layout and the title colour from skinValue. Parsing of the short description, the detail lines
 * and the shop links runs on a worker thread. That thread fills a list of purchase entries and a
 * list of detail lines, then posts them to the UI thread, which binds them to two RecyclerViews.
 * Two flags record whether the description and the detail list came out empty; if both did, the
 * manual is opened and the screen closes. The screen also closes on a BLE or A2DP disconnect.
 */
package com.dormerio.edifierconnect.common

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.adapter.ProductInfoAdapter
import com.dormerio.edifierconnect.adapter.ProductRecapAdapter
import com.dormerio.edifierconnect.base.ProductBaseActivity
import com.dormerio.edifierconnect.mode.ProductBean
import com.dormerio.edifierconnect.mode.RecapBean
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.utile.GlideUtil
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.edifierconnect.utile.Z

class CommonProductDetailActivity : ProductBaseActivity() {
    /**
     * Several skin values share one layout, for example 3, 4 and 11. Any value not listed here,
     * such as 0 or 12, falls back to the nb3 layout.
     */
    override fun getContentViewResId(): Int {
        return when (skinValue) {
            3, 4, 11 -> R.layout.activity_product_detail_neobuds_pro
            5 -> R.layout.activity_product_detail_dpp
            6 -> R.layout.activity_product_detail_stax_s3
            8 -> R.layout.activity_product_detail_neobuds_s
            111 -> R.layout.activity_product_detail_minions
            7 -> R.layout.activity_product_detail_s3000
            9 -> R.layout.activity_product_detail_minions_v2
            10 -> R.layout.activity_product_detail_nx
            else -> R.layout.activity_product_detail_nb3
        }
    }

    private val TAG = "product-detail"
    /**
     * Set on the worker thread when the shown description is empty. It is read together with
     * isProductDescNull on the UI thread to decide whether to skip straight to the manual.
     */
    private var isDescriptionNull = false
    /**
     * Set when productDesc yields no detail lines: either both language texts are empty or
     * productDesc is null.
     */
    private var isProductDescNull = false

    /**
     * Only the two disconnect statuses close the screen; every other status, including null, is
     * ignored.
     */
    override fun bleStatus(status: BleConnectStatus?) {
        when (status) {
            BleConnectStatus.BLE_DISCONNECT, BleConnectStatus.A2DP_DISCONNECT -> {
                //蓝牙断开连接
                finish()
            }
            else -> {}
        }
    }

    override fun initViewOnCreate(savedInstanceState: Bundle?) {
        super.initViewOnCreate(savedInstanceState)
        // If the extra is missing, the activity closes before any view is touched.
        val product = intent.getSerializableExtra("product")
        if (null == product) {
            finish()
            return
        } else {
            // Smart cast to ProductBean; an extra of any other type throws ClassCastException
            // here.
            product as ProductBean
            titleBar.setTitleText(product.name)
            // Skins 5 and 8 and the fallback get a black title; every other listed skin gets
            // white.
            val titleTextColor = when (skinValue) {
                3, 4, 11 -> resources.getColor(R.color.white)
                111, 9 -> resources.getColor(R.color.white)
                5 -> resources.getColor(R.color.black)
                6, 7, 10 -> resources.getColor(R.color.white)
                8 -> resources.getColor(R.color.black)
                else -> resources.getColor(R.color.black)
            }
            titleBar.titleText.setTextColor(titleTextColor)
            GlideUtil.loadBoxImageOfEarphone(
                this,
                product.productImageLink,
                findViewById<ImageView>(R.id.product_iv)
            )
            findViewById<TextView>(R.id.name_tv)?.text = product.name
            // These are written and read only on the worker thread, inside the mallLink block.
            var resultJd = ""
            var resultTmail = ""
            var resultOfficalCn = ""
            var resultOfficalEn = ""

            if (skinValue == SkinType.DREAMPODS_PRO) {
                findViewById<View>(R.id.manul_entrance).setBackgroundResource(R.mipmap.manual_entrance_bg_dpp)
            }

            findViewById<TextView>(R.id.manul_tip_tv).text =
                product.name + " " + getString(R.string.manual)

            // Shared by the worker thread, which appends to it, and the UI-thread runnable that
            // builds the adapter. Every append happens before that runnable is posted.
            val recapList = ArrayList<RecapBean>()
            //在子线程中解析商品信息
            Thread {
                try {
                    var depictResult = ""
                    //simple description
                    product.description?.let {
                        val resultCn = parseProductDesc(it, "zh-CN").trim()
                        val resultEn = parseProductDesc(it, "en-US").trim()
                        depictResult = if (MyUtils.isZh()) resultCn else resultEn
                    }
                    //判断 description 显示内容为空
                    if (depictResult.isEmpty()) {
                        isDescriptionNull = true
                    }
                    Log.d(TAG, "depictResult:$depictResult , isDescriptionNull:$isDescriptionNull")
                    var descList = emptyList<String>()
                    //detail infomation
                    product.productDesc?.let {
                        val resultCn = parseProductDesc(it, "zh-CN").trim()
                        val resultEn = parseProductDesc(it, "en-US").trim()
                        Log.w(TAG, "resultCn:$resultCn,resultEn:$resultEn")
                        // If only one language is non-empty, it is used whatever the device
                        // language. For example, Chinese text with empty English gives Chinese
                        // lines on an English device. The device language decides only when both
                        // texts exist.
                        when {
                            TextUtils.isEmpty(resultCn) || TextUtils.isEmpty(resultEn) -> {
                                when {
                                    !TextUtils.isEmpty(resultCn) -> descList = getResultList(resultCn.trim())
                                    !TextUtils.isEmpty(resultEn.trim()) -> descList = getResultList(resultEn.trim())
                                    else -> {
                                        isProductDescNull = true
                                    }
                                }
                            }
                            else -> descList = if (MyUtils.isZh()) getResultList(resultCn.trim()) else getResultList(resultEn.trim())
                        }
                    }

                    // This also covers a null productDesc, because descList then keeps its empty
                    // default.
                    if (descList.isEmpty()) {
                        isProductDescNull = true
                    }
                    Z.Log(TAG, "descList:$descList ,isProductDescNull:$isProductDescNull")
                    //购买 link
                    product.mallLink?.let {
                        // Each shop key is looked up separately, and newlines are removed so each
                        // link is a single line.
                        resultJd = parseProductDesc(it, "JD").replace("\n", "")
                        resultTmail = parseProductDesc(it, "Tmall").replace("\n", "")
                        resultOfficalCn = parseProductDesc(it, "Dormerio-zh-CN").replace("\n", "")
                        Log.d(
                            TAG,
                            "resultJd:$resultJd resultTmail:$resultTmail,resultOffical_Cn:$resultOfficalCn,resultOffical_En:$resultOfficalEn"
                        )
                        // An official link containing this path marks a native shop page. It
                        // becomes the only entry, with type 4, in a single-column list, and JD and
                        // Tmall entries are not added even when their links exist.
                        if (resultOfficalCn.isNotEmpty() && resultOfficalCn.contains("/pages_category_page1/goodsModule/goodsDetailsWeb?")) {
                            //显示原生商城的信息
                            recapList.add(RecapBean(R.mipmap.official_buy_cn, 4))
                            runOnUiThread {
                                findViewById<RecyclerView>(R.id.recap_rv).layoutManager =
                                    LinearLayoutManager(this)
                            }
                        } else {
                            // Otherwise JD (type 1) and Tmall (type 2) each get an entry only when
                            // their link is non-empty, shown in a two-column grid. A null mallLink
                            // adds no entries.
                            if (!TextUtils.isEmpty(resultJd)) {
                                recapList.add(RecapBean(R.mipmap.icon_jd, 1))
                            }
                            if (!TextUtils.isEmpty(resultTmail)) {
                                recapList.add(RecapBean(R.mipmap.icon_tmail, 2))
                            }
                            runOnUiThread {
                                findViewById<RecyclerView>(R.id.recap_rv).layoutManager =
                                    GridLayoutManager(this, 2)
                            }
                            Z.Log(TAG, "not contains native shop")
                        }
                    }

                    // This is posted after any layout-manager post above, so the main looper runs
                    // them in that order.
                    runOnUiThread {
                        val productRecapAdapter =
                            ProductRecapAdapter(this@CommonProductDetailActivity, recapList)
                        findViewById<RecyclerView>(R.id.recap_rv).adapter = productRecapAdapter
                        // The buy-now label is hidden when no shop entry was added.
                        if (recapList.size == 0) {
                            findViewById<TextView>(R.id.buy_now_tv).visibility = View.GONE
                        } else {
                            findViewById<TextView>(R.id.buy_now_tv).visibility = View.VISIBLE
                        }
                        findViewById<TextView>(R.id.depict_tv).text = depictResult.trim()
                        findViewById<RecyclerView>(R.id.info_rv).layoutManager =
                            LinearLayoutManager(this)
                        val infoAdapter =
                            ProductInfoAdapter(this@CommonProductDetailActivity, descList)
                        findViewById<RecyclerView>(R.id.info_rv).adapter = infoAdapter
                        // When neither the description nor the details produced anything, the
                        // manual opens and this screen finishes, so an empty detail page is never
                        // left showing.
                        if (isProductDescNull && isDescriptionNull) {
                            showManual(product);
                            finish()
                        }
                        productRecapAdapter.setOnConfirmListener {
                        }
                    }
                } catch (e: Exception) {
                    // Any parsing exception is only logged. If it is thrown before the final post,
                    // the description and both lists are never bound.
                    Log.e(TAG, "Exception:${e.message}")
                }
            }.start()

            // The manual entry is wired right away on the main thread, without waiting for the
            // worker thread.
            findViewById<View>(R.id.manul_entrance).setOnClickListener { showManual(product) }
        }
    }

    /**
     * Splits the text on newlines, one entry per line, and keeps empty segments; "a\n\nb" gives
     * ["a", "", "b"]. Text without a newline becomes a one-element list.
     */
    private fun getResultList(infoStr: String): List<String> {
        var descList = mutableListOf<String>()
        if (infoStr.contains("\n")) {
            descList = ArrayList(infoStr.split("\n"))
        } else {
            descList.add(infoStr)
        }
        return descList
    }
}
