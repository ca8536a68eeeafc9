/*
 * Bonus progress amounts plus chunk size and an expiry date.
 */
package com.quareren.rummy.ui.offers.model

data class BonusBarDetails(val total: Double, val released: Double, val pending: Double, val remaining: Double,val chunk_amount:Double,val expiry_date: String="")
