/*
 * Holds sports screen state: LiveData for a GPS signal level (starting at 0), a bottom sheet state
 * (starting hidden) and a shown flag, plus a sport type and an optional callback.
 */
package com.dormerio.edifierconnect.sports.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior

class SportsActivityViewModel:ViewModel() {
    var liveGPSSignal = MutableLiveData(0)
    var liveBootSheetSate = MutableLiveData(BottomSheetBehavior.STATE_HIDDEN)
    var isBootSheetShow = MutableLiveData(false)
    var sportType = 1
    var startPopBlock: (()->Unit)? = null
}
