/*
 * Turns a broadcast into a high-priority notification that opens HomeActivity when tapped. The
 * title, body text and notification id come from the intent extras "title", "description" and
 * "notificationId", with fixed fallbacks when they are absent. On Android O and later, the channel
 * named by notification_channel_id is created before notify, because the builder posts to that
 * channel id.
 */
package com.quareren.rummy

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.util.Log
import com.quareren.rummy.calendar_event.pendongIntent_FLAG_UPDATE_CURRENT
import com.quareren.rummy.ui.lobby.view.HomeActivity
import androidx.core.app.NotificationCompat

class TourneyRemainderPushNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {

        Log.i("TAG", "onReceive: "+intent.getIntExtra("notificationId",0))

        val myIntent = Intent(context, HomeActivity::class.java)
            .apply {
                // CLEAR_TOP removes any activities above an existing HomeActivity in its task.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }

        // Every reminder shares request code 0 and the same target intent, so they all resolve to
        // one PendingIntent.
        val launcherIntent = PendingIntent.getActivity(
            context, 0, myIntent,
          pendongIntent_FLAG_UPDATE_CURRENT()
        )

        val notificationBuilder =
            NotificationCompat.Builder(context, context.getString(R.string.notification_channel_id))
        notificationBuilder.setContentTitle(
            intent.getStringExtra("title") ?: "title"
        )

        val bigTextStyle = NotificationCompat.BigTextStyle()
        bigTextStyle.bigText(
            intent.getStringExtra("description") ?: "Game starts at description")
        notificationBuilder.setStyle(bigTextStyle)
        notificationBuilder.setAutoCancel(true)



        // Sound, lights, vibrate defaults and priority set on the builder take effect only below
        // Android O; from O onward, the channel's settings apply.
        notificationBuilder.setSound(
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        )

        notificationBuilder.setContentIntent(launcherIntent)
        notificationBuilder.setLights(Color.RED, 1000, 300)
        notificationBuilder.setDefaults(Notification.DEFAULT_VIBRATE)
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.ic_launcher))
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH)
        notificationBuilder.setSmallIcon(R.drawable.app_logo)


        val mNotificationManager: NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Re-creating a channel that already exists does not change its importance, lights or
        // vibration, so these values take effect only when the channel is first created.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val importance: Int = NotificationManager.IMPORTANCE_HIGH
            val notificationChannel =
                NotificationChannel(
                    context.getString(R.string.notification_channel_id),
                    "local",
                    importance
                )
            notificationChannel.description = "local"
            notificationChannel.setShowBadge(true)
            if(notificationChannel.canShowBadge()){

            }

            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED

            notificationChannel.enableVibration(true)
            // Alternates off and on durations in milliseconds: wait 100, vibrate 200, wait 300,
            // vibrate 400, wait 500.
            notificationChannel.vibrationPattern = longArrayOf(
                100,
                200,
                300,
                400,
                500
            )
            mNotificationManager.createNotificationChannel(notificationChannel)
        }
        // A missing id falls back to 0, so reminders without one replace each other; a repeated id
        // likewise replaces the earlier notification.
        mNotificationManager.notify(intent.getIntExtra("notificationId",0), notificationBuilder.build())




    }
}
