/*
 * Turns a WeChat OAuth authorization code into a ThirdLoginBean using two blocking HTTP GETs.
 * execute delegates to getAccessToken, which exchanges the code, app id and secret for an access
 * token and openid. On success it passes both to getUserInfo, which adds the nickname, avatar URL
 * and unionid. Both requests use the same connection setup and read their body through
 * streamToString. A non-200 status, an exception, or a token reply missing the token or openid
 * makes execute return null, while a failed profile request still yields a bean carrying only the
 * token and openid.
 */
package com.dormerio.edifierconnect.login.executor;

import android.util.Log;

import com.dormerio.edifierconnect.login.bean.WechatInfoBean;
import com.dormerio.edifierconnect.login.bean.WechatTokenBean;
import com.dormerio.edifierconnect.utile.ConstantUtil;
import com.dormerio.library.Z;
import com.dormerio.library.net.IExecutor;
import com.google.gson.Gson;
import com.qinqi.smart_purifier.model.ThirdLoginBean;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class GetWechatLoginInfoExecutor implements IExecutor<ThirdLoginBean> {
    private static final String TAG = "GetWechatLoginInfoServi";
    /**
     * Authorization code given at construction and appended as-is to the token request's query
     * string.
     */
    private String code;


    public GetWechatLoginInfoExecutor(String code)
    {
        this.code = code;
    }

    @Override
    public ThirdLoginBean execute()
    {
        return getAccessToken();
    }


    //第一步:通过code获取access_token
    private ThirdLoginBean getAccessToken() {
        String getAccess_tokenUrl = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" +
                ConstantUtil.INSTANCE.getWECHAT_ID() +
                "&secret=" +
                ConstantUtil.INSTANCE.getWECHAT_KEY() +
                "&code=" +
                code +
                "&grant_type=authorization_code";

        // 只记录到appid为止，不把secret写入日志
        Log.d(TAG, "getAccess_tokenUrl:" + getAccess_tokenUrl.substring(0, getAccess_tokenUrl.indexOf("&secret=")));
        // Declared outside the try so the finally block can disconnect even when a later step
        // throws.
        HttpURLConnection connection = null;
        try {
            URL url = new URL(getAccess_tokenUrl);
            connection = (HttpURLConnection) url.openConnection();
            // Connect and read timeouts are each 5000 ms, so a stalled server makes this step
            // throw after about 5 s; the catch below logs it and null is returned.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setUseCaches(true);
            connection.setRequestMethod("GET");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.addRequestProperty("Connection", "Keep-Alive");
            connection.connect();
            int responseCode = connection.getResponseCode();
            if (responseCode == 200) {
                String result = streamToString(connection.getInputStream());
                Z.Log(TAG, "update success");
                WechatTokenBean wechatTokenBean = new Gson().fromJson(result, WechatTokenBean.class);
                // Gson returns null for an empty body and leaves fields null when keys are
                // missing, as in an error reply; without both token and openid the profile request
                // cannot be built.
                if (wechatTokenBean == null || wechatTokenBean.getAccess_token() == null || wechatTokenBean.getOpenid() == null) {
                    Z.Log(TAG, "update failure!");
                    return null;
                }
                // The token connection is only disconnected by the finally block after getUserInfo
                // returns, so both connections are open while the profile request runs.
                return getUserInfo(wechatTokenBean.getAccess_token(), wechatTokenBean.getOpenid());
            } else {
                Z.Log(TAG, "update failure!");
            }
        } catch (Exception e) {
            Log.d(TAG, "getAccessToken_exception:" + e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        // Reached after a non-200 status or any caught exception.
        return null;
    }


    //第二步:通过access_token调用接口获取用户个人信息
    public ThirdLoginBean getUserInfo(String access_token, String openid) {
        String getUserMesgUrl = "https://api.weixin.qq.com/sns/userinfo?access_token=" +
                access_token +
                "&openid=" +
                openid;
        Log.d(TAG, "getUserMesgUrl openid:" + openid);

        // The bean is created with token and openid before the request, so every failure below
        // still returns it, with name, image URL and unionid left unset.
        ThirdLoginBean thirdBean = new ThirdLoginBean();
        thirdBean.setAccessToken(access_token);
        thirdBean.setOpenid(openid);

        HttpURLConnection connection = null;
        try {
            URL url = new URL(getUserMesgUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setUseCaches(true);
            connection.setRequestMethod("GET");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.addRequestProperty("Connection", "Keep-Alive");
            connection.connect();
            int responseCode = connection.getResponseCode();
            if (responseCode == 200) {
                String result = streamToString(connection.getInputStream());
                Z.Log(TAG, "get success :" + result);
                WechatInfoBean wechatInfoBean = new Gson().fromJson(result, WechatInfoBean.class);
                // Null only for an empty body; an error reply parses to a bean whose getters
                // return null, and those nulls are copied into thirdBean.
                if (wechatInfoBean != null) {
                    thirdBean.setName(wechatInfoBean.getNickname());
                    thirdBean.setImageUrl(wechatInfoBean.getHeadimgurl());
                    thirdBean.setUnionid(wechatInfoBean.getUnionid());
                }
            } else {
                Z.Log(TAG, "get failure!");
            }
        } catch (Exception e) {
            Log.d(TAG, "getUserInfo_exception:" + e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }

        return thirdBean;
    }


    // 将输入流转为字符串 从网络获取用户信息 ----微信
    private String streamToString(InputStream is) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            /**
             * 每次读取一个字节数组的长度，循环读取时会自动移动开始位置，所以循环判断条件为-1,读完后会返回-1
             */
            byte[] bytes = new byte[1024];
            int len = 0;
            while ((len = is.read(bytes)) != -1) {
                baos.write(bytes, 0, len);
            }
            baos.close();
            is.close();
            byte result [] = baos.toByteArray();
            return new String(result);
        } catch (Exception e) {
            return null;
        } finally {
            try {
                is.close();
            } catch (Exception ignored) {
            }
        }
    }
}
