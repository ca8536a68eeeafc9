package com.quareren.rummy.ui.game.view

import androidx.core.text.HtmlCompat

import com.github.salomonbrys.kotson.jsonObject

import android.os.CountDownTimer
import android.os.Handler
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.viewmodel.CreationExtras
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.keys
import com.quareren.rummy.R
import com.quareren.rummy.extensions.customGameFirebaseEvent
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.retrieveBoolean
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.ui.game.model.PlayerCardAllDetails
import com.quareren.rummy.ui.game.model.UserCardList
import com.quareren.rummy.ui.game.viewModel.Card
import com.quareren.rummy.ui.game.viewModel.KOGameViewModel
import com.quareren.rummy.utils.Constants
import com.quareren.rummy.utils.SettingsItemType
import java.util.Locale
import kotlin.math.max
import org.json.JSONObject

class KOGameFragment : GameFragment<KOGameViewModel>() {

    lateinit var gameInfoFragment: GameInfoFragment
    var gameFormat : String? = null
    val jaxPointsJson = JSONObject()
    var countDownPlayAgainTimer: CountDownTimer? = null
    var controlBtnVisibilityHandler: Handler? = null
    var cardFromOpen:Card? = null

    /**
     * An empty CreationExtras means the view-model factory gets no saved-state owner or fragment
     * arguments from this fragment.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * Alpha for enabled buttons; inActiveButtonAlpha is the dimmed value.
     */
    var activeButtonAlpha = 1f
    var inActiveButtonAlpha = 0.5f

    fun enableDropBtnNew(sure:Boolean) {

       // Outside the club format this does nothing.
       if(isJaxClub()) {
           // When sure is true, the button asks for confirmation. Otherwise it copies its label
           // from the drop view. The background is the same in both cases.
           if (sure) {
               requireView().findViewById<TextView>(R.id.dropBtnNew).text = getString(R.string.sure_ques)
               requireView().findViewById<TextView>(R.id.dropBtnNew).background = ResourcesCompat.getDrawable(resources, R.drawable.drop_btn, requireContext().theme)

           } else {
               requireView().findViewById<TextView>(R.id.dropBtnNew).text = requireView().findViewById<TextView>(R.id.drop).text
               requireView().findViewById<TextView>(R.id.dropBtnNew).background = ResourcesCompat.getDrawable(resources, R.drawable.drop_btn, requireContext().theme)
           }


           requireView().findViewById<TextView>(R.id.dropBtnNew).alpha = activeButtonAlpha
       }
    }

    fun enablePickOpenClosedCardButtons(){
        // The setting defaults to true when it has never been stored. The buttons are only enabled
        // with exactly 13 cards in flattedCard; any other count leaves them as they are.
        if(retrieveBoolean(SettingsItemType.MuteOpenClose.type, true) && viewModel.flattedCard.size == 13) {
            setOpenDeckClickIsEnabled(true)

            requireView().findViewById<TextView>(R.id.showBtnNew).background = ResourcesCompat.getDrawable(resources, R.drawable.deck_button, requireContext().theme)
            requireView().findViewById<TextView>(R.id.showBtnNew).alpha = activeButtonAlpha

            requireView().findViewById<TextView>(R.id.showBtnNew).text = HtmlCompat.fromHtml("<font color='#FFFFFF' size='12'>"+getString(R.string.deck)+"</font>", HtmlCompat.FROM_HTML_MODE_LEGACY)
            requireView().findViewById<TextView>(R.id.showBtnNew).isEnabled = true

            requireView().findViewById<TextView>(R.id.discardBtnNew).background = ResourcesCompat.getDrawable(resources, R.drawable.open_card_bg, requireContext().theme)
            requireView().findViewById<TextView>(R.id.discardBtnNew).alpha = activeButtonAlpha


            // With no known open card, the button falls back to a plain label.
            cardFromOpen?.let { faceX ->
                when (faceX.faceValue) {
                    "joker" -> {
                        requireView().findViewById<TextView>(R.id.discardBtnNew).text = HtmlCompat.fromHtml("<font color='#000000'>Jo</font> <font color='#ea2130' size='16'>"+getString(R.string.open)+"</font>", HtmlCompat.FROM_HTML_MODE_LEGACY)
                    }
                    "JO" -> {
                        requireView().findViewById<TextView>(R.id.discardBtnNew).text = HtmlCompat.fromHtml("<font color='#000000'>Jo</font> <font color='#ea2130' size='16'>"+getString(R.string.open)+"</font>", HtmlCompat.FROM_HTML_MODE_LEGACY)
                    }
                    else -> {


                        val imageTag = "<img src=\"%s\"/>".format(faceX.icon)
                        val html2 = ("<font color='#000000'>" + faceX.faceValue.uppercase(Locale.ROOT) + "</font> %s<br> <font color='#000000' size='12'>"+getString(R.string.open)+"</font>").format(imageTag)

                        // Resolves the card icon named in the <img> tag to a drawable
                        val htmlSpan =
                            Html.fromHtml(html2, Html.ImageGetter { source ->
                                val drawableId = resources.getIdentifier(source, "drawable", requireContext().packageName)
                                // getIdentifier returns 0 when no drawable has that name.
                                if (drawableId == 0) {
                                    null
                                } else {
                                    ResourcesCompat.getDrawable(resources, drawableId, requireContext().theme)?.apply {
                                        // The span needs explicit bounds, or the icon is laid out
                                        // with zero size.
                                        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                                    }
                                }
                            }, null)
                        htmlSpan?.let {
                            requireView().findViewById<TextView>(R.id.discardBtnNew).text = htmlSpan
                        }


                    }
                }
            } ?: run {
                requireView().findViewById<TextView>(R.id.discardBtnNew).text = "Open"
            }
            requireView().findViewById<TextView>(R.id.discardBtnNew).isEnabled = true
        }
    }

    fun enableShowBtnNew() {
        // The label is kept while showTv reads the two-line confirm/show text or submit, so a
        // pending confirm or submit state is not overwritten. Background and alpha are reset
        // either way.
        if (requireView().findViewById<TextView>(R.id.showTv).text != getString(R.string.confirm) +"\n"+ getString(R.string.show) && requireView().findViewById<TextView>(R.id.showTv).text != getString(R.string.submit)) {
            requireView().findViewById<TextView>(R.id.showBtnNew).text = getString(R.string.show)
        }
        requireView().findViewById<TextView>(R.id.showBtnNew).background = ResourcesCompat.getDrawable(resources, R.drawable.show_btn, requireContext().theme)
        requireView().findViewById<TextView>(R.id.showBtnNew).alpha = activeButtonAlpha
    }

     fun enableSortBtnNew(sorting: Boolean) {
        if(sorting){
            requireView().findViewById<TextView>(R.id.sortBtnNew).text = "Cancel"
            requireView().findViewById<TextView>(R.id.sortBtnNew).background = ResourcesCompat.getDrawable(resources, R.drawable.count_btn, requireContext().theme)
            requireView().findViewById<TextView>(R.id.sortBtnNew).alpha = activeButtonAlpha
            // INVISIBLE keeps the space of the discard and show buttons, so the layout does not
            // shift while sorting.
            requireView().findViewById<TextView>(R.id.discardBtnNew).visibility=View.INVISIBLE
            requireView().findViewById<TextView>(R.id.showBtnNew).visibility=View.INVISIBLE
        }else {

            requireView().findViewById<TextView>(R.id.sortBtnNew).text = "Sort"
            requireView().findViewById<TextView>(R.id.sortBtnNew).background = ResourcesCompat.getDrawable(resources, R.drawable.sort_cards_bg, requireContext().theme)
            requireView().findViewById<TextView>(R.id.sortBtnNew).alpha = activeButtonAlpha
            requireView().findViewById<TextView>(R.id.discardBtnNew).visibility=View.VISIBLE
            requireView().findViewById<TextView>(R.id.showBtnNew).visibility=View.VISIBLE
        }
    }

    fun fetchAndShowNoOfTurns(fromLeaderboard: Boolean) {

            if(fromLeaderboard){
                leaderboardFragment.setLeaderboardPlayers(viewModel.leaderboardPlayers.value)
                // The game id is recorded before the request is made. Any later leaderboard call
                // for the same game only refreshes the player list and returns.
                if(viewModel.getGameDiscardsCalledForLeaderboard.contains(viewModel.gameInfo.gameDetails._id)){
                    log("SocketIo, LeaderboardRefresh2", viewModel.leaderboardPlayers.value)
                    return
                }else{
                    viewModel.getGameDiscardsCalledForLeaderboard.add(viewModel.gameInfo.gameDetails._id)
                }
            }
            val userId = retrieveString("USER_ID")
            try {
                viewModel.getGameDiscards { dropsData ->
                        if (dropsData != null && dropsData.success) {
                            // Each value under discardsData is one discard event. The values are
                            // collected in key order into mainJsonArray.
                            val dropsMap = dropsData.info["discardsData"].asJsonObject
                            val keys = dropsMap.keys()
                            var mainArr = 0
                            val mainJsonArray = nd.e0_2.n0()
                            // With an empty discardsData, neither the card details nor the player
                            // list are pushed to the leaderboard.
                            if (keys.isNotEmpty()) {
                                for (element in keys) {
                                    mainJsonArray.add(dropsMap[element])
                                }

                                /**
                                 * Pick the player information and details
                                 */
                                val data = arrayListOf<PlayerCardAllDetails>()
                                viewModel.players.value!!.forEachIndexed { index, player ->
                                    if (player.userUniqueId == userId) {
                                        /**
                                         * Get All The drop cards from backed and pick information
                                         */
                                        val allDropsCard = arrayListOf<Any>()
                                        val allPicksCard = arrayListOf<Any>()
                                        // The else-if checks discard first, so an event the player
                                        // discarded is never also counted as their pick.
                                        mainJsonArray.forEach { divValue ->
                                            if (divValue.get("discardedBy").asString == userId) {
                                                val dropsData = UserCardList(
                                                    divValue["card"].asString,
                                                    divValue["cardPicked"].asBoolean,
                                                    divValue["pickedBy"].asString,
                                                    divValue["gameState"].asString,
                                                    divValue["eventType"].asString
                                                )
                                                allDropsCard.add(dropsData)
                                            } else if (divValue["pickedBy"].asString == userId) {
                                                val pickData = UserCardList(
                                                    divValue["card"].asString,
                                                    divValue["cardPicked"].asBoolean,
                                                    divValue["pickedBy"].asString,
                                                    divValue["gameState"].asString,
                                                    divValue["eventType"].asString
                                                )
                                                allPicksCard.add(pickData)
                                            }
                                        }
                                    }
                                    // Leaderboard calls build a discard list and a pick list for
                                    // every player, not only the current user.
                                    if (fromLeaderboard) {
                                        val allDropsCardList = arrayListOf<UserCardList>()
                                        val allPicksCardList = arrayListOf<UserCardList>()
                                        mainJsonArray.forEach { divValue ->
                                            if (divValue["discardedBy"].asString == player.userUniqueId) {
                                                val dropsData = UserCardList(
                                                    divValue["card"].asString,
                                                    divValue["cardPicked"].asBoolean,
                                                    divValue["pickedBy"].asString,
                                                    divValue["gameState"].asString,
                                                    divValue["eventType"].asString
                                                )
                                                allDropsCardList.add(dropsData)

                                            } else if (divValue["pickedBy"].asString == player.userUniqueId) {
                                                val pickData = UserCardList(
                                                    divValue["card"].asString,
                                                    divValue["cardPicked"].asBoolean,
                                                    divValue["pickedBy"].asString,
                                                    divValue["gameState"].asString,
                                                    divValue["eventType"].asString
                                                )
                                                allPicksCardList.add(pickData)
                                            }
                                        }

                                        data.add(
                                            PlayerCardAllDetails(
                                                0,
                                                0,
                                                player.userUniqueId,
                                                player.userName,
                                                player.userProfilePic.toString(),
                                                allDropsCardList,
                                                allPicksCardList,
                                                player.status
                                            )
                                        )
                                        // Holds the longest discard list seen across players.
                                        mainArr = max(mainArr, allDropsCardList.size)

                                        // Logged once per player in the loop, not once per
                                        // refresh.
                                        customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.LEADERBOARD.event)


                                    }
                                }
                                leaderboardFragment.setPlayerAllCardDetails(data)
                                leaderboardFragment.setLeaderboardPlayers(viewModel.leaderboardPlayers.value)
                            }
                        } else {
                            // A null or unsuccessful response still refreshes the player list.
                            leaderboardFragment.setLeaderboardPlayers(viewModel.leaderboardPlayers.value)
                        }

                }
            } catch (e: Exception) {
                // The fallback keeps the player list shown when reading the discards throws.
                e.printTrace()
                leaderboardFragment.setLeaderboardPlayers(viewModel.leaderboardPlayers.value)
            }
        }


    fun getDropSafe_InGame_Values(): Pair<Int, Int> {


        // Throws if the current user is missing from poolUsers or poolUsers is not loaded yet,
        // because of the !!.
        var mPoint :Int = viewModel.poolUsers.value?.find {
            it.userUniqueId == retrieveString("USER_ID")
        }?.totalPoints!!.toInt()

        // Computed before mPoint is reassigned below, so it is 100 minus the raw total. For
        // example, a total of 35 gives 65.
        var safePoints = 100 - mPoint

        if (mPoint != 0) {
            // Maps the total to the distance up to the next multiple of 20, so 35 gives 40 - 35 =
            // 5. Exact multiples 20, 40, 60 and 80 give a full 20. Anything from 81 up to 100
            // gives 0.
            mPoint = when (mPoint) {

                in 1..19 -> 20 - mPoint
                20 -> 20
                in 21..39 -> 40 - mPoint
                40 -> 20
                in 41..59 -> 60 - mPoint
                60 -> 20
                in 61..79 -> 80 - mPoint
                80 -> 20
                in 81..99 -> 0
                100 -> 0
                else -> {
                    // Totals outside 0..100, such as negative or above 100, also fall back to 20.
                    20
                }
            }
        } else {
            // A total of 0 gives 20, the same as an exact multiple.
            mPoint = 20
        }
        // The first value is the adjusted mPoint and the second is the safe points. With a total
        // of 35 this returns (5, 65).
        return Pair(mPoint, safePoints)
    }



}
