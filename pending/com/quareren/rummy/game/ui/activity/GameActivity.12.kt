package com.quareren.rummy.game.ui.activity

import android.os.Handler
import android.os.Looper
import android.view.View
import com.quareren.rummy.R
import com.quareren.rummy.common.utils.extensions.getUserString
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.common.utils.extensions.showCustomDialog
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.extensions.vibrate
import com.quareren.rummy.databinding.ActivityGameBinding
import com.quareren.rummy.game.ui.views.PlayerViews
import dagger.hilt.android.AndroidEntryPoint

// Click and animation listeners for the game controls (drop, discard, show, group and rebuy),
// along with the discard refresh logic.
@AndroidEntryPoint
class GameActivity : GeneralFragmentActivity() {
    private val playerName: String get() = getUserString("USER_NAME")
    private lateinit var binding: ActivityGameBinding
    private lateinit var playerViews: PlayerViews
    private var isUserOptedDrop = false
    private var isUserOptedShow = false
    private var isOpponentsShowDeclared = false
    /**
     * Bound to the main looper, so posted callbacks run on the UI thread.
     */
    private val discardsHandler = Handler(Looper.getMainLooper())
    private var runnable: Runnable? = null
    private var currentCommunication: String? = null
private fun onDropButtonClick(activity: GameActivity) {
    serverLogger("drop button clicked", gameViewModel.gameId)
    vibrate(50,::noOpDropAction)

    // The drop label doubles as state: the plain drop label or one containing "Drop(s)" means no
    // drop is pending, "Sure?" awaits confirmation, and any other label means auto-drop is armed.
    if (binding.tvDropButton.text != resources.getString(R.string.drop) && !binding.tvDropButton.text.toString().contains("Drop(s)")) {
        // Any label other than "Sure?" reaching here means auto-drop is armed, so this click
        // disarms it and clears the centre message.
        if (binding.tvDropButton.text != "Sure?") {
            serverLogger("drop button clicked autodrop cancelled", gameViewModel.gameId)
            gameViewModel.userOptedAutoDrop = false
            currentCommunication = ""
            binding.tvCenterText.visibility = View.GONE
            handlingControlButtons()
        } else {
            serverLogger("drop button clicked for drop confirming", gameViewModel.gameId)
            displayingControlButtons(8)
            gameViewModel.sendMessage("drop#${binding.tvGameId.text}:${gameViewModel.joinTable?.id}")
        }
    } else {
        serverLogger("drop button clicked for drop", gameViewModel.gameId)
        // A drop on our own turn goes through at once; off turn it is only queued as an auto-drop.
        if (gameViewModel.activeTurnPlayer == playerName) {
            serverLogger("drop button clicked for our player", gameViewModel.gameId)
            val compulsoryDrop = playerViews.getPlayerView(playerName)?.player?.compulsory
            // compulsory must be non-null here, or the !! throws.
            if (compulsoryDrop!!) {
                val title = resources.getString(R.string.c_drop_confirmation_title)
                val description = resources.getString(R.string.c_drop_confirmation_description)
                // A compulsory drop needs a dialog confirmation; only the positive button sends
                // the drop.
                showCustomDialog(positiveLabel = "Yes", negativeLabel = "No",title = title, message = description, onPositiveClick = {
                    onDropConfirmedInLastRound(this@GameActivity)
                })
            } else {
                // Drop and show choices are kept exclusive; picking one clears the other.
                isUserOptedDrop = true
                isUserOptedShow = false
                handlingControlButtons()
            }
        } else {
            serverLogger("drop button clicked for auto drop", gameViewModel.gameId)
            gameViewModel.userOptedAutoDrop = true
            handlingCommunicationChannel("autodrop:", 3000)
            handlingControlButtons()
        }
    }
}

    /**
     * vibrate takes a completion callback; nothing follows a drop vibration.
     */
    private fun noOpDropAction() {}

    private fun onDropConfirmedInLastRound(activity: GameActivity) {
        serverLogger("drop button clicked for drop confirming in last round", gameViewModel.gameId)
        displayingControlButtons(8)
        gameViewModel.sendMessage("drop#${binding.tvGameId.text}:${gameViewModel.joinTable?.id}")
    }
    private fun onDiscardButtonClick(activity: GameActivity) {
        serverLogger("discard button clicked", gameViewModel.gameId)
        // The discard button's label picks its action: "Discard" sends a card, "Open" forwards a
        // click to the open deck.
        if (binding.tvDiscardButton.text == "Discard") {
            vibrate(50,::noOpDiscardAction)
            serverLogger("discard button clicked for discarding card", gameViewModel.gameId)
            // A discard is sent only with exactly one card selected on our own turn. Otherwise the
            // click just vibrates and logs.
            if (gameViewModel.selectedCards.size == 1 && gameViewModel.activeTurnPlayer == playerName) {
                serverLogger("discard button clicked for discarding ${gameViewModel.selectedCards.first().view.cardName}", gameViewModel.gameId)
                gameViewModel.sendMessage("discard#${binding.tvGameId.text}:${gameViewModel.joinTable?.id}:${gameViewModel.selectedCards.first().view.cardName}")
            }
        } else if (binding.tvDiscardButton.text == "Open") {
            serverLogger("discard button clicked for open", gameViewModel.gameId)
            binding.rlOpenDeck.performClicked()
        }
    }

    private fun noOpDiscardAction() {}

    private fun onDiscardShowCancelClick(activity: GameActivity) {
        serverLogger("discard button clicked for show cancel", gameViewModel.gameId)
        vibrate(50,::noOpShowCancelAction)
        binding.rlShowDisplay.visibility = View.GONE
        binding.ivShowDisplay.visibility = View.GONE
        // Cancelling a show puts the show card back at its recorded group and card index, then
        // nulls it, so a repeated cancel cannot add it twice.
        if (isUserOptedShow) {
            isUserOptedDrop = false
            isUserOptedShow = false
            serverLogger("discard button clicked for show cancel user opted for show", gameViewModel.gameId)
            gameViewModel.selectedCards.clear()
            if (gameViewModel.showCard != null) {
                serverLogger("discard button clicked for show cancel user opted for show and show card not null", gameViewModel.gameId)
                gameViewModel.addCardInGroup(gameViewModel.showCard!!.groupIndex, gameViewModel.showCard!!.cardIndex, gameViewModel.showCard!!.cardName)
                gameViewModel.showCard = null
            }
        }
        handlingControlButtons()
    }

    private fun noOpShowCancelAction() {}

    private fun onShowConfirmClick(activity: GameActivity) {
        serverLogger("show button clicked 2nd confirmation", gameViewModel.gameId)
        vibrate(50,::noOpShowConfirmAction)
        // Without a chosen show card, confirming does nothing and the show overlay stays up.
        if (gameViewModel.showCard != null) {
            binding.rlShowDisplay.visibility = View.GONE
            binding.ivShowDisplay.visibility = View.GONE
            serverLogger("show button clicked 2nd confirmation show card not null", gameViewModel.gameId)
            gameViewModel.sendMessage("show#${binding.tvGameId.text}:${gameViewModel.joinTable?.id}:${gameViewModel.showCard!!.cardName}:${gameViewModel.showCard!!.groupIndex}")
            // cardGroups must hold a value here, or the !! throws.
            arrangeCards(gameViewModel.cardGroups.value!!)
        }
    }

    private fun noOpShowConfirmAction() {}

    private fun onGroupLeftClick(activity: GameActivity) {
        serverLogger("group left button clicked", gameViewModel.gameId)
        vibrate(50,::noOpGroupLeftAction)
        // At six or more groups, a new group is made only if validateNoOfGroups allows it;
        // otherwise the six-groups message is shown.
        if (gameViewModel.cardGroups.value?.size!! >= 6 && !gameViewModel.validateNoOfGroups("left")) {
            serverLogger("group left button clicked more than 6 groups", gameViewModel.gameId)
            handlingCommunicationChannel("6groups:", 3000)
        } else {
            // Both group arrows are hidden before the split.
            binding.ivGroupRight.visibility = View.GONE
            binding.ivGroupLeft.visibility = View.GONE
            gameViewModel.makeSeparateGroup("left")
        }
    }

    private fun noOpGroupLeftAction() {}

    private fun onGroupRightClick(activity: GameActivity) {
        serverLogger("group right button clicked", gameViewModel.gameId)
        vibrate(50,::noOpGroupRightAction)
        if (gameViewModel.cardGroups.value?.size!! >= 6 && !gameViewModel.validateNoOfGroups("right")) {
            serverLogger("group right button clicked more than 6 groups", gameViewModel.gameId)
            handlingCommunicationChannel("6groups:", 3000)
        } else {
            binding.ivGroupRight.visibility = View.GONE
            binding.ivGroupLeft.visibility = View.GONE
            gameViewModel.makeSeparateGroup("right")
        }
    }

    private fun noOpGroupRightAction() {}

    private fun onTouchVibrateAction(activity: GameActivity) {
        vibrate(50,::noOpTouchVibrateAction)
    }

    private fun noOpTouchVibrateAction() {}

    private fun onExpandAnimationAction(activity: GameActivity) {
        showExpandAnimation()
    }

    private fun onCollapseAnimationAction(activity: GameActivity) {
        showCollapseAnimation()
    }

    private fun onDiscardsRefreshAction(activity: GameActivity) {
        // Discard refresh is skipped while either side has a show in progress.
        if (!isUserOptedShow && !isOpponentsShowDeclared) {
            // This toggles the discard panel. When it is hidden, discards are pushed to every
            // player view; otherwise the slabs come back and the discards are hidden.
            if (binding.rlDiscardedCards.visibility == View.GONE) {
                gameViewModel.playerDiscards.forEach { playerDiscard ->
                    playerViews.updatePlayerDiscards(playerDiscard.playerName, playerDiscard.discards, playerDiscard.discardIndices)
                    if (playerDiscard.playerName == playerName) {
                        // The picked count is the number of discard indices, for example 3 indices
                        // show "3". It reads "0" when there are no discards or no indices.
                        if (playerDiscard.discards.isNotEmpty()) {
                            serverLogger("picked cards size: ${playerDiscard.discardIndices.size}", gameViewModel.gameId)
                            if (playerDiscard.discardIndices.isNotEmpty()) {
                                binding.tvPickedCount.text = playerDiscard.discardIndices.size.toString()
                            } else {
                                binding.tvPickedCount.text = "0"
                            }
                        } else {
                            binding.tvPickedCount.text = "0"
                        }
                    }
                }
                handlingCommunicationChannel("discards:true", 0)
            } else {
                // Any exception during the switch back is printed and not rethrown.
                try {
                    handlingCommunicationChannel("slabs:", 0)
                    playerViews.showPlayerDiscards(8)
                    // Removes the pending runnable, if one is set, from the main-thread handler.
                    runnable?.let { discardsHandler.removeCallbacks(it) }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun onRebuyButtonClick(activity: GameActivity) {
        serverLogger("rebuy button clicked", gameViewModel.gameId)
        val title = resources.getString(R.string.c_drop_confirmation_title)
        showCustomDialog(title = title, message = resources.getString(R.string.rebuy_confirmation_popup) + " @ " + resources.getString(R.string.rupee_icon) + gameViewModel.gameInfo.betAmount.toDecimalFormat() + "?",
            positiveLabel = "Yes", negativeLabel = "No", onPositiveClick = {
                gameViewModel.sendMessage("rebuy#${if (binding.tvGameId.text.contains("-")) binding.tvGameId.text else "${binding.tvGameId.text}-0"}:${gameViewModel.joinTable?.id}")
                handlingControlButtons()
            })
    }
}
