/*
 * Prepares a request to the activity-check URL whose body bean pairs the fixed value "seckill"
 * with the token stored in shared preferences. The reply type is given to the superclass as
 * CheckActivityRsqBean through a cached TypeReference.
 */
package com.dormerio.edifierconnect.login.executor;

import com.alibaba.fastjson.TypeReference;
import com.dormerio.edifierconnect.base.URLConstants;
import com.dormerio.edifierconnect.login.bean.CheckActivityRqBean;
import com.dormerio.edifierconnect.login.bean.CheckActivityRsqBean;
import com.dormerio.edifierconnect.net.JsonServiceClientExecutor;
import com.dormerio.edifierconnect.utile.SharedPreferencesManager;

import java.lang.reflect.Type;

import okhttp3.Request;

public class CheckActivityExecutor extends JsonServiceClientExecutor<CheckActivityRqBean, CheckActivityRsqBean> {
    /**
     * The anonymous subclass captures the generic type so getType can return it at run time; being
     * static, one instance is shared by every executor.
     */
    private static final TypeReference<CheckActivityRsqBean> typeReference = new TypeReference<CheckActivityRsqBean>() {
    };


    public CheckActivityExecutor() {
        // The token is read once, at construction, so a token saved after this executor is created
        // is not picked up by it.
        super(URLConstants.checkActivity_URL, new CheckActivityRqBean("seckill", SharedPreferencesManager.getString("token")));
    }


    @Override
    protected Type getResultType() {
        return typeReference.getType();
    }

    @Override
    protected Request createRequest() {
        return null;
    }

}
