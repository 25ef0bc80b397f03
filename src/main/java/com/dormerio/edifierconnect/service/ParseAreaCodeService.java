/*
 * Loads a JSON asset of area codes, parses it with Gson into a list of AreaCodeBean, and returns
 * that list inside a ParseAreaCodeBean. Any failure is logged, and the bean is still returned
 * without its list set.
 */
package com.dormerio.edifierconnect.service;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import com.dormerio.edifierconnect.mode.AreaCodeBean;
import com.dormerio.edifierconnect.mode.ParseAreaCodeBean;
import com.dormerio.library.net.IExecutor;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class ParseAreaCodeService implements IExecutor<ParseAreaCodeBean> {
    private static final String TAG = "ParseAreaCodeService";

    private Context mContext;



    public ParseAreaCodeService(Context context) {
        mContext = context;
    }

    @Override
    public ParseAreaCodeBean execute() {
        ParseAreaCodeBean parseAreaCodeBean = new ParseAreaCodeBean();
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = mContext.getResources().getAssets();
            // The asset name contains a space and must match the packaged file exactly, or open
            // throws.
            InputStream  inputStream =  assetManager.open("WorldTelephone AreaCode.json");
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bf = new BufferedReader(inputStreamReader);
            String line;
            while ((line = bf.readLine()) != null) {
                // Line breaks are dropped while joining lines, which is harmless for JSON because
                // whitespace between tokens is insignificant.
                stringBuilder.append(line);
            }
            bf.close();
            inputStreamReader.close();
            inputStream.close();
            String json = stringBuilder.toString();
            Log.d("json", json);
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic List<AreaCodeBean> type, which
            // Gson needs to build AreaCodeBean elements rather than generic maps.
            List<AreaCodeBean> areaCodeBeanList =  gson.fromJson(json, new TypeToken<List<AreaCodeBean>>() {
            }.getType());
            parseAreaCodeBean.setAreaCodeBeanList(areaCodeBeanList);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "Exception:" + e.getMessage());
        }

        return parseAreaCodeBean;
    }

}
