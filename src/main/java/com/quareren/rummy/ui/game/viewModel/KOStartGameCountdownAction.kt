/*
 * Main-thread action that turns the table's startTime into the time left until the game starts,
 * judged by the server's clock. It passes that value to the fragment's countdown, so gameFragment
 * must be a KOGameFragment.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.extensions.convertGivenDateTimeInGMTtoLocal
import com.quareren.rummy.extensions.getFormmatedTime
import com.quareren.rummy.extensions.timeDiffWithServer
import com.quareren.rummy.ui.game.view.KOGameFragment

internal class KOStartGameCountdownAction(private val anyModel: AnyModel, private val viewModel: KOGameViewModel) : () -> Unit {
    /**
     * No lower bound is applied, so once startTime has passed, a negative remaining time is passed
     * to the countdown unchanged.
     */
    override fun invoke() {
        // Same arithmetic as the rematch countdown: start 100000, local now 95000, offset 2000
        // leaves 7000 ms; nothing is stored.
        val millisInFuture = anyModel.info["data"]["tableDetails"]["startTime"].string.convertGivenDateTimeInGMTtoLocal().getFormmatedTime()
        (viewModel.gameFragment as KOGameFragment).startGameStartsInCountdownInLB(
            millisInFuture - (System.currentTimeMillis() - timeDiffWithServer)
        )
    }

}
