/*
 * Callback that rebuilds a waiting entry from the view model's own plan and join ids, then marks
 * the player Active.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.string

class PointsGameResumeWaitingAction(private val viewModel: PointsGameViewModel): () -> Unit{

    override fun invoke(){
        // A null inPlayAmt is sent as "0", but getMe() returning null throws here.
        viewModel.activity?.lobbyViewModel?.replaceWithWaiting(viewModel.gameFragment!!.intent.get("uid")!!.string, viewModel.planId, viewModel.joinId, viewModel.getMe()!!.inPlayAmt?:"0")
        viewModel.getMe()?.status="Active"
    }

}
