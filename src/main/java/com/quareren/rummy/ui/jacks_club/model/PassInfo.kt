/*
 * Describes one pass as Gson reads it, mapping snake_case JSON keys onto camelCase properties
 * through SerializedName.
 */
package com.quareren.rummy.ui.jacks_club.model

import com.google.gson.annotations.SerializedName

/**
 * isChecked is the only mutable property and can change after parsing; tourneyDiscountAmount
 * defaults to 0.0 when built in Kotlin.
 */
data class PassInfo(
    val id: Int,
    @SerializedName("pass_name")
    val passName: String,
    val price: Double,
    val validity: Int,
    @SerializedName("is_active")
    val isActive: Boolean,
    @SerializedName("pass_position")
    val passPosition: Int,
    @SerializedName("pass_value")
    val passValue: Double,
    @SerializedName("is_free_pass")
    val isFreePass: Boolean,
    @SerializedName("max_games")
    val maxGames: Int,
    @SerializedName("tourney_discount_amount")
    val tourneyDiscountAmount: Double = 0.0,
    var isChecked:Boolean=false
)
