/*
 * Holds one subscription package as Gson builds it from JSON, with each property read from the key
 * named in its SerializedName annotation, and derives three display values from the parsed fields.
 * The derived values are computed again on every read, so they always follow the current field
 * values and keep no state of their own. Two of them add up bonus amounts; the third swaps one
 * package name for another label.
 */
package com.quareren.rummy.ui_new.data

import com.google.gson.annotations.SerializedName

/**
 * Because it is a data class, equals and hashCode compare every constructor property, including
 * the freeGames list and the nullable restrictedGames. levelUp has no SerializedName, so Gson
 * reads it from a JSON key spelled exactly "levelUp".
 */
data class SubscriptionPackageDetail(
    @SerializedName("discount_id")
    val discountId: Int,
    @SerializedName("configuration_id")
    val configurationId: Int,
    @SerializedName("package_name")
    val packageName: String,
    @SerializedName("discount_count")
    val discountCount: Int,
    @SerializedName("discount_price")
    val discountPrice: Double,

    @SerializedName("rake_savings")
    val rakeSavings: Double,
    @SerializedName("special_bonus")
    val specialBonus: Double,
    @SerializedName("tds_cashback")
    val tdsCashback: Double,
    @SerializedName("gst_bonus")
    val gstBonus: Double,

    @SerializedName("free_rolls")
    val freeRolls: Int,
    @SerializedName("free_roll_limit")
    val freeRollLimit: Int,
    @SerializedName("tickets")
    val tickets: Int,

    @SerializedName("ticket_limit")
    val ticketLimit: Int,
    @SerializedName("tourney_ticket_limit")
    val tourneyTicketLimit: Int,
    @SerializedName("levelup_points")
    val levelUpPointsWorth: Double,

    @SerializedName("jax_points")
    val levelUpStarsWorth: Double,
    @SerializedName("id")
    val id: Int,
    @SerializedName("sub_package_name")
    val subPackageName: String,
    @SerializedName("price")
    val price: Double,

    @SerializedName("validity")
    val validity: Int,
    @SerializedName("is_active")
    val isActive: Boolean,
    @SerializedName("is_trial")
    val isTrial: Boolean,
    @SerializedName("is_top")
    val isTop: Boolean,

    @SerializedName("free_games")
    val freeGames: List<Any>,
    @SerializedName("no_commission")
    val noCommission: Boolean,
    @SerializedName("levelup_stars")
    val levelUpStars: Boolean,
    val levelUp: Boolean,

    // Limits and other properties
    @SerializedName("daily_Withdrawals_limit")
    val dailyWithdrawalsLimit: Int,
    @SerializedName("restricted_games")
    val restrictedGames: RestrictedGames?,
    @SerializedName("deposit_limit")
    val depositLimit: Double,
    @SerializedName("refer_frd")
    val referFrd: Boolean,
    @SerializedName("live_purchase")
    val livePurchase: Int,
    @SerializedName("vip_support")
    val vipSupport: Boolean,
    @SerializedName("faster_payouts")
    val fasterPayouts: Boolean,
    @SerializedName("created_by")
    val createdBy: String,
    @SerializedName("updated_by")
    val updatedBy: String,
    @SerializedName("ip_address")
    val ipAddress: String,

    // Comments
    @SerializedName("free_games_comment")
    val freeGamesComment: String,
    @SerializedName("special_bonus_comment")
    val specialBonusComment: String,
    @SerializedName("jax_points_comment")
    val jaxPointsComment: String,
    @SerializedName("free_rolls_comment")
    val freeRollsComment: String,
    @SerializedName("levelup_points_comment")
    val levelUpPointsComment: String,
    @SerializedName("tds_cashback_comment")
    val tdsCashbackComment: String,
    @SerializedName("vip_support_comment")
    val vipSupportComment: String,
    @SerializedName("faster_payouts_comment")
    val fasterPayoutsComment: String,

    // Additional properties
    @SerializedName("package_position")
    val packagePosition: Int,
    @SerializedName("top_tag")
    val topTag: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("package_color")
    val packageColor: String,
    @SerializedName("rake_percentage")
    val rakePercentage: Double,
    @SerializedName("max_game_limit")
    val maxGameLimit: Int
){
    // Adds the three bonus amounts and leaves out levelUpPointsWorth and rakeSavings; for example,
    // specialBonus 50, tdsCashback 20 and gstBonus 30 give 100.0.
    val promoCash: Double
        get() {
            return specialBonus + tdsCashback + gstBonus
        }

    // Adds the same three bonus amounts as promoCash plus levelUpPointsWorth, so it always equals
    // promoCash plus that value; with the numbers above and levelUpPointsWorth 25 it gives 125.0.
    // rakeSavings is not counted here either.
    val totalWorth: Double
        get() {
            return specialBonus + tdsCashback + levelUpPointsWorth + gstBonus
        }

    // The match ignores case, so "experimental" or "Experimental" also become "TRIAL"; any other
    // name, including an empty one, is returned unchanged.
    val stringPackageName: String
        get() = if (packageName.equals("EXPERIMENTAL", true)) "TRIAL"
        else packageName
}
