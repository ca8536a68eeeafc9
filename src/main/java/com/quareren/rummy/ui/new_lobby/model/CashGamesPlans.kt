/*
 * Holds one cash-game plan with a default for every constructor parameter, so an instance can be
 * built from any subset of values, and implements Serializable. Equality and hashing look only at
 * _id, so instances that differ in counts, fees or lists still count as one plan in sets and maps.
 * Nested types hold drop values and per-rank prize rows.
 */
package com.quareren.rummy.ui.new_lobby.model

import com.google.gson.JsonObject
import com.quareren.rummy.ui.lobby.model.DynamicPlan
import com.quareren.rummy.ui.profile.model.UserProfileDetailsInfo
import com.quareren.rummy.ui.special_leaderboard.model.SpecialLeaderboardDetails
import java.io.Serializable

/**
 * Fields such as totalPlayers, ticketsSpotsFilled and activeUsersCount are var, so they can change
 * on a live instance without changing its equality or hash.
 */
data class CashGamesPlans(
    val _id: String = "",
    val isActive: Boolean = false,
    val maxBuyIn: Int = 0,
    val minBuyIn: Int = 0,
    val pointsValue: Double = 0.0,
    val mode: String = "",
    var totalPlayers: Int = 0,
    val entryFee: Double = 0.0,
    val rakePerJoin: Double = 0.0,
    val poolValue: String = "",
    val dealMode: String = "",
    var format: String = "",
    val bonusDescription: String? = "",
    val bonusPerJoin: Int? = 0,
    val entryTickets: Int? = 0,
    val ticketsAllowed: Int? = 0,
    var ticketsSpotsFilled: Int? = 0,
    val isUsableBonus: Boolean? = false,
    val activeUsers: String = "",
    val tag: String? = "",
    var activeUsersCount: Int? = null,
    var activeTablesCount: Int? = null,
    var tableDetails: DynamicPlan.TableDetails? = null,
    var userDetails: DynamicPlan.UserDetails? = null,
    var activeUsersList: List<DynamicPlan.UserDetails>? = null,
    var canApplyTokens: Boolean = false,
    var jaxClub: Boolean = false,
    var entryTokens: Int = 0,
    var promotionContent: JsonObject? = null,
    var heading: String? = null,
    var activeHours: List<Int>? = null,
    val dropAndGo: Boolean = false,
    var waitingPlan: Boolean = false,
    val configDetails: ConfigDetails? = null,
    val categories: List<String>? = null,
    val visibleCategories: List<String>? = null,
    val demoPlan: Boolean = false,
    var specialLeaderboardContent: ArrayList<SpecialLeaderboardDetails.SpecialLeaderboardItem>? = null,
    var gameTypeLobbyBannerContent: UserProfileDetailsInfo.Banner? = null,
    val discountEntryFee: Double = 0.0,
    val isDiscountApplicable: Boolean = false,
    val jaxTag: String = "",
    val isSkillBar: Boolean = false,
    val isLeaderboard: Boolean = false,
    val prizePool: Int = 0,
    val winDistribution: List<WinDistribution> = emptyList(),
    val leaderboardendtime: String = "0",
) : Serializable {
    // Plans are considered equal when their ids match
    override fun equals(other: Any?): Boolean {
        // Any other type, including null, falls to false; for example, two plans with _id "a" but
        // totalPlayers 2 and 6 are equal.
        if (other is CashGamesPlans) {
            return _id == other._id
        } else {
            return false
        }
    }

    // Hashes the same single field that equals compares, keeping equal plans in one bucket; _id is
    // val, so the hash holds while the var fields change.
    override fun hashCode(): Int = _id.hashCode()

    data class ConfigDetails(val _id : String, val firstDropValue : Int, val middleDropValue : Int)
    // prizeAmount is rebuilt on each read, so amount 500 gives "₹500".
    data class WinDistribution(val end_rank : Int, val start_rank : Int, val bonus : Int, val amount : Int) {
        // amount prefixed with the rupee sign
        val prizeAmount:String
            get() = "${'\u20B9'}$amount"
    }

}
