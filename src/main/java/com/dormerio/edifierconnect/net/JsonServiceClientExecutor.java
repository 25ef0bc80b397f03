/*
 * Concrete JSON executor that signs each request with a seconds timestamp and a sign field from
 * MyUtils.md5ToStr, and parses the returned data string into the subclass's result type. Without a
 * client callback, executePost sends synchronously and returns the processed bean; with one, it
 * enqueues the call, returns null and hands the processed bean to that callback. createRequest
 * returns null, so the base class always builds the request through setHeader.
 */
package com.dormerio.edifierconnect.net;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.dormerio.edifierconnect.utile.MyUtils;
import com.dormerio.library.net.IHttpClientCallback;
import com.dormerio.library.net.ResponseDataBean;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

public abstract class JsonServiceClientExecutor<P, T> extends JsonClientExecutor<P> {

    private static final String TAG = "JsonServiceClientExec";

    private IHttpClientCallback clientCallback;

    public JsonServiceClientExecutor(String url, P param, IHttpClientCallback callback) {
        super(url, param);
        this.clientCallback = callback;
    }

    public JsonServiceClientExecutor(String url, P param) {
        this(url, param, null);
    }


    @Override
    protected FormBody generateFormBody(P param) {
        // Ignores its argument and re-serialises this.param; a null param gives a body holding
        // only timestamp and sign.
        return encryptFormBody(paramJsonText());
    }


    @Override
    protected Request createRequest() {
        return null;
    }

    /**
     * Processes the response only when a client callback exists, then forwards the resulting bean;
     * failures are passed on unchanged.
     */
    Callback callback = new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
            if (clientCallback != null) {
                clientCallback.onFailure(call, e);
            }
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            if (clientCallback != null) {
                ResponseDataBean responseDataBean = processResponse(response);
                clientCallback.onResponse(call, responseDataBean);
            }
        }
    };


    @Override
    protected ResponseDataBean executePost(Request request) throws IOException {
        if (clientCallback == null) {
            return processResponse(post(request));
        } else {
            post(request, callback);
        }

        return null;
    }

    protected String generateTimestamp() {

        // Whole seconds since the epoch, zero-padded to at least ten digits, so 999999999 becomes
        // "0999999999".
        long timestamp = System.currentTimeMillis() / 1000;


        return String.format("%010d", timestamp);
    }

    @Override
    protected FormBody encryptFormBody(String paramJsonText) {

        String timestamp = generateTimestamp();

        // Both branches sign over the timestamp and the JSON text, even when that text is null;
        // only non-null text adds the data field.
        return paramJsonText == null ? new FormBody.Builder()
                .add("timestamp", timestamp)
                .add("sign", MyUtils.md5ToStr(timestamp, paramJsonText))
                .build()
                : new FormBody.Builder()
                .add("timestamp", timestamp)
                .add("sign", MyUtils.md5ToStr(timestamp, paramJsonText))
                .add("data", paramJsonText)
                .build();
    }

    @Override
    protected ResponseDataBean wrapResponseDataBean(ResponseDataBean responseDataBean) {

        // A null bean becomes a fresh one marked RESULT_FAILED.
        if (responseDataBean == null) {
            responseDataBean = new ResponseDataBean();
            responseDataBean.setErrorcode(RESULT_FAILED);
            return responseDataBean;
        }

        // Parse errors are logged and the bean comes back marked failed with its result unset.
        try {
            boolean isParse = responseDataBean.isParseObject();
            // Result is parsed only for beans flagged usable; others keep the server's errorcode
            // and an unset result.
            if (isParse) {
                String data = responseDataBean.getData();
                Log.d(TAG, "wrapResponseDataBean_data:" + data);
                responseDataBean.setResult(JSON.parseObject(data, getResultType()));
            }

        } catch (Exception exc) {
            Log.w(TAG, "Parse exception :" + exc.getMessage());
            responseDataBean.setErrorcode(RESULT_FAILED);
        }

        return responseDataBean;
    }

}
