/*
 * Turns a discards response into per-player discard lists for the opened-deck drawer. On success
 * it sorts a copy of the players by seat and rotates it so the current user comes first. It then
 * gathers each player's entries, keeps the last system card apart, and stores the result in the
 * shared Ref. Finally it hands the result to openedDeckFragment and opens the start-side drawer.
 * Logging and the analytics event happen on every call, whatever the response.
 */
package com.quareren.rummy.ui.game.view

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.keys
import com.google.gson.Gson
import com.quareren.rummy.R
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.extensions.customGameFirebaseEvent
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.ui.game.model.DiscardCardUserNew
import com.quareren.rummy.ui.game.model.Player
import com.quareren.rummy.ui.game.model.UserAllDetails
import com.quareren.rummy.ui.game.model.UserCardList
import com.quareren.rummy.ui.game.viewModel.KOGameViewModel
import com.quareren.rummy.utils.Constants
import jsonutil.JsonArrayFactory
import java.util.Collections
import kotlin.jvm.internal.Ref

class DiscardsLoadedCallback(
    private val fragment: KOGameFragment,
    private val allUserCardDetailList: Ref.ObjectRef<DiscardCardUserNew?>
) : (AnyModel?) -> Unit {
    override fun invoke(model: AnyModel?) {
        // A null or unsuccessful model skips all parsing, but the log and analytics event at the
        // end still run.
        if (model != null && model.success) {
            // discardsData must be a JSON object; its keys serve only to walk its values, which
            // become one flat array in key order.
            val infoJsonObj = model.info["discardsData"].asJsonObject
            val keyList = infoJsonObj.keys()
            val jsonArr = JsonArrayFactory.newJsonArray()
            // With no entries the drawer stays closed and the shared Ref is left untouched.
            if (keyList.isNotEmpty()) {
                for (key in keyList) {
                    jsonArr.add(infoJsonObj.get(key))
                }
                log("gamediscardsnew_jsonarr",jsonArr)
                // Sorting and rotating act on a copy, not on the view model's list.
                var playerList = ArrayList(fragment.viewModel.players.value!!)
                log("gamediscardsnew_playlist",playerList)
                // The seat order from SeatNoComparator decides who follows the current user after
                // rotation; a single player needs no sort.
                if (playerList.size > 1) {
                    playerList.sortWith(SeatNoComparator<Player>())
                }

                // mySeat holds the player count and is the base of the rotation distance.
                val mySeat = playerList.size

                // If no player matches USER_ID, indexValue stays 0; with several matches the last
                // one wins. Example: with 4 players and the user at index 2, the distance is 2,
                // which moves index 2 to 0; index 0 gives distance 4, a full turn that changes
                // nothing.
                var indexValue = 0
                for ((index, player) in playerList.withIndex()) {
                    if (player.userUniqueId == retrieveString("USER_ID")) {
                        indexValue = index
                    }
                }

                // rotate so that the current user comes first
                Collections.rotate(playerList, mySeat - indexValue)

                log("gamediscardsnew_playlist2",playerList)

                val allUserList = arrayListOf<UserAllDetails>()

                // Each player's discards keep the array order; entries whose discardedBy matches
                // neither a player nor system are dropped.
                for (player in playerList) {
                    val userCardList = arrayListOf<UserCardList>()
                    for (cardInfo in jsonArr) {
                        if (cardInfo["discardedBy"].asString == player.userUniqueId) {
                            userCardList.add(UserCardList(cardInfo["card"].asString,cardInfo["cardPicked"].asBoolean,cardInfo["pickedBy"].asString,cardInfo["gameState"].asString,cardInfo["eventType"].asString))
                        }
                    }
                    log("gamediscardsnew_11",userCardList)
                    allUserList.add(
                        UserAllDetails(
                            userUniqueId = player.userUniqueId,
                            userDisplayName = player.userName,
                            userProfilePic = player.userProfilePic.toString(),
                            userCardList = userCardList,
                            status = player.status
                        )
                    )
                }

                // The last system entry wins; without one, discardCard and cardPicked keep these
                // initial values.
                var discardCard = ""
                var cardPicked = true
                for (cardInfo in jsonArr) {
                    if (cardInfo["discardedBy"].asString == "system") {
                        discardCard = cardInfo["card"].asString
                        cardPicked = cardInfo["cardPicked"].asBoolean
                    }
                }

                // Writing through the shared Ref lets whoever holds it read the result after this
                // callback returns.
                allUserCardDetailList.element = DiscardCardUserNew(allUserList,discardCard,cardPicked)
                log("gamediscardsnew_mainlist","null: ${(Gson().toJson(allUserCardDetailList.element))}")

                // The opened-deck fragment receives the new data before the start-side drawer
                // opens.
                fragment.openedDeckFragment.updateCards(allUserCardDetailList.element!!)
                val drawerLayout = fragment.requireView().findViewById<DrawerLayout>(R.id.drawer_layout)
                drawerLayout.openDrawer(GravityCompat.START)
            }
        }

        // Runs for every model, including null, as does the event below.
        log("gamediscardsnew",model.toString())
        customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.OPENCARDS_TABLE.event)
    }
}
