package com.quareren.rummy.ui.game.view

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.keys
import com.google.gson.JsonArray
import com.quareren.rummy.R
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.extensions.timeDiffWithServer
import com.quareren.rummy.ui.game.adapter.PickedCardAdapter
import com.quareren.rummy.ui.game.model.PlayerCardAllDetails
import com.quareren.rummy.ui.game.model.UserAllDetails
import com.quareren.rummy.ui.game.model.UserCardList
import com.quareren.rummy.ui.game.viewModel.DealsGameViewModel
import com.quareren.rummy.ui.subscription.adapter.PackageAdapter
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Needed for the literal "Awaiting Confirmation..." text set below.
 */
@SuppressLint("SetTextI18n")
class DealsGameFragment : GameFragment<DealsGameViewModel>(), PackageAdapter.ItemClicked {


    private var job: Job? = null
    /**
     * Alpha used for every button drawn as inactive.
     */
    private var inActiveButtonAlpha = 0.45f

    private fun showUserDiscardCards() {
        // Without game info, no discard request is made.
        if (viewModel.gameInfo == null)
            return
        viewModel.getGameDiscards {
            if (it != null && it.success){

                // Throws if "discardsData" is missing or not an object.
                val discardsData = it.info["discardsData"].asJsonObject
                // Gson keeps object keys in insertion order, so jsonArray follows the order the
                // entries arrived in. The reversed() below puts the last-inserted cards first.
                val discardList = discardsData.keys()
                val jsonArray = JsonArray()
                // With no discards, the leaderboard and discard row keep whatever they showed
                // before.
                if (discardList.isNotEmpty()) {
                    discardList.forEach { index ->
                        jsonArray.add(discardsData[index])
                    }

                    val playersAllCardsList = arrayListOf<PlayerCardAllDetails>()
                    var systemCard = Triple("", false, "")
                    // Throws if the player list has not been loaded yet.
                    val playerList = viewModel.players.value!!


                    playerList.forEach { player ->
                        if (player.userUniqueId == viewModel.userId) {

                            val myPickedCard = arrayListOf<UserCardList>()
                            val pickedCards = arrayListOf<UserCardList>()
                            jsonArray.forEach { cardInfo ->
                                if (cardInfo["discardedBy"].asString == viewModel.userId) {
                                    // Separate the discarded card
                                    myPickedCard.add(
                                        UserCardList(
                                            cardInfo["card"].asString,
                                            cardInfo["cardPicked"].asBoolean,
                                            cardInfo["pickedBy"].asString,
                                            cardInfo["gameState"].asString,
                                            cardInfo["eventType"].asString
                                        )
                                    )


                                } else if (cardInfo["pickedBy"].asString == viewModel.userId) {
                                    // Cards picked by this player
                                    pickedCards.add(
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

                        val myPickedCard = arrayListOf<UserCardList>()
                        val pickedCards = arrayListOf<UserCardList>()
                        jsonArray.forEach { cardInfo ->
                            if (cardInfo["discardedBy"].asString == player.userUniqueId) {
                                // Separate the discarded card
                                myPickedCard.add(
                                    UserCardList(
                                        cardInfo["card"].asString,
                                        cardInfo["cardPicked"].asBoolean,
                                        cardInfo["pickedBy"].asString,
                                        cardInfo["gameState"].asString,
                                        cardInfo["eventType"].asString
                                    )
                                )


                            } else if (cardInfo["pickedBy"].asString == player.userUniqueId) {
                                // Cards picked by this player
                                pickedCards.add(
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
                        // Because of the else-if, a card that this player both discarded and
                        // picked is listed only under the discarded cards.
                        playersAllCardsList.add(
                            PlayerCardAllDetails(
                                0, 0, player.userUniqueId, player.userName,
                                player.userProfilePic.toString(),

                                myPickedCard,
                                pickedCards,
                                player.status
                            )
                        )
                    }

                    // A later "system" entry overwrites an earlier one, so the last one in key
                    // order wins. With none, the leaderboard gets the empty Triple.
                    jsonArray.forEach { cardInfo ->
                        if (cardInfo["discardedBy"].asString == "system") {
                            systemCard = Triple(
                                cardInfo["card"].asString,
                                cardInfo["cardPicked"].asBoolean,
                                cardInfo["pickedBy"].asString
                            )
                        }
                    }

                    leaderboardFragment.playerAllCardDetails = playersAllCardsList
                    leaderboardFragment.systemCardInfo = systemCard
                    // Sorts the view model's player list in place, so the rotation below yields id
                    // order starting from the current user.
                    playerList.sortBy { player -> player.userUniqueId }




                    // Finds the stored user's seat. Example: with 4 players and that user at index
                    // 2, rotating by 4 - 2 = 2 moves it to index 0. If the user is absent,
                    // position stays 0 and rotating by the full size leaves the order unchanged.
                    val size = playerList.size
                    var position = 0
                    playerList.forEachIndexed { index, player ->
                        if (player.userUniqueId == retrieveString("USER_ID")) {
                            position = index
                        }
                    }
                    // Rotate so that the current user comes first
                    Collections.rotate(playerList, size - position)

                    val userList = arrayListOf<UserAllDetails>()

                    playerList.forEach { player ->

                        val pickedCards = arrayListOf<UserCardList>()

                        jsonArray.forEach { cardInfo ->
                            if (cardInfo["discardedBy"].asString == player.userUniqueId) {
                                // Separate the discarded card
                                pickedCards.add(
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

                        userList.add(
                            UserAllDetails(
                                player.userUniqueId, player.userName,
                                player.userProfilePic.toString(), pickedCards, player.status
                            )
                        )

                    }

// Cards of the first user in the list that have been picked
                    val findPickedByUserId = userList[0].userCardList.reversed().filter {
                        it.cardPicked
                    }

                    // findPickedByUserId is empty when no cards are picked. userList[0] is the
                    // current user only if the rotation found them.
                    val findMyLastCard = ArrayList(findPickedByUserId)

                    if (findMyLastCard.isEmpty()) {
                        // INVISIBLE keeps the row's layout space, so the surrounding views do not
                        // shift.
                        view?.findViewById<RecyclerView>(R.id.rv_discard_card)!!.visibility =
                            View.INVISIBLE
                    } else {
                        view?.findViewById<RecyclerView>(R.id.rv_discard_card)!!.visibility =
                            View.VISIBLE
                    }


                    view?.findViewById<RecyclerView>(R.id.rv_discard_card)!!.adapter =
                        PickedCardAdapter(findMyLastCard, requireContext())


                }

            }
        }
    }

    private fun startApiCalls() {
        // This scope is not tied to the fragment's lifecycle, so the loop runs until stopApiCalls
        // cancels job or the condition turns false.
        job = CoroutineScope(Dispatchers.Main).launch {
            // The condition is re-checked only every 30 seconds. The first leaderboard call runs
            // straight away.
            while (isCardsDistributionAnimShown()){
                handlingSkillLeaderboard()
                delay(30000L)
            }
        }
    }

    private fun stopApiCalls() {
        job?.cancel()
    }


    fun awaitingOpponentConfirmation() {
        view?.findViewById<TextView>(R.id.gameEndedTV)!!.text = "Awaiting Confirmation..."
        view?.findViewById<TextView>(R.id.exitGameTimer)!!.visibility = View.VISIBLE
        view?.findViewById<TextView>(R.id.play_again_btn)!!.visibility = View.GONE
        view?.findViewById<TextView>(R.id.exitGameEnded)!!.visibility = View.GONE
        // Remaining time in milliseconds, measured against the server clock. Example: deadline
        // 1_000_030_000, local now 1_000_000_500, offset 500 gives server now 1_000_000_000, so
        // 30_000 ms are left.
        startPlayAgainCountdownInLB("fromAwaitingConfirmation",viewModel.rematchMillisInFuture - (System.currentTimeMillis() - timeDiffWithServer))
    }


    fun disableAutoDropBtnNew() {
        view?.findViewById<TextView>(R.id.autoDropBtnNew)!!.background = resources.getDrawable(
            R.drawable.drop_btn,requireContext().theme)
        view?.findViewById<TextView>(R.id.autoDropBtnNew)!!.alpha = inActiveButtonAlpha
    }

    fun disableDiscardBtnNew() {
        // The showTv label decides the mode. These comparisons use localized strings, so the label
        // must be set from the same resources.
        if (view?.findViewById<TextView>(R.id.showTv)!!.text == this.getString(R.string.confirm) + "\n" + this.getString(
                R.string.show)) {
            view?.findViewById<TextView>(R.id.discardBtnNew)!!.isEnabled = true
        }
        else if (view?.findViewById<TextView>(R.id.showTv)!!.text == this.
            getString(R.string.submit)) {
            // In the submit state the drop area and discard button are hidden rather than dimmed.
            view?.findViewById<TextView>(R.id.sortBtnNew)!!.visibility = View.VISIBLE
            view?.findViewById<ConstraintLayout>(R.id.cl_drop)!!.visibility = View.INVISIBLE
            view?.findViewById<TextView>(R.id.showBtnNew)!!.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.discardBtnNew)!!.visibility = View.INVISIBLE
        } else {
            view?.findViewById<TextView>(R.id.discardBtnNew)!!.text = this.
            getString(R.string.discard)
            view?.findViewById<TextView>(R.id.discardBtnNew)!!.background = resources.getDrawable(
                R.drawable.ic_green_btn,requireContext().theme)
            view?.findViewById<TextView>(R.id.discardBtnNew)!!.alpha = inActiveButtonAlpha
            view?.findViewById<TextView>(R.id.sortBtnNew)!!.visibility = View.VISIBLE
            view?.findViewById<ConstraintLayout>(R.id.cl_drop)!!.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.showBtnNew)!!.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.discardBtnNew)!!.visibility = View.VISIBLE
        }
    }

    fun disableDropBtnNew() {
        view?.findViewById<TextView>(R.id.dropBtnNew)!!.background = resources.getDrawable(
            R.drawable.drop_btn,requireContext().theme)
        view?.findViewById<TextView>(R.id.dropBtnNew)!!.alpha = inActiveButtonAlpha
    }






    fun disablePickOpenClosedCardButtons() {
        // Stops taps on the open deck, in addition to disabling the show and discard buttons
        // below.
        openDeckClickIsEnabled = false
        view?.findViewById<TextView>(R.id.showBtnNew)!!.background = resources.getDrawable(
            R.drawable.show_btn,requireContext().theme)
        view?.findViewById<TextView>(R.id.showBtnNew)!!.alpha = inActiveButtonAlpha
        view?.findViewById<TextView>(R.id.showBtnNew)!!.text = this.getString(R.string.show)

        view?.findViewById<TextView>(R.id.showBtnNew)!!.isEnabled = false

        view?.findViewById<TextView>(R.id.discardBtnNew)!!.background = resources.getDrawable(
            R.drawable.ic_green_btn,requireContext().theme)
        view?.findViewById<TextView>(R.id.discardBtnNew)!!.alpha = inActiveButtonAlpha
        view?.findViewById<TextView>(R.id.discardBtnNew)!!.text = this.getString(R.string.discard)
        view?.findViewById<TextView>(R.id.discardBtnNew)!!.isEnabled = false
    }

    fun disableShowBtnNew() {
        val showBtnText = view?.findViewById<TextView>(R.id.showTv)!!.text
        val isSpecificThemeOrSubmit = showBtnText == this.getString(R.string.confirm) + "\n" +
                this.getString(R.string.show) || showBtnText == this.
        getString(R.string.submit)

        val playerTurn = viewModel.playerTurn.getValue()?.playerTurn
        // A hand of 14 means the player has picked on their own turn. A hand of 13 applies when it
        // is not their turn.
        val isPlayerTurnAndFlattedCard = playerTurn == viewModel.userId &&
                viewModel.flattedCard.size == 14

        val isPlayerNotCurrentAndFlattedCard = playerTurn != viewModel.userId &&
                viewModel.flattedCard.size == 13

        if (isSpecificThemeOrSubmit) {
            view?.findViewById<TextView>(R.id.showBtnNew)!!.run {
                isEnabled = true
            }
        } else if (isPlayerTurnAndFlattedCard || isPlayerNotCurrentAndFlattedCard) {
            // This branch only dims and relabels the button. It leaves isEnabled as it was.
            view?.findViewById<TextView>(R.id.showBtnNew)!!.run {
                text = getString(R.string.show)
                background = resources.getDrawable(R.drawable.show_btn, requireContext().theme)
                alpha = inActiveButtonAlpha
            }
        } else if (isCardsDistributionAnimShown()) {

            // Otherwise the distribution animation state decides whether picking and showing are
            // allowed.
            enablePickOpenClosedCardButtons()
        } else {

            disablePickOpenClosedCardButtons()
        }
    }




}
