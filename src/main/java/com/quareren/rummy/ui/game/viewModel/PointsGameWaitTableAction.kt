/*
 * Callback that tells the lobby view model to replace this game with a points waiting-table entry
 * built from the server info, then marks the local player Active.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.google.gson.JsonElement
import com.github.salomonbrys.kotson.jsonObject
import com.google.gson.JsonPrimitive

class PointsGameWaitTableAction(private val viewModel: PointsGameViewModel, private val info: JsonElement): () -> Unit{

    override fun invoke(){
        viewModel.activity?.lobbyViewModel?.replaceGame(viewModel.gameFragment!!.intent.get("uid")!!.string,
            jsonObject(*arrayOf(
                "uid" to "waitTable"+(try{info["startTime"].string}catch(e:Exception){""})+(info["planDetails"]["joinId"].string),
                "type" to "points",
                "tableId" to info["tableId"],
                "planDetails" to info["planDetails"],
                "configDetails" to info["configDetails"],
                "isFree" to (info["planDetails"]["mode"].string!="REAL")
            )))
        viewModel.getMe()?.status="Active"
    }

}
