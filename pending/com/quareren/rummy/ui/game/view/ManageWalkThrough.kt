/*
 * Shows one-time guide overlays during a game by observing the view model's drop state, player
 * turn, pick, show and leaderboard visibility. When a turn condition is met, a FocusView built
 * with a string resource and the target views is added over rootLayout after a short delay. The
 * captured variables shown1 to shown5 keep each guide to a single appearance, and focusView holds
 * the current overlay. Any observer can remove that overlay, and a newer guide replaces it.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.quareren.rummy.R
import com.quareren.rummy.components.FocusView
import com.quareren.rummy.extensions.timeOut
import com.quareren.rummy.ui.game.model.Droptype

/**
 * All state lives in local variables captured by the observer lambdas, so each call starts with
 * fresh flags and its own overlay reference.
 */
fun manageWalkThrough(gameFragment: GameFragment<*>) {
    // The flags mark, in order: own first turn, opponent first turn, opponent second turn, first
    // pick and first show. Once set, a flag is never cleared, so repeated emissions do not show
    // that guide again.
    var shown1 = false
    var shown2 = false
    var shown3 = false
    var shown4 = false
    var shown5 = false

    // Holds the most recently added overlay and is shared by every observer below, so any of them
    // can take it down.
    var focusView: FocusView? = null

    // Removes the guide overlay again after 15 seconds
    fun removeAfterDelay(view: View) {
        // The parent check skips an overlay that was already removed or replaced. If the fragment
        // has no view by then, the null-aware lookup does nothing.
        timeOut(15000) {
            if (view.parent != null)
                gameFragment.view?.findViewById<RelativeLayout>(R.id.rootLayout)?.removeView(view)
        }
    }

    // Runs after time milliseconds rather than at once. It requires the fragment view to still
    // exist and the leaderboard value to equal false, so a null leaderboard value also blocks the
    // guide.
    fun addView(time: Long, ttId: Int, vararg view: View) {
        timeOut(time) {
            if (gameFragment.view != null && gameFragment.viewModel.isLeaderBardVisible().value == false) {
                try {
                    if (focusView != null) {
                        gameFragment.requireView().findViewById<RelativeLayout>(R.id.rootLayout).removeView(
                            focusView
                        )
                    }
                } catch (e: Exception) {
                }
                // The previous overlay was removed just above, so at most one FocusView from this
                // call is attached at a time.
                focusView = FocusView(gameFragment.context, ttId, *view)
                gameFragment.requireView().findViewById<RelativeLayout>(R.id.rootLayout).addView(focusView)
                val v = focusView!!
                // Without explicit params, addView gives the child the parent's default params.
                // They are then widened here so the overlay covers the whole root.
                val layoutParams = v.layoutParams
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                focusView!!.layoutParams = layoutParams
                // For example, a guide scheduled at 100 ms is removed about 15.1 s after its
                // trigger unless something removes it earlier.
                removeAfterDelay(focusView!!)
            }
        }
    }

    gameFragment.viewModel.dropEnabled.observe {
        // Dropping or a wrong show ends any guide still on screen.
        if (it?.first == Droptype.DROPPED || it?.first == Droptype.WRONG_SHOW) {
            try {
                if (focusView?.parent != null) {
                    gameFragment.requireView().findViewById<RelativeLayout>(R.id.rootLayout)
                        .removeView(focusView)
                }
            } catch (e: Exception) {
            }
        }
    }

    gameFragment.viewModel.playerTurn.observe { playerTurn ->
        // Guides are only shown while the player has not dropped
        if (gameFragment.viewModel.dropEnabled.value == null ||
            gameFragment.viewModel.dropEnabled.value!!.first == Droptype.NOT_DROPPED
        ) {
            // Guides wait until the card distribution animation has been shown.
            if (playerTurn != null && gameFragment.isCardsDistributionAnimShown()) {
                // The matching branch is the user's own turn. The else branch covers any other
                // player's turn.
                if (playerTurn.playerTurn == gameFragment.viewModel.userId) {
                    if (!shown1) {
                        if (playerTurn.turnCount == 1) {
                            shown1 = true
                            addView(
                                100,
                                R.string.guide_open_close,
                                gameFragment.requireView().findViewById<TextView>(R.id.showBtnNew),
                                gameFragment.requireView().findViewById<TextView>(R.id.discardBtnNew),
                                gameFragment.requireView().findViewById<AppCompatImageView>(R.id.openDeckCard),
                                gameFragment.requireView().findViewById<FrameLayout>(R.id.closedDeck)
                            )
                        }
                    }
                } else {
                    // On an opponent's first turn, the count guide appears. On their second turn,
                    // the discards guide appears instead.
                    if (playerTurn.turnCount == 1 && !shown2) {
                        shown2 = true
                        addView(
                            100,
                            R.string.guide_shows_count,
                            gameFragment.requireView().findViewById<TextView>(R.id.current_count)
                        )
                    } else {
                        if (playerTurn.turnCount == 2 && !shown3) {
                            shown3 = true
                            addView(
                                100,
                                R.string.guide_shows_discards,
                                gameFragment.requireView().findViewById<TextView>(R.id.btn_open_card),
                                gameFragment.requireView().findViewById<AppCompatImageView>(R.id.showOpenDeck)
                            )
                        } else {
                            // Any later opponent turn, or one whose guide was already shown,
                            // clears the current overlay.
                            try {
                                if (focusView?.parent != null) {
                                    gameFragment.requireView().findViewById<RelativeLayout>(R.id.rootLayout)
                                        .removeView(
                                            focusView
                                        )
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
            }
        }
    }

    gameFragment.viewModel.afterPick.observe {
        val playerTurn = gameFragment.viewModel.playerTurn.value
        // Fires only on the user's own first turn and at most once. The 500 ms delay lets the pick
        // settle before the button guide appears.
        if (it != null && !shown4 && playerTurn?.playerTurn == gameFragment.viewModel.userId) {
            if (playerTurn?.turnCount == 1) {
                shown4 = true
                addView(
                    500,
                    R.string.guide_after_pick,
                    gameFragment.requireView().findViewById<TextView>(R.id.showBtnNew),
                    gameFragment.requireView().findViewById<TextView>(R.id.discardBtnNew)
                )
            }
        }
    }

    gameFragment.viewModel.show.observe {
        // Like the turn guides, this guide is suppressed after a drop.
        if (gameFragment.viewModel.dropEnabled.value == null ||
            gameFragment.viewModel.dropEnabled.value!!.first == Droptype.NOT_DROPPED
        ) {
            // The guide appears only when the show pair's second value is false, then waits 2100
            // ms before appearing over showBtnNew.
            if (it != null && !it.second) {
                if (!shown5) {
                    shown5 = true
                    addView(
                        2100,
                        R.string.guide_submit_cards,
                        gameFragment.requireView().findViewById<TextView>(R.id.showBtnNew)
                    )
                }
            }
        }
    }

    gameFragment.viewModel.isLeaderBardVisible().observe {
        // A visible leaderboard hides the current guide. addView's own check then stops any
        // delayed guide from appearing over it.
        if (it == true) {
            try {
                if (focusView?.parent != null) {
                    gameFragment.requireView().findViewById<RelativeLayout>(R.id.rootLayout).removeView(
                        focusView
                    )
                }
            } catch (e: Exception) {
            }
        }
    }
}
