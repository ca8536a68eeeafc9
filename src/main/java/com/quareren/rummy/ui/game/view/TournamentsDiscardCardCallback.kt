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
import com.quareren.rummy.ui.game.viewModel.TournamentsGameViewModel

/**
 * Handles a discard by the user: posts the card to the view model, then flies a temporary copy of
 * the card from the discarded view onto the open deck.
 */
class TournamentsDiscardCardCallback(private val fragment: TournamentsGameFragment) :
    Function1<Pair<View, Card>?, Unit> {

    override fun invoke(discardData: Pair<View, Card>?) {
        discardData?.second?.let {
            log("discardCard_fromUser", it.faceValue)
            fragment.viewModel.discardCardFromUser.postValue(
                it
            )
        }
        discardData?.let { getDiscardRes(it, it.second) }
    }

    private fun getDiscardRes(it: Pair<View, Card>, selectedCard: Card): Int {
        val cardView = LayoutInflater.from(fragment.context)
            .inflate(R.layout.card_layout, null)

        fragment.view!!.findViewById<FrameLayout>(R.id.playArea)
            .addView(cardView)

        // The drawable name is the suite plus "_" plus the face value. For example, suite "s" and
        // face "5" give "s_5". With an empty suite, the face value alone is the name.
        val clubJoker = if (selectedCard.suite.isEmpty())
            selectedCard.faceValue
        else
            "_${selectedCard.faceValue}"

        // getIdentifier returns 0 when no drawable of that name exists.
        val cardRes = fragment.resources
            .getIdentifier(
                "${selectedCard.suite}" + "${clubJoker}",
                "drawable",
                fragment.requireContext().packageName

            )
        cardView.findViewById<ImageView>(R.id.cardIv)
            .setImageResource(cardRes)
        // openDeckCard2 stays hidden while the copy is in flight.
        fragment.view!!.findViewById<AppCompatImageView>(R.id.openDeckCard2)
            .visibility = View.INVISIBLE

        // The copy starts at the discarded view's size and position. z 9999 keeps it above the
        // other playArea children during the flight.
        cardView.widthHeightRaw(it.first.width, it.first.height)
        cardView.x = it.first.x
        cardView.y = it.first.y
        cardView.z = 9999f

        // Animate self update
        cardView.animate().apply {
            duration = 500
            x(fragment.view!!.findViewById<LinearLayout>(R.id.openDeck).x)
            y(fragment.view!!.findViewById<LinearLayout>(R.id.openDeck).y)
            // The copy ends scaled by 1/scale. For example, a scale of 2 leaves it at half size.
            scaleX(1f / fragment.scale.toFloat())
            scaleY(1f / fragment.scale.toFloat())

            withEndActionSafe(
                AnimationEndAction(
                    fragment,
                    cardView,
                    cardRes
                )
            )

            start()
        }

        return cardRes
    }

    class AnimationEndAction(
        private val fragment: TournamentsGameFragment, private val cardView: View,
        private val cardRes: Int
    ) :
        Function0<Unit> {

        override fun invoke() {
            updateDiscardView(fragment, cardView, cardRes)

        }

    }

    companion object {

        /**
         * Runs when the animation ends. It removes the temporary copy, shows the card on
         * openDeckCard, and calls reconnected() when flattedCard holds 14 entries.
         */
        private fun updateDiscardView(
            fragment: TournamentsGameFragment, cardView: View,
            cardRes: Int
        ) {
            fragment.view!!.findViewById<FrameLayout>(R.id.playArea)
                .removeView(cardView)
            fragment.view!!.findViewById<AppCompatImageView>(R.id.openDeckCard)
                .setImageResource(cardRes)

            if (fragment.viewModel.flattedCard.size == 14)
                fragment.reconnected()


        }

    }
}
