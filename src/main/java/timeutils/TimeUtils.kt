package timeutils

/** Milliseconds from [now] until [end]; negative once [end] has passed. */
fun remainingMillis(now: Long, end: Long): Long = end - now
