// Stand-in for the Baidu mobads SDK's RequestParameters: size and custom extras of a request.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

public class RequestParameters {
    private int width;
    private int height;
    private final Map<String, String> custExt = new HashMap<>();

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Map<String, String> getCustExt() {
        return custExt;
    }

    public static class Builder {
        private final RequestParameters parameters = new RequestParameters();

        public Builder setWidth(int width) {
            parameters.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            parameters.height = height;
            return this;
        }

        public Builder addCustExt(String key, String value) {
            parameters.custExt.put(key, value);
            return this;
        }

        public Builder addExtra(String key, String value) {
            parameters.custExt.put(key, value);
            return this;
        }

        /**
         * The policy is dropped here, whereas the SDK applies it to app-download ads.
         */
        public Builder downloadAppConfirmPolicy(int policy) {
            return this;
        }

        public RequestParameters build() {
            return parameters;
        }
    }
}
