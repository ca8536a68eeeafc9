/*
 * Holds one subscriber's package record and derives summary figures from it on each read. The
 * promo-cash totals feed total earnings, which in turn feeds the return percentage, while the
 * "left" properties subtract used amounts from eligible ones.
 */
package com.quareren.rummy.ui.subscription.model

import java.util.ArrayList

data class ExistingSubscriberData(
    val amount: Double,
    val created_by: String,
    val creation_date: String,
    val eligible_free_rools: Double,
    val eligible_special_bonus: Double,
    val eligible_tds_cashback: Double,
    val eligigble_level_up: Double,
    val eligible_gst_bonus: Double,
    val expiry_date: String,
    val faster_payouts: Boolean,
    val levelup_stars_winnings: Double,
    val ip_address:String,
    val is_active: Boolean,
    val jax_points: Int,
    val mobile: String,
    val no_commission: Double,
    val package_id: Int,
    val package_name: String,
    val promo_code: String?,
    val rake_savings: Double,
    val spl_discount: Double,
    val subscription_id:String,
    val updated_by:String,
    val user_basic_id: String,
    val user_name: String,
    val user_unique_id: String,
    val utilized_free_rolls: Double,
    val utilized_level_up: Int,
    val utilized_special_bonus: Double,
    val utilized_tds_cashback: Double,
    val utilized_gst_bonus: Double,
    val free_roll_limit: Int,
    val free_games: ArrayList<String>,
    val free_games_comment: String? = "",
    val free_roll_winnings: Double,
    val restricted_games: RestrictedGames?,
    val vip_support: Boolean,
    val eligible_ticket: Int,
    val utilized_tickets: Int,
    val ticket_limit: Int,
    val eligible_deposit: Double,
    val utilized_deposit: Double,
    val eligible_no_commission: Double,
    val tourney_ticket_limit: Double,
    val original_price: Double,
    val no_commission_limit: Double,
    val deposit_limit: Double,
    val eligible_max_game_limit: Int,
    val utilized_max_game_limit: Int) {
    // Computed on every access rather than stored, so like every derived property here it is
    // excluded from the data class's equals, hashCode, copy and toString.
    val utilized_promo_cash: Double
        get() = (utilized_special_bonus + utilized_tds_cashback + utilized_gst_bonus)
    val eligible_promo_cash: Double
        get() = (eligible_special_bonus + eligible_tds_cashback + eligible_gst_bonus)

    // utilized_level_up is an Int and is widened to Double in the sum.
    val totalEarnings: Double
        get() = utilized_promo_cash + utilized_level_up + no_commission + free_roll_winnings + levelup_stars_winnings

    // Percentage gain over the price paid: amount 200 and totalEarnings 260 gives (60 / 200) * 100
    // = 30.0. With amount 0 the Double division yields Infinity (or NaN if earnings are also 0)
    // rather than throwing.
    val roi: Double
        get() = (((totalEarnings - amount) / amount) * 100)

    // Counts tickets, not the free-roll fields; nothing clamps it, so it goes negative when
    // utilized_tickets exceeds eligible_ticket.
    val freeRollLeft: Int
        get() = (eligible_ticket - utilized_tickets)

    val depositLeft: Double
        get() = (eligible_deposit - utilized_deposit)
    // no_commission serves as the used amount against eligible_no_commission.
    val noCommisionLeft: Double
        get() =(eligible_no_commission - no_commission)
}
