/*
 * Holds a player's seat, table, game, balance and score data. It also turns the nullable
 * statistics into display text, showing a dash when a value is missing or formatting throws.
 */
package com.quareren.rummy.ui.game.model

import com.quareren.rummy.extensions.convertTorounded

data class PoolUsers(
    val userUniqueId: String,
    val seatNo: Int,
    val userName: String,
    val userProfilePic: String,
    val tableId: String,
    val gameId: String,
    val status: String,
    val totalPoints: Double,
    val inPlayAmount: Double,
    val skillTotal: Int?,
    val lbWinnings: Double?,
    val tokenBalance: Int?,
    val jaxPoints: Int?,
    var jaxLbPts: Double?,
    var jaxRank: Int?,

    val gamesPlayed: String? = ""
){
     /**
      * A null skill total shows as "-"; otherwise it is plain integer text, so 42 becomes "42".
      */
     fun getFormattedSkillTotal() = try {
        if (skillTotal != null) skillTotal.toString() else "-"
    } catch (e: Exception) {
        "-"
    }

     fun getFormattedLBWinnings() = try {
        // Non-null winnings pass through convertTorounded before becoming text; an exception there
        // also yields "-".
        if (lbWinnings != null) lbWinnings.convertTorounded().toString() else "-"
    } catch (e: Exception) {
        "-"
    }

     // Shows the leaderboard points (jaxLbPts), not jaxPoints
     fun getFormattedJaxPoints() = try {
        // The !! is needed because jaxLbPts is a var, so the null check cannot smart-cast it.
        if (jaxLbPts != null) jaxLbPts!!.convertTorounded().toString() else "-"
    } catch (e: Exception) {
        "-"
    }
}
