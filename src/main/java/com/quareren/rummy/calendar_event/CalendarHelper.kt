/*
 * Checks and requests the two calendar permissions, lists the device's calendars, and inserts a
 * tournament event with an optional reminder. listCalendarId needs both permissions already
 * granted, or it returns null without querying, so callers check or request first. Listing also
 * fills calendarString, which stays unset until a listing finds a named calendar.
 * MakeNewCalendarEntry takes the calendar id from the caller and saves the new event's id with
 * putPermanentString under the tourney id.
 */
package com.quareren.rummy.calendar_event

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.provider.CalendarContract
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.quareren.rummy.extensions.putPermanentString
import java.util.Hashtable
import java.util.TimeZone

/**
 * Tournament reminders in the device calendar (BaseActivity.addCalendarEvent). The permission
 * request uses code 99, which BaseActivity.onRequestPermissionsResult answers.
 */
object CalendarHelper {

    private const val CALENDAR_PERMISSION_REQUEST = 99

    /** Name of the calendar events go to: the first one listCalendarId finds. */
    var calendarString: String = ""

    fun haveCalendarReadWritePermissions(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED

    fun requestCalendarReadWritePermission(activity: Activity) {
        // Returns at once; the grant only shows up later, so calendars must not be queried right
        // after this call.
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR),
            CALENDAR_PERMISSION_REQUEST
        )
    }

    /** Calendar display name -> id of the device's calendars; null when there is none. */
    fun listCalendarId(context: Context): Hashtable<String, String>? {
        if (!haveCalendarReadWritePermissions(context)) return null
        val table = Hashtable<String, String>()
        context.contentResolver.query(
            CalendarContract.Calendars.CONTENT_URI,
            arrayOf(CalendarContract.Calendars._ID, CalendarContract.Calendars.CALENDAR_DISPLAY_NAME),
            null, null, null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // Rows without a display name are skipped and never become the default calendar.
                val name = cursor.getString(1) ?: continue
                // Only the first named row sets it: calendars A then B leave calendarString as A.
                if (table.isEmpty()) calendarString = name
                // Two calendars with the same name keep only the later id, because the table is
                // keyed by name.
                table[name] = cursor.getLong(0).toString()
            }
        }
        // An empty listing gives null, the same as a missing permission, so callers test for null
        // only.
        return if (table.isEmpty()) null else table
    }

    /** Adds the event with a reminder [reminderMinute] minutes before it; the event id is kept under the tourney id. */
    fun MakeNewCalendarEntry(
        activity: Activity, title: String, description: String, location: String,
        startTime: Long, endTime: Long, allDay: Boolean, hasAlarm: Boolean,
        calendarId: Int, reminderMinute: Int, tourneyId: String
    ) {
        val event = ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, calendarId)
            put(CalendarContract.Events.TITLE, title)
            put(CalendarContract.Events.DESCRIPTION, description)
            put(CalendarContract.Events.EVENT_LOCATION, location)
            put(CalendarContract.Events.DTSTART, startTime)
            put(CalendarContract.Events.DTEND, endTime)
            put(CalendarContract.Events.ALL_DAY, if (allDay) 1 else 0)
            put(CalendarContract.Events.HAS_ALARM, if (hasAlarm) 1 else 0)
            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
        }
        // If the provider rejects the insert, nothing is stored and no reminder is added.
        val uri = activity.contentResolver.insert(CalendarContract.Events.CONTENT_URI, event) ?: return
        // The inserted row's URI ends in its id, so a URI ending in /42 gives 42, used for the
        // stored mapping and the reminder.
        val eventId = uri.lastPathSegment ?: return
        // The id is stored before the reminder insert, so it stays stored even if adding the
        // reminder fails.
        putPermanentString(tourneyId, eventId)
        if (hasAlarm) {
            // The reminder row points at the event by id and fires reminderMinute minutes before
            // the start as an alert; without hasAlarm no reminder row is written.
            activity.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, ContentValues().apply {
                put(CalendarContract.Reminders.EVENT_ID, eventId.toLong())
                put(CalendarContract.Reminders.MINUTES, reminderMinute)
                put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
            })
        }
    }
}
