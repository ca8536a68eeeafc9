/*
 * Animates a discarded card flying from a player's seat onto the open deck. invoke takes a pair
 * whose first value locates the player and whose second is the card's short form. It inflates a
 * temporary card view on rootLayout and moves it over 300 ms. When the animation ends,
 * replaceOpenDeckCard removes the temporary view and shows the same image on openDeckCard.
 * Separately from the animation, the view model's main data is refreshed whenever the play area is
 * not visible.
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
import com.quareren.rummy.extensions.playAudio
import com.quareren.rummy.extensions.dpToPx
import com.quareren.rummy.extensions.widthHeightRaw
import com.quareren.rummy.extensions.withEndActionSafe
import com.quareren.rummy.ui.game.viewModel.Card

internal class OpenDeckCardDealt(private val fragment: DealsGameFragment) : (Pair<String, String>?) -> Unit {
    override fun invoke(playerCard: Pair<String, String>?) {
        // A null pair skips the animation but still reaches the play-area check at the end.
        playerCard?.let {
            val playerPos = fragment.playerViews.getPlayerPosition(it.first)
            // A player with no known position gets no animation.
            if (playerPos != null) {
                val cardView = LayoutInflater.from(fragment.context).inflate(R.layout.card_layout, null)
                fragment.view!!.findViewById<RelativeLayout>(R.id.rootLayout).addView(cardView)
                val topPos = intArrayOf(0, 0)
                // The target x is openDeck's x plus playAreaPadding. The target y is openDeck's y
                // plus 56 dp converted to pixels.
                topPos[0] = fragment.view!!.findViewById<LinearLayout>(R.id.openDeck).x.toInt() +fragment.playAreaPadding
                topPos[1] = (fragment.view!!.findViewById<LinearLayout>(R.id.openDeck).y + dpToPx(56)).toInt()

                val card = Card.fromShortForm(playerCard.second)

                // This is parsed a second time rather than reusing card, so cardFromOpen is a
                // separate Card object.
                fragment.cardFromOpen = Card.fromShortForm(playerCard.second)

                val builder = StringBuilder()
                // The drawable name is built in builder, which appendSuite also receives. When
                // appendSuite returns 0, the face value is appended alone; otherwise the face-card
                // form with a '_' separator is appended. getIdentifier returns 0 if no drawable
                // has that name.
                val cardImageResId = fragment.resources.getIdentifier(
                    builder.append(
                        if (HashHelper.appendSuite(card, builder) == 0) card.faceValue
                        else CardFormatter.regularFaceCardFormatted(card, HashHelper.separator('_'))
                    ).toString(),
                    "drawable", fragment.requireContext().packageName
                )
                cardView.findViewById<ImageView>(R.id.cardIv).apply {
                    setImageResource(cardImageResId)
                    widthHeightRaw(fragment.cardWidth, fragment.cardHeight)
                }

                if (fragment.multiGamePreferencesViewModel.playSound) playAudio(R.raw.discard_card)

                // Fly the discarded card from the player's seat onto the open deck
                cardView.x = playerPos.first
                cardView.y = playerPos.second

                // The card starts at half size and half opacity at the seat and reaches full size
                // and opacity as it lands.
                cardView.scaleX = 0.5F
                cardView.scaleY = 0.5F
                cardView.alpha = 0.5F

                cardView.animate().apply {
                    x(topPos[0].toFloat())
                    y(topPos[1].toFloat())
                    scaleX(1F)
                    scaleY(1F)
                    alpha(1F)
                    duration = 300L
                    // When the animation finishes, the flying view is swapped for the image on the
                    // open deck.
                    withEndActionSafe { replaceOpenDeckCard(fragment, cardView, cardImageResId) }
                    start()
                }
            }
        }

        // This also runs for a null pair and for an unknown player.
        if (fragment.view!!.findViewById<FrameLayout>(R.id.playArea).visibility != View.VISIBLE) {
            fragment.viewModel.notifyMainData()
        }
    }

    companion object {
        /**
         * Removes the temporary view from rootLayout and sets openCardRes on openDeckCard. The
         * deck image therefore changes only after the card lands.
         */
        fun replaceOpenDeckCard(fragment: DealsGameFragment, cardView: View, openCardRes: Int) {
            fragment.view!!.findViewById<RelativeLayout>(R.id.rootLayout).removeView(cardView)
            fragment.view!!.findViewById<AppCompatImageView>(R.id.openDeckCard).apply {
                setImageResource(openCardRes)
            }
        }
    }
}
