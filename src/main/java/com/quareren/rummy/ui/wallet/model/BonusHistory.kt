package com.quareren.rummy.ui.wallet.model

/** One entry of the bonus history; the texts come formatted for display (all_bonus_history_items). */
data class BonusHistory(
    val bonusType: String? = null,
    val bonusCode: String? = null,
    val formattedDate: String? = null,
    val formattedBonusValue: String? = null,
    val formattedUtilizedAmount: String? = null,
    val formattedPendingAmount: String? = null,
)
