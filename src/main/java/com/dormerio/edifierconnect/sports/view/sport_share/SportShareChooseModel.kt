/*
 * Fetches poster materials for the share screen through SportRepository and publishes the result
 * in posterUdpate for observers. initData must be called first to hand over a coroutine scope;
 * until then getPoster does nothing. A failed query posts null.
 */
package com.dormerio.edifierconnect.sports.view.sport_share

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dormerio.edifierconnect.sports.bean.PosterMaterialsBean
import com.dormerio.edifierconnect.sports.repository.SportRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * desc   : 分享选择背景业务类
 */
class SportShareChooseModel : ViewModel(), LifecycleObserver {

    var posterUdpate = MutableLiveData<PosterMaterialsBean?>()

    /**
     * Null until initData runs; getPoster skips the query while it is unset.
     */
    private var lifecycleScope: CoroutineScope? = null


    /**
     * 初始化数据
     */
    fun initData(lifecycleScope: CoroutineScope) {
        this.lifecycleScope = lifecycleScope
    }

    /**
     * 查询海报数据
     */
    fun getPoster() {
        lifecycleScope?.let {
            SportRepository.queryPosterMaterials(it) { success, bean ->
                lifecycleScope?.launch(Dispatchers.Main) {
                    if (success) {
                        posterUdpate.postValue(bean)
                    } else {
                        posterUdpate.postValue(null)
                    }
                }
            }
        }
    }
}
