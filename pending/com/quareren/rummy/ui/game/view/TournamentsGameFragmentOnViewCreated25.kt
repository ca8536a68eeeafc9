/*
 * Resets the tournament game screen for a new round when given a non-null Boolean, and does
 * nothing when given null. It hides overlays, sizes the deck and show cards from the fragment's
 * card size and scale, and restores chat, table, leaderboard labels and control buttons. It then
 * sets the joker card image and wires the click handlers for show, deck, discard and group
 * controls. Several handlers decide what to do from a button's current text, and some forward to
 * other views with performClicked. The fragment fields it writes (cardsDistributionAnimShown,
 * cardToShowView, groupLeft, discardLeft) are what later handlers and fragment code read.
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
import com.quareren.rummy.ui.game.viewModel.TournamentsGameViewModel
import com.quareren.rummy.utils.Constants

/**
 * Implements Function1<Boolean?, Unit>, so an instance can be passed wherever a (Boolean?) -> Unit
 * callback is expected.
 */
class TournamentsGameFragmentOnViewCreated25(private val fragment: TournamentsGameFragment) :
    Function1<Boolean?, Unit> {
    override operator fun invoke(cardsDistribution: Boolean?) {
        if (cardsDistribution != null) {
            fragment.requireView().findViewById<AppCompatImageView>(R.id.closeShow).visibility =
                View.GONE
            fragment.requireView().findViewById<AppCompatImageView>(R.id.blur).visibility =
                View.GONE
            // Base card size in raw units is the fragment's card size divided by its scale,
            // truncated to Int. For example, cardWidth 150 and scale 1.5 give w = 100.
            val w = (fragment.cardWidth / fragment.scale).toInt()
            val h = (fragment.cardHeight / fragment.scale).toInt()
            // The closed deck card receives h first and 0.93·w second. With w = 100 and h = 140
            // that passes 140 and 93.0.
            fragment.requireView().findViewById<AppCompatImageView>(R.id.closedDeckCard)
                .widthHeightRaw(h, 0.93f * w)
            fragment.requireView().findViewById<AppCompatImageView>(R.id.jokerDeckCard)
                .widthHeightRaw(w, h)
            fragment.requireView().findViewById<FrameLayout>(R.id.showArea)
                .widthHeightRaw(w, h)
            // The bomb animation gets twice the card size in each dimension.
            fragment.requireView().findViewById<LottieAnimationView>(R.id.bombAnim)
                .widthHeightRaw((w * 2), (h * 2))
            fragment.requireView().findViewById<AppCompatImageView>(R.id.openDeckCard)
                .widthHeightRaw(w, h)
            // The second open-deck card is 1.2 times the base size, truncated. With w = 100 and h
            // = 140 it becomes 120 by 168.
            val bigLaneCardAjusted = 1.2
            fragment.requireView().findViewById<AppCompatImageView>(R.id.openDeckCard2)
                .widthHeightRaw(
                (w * bigLaneCardAjusted).toInt(),
                (h * bigLaneCardAjusted).toInt()
            )
            // It is sized now but stays hidden, so it keeps its layout space without being drawn.
            fragment.requireView().findViewById<AppCompatImageView>(R.id.openDeckCard2).visibility =
                View.INVISIBLE
            fragment.requireView().findViewById<FrameLayout>(R.id.leaderboardView).visibility =
                View.GONE
            // Memes are turned off and leaderboard visibility is set to false in the view model.
            // The cast throws if the fragment's viewModel is not a TournamentsGameViewModel.
            fragment.memeFragment.setMemeActive(false)
            (fragment.viewModel as TournamentsGameViewModel).isLeaderBardVisible().postValue(false)
            fragment.requireView().findViewById<FrameLayout>(R.id.gameChat).visibility =
                View.VISIBLE
            fragment.gameChatFragment.setChatIconVisible(true)
            fragment.requireView().findViewById<AppCompatImageView>(R.id.refreshTop).visibility =
                View.GONE
            fragment.requireView().findViewById<AppCompatImageView>(R.id.ivTable).visibility =
                View.VISIBLE
            fragment.playerViews.removeBlur()
            fragment.showControlButtons()
            fragment.leaderboardFragment.setExitVisibility(View.GONE)
            // Skipped entirely when configDetails is null. The total column reads "chips" for the
            // "points" and "6p-deals" formats and "total" for anything else.
            fragment.configDetails?.apply {
                if (format == "pools") fragment.gamePreferencesFragment.setFormat("pools")
                fragment.leaderboardFragment.setTotalTvText(if (format == "points" || format == "6p-deals") fragment.getString(
                    R.string.chips
                ) else fragment.getString(R.string.total))
            }

            fragment.leaderboardFragment.setRankVisibility(View.VISIBLE)
            fragment.leaderboardFragment.setRankVisible(true)
            fragment.requireView().findViewById<FrameLayout>(R.id.playArea).visibility =
                View.VISIBLE
            // Stored on the fragment so the closedDeck handler below reads it at click time rather
            // than at setup time.
            fragment.cardsDistributionAnimShown = cardsDistribution
            fragment.requireView().findViewById<TextView>(R.id.afterSubmit).visibility = View.GONE
            // Only when true: any leftover show-card view is removed from playArea and its
            // reference cleared, and the show labels and show time are reset.
            if (cardsDistribution) {
                fragment.cardToShowView?.let {
                    fragment.requireView().findViewById<FrameLayout>(R.id.playArea)
                        .removeView(fragment.cardToShowView)
                }
                fragment.cardToShowView = null
                // Both show buttons are relabelled "show" only when flattedCard holds exactly 14
                // entries. Otherwise their existing text is kept.
                if ((fragment.viewModel as TournamentsGameViewModel).flattedCard.size == 14) {
                    fragment.requireView().findViewById<TextView>(R.id.showTv).text =
                        fragment.getString(
                            R.string.show
                        )
                    fragment.requireView().findViewById<TextView>(R.id.showBtnNew).text =
                        fragment.getString(
                            R.string.show
                        )
                }
                // showCard is removed from playArea if present, but unlike cardToShowView its
                // reference is left set.
                fragment.showCard?.let {
                    fragment.requireView().findViewById<FrameLayout>(R.id.playArea)
                        .removeView(fragment.showCard)
                }
                fragment.playerViews.setShowTime(0)
            }

            fragment.timeOut(300) {

            }

            fragment.requireView().findViewById<TextView>(R.id.tv_showMsg).visibility =
                View.GONE
            fragment.timeOut(5000) {

            }
            // A joker whose face value is "joker" has no suit. Its symbol image is cleared and the
            // deck card shows the joker_symbol drawable.
            if (fragment.viewModel.jokerCard.faceValue == "joker") {
                fragment.requireView().findViewById<AppCompatImageView>(R.id.jokerCardSymbol)
                    .setImageResource(0)
                fragment.requireView().findViewById<AppCompatImageView>(R.id.jokerDeckCard)
                    .setImageResource(R.drawable.joker_symbol)
                fragment.requireView().findViewById<AppCompatImageView>(R.id.jokerCardSymbol)
                    .setImageDrawable(null)
                // Tapping the joker info area requests the special-card info icon only while
                // jokerInfoIcon is currently GONE. This branch passes 3000 to onOneClick, while
                // the other branch uses its default.
                fragment.requireView().findViewById<FrameLayout>(R.id.jokerInfoView)
                    .onOneClick(3000) {
                        if (fragment.requireView()
                                .findViewById<AppCompatImageView>(R.id.jokerInfoIcon).visibility
                            == View.GONE
                        ) fragment.viewModel.state.setInfoIconSpecialCard(
                            0,
                            true
                        )
                    }
            } else {
                fragment.requireView().findViewById<FrameLayout>(R.id.jokerInfoView)
                    .onOneClick {
                        if (fragment.requireView()
                                .findViewById<AppCompatImageView>(R.id.jokerInfoIcon).visibility
                            == View.GONE
                        ) fragment.viewModel.state.setInfoIconSpecialCard(
                            0,
                            true
                        )
                    }
                // Each known suit maps to its icon, and any other suite string clears the symbol.
                // If the drawable name built below matches no resource, getIdentifier returns 0
                // and the deck card image is cleared.
                when (fragment.viewModel.jokerCard.suite) {
                    "club" -> fragment.requireView()
                        .findViewById<AppCompatImageView>(R.id.jokerCardSymbol)
                        .setImageResource(R.drawable.club_icon)

                    "heart" -> fragment.requireView()
                        .findViewById<AppCompatImageView>(R.id.jokerCardSymbol)
                        .setImageResource(R.drawable.heart_icon)

                    "spade" -> fragment.requireView()
                        .findViewById<AppCompatImageView>(R.id.jokerCardSymbol)
                        .setImageResource(R.drawable.spade_icon)

                    "diamond" -> fragment.requireView()
                        .findViewById<AppCompatImageView>(R.id.jokerCardSymbol)
                        .setImageResource(R.drawable.diamond_icon)

                    else -> fragment.requireView()
                        .findViewById<AppCompatImageView>(R.id.jokerCardSymbol)
                        .setImageResource(0)
                }
                // Drawable is named "<suite>_<faceValue>", or just "<faceValue>" when there is no suite
                fragment.requireView().findViewById<AppCompatImageView>(R.id.jokerDeckCard)
                    .setImageResource(
                        fragment.resources.getIdentifier(
                            "${fragment.viewModel.jokerCard.suite}${if (fragment.viewModel.jokerCard.suite.isEmpty()) fragment.viewModel.jokerCard.faceValue else "_${fragment.viewModel.jokerCard.faceValue}"}",
                            "drawable",
                            fragment.requireContext().packageName
                        )
                    )
            }
            // The show button acts on its own label. If the text equals the confirm string it runs
            // cardShowConfirmListener, which does nothing when the listener is null. Any other
            // text calls showCard().
            fragment.requireView().findViewById<TextView>(R.id.showTv).onOneClick(400) {
                if (fragment.requireView().findViewById<TextView>(R.id.showTv).text == fragment.getString(
                        R.string.confirm
                    )
                ) fragment.cardShowConfirmListener?.invoke()
                else fragment.showCard()
            }
            // This button and discardBtnNew use setOnClickListener, so every tap dispatches; the
            // views they forward to use onOneClick. A "deck" label picks from the closed deck, and
            // the show, "confirm\nshow" or submit labels on showTv trigger showTv. Any other text
            // also falls back to the closed deck.
            fragment.requireView().findViewById<TextView>(R.id.showBtnNew).setOnClickListener {
                if (fragment.requireView().findViewById<TextView>(R.id.showBtnNew).text.toString() == fragment.getString(R.string.deck)) {
                    customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.PICKFROMDECK_BUTTON.event)
                    fragment.requireView().findViewById<FrameLayout>(R.id.closedDeck).performClicked()
                } else if (fragment.requireView().findViewById<TextView>(R.id.showTv).text == fragment.getString(
                        R.string.show
                    ) || fragment.requireView().findViewById<TextView>(R.id.showTv).text == fragment.getString(
                        R.string.confirm
                    ) + "\n" + fragment.getString(
                        R.string.show
                    ) || fragment.requireView().findViewById<TextView>(R.id.showTv).text == fragment.getString(
                        R.string.submit
                    )
                ) {
                    fragment.requireView().findViewById<TextView>(R.id.showTv)
                        .performClicked()
                } else {
                    fragment.requireView().findViewById<FrameLayout>(R.id.closedDeck)
                        .performClicked()
                }
            }
            // A tap on the open deck card picks that card.
            fragment.requireView().findViewById<AppCompatImageView>(R.id.openDeckCard)
                .onOneClick { fragment.pickCardFromDeck() }
            // The open deck is tagged with group index -1.
            fragment.requireView().findViewById<LinearLayout>(R.id.openDeck)
                .setTag(R.id.groupIndex, -1)
            // The three flags are read when the tap happens, so they reflect the fragment state at
            // that moment rather than at setup.
            fragment.requireView().findViewById<FrameLayout>(R.id.closedDeck).onOneClick {
                onDeckClickAction(
                    fragment.cardsDistributionAnimShown,
                    fragment.showingDeck.visibility == View.VISIBLE,
                    fragment.cardToShowView != null,
                )
            }
            // Both action buttons sit one card height plus 8.7 units above the bottom. For
            // example, cardHeight 140 and unit 10 give a margin of 140 + 87 = 227.
            fragment.requireView().findViewById<TextView>(R.id.actionMain)
                .marginsRaw(bottom = fragment.cardHeight + (8.7 * fragment.unit).toInt())
            fragment.requireView().findViewById<TextView>(R.id.discardMain)
                .marginsRaw(bottom = fragment.cardHeight + (8.7 * fragment.unit).toInt())
            // groupLeft centres a card under actionMain and shifts it by playArea's x position. A
            // 200-wide button and a 150-wide card give 25 + x. If the button is narrower than a
            // card, or still has width 0 because it has not been laid out yet, the offset clamps
            // to 0.
            fragment.groupLeft =
                (fragment.requireView().findViewById<TextView>(R.id.actionMain).width - fragment.cardWidth).div(
                    2
                )
                    .coerceAtLeast(0) + fragment.requireView()
                .findViewById<FrameLayout>(R.id.playArea).x.toInt()
            // discardLeft is computed the same way from discardMain's width.
            fragment.discardLeft =
                (fragment.requireView().findViewById<TextView>(R.id.discardMain).width - fragment.cardWidth).div(
                    2
                )
                    .coerceAtLeast(0) + fragment.requireView()
                .findViewById<FrameLayout>(R.id.playArea).x.toInt()
            // The selected group comes from the groupIndex tag on groups, read as a list whose
            // first element is used. If the tag is missing, is not an ArrayList, is empty, or its
            // first element is not an Int, nothing happens.
            fragment.requireView().findViewById<TextView>(R.id.actionMain).onOneClick {
                val selectedIndex = fragment.requireView().findViewById<LinearLayout>(R.id.groups)
                    .getTag(
                        R.id.groupIndex
                    ).let { (it as? ArrayList<*>)?.firstOrNull() }
                if (selectedIndex is Int) fragment.hitGroup(selectedIndex)
            }
            fragment.requireView().findViewById<TextView>(R.id.discardMain).onOneClick {
                fragment.discardCard()
            }
            // The discard dock forwards to discardMain, so both share that single discard handler.
            fragment.requireView().findViewById<TextView>(R.id.discardDock).onOneClick {
                fragment.requireView().findViewById<TextView>(R.id.discardMain)
                    .performClicked()
            }
            // The label decides the action. "discard" logs an event and discards. "cancel" clicks
            // closeShow, sets sortBtnNew enabled, then calls enableSortBtnNew(false), and logs the
            // show-cancel event. Any other text picks from the open deck and logs that event.
            fragment.requireView().findViewById<TextView>(R.id.discardBtnNew)
                .setOnClickListener {
                    if (fragment.requireView().findViewById<TextView>(R.id.discardBtnNew).text == fragment.getString(
                            R.string.discard
                        )
                    ) {
                        customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.DISCARD_BUTTON.event)
                        fragment.discardCard()
                    } else if (fragment.requireView()
                            .findViewById<TextView>(R.id.discardBtnNew).text == fragment.getString(
                            R.string.cancel
                        )
                    ) {
                        fragment.requireView().findViewById<AppCompatImageView>(R.id.closeShow)
                            .performClicked()
                        fragment.requireView().findViewById<TextView>(R.id.sortBtnNew).isEnabled =
                            true
                        fragment.enableSortBtnNew(false)
                        customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.SHOW_CANCEL.event)
                    } else {
                        fragment.requireView().findViewById<AppCompatImageView>(R.id.openDeckCard)
                            .performClicked()
                        customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.PICKFROMOPEN_BUTTON.event)
                    }
                }
            // The group dock forwards to actionMain, reusing its selected-group logic.
            fragment.requireView().findViewById<TextView>(R.id.groupDock)
                .onOneClick { fragment.requireView().findViewById<TextView>(R.id.actionMain).performClicked() }
            // The left and right group arrows pass the clicked view to the fragment's handlers.
            fragment.requireView().findViewById<AppCompatImageView>(R.id.groupBtnLeft).onOneClick { fragment.groupLeftClick(it) }
            fragment.requireView().findViewById<AppCompatImageView>(R.id.groupBtnRight).onOneClick { fragment.groupRightClick(it) }
        }
    }

}
