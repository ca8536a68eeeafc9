/*
 * Holds a list of Info configuration records, each built with a default for every field. Info
 * derives its values from stored fields through getters rather than keeping them. tokenBalance
 * reads the last round entry in data. jaxClubCount divides tokens by gameTokens. Joined state
 * depends on isJax, which selects between data and canBuyAgain. Spots are full when usages and
 * available_codes match after both pass through toDecimalFormat.
 */
package com.quareren.rummy.ui.jacks_club.model

import com.google.gson.JsonElement
import com.quareren.rummy.base.BaseModel
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans
import com.quareren.rummy.ui.tournys.models.ConfigDetails
import com.quareren.rummy.ui.tournys.models.JaxRoundInfo
import com.quareren.rummy.ui.tournys.models.PlanDetails

/**
 * The top-level container; extends BaseModel, and its only field is the info list.
 */
data class JaxClubConfig(
    val info: List<Info>
) : BaseModel() {

    /**
     * Every field has a default, so Info can be built with no arguments. tokenBalance,
     * jaxClubCount, isJoined and isSpotsFilled are recomputed on each
     * read.
     */
    data class Info(
        val available_codes: Int = 0,
        val canBuyAgain: Boolean = false,
        val is_eligible_to_play: Boolean = false,
        val created_by: String = "",
        val creation_date: String = "",
        val data: List<JaxRoundInfo> = emptyList(),
        val discount_price: JsonElement? = null,
        val display_end_time: String = "",
        val display_start_time: String = "",
        val first_prize: Double = 0.0,
        val id: String = "",
        val is_active: Boolean = false,
        val jax_type: String = "",
        val img1: String = "",
        val img2: String = "",
        val last_updated: Any = "",
        val last_updated_by: Any = "",
        val per_user_count: Int = 0,
        val userUsages:Int=0,
        val price: Double = 0.0,
        val prizepool: Double = 0.0,
        val purchase_end_time: String = "",
        val purchase_start_time: String = "",
        val game_start_time: String = "",
        val rake_discount: Double = 0.0,
        val tokens: Int = 0,
        val gameTokens: Int = 50,
        val usages: String = "",
        var tooltip_text: String = "",
        val winning_configuration: String = "",
        var cashGamesPlans: CashGamesPlans? = null,
        val jax_type_img: String = "",
        val new_user_price1: Double = 0.0,
        val new_user_price2: Double = 0.0,
        val old_user_price1: Double = 0.0,
        val old_user_price2: Double = 0.0,
        val new_user_deposit_amount1: Double = 0.0,
        val new_user_deposit_amount2: Double = 0.0,
        val old_user_deposit_amount1: Double = 0.0,
        val old_user_deposit_amount2: Double = 0.0,
        val jax_status: String = "",
        val jaxGamesType: String = "",
        val jax_rules: List<String> = emptyList(),
        val tooltip_tag: String = "",
        val jax_tag: String = "",
        val freeroll_category: String = "",
        val jax_tourney_id: Int = 0,

        val min_user_percnt:Int = 0,
        val tickets: Int = 0,
        val entry_fee:Double = 0.0,
        val default_price:Double = 0.0,
        val jax_color: String = "#FFFFFF",
        val planDetails: PlanDetails? = null,
        val levels: Long? = 1,
        val isJax: Boolean = true,
        val configDetails: ConfigDetails? = null
    ) {
        // Token count of the selected round entry; 0 when the rounds list yields none.
        val tokenBalance: Int
            get() = try {
            // Picks the last round entry, so rounds with tokens 3 then 7 give 7; on an empty list
            // last() throws NoSuchElementException, which the catch below turns into 0.
            data.last().tokens
        } catch (ex: Exception) {
            // Any exception from the lookup, whatever its cause, gives a balance of 0 instead of
            // failing the read.
            0
        }
        // Integer division drops the remainder: 120 tokens with the default gameTokens of 50 gives
        // 2. A gameTokens of 0 makes the division throw ArithmeticException, and nothing here
        // catches it.
        val jaxClubCount: Int
            get() = tokens / gameTokens
        // For isJax entries, joined means data holds at least one round. Otherwise it is the
        // inverse of canBuyAgain, so isJax false with canBuyAgain false gives true.
        val isJoined: Boolean
            get() = if (isJax) data.isNotEmpty() else !canBuyAgain

        fun isSpotsFilled(): Boolean {
            // usages is a String and available_codes an Int, so equality depends on the two
            // toDecimalFormat results matching, not on the raw values.
            return usages.toDecimalFormat() == available_codes.toDecimalFormat()
        }
    }

}
