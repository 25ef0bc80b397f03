/*
 * Looks up facts about the connected device by matching the UUID in
 * DormerioApplication.DEVICE_TYPE against the product catalog list held by OTAHelper. The facts
 * are display name, model, service, SPP, read and write UUIDs, image and manual links, and whether
 * newer firmware exists. setDeviceType stores that UUID and persists it, and the lookups that
 * check it return "", "0", null or false while it is unset or when no catalog entry matches. Scan
 * filters for discovery come from the same catalog, while the feature queries read bits from the
 * DeviceFunction singleton instead. Firmware checks take the last entry of a product's firmware
 * list as the newest and compare versions as longs produced by MyUtils.handleVersion.
 */
package com.dormerio.edifierconnect.utile;

import android.bluetooth.le.ScanFilter;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.ParcelUuid;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.R;
import com.dormerio.edifierconnect.mode.ProductBean;
import com.dormerio.edifierconnect.service.OTAHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Holds no state of its own, and every method is static. The shared inputs are
 * DormerioApplication.DEVICE_TYPE, DormerioApplication.getProductBean() and the catalog list
 * re-read from OTAHelper on each call. The name, model, UUID and image lookups stop at the first
 * matching catalog entry, so a duplicate search UUID later in the list is never consulted by them.
 */
public class DeviceType {
    private static final String TAG = "DeviceType";

    /**
     * The list is fetched again on every call rather than cached here, so each lookup sees
     * whatever OTAHelper holds at that moment. The result may be null, and the callers that check
     * for it turn that into an empty, "0" or null answer.
     */
    private static List<ProductBean> getProductBeans() {
        return OTAHelper.INSTANCE.getAllProductBeans();
    }

    /**
     * Produces one service-UUID ScanFilter per qualifying catalog entry, for use with a Bluetooth
     * LE scan.
     */
    public static List<ScanFilter> getFilterList() {
        List<ScanFilter> filterList = new ArrayList<>();
        try {
            List<ProductBean> beans = getProductBeans();
            // A null catalog yields an empty list rather than null, so callers can pass the result
            // on without a null check.
            if (beans == null) {
                return filterList;
            }
            for (ProductBean productBean : beans) {
                // Only products whose app name is exactly "Dormerio Connect" produce a scan filter.
                // Entries with null fields are skipped, not reported.
                if (productBean != null
                        && productBean.getProductSearchUuid() != null
                        && productBean.getProductAppName() != null
                        && productBean.getProductAppName().equals("Dormerio Connect")
                        && checkUuid(productBean.getProductSearchUuid())) {
                    // checkUuid has already confirmed the hyphenated 8-4-4-4-12 shape before
                    // fromString parses it, and any parse failure still lands in the catch below.
                    filterList.add(new ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString(productBean.getProductSearchUuid())).build());
                }
            }
        } catch (Exception e) {
            // An exception ends the loop early, but the filters added before it are kept and
            // returned.
            Z.Log(TAG, "getFilterList_e:" + e.getMessage());

        }


        return filterList;
    }

    /**
     * Accepts only strings made wholly of word characters in groups of 8, 4, 4, 4 and 12 separated
     * by hyphens, because matches() must cover the entire string. The lazy "?" after {12} still
     * requires exactly twelve characters. For example "12345678-1234-1234-1234-123456789abc"
     * passes, while "12345678-1234" or a value with surrounding spaces fails. The lookups use it
     * as a guard before UUID.fromString.
     */
    private static boolean checkUuid(String uuid) {
        return uuid.matches("(\\w{8}(-\\w{4}){3}-\\w{12}?)");
    }

    /*
     * 是否有降噪功能
     * */
    public static boolean hasANC() {
        // Returns false until the DeviceFunction singleton has its deviceFunction data filled in,
        // so this and the two checks below only give real answers after that.
        DeviceFunction deviceFunction = DeviceFunction.sharedInstance();
        if (deviceFunction.deviceFunction == null) {
            return false;
        }
        // Reads the bit string of byte 0 twice: the characters from index 4 on must not be all
        // zeros, and the first character must be "0". With a string such as "00000011" both
        // conditions hold and the result is true. "10000011" fails on the first character, and
        // "01010000" fails on the tail.
        return !MyUtils.getBits(deviceFunction.getByte(0)).substring(4).equals("0000")
                &&
                MyUtils.getBits(deviceFunction.getByte(0)).substring(0, 1).equals("0");
    }

    /*
     * 是否有语音
     * */
    public static boolean hasVoiceControl() {
        DeviceFunction deviceFunction = DeviceFunction.sharedInstance();
        if (deviceFunction.deviceFunction == null) {
            return false;
        }
        // True only when the characters from index 4 of byte 0's bit string are exactly "0010".
        // For "10100010" the tail is "0010", so the result is true whatever the first four
        // characters are.
        return MyUtils.getBits(deviceFunction.getByte(0)).substring(4).equals("0010");
    }

    /*
     * 是否有均衡器
     * */
    public static boolean hasEQ() {
        DeviceFunction deviceFunction = DeviceFunction.sharedInstance();
        if (deviceFunction.deviceFunction == null) {
            return false;
        }
        // Delegates to DeviceFunction.isHaveFunction with the fixed argument 13, and any non-zero
        // return counts as present.
        return deviceFunction.isHaveFunction(13) != 0;
    }

    /**
     * Records the UUID of the device now in use, and every UUID-based lookup in this class reads
     * the value it stores. A null argument is ignored and leaves the previous value in place, so
     * this method cannot clear the selection.
     */
    public static void setDeviceType(UUID uuid) {
        Z.Log(TAG, "deviceUUID:" + uuid);
        if (uuid == null) {
            return;
        }
        DormerioApplication.DEVICE_TYPE = uuid;
        // Also writes the string form under the key "device_uuid" so it can be read back later.
        // Only the write happens in this class.
        SharedPreferencesManager.putString("device_uuid", uuid.toString());
    }

    /**
     * Starts three background Glide preloads, for the left and right headphone images and the
     * product image, so they are already in the disk cache before any screen asks for them.
     */
    public static void setOfflineImge(Context context) {
        // Each preload reads DormerioApplication.DEVICE_TYPE through the URL getters, so it must be
        // set first or the URLs are empty. DATA keeps the downloaded source on disk so the images
        // can be shown offline.
        RequestBuilder<Drawable> mUrl1 = Glide.with(context).load(getProductPeerImg(true)).diskCacheStrategy(DiskCacheStrategy.DATA);
        mUrl1.preload();
        RequestBuilder<Drawable> mUrl2 = Glide.with(context).load(getProductPeerImg(false)).diskCacheStrategy(DiskCacheStrategy.DATA);
        mUrl2.preload();
        RequestBuilder<Drawable> mUrl3 = Glide.with(context).load(getProductImg()).diskCacheStrategy(DiskCacheStrategy.DATA);
        mUrl3.preload();
    }

    /**
     * Returns the catalog product name of the entry whose search UUID equals DEVICE_TYPE, or ""
     * when DEVICE_TYPE is unset or no entry matches.
     */
    public static String getDeviceName() {
        if (DormerioApplication.DEVICE_TYPE == null) {
            return "";
        }
        List<ProductBean> beans = getProductBeans();
        String deviceName = "";
        for (ProductBean productBean : beans) {
            if (productBean.getProductSearchUuid() != null && checkUuid(productBean.getProductSearchUuid())) {
                // The catalog string is parsed with UUID.fromString and compared with compareTo,
                // which makes its letter case irrelevant. compareTo yields 0 exactly when both
                // 128-bit values are equal.
                if (DormerioApplication.DEVICE_TYPE.compareTo(UUID.fromString(productBean.getProductSearchUuid())) == 0) {
                    deviceName = productBean.getProductName();
                    break;
                }
            }
        }
        return deviceName;
    }

    /**
     * Same search as getDeviceName, but returns the product model, with "" when DEVICE_TYPE is
     * unset or nothing matches.
     */
    public static String getDeviceType() {
        if (DormerioApplication.DEVICE_TYPE == null) {
            return "";
        }
        List<ProductBean> beans = getProductBeans();
        String deviceType = "";
        for (ProductBean productBean : beans) {
            if (productBean.getProductSearchUuid() != null && checkUuid(productBean.getProductSearchUuid())) {
                if (DormerioApplication.DEVICE_TYPE.compareTo(UUID.fromString(productBean.getProductSearchUuid())) == 0) {
                    deviceType = productBean.getProductModel();
                    break;
                }
            }
        }
        return deviceType;
    }

    /**
     * Same model lookup as getDeviceType, with a text replacement applied to the result used for
     * sharing.
     */
    public static String getDeviceTypeOfShare() {
        if (DormerioApplication.DEVICE_TYPE == null) {
            return "";
        }
        List<ProductBean> beans = getProductBeans();
        String deviceType = "";
        for (ProductBean productBean : beans) {
            if (productBean.getProductSearchUuid() != null && checkUuid(productBean.getProductSearchUuid())) {
                if (DormerioApplication.DEVICE_TYPE.compareTo(UUID.fromString(productBean.getProductSearchUuid())) == 0) {
                    deviceType = productBean.getProductModel();
                    break;
                }
            }
        }
        // Every occurrence of "International" is removed, but the surrounding spaces stay. A model
        // "AB International" becomes "AB " with a trailing space, and an unmatched device still
        // gives "".
        return deviceType.replace("International", "");
    }

    /**
     * Returns the service UUID string of the matching catalog entry exactly as the entry holds it,
     * or "" when DEVICE_TYPE is unset or nothing matches.
     */
    public static String getServiceUUID() {
        if (DormerioApplication.DEVICE_TYPE == null) {
            return "";
        }
        List<ProductBean> beans = getProductBeans();
        String productServiceUuid = "";
        for (ProductBean productBean : beans) {
            // Entries that are null, or whose search UUID is missing or malformed, are skipped
            // instead of ending the search.
            if (productBean == null
                    || productBean.getProductSearchUuid() == null
                    || !checkUuid(productBean.getProductSearchUuid())
                    || DormerioApplication.DEVICE_TYPE == null) {
                continue;
            }
            if (DormerioApplication.DEVICE_TYPE.compareTo(UUID.fromString(productBean.getProductSearchUuid())) == 0) {
                productServiceUuid = productBean.getProductServiceUuid();
                break;
            }
        }
        return productServiceUuid;
    }

    /**
     * 获取设备OTA图片
     */
    public static String getOTAImg() {
        // Returns the image link of the entry whose search UUID equals DEVICE_TYPE, using "0"
        // rather than "" as the not-found value. A null catalog or an unset DEVICE_TYPE also gives
        // "0".
        List<ProductBean> beans = getProductBeans();
        if (beans == null) {
            return "0";
        }

        if (DormerioApplication.DEVICE_TYPE == null) {
            return "0";
        }
        // UUID.toString gives the lowercase hyphenated form, which equalsIgnoreCase then compares
        // to the catalog text.
        String deviceUuid = DormerioApplication.DEVICE_TYPE.toString();
        for (ProductBean productBean : beans) {
            // The search UUID is compared case-insensitively, like the lookups below. "0" is the
            // result when nothing is found.
            if (productBean.getProductSearchUuid().equalsIgnoreCase(deviceUuid)) {
                // A matching entry without an image link ends the search with "0", and later
                // entries are not examined.
                if (productBean.getProductImageLink() == null)
                    return "0";

                return productBean.getProductImageLink();
            }
        }
        return "0";
    }

    /**
     * 获取设备OTA链接
     */
    public static ArrayMap<String, ProductBean.FirmwareVersionBean> getOTALink(String version) {
        // Returns a map with a single entry only when the newest firmware record's version is
        // strictly higher than the given one. That entry maps the product image link to the
        // record. Every other outcome returns null, never an empty map.
        ArrayMap<String, ProductBean.FirmwareVersionBean> arrayMap = new ArrayMap<>();
        List<ProductBean> beans = getProductBeans();
        int skinValue = new SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin");
        Log.d(TAG, "getOTALink skinValue:" + skinValue + ",version:" + version);
        if (beans == null) {
            return null;
        }
        if (DormerioApplication.DEVICE_TYPE == null) {
            return null;
        }
        String searchId = DormerioApplication.DEVICE_TYPE.toString();
        for (ProductBean productBean : beans) {
            // A bean with a null service UUID is skipped. The search UUID is compared
            // case-insensitively here.
            if (productBean.getProductServiceUuid() == null)
                continue;

            if (productBean.getProductSearchUuid().equalsIgnoreCase(searchId)) {
                // The catalog flag must allow updates. When it does not, the search ends with null
                // and no further entries are examined.
                if (!productBean.isIsFirmwareUpdate()) {
                    return null;
                }
                // A missing or empty firmware list breaks out of the loop, so the method falls
                // through to the final null.
                if (productBean.getFirmwareVersion() == null || productBean.getFirmwareVersion().size() == 0) {
                    Log.e(TAG, "getOTALink 无固件!");
                    break;
                }
                // The last list element is taken as the newest release. The catalog's list order
                // is relied on and nothing is sorted here.
                ProductBean.FirmwareVersionBean firmwareVersionBean = productBean.getFirmwareVersion().get(productBean.getFirmwareVersion().size() - 1);
                Log.i(TAG, "getOTALink firmwareVersionBean:" + firmwareVersionBean);
                // A newest record without a publish description yields null, whatever its version.
                if (TextUtils.isEmpty(firmwareVersionBean.getPublishDescription())) {
                    return null;
                }

                // Both sides go through MyUtils.handleVersion so they compare as longs. Only a
                // strictly greater latest version counts, so equal versions mean no update.
                long latestVersion = MyUtils.handleVersion(firmwareVersionBean.getFirmwareVersionNo());
                long currentVersion = MyUtils.handleVersion(version);

                // When the latest version is not greater, the loop continues, so a later entry
                // with the same search UUID can still produce the map.
                if (latestVersion > currentVersion) {
                    arrayMap.put(productBean.getProductImageLink(), firmwareVersionBean);
                    return arrayMap;
                }
            }
        }
        return null;
    }

    /**
     * 获取设备OTA类型
     */
    public static String getOTAType() {
        // Reports the newest firmware record's type when updates are enabled for the device. No
        // version comparison is made, so a type comes back even when the device already runs that
        // version.
        List<ProductBean> beans = getProductBeans();
        if (beans == null) {
            return "0";
        }
        if (DormerioApplication.DEVICE_TYPE == null) {
            return "0";
        }
        String deviceUuid = DormerioApplication.DEVICE_TYPE.toString();
        for (ProductBean productBean : beans) {
            // A bean with no service UUID is skipped. "0" means no update, and anything else is
            // the latest entry's type string.
            if (productBean.getProductServiceUuid() == null)
                continue;

            if (productBean.getProductSearchUuid().equalsIgnoreCase(deviceUuid)) {
                if (!productBean.isIsFirmwareUpdate()) {
                    return "0";
                }

                if (productBean.getFirmwareVersion() == null || productBean.getFirmwareVersion().size() == 0) {
                    // A missing or empty firmware list breaks out of the loop and the method
                    // returns the trailing "0".
                    break;
                }

                // Uses the same rule as getOTALink: the last list element counts as the newest
                // release.
                ProductBean.FirmwareVersionBean firmwareVersionBean = productBean.getFirmwareVersion().get(productBean.getFirmwareVersion().size() - 1);
                if (TextUtils.isEmpty(firmwareVersionBean.getPublishDescription())) {
                    return "0";
                }

                return firmwareVersionBean.getType();
            }
        }
        return "0";
    }

    /**
     * 获取当前ota连接
     */
    public static String getCurOTALink(String version) {
        // Works on the product held by DormerioApplication, not on the looked-up list. "0" stands
        // for no link.
        ProductBean productBean = DormerioApplication.getProductBean();
        if (productBean == null) {
            return "0";
        }
        if (productBean.getProductServiceUuid() == null)
            return "0";

        // Each guard here returns "0": no product, no service UUID, updates disabled, an empty
        // firmware list, or a newest record without a publish description.
        if (!productBean.isIsFirmwareUpdate()) {
            return "0";
        }

        if (productBean.getFirmwareVersion() == null || productBean.getFirmwareVersion().size() == 0) {
            return "0";
        }

        ProductBean.FirmwareVersionBean firmwareVersionBean = productBean.getFirmwareVersion().get(productBean.getFirmwareVersion().size() - 1);
        if (TextUtils.isEmpty(firmwareVersionBean.getPublishDescription())) {
            return "0";
        }

        long latestVersion = MyUtils.handleVersion(firmwareVersionBean.getFirmwareVersionNo());
        long currentVersion = MyUtils.handleVersion(version);

        // The download link is returned only for a strictly newer version, and equal or older
        // versions yield "0".
        if (latestVersion > currentVersion) {
            return firmwareVersionBean.getFirmwareLink();
        }
        return "0";
    }

    /**
     * 检查固件升级
     *
     * @param version 当前固件版本
     */
    public static boolean checkUpdate(String version) {
        // Decides from the product's lastFirmwareVersion field instead of its firmware list, and
        // ignores publish descriptions. Its answer therefore depends only on that field, the
        // service UUID and the update flag.
        ProductBean productBean = DormerioApplication.getProductBean();
        if (productBean == null) {
            return false;
        }
        if (productBean.getProductServiceUuid() == null) {
            return false;
        }

        if (!productBean.isIsFirmwareUpdate()) {
            return false;
        }

        long lastFirmwareVersion = MyUtils.handleVersion(productBean.getLastFirmwareVersion());
        long curFirmwareVersion = MyUtils.handleVersion(version);
        // A strictly greater version is required, so equal versions give false.
        if (lastFirmwareVersion > curFirmwareVersion) {
            return true;
        }

        return false;
    }

    /**
     * 获取当前耳机的参数信息
     */
    public static ProductBean getCurrentProduct() {
        // Returns the matching catalog entry itself rather than one of its fields. The result is
        // null when the catalog is null, DEVICE_TYPE is unset, or nothing matches.
        List<ProductBean> beans = getProductBeans();
        if (beans != null) {
            for (ProductBean productBean : beans) {
                // Empty search UUID strings are excluded before checkUuid runs, and entries that
                // fail any of these tests are skipped rather than ending the search.
                if (productBean != null
                        && productBean.getProductSearchUuid() != null
                        && DormerioApplication.DEVICE_TYPE != null
                        && !productBean.getProductSearchUuid().isEmpty()
                        && checkUuid(productBean.getProductSearchUuid())) {
                    if (DormerioApplication.DEVICE_TYPE.compareTo(UUID.fromString(productBean.getProductSearchUuid())) == 0) {
                        return productBean;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 获取设备图片
     *
     * @param productModel 设备型号
     */
    public static String getProductImageUrlByModel(String productModel) {
        // Matches by exact, case-sensitive model text instead of by UUID, and returns the first
        // such entry's image link. The result is null when the catalog is null or nothing matches.
        List<ProductBean> beans = getProductBeans();
        if (beans != null) {
            for (ProductBean productBean : beans) {
                if (productBean != null && productBean.getProductModel() != null) {
                    if (productBean.getProductModel().equals(productModel)) {
                        return productBean.getProductImageLink();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Runs the version check against a product passed in rather than one looked up from the
     * catalog, so productBean must not be null. It skips the update flag and publish description
     * checks that getCurOTALink makes. Only a service UUID, a non-empty firmware list and a
     * strictly newer last record lead to a link, and every other case gives "0".
     */
    public static String getOTALink(String version, ProductBean productBean) {
        if (productBean.getProductServiceUuid() == null)
            return "0";

        if (productBean.getFirmwareVersion() == null || productBean.getFirmwareVersion().size() == 0) {
            return "0";
        }
        ProductBean.FirmwareVersionBean firmwareVersionBean = productBean.getFirmwareVersion().get(productBean.getFirmwareVersion().size() - 1);
        long latestVersion = MyUtils.handleVersion(firmwareVersionBean.getFirmwareVersionNo());
        long currentVersion = MyUtils.handleVersion(version);

        if (latestVersion > currentVersion) {
            return firmwareVersionBean.getFirmwareLink();
        }

        return "0";
    }

    /**
     * Returns the newest firmware version string when it is strictly newer than version, else "0".
     */
    public static String getOTAVersion(String version) {
        List<ProductBean> beans = getProductBeans();
        if (beans == null) {
            return "0";
        }
        if (DormerioApplication.DEVICE_TYPE == null) {
            return "0";
        }
        String deviceUuid = DormerioApplication.DEVICE_TYPE.toString();
        for (ProductBean productBean : beans) {
            Log.d(TAG, "ProductBean_str:" + productBean.toString());
            if (productBean.getProductServiceUuid() == null)
                continue;

            // Compares the lowercase string form of DEVICE_TYPE with the catalog text, ignoring
            // case.
            if (productBean.getProductSearchUuid().equalsIgnoreCase(deviceUuid)) {
                // A missing or empty firmware list ends the search with "0".
                if (productBean.getFirmwareVersion() == null || productBean.getFirmwareVersion().size() == 0) {
                    break;
                }

                ProductBean.FirmwareVersionBean firmwareVersionBean = productBean.getFirmwareVersion().get(productBean.getFirmwareVersion().size() - 1);
                long latestVersion = MyUtils.handleVersion(firmwareVersionBean.getFirmwareVersionNo());
                long currentVersion = MyUtils.handleVersion(version);

                // When the version is not newer the loop continues, so another entry with the same
                // search UUID may still supply a version.
                if (latestVersion > currentVersion) {
                    return firmwareVersionBean.getFirmwareVersionNo();
                }

            }
        }
        return "0";
    }

    /*
     * 检测此设备是否支持升级
     * */
    public static boolean isSupportOtaUpdate(String curVersion) {
        int skinValue = new SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin");
        // A null DEVICE_TYPE gives false before the catalog is read.
        if (DormerioApplication.DEVICE_TYPE == null) {
            return false;
        }

        // The catalog must be non-null at this point, because it is logged and iterated directly.
        List<ProductBean> beans = getProductBeans();
        Log.d("Ble设备列表", "getServiceUUID: " + beans.toString() + ",skinValue:" + skinValue);


        for (ProductBean productBean : beans) {
            if (!checkUuid(productBean.getProductSearchUuid()))
                continue;

            // The first UUID match decides the answer, because every path inside this branch ends
            // in a return or in the break at its end.
            if (DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.compareTo(UUID.fromString(productBean.getProductSearchUuid())) == 0) {
                // An entry with no product scheme skips all firmware checks and leads to false.
                if (productBean.getProductScheme() != null) {
                    int size = productBean.getFirmwareVersion() == null ? 0 : productBean.getFirmwareVersion().size();
                    // The size is computed null-safely first, so a missing list and an empty one
                    // both break out of the loop, giving false.
                    if (productBean.getFirmwareVersion() == null || size == 0) {
                        break;
                    }

                    if (!productBean.isIsFirmwareUpdate()) {
                        return false;
                    }
                    // Like getOTALink, getOTAType and getCurOTALink, this variant compares the last
                    // firmware entry.
                    ProductBean.FirmwareVersionBean firmwareVersionBean = productBean.getFirmwareVersion().get(size - 1);
                    if (TextUtils.isEmpty(firmwareVersionBean.getPublishDescription())) {
                        return false;
                    }
                    // The result is true only when handleVersion of the newest record exceeds
                    // handleVersion(curVersion). Otherwise the break below ends the method with
                    // false.
                    long handleVersion = MyUtils.handleVersion(curVersion);
                    if (MyUtils.handleVersion(firmwareVersionBean.getFirmwareVersionNo()) > handleVersion) {
                        return true;
                    }
                }
                break;
            }
        }
        return false;
    }

    /**
     * 检测此设备是否支持升级
     *
     * @param curVersion 当前版本
     */
    public static boolean isSupportOtaUpdate(String curVersion, ProductBean productBean) {
        // Checks a product passed in, and productBean must not be null. The result is true only
        // when all of these hold: the scheme contains "bes", the update flag is set, the firmware
        // list is non-empty, and the newest record has a publish description and a strictly newer
        // version. A null scheme and every failed check give false.
        if (productBean.getProductScheme() != null) {
            // toLowerCase makes the test case-insensitive, so "BES" or "Bes" anywhere in the
            // scheme also passes.
            if (productBean.getProductScheme().toLowerCase().contains("bes")) {
                if (productBean.getFirmwareVersion() != null && productBean.isIsFirmwareUpdate()) {
                    if (productBean.getFirmwareVersion().size() == 0) {
                        return false;
                    }

                    ProductBean.FirmwareVersionBean firmwareVersionBean = productBean.getFirmwareVersion().get(productBean.getFirmwareVersion().size() - 1);
                    if (TextUtils.isEmpty(firmwareVersionBean.getPublishDescription())) {
                        return false;
                    }
                    long handleVersion = MyUtils.handleVersion(curVersion);
                    if (MyUtils.handleVersion(firmwareVersionBean.getFirmwareVersionNo()) > handleVersion) {
                        return true;
                    }
                }
            } else {
                return false;
            }
        }
        return false;
    }


    private static boolean isSupportOtaUpdate(long version) {
        return version >= 10002L;
    }


    /**
     * Delegates to DeviceUtilKt.isMacAddressInSegment with the formatted address unchanged.
     */
    public static boolean isSupportConnectA2dp(String formatAddress) {
        return DeviceUtilKt.isMacAddressInSegment(formatAddress);
    }


    /**
     * 获取sppUUID
     */
    public static String getSppUUID() {
        // Returns the SPP UUID text of the matching entry. The result is "" when DEVICE_TYPE is
        // unset, nothing matches, or that entry has no SPP UUID.
        if (DormerioApplication.DEVICE_TYPE == null) {
            return "";
        }
        List<ProductBean> beans = getProductBeans();
        String productSppUuid = "";
        for (ProductBean productBean : beans) {
            if (productBean != null && productBean.getProductSearchUuid() != null
                    && checkUuid(productBean.getProductSearchUuid())) {
                // A bean matches only when its description is also non-null.
                if (DormerioApplication.DEVICE_TYPE.compareTo(UUID.fromString(productBean.getProductSearchUuid())) == 0
                        && productBean.getDescription() != null) {
                    // toString makes the result a String in every case, and a null SPP UUID maps
                    // to "".
                    productSppUuid = productBean.getProductSPPUuid() == null ? "" : productBean.getProductSPPUuid().toString();
                    // Tab characters are stripped from anywhere in the value, so a tab between
                    // "abc" and "def" leaves "abcdef".
                    if (productSppUuid.contains("\t"))
                        productSppUuid = productSppUuid.replace("\t", "");
                    break;
                }
            }
        }
        Log.d(TAG, "getSppUUID: " + productSppUuid);
        return productSppUuid;
    }

    /**
     * 获取写入UUID
     */
    public static String getWriteUUID() {
        // Returns the write UUID of the first entry whose search UUID parses equal to DEVICE_TYPE,
        // or "" when none does. DEVICE_TYPE must already be set, because it is dereferenced here
        // without a check.
        List<ProductBean> beans = getProductBeans();
        String productSppUuid = "";
        for (ProductBean productBean : beans) {
            if (productBean != null && productBean.getProductSearchUuid() != null) {
                if (DormerioApplication.DEVICE_TYPE.compareTo(UUID.fromString(productBean.getProductSearchUuid())) == 0) {
                    productSppUuid = productBean.getProductWriteUuid();
                    break;
                }
            }
        }
        return productSppUuid;
    }

    /**
     * 获取读取UUID
     */
    public static String getReadUUID() {
        // Mirrors getWriteUUID but returns the read UUID, with the same precondition that
        // DEVICE_TYPE is set.
        List<ProductBean> beans = getProductBeans();
        String productSppUuid = "";
        for (ProductBean productBean : beans) {
            if (productBean != null && productBean.getProductSearchUuid() != null) {
                if (DormerioApplication.DEVICE_TYPE.compareTo(UUID.fromString(productBean.getProductSearchUuid())) == 0) {
                    productSppUuid = productBean.getProductReadUuid();
                    break;
                }
            }
        }
        return productSppUuid;
    }


    /**
     * Picks a bundled drawable by substring tests on srcName. It starts from the placeholder,
     * which is what a null or unrecognised name gets.
     */
    public static Drawable getProductImg(Context context, String srcName) {
        Drawable drawable = context.getDrawable(R.drawable.dormerio_bluetooth_placeholder);
        if (srcName == null) {
            return drawable;
        }
        Log.i(TAG, "getProductImg_bullet srcName:" + srcName);
        // The first contains() test that succeeds wins, so a longer key must be tested before any
        // shorter key it contains. The branches place several extended names above the base name
        // they include. Reordering them changes which image a name receives.
        if (srcName.contains("Lolli Pods Pro")) {
            drawable = context.getDrawable(R.drawable.lollipodspro);
            Log.d(TAG, "select lollipodspro");
        } else if (srcName.contains("W800BT 19版")) {
            drawable = context.getDrawable(R.drawable.w800bt);
        } else if (srcName.contains("W200BT颈挂版") || srcName.contains("W200BT Plus") || srcName.contains("W280NB")) {
            drawable = context.getDrawable(R.drawable.w200bt_neck);
        } else if (srcName.contains("W200BT经典版")) {
            drawable = context.getDrawable(R.drawable.w200bt_classic);
        } else if (srcName.contains("FunBuds 小黄人")) {
            drawable = context.getDrawable(R.mipmap.funbuds_xh);
        } else if (srcName.contains("FunBuds")) {
            drawable = context.getDrawable(R.drawable.funbuds);
        } else if (srcName.contains("W380NB")) {
            drawable = context.getDrawable(R.drawable.w380nb);
        } else if (srcName.contains("TWS NB2")) {
            drawable = context.getDrawable(R.drawable.tws_nb2);
        } else if (srcName.contains("TWS NB3") || srcName.contains("TWS NB5")) {
            drawable = context.getDrawable(R.drawable.tws_nb5);
        } else if (srcName.contains("TWS NBQ")) {
            drawable = context.getDrawable(R.drawable.tws_nbq);
        } else if (srcName.contains("TWS NB")) {
            drawable = context.getDrawable(R.drawable.tws_nb);
        } else if (srcName.contains("W300BT")) {
            drawable = context.getDrawable(R.drawable.w300bt);
        } else if (srcName.contains("DreamPods Pro")) {
            drawable = context.getDrawable(R.mipmap.dreampods_pro);
        } else if (srcName.contains("DreamPods")) {
            drawable = context.getDrawable(R.drawable.dreampods);
        } else if (srcName.contains("冇心 TO-U2")) {
            drawable = context.getDrawable(R.drawable.to_u2);
        } else if (srcName.contains("冇心 FitPods") || srcName.contains("花再 FitPods")) {
            drawable = context.getDrawable(R.mipmap.fitpods_no_heart);
        } else if (srcName.contains("FitPods DSP")) {
            drawable = context.getDrawable(R.mipmap.fitpods_dsp);
        } else if (srcName.contains("Fit Pods")) {
            drawable = context.getDrawable(R.mipmap.fitpods);
        } else if (srcName.contains("TWS2")) {
            drawable = context.getDrawable(R.drawable.tws2);
        } else if (srcName.contains("W800BT Plus")) {
            drawable = context.getDrawable(R.drawable.w800bt_plus);
        } else if (srcName.contains("W800X")) {
            drawable = context.getDrawable(R.mipmap.w800x);
        } else if (srcName.contains("W800BT")) {
            drawable = context.getDrawable(R.drawable.w800bt);
        } else if (srcName.contains("Ejoy5")) {
            drawable = context.getDrawable(R.drawable.ejoy5);
        } else if (srcName.contains("W280BT 19版")) {
            drawable = context.getDrawable(R.drawable.w280bt_19);
        } else if (srcName.contains("NeoBuds Pro2")) {
            drawable = context.getDrawable(R.drawable.neobuds_pro2);
        } else if (srcName.contains("NeoBuds Pro")) {
            drawable = context.getDrawable(R.drawable.neobuds_pro);
        } else if (srcName.contains("GX07")) {
            drawable = context.getDrawable(R.drawable.gx07);
        } else if (srcName.contains("STAX SPIRIT S3")) {
            drawable = context.getDrawable(R.mipmap.s3_icon);
        } else if (srcName.contains("S3000MKII")) {//S3000MKII
            drawable = context.getDrawable(R.mipmap.s3000_icon);
        } else if (srcName.contains("FitPods") || srcName.contains("TWS330 NB")) {
            drawable = context.getDrawable(R.mipmap.fitpods);
        } else if (srcName.contains("BH10")) {
            drawable = context.getDrawable(R.mipmap.bh10);
        } else if (srcName.contains("Retro pro")) {
            drawable = context.getDrawable(R.mipmap.retro_pro);
        } else if (srcName.contains("NeoBuds S")) {
            drawable = context.getDrawable(R.mipmap.nebuds_s);
        } else if (srcName.contains("W820NB 双金标版")) {
            drawable = context.getDrawable(R.mipmap.w820nb_gold_label);
        } else if (srcName.contains("W820NB")) {
            drawable = context.getDrawable(R.mipmap.w820nb);
        } else if (srcName.contains("Lambo Pro")) {
            drawable = context.getDrawable(R.mipmap.lambo_pro);
        } else if (srcName.contains("花再 Free Pro")) {
            drawable = context.getDrawable(R.mipmap.hanaja_freepro);
        } else if (srcName.contains("Lolli 3")) {
            drawable = context.getDrawable(R.mipmap.lolli3);
        } else if (srcName.contains("LolliPods 2022")) {
            drawable = context.getDrawable(R.mipmap.lollipods2022);
        } else if (srcName.contains("MiniBuds2")) {
            drawable = context.getDrawable(R.mipmap.minibuds2);
        } else if (srcName.contains("W220T")) {
            drawable = context.getDrawable(R.mipmap.w220t);
        } else if (srcName.contains("Minions的心情")) {
            drawable = context.getDrawable(R.mipmap.product_min_v2);
        } else if (srcName.contains("Magic Air")) {
            drawable = context.getDrawable(R.mipmap.product_magic_air);
        } else if (srcName.contains("NEW-X")) {
            drawable = context.getDrawable(R.mipmap.new_x);
        } else {
            getProductBulletImg(srcName);
        }
        return drawable;
    }

    /**
     * 获取对应product img
     */
    public static String getProductBulletImg(String deviceName) {
        // Finds an image link by name: the first entry whose model contains deviceName as a
        // substring, so "X" matches a model "X Pro". The result is "" when the catalog or name is
        // null or nothing matches.
        List<ProductBean> beans = getProductBeans();
        String productImg = "";

        Log.d(TAG, "getProductImg_bullet deviceName:" + deviceName);
        if (beans == null || deviceName == null) {
            return productImg;
        }
        Log.d(TAG, "getProductImg_bullet exec_for");
        for (ProductBean productBean : beans) {
            if (productBean != null && productBean.getProductModel() != null) {
                if (productBean.getProductModel().contains(deviceName)) {
                    productImg = productBean.getProductImageLink();
                    break;
                }
            }
        }
        Z.Log(TAG, "getProductBulletImg_img:" + productImg);
        return productImg;
    }

    /**
     * 获取设备图片
     */
    public static String getProductImg() {
        // Uses the same UUID match as getDeviceName but returns the product image link.
        // setOfflineImge uses this value as one of its preload URLs.
        List<ProductBean> beans = getProductBeans();
        if (beans == null) {
            return "";
        }
        String productImg = "";
        for (ProductBean productBean : beans) {
            if (productBean != null && productBean.getProductSearchUuid() != null) {
                // An unset DEVICE_TYPE returns "" as soon as the first entry with a search UUID is
                // reached.
                if (DormerioApplication.DEVICE_TYPE == null) {
                    return "";
                }
                // Any exception while parsing or comparing returns "" instead of propagating.
                try {
                    if (checkUuid(productBean.getProductSearchUuid())) {
                        if (DormerioApplication.DEVICE_TYPE.compareTo(UUID.fromString(productBean.getProductSearchUuid())) == 0) {
                            productImg = productBean.getProductImageLink();
                            break;
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "getProductImg: ", e);
                    return "";
                }
            }
        }
        Z.Log(TAG, "getProductImg_img:" + productImg + ",DormerioApplication.DEVICE_TYPE:" + DormerioApplication.DEVICE_TYPE);
        return productImg;
    }

    /**
     * Returns the charging case image link for a TWS product: the first image set whose online
     * value is 1, or the first image set when none is. A non-TWS product, a product without image
     * sets, an unset DEVICE_TYPE or no match gives "".
     */
    public static String getBoxImg() {
        List<ProductBean> beans = getProductBeans();
        if (beans == null) {
            return "";
        }
        String productImg = "";
        for (ProductBean productBean : beans) {
            if (productBean != null && productBean.getProductSearchUuid() != null) {
                if (DormerioApplication.DEVICE_TYPE == null) {
                    break;
                }
                if (checkUuid(productBean.getProductSearchUuid())) {
                    if (DormerioApplication.DEVICE_TYPE.compareTo(UUID.fromString(productBean.getProductSearchUuid())) == 0) {
                        // A matched entry ends the search through the break below, even when it is
                        // not TWS.
                        if (productBean != null && productBean.isIsTWS()) {
                            if (productBean.getTWSImages() != null && productBean.getTWSImages().size() > 0) {
                                productImg = productBean.getTWSImages().get(0).getChargeBinImageLink();
                                for (ProductBean.TWSImagesBean bean : productBean.getTWSImages()) {
                                    if (bean.getOnline() == 1) {
                                        productImg = bean.getChargeBinImageLink();
                                        break;
                                    }
                                }
                            }
                        }
                        break;
                    }
                }
            }
        }
        Log.d(TAG, "ProductImg:" + productImg + ",DormerioApplication.DEVICE_TYPE:" + DormerioApplication.DEVICE_TYPE);
        return productImg;
    }


    /**
     * 获取设备图片
     */
    public static String getProductPeerImg(boolean leftHeadPhone) {
        // Returns the left or right headphone image link from the first image set of the matching
        // product. Unlike getBoxImg it ignores the online flag. The result is "" when DEVICE_TYPE
        // is unset, nothing matches, or the product has no image sets.
        List<ProductBean> beans = getProductBeans();
        if (beans == null) {
            return "";
        }
        String imgUrl = "";
        for (ProductBean productBean : beans) {
            if (productBean != null && productBean.getProductSearchUuid() != null) {
                if (DormerioApplication.DEVICE_TYPE == null) {
                    return "";
                }
                if (checkUuid(productBean.getProductSearchUuid())) {
                    if (DormerioApplication.DEVICE_TYPE.compareTo(UUID.fromString(productBean.getProductSearchUuid())) == 0) {
                        // A null image list returns "" at once, while an empty list falls through
                        // to the break and also gives "".
                        if (productBean == null || productBean.getTWSImages() == null) {
                            return "";
                        }

                        if (productBean.getTWSImages().size() > 0) {
                            if (leftHeadPhone)
                                imgUrl = productBean.getTWSImages().get(0).getLeftHeadPhoneImageLink();
                            else
                                imgUrl = productBean.getTWSImages().get(0).getRightHeadPhoneImageLink();

                        }
                        break;

                    }
                }
            }
        }
        Log.d(TAG, "ProductPeerImg---> imgUrl:" + imgUrl + ",isLeft:" + leftHeadPhone);
        return imgUrl;
    }

    /**
     * 平介手册
     */
    public static String getPJName() {
        // Returns the manual link of the entry whose search UUID equals DEVICE_TYPE, as that entry
        // holds it. The result is "" when the catalog is null, DEVICE_TYPE is unset, or nothing
        // matches.
        List<ProductBean> beans = getProductBeans();
        if (beans == null) {
            return "";
        }
        String imgUrl = "";
        for (ProductBean productBean : beans) {
            if (productBean != null && productBean.getProductSearchUuid() != null) {
                if (DormerioApplication.DEVICE_TYPE == null) {
                    break;
                }
                if (checkUuid(productBean.getProductSearchUuid())) {
                    if (DormerioApplication.DEVICE_TYPE.compareTo(UUID.fromString(productBean.getProductSearchUuid())) == 0) {

                        imgUrl = productBean.getProductManualLink();

                        break;
                    }
                }
            }
        }
        return imgUrl;
    }


}
