/*
 * Hands out a new increasing integer on each ID read, starting at 1.
 */
package com.quareren.rummy.fcm

import java.util.concurrent.atomic.AtomicInteger

object NotificationID {
    private val c = AtomicInteger(0)

    val ID: Int
        get() = c.incrementAndGet()
}
