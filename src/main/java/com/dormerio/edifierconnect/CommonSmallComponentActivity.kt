/*
 * Shows a static help page for a small component, picking a layout by the current skin and then
 * swapping its three screenshot images to match the device locale. getContentViewResId chooses the
 * layout resource. initViewOnCreate then runs the base setup, swaps the toolbar header for the
 * title bar, applies per-skin colours and sets the localised images. The page reads no device
 * data, so both BLE callbacks are left empty.
 */
package com.dormerio.edifierconnect

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.dormerio.edifierconnect.base.NoBledataBaseActivity
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.utile.SkinType

import java.util.Locale

import me.jessyan.autosize.internal.CancelAdapt

/**
 * CancelAdapt opts this screen out of the autosize library's screen adaptation, so its layouts
 * render at their own dimensions.
 */
class CommonSmallComponentActivity : NoBledataBaseActivity(),CancelAdapt {
    private val TAG = "ShowSmallComponentActiv"

    override fun showTitleBarView(): Boolean {
        return true
    }
    override fun isAdjustLayoutForNaviBar(): Boolean {
        return true
    }

    override fun getContentViewResId(): Int {
        // Six skins across the first two branches share the _h layout, MINIONS_V2 has its own, and
        // every other skin, NEW_X included, gets the default layout.
        return if (skinValue ==SkinType.HECATE || skinValue ==SkinType.NEOBUDS_PRO || skinValue ==SkinType.MINIONS){
            R.layout.activity_show_scomponent_h
        }else if(skinValue ==SkinType.NEOBUDS_PRO2 ||skinValue ==SkinType.STAX_S3 ||skinValue ==SkinType.S3000){
            R.layout.activity_show_scomponent_h
        }
        else if(skinValue ==SkinType.MINIONS_V2) R.layout.activity_show_scomponent_minions_v2 else R.layout.activity_show_scomponent
    }

    override fun initViewOnCreate(savedInstanceState: Bundle?) {
        super.initViewOnCreate(savedInstanceState)
        // Every id looked up in this method must exist in all three layouts, because calling a
        // method on a view that findViewById did not find throws.
        val  relativeLayout =findViewById<RelativeLayout>(R.id.toolbar_head_view);
        relativeLayout.visibility =View.GONE

        // The header in the layout is hidden above, and the base title bar takes its place.
        titleBar.contentViewGroup.visibility = View.VISIBLE
        titleBar.setTitleText(R.string.show_scomponent)
        // Only S3000 gets a black background, and every other skin keeps the layout's background.
        if (skinValue ==SkinType.S3000){
            contentView.setBackgroundColor(resources.getColor(R.color.black_2021))
        }
        // NEW_X uses the default layout and forces its four text views to white.
        if (skinValue ==SkinType.NEW_X){
            val  scomponent_v_text_1 =findViewById<TextView>(R.id.scomponent_text1_tv);
            val  scomponent_v_text_3 =findViewById<TextView>(R.id.scomponent_title_tv);
            val  scomponent_v_text_2 =findViewById<TextView>(R.id.scomponent_text3_tv);
            val  scomponent_v_text_4 =findViewById<TextView>(R.id.scomponent_text4_tv);
            scomponent_v_text_1.setTextColor(Color.WHITE)
            scomponent_v_text_2.setTextColor(Color.WHITE)
            scomponent_v_text_3.setTextColor(Color.WHITE)
            scomponent_v_text_4.setTextColor(Color.WHITE)
        }
        // Locale.toString joins language and country, so "zh_TW" is lowercased to "zh_tw" for the
        // exact tests below. A longer string, such as one with a script suffix, fails those tests
        // and is handled by the contains tests instead.
        val localDefault = Locale.getDefault().toString()
        val lowerCase = localDefault.lowercase(Locale.getDefault())
        Log.v("dzq", "localDefault:$lowerCase")
        // Taiwan and Hong Kong both get the _tw images. These exact tests come before
        // contains("zh"), which would otherwise give them the _zh images.
        if (lowerCase == "zh_tw") {
            val  ivScreenshot1 =findViewById<ImageView>(R.id.notify_screenshot1);
            ivScreenshot1.setImageResource(R.mipmap.wgt_screenshot_detail1_tw)
            val  notify_detail_one_iv =findViewById<ImageView>(R.id.notify_detail_one_iv);
            notify_detail_one_iv.setImageResource(R.mipmap.wgt_screenshot_detail2_tw)
            val  notify_detail_two_iv =findViewById<ImageView>(R.id.notify_detail_two_iv);
            notify_detail_two_iv.setImageResource(R.mipmap.wgt_screenshot_detail3_tw)
        } else if (lowerCase == "zh_hk") {
            val  ivScreenshot1 =findViewById<ImageView>(R.id.notify_screenshot1);
            ivScreenshot1.setImageResource(R.mipmap.wgt_screenshot_detail1_tw)
            val  notify_detail_one_iv =findViewById<ImageView>(R.id.notify_detail_one_iv);
            notify_detail_one_iv.setImageResource(R.mipmap.wgt_screenshot_detail2_tw)
            val  notify_detail_two_iv =findViewById<ImageView>(R.id.notify_detail_two_iv);
            notify_detail_two_iv.setImageResource(R.mipmap.wgt_screenshot_detail3_tw)
        } else if (lowerCase.contains("zh")) {
            val  ivScreenshot1 =findViewById<ImageView>(R.id.notify_screenshot1);
            ivScreenshot1.setImageResource(R.mipmap.wgt_screenshot_detail1_zh)
            val  notify_detail_one_iv =findViewById<ImageView>(R.id.notify_detail_one_iv);
            notify_detail_one_iv.setImageResource(R.mipmap.wgt_screenshot_detail2_zh)
            val  notify_detail_two_iv =findViewById<ImageView>(R.id.notify_detail_two_iv);
            notify_detail_two_iv.setImageResource(R.mipmap.wgt_screenshot_detail3_zh)
        } else if (lowerCase.contains("en")) {
            val  ivScreenshot1 =findViewById<ImageView>(R.id.notify_screenshot1);
            ivScreenshot1.setImageResource(R.mipmap.wgt_screenshot_detail1_en)
            val  notify_detail_one_iv =findViewById<ImageView>(R.id.notify_detail_one_iv);
            notify_detail_one_iv.setImageResource(R.mipmap.wgt_screenshot_detail2_en)
            val  notify_detail_two_iv =findViewById<ImageView>(R.id.notify_detail_two_iv);
            notify_detail_two_iv.setImageResource(R.mipmap.wgt_screenshot_detail3_en)
        } else if (lowerCase.contains("gr")) {
            val  ivScreenshot1 =findViewById<ImageView>(R.id.notify_screenshot1);
            ivScreenshot1.setImageResource(R.mipmap.wgt_screenshot_detail1_gr)
            val  notify_detail_one_iv =findViewById<ImageView>(R.id.notify_detail_one_iv);
            notify_detail_one_iv.setImageResource(R.mipmap.wgt_screenshot_detail2_gr)
            val  notify_detail_two_iv =findViewById<ImageView>(R.id.notify_detail_two_iv);
            notify_detail_two_iv.setImageResource(R.mipmap.wgt_screenshot_detail3_gr)
        } else if (lowerCase.contains("jp")) {
            val  ivScreenshot1 =findViewById<ImageView>(R.id.notify_screenshot1);
            ivScreenshot1.setImageResource(R.mipmap.wgt_screenshot_detail1_jp)
            val  notify_detail_one_iv =findViewById<ImageView>(R.id.notify_detail_one_iv);
            notify_detail_one_iv.setImageResource(R.mipmap.wgt_screenshot_detail2_jp)
            val  notify_detail_two_iv =findViewById<ImageView>(R.id.notify_detail_two_iv);
            notify_detail_two_iv.setImageResource(R.mipmap.wgt_screenshot_detail3_jp)
        }
    }
    /**
     * Connection changes do not affect this page.
     */
    override fun bleStatus(status: BleConnectStatus) {

    }

    /**
     * Service data is ignored here.
     */
    override fun receiveDataFromService(obj: Any) {

    }

}
