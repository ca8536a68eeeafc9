/*
 * Response envelope holding a list of UserPassInfo records alongside success, error code and
 * description.
 */
package com.quareren.rummy.ui.subscription.model

import com.quareren.rummy.ui.jacks_club.model.UserPassInfo

/**
 * This is a plain class rather than a data class, so equality is by reference and it has no copy.
 */
class PassHistory (
    val description: String,
    val errorCode: Int,
    val info: List<UserPassInfo>,
    val success: Boolean
)
