/*
 * Holds the SDK-level configuration produced by a fluent builder. Each getter reads listeners, the
 * user, the interceptor provider or a policy from the builder the config was created with, cast to
 * BaseBuilder. withXlinkConfig and withBuilder copy these values from another config or builder,
 * then let the parent copy the core fields. Task and API settings never come from the builder;
 * they always come from their own default configs. putJson adds the user and both policies to the
 * parent's JSON output.
 */
package cn.aldevia.sdk.v5.module.main;

import cn.aldevia.restful.XLinkApiConfig;
import cn.aldevia.sdk.common.JsonBuilder;
import cn.aldevia.sdk.common.json.JSONObject;
import cn.aldevia.sdk.core.XLinkCoreConfig;
import cn.aldevia.sdk.task.TaskConfig;
import cn.aldevia.sdk.v5.listener.XLinkCloudListener;
import cn.aldevia.sdk.v5.listener.XLinkDataListener;
import cn.aldevia.sdk.v5.listener.XLinkDeviceEventListener;
import cn.aldevia.sdk.v5.listener.XLinkDeviceStateListener;
import cn.aldevia.sdk.v5.listener.XLinkUserListener;
import cn.aldevia.sdk.v5.manager.XLinkDataPointPolicy;
import cn.aldevia.sdk.v5.manager.XLinkSendDataPolicy;
import cn.aldevia.sdk.v5.manager.XLinkUser;

public class XLinkConfig extends XLinkCoreConfig {

    public XLinkConfig(BaseCoreBuilder builder) {
        super(builder);
    }

    /**
     * Each call gives a new builder backed by an XLinkCoreInterceptorProvider.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Uses all builder defaults: an empty XLinkUser, send policy AUTO, data point policy
     * NOTIFY_ALL and no listeners.
     */
    public static XLinkConfig defaultConfig() {
        return newBuilder().build();
    }

    /**
     * Not settable through the builder; every config reports the default task settings.
     */
    public TaskConfig getTaskConfig() {
        return TaskConfig.defaultConfig();
    }

    public XLinkApiConfig getXLinkApiConfig() {
        return XLinkApiConfig.defaultConfig();
    }

    public XLinkCloudListener getXLinkCloudListener() {
        return getXLinkConfigBuilder().mXLinkCloudListener;
    }

    public XLinkUserListener getUserListener() {
        return getXLinkConfigBuilder().mUserListener;
    }

    public XLinkSendDataPolicy getSendDataPolicy() {
        return getXLinkConfigBuilder().mSendDataPolicy;
    }

    public XLinkDataPointPolicy getDataPointPolicy() {
        return getXLinkConfigBuilder().mDataPointPolicy;
    }

    public XLinkDataListener getDataListener() {
        return getXLinkConfigBuilder().mDataListener;
    }

    public XLinkDeviceEventListener getEventListener() {
        return getXLinkConfigBuilder().mDeviceEventListener;
    }

    public XLinkDeviceStateListener getDeviceStateListener() {
        return getXLinkConfigBuilder().mDeviceStateListener;
    }

    public InterceptorProvider getInterpcetorProvider() {
        return getXLinkConfigBuilder().mInterceptorProvider;
    }

    public XLinkUser getXLinkUser() {
        return getXLinkConfigBuilder().mXLinkUser;
    }

    /**
     * Requires the config to have been built from a BaseBuilder. A config constructed with any
     * other BaseCoreBuilder throws ClassCastException in every getter that uses this.
     */
    private BaseBuilder getXLinkConfigBuilder() {
        return (BaseBuilder) mBuilder;
    }

    /**
     * B is the concrete builder type that every setter returns for chaining; C is the config type
     * it builds.
     */
    public abstract static class BaseBuilder<B extends BaseBuilder, C extends XLinkConfig>
            extends XLinkCoreConfig.BaseCoreBuilder<B, C> {

        public static final String JSON_FIELD_USER = "xlink_user";
        public static final String JSON_FIELD_SEND_DATA_POLICY = "send_data_policy";
        public static final String JSON_FIELD_DATA_POINT_POLICY = "data_point_policy";
        private XLinkCloudListener mXLinkCloudListener;
        private XLinkUserListener mUserListener;
        /**
         * Starting values: an empty user, AUTO sending and NOTIFY_ALL for data points. Listeners
         * start as null.
         */
        private XLinkUser mXLinkUser = new XLinkUser();
        private XLinkSendDataPolicy mSendDataPolicy = XLinkSendDataPolicy.AUTO;
        private XLinkDataPointPolicy mDataPointPolicy = XLinkDataPointPolicy.NOTIFY_ALL;
        private InterceptorProvider mInterceptorProvider;
        private XLinkDataListener mDataListener;
        private XLinkDeviceEventListener mDeviceEventListener;
        private XLinkDeviceStateListener mDeviceStateListener;


        /**
         * The same provider goes to the core builder and is kept here for getInterpcetorProvider.
         */
        protected BaseBuilder(InterceptorProvider provider) {
            super(provider);
            mInterceptorProvider = provider;
        }

        @Override
        public B withXlinkConfig(XLinkCoreConfig coreConfig) {
            // A full XLinkConfig is unwrapped to its builder so the SDK-level fields are copied
            // too; other core configs get only the parent's handling.
            if (XLinkConfig.class.isInstance(coreConfig)) {
                return withBuilder(((XLinkConfig) coreConfig).mBuilder);
            }
            return (B) super.withXlinkConfig(coreConfig);
        }

        @Override
        public B withBuilder(BaseCoreBuilder baseDeviceBuilder) {
            // Copies references, so the user object ends up shared by both builders.
            // mInterceptorProvider is not assigned here, so this builder keeps its own provider.
            if (BaseBuilder.class.isInstance(baseDeviceBuilder)) {
                BaseBuilder builder = (BaseBuilder) baseDeviceBuilder;
                mXLinkCloudListener = builder.mXLinkCloudListener;
                mUserListener = builder.mUserListener;
                mXLinkUser = builder.mXLinkUser;
                mSendDataPolicy = builder.mSendDataPolicy;
                mDeviceStateListener = builder.mDeviceStateListener;
                mDataListener = builder.mDataListener;
                mDeviceEventListener = builder.mDeviceEventListener;
                mDataPointPolicy = builder.mDataPointPolicy;
            }
            // The parent's copy runs afterwards for any builder type, including ones that are not
            // a BaseBuilder.
            return (B) super.withBuilder(baseDeviceBuilder);
        }

        @Override
        protected void putJson(JsonBuilder jsonBuilder) {
            super.putJson(jsonBuilder);
            // A null user is written as a null entry; both policies are passed as enum values,
            // leaving conversion to JsonBuilder.
            jsonBuilder
                    .put(JSON_FIELD_USER, mXLinkUser != null ? new JSONObject(mXLinkUser.toJson()) : null)
                    .put(JSON_FIELD_SEND_DATA_POLICY, mSendDataPolicy)
                    .put(JSON_FIELD_DATA_POINT_POLICY,mDataPointPolicy);
        }

        /**
         * 回调 cloud 相关事件
         * @param listener  cloud listener
         * @return builder
         */
        public B setXLinkCloudListener(XLinkCloudListener listener) {
            mXLinkCloudListener = listener;
            return (B) this;
        }


        /**
         * 回调数据变化事件
         * @param listener  data listener
         * @return  builder
         */
        public B setDataListener(XLinkDataListener listener) {
            mDataListener = listener;
            return (B) this;
        }

        /**
         * 回调设备事件
         * @param listener  device event listener
         * @return  builder
         */
        public B setEventListener(XLinkDeviceEventListener listener) {
            mDeviceEventListener = listener;
            return (B) this;
        }

        /**
         * 回调用户事件
         * @param listener  user listener
         * @return builder
         */
        public B setUserListener(XLinkUserListener listener) {
            mUserListener = listener;
            return (B) this;
        }

        /**
         * 设置数据发送策略，为 null 时保持原值
         * @param sendDataPolicy    send data policy
         * @return  builder
         */
        public B setSendDataPolicy(XLinkSendDataPolicy sendDataPolicy) {
            if (sendDataPolicy != null)
                mSendDataPolicy = sendDataPolicy;
            return (B) this;
        }

        /**
         * 回调设备状态
         * @param listener  device state listener
         * @return  builder
         */
        public B setDeviceStateListener(XLinkDeviceStateListener listener) {
            mDeviceStateListener = listener;
            return (B) this;
        }

        /**
         * 设置用户信息，为 null 时保持原值
         * @param xLinkUser 用户信息
         * @return  builder
         */
        public B setXLinkUser(XLinkUser xLinkUser) {
            if (xLinkUser != null)
                mXLinkUser = xLinkUser;
            return (B) this;
        }

        /**
         * 设置数据点上下发策略
         * @param dataPointPolicy   数据点策略
         * @return  builder
         */
        public B setDataPointPolicy(XLinkDataPointPolicy dataPointPolicy) {
            // Unlike setSendDataPolicy and setXLinkUser, a null here is stored, so
            // getDataPointPolicy can then return null.
            mDataPointPolicy = dataPointPolicy ;
            return (B) this;
        }
    }

    public static class Builder extends BaseBuilder<Builder, XLinkConfig> {
        public Builder() {
            super(new XLinkCoreInterceptorProvider());
        }

        @Override
        public XLinkConfig build() {
            // The config keeps this builder, and its getters read their values from it.
            return new XLinkConfig(this);
        }
    }

}
