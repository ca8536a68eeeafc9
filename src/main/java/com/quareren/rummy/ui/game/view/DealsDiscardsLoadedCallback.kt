/*
 * Builds the opened-cards panel from a discards response: it gathers the values under discardsData
 * into one array, copies the players, orders them by seat and rotates them so the current user
 * comes first. It then gives each player the discards they made. Entries discarded by "system" set
 * the main card and its picked flag. The result goes into the shared Ref and to
 * openedDeckFragment, and the start drawer opens. The log line and the Firebase event run after
 * every response, including failed or null ones.
 */
package com.quareren.rummy.ui.game.view

import android.view.Gravity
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
import com.quareren.rummy.ui.game.viewModel.DealsGameViewModel
import com.quareren.rummy.utils.Constants
import jsonutils.JsonArrayFactory
import kotlin.jvm.internal.Ref
import java.util.Collections

internal class DealsDiscardsLoadedCallback(private val dealsFragment: DealsGameFragment, private val allUserCardDetailList:Ref.ObjectRef<DiscardCardUserNew>): (AnyModel?) -> Unit {
    override fun invoke(data: AnyModel?) {
        if (data != null && data.success) {
            val rootJsonObj = data.info["discardsData"].asJsonObject
            val keysn = rootJsonObj.keys()
            val jsonArr =  JsonArrayFactory.create()

            if (keysn.isNotEmpty()){
                keysn.forEach {
                    jsonArr.add(rootJsonObj[it])
                }
                log("gamediscardsnew_jsonarr",jsonArr)

                // Copying keeps the sort and rotation below off the view model's own list; this
                // throws if players has no value.
                val copyPlayerList = ArrayList<Player>(dealsFragment.viewModel.players.value!! as ArrayList<Player>)
                log("gamediscardsnew_playlist",copyPlayerList)

                // This condition guards only the sort on the next line.
                if (copyPlayerList.size>1)

                    copyPlayerList.sortBy {it.seatNo}

                // Rotating by the size minus the user's index brings the user to the front. With 4
                // players and the user at index 2, a rotation by 2 moves index 2 to index 0. If no
                // player matches, the index stays 0, and rotating by the full size leaves the
                // order unchanged.
                val mIndexOld: Int = copyPlayerList.size
                var mIndexNew: Int = 0
                for ((index,value) in copyPlayerList.withIndex()){
                    if (value.userUniqueId == retrieveString("USER_ID")) {
                        mIndexNew = index
                    }
                }

                // put the current user first
                Collections.rotate(copyPlayerList, mIndexOld - mIndexNew)
                log("gamediscardsnew_playlist2",copyPlayerList)

                val userAllDetails = ArrayList<UserAllDetails>()
                copyPlayerList.forEach { item ->
                    val cardListUser = ArrayList<UserCardList>()

                    // Discards keep the key order of discardsData. A player with no entries gets
                    // an empty list, and entries from any other sender are skipped here.
                    jsonArr.forEach {
                        if (it["discardedBy"].asString == item.userUniqueId) {
                            cardListUser.add(
                                UserCardList(
                                    cardName = it["card"].asString,
                                    cardPicked = it["cardPicked"].asBoolean,
                                    pickedBy = it["pickedBy"].asString,
                                    gameState = it["gameState"].asString,
                                    eventType = it["eventType"].asString
                                )
                            )
                        }
                    }
                    log("gamediscardsnew_11",cardListUser)
                    userAllDetails.add(
                        UserAllDetails(item.userUniqueId, item.userName, item.userProfilePic.toString(), cardListUser, item.status)
                    )
                }


                var  maincard: String=""
                var mainiscardpickedByyou: Boolean =true
                // If there are several system entries, the last one wins; if there are none, both
                // values keep their initial settings.
                jsonArr.forEach {
                    if (it["discardedBy"].asString == "system"){
                        maincard = it["card"].asString
                        mainiscardpickedByyou = it["cardPicked"].asBoolean
                    }

                }


                allUserCardDetailList.element = DiscardCardUserNew( userAllDetails, maincard, mainiscardpickedByyou)

                log("gamediscardsnew_mainlist","null: "  +Gson().toJson(allUserCardDetailList.element))

                dealsFragment.openedDeckFragment.updateCards(allUserCardDetailList.element)
                dealsFragment.view!!.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(Gravity.START)
            }
        }
        log("gamediscardsnew",data.toString())


        customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.OPENCARDS_TABLE.event)
    }
}
