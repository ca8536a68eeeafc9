/*
 * Dialog callback that removes the tournament named by the model's data.tournamentId from the
 * lobby, then dismisses the dialog.
 */
package com.quareren.rummy.socket

import android.app.AlertDialog
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.currentActivity

class RemoveTournamentAction(private val model: AnyModel) : (Boolean, AlertDialog) -> Unit {
    override fun invoke(checked: Boolean, dialog: AlertDialog) {
        // If there is no current activity or lobby view model, nothing is removed, but the dialog
        // still closes.
        currentActivity?.lobbyViewModel?.removeGame(model.info["data"]["tournamentId"].string)
        dialog.dismiss()
    }
}
