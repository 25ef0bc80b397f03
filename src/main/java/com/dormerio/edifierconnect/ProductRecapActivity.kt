/*
 * Shows one product's summary page with its image, name, a description paragraph, a list of info
 * lines and store icons for buying it. The product arrives as a serializable intent extra. A
 * background thread parses its description, productDesc and mallLink fields by key, then hands the
 * results to two RecyclerView adapters on the UI thread. Two flags record when a present field
 * yields no text in either language, and when both are set the manual opens by itself. The manual
 * entrance also opens it on tap.
 */
package com.dormerio.edifierconnect

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dormerio.edifierconnect.adapter.ProductInfoAdapter
import com.dormerio.edifierconnect.adapter.ProductRecapAdapter
import com.dormerio.edifierconnect.base.ProductBaseActivity
import com.dormerio.edifierconnect.mode.ProductBean
import com.dormerio.edifierconnect.mode.RecapBean
import com.dormerio.edifierconnect.utile.GlideUtil
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.RecapType
import com.dormerio.edifierconnect.utile.SkinType

class ProductRecapActivity : ProductBaseActivity() {

    private val TAG = "ProductRecapActivity"
    /**
     * Set on the worker thread when description exists but neither locale key yields text. The UI
     * thread reads it together with isProductDescNull.
     */
    private var isDescriptionNull = false
    private var isProductDescNull = false

    /**
     * Picks the layout from skinValue: 0, -1, 1 and 5 share the default recap layout, 3 uses the
     * _h variant, and any other value, such as 2, uses the _g variant.
     */
    override fun getContentViewResId(): Int {
        return when(skinValue) {
            0, -1, 1, 5 -> {
                R.layout.activity_product_recap
            }
            3-> {
                R.layout.activity_product_recap_h
            }
            else->{
                R.layout.activity_product_recap_g
            }
        }
    }

    override fun initViewOnCreate(savedInstanceState: Bundle?) {
        super.initViewOnCreate(savedInstanceState)
        // The cast throws if the extra is missing or of another type, so callers must put a
        // ProductBean under the "product" key.
        val product: ProductBean = intent.getSerializableExtra("product") as ProductBean
        titleBar.setTitleText(product.name)
        GlideUtil.loadBoxImageOfEarphone(this,product.productImageLink,findViewById<ImageView>(R.id.product_iv))
        findViewById<TextView>(R.id.name_tv).setText(product.name)
        var resultJd = ""
        var resultTmail = ""
        var resultOffical_En = ""
        var resultOffical_Cn = ""
        if(skinValue==SkinType.DREAMPODS_PRO) {
            findViewById<RelativeLayout>(R.id.manual_entrance_rlyt)
                .setBackgroundResource(R.mipmap.manual_entrance_bg_dpp)
        }
        findViewById<TextView>(R.id.manul_tip_tv).setText(product.name + " " + getString(R.string.manual))
        // Filled only on the worker thread before runOnUiThread is called, so the adapter receives
        // the finished list.
        val recapList : ArrayList<RecapBean> = arrayListOf()
        // Parsing runs off the main thread, and every view change is posted back with
        // runOnUiThread because views may only be touched on the UI thread.
        Thread{
            try {
                var depictResult = ""
                val description = product.description
                if(description!=null){
                    val resultCn = parseProductDesc(description, "zh-CN")
                    val resultEn = parseProductDesc(description, "en-US")
                    // When both translations exist, MyUtils.isZh picks one. When only one exists,
                    // it is used whatever the locale. When neither does, the flag is set. A null
                    // description leaves depictResult empty and the flag false.
                    if(!TextUtils.isEmpty(resultCn) && !TextUtils.isEmpty(resultEn)){
                        depictResult = if(MyUtils.isZh()) resultCn else resultEn
                    }else {
                        if(!TextUtils.isEmpty(resultCn)){
                            depictResult = resultCn
                        }else if(!TextUtils.isEmpty(resultEn)){
                            depictResult = resultEn
                        }else{
                            isDescriptionNull = true
                        }
                    }
                }
                Log.d(TAG,"depictResult:" + depictResult)
                var infoList: List<String> = arrayListOf()
                val productDesc = product.productDesc
                if(productDesc!=null){
                    // Same language choice as for description, but the chosen text is split into
                    // info lines by getResultList.
                    val resultCn = parseProductDesc(productDesc,"zh-CN").trim()
                    val resultEn = parseProductDesc(productDesc,"en-US").trim()
                    Log.w(TAG, "resultCn:" + resultCn + ",resultEn:" + resultEn)
                    if (!TextUtils.isEmpty(resultCn) && !TextUtils.isEmpty(resultEn)) {
                        val result = if(MyUtils.isZh()) resultCn.trim() else resultEn.trim()
                        infoList = getResultList(result)
                    }else {
                        if (!TextUtils.isEmpty(resultCn)) {
                            infoList = getResultList(resultCn.trim())
                        }else if(!TextUtils.isEmpty(resultEn.trim())){
                            infoList = getResultList(resultEn.trim())
                        }else{
                            isProductDescNull = true
                        }
                    }
                }

                val mallLink = product.mallLink
                if(mallLink!=null){
                    // Each store link is looked up by its key with newlines removed, and an empty
                    // result means no icon for that store.
                    resultJd = parseProductDesc(mallLink,"JD").replace("\n", "")
                    resultTmail = parseProductDesc(mallLink,"Tmall").replace("\n","")
                    resultOffical_En = parseProductDesc(mallLink,"Dormerio-en-US").replace("\n","")
                    resultOffical_Cn = parseProductDesc(mallLink,"Dormerio-zh-CN").replace("\n","")
                    Log.d(TAG, "resultJd:" + resultJd + " resultTmail:" + resultTmail + ",resultOffical_Cn:" + resultOffical_Cn + ",resultOffical_En:" + resultOffical_En)
                    // Icons are added in a fixed order: JD, Tmall, then the official store
                    // (NATIVE_EN for en, NATIVE_CN for cn).
                    if(!TextUtils.isEmpty(resultJd)){
                        recapList.add(RecapBean(R.mipmap.icon_jd,RecapType.JD))
                    }
                    if(!TextUtils.isEmpty(resultTmail)){
                        recapList.add(RecapBean(R.mipmap.icon_tmail,RecapType.TMAIL))
                    }
                    // If both official links exist, only one icon is added, chosen by locale. For
                    // example, a zh locale adds only NATIVE_CN.
                    if(!TextUtils.isEmpty(resultOffical_En) && !TextUtils.isEmpty(resultOffical_Cn)){
                        if (MyUtils.isZh()){
                            recapList.add(RecapBean(R.mipmap.official_buy_cn,RecapType.NATIVE_CN))
                        } else {
                            recapList.add(RecapBean(R.mipmap.official_buy_en,RecapType.NATIVE_EN))
                        }
                    } else {
                        if (!TextUtils.isEmpty(resultOffical_En)){
                            recapList.add(RecapBean(R.mipmap.official_buy_en,RecapType.NATIVE_EN))
                        }
                        if (!TextUtils.isEmpty(resultOffical_Cn)) {
                            recapList.add(RecapBean(R.mipmap.official_buy_cn,RecapType.NATIVE_CN))
                        }
                    }
                }

                runOnUiThread {
                    findViewById<RecyclerView>(R.id.recap_rv).layoutManager = GridLayoutManager(this, 2)
                    val adapter = ProductRecapAdapter(this, recapList)
                    findViewById<RecyclerView>(R.id.recap_rv).adapter = adapter
                    // With no store icons, the buy-now label is hidden too.
                    if(recapList.size==0){
                        findViewById<TextView>(R.id.buy_now_tv).visibility = View.GONE
                    }

                    findViewById<TextView>(R.id.depict_tv).setText(depictResult.trim())

                    findViewById<RecyclerView>(R.id.info_rv).layoutManager = LinearLayoutManager(this)
                    val infoAdapter = ProductInfoAdapter(this, infoList)
                    findViewById<RecyclerView>(R.id.info_rv).adapter = infoAdapter
                    // The manual opens automatically only when both text fields were present yet
                    // produced nothing in either language.
                    if(isProductDescNull && isDescriptionNull){
                        showManual(product)
                    }
                }
            }catch (e: Exception) {
                Log.e(TAG, "Exception:" + e.message)
            }
        }.start()
        // The manual entrance is wired at once and does not wait for the background parse.
        findViewById<RelativeLayout>(R.id.manual_entrance_rlyt).setOnClickListener{
            showManual(product)
        }
    }

    /**
     * Splits text into info items at each newline: "Bluetooth 5.0\nIPX4" gives two items, and
     * "a\n\nb" gives three, with an empty middle one. Text without a newline becomes a single
     * item. Callers trim first, so leading or trailing newlines add no empty items.
     */
    private fun getResultList(result: String): List<String> {
        var infoList: MutableList<String> = arrayListOf()
        if(result.contains("\n")){
            val resultList : List<String> = emptyList()
            infoList = ArrayList(result.split("\n"))
        }else{
            infoList.add(result)
        }
        return infoList
    }
}
