/*
 * Response wrapper carrying a success flag, error code, description and info payload.
 */
package com.quareren.rummy.ui.subscription.model

data class JaxSubscriptionDetailsResponse(
    val description: String,
    val errorCode: Int,
    val info: Info,
    val success: Boolean
)
