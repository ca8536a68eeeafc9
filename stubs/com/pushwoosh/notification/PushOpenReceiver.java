// Stand-in for the Pushwoosh SDK's handling of a tap on its notification (Pushwoosh SDK, not served by the registry):
// hands the message's custom data to the app's NotificationServiceExtension, the class the app's manifest names in
// the meta-data com.pushwoosh.notification_service_extension, as the SDK does.
package com.pushwoosh.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.pushwoosh.internal.utils.PWLog;

public class PushOpenReceiver extends BroadcastReceiver {
    public static final String EXTRA_CUSTOM_DATA = "com.pushwoosh.customData";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            String name = meta == null ? null : meta.getString("com.pushwoosh.notification_service_extension");
            NotificationServiceExtension extension = name == null ? new NotificationServiceExtension()
                    : (NotificationServiceExtension) Class.forName(name).getDeclaredConstructor().newInstance();
            NotificationServiceExtension.setApplicationContext(context);
            extension.startActivityForPushMessage(new PushMessage(intent.getStringExtra(EXTRA_CUSTOM_DATA)));
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            PWLog.d(null, "no notification extension: " + e);
        }
    }
}
