package com.quareren.rummy.game.ui.activity

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.quareren.rummy.extensions.dpToPx
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.onRendered
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.databinding.ActivityGameBinding
import com.quareren.rummy.game.data.SelectedCard
import com.quareren.rummy.game.ui.views.CardView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.min

@AndroidEntryPoint
class GameActivity : BaseActivity() {


    lateinit var binding: ActivityGameBinding
    private var isUserOptedDrop = false

    private var cardWidth = 0
    private var cardHeight = 0

    private var isCardDraggedToOpen = false

    private var currentCommunication = ""

    private fun arrangeCards() {
        binding.ivGroupLeft.visibility = View.GONE
        binding.ivGroupRight.visibility = View.GONE
        binding.rlCardsArea.removeAllViews()
        for (view in gameViewModel.cardViews) {
            binding.rlCardsArea.addView(view)
            view.onCardClicked(fun(it) {
                val card = SelectedCard(it.groupIndex, it.cardIndex, it)
                if (gameViewModel.selectedCards.contains(card)) {
                    // Tapping a selected card lowers it by the 15dp it was raised and deselects
                    // it.
                    it.binding.cardView.y =
                        it.binding.cardView.y + 15.dpToPx()
                    gameViewModel.selectedCards.remove(card)
                    if (gameViewModel.selectedCards.isEmpty()) {
                        binding.ivGroupLeft.visibility = View.GONE
                        binding.ivGroupRight.visibility = View.GONE
                    }
                } else {
                    it.binding.cardView.y =
                        it.binding.cardView.y - 15.dpToPx()
                    gameViewModel.selectedCards.add(card)
                }
                "selected cards size: ${gameViewModel.selectedCards.size}".serverLogger(gameViewModel.gameId)
                handlingControlButtons()

                if (gameViewModel.selectedCards.size > 0) {
                    // Group arrows sit 20dp outside the first and last cards and are vertically
                    // centered on the card height.
                    binding.ivGroupLeft.x =
                        gameViewModel.cardViews.first()
                            .position!!.first - 20.dpToPx() - binding.ivGroupLeft.width / 2
                    binding.ivGroupLeft.y =
                        gameViewModel.cardViews.first()
                            .position!!.second + cardHeight / 2 - binding.ivGroupLeft.height / 2
                    binding.ivGroupRight.x =
                        gameViewModel.cardViews.last()
                            .position!!.first + cardWidth + 20.dpToPx() - binding.ivGroupRight.width / 2
                    binding.ivGroupRight.y =
                        gameViewModel.cardViews.last()
                            .position!!.second + cardHeight / 2 - binding.ivGroupLeft.height / 2
                    binding.ivGroupLeft.visibility = View.VISIBLE
                    binding.ivGroupRight.visibility = View.VISIBLE
                }

            })
            view.onLongClick(object : LongClickCard {
                override fun longClicked(
                    shadowView: View,
                    textView: TextView,
                    cardView: CardView
                ) {

                    // accept drag events so that the drop reaches the shadow view
                    shadowView.setOnDragListener { _, _ -> true }
                    gameViewModel.setUserOptedAutoDrop(true)
                    // A background tap cancels the long press once: it hides the shadow, drops
                    // this listener and resets the card.
                    binding.rlCardsBackground.setOnClickListener {
                        log("Game Activity", "arrangeCards: ${gameViewModel.cardViews.size}")
                        shadowView.visibility = View.GONE
                        binding.rlCardsBackground.setOnClickListener(null)
                        view.resetToDefaultPosition {}
                    }
                }

            })
            view.onDropped { fromGroupIndex, shadowView, cardView, droppedX, droppedY ->
                log("Game Activity", "droppedX $droppedX droppedY $droppedY")
                // A drop clears the pending drop flags and hides the group arrows before the
                // target is resolved.
                currentCommunication = ""
                gameViewModel.setUserOptedAutoDrop(false)
                isUserOptedDrop = false
                binding.ivGroupLeft.visibility = View.GONE
                binding.ivGroupRight.visibility = View.GONE
                // find the card closest to the drop position
                var index: Int? = null
                // Picks the card nearest the drop by left edge: the first card whose x is past
                // droppedX, or the one before it if that is closer. With cards at x 0, 60 and 120,
                // a drop at 100 picks index 2 (20 away, against 40), and a drop at 70 picks index
                // 1 (10 away, against 50). Every card must already have a position.
                for (i in gameViewModel.cardViews.indices) {
                    val currentItem = gameViewModel.cardViews[i].position
                    if (currentItem!!.first > droppedX) {
                        index = i
                        break
                    }

                }
                // When no card starts right of the drop, it lands on the last card.
                index = if (index == null) {
                    gameViewModel.cardViews.size - 1
                } else {
                    if (index == 0) {
                        index
                    } else {
                        val currentDiff =
                            abs(
                                gameViewModel.cardViews[
                                    index
                                ].position!!.first - droppedX
                            )
                        val diff =
                            abs(
                                gameViewModel.cardViews[
                                    index - 1
                                ].position!!.first - droppedX
                            )
                        if (currentDiff > diff) index - 1 else index
                    }
                }

                val droppedArea = gameViewModel.cardViews[index]
                log(
                    "Game Activity",
                    "card ${droppedArea.cardName} is in ${droppedArea.groupIndex} at ${droppedArea.cardIndex}"
                )
                // Discarding or showing by drag works only while the hand holds 14 cards; any
                // other drop becomes a move between groups.
                if(isDropPositionAtOpenDeck(droppedX,droppedY)&& gameViewModel.cardViews.size==14){
                    gameViewModel.selectedCards.clear()
                    log("Game Activity", "card dropped at open position")
                    "card dropped at open position: ${cardView.cardName}".serverLogger(gameViewModel.gameId)
                    isCardDraggedToOpen = true
                    gameViewModel.sendMessage("discard#${binding.tvGameId.text}:${gameViewModel.joinTable?.id}:${cardView.cardName}")

                }else if(isDropPositionAtShowArea(droppedX,droppedY)&& gameViewModel.cardViews.size==14){
                    gameViewModel.selectedCards.clear()
                    log("Game Activity", "card dropped at show position")
                    "card dropped at show position: ${cardView.cardName}".serverLogger(gameViewModel.gameId)
                    // The selection is reduced to just the dropped card before the show button is
                    // clicked, so the show handler sees exactly that card.
                    gameViewModel.selectedCards.add(SelectedCard(cardView.groupIndex, cardView.cardIndex, cardView))
                    binding.tvShowButton.performClicked()

                } else {
                    "card shifting between groups: ${cardView.cardName}".serverLogger(gameViewModel.gameId)
                    gameViewModel.shiftCardInGroups(
                        fromGroupIndex,
                        cardView.cardIndex,
                        droppedArea.groupIndex,
                        if (droppedArea.position?.first!! > droppedX) droppedArea.cardIndex else droppedArea.cardIndex + 1
                    ) {
                        binding.rlCardsArea.removeView(shadowView)
                    }
                }
            }

        }
        lifecycleScope.launch {
            delay(100)
            calculateDimensions()
        }
    }

    private fun calculateDimensions() {
        binding.rlPlayArea.onRendered {
            // last() requires at least one card view. Every card gets the computed size.
            val card = gameViewModel.cardViews.last()
            // Width is the smaller of 90dp and a seventh of the play area, so seven cards always
            // fit. For a 630px play area with 90dp above 90px, the width is 90 and the height is
            // 90*135/99 = 122 in integer maths.
            cardWidth = min(90.dpToPx().toInt(), binding.rlPlayArea.width / 7)
            cardHeight = cardWidth*135/99
            binding.rlCardsArea.layoutParams.width = cardWidth * 7
            binding.rlCardsArea.layoutParams.height = cardHeight * 2
            // Centers the seven-card-wide area horizontally inside the play area.
            val cardsLeft = (binding.rlPlayArea.width - cardWidth * 7) /2
            binding.rlCardsArea.x = cardsLeft.toFloat()
            log("Game Activity", "cards area x is ${binding.rlCardsArea.x}")

            for (cardView in gameViewModel.cardViews) {
                cardView.layoutParams.height = cardHeight
                cardView.layoutParams.width = cardWidth
            }
        }
    }

}
