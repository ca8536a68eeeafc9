/*
 * Handles a notification broadcast. When the intent carries NOTIFICATION_ID, it cancels that
 * notification and sends ACTION_CLOSE_SYSTEM_DIALOGS to collapse the tray. Whether or not an id
 * was present, it then starts SplashActivity in a fresh task unless the app is in the foreground.
 */
package com.quareren.rummy.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import com.quareren.rummy.MyApplication
import com.quareren.rummy.extensions.log
import com.quareren.rummy.ui.splash_screen.view.SplashActivity

import androidx.core.app.NotificationManagerCompat

class NotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val TAG = "NotificationReceiver"
        Log.d(TAG, "handleActionDismiss()")

        val mNotificationHelper = NotificationManagerCompat.from(context)

        if(intent.hasExtra("NOTIFICATION_ID")) {
            // The default 0 applies only if the extra is not an int, since hasExtra already
            // confirmed the key exists.
            val notificationId = intent.getIntExtra("NOTIFICATION_ID",0)
            mNotificationHelper.cancel(null, notificationId)

            //Close the notification tray from here
            try {
                val it = Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
                context.sendBroadcast(it)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        if (MyApplication().isAppOnForeground(context, context.packageName)){
            log(TAG, "isAppOnForeground")
        }else{
            val intent = Intent(context, SplashActivity::class.java)
            // NEW_TASK lets a receiver's context start an activity, and CLEAR_TASK clears the
            // existing task first so the splash screen starts alone.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

}
