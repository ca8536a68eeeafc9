/*
 * Holds a bonus code and a popup code string, and passes both to the activity's wallet fragment
 * when invoked.
 */
package com.quareren.rummy.ui.lobby.view

import com.quareren.rummy.ui.offers.model.BonusCodes

internal class SetCodeFromHomeAction(
    private val activity: HomeActivity,
    private val bonusCode: BonusCodes,
    private val bonusCodeFromPopup: String,
) : () -> Unit {
    override fun invoke() {
        activity.walletFragment.setCodeFromHome(bonusCode, bonusCodeFromPopup)
    }
}
