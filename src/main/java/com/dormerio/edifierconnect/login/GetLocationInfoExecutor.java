/*
 * Asks the location endpoint about one device, identified by the MAC string placed in a
 * GetLocationRqBean, through the shared JSON executor base class. The response is read as a
 * MinResponse holding a list of EarphoneLocationBean.
 */
package com.dormerio.edifierconnect.login;

import com.alibaba.fastjson.TypeReference;
import com.dormerio.edifierconnect.base.URLConstants;
import com.dormerio.edifierconnect.database.MinResponse;
import com.dormerio.edifierconnect.login.bean.GetLocationRqBean;
import com.dormerio.edifierconnect.mode.EarphoneLocationBean;
import com.dormerio.edifierconnect.net.JsonServiceClientExecutor;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Request;

public class GetLocationInfoExecutor extends JsonServiceClientExecutor<GetLocationRqBean, MinResponse<List<EarphoneLocationBean>>> {

    private static final String TAG = "GetCheckCodeExecutor";

    /**
     * The anonymous subclass keeps the full generic type MinResponse<List<EarphoneLocationBean>>,
     * which erasure would otherwise lose. It is static, so the type is built once for all
     * instances.
     */
    private static final TypeReference<MinResponse<List<EarphoneLocationBean>>> typeReference =
            new TypeReference<MinResponse<List<EarphoneLocationBean>>>() {
    };

    public GetLocationInfoExecutor(String mac) {
        super(URLConstants.GET_LOCATION_URL, new GetLocationRqBean(mac));
    }

    /**
     * The base class uses this type to turn the JSON reply into typed beans.
     */
    @Override
    protected Type getResultType() {
        return typeReference.getType();
    }

    @Override
    protected Request createRequest() {
        return null;
    }
}
