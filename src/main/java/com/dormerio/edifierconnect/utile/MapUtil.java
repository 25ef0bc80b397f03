/*
 * Checks whether each of three external map apps is installed and launches driving or walking
 * routes in them. Each seven-argument open method builds that app's deep-link URI and omits the
 * origin when the start latitude is 0. It then fires an ACTION_VIEW intent pinned to the app's
 * package. The Baidu routes first pass coordinates through gaoDeToBaidu, and bdToGaoDe does the
 * reverse arithmetic. The seven-argument methods do not catch the exception startActivity throws
 * when no activity matches, so checking the matching is...Installed method first avoids a crash.
 */
package com.dormerio.edifierconnect.utile;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.dormerio.edifierconnect.DormerioApplication;

public class MapUtil {

    /**
     * Package names used both for the install checks and to pin each intent to one app.
     */
    public static final String PN_GAODE_MAP  = "com.autonavi.minimap";
    public static final String PN_BAIDU_MAP  = "com.baidu.BaiduMap";
    public static final String PN_TENCENT_MAP = "com.tencent.map";
    private static final String TAG = "MapUtil";

    /**
     * @explain 检查是否安装高德地图客户端
     */
    public static boolean isGdMapInstalled() {
        return isInstallPackage(PN_GAODE_MAP);
    }

    /**
     * @explain 检查是否安装百度地图客户端
     */
    public static boolean isBaiduMapInstalled() {
        return isInstallPackage(PN_BAIDU_MAP);
    }

    /**
     * @explain 检查是否安装腾讯地图客户端
     */
    public static boolean isTencentMapInstalled() {
        return isInstallPackage(PN_TENCENT_MAP);
    }

    /**
     * Returns true when the package manager knows the app (the manifest's queries list the map apps).
     */
    private static boolean isInstallPackage(String packageName) {
        // Uses the application-wide context, so callers need not supply a Context.
        return CommonUtil.isAppAvailable(DormerioApplication.context, packageName);
    }

    /**
     * 百度经纬度坐标转国测局坐标
     *
     * @param n 纬度
     * @param m 经度
     * @return 转换后的国测局坐标
     */
    public static double[] bdToGaoDe(double n, double m) {

        double[] locations = new double[2];
        // Subtracts the fixed offsets from m and n, converts to polar form and applies small sine
        // and cosine corrections; the result's [0] comes from the cosine side and so derives from
        // m, and [1] derives from n.
        double x = m - 0.0065, y = n - 0.006;
        double Z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * 52.35987755982988);
        locations[0] = Z * Math.cos(theta);
        locations[1] = Z * Math.sin(theta);
        return locations;
    }

    /**
     * 国测局经纬度坐标转百度坐标
     *
     * @return 转换后的百度坐标
     */
    public static double[] gaoDeToBaidu(double n, double m) {

        double[] locations = new double[2];
        // Mirrors bdToGaoDe with the corrections' signs flipped and the offsets added after; here
        // n feeds x and m feeds y, so [0] derives from n and [1] from m, the same order as the
        // arguments.
        double x = n, y = m;
        double Z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * 52.35987755982988);
        locations[0] = Z * Math.cos(theta) + 0.0065;
        locations[1] = Z * Math.sin(theta) + 0.006;
        return locations;
    }

    /**
     * @explain 使用高德地图导航
     * @param sLat
     *              起点纬度
     * @param sLon
     *              起点经度
     *              若设置为0则为从当前定位点开始导航
     * @param sName
     *              起点名称
     * @param dLat
     *              终点纬度
     * @param dLon
     *              终点经度
     * @param dName
     *              终点名称
     */
    public static void openGaoDeNavi(Context context, double sLat, double sLon, String sName, double dLat, double dLon, String dName) {
        StringBuilder uri = new StringBuilder("amapuri://route/plan?");
        // 若从当前位置开始则不设置起点
        if (sLat != 0) {
            uri.append("sname=").append(Uri.encode(sName)).append("&slat=").append(sLat).append("&slon=").append(sLon);
        }
        // Names go through Uri.encode so spaces and non-ASCII text survive in the query;
        // coordinates are appended as raw doubles.
        uri.append("&dlat=").append(dLat).append("&dlon=").append(dLon).append("&dname=").append(Uri.encode(dName))
                .append("&dev=0")
                .append("&t=0");

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage(PN_GAODE_MAP);
        intent.setData(Uri.parse(uri.toString()));
        context.startActivity(intent);
    }

    /**
     * @explain 使用腾讯地图导航
     * @param sLat
     *              起点纬度
     * @param sLon
     *              起点经度
     *              若设置为0则为从当前定位点开始导航
     * @param sName
     *              起点名称
     * @param dLat
     *              终点纬度
     * @param dLon
     *              终点经度
     * @param dName
     *              终点名称
     */
    public static void openTencentMap(Context context, double sLat, double sLon, String sName, double dLat, double dLon, String dName) {
        // The base string already carries a query, so the optional origin and the destination are
        // appended with leading ampersands; fromcoord and tocoord take lat,lon.
        StringBuilder uri = new StringBuilder("qqmap://map/routeplan?type=drive&policy=0&referer=YOUR_APP_NAME");

        // 若从当前位置开始则不设置起点
        if (sLat != 0) {
            uri.append("&from=").append(Uri.encode(sName)).append("&fromcoord=").append(sLat).append(",").append(sLon);
        }
        uri.append("&to=").append(Uri.encode(dName)).append("&tocoord=").append(dLat).append(",").append(dLon);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage(PN_TENCENT_MAP);
        intent.setData(Uri.parse(uri.toString()));
        context.startActivity(intent);
    }

    /**
     * @explain 使用百度地图导航
     * @param sLat
     *              起点纬度
     * @param sLon
     *              起点经度
     *              若设置为0则为从当前定位点开始导航
     * @param sName
     *              起点名称
     * @param dLat
     *              终点纬度
     * @param dLon
     *              终点经度
     * @param dName
     *              终点名称
     */
    public static void openBaiDuNavi(Context context, double sLat, double sLon, String sName, double dLat, double dLon, String dName) {

        //地理坐标系转换，将高德地图默认的坐标转换为百度支持的坐标
        Log.v(TAG, "openBaiDuNavi slat:" + sLat + ",slon:" + sLon + ",sname:" + sName);
        // The destination is always converted, but the origin is converted only when it is used.
        double[] eLoc = gaoDeToBaidu(dLat, dLon);
        dLat = eLoc[0];
        dLon = eLoc[1];

        StringBuilder uri = new StringBuilder("baidumap://map/direction?mode=driving&");
        //若从当前位置开始则不设置起点
        if (sLat != 0) {
            eLoc = gaoDeToBaidu(sLat, sLon);
            sLat = eLoc[0];
            sLon = eLoc[1];
            // Origin and destination use the latlng:lat,lon|name:label form, with only the label
            // encoded.
            uri.append("origin=latlng:").append(sLat).append(",").append(sLon).append("|name:").append(Uri.encode(sName)).append("&");
        }

        // 终点
        uri.append("destination=latlng:").append(dLat).append(",").append(dLon).append("|name:").append(Uri.encode(dName));

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage(PN_BAIDU_MAP);
        intent.setData(Uri.parse(uri.toString()));

        context.startActivity(intent);
    }

    /**
     * Walking variant that takes a destination only. It passes the coordinates unconverted and
     * sets no package, so any app handling the baidumap scheme may open it. A failure to start is
     * caught and logged.
     */
    public static void openBaiDuNavi(Context context, double toLat, double toLng, String toName) {
        try {
            Uri uri = Uri.parse("baidumap://map/direction?destination=latlng:" + toLat + "," + toLng + "|name:"
                    + Uri.encode(toName) + "&mode=walking");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("goError", e.getMessage());
        }
    }

}
