/*
 * Animates an opponent's discard onto the open deck. A non-null event pairs a player key, which
 * playerViews turns into a screen position, with a card in short form. A temporary card view
 * slides from that position to the deck and is then removed while the deck image takes its
 * drawable. Every event ends with the play-area check.
 */
package com.quareren.rummy.ui.game.view

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import com.quareren.rummy.R
import com.quareren.rummy.extensions.dpToPx
import com.quareren.rummy.extensions.playAudio
import com.quareren.rummy.extensions.widthHeightRaw
import com.quareren.rummy.extensions.withEndActionSafe
import com.quareren.rummy.ui.game.viewModel.Card

internal class PoolsOpponentDiscardObserver(private val fragment: PoolsGameFragment) : (Pair<String, String>?) -> Unit {
    override fun invoke(it: Pair<String, String>?) {
        it?.let {
            // A null position skips the whole animation and the cardFromOpen update, but the check
            // at the end still runs.
            val position = fragment.playerViews.getPlayerPosition(it.first)
            position?.run {
                val cardView = LayoutInflater.from(fragment.context).inflate(R.layout.card_layout, null)
                fragment.requireView().findViewById<RelativeLayout>(R.id.rootLayout).addView(cardView)

                // Target position: the open deck, shifted by the play area padding
                val relativePosition = intArrayOf(0, 0)
                relativePosition[0] =
                    fragment.requireView().findViewById<LinearLayout>(R.id.openDeck).x.toInt() + fragment.playAreaPadding

                // The y target is 56dp below the open deck, converted by dpToPx, and x adds the
                // play-area padding.
                relativePosition[1] =
                    (fragment.requireView().findViewById<LinearLayout>(R.id.openDeck).y+56.dpToPx()).toInt()

                val card = Card.fromShortForm(it.second)
                // Stored as soon as the event arrives, before the animation runs.
                fragment.cardFromOpen = Card.fromShortForm(it.second)
                // The drawable name is the face value when the card has no suite, otherwise
                // suite '_' face value. getIdentifier returns 0 when no drawable matches.
                val cardResId = fragment.resources.getIdentifier(
                    "${card.suite}${if (card.suite.isEmpty()) card.faceValue else "_${card.faceValue}"}",
                    "drawable",
                    fragment.requireContext().getPackageName()
                )

                // Example: suite "s" with face value "7" looks up drawable s_7, while an empty
                // suite with face value "joker" looks up joker.
                cardView.findViewById<ImageView>(R.id.cardIv).apply {
                    setImageResource(cardResId)
                    widthHeightRaw(fragment.cardWidth, fragment.cardHeight)
                }

                if (fragment.multiGamePreferencesViewModel.playSound)
                    playAudio(R.raw.discard_card)

                // Start from the discarding player's position
                cardView.x = first
                cardView.y = second

                cardView.scaleX = 0.5f
                cardView.scaleY = 0.5f
                cardView.alpha = 0.5f

                val animator = cardView.animate().apply {
                    x(relativePosition[0].toFloat())
                    y(relativePosition[1].toFloat())
                    scaleX(1f)
                    scaleY(1f)
                    alpha(1f)
                    duration = 300
                }

                // The temporary view is removed and the deck image set only when the animation
                // ends.
                animator.withEndActionSafe { updateOpenDeckAfterAnimation(fragment, cardView, cardResId) }
                animator.start()
            }
        }

        // Main data is refreshed only while the play area is hidden.
        if (!fragment.requireView().findViewById<FrameLayout>(R.id.playArea).isVisible)
            fragment.viewModel.notifyMainData()
    }

    companion object {
        /**
         * Shared end step that drops the animated copy from rootLayout and shows the same drawable
         * on openDeckCard.
         */
        fun updateOpenDeckAfterAnimation(
            fragment: PoolsGameFragment,
            cardView: View,
            cardResId: Int,
        ) {
            fragment.requireView().findViewById<RelativeLayout>(R.id.rootLayout).removeView(cardView)
            fragment.requireView().findViewById<AppCompatImageView>(R.id.openDeckCard)
                .setImageResource(cardResId)
        }
    }
}
