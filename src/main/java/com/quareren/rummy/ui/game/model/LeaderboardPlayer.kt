/*
 * Holds one player's leaderboard entry: seat, points, pool and split state, and melded cards as
 * short-form strings. getCardsGroups and invalidMeldList expose these in ready-to-use form.
 */
package com.quareren.rummy.ui.game.model

import com.quareren.rummy.ui.game.viewModel.Card

data class LeaderboardPlayer(

    val _id: String = "",
    val userUniqueId: String = "",
    val seatNo: Int = 0,
    private val invalidMelds: List<Int>?,
    val meldCards: List<List<String>>,
    val prevGamesStats: List<String>? = ArrayList(),
    val status: String = "",
    var totalPointsBackup: Int = 0,
    var totalPoints: Int = 0,
    var startTotalPoints: Double = 0.0,
    var poolPoints: String? = "",
    var poolStatus: String? = "",
    val transactionType: String = "",
    var splitAmount: String? = "",
    val userName: String = "",
    val userProfilePic: String = "",
    val wonAmt: Double = 0.0,
    var winningAmount: Double = 0.0,
    var inPlayAmount: InplayAmount? = null,
    val openJoker: String = "",
    var splitUser: SplitUser? = null,
    var rejoinUser: RejoinUser? = null,
    var pickedCardList: ArrayList<UserCardList> = ArrayList(),
    var tossCard: String = "",
    var specialLBRank: String? = null,
    var splitRake: Double = 0.0,
    var skillPoints: Double = 0.0,
    var winnerStatus: String = ""
) {
    fun getCardsGroups(): List<List<Card>> {
        // Maps group by group and card by card, so the result keeps the nesting and order of
        // meldCards; an empty meldCards gives an empty list.
        return meldCards.map { group ->
            group.map { card ->
                Card.fromShortForm(card)
            }
        }
    }

    /**
     * Returns an empty list when invalidMelds is null, so callers need no null check.
     */
    val invalidMeldList: List<Int>
        get() = invalidMelds ?: emptyList()
}
