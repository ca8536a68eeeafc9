/*
 * Opens k11ProDownloadBottomSheet on the current activity, or does nothing without one.
 */
package com.quareren.rummy.ui.new_lobby.adapters

import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.ui.fantasy_dialog.k11ProDownloadBottomSheet

object K11ProDownloadAction : () -> Unit {
    override fun invoke() {
        currentActivity?.k11ProDownloadBottomSheet()
    }
}
