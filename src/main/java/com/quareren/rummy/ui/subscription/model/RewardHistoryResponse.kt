/*
 * Wraps a reward history result in a success flag, error code and description around a
 * RewardHistoryInfo payload.
 */
package com.quareren.rummy.ui.subscription.model

data class RewardHistoryResponse(
    val success: Boolean,
    val errorCode: Long,
    val description: String,
    val info: RewardHistoryInfo
)
