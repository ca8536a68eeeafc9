package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.quareren.rummy.R
import com.quareren.rummy.extensions.customGameFirebaseEvent
import com.quareren.rummy.ui.game.viewModel.Card
import com.quareren.rummy.ui.game.viewModel.PoolsGameViewModel
import com.quareren.rummy.utils.Constants

import kotlin.Pair


class PoolsShowButtonAction(private val fragment: PoolsGameFragment) : () -> Unit {


    override fun invoke() {
        fragment.apply {
            // The button's own label holds the state, so the label checks must stay ahead of the
            // selection check. Otherwise a second tap with one card still selected would restart
            // selection instead of confirming.
            when {
                // Must match exactly the two-line label set below, or the confirm step is never
                // reached.
                view!!.findViewById<TextView>(R.id.showTv).text == "${getString(R.string.confirm)}\n${
                    getString(
                        R.string.show
                    )
                }" -> {
                    customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.SHOW_SURE.event)
                    viewModel.show(
                        view!!.findViewById<TextView>(R.id.showTv).text.toString(), ::animateShow
                    )
                }
                view!!.findViewById<TextView>(R.id.showTv).text == getString(R.string.submit) -> {
                    viewModel.show(
                        view!!.findViewById<TextView>(R.id.showTv).text.toString(), ::animateShow
                    )
                }

                // Runs only with exactly one selected card; any other count does nothing.
                viewModel.selectedCards.size == 1 -> {
                    val cardGroup = viewModel.cardGroups.value
                    if (cardGroup != null) {
                        val card = viewModel.selectedCards[0]
                        val groupIndex = card.groupIndex
                        val cardIndex = card.cardIndex
                        // Takes the card out of its group, so cardForShow is the only place the
                        // model still holds it.
                        val showingCard = (cardGroup[groupIndex] as MutableList<Card>).removeAt(cardIndex)
                        // Drops any earlier show-card view so the play area has at most one.
                        cardToShowView?.run {
                            val rootView = view!!.findViewById<FrameLayout>(R.id.playArea)
                            rootView.removeView(this)
                        }
                        // The card moves onto the show slot (showArea).
                        val showArea = view!!.findViewById<FrameLayout>(R.id.showArea)
                        cardToShowView = view!!.findViewById<FrameLayout>(R.id.playArea).createCard(
                            card = showingCard,
                            width = showArea.width,
                            height = showArea.height,
                            initialPoint = Pair(card.view.x, card.view.y),
                            finalPoint = Pair(showArea.x, showArea.y),
                            elevation = 11f,
                            animationDuration = 300L,
                            rotate = 0f,
                            onComplete = ShowCardCallback
                        )
                        viewModel.cardForShow = showingCard
                    }
                    // Runs even when cardGroups is null, so the screen enters the confirm state
                    // without moving a card.
                    playerViews.blur()
                    view!!.findViewById<AppCompatImageView>(R.id.blur).visibility = View.VISIBLE
                    view!!.findViewById<AppCompatImageView>(R.id.closeShow).visibility = View.VISIBLE
                    view!!.findViewById<TextView>(R.id.discardDock).visibility = View.GONE
                    view!!.findViewById<TextView>(R.id.discardBtnNew).isEnabled = false
                    disableDiscardBtnNew()
                    view!!.findViewById<TextView>(R.id.discardMain).visibility = View.GONE
                    view!!.findViewById<TextView>(R.id.showTv).text =
                        "${getString(R.string.confirm)}\n${getString(R.string.show)}"
                    view!!.findViewById<TextView>(R.id.showBtnNew).text =
                        "${getString(R.string.sure_ques)}"
                    view!!.findViewById<TextView>(R.id.showBtnNew).isEnabled = true
                    enableShowBtnNew()
                    enableDiscardBtnNew(true)
                    view!!.findViewById<TextView>(R.id.sortBtnNew).isEnabled = false
                    disableSortBtnNew()
                    viewModel.notifyCards(true)
                }
            }
        }
    }

}
