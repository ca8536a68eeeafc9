/*
 * Carries one winner's display data: picture, unique id, name and amount.
 */
package com.quareren.rummy.ui.tournys.models

/**
 * Unlike UserWinnings and WinDistributions, this is not Serializable, and winningAmount is held as
 * text.
 */
data class WinnerDetails(
    val userProfilePic: String,
    val userUniqueId: String,
    val userName: String,
    val winningAmount: String
)
