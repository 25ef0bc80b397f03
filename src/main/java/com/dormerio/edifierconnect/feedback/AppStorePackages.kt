/*
 * Holds app store package names as compile-time string constants, grouped in one object so they
 * can be referenced as AppStorePackages.package_xxx.
 */
package com.dormerio.edifierconnect.feedback

/**
 * Several of these strings are repeated literally in AppStore rather than read from here, so
 * changing a value in one place leaves the other unchanged; entries such as package_360 or
 * package_zte exist only here.
 */
object AppStorePackages {

    const val package_baidu = "com.baidu.appsearch"
    const val package_tencent = "com.tencent.android.qqdownloader"
    const val package_360 = "com.qihoo.appstore"
    const val package_wandoujia = "com.wandoujia.phoenix2"
    const val package_yingyonghui = "com.yingyonghui.market"
    const val package_91 = "com.dragon.android.pandaspace"
    const val package_pp = "com.pp.assistant"
    const val package_hiapk = "com.hiapk.marketpho"
    const val package_lenovo = "com.lenovo.leos.appstore"
    const val package_samsung = "com.sec.android.app.samsungapps"
    const val package_huawei = "com.huawei.appmarket"
    const val package_oppo = "com.oppo.market"
    const val package_bbk = "com.bbk.appstore" // vivo
    const val package_xiaomi = "com.xiaomi.market"
    const val package_coolmart = "com.yulong.android.coolmart" // 酷派
    const val package_meizu = "com.meizu.mstore"
    const val package_gionee = "com.gionee.aora.market" // 金立
    const val package_go = "cn.goapk.market"
    const val package_google = "com.android.vending"
    const val package_sogou = "com.sogou.androidtool"
    const val package_coolapk = "com.coolapk.market" // 酷安
    const val package_mappn = "com.mappn.gfan" // 机锋
    const val package_zte = "zte.com.market" // 中兴
    const val package_oneplus = "com.heytap.market"//一加应用商店
    const val package_oneplus2 = "com.oneplus.store"//一加应用商店

}
