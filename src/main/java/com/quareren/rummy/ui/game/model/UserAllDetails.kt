/*
 * Groups one user's identity and status with that user's mutable card list.
 */
package com.quareren.rummy.ui.game.model

data class UserAllDetails(
    val userUniqueId: String,
    val userDisplayName : String,
    val userProfilePic : String,
    val userCardList: ArrayList<UserCardList>,
    val status: String
)
