/*
 * Models the referral-levels response: an info block with the user's level, points, amounts and
 * referral code, plus lists of detail rows and level tiers. Every field is nullable with a
 * default, so an absent key leaves null. The user and each tier parse their level label the same
 * way, giving comparable integers.
 */
package com.quareren.rummy.ui.refer_earn.model

import com.quareren.rummy.base.BaseModel

data class GetReferralLevels(
    val info: ReferralLevelsInfo
) : BaseModel() {
    data class ReferralLevelsInfo(
        var details: ArrayList<Details>? = null,
        var levels: ArrayList<Levels>? = null,
        var user_level: String? = null,
        var total_points: Double? = null,
        var amount: Double? = null,
        var unclaimed_amount: Double? = null,
        var can_edit_referral_code: Boolean? = null,
        var referral_code: String? = null,
        var text: String? = null,
    ) {
        // Numeric part of a level string such as "LEVEL 2"; 1 when no level is set
        val userLevelInInteger: Int
            get() {
                var level = 1
                user_level?.let {
                    // Strips the literal "LEVEL", parses the rest and truncates it, so "LEVEL 2"
                    // becomes " 2", then 2.0, then 2. Any other leftover text, such as "level 2",
                    // throws NumberFormatException.
                    level = it.replace("LEVEL", "").toDouble().toInt()
                }
                return level
            }
    }

    data class Details(
        var title: String? = null,
        var desc: String? = null,
        var value: String? = null,
    )

    data class Levels(
        var level: String? = null,
        var min_points: Double? = null,
        var max_points: Double? = null,
        var min_claim_amount: Double? = null,
        var max_amount: Double? = null,
        var claimable_amount: Double? = null,
        var can_claim: Boolean? = null,
    ) {
        // Numeric part of a level string such as "LEVEL 2"; 1 when no level is set
        val levelInInteger: Int
            get() {
                var level = 1
                // this.level is required because the local var level shadows the property.
                this.level?.let {
                    // Same parse as userLevelInInteger. "LEVEL 3.9" truncates to 3.
                    level = it.replace("LEVEL", "").toDouble().toInt()
                }
                return level
            }
    }
}
