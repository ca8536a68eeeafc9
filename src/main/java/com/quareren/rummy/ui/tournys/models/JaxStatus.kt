/*
 * Pairs a club config with its round purchases, and the getters treat the last element of data as
 * the current round.
 */
package com.quareren.rummy.ui.tournys.models

import com.quareren.rummy.base.BaseModel
import com.quareren.rummy.ui.jacks_club.model.JaxClubConfig

data class JaxStatus(val info: List<Info>) : BaseModel() {
    data class Info(
        val data: List<JaxRoundInfo>,
        val config: JaxClubConfig.Info,
        val canBuyAgain: Boolean,
        val usages: Int,
    ) {
        val currentRound: JaxRoundInfo? get() = data.lastOrNull()
        /**
         * Returns an empty string when data is empty or the last round has no purchaseId.
         */
        val purchaseId: String get() = (data.lastOrNull()?.purchaseId) ?: ""
        val isJoined: Boolean get() = data.isNotEmpty()
    }
}
