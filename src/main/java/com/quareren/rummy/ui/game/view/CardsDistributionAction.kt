/*
 * Rebuilds the game table's layout and click wiring whenever the fragment delivers a Boolean
 * cards-distribution state. invoke does nothing for null. For any non-null value it sizes the
 * deck, show and animation views from the fragment's card size and scale, hides the overlays,
 * shows chat and the play area, and rebinds the handlers of the deck, show, discard and group
 * controls. A true value also clears the pending show card and resets the show timer. The two
 * companion functions back the newer show and discard buttons: each reads its button's current
 * label and forwards the tap to another view through performClicked.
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
import com.quareren.rummy.extensions.marginsRaw
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.extensions.widthHeightRaw
import com.quareren.rummy.utils.Constants

/**
 * Implements the (Boolean?) -> Unit function type, so an instance can be passed wherever such a
 * callback is expected; each call reads and writes the held fragment's views and fields directly.
 */
class CardsDistributionAction(private val gameFragment: KOGameFragment
): (Boolean?) -> Unit {
    override fun invoke(p1: Boolean?) {
        // A null value skips the whole body, so nothing is resized or rebound until a real value
        // arrives.
        p1?.let {
            // Removes any leftover card preview from playArea before the reference is dropped, so
            // repeated calls do not leave an orphan child in the layout.
            gameFragment.cardToShowView?.let { gameFragment.requireView().findViewById<FrameLayout>(R.id.playArea).removeView(it)}
            gameFragment.cardToShowView = null

            // Deck cards are sized as card size divided by scale, truncated by toInt; e.g.
            // cardWidth 120 and scale 1.5 give 80.
            val trumpCardWidth = (gameFragment.cardWidth / gameFragment.scale).toInt()
            val trumpCardHeight = (gameFragment.cardHeight / gameFragment.scale).toInt()

            // The closed deck card gets the height as its first argument and 93% of the width as
            // its second, the reverse of the other cards; an 80x120 card yields (120, 74).
            gameFragment.requireView().findViewById<AppCompatImageView>(R.id.closedDeckCard).widthHeightRaw(trumpCardHeight, (trumpCardWidth * .93f).toInt())
            gameFragment.requireView().findViewById<AppCompatImageView>(R.id.jokerDeckCard).widthHeightRaw(trumpCardWidth, trumpCardHeight)

            gameFragment.requireView().findViewById<FrameLayout>(R.id.showArea).widthHeightRaw(trumpCardWidth, trumpCardHeight)
            // The bomb animation is twice the card size, e.g. 160x240 for an 80x120 card.
            gameFragment.requireView().findViewById<LottieAnimationView>(R.id.bombAnim).widthHeightRaw(trumpCardWidth * 2, trumpCardHeight * 2)
            gameFragment.requireView().findViewById<AppCompatImageView>(R.id.openDeckCard).widthHeightRaw(trumpCardWidth, trumpCardHeight)
            // openDeckCard2 is 1.2 times the open deck card, truncated by toInt, and is made
            // invisible on the next line.
            gameFragment.requireView().findViewById<AppCompatImageView>(R.id.openDeckCard2).widthHeightRaw((trumpCardWidth * 1.2).toInt(), (trumpCardHeight * 1.2).toInt())

            gameFragment.requireView().findViewById<AppCompatImageView>(R.id.openDeckCard2).visibility = View.INVISIBLE

            gameFragment.requireView().findViewById<AppCompatImageView>(R.id.closeShow).visibility = View.GONE
            gameFragment.requireView().findViewById<AppCompatImageView>(R.id.blur).visibility = View.GONE
            gameFragment.requireView().findViewById<FrameLayout>(R.id.leaderboardView).visibility = View.GONE
            gameFragment.memeFragment.isMemeActive = false
            // postValue delivers false to observers later on the main thread, not before this call
            // returns.
            gameFragment.viewModel.isLeaderBardVisible.postValue(false)

            gameFragment.requireView().findViewById<FrameLayout>(R.id.gameChat).visibility = View.VISIBLE
            gameFragment.gameChatFragment.isChatIconVisible = true
            gameFragment.requireView().findViewById<AppCompatImageView>(R.id.refreshTop).visibility = View.GONE
            gameFragment.requireView().findViewById<AppCompatImageView>(R.id.ivTable).visibility = View.VISIBLE

            gameFragment.playerViews.removeBlur()

            gameFragment.showControlButtons()
            gameFragment.requireView().findViewById<FrameLayout>(R.id.playArea).visibility = View.VISIBLE
            // The flag is stored before the true branch, so code reading
            // isCardsDistributionAnimShown sees the new value.
            gameFragment.isCardsDistributionAnimShown = it
            if (it) {
                if (gameFragment.cardToShowView != null) {
                    gameFragment.requireView().findViewById<FrameLayout>(R.id.playArea)
                        .removeView(gameFragment.cardToShowView)
                }
                gameFragment.viewModel.cardForShow = null
                val count = gameFragment.viewModel.flattedCard.size
                // Only when flattedCard holds exactly 14 cards are both show labels reset; with
                // any other count they keep their text, which onShowButtonClick later compares
                // against.
                if (count == 14) {
                    gameFragment.requireView().findViewById<TextView>(R.id.showTv).text = gameFragment.getString(R.string.show)
                    gameFragment.requireView().findViewById<TextView>(R.id.showBtnNew).text = gameFragment.getString(R.string.show)
                }
                if (gameFragment.showCard != null) {
                    gameFragment.requireView().findViewById<FrameLayout>(R.id.playArea)
                        .removeView(gameFragment.showCard)
                }
                gameFragment.playerViews.showTime = 0
            }
            // ShowDeckLayoutAction is deferred through timeOut with 300 and ShowMessageAction with
            // 5000, while tv_showMsg is hidden immediately in between.
            gameFragment.timeOut(300, ShowDeckLayoutAction(gameFragment))
            gameFragment.requireView().findViewById<TextView>(R.id.tv_showMsg).visibility = View.GONE
            gameFragment.timeOut(5000, ShowMessageAction(gameFragment))

            // A joker whose faceValue is "joker" gets the generic joker drawable and no suit
            // symbol, and its info view is bound with the 3_000 argument; the else branch uses
            // onOneClick's default.
            if (gameFragment.viewModel.jokerCard.faceValue == "joker") {
                gameFragment.requireView().findViewById<AppCompatImageView>(R.id.jokerCardSymbol).setImageResource(0)
                gameFragment.requireView().findViewById<AppCompatImageView>(R.id.jokerDeckCard).setImageResource(
                    R.drawable.joker_symbol
                )
                gameFragment.requireView().findViewById<AppCompatImageView>(R.id.jokerCardSymbol)
                    .setImageDrawable(null)
                gameFragment.requireView().findViewById<FrameLayout>(R.id.jokerInfoView).onOneClick(3_000, ShowAceJokerMsgAction(gameFragment))
            } else {
                gameFragment.requireView().findViewById<FrameLayout>(R.id.jokerInfoView).onOneClick(ShowAceJokerMsgAction(gameFragment))

                // Maps the suite string to a suit icon; any other value, including empty, clears
                // the symbol with resource 0.
                when (gameFragment.viewModel.jokerCard.suite) {
                    "club" -> {
                        gameFragment.requireView().findViewById<AppCompatImageView>(R.id.jokerCardSymbol)
                            .setImageResource(
                                R.drawable.club_icon
                            )
                    }
                    "diamond" -> {
                        gameFragment.requireView().findViewById<AppCompatImageView>(R.id.jokerCardSymbol)
                            .setImageResource(R.drawable.diamond_icon)
                    }

                    "heart" -> {
                        gameFragment.requireView().findViewById<AppCompatImageView>(R.id.jokerCardSymbol)
                            .setImageResource(R.drawable.heart_icon)
                    }

                    "spade" -> {
                        gameFragment.requireView().findViewById<AppCompatImageView>(R.id.jokerCardSymbol)
                            .setImageResource(R.drawable.spade_icon)
                    }

                    else -> {
                        gameFragment.requireView().findViewById<AppCompatImageView>(R.id.jokerCardSymbol)
                            .setImageResource(0)
                    }
                }

                // Drawable name is the suite, followed by "_" and the face value when a suite is set
                gameFragment.requireView().findViewById<AppCompatImageView>(R.id.jokerDeckCard).setImageResource(
                    gameFragment.resources.getIdentifier(
                        "" + gameFragment.viewModel.jokerCard.suite + if (gameFragment.viewModel.jokerCard.suite.isEmpty()) gameFragment.viewModel.jokerCard.faceValue else "_" + gameFragment.viewModel.jokerCard.faceValue,
                        "drawable",
                        gameFragment.requireContext().packageName
                    )
                )

            }

            // Every call rebinds the handlers below, so the latest fragment state is what they act
            // on.
            gameFragment.requireView().findViewById<TextView>(R.id.showTv).onOneClick(400, KOShowButtonAction(gameFragment))
            // showBtnNew uses a plain listener and delegates to onShowButtonClick, which forwards
            // to closedDeck or showTv.
            gameFragment.requireView().findViewById<TextView>(R.id.showBtnNew).setOnClickListener { onShowButtonClick(gameFragment, it) }

            gameFragment.requireView().findViewById<AppCompatImageView>(R.id.openDeckCard).onOneClick(PickOpenDeckAction(gameFragment))
            gameFragment.requireView().findViewById<LinearLayout>(R.id.openDeck).setTag(R.id.groupIndex, -1)
            gameFragment.requireView().findViewById<FrameLayout>(R.id.closedDeck).onOneClick(PickClosedDeckAction(gameFragment))

            // Both buttons get bottom margin cardHeight + unit * 8.7; e.g. cardHeight 120 and unit
            // 10 give 207.
            gameFragment.requireView().findViewById<TextView>(R.id.actionMain).marginsRaw(bottom = (gameFragment.cardHeight + gameFragment.unit * 8.7).toInt())
            gameFragment.requireView().findViewById<TextView>(R.id.discardMain).marginsRaw(bottom = (gameFragment.cardHeight + gameFragment.unit * 8.7).toInt())

            // Centers a card-width span inside actionMain, offset by playArea's x; e.g. width 200,
            // cardWidth 120 and x 30 give 40 + 30 = 70. A button no wider than a card gets offset
            // 0. width is the last laid-out size, not one reflecting the margin just set.
            gameFragment.groupLeft = (
                (gameFragment.requireView().findViewById<TextView>(R.id.actionMain).width - gameFragment.cardWidth).let { if (it <= 0) 0 else it / 2 } + gameFragment.requireView().findViewById<FrameLayout>(R.id.playArea).x.toInt()
            )
            // Same centering as groupLeft, measured against discardMain.
            gameFragment.discardLeft = ((gameFragment.requireView().findViewById<TextView>(R.id.discardMain).width - gameFragment.cardWidth).let { if (it <= 0) 0 else it / 2 } + gameFragment.requireView().findViewById<FrameLayout>(R.id.playArea).x.toInt())

            gameFragment.requireView().findViewById<TextView>(R.id.actionMain).onOneClick(AddGroupTrueAction(gameFragment))
            gameFragment.requireView().findViewById<TextView>(R.id.discardMain).onOneClick(DiscardCardAction(gameFragment))
            gameFragment.requireView().findViewById<TextView>(R.id.discardDock).onOneClick(DiscardDockAction(gameFragment))
            gameFragment.requireView().findViewById<TextView>(R.id.discardBtnNew).setOnClickListener { onDiscardButtonClick(gameFragment, it) }

            gameFragment.requireView().findViewById<TextView>(R.id.groupDock).onOneClick(GroupDockAction(gameFragment))
            // The left group button runs GroupBtnLeftAction, while the right one runs
            // AddGroupFalseAction, the counterpart of actionMain's AddGroupTrueAction.
            gameFragment.requireView().findViewById<AppCompatImageView>(R.id.groupBtnLeft).onOneClick(GroupBtnLeftAction(gameFragment))
            gameFragment.requireView().findViewById<AppCompatImageView>(R.id.groupBtnRight).onOneClick(AddGroupFalseAction(gameFragment))
        }
    }

    companion object {
        /**
         * Three cases: a deck label logs PICKFROMDECK_BUTTON and clicks closedDeck; otherwise, if
         * showTv reads none of show, confirm plus newline plus show, or submit, closedDeck is
         * clicked without an event; else showTv is clicked, running KOShowButtonAction.
         */
        fun onShowButtonClick(gameFragment: KOGameFragment, it: View) {
            val showBtnText = gameFragment.requireView().findViewById<TextView>(R.id.showBtnNew).text.toString()
            if (showBtnText == gameFragment.getString(R.string.deck)) {
                customGameFirebaseEvent(
                    Constants.FirebaseCustomGameEvents.PICKFROMDECK_BUTTON.event
                )
                gameFragment.requireView().findViewById<FrameLayout>(R.id.closedDeck).performClicked()
            } else if (gameFragment.requireView().findViewById<TextView>(R.id.showTv).text != gameFragment.getString(
                    R.string.show
                ) &&
                gameFragment.requireView().findViewById<TextView>(R.id.showTv).text != gameFragment.getString(
                    R.string.confirm
                ) + "\n" + gameFragment.getString(R.string.show)
                && gameFragment.requireView().findViewById<TextView>(R.id.showTv).text != gameFragment.getString(
                    R.string.submit
                )
            ) {
                gameFragment.requireView().findViewById<FrameLayout>(R.id.closedDeck).performClicked()
            } else {
                gameFragment.requireView().findViewById<TextView>(R.id.showTv).performClicked()
            }
        }

        /**
         * A discard label logs and discards; a cancel label closes the show and logs SHOW_CANCEL;
         * any other label clicks openDeckCard, running PickOpenDeckAction, then logs
         * PICKFROMOPEN_BUTTON.
         */
        fun onDiscardButtonClick(gameFragment: KOGameFragment,it: View) {
            val getText = gameFragment.requireView().findViewById<TextView>(R.id.discardBtnNew).text
            if (getText == gameFragment.getString(R.string.discard)) {
                customGameFirebaseEvent(
                    Constants.FirebaseCustomGameEvents.DISCARD_BUTTON.event
                )
                gameFragment.discardCard()
            } else if (getText == gameFragment.getString(R.string.cancel)) {
                gameFragment.requireView().findViewById<AppCompatImageView>(R.id.closeShow).performClicked()
                // isEnabled is set true first and enableSortBtnNew(false) runs after, so whatever
                // that method does to the button takes effect last.
                gameFragment.requireView().findViewById<TextView>(R.id.sortBtnNew).isEnabled = true
                gameFragment.enableSortBtnNew(false)
                customGameFirebaseEvent(
                    Constants.FirebaseCustomGameEvents.SHOW_CANCEL.event
                )
            } else {
                gameFragment.requireView().findViewById<AppCompatImageView>(R.id.openDeckCard).performClicked()
                customGameFirebaseEvent(
                    Constants.FirebaseCustomGameEvents.PICKFROMOPEN_BUTTON.event
                )
            }
        }
    }
}
