/*
 * Requests trending matches through the current activity's k11VM, when both exist.
 */
package com.quareren.rummy.ui.new_lobby.adapters

import com.quareren.rummy.base.currentActivity

object TrendingMatchesAction : () -> Unit {
    override fun invoke() {
        currentActivity?.k11VM?.getTrendingMatches()
    }
}
