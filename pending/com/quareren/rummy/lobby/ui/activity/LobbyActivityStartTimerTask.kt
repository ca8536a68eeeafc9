/*
 * Timer task that, each time it fires, asks the LobbyActivity's lbAdapter to rebind its items by
 * calling notifyDataSetChanged through runOnMain.
 */
package com.quareren.rummy.lobby.ui.activity

import com.quareren.rummy.extensions.runOnMain
import java.util.TimerTask

class LobbyActivityStartTimerTask(
    private val activity: LobbyActivity,
) : TimerTask() {

    private fun notifyLbAdapterChanged(activity: LobbyActivity) {
        activity.lbAdapter.notifyDataSetChanged()
    }

    /**
     * A TimerTask runs on its Timer's own thread, which is why the call is not made directly.
     */
    override fun run() {
        // Adapter updates must happen on the main thread
        runOnMain { notifyLbAdapterChanged(activity) }
    }
}
