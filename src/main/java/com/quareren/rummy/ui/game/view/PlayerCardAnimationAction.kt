/*
 * Animates a card played by another player from that player's seat onto the open deck. A temporary
 * card view flies from the seat, grows and fades in, and is then replaced by the open deck image.
 * Afterwards, the view model's main data is notified if the play area is hidden.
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

internal class PlayerCardAnimationAction(private val fragment: TournamentsGameFragment) : (Pair<String, String>?) -> Unit {

    override fun invoke(playerCard: Pair<String, String>?) {
        // A null pair skips the animation but still reaches the play-area check at the end.
        if (playerCard != null) {
            val playerPosition = fragment.playerViews.getPlayerPosition(playerCard.first)
            // A player without a seat position gets no animation, and cardFromOpen is left
            // unchanged.
            if (playerPosition != null) {
                val cardView = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.card_layout, null)
                fragment.requireView().findViewById<RelativeLayout>(R.id.rootLayout).addView(cardView)
                val intArray = intArrayOf(0, 0)
                // The target point is computed once, so the card flies to the place where the deck
                // was at this moment.
                intArray[0] = fragment.requireView().findViewById<LinearLayout>(R.id.openDeck).x.toInt() + fragment.playAreaPadding
                intArray[1] = (fragment.requireView().findViewById<LinearLayout>(R.id.openDeck).y + dpToPx(56)).toInt()
                val card = Card.fromShortForm(playerCard.second)
                // The fragment records the parsed card as the latest card from the open deck.
                fragment.cardFromOpen = Card.fromShortForm(playerCard.second)
                val builder = StringBuilder()
                // The drawable name is built in the builder after whatever appendSuite writes. A
                // zero result appends the face value, and any other result appends the formatted
                // card with an underscore separator. getIdentifier returns 0 when no drawable
                // matches.
                val resourceId = fragment.resources.getIdentifier(builder.append(if (HashHelper.appendSuite(card, builder) == 0) card.faceValue else CardFormatter.format(card, HashHelper.separator('_'))).toString(), "drawable", fragment.requireContext().packageName)
                val cardImage = cardView.findViewById<ImageView>(R.id.cardIv)
                cardImage.setImageResource(resourceId)
                cardImage.widthHeightRaw(fragment.cardWidth, fragment.cardHeight)
                // The sound starts with the animation and plays only when the multiplayer
                // preferences enable it.
                if (fragment.multiGamePreferencesViewModel.playSound) playAudio(R.raw.discard_card)
                cardView.x = playerPosition.first
                cardView.y = playerPosition.second
                // The card starts at half size and half opacity at the seat. It reaches full size
                // and full opacity at the deck after 300 ms.
                cardView.scaleX = 0.5f
                cardView.scaleY = 0.5f
                cardView.alpha = 0.5f
                val animate = cardView.animate()
                animate.x(intArray[0].toFloat())
                animate.y(intArray[1].toFloat())
                animate.scaleX(1.0f)
                animate.scaleY(1.0f)
                animate.alpha(1.0f)
                animate.duration = 300L
                // When the animation ends, the temporary view is removed and the open deck shows
                // the same drawable, so the card seems to land there.
                withEndActionSafe(animate) {
                    fragment.requireView().findViewById<RelativeLayout>(R.id.rootLayout).removeView(cardView)
                    fragment.requireView().findViewById<AppCompatImageView>(R.id.openDeckCard).setImageResource(resourceId)
                }
                animate.start()
            }
        }
        // This check runs even when no card was animated. While the play area is not visible, the
        // view model is asked to notify its main data.
        if (!(fragment.requireView().findViewById<FrameLayout>(R.id.playArea).visibility == View.VISIBLE)) {
            fragment.viewModel.notifyMainData()
        }
    }
}
