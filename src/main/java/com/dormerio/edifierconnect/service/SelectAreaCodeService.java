/*
 * Loads the bundled world area-code JSON from assets, parses it with Gson and returns the entries
 * that match a search text. An empty or null condition returns every entry. Otherwise it keeps
 * entries whose name, English name, short code or telephone code contains the condition, ignoring
 * case. On any exception it returns a ParseAreaCodeBean whose list was never set.
 */
package com.dormerio.edifierconnect.service;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.dormerio.edifierconnect.mode.AreaCodeBean;
import com.dormerio.edifierconnect.mode.ParseAreaCodeBean;
import com.dormerio.library.net.IExecutor;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SelectAreaCodeService implements IExecutor<ParseAreaCodeBean> {
    private static final String TAG = "SelectAreaCodeService";
    private String condition;
    private Context mContext;

    public SelectAreaCodeService(String condition, Context mContext) {
        this.condition = condition;
        this.mContext = mContext;
    }

    @Override
    public ParseAreaCodeBean execute() {
        ParseAreaCodeBean parseAreaCodeBean = new ParseAreaCodeBean();
        //读取assets中的json文件内容
        StringBuilder fileContent = new StringBuilder();
        try {
            InputStream inputStream = mContext.getResources().getAssets().open("WorldTelephone AreaCode.json");
            InputStreamReader isr = new InputStreamReader(inputStream);
            BufferedReader br = new BufferedReader(isr);

            String line;
            // Lines are joined without separators, which still parses because newlines are only
            // whitespace between JSON tokens.
            while ((line = br.readLine()) != null) {
                fileContent.append(line);
            }
            //最后关闭
            br.close();
            isr.close();
            inputStream.close();
            String json = fileContent.toString();
            Log.d("json", json);
            // The anonymous TypeToken subclass keeps the generic List<AreaCodeBean> type that
            // erasure would lose, so Gson builds AreaCodeBean objects.
            Type type = new TypeToken<List<AreaCodeBean>>() {
            }.getType();//获取类型
            List<AreaCodeBean> list = new Gson().fromJson(json, type);

            if (TextUtils.isEmpty(condition)) {
                parseAreaCodeBean.setAreaCodeBeanList(list);
            } else {
                List<AreaCodeBean> datas = new ArrayList<>();
                for (AreaCodeBean bean : list) {
                    // The condition is lowercased on each comparison. For example, "86" keeps any
                    // entry whose telephone code contains 86, and "chi" matches names such as
                    // China in any case.
                    if (bean.getName().toLowerCase().contains(condition.toLowerCase())
                            || bean.getEn().toLowerCase().contains(condition.toLowerCase())
                            || bean.getShortX().toLowerCase().contains(condition.toLowerCase())
                            || bean.getTel().toLowerCase().contains(condition.toLowerCase())) {
                        datas.add(bean);
                    }
                }
                parseAreaCodeBean.setAreaCodeBeanList(datas);
            }
            return parseAreaCodeBean;
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "Exception:" + e.getMessage());
        }
        return parseAreaCodeBean;
    }
}
