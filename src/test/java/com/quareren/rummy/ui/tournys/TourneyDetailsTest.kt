package com.quareren.rummy.ui.tournys

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.quareren.rummy.Chain
import com.quareren.rummy.R
import com.quareren.rummy.StandIn
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.ui.lobby.view.BestOffersActivity
import com.quareren.rummy.ui.lobby.view.HomeActivity
import com.quareren.rummy.ui.new_lobby.NewLobbyFragment
import com.quareren.rummy.ui.new_lobby.view.LobbyTournamentsFragment
import com.quareren.rummy.ui.tournys.adapters.TournamentsLeaderBoardAdapter
import com.quareren.rummy.ui.tournys.view.LiveTournyDetailsActivity
import com.quareren.rummy.ui.tournys.view.MultiLevelTourneyDetailsActivity
import com.quareren.rummy.ui.tournys.view.MultiLevelTourneyLeaderboardFragment
import com.quareren.rummy.ui.tournys.view.TournysWinDistributionFragment
import com.quareren.rummy.ui.tournys.view.TourneyRoundDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Tournament details from home: a series from the side menu's best offers, a started series and tournament from the lobby's live strip. */
@RunWith(RobolectricTestRunner::class)
class TourneyDetailsTest {

    @Before
    fun freshDevice() = Chain.freshDevice()

    /** A player registered for the tournament [name] (the operator's desk); answers its id. */
    private fun registered(name: String, mobile: String): String =
        StandIn.post("_stub/registerTournament", """{"name":"$name","mobile":"$mobile"}""").get("info").asString

    /**
     * RecyclerView binds no children until it is measured and laid out, so without this
     * findViewHolderForAdapterPosition returns null and the following !! throws; exact 1080 by
     * 1920 specs give it a phone-sized window.
     */
    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }

    /** The lobby's strip of the live tournaments the user plays: taps the one named [name]. */
    private fun tapLive(home: HomeActivity, name: String) {
        val lobby = home.supportFragmentManager.findFragmentById(R.id.fragmentLayout) as NewLobbyFragment
        val strip = lobby.requireView().findViewById<RecyclerView>(R.id.rv_tournys_live_lobby)
        // The strip's adapter fills asynchronously, so the test waits for at least one item before
        // laying the strip out; a null adapter counts as zero items.
        assertTrue(Chain.waitFor { (strip.adapter?.itemCount ?: 0) > 0 })
        layOut(strip)
        // The first row of the strip is the one clicked.
        strip.findViewHolderForAdapterPosition(0)!!.itemView.performClicked()
    }

    @Test
    fun theSeriesFreeRollOfBestOffersShowsItsPrizesAndRegisters() {
        val home = Chain.signIn("9800001251") as HomeActivity
        home.onLocationChanged(12.97, 77.59)
        val lobby = home.supportFragmentManager.findFragmentById(R.id.fragmentLayout) as NewLobbyFragment
        // Index 1 selects the second tab of tlCashOrTourney, whose fragment is then found in
        // flTourney; getTabAt returns null, and !! throws, if there are fewer tabs.
        lobby.requireView().findViewById<TabLayout>(R.id.tlCashOrTourney).getTabAt(1)!!.select()
        val tab = lobby.childFragmentManager.findFragmentById(R.id.flTourney) as LobbyTournamentsFragment
        // Best offers is opened only once the tab's view model lists the series, so the server is
        // known to serve it.
        assertTrue(Chain.waitFor { tab.tourneysViewModel.activeTournaments.value?.info?.any { it.tournamentName == "Weekend Series" } == true })

        home.findViewById<View>(R.id.llBestOffers)!!.performClicked()
        val best = Chain.nextScreen() as BestOffersActivity
        val offers = best.findViewById<RecyclerView>(R.id.rv_best_offers)!!
        // The series' first round is a free roll: best offers lists it with its prize pool.
        var row = -1
        // row is assigned inside the polled lambda, so the index found on the last, successful
        // poll is the one used below; the safe cast and ?: -1 keep polling while the adapter is
        // missing or the free roll is not yet listed.
        assertTrue(Chain.waitFor {
            row = (offers.adapter as? com.quareren.rummy.ui.wallet.adapter.CouponsAdapter)?.currentList?.indexOfFirst { it.freeRoll?.tournamentName == "Weekend Series" } ?: -1
            row >= 0
        })
        // Scrolling before the layout pass brings the row into the bound window; a row below the
        // first screen would otherwise have no holder.
        offers.scrollToPosition(row)
        layOut(offers)
        offers.findViewHolderForAdapterPosition(row)!!.itemView.performClicked()
        val series = Chain.nextScreen() as MultiLevelTourneyDetailsActivity
        assertEquals("Weekend Series", series.findViewById<TextView>(R.id.tv_tournysTitle).text.toString())
        // Not started: its prize pool page lists the first and second prizes.
        val pager = series.findViewById<ViewPager>(R.id.vp)
        assertTrue(Chain.waitFor { pager.adapter != null })
        // The prize fragment is looked up among the activity's fragments rather than through the
        // pager; first() throws if it was never attached.
        val prizes = series.supportFragmentManager.fragments.filterIsInstance<TournysWinDistributionFragment>().first()
        assertTrue(Chain.waitFor { (prizes.view?.findViewById<RecyclerView>(R.id.rv)?.adapter?.itemCount ?: 0) == 2 })

        // Free entry: Register, confirm, and the server registers the user.
        val join = series.findViewById<Button>(R.id.btn_joinTournys)
        assertEquals(home.getString(R.string.register), join.text.toString())
        join.performClicked()
        assertTrue(Chain.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btn_join_tournament).performClicked()
        assertTrue(Chain.waitFor { ShadowToast.getTextOfLatestToast() == home.getString(R.string.tourney_register_success) })
    }

    @Test
    fun aRegisteredPlayerLeavesTheSeriesFromItsDetails() {
        // The returned id is not needed here; only the registration matters.
        registered("Weekend Series", "9800001256")
        val home = Chain.signIn("9800001256") as HomeActivity
        val lobby = home.supportFragmentManager.findFragmentById(R.id.fragmentLayout) as NewLobbyFragment
        lobby.requireView().findViewById<TabLayout>(R.id.tlCashOrTourney).getTabAt(1)!!.select()
        val tab = lobby.childFragmentManager.findFragmentById(R.id.flTourney) as LobbyTournamentsFragment
        // A local function rather than a value, so each poll re-reads the LiveData and sees the
        // latest list.
        fun series() = tab.tourneysViewModel.activeTournaments.value?.info?.firstOrNull { it.tournamentName == "Weekend Series" }
        assertTrue(Chain.waitFor { series()?.userJoined == true })
        // Its details as the tourney tab's tile opens them (TourneyItemClickHandler, a series of two rounds).
        val details = Chain.start(android.content.Intent(home, MultiLevelTourneyDetailsActivity::class.java)
            .putExtra("TOURNYS_PLAN_DETAILS", series()!! as java.io.Serializable))
        details.findViewById<Button>(R.id.btn_unJoinFreeTournys).performClicked()
        assertTrue(Chain.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btn_unregister_yes).performClicked()
        assertTrue(Chain.waitFor { ShadowToast.getTextOfLatestToast() == home.getString(R.string.tourney_unregister_success) })
        // A successful unregister closes the details screen.
        assertTrue(details.isFinishing)
        // The server let the registration go: the next list has the user out.
        tab.tourneysViewModel.getActiveTournaments()
        assertTrue(Chain.waitFor { series()?.userJoined == false })
    }

    @Test
    fun aStartedSeriesShowsItsLeaderboardAndItsLiveRound() {
        val id = registered("Weekend Series", "9800001252")
        registered("Weekend Series", "9800001253")
        StandIn.startTournament(id, 0)
        val home = Chain.signIn("9800001252") as HomeActivity
        tapLive(home, "Weekend Series")
        val series = Chain.nextScreen() as MultiLevelTourneyDetailsActivity
        // Started: the leaderboard page ranks both players of the series.
        assertTrue(Chain.waitFor { series.supportFragmentManager.fragments.any { it is MultiLevelTourneyLeaderboardFragment } })
        val board = series.supportFragmentManager.fragments.filterIsInstance<MultiLevelTourneyLeaderboardFragment>().first()
        // Two rows, one for each registered player.
        assertTrue(Chain.waitFor { (board.view?.findViewById<RecyclerView>(R.id.rv_leaderboard)?.adapter?.itemCount ?: 0) == 2 })

        // The live first round opens its details: two entries, both active.
        val rounds = series.findViewById<RecyclerView>(R.id.touneyRoundRV)
        // The series has two rounds; row 0 is the live first round.
        assertTrue(Chain.waitFor { (rounds.adapter?.itemCount ?: 0) == 2 })
        layOut(rounds)
        rounds.findViewHolderForAdapterPosition(0)!!.itemView.performClicked()
        val round = Chain.nextScreen() as TourneyRoundDetailsActivity
        assertTrue(Chain.waitFor { round.findViewById<TextView>(R.id.entriesTV)?.text == "2" })
        assertEquals("2", round.findViewById<TextView>(R.id.activeTV).text.toString())
    }

    @Test
    fun aStartedTournamentShowsItsLeaderboard() {
        val id = registered("Evening Freeroll", "9800001254")
        registered("Evening Freeroll", "9800001255")
        StandIn.startTournament(id, 0)
        val home = Chain.signIn("9800001254") as HomeActivity
        tapLive(home, "Evening Freeroll")
        val details = Chain.nextScreen() as LiveTournyDetailsActivity
        val board = details.findViewById<RecyclerView>(R.id.rv_leaderBoardTournys)
        assertTrue(Chain.waitFor { (board.adapter?.itemCount ?: 0) == 2 })
    }

    @Test
    fun aFullTournamentsLeaderboardListsItsSixtyPlayers() {
        // Sixty players fill the freeroll's ten tables of six, so its leaderboard's first page is a full one of 60.
        val id = registered("Evening Freeroll", "9800001256")
        // "%02d" pads i, so mobiles run 9800001301 to 9800001359; with 9800001256 above that makes
        // 60 distinct players.
        for (i in 1..59) registered("Evening Freeroll", "98000013%02d".format(i))
        StandIn.startTournament(id, 0)
        val home = Chain.signIn("9800001256") as HomeActivity
        tapLive(home, "Evening Freeroll")
        val details = Chain.nextScreen() as LiveTournyDetailsActivity
        val board = details.findViewById<RecyclerView>(R.id.rv_leaderBoardTournys)
        assertTrue(Chain.waitFor { (board.adapter?.itemCount ?: 0) > 0 })
        // A predicate that never holds makes this call run its full wait; its result is ignored,
        // and later updates to the list can land before the rows are counted.
        Chain.waitFor(3) { false }
        val rows = (board.adapter as TournamentsLeaderBoardAdapter).currentList
        // Footer rows are left out, so exactly the 60 player rows are counted.
        assertEquals(60, rows.count { !it.isFooter })
    }
}
