/*
 * Requests the magic list from a fixed endpoint with no request body and lets the base
 * JsonServiceClientExecutor parse the JSON reply into a DownLoadMagicBean, using the type held in
 * typeReference.
 */
package com.dormerio.edifierconnect.neobuds;

import com.alibaba.fastjson.TypeReference;
import com.dormerio.edifierconnect.mode.DownLoadMagicBean;
import com.dormerio.edifierconnect.net.JsonServiceClientExecutor;

import java.lang.reflect.Type;

public class DownLoadMagicExecutor extends JsonServiceClientExecutor<Void, DownLoadMagicBean> {

    private static final TypeReference<DownLoadMagicBean> typeReference = new TypeReference<DownLoadMagicBean>() {
    };

    public DownLoadMagicExecutor() {
        super("https://admin-app.vendor.example/provider/public/getMagicList", null);
    }

    @Override
    protected Type getResultType() {
        return typeReference.getType();
    }

}
