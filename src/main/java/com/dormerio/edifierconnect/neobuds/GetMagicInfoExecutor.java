/*
 * Fetches the magic info list with OkHttp and returns its last entry as a DownLoadMagicBean, or
 * null. The request is enqueued asynchronously, but execute waits on a latch with a count of one.
 * It waits until the callback either fails or finishes handling the response. It then returns
 * whatever the callback stored in the magicBean field.
 */
package com.dormerio.edifierconnect.neobuds;

import android.util.Log;

import com.dormerio.edifierconnect.mode.DownLoadMagicBean;
import com.dormerio.edifierconnect.utile.ConstantUtil;
import com.dormerio.edifierconnect.utile.Z;
import com.dormerio.library.net.IExecutor;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class GetMagicInfoExecutor implements IExecutor<DownLoadMagicBean> {
    private static final String TAG = "GetMagicInfoRunnable";
    private DownLoadMagicBean magicBean;

    @Override
    public DownLoadMagicBean execute() {

        String downloadBaseUrl = ConstantUtil.INSTANCE.getMagicInfoUrl();

        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(downloadBaseUrl)
                .get()
                .build();
        Call call = okHttpClient.newCall(request);
        // Reset before each call so a result left from an earlier execute is not returned when
        // this request fails.
        magicBean = null;
        final CountDownLatch latch = new CountDownLatch(1);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Z.Log(TAG, "产品列表访问失败：" + e.getMessage());
                latch.countDown();
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Every exit from this block, including the early return on a null body and
                    // any parse exception, passes through finally, so the waiting execute call is
                    // released after each response.
                    String result = response.body().string();
                    if (result == null) {
                        return;
                    }
                    Z.Log(TAG, "安装包信息列表：" + result);

                    // 取列表中的最后一项
                    JsonParser parser = new JsonParser();
                    JsonElement jsonElement = parser.parse(result);
                    // Throws IllegalStateException when the top-level JSON is not an array, for
                    // example an object; the catch logs it and magicBean stays null.
                    JsonArray jsonArray = jsonElement.getAsJsonArray();
                    if (jsonArray != null && jsonArray.size() > 0) {
                        // For a three-element array the index is 3 - 1 = 2, the final entry; an
                        // empty array leaves magicBean null.
                        jsonElement = jsonArray.get(jsonArray.size() - 1);
                        magicBean = new Gson().fromJson(jsonElement, DownLoadMagicBean.class);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "GetProductsListRunnable_Exception:" + e.getMessage());
                } finally {
                    latch.countDown();
                }
            }
        });

        try {
            latch.await();
        } catch (InterruptedException e) {
            // Restores the interrupt flag; magicBean is then returned as it stands, which may be
            // null because the callback has not run yet.
            Thread.currentThread().interrupt();
        }

        return magicBean;
    }
}
