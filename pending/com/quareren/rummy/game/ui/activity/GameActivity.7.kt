package com.quareren.rummy.game.ui.activity

import android.view.View
import android.view.Window
import android.view.WindowManager
import com.quareren.rummy.R
import com.quareren.rummy.common.utils.extensions.getUserString
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.extensions.timeOut
import com.quareren.rummy.databinding.ActivityGameBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GameActivity : Hilt_GameActivity() {
    private var isUserOptedDrop = false
    private var isUserOptedShow = false
    private var isOurDiscard = false
    private var isOpponentsShowDeclared = false
    lateinit var binding: ActivityGameBinding
    private val playerName: String get() = getUserString("USER_NAME")

    private fun handlingControlButtons() {

        // Nothing is changed while the player is waiting or the result screen is showing.
        if (gameViewModel.playerStatus != "waiting" && binding.flResultScreen.visibility != View.VISIBLE) {
            displayingControlButtons(View.VISIBLE)
            val isActivePlayer = gameViewModel.activeTurnPlayer == playerName
            // A hand of 13 means no card has been picked this turn and 14 means one has been
            // picked but not discarded. At any other size neither flag is set, so the Show and
            // Discard buttons keep their previous state.
            val hasFullHand = gameViewModel.cardViews.size == 13
            val hasPickedCard = gameViewModel.cardViews.size == 14
            val hasSelectedCard = gameViewModel.selectedCards.size == 1
            // After our own discard, wait before refreshing the discard pile and the slabs
            if (isOurDiscard) timeOut(3000) {
                if (binding.rlDiscardedCards.visibility == View.VISIBLE) handlingCommunicationChannel(":", 0)
                timeOut(2000) {
                    if (!isOpponentsShowDeclared) handlingCommunicationChannel("slabs:", 0)
                }
                isOurDiscard = false
            } else {
                if (!isOpponentsShowDeclared) handlingCommunicationChannel("slabs:", 0)
            }
            enableButton(binding.tvSortButton, "Sort", R.drawable.ic_blue_button)
            serverLogger("handlingControlButtons isActivePlayer:$isActivePlayer hasFullHand:$hasFullHand hasPickedCard:$hasPickedCard hasSelectedCard:$hasSelectedCard gameViewModel.isUserOptedAutoDrop:${gameViewModel.isUserOptedAutoDrop} isUserOptedDrop:$isUserOptedDrop isUserOptedShow:$isUserOptedShow isOpponentsShowDeclared:$isOpponentsShowDeclared",
                gameViewModel.gameId
            )

            // This is sent before the active-player check, so any player holding 14 cards with
            // exactly one selected sends it.
            if (hasPickedCard && hasSelectedCard)
                handlingCommunicationChannel("discards:false", 0)

            if (isActivePlayer) {
                // Returning here leaves Show, Drop and Discard as they were, but Sort is already
                // enabled and the slabs and discard messages are already sent.
                if (gameViewModel.isUserOptedAutoDrop) return

                // Sort was enabled above, so this hides every control again for a player who has
                // dropped or made a wrong show.
                if (gameViewModel.playerStatus == "drop" || gameViewModel.playerStatus == "middle_drop" || gameViewModel.playerStatus == "wrong_show") {
                    displayingControlButtons(View.GONE)
                    return
                }

                // Show becomes "Deck" and Discard becomes "Open" on a full hand, so both buttons
                // change meaning with the hand size.
                if (hasPickedCard && hasSelectedCard)
                    enableButton(binding.tvShowButton, "Show", R.drawable.ic_green_btn)
                else if (hasPickedCard)
                    disableButton(binding.tvShowButton, "Show", R.drawable.ic_green_btn)
                else if (hasFullHand)
                    enableButton(
                        binding.tvShowButton,
                        "Deck",
                        R.drawable.game_button_deck_bg
                    )

                if (hasFullHand) {
                    if (gameViewModel.isDropEnabled) {
                        // A value of -1 gives a plain "Drop" label, a positive value shows the
                        // remaining count, and anything else shows a disabled "0 Drop(s)".
                        if (gameViewModel.maxAllowedDrop == -1)
                            enableButton(binding.tvDropButton, "Drop", R.drawable.ic_red_button)
                        else if (gameViewModel.maxAllowedDrop > 0)
                            enableButton(
                                binding.tvDropButton,
                                "${gameViewModel.maxAllowedDrop} Drop(s)",
                                R.drawable.ic_red_button
                            )
                        else
                            disableButton(
                                binding.tvDropButton,
                                "0 Drop(s)",
                                R.drawable.ic_red_button
                            )
                    } else if (gameViewModel.maxAllowedDrop == 0)
                        disableButton(binding.tvDropButton, "0 Drop(s)", R.drawable.ic_red_button)
                    else
                        enableButton(binding.tvDropButton, "Drop", R.drawable.ic_red_button)
                } else {
                    // Without a full hand the Drop button is always disabled, and only its label
                    // follows the same rules as above.
                    if (gameViewModel.isDropEnabled) {
                        if (gameViewModel.maxAllowedDrop == -1)
                            disableButton(binding.tvDropButton, "Drop", R.drawable.ic_red_button)
                        else if (gameViewModel.maxAllowedDrop > 0)
                            disableButton(
                                binding.tvDropButton,
                                "${gameViewModel.maxAllowedDrop} Drop(s)",
                                R.drawable.ic_red_button
                            )
                        else
                            disableButton(binding.tvDropButton, "0 Drop(s)", R.drawable.ic_red_button)
                    } else if (gameViewModel.maxAllowedDrop == 0)
                        disableButton(binding.tvDropButton, "0 Drop(s)", R.drawable.ic_red_button)
                    else
                        disableButton(binding.tvDropButton, "Drop", R.drawable.ic_red_button)
                }

                if (hasPickedCard && hasSelectedCard)
                    enableButton(binding.tvDiscardButton, "Discard", R.drawable.ic_green_btn)
                else if (hasPickedCard)
                    disableButton(binding.tvDiscardButton, "Discard", R.drawable.ic_green_btn)
                else if (hasFullHand)
                    enableButton(
                        binding.tvDiscardButton,
                        "Open",
                        R.drawable.game_open_button_bg,
                        R.color.black
                    )

                // This runs after the normal setup, so the confirm state overrides the labels set
                // above, and Sort turns into the cancel action.
                if (isUserOptedDrop) {
                    binding.tvShowButton.visibility = View.GONE
                    binding.tvDiscardButton.visibility = View.GONE
                    enableButton(binding.tvDropButton, "Sure?", R.drawable.ic_red_button)
                    enableButton(
                        binding.tvSortButton,
                        "Cancel",
                        R.drawable.game_open_button_bg,
                        R.color.black
                    )
                }

                // INVISIBLE keeps the buttons' layout space, unlike the GONE used elsewhere.
                if (isUserOptedShow) {
                    binding.tvDropButton.visibility = View.INVISIBLE
                    binding.tvSortButton.visibility = View.INVISIBLE
                    binding.tvShowButton.visibility = View.INVISIBLE
                    binding.tvDiscardButton.visibility = View.INVISIBLE
                }

            } else {
                if (gameViewModel.playerStatus == "drop" || gameViewModel.playerStatus == "middle_drop" || gameViewModel.playerStatus == "wrong_show") {
                    displayingControlButtons(View.GONE)
                    return
                }

                // A player waiting for a turn can only act with Show, as "Submit", once an
                // opponent has declared a show.
                if (isOpponentsShowDeclared) {
                    enableButton(binding.tvShowButton, "Submit", R.drawable.ic_green_btn)
                } else {
                    disableButton(binding.tvShowButton, "Show", R.drawable.ic_green_btn)
                }

                // During an auto drop, Drop turns into the cancel action and the other buttons are
                // removed.
                if (gameViewModel.isUserOptedAutoDrop) {
                    binding.tvShowButton.visibility = View.GONE
                    binding.tvDiscardButton.visibility = View.GONE
                    binding.tvSortButton.visibility = View.GONE
                    enableButton(
                        binding.tvDropButton,
                        "Cancel",
                        R.drawable.game_open_button_bg,
                        R.color.black
                    )
                } else {
                    if (isOpponentsShowDeclared)
                        binding.tvDropButton.visibility = View.INVISIBLE
                    else {
                        if (gameViewModel.isDropEnabled) {
                            if (gameViewModel.maxAllowedDrop == -1)
                                enableButton(binding.tvDropButton, "Drop", R.drawable.ic_red_button)
                            else if (gameViewModel.maxAllowedDrop > 0)
                                enableButton(
                                    binding.tvDropButton,
                                    "${gameViewModel.maxAllowedDrop} Drop(s)",
                                    R.drawable.ic_red_button
                                )
                            else
                                disableButton(
                                    binding.tvDropButton,
                                    "0 Drop(s)",
                                    R.drawable.ic_red_button
                                )
                        } else if (gameViewModel.maxAllowedDrop == 0)
                            disableButton(
                                binding.tvDropButton,
                                "0 Drop(s)",
                                R.drawable.ic_red_button
                            )
                        else
                            enableButton(binding.tvDropButton, "Drop", R.drawable.ic_red_button)
                    }
                }

                if (isOpponentsShowDeclared)
                    binding.tvDiscardButton.visibility = View.GONE
                else {
                    disableButton(binding.tvDiscardButton, "Discard", R.drawable.ic_green_btn)
                }
            }
        }
    }

    private fun hideNavigation() {
        // requestWindowFeature must run before the content view is set, or Android throws, so this
        // method belongs before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

        val decorView = window.decorView
        // The system bars reappear on some gestures, so this hides the navigation bar again
        // whenever the visibility changes.
        decorView.setOnSystemUiVisibilityChangeListener {
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }

        // This does nothing when the activity has no action bar.
        supportActionBar?.run { this.hide() }
    }

}
