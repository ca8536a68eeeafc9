/*
 * Joins a tournament from its prompt dialog. It first stops the countdown. Only while the app is
 * in the foreground does it add a tourney game to the lobby and open the multi-table screen, if
 * that screen is not already current. The dialog is dismissed in every case.
 */
package com.quareren.rummy.socket

import android.app.AlertDialog
import android.content.Intent
import androidx.activity.ComponentActivity
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.jsonObject
import com.quareren.rummy.MyApplication
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.ui.game.view.MultiTableGameActivity

class TournamentJoinAction(private val timer: TournamentCountDownTimer, private val model: AnyModel, private val dialog: AlertDialog) : () -> Unit {
    override fun invoke() {

        // Cancelling first stops further ticks and keeps onFinish from clicking join again.
        timer.cancel()
        if (MyApplication.isInForeground) {
            val tournamentJson = model.info["data"]

            // The lobby entry pairs type "tourney" with the raw data object under tournamentInfo.
            currentActivity?.lobbyViewModel?.addGame(
                jsonObject(
                    "type" to "tourney",
                    "tournamentInfo" to tournamentJson
                )
            )

            val activity: ComponentActivity? = currentActivity
            if (activity != null) {
                // Skip launching when the multi-table screen is already the current activity
                if (MultiTableGameActivity::class.java.simpleName != "MultiTableGameActivity"
                    || currentActivity == null
                    || currentActivity !is MultiTableGameActivity
                ) {
                    log("\$\$\$ launchActivity", MultiTableGameActivity::class.simpleName)
                    val intent = Intent(activity, MultiTableGameActivity::class.java)
                    // Android does not return a result for a negative request code.
                    activity.startActivityForResult(intent, -1, null)
                }
            }
        }

        // Dismissal runs even when the app is in the background.
        try {
            dialog.dismiss()
        } catch (ex: Exception) {
            ex.printTrace()
        }
    }
}
