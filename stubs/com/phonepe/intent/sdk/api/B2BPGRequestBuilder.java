// Stand-in for com.phonepe.intent.sdk.api.B2BPGRequestBuilder (PhonePe IntentSDK, not served by the registry).
package com.phonepe.intent.sdk.api;

public class B2BPGRequestBuilder {
    private String data, checksum, url;

    public B2BPGRequestBuilder setData(String data) {
        this.data = data;
        return this;
    }

    public B2BPGRequestBuilder setChecksum(String checksum) {
        this.checksum = checksum;
        return this;
    }

    public B2BPGRequestBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public B2BPGRequest build() {
        return new B2BPGRequest(data, checksum, url);
    }

    public static class B2BPGRequest {
        public final String data, checksum, url;

        B2BPGRequest(String data, String checksum, String url) {
            this.data = data;
            this.checksum = checksum;
            this.url = url;
        }
    }
}
