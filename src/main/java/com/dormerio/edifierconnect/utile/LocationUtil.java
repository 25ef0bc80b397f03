/*
 * Wraps a one-shot AMap location request: startLocate builds a client in battery-saving mode with
 * address lookup, and the SDK calls onLocationChanged on this object. On the first successful fix
 * the code reads city.json through FileUtil with the stored context and matches the fix's
 * province, city and district against its rows. It stores the matching row id under city_id in
 * SharedPreferencesManager and posts it through LiveDataManager. Each successful fix then passes a
 * display name and the coordinates to the ILocationCallBack, so setLocationCallBack must be called
 * before locating. Failed fixes are only logged.
 */
package com.dormerio.edifierconnect.utile;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.dormerio.edifierconnect.liveData.LiveDataManager;
import com.dormerio.edifierconnect.music.bean.CityBean;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 定位工具类
 */
public class LocationUtil implements AMapLocationListener {

    private static final String TAG = "LocationUtil";
    /**
     * Set by startLocate and used later to read city.json, so startLocate must run before any fix
     * arrives.
     */
    private Context                context;
    //声明AMapLocationClient类对象
    private AMapLocationClient     aMapLocationClient;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption clientOption;
    /**
     * Called on every successful fix without a null check, so it must be set before the first fix.
     */
    private ILocationCallBack        callBack;
    /**
     * Limits city matching to once per instance; it is cleared before parsing starts, so a failed
     * parse is not retried on later fixes.
     */
    private boolean isFirst = true;


    /**
     * 开始定位
     */
    public void startLocate(Context context) {
        uploadLog("startLocate");
        this.context = context;
        try{
            //初始化定位
            if (aMapLocationClient != null) {
                aMapLocationClient.stopLocation();
                aMapLocationClient.onDestroy();
            }
            aMapLocationClient = new AMapLocationClient(context);
            //设置定位回调监听
            aMapLocationClient.setLocationListener(this);
            //初始化AMapLocationClientOption对象
            clientOption = new AMapLocationClientOption();

            /**
             * 设置定位模式为AMapLocationMode.Battery_Saving
             * 低功耗模式。
             */
            clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            /**
             * 设置是否返回地址信息
             */
            clientOption.setNeedAddress(true);
            /**
             * 设置是否只定位一次
             */
            clientOption.setOnceLocation(true);

            /**
             * 设置是否强制刷新WIFI
             */
            clientOption.setWifiActiveScan(true);
            /**
             * 设置是否允许模拟位置
             */
            clientOption.setMockEnable(false);
            /**
             * 定位间隔，单位是毫秒
             */
            clientOption.setInterval(3000);
            //给定位客户端对象设置定位参数
            aMapLocationClient.setLocationOption(clientOption);
            //启动定位
            aMapLocationClient.startLocation();
        }catch (Exception e){
            // A failure while building or starting the client is only logged, so no callback
            // fires.
            uploadLog("startLocate_Exception:" + e.getMessage());
            Log.e(TAG, "startLocate_Exception:" + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null location is ignored without a log entry or a callback.
        if (null != aMapLocation) {
            //定位成功回调
            if (aMapLocation.getErrorCode() == 0) {

                aMapLocation.getCountry();

                String province = aMapLocation.getProvince();
                String city = aMapLocation.getCity();
                String district = aMapLocation.getDistrict();
                String street = aMapLocation.getStreet();
                String aoiName = aMapLocation.getAoiName();
                double latitude = aMapLocation.getLatitude();
                double longitude = aMapLocation.getLongitude();
                // Only the first successful fix rebuilds city_id; later fixes reuse the stored
                // value.
                if(isFirst) {
                    try {
                        isFirst = false;
                        List<CityBean> list = new ArrayList<>();
                        String json = FileUtil.getJson("city.json", context);
                        Log.d(TAG,"<------------------parse_city_json------------------->"+json);
                        // The file must hold a JSON array; any other shape makes getAsJsonArray
                        // throw, which lands in the catch below and leaves city_id unchanged.
                        for (final JsonElement elem : new JsonParser().parse(json).getAsJsonArray()) {
                            if(elem == null){
                                continue;
                            }
                            CityBean data = new Gson().fromJson(elem, CityBean.class);
                            if (data != null) {
                                list.add(data);
                            }
                        }
                        Log.d(TAG, "list.size=" + list.size());
                        // Names match by substring in either direction, so both short and full
                        // forms of a name match. Every matching row is visited and overwrites
                        // city_id, so the last match in file order wins, and each match posts a
                        // new value; once a row matches the district too, the city's other rows
                        // no longer overwrite it.
                        boolean districtFound = false;
                        // Example with province matched, city X and district Y known: a row of
                        // city X with another district stores and posts its id; a later row of X
                        // and Y stores and posts its id and sets districtFound; any further row of
                        // X is then skipped, so Y's row stays as city_id.
                        for (int i = 0; i < list.size(); i++) {
                            if (!TextUtils.isEmpty(province) && (list.get(i).getProvinceZh().contains(province) || province.contains(list.get(i).getProvinceZh()))) {//如果省匹配
                                // If both city and district are empty, no branch below runs and
                                // the previously stored city_id is kept.
                                if (!TextUtils.isEmpty(city) && !TextUtils.isEmpty(district)) {//如果市和区县都不为空
                                    // With both city and district known, a city match alone is
                                    // enough to store this row's id until a row of the district
                                    // is met.
                                    if (!districtFound && (list.get(i).getLeaderZh().contains(city) || city.contains(list.get(i).getLeaderZh()))) {
                                        SharedPreferencesManager.putString("city_id", list.get(i).getId());
                                        if (list.get(i).getCityZh().contains(district) || district.contains(list.get(i).getCityZh())) {
                                            SharedPreferencesManager.putString("city_id", list.get(i).getId());
                                            districtFound = true;
                                        }
                                        LiveDataManager.getLiveDataOfCityIdChange().postValue(SharedPreferencesManager.getString("city_id"));
                                    }
                                } else if (!TextUtils.isEmpty(city) && TextUtils.isEmpty(district)) {//如果区县为空
                                    if (list.get(i).getLeaderZh().contains(city) || city.contains(list.get(i).getLeaderZh())) {//地级市匹配
                                        SharedPreferencesManager.putString("city_id", list.get(i).getId());
                                        LiveDataManager.getLiveDataOfCityIdChange().postValue(SharedPreferencesManager.getString("city_id"));
                                    }
                                } else if (TextUtils.isEmpty(city) && !TextUtils.isEmpty(district)) {//如果地级市为空
                                    if (list.get(i).getCityZh().contains(district) || district.contains(list.get(i).getCityZh())) {//县城匹配
                                        SharedPreferencesManager.putString("city_id", list.get(i).getId());
                                        LiveDataManager.getLiveDataOfCityIdChange().postValue(SharedPreferencesManager.getString("city_id"));
                                    }
                                }
                            }
                        }
                    }catch (Exception e){
                        uploadLog("parse_city_json_Exception:" + e.getMessage());
                    }
                }
                // Logs the stored value, which may come from an earlier run if this fix matched no
                // row.
                Log.w(TAG, "CITY_ID=" + SharedPreferencesManager.getString("city_id"));


                // Without an AOI name, the label falls back to province, district and street
                // joined directly; string concatenation writes any null part as the text null.
                if (TextUtils.isEmpty(aoiName)){
                    aoiName = province + district + street;
                }

                String name = "onLocationChanged name:" + aoiName;
                Log.i(TAG, name);
                // The callback gets the chosen label, the coordinates and the raw AMapLocation for
                // any other fields.
                callBack.callBack(aoiName, latitude, longitude, aMapLocation);
                uploadLog(name);
            } else {
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息
                String name = "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo();
                uploadLog(name);
                Log.e(TAG, name);
            }
        }

    }

    public void setLocationCallBack(ILocationCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Receives the result of each successful fix: a display name, latitude, longitude and the full
     * location object.
     */
    public interface ILocationCallBack {
        void callBack(String name, double lat, double lng, AMapLocation aMapLocation);
    }

    public void uploadLog(String log) {
    }
}
