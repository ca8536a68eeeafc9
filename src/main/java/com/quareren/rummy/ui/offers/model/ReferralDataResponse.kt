/*
 * Referral-data reply wrapping a list of entries; implements java.io.Serializable.
 */
package com.quareren.rummy.ui.offers.model

import java.io.Serializable

data class ReferralDataResponse(
	val success: Boolean,
	val errorCode: Int,
	val errorDesc: String,
	val info: List<ReferralDataInfo>


):Serializable
