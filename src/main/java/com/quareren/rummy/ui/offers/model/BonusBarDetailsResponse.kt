/*
 * Wraps BonusBarDetails with a success flag, error code and description.
 */
package com.quareren.rummy.ui.offers.model

data class BonusBarDetailsResponse (val success: Boolean, val errorCode: Int, val description: String, val info: BonusBarDetails)
