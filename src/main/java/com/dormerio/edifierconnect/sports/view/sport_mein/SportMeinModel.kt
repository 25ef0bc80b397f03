/*
 * Loads the sport profile screen's data and publishes it through three LiveData fields. initData
 * stores the caller's scope, which the statistics request needs. If a sport record upload is in
 * progress, initData first signals loading and waits a bounded time for the upload. getData then
 * posts the stored login user and asks the repository for statistics. A failed request is posted
 * as null.
 */
package com.dormerio.edifierconnect.sports.view.sport_mein

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dormerio.edifierconnect.auc.pojo.UserBean
import com.dormerio.edifierconnect.sports.bean.SportStatisticsBean
import com.dormerio.edifierconnect.sports.repository.SportRepository
import com.dormerio.edifierconnect.utile.KeyUtil
import com.dormerio.edifierconnect.utile.SharedPreferencesManager
import com.dormerio.edifierconnect.utile.SportUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SportMeinModel : ViewModel(), LifecycleObserver {
    private var lifecycleScope: CoroutineScope? = null
    /**
     * Only ever incremented, so the wait budget is shared by every initData call on the same model
     * instance.
     */
    private var retryCount = 0
    val userInfoUpdate = MutableLiveData<UserBean?>()
    val sportStatisticsUpdate = MutableLiveData<SportStatisticsBean?>()
    val dataLoadUpdate = MutableLiveData<Boolean>()
    private val RETRY_COUNT = 8

    fun initData(lifecycleScope: CoroutineScope) {
        this.lifecycleScope = lifecycleScope
        if (SportUtil.isSportRecordUploading) {
            // True is posted only on this path; the activity dismisses the popup when statistics
            // arrive.
            dataLoadUpdate.postValue(true)
            // Wait a limited time for the running sport record upload before loading
            lifecycleScope.launch {
                delay(300)
                // Waits 300 ms, then polls up to 8 times at 1 s each, so about 8.3 s at most.
                // getData runs whether or not the upload has finished.
                while (retryCount < RETRY_COUNT && SportUtil.isSportRecordUploading) {
                    retryCount++
                    delay(1000)
                }
                getData()
            }
        } else {
            getData()
        }
    }

    private fun getData() {
        getUserInfo()
        getSportStatistics()
    }

    private fun getUserInfo() {
        // If nothing is stored, null is posted and the activity closes. A stored object of another
        // type would make the cast throw.
        userInfoUpdate.postValue(SharedPreferencesManager.getObject(KeyUtil.KEY_LOGIN_USERINFOBEAN) as UserBean?)
    }

    private fun getSportStatistics() {
        // Without a prior initData the scope is null, so no request is made and no statistics are
        // ever posted.
        lifecycleScope?.let {
            SportRepository.querySportStatistics(it) { isOk, beans ->
                this@SportMeinModel.lifecycleScope?.launch(Dispatchers.Main) {
                    if (isOk) {
                        sportStatisticsUpdate.postValue(beans)
                    } else {
                        sportStatisticsUpdate.postValue(null)
                    }
                }
            }
        }
    }
}
