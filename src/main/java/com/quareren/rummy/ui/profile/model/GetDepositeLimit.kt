/*
 * Deposit-limit response with a success flag, an error code and description, and the limit
 * details.
 */
package com.quareren.rummy.ui.profile.model

data class GetDepositeLimit(
    val success: Boolean,
    val errorCode: Int,
    val errorDesc: String,
    val info: GetDepositeLimitInfo
)
