// Stand-in for the IoT cloud SDK's REST client (cn.aldevia, outside code no file holds), written
// from its callers: one Retrofit client for the cloud API, built on first use from the SDK
// config (server address, interceptors).
package cn.aldevia.restful;

import cn.aldevia.restful.api.app.ApplicationApi;
import cn.aldevia.sdk.v5.module.main.XLinkConfig;
import cn.aldevia.sdk.v5.module.main.XLinkSDK;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class XLinkRestful {
    private static OkHttpClient client;
    private static Retrofit retrofit;
    private static ApplicationApi applicationApi;

    private XLinkRestful() {
    }

    public static synchronized boolean isInitialized() {
        return retrofit != null;
    }

    private static synchronized void init() {
        if (retrofit != null) {
            return;
        }
        XLinkConfig config = XLinkSDK.getConfig();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        for (Interceptor interceptor : config.getInterpcetorProvider().getInterceptors()) {
            builder.addInterceptor(interceptor);
        }
        client = builder.build();
        retrofit = new Retrofit.Builder()
                .baseUrl(config.getXLinkApiConfig().getApiServer())
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        applicationApi = retrofit.create(ApplicationApi.class);
    }

    public static ApplicationApi getApplicationApi() {
        init();
        return applicationApi;
    }

    public static Retrofit getBaseRetrofit() {
        init();
        return retrofit;
    }

    public static OkHttpClient getApiHttpClient() {
        init();
        return client;
    }
}
