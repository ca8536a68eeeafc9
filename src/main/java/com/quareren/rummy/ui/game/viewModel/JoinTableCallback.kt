/*
 * Handles the join-table reply: on success it stores the player's seat details, table details and
 * any game trigger in the view model, then runs JoinTableAction on the main thread; otherwise it
 * requests active games.
 */
package com.quareren.rummy.ui.game.viewModel

import com.github.salomonbrys.kotson.string
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.ui.game.model.JoinTable

class JoinTableCallback(private val viewModel: TournamentsGameViewModel) :
    (JoinTable?) -> Unit {
    override fun invoke(t: JoinTable?) {
        if (t != null && t.success) {
            // When the reply has no userTableDetails, this uses the table user whose userUniqueId
            // equals viewModel.userId, or null if there is none.
            viewModel.userTableDetails = (t.info.userTableDetails
                ?: t.info.tableUsers.find { it.userUniqueId == viewModel.userId })
            viewModel._tableDetails.data = t.info.tableDetails
            if (t.info.gameTrigger != null)
                viewModel._gameTrigger.data = t.info.gameTrigger
            viewModel.amountType = viewModel.userTableDetails?.amountType ?: ""
            runOnMain(JoinTableAction(viewModel, t))
        } else {
            // A null or failed reply passes the intent's tableId to getActiveGames, or an empty
            // string when the intent has none.
            viewModel.getActiveGames(if (viewModel.gameFragment!!.intent.has("tableId")) viewModel.gameFragment!!.intent["tableId"].string else "")
        }
    }

}
