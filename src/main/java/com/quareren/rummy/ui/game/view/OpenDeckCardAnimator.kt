/*
 * Animates a card that a player discarded from that player's seat to the open deck, then shows it
 * as the open deck's top card. invoke takes a user id and a short-form card string, adds an
 * inflated card view to rootLayout at the player's position, and tweens it to the deck.
 * finishDiscardAnimation runs when the animation ends: it removes the moving view and sets the
 * card image on openDeckCard. When playArea is not visible, the view model is told to refresh its
 * main data, whether or not a card moved.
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
import com.quareren.rummy.extensions.dpToPx
import com.quareren.rummy.extensions.playAudio
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.widthHeightRaw
import com.quareren.rummy.extensions.withEndActionSafe
import com.quareren.rummy.ui.game.viewModel.Card
import kotlin.jvm.internal.Lambda

internal class OpenDeckCardAnimator(private val owner: PointsGameFragment) : Lambda<Unit>(1),
    Function1<Pair<String, String>?, Unit> {
    override fun invoke(cardData: Pair<String, String>?) {
        cardData?.let { (userId, cardStr) ->
            val pos = owner.playerViews.getPlayerPosition(userId) ?: return@let
            val cardView = LayoutInflater.from(owner.context).inflate(R.layout.card_layout, null)
            owner.view!!.findViewById<RelativeLayout>(R.id.rootLayout).addView(cardView)
            val deckPos = IntArray(2)
            val openDeckLayout = owner.view!!.findViewById<LinearLayout>(R.id.openDeck)
            deckPos[0] = openDeckLayout.x.toInt() + owner.playAreaPadding
            // The target point is offset from the openDeck's corner by the play area padding to
            // the right and 56 dp down.
            deckPos[1] = (openDeckLayout.y + 56.dpToPx()).toInt()
            val openCard = Card.fromShortForm(cardStr)
            owner.cardFromOpen = Card.fromShortForm(cardStr)
            // The drawable name is the face value alone when suite is empty, and otherwise suite,
            // an underscore and the face value; for example, suite x with face value 7 gives x_7.
            val cardResId = owner.resources.getIdentifier(
                "${openCard.suite}${if (openCard.suite.isEmpty()) openCard.faceValue else "_${openCard.faceValue}"}",
                "drawable",
                owner.requireContext().packageName
            )
            cardView.findViewById<ImageView>(R.id.cardIv).apply {
                setImageResource(cardResId)
                widthHeightRaw(owner.cardWidth, owner.cardHeight)
            }
            if (owner.multiGamePreferencesViewModel.playSound) playAudio(R.raw.discard_card)

            cardView.apply {
                x = pos.first
                y = pos.second
                scaleX = 0.5f
                scaleY = 0.5f
                alpha = 0.5f
                animate()
                    .x(deckPos[0].toFloat())
                    .y(deckPos[1].toFloat())
                    .scaleX(1f)
                    .scaleY(1f)
                    .alpha(1f)
                    .setDuration(300)
                    .apply {
                        withEndActionSafe { finishDiscardAnimation(owner, cardView, cardResId) }
                        start()
                    }
            }
        }
        if (owner.view!!.findViewById<FrameLayout>(R.id.playArea).visibility != View.VISIBLE) {
            owner.viewModel.notifyMainData()
        }
    }

    companion object {
        fun finishDiscardAnimation(owner: PointsGameFragment, cardView: View, cardRes: Int) {
            try {
                owner.view!!.findViewById<RelativeLayout>(R.id.rootLayout).removeView(cardView)
                owner.view!!.findViewById<AppCompatImageView>(R.id.openDeckCard).setImageResource(cardRes)
            } catch (e: Exception) {
                printTrace(e)
            }
        }
    }
}
