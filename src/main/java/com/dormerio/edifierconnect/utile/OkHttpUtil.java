/*
 * Wraps two GET requests as RxJava Observables: the advert list and a MinResponse of ShopInfoBean.
 * Each subscription builds its own OkHttp client with the same interceptors and timeouts, enqueues
 * the call, and emits the parsed result from OkHttp's callback thread. Network failures become
 * onError with a generic exception. getAdv turns an empty, "[]", marker-containing or unparsable
 * body into an empty list, while getWgtInfo passes parse errors on.
 */
package com.dormerio.edifierconnect.utile;

import android.text.TextUtils;
import android.util.Log;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.database.AdvBean;
import com.dormerio.edifierconnect.database.MinResponse;
import com.dormerio.edifierconnect.mode.ShopInfoBean;
import com.dormerio.edifierconnect.neobuds_s.RetryInterceptor;
import com.dormerio.edifierconnect.neobuds_s.http.CommonHeaderInterceptor;
import com.dormerio.edifierconnect.neobuds_s.http.HeaderTimeInterceptor;
import com.dormerio.edifierconnect.neobuds_s.http.NetworkCacheInterceptor;
import com.dormerio.edifierconnect.neobuds_s.http.ParameterInterceptor;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpUtil {

    private static final String TAG = "OkHttpUtil";

    /**
     * Connect timeout in seconds; DEFAULT_READ_TIME_OUT is used for both read and write.
     */
    private static int DEFAULT_TIME_OUT = 15;
    private static int DEFAULT_READ_TIME_OUT = 20;

    public static Observable<List<AdvBean>> getAdv() {
        // Nothing is sent until subscription, and every subscriber triggers a separate request.
        return Observable.create(new ObservableOnSubscribe<List<AdvBean>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<AdvBean>> emitter) throws Exception {
                // Application interceptors run in the order they are added here.
                OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                        .addInterceptor(new HeaderTimeInterceptor())
                        .addInterceptor(new CommonHeaderInterceptor())
                        .addInterceptor(new NetworkCacheInterceptor())
                        .addInterceptor(new ParameterInterceptor())
                        .addInterceptor(new RetryInterceptor())
                        .connectTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
                        .writeTimeout(DEFAULT_READ_TIME_OUT, TimeUnit.SECONDS)
                        .readTimeout(DEFAULT_READ_TIME_OUT, TimeUnit.SECONDS).build();
                Request request = new Request.Builder()
                        .url(DormerioApplication.getBaseUrl() + "dormerio_provider/public/getAppMarqueeForApp?app=DormerioConnect")
                        .get()
                        .build();
                okHttpClient.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e(TAG, "onFailure e:" + e.getMessage());
                        // The IOException is only logged; subscribers get a generic Exception
                        // without its message.
                        emitter.onError(new Exception("error"));
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Responses of any HTTP status reach this point, and string() reads the
                        // whole body into memory.
                        String string = response.body().string();
                        Log.v(TAG, "getAdv_onResponse string: " + string);
                        if (!TextUtils.isEmpty(string) && !string.equals("[]")) {
                            // A body containing this fixed marker text yields an empty list
                            // without parsing.
                            if (string.contains("无更新")) {
                                List<AdvBean> advBeans = new ArrayList<>();
                                emitter.onNext(advBeans);
                                return;
                            }
                            try {
                                Gson gson = new Gson();
                                // The TypeToken keeps the generic List<AdvBean> type so that Gson
                                // builds AdvBean elements.
                                Type type = new TypeToken<List<AdvBean>>() {
                                }.getType();
                                List<AdvBean> advList = gson.fromJson(string, type);
                                emitter.onNext(advList);
                            } catch (Exception e) {
                                // Parse failures are hidden from subscribers and also yield an
                                // empty list.
                                emitter.onNext(new ArrayList<AdvBean>());
                            }
                        } else {
                            emitter.onNext(new ArrayList<AdvBean>());
                        }
                    }
                });
            }
        });
    }

    public static Observable<MinResponse<ShopInfoBean>> getWgtInfo() {
        return Observable.create(new ObservableOnSubscribe<MinResponse<ShopInfoBean>>() {
            @Override
            public void subscribe(final ObservableEmitter<MinResponse<ShopInfoBean>> emitter) throws Exception {
                OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                        .addInterceptor(new HeaderTimeInterceptor())
                        .addInterceptor(new CommonHeaderInterceptor())
                        .addInterceptor(new NetworkCacheInterceptor())
                        .addInterceptor(new ParameterInterceptor())
                        .addInterceptor(new RetryInterceptor())
                        .connectTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
                        .writeTimeout(DEFAULT_READ_TIME_OUT, TimeUnit.SECONDS)
                        .readTimeout(DEFAULT_READ_TIME_OUT, TimeUnit.SECONDS).build();
                Request request = new Request.Builder()
                        .url(ConstantUtil.INSTANCE.getSHOP_INFO_URL())
                        .get()
                        .build();
                okHttpClient.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e(TAG, "onFailure e:" + e.getMessage());
                        emitter.onError(new Exception("error"));
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String string = response.body().string();
                        Z.Log(TAG, "getWgtInfo response:" + string);
                        try {
                            Gson gson = new Gson();
                            Type type = new TypeToken<MinResponse<ShopInfoBean>>() {
                            }.getType();
                            MinResponse<ShopInfoBean> shopInfoMinResponse = gson.fromJson(string, type);
                            emitter.onNext(shopInfoMinResponse);
                        } catch (Exception e) {
                            Z.Log(TAG, "getWgtInfo_Exception:" + e.getMessage());
                            // Unlike getAdv, a parse failure here reaches subscribers through
                            // onError with the original exception.
                            emitter.onError(e);
                        }
                    }
                });
            }
        });
    }
}
