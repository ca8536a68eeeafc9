/*
 * Checks the day's special leaderboard through Robolectric. Games are recorded on StandIn with
 * played, then registeredAtATable puts a player at a running KO table so the app registers them.
 * In both tests the games are recorded before the table is reopened. The first test goes from the
 * lobby's best-offers card to the details screen and compares both fragments' adapter data and
 * drawn rows. The second opens the table's left sheet and reads its pinned own-player row. Lists
 * are measured and laid out at 1080x1920 before view holders are read.
 */
package com.quareren.rummy.ui.special_leaderboard

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quareren.rummy.Chain
import com.quareren.rummy.R
import com.quareren.rummy.StandIn
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.ui.game.joinKOTable
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.lobby.view.BestOffersActivity
import com.quareren.rummy.ui.lobby.view.HomeActivity
import com.quareren.rummy.ui.special_leaderboard.adapter.SpecialTourneyLeaderboardAdapter
import com.quareren.rummy.ui.special_leaderboard.view.SpecialLBLeftSheetFragment
import com.quareren.rummy.ui.special_leaderboard.view.SpecialLBWinDistributionFragment
import com.quareren.rummy.ui.special_leaderboard.view.SpecialLeaderboardDetailsActivity
import com.quareren.rummy.ui.special_leaderboard.view.SpecialTourneyLeaderboardFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The day's special leaderboard: its details from best offers, ranked by the games recorded; a table's left sheet. */
@RunWith(RobolectricTestRunner::class)
class SpecialLeaderboardTest {

    /**
     * Each test starts from Chain.freshDevice's default state.
     */
    @Before
    fun freshDevice() = Chain.freshDevice()

    /** A game the game servers recorded for [mobile] as it ended. */
    private fun played(mobile: String, mode: String, buyIn: Int, earned: Int) =
        StandIn.post("_stub/gamePlayed", """{"mobile":"$mobile","mode":"$mode","buyIn":$buyIn,"earned":$earned}""")

    /**
     * Returns the adapter's currentList, or an empty list when the fragment has no view yet or the
     * list or adapter is missing or of another type, so waits can poll it from the start.
     */
    private fun ranks(fragment: SpecialTourneyLeaderboardFragment) =
        (fragment.view?.findViewById<RecyclerView>(R.id.rv_leaderboard)?.adapter as? SpecialTourneyLeaderboardAdapter)?.currentList.orEmpty()

    /**
     * [mobile] plays a ₹10 KO table, and the app starts again while it runs: the start loads the day's special
     * leaderboards and reopens the table, which registers its player for the leaderboard of its plan.
     */
    private fun registeredAtATable(mobile: String): MultiTableGameActivity {
        // The KO table is joined first; Chain.launch then restarts the app while the game runs,
        // which should reopen the table.
        joinKOTable(mobile)
        val splash = Chain.launch()
        // The splash screen must finish before the next screen is taken as the table.
        assertTrue(Chain.waitFor { splash.isFinishing })
        val table = Chain.nextScreen() as MultiTableGameActivity
        // Polls the top-level userRegistered flag of the viewmodel package, which must turn true
        // once the reopened table registers the player.
        assertTrue(Chain.waitFor { com.quareren.rummy.ui.special_leaderboard.viewmodel.userRegistered })
        return table
    }

    @Test
    fun bestOffersCardOpensTheLeaderboardRankedByTheRecordedGames() {
        // The second player is registered directly on the server, while the first is registered by
        // the table below.
        StandIn.post("_stub/registerSpecial", """{"mobile":"9800001262"}""")
        played("9800001261", "Bo2", 20, 30)
        played("9800001262", "Bo2", 20, 50)
        // The expected ranking at the assertion below holds only 50 for this player, so this 300
        // is not counted.
        played("9800001262", "Points", 400, 300) // no plan of the leaderboard's
        registeredAtATable("9800001261")
        // Back in the lobby (the home screen a table opens when the player leaves it).
        val home = Chain.start(android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), HomeActivity::class.java)
            .putExtra("IS_FROM_SPLASH", false)) as HomeActivity
        home.findViewById<View>(R.id.llBestOffers)!!.performClicked()
        val best = Chain.nextScreen() as BestOffersActivity
        val offers = best.findViewById<RecyclerView>(R.id.rv_best_offers)!!
        var row = -1
        assertTrue(Chain.waitFor {
            // row is captured by the polled lambda and holds the first coupon index with
            // splLBData. It stays -1 while the adapter is missing or not a CouponsAdapter, which
            // keeps the wait polling.
            row = (offers.adapter as? com.quareren.rummy.ui.wallet.adapter.CouponsAdapter)?.currentList?.indexOfFirst { it.splLBData != null } ?: -1
            row >= 0
        })
        offers.scrollToPosition(row)
        // An explicit measure and layout give the scrolled-to row a view holder and real sizes,
        // which the banner assertion needs.
        offers.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        offers.layout(0, 0, 1080, 1920)
        val banner = offers.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.special_lb_iv)
        assertTrue("the card's banner, its tap target, has a size", banner.width > 0 && banner.height > 0)
        banner.performClicked()
        val details = Chain.nextScreen() as SpecialLeaderboardDetailsActivity
        // Its prizes, and the players by what their games of its plans earned: the other player first.
        val prizes = details.supportFragmentManager.fragments.filterIsInstance<SpecialLBWinDistributionFragment>().first()
        assertTrue(Chain.waitFor { (prizes.view?.findViewById<RecyclerView>(R.id.rv)?.adapter?.itemCount ?: 0) == 3 })
        val board = details.supportFragmentManager.fragments.filterIsInstance<SpecialTourneyLeaderboardFragment>().first()
        assertTrue(Chain.waitFor { ranks(board).size == 2 })
        // Ranked by totalPoints, highest first: the other player's 50 before the table player's
        // 30.
        assertEquals(listOf("Player1262" to 50.0, "Player1261" to 30.0), ranks(board).map { it.userName to it.totalPoints })
        // Both lists draw their rows.
        for (list in listOf(prizes.requireView().findViewById<RecyclerView>(R.id.rv), board.requireView().findViewById<RecyclerView>(R.id.rv_leaderboard))) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            // At 1080x1920 every item must be drawn, so the child count equals the item count: 3
            // prize rows and 2 ranks.
            assertEquals(list.adapter!!.itemCount, list.childCount)
        }
        // Each rank shows its number (its row's binding set).
        val rows = board.requireView().findViewById<RecyclerView>(R.id.rv_leaderboard)
        // Each call measures and lays out again, so row bindings made since the last call are
        // reflected in the visible rankTv texts.
        fun shownRanks(): List<String> {
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            rows.layout(0, 0, 1080, 1920)
            return (0 until rows.childCount).map { rows.getChildAt(it).findViewById<android.widget.TextView>(R.id.rankTv) }
                .filter { it.visibility == View.VISIBLE }.map { it.text.toString() }
        }
        // Polls until both ranks show their number, "#1" then "#2".
        assertTrue(Chain.waitFor(3) { shownRanks() == listOf("#1", "#2") })
    }

    @Test
    fun aTableRegistersItsPlayerWhomItsLeftSheetRanks() {
        played("9800001263", "KO", 10, 40)
        val table = registeredAtATable("9800001263")
        val ko = table.supportFragmentManager.fragments.filterIsInstance<com.quareren.rummy.ui.game.view.KOGameFragment>().first()
        assertTrue(Chain.waitFor { ko.view != null })
        ko.requireView().findViewById<View>(R.id.spl_lb_icon).performClicked()
        var sheet: SpecialLBLeftSheetFragment? = null
        // sheet is assigned inside the wait, so the fragment found there is kept for the
        // assertions after it.
        assertTrue(Chain.waitFor {
            sheet = table.supportFragmentManager.fragments.filterIsInstance<SpecialLBLeftSheetFragment>().firstOrNull()
            sheet?.view != null
        })
        assertEquals("Deals & KO Marathon", sheet!!.requireView().findViewById<android.widget.TextView>(R.id.titleTvSplLS).text.toString())
        // Its leaderboard page pins the user's own row: first, with the KO game's points.
        val board = sheet!!.childFragmentManager.fragments.filterIsInstance<SpecialTourneyLeaderboardFragment>().first()
        // The own-player row counts only once the board's view exists and ownPlayerItem's root is
        // visible.
        assertTrue(Chain.waitFor { board.view != null && board.dataBinding.ownPlayerItem.root.visibility == View.VISIBLE })
        // "40" is the earned value of the KO game recorded at the start of this test.
        assertEquals("40", board.dataBinding.ownPlayerItem.pointsTV.text.toString())
    }
}
