/*
 * Shows the user's sport medals in a vertical list. onCreate sets the layout, configures the title
 * bar and list, and registers the observer on SportMedalModel's LiveData. Only then does it ask
 * the model to load, passing the activity's lifecycleScope. A delivered list goes to the adapter;
 * a null value means loading failed, so a toast is shown and the screen closes.
 */
package com.dormerio.edifierconnect.sports.view.sport_my_medal

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.databinding.ActivitySportMedalBinding
import com.dormerio.edifierconnect.music.uitls.StatusBarUtil
import com.dormerio.edifierconnect.sports.adapter.SportMedalAdapter
import com.dormerio.edifierconnect.utile.showToast

/**
 * 我的运动勋章
 */
class SportMedalActivity: AppCompatActivity() {

    private val vb: ActivitySportMedalBinding by lazy { ActivitySportMedalBinding.inflate(layoutInflater) }
    private val vm: SportMedalModel by lazy { ViewModelProvider(this)[SportMedalModel::class.java] }
    private val medalAdapter: SportMedalAdapter by lazy { SportMedalAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(vb.root)
        initView()
        initObserver()
        vm.initData(lifecycleScope)
    }

    private fun initView() {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setCommonUI(this,true)
        // The status bar is made translucent above, so the root is padded by its height to keep
        // content below it.
        vb.root.setPadding(0,StatusBarUtil.getStatusBarHeight(this),0,0)
        vb.title.setTitleText(getString(R.string.sport_my_medal))
        vb.title.leftViewGroup.setOnClickListener { finish() }
        vb.recyclerView.layoutManager = LinearLayoutManager(this,RecyclerView.VERTICAL,false)
        vb.recyclerView.adapter = medalAdapter
    }

    private fun initObserver() {
        // Null is the model's failure signal; an empty list still goes to the adapter.
        vm.sportMedalUpdate.observe(this){
            it?.let {
                medalAdapter.setDatas(it)
            }?:let {
                showToast(getString(R.string.load_failure))
                finish()
            }
        }
    }
}
