/*
 * Scratch-card summary; amounts and tickets arrive as nullable strings, counts default to zero.
 */
package com.quareren.rummy.ui.offers.model

data class ScratchCardInfo(
      val totalAmount : String?,
      val totalTickets : String?,
      val	totalScratchCards: List<TotalScratchCards>?,

    val userOffers: Int = 0,
    val userCards: Int = 0,
    val is_login_bonus_eligible : Boolean)
