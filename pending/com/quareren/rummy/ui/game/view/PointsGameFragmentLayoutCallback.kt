/*
 * Reacts to a Boolean? signal for the points-game screen. It hides overlays, sizes the deck,
 * show-area and animation views from the fragment's card size and scale, and resets the
 * leaderboard, chat and table views. It then sets the joker artwork and attaches click handlers to
 * the deck and action controls. A null value does nothing, and a true value also clears leftover
 * show-card views and resets the show time. The companion routes the combined show and discard
 * buttons by reading the current label text of those buttons, so whoever sets those labels decides
 * which deck view or action gets clicked.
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
import com.quareren.rummy.ui.game.viewModel.PointsGameViewModel
import com.quareren.rummy.utils.Constants

/**
 * Implementing the function type (Boolean?) -> Unit lets an instance be passed anywhere a lambda
 * of that shape is expected.
 */
class PointsGameFragmentLayoutCallback(private val fragment: PointsGameFragment) : (Boolean?) -> Unit {

    override fun invoke(value: Boolean?) {
        // Inside run, this@run is the non-null Boolean, which is later stored and tested; a null
        // signal skips the whole body.
        value?.run {
            with(fragment.requireView()) {
                findViewById<AppCompatImageView>(R.id.closeShow).visibility = View.GONE
                findViewById<AppCompatImageView>(R.id.blur).visibility = View.GONE
                // Both values are the fragment's card size divided by scale and truncated to Int,
                // e.g. cardWidth 120 with scale 1.5 gives x1 80.
                var x1 = (fragment.cardWidth / fragment.scale).toInt()
                val y1 = (fragment.cardHeight / fragment.scale).toInt()
                // The closed deck gets y1 as its first argument and 0.93 of x1 as its second,
                // unlike the views below. With x1 80 the second value is 74.4.
                this@with.findViewById<AppCompatImageView>(R.id.closedDeckCard)
                    .run { widthHeightRaw(y1, x1 * 0.93f) }
                this@with.findViewById<AppCompatImageView>(R.id.jokerDeckCard)
                        .run { widthHeightRaw(x1, y1) }
                this@with.findViewById<FrameLayout>(R.id.showArea)
                    .run { widthHeightRaw(x1, y1) }
                this@with.findViewById<LottieAnimationView>(R.id.bombAnim)
                    .run { widthHeightRaw(x1 * 2, y1 * 2) }
                this@with.findViewById<AppCompatImageView>(R.id.openDeckCard)
                    .run { widthHeightRaw(x1, y1) }
                this@with.findViewById<AppCompatImageView>(R.id.openDeckCard2).run {
                    widthHeightRaw(
                        (x1 * 1.2).toInt(),
                        (y1 * 1.2).toInt()
                    )
                }
                this@with.findViewById<AppCompatImageView>(R.id.openDeckCard2).setVisibility(View.INVISIBLE)
                this@with.findViewById<FrameLayout>(R.id.leaderboardView).setVisibility(View.GONE)
                fragment.memeFragment.setMemeActive(false)
                (fragment.viewModel as PointsGameViewModel).isLeaderBardVisible()
                    .postValue(false)

                this@with.findViewById<FrameLayout>(R.id.gameChat).setVisibility(View.VISIBLE)
                fragment.gameChatFragment.setChatIconVisible(true)
                this@with.findViewById<AppCompatImageView>(R.id.refreshTop).setVisibility(View.GONE)
                this@with.findViewById<AppCompatImageView>(R.id.ivTable).setVisibility(View.VISIBLE)


                fragment.playerViews.removeBlur()
                // isWatchMode.value is converted with toString, so a null value becomes "null".
                // The control buttons appear only when the value is exactly false.
                if ((fragment.viewModel as PointsGameViewModel).isWatchMode.value.toString() == "false") {
                    fragment.showControlButtons()
                }
                fragment.leaderboardFragment.setExitVisibility(View.GONE)
                this@with.findViewById<FrameLayout>(R.id.playArea).visibility = View.VISIBLE
                // The fragment keeps the received flag, and the cleanup below runs only when that
                // flag is true.
                fragment.cardsDistributionAnimShown = this@run
                // Both removals go through the playArea container before the references are
                // dropped. cardToShowView is set to null afterward, so a later signal cannot
                // remove it twice.
                if (this@run) {
                    fragment.cardToShowView?.let {
                        this@with.findViewById<FrameLayout>(R.id.playArea).removeView(it)
                    }
                    fragment.cardToShowView = null
                    // The show labels on both buttons are rewritten only when flattedCard holds
                    // exactly 14 entries. Any other count leaves whatever label was there.
                    if ((fragment.viewModel as PointsGameViewModel).flattedCard.size == 14) {

                        this@with.findViewById<TextView>(R.id.showTv).text =
                            fragment.getString(R.string.show)
                        this@with.findViewById<TextView>(R.id.showBtnNew).text =
                            fragment.getString(R.string.show)


                    }
                    fragment.showCard?.let {
                        this@with.findViewById<FrameLayout>(R.id.playArea).removeView(it)
                    }
                    fragment.playerViews.setShowTime(0L)
                }
                fragment.timeOut(300L, ViewCreatedAction3(fragment))
            }

            fragment.requireView().findViewById<TextView>(R.id.tv_showMsg).setVisibility(View.GONE)
            fragment.timeOut(5000L, ViewCreatedAction4(fragment))


            // The joker face value gets a fixed symbol and an empty suit icon, and its info view
            // passes 3000L to onOneClick. The other branch uses onOneClick's default for that
            // argument.
            if ((fragment.viewModel.jokerCard.faceValue == "joker")) {
                fragment.requireView().findViewById<AppCompatImageView>(R.id.jokerDeckCard)
                    .setImageResource(R.drawable.joker_symbol)
                val jokerCardSymbol = fragment.requireView().findViewById<AppCompatImageView>(R.id.jokerCardSymbol)
                jokerCardSymbol.setImageDrawable(null)
                fragment.requireView().findViewById<FrameLayout>(R.id.jokerInfoView).onOneClick(
                    3000L,
                    ViewCreatedAction5(fragment)
                )
            } else {
                fragment.requireView().findViewById<FrameLayout>(R.id.jokerInfoView).onOneClick(
                    action = ViewCreatedAction6(fragment)
                )
                // Only the four listed suit strings map to icons. Any other value, including an
                // empty suit, sets resource 0, so no icon is resolved.
                when (fragment.viewModel.jokerCard.suite) {
                    "heart" -> {
                        fragment.requireView().findViewById<AppCompatImageView>(R.id.jokerCardSymbol)
                            .setImageResource(R.drawable.heart_icon)
                    }
                    "diamond" -> {
                        fragment.requireView().findViewById<AppCompatImageView>(R.id.jokerCardSymbol)
                            .setImageResource(R.drawable.diamond_icon)
                    }
                    "club" -> {
                        fragment.requireView().findViewById<AppCompatImageView>(R.id.jokerCardSymbol)
                            .setImageResource(R.drawable.club_icon)
                    }
                    "spade" -> {
                        fragment.requireView().findViewById<AppCompatImageView>(R.id.jokerCardSymbol)
                            .setImageResource(R.drawable.spade_icon)
                    }
                    else -> {
                        fragment.requireView().findViewById<AppCompatImageView>(R.id.jokerCardSymbol)
                            .setImageResource(0)
                    }
                }


                // getIdentifier returns 0 when no drawable has the built name. The card image then
                // gets resource 0, the same as the unknown-suit case above.
                fragment.requireView().findViewById<AppCompatImageView>(R.id.jokerDeckCard)
                    .apply {

                        // drawable is named "<suite>_<faceValue>", or just "<faceValue>" without a suite
                        this.setImageResource(
                            fragment.resources.getIdentifier(
                                "${fragment.viewModel.jokerCard.suite}" + if (fragment.viewModel.jokerCard.suite.isEmpty()) fragment.viewModel.jokerCard.faceValue else "_" + fragment.viewModel.jokerCard.faceValue,
                                "drawable",
                                fragment.requireContext().packageName
                            )
                        )

                    }
            }

            fragment.requireView().findViewById<TextView>(R.id.showTv).onOneClick(0L,
                ViewCreatedAction7(fragment)
            )
            // This button uses a plain click listener rather than onOneClick, and it hands off to
            // the companion, which picks an action from the current labels.
            fragment.requireView().findViewById<TextView>(R.id.showBtnNew)
                .setOnClickListener { view ->
                    onShowButtonClick(fragment, view)
                }

            fragment.requireView().findViewById<AppCompatImageView>(R.id.openDeckCard).onOneClick(
                action = ViewCreatedAction9(fragment)
            )

            fragment.requireView().findViewById<LinearLayout>(R.id.openDeck).setTag(R.id.groupIndex, -1)

            fragment.requireView().findViewById<FrameLayout>(R.id.closedDeck)
                .onOneClick(action = ViewCreatedAction10(fragment))
            // Both action labels get a bottom margin of the card height plus unit times 8.7,
            // truncated. For example, cardHeight 150 and unit 10 give 150 + 87 = 237.
            fragment.requireView().findViewById<TextView>(R.id.actionMain).marginsRaw(
                bottom = (fragment.cardHeight + (fragment.unit * 8.7).toInt())
            )
            fragment.requireView().findViewById<TextView>(R.id.discardMain).marginsRaw(
                bottom = (fragment.cardHeight + (fragment.unit * 8.7).toInt())
            )
            // This centres a card under actionMain and shifts the result by the play area's x. For
            // example, a width of 200 and cardWidth 120 give 40, and with playArea.x 30 the result
            // is 70. Before layout the width is 0, so the offset goes negative and is clamped to
            // 0.
            fragment.groupLeft =
                (fragment.requireView().findViewById<TextView>(R.id.actionMain).width - fragment.cardWidth).let { offset ->
                    if (offset <= 0) 0 else offset / 2
                } + fragment.requireView().findViewById<FrameLayout>(R.id.playArea).x.toInt()
            // The same centring rule is applied to discardMain for discardLeft, and it is clamped
            // to 0 in the same way.
            fragment.discardLeft =
                (fragment.requireView().findViewById<TextView>(R.id.discardMain).width - fragment.cardWidth).let { offset ->
                    if (offset <= 0) 0 else offset / 2
                } + fragment.requireView().findViewById<FrameLayout>(R.id.playArea).x.toInt()
            fragment.requireView().findViewById<TextView>(R.id.actionMain)
                .onOneClick(action = ViewCreatedAction13(fragment))
            fragment.requireView().findViewById<TextView>(R.id.discardMain).onOneClick(
                action = ViewCreatedAction14(fragment)
            )
            fragment.requireView().findViewById<TextView>(R.id.discardDock).onOneClick(
                action = ViewCreatedAction15(fragment)
            )

            fragment.requireView().findViewById<TextView>(R.id.discardBtnNew)
                .setOnClickListener { view ->
                    onDiscardButtonClick(fragment, view)
                }

            fragment.requireView().findViewById<TextView>(R.id.groupDock).onOneClick(
                action = ViewCreatedAction17(fragment)
            )
            fragment.requireView().findViewById<AppCompatImageView>(R.id.groupBtnLeft)
                .onOneClick(action = ViewCreatedAction18(fragment))
            fragment.requireView().findViewById<AppCompatImageView>(R.id.groupBtnRight)
                .onOneClick(action = ViewCreatedAction19(fragment))


        }
    }

    companion object {

        /**
         * This public entry point, used by the discard button's listener, forwards the fragment
         * and the clicked view unchanged.
         */
        fun onDiscardButtonClick(fragment: PointsGameFragment, view: View?) {
            handleDiscardClick(fragment, view)
        }

        fun onShowButtonClick(fragment: PointsGameFragment, view: View) {
            handleShowClick(fragment, view)
        }

        private fun handleShowClick(fragment: PointsGameFragment, view: View) {

            // The deck label takes priority: it logs the pick-from-deck event and clicks the
            // closed deck. Otherwise the decision moves to the showTv label.
            if (fragment.requireView()
                    .findViewById<TextView>(R.id.showBtnNew).text.toString() == fragment.getString(
                    R.string.deck
                )
            ) {
                customGameFirebaseEvent(
                    Constants.FirebaseCustomGameEvents.PICKFROMDECK_BUTTON.event
                )
                fragment.requireView().findViewById<FrameLayout>(R.id.closedDeck)
                    .performClicked()
            } else {
                // showTv is clicked only when its text equals the show string, the confirm string
                // plus a newline plus the show string, or the submit string. Any other text falls
                // back to clicking the closed deck.
                if (fragment.requireView()
                        .findViewById<TextView>(R.id.showTv).text == fragment.getString(
                        R.string.show
                    ) || fragment.requireView().findViewById<TextView>(R.id.showTv).text == fragment.getString(
                        R.string.confirm
                    ).plus("\n") + fragment.getString(R.string.show) || fragment.requireView()
                        .findViewById<TextView>(R.id.showTv).text == fragment.getString(R.string.submit)
                ) {
                    fragment.requireView().findViewById<TextView>(R.id.showTv).performClicked()
                } else {
                    fragment.requireView().findViewById<FrameLayout>(R.id.closedDeck)
                        .performClicked()
                }
            }
        }

        private fun handleDiscardClick(fragment: PointsGameFragment, view: View?) {
            // The discard label logs an event and calls discardCard. The cancel label clicks
            // closeShow, changes the sort button state and logs SHOW_CANCEL.
            if (fragment.requireView()
                    .findViewById<TextView>(R.id.discardBtnNew).text == fragment.getString(
                    R.string.discard
                )
            ) {
                customGameFirebaseEvent(
                    Constants.FirebaseCustomGameEvents.DISCARD_BUTTON.event
                )
                fragment.discardCard()
            } else if (fragment.requireView()
                    .findViewById<TextView>(R.id.discardBtnNew).text == fragment.getString(
                    R.string.cancel
                )
            ) {
                fragment.requireView().findViewById<AppCompatImageView>(R.id.closeShow)
                    .performClicked()
                fragment.requireView().findViewById<TextView>(R.id.sortBtnNew).isEnabled = true
                fragment.enableSortBtnNew(false)
                customGameFirebaseEvent(
                    Constants.FirebaseCustomGameEvents.SHOW_CANCEL.event
                )
            } else {
                // Any other label, including an empty one, is treated as a pick from the open deck
                // by clicking openDeckCard.
                fragment.requireView().findViewById<AppCompatImageView>(R.id.openDeckCard)
                    .performClicked()
                customGameFirebaseEvent(
                    Constants.FirebaseCustomGameEvents.PICKFROMOPEN_BUTTON.event
                )
            }
        }

    }

}
