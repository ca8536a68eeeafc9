/*
 * Turns a response holding discard history into per-player discard lists, stores them in a shared
 * holder and shows them in the opened-deck drawer. On success it flattens the discardsData object
 * into an array, reorders a copy of the view model's players so the user matching the stored
 * USER_ID comes first, and collects each player's discards. It also picks out the card discarded
 * by system as the open card. The result goes into the Ref holder before
 * OpenedDeckFragmentNew.updateCards receives it and the drawer opens. A log line and a custom game
 * Firebase event are produced on every call, whatever the outcome.
 */
package com.quareren.rummy.ui.game.view

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.keys
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.quareren.rummy.R
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.extensions.customGameFirebaseEvent
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.ui.game.model.DiscardCardUserNew
import com.quareren.rummy.ui.game.model.Player
import com.quareren.rummy.ui.game.model.UserAllDetails
import com.quareren.rummy.ui.game.model.UserCardList
import com.quareren.rummy.ui.game.viewModel.TournamentsGameViewModel
import com.quareren.rummy.utils.Constants
import java.util.Collections
import kotlin.jvm.internal.Ref

class DiscardsLoadCallback(
    private val fragment: TournamentsGameFragment,
    private val allUserCardDetailList: Ref.ObjectRef<DiscardCardUserNew>
) :
    Function1<AnyModel?, Unit> {

    override fun invoke(model: AnyModel?) {
        // A null or unsuccessful model skips all processing, so only the trailing log and event
        // run.
        if (model?.success == true) {

            // Requires info to hold a discardsData object; a missing or non-object value throws
            // here.
            val discardsDataList =
                model.info["discardsData"].asJsonObject

            val keys = discardsDataList.keys()
            var jsonArray = JsonArray()
            // With no keys, nothing is built, the holder keeps its previous element and the drawer
            // stays closed.
            if (keys.isNotEmpty()) {

                // Entries are added in the object's key order, which sets the order of each
                // player's cards below.
                keys.forEach { key ->
                    jsonArray.add(discardsDataList[key])
                }

                log("gamediscardsnew_jsonarr", jsonArray)

                val userPlayerList =
                    fragment.viewModel.players.value!! // get user and player list
                // A copy, so the sort and rotation below leave the list held by players as it is.
                val tempPlayer = ArrayList(userPlayerList)

                log("gamediscardsnew_playlist", tempPlayer)
                // With zero or one player, the order can't change, so sorting is skipped.
                if (tempPlayer.size > 1) {
                    tempPlayer.sortWith(PlayerSeatComparator<Player>())
                }

                // Equals the player count and serves as the base of the rotation distance.
                val highestLocalTurn = tempPlayer.size
                var playerPosition = 0
                // If no id matches, playerPosition stays 0 and the rotation below changes nothing;
                // with several matches the last one wins.
                tempPlayer.forEachIndexed { i, player: Player ->
                    if (player.userUniqueId == retrieveString(
                            "USER_ID"
                        )
                    ) {
                        playerPosition = i
                    }
                }
                // Rotating by size minus p moves index p to (p + size - p) mod size = 0, e.g. 4
                // players with the user at index 1 rotate by 3, putting the user first and keeping
                // the others' order behind them.
                Collections.rotate(tempPlayer, highestLocalTurn - playerPosition)
                log("gamediscardsnew_playlist2", tempPlayer)

                val allUserCard = ArrayList<UserAllDetails>()
                // Each player gets an entry, with an empty list if they discarded nothing.
                tempPlayer.forEach { player ->
                    val oneCardList = ArrayList<UserCardList>()
                    jsonArray.forEach { cardInfo ->


                        if (cardInfo["discardedBy"].asString == player.userUniqueId) {

                            val one = UserCardList(
                                cardInfo["card"].asString,
                                cardInfo["cardPicked"].asBoolean,
                                cardInfo["pickedBy"].asString,
                                cardInfo["gameState"].asString,
                                cardInfo["eventType"].asString
                            )
                            oneCardList.add(one)
                        }
                    }
                    log("gamediscardsnew_11", oneCardList)

                    allUserCard.add(
                        UserAllDetails(
                            player.userUniqueId,
                            player.userName,
                            player.userProfilePic.toString(),
                            oneCardList,
                            player.status
                        )
                    )
                }

                // Defaults that stay in place when no entry was discarded by system.
                var openCardName = ""
                var openCardPickedFrom = true
                // If several system entries exist, the last one in array order wins.
                jsonArray.forEach { cardInfo ->
                    if (cardInfo["discardedBy"].asString == "system") {
                        openCardName = cardInfo["card"].asString
                        openCardPickedFrom = cardInfo["cardPicked"].asBoolean
                    }
                }

                // Written into the shared Ref so any code holding the same holder sees this
                // result.
                allUserCardDetailList.element =
                    DiscardCardUserNew(allUserCard, openCardName, openCardPickedFrom)

                log(
                    "gamediscardsnew_mainlist",
                    "null: " + Gson().toJson(allUserCardDetailList.element)
                )

                (fragment.openedDeckFragment as OpenedDeckFragmentNew).updateCards(
                    allUserCardDetailList.element
                )
                // view!! requires the fragment's view to still exist when the response arrives.
                fragment.view!!.findViewById<DrawerLayout>(R.id.drawer_layout)
                    .openDrawer(GravityCompat.START)
            }
        }

        // A null model logs as the text null through Kotlin's nullable toString.
        log("gamediscardsnew", model.toString())
        customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.OPENCARDS_TABLE.event)
    }

}
