/*
 * Restores the show state after a reconnect from the user's table status. ACTIVE clears
 * showSubmitted. If the user has not dropped, it marks who made the valid show, with that player's
 * open card, and asks the user to arrange cards. INVALID_SHOW or VALID_SHOW marks the show as
 * submitted and clears it. Any other status changes nothing.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.R
import com.quareren.rummy.extensions.log
import com.quareren.rummy.ui.game.model.Droptype
import com.quareren.rummy.ui.game.model.GameDetails
import com.quareren.rummy.ui.game.model.ReconnectGame
import kotlin.jvm.internal.Ref

internal class RestoreShowStatusAction(
    val viewModel: PoolsGameViewModel,
    val reconnectResponse: ReconnectGame,
    val gameDetails: Ref.ObjectRef<GameDetails>
) : () -> Unit {
    override fun invoke() {
        // Both userTableDetails and its status must be non-null, or the !! throws.
        when (viewModel.userTableDetails!!.status!!) {
            "ACTIVE" -> {
                viewModel.showSubmitted = false
                // showSubmitted is already false when this returns. Any drop state other than
                // NOT_DROPPED leaves the show prompt unset; no drop state at all goes on.
                viewModel._dropEnabled.data?.let {
                    if (it.first != Droptype.NOT_DROPPED) return
                }
                "VERIFICATION".log(reconnectResponse.info.toString())
                "VERIFICATION".log(reconnectResponse.info.tableUsers.filter {
                    it.status == "VALID_SHOW"
                }.toString())
                // Takes the first VALID_SHOW user. With none, the name and the shower's id become
                // empty and no opponent card is set.
                val validShowUser = reconnectResponse.info.tableUsers.find {
                    it.status == "VALID_SHOW"
                }
                val userName = validShowUser?.userName ?: ""
                viewModel.shownByUserUniqueId =
                    validShowUser?.userUniqueId ?: ""
                validShowUser?.let {
                    viewModel._opponentShowCard.data = Pair(
                            it._id,
                            gameDetails.element.openCard
                        )
                }
                // The message puts the shower's name in yellow HTML before the arrange text. With
                // no shower, only the text shows. The flag is false.
                viewModel._show.data = Pair(
                        "<font color='yellow'>$userName </font>" +
                                viewModel.getString(R.string.arrange_cards2),
                        false
                    )
            }
            "INVALID_SHOW", "VALID_SHOW" -> {
                // Same result as ShowSubmitCallback.emitEmptyShow, but assigned directly.
                viewModel.showSubmitted = true
                viewModel._show.data = Pair("", true)
            }
        }
    }
}
