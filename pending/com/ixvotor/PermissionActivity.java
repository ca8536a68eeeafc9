/*
 * A short-lived screen that asks for the notification permission only if the device and the app's
 * target are Android 13 or later and the permission is not yet held. Otherwise it closes at once.
 * Before asking, it records in preferences that the question was asked. On a granted result it
 * hands the static pending listener to the SDK, and in every case it then finishes without a
 * transition animation.
 */
package com.ixvotor;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

/**
 * Helper activity that requests the notification permission on Android 13+ and
 * notifies the SDK when it is granted. Finishes itself once the request is done.
 */
public class PermissionActivity extends Activity {

    /** Callback passed to the SDK when the permission is granted. */
    static PushSdk.PushCallback pendingListener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Context applicationContext = (Application) getApplicationContext();
        int targetSdkVersion = applicationContext.getApplicationInfo().targetSdkVersion;

        // On older devices or targets there is no runtime notification permission to request, so
        // the activity has nothing to do.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && targetSdkVersion >= Build.VERSION_CODES.TIRAMISU
                && ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS")
                != PackageManager.PERMISSION_GRANTED) {
            SharedPreferences sharedPreferences = PrefsProvider.getPreferences(applicationContext);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putBoolean("com.ixvotor.ALREADY_PERMISSION_ASKED_KEY", true);
            edit.commit();

            requestPermissions(
                    new String[]{"android.permission.POST_NOTIFICATIONS"},
                    419);
        } else {
            finish();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty result array, as when the request is interrupted, counts as not granted. The
        // code must match the 419 passed to requestPermissions.
        if (requestCode == 419 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            PushSdk.onPermissionGranted(this.getApplicationContext(), pendingListener);
        }
        finish();
        overridePendingTransition(0, 0);
    }
}
