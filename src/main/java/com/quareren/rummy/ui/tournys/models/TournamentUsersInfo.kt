/*
 * Holds one tournament user's record. Every field is read-only and has a default, and only
 * userProfilePic may be null.
 */
package com.quareren.rummy.ui.tournys.models

data class TournamentUsersInfo(
    val _id: String="",
    val planId: String="",
    val status: String="",
    val tournamentId: String="",
    val userUniqueId: String="",
    val userName: String="",
    val userProfilePic: String?="",
    val isFooter:Boolean=false,
)
