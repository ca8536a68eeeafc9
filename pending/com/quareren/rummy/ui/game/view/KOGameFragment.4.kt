package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.quareren.rummy.R
import com.quareren.rummy.extensions.dpToPx
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.timeDiffWithServer
import com.quareren.rummy.ui.game.model.Player
import com.quareren.rummy.ui.game.model.PlayerTurn
import com.quareren.rummy.ui.game.viewModel.KOGameViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class KOGameFragment : GameFragment<KOGameViewModel>() {
    private var job: Job? = null

    /**
     * Outside jacks club both alphas are 1, so the enable/disable helpers only change the look
     * there: 0.9 when active, 0.5 when inactive.
     */
    private var activeButtonAlpha: Float = if (!isJaxClub()) 1f else 0.9f
    private var inActiveButtonAlpha: Float = if (!isJaxClub()) 1f else 0.5f

    // Polls the jacks club leaderboard every 30 seconds.
    private fun startApiCalls() {
        // The job is kept so stopApiCalls can cancel it. It runs on Main so the leaderboard
        // callback can update views directly, and the loop only ends by cancellation.
        job = CoroutineScope(Dispatchers.Main).launch {
            while (true) {
                jaxStatus?.id?.let { id ->
                    jaxStatus?.winning_configuration?.let {
                        jaxViewModel.getJaxLeaderboard(
                            id, it
                        ) { leaderboard -> updateJaxLeaderboard(leaderboard) }
                    }
                    // Waits 30000 ms (30 s) between requests.
                    delay(30000)
                }
            }
        }
    }

    private fun stopApiCalls() {
        // Does nothing if polling was never started. Otherwise the loop stops at its next
        // suspension point.
        job?.cancel()
    }

    fun awaitingOpponentConfirmation() {
        requireView().findViewById<TextView>(R.id.gameEndedTV).text =
            "Awaiting Confirmation..."
        requireView().findViewById<TextView>(R.id.exitGameTimer).visibility =
            View.VISIBLE
        requireView().findViewById<TextView>(R.id.play_again_btn).visibility =
            View.GONE
        requireView().findViewById<TextView>(R.id.exitGameEnded).visibility =
            View.GONE
        // Remaining countdown is rematchMillisInFuture minus the local clock shifted by
        // timeDiffWithServer. For example, 1,000,000 minus an adjusted now of 990,000 leaves
        // 10,000 ms.
        startPlayAgainCountdownInLB(
            "fromAwaitingConfirmation",
            viewModel.rematchMillisInFuture
                    - (System.currentTimeMillis() - (timeDiffWithServer))
        )
    }

    fun disableAutoDropBtnNew() {
        if (isJaxClub()) {
            requireView().findViewById<TextView>(R.id.autoDropBtnNew).background =
                ResourcesCompat.getDrawable(resources, R.drawable.drop_btn, requireContext().theme)
            requireView().findViewById<TextView>(R.id.autoDropBtnNew).alpha =
                inActiveButtonAlpha
        }
    }

    fun disableDiscardBtnNew() {
        // State is read from the button label, so the text must match the resource strings
        // exactly, newline included. While a show awaits confirmation, discard stays enabled and
        // nothing is restyled.
        if (requireView().findViewById<TextView>(R.id.showTv).text == getString(R.string.confirm) + "\n" + getString(
                R.string.show
            )
        ) {
            requireView().findViewById<TextView>(R.id.discardBtnNew).isEnabled = true
            return
        } else if (requireView().findViewById<TextView>(R.id.showTv).text == getString(R.string.submit)) {
            requireView().findViewById<TextView>(R.id.sortBtnNew).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.cl_drop).visibility =
                View.INVISIBLE
            requireView().findViewById<TextView>(R.id.showBtnNew).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.discardBtnNew).visibility =
                View.INVISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.discardBtnNew).text =
                getString(R.string.discard)
            requireView().findViewById<TextView>(R.id.discardBtnNew).background =
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_green_btn,
                    requireContext().theme
                )
            requireView().findViewById<TextView>(R.id.discardBtnNew).alpha =
                inActiveButtonAlpha
            requireView().findViewById<TextView>(R.id.sortBtnNew).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.cl_drop).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.showBtnNew).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.discardBtnNew).visibility =
                View.VISIBLE
        }
    }

    fun disableDropBtnNew() {
        if (isJaxClub()) {
            requireView().findViewById<TextView>(R.id.dropBtnNew).background =
                ResourcesCompat.getDrawable(resources, R.drawable.drop_btn, requireContext().theme)
            requireView().findViewById<TextView>(R.id.dropBtnNew).alpha = inActiveButtonAlpha
        }
    }

    fun disablePickOpenClosedCardButtons() {
        setOpenDeckClickIsEnabled(false)
        requireView().findViewById<TextView>(R.id.showBtnNew).background =
            ResourcesCompat.getDrawable(resources, R.drawable.show_btn, requireContext().theme)
        requireView().findViewById<TextView>(R.id.showBtnNew).alpha =
            inActiveButtonAlpha
        requireView().findViewById<TextView>(R.id.showBtnNew).text = getString(R.string.show)
        requireView().findViewById<TextView>(R.id.showBtnNew).isEnabled = false
        requireView().findViewById<TextView>(R.id.discardBtnNew).background =
            ResourcesCompat.getDrawable(resources, R.drawable.ic_green_btn, requireContext().theme)
        requireView().findViewById<TextView>(R.id.discardBtnNew).alpha =
            inActiveButtonAlpha
        requireView().findViewById<TextView>(R.id.discardBtnNew).text =
            getString(R.string.discard)
        requireView().findViewById<TextView>(R.id.discardBtnNew).isEnabled = false
    }

    fun disableShowBtnNew() {
        // In the confirm or submit states the show button must stay usable.
        if (requireView().findViewById<TextView>(R.id.showTv).text == getString(R.string.confirm) + "\n" + getString(
                R.string.show
            )
            || requireView().findViewById<TextView>(R.id.showTv).text == getString(R.string.submit)
        ) {
            requireView().findViewById<TextView>(R.id.showBtnNew).isEnabled = true
        } else if ((viewModel.playerTurn.value as PlayerTurn?)?.playerTurn == viewModel.userId && viewModel.flattedCard.size == 14) {
            requireView().findViewById<TextView>(R.id.showBtnNew).text = getString(R.string.show)
            requireView().findViewById<TextView>(R.id.showBtnNew).background =
                ResourcesCompat.getDrawable(resources, R.drawable.show_btn, requireContext().theme)
            requireView().findViewById<TextView>(R.id.showBtnNew).alpha =
                inActiveButtonAlpha
        } else if ((viewModel.playerTurn.value as PlayerTurn?)?.playerTurn != viewModel.userId && viewModel.flattedCard.size == 13) {
            requireView().findViewById<TextView>(R.id.showBtnNew).text = getString(R.string.show)
            requireView().findViewById<TextView>(R.id.showBtnNew).background =
                ResourcesCompat.getDrawable(resources, R.drawable.show_btn, requireContext().theme)
            requireView().findViewById<TextView>(R.id.showBtnNew).alpha =
                inActiveButtonAlpha
        } else if (isCardsDistributionAnimShown()) {
            enablePickOpenClosedCardButtons()
        } else {
            disablePickOpenClosedCardButtons()
        }
    }

    fun disableSortBtnNew() {
        requireView().findViewById<TextView>(R.id.sortBtnNew).background =
            ResourcesCompat.getDrawable(resources, R.drawable.sort_cards_bg, requireContext().theme)
        requireView().findViewById<TextView>(R.id.sortBtnNew).alpha =
            inActiveButtonAlpha
    }

    fun drawPlayers(players: List<Player>, showResult: Boolean) {
        try {
            // Without the user's own table entry nothing is drawn.
            viewModel.userTableDetails?.let { userPlayer ->
                val positionsList = mutableListOf<Player>()
                for (player in players) {
                    if (player != userPlayer) {
                        positionsList.add(player)
                    }
                }
                var nextPlayer = userPlayer
                // Seats are walked with next() starting from the user. The x-th opponent in seat
                // order gets slot x of the layout for that opponent count.
                for (x in positionsList.indices) {
                    nextPlayer = nextPlayer.next(players)
                    // If no layout exists for this count, the opponent goes bottom centre. For
                    // example, a 1080 px root with 60 dp = 180 px gives x = 450.
                    nextPlayer.position = opponentPositions[positionsList.size]?.get(x)
                        ?: Triple(
                            (requireView().findViewById<RelativeLayout>(R.id.rootLayout).width - dpToPx(
                                60
                            )) / 2f,
                            (GameDimens.height - dpToPx(70)).toFloat(),
                            "bottomCenter"
                        )
                }
                userPlayer.position = null
                val winner = players.find { it.status == "WINNER" }
                // Once any player is WINNER, auto-drop and sort are hidden and disabled for the
                // rest of the round.
                if (winner != null) {
                    requireView().findViewById<TextView>(R.id.autoDrop).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.autoDropBtnNew).isEnabled = false
                    disableAutoDropBtnNew()
                    requireView().findViewById<TextView>(R.id.autoDropBtnNew).visibility =
                        View.GONE
                    requireView().findViewById<TextView>(R.id.cancelAutodrop).visibility =
                        View.GONE
                    requireView().findViewById<TextView>(R.id.autoDropCancelBtn).visibility =
                        View.GONE
                    requireView().findViewById<TextView>(R.id.sort).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.sortBtnNew).isEnabled = false
                    disableSortBtnNew()
                }
                playerViews.drawPlayers(
                    players,
                    try {
                        // If reading the dealer throws, drawing still goes ahead with an empty
                        // dealer value.
                        viewModel.gameInfo.gameDetails.dealerUser
                    } catch (ex: Exception) {
                        ""
                    },
                    requireView().findViewById<FrameLayout>(R.id.leaderboardView).visibility == View.VISIBLE,
                    showResult,
                    isOpen = viewModel.isGameStarted
                )
            }
        } catch (ex: Exception) {
            // Any failure is only logged, so views already changed before the error keep their new
            // state.
            printTrace(ex)
        }
    }

    fun enableAutoDropBtnNew() {
        if (isJaxClub()) {
            requireView().findViewById<TextView>(R.id.autoDropBtnNew).background =
                ResourcesCompat.getDrawable(resources, R.drawable.drop_btn, requireContext().theme)
            requireView().findViewById<TextView>(R.id.autoDropBtnNew).alpha = activeButtonAlpha
        }
    }

    /**
     * Cancel mode hides sort and drop. The non-cancel branch does not show them again.
     */
    fun enableDiscardBtnNew(isCancelMode: Boolean) {
        if (isCancelMode) {
            requireView().findViewById<TextView>(R.id.discardBtnNew).text =
                getString(R.string.cancel)
            requireView().findViewById<TextView>(R.id.discardBtnNew).background =
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_green_btn,
                    requireContext().theme
                )
            requireView().findViewById<TextView>(R.id.sortBtnNew).visibility = View.INVISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.cl_drop).visibility =
                View.INVISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.discardBtnNew).text =
                getString(R.string.discard)
            requireView().findViewById<TextView>(R.id.discardBtnNew).background =
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_green_btn,
                    requireContext().theme
                )
        }
        // Applied in both modes, so discard always ends up with the active alpha.
        requireView().findViewById<TextView>(R.id.discardBtnNew).alpha = activeButtonAlpha
    }
}
