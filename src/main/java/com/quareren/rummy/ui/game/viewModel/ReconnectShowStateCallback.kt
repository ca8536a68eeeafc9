/*
 * Restores show state on the view model after a reconnect, branching on the user's table status;
 * other statuses change nothing.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.R
import com.quareren.rummy.ui.game.model.GameDetails
import com.quareren.rummy.ui.game.model.ReconnectGame

internal class ReconnectShowStateCallback(
    private val model: TournamentsGameViewModel,
    private val reconnectResponse: ReconnectGame,
    private val gameDetails: GameDetails
) : () -> Unit {
    override fun invoke() {
        // Both userTableDetails and its status must be non-null here, or the double-bang throws.
        when (model.userTableDetails!!.status!!) {
            "ACTIVE" -> {
                model.showSubmitted = false
                val dropType = model._dropEnabled
                // Proceeds when drop state is unset or its second flag is false.
                if (dropType.data == null || dropType.data?.second == false) {
                    if (model._isWatchMode.data == false) {
                        reconnectResponse.info.tableUsers.firstOrNull { it.status == "VALID_SHOW" }
                            .apply {
                                // Empty id when no table user has VALID_SHOW.
                                model.shownByUserUniqueId = this?.userUniqueId.orEmpty()
                                this?.run {
                                    model._opponentShowCard.data = _id to gameDetails.openCard
                                }
                                // Set whether or not an opponent's show was found.
                                model._show.data = model.getString(R.string.arrange_cards) to false
                            }
                    }
                }
            }

            "INVALID_SHOW", "VALID_SHOW" -> {
                model.showSubmitted = true
                // Already shown: empty label, flag true.
                model._show.data = "" to true
            }
        }
    }
}
