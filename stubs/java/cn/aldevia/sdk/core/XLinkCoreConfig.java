// Stand-in for the IoT cloud SDK's core config (cn.aldevia, outside code no file holds), written
// from its subclass XLinkConfig: a config built from a builder, which XLinkConfig extends with
// its own fields. The interceptor provider gives the interceptors of the REST client.
package cn.aldevia.sdk.core;

import java.util.Collections;
import java.util.List;

import cn.aldevia.sdk.common.JsonBuilder;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.v5.manager.XLinkUserManager;

import okhttp3.Interceptor;
import okhttp3.Request;

public class XLinkCoreConfig {
    protected final BaseCoreBuilder mBuilder;

    protected XLinkCoreConfig(BaseCoreBuilder builder) {
        mBuilder = builder;
    }

    /** Whether a finished sign-in also connects the cloud connection. */
    public boolean isConnectCloudAfterAuthorizationFinished() {
        return mBuilder.mConnectCloudAfterAuthorizationFinished;
    }

    public interface InterceptorProvider {
        List<Interceptor> getInterceptors();
    }

    /** Sends the signed-in user's access token with every REST request. */
    public static class XLinkCoreInterceptorProvider implements InterceptorProvider {
        @Override
        public List<Interceptor> getInterceptors() {
            return Collections.singletonList(chain -> {
                String token = XLinkUserManager.getInstance().getAccessToken();
                Request request = chain.request();
                if (!StringUtil.isEmpty(token)) {
                    request = request.newBuilder().header("Access-Token", token).build();
                }
                return chain.proceed(request);
            });
        }
    }

    public abstract static class BaseCoreBuilder<B extends BaseCoreBuilder, C extends XLinkCoreConfig> {
        public static final String JSON_FIELD_CONNECT_CLOUD = "connect_cloud_after_authorization";
        private final InterceptorProvider mInterceptorProvider;
        private boolean mConnectCloudAfterAuthorizationFinished = true;

        protected BaseCoreBuilder(InterceptorProvider provider) {
            mInterceptorProvider = provider;
        }

        public B withXlinkConfig(XLinkCoreConfig coreConfig) {
            return withBuilder(coreConfig.mBuilder);
        }

        public B withBuilder(BaseCoreBuilder builder) {
            mConnectCloudAfterAuthorizationFinished = builder.mConnectCloudAfterAuthorizationFinished;
            return (B) this;
        }

        protected void putJson(JsonBuilder jsonBuilder) {
            jsonBuilder.put(JSON_FIELD_CONNECT_CLOUD, mConnectCloudAfterAuthorizationFinished);
        }

        public abstract C build();
    }
}
