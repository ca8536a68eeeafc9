/*
 * Refreshes the activity's calendarIdTable with the ids CalendarHelper lists for it.
 */
package com.quareren.rummy.base

import com.quareren.rummy.calendar_event.CalendarHelper

fun loadAddCalendarEventCalendarIds(activity: BaseActivity) {
    activity.calendarIdTable = CalendarHelper.listCalendarId(activity)
}
