/*
 * Immutable settings for one feed load, made only through newBuilder(channelId) and Builder.build.
 * Options left unset stay 0 for the numbers and null for the listener. ContentSdk.load passes
 * pageSize and requestTimeout to the Baidu manager as they are and calls the listener with no null
 * check, so a listener must be set before loading.
 */
package com.yao.guang.content.base.info;

/** What to load for one feed channel. */
public final class InfoParams {
    private final String channelId;
    private final int baiduSubChannelId;
    private final int requestTimeout;
    private final int pageSize;
    private final InfoListener listener;

    /**
     * Copies each field, so changing the builder after build leaves this object unchanged.
     */
    private InfoParams(Builder builder) {
        channelId = builder.channelId;
        baiduSubChannelId = builder.baiduSubChannelId;
        requestTimeout = builder.requestTimeout;
        pageSize = builder.pageSize;
        listener = builder.listener;
    }

    public static Builder newBuilder(String channelId) {
        return new Builder(channelId);
    }

    public String getChannelId() {
        return channelId;
    }

    public int getBaiduSubChannelId() {
        return baiduSubChannelId;
    }

    public int getRequestTimeout() {
        return requestTimeout;
    }

    public int getPageSize() {
        return pageSize;
    }

    public InfoListener getListener() {
        return listener;
    }

    public static final class Builder {
        private final String channelId;
        private int baiduSubChannelId;
        private int requestTimeout;
        private int pageSize;
        private InfoListener listener;

        /**
         * Package-private, so outside code reaches it through newBuilder; channelId is fixed here
         * and has no setter.
         */
        Builder(String channelId) {
            this.channelId = channelId;
        }

        public Builder baiduSubChannelId(int baiduSubChannelId) {
            this.baiduSubChannelId = baiduSubChannelId;
            return this;
        }

        public Builder requestTimeout(int requestTimeout) {
            this.requestTimeout = requestTimeout;
            return this;
        }

        public Builder pageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public Builder listener(InfoListener listener) {
            this.listener = listener;
            return this;
        }

        public InfoParams build() {
            return new InfoParams(this);
        }
    }
}
