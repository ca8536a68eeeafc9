/*
 * Wraps a bonus-details reply: status flag, error code, description and BonusInfo payload.
 */
package com.quareren.rummy.ui.offers.model

data class BonusDetailsResponse(val success: Boolean, val errorCode: Int, val description: String, val info: BonusInfo)
