/*
 * Immutable record of a user's level: amount, name, status and subscription id.
 */
package com.quareren.rummy.ui.subscription.model

data class UserLevel(
    val id: Int,
    val level_amount: Int,
    val level_name: String,
    val status: String,
    val subscription_id: String,
    val user_basic_id: String
)
