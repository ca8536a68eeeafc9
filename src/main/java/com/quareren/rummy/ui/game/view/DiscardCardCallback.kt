/*
 * Handles a card the user discards. The card is posted to the view model, and a temporary copy of
 * the card view is animated from its spot in the hand to the open deck. When the animation ends,
 * the companion handler removes the copy and shows the card's drawable on openDeckCard. It calls
 * reconnected when the view model's flattedCard holds 14 cards.
 */
package com.quareren.rummy.ui.game.view

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.quareren.rummy.R
import com.quareren.rummy.extensions.CardFormatter
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.widthHeightRaw
import com.quareren.rummy.extensions.withEndActionSafe
import com.quareren.rummy.ui.game.viewModel.Card
import com.quareren.rummy.ui.game.viewModel.DealsGameViewModel

internal class DiscardCardCallback(private val fragment: DealsGameFragment) : ((Pair<View, Card>?) -> Unit) {
    override fun invoke(it :Pair<View , Card>?) {
        // A null pair skips both the post and the animation.
        it?.let {
            log("discardCard_fromUser", it.second.faceValue)
            fragment.viewModel.discardCardFromUser.postValue(it.second)
        }
        it?.apply {
            val animationCard = LayoutInflater.from(fragment.context).inflate(
                R.layout.card_layout,
                null
            )
            fragment.view!!.findViewById<FrameLayout>(R.id.playArea).addView(animationCard)
            // The drawable name is the suit plus the face value when the suit is empty. Otherwise
            // it is the suit plus CardFormatter's output on a builder that starts with '_'.
            // getIdentifier returns 0 when no drawable has that name.
            val index = fragment.resources.getIdentifier(
                "${second.suite}${if (second.suite.isEmpty()) second.faceValue else CardFormatter.format(second,
                    StringBuilder().append('_'))}",
                "drawable",
                fragment.requireContext().packageName
            )
            animationCard.findViewById<ImageView>(R.id.cardIv).setImageResource(index)
            fragment.view!!.findViewById<AppCompatImageView>(R.id.openDeckCard2).visibility =
                View.INVISIBLE
            animationCard.widthHeightRaw(first.width, first.height)
            animationCard.x = first.x
            animationCard.y = first.y
            // The large z keeps the moving copy drawn above the other children of playArea.
            animationCard.z = 9999f
            animationCard.animate().apply {

                duration = 500L

                x(fragment.view!!.findViewById<LinearLayout>(R.id.openDeck).x)
                y(fragment.view!!.findViewById<LinearLayout>(R.id.openDeck).y)
                // The copy is scaled by 1/scale. With a fragment scale of 2, it ends at half size
                // (0.5).
                scaleX((1 / fragment.scale).toFloat())
                scaleY((1 / fragment.scale).toFloat())
                withEndActionSafe { onDiscardAnimationEnd(fragment, animationCard, index) }
                start()
            }
        }
    }

    companion object {
        fun onDiscardAnimationEnd(fragment: DealsGameFragment, card: View, last: Int) {
            fragment.view!!.findViewById<FrameLayout>(R.id.playArea).removeView(card)
            fragment.view!!.findViewById<AppCompatImageView>(R.id.openDeckCard).setImageResource(last)
            // reconnected runs only if flattedCard has exactly 14 entries at the moment the
            // animation ends.
            if (fragment.viewModel.flattedCard.size == 14) {
                fragment.reconnected()
            }
        }
    }
}
