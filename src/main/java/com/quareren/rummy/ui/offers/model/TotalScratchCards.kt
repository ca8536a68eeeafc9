package com.quareren.rummy.ui.offers.model

import com.quareren.rummy.extensions.formatDate
import com.quareren.rummy.extensions.toDecimalFormat
import java.io.Serializable

/**
 * One scratch card of the bonus service (ScratchCardInfo.totalScratchCards, OpenScratchCardResponse.info),
 * written from its readers: the offers adapters, ScratchCardFragment and the scratch-card bindings.
 * card_type is "ClosedInactive", "Closed" or "Open"; amount_type "Ticket" means tickets were won, else cash.
 */
data class TotalScratchCards(
    val user_bonus_master_id: String = "",
    val bonus_code_id: String = "",
    val card_type: String = "",
    val amount_type: String = "",
    val tickets: Int = 0,
    val issued_amount: Double? = 0.0,
    val bonus_amount: Double = 0.0,
    val card_description1: String? = null,
    val card_description2: String? = null,
    val card_open_at: String? = null,
    val bonus_expiry_end: String? = null,
    val isExpired: Boolean = false,
    /** The paging footer row (AllScratchCardsAdapter). */
    val isFooter: Boolean = false,
) : Serializable {
    val formattedIssuedAmount: String
        get() = issued_amount.toDecimalFormat()

    val formattedBonusAmount: String
        get() = bonus_amount.toDecimalFormat()

    val formatedCardOpenAt: String
        get() = formatDate(card_open_at)
}
