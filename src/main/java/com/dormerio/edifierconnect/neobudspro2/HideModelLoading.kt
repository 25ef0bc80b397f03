/*
 * Hides the scene fragment's model-loading overlay on the main dispatcher, so coroutines on other
 * threads can call it.
 */
package com.dormerio.edifierconnect.neobudspro2

import android.view.View
import android.widget.RelativeLayout
import com.dormerio.edifierconnect.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun CoroutineScope.hideModelLoading(fragment: Nbp2SceneFragment) = launch(Dispatchers.Main) {
    // The safe call covers only a missing layout; requireView still throws if the view is gone.
    fragment.requireView().findViewById<RelativeLayout>(R.id.model_loading_rlyt)?.visibility =
        View.GONE
}
