/*
 * Carries a single ticket count.
 */
package com.quareren.rummy.ui.tournys.models

/**
 * A TicketsInfo built without an argument has tickets set to zero.
 */
data class TicketsInfo(
    val tickets: Int = 0
)
