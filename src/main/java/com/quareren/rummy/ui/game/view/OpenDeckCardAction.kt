/*
 * Animates a card from a player's seat onto the open deck, given a pair of player id and
 * short-form card. It inflates a temporary card view on the root layout and resolves a drawable by
 * name from the card. If sound is enabled, it plays the discard sound. The view then slides, grows
 * and fades in over 300 ms to the open deck. When the animation ends, the companion helper removes
 * the temporary view and puts the same drawable on the open deck card. Finally, if the play area
 * is not visible, the view model is asked to notify its main data.
 */
package com.quareren.rummy.ui.game.view

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import com.quareren.rummy.R
import com.quareren.rummy.extensions.CardFormatter
import com.quareren.rummy.extensions.dpToPx
import com.quareren.rummy.extensions.playAudio
import com.quareren.rummy.extensions.widthHeightRaw
import com.quareren.rummy.extensions.withEndActionSafe
import com.quareren.rummy.ui.game.viewModel.Card

class OpenDeckCardAction(private val fragment: KOGameFragment) : (Pair<String, String>?) -> Unit {
    override fun invoke(value: Pair<String, String>?) {
        // A null pair skips the animation but still reaches the play area check at the end.
        if (value != null) {
            val playerPosition =
                fragment.playerViews.getPlayerPosition(value.first)
            // A player with no known position gets no animation.
            playerPosition?.let {
                val cardView =
                    LayoutInflater.from(fragment.context).inflate(R.layout.card_layout, null)
                fragment.requireView().findViewById<RelativeLayout>(R.id.rootLayout)
                    .addView(cardView)

                // The target x is the open deck's x plus the play-area padding, e.g. 100 plus 16
                // gives 116. The target y is the open deck's y plus 56 dp.
                val openDeckPosition =
                    intArrayOf(
                        fragment.playAreaPadding + fragment.requireView()
                            .findViewById<LinearLayout>(R.id.openDeck).x.toInt(),
                        (fragment.requireView().findViewById<LinearLayout>(R.id.openDeck).y + 56.dpToPx()).toInt()
                    )


                val card = Card.fromShortForm(value.second)
                // The parsed card is also kept on the fragment as cardFromOpen.
                fragment.cardFromOpen = Card.fromShortForm(value.second)
                // The drawable name is built in nameBuilder, which HashHelper.appendSuite is given
                // first. If appendSuite returns 0, the card's face value is appended. Otherwise
                // the CardFormatter output with HashHelper.separator('_') is appended.
                val nameBuilder = StringBuilder()
                val faceValue = nameBuilder.append(
                    if (HashHelper.appendSuite(card, nameBuilder) == 0) {
                        card.faceValue
                    } else {
                        CardFormatter.format(card, HashHelper.separator('_'))
                    }
                ).toString()
                // Looks the name up among this package's drawables; Android returns 0 when none
                // matches.
                val resourceId = fragment.resources.getIdentifier(
                    faceValue,
                    "drawable",
                    fragment.requireContext().packageName
                )
                val cardIv = cardView.findViewById<ImageView>(R.id.cardIv)
                cardIv.setImageResource(resourceId)
                // Sized to the fragment's card width and height before animating.
                cardIv.widthHeightRaw(fragment.cardWidth, fragment.cardHeight)
                if (fragment.multiGamePreferencesViewModel.playSound) {
                    playAudio(R.raw.discard_card)
                }
                // Starts at the player's position at half scale and half opacity.
                cardView.x = it.first
                cardView.y = it.second
                cardView.scaleX = 0.5f
                cardView.scaleY = 0.5f
                cardView.alpha = 0.5f
                // Position, scale and alpha all animate together for 300 ms, ending at full size
                // and opacity on the open deck.
                val animator = cardView.animate()
                    .x(openDeckPosition[0].toFloat())
                    .y(openDeckPosition[1].toFloat())
                    .scaleX(1f)
                    .scaleY(1f)
                    .alpha(1f)
                    .setDuration(300)
                // The open deck image changes only in the end action, after the slide finishes.
                animator.withEndActionSafe { finishOpenDeckAnimation(fragment, cardView, resourceId) }
                animator.start()

            }

        }
        // Runs on every call, including null input or a player with no position.
        val playArea = fragment.requireView().findViewById<FrameLayout>(R.id.playArea)
        if (playArea.visibility != View.VISIBLE) {
            fragment.viewModel.notifyMainData()
        }
    }

    companion object {
        /**
         * Removes the temporary view from the root layout and shows the resource id resolved
         * before the animation on the open deck card.
         */
        private fun finishOpenDeckAnimation(
            fragment: KOGameFragment,
            cardView: View,
            resourceId: Int
        ) {
            fragment.requireView().findViewById<RelativeLayout>(R.id.rootLayout)
                .removeView(cardView)
            fragment.requireView()
                .findViewById<AppCompatImageView>(R.id.openDeckCard)
                .setImageResource(resourceId)
        }
    }
}
