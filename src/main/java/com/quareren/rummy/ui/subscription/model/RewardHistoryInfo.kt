/*
 * Wraps the list of Level entries that RewardHistoryResponse carries as its info.
 */
package com.quareren.rummy.ui.subscription.model

data class RewardHistoryInfo(
    val level: List<Level>
)
