/*
 * Handles the server reply to a play-again choice. On success it posts a fragment update chosen by
 * status, onRequest and rematchRequestedByMe; on failure it shows a toast.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.showToast

internal class PlayAgainResponse(val status: String, val onRequest: Boolean, val viewModel: KOGameViewModel) : (AnyModel?) -> Unit {
    override fun invoke(response: AnyModel?) {
        if (response != null && response.success) {
            if (status == "ACCEPT") {
                if (!onRequest) {
                    // The first own ACCEPT sets the flag and waits for the opponent; a later one,
                    // with the flag already true, shows the request as accepted.
                    if (!viewModel.rematchRequestedByMe) {
                        viewModel.rematchRequestedByMe = true
                        runOnMain(com.quareren.rummy.ui.game.viewModel.PlayAgainAwaitingConfirmation(viewModel))
                    } else
                        runOnMain(com.quareren.rummy.ui.game.viewModel.PlayAgainRequestAccepted(viewModel))
                } else
                    runOnMain(com.quareren.rummy.ui.game.viewModel.PlayAgainAcceptedOnRequest(viewModel))
            } else {
                // Any status other than ACCEPT is treated as a decline.
                runOnMain(com.quareren.rummy.ui.game.viewModel.PlayAgainRequestDeclined(viewModel))
            }
        } else if (response != null && viewModel.context != null)
            // A failed reply shows the server's description; a null reply shows the fixed message;
            // with no context nothing is shown.
            showToast(viewModel.context!!, response.description)
        else if (viewModel.context != null)
            showToast(viewModel.context!!, "Unable to request opponent.")
    }
}
