/*
 * Factory returning a new LiveTournysFragment whose fromUpcomingTourneyPage flag is set to true
 * before it is handed out.
 */
package com.quareren.rummy.ui.new_lobby.view

import com.quareren.rummy.ui.tournys.view.LiveTournysFragment

internal object LiveTournysFragmentFactory : () -> LiveTournysFragment {

    override fun invoke(): LiveTournysFragment {
        val liveTournysFragment = LiveTournysFragment()
        liveTournysFragment.fromUpcomingTourneyPage = true
        return liveTournysFragment
    }
}
