/*
 * Holds one subscription record as Gson reads it from JSON, each property tied by its
 * @SerializedName annotation to a snake_case key, so the Kotlin names can change without touching
 * the wire format. Every property is nullable and defaults to null, so a key missing from the JSON
 * leaves its field null, and Kotlin also generates a no-argument constructor for Gson to use.
 */
package com.quareren.rummy.ui_new.data

import com.google.gson.annotations.SerializedName

/**
 * Each annotation string must match the JSON key exactly as spelled, including
 * "eligible_free_rools" and "eligigble_level_up". Equality, hashing and copy() cover every field,
 * and because all of them are var, any holder can change a shared instance.
 */
data class SubscriptionDetails(
    @SerializedName("subscription_id")
    var subscriptionId: String? = null,
    @SerializedName("user_basic_id")
    var userBasicId: String? = null,
    @SerializedName("user_unique_id")
    var userUniqueId: String? = null,
    @SerializedName("user_name")
    var userName: String? = null,
    @SerializedName("mobile")
    var mobile: String? = null,
    @SerializedName("package_name")
    var packageName: String? = null,
    @SerializedName("package_id")
    var packageId: Int? = null,
    @SerializedName("amount")
    var amount: Int? = null,
    @SerializedName("expiry_date")
    var expiryDate: String? = null,
    @SerializedName("is_active")
    var isActive: Boolean? = null,
    @SerializedName("eligible_free_rools")
    var eligibleFreeRools: Int? = null,
    @SerializedName("eligible_tds_cashback")
    var eligibleTdsCashback: Int? = null,
    @SerializedName("eligible_special_bonus")
    var eligibleSpecialBonus: Int? = null,
    @SerializedName("eligigble_level_up")
    var eligigbleLevelUp: Int? = null,
    @SerializedName("no_commission")
    var noCommission: Boolean? = null,
    @SerializedName("vip_support")
    var vipSupport: Boolean? = null,
    @SerializedName("faster_payouts")
    var fasterPayouts: Boolean? = null,
    @SerializedName("jax_points")
    var jaxPoints: Int? = null,
    @SerializedName("rake_savings")
    var rakeSavings: String? = null,
    @SerializedName("utilized_free_rolls")
    var utilizedFreeRolls: Int? = null,
    @SerializedName("utilized_tds_cashback")
    var utilizedTdsCashback: Int? = null,
    @SerializedName("utilized_special_bonus")
    var utilizedSpecialBonus: Int? = null,
    @SerializedName("utilized_level_up")
    var utilizedLevelUp: Int? = null,
    @SerializedName("created_by")
    var createdBy: String? = null,
    @SerializedName("updated_by")
    var updatedBy: String? = null,
    @SerializedName("ip_address")
    var ipAddress: String? = null
)
