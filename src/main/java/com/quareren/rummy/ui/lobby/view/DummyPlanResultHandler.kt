/*
 * Handles the server reply for joining a pool plan tied to the lobby entry keyed by setUpId. On
 * success it replaces that entry with a pools game built from the reply's table id, plan details
 * and config details. On any failure it first removes the entry and then shows a message chosen by
 * errorCode.
 */
package com.quareren.rummy.ui.lobby.view

import collections.JsonArrayFactory
import com.github.salomonbrys.kotson.get
import com.quareren.rummy.R
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.customGameFirebaseEvent
import com.quareren.rummy.extensions.showSnack
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.utils.Constants
import com.quareren.rummy.utils.showMaintenanceAndServerErrorBottomSheet
import json.JsonPaths
import kotlin.jvm.internal.Lambda

internal class DummyPlanResultHandler(private val homeActivity: HomeActivity, private val setUpId: String) : Lambda<Unit>(1), (AnyModel) -> Unit {
    override fun invoke(it: AnyModel) {
        if (it.success) {
            // The multi-table join analytics event fires only when the current activity is a
            // MultiTableGameActivity, while the lobby update below runs either way.
            if (currentActivity is MultiTableGameActivity) customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.MULTI_TABLE_POOLS_JOIN.event)
            // planId and poolType come from nested planDetails fields, so a reply with planId 7
            // and poolValue 101 yields planId 7 and poolType 101, and isFree is always false here.
            homeActivity.lobbyViewModel.replaceGame(setUpId, JsonArrayFactory.toJsonObject(
                "type" to "pools", "tableId" to it.info["tableId"],
                "planId" to JsonPaths.path(it.info, "planDetails", "planId"),
                "poolType" to JsonPaths.path(it.info, "planDetails", "poolValue"),
                "planDetails" to it.info["planDetails"], "configDetails" to it.info["configDetails"],
                "isFree" to false
            ))
        } else if (it.errorCode == 1) {
            // Error code 1 shows an upgrade popup whose button runs DummyPlanLaunchAction.
            homeActivity.lobbyViewModel.removeGame(setUpId)
            homeActivity.showSubscriptionUpgradePopup(
                R.drawable.bell_icon_with_border,
                "It\u2019s Time to Upgrade.", "You have reached maximum \nNo Commission limit.",
                "UPGRADE", DummyPlanLaunchAction(homeActivity)
            )
        } else if (it.errorCode == 2) {
            homeActivity.lobbyViewModel.removeGame(setUpId)
            homeActivity.showMaintenanceAndServerErrorBottomSheet()
        } else if (it.errorCode == 3) {
            // Error code 3 shows the restriction sheet with the server description and a wallet
            // shortcut.
            homeActivity.lobbyViewModel.removeGame(setUpId)
            homeActivity.showRestrictedBottomSheetDialog(it.description, DummyPlanWalletAction(homeActivity))
        } else if (it.errorCode == 5) {
            // Error code 5 and every unlisted code behave the same, removing the entry and showing
            // the description as a snackbar.
            homeActivity.lobbyViewModel.removeGame(setUpId)
            homeActivity.showSnack(it.description)
        } else {
            homeActivity.lobbyViewModel.removeGame(setUpId)
            homeActivity.showSnack(it.description)
        }
    }
}
