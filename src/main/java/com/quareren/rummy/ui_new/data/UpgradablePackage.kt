/*
 * Describes one subscription package as Gson reads it from the JSON keys named in each
 * @SerializedName, covering price, validity, active state, perk values, creator and updater, and
 * an IP address string.
 */
package com.quareren.rummy.ui_new.data

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON stays null
 * instead of failing; the properties Id and scecialBonus keep those spellings.
 */
data class UpgradablePackage(

    @SerializedName("Id")
    var Id: Int? = null,

    @SerializedName("package_name")
    var packageName: String? = null,

    @SerializedName("price")
    var price: Int? = null,

    @SerializedName("validity")
    var validity: Int? = null,

    @SerializedName("is_active")
    var isActive: Boolean? = null,

    @SerializedName("no_commission")
    var noCommission: Boolean? = null,

    @SerializedName("scecial_bonus")
    var scecialBonus: Int? = null,

    @SerializedName("jax_points")
    var jaxPoints: Int? = null,

    @SerializedName("free_rolls")
    var freeRolls: Int? = null,

    @SerializedName("levelup_points")
    var levelupPoints: Int? = null,

    @SerializedName("tds_cashback")
    var tdsCashback: Int? = null,

    @SerializedName("vip_support")
    var vipSupport: Boolean? = null,

    @SerializedName("faster_payouts")
    var fasterPayouts: Boolean? = null,

    @SerializedName("created_by")
    var createdBy: String? = null,

    @SerializedName("updated_by")
    var updatedBy: String? = null,

    @SerializedName("ip_address")
    var ipAddress: String? = null
)
