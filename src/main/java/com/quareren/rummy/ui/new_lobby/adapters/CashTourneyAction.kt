/*
 * Handles a tap on a cash tournament: users already joined go to the adapter's unregister handler,
 * and others reach CashTourneyCallback through checkFraudStatus.
 */
package com.quareren.rummy.ui.new_lobby.adapters

import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.checkFraudStatus
import com.quareren.rummy.ui.tournys.models.ActiveTournamentsInfo

class CashTourneyAction(
    private val data: ActiveTournamentsInfo,
    private val adapter: NewTourneyAdapter
) : () -> Unit {
    /**
     * Requires currentActivity to be a BaseActivity; otherwise the cast throws.
     */
    override fun invoke() {
        if (data.userJoined) {
            adapter.onUnRegisterClicked.invoke(data)
        } else {
            (currentActivity as BaseActivity).checkFraudStatus(
                "JOIN_GAME",
                CashTourneyCallback(data, adapter)
            )
        }
    }
}
