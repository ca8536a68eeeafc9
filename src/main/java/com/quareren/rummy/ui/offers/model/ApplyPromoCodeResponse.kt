/*
 * Result of applying a promo code, carrying the applied BonusCodes.
 */
package com.quareren.rummy.ui.offers.model

import java.io.Serializable

data class ApplyPromoCodeResponse(
    val success: Boolean,
    val errorCode: Int,
    val description: String,
    val info: BonusCodes
) :Serializable{
}
