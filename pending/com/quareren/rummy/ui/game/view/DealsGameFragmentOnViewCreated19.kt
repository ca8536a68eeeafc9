/*
 * Lays out the game table and wires its controls once the card-distribution animation reports a
 * result; a null result does nothing. It removes leftover card views and sizes the deck, joker,
 * show and bomb views from the owner's card size divided by its scale. It restores the chat, table
 * and control buttons, then sets the joker indicator from the view model's joker card. It installs
 * click handlers for the open and closed decks and the show, discard, group and shift buttons. All
 * shared state lives on the owner fragment (card sizes, click timestamps, groupView,
 * cardToShowView), and handlers read it at click time, so they follow whatever values the owner
 * holds when a click arrives.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.airbnb.lottie.LottieAnimationView
import com.quareren.rummy.R
import com.quareren.rummy.ui.game.viewModel.DealsGameViewModel
import com.quareren.rummy.utils.Constants
import com.quareren.rummy.extensions.customGameFirebaseEvent
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.extensions.marginsRaw
import com.quareren.rummy.extensions.marginLeftRaw
import com.quareren.rummy.extensions.widthHeightRaw
import kotlin.jvm.internal.Lambda

/**
 * Extends Lambda with arity 1 and implements (Boolean?) -> Unit, so an instance can be passed
 * wherever a one-argument Boolean? function is expected. It keeps only the owner reference.
 */
class DealsGameFragmentOnViewCreated19(private val owner: DealsGameFragment) :
    Lambda<Unit>(1),
    (Boolean?) -> Unit {
    override fun invoke(animShown: Boolean?) {
        // Both true and false run the shared setup below; only the block under `if (animShown)`
        // depends on the value.
        if (animShown != null) {
            val cardToShowView = owner.cardToShowView
            if (cardToShowView != null) {
                owner.requireView().findViewById<FrameLayout>(R.id.playArea).removeView(cardToShowView)
            }
            owner.cardToShowView = null
            // Sizes are converted to raw units by dividing by scale: cardWidth 150 and scale 1.5
            // give faceWidth 100.
            val faceWidth = (owner.cardWidth / owner.scale).toInt()
            val cardHeight = (owner.cardHeight / owner.scale).toInt()

            // Takes cardHeight as the first argument and 93% of the face width as the second, so
            // faceWidth 100 gives 93.
            owner.requireView().findViewById<AppCompatImageView>(R.id.closedDeckCard).widthHeightRaw(cardHeight, (faceWidth * 0.93f).toInt())
            // Joker card visible-area at full card size.
            owner.requireView().findViewById<AppCompatImageView>(R.id.jokerDeckCard).widthHeightRaw((faceWidth), cardHeight)
            owner.requireView().findViewById<FrameLayout>(R.id.showArea).widthHeightRaw(faceWidth, cardHeight)
            // The bomb animation covers twice the card size in each direction, for example 200 by
            // 300 for a 100 by 150 card.
            owner.requireView().findViewById<LottieAnimationView>(R.id.bombAnim).widthHeightRaw(faceWidth * 2, cardHeight * 2)
            owner.requireView().findViewById<AppCompatImageView>(R.id.openDeckCard).widthHeightRaw(faceWidth, cardHeight)
            // The second open-deck image is sized at 1.2 times the card (100 becomes 120) but
            // starts invisible.
            owner.requireView().findViewById<AppCompatImageView>(R.id.openDeckCard2).widthHeightRaw((faceWidth * 1.2).toInt(), (cardHeight * 1.2).toInt())
            owner.requireView().findViewById<AppCompatImageView>(R.id.openDeckCard2).visibility = View.INVISIBLE
            owner.requireView().findViewById<FrameLayout>(R.id.leaderboardView).visibility = View.GONE
            owner.memeFragment.setMemeActive(false)
            (owner.viewModel as DealsGameViewModel).isLeaderBardVisible().postValue(false)
            owner.requireView().findViewById<FrameLayout>(R.id.gameChat).visibility = View.VISIBLE
            owner.gameChatFragment.setChatIconVisible(true)
            owner.requireView().findViewById<AppCompatImageView>(R.id.refreshTop).visibility = View.GONE
            owner.requireView().findViewById<AppCompatImageView>(R.id.ivTable).visibility = View.VISIBLE
            owner.playerViews.removeBlur()
            owner.showControlButtons()
            owner.requireView().findViewById<FrameLayout>(R.id.playArea).visibility = View.VISIBLE
            // Stored before the branch so owner code that reads cardsDistributionAnimShown sees
            // the new value.
            owner.cardsDistributionAnimShown = animShown
            if (animShown){
                val cardToShowView = owner.cardToShowView
                if (cardToShowView != null) {
                    owner.requireView().findViewById<FrameLayout>(R.id.playArea).removeView(cardToShowView)
                }
                owner.cardToShowView = null

                // With 14 flattened cards, both show labels are reset to the plain show text. That
                // text is what the showBtnNew handler below checks for.
                if ((owner.viewModel as DealsGameViewModel).flattedCard.size == 14) {
                    owner.requireView().findViewById<TextView>(R.id.showTv).text = owner.getString(R.string.show)
                    owner.requireView().findViewById<TextView>(R.id.showBtnNew).text = owner.getString(R.string.show)
                }

                val showCard = owner.showCard
                if (showCard != null) {
                    owner.requireView().findViewById<FrameLayout>(R.id.playArea).removeView(showCard)
                }

                // Resets the players' show time to zero when the distribution animation was shown.
                owner.playerViews.setShowTime(0L)
            }

            owner.requireView().findViewById<TextView>(R.id.tv_showMsg).visibility = View.GONE
            // Offsets the decks from the play area: with cardWidth 100 and cardDistance 20, the
            // closed deck gets margin -200 and the open deck 120.
            owner.requireView().findViewById<FrameLayout>(R.id.closedDeck).marginLeftRaw(-2 * owner.cardWidth)
            owner.requireView().findViewById<LinearLayout>(R.id.openDeck).marginLeftRaw(owner.cardWidth + owner.cardDistance)
            // Hides the show message again after 300 ms, so a message made visible during that gap
            // is also cleared.
            owner.timeOut(300L) {
                owner.requireView().findViewById<TextView>(R.id.tv_showMsg).visibility = View.GONE
            }
            owner.requireView().findViewById<TextView>(R.id.tv_showMsg).visibility = View.GONE
            // The exit option appears only 5 seconds after setup.
            owner.timeOut(5000L) {
                owner.gamePreferencesViewModel.exitVisibility.setValue(View.VISIBLE)
            }
            // A face value of "joker" takes the joker drawable and clears the suit symbol. Any
            // other card shows its suit icon and its own drawable.
            if (owner.viewModel.jokerCard.faceValue == "joker") {
                owner.requireView().findViewById<AppCompatImageView>(R.id.jokerCardSymbol).setImageResource(0)
                owner.requireView().findViewById<AppCompatImageView>(R.id.jokerDeckCard)
                    .setImageResource(R.drawable.joker_symbol)
                owner.requireView().findViewById<AppCompatImageView>(R.id.jokerCardSymbol).setImageDrawable(null)
                owner.requireView().findViewById<FrameLayout>(R.id.jokerInfoView).onOneClick(3000L) {
                }
            } else {
                // The suit icon and the full card drawable below both come from jokerCard. An
                // unknown suit clears the icon, and getIdentifier returns 0 when no drawable
                // matches the built name.
                owner.requireView().findViewById<FrameLayout>(R.id.jokerInfoView).onOneClick {
                }
                when (owner.viewModel.jokerCard.suite) {
                    "club" -> {
                        owner.requireView().findViewById<AppCompatImageView>(R.id.jokerCardSymbol).setImageResource(R.drawable.club_icon)
                    }
                    "heart" -> {
                        owner.requireView().findViewById<AppCompatImageView>(R.id.jokerCardSymbol).setImageResource(R.drawable.heart_icon)
                    }
                    "spade" -> {
                        owner.requireView().findViewById<AppCompatImageView>(R.id.jokerCardSymbol).setImageResource(R.drawable.spade_icon)
                    }
                    "diamond" -> {
                        owner.requireView().findViewById<AppCompatImageView>(R.id.jokerCardSymbol).setImageResource(R.drawable.diamond_icon)
                    }
                    else -> owner.requireView().findViewById<AppCompatImageView>(R.id.jokerCardSymbol).setImageResource(0)
                }

                // Drawable name is "<suite>_<faceValue>", or just the face value when there is no suite.
                owner.requireView().findViewById<AppCompatImageView>(R.id.jokerDeckCard)
                    .setImageResource(
                        owner.resources.getIdentifier(
                            StringBuilder().append(owner.viewModel.jokerCard.suite).append(
                                if (owner.viewModel.jokerCard.suite.isEmpty()) owner.viewModel.jokerCard.faceValue else "_" + owner.viewModel.jokerCard.faceValue
                            ).toString(), "drawable", owner.requireContext().getPackageName()
                        )
                    )
            }
            // A show request goes out on click; the 0L argument is passed to onOneClick in place
            // of its default.
            owner.requireView().findViewById<TextView>(R.id.showTv).onOneClick(0L) {
                owner.sendShowRequest();
            }
            // Routes by the button's current label, so the label text acts as state. The deck
            // label draws from the closed deck through its click handler. Otherwise, if showTv
            // reads show, confirm plus newline plus show, or submit, showTv's handler runs; any
            // other text falls back to the closed deck.
            owner.requireView().findViewById<TextView>(R.id.showBtnNew).setOnClickListener {
                if (owner.requireView().findViewById<TextView>(R.id.showBtnNew).text.toString() == owner.getString(R.string.deck)) {
                    customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.PICKFROMDECK_BUTTON.event)
                    owner.requireView().findViewById<FrameLayout>(R.id.closedDeck).performClicked()
                } else {
                    val showText = owner.requireView().findViewById<TextView>(R.id.showTv).text
                    if (showText != owner.getString(R.string.show) &&
                        showText != owner.getString(R.string.confirm) + "\n" + owner.getString(R.string.show) &&
                        showText != owner.getString(R.string.submit)
                    ) {
                        owner.requireView().findViewById<FrameLayout>(R.id.closedDeck).performClicked()
                    } else {
                        owner.requireView().findViewById<TextView>(R.id.showTv).performClicked()
                    }
                }
            }
            owner.requireView().findViewById<AppCompatImageView>(R.id.openDeckCard).onOneClick {
                // A second gate on top of onOneClick: a pick within 1000 ms of the last one is
                // ignored. Clicks at t and t+800 run only the first.
                val elapsedTime = System.currentTimeMillis() - owner.lastDisCardTime
                if (elapsedTime > 1000) {
                    customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.OPENDECK_CARD.event);
                    owner.lastDisCardTime = System.currentTimeMillis()
                    owner.onClickOfOpenDeckCard()
                }
            }

            // Tags the open deck with -1 under the groupIndex key.
            owner.requireView().findViewById<LinearLayout>(R.id.openDeck).setTag(R.id.groupIndex, -1)
            owner.requireView().findViewById<FrameLayout>(R.id.closedDeck).onOneClick {
                // Closed-deck clicks are ignored while a draw animation is running.
                if (!owner.isDrawAnimationOngoing()) {
                    customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.CLOSEDDECK_CARD.event);
                    owner.closedDeckClicked()
                }
            }


            // Both action buttons sit above the hand at cardHeight plus 8.7 units: cardHeight 150
            // and unit 10 give a bottom margin of 237.
            owner.requireView().findViewById<TextView>(R.id.actionMain).marginsRaw(bottom = owner.cardHeight + (8.7 * owner.unit).toInt())
            owner.requireView().findViewById<TextView>(R.id.discardMain).marginsRaw(bottom = owner.cardHeight + (8.7 * owner.unit).toInt())
            // Left edge is the play area's x plus half the amount by which the button is wider
            // than a card, clamped at 0. With x 40, width 180 and cardWidth 150 it is 55. An
            // unmeasured button has width 0 and gives just x.
            owner.groupLeft = owner.requireView().findViewById<FrameLayout>(R.id.playArea).x.toInt() + kotlin.math.max(0, (owner.requireView().findViewById<TextView>(R.id.actionMain).width - owner.cardWidth).toInt() / 2)
            owner.discardLeft = owner.requireView().findViewById<FrameLayout>(R.id.playArea).x.toInt() + kotlin.math.max(0, (owner.requireView().findViewById<TextView>(R.id.discardMain).width - owner.cardWidth).toInt() / 2)
            // actionMain and discardMain share lastGroupClickTime, so a click on either blocks
            // both for 500 ms.
            owner.requireView().findViewById<TextView>(R.id.actionMain).onOneClick { v: View ->
                val elapsedTime = System.currentTimeMillis() - owner.lastGroupClickTime
                if (elapsedTime > 500) {
                    owner.lastGroupClickTime = System.currentTimeMillis()
                    owner.onClickOfGroup(v)
                }
            }
            // Unlike actionMain, this button also does nothing while a draw animation runs.
            owner.requireView().findViewById<TextView>(R.id.discardMain).onOneClick { v: View ->
                if (owner.isDrawAnimationOngoing()) {
                } else {
                    val elapsedTime = System.currentTimeMillis() - owner.lastGroupClickTime
                    if (elapsedTime > 500) {
                        owner.lastGroupClickTime = System.currentTimeMillis()
                        owner.onClickOfGroup(v)
                    }
                }
            }
            owner.requireView().findViewById<TextView>(R.id.discardDock).onOneClick {
                if (owner.isDiscardAnimationOngoing()) {
                } else {
                    // The card to discard is read from groupView's R.id.card tag. With no such
                    // card, the click is passed to discardBtnNew's label-based handler.
                    val draggedView = owner.groupView?.getTag(R.id.card) as? ViewGroup
                    if (draggedView != null) {
                        owner.finalDiscard(draggedView)
                        // While the closed deck is still translated, the discard button's label is
                        // set to DISCARD.
                        if (owner.requireView().findViewById<FrameLayout>(R.id.closedDeck).translationX != 0f) {
                            owner.requireView().findViewById<TextView>(R.id.discardBtnNew).text = "DISCARD"
                        }
                        owner.enableSortBtnNew()
                        owner.tintingCards()
                    } else {
                        owner.requireView().findViewById<TextView>(R.id.discardBtnNew).performClick()
                    }
                }
            }
            // Dispatches on the label. The discard text discards a card, and the cancel text
            // closes the show and re-enables sorting. Any other text picks from the open deck
            // through its handler, which keeps the 1000 ms gate.
            owner.requireView().findViewById<TextView>(R.id.discardBtnNew).setOnClickListener {
                if (owner.requireView().findViewById<TextView>(R.id.discardBtnNew).text == owner.getString(R.string.discard)) {
                    customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.DISCARD_BUTTON.event)
                    owner.discardCard()
                } else if (owner.requireView().findViewById<TextView>(R.id.discardBtnNew).text == owner.getString(R.string.cancel)) {
                    owner.requireView().findViewById<AppCompatImageView>(R.id.closeShow).performClicked()
                    owner.requireView().findViewById<TextView>(R.id.sortBtnNew).isEnabled = true
                    owner.enableSortBtnNew()
                    customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.SHOW_CANCEL.event)
                } else {
                    owner.requireView().findViewById<AppCompatImageView>(R.id.openDeckCard).performClicked()
                    customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.PICKFROMOPEN_BUTTON.event)
                }
            }
            // Group clicks are ignored during a group animation; the clicked view is passed on to
            // finalGroup.
            owner.requireView().findViewById<TextView>(R.id.groupDock).onOneClick {
                if (!owner.isGroupAnimationOngoing()) {
                    owner.finalGroup(it)
                }
            }
            // Both shift buttons act only when a group view is selected; with none, the click does
            // nothing.
            owner.requireView().findViewById<AppCompatImageView>(R.id.groupBtnLeft).onOneClick {
                val view = owner.groupView
                if (view != null) {
                    owner.shiftLeft(view)
                }
            }
            owner.requireView().findViewById<AppCompatImageView>(R.id.groupBtnRight).onOneClick {
                val view = owner.groupView
                if (view != null) {
                    owner.shiftRight(view)
                }
            }
        }
    }

}
