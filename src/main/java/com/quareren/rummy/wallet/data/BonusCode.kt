/*
 * Serializable bonus-code record holding a percentage and a max_bonus_amount, an ApplicableAmount
 * range and a Usage. Only upi_id has no default, so every caller must pass it.
 */
package com.quareren.rummy.wallet.data

import java.io.Serializable

class BonusCode(
        val applicable_amount: ApplicableAmount = ApplicableAmount(),
        val bonus_code_id: String = "",
        val category: String = "",
        val code: String = "",
        val description: String = "",
        val is_visible: Boolean = false,
        val max_bonus_amount: Int = 0,
        val percentage: Int = 0,
        val upi_id: String,
        val usage: Usage = Usage()
) : Serializable
