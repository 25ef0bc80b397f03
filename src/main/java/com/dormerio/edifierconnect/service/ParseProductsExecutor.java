/*
 * Decrypts the bundled product list with CryptUtil, parses each JSON array element into a
 * ProductBean, and collects them in the list field. The parsed list is saved through OTAHelper
 * unless OTAHelper already holds more products. execute reports the outcome as a Boolean, while
 * run performs the same work and ignores it. getJson is a separate helper that reads a plain asset
 * as text.
 */
package com.dormerio.edifierconnect.service;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import com.dormerio.edifierconnect.mode.ProductBean;
import com.dormerio.edifierconnect.utile.CryptUtil;
import com.dormerio.library.net.IExecutor;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class ParseProductsExecutor implements IExecutor<Boolean> , Runnable{

    private static final String TAG = "ParseProductsExecutor";

    private Context mContext ;

    private List<ProductBean> list = new ArrayList<ProductBean>();

    public ParseProductsExecutor(Context context) {
        mContext = context;
    }

    @Override
    public Boolean execute() {
        return execuGetData();
    }

    private boolean execuGetData() {
        try {
            Log.d(TAG, "<------------------parse_local_products-------------------->");
            JsonParser jp=new JsonParser();
            String json = CryptUtil.getEncryptProperty("products_release.json");

            // A null result from decryption gives false before any parsing.
            if(json == null) return false;

            JsonArray resultArr = jp.parse(json).getAsJsonArray();
            for(int i = 0; i < resultArr.size(); i++) {
                JsonElement productElement = resultArr.get(i);
                // Null elements and elements that Gson turns into null are skipped rather than
                // failing the whole parse.
                if (productElement == null) continue;
                ProductBean productBean = new Gson().fromJson(productElement, ProductBean.class);
                if (productBean != null) list.add(productBean);
            }


            // An array with no usable products counts as failure.
            if(list == null || list.size() == 0) return false;

            Log.i(TAG, "execuGetData getAllProductBeans: "+ OTAHelper.INSTANCE.getAllProductBeans().size());
            Log.i(TAG, "execuGetData list: "+ list.size());

            // The larger stored list is kept. For example, 12 stored against 10 parsed returns
            // true without saving, while 10 stored against 10 parsed overwrites the stored list.
            if (OTAHelper.INSTANCE.getAllProductBeans().size() > list.size()) {
                return true;
            }
            OTAHelper.INSTANCE.saveProductBeans(list);
            return true;
        } catch (Exception e) {
            Log.e(TAG, "execuGetData: "+e );
            return false;
        }
    }

    /**
     * Reads an asset as one string with its line breaks removed; an I/O error is printed and
     * whatever was read so far, possibly "", is returned.
     */
    public String getJson(String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        //获得assets资源管理器
        AssetManager assetManager = mContext.getAssets();
        //使用IO流读取json文件内容
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    @Override
    public void run() {
        Log.i(TAG, "execuGetData run");
        execuGetData();
    }
}
