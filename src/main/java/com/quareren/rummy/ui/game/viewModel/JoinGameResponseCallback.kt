/*
 * Handles the answer to a join request for a given trigger. A non-null answer supplies the
 * per-join winnings and the deposit status. After that, the trigger is published, and every
 * player's points are reset to -1 before observers of the player list are notified.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.get
import com.quareren.rummy.ui.game.model.GameTrigger
import com.quareren.rummy.ui.game.model.JoinGameResponse
import com.quareren.rummy.extensions.isActive
import com.quareren.rummy.extensions.notify

class JoinGameResponseCallback(
    val viewModel: PoolsGameViewModel,
    val gameTrigger: GameTrigger
) :
    (JoinGameResponse?) -> Unit {
    override fun invoke(it: JoinGameResponse?) {
        // An answer that comes after its table closed is dropped: the table's screen is gone.
        if (viewModel.gameFragment?.isActive() != true) return
        // A null answer skips only this block; the trigger and the points reset still follow.
        if(it != null) {
            viewModel.winningsPerJoin = it.info.gameDetails["winningsPerJoin"].asDouble
            viewModel.userAction.value = it.info.playerDetails.userDetails.deposit_status
        }
        viewModel._gameTrigger.data = gameTrigger
        // -1 is written in place on each existing player object, so notify is needed for observers
        // to see it.
        viewModel._players.data?.forEach {
            it.points = -1
        }
        viewModel._players.notify()
    }
}
