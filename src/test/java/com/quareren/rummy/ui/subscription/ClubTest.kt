/*
 * Covers club screens: the hourly cash leaderboard on home's club tab, the lobby's club tourney
 * strip, and an ended tourney opened from the wallet history. Games are recorded with played,
 * which posts JSON directly to StandIn's URL and reads the whole reply, so the request completes
 * before the test goes on. Tournaments are set up through StandIn.post and
 * StandIn.startTournament. Each test then signs in, navigates by clicks and reads adapters'
 * currentList and drawn rows after an explicit 1080x1920 layout.
 */
package com.quareren.rummy.ui.subscription

import android.view.View
import android.widget.TextView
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

    /**
     * Each test starts from Chain.freshDevice's default state.
     */
    @Before
    fun freshDevice() = Chain.freshDevice()

    /** A cash game the game server recorded for [mobile] as it ended. */
    private fun played(mobile: String, mode: String, buyIn: Int, earned: Int) {
        (URL("${StandIn.url}/_stub/gamePlayed").openConnection() as HttpURLConnection).run {
            // POST with doOutput lets the JSON body be written. Reading the input stream to the
            // end sends the request and waits for its answer. An error status makes getInputStream
            // throw, failing the test.
            requestMethod = "POST"
            doOutput = true
            outputStream.use { it.write("""{"mobile":"$mobile","mode":"$mode","buyIn":$buyIn,"earned":$earned}""".toByteArray()) }
            inputStream.use { it.readBytes() }
        }
    }

    @Test
    fun clubTabRanksThisHoursPoolGames() {
        val home = Chain.signIn("9800001231") as HomeActivity
        // This hour, at the 50 entry pool: the user won 90 over two games, another player lost 50; a points game counts elsewhere.
        played("9800001231", "101", 50, 120)
        played("9800001231", "101", 50, -30)
        played("9800001232", "101", 50, -50)
        // This points game is left out of the expected lists, which hold only 90 and -50.
        played("9800001232", "Points", 400, 300)

        home.findViewById<View>(R.id.nav0).performClicked()
        var list: RecyclerView? = null
        assertTrue(Chain.waitFor {
            // list is re-read on every poll because the club tab's view may not exist until the
            // tab has loaded.
            list = home.findViewById(R.id.rvCashLeaderboard)
            list?.isShown == true && (list?.adapter?.itemCount ?: 0) > 0
        })
        val ranks = (list!!.adapter as JaxLeaderboardAdapter).currentList
        assertEquals(listOf("Player1231" to 1, "Player1232" to 2), ranks.map { it.userName to it.rank })
        assertEquals(listOf(90.0, -50.0), ranks.map { it.totalSkillPoints })
        // Each row shows its rank (the first a trophy) and its points over the games lost.
        list!!.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list!!.layout(0, 0, 1080, 1920)
        // Both positions need view holders after the layout; the !! fails the test if either row
        // is not drawn.
        val rows = (0..1).map { list!!.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals(View.VISIBLE, rows[0].findViewById<View>(R.id.aivTrophy).visibility)
        // The second row's rank is read from the view with id tvUserName.
        assertEquals("2", rows[1].findViewById<TextView>(R.id.tvUserName).text.toString())
        // Each side has one losing game, the user's -30 and the other player's -50, so both totals
        // read over 1.
        assertEquals(listOf("90/1", "-50/1"), rows.map { it.findViewById<TextView>(R.id.skillPoints).text.toString() })
    }

    @Test
    fun theLobbysClubStripOpensTheClubTourney() {
        val home = Chain.signIn("9800001233") as HomeActivity
        // A fixed location is given to the activity before the lobby is read.
        home.onLocationChanged(12.97, 77.59)
        val lobby = home.supportFragmentManager.findFragmentById(R.id.fragmentLayout) as NewLobbyFragment
        // Tab 1 of tlCashOrTourney is the tourney tab, whose fragment sits in flTourney.
        lobby.requireView().findViewById<TabLayout>(R.id.tlCashOrTourney).getTabAt(1)!!.select()
        val tab = lobby.childFragmentManager.findFragmentById(R.id.flTourney) as LobbyTournamentsFragment
        // The tourney tab's club strip lists the server's club tourney, beside the KO plan it is played at.
        val strip = tab.binding.rvTourneys
        assertTrue(Chain.waitFor { (strip.adapter?.itemCount ?: 0) > 0 })
        strip.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        strip.layout(0, 0, 1080, 1920)
        // The strip's first item is expected to be the club tourney, and clicking it should open
        // JaxClubDetailsActivity.
        strip.findViewHolderForAdapterPosition(0)!!.itemView.performClicked()
        val details = Chain.nextScreen() as JaxClubDetailsActivity
        // The details screen must carry the tourney id and the id of the KO plan it is played at.
        assertEquals("club-ko", details.jaxStatus.id)
        assertEquals("ko-club", details.jaxStatus.cashGamesPlans?._id)
    }

    @Test
    fun anEndedTourneyOfTheWalletHistoryOpensItsFinalStandings() {
        // The user and another player played the evening freeroll, which ended with both on their starting chips.
        val id = StandIn.post("_stub/registerTournament", """{"name":"Evening Freeroll","mobile":"9800001234"}""").get("info").asString
        StandIn.post("_stub/registerTournament", """{"name":"Evening Freeroll","mobile":"9800001235"}""")
        StandIn.startTournament(id, 0)
        // Each poll posts completeTournament again until the reply's success is true.
        assertTrue(Chain.waitFor { StandIn.post("_stub/completeTournament", """{"tournamentId":"$id"}""").get("success").asBoolean })
        val home = Chain.signIn("9800001234") as HomeActivity
        val wallet = com.quareren.rummy.ui.wallet.WalletTest.walletTab(home).requireView()
        wallet.findViewById<View>(R.id.fragmentNewUpi_rlTransactionHistory)!!.performClicked()
        val history = Chain.nextScreen() as com.quareren.rummy.ui.wallet.view.WalletHistoryActivity
        // The wallet history's tourney tab lists it; it opens its summary and final standings.
        history.binding.activityWalletTransactionHistoryTabLayout.let { it.selectTab(it.getTabAt(5)) }
        val rows = history.binding.rvWalletHistory
        assertTrue(Chain.waitFor { rows.adapter is com.quareren.rummy.ui.wallet.adapter.JaxTourneyAdapter && rows.adapter!!.itemCount == 1 })
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1920)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClicked()
        val ended = Chain.nextScreen() as com.quareren.rummy.ui.jacks_club.view.JaxClubCompletedActivity
        // The prize is shown with digit grouping, as "1,000".
        assertEquals("1,000", ended.binding.jaxClubHeader.prize.text.toString())
        assertTrue(Chain.waitFor { ended.binding.jaxRv.adapter?.itemCount == 2 })
        val standings = (ended.binding.jaxRv.adapter as com.quareren.rummy.ui.tournys.adapters.TournamentsLeaderBoardAdapter).currentList
        // The standings must list rank 1 with 500 and rank 2 with 300.
        assertEquals(listOf(1 to 500.0, 2 to 300.0), standings.map { it.rank to it.tournamentWinnings })
    }
}
