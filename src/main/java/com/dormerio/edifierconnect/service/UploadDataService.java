/*
 * A Runnable that posts one tracking event through Retrofit, reusing the base URL and HTTP client
 * configured in XLinkRestful. It wraps the data string and userId into a single Request with
 * encode "json" and a UTC timestamp, then sends it as a one-element JSON list. The outcome is only
 * logged.
 */
package com.dormerio.edifierconnect.service;

import cn.aldevia.restful.XLinkRestful;

import com.dormerio.edifierconnect.utile.Z;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class UploadDataService implements Runnable {

    private String TAG = "UploadDataService";

    interface BuriedPointsService {

        @Headers("Content-Type: application/json")
        @POST("/v2/service/track/event")
        Call<String> postBuriedPoint(@Query("app_id") String product_id, @Body List<Request> req);

        /**
         * Gson serialises these public fields by name into the request body.
         */
        class Request {
            public String owner_id;
            public String encode;
            public String create_time;
            public String data;
        }
    }

    private String data;
    private String userId;

    public UploadDataService(String data, String userId) {
        this.data = data;
        this.userId = userId;
    }

    @Override
    public void run() {

        Z.Log(TAG, "upload_data:" + data);

        // Converter order matters: Retrofit uses the first factory that accepts a type, so the
        // scalars converter reads the String response and Gson writes the List body.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(XLinkRestful.getBaseRetrofit().baseUrl())
                .client(XLinkRestful.getApiHttpClient().newBuilder().build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        BuriedPointsService service = retrofit.create(BuriedPointsService.class);

        BuriedPointsService.Request request = new BuriedPointsService.Request();
        String date = getDate();
        request.owner_id = userId;
        request.encode = "json";
        request.create_time = date;
        request.data = data;
        // enqueue is asynchronous, so run returns before the server replies.
        service.postBuriedPoint(null, Collections.singletonList(request)).enqueue(new Callback<String>() {

            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                if (response.isSuccessful()) {

                    Z.Log(TAG, "Success 上传成功");
                    Z.Log(TAG, "data json:" + data);

                } else if (response.errorBody() != null) {

                    // Logs whether XLinkRestful is initialised, to help explain a failed upload.
                    boolean isInit = XLinkRestful.isInitialized();

                    Z.Log(TAG,"response:"+response);
                    Z.Log(TAG,"isInit:"+isInit);
                    int code = response.code();
                    String mas = response.message();
                    Z.Log(TAG, "Failure 上传失败 code:" + code + " msg:" + mas);

                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Z.Log(TAG, "onFailure:" + t.getMessage());
                t.printStackTrace();
            }
        });

    }

    /**
     * ISO-8601 with milliseconds and a literal 'Z'. The zone is set to UTC so that the 'Z' is
     * accurate, and a new formatter is built for each call.
     */
    private String getDate() {
        String pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = new Date();
        String time = format.format(date);
        Z.Log(TAG, "time:" + time);
        return time;
    }
}
