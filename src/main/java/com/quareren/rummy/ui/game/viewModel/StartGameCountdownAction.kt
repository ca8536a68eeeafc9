/*
 * Starts the game-starts-in countdown on the DealsGameFragment from the table start time in the
 * model; unlike RematchCountdownAction, nothing is stored in the view model.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.get
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.extensions.convertGivenDateTimeInGMTtoLocal
import com.quareren.rummy.extensions.getFormmatedTime
import com.quareren.rummy.extensions.timeDiffWithServer
import com.quareren.rummy.ui.game.view.DealsGameFragment

internal class StartGameCountdownAction(

    private val model: AnyModel,
    private val viewModel: DealsGameViewModel
) : () -> Unit {

    override fun invoke() {
        // Remaining time subtracts the server-adjusted clock: start 500,000, now 495,000,
        // timeDiffWithServer -1,000 gives 500,000 - 496,000 = 4,000.
        val startGameMillisInFuture =
            model.info["data"]["tableDetails"]["startTime"].asString
                .convertGivenDateTimeInGMTtoLocal().getFormmatedTime()
        (viewModel.gameFragment as DealsGameFragment).startGameStartsInCountdownInLB(startGameMillisInFuture - (System.currentTimeMillis() - timeDiffWithServer))
    }

}
