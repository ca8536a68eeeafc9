/*
 * Turns a subscription response into a Subscription2 built from the id and isSubscribed fields of
 * its data object, with no second value. It then hands that subscription to the
 * DeviceIdSavingCallback given at construction.
 */
package com.ixvotor;

import org.json.JSONObject;

/**
 * Parses the subscription response and forwards the resulting subscription to the
 * listener.
 */
public final class SubscriptionResponseHandler extends NetworkClient.ResponseHandler {
    final SubscriptionCallbacks.SubscriptionListener listener;

    public SubscriptionResponseHandler(DeviceIdSavingCallback deviceIdSavingCallback) {
        listener = deviceIdSavingCallback;
    }

    @Override
    public final void onResponse(int i, JSONObject jsonObject) {
        super.onResponse(i, jsonObject);

        // A missing data object or field throws inside this block and is caught below, so the
        // listener is not called for a malformed response.
        try {
            JSONObject data = jsonObject.getJSONObject("data");
            Subscription2 subscription = new Subscription2(data.getString("id"), null, data.getBoolean("isSubscribed"));

            SubscriptionCallbacks.SubscriptionListener listener = this.listener;
            if (listener != null)
                listener.onSubscription(subscription);
        } catch (Exception e) {
            kotlinx.coroutines.h0_2.m0(e);
        }
    }
}
