/*
 * Holds one tournament's listing data as a single serializable value object, built through its
 * constructor with defaults for every property except configDetails and planDetails, which callers
 * must always supply.
 */
package com.quareren.rummy.ui.tournys.models

import java.io.Serializable

/**
 * Java serialization of an instance also writes the nested detail objects, so each non-null one
 * must itself be serializable. Only _id is a var, and the generated equals and hashCode include
 * it, so reassigning _id changes the hash of an instance already in a hash-based collection.
 */
data class ActiveTournamentsInfo(
    var _id: String = "",
    val joinedUsers: Int = 0,
    val contestOpenTime: Int = 0,
    val ticketsCloseTime: Int? = 0,
    val ticketsOpenTime: Int? = 0,
    val amountType: String = "",
    val inPlayAmount: String = "",
    val anteList: List<Int> = emptyList(),
    val configDetails: ConfigDetails,
    val planDetails: PlanDetails,
    val planId: String = "",
    val startTime: Long = 0L,
    val status: String = "",
    val dropAndGo: Boolean = false,
    val userStatus: String = "",
    val pointsValue: Double = 0.0,
    val ticketsAllowed: Int = 0,
    val ticketsJoined: Int = 0,
    val tournamentName: String? = "",
    val tournamentUID: String = "",
    val userJoined: Boolean = false,
    val userWinnings: UserWinnings? = null,
    val tableId : String? = null,
    val totalPrizePool: Double = 0.0,
    val conversionPointValue: Double = 0.0,
    val groupId : String? = null,
    val groupDetails: GroupDetails? = null,
    val levels: Long? = 1L,
    val groupRejoinEligible: Boolean? = false,
    val nextTourney: NextTourney? = null,
    val userRejoined: Boolean? = false,
    val round: Int? = 1,
    val image: String = "",
    val jax_color : String = "#FFFFFF",
    val purchase_start_time: Long = 0L,
    val TourneyId : Int = 0,
    val tooltip_tag : String = "",
    val firstprizepool : Double = 0.0,
    val min_registrations : Int = 0
):Serializable
