/*
 * Handles notification action intents on the IntentService worker thread and logs each one. A
 * dismiss action cancels the untagged notification with id NOTIFICATION_ID. Snooze, other actions
 * and a null intent do nothing beyond the log.
 */
package com.quareren.rummy.ui

import android.app.IntentService
import android.content.Intent
import android.util.Log
import java.util.concurrent.TimeUnit
import androidx.core.app.NotificationManagerCompat

/**
 * IntentService that handles the Dismiss action on a notification.
 */
class CustomNotificationIntentService() : IntentService("CustomNotificationIntentService") {

	companion object {
		const val ACTION_DISMISS = "com.example.android.wearable.wear.wearnotifications.handlers.action.DISMISS"
		const val ACTION_SNOOZE = "com.example.android.wearable.wear.wearnotifications.handlers.action.SNOOZE"
		private const val TAG = "BigTextService"
		private val SNOOZE_TIME = TimeUnit.SECONDS.toMillis(5)
		val NOTIFICATION_ID = 888
	}

	override fun onHandleIntent(intent: Intent?) {
		Log.d(TAG, "onHandleIntent(): $intent")
		if (intent != null) {
			val action = intent.action
			// With the constant first, a null action just compares as false.
			if (ACTION_DISMISS == action) {
				handleActionDismiss()
			} else if (ACTION_SNOOZE == action) {
				// snooze is not handled
			}
		}
	}

	private fun handleActionDismiss() {
		Log.d(TAG, "handleActionDismiss()")
		val notificationManager = NotificationManagerCompat.from(applicationContext)
		// The null tag only matches a notification posted with no tag and id 888.
		notificationManager.cancel(null, NOTIFICATION_ID)
	}
}
