package com.quareren.rummy.game.ui.activity

import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import com.quareren.rummy.R
import com.quareren.rummy.common.utils.extensions.getUserString
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.common.utils.extensions.slabsTimeout
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.extensions.vibrate
import com.quareren.rummy.databinding.ActivityGameBinding
import com.quareren.rummy.game.ui.views.CardView
import com.quareren.rummy.game.viewmodel.GameViewModel
import com.quareren.rummy.lobby.data.LbMember
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GameActivity() :AppCompatActivity() {

    lateinit var binding: ActivityGameBinding
    private val gameViewModel by viewModels<GameViewModel>()

    private var isUserOptedShow = false
    private var isUserOptedDrop = false
    private var isOpponentsShowDeclared = false

    private lateinit var roundWiseSklPtsSheet: RoundWiseSkillPointsSheet
    private lateinit var leaderboardRightSheet: LeaderboardRightSheet

    private val playerName: String get() = getUserString("USER_NAME")

    companion object {
        private fun showMemesWindow(activity: GameActivity) {
            // The visibility checks make repeated show and hide calls no-ops.
            if (activity.binding.rlMemesWindow.visibility == View.GONE) {
                activity.binding.rlMemesWindow.visibility = View.VISIBLE
            }
        }
        private fun hideMemesWindow(activity: GameActivity) {
            if (activity.binding.rlMemesWindow.visibility == View.VISIBLE) {
                activity.binding.rlMemesWindow.visibility = View.GONE
            }
        }

        private fun onSlabsClicked(activity: GameActivity) {

            // Slabs only apply to pool games. A tap while the layout is already visible neither
            // re-expands it nor restarts the timer.
            if(activity.gameViewModel.gameInfo.gameType == "pool") {
                with(activity.binding.llSlabs) {
                    if (visibility != View.VISIBLE) {
                        // Clears every pending slabs callback first, so only one collapse timer is
                        // ever active and an older timer cannot collapse a newly expanded layout
                        // early.
                        slabsTimeout.removeCallbacksAndMessages(null)
                        activity.expandLayout()
                        slabsTimeout(15000L) { collapseSlabsLayout(activity) }
                    }
                }
            }
        }
        private fun collapseSlabsLayout(activity: GameActivity) {
            activity.collapseLayout()
        }

        private fun onCloseDeckClicked(activity: GameActivity) {
            serverLogger("close deck clicked", activity.gameViewModel.gameId)
            // Once an opponent has declared show, deck taps are ignored apart from the click log.
            if (activity.isOpponentsShowDeclared)
                return
            if (activity.gameViewModel.activeTurnPlayer == activity.playerName) {
                serverLogger("our turn", activity.gameViewModel.gameId)
                // A hand of 14 card views counts as already having drawn this turn, so a second
                // draw is refused with the "alreadypicked:" notice and no deck message is sent.
                if (activity.gameViewModel.cardViews.size == 14) {
                    activity.handlingCommunicationChannel("alreadypicked:",3000)
                }
                else {
                    activity.gameViewModel.selectedCards.clear()
                    activity.binding.ivGroupRight.visibility = View.GONE
                    activity.binding.ivGroupLeft.visibility = View.GONE
                    vibrate(activity, 50) {}
                    activity.gameViewModel.sendMessage("deck#${activity.binding.tvGameId.text}:${activity.gameViewModel.joinTable?.id}")
                }
            }
            else {
                serverLogger("not our turn", activity.gameViewModel.gameId)
                activity.handlingCommunicationChannel("notyourturn:",3000)
            }
        }

        private fun onOpenDeckClicked(activity: GameActivity) {
            serverLogger("open deck clicked", activity.gameViewModel.gameId)
            if (activity.isOpponentsShowDeclared)
                return
            // With 14 cards, tapping the open deck with exactly one card selected acts as a tap on
            // the discard button. Any other selection size is refused as already picked.
            if (activity.gameViewModel.cardViews.size == 14) {
                if (activity.gameViewModel.selectedCards.size == 1) {
                    activity.binding.tvDiscardButton.performClicked()
                }
                else {
                    activity.handlingCommunicationChannel("alreadypicked:",3000)
                }
            }
            else {
                if (activity.gameViewModel.activeTurnPlayer == activity.playerName) {
                    activity.gameViewModel.selectedCards.clear()
                    activity.binding.ivGroupRight.visibility = View.GONE
                    activity.binding.ivGroupLeft.visibility = View.GONE
                    vibrate(activity, 50) {}
                    // The message carries the last discarded card, the top of the open pile. With
                    // an empty pile nothing is sent, but the selection and group arrows are still
                    // cleared.
                    if (activity.gameViewModel.discardedCards.isNotEmpty()) {
                        activity.gameViewModel.sendMessage("open#${activity.binding.tvGameId.text}:${activity.gameViewModel.joinTable?.id}:${activity.gameViewModel.discardedCards.last()}")
                    }

                }
                else {
                    activity.handlingCommunicationChannel("notyourturn:",3000)
                }
            }
        }

        private fun hideRaiseProblemAndCloseDrawer(activity: GameActivity) {
            vibrate(activity, 50) {}
            activity.binding.llMainOptions.visibility = View.VISIBLE
            activity.binding.rlRaiseProblem.visibility = View.GONE
            activity.binding.drawerLayout.s(GravityCompat.END)
        }

        private fun onRoundWiseSkillPointsClicked(activity: GameActivity) {
            if(!activity.gameViewModel.gameInfo.isLeaderboard)
                return
            vibrate(activity, 50) {}
            val allRoundsPoints = if (activity.gameViewModel.roundWiseSP.isEmpty()) ArrayList() else activity.gameViewModel.roundWiseSP
            // The sheet is shown only when no fragment holds the tag or this instance is not
            // added, so repeated taps do not stack copies.
            if (activity.supportFragmentManager.findFragmentByTag("RoundWiseSklPtsSheetTag") == null || !activity.roundWiseSklPtsSheet.isAdded) {
                activity.roundWiseSklPtsSheet.show(activity.supportFragmentManager, "RoundWiseSklPtsSheetTag")
                activity.supportFragmentManager.executePendingTransactions() // Ensure fragment transactions are completed
            }
            // Items are pushed only after the sheet is attached, because the pending transactions
            // were executed above.
            if (activity.roundWiseSklPtsSheet.isAdded) {
                // Title example: totalRoundsCount 3, pool game with poolType 101 gives "3 Rounds -
                // 101 Pool - " followed by the rupee_icon string and the formatted bet.
                activity.roundWiseSklPtsSheet.updateItems(allRoundsPoints, "${activity.gameViewModel.totalRoundsCount} Rounds - ${if(activity.gameViewModel.gameInfo.gameType == "pool") "${activity.gameViewModel.gameInfo.poolType} Pool" else "Points"} - ${activity.resources.getString(R.string.rupee_icon)}${toDecimalFormat(
                    activity.gameViewModel.gameInfo.betAmount)}")
            }
        }

        private fun onLeaderboardClicked(activity: GameActivity) {
            vibrate(activity, 50) {}
            // An empty member list is swapped for a new ArrayList, so the placeholder added below
            // never goes into the view model's list.
            val allRoundsPoints: MutableList<LbMember> = if (activity.gameViewModel.lbMembers.isEmpty()) ArrayList() else activity.gameViewModel.lbMembers
            // With no leaderboard data, one row for the current user is shown, built from the
            // stored user strings with zeroed values.
            if (allRoundsPoints.isEmpty()) {
                allRoundsPoints.add(
                    LbMember(
                        0,
                        getUserString("USER_ACCOUNT_ID"),
                        getUserString("USER_NAME"),
                        getUserString("USER_PROFILE_PIC"),
                        0.0,
                        0,
                        0
                    )
                )
            }
            if (activity.supportFragmentManager.findFragmentByTag("LeaderboardRightSheetTag") == null || !activity.leaderboardRightSheet.isAdded) {
                activity.leaderboardRightSheet.show(activity.supportFragmentManager, "LeaderboardRightSheetTag")
                activity.supportFragmentManager.executePendingTransactions() // Ensure fragment transactions are completed
            }
            if (activity.leaderboardRightSheet.isAdded) {
                activity.leaderboardRightSheet.updateItems(allRoundsPoints, "${activity.gameViewModel.totalRoundsCount} Rounds - ${if(activity.gameViewModel.gameInfo.gameType == "pool") "Pools" else "Points"} - ${activity.resources.getString(R.string.rupee_icon)}${toDecimalFormat(
                    activity.gameViewModel.gameInfo.betAmount)}",activity.gameViewModel.gameInfo.subscriptionId)
            }
        }

        private fun onSortClicked(activity: GameActivity) {
            serverLogger("sort button clicked", activity.gameViewModel.gameId)
            vibrate(activity, 50) {}
            activity.gameViewModel.selectedCards.clear()
            // The sort button label has two modes. "Sort" sorts the cards, and any other label
            // cancels a pending show or drop choice and resets the control buttons.
            if (activity.binding.tvSortButton.text == "Sort") {
                // With no groups or several groups, cards are sorted within each group. A single
                // group is sorted as one comma-joined list of card names.
                if (activity.gameViewModel.cardGroups.value.isNullOrEmpty() || activity.gameViewModel.cardGroups.value?.size != 1)
                    activity.gameViewModel.sortWithinGroups()
                else activity.gameViewModel.sortCards(
                    activity.gameViewModel.cardGroups.value!!.flatten().joinToString(",")
                )
            }
            else {
                activity.isUserOptedDrop = false
                activity.isUserOptedShow = false
                activity.handlingControlButtons()
            }
        }

        private fun onShowAnimationDone(activity: GameActivity, card: List<CardView>) {
            serverLogger("show button clicked 1st confirmation animation done", activity.gameViewModel.gameId)
            activity.binding.ivShowDisplay.visibility = View.VISIBLE
            activity.binding.ivShowDisplay.setImageResource(
                activity.resources.getIdentifier(
                    card.first().cardName,
                    "drawable",
                    activity.packageName
                )
            )
            activity.handlingControlButtons()
        }

        private fun onShowClicked(activity: GameActivity) {
            serverLogger("show button clicked", activity.gameViewModel.gameId)
            // The show button label selects the action: "Show" starts a show, "Submit" submits
            // cards after an opponent's show, and any other label draws from the closed deck.
            if (activity.binding.tvShowButton.text == "Show") {
                vibrate(activity, 50) {}
                serverLogger("show button clicked 1st confirmation", activity.gameViewModel.gameId)
                // Show and drop are mutually exclusive choices.
                activity.isUserOptedShow = true
                activity.isUserOptedDrop = false
                // The show only proceeds with 14 cards and exactly one selected card. Otherwise
                // only the flags change.
                if(activity.gameViewModel.cardViews.size == 14 && activity.gameViewModel.selectedCards.size == 1) {
                    // The card must match on name, card index and group index. single() throws if
                    // zero or several views match.
                    val card = activity.gameViewModel.cardViews.filter {
                        it.cardName == activity.gameViewModel.selectedCards[0].view.cardName  &&
                                it.cardIndex == activity.gameViewModel.selectedCards[0].cardIndex &&
                                it.groupIndex == activity.gameViewModel.selectedCards[0].groupIndex
                    }
                    activity.gameViewModel.showCard = card.single()
                    serverLogger("show button clicked 1st confirmation with card ${card.single().cardName}", activity.gameViewModel.gameId)
                    // The show card leaves its group before the animation starts.
                    activity.gameViewModel.removeCardFromGroup(card.single().groupIndex, card.single().cardName)
                    activity.binding.ivGroupRight.visibility = View.GONE
                    activity.binding.ivGroupLeft.visibility = View.GONE
                    activity.binding.rlShowDisplay.visibility = View.VISIBLE
                    // The image stays hidden until the animation finishes. onShowAnimationDone
                    // then sets it from the drawable named after the card.
                    activity.binding.ivShowDisplay.visibility = View.GONE
                    activity.binding.rlMemesWindow.visibility = View.GONE
                    activity.showFirstLevelAnimation(card.single()) {
                        onShowAnimationDone(activity,card)
                    }
                }
            }
            else {
                if (activity.binding.tvShowButton.text == "Submit") {
                    vibrate(activity, 50) {}
                    serverLogger("show button clicked opponent placed show", activity.gameViewModel.gameId)
                    activity.gameViewModel.submitCards()
                }
                else {
                    serverLogger("show button clicked for picking card", activity.gameViewModel.gameId)
                    activity.binding.ivCloseDeck.performClicked()
                }
            }
        }
    }
}
