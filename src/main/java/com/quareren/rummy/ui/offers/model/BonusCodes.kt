/*
 * Holds one bonus offer as a serializable value object, with a default for every constructor
 * parameter so it can be built from any subset of arguments. Two computed properties turn the
 * minimum deposit into rupee strings for display. Three fields are var, so is_purchase, freeRoll
 * and splLBData can be set after construction.
 */
package com.quareren.rummy.ui.offers.model

import com.quareren.rummy.extensions.roundOffTillSecondPlace
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.ui.special_leaderboard.model.SpecialLeaderboardDetails
import com.quareren.rummy.ui.tournys.models.ActiveTournamentsInfo
import java.io.Serializable

/**
 * suggestions, freeRoll and splLBData are nullable, while the two list fields default to empty
 * ArrayLists instead of null.
 */
data class BonusCodes(
    val available_codes: Int = 0,
    val bonus_code: String = "",
    val bonus_config_id: String = "",
    val bonus_description1: String = "",
    val bonus_description2: String = "",
    val bonus_details: List<BonusDetail> = ArrayList(),
    val bonus_end_date: String = "",
    val bonus_expiry_duration: Int = 0,
    val bonus_expiry_type: String = "",
    val bonus_release_percentage: Double =0.0,
    val bonus_start_date: String = "",
    val bonus_terms: String = "",
    val category: List<String> =  ArrayList(),
    val suggestions: List<Int>? = null,
    val created_by: String = "",
    val creation_date: String = "",
    val hin_bonus_description1: String = "",
    val hin_bonus_terms: String = "",
    val img_source: String = "",
    val is_active: Boolean = false,
    val is_popular: Boolean = false,
    val is_visible: Boolean = false,
    val last_updated_by: String = "",
    val last_updated_date: String = "",
    val min_deposit_amount: Double =0.0,
    val per_user_count: Int = 0,
    val priority: Int = 0,
    val product_name: String = "",
    val tickets: Int = 0,
    val tickets_only: Boolean = false,
    val usagesLeft: Int = 0,
    var is_purchase: Boolean = false,
    var freeRoll: ActiveTournamentsInfo? = null,
    var splLBData: SpecialLeaderboardDetails.SpecialLeaderboardItem? = null
):Serializable{
    /**
     * Prefixes the rupee sign to min_deposit_amount as toDecimalFormat renders it, with no
     * rounding first.
     */
    val formatted_min_amount: String
        get() = "₹" + min_deposit_amount.toDecimalFormat()
    /**
     * Same prefix as formatted_min_amount, but the amount first goes through
     * roundOffTillSecondPlace before toDecimalFormat.
     */
    val formatted_min_deposit_amt:String
        get() = "₹${min_deposit_amount.roundOffTillSecondPlace().toDecimalFormat()}"
}
