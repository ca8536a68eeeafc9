// Stand-in for com.pushwoosh.notification.NotificationServiceExtension (Pushwoosh SDK, not served by the registry):
// the base of the app's extension (fcm/PushWooshServiceExtension), which the SDK tells when the user opens a Pushwoosh
// notification (PushOpenReceiver); it keeps the application context the helper last received.
package com.pushwoosh.notification;

import android.content.Context;

public class NotificationServiceExtension {
    static Context applicationContext;

    /** Keeps the application context of the app the Pushwoosh messages arrive in. */
    public static void setApplicationContext(Context context) {
        applicationContext = context.getApplicationContext();
    }

    protected Context getApplicationContext() {
        return applicationContext;
    }

    /** Called when the user opens the notification of [message]; the app's extension overrides it. */
    protected void startActivityForPushMessage(PushMessage message) {
    }
}
