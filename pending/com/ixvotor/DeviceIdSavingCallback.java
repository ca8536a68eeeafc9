/*
 * Stores the device id from each subscription result in the SDK's shared preferences and logs it.
 * It then passes the same subscription on to the wrapped registrar, if one is set.
 */
package com.ixvotor;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wrapping listener that saves the device id to the preferences before forwarding
 * the resulting subscription to the wrapped listener.
 */
public final class DeviceIdSavingCallback implements SubscriptionCallbacks.SubscriptionListener {
    final Context context;
    final SubscriptionCallbacks.SubscriptionListener delegate;

    public DeviceIdSavingCallback(Context context, DeviceRegistrar deviceRegistrar) {
        this.context = context;
        delegate = deviceRegistrar;
    }

    @Override
    public final void onSubscription(Subscription2 subscription) {
        Context context = this.context;
        String deviceId = subscription.deviceId;
        SharedPreferences sharedPreferences = PrefsProvider.getPreferences(context);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("com.ixvotor.DEVICE_ID_KEY", deviceId);
        // commit() writes synchronously, so the id is already stored when the delegate below runs.
        edit.commit();

        Logger.verbose("deviceId : " + subscription.deviceId);

        // Reading the field into a local allows a null delegate, which simply ends the chain after
        // the id is saved.
        SubscriptionCallbacks.SubscriptionListener subscriptionListener = delegate;
        if (subscriptionListener != null)
            subscriptionListener.onSubscription(subscription);
    }
}
