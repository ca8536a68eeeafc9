/*
 * Broadcast receiver that logs the incoming intent and its extras. For calendar event reminder
 * broadcasts, it queries the calendar alerts that match the alarm time taken from the intent's
 * data URI, and logs only the result's column names.
 */
package com.quareren.rummy.calendar_event

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.provider.CalendarContract
import android.provider.CalendarContract.CalendarAlerts
import android.util.Log

class ReminderReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        Log.i("TAG", "onReceive: $intent")
        Log.i("TAG", "onReceive: " + intent?.extras)
        Log.i("TAG", "onReceive: " + intent?.getStringExtra("title"))
        Log.i("TAG", "onReceive: " + intent?.getStringExtra("description"))
        // A null intent or action makes this equals call false, so only the exact, case-sensitive
        // reminder action goes on.
        if (intent?.action.equals(
                CalendarContract.ACTION_EVENT_REMINDER
                , false
            )
        ) {
            val uri = intent?.data
            // The URI's last path segment becomes the bound value for the alarmTime=? selection.
            val alarmTime = uri?.lastPathSegment
            Log.i("TAG", "onReceive: $alarmTime")
            val cursor = context!!.contentResolver.query(
                CalendarAlerts.CONTENT_URI_BY_INSTANCE, arrayOf(
                    CalendarAlerts.EVENT_ID,  // 0
                    CalendarAlerts.TITLE,  // 1
                    CalendarAlerts.DESCRIPTION // 2
                ), "alarmTime=?", arrayOf(alarmTime), null
            )
            // use closes the cursor afterwards; no rows are read, so the query result only feeds
            // the column-name logs.
            cursor?.use {
                Log.i("TAG", "onReceive: " + cursor.getColumnName(0))
                Log.i("TAG", "onReceive: " + cursor.getColumnName(1))
                Log.i("TAG", "onReceive: " + cursor.getColumnName(2))
            }
        }
    }
}
