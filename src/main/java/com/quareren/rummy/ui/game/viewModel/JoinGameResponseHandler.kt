/*
 * Applies a join-game response to DealsGameViewModel, copying winnings, pool id and deposit
 * status, then publishes the trigger.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.get
import com.quareren.rummy.ui.game.model.GameTrigger
import com.quareren.rummy.ui.game.model.JoinGameResponse

internal class JoinGameResponseHandler(

    private val viewModel: DealsGameViewModel,
    private val gameTrigger: GameTrigger
) : (JoinGameResponse?) -> Unit {

    override fun invoke(it: JoinGameResponse?) {
        it?.apply {
            viewModel.winningsPerJoin = gameTrigger.winningsPerJoin
            // A zero from the trigger falls back to the server's value: trigger 0.0 and
            // gameDetails 25.0 give 25.0.
            if(viewModel.winningsPerJoin == 0.0)
                viewModel.winningsPerJoin = info.gameDetails["winningsPerJoin"].asDouble
            viewModel.poolId = info.gameDetails["poolId"].asString
            viewModel.userAction.value = info.playerDetails.userDetails.deposit_status
        }
        // Runs even when the response is null.
        viewModel._gameTrigger.data = gameTrigger
    }

}
