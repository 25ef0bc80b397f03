@file:JvmName("AppStorePackagesKt")

package com.dormerio.edifierconnect.feedback

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.feedback.AppStore.*
import com.dormerio.edifierconnect.utile.Z
import com.dormerio.library.SystemUtil

const val TAG = "AppStorePackages"

/**
 * The order here sets the order of existStores results, since both filters keep list order.
 */
val supportMarketStore = listOf<AppStore>(
    XIAOMI,
    HUAWEI,
    OPPO,
    VIVO,
    ONEPLUS,
    ONEPLUS2,
    SAMSUNG,
    GOOGLE,
    MEIZU,
    TENCENT
)

fun Context.existStores(): MutableList<AppStore> {
    var mutableList = mutableListOf<AppStore>()
    val pManager = packageManager
    // 手机里装的软件的包名列表
    val pkgList: List<String> =
        pManager.getInstalledPackages(0).map { it.packageName }
    Log.i(TAG, "existStores: $pkgList")

    val detailsUri = Uri.parse("market://details?id=com.dormerio.edifierconnect")
    var installedStores = supportMarketStore.filter { pkgList.contains(it._package) }

    // An installed store counts only if it has an activity for the details URI; for example,
    // XIAOMI installed but not resolving the intent is dropped.
    var resolvableStores = installedStores.filter {
        (Intent(Intent.ACTION_VIEW, detailsUri).setPackage(it._package)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).resolveActivity(pManager)) != null
    }

    mutableList.addAll(resolvableStores)

    return mutableList
}

/**
 * Returns true in every case; the brand check has no effect on the result.
 */
fun isExitAppStore(): Boolean {
    if (SystemUtil.getDeviceBrand().equals("vivo", ignoreCase = true)
        || SystemUtil.getDeviceBrand().equals("huawei", ignoreCase = true)
        || SystemUtil.getDeviceBrand().equals("opop", ignoreCase = true)
        || SystemUtil.getDeviceBrand().equals("xiaomi", ignoreCase = true)
    ) {
        //指定应用商店
    }
    return true
}

//一加打开应用商店
fun openAppStoreIfExistOfOnePlus(context: Context) {
    // Unlike openAppStoreIfExist, nothing here catches a failed startActivity, so the exception
    // reaches the caller.
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse("market://details?id=com.dormerio.edifierconnect")
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}

fun Context.openAppStoreIfExist() {
    try {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("market://details?id=com.dormerio.edifierconnect")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    } catch (e: Exception) {
        Z.showLongtimeToast(this, this.getString(R.string.not_evaluate))
    }
}
