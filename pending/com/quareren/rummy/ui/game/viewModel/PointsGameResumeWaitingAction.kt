package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.string
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.ui.game.view.PointsGameFragment

class PointsGameResumeWaitingAction(private val viewModel: PointsGameViewModel): () -> Unit{

    override fun invoke(){
        // Arguments and their !! checks run only when activity and lobbyViewModel are non-null; a
        // null inPlayAmt is sent as "0".
        viewModel.activity?.lobbyViewModel?.replaceWithWaiting(viewModel.gameFragment!!.intent.get("uid")!!.string, viewModel.planId, viewModel.joinId, viewModel.me!!.inPlayAmt?:"0")
        viewModel.me?.status="Active"
        // A failed cast or dismissal is logged, not rethrown.
        try{
            dismissRefillDialog()
        }catch(ignore:Exception){ignore.printTrace()}
    }

    private fun dismissRefillDialog(){
        val pointsGameFragment=viewModel.gameFragment as PointsGameFragment
        val gamePreferencesFragment=pointsGameFragment.gamePreferencesFragment
        gamePreferencesFragment?.dismissRefillDialog()
    }

}
