package com.quareren.rummy.ui.game.view

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.quareren.rummy.R
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.widthHeightRaw
import com.quareren.rummy.extensions.withEndActionSafe
import com.quareren.rummy.ui.game.viewModel.Card
import com.quareren.rummy.ui.game.viewModel.KOGameViewModel

/**
 * Animates a discarded card from its hand position onto the open deck and posts it to the view
 * model; a null discard only hides openDeckCard2.
 */
class KODiscardCardCallback(
    private val fragment: KOGameFragment,
) : ((Pair<View, Card>?) -> Unit) {

    companion object {
        /**
         * Runs when the flight ends: removes the temporary copy, then shows the card on the open
         * deck. With exactly 14 flattened cards it also calls reconnected().
         */
        fun runDiscardEnd(fragment: KOGameFragment, discardedCard0: View, cardDrawableId: Int) {
            fragment.view!!.findViewById<FrameLayout>(R.id.playArea).removeView(discardedCard0)
            fragment.view!!.findViewById<AppCompatImageView>(R.id.openDeckCard)
                .setImageResource(cardDrawableId)
            if (fragment.viewModel.flattedCard.size == 14) {
                fragment.reconnected()
            }
        }
    }

    override fun invoke(discardedCard: Pair<View, Card>?) {
        if (discardedCard != null) {
            log("discardCard_fromUser", discardedCard.second.faceValue)
            fragment.viewModel.discardCardFromUser.postValue(discardedCard.second)
        }

        if (discardedCard != null) {
            val discardedCard0 = LayoutInflater.from(fragment.context).inflate(R.layout.card_layout, null)
            fragment.view!!.findViewById<FrameLayout>(R.id.playArea).addView(discardedCard0)

            // Drawable name is the suite and face value joined by '_', or the face value alone without a suite
            val cardDrawableId = fragment.resources.getIdentifier(
                "${discardedCard.second.suite}${if (discardedCard.second.suite.isEmpty()) discardedCard.second.faceValue else "_${discardedCard.second.faceValue}"}",
                "drawable",
                fragment.requireContext().packageName
            )
            discardedCard0.findViewById<ImageView>(R.id.cardIv).setImageResource(cardDrawableId)
            fragment.view!!.findViewById<AppCompatImageView>(R.id.openDeckCard2).visibility = View.INVISIBLE

            // The copy starts with the same size and position as the tapped hand card, so it
            // appears to lift out of the hand.
            discardedCard0.widthHeightRaw(discardedCard.first.width, discardedCard.first.height)
            discardedCard0.x = discardedCard.first.x
            discardedCard0.y = discardedCard.first.y
            // A very large z keeps the flying copy drawn above every other view in the play area.
            discardedCard0.z = 9999f

            val animator = discardedCard0.animate().setDuration(500L)
                .x(fragment.view!!.findViewById<LinearLayout>(R.id.openDeck).x)
                .y(fragment.view!!.findViewById<LinearLayout>(R.id.openDeck).y)
                .scaleX(1.toFloat() / fragment.scale.toFloat())
                .scaleY(1.toFloat() / fragment.scale.toFloat())
            // Without this end action the copy would stay in playArea and the open deck would keep
            // its old image.
            animator.withEndActionSafe { runDiscardEnd(fragment, discardedCard0, cardDrawableId) }
            animator.start()
        } else {
            fragment.view!!.findViewById<AppCompatImageView>(R.id.openDeckCard2).visibility = View.INVISIBLE
        }
    }
}
