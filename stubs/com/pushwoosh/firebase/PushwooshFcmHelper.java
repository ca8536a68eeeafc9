// Stand-in for com.pushwoosh.firebase.PushwooshFcmHelper (Pushwoosh SDK, not served by the registry): a Pushwoosh
// message (one carrying "pw_msg") is shown as the SDK shows it, a notification with its header and text; a tap on it
// reaches PushOpenReceiver, which hands the message's custom data ("u") to the app's notification extension. There is
// no Pushwoosh server to receive a refreshed token, so it is only logged.
package com.pushwoosh.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.pushwoosh.internal.utils.PWLog;
import com.pushwoosh.notification.PushOpenReceiver;

import java.util.Map;

public final class PushwooshFcmHelper {
    private static final String CHANNEL = "pushwoosh";

    private PushwooshFcmHelper() {
    }

    public static boolean onMessageReceived(Context context, RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        if (!data.containsKey("pw_msg")) return false;
        com.pushwoosh.notification.NotificationServiceExtension.setApplicationContext(context);
        PWLog.d(null, "message received: " + data);
        int id = (int) (System.currentTimeMillis() & 0x7fffffff);
        Intent open = new Intent(context, PushOpenReceiver.class).putExtra(PushOpenReceiver.EXTRA_CUSTOM_DATA, data.get("u"));
        PendingIntent tap = PendingIntent.getBroadcast(context, id, open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Push notifications", NotificationManager.IMPORTANCE_HIGH));
        manager.notify(id, new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(data.get("header"))
                .setContentText(data.get("title"))
                .setAutoCancel(true)
                .setContentIntent(tap)
                .build());
        return true;
    }

    public static void onTokenRefresh(String token) {
        PWLog.d(null, "token refreshed");
    }
}
