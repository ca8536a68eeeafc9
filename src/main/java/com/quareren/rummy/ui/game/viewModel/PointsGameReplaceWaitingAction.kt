/*
 * Callback that asks the lobby view model to swap this game for a waiting entry, then marks the
 * local player Active.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.google.gson.JsonElement

class PointsGameReplaceWaitingAction(private val viewModel: PointsGameViewModel, private val info: JsonElement): () -> Unit{

    override fun invoke(){
        // The !! calls throw if the fragment or its uid extra is missing; the info's planId,
        // joinId and inPlayAmount are read as strings.
        viewModel.activity?.lobbyViewModel?.replaceWithWaiting(viewModel.gameFragment!!.intent.get("uid")!!.string, info["planId"].string, info["joinId"].string, info["inPlayAmount"].string)
        viewModel.getMe()?.status="Active"
    }

}
