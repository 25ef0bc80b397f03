/*
 * Exchanges a WeChat OAuth authorization code for an access token with one blocking GET to the
 * sns/oauth2/access_token endpoint, then parses the JSON reply into a WechatTokenBean. execute()
 * delegates to getAccessToken(). That method builds the URL from the stored code and from the app
 * id and secret in ConstantUtil, reads the body through streamToString and hands the text to Gson.
 * A non-200 status or any exception ends in null, so callers must treat null as failure. The call
 * can block for up to both timeouts.
 */
package com.dormerio.edifierconnect.user_center;

import android.util.Log;

import com.dormerio.edifierconnect.login.bean.WechatTokenBean;
import com.dormerio.edifierconnect.utile.ConstantUtil;
import com.dormerio.library.Z;
import com.dormerio.library.net.IExecutor;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class GetWechatInfoExecutor implements IExecutor<WechatTokenBean> {
    private static final String TAG = "GetWechatLoginInfoServi";
    /**
     * Authorization code from the login step, appended as-is to the query string.
     */
    private String code;

    public GetWechatInfoExecutor(String code){
        this.code = code;
    }

    @Override
    public WechatTokenBean execute() {
        return getAccessToken();
    }

    private WechatTokenBean getAccessToken() {
        String catAtUrl = "https://api.weixin.qq.com/sns/oauth2/access_token?" +
                "appid=" + ConstantUtil.INSTANCE.getWECHAT_ID() +
                "&secret=" + ConstantUtil.INSTANCE.getWECHAT_KEY()+
                "&code=" + code + "&grant_type=authorization_code";
        // 只记录secret之前的部分，避免泄露密钥
        Log.d(TAG, "getAccess_tokenUrl:" + catAtUrl.substring(0, catAtUrl.indexOf("&secret=")));
        // Declared outside the try so the finally block can disconnect it whether the request
        // returns, fails or throws.
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(catAtUrl);
            urlConnection = (HttpURLConnection) url.openConnection();
            // Connect and read each wait at most 5000 ms; a timeout throws, is caught below, and
            // the method then returns null.
            urlConnection.setConnectTimeout(5000);
            urlConnection.setReadTimeout(5000);
            urlConnection.setUseCaches(true);
            urlConnection.setRequestMethod("GET");
            urlConnection.setRequestProperty("Content-Type", "application/json");
            urlConnection.addRequestProperty("Connection", "Keep-Alive");
            urlConnection.connect();
            if (urlConnection.getResponseCode() == 200) {//返回200表示连接成功
                InputStream is = urlConnection.getInputStream(); //获取返回的json数据流
                String updateString = streamToString(is);    //将流转换成字符串
                // 响应中含有access_token，不写入日志
                Z.Log(TAG, "update success");
                Gson gson = new Gson();
                // A body that is not valid JSON makes Gson throw here, which ends in the catch and
                // a null result.
                return gson.fromJson(updateString, WechatTokenBean.class);
            } else {
                Z.Log(TAG, "update failure!");
            }
        } catch (Exception e) {
            Log.d(TAG, "getAccessToken_exception:" + e.getMessage());
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        // Reached on a non-200 status or after any exception.
        return null;
    }

    /**
     * Reads the stream to its end in 1024-byte chunks and decodes the bytes with the platform
     * default charset, returning null if reading fails; the finally block closes the stream in
     * every path, which after success is a second close.
     */
    private String streamToString(InputStream is) {
        try {
            ByteArrayOutputStream  baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int    len;
            while ((len = is.read(buffer)) != -1) {
                baos.write(buffer, 0, len);
            }
            baos.close();
            is.close();
            byte[] byteArray = baos.toByteArray();
            return new String(byteArray);
        }catch (Exception e){
            return null;
        } finally {
            try {
                is.close();
            } catch (Exception ignored) {
            }
        }
    }
}
