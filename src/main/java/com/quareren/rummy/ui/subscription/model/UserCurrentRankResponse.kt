/*
 * Wraps a result whose info is a single RankInfo entry, with success flag, error code and
 * description.
 */
package com.quareren.rummy.ui.subscription.model

data class UserCurrentRankResponse(
    val description: String,
    val errorCode: Int,
    val info: RankInfo,
    val success: Boolean
)
