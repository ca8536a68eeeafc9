package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.github.salomonbrys.kotson.get
import com.google.gson.JsonArray
import com.quareren.rummy.R
import com.quareren.rummy.extensions.convertTorounded
import com.quareren.rummy.extensions.getFormattedDate
import com.quareren.rummy.extensions.retrieveBoolean
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.extensions.setHrsCountDownTimer
import com.quareren.rummy.ui.game.adapter.PickedCardAdapter
import com.quareren.rummy.ui.game.model.PlayerCardAllDetails
import com.quareren.rummy.ui.game.model.UserAllDetails
import com.quareren.rummy.ui.game.model.UserCardList
import com.quareren.rummy.ui.game.viewModel.KOGameViewModel
import com.quareren.rummy.utils.SettingsItemType
import com.quareren.rummy.utils.SettingsSelectedType
import java.util.Collections

class KOGameFragment: GameFragment<KOGameViewModel>() {
    private var showCard: View? = null
    private var show_cards: Boolean = false

    private fun resetGame(isSortorShow: Boolean) {
        requireView().findViewById<AppCompatImageView>(R.id.cutCardsView)
            .alpha= 0f
        requireView().findViewById<FrameLayout>(R.id.leaderboardView).visibility = View.GONE
        memeFragment.setMemeActive(false)
        viewModel.isLeaderBardVisible().postValue(false)
        requireView().findViewById<FrameLayout>(R.id.gameChat).visibility = View.VISIBLE
        gameChatFragment.setChatIconVisible(true)
        requireView().findViewById<AppCompatImageView>(R.id.refreshTop)
            .visibility = View.GONE
        requireView().findViewById<AppCompatImageView>(R.id.ivTable)
            .visibility = View.VISIBLE
        playerViews.removeBlur()
        hideControlButtons()
        requireView().findViewById<FrameLayout>(R.id.playArea)
            .visibility= View.GONE
        setCardsDistributionAnimShown(false)
        requireView().findViewById<LinearLayout>(R.id.pointsLayout).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.showTv).visibility = View.GONE
        // The button is disabled here and then given its disabled look by the helper on the next
        // line. The drop, auto-drop, discard and sort buttons follow the same pairing.
        requireView().findViewById<TextView>(R.id.showBtnNew).isEnabled = false
        disableShowBtnNew()
        requireView().findViewById<TextView>(R.id.drop).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.dropBtnNew).isEnabled = false
        disableDropBtnNew()
        requireView().findViewById<TextView>(R.id.autoDrop)
            .visibility= View.GONE
        requireView().findViewById<TextView>(R.id.autoDropBtnNew).isEnabled = false
        disableAutoDropBtnNew()
        requireView().findViewById<TextView>(R.id.autoDropBtnNew)
            .visibility= View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.player_open_discard_cl)
            .visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.blur_bg_cl).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.groupDock)
            .visibility= View.GONE
        requireView().findViewById<TextView>(R.id.discardDock)
            .visibility= View.GONE
        requireView().findViewById<TextView>(R.id.discardBtnNew).isEnabled = false
        disableDiscardBtnNew()
        requireView().findViewById<TextView>(R.id.dropped)
            .visibility= View.GONE
        requireView().findViewById<TextView>(R.id.showTv)
            .text= getString(R.string.show)

        requireView().findViewById<TextView>(R.id.showBtnNew)
            .text= getString(R.string.show)
        // showCard is only removed here and never cleared, so removing it again on a later reset
        // has no effect once it is gone.
        if (showCard != null) {
            requireView().findViewById<FrameLayout>(R.id.playArea)
                .removeView(showCard)
        }

        // The show time is zeroed before the timers are stopped.
        playerViews.setShowTime(0L)
        playerViews.stopTimers()
        viewModel.resetGame()
        requireView().findViewById<FrameLayout>(R.id.messageFL)
            .visibility= View.VISIBLE
        requireView().findViewById<TextView>(R.id.gameStartsTimer).visibility = View.VISIBLE
        // A sort or show reset also hides the decks, the show area and exit. Any other reset hides
        // the sort controls instead.
        if(isSortorShow){
            gamePreferencesViewModel.getExitVisibility().value = View.GONE
            requireView().findViewById<FrameLayout>(R.id.showArea)
                .visibility= View.GONE
            requireView().findViewById<FrameLayout>(R.id.closedDeck).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.openDeck).visibility = View.GONE
        }else{
            requireView().findViewById<TextView>(R.id.sort)
                .visibility= View.GONE
            requireView().findViewById<TextView>(R.id.sortBtnNew).isEnabled = false
            disableSortBtnNew()
        }
        // This is cleared after removal so the next show adds a new view instead of reusing a
        // detached one.
        if (cardToShowView != null) {
            requireView().findViewById<FrameLayout>(R.id.playArea)
                .removeView(cardToShowView)
        }
        cardToShowView = null
        requireView().findViewById<AppCompatImageView>(R.id.closeShow)
            .visibility= View.GONE
        requireView().findViewById<AppCompatImageView>(R.id.blur)
            .visibility= View.GONE
        requireView().findViewById<LinearLayout>(R.id.gameEndedLL)
            .visibility= View.GONE
        requireView().findViewById<AppCompatImageView>(R.id.rightMenu).visibility = View.VISIBLE
        requireView().findViewById<AppCompatImageView>(R.id.refresh).visibility = View.VISIBLE

        // Cancelling the timers is last, and any exception is swallowed so it cannot stop a reset
        // whose view changes are already applied.
        try{
            tableDetailsTimer?.cancel()
            gameTriggerTimer?.cancel()
        }catch (e:Exception){}
    }

    private fun setTournamentTimer() {
        requireView().findViewById<TextView>(R.id.poolamountcl).text =
            jaxStatus?.first_prize?.convertTorounded()
        // If jaxStatus or its end time is null, null is passed as the end date. When the countdown
        // finishes, the text is fixed at "00:00".
        requireView().findViewById<TextView>(R.id.tournamentTimer)
            .setHrsCountDownTimer(jaxStatus?.display_end_time?.getFormattedDate(),
                doAfterEnds = {
                    requireView().findViewById<TextView>(R.id.tournamentTimer).text =
                        "00:00"
                })
    }

    /**
     * Every lookup goes through the fragment passed in as `it`, not through this instance.
     */
    private fun showControlButtonViews(it: KOGameFragment) {
        it.requireView().findViewById<ConstraintLayout>(R.id.cl_buttons).visibility = View.VISIBLE
        it.requireView().findViewById<LinearLayout>(R.id.ll_open_cards).visibility = View.VISIBLE
        it.requireView().findViewById<LinearLayout>(R.id.ll_count).visibility = View.VISIBLE
        it.requireView().findViewById<LinearLayout>(R.id.ll_jt_points).visibility = View.VISIBLE
        it.requireView().findViewById<TextView>(R.id.jax_lb_icon).visibility = View.VISIBLE
        // Chat panel stays hidden while chat is muted for the selected settings type
        it.requireView().findViewById<ConstraintLayout>(R.id.meme_chat_cl).visibility =
            if (
                retrieveBoolean(
                    retrieveString("SETTINGS_TYPE_FILTER", SettingsSelectedType.REGULAR.type) + "_" +
                    SettingsItemType.MUTECHAT.type,false)){
                View.GONE
            }else{
                View.VISIBLE
            }
    }

    /**
     * The meme button stays unclickable while opponents' open cards are shown. show_cards records
     * that this overlay is up.
     */
    private fun showOpponentOpenCards() {
        memeChatFragment.requireView().findViewById<AppCompatImageView>(R.id.memeBtnNew).isClickable = false
        this.show_cards = true
        playerViews.showDiscardCardList(show = true)
        requireView().findViewById<View>(R.id.black_screen).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.btn_open_card)
            .setBackgroundResource(R.drawable.ic_grey_bg_selected)
    }

    private fun showUserDiscardCards() {
        // No discards request is made until gameInfo is set.
        if(viewModel.gameInfo!=null){
            viewModel.getGameDiscards {
                // A null or unsuccessful response is ignored and the views are left unchanged.
                if (it!=null && it.success) {
                    // A Gson JsonObject keeps keys in insertion order, so discardsArray follows
                    // the order of the response.
                    val discardDetails = it.info.get("discardsData").asJsonObject
                    val keySet = discardDetails.keySet()
                    val discardsArray = JsonArray()
                    // With no discards nothing is rebuilt. The leaderboard and rv_discard_card
                    // keep whatever they showed before.
                    if (keySet.isNotEmpty()) {
                        for (key in keySet) {
                            discardsArray.add(discardDetails[key])
                        }
                        val allPlayersCardslist: ArrayList<PlayerCardAllDetails> = arrayListOf()
                        var systemCardInfo = Triple("", false, "")
                        // The `!!` means this throws if players has no value yet.
                        val players = (viewModel as KOGameViewModel).players.value!!
                        players.forEach { player ->
                            if ((viewModel as KOGameViewModel).userId == player.userUniqueId) {
                                val userCardList: ArrayList<UserCardList> = arrayListOf()
                                val userPickedCardList: ArrayList<UserCardList> = arrayListOf()
                                for (cardInfo in discardsArray) {
                                    if (cardInfo["discardedBy"].asString == (viewModel as KOGameViewModel).userId) {
                                        userCardList.add(
                                            UserCardList(
                                                cardInfo["card"].asString,
                                                cardInfo["cardPicked"].asBoolean,
                                                cardInfo["pickedBy"].asString,
                                                cardInfo["gameState"].asString,
                                                cardInfo["eventType"].asString
                                            )
                                        )
                                    } else if (cardInfo["pickedBy"].asString == (viewModel as KOGameViewModel).userId) {
                                        userPickedCardList.add(
                                            UserCardList(
                                                cardInfo["card"].asString,
                                                cardInfo["cardPicked"].asBoolean,
                                                cardInfo["pickedBy"].asString,
                                                cardInfo["gameState"].asString,
                                                cardInfo["eventType"].asString
                                            )
                                        )
                                    }

                                }

                            }
                            // Each discard goes to exactly one list. If this player discarded the
                            // card, it goes to userCardList, even if the player also picked it.
                            // Otherwise it goes to the picked list only when this player picked
                            // it.
                            val userCardList: ArrayList<UserCardList> = arrayListOf()
                            val userPickedCardList: ArrayList<UserCardList> = arrayListOf()
                            for (cardInfo in discardsArray) {
                                if (cardInfo["discardedBy"].asString == player.userUniqueId) {
                                    userCardList.add(
                                        UserCardList(
                                            cardInfo["card"].asString,
                                            cardInfo["cardPicked"].asBoolean,
                                            cardInfo["pickedBy"].asString,
                                            cardInfo["gameState"].asString,
                                            cardInfo["eventType"].asString
                                        )
                                    )
                                } else if (cardInfo["pickedBy"].asString == player.userUniqueId) {
                                    userPickedCardList.add(
                                        UserCardList(
                                            cardInfo["card"].asString,
                                            cardInfo["cardPicked"].asBoolean,
                                            cardInfo["pickedBy"].asString,
                                            cardInfo["gameState"].asString,
                                            cardInfo["eventType"].asString
                                        )
                                    )
                                }

                            }
                            allPlayersCardslist.add(
                                PlayerCardAllDetails(
                                    0, 0,
                                    player.userUniqueId,
                                    player.userName,
                                    player.userProfilePic.toString(),
                                    userCardList,
                                    userPickedCardList,
                                    player.status
                                )
                            )
                        }
                        // Only the last entry discarded by "system" is kept. If there is none, the
                        // empty default Triple is passed on.
                        for (newCardInfo in discardsArray) {
                            if (newCardInfo["discardedBy"].asString == "system") {
                                systemCardInfo = Triple(
                                    newCardInfo["card"].asString, newCardInfo["cardPicked"].asBoolean,
                                    newCardInfo["pickedBy"].asString
                                )
                            }
                        }
                        leaderboardFragment.setPlayerAllCardDetails(allPlayersCardslist)
                        leaderboardFragment.setSystemCardInfo(systemCardInfo)

                        // This sorts the list held by the view model's players in place, not a
                        // copy, so every observer of players sees the new order. The rotation
                        // below also applies to that same list.
                        players.sortBy { it.playerIndex }

                        // Rotate the seating so the current user comes first
                        val size = players.size
                        var myIndex = 0
                        players.forEachIndexed { index, player ->
                            if (player.userUniqueId == retrieveString("USER_ID")) {
                                myIndex = index
                            }
                        }
                        // Rotating by size minus myIndex moves the current user to index 0 and
                        // keeps the seating order after them. For example, with 4 players and the
                        // user at index 2 the rotation is 2, so index 2 lands at 0 and the old
                        // index 0 lands at 2. When myIndex is 0 the rotation equals the size, so
                        // nothing moves. If no player matches USER_ID, myIndex stays 0 and the
                        // order is left as sorted.
                        Collections.rotate(players, (size - myIndex))
                        val otherUserCardDetails: ArrayList<UserAllDetails> = arrayListOf()
                        for (player in players) {
                            val userCardList: ArrayList<UserCardList> = arrayListOf()
                            for (cardInfo in discardsArray) {
                                if (cardInfo["discardedBy"].asString == player.userUniqueId) {
                                    userCardList.add(
                                        UserCardList(
                                            cardInfo["card"].asString,
                                            cardInfo["cardPicked"].asBoolean,
                                            cardInfo["pickedBy"].asString,
                                            cardInfo["gameState"].asString,
                                            cardInfo["eventType"].asString
                                        )
                                    )
                                }

                            }

                            otherUserCardDetails.add(
                                UserAllDetails(
                                    player.userUniqueId,
                                    player.userName,
                                    player.userProfilePic.toString(),
                                    userCardList,
                                    player.status
                                )
                            )

                        }
                        // After the rotation, index 0 is the current user, so this lists only
                        // cards the user discarded that someone later picked. The players list
                        // must be non-empty by this point.
                        val iterator = otherUserCardDetails[0].userCardList.iterator()
                        val iteratorResult = ArrayList(object : Iterator<UserCardList> {
                            override fun hasNext(): Boolean = iterator.hasNext()
                            override fun next(): UserCardList = iterator.next()
                        }.asSequence().toList().filter {
                            it.cardPicked == true
                        })
                        // When nothing was picked, INVISIBLE hides the list but keeps its space in
                        // the layout.
                        if (iteratorResult.isNullOrEmpty()) {
                            requireView().findViewById<RecyclerView>(R.id.rv_discard_card).visibility =
                                View.INVISIBLE
                        } else {
                            requireView().findViewById<RecyclerView>(R.id.rv_discard_card).visibility =
                                View.VISIBLE
                        }
                        requireView().findViewById<RecyclerView>(R.id.rv_discard_card).adapter =
                            PickedCardAdapter(
                                iteratorResult,
                                requireContext()
                            )

                    }
                }
            }
        }
    }
}
