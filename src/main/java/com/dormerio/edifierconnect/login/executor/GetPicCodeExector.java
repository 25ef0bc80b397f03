/*
 * Configures a request to the picture-code URL with no request bean (null, typed Void). It has the
 * reply read as PicCodeBean through a shared TypeReference.
 */
package com.dormerio.edifierconnect.login.executor;

import com.alibaba.fastjson.TypeReference;
import com.dormerio.edifierconnect.base.URLConstants;
import com.dormerio.edifierconnect.login.bean.PicCodeBean;
import com.dormerio.edifierconnect.net.JsonServiceClientExecutor;

import java.lang.reflect.Type;

public class GetPicCodeExector extends JsonServiceClientExecutor<Void, PicCodeBean> {
    private static final TypeReference<PicCodeBean> typeReference = new TypeReference<PicCodeBean>() {
    };

    public GetPicCodeExector() {
        super(URLConstants.sendPicVercode_URL, null);
    }

    @Override
    protected Type getResultType() {
        return typeReference.getType();
    }
}
