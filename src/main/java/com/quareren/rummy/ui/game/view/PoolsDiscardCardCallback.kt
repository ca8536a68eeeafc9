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

/**
 * Receives the view the card left from and the card itself; null means no card was discarded, so
 * only openDeckCard2 is hidden.
 */
class PoolsDiscardCardCallback(private val fragment: PoolsGameFragment) : (Pair<View, Card>?) -> Unit {
    override fun invoke(discardedCard: Pair<View, Card>?) {
        if (discardedCard != null) {
            log("discardCard_fromUser", discardedCard.second.faceValue)
            // postValue hands the card to observers on the main thread, so this call works from
            // any thread.
            fragment.viewModel.discardCardFromUser.postValue(discardedCard.second)
        }

        if (discardedCard != null) {
            val newView =
                LayoutInflater.from(fragment.context).inflate(R.layout.card_layout, null)
            // The temporary card is added to playArea so it can fly from the hand to the open
            // deck.
            fragment.requireView().findViewById<FrameLayout>(R.id.playArea).addView(newView)
            // Drawable name is the suite followed by "_" and the face value, or the face value alone without a suite
            val drawableId = fragment.resources.getIdentifier(
                discardedCard.second.suite + if (discardedCard.second.suite.isEmpty()) discardedCard.second.faceValue else "_" + discardedCard.second.faceValue,
                "drawable", fragment.requireContext().packageName
            )
            newView.findViewById<ImageView>(R.id.cardIv).setImageResource(drawableId)
            fragment.requireView().findViewById<AppCompatImageView>(R.id.openDeckCard2)
                .visibility = View.INVISIBLE
            // The flight starts at the source view's size and position.
            newView.widthHeightRaw(discardedCard.first.width, discardedCard.first.height)
            newView.x = discardedCard.first.x
            newView.y = discardedCard.first.y
            // A very high z keeps the flying card drawn above every sibling in playArea.
            newView.z = 9999f

            val discardAnim = newView.animate()
            discardAnim.setDuration(500L)
            discardAnim.x(fragment.requireView().findViewById<LinearLayout>(R.id.openDeck).x)
            discardAnim.y(fragment.requireView().findViewById<LinearLayout>(R.id.openDeck).y)
            // Scales by the inverse of fragment.scale, so a scale of 2 ends at 0.5.
            discardAnim.scaleX(1f / fragment.scale.toFloat())
            discardAnim.scaleY(1f / fragment.scale.toFloat())
            // On end, the temporary view is removed and the card face moves onto openDeckCard.
            discardAnim.withEndActionSafe {
                runDiscardLambda(fragment, newView, drawableId)
            }
            discardAnim.start()
        } else {
            fragment.requireView().findViewById<AppCompatImageView>(R.id.openDeckCard2)
                .visibility = View.INVISIBLE
        }
    }

    companion object {
        fun runDiscardLambda(fragment: PoolsGameFragment, newView: View, drawableId: Int) {
            updateDiscardedCard(fragment, newView, drawableId)
        }

        private fun updateDiscardedCard(fragment: PoolsGameFragment, newView: View, drawableId: Int) {
            fragment.requireView().findViewById<FrameLayout>(R.id.playArea).removeView(newView)
            fragment.requireView().findViewById<AppCompatImageView>(R.id.openDeckCard)
                .setImageResource(drawableId)

            // Calls fragment.reconnected() only when flattedCard holds exactly 14 cards.
            if (fragment.viewModel.flattedCard.size == 14) {
                fragment.reconnected()
            }
        }
    }
}
