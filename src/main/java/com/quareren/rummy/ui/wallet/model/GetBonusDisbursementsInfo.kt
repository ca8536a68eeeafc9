package com.quareren.rummy.ui.wallet.model

/** One bonus disbursement row (recent_distrobution_header / recent_distrobution_items). */
data class GetBonusDisbursementsInfo(
    val gameId: String? = null,
    val description: String? = null,
    val amount: String? = null,
    val creationDate: String? = null,
)
