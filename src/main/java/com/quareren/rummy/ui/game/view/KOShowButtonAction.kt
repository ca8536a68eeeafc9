package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.quareren.rummy.R
import com.quareren.rummy.extensions.customGameFirebaseEvent
import com.quareren.rummy.ui.game.viewModel.Card
import com.quareren.rummy.utils.Constants

/**
 * Click handler for the show button, passed as a plain function. The current label of showTv works
 * as the button's state, and the fragment's view must exist because `!!` throws otherwise.
 */
class KOShowButtonAction(private val fragment: KOGameFragment) : () -> Unit {
    override fun invoke() {
        handleShowClick()
    }



    private fun handleShowClick() {
        when (fragment.view!!.findViewById<TextView>(R.id.showTv).text) {

            // This label is set at the end of the first tap, so a second tap here commits the
            // show.
            fragment.getString(R.string.confirm) + "\n" + fragment.getString(R.string.show) -> {
                customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.SHOW_SURE.event)
                fragment.viewModel.show(
                    fragment.view!!.findViewById<TextView>(R.id.showTv).text.toString(),
                    fragment::animateShow
                )
            }

            fragment.getString(R.string.submit) -> {
                fragment.viewModel.show(
                    fragment.view!!.findViewById<TextView>(R.id.showTv).text.toString(),
                    fragment::animateShow
                )
            }

            else -> {
                // Only exactly one selected card starts a show. Any other count leaves the screen
                // unchanged.
                if (fragment.viewModel.selectedCards.size == 1) {
                    val temp = fragment.viewModel.cardGroups.value
                    if (temp != null) {
                        // Takes the card out of its group in place, so the list held by cardGroups
                        // shrinks before notifyCards runs.
                        val showCard =
                            (fragment.viewModel.cardGroups.value as MutableList<MutableList<Card>>)[fragment.viewModel.selectedCards[0].groupIndex].removeAt(
                                fragment.viewModel.selectedCards[0].cardIndex
                            )
                        val parent =
                            fragment.view!!.findViewById<FrameLayout>(R.id.playArea)

                        // Remove previous card-to-show view if it exists
                        fragment.cardToShowView?.let {
                            parent.removeView(it)
                        }


                        // The card animates from the selected card's position onto the show slot (showArea).
                        val showArea = fragment.view!!.findViewById<FrameLayout>(R.id.showArea)
                        val cardView = parent.createCard(
                            showCard,
                            showArea.width,
                            showArea.height,
                            Pair(
                                fragment.viewModel.selectedCards[0].view.x,
                                fragment.viewModel.selectedCards[0].view.y
                            ),
                            Pair(showArea.x, showArea.y),
                            11f,
                            300L,
                            0f,
                            NoOpViewCallback
                        )

                        // Kept so a later tap can remove this view before adding a new one.
                        fragment.cardToShowView = cardView
                        fragment.viewModel.cardForShow = showCard



                    }

                    // This runs even when cardGroups is null, so the screen enters the confirm
                    // state without a card picked out.
                    fragment.playerViews.blur()
                    fragment.view!!.findViewById<AppCompatImageView>(R.id.blur).visibility = View.VISIBLE
                    fragment.view!!.findViewById<AppCompatImageView>(R.id.closeShow).visibility =
                        View.VISIBLE
                    fragment.view!!.findViewById<TextView>(R.id.discardDock).visibility =
                        View.GONE
                    fragment.view!!.findViewById<TextView>(R.id.discardBtnNew).isEnabled = false
                    fragment.disableDiscardBtnNew()
                    fragment.view!!.findViewById<TextView>(R.id.discardMain).visibility =
                        View.GONE
                    // Matches the first branch, so the next tap confirms.
                    fragment.view!!.findViewById<TextView>(R.id.showTv).text =
                        fragment.getString(R.string.confirm) + "\n" + fragment.getString(R.string.show)
                    fragment.view!!.findViewById<TextView>(R.id.showBtnNew).text =
                        fragment.getString(R.string.sure_ques)
                    fragment.view!!.findViewById<TextView>(R.id.showBtnNew).isEnabled = true
                    fragment.enableShowBtnNew()
                    fragment.enableDiscardBtnNew(true)
                    fragment.view!!.findViewById<TextView>(R.id.sortBtnNew).isEnabled = false
                    fragment.disableSortBtnNew()

                    fragment.viewModel.notifyCards(true)
                }
            }
        }
    }

}
