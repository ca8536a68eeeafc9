package com.quareren.rummy.ui.game.model

import java.util.Date

/**
 * isFilled is nullable, so null and false are distinct states for callers.
 */
data class TableDetails(
    val _id: String,
    val gameId: String,
    val isFilled: Boolean?,
    val planId: String?,
    val poolId: String?,
    val spotsFilled: Int,
    val status: String,
    val tableCategory: String?,
    val startTime: Date,
    val gameaction: String,
)
