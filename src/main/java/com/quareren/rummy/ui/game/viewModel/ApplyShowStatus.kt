/*
 * Applies the current user's table status from a reconnect to the show state. An ACTIVE user who
 * has not dropped is told who made a valid show and asked to arrange cards. A user already at a
 * show status is marked as submitted, and other statuses change nothing.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.R
import com.quareren.rummy.ui.game.model.Droptype
import com.quareren.rummy.ui.game.model.GameDetails
import com.quareren.rummy.ui.game.model.ReconnectGame
import kotlin.jvm.internal.Ref

internal class ApplyShowStatus(
    private val viewModel: DealsGameViewModel,
    private val reconnectResponse: ReconnectGame,
    private val gameDetails: Ref.ObjectRef<GameDetails>
) : Function0<Unit> {
    override fun invoke() {
        val status = viewModel.userTableDetails!!.status!!
        if (status == "ACTIVE") {
            viewModel.showSubmitted = false
            // A null drop value lets the prompt through, but any drop type other than NOT_DROPPED
            // ends the call here.
            if (viewModel._dropEnabled.data != null) if (viewModel._dropEnabled.data!!.first != Droptype.NOT_DROPPED) return
            val play = reconnectResponse.info.tableUsers.firstOrNull {
                it.status == "VALID_SHOW"
            }
            // With no VALID_SHOW player, the name and id fall back to empty strings, and no
            // opponent card is published.
            val shownByUserName = play?.userName ?: ""
            val shownByUserUniqueId = play?.userUniqueId ?: ""
            viewModel.shownByUserUniqueId = shownByUserUniqueId
            play?.let {
                viewModel._opponentShowCard.data = it._id to gameDetails.element.openCard
            }
            viewModel._show.data = "<font color='yellow'>" + shownByUserName + " </font>" + viewModel.getString(R.string.arrange_cards2) to false
        } else if (status == "INVALID_SHOW" || status == "VALID_SHOW") {
            viewModel.showSubmitted = true
            viewModel._show.data = "" to true
        }
    }
}
