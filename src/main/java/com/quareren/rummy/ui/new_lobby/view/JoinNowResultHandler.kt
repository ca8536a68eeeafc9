/*
 * Handles the server reply to the JAX table join request sent by PoolsByInPopupAction.joinNow. It
 * first clears the popup's busy state by hiding its progress bar and removing the window's
 * not-touchable flag. It then branches on the reply. Success replaces the pending lobby setup with
 * a KO game built from the reply and the club info, while error code 2, error code 3 and any other
 * failure each remove that setup and show a different message. The setUpId is the one that
 * addSetUpAndLaunch returned before the request was sent.
 */
package com.quareren.rummy.ui.new_lobby.view

import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import com.github.salomonbrys.kotson.get
import com.quareren.rummy.R
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.customGameFirebaseEvent
import com.quareren.rummy.extensions.isRunning
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.jacks_club.model.JaxClubConfig
import com.quareren.rummy.utils.Constants
import com.quareren.rummy.utils.showMaintenanceAndServerErrorBottomSheet

internal class JoinNowResultHandler(
    private val dialogView: View,
    private val fragment: LobbyTournamentsFragment,
    private val setUpId: String,
    private val jaxClubConfigInfo: JaxClubConfig.Info
) : (AnyModel) -> Unit {
    override fun invoke(it: AnyModel) {
        // The view cleanup runs only while the current activity is running, but the lobby updates
        // below run in every case.
        if (currentActivity.isRunning()) {
            dialogView.findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
            currentActivity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
        if (it.success) {
            fragment.dialog!!.dismiss()
            // The custom Firebase event is logged only when the join comes from the multi-table
            // game screen.
            if (currentActivity is MultiTableGameActivity)
                customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.MULTI_TABLE_KO_JOIN.event)

            // Keeps the same setUpId. For example, a club count of 3 gives jaxType JAX3. planId is
            // read as a string from planDetails, and purchaseId comes from the last entry of the
            // club data list (empty if null), so that list must not be empty.
            fragment.lobbyViewModel.replaceGame(
                setUpId,
                com.github.salomonbrys.kotson.jsonObject(
                    "type" to "ko",
                    "isJaxClub" to true,
                    "jaxType" to "JAX${jaxClubConfigInfo.jaxClubCount}",
                    "tableId" to it.info["tableId"],
                    "planId" to it.info["planDetails"]["planId"].asString,
                    "planDetails" to it.info["planDetails"],
                    "configDetails" to it.info["configDetails"],
                    "clubConfigId" to jaxClubConfigInfo.id,
                    "purchaseId" to jaxClubConfigInfo.data.last().purchaseId.orEmpty()
                )
            )
        } else if (it.errorCode == 2) {
            // Error code 2 drops the setup and closes the dialog before the maintenance or
            // server-error sheet appears.
            fragment.lobbyViewModel.removeGame(setUpId)
            fragment.dialog!!.dismiss()
            currentActivity?.showMaintenanceAndServerErrorBottomSheet()
        } else if (it.errorCode == 3) {
            fragment.lobbyViewModel.removeGame(setUpId)
            fragment.dialog!!.dismiss()
            // Error code 3 shows the restricted sheet with the server's description text.
            fragment.showRestrictedBottomSheetDialog(it.description)
        } else {
            // Any other failure drops the setup but leaves the popup open and shows the
            // description as a toast.
            fragment.lobbyViewModel.removeGame(setUpId)
            fragment.showToast(it.description)
        }
    }
}
