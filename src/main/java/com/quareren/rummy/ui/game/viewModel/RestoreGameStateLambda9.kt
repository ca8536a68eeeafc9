/*
 * Restores the show phase after a reconnect, based on the local user's table status. An ACTIVE
 * user who has not dropped is asked to arrange cards, with the VALID_SHOW player's name
 * highlighted and that player's open card recorded. A user who already showed, validly or not, is
 * marked as submitted; other statuses change nothing.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.R
import com.quareren.rummy.ui.game.model.Droptype
import com.quareren.rummy.ui.game.model.GameDetails
import com.quareren.rummy.ui.game.model.ReconnectGame

class RestoreGameStateLambda9(
    private val viewModel: KOGameViewModel,
    private val reconnectResponse: ReconnectGame,
    private val gameDetails: GameDetails
) : () -> Unit {
    override fun invoke() {
        // userTableDetails and its status must both be non-null, or the !! throws.
        if (viewModel.userTableDetails!!.status!! == "ACTIVE") {
            viewModel.showSubmitted = false
            if (viewModel._dropEnabled.data == null ||
                viewModel._dropEnabled.data!!.first == Droptype.NOT_DROPPED
            ) {
                val shownByPlayer = reconnectResponse.info.tableUsers.find { user ->
                    user.status == "VALID_SHOW"
                }
                // If no user has VALID_SHOW, the name and shownByUserUniqueId become empty and no
                // opponent show card is set.
                val playerName = shownByPlayer?.userName ?: ""
                viewModel.shownByUserUniqueId = shownByPlayer?.userUniqueId ?: ""
                shownByPlayer?.let {
                    viewModel._opponentShowCard.data =
                        Pair(it._id, gameDetails.openCard)
                }
                viewModel._show.data = Pair(
                    "<font color='yellow'>$playerName </font>" +
                            viewModel.getString(R.string.arrange_cards2),
                    false
                )
            }
        } else if (viewModel.userTableDetails!!.status!! == "INVALID_SHOW" ||
            viewModel.userTableDetails!!.status!! == "VALID_SHOW"
        ) {
            viewModel.showSubmitted = true
            viewModel._show.data = Pair("", true)
        }
    }
}
