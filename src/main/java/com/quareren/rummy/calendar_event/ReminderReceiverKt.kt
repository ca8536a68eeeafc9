/*
 * Returns the PendingIntent flag mask combining update-current with immutable.
 */
package com.quareren.rummy.calendar_event

import android.app.PendingIntent

fun pendongIntent_FLAG_UPDATE_CURRENT(): Int {
    return PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
}
