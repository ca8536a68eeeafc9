/*
 * Wraps a result whose info is a list of ExistingSubscriberData records, with success flag, error
 * code and description.
 */
package com.quareren.rummy.ui.subscription.model

data class SubscriptionHistory(
    val description: String,
    val errorCode: Int,
    val info: List<ExistingSubscriberData>,
    val success: Boolean
)
