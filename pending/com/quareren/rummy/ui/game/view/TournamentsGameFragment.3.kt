package com.quareren.rummy.ui.game.view

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.keys
import com.google.gson.JsonArray
import com.quareren.rummy.R
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.retrieveBoolean
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.ui.game.adapter.PickedCardAdapter
import com.quareren.rummy.ui.game.model.Player
import com.quareren.rummy.ui.game.model.PlayerCardAllDetails
import com.quareren.rummy.ui.game.model.Rejoin
import com.quareren.rummy.ui.game.model.UserAllDetails
import com.quareren.rummy.ui.game.model.UserCardList
import com.quareren.rummy.ui.game.viewModel.TournamentsGameViewModel
import com.quareren.rummy.utils.SettingsItemType
import com.quareren.rummy.utils.SettingsSelectedType
import java.util.Collections

@SuppressLint("SetTextI18n")
class TournamentsGameFragment : GameFragment<TournamentsGameViewModel>() {
    private var showCard: View? = null
    private var show_cards = false

    companion object {

        /**
         * Builds the entry cost text and opens the rejoin request dialog over rootLayout.
         */
        fun rejoinPopup(
            showRoot: TournamentsGameFragment,
            amount: Double,
            rejoin: Rejoin,
            currency: String = "Eligible"
        ) = showRoot.run {

            val layout = requireView().findViewById<RelativeLayout>(R.id.rootLayout)
            val currencyText: String
            // Only the exact value "Tokens" shows the plan's entryTokens, which requires
            // planDetails to be non-null. Any other value, including the default "Eligible", shows
            // entryFee with a rupee sign.
            if (currency == "Tokens") {
                val entryToken = rejoin.planDetails!!["entryTokens"]
                val text = toDecimalFormat(com.github.salomonbrys.kotson.a.j(entryToken))
                currencyText = text + " " + getString(R.string.tokens)
            } else {
                val text = toDecimalFormat(rejoin.entryFee)
                currencyText = "\u20b9 $text"
            }
            TournamentRejoinRequestDialogFragment(
                layout,
                showRoot,
                rejoin,
                currencyText,
                currency
            ).show()

        }


        // Shows the control buttons; the meme chat stays hidden while chat is muted
        private fun TournamentsGameFragment.revealControlButtons() {
            requireView().findViewById<ConstraintLayout>(R.id.cl_buttons).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_open_cards).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_count).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_jt_points).visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.jax_lb_icon_tournaments).visibility = View.VISIBLE
            // The mute setting is stored per settings filter under "<filter>_<mutechat type>",
            // with the filter defaulting to REGULAR. An unset mute flag reads as false, so the
            // meme chat is shown.
            requireView().findViewById<ConstraintLayout>(R.id.meme_chat_cl).visibility =
                if (retrieveBoolean(
                        retrieveString(
                            "SETTINGS_TYPE_FILTER",
                            SettingsSelectedType.REGULAR.type
                        ) +
                                "_" + SettingsItemType.MUTECHAT.type, false
                    )
                ) View.GONE else View.VISIBLE
        }
    }


    /**
     * Returns the table to its pre-deal state: hides decks, action buttons and the play area,
     * stops timers, clears drop and show flags, and shows the game-start timer.
     */
    fun resetGame() {
        requireView().findViewById<AppCompatImageView>(R.id.cutCardsView).alpha = 0f
        requireView().findViewById<FrameLayout>(R.id.leaderboardView).visibility = View.GONE
        memeFragment.setMemeActive(false)
        viewModel.isLeaderBardVisible().postValue(false)
        setCardViewsFlatXCoordinate(ArrayList())
        requireView().findViewById<FrameLayout>(R.id.gameChat).visibility = View.VISIBLE
        gameChatFragment.setChatIconVisible(flag = true)
        requireView().findViewById<AppCompatImageView>(R.id.refreshTop).visibility = View.GONE
        requireView().findViewById<AppCompatImageView>(R.id.ivTable).visibility = View.VISIBLE
        playerViews.removeBlur()
        hideControlButtons()
        removeDropCard()
        leaderboardFragment.setExitVisibility(View.GONE)
        requireView().findViewById<FrameLayout>(R.id.playArea).visibility = View.GONE
        setCardsDistributionAnimShown(false)
        requireView().findViewById<LinearLayout>(R.id.pointsLayout).visibility =
            View.GONE
        requireView().findViewById<TextView>(R.id.showTv).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.showBtnNew).isEnabled = false
        disableShowBtnNew()
        requireView().findViewById<TextView>(R.id.drop).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.dropBtnNew).isEnabled = false
        disableDropBtnNew()
        requireView().findViewById<TextView>(R.id.autoDrop).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.autoDropBtnNew).isEnabled = false
        disableAutoDropBtnNew()
        requireView().findViewById<TextView>(R.id.autoDropBtnNew).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.sort).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.sortBtnNew).isEnabled = false
        disableSortBtnNew()
        requireView().findViewById<TextView>(R.id.groupDock).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.discardDock).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.discardBtnNew).isEnabled = false
        disableDiscardBtnNew()
        requireView().findViewById<TextView>(R.id.dropped).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.showTv).text = getString(R.string.show)
        requireView().findViewById<TextView>(R.id.showBtnNew).text = getString(R.string.show)
        // The show card view is detached from playArea only if one was set. The reference itself
        // is left as is.
        showCard?.let {
            requireView().findViewById<FrameLayout>(R.id.playArea).removeView(showCard)
        }
        playerViews.showTime = 0L
        playerViews.stopTimers()
        requireView().findViewById<TextView>(R.id.afterSubmit).visibility = View.GONE
        viewModel.resetGame()
        requireView().findViewById<TextView>(R.id.gameStartsTimer).visibility = View.VISIBLE
        gamePreferencesViewModel.exitVisibility.value = View.GONE
        setCardToShowView(view = null)
        requireView().findViewById<AppCompatImageView>(R.id.closeShow).visibility = View.GONE
        requireView().findViewById<AppCompatImageView>(R.id.blur).visibility = View.GONE
        // Exceptions from cancelling are swallowed so the remaining reset steps below still run.
        try {
            tableDetailsTimer?.cancel()
            gameTriggerTimer?.cancel()
        } catch (_: Exception) {
        }
        setDroppedByUserClick(false)
        setCardViewsExpanded(true)
        setUserAlreadyDropped(false)
        requireView().findViewById<FrameLayout>(R.id.showArea).visibility = View.GONE
        requireView().findViewById<FrameLayout>(R.id.closedDeck).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.openDeck).visibility = View.GONE
    }

    /**
     * The dialog cannot be cancelled by back or outside touch; only the close button dismisses it.
     */
    fun showCustomInfoPopup(
        title: String, description: String
    ) {

        val inflater =
            LayoutInflater.from(context)
        val v: View = inflater.inflate(R.layout.bonus_info_popup, null)

        val alertDialog: AlertDialog.Builder = AlertDialog.Builder(context)
        alertDialog.setView(v)
        val dialog: AlertDialog = alertDialog.create()
        dialog.setCancelable(false)
        val window: Window? = dialog.getWindow()
        if (window != null) {
            // A transparent window background lets the popup layout's own shape show without the
            // default dialog frame.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        v.findViewById<TextView>(R.id.title).text = title
        v.findViewById<TextView>(R.id.tv_bonusDisbursements).text = description
        v.findViewById<TextView>(R.id.tv_bonusDisbursements).textSize = 13f

        val imgBack = v.findViewById<ImageView>(R.id.btn_closeSD)
        imgBack.onOneClick { dialog.dismiss() }

        dialog.show()
    }

    /**
     * Marks open cards as showing and blocks the meme button while the discard list and black
     * overlay are visible.
     */
    private fun showOpponentOpenCards() {
        if (requireView().findViewById<LinearLayout>(R.id.ll_count).visibility == View.VISIBLE) {
            requireView().findViewById<LinearLayout>(R.id.ll_count).visibility =
                View.GONE
        }
        // This reaches into memeChatFragment's own view, so that fragment's view must already
        // exist.
        memeChatFragment.requireView().findViewById<AppCompatImageView>(R.id.memeBtnNew)
            .setClickable(false)
        show_cards = true
        playerViews.showDiscardCardList(showCards = true)
        requireView().findViewById<View>(R.id.black_screen).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.btn_open_card)
            .setBackgroundResource(R.drawable.ic_grey_bg_selected)
        requireView().findViewById<RecyclerView>(R.id.rv_discard_card).visibility = View.VISIBLE
    }

    private fun showUserDiscardCards() {
        // Without gameInfo no request is made.
        if (viewModel.gameInfo != null) {
            viewModel.getGameDiscards() {

                // A null or unsuccessful response is ignored and leaves the current views
                // unchanged.
                if (it?.success == true) {
                    val jsonObject = it.info["discardsData"].asJsonObject
                    val listOfKeys = jsonObject.keys() as ArrayList<String>
                    val jsonArray = JsonArray()
                    // With no discard entries, nothing is sent to the leaderboard and the recycler
                    // keeps whatever adapter it already had.
                    if (!listOfKeys.isEmpty()) {
                        for (key in listOfKeys)
                            jsonArray.add(jsonObject[key])

                        val discardsList = ArrayList<PlayerCardAllDetails>()
                        // This stays as empty strings and false when no "system" discard exists.
                        // If several exist, the last one in key order wins.
                        var systemCardDetails = Triple("", false, "")
                        val players = viewModel.players.value!! as ArrayList<Player>
                        players.forEachIndexed { index, player ->
                            if (player.userUniqueId == viewModel.userId) {
                                val discardList = ArrayList<UserCardList>()
                                val discardPickedList = ArrayList<UserCardList>()
                                jsonArray.forEach { cardInfo ->
                                    if (cardInfo["discardedBy"].asString == viewModel.userId)
                                        discardList.add(
                                            UserCardList(
                                                card = cardInfo["card"].asString,
                                                cardPicked = cardInfo["cardPicked"].asBoolean,
                                                pickedBy = cardInfo["pickedBy"].asString,
                                                gameState = cardInfo["gameState"].asString,
                                                eventType = cardInfo["eventType"].asString
                                            )
                                        )
                                    else if (cardInfo["pickedBy"].asString == viewModel.userId)
                                        discardPickedList.add(
                                            UserCardList(
                                                card = cardInfo["card"].asString,
                                                cardPicked = cardInfo["cardPicked"].asBoolean,
                                                pickedBy = cardInfo["pickedBy"].asString,
                                                gameState = cardInfo["gameState"].asString,
                                                eventType = cardInfo["eventType"].asString
                                            )
                                        )
                                }
                            }
                            // A card discarded by this player goes only to discardList. It lands
                            // in discardPickedList only when another player discarded it and this
                            // player picked it up.
                            val discardList = ArrayList<UserCardList>()
                            val discardPickedList = ArrayList<UserCardList>()
                            jsonArray.forEach { cardInfo ->
                                if (cardInfo["discardedBy"].asString == player.userUniqueId)
                                    discardList.add(
                                        UserCardList(
                                            card = cardInfo["card"].asString,
                                            cardPicked = cardInfo["cardPicked"].asBoolean,
                                            pickedBy = cardInfo["pickedBy"].asString,
                                            gameState = cardInfo["gameState"].asString,
                                            eventType = cardInfo["eventType"].asString
                                        )
                                    )
                                else if (cardInfo["pickedBy"].asString == player.userUniqueId)
                                    discardPickedList.add(
                                        UserCardList(
                                            card = cardInfo["card"].asString,
                                            cardPicked = cardInfo["cardPicked"].asBoolean,
                                            pickedBy = cardInfo["pickedBy"].asString,
                                            gameState = cardInfo["gameState"].asString,
                                            eventType = cardInfo["eventType"].asString
                                        )
                                    )
                            }
                            // One entry per player in players order, built before the sort and
                            // rotation below reorder that list.
                            discardsList.add(
                                PlayerCardAllDetails(
                                    0,
                                    0,
                                    player.userUniqueId,
                                    player.userName,
                                    player.userProfilePic.toString(),
                                    discardList,
                                    discardPickedList,
                                    player.status
                                )
                            )
                        }

                        // system drop
                        jsonArray.forEach { cardInfo ->
                            if (cardInfo["discardedBy"].asString == "system") systemCardDetails =
                                Triple(
                                    cardInfo["card"].asString, cardInfo["cardPicked"].asBoolean,
                                    cardInfo["pickedBy"].asString
                                )
                        }

                        // The leaderboard gets every player's discards and pickups, plus the last
                        // system discard.
                        leaderboardFragment.setPlayerAllCardDetails(players = discardsList)
                        leaderboardFragment.setSystemCardInfo(systemCardInfo = systemCardDetails)

                        // The cast does not copy, so this sort and the later rotation reorder the
                        // list held by viewModel.players itself.
                        if (players.size > 1) players.sortWith(ShowUserDiscardCardsSort())
                        val playersCount = players.size

                        var userIndex = 0
                        players.forEachIndexed { index, player ->
                            if (player.userUniqueId == (retrieveString("USER_ID")))
                                userIndex = index
                        }

                        // move the current user to the front of the list
                        Collections.rotate(players, playersCount - userIndex)

                        val list = ArrayList<UserAllDetails>()
                        players.forEach { player ->
                            val userCardList = ArrayList<UserCardList>()
                            jsonArray.forEach { cardInfo ->
                                if (cardInfo["discardedBy"].asString == player.userUniqueId)
                                    userCardList.add(
                                        UserCardList(
                                            card = cardInfo["card"].asString,
                                            cardPicked = cardInfo["cardPicked"].asBoolean,
                                            pickedBy = cardInfo["pickedBy"].asString,
                                            gameState = cardInfo["gameState"].asString,
                                            eventType = cardInfo["eventType"].asString
                                        )
                                    )
                            }
                            list.add(
                                UserAllDetails(
                                    userUniqueId = player.userUniqueId,
                                    userName = player.userName,
                                    userCardList = userCardList,
                                    userProfilePic = player.userProfilePic.toString(),
                                    status = player.status,
                                )
                            )
                        }

                        // After the rotation, index 0 is the current user, so this needs at least
                        // one player. Only cards that user discarded and someone then picked up
                        // are passed to the adapter.
                        val cardList = list[0].userCardList
                        val discardpickList =
                            rc.m.M0(cardList).filter { it.cardPicked }
                        val cardPickedList = ArrayList(discardpickList)

                        requireView().findViewById<RecyclerView>(R.id.rv_discard_card).adapter =
                            PickedCardAdapter(
                                discardPickedList = cardPickedList,
                                requireContext()
                            )

                    }
                }
            }
        }
    }

}
