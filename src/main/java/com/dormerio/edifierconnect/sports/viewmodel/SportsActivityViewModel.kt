package com.dormerio.edifierconnect.sports.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SportsActivityViewModel:ViewModel() {
    var liveGPSSignal = MutableLiveData(0)
    var liveBootSheetSate = MutableLiveData(5)
    var isBootSheetShow = MutableLiveData(false)
    var sportType = 1
    /**
     * Null until a caller assigns it, so check for null before invoking it.
     */
    var startPopBlock: (()->Unit)? = null
}
