/*
 * Handles the server's reply to a rematch request and updates the deals-game fragment on the main
 * thread. The status and onRequest values choose the branch. The shared rematchRequestedByMe flag
 * on the view model decides whether an accept completes the rematch or still waits for the
 * opponent. A failed reply shows the server's description as a toast. A null reply shows a fixed
 * message.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.ui.game.view.DealsGameFragment

class PlayAgainWithSameUserCallback(
    private val status: String,
    private val onRequest: Boolean,
    private val viewModel: DealsGameViewModel
) : (AnyModel?) -> Unit {

    override fun invoke(model: AnyModel?) {
        if (model?.success == true) {
            // On success, any status other than "ACCEPT" is treated as a decline.
            if (status == "ACCEPT") {
                if (!onRequest) {
                    // For example, with the flag false the first accept sets it to true and shows
                    // the waiting state. A later accept then finds it true and calls
                    // onRequestAccepted.
                    if (viewModel.rematchRequestedByMe) {
                        runOnMain {
                            (viewModel.gameFragment as DealsGameFragment).onRequestAccepted()
                        }
                    } else {
                        viewModel.rematchRequestedByMe = true
                        runOnMain {
                            (viewModel.gameFragment as DealsGameFragment).awaitingOpponentConfirmation()
                        }
                    }

                } else {
                    runOnMain {
                        (viewModel.gameFragment as DealsGameFragment).onRequestAccepted()
                    }
                }
            } else {
                runOnMain {
                    (viewModel.gameFragment as DealsGameFragment).onRequestDeclined()
                }
            }
        } else if (model != null) {
            // No toast appears when the view model has no context.
            viewModel.context?.let { context ->
                showToast(context, model.description)
            }
        } else {
            viewModel.context?.let { context ->
                showToast(
                    context, "Unable to request opponent."
                )
            }
        }
    }
}
