/*
 * Holds one user's subscription level record, with skill points as a Double plus expiry and app
 * status flags.
 */
package com.quareren.rummy.ui.subscription.model

data class CurrentLevel(
    val id: Int,
    val user_basic_id: String,
    val subscription_id: String,
    val skill_points: Double,
    val level_name: String,
    val is_expired: Boolean,
    val created_by: String,
    val app_status: Boolean
)
