package com.quareren.rummy.ui.subscription

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.quareren.rummy.Chain
import com.quareren.rummy.R
import com.quareren.rummy.StandIn
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.ui.jacks_club.adapter.JaxLeaderboardAdapter
import com.quareren.rummy.ui.jacks_club.view.JaxClubDetailsActivity
import com.quareren.rummy.ui.lobby.view.HomeActivity
import com.quareren.rummy.ui.new_lobby.NewLobbyFragment
import com.quareren.rummy.ui.new_lobby.view.LobbyTournamentsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.HttpURLConnection
import java.net.URL

/** Home's club tab (ClubOffersFragment) and the lobby's club strip, against the server's club. */
@RunWith(RobolectricTestRunner::class)
class ClubTest {

    @Before
    fun freshDevice() = Chain.freshDevice()

    /** A cash game the game server recorded for [mobile] as it ended. */
    private fun played(mobile: String, mode: String, buyIn: Int, earned: Int) {
        (URL("${StandIn.url}/_stub/gamePlayed").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            outputStream.use { it.write("""{"mobile":"$mobile","mode":"$mode","buyIn":$buyIn,"earned":$earned}""".toByteArray()) }
            inputStream.use { it.readBytes() }
        }
    }

    @Test
    fun clubTabRanksThisHoursPoolGames() {
        val home = Chain.signIn("9800000501") as HomeActivity
        // This hour, at the 50 entry pool: the user won 90 over two games, another player lost 50; a points game counts elsewhere.
        played("9800000501", "101", 50, 120)
        played("9800000501", "101", 50, -30)
        played("9800000502", "101", 50, -50)
        played("9800000502", "Points", 400, 300)

        home.findViewById<View>(R.id.nav0).performClicked()
        var list: RecyclerView? = null
        assertTrue(Chain.waitFor {
            list = home.findViewById(R.id.rvCashLeaderboard)
            list?.isShown == true && (list?.adapter?.itemCount ?: 0) > 0
        })
        val ranks = (list!!.adapter as JaxLeaderboardAdapter).currentList
        assertEquals(listOf("Player0501" to 1, "Player0502" to 2), ranks.map { it.userName to it.rank })
        assertEquals(listOf(90.0, -50.0), ranks.map { it.totalSkillPoints })
    }

    @Test
    fun theLobbysClubStripOpensTheClubTourney() {
        val home = Chain.signIn("9800000511") as HomeActivity
        home.onLocationChanged(12.97, 77.59)
        val lobby = home.supportFragmentManager.findFragmentById(R.id.fragmentLayout) as NewLobbyFragment
        lobby.requireView().findViewById<TabLayout>(R.id.tlCashOrTourney).getTabAt(1)!!.select()
        val tab = lobby.childFragmentManager.findFragmentById(R.id.flTourney) as LobbyTournamentsFragment
        // The tourney tab's club strip lists the server's club tourney, beside the KO plan it is played at.
        val strip = tab.binding.rvTourneys
        assertTrue(Chain.waitFor { (strip.adapter?.itemCount ?: 0) > 0 })
        strip.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        strip.layout(0, 0, 1080, 1920)
        strip.findViewHolderForAdapterPosition(0)!!.itemView.performClicked()
        val details = Chain.nextScreen() as JaxClubDetailsActivity
        assertEquals("club-ko", details.jaxStatus.id)
        assertEquals("ko-club", details.jaxStatus.cashGamesPlans?._id)
    }
}
