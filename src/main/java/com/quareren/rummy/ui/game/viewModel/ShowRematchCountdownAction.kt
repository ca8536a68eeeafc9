/*
 * Restarts the play-again countdown after an opponent requests a rematch, using the table start
 * time from the event payload. The game fragment must be a KOGameFragment: if it is null or of
 * another type, the cast throws.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.extensions.convertGivenDateTimeInGMTtoLocal
import com.quareren.rummy.extensions.getFormmatedTime
import com.quareren.rummy.extensions.timeDiffWithServer
import com.quareren.rummy.ui.game.view.KOGameFragment

internal class ShowRematchCountdownAction(private val viewModel: KOGameViewModel, private val anyModel: AnyModel) : () -> Unit {
    override fun invoke() {
        (viewModel.gameFragment as KOGameFragment).resetPlayAgainLayout()
        // The GMT start time is converted to local time and then to milliseconds, and kept on the
        // view model. Remaining time is that value minus the server-adjusted clock: a start of
        // 100000, a local clock of 95000 and a timeDiffWithServer of 2000 give 100000 - 93000 =
        // 7000 ms.
        viewModel.rematchMillisInFuture = anyModel.info["data"]["tableDetails"]["startTime"].string.convertGivenDateTimeInGMTtoLocal().getFormmatedTime()
        (viewModel.gameFragment as KOGameFragment).startPlayAgainCountdownInLB(
            "opponentRequested",
            viewModel.rematchMillisInFuture - (System.currentTimeMillis() - timeDiffWithServer)
        )
    }

}
