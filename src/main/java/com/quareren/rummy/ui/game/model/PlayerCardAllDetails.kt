/*
 * Carries one player's touch point, identity, card lists and status together.
 */
package com.quareren.rummy.ui.game.model

/**
 * The ArrayList fields stay mutable even though they are val.
 */
data class PlayerCardAllDetails(
    val touchXCord: Int,
    val touchYCord: Int,
    val userUniqueId: String,
    val userDisplayName: String,
    val userProfilePic: String,
    val userDiscardCardList: ArrayList<UserCardList>,
    val userPickedCardList: ArrayList<UserCardList>,
    val status: String
)
