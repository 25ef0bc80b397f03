/*
 * Loads a sample model from a directory by taking its first .obj file and any PNGs that fuzzily
 * match "model_background", then passing both to the fragment.
 */
package com.dormerio.edifierconnect.neobudspro2

import com.dormerio.edifierconnect.utile.FileUtil
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.selectSampleModel(fragment: Nbp2SceneFragment, beepPath: String) {
    val fileNameBySuffix = async { FileUtil.getFileNameBySuffix(beepPath, ".obj") }.await()
    // With no .obj file, nothing is loaded.
    if (fileNameBySuffix.isEmpty()) return
    // Only the first match is used, in whatever order FileUtil returns.
    val fileObj = File(fileNameBySuffix[0].toURI())
    val fileNameBySuffixAndFuzzyMatch =
        async { FileUtil.getFilesBySuffixAndFuzzyMatch(beepPath, ".png", "model_background") }.await()
    // No background image is passed as null rather than as an empty list.
    if (fileNameBySuffixAndFuzzyMatch.isEmpty()) {
        fragment.loadSampleModel(fileObj, null)
    } else {
        fragment.loadSampleModel(fileObj, fileNameBySuffixAndFuzzyMatch)
    }
}
