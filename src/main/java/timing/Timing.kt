/*
 * Milliseconds left until a deadline, found by subtracting now from end.
 */
package timing

fun millisUntil(now: Long, end: Long): Long = timeutils.remainingMillis(now, end)
