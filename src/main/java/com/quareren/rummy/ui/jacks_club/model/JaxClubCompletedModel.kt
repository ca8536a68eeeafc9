/*
 * Describes a completed-games reply as one info object holding two lists, club entries and tourney
 * entries. Each entry carries its configuration, game type, purchases, user ranks, join count and
 * an optional pass that defaults to null. The two entry classes differ only in their config type.
 */
package com.quareren.rummy.ui.jacks_club.model

import com.google.gson.annotations.SerializedName
import com.quareren.rummy.base.BaseModel
import com.quareren.rummy.ui.tournys.models.ActiveTournamentsInfo
import com.quareren.rummy.ui.tournys.models.JaxRank
import com.quareren.rummy.ui.tournys.models.JaxRoundInfo

class JaxClubCompletedModel(val info: ClubCompletedInfo) : BaseModel() {

    /**
     * Gson fills jaxClub from the JSON key "jaxclub", whose casing differs from the property name.
     */
    data class ClubCompletedInfo(
        @SerializedName("jaxclub") val jaxClub: List<CompletedInfo>,
        val tourney: List<TournamentCompleteInfo>
    )

    data class CompletedInfo(
        val config: JaxClubConfig.Info,
        val jaxGamesType: String,
        val purchases: List<JaxRoundInfo>,
        val userRanks: List<JaxRank.UserRank>,
        val totalJoins: Int,
        val passInfo: UserPassInfo? = null
    )

    data class TournamentCompleteInfo(
        val config: ActiveTournamentsInfo,
        val jaxGamesType: String,
        val purchases: List<JaxRoundInfo>,
        val userRanks: List<JaxRank.UserRank>,
        val totalJoins: Int,
        val passInfo: UserPassInfo? = null
    )
}
