/*
 * Handles a join click. REAL-mode plans pass play permission, address verification and JOIN_GAME
 * fraud checks before the join is logged and sent to the adapter; other modes join at once.
 */
package com.quareren.rummy.ui.new_lobby.adapters

import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.checkFraudStatus
import com.quareren.rummy.extensions.checkUserAddressVerificationStatus
import com.quareren.rummy.extensions.checkUserAllowToPlay
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans

class JoinPlanAction(
    private val plan: CashGamesPlans,
    private val adapter: CashGamesAdapter
) : () -> Unit {

    override fun invoke() {
        if (plan.mode == "REAL") {
            // Each check runs inside the previous one's callback, so the order is fixed. A null
            // current activity at any step ends the chain.
            currentActivity?.checkUserAllowToPlay {
                currentActivity?.checkUserAddressVerificationStatus {
                    currentActivity?.checkFraudStatus("JOIN_GAME") {
                        serverLogger("${plan.entryFee}-${plan.format} Join clicked")
                        adapter.onJoinCLicked(plan)
                    }
                }
            }
        } else {
            adapter.onJoinCLicked(plan)
        }
    }
}
