/*
 * Launches the SDK's main activity from a caller's activity, with the configuration, a callback
 * wrapper and the caller's class name as intent extras. A Digius holds one config, given at
 * construction. start checks the config, the callback and the activity for null, in that order,
 * before it builds anything.
 */
package com.zennetia.android.sdk.digius.ext.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Keep;

import com.zennetia.android.sdk.digius.ext.response.DigiusResultCallback;
import com.zennetia.android.sdk.digius.internal.activity.DigiusMainActivity;
import com.zennetia.android.sdk.digius.ofs.DigiusCallbackParcel;

/**
 * Locate Digius class for initiating DIGIUS SDK
 */
@Keep
public final class Digius {

    /**
     * Stored as given, so it may be null; start rejects a null config rather than the constructor.
     */
    private final DigiusConfig digiusConfig;

    public Digius(DigiusConfig digiusConfig) {
        this.digiusConfig = digiusConfig;
    }

    /**
     * Method to start the DIGIUS SDK
     *
     * @param context  - Instance of current context
     * @param callback - Instance of Result callback
     */
    public final void start(Activity context, DigiusResultCallback callback) {
        // Each check throws IllegalArgumentException before any intent is built, so a null
        // argument never reaches startActivity.
        if (digiusConfig == null)
            throw new IllegalArgumentException("Instance of digius config callback is null");
        if (callback == null)
            throw new IllegalArgumentException("Instance of digius result callback is null");
        if (context == null)
            throw new IllegalArgumentException("Instance of activity/ context is null");

        // The Handler is bound to the main looper, not the calling thread's looper, so start works
        // from a thread that has no Looper.
        DigiusCallbackParcel digiusCallback = new DigiusCallbackParcel(new Handler(Looper.getMainLooper()), callback);

        Intent intent = new Intent(context, DigiusMainActivity.class);
        Bundle bundle = new Bundle();
        // These three keys are the contract with the launched activity; a lookup under any other
        // key finds nothing.
        bundle.putParcelable("DigiusCallback", digiusCallback);
        bundle.putParcelable("DigiusConfig", digiusConfig);
        // This is the runtime class, so a subclass of the caller's activity passes its own fully
        // qualified name.
        bundle.putString("DigiusClassName", context.getClass().getName());
        intent.putExtras(bundle);

        // Launching from an Activity needs no new-task flag; start returns at once, before the
        // launched activity runs.
        context.startActivity(intent);
    }
}
