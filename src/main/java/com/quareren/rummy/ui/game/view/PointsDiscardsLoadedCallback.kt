package com.quareren.rummy.ui.game.view

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.keys
import com.quareren.rummy.R
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.extensions.customGameFirebaseEvent
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.ui.game.model.DiscardCardUserNew
import com.quareren.rummy.ui.game.model.UserAllDetails
import com.quareren.rummy.ui.game.model.UserCardList
import com.quareren.rummy.utils.Constants
import com.google.gson.Gson
import com.google.gson.JsonArray
import java.util.Collections
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Builds the opened-deck view from the discards response and stores the result in
 * allUserCardDetailList, so the caller sees it through the shared reference.
 */
internal class PointsDiscardsLoadedCallback(private val fragment: PointsGameFragment, private val allUserCardDetailList: Ref.ObjectRef<DiscardCardUserNew>) :
    Lambda<Unit>(1), (AnyModel?) -> Unit {
    override fun invoke(it: AnyModel?) {
        it?.let { it1 ->
            if (it1.success) {
                // The keys of discardsData are not used; each value is one discard record.
                val info = it1.info["discardsData"].asJsonObject
                val keys = info.keys()

                val jsonArr = JsonArray()

                // With no discards, nothing is built or pushed to the opened deck. Only the log
                // and event at the end run.
                if (keys.isNotEmpty()) {
                    for (key in keys) {
                        jsonArr.add(info[key])
                    }

                    log("gamediscardsnew_jsonarr", jsonArr)

                    val playerList = fragment.viewModel.players.value!!.toMutableList()

                    log("gamediscardsnew_playlist", playerList)
                    //Order by turnPosition
                    if (playerList.size > 1) {
                        // This sorts the shared players list in place, ascending by turnPosition.
                        playerList.sortWith(Comparator { cc, pp -> cc.seatNo - pp.seatNo })
                    }
                    val listJsonArray = playerList.size
                    // This stays 0 if no player matches USER_ID. The rotation distance is then the
                    // list size, which leaves the order unchanged. Example: with 4 players and the
                    // user at index 2, rotating by 4-2=2 moves index 2 to index 0.
                    var currentUser = 0
                    for ((index, player) in playerList.withIndex()) {
                        if (player.userUniqueId == retrieveString("USER_ID")) {
                            currentUser = index
                        }
                    }


                    //Rotating the list so that the first index of first element if of my user
                    Collections.rotate(playerList, listJsonArray - currentUser)

                    log("gamediscardsnew_playlist2", playerList)

                    val orderedList = ArrayList<UserAllDetails>()


                    // Each player gets one entry in the rotated order, with an empty list if they
                    // discarded nothing.
                    for (player in playerList) {
                        val discardCards = ArrayList<UserCardList>()
                        for (cardInfo in jsonArr) {
                            if (cardInfo["discardedBy"].asString == player.userUniqueId) {
                                discardCards.add(
                                    UserCardList(
                                        cardName = cardInfo["card"].asString,
                                        cardPicked = cardInfo["cardPicked"].asBoolean,
                                        pickedBy = cardInfo["pickedBy"].asString,
                                        gameState = cardInfo["gameState"].asString,
                                        eventType = cardInfo["eventType"].asString
                                    )
                                )
                            }
                        }
                        log("gamediscardsnew_11", discardCards)
                        orderedList.add(
                            UserAllDetails(
                                player.userUniqueId,
                                player.userName,
                                "${player.userProfilePic}",
                                discardCards,
                                player.status
                            )
                        )
                    }

                    var suggestedCard = ""
                    var isSystemPicked = true

                    for (cardInfo in jsonArr) {
                        // Records discarded by "system" belong to no player. If there are several,
                        // the last one wins. If there are none, both values keep their defaults.
                        if (cardInfo["discardedBy"].asString == "system") {
                            suggestedCard = cardInfo["card"].asString
                            isSystemPicked = cardInfo["cardPicked"].asBoolean
                        }
                    }

                    allUserCardDetailList.element = DiscardCardUserNew(
                        orderedList, suggestedCard, isSystemPicked
                    )


                    log(
                        "gamediscardsnew_mainlist",
                        "null: " + Gson().toJson(allUserCardDetailList.element)
                    )
                    fragment.openedDeckFragment.updateCards(
                        allUserCardDetailList.element
                    )
                    fragment.view!!.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START)
                }
            }
        }
        // This runs for every response, including null and unsuccessful ones.
        log("gamediscardsnew", "$it")
        customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.OPENCARDS_TABLE.event)
    }
}
