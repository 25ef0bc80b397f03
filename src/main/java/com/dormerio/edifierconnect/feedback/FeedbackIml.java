/*
 * Talks to a feedback service over HTTP for one view: it sends feedback, lists the user's feedback
 * records, deletes a record and fetches the tag list. Each public call first posts the app id,
 * with the user's stored access token, to apply_token. It then uses the access_token from that
 * reply as the header of one or more follow-up requests, so every operation is a chain of enqueued
 * calls. Results and failures go back only through the ViewI callbacks, on OkHttp worker threads,
 * and are skipped when the view is null. Between calls, only the feedback thread id and a
 * newest-record time in shared preferences are kept.
 */
package com.dormerio.edifierconnect.feedback;

import android.content.Context;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.mode.MyContent;
import com.dormerio.edifierconnect.utile.ConstantUtil;
import com.dormerio.edifierconnect.utile.Z;
import com.dormerio.edifierconnect.utile.DeviceType;
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo;
import com.dormerio.edifierconnect.utile.SharedPreferencesManager;
import com.dormerio.library.DensityUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no per-request state, so several operations may run at once and their callbacks may
 * interleave in any order.
 */
public class FeedbackIml implements FeedbackI {
    private static final String TAG = "FeedbackIml";

    /**
     * Media type of every request body here, including the empty bodies of the delete and tag
     * requests.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Sent as app_id in every apply_token request; the feedback module paths below carry the same
     * text written into their URLs.
     */
    private static final String appID = "YOUR_XLINK_APP_ID";
    /** The feedback cloud's address is a setting ("ec.feedback.url"), by default the server of BASE_URL. */
    private static final String HOST = System.getProperty("ec.feedback.url", ConstantUtil.INSTANCE.getBASE_URL()).replaceAll("/$", "");
    /**
     * One instance for all calls; it serializes the flat request maps and parses the list and tag
     * replies into beans.
     */
    Gson gson = new Gson();
    /**
     * One client for every request, so all chains share its connection pool and dispatcher.
     */
    OkHttpClient client = new OkHttpClient();

    /**
     * Receiver of all results; it may be null, and every callback checks it before use, so with no
     * view the work still runs but nobody is told.
     */
    ViewI viewI;
    /**
     * Used only to read the app name, app version and screen size for the feedback metadata.
     */
    private Context mContext;

    public FeedbackIml(ViewI viewI, Context context) {
        this.viewI = viewI;
        this.mContext = context;
    }

    /**
     * 发送反馈信息
     */
    @Override
    public void sendFeedbackInfo(final String lable, final String content) {
        // The user's app token is read fresh on each call and authorizes only the apply_token
        // step; the feedback requests use the token that step returns.
        final String token = new SharedPreferencesInfo(DormerioApplication.getContext()).LoadString("accessToken");
        // The body is {"app_id": appID}, serialized from a one-entry map.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("app_id", appID);
        String tokenJson = gson.toJson(paramsMap);
        RequestBody body = RequestBody.create(JSON, tokenJson);
        Request request1 = new Request.Builder()
                .addHeader("Content-Type", "application/json")
                .addHeader("Access-Token", token)
                .post(body)
                .url(HOST + "/v2/plugin/apply_token")
                .build();

        // First step of the chain: nothing else is sent until this reply yields an access_token.
        client.newCall(request1).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (viewI != null) {
                    viewI.onError(FeedbackError.APPLY_TOKEN_ERROR);
                }
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // An empty stored id means no feedback thread exists yet, so one is created and
                // the message becomes its first record. Otherwise the message is appended as a
                // record to the stored thread.
                final String feedbackID = SharedPreferencesManager.getString(MyContent.FEEDBACKID());
                // The body can be read only once, so it is buffered before branching. The HTTP
                // status is not checked: any reply that parses as JSON and has access_token counts
                // as success.
                final String tokenReply = response.body().string();
                if (feedbackID.equals("")) {
                    try {
                        JSONObject jsonObject = new JSONObject(tokenReply);
                        // getString throws JSONException when access_token is missing, and the
                        // catch below reports that as APPLY_TOKEN_ERROR.
                        final String feedbackToken = jsonObject.getString("access_token");

                        // Fields of the new feedback thread. Every value is a string, so the
                        // numeric ids are turned into decimal text.
                        Map<String, String> paramsMap2 = new HashMap<>();
                        paramsMap2.put("content", content);
                        paramsMap2.put("label", lable);
                        paramsMap2.put("device_info", DensityUtil.getModel() + " " + "Android" + " " +
                                DensityUtil.getSDKVersionName());
                        paramsMap2.put("system_version", DensityUtil.getAppName(mContext)
                                + " " + "V" + DensityUtil.getAppVersionName(mContext));
                        // Height first, then width, joined by an underscore: a 2340 by 1080 screen
                        // gives "2340_1080".
                        paramsMap2.put("distinguishability", DensityUtil.getScreenHeight(mContext) + "_" + DensityUtil.getScreenWidth
                                (mContext));
                        // Only the language code, such as "en" or "zh", with no country part.
                        paramsMap2.put("system_language", Locale.getDefault().getLanguage());
                        paramsMap2.put("user_name", new SharedPreferencesInfo(DormerioApplication.getContext()).LoadString("name"));
                        // The stored integer userId, written as decimal text by appending an empty
                        // string.
                        paramsMap2.put("user_id", new SharedPreferencesInfo(DormerioApplication.getContext()).LoadInt("userId")+"");
                        paramsMap2.put("product_id", new SharedPreferencesInfo(DormerioApplication.getContext()).LoadInt("userId")+"");
                        Date date = new Date();//获取当前时间
                        // The quoted 'Z' prints a literal Z, and the time is formatted in UTC.
                        // "SSS" always prints three digits of milliseconds: 7 ms gives "007"
                        // and 123 ms gives "123".
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
                        // Without this the formatter would print device-local time while still
                        // ending in a literal Z.
                        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

                        String creatTime = simpleDateFormat.format(date);
                        paramsMap2.put("create_time", creatTime);
                        // HashMap keeps no key order, so the JSON fields come out in no fixed
                        // order and are matched by name.
                        String sendJson = gson.toJson(paramsMap2);
                        RequestBody requestBody = RequestBody.create(JSON, sendJson);
                        // Second step creates the thread, authorized by the feedback token rather
                        // than the user's token.
                        Request request2 = new Request.Builder()
                                .addHeader("Content-Type", "application/json")
                                .addHeader("Access-Token", feedbackToken)
                                .post(requestBody)
                                .url(HOST + "/module/feedback/YOUR_XLINK_APP_ID/api/feedback/save")
                                .build();
                        client.newCall(request2).enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                if (viewI != null) {
                                    viewI.onError(FeedbackError.SEND_FEEDBACK_ERROR);
                                }
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                // Buffered once, then parsed; as before, only the JSON content
                                // decides success.
                                final String reply = response.body().string();
                                try {
                                    JSONObject jsonObject = new JSONObject(reply);
                                    // A missing _id throws into the catch below, which reports
                                    // SEND_FEEDBACK_ERROR and skips the record step.
                                    String feedbackID = jsonObject.getString("_id");
                                    // Stored before the record is sent, so later sends take the
                                    // else branch and append to this thread even if the record
                                    // step below fails.
                                    SharedPreferencesManager.putString(MyContent.FEEDBACKID(), feedbackID);

                                    Map<String, String> paramsMap3 = new HashMap<>();
                                    paramsMap3.put("feedback_id", feedbackID);
                                    // The message is prefixed with the tag, app and device in
                                    // brackets. With tag "Bug", app "App", version "1.2", device
                                    // "D1" and content "hi" it becomes "[Bug] [App V1.2] [D1]hi",
                                    // with no space before the content.
                                    paramsMap3.put("content", "[" + lable + "]" + " " + "[" + DensityUtil.getAppName(mContext)
                                            + " V" + DensityUtil.getAppVersionName(mContext) + "]" + " " + "[" +
                                            DeviceType.getDeviceName() + "]" + content);
                                    // A new timestamp is taken for the record, after the thread
                                    // reply arrived, and formatted in UTC as above.
                                    Date date = new Date();//获取当前时间
                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
                                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                                    String creatTime = simpleDateFormat.format(date);
                                    paramsMap3.put("create_time", creatTime);
                                    String sendJson2 = gson.toJson(paramsMap3);
                                    RequestBody requestBody2 = RequestBody.create(JSON, sendJson2);
                                    // Third step reuses the same feedback token; only this step's
                                    // outcome decides success or failure of the whole send.
                                    Request request3 = new Request.Builder()
                                            .addHeader("Content-Type", "application/json")
                                            .addHeader("Access-Token", feedbackToken)
                                            .post(requestBody2)
                                            .url(HOST + "/module/feedback/YOUR_XLINK_APP_ID/api/feedback_record/save")
                                            .build();
                                    client.newCall(request3).enqueue(new Callback() {
                                        @Override
                                        public void onFailure(Call call, IOException e) {
                                            if (viewI != null) {
                                                viewI.onError(FeedbackError.HANDLE_FEEDBACK_ERROR);
                                            }
                                        }

                                        @Override
                                        public void onResponse(Call call, Response response) throws IOException {
                                            String result = response.body().string();
                                            try {
                                                JSONObject temp = new JSONObject(result);

                                                // This local shadows the outer stored id. getString
                                                // throws when _id is absent, so the check below
                                                // catches only an empty value.
                                                String feedbackID = temp.getString("_id");
                                                if (feedbackID == null || feedbackID.equals("")) {
                                                    if (viewI != null) {
                                                        viewI.onError(FeedbackError.HANDLE_FEEDBACK_ERROR);
                                                    }
                                                    return;
                                                }
                                                // Success is reported only after both the thread and
                                                // its record are saved; this path does not call
                                                // upDateStatus.
                                                if (viewI != null) {
                                                    viewI.onSuccess(FeedbackSuccess.SEND_FEEDBACK_SUCCESS);
                                                }
                                            } catch (JSONException e) {
                                                if (viewI != null) {
                                                    viewI.onError(FeedbackError.HANDLE_FEEDBACK_ERROR);
                                                }
                                                e.printStackTrace();
                                            }
                                        }
                                    });


                                } catch (JSONException e) {
                                    // The thread reply did not parse or lacked _id; nothing was
                                    // stored and no record is sent.
                                    if (viewI != null) {
                                        viewI.onError(FeedbackError.SEND_FEEDBACK_ERROR);
                                    }
                                    e.printStackTrace();

                                }

                            }
                        });


                    } catch (JSONException e) {
                        // The token reply did not parse or lacked access_token, so the thread is
                        // not created.
                        if (viewI != null) {
                            viewI.onError(FeedbackError.APPLY_TOKEN_ERROR);
                        }
                        e.printStackTrace();
                    }

                } else {
                    // The thread already exists, so creation is skipped and a record is added
                    // under the stored id, followed by a status update.
                    try {
                        JSONObject jsonObject = new JSONObject(tokenReply);
                        final String feedbackToken = jsonObject.getString("access_token");

                        Map<String, String> paramsMap3 = new HashMap<>();
                        // The id read from preferences before branching, not an id from any reply.
                        paramsMap3.put("feedback_id", feedbackID);
                        paramsMap3.put("content", "[" + lable + "]" + " " + "[" + DensityUtil.getAppName(mContext)
                                + " V" + DensityUtil.getAppVersionName(mContext) + "]" + " " + "[" +
                                DeviceType.getDeviceName() + "]" + content);
                        Date date = new Date();//获取当前时间
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
                        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

                        String creatTime = simpleDateFormat.format(date);
                        paramsMap3.put("create_time", creatTime);
                        String sendJson2 = gson.toJson(paramsMap3);
                        RequestBody requestBody2 = RequestBody.create(JSON, sendJson2);
                        // Same record endpoint and body shape as the new-thread path, authorized
                        // by the freshly applied feedback token.
                        Request request3 = new Request.Builder()
                                .addHeader("Content-Type", "application/json")
                                .addHeader("Access-Token", feedbackToken)
                                .post(requestBody2)
                                .url(HOST + "/module/feedback/YOUR_XLINK_APP_ID/api/feedback_record/save")
                                .build();
                        client.newCall(request3).enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                if (viewI != null) {
                                    viewI.onError(FeedbackError.HANDLE_FEEDBACK_ERROR);
                                }
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {

                                String result = response.body().string();
                                try {
                                    JSONObject temp = new JSONObject(result);
                                    // Declared inside the try, so it shadows the stored id only
                                    // within it; the upDateStatus call below still receives the
                                    // stored thread id.
                                    String feedbackID = temp.getString("_id");
                                    if (feedbackID == null || feedbackID.equals("")) {
                                        if (viewI != null) {
                                            viewI.onError(FeedbackError.HANDLE_FEEDBACK_ERROR);
                                        }
                                    } else if (viewI != null) {

                                        viewI.onSuccess(FeedbackSuccess.SEND_FEEDBACK_SUCCESS);
                                    }
                                } catch (JSONException e) {
                                    if (viewI != null) {

                                        viewI.onError(FeedbackError.HANDLE_FEEDBACK_ERROR);
                                    }
                                    e.printStackTrace();

                                }
                                // Runs after every record reply, whether it parsed or an error was
                                // just reported, and always with the stored thread id. A transport
                                // failure goes to onFailure and skips it.
                                upDateStatus(feedbackID);

                            }
                        });


                    } catch (JSONException e) {
                        if (viewI != null) {
                            viewI.onError(FeedbackError.APPLY_TOKEN_ERROR);
                        }
                        e.printStackTrace();
                    }
                }


            }
        });
    }

    /**
     * 更新反馈状态至未读状态
     */
    private void upDateStatus(final String feedback_id) {

        // Applies for its own feedback token, because none is passed in; this adds a full
        // apply_token round trip before the update.
        final String token = new SharedPreferencesInfo(DormerioApplication.getContext()).LoadString("accessToken");
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("app_id", appID);
        String tokenJson = gson.toJson(paramsMap);
        RequestBody body = RequestBody.create(JSON, tokenJson);
        Request request1 = new Request.Builder()
                .addHeader("Content-Type", "application/json")
                .addHeader("Access-Token", token)
                .post(body)
                .url(HOST + "/v2/plugin/apply_token")
                .build();

        // Failures at both steps are silent: the view gets no callback, and only a token parse
        // error prints a stack trace.
        client.newCall(request1).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String tokenReply = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(tokenReply);
                    String feedbackToken = jsonObject.getString("access_token");


                    // The map holds Objects so that status serializes as the number 0 rather than
                    // the string "0".
                    Map<String, Object> paramsMap2 = new HashMap<>();
                    paramsMap2.put("status", 0);
                    Date date = new Date();//获取当前时间
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

                    String creatTime = simpleDateFormat.format(date);
                    // The current UTC time, formatted the same way as the creation times.
                    paramsMap2.put("treated_time", creatTime);
                    String sendJson = gson.toJson(paramsMap2);


                    RequestBody requestBody = RequestBody.create(JSON, sendJson);

                    Z.Log(TAG, "更新未读状态_feedback_id: " + feedback_id);
                    // PUT to the update path with the thread id appended as the last path segment.
                    Request request = new Request.Builder()
                            .url(HOST + "/module/feedback/YOUR_XLINK_APP_ID/api/feedback/update/" + feedback_id)
                            .addHeader("Content-Type", "application/json")
                            .addHeader("Access-Token", feedbackToken)
                            .put(requestBody)
                            .build();
                    client.newCall(request).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {

                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // The reply is only passed to Z.Log; its content does not affect any
                            // later step.
                            String reply = response.body().string();
                            Z.Log(TAG, "onResponse: " + reply);
                        }
                    });


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });


    }


    /**
     * 获取反馈信息
     */
    @Override
    public void getFeedbackList() {
        // The same token-first chain as sendFeedbackInfo, with APPLY_TOKEN_ERROR on failure of
        // that step.
        final String token = new SharedPreferencesInfo(DormerioApplication.getContext()).LoadString("accessToken");
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("app_id", appID);
        String tokenJson = gson.toJson(paramsMap);
        RequestBody body = RequestBody.create(JSON, tokenJson);
        Request request1 = new Request.Builder()
                .addHeader("Content-Type", "application/json")
                .addHeader("Access-Token", token)
                .post(body)
                .url(HOST + "/v2/plugin/apply_token")
                .build();

        client.newCall(request1).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (viewI != null) {
                    viewI.onError(FeedbackError.APPLY_TOKEN_ERROR);
                }

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                String tokenReply = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(tokenReply);
                    String feedbackToken = jsonObject.getString("access_token");
                    Map<String, Object> paramsMap2 = new HashMap<>();
                    // An empty query with limit 1000 asks for up to 1000 records in a single
                    // request; limit serializes as a number because the map holds Objects.
                    paramsMap2.put("query", "");
                    paramsMap2.put("limit", 1000);
                    String sendJson = gson.toJson(paramsMap2);
                    RequestBody requestBody = RequestBody.create(JSON, sendJson);

                    Request request = new Request.Builder()
                            .addHeader("Content-Type", "application/json")
                            .addHeader("Access-Token", feedbackToken)
                            .post(requestBody)
                            .url(HOST + "/module/feedback/YOUR_XLINK_APP_ID/api/feedback_record/list")
                            .build();
                    client.newCall(request).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            if (viewI != null) {
                                viewI.onError(FeedbackError.GET_FEEDBACKLIST_ERROR);
                            }

                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // Buffered once so it can be both logged and parsed.
                            String reply = response.body().string();
                            Z.Log(TAG, "result: " + reply);
                            try {
                                // Gson fills FeedbackListBean from the reply. Only malformed JSON
                                // raises JsonSyntaxException, so a reply missing the expected
                                // fields still reaches the view with default values.
                                FeedbackListBean feedbackListBean = gson.fromJson(reply, FeedbackListBean.class);
                                if (viewI != null) {
                                    // The view receives the list before the marker below is
                                    // written.
                                    viewI.FeedbackList(feedbackListBean);
                                    // The create_time of the first returned entry is saved as
                                    // "feedback_point". It is written only when a view is attached
                                    // and the count is above zero.
                                    if (feedbackListBean.getCount() > 0) {
                                        SharedPreferencesManager.putString("feedback_point", feedbackListBean.getList().get(0).getCreate_time());
                                    }
                                }
                            } catch (JsonSyntaxException e) {
                                if (viewI != null) {
                                    viewI.onError(FeedbackError.GET_FEEDBACKLIST_ERROR);
                                }
                            }
                        }
                    });


                } catch (JSONException e) {
                    if (viewI != null) {
                        viewI.onError(FeedbackError.APPLY_TOKEN_ERROR);
                    }
                    e.printStackTrace();
                }
            }
        });

    }

    //删除反馈
    @Override
    public void delFeedbackInfo(final String feedbackId) {
        // Token-first chain again. The record id is captured from the parameter for the second
        // step.
        final String token = new SharedPreferencesInfo(DormerioApplication.getContext()).LoadString("accessToken");
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("app_id", appID);
        String tokenJson = gson.toJson(paramsMap);
        RequestBody body = RequestBody.create(JSON, tokenJson);
        Request request1 = new Request.Builder()
                .addHeader("Content-Type", "application/json")
                .addHeader("Access-Token", token)
                .post(body)
                .url(HOST + "/v2/plugin/apply_token")
                .build();

        client.newCall(request1).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (viewI != null) {
                    viewI.onError(FeedbackError.APPLY_TOKEN_ERROR);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String tokenReply = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(tokenReply);
                    String feedbackToken = jsonObject.getString("access_token");
                    // The delete request carries an empty JSON-typed body; the record id is sent
                    // only in the path.
                    RequestBody req = RequestBody.create(JSON, "");
                    Request request = new Request.Builder()
                            .addHeader("Content-Type", "application/json")
                            .addHeader("Access-Token", feedbackToken)
                            .post(req)
                            .url(HOST + "/module/feedback/YOUR_XLINK_APP_ID/api/feedback_record/delete/" + feedbackId)
                            .build();
                    client.newCall(request).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            // Transport failure of the delete itself, reported separately from the
                            // token failure above.
                            if (viewI != null) {
                                viewI.onError(FeedbackError.DEL_FEEDBACKLIST_ERROR);
                            }
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // Only logged: the view gets no success callback, and an error reply
                            // from the server is not reported either.
                            String reply = response.body().string();
                            Z.Log(TAG, "delFeedbackInfo: " + reply);

                        }
                    });

                } catch (JSONException e) {
                    if (viewI != null) {
                        viewI.onError(FeedbackError.APPLY_TOKEN_ERROR);
                    }
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void getFeedbackTags() {
        // Token-first chain for the tag list, reporting GET_FEEDBACKTAG_ERROR for failures after
        // the token step.
        final String token = new SharedPreferencesInfo(DormerioApplication.getContext()).LoadString("accessToken");
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("app_id", appID);
        String tokenJson = gson.toJson(paramsMap);
        RequestBody body = RequestBody.create(JSON, tokenJson);
        Request request1 = new Request.Builder()
                .addHeader("Content-Type", "application/json")
                .addHeader("Access-Token", token)
                .post(body)
                .url(HOST + "/v2/plugin/apply_token")
                .build();

        client.newCall(request1).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (viewI != null) {
                    viewI.onError(FeedbackError.APPLY_TOKEN_ERROR);
                }

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String tokenReply = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(tokenReply);
                    String feedbackToken = jsonObject.getString("access_token");
                    // Empty body, since the label list request takes no parameters.
                    RequestBody req = RequestBody.create(JSON, "");
                    Request request = new Request.Builder()
                            .addHeader("Content-Type", "application/json")
                            .addHeader("Access-Token", feedbackToken)
                            .post(req)
                            .url(HOST + "/module/feedback/YOUR_XLINK_APP_ID/api/feedback_label/list")
                            .build();
                    client.newCall(request).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            if (viewI != null) {
                                viewI.onError(FeedbackError.GET_FEEDBACKTAG_ERROR);
                            }
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            String reply = response.body().string();
                            try {
                                // Gson parses the reply into FeedbackTagBean, and its label list
                                // is handed to the view as plain strings.
                                FeedbackTagBean bean = gson.fromJson(reply, FeedbackTagBean.class);
                                if (viewI != null) {
                                    viewI.FeedbackTags(bean.getLabel());
                                }
                            } catch (JsonSyntaxException e) {
                                // Malformed JSON in the tag reply; without braces this if guards
                                // only the next statement.
                                if (viewI != null)
                                viewI.onError(FeedbackError.GET_FEEDBACKTAG_ERROR);
                            }
                        }
                    });

                } catch (JSONException e) {
                    if (viewI != null) {
                        viewI.onError(FeedbackError.APPLY_TOKEN_ERROR);
                    }
                    e.printStackTrace();
                }
            }
        });

    }
}
