package com.quareren.rummy.ui.game.view

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Handler
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.viewmodel.CreationExtras
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.keys
import com.google.gson.JsonArray
import com.quareren.rummy.R
import com.quareren.rummy.extensions.customGameFirebaseEvent
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.retrieveBoolean
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.ui.game.model.PlayerCardAllDetails
import com.quareren.rummy.ui.game.model.TournamentConfig
import com.quareren.rummy.ui.game.model.UserCardList
import com.quareren.rummy.ui.game.viewModel.Card
import com.quareren.rummy.ui.game.viewModel.TournamentsGameViewModel
import com.quareren.rummy.utils.Constants
import com.quareren.rummy.utils.SettingsItemType
import java.util.Locale

@SuppressLint("SetTextI18n")
class TournamentsGameFragment : GameFragment<TournamentsGameViewModel>() {
    /**
     * The view model is created with no creation extras, so its factory receives no arguments or
     * saved-state data from this fragment.
     */
    override fun getDefaultViewModelCreationExtras(): CreationExtras = CreationExtras.Empty
    var cardFromOpen: Card? = null
    lateinit var configDetails: TournamentConfig
    var controlBtnVisibilityHandler: Handler? = null
    var activeButtonAlpha = 1f

    override fun finish() {
        // The global socket state is reset only after the base class has finished.
        super.finish()
        globalSocketVM.reset()
    }

    fun enablePickOpenClosedCardButtons(){
        // Deck and open pile become tappable only when the MuteOpenClose setting is on (it
        // defaults to true) and the hand holds exactly 13 cards; otherwise both buttons stay as
        // they are.
        if(retrieveBoolean(SettingsItemType.MuteOpenClose.type,true) && viewModel.flattedCard.size==13){
            setOpenDeckClickIsEnabled(true)
            view!!.findViewById<TextView>(R.id.showBtnNew).background = ResourcesCompat.getDrawable(resources,R.drawable.deck_btn,requireContext().theme)
            view!!.findViewById<TextView>(R.id.showBtnNew).alpha = activeButtonAlpha
            view!!.findViewById<TextView>(R.id.showBtnNew).text = HtmlCompat.fromHtml("<font color='#FFFFFF' size='12'>${getString(R.string.deck)}</font>", HtmlCompat.FROM_HTML_MODE_LEGACY)
            view!!.findViewById<TextView>(R.id.showBtnNew).isEnabled = true

            view!!.findViewById<TextView>(R.id.discardBtnNew).background = ResourcesCompat.getDrawable(resources, R.drawable.open_card_bg, requireContext().theme)
            view!!.findViewById<TextView>(R.id.discardBtnNew).alpha = activeButtonAlpha
            if (cardFromOpen != null) {
                // Jokers ("joker" or "JO") get a plain "Jo" text label, while every other card
                // gets its icon drawn inline next to its face value.
                if(cardFromOpen!!.faceValue != "joker" &&  cardFromOpen!!.faceValue !="JO" ){
                    val imgUrl =String.format("<img src=\"%s\"/>",cardFromOpen!!.icon)
                    // The image getter turns the card's icon name from the img tag into a drawable
                    // resource of this package.
                    val cd = Html.fromHtml(String.format("<font color='#000000'>${cardFromOpen!!.faceValue.uppercase(Locale.ROOT)}</font> %s" +
                            "<br> <font color='#000000' size='12'>${getString(R.string.open)}</font>",imgUrl), {
                        // Resolves the card icon as a drawable resource by name
                        try {
                            // getIdentifier returns 0 for an unknown name, and getDrawable then
                            // throws, which the catch below turns into a null drawable.
                            val drawable: Drawable? = ResourcesCompat.getDrawable(
                                resources,
                                resources.getIdentifier(it, "drawable", requireContext().packageName),
                                requireContext().theme
                            )
                            // Bounds are fixed at 25 by 38 pixels, so the icon keeps the same size
                            // whatever the drawable's own dimensions are.
                            drawable?.setBounds(0, 0, 25,38)
                            return@fromHtml drawable
                        } catch (e: java.lang.Exception) {
                            return@fromHtml null
                        }
                    }, null)
                    cd?.let{view!!.findViewById<TextView>(R.id.discardBtnNew).text = it}
                }
                else{
                    val text = "<font color='#000000'>" + "Jo" +"</font>"+" <font color='#ea2130' size='16'>" + "${getString(R.string.open)}" + "</font>"
                    view!!.findViewById<TextView>(R.id.discardBtnNew).text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
                }
            }

            else
                view!!.findViewById<TextView>(R.id.discardBtnNew).text = "Open"
            view!!.findViewById<TextView>(R.id.discardBtnNew).isEnabled = true


        }


    }

    fun enableShowBtnNew(){
        // The label is reset to Show only when showTv reads neither "Confirm\nShow" nor "Submit".
        // Background and alpha are applied in every case.
        if (view!!.findViewById<TextView>(R.id.showTv).text != getString(R.string.confirm) + "\n" + getString(R.string.show) && view!!.findViewById<TextView>(R.id.showTv).text != getString(R.string.submit))
            view!!.findViewById<TextView>(R.id.showBtnNew).text = getString(R.string.show)
        view!!.findViewById<TextView>(R.id.showBtnNew).background = ResourcesCompat.getDrawable(resources, R.drawable.show_btn, requireContext().theme)
        view!!.findViewById<TextView>(R.id.showBtnNew).alpha = activeButtonAlpha
    }

    fun enableSortBtnNew(sortActive:Boolean){
        if(sortActive){
            view!!.findViewById<TextView>(R.id.sortBtnNew).text = "Cancel"
            view!!.findViewById<TextView>(R.id.sortBtnNew).background = ResourcesCompat.getDrawable(resources, R.drawable.count_btn, requireContext().theme)
            view!!.findViewById<TextView>(R.id.sortBtnNew).alpha = activeButtonAlpha
            // INVISIBLE hides discard and show while sorting but keeps their layout space, so the
            // buttons do not shift.
            view!!.findViewById<TextView>(R.id.discardBtnNew).visibility = View.INVISIBLE
            view!!.findViewById<TextView>(R.id.showBtnNew).visibility = View.INVISIBLE
        }
        else{
            view!!.findViewById<TextView>(R.id.sortBtnNew).text = "Sort"
            view!!.findViewById<TextView>(R.id.sortBtnNew).background = ResourcesCompat.getDrawable(resources, R.drawable.sort_cards_bg, requireContext().theme)
            view!!.findViewById<TextView>(R.id.sortBtnNew).alpha = activeButtonAlpha
            view!!.findViewById<TextView>(R.id.discardBtnNew).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.showBtnNew).visibility = View.VISIBLE
        }

    }

    /**
     * Builds each player's discarded and picked cards from the server's discard list and passes
     * them, with the turn count, to the leaderboard.
     */
    fun fetchAndShowNoOfTurns(fromLeaderboard: Boolean) {
        if(fromLeaderboard){
            leaderboardFragment.setLeaderboardPlayers(viewModel.leaderboardPlayers.value)

            //            PREVENT UNNECESSARY BACKEND CALL OF SAME GAME FOR LEADER BOARD DATA
            if(viewModel.gameDiscardsCalledForLeaderboard.contains(viewModel.gameInfo.gameDetails._id)){
                log("SocketIo, LeaderboardRefresh2",viewModel.leaderboardPlayers.value)
                return
            }
            else
                viewModel.gameDiscardsCalledForLeaderboard.add(viewModel.gameInfo.gameDetails._id)
        }
        val userId = retrieveString("USER_ID")
        try {
            viewModel.getGameDiscards { model ->
                if (model?.success == true) {
                    val discardsData = model.info["discardsData"].asJsonObject
                    val listOfDiscards = discardsData.keys()
                    val jsonArrayDiscards = JsonArray()
                    // With no discards, the turn count and card details are left unchanged.
                    if(listOfDiscards.isEmpty()) return@getGameDiscards
                    listOfDiscards.forEach { id ->
                        jsonArrayDiscards.add(discardsData[id])
                    }
                    val playerAllCards = ArrayList<PlayerCardAllDetails>()
                    var maxSize = 0
                    viewModel.players.value!!.forEach { player ->
                        if (player.userUniqueId == userId) {
                            val picked = ArrayList<UserCardList>()
                            val discarded = ArrayList<UserCardList>()
                            jsonArrayDiscards.forEach {
                                if (it["discardedBy"].asString == userId) {
                                    discarded.add(
                                        UserCardList(
                                            it["card"].asString,
                                            it["cardPicked"].asBoolean,
                                            it["pickedBy"].asString,
                                            it["gameState"].asString,
                                            it["eventType"].asString
                                        )
                                    )
                                } else if (it["pickedBy"].asString == userId) picked.add(
                                    UserCardList(
                                        it["card"].asString,
                                        it["cardPicked"].asBoolean,
                                        it["pickedBy"].asString,
                                        it["gameState"].asString,
                                        it["eventType"].asString
                                    )
                                )

                            }
                        }
                        // An entry both discarded and picked by the same player counts only as
                        // discarded, because picked is checked in the else branch.
                        if (fromLeaderboard) {
                            val picked = ArrayList<UserCardList>()
                            val discarded = ArrayList<UserCardList>()
                            jsonArrayDiscards.forEach {
                                val discardedBy = it["discardedBy"].asString
                                if (discardedBy == player.userUniqueId) {
                                    discarded.add(
                                        UserCardList(
                                            it["card"].asString,
                                            it["cardPicked"].asBoolean,
                                            it["pickedBy"].asString,
                                            it["gameState"].asString,
                                            it["eventType"].asString
                                        )
                                    )
                                } else if (it["pickedBy"].asString == player.userUniqueId) picked.add(
                                    UserCardList(
                                        it["card"].asString,
                                        it["cardPicked"].asBoolean,
                                        it["pickedBy"].asString,
                                        it["gameState"].asString,
                                        it["eventType"].asString
                                    )
                                )
                            }
                            val playerAllDetails = PlayerCardAllDetails(
                                0,0,
                                player.userUniqueId,
                                player.userName,
                                player.userProfilePic.toString(),
                                discarded,
                                picked,
                                player.status
                            )
                            playerAllCards.add(playerAllDetails)
                            // Keeps the largest discard count seen so far. For counts 3, 5 and 2
                            // it ends at 5.
                            maxSize = if (maxSize <= discarded.size) discarded.size else maxSize

                            val firebaseEventName= Constants.FirebaseCustomGameEvents.LEADERBOARD.event
                            // This event is sent once for each player in the loop, not once per
                            // refresh.
                            customGameFirebaseEvent(firebaseEventName)
                        }
                    }
                    // Turn count and card details are set before the player list is refreshed.
                    leaderboardFragment.setTurnCount(getCurrentTurnCount())
                    leaderboardFragment.setPlayerAllCardDetails(playerAllCards)
                    leaderboardFragment.setLeaderboardPlayers(viewModel.leaderboardPlayers.value)
                } else
                    leaderboardFragment.setLeaderboardPlayers(viewModel.leaderboardPlayers.value)
            }
        }catch (e:Exception){
            e.printTrace()
            leaderboardFragment.setLeaderboardPlayers(viewModel.leaderboardPlayers.value)
        }
    }

}
