/*
 * Builds the form-encoded request body that sends one LocationDbBean to the location URL, by way
 * of the JsonServiceClientExecutor base class. generateFormBody adds the bean's fields, fixed
 * map_type and os values of "1", and a sign value. generateSign computes that value with SignTool
 * over the same keys, held in a per-instance map. The map is refilled on every call, so each
 * signature reflects the bean currently being sent.
 */
package com.dormerio.edifierconnect.service;

import com.dormerio.edifierconnect.base.URLConstants;
import com.dormerio.edifierconnect.database.LocationDbBean;
import com.dormerio.edifierconnect.net.JsonServiceClientExecutor;
import com.dormerio.edifierconnect.utils.SignTool;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

public class UploadLocationExecutor extends JsonServiceClientExecutor<LocationDbBean, Void> {

    private static final String URL = URLConstants.SENDLOCATIONINFO_URL;
    private Map<String, Object> paramMap;

    public UploadLocationExecutor(LocationDbBean httpEntity) {
        super(URL, httpEntity);
    }

    {
        // Each executor gets its own map, so signing state is never shared between instances.
        paramMap = new HashMap<>();
    }

    @Override
    protected FormBody generateFormBody(LocationDbBean bean) {
        // The signature covers the same eleven keys as this form, everything except sign itself,
        // so the two lists must change together.
        return new FormBody.Builder()
                .add("timestamp",bean.getCreate_time())
                .add("sign", generateSign(bean))
                .add("mac",bean.getMac())
                .add("name",bean.getName())
                .add("model",bean.getModel())
                .add("user_id",bean.getUser_id()+"")
                .add("longitude", bean.getLongitude())
                .add("latitude", bean.getLatitude())
                .add("address", bean.getAddress())
                .add("map_type", "1")
                .add("os", "1")
                .add("state",bean.getState() + "")
                .build();
    }

    private String generateSign(LocationDbBean bean) {
        // paramMap is written only here, and each put replaces a value by key, so after every call
        // the map holds exactly these eleven entries with the current bean's values.
        paramMap.put("timestamp",bean.getCreate_time());
        paramMap.put("mac",bean.getMac());
        paramMap.put("name",bean.getName());
        paramMap.put("model",bean.getModel());
        paramMap.put("user_id",bean.getUser_id()+"");
        paramMap.put("longitude",bean.getLongitude());
        paramMap.put("latitude", bean.getLatitude());
        paramMap.put("address", bean.getAddress());
        paramMap.put("map_type", "1");
        paramMap.put("os", "1");
        paramMap.put("state",bean.getState());
        return SignTool.INSTANCE.sign(paramMap);
    }

    @Override
    protected Request createRequest() {
        return null;
    }

    @Override
    protected Type getResultType() {
        return null;
    }

    @Override
    protected String paramJsonText() {
        return null;
    }
}
