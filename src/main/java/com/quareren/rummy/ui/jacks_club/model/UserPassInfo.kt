/*
 * Describes one user's pass as read from JSON: the SerializedName keys map snake_case names such
 * as pass_id onto camelCase properties.
 */
package com.quareren.rummy.ui.jacks_club.model

import com.google.gson.annotations.SerializedName

data class UserPassInfo(
    @SerializedName("id") val id: Int,
    @SerializedName("pass_id") val passId: Int,
    @SerializedName("pass_name") val passName: String,
    @SerializedName("price") val price: Int,
    @SerializedName("user_basic_id") val userBasicId: String,
    @SerializedName("user_unique_id") val userUniqueId: String,
    @SerializedName("user_name") val userName: String,
    @SerializedName("mobile") val mobile: String,
    @SerializedName("expiry_date") val expiryDate: String,
    @SerializedName("is_active") val isActive: Boolean,
    @SerializedName("is_free_pass") val isFreePass: Boolean,
    @SerializedName("eligible_tourney_cash") val eligibleTourneyCash: Double,
    @SerializedName("eligible_max_games") val eligibleMaxGames: Int,
    @SerializedName("utilized_tourney_cash") val utilizedTourneyCash: Double,
    @SerializedName("utilized_max_games") val utilizedMaxGames: Int,
    @SerializedName("created_by") val createdBy: String,
    @SerializedName("updated_by") val updatedBy: String
)
