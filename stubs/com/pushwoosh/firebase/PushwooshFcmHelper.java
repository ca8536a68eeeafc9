// Stand-in for com.pushwoosh.firebase.PushwooshFcmHelper (Pushwoosh SDK, not served by the registry): a Pushwoosh
// message (one carrying "pw_msg") is taken as handled and written to the log; there is no Pushwoosh server to
// receive a refreshed token, so it is only logged.
package com.pushwoosh.firebase;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;
import com.pushwoosh.internal.utils.PWLog;

public final class PushwooshFcmHelper {
    private PushwooshFcmHelper() {
    }

    public static boolean onMessageReceived(Context context, RemoteMessage remoteMessage) {
        if (!remoteMessage.getData().containsKey("pw_msg")) return false;
        com.pushwoosh.notification.NotificationServiceExtension.setApplicationContext(context);
        PWLog.d(null, "message received: " + remoteMessage.getData());
        return true;
    }

    public static void onTokenRefresh(String token) {
        PWLog.d(null, "token refreshed");
    }
}
