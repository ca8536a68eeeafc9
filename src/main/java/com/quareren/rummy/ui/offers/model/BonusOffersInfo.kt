/*
 * Holds a response's bonus codes and works out which are usable now. Both getters refilter on
 * every read and return null when bonusCodes is null.
 */
package com.quareren.rummy.ui.offers.model

import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.getFormattedDate
import com.quareren.rummy.extensions.timeDiffWithServer

data class BonusOffersInfo(
    val default_amount: Int = 0,
    val bonusCodes: List<BonusCodes>?,
    val invalidCodes: List<String>
) {
    /**
     * Same rules as validNewUserCodes, plus a match against the signed-in profile's category.
     * Results are sorted ascending by priority.
     */
    val validCodes: List<BonusCodes>? get() {
        return bonusCodes?.filter {
            val activeClass: BaseActivity? = currentActivity
            // Without an activity or a loaded profile, "." is matched instead.
            val category = activeClass?.profileViewModel?.userProfileInfo?.value?.category ?: "."
            !invalidCodes.contains(it.bonus_code) && it.is_active && it.usagesLeft > 0 && (getFormattedDate(
                it.bonus_end_date
            )
                    > (System.currentTimeMillis() - timeDiffWithServer)) && it.category.contains(category)
        }?.sortedBy {
            it.priority
        }
    }

    val validNewUserCodes: List<BonusCodes>? get() {
        return bonusCodes?.filter {
            // A code is kept only if it is not in invalidCodes, is active, has uses left and has
            // an end date after the server-adjusted current time.
            !invalidCodes.contains(it.bonus_code) && it.is_active && it.usagesLeft > 0 && (
                    getFormattedDate(it.bonus_end_date)
                            > (System.currentTimeMillis() - timeDiffWithServer)
                    )
        }?.sortedBy {
            it.priority
        }
    }
}
