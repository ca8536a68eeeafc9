/*
 * Holds one snapshot of a game's state as an immutable data class: identifiers, cards, turn, deal,
 * prize and ante values, plus a nested CashGamesPlans.
 */
package com.quareren.rummy.ui.game.model

import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans
import java.util.Date

/**
 * Every property except planDetails has a default, so callers must always pass planDetails.
 * Several nullable fields still default to non-null values, and playerActionTimer defaults to a
 * new Date taken when the object is built.
 */
data class RelayGameDetails(
    val _id: String = "",
    val gameKey: String = "",
    val gameState:String = "",
    val status : String ? = "",
    val openJoker: String = "",
    val openCard: String = "",
    val initialOpenCard: String = "",
    val gameUID: String = "",
    val tossEnabled : Boolean = false,
    val discardCards: List<String>? = emptyList(),
    val startTime: Date? = null,
    val playerActionTimer : Date = Date(),
    val playerTurn: String = "",
    val turnType: String = "",
    val tableId: String = "",
    val dealerUser: String? = "",
    val prizePool: Double? = 0.0,
    val currentDeal: Int = 0,
    val deals: Int = 0,
    val isAnteApplicable:Boolean? = false,
    val currentAnteStack:Int = 0,
    val currentRoundAnte:Int = 0,
    val bonusPrizePool:Double? = 0.0,
    val anteList: List<Int>? = emptyList(),
    val winningsPerJoin:Double = 0.0,
    val turnCount : Int? = 0,
    val tossWonPlayer:String = "",
    val tossWonPlayerName:String = "",
    val userPickedCard:String = "",

    val planDetails : CashGamesPlans,
)
