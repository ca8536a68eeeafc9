/*
 * Callable that opens the add-balance screen from the cash games fragment and pre-fills it with
 * the shortfall between a required amount and the points balance. It launches nothing while the
 * fragment has no attached activity.
 */
package com.quareren.rummy.ui.new_lobby.view

import android.content.Intent
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.log
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponsePoints
import com.quareren.rummy.ui_new.NewAddBalanceActivity

class CashGamesJoinPointsAddBalance (
    private val fragment: CashGamesFragment,
    private val amt: Double,
    private val balanceInfo: AvailableBalanceResponsePoints.Info,
) : () -> Unit {
    override fun invoke() {
        val activity = fragment.activity
        if (activity != null && (!NewAddBalanceActivity::class.java.equals("MultiTableGameActivity")
                    || currentActivity == null
                    || currentActivity !is MultiTableGameActivity)
        ) {
            log("$$$ launchActivity", NewAddBalanceActivity::class.simpleName)
            val intent = Intent(activity, NewAddBalanceActivity::class.java)
            intent.putExtra(
                "AMOUNT_TO_ADD",
                (amt - balanceInfo.availableBalance).toString()
            )
            fragment.startActivityForResult(intent, -1, null)
        }
    }
}
