package com.quareren.rummy.game.ui.activity

import android.animation.Animator
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.quareren.rummy.R
import com.quareren.rummy.common.network.services.ApiService
import com.quareren.rummy.common.utils.extensions.getUserBoolean
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.extensions.playAudio
import com.quareren.rummy.common.utils.extensions.putUserBoolean
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.extensions.showSuccessFailurePopup
import com.quareren.rummy.extensions.widthHeightRaw
import com.quareren.rummy.databinding.ActivityGameBinding
import com.quareren.rummy.game.ui.views.CardView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GameActivity : Hilt_GameActivity() {
    internal lateinit var binding: ActivityGameBinding

    /**
     * These stay 0 until assigned. The animations size and centre cards by them, so a 0 gives
     * zero-sized cards.
     */
    private var cardWidth = 0
    private var cardHeight = 0

    // Right menu: toggles the vibration setting and its tick mark
    private fun toggleVibration() {
        // Unset counts as enabled, so the first toggle turns vibration off.
        if (getUserBoolean("VIBRATION_ENABLED", true)) {
            putUserBoolean("VIBRATION_ENABLED", false)
            binding.ivVibrationTickMark.setImageResource(R.drawable.game_menu_cross)
        } else {
            putUserBoolean("VIBRATION_ENABLED", true)
            binding.ivVibrationTickMark.setImageResource(R.drawable.game_menu_tick)
        }
    }

    // Right menu: opens the raise-problem form prefilled with the game id
    private fun openRaiseProblem() {
        binding.llMainOptions.visibility = View.GONE
        binding.rlRaiseProblem.visibility = View.VISIBLE
        binding.etReportProblem.visibility = View.VISIBLE
        binding.etReportProblem.setText(
            "Game ID: ${binding.tvGameId.text.toString().trim()} \nPlease check this game for Fair Play Violation. Thanks!"
        )
    }

    // Right menu: goes back from the raise-problem form, or opens it when it is hidden
    private fun toggleRaiseProblem() {
        if (binding.rlRaiseProblem.visibility == View.VISIBLE) {
            binding.llMainOptions.visibility = View.VISIBLE
            binding.rlRaiseProblem.visibility = View.GONE
        } else {
            // Opening goes through rlReportProblem's click rather than setting the views here.
            binding.rlReportProblem.performClicked()
        }
    }

    // Right menu: closes the drawer and raises a ticket with a screenshot of the game
    private fun submitProblemReport() {
        binding.drawerLayout.closeDrawer(Gravity.END)
        supportViewModel.raiseTicket(
            "Game",
            "Game",
            "Game",
            description = binding.etReportProblem.text.toString().trim(),
            image = ApiService.createRequestBody(captureScreenshot(binding.rootLayout), "")
        ) { response ->
            binding.etReportProblem.setText("")
            // The form switches back to the main options only inside the popup's callback. The
            // text is already cleared before the popup shows.
            showSuccessFailurePopup(response.success, response.message, "Ok", binding.root as ViewGroup) {
                binding.llMainOptions.visibility = View.VISIBLE
                binding.rlRaiseProblem.visibility = View.GONE
            }
        }
    }

    // Right menu: callback that does nothing
    private fun rightMenuNoOp() {
    }

    private fun setAutoRefillChecked(check: Boolean) {
        binding.cbAutoRefill.isChecked = check
    }

    private fun setJokerCard(cardName: String) {
        // "jo" shows the placeholder and leaves the joker view clickable. Any other name shows
        // that card and its suit.
        if (cardName != "jo") {
            binding.ivJokerCard.setImageResource(
                resources.getIdentifier(
                    cardName,
                    "drawable",
                    packageName
                )
            )
            binding.ivJokerCardIcon.visibility = View.VISIBLE

            // The suit comes from the last letter. A name ending in anything else keeps whatever
            // icon was set before, still visible.
            if (cardName.endsWith("s")) {
                binding.ivJokerCardIcon.setImageResource(R.drawable.card_spade_icon)
            } else if (cardName.endsWith("c")) {
                binding.ivJokerCardIcon.setImageResource(R.drawable.card_club_icon)
            } else if (cardName.endsWith("d")) {
                binding.ivJokerCardIcon.setImageResource(R.drawable.card_diamond_icon)
            } else if (cardName.endsWith("h")) {
                binding.ivJokerCardIcon.setImageResource(R.drawable.card_heart_icon)
            }

            // Disable the joker card image view
            binding.ivJokerCard.isClickable = false
            binding.ivJokerCard.isEnabled = false
        } else {
            binding.ivJokerCardIcon.visibility = View.GONE

            // Show the joker placeholder and enable the joker card image view
            binding.ivJokerCard.setImageResource(R.drawable.game_joker_card_joker)
            binding.ivJokerCard.isClickable = true
            binding.ivJokerCard.isEnabled = true
        }
    }

    private fun setOpenCard(cardName: String) {
        binding.rlOpenDeck.visibility = View.VISIBLE
        binding.ivOpenDeck.setImageResource(
            resources.getIdentifier(
                cardName,
                "drawable",
                packageName
            )
        )
    }

    private fun showAnimation(state: Pair<Float, Float>, cardName: String, position: String, callback: (() -> Unit)? = null) {
        serverLogger("show animation called for $position with card: $cardName", gameViewModel.gameId)

        // Create and configure the card image view
        val cardView = AppCompatImageView(this).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )

            // getIdentifier returns 0 when no drawable has this name, so cardName must match a
            // drawable resource name.
            setImageResource(this@GameActivity.resources.getIdentifier(cardName, "drawable", packageName))
            // Keeps the moving card above the other children of the overlay.
            z = 9999f // Ensure it's on top
        }

        playAudio(R.raw.show_1)

        // Position the card at the player's location
        cardView.widthHeightRaw(cardWidth, cardHeight)
        cardView.widthHeightRaw(cardWidth, cardHeight)
        cardView.x = state.first
        cardView.y = state.second

        // Add card to the shadow overlay
        binding.rlMainShadow.visibility = View.VISIBLE
        binding.rlMainShadow.addView(cardView)

        // Animation
        cardView.animate().apply {
            // Centres the unscaled card, e.g. (1080 - 120) / 2 = 480. The 2x scale then grows it
            // around its own centre, so it stays centred.
            x((GameDimens.width - cardWidth) / 2f) // Center horizontally
            y((GameDimens.height - cardHeight) / 2f) // Center vertically
            setInterpolator(OvershootInterpolator())
            scaleX(2f)
            scaleY(2f)
            // Our show tilts right by 20 degrees, anyone else's tilts left by 25.
            rotationBy(if (position == "ours") 20f else -25f) // Slight rotation
            setDuration(500)
            start()
            setListener(object : Animator.AnimatorListener {
                // The temporary card is removed before the callback runs, so the callback sees the
                // overlay without it. The cancel handler does nothing.
                override fun onAnimationEnd(animation: Animator) {
                    binding.rlMainShadow.removeView(cardView)

                    callback?.invoke()
                }

                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
    }

    // Moves every hand card to the horizontal centre, then shows the dropped view
    private fun showCollapseAnimation() {
        fun showCollapseOutput() {
            binding.rlDroppedWSView.visibility = View.VISIBLE
        }

        val cards = gameViewModel.cardViews
        binding.rlCardsArea.removeAllViews()
        binding.rlShadowView.visibility = View.GONE
        cards.forEachIndexed { index, view ->
            createCard(
                view.cardName,
                Pair(view.position?.first!!, view.position?.second!!),
                Pair(GameDimens.width / 2f - cardWidth / 2f, view.position!!.second)
            ) {
                // Only the last card's callback shows the dropped view, which assumes every card's
                // move takes the same time. With an empty hand no callback runs and the view is
                // never shown.
                if (index == cards.size - 1) {
                    showCollapseOutput()
                }
            }
        }
    }

    // Moves every hand card from the horizontal centre back to its position, then re-arranges the groups
    private fun showExpandAnimation() {
        fun showExpandOutput() {
            val value = gameViewModel.cardGroups.value
            if (value != null) {
                arrangeCards(value)
            }
            showShadowOnCards()
        }

        val cards = gameViewModel.cardViews
        // The dropped view is hidden only when there are cards to bring back.
        if (cards.size != 0) {
            binding.rlDroppedWSView.visibility = View.GONE
        }
        binding.rlCardsArea.removeAllViews()
        cards.forEachIndexed { index, view ->
            createCard(
                view.cardName,
                Pair(GameDimens.width / 2f - cardWidth / 2f, view.position?.second!!),
                Pair(view.position?.first!!, view.position!!.second)
            ) {
                // Only the last card's callback re-arranges the groups. With an empty hand nothing
                // runs and the dropped view stays visible.
                if (index == cards.size - 1) {
                    showExpandOutput()
                }
            }
        }
    }

    private fun showFirstLevelAnimation(view: CardView, callback: (() -> Unit)? = null) {
        // Create and configure the card image view
        val showcaseView = AppCompatImageView(this).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )

            setImageResource(this@GameActivity.resources.getIdentifier(view.cardName, "drawable", packageName))
            z = 9999f // Ensure it's on top
        }

        // Position the card at the player's location
        showcaseView.widthHeightRaw(cardWidth, cardHeight)
        showcaseView.widthHeightRaw(cardWidth, cardHeight)
        // The card's position must be set or the !! throws.
        showcaseView.x = view.position?.first!!
        showcaseView.y = view.position?.second!!

        binding.rlShowDisplay.addView(showcaseView)

        // Get the handler and animate in the appropriate direction
        val handler = showcaseView.animate()

        handler?.apply {
            // Uses the device size, not the game area. Stops half a card from the right edge, e.g.
            // 1080 - 180 = 900, and centres vertically.
            x(GameDimens.deviceWidth - cardWidth * 1.5f)
            y(GameDimens.deviceHeight / 2f - cardHeight / 2f)
            rotationBy(45f)
            setDuration(300)
            start()
            setListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    // Remove the animating card
                    binding.rlShowDisplay.removeView(showcaseView)

                    // Call the callback when animation is complete
                    callback?.invoke()
                }

                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
    }
}
