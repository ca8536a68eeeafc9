/*
 * Immutable data class of one user's amount, rank, points, identifiers and profile path, all
 * non-null.
 */
package com.quareren.rummy.ui.subscription.model

data class UserInfo(
    val amount: Int,
    val config_id: Int,
    val creation_date: String,
    val id: Int,
    val rank: Int,
    val skill_points: Int,
    val lifetimepoints: Int,
    val user_basic_id: String,
    val user_name: String,
    val user_profile_path: String
)
