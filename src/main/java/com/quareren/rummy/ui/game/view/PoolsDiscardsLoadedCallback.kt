package com.quareren.rummy.ui.game.view

import android.view.Gravity
import androidx.drawerlayout.widget.DrawerLayout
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
import com.quareren.rummy.ui.game.viewModel.PoolsGameViewModel
import com.quareren.rummy.utils.Constants
import java.util.Collections
import kotlin.jvm.internal.Ref

/**
 * Builds the per-player discard table from a discards response and stores it in the shared holder,
 * so the caller sees the latest result.
 */
internal class PoolsDiscardsLoadedCallback(private val fragment: PoolsGameFragment, private val allUserCardDetailList: Ref.ObjectRef<DiscardCardUserNew>) :
    (AnyModel?) -> Unit {
    override fun invoke(result: AnyModel?) {
        if (result != null && result.success) {
            // Each value under discardsData is one discard record; the keys are used only to
            // collect those values in key order.
            val info = result.info.asJsonObject["discardsData"].asJsonObject
            val commrDataList = info.keySet().toList()
            val jsonArr = JsonArray()
            if (commrDataList.isNotEmpty()) {
                for (json in commrDataList) {
                    jsonArr.add(info.asJsonObject[json])
                }
                log("gamediscardsnew_jsonarr",jsonArr)

                // A copy, so the sort and rotate below leave the view model's list as it is.
                val allPlayers = ArrayList(fragment.viewModel.players.value!!)
                log("gamediscardsnew_playlist",allPlayers)
                if (allPlayers.size>1){
                    Collections.sort(allPlayers,PoolsPlayerSortComparator())
                }
                //rotates the sorted list by rotateCount
                val n = allPlayers.size
                var rotateCount = 0
                for (i in 0 until allPlayers.size) {  //loops through all players
                    val player = allPlayers[i]
                    if (player.userUniqueId == retrieveString("USER_ID")) rotateCount = i //if player is self take the index
                }
                // Rotation puts the current user first and keeps seat order: with 4 players and
                // self at index 2, rotating by 2 gives 2,3,0,1. If the user is absent, rotateCount
                // stays 0 and rotating by n leaves the list unchanged.
                Collections.rotate(allPlayers, n - rotateCount)
                log("gamediscardsnew_playlist2",allPlayers)
                val alluserDetails=arrayListOf<UserAllDetails>()
                // Each player gets only their own discards, in record order; a player with no
                // discards gets an empty list.
                for (item in allPlayers){
                    val cardListnewi= arrayListOf<UserCardList>()
                    for (obj in jsonArr){
                        val cardsobj = obj.asJsonObject
                        if (cardsobj["discardedBy"].asString == item.userUniqueId){
                            cardListnewi.add(UserCardList(cardName = cardsobj["card"].asString, cardPicked =cardsobj["cardPicked"].asBoolean , pickedBy = cardsobj["pickedBy"].asString, gameState = cardsobj["gameState"].asString, eventType = cardsobj["eventType"].asString))
                        }
                    }
                    log("gamediscardsnew_11",cardListnewi)
                    alluserDetails.add(UserAllDetails(item.userUniqueId,item.userName,item.userProfilePic.toString(),cardListnewi,item.status))

                }
                // Defaults to an empty card marked picked; if several system records exist, the
                // last one wins.
                var systemcard = ""
                var cardPicked = true
                for (obj in jsonArr){
                    val cardsobj = obj.asJsonObject
                    if (cardsobj["discardedBy"].asString == "system"){
                        systemcard = cardsobj["card"].asString
                        cardPicked =cardsobj["cardPicked"].asBoolean
                    }
                }
                allUserCardDetailList.element = DiscardCardUserNew(alluserDetails,systemcard,cardPicked)
                log("gamediscardsnew_mainlist","null: ${Gson().toJson(allUserCardDetailList.element)}")
                fragment.openedDeckFragment.updateCards(allUserCardDetailList.element)
                fragment.requireView().findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(Gravity.START)
            }
        }
        // Logged and reported on every call, including failed and empty responses.
        log("gamediscardsnew", result.toString())
        customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.OPENCARDS_TABLE.event)
    }
}

/**
 * Orders players by seat ascending (the players carry no userTableIndex).
 */
internal class PoolsPlayerSortComparator : Comparator<Player> {
    override fun compare(play1: Player, play2: Player): Int {
        return play1.seatNo.compareTo(play2.seatNo)
    }
}
