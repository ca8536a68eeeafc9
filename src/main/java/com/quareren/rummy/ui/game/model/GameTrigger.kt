/*
 * Describes one game's state, table and deal progress, with optional prize, rake, ante and turn
 * values.
 */
package com.quareren.rummy.ui.game.model

import java.util.Date

/**
 * Defaults apply only to Kotlin constructor calls that omit the argument; winningsPerJoin is the
 * only non-null one.
 */
data class GameTrigger(
    val _id: String,
    val gameKey: String,
    val gameState: String,
    val gameUID: String,
    val startTime: Date,
    val tableId: String,
    val prizePool:Double?,
    val planrake:Double?,
    val currentDeal: Int,
    val deals: Int,
    val isAnteApplicable:Boolean?=false,
    val currentAnteStack: Int?,
    val currentRoundAnte:Int?,
    val bonusPrizePool:Double?=0.0,
    val turnCount: Int?=0,
    val winningsPerJoin:Double=0.0
)
