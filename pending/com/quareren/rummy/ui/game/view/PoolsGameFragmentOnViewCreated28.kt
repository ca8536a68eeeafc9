/*
 * Lays out and wires the pools game table when called with a non-null Boolean. Card-sized views
 * are sized from the fragment's card dimensions and overlays are reset. The table, play area and
 * chat are made visible, and click handlers are bound for the deck, show, discard and group
 * controls. The Boolean is stored as cardsDistributionAnimShown; when true, it also clears show
 * state and may relabel the show buttons. onShowClick and onDiscardClick route the multi-purpose
 * bottom buttons by reading label text that other code, including this invoke, writes.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.airbnb.lottie.LottieAnimationView
import com.quareren.rummy.R
import com.quareren.rummy.extensions.customGameFirebaseEvent
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.extensions.marginsRaw
import com.quareren.rummy.extensions.widthHeightRaw
import com.quareren.rummy.utils.Constants

/**
 * Used as a (Boolean?) -> Unit callback; every view and field it touches belongs to the wrapped
 * fragment.
 */
class PoolsGameFragmentOnViewCreated28(private val poolsGameFragment: PoolsGameFragment) :
    (Boolean?) -> Unit {
    /**
     * Chooses an action for showBtnNew from labels. If its own text is the deck string, it logs
     * and clicks closedDeck. Otherwise showTv's label decides: show, confirm-over-show or submit
     * forward the click to showTv, and any other text clicks closedDeck.
     */
    fun onShowClick(view: View) {
        with(poolsGameFragment) {
            if (requireView().findViewById<TextView>(R.id.showBtnNew).text.toString()
                == getString(R.string.deck)
            ) {
                customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.PICKFROMDECK_BUTTON.event)
                requireView().findViewById<FrameLayout>(R.id.closedDeck).performClicked()
            } else if (requireView().findViewById<TextView>(R.id.showTv).text != getString(R.string.show) &&
                requireView().findViewById<TextView>(R.id.showTv).text != getString(R.string.confirm) + "\n" + getString(R.string.show) && requireView().findViewById<TextView>(
                    R.id.showTv
                ).text != getString(R.string.submit)
            ) {
                requireView().findViewById<FrameLayout>(R.id.closedDeck).performClicked()
            } else {
                requireView().findViewById<TextView>(R.id.showTv).performClicked()
            }
        }
    }

    /**
     * Routes discardBtnNew by its label. Discard forwards to discardMain. Cancel closes the show
     * through closeShow and re-enables sortBtnNew. Any other label picks from the open deck
     * through openDeckCard.
     */
    fun onDiscardClick(view: View) {
        with(poolsGameFragment) {
            if (requireView().findViewById<TextView>(R.id.discardBtnNew).text
                == getString(R.string.discard)
            ) {
                customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.DISCARD_BUTTON.event)
                requireView().findViewById<TextView>(R.id.discardMain).performClicked()
            } else if (requireView().findViewById<TextView>(R.id.discardBtnNew).text
                == getString(R.string.cancel)
            ) {
                requireView().findViewById<AppCompatImageView>(R.id.closeShow).performClicked()
                // The sort button is re-enabled directly before enableSortBtnNew(false) runs, so
                // both calls affect it after a cancelled show.
                requireView().findViewById<TextView>(R.id.sortBtnNew).isEnabled = true
                enableSortBtnNew(false)
                customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.SHOW_CANCEL.event)
            } else {
                requireView().findViewById<AppCompatImageView>(R.id.openDeckCard).performClicked()
                customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.PICKFROMOPEN_BUTTON.event)
            }
        }
    }

    /**
     * A null argument skips everything. Both true and false run the full layout and wiring below,
     * and true also clears show state.
     */
    override fun invoke(it: Boolean?) {
        it?.let {
            with(poolsGameFragment) {
                // Drops any floating card left in playArea from an earlier call before resizing,
                // then clears the reference.
                cardToShowView?.let { requireView().findViewById<FrameLayout>(R.id.playArea).removeView(it) }
                cardToShowView = null

                // Card sizes are divided by scale, e.g. cardWidth 120, cardHeight 168 and scale
                // 1.5 give w 80 and h 112. The bomb animation below is double that size.
                val w = (cardWidth / scale).toInt()
                val h = (cardHeight / scale).toInt()

                // closed deck card width/height
                requireView().findViewById<AppCompatImageView>(R.id.closedDeckCard).widthHeightRaw(h, (w * .93f).toInt())

                // The joker, show area and first open-deck card all take the plain w by h size.
                requireView().findViewById<AppCompatImageView>(R.id.jokerDeckCard).widthHeightRaw(w, h)

                requireView().findViewById<FrameLayout>(R.id.showArea).widthHeightRaw(w, h)

                // bomb animation width/height
                requireView().findViewById<LottieAnimationView>(R.id.bombAnim).widthHeightRaw(w * 2, h * 2)

                // open-deck cards
                requireView().findViewById<AppCompatImageView>(R.id.openDeckCard).widthHeightRaw(w, h)
                // The second open-deck card is 20% larger, e.g. 80x112 becomes 96x134 after
                // truncation, and it starts invisible.
                requireView().findViewById<AppCompatImageView>(R.id.openDeckCard2).widthHeightRaw((w * 1.2).toInt(), (h * 1.2).toInt())
                requireView().findViewById<AppCompatImageView>(R.id.openDeckCard2).visibility = View.INVISIBLE
                // Overlays are reset together. The show close button, blur and leaderboard are
                // hidden, and the leaderboard flag is posted as false to match.
                requireView().findViewById<AppCompatImageView>(R.id.closeShow).visibility = View.GONE
                requireView().findViewById<AppCompatImageView>(R.id.blur).visibility = View.GONE
                requireView().findViewById<FrameLayout>(R.id.leaderboardView).visibility = View.GONE
                viewModel.isLeaderBardVisible().postValue(false)
                // Chat is shown with its icon visible while the meme panel is set inactive.
                requireView().findViewById<FrameLayout>(R.id.gameChat).visibility = View.VISIBLE
                gameChatFragment.setChatIconVisible(true)
                memeFragment.setMemeActive(false)

                requireView().findViewById<AppCompatImageView>(R.id.refreshTop).visibility = View.GONE
                requireView().findViewById<AppCompatImageView>(R.id.ivTable).visibility = View.VISIBLE
                playerViews.removeBlur()
                showControlButtons()

                requireView().findViewById<FrameLayout>(R.id.playArea).visibility = View.VISIBLE
                // Records the Boolean argument.
                cardsDistributionAnimShown = it

                // Only true relabels and removes showCard, and it resets the show time to 0.
                if (it) {
                    cardToShowView?.let { requireView().findViewById<FrameLayout>(R.id.playArea).removeView(it) }
                    cardToShowView = null

                    // Only a flattened hand of exactly 14 cards sets both show labels to show.
                    // Other sizes keep their labels, which onShowClick later compares.
                    if (viewModel.getFlattedCard().size == 14) {
                        requireView().findViewById<TextView>(R.id.showTv).text =
                            getString(R.string.show)
                        requireView().findViewById<TextView>(R.id.showBtnNew).text =
                            getString(R.string.show)
                    }
                    showCard?.let { requireView().findViewById<FrameLayout>(R.id.playArea).removeView(it) }
                    playerViews.setShowTime(0L)
                }
                // cardsAnimations is deferred 300 ms through timeOut rather than run inline with
                // the layout changes.
                timeOut(300) {
                    cardsAnimations()
                }

                // The show message is hidden now and again after 5000 ms, so one made visible in
                // between is still cleared.
                requireView().findViewById<TextView>(R.id.tv_showMsg).visibility = View.GONE
                timeOut(5000) {
                    requireView().findViewById<TextView>(R.id.tv_showMsg).visibility = View.GONE
                }

                // A faceValue of joker means a printed joker: the suit symbol is cleared and the
                // joker drawable is shown. The info panel's one-click handler gets 3000 as its
                // argument.
                if (viewModel.jokerCard.faceValue == "joker") {
                    requireView().findViewById<AppCompatImageView>(R.id.jokerCardSymbol).setImageResource(0)
                    requireView().findViewById<AppCompatImageView>(R.id.jokerDeckCard).setImageResource(R.drawable.joker_symbol)
                    requireView().findViewById<AppCompatImageView>(R.id.jokerCardSymbol).setImageDrawable(null)
                    requireView().findViewById<FrameLayout>(R.id.jokerInfoView).onOneClick(3000) {
                        requireView().findViewById<FrameLayout>(R.id.jokerInfoView).visibility = View.GONE
                    }
                } else {
                    requireView().findViewById<FrameLayout>(R.id.jokerInfoView).onOneClick {
                        requireView().findViewById<FrameLayout>(R.id.jokerInfoView).visibility = View.GONE
                    }
                    // Suites outside the four names clear the symbol with resource 0. The deck
                    // card then uses the drawable looked up by name, and getIdentifier returns 0
                    // when no drawable matches.
                    when (viewModel.jokerCard.suite) {
                        "club" -> requireView().findViewById<AppCompatImageView>(R.id.jokerCardSymbol).setImageResource(R.drawable.club_icon)
                        "heart" -> requireView().findViewById<AppCompatImageView>(R.id.jokerCardSymbol).setImageResource(R.drawable.heart_icon)
                        "spade" -> requireView().findViewById<AppCompatImageView>(R.id.jokerCardSymbol).setImageResource(R.drawable.spade_icon)
                        "diamond" -> requireView().findViewById<AppCompatImageView>(R.id.jokerCardSymbol).setImageResource(R.drawable.diamond_icon)
                        else -> requireView().findViewById<AppCompatImageView>(R.id.jokerCardSymbol).setImageResource(0)
                    }
                    // drawable name is "<suite>_<faceValue>", or just the face value without a suite
                    requireView().findViewById<AppCompatImageView>(R.id.jokerDeckCard).setImageResource(
                        resources.getIdentifier(
                            "${viewModel.jokerCard.suite}${
                                if (viewModel.jokerCard.suite.isEmpty()) viewModel.jokerCard.faceValue
                                else "_${viewModel.jokerCard.faceValue}"
                            }", "drawable", requireContext().packageName
                        )
                    )
                }

                // showTv runs showAction through onOneClick, while showBtnNew uses a plain
                // listener. That listener may in turn click showTv through onShowClick.
                requireView().findViewById<TextView>(R.id.showTv).onOneClick {
                    showAction()
                }

                requireView().findViewById<TextView>(R.id.showBtnNew).setOnClickListener {
                    onShowClick(it)
                }

                // Tapping the open-deck card picks it, and tapping the closed deck below picks
                // from the deck.
                requireView().findViewById<AppCompatImageView>(R.id.openDeckCard).onOneClick {
                    pickOpenCard()
                }

                // Tags openDeck with groupIndex -1, so code reading that tag gets -1 instead of a
                // hand group position.
                requireView().findViewById<LinearLayout>(R.id.openDeck).setTag(R.id.groupIndex, -1)

                requireView().findViewById<FrameLayout>(R.id.closedDeck).onOneClick {
                    pickDeckCard()
                }

                // set action & discard label
                requireView().findViewById<TextView>(R.id.actionMain).marginsRaw(bottom = (cardHeight + 8.7 * unit).toInt())
                // Both labels sit above the hand with a bottom margin of card height plus 8.7
                // units, e.g. cardHeight 150 and unit 10 give 237.
                requireView().findViewById<TextView>(R.id.discardMain).marginsRaw(bottom = (cardHeight + 8.7 * unit).toInt())
                // Centres a card under actionMain: half the spare width, clamped at 0, plus
                // playArea x. E.g. label 200, card 120 and x 16 give 56. A view not yet measured
                // has width 0, so the result is just playArea x.
                groupLeft =
                    (requireView().findViewById<TextView>(R.id.actionMain).width - cardWidth).let {
                        if (it <= 0) 0 else it / 2
                    } + requireView().findViewById<FrameLayout>(R.id.playArea).x.toInt()
                // Same centring under discardMain, stored as discardLeft.
                discardLeft =
                    (requireView().findViewById<TextView>(R.id.discardMain).width - cardWidth).let {
                        if (it <= 0) 0 else it / 2
                    } + requireView().findViewById<FrameLayout>(R.id.playArea).x.toInt()

                // The group guide is hidden before the group or discard action runs.
                requireView().findViewById<TextView>(R.id.actionMain).onOneClick {
                    hideGroupGuide()
                    groupAction()
                }

                requireView().findViewById<TextView>(R.id.discardMain).onOneClick {
                    hideGroupGuide()
                    discardAction()
                }
                // The dock buttons pass the fragment itself, this@with, to discardSelected and
                // groupSelected.
                requireView().findViewById<TextView>(R.id.discardDock).onOneClick {
                    hideGroupGuide()
                    discardSelected(this@with)
                }
                // discardBtnNew uses a plain listener that dispatches through onDiscardClick by
                // label.
                requireView().findViewById<TextView>(R.id.discardBtnNew).setOnClickListener {
                    onDiscardClick(it)
                }
                requireView().findViewById<TextView>(R.id.groupDock).onOneClick {
                    hideGroupGuide()
                    groupSelected(this@with)
                }
                // groupLeft here is the fragment's method, not the position assigned above. The
                // left button passes true, and the right button uses the default argument.
                requireView().findViewById<AppCompatImageView>(R.id.groupBtnLeft).onOneClick {
                    groupLeft(true)
                    hideGroupGuide()
                }
                requireView().findViewById<AppCompatImageView>(R.id.groupBtnRight).onOneClick {
                    groupLeft()
                    hideGroupGuide()
                }

            }
        }
    }

}
