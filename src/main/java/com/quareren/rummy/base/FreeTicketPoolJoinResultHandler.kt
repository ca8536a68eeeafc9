/*
 * Handles the server reply to a free-ticket pool join. On success it records analytics events and
 * replaces the lobby entry keyed by setUpId with a pools game built from the reply's info. On
 * failure every branch removes that entry, then errorCode picks an upgrade popup, a maintenance
 * sheet, a restricted sheet or a snackbar. The lobby view model and currentActivity are read as
 * shared state rather than passed in.
 */
package com.quareren.rummy.base

import com.github.salomonbrys.kotson.jsonObject
import android.content.Intent
import com.github.salomonbrys.kotson.get
import com.quareren.rummy.R
import com.quareren.rummy.extensions.customGameFirebaseEvent
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.showSnack
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.lobby.view.HomeActivity
import com.quareren.rummy.utils.BranchHelper
import com.quareren.rummy.utils.Constants
import com.quareren.rummy.utils.showMaintenanceAndServerErrorBottomSheet

class FreeTicketPoolJoinResultHandler(
    private val fromHome: Boolean,
    private val activity: BaseActivity,
    private val setUpId: String
) : (AnyModel) -> Unit {
    override fun invoke(result: AnyModel) {
        if (result.success) {
            currentActivity?.let {
                // The multi-table join event is sent only when the screen in front is a
                // multi-table game; a null currentActivity skips it.
                if (it is MultiTableGameActivity) {
                    Constants.FirebaseCustomGameEvents.MULTI_TABLE_POOLS_JOIN.event.customGameFirebaseEvent()
                }
            }
            // fromHome selects which branch event is recorded: the no-KYC one from home, the
            // post-KYC one otherwise.
            if (fromHome) BranchHelper().addEvent(Constants.CommonEvents.FREE_TICKETS_JOIN_GAME_NOKYC)
            else BranchHelper().addEvent(Constants.CommonEvents.FREE_TICKETS_JOIN_GAME_POST_KYC)
            // tableId comes straight from info, while planId and poolType are read from the nested
            // planDetails object, which is also passed whole with configDetails; isFree is set to
            // false.
            activity.lobbyViewModel.replaceGame(setUpId, jsonObject(
                "type" to "pools", "tableId" to (result.info["tableId"]), "planId" to (result.info["planDetails"]["planId"]),
                "poolType" to (result.info["planDetails"]["poolValue"]),
                "planDetails" to (result.info["planDetails"]),
                "configDetails" to (result.info["configDetails"]),
                "isFree" to false
            ))
        } else {
            if (result.errorCode == 1) {
                // The entry is removed before the popup appears, so the lobby no longer lists the
                // game while the user decides.
                activity.lobbyViewModel.removeGame(setUpId)
                activity.showSubscriptionUpgradePopup(
                    R.drawable.bell_icon_with_border,
                    "It’s Time to Upgrade.",
                    "You have reached maximum \nNo Commission limit.",
                    "UPGRADE") {
                    // Launch is skipped only when a multi-table game screen is already in front
                    if (HomeActivity::class.simpleName == "MultiTableGameActivity" && currentActivity != null &&
                        currentActivity is MultiTableGameActivity) {}
                    else {
                        log("$$$ launchActivity", HomeActivity::class.simpleName)
                        // The upgrade button opens the home screen with the offers destination as
                        // its extra.
                        val myIntent = Intent(activity, HomeActivity::class.java).apply {
                            putExtra(HomeActivity.DESTINATION, HomeActivity.OFFERS)
                        }
                        // A negative request code makes this behave like a plain launch, so no
                        // result comes back to activity.
                        activity.startActivityForResult(myIntent, -1, null)
                    }
                }
            }
            else if (result.errorCode == 2) {
                activity.lobbyViewModel.removeGame(setUpId)
                activity.showMaintenanceAndServerErrorBottomSheet()
            } else if (result.errorCode == 3) {
                activity.lobbyViewModel.removeGame(setUpId)
                // The restricted sheet shows the server description and gets a callback that does
                // nothing.
                activity.showRestrictedBottomSheetDialog(result.description, {})
            }
            else if (result.errorCode == 5) activity.lobbyViewModel.removeGame(setUpId).also { activity.showSnack(result.description) }
            else activity.lobbyViewModel.removeGame(setUpId).also { activity.showSnack(result.description) }
        }
    }
}
