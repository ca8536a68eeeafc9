/*
 * Pairs a list of user details with a system card and a flag for whether that card was picked.
 */
package com.quareren.rummy.ui.game.model

data class DiscardCardUserNew(
    val userList: ArrayList<UserAllDetails>,
    val systemCard: String,
    val systemCardPicked: Boolean
)
