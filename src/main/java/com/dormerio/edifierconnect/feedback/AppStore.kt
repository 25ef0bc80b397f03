/*
 * Enumerates app stores by their Android package name, each with an isOriginal flag;
 * supportMarketStore in AppStorePackagesKt picks entries from here and matches _package against
 * installed packages.
 */
package com.dormerio.edifierconnect.feedback

enum class AppStore(
    val _package: String,
    val isOriginal: Boolean
) {
    TENCENT("com.tencent.android.qqdownloader", false),
    BAIDU("com.baidu.appsearch", false),
    XIAOMI("com.xiaomi.market", true),//小米应用商店
    HUAWEI("com.huawei.appmarket", true),//华为应用商店
    GOOGLE("com.android.vending", false),
    MEIZU("com.meizu.mstore", true),
    OPPO("com.oppo.market", true),
    VIVO("com.bbk.appstore", true),
    SAMSUNG("com.sec.android.app.samsungapps", true),
    LENOVO("com.lenovo.leos.appstore", true),
    ONEPLUS("com.heytap.market", true),//一加应用商店
    ONEPLUS2("com.oneplus.store", true),//一加应用商店
    ;

}
