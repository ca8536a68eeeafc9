/*
 * Starts the rematch countdown: resets the play-again layout, stores the table start time as a
 * number in the view model, then starts the countdown with the time left.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.get
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.extensions.convertGivenDateTimeInGMTtoLocal
import com.quareren.rummy.extensions.getFormmatedTime
import com.quareren.rummy.extensions.timeDiffWithServer
import com.quareren.rummy.ui.game.view.DealsGameFragment

internal class RematchCountdownAction(

    private val viewModel: DealsGameViewModel,
    private val model: AnyModel
) : () -> Unit {

    override fun invoke() {
        (viewModel.gameFragment as DealsGameFragment).resetPlayAgainLayout()
        // Time left is start minus server-adjusted now: start 1,000,000, now 990,000,
        // timeDiffWithServer 2,000 gives 12,000.
        viewModel.rematchMillisInFuture = model.info["data"]["tableDetails"]["startTime"].asString
            .convertGivenDateTimeInGMTtoLocal().getFormmatedTime()
        (viewModel.gameFragment as DealsGameFragment).startPlayAgainCountdownInLB("opponentRequested", viewModel.rematchMillisInFuture-(System.currentTimeMillis() - timeDiffWithServer))
    }

}
