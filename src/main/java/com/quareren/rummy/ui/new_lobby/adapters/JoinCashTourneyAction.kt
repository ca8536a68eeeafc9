/*
 * Starts a cash join with no check on whether the user has joined, by handing
 * JoinCashFraudCallback to checkFraudStatus under "JOIN_GAME". currentActivity must be a
 * BaseActivity, or the cast throws.
 */
package com.quareren.rummy.ui.new_lobby.adapters

import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.checkFraudStatus
import com.quareren.rummy.ui.tournys.models.ActiveTournamentsInfo

class JoinCashTourneyAction(
    private val data: ActiveTournamentsInfo,
    private val adapter: NewTourneyAdapter
) : () -> Unit {

    override fun invoke() {
        (currentActivity as BaseActivity).checkFraudStatus(
            "JOIN_GAME",
            JoinCashFraudCallback(data, adapter)
        )
    }
}
