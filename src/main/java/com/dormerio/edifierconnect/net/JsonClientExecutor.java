/*
 * Base template for sending one form POST built from a parameter object and turning the reply into
 * a ResponseDataBean. execute serialises param to JSON, gets a form body from the subclass, takes
 * either a subclass-made Request or one from setHeader, and hands it to executePost. Both post
 * overloads fetch the shared client from CBYOkHttpClientAgent and store the Call, so onDestroy can
 * cancel it. processResponse reads the body, flags whether its data is usable and passes the bean
 * to wrapResponseDataBean for the subclass to finish.
 */
package com.dormerio.edifierconnect.net;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dormerio.edifierconnect.base.URLConstants;
import com.dormerio.library.net.IExecutor;
import com.dormerio.library.net.IHttpClientCallback;
import com.dormerio.library.net.ResponseDataBean;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class JsonClientExecutor<P> implements IExecutor<ResponseDataBean> {

    /**
     * Holds only the most recent Call; each post replaces it, so onDestroy can cancel just the
     * latest request.
     */
    protected Call call;

    protected IHttpClientCallback callback;

    protected static final int RESULT_SUCCESS = 0x00;

    protected static final int RESULT_FAILED = 0x190;

    protected static final String PARAM_KEY = "key";

    protected String url;

    protected P param;

    private static final String TAG = "JsonClientExecutor";

    //构造
    public JsonClientExecutor(String url, P param) {
        this.url = url;
        this.param = param;
    }

    @Override
    public ResponseDataBean execute() {
        try {
            //参数
            String paramText = paramJsonText();
            //print
            Log.w(TAG, "Request Param JsonText :" + paramText);
            // encryptFormBody runs only when the JSON text is non-null; if param is null or
            // encryptFormBody returns null, generateFormBody supplies the body.
            FormBody formBody = null;
            if (paramText != null) {
                formBody = encryptFormBody(paramText);
            }
            if (formBody == null) {
                formBody = generateFormBody(param);
            }

            // A non-null request from the subclass bypasses setHeader, and the form body built
            // above is then not used.
            Request request = createRequest();

            if (request == null) {
                request = setHeader(formBody);
            }
            // executePost may itself return null (for example when it enqueues instead of
            // waiting), so callers get null both on that path and after any logged exception
            // below.
            return executePost(request);

        } catch (IOException e) {
            Log.w(TAG, " IOException : " + e.getMessage());
        } catch (Exception e) {
            Log.w(TAG, " Exception : " + e.getMessage());
        }

        return null;
    }

    /**
     * create a custom request; null means one is built by setHeader
     */
    protected abstract Request createRequest();

    /**
     * make request's header by the formbody
     */
    protected Request setHeader(FormBody formBody) {

        Log.w(TAG, "Request url = " + url);
        // formBody must be non-null because its length is read for Content-Length; the url doubles
        // as the request tag.
        return new Request.Builder()
                .header("ORIGIN", URLConstants.getWeb())
                .header("User-Agent", "Android")
                .header("Accept", "application/json")
                .header("Content-type", "application/json")
                .header("Content-Length", String.valueOf(formBody.contentLength()))
                .url(url)
                .post(formBody)
                .tag(url)
                .build();
    }


    /**
     * make onRequest to the net
     */

    protected Response post(Request request) throws IOException {

        // A null client means sending is disallowed and nothing is sent; an uninitialised agent
        // throws instead, and execute catches and logs that.
        OkHttpClient okHttpClient = createAgent();
        if (okHttpClient == null) {
            return null;
        }

        Response response;

        // The Call is stored before the blocking execute so onDestroy from another thread can
        // cancel it mid-flight.
        call = okHttpClient.newCall(request);
        response = call.execute();

        return response;
    }

    /**
     * make request to the net
     */
    protected void post(Request request, Callback callback) {
        OkHttpClient okHttpClient = createAgent();
        if (okHttpClient == null) {
            return;
        }
        call = okHttpClient.newCall(request);
        // enqueue returns at once; the callback later runs on an OkHttp worker thread.
        call.enqueue(callback);
    }

    protected abstract ResponseDataBean executePost(Request request) throws IOException;

    /**
     * encrypt request params
     */
    protected abstract FormBody encryptFormBody(String jsonText);

    /**
     * root generate params
     */
    protected abstract FormBody generateFormBody(P param);

    /**
     * request json data
     */
    protected String paramJsonText() {
        // A null param yields null, which makes execute skip encryptFormBody.
        return param == null ? null : JSONObject.toJSON(param).toString();
    }

    // this'S a OkHttpClient
    protected OkHttpClient createAgent() {
        return CBYOkHttpClientAgent.getInstance().getOkHttpClient();
    }

    /**
     * pack The response
     */
    protected abstract ResponseDataBean wrapResponseDataBean(ResponseDataBean responseDataBean);

    protected abstract Type getResultType();

    /**
     * process the response body
     */
    protected ResponseDataBean processResponse(Response response) throws IOException {
        // Starting from an empty bean means a null or unsuccessful response still reaches
        // wrapResponseDataBean.
        ResponseDataBean responseDataBean = new ResponseDataBean<>();
        Log.w(TAG, " Response : " + response);

        if (response != null && response.isSuccessful()) {
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                String dataJson = responseBody.string();
                Log.w(TAG, " Response dataJson : " + dataJson);
                responseDataBean = JSON.parseObject(dataJson, ResponseDataBean.class);

                //判断data是否有效
                String data = responseDataBean.getData();
                // Data counts as usable only with errorcode 0 and a non-empty data string;
                // errorcode 0 with data "" sets the flag to false.
                if (responseDataBean.getErrorcode() == RESULT_SUCCESS && data != null && !data.isEmpty()) {
                    responseDataBean.setParseObject(true);
                    Log.w(TAG, " Response Data :" + data);
                } else {
                    responseDataBean.setParseObject(false);
                    Log.w(TAG, " responseBody is null ");
                }

                response.body().close();
            }
        } else if (response != null) {
            // An unsuccessful response is closed without reading its body.
            response.close();
        }

        return wrapResponseDataBean(responseDataBean);
    }

    public void onDestroy() {
        if (call != null) {
            call.cancel();
        }
    }

}
