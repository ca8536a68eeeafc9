/*
 * Handles the server's reply to a join request for a points plan. After ending the dialog's
 * loading state, success updates the wallet and replaces the pending lobby entry for setUpId. The
 * new entry is a seated table when the reply has a tableId and a waiting entry when it does not.
 * Failure removes that entry and shows a popup, sheet or snack chosen by errorCode, and each
 * branch sends a line to serverLogger. amt is the buy-in taken from the play wallet outside cash
 * mode.
 */
package com.quareren.rummy.ui.new_lobby.view

import android.content.Intent
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.jsonObject
import com.github.salomonbrys.kotson.obj
import com.quareren.rummy.R
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.components.AdaptiveDialog
import com.quareren.rummy.extensions.customGameFirebaseEvent
import com.quareren.rummy.extensions.isRunning
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.extensions.showSnack
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.lobby.view.HomeActivity
import com.quareren.rummy.utils.Constants
import com.quareren.rummy.utils.showMaintenanceAndServerErrorBottomSheet

internal class PointsJoinNowResult(
    private val fragment: CashGamesFragment,
    private val dialogView: View,
    private val amt: Double,
    private val dialog: AdaptiveDialog,
    private val setUpId : String
) : (AnyModel) -> Unit {
    override fun invoke(it: AnyModel) {
        // View changes happen only while the activity is running, and the wallet and lobby updates
        // run regardless.
        if (isRunning(fragment.activity)) {
            dialogView.findViewById<ProgressBar>(R.id.progress_bar).visibility =
                View.GONE
            fragment.activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
        if (it.success) {
            serverLogger("Joining game success - moving to game activity")
            try {
                // Cash mode refetches the wallet instead of subtracting locally.
                if (fragment.isCash()) {

                    fragment.walletViewModel.getWalletDetailsByToken(true)

                } else {
                    // The play wallet drops by amt, e.g. 500.0 with a 140.0 buy-in leaves 360.0. A
                    // null value throws inside the try, so nothing changes.
                    fragment.walletViewModel._playWalletDetailsResponse.value =
                        (fragment.walletViewModel._playWalletDetailsResponse.value!! - amt)
                }

            }catch (e:Exception){}

            dialog.dismiss()

            if (currentActivity is MultiTableGameActivity){
                customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.MULTI_TABLE_POINTS_JOIN.event)
            }
            // A tableId in the reply means a seat was given, and isFree is true whenever the
            // fragment has a forceGameMode set.
            if (it.info.obj.has("tableId")){
                fragment.lobbyViewModel.replaceGame(
                    setUpId,
                    jsonObject(
                        "type" to "points",
                        "tableId" to it.info["tableId"],
                        "planDetails" to it.info["planDetails"],
                        "configDetails" to it.info["configDetails"],
                        "isFree" to (fragment.forceGameMode != null)
                    ).apply {
                        // inWatchMode is copied only when present and true, so a false value
                        // leaves the property absent.
                        if (it.info.obj.has("inWatchMode") && it.info["inWatchMode"].asBoolean){
                            this.addProperty("inWatchMode",it.info["inWatchMode"].asBoolean)
                        }
                    }
                )
            }else {
                // Without a tableId the entry becomes a waiting one keyed by planId and joinId.
                // inPlayAmount falls back to "0" when it is missing or cannot be read as a string.
                fragment.lobbyViewModel.replaceWithWaiting(
                    setUpId,
                    it.info["planId"].asString,
                    it.info["joinId"].asString,
                    try {
                        it.info["inPlayAmount"].asString
                    } catch (e: Exception) {
                        "0"
                    },
                )
            }
        } else if (it.errorCode == 1) {
            // Error code 1 closes the dialog and shows an upgrade popup whose action may open the
            // offers screen.
            serverLogger("Joining game failure - error 1")
            fragment.lobbyViewModel.removeGame(setUpId)
            dialog.dismiss()
            (fragment.activity as? BaseActivity)?.showSubscriptionUpgradePopup(
                R.drawable.bell_icon_with_border,
                "It’s Time to Upgrade.",
                "You have reached maximum \nNo Commission limit.",
                "UPGRADE"
            ) {
                fragment.activity?.let {
                    if (HomeActivity::class.java.name != MultiTableGameActivity::class.java.simpleName ||
                        currentActivity == null || currentActivity !is MultiTableGameActivity){
                        log("$$$ launchActivity", HomeActivity::class.java.kotlin.simpleName!!)
                        val intent = Intent(it,HomeActivity::class.java)
                        intent.putExtra(HomeActivity.DESTINATION, HomeActivity.OFFERS)
                        // A negative request code means no result is delivered back to the
                        // fragment.
                        fragment.startActivityForResult(intent,-1,null)
                    }

                }
            }
        } else if (it.errorCode == 2) {
            serverLogger("Joining game failure - error 2")
            fragment.lobbyViewModel.removeGame(setUpId)
            dialog.dismiss()
            fragment.activity?.showMaintenanceAndServerErrorBottomSheet()
        } else if (it.errorCode == 3) {
            serverLogger("Joining game failure - error 3")
            fragment.lobbyViewModel.removeGame(setUpId)
            dialog.dismiss()
            fragment.showRestrictedBottomSheetDialog(it.description)
        } else {
            // Any other error code closes the dialog and shows the reply's description as a snack.
            serverLogger("Joining game failure - error else")
            fragment.lobbyViewModel.removeGame(setUpId)
            dialog.dismiss()
            fragment.showSnack(it.description)
        }
    }
}
