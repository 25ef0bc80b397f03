/*
 * Runs the two-page step after registration (SexFragment, then AgeFragment) in a ViewPager with
 * one tab per page. Pages can be swiped, but they are also changed through a LiveData from
 * LiveDataManager: the activity observes it, and both the skip button and SexFragment post to it.
 * Every way out (back arrow, system back, or skip on the second page) posts
 * DestoryLoginActivityBean on the default EventBus before finishing.
 */
package com.dormerio.edifierconnect.user_center

import android.os.Bundle
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.base.NewBaseActivity
import com.dormerio.edifierconnect.fragment.viewpager.FragmentsAdapter
import com.dormerio.edifierconnect.liveData.LiveDataManager
import com.dormerio.edifierconnect.login.bean.DestoryLoginActivityBean
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.edifierconnect.utile.Z
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPageFunc
import com.dormerio.edifierconnect.view.MyViewPager
import com.google.android.material.tabs.TabLayout
import org.greenrobot.eventbus.EventBus

class RegisterGuideActivity : NewBaseActivity() {
    private val TAG = "RegisterGuideActivity"
    /**
     * List order is the page index: 0 is SexFragment and 1 is AgeFragment, which are the values
     * posted to the register-guide LiveData.
     */
    private var fragmentList: MutableList<Fragment> = ArrayList<Fragment>()
    override fun getContentViewResId(): Int {
        return R.layout.activity_register_guide
    }

    override fun initViewOnCreate(savedInstanceState: Bundle?) {
        super.initViewOnCreate(savedInstanceState)
        Z.Log(TAG, "----initViewOnCreate ---")
        // Sets status icons for a light background; the MINIONS branch below switches them back
        // with false.
        changStatusIconCollor(this, true)
        titleBar.setRightText(R.string.skip)
        titleBar.setTitleText(R.string.title_scan)
        if (this.skinValue == SkinType.S3000) {
            findViewById<LinearLayout>(R.id.content_view).setBackgroundColor(
                resources.getColor(
                    R.color.gray_1f21
                )
            )
        } else if (this.skinValue == SkinType.MINIONS) {
            changStatusIconCollor(this, false)
        }else if (this.isCommonSkin) {
            findViewById<LinearLayout>(R.id.content_view).setBackgroundColor(
                resources.getColor(
                    R.color.white
                )
            )
        }

        var adapter = FragmentsAdapter(supportFragmentManager, this, true)
        fragmentList.add(SexFragment())
        fragmentList.add(AgeFragment())

        adapter.setList(fragmentList)
        findViewById<MyViewPager>(R.id.viewPager).setAdapter(adapter)
        // The limit equals the page count (2), so both fragments stay alive while the user moves
        // between them.
        findViewById<MyViewPager>(R.id.viewPager).setOffscreenPageLimit(fragmentList.size)
        findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(findViewById<MyViewPager>(R.id.viewPager))
        // With two fragments this is always true; each tab gets the adapter's custom view for its
        // index, with false passed for every tab.
        if (findViewById<TabLayout>(R.id.tab_layout).getTabCount() > 1) {
            for (i in 0 until findViewById<TabLayout>(R.id.tab_layout).getTabCount()) {
                var tab = findViewById<TabLayout>(R.id.tab_layout).getTabAt(i)
                tab?.setCustomView(adapter.getTabView(i, false))
            }
        }

        titleBar.leftViewGroup.setOnClickListener {
            uploadBuryPointOfPageFunc("注册填充信息页面", "顶部返回键按钮点击事件", "返回主页面")
            EventBus.getDefault().post(DestoryLoginActivityBean())
            finish()
        }
        // On the first page, skip only moves on to the age page by posting 1; on the second page
        // it leaves the whole flow.
        titleBar.rightText.setOnClickListener {
            if (findViewById<MyViewPager>(R.id.viewPager).getCurrentItem() == 0) {
                LiveDataManager.getLiveDataOfRegisterGuideChange().postValue(1)
            } else {
                uploadBuryPointOfPageFunc("注册填充信息页面", "顶部跳过按钮点击事件", "返回主页面")
                EventBus.getDefault().post(DestoryLoginActivityBean())
                finish()
            }
        }

        findViewById<MyViewPager>(R.id.viewPager).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                Z.Log(TAG, "onPageScrolled position:${position}")
            }

            override fun onPageSelected(position: Int) {
                Z.Log(TAG, "onPageSelected position:${position}")
                // The right text is reset to skip on every page change.
                titleBar.setRightText(R.string.skip)
            }

            override fun onPageScrollStateChanged(state: Int) {
                Z.Log(TAG, "onPageScrollStateChanged state:${state}")
            }
        })

        // Besides swipes, page changes go through this LiveData. SexFragment posts 1 after a sex
        // save, and the skip button does the same.
        LiveDataManager.getLiveDataOfRegisterGuideChange()
            .observe(this) {
                Z.Log(TAG, "getLiveDataOfRegisterGuideChange it:${it}")
                // The value is used directly as a page index with a smooth scroll, so posters must
                // send 0 or 1.
                findViewById<MyViewPager>(R.id.viewPager).setCurrentItem(it, true)
            }
        // Starts on the sex page; postValue delivers on the main thread later, so this 0 also
        // replaces any earlier value the LiveData may still hold for the observer above.
        LiveDataManager.getLiveDataOfRegisterGuideChange()
            .postValue(0)
    }

    override fun bleStatus(status: BleConnectStatus) {

    }

    /**
     * Posts the same event as the back arrow before finishing, so a system back press behaves the
     * same as leaving through the title bar.
     */
    override fun onBackPressed() {
        EventBus.getDefault().post(DestoryLoginActivityBean())
        finish()
        super.onBackPressed()
    }
}
