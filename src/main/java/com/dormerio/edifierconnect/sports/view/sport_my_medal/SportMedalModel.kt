/*
 * Loads the user's medals through SportRepository and publishes the outcome on sportMedalUpdate: a
 * list on success, null on failure. initData must be called first, because it stores the coroutine
 * scope that the query and its callback use.
 */
package com.dormerio.edifierconnect.sports.view.sport_my_medal

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dormerio.edifierconnect.sports.bean.SportMedal
import com.dormerio.edifierconnect.sports.repository.SportRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SportMedalModel: ViewModel(), LifecycleObserver {

    private var lifecycleScope: CoroutineScope ?= null
    val sportMedalUpdate = MutableLiveData<List<SportMedal>>()

    fun initData(lifecycleScope: CoroutineScope) {
        this.lifecycleScope = lifecycleScope
        getMedal()
    }

    private fun getMedal() {
        lifecycleScope?.let {
            SportRepository.queryMySportMedal(it){ result, list ->
                lifecycleScope?.launch(Dispatchers.Main) {
                    if(result) {
                        sportMedalUpdate.postValue(list?.toMutableList())
                    } else {
                        sportMedalUpdate.postValue(null)
                    }
                }
            }
        }
    }
}
