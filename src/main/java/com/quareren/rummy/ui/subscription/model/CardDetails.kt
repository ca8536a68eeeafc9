/*
 * Pairs a level name with its cashback value; id and status have defaults.
 */
package com.quareren.rummy.ui.subscription.model

data class CardDetails(
    val level_cashback: Int,
    val level_name: String,
    val id: Int = 0,
    val status: String = ""
)
