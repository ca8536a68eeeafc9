package com.quareren.rummy.ui.wallet.model

/** One bonus disbursement row (recent_distrobution_header / recent_distrobution_items). */
data class GetBonusDisbursementsInfo(
    val gameId: String? = null,
    val description: String? = null,
    val amount: String? = null,
    val creationDate: String? = null,
    /** A section header row (RecentDistributionAdapter). */
    val isHeader: Boolean = false,
    /** The paging footer row (RecentDistributionAdapter). */
    val isFooter: Boolean = false,
)
