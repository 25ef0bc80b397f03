/*
 * Reports a model file's download progress in the scene fragment's loading overlay, ignoring
 * callbacks for other URLs or for a model no longer being loaded.
 */
package com.dormerio.edifierconnect.neobudspro2

import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.mode.HeadModelBean

// Shows the download progress of the model file that is currently being loaded.
internal class ModelDownloadProgress(private val bean: HeadModelBean, private val fragment: Nbp2SceneFragment) :
    (Int, Boolean, String, String) -> Unit {

    override fun invoke(progress: Int, finished: Boolean, url: String, modelId: String) {
        // Progress for downloads of other files is dropped.
        if (bean.file_path_url == url) {
            // If the fragment is detached, activity is null and the update is silently skipped.
            fragment.activity?.runOnUiThread {
                // The model id is compared as a string, so progress for a model the user switched
                // away from does not overwrite the overlay.
                if (TextUtils.equals(fragment.currentLoadModelId.toString(), modelId)) {
                    fragment.requireView().findViewById<TextView>(R.id.loadDes)?.text = "$progress%"
                    fragment.requireView().findViewById<RelativeLayout>(R.id.model_loading_rlyt)?.visibility =
                        View.VISIBLE
                    // At 100, "100%" is replaced at once by the loading text and the overlay stays
                    // visible.
                    if (progress == 100) {
                        fragment.requireView().findViewById<TextView>(R.id.loadDes)?.setText(R.string.model_loading)
                    }
                }
            }
        }
    }
}
