/*
 * Animates a discarded card. For a non-null view and card pair, it logs the card and posts it to
 * the view model. It then flies a copy of the card image from the source view to the open deck
 * over 500 ms. The companion end handler removes the copy and shows the card on the open deck
 * image.
 */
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
import com.quareren.rummy.ui.game.viewModel.PointsGameViewModel

import kotlin.Pair

internal class DiscardCardHandler(
    private val fragment: PointsGameFragment
) : (Pair<View, Card>?) -> Unit {
    /**
     * A null pair does nothing.
     */
    override fun invoke(pair: Pair<View, Card>?) {
        if (pair != null) {
            log(
                "discardCard_fromUser",
                pair.second.faceValue
            )
            fragment.viewModel.discardCardFromUser.postValue(
                pair.second
            )
        }
        pair?.let {
            val cardDiscardView = LayoutInflater.from(fragment.context)
                .inflate(
                    R.layout.card_layout, null
                )
            fragment.view!!.findViewById<FrameLayout>(R.id.playArea).addView(cardDiscardView)
            // The drawable name is suite, underscore, face value: suite "x" and face 7 give "x_7",
            // while an empty suite gives just "7". The same id is reused for the open deck image.
            val cardRes = fragment.resources.getIdentifier(
                it.second.suite + if (it.second.suite.isEmpty()) it.second.faceValue else "_${it.second.faceValue}",
                "drawable",
                fragment.requireContext().packageName
            )
            cardDiscardView.findViewById<ImageView>(R.id.cardIv).setImageResource(cardRes)
            fragment.view!!.findViewById<AppCompatImageView>(R.id.openDeckCard2).visibility =
                View.INVISIBLE
            // The copy starts at the source view's size and position, and z 9999 draws it above
            // the play area's other children.
            cardDiscardView.widthHeightRaw(it.first.width, it.first.height)
            cardDiscardView.x = it.first.x
            cardDiscardView.y = it.first.y
            cardDiscardView.z = 9999f
            // The target scale is 1 / fragment.scale, so a scale of 2 ends the flight at half
            // size.
            val animation = cardDiscardView.animate().setDuration(500)
                .x(fragment.view!!.findViewById<LinearLayout>(R.id.openDeck).x)
                .y(fragment.view!!.findViewById<LinearLayout>(R.id.openDeck).y)
                .scaleX(1f / fragment.scale.toFloat())
                .scaleY(1f / fragment.scale.toFloat())
            animation.withEndActionSafe {
                onDiscardAnimationEnd(cardDiscardView, cardRes, fragment)
            }
            animation.start()
        }
    }

    companion object {
        /**
         * Removes the copy and sets the open deck card image. It calls reconnected() only when
         * flattedCard holds exactly 14 entries.
         */
        @JvmStatic
        fun onDiscardAnimationEnd(it: View, cardRes: Int, fragment: PointsGameFragment) {
            fragment.view!!.findViewById<FrameLayout>(R.id.playArea).removeView(it)
            fragment.view!!.findViewById<AppCompatImageView>(R.id.openDeckCard)
                .setImageResource(
                    cardRes
                )
            if (fragment.viewModel.flattedCard.size == 14) {
                fragment.reconnected()
            }
        }
    }
}
