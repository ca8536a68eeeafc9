package com.quareren.rummy.ui.game

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.quareren.rummy.Chain
import com.quareren.rummy.R
import com.quareren.rummy.StandIn
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.ui.game.view.GamePreferencesFragment
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.game.view.PoolsGameFragment
import com.quareren.rummy.ui.game.view.ReplayGameActivity
import com.quareren.rummy.ui.game.view.ReplayGameFragment
import com.quareren.rummy.ui.game_history.view.GameDetailsActivity
import com.quareren.rummy.ui.game_history.view.GameHistoryActivity
import com.quareren.rummy.ui.lobby.view.HomeActivity
import com.quareren.rummy.ui.new_lobby.view.CashGamesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/** The pools table (PoolsGameFragment, PoolsGameViewModel) against the server stand-in's two-seat table of a 101 pool. */
@RunWith(RobolectricTestRunner::class)
class PoolsTableTest {

    @Before
    fun freshDevice() {
        Chain.freshDevice()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
    }

    @Test
    fun joinedPoolDealsTheHandAndPickAndDiscardReachThePiles() {
        val (fragment, tableId) = joinPool("9800000121")
        val viewModel = fragment.viewModel

        // The other seat fills; the table deals and the app shows the hand the server dealt this user.
        StandIn.seat(tableId, "9800000122")
        assertTrue(Chain.waitFor { shown(fragment).size == 13 })
        val userId = retrieveString("USER_ID")
        assertEquals(hand(tableId, userId), shown(fragment).sorted())
        val deckBefore = StandIn.table(tableId)["deck"].asInt

        // Pick from the closed deck, tap a card and discard it: the server's deck and discard pile follow.
        fragment.requireView().findViewById<View>(R.id.closedDeck)!!.performClicked()
        assertTrue(Chain.waitFor { shown(fragment).size == 14 })
        assertEquals(deckBefore - 1, StandIn.table(tableId)["deck"].asInt)
        val discarded = shown(fragment).first()
        // Put it on the show slot first and Cancel: it is back in the hand, which Discard acts on.
        tap(fragment, discarded)
        fragment.requireView().findViewById<View>(R.id.showBtnNew)!!.performClicked()
        assertTrue(Chain.waitFor { viewModel.cardForShow?.shortForm == discarded })
        fragment.requireView().findViewById<View>(R.id.discardBtnNew)!!.performClicked()
        assertTrue(Chain.waitFor { viewModel.cardForShow == null && shown(fragment).size == 14 })
        tap(fragment, discarded)
        fragment.requireView().findViewById<View>(R.id.discardBtnNew)!!.performClicked()
        assertTrue(Chain.waitFor { StandIn.table(tableId)["turn"].asString != userId })
        assertEquals(discarded, StandIn.table(tableId)["discards"].asJsonArray.last().asString)
        assertTrue(Chain.waitFor { viewModel.playerTurn.value?.playerTurn != userId })
        assertTrue(Chain.waitFor { shown(fragment).size == 13 })
        assertEquals(hand(tableId, userId), shown(fragment).sorted())
    }

    @Test
    fun aPoolTotalPastThePoolValueEliminatesAndTheOtherWinsThePool() {
        val (fragment, tableId) = joinPool("9800000123")
        // Earlier games left this user at 90 of the 101 pool; a first drop adds 20.
        StandIn.seat(tableId, "9800000124")
        StandIn.poolScores(tableId, mapOf("9800000123" to 90, "9800000124" to 10))
        assertTrue(Chain.waitFor { fragment.viewModel.cardGroups.value?.flatten()?.size == 13 })
        drop(fragment)
        // 110 passes 101: the user is out, the other player is the last in the pool and wins it.
        val ended = "Player0124 has won. You are eliminated."
        assertTrue(Chain.waitFor { fragment.viewModel.gameEnded.value == ended })
        assertEquals("110", fragment.viewModel.leaderboardPlayers.value!!.first { it.userName == "Player0123" }.poolPoints)
        // The game-ended panel's Exit leaves the table.
        val gameId = fragment.viewModel.gameInfo.gameDetails._id
        val table = fragment.requireActivity()
        fragment.requireView().findViewById<View>(R.id.exitGameEnded).performClicked()
        assertTrue(Chain.waitFor { table.isFinishing })
        // Game history lists the pool (Pools tab); its game opens in the replay from the details.
        val history = Chain.start(Intent(table, GameHistoryActivity::class.java)) as GameHistoryActivity
        val pools = history.findViewById<ViewPager>(R.id.gameHistoryVP).getChildAt(0).findViewById<RecyclerView>(R.id.rv)
        assertTrue(Chain.waitFor { pools.childCount >= 2 })
        pools.getChildAt(1).performClicked()
        val rounds = (Chain.nextScreen() as GameDetailsActivity).findViewById<LinearLayout>(R.id.ll_poolsView)
        assertTrue(Chain.waitFor { rounds.childCount == 1 })
        assertEquals(gameId, rounds.getChildAt(0).findViewById<TextView>(R.id.tv_gameId).text.toString())
        rounds.getChildAt(0).findViewById<View>(R.id.watchReplay).performClicked()
        val replay = (Chain.nextScreen() as ReplayGameActivity).supportFragmentManager.fragments.filterIsInstance<ReplayGameFragment>().first()
        assertTrue(Chain.waitFor { replay.requireView().findViewById<TextView>(R.id.gameIdTV).text == gameId && replay.vm.playersLL.value?.size == 2 })
    }

    @Test
    fun anEliminatedPlayerRejoinsOnePointAboveTheHighestTotal() {
        val (fragment, tableId) = joinPool("9800000125", "pools-101-3p")
        StandIn.seat(tableId, "9800000126")
        StandIn.seat(tableId, "9800000127")
        StandIn.poolScores(tableId, mapOf("9800000125" to 90, "9800000126" to 10, "9800000127" to 20))
        assertTrue(Chain.waitFor { fragment.viewModel.cardGroups.value?.flatten()?.size == 13 })
        val firstGame = fragment.viewModel.gameInfo.gameDetails._id
        // This user drops (110: out of the pool), the next seat drops too; the third wins the game.
        drop(fragment)
        assertTrue(Chain.waitFor { StandIn.table(tableId)["turn"].asString != retrieveString("USER_ID") })
        StandIn.move(tableId, "9800000126", "drop")
        // The pool's totals after the game: 110 out, 30 and 20 in; the top total is low enough to offer a rejoin.
        assertTrue(Chain.waitFor { fragment.viewModel.poolUsers.value?.map { it.userName to it.totalPoints.toInt() }?.toSet() ==
            setOf("Player0125" to 110, "Player0126" to 30, "Player0127" to 20) })
        assertTrue(Chain.waitFor { shownView(fragment, R.id.positive_button)?.text == fragment.getString(R.string.re_join) })
        shownView(fragment, R.id.positive_button)!!.performClicked()
        // Rejoined at 31, the user is dealt into the next game.
        assertTrue(Chain.waitFor { fragment.viewModel.poolUsers.value?.firstOrNull { it.userName == "Player0125" }?.totalPoints?.toInt() == 31 })
        assertTrue(Chain.waitFor { fragment.viewModel.gameInfo.gameDetails._id != firstGame && fragment.viewModel.cardGroups.value?.flatten()?.size == 13 })
    }

    @Test
    fun aSplitSharesThePrizeByWhatEachHadLeftToLose() {
        val (fragment, tableId) = joinPool("9800000128")
        StandIn.seat(tableId, "9800000129")
        StandIn.poolScores(tableId, mapOf("9800000128" to 70, "9800000129" to 60))
        assertTrue(Chain.waitFor { fragment.viewModel.cardGroups.value?.flatten()?.size == 13 })
        drop(fragment)
        // 90 and 60 of 101: the split is offered; 100 shared as 11 : 41 of what each still had to lose.
        assertTrue(Chain.waitFor { fragment.viewModel.splitRequest.value != null })
        assertEquals(listOf(21.15, 78.85), fragment.viewModel.splitRequest.value!!.splitUsers.map { it.splitAmount })
        assertTrue(Chain.waitFor { shownView(fragment, R.id.positive_button) != null })
        shownView(fragment, R.id.positive_button)!!.performClicked()
        assertTrue(Chain.waitFor { fragment.viewModel.gameEnded.value == fragment.getString(R.string.pool_spilled) })
    }

    @Test
    fun aLaterSplitOfferStaysUpPastTheEndOfADeclinedOne() {
        val (fragment, tableId) = joinPool("9800000134")
        StandIn.seat(tableId, "9800000135")
        StandIn.poolScores(tableId, mapOf("9800000134" to 70, "9800000135" to 60))
        assertTrue(Chain.waitFor { fragment.viewModel.cardGroups.value?.flatten()?.size == 13 })
        drop(fragment)
        // The offer (15 s to answer) is declined 5 s into it: the popup closes.
        assertTrue(Chain.waitFor { shownView(fragment, R.id.nagitive_button) != null })
        val offered = SystemClock.uptimeMillis()
        val first = fragment.viewModel.splitRequest.value!!
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        shownView(fragment, R.id.nagitive_button)!!.performClicked()
        assertTrue(Chain.waitFor { shownView(fragment, R.id.positive_button) == null })
        // A later offer (the server's splitRequest) stays up when the declined one's 15 s are over, and closes at its own end.
        fragment.viewModel.split(first.copy(playerTimer = System.currentTimeMillis() + 15_000))
        assertTrue(Chain.waitFor { shownView(fragment, R.id.positive_button) != null })
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(offered + 15_500 - SystemClock.uptimeMillis()))
        assertTrue(shownView(fragment, R.id.positive_button) != null)
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        assertTrue(shownView(fragment, R.id.positive_button) == null)
    }

    @Test
    fun theScoreboardListsThePoolsGamesWithTheirPoints() {
        val (fragment, tableId) = joinPool("9800000130")
        StandIn.seat(tableId, "9800000131")
        assertTrue(Chain.waitFor { fragment.viewModel.cardGroups.value?.flatten()?.size == 13 })
        drop(fragment)
        assertTrue(Chain.waitFor { fragment.viewModel.poolUsers.value?.firstOrNull { it.userName == "Player0130" }?.totalPoints?.toInt() == 20 })
        // The game's end asks for the scoreboard itself; the app drops a tap's request while that one is unanswered.
        assertTrue(Chain.waitFor { "poolLeaderboard" !in fragment.viewModel.eventsInProgress })
        // The table menu's scoreboard: one game's column, the first drop's 20 in this user's row, and it closes again.
        fragment.requireView().findViewById<View>(R.id.rightMenu).performClicked()
        fragment.childFragmentManager.fragments.filterIsInstance<GamePreferencesFragment>().first().requireView().findViewById<View>(R.id.poolsLeaderboardTV).performClicked()
        val names = fragment.requireView().findViewById<ViewGroup>(R.id.nameLL)
        val rows = fragment.requireView().findViewById<ViewGroup>(R.id.pointsLL)
        assertTrue(Chain.waitFor { fragment.requireView().findViewById<ViewGroup>(R.id.countLL).childCount == 1 && names.childCount == 2 })
        val mine = (0 until 2).first { names.getChildAt(it).findViewById<TextView>(R.id.name).text == "Player0130" }
        assertEquals("20", (rows.getChildAt(mine) as ViewGroup).getChildAt(0).findViewById<TextView>(R.id.point).text.toString())
        assertEquals("20", names.getChildAt(mine).findViewById<TextView>(R.id.totalPoints).text.toString())
        fragment.requireView().findViewById<View>(R.id.closePoolsLeaderboardLL).performClicked()
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.poolsLeaderboardMainLL).visibility)
    }

    /** Drops at the user's turn: the drop button, then the confirm. */
    private fun drop(fragment: PoolsGameFragment) {
        assertTrue(Chain.waitFor { fragment.viewModel.playerTurn.value?.playerTurn == retrieveString("USER_ID") })
        fragment.requireView().findViewById<View>(R.id.dropBtnNew)!!.performClicked()
        assertTrue(Chain.waitFor { shownView(fragment, R.id.pos_btn) != null })
        shownView(fragment, R.id.pos_btn)!!.performClicked()
    }

    /** The shown view of the table with this id (popups inflate theirs into the table's layout). */
    private fun shownView(fragment: PoolsGameFragment, id: Int): TextView? {
        fun find(v: View): TextView? = if (v.id == id && v.isShown && v is TextView) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(fragment.requireView())
    }

    /**
     * Signs [mobile] in with cash for the entry and joins the lobby's 101 pool: home's Pools tab lists the server's
     * plan; the row's Join (CashGamesFragment.joinPools) asks the balance, the buy-in's button joins (joinPoolsNow: the
     * table screen opens at once, JoinPoolsJoinNowHandler puts the joined table in the lobby's games). Returns the
     * table fragment and the table id.
     */
    internal fun joinPool(mobile: String, planId: String = "pools-101"): Pair<PoolsGameFragment, String> {
        val home = Chain.signIn(mobile) as HomeActivity
        StandIn.wallet(mobile, winnings = 500.0)
        val cash = Chain.lobby(home)
        cash.binding.jaxPools.performClicked()
        val plans = Chain.plans(cash, 1)
        val list = plans.requireView().findViewById<RecyclerView>(R.id.rv_cashGames)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = plans.cashGamesAdapter.currentList.indexOfFirst { it._id == planId }
        list.scrollToPosition(row)
        list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(row)!!
            .itemView.findViewById<View>(R.id.flPlayNowBtn)!!.performClicked()
        // One tap, one buy-in.
        assertTrue(Chain.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        Chain.waitFor(2) { false }
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.isShowing })
        ShadowDialog.getLatestDialog()!!.findViewById<TextView>(R.id.tv_betAmount)!!.performClicked()
        val table = Chain.start(Shadows.shadowOf(home).nextStartedActivity) as MultiTableGameActivity
        var fragment: PoolsGameFragment? = null
        assertTrue(Chain.waitFor {
            fragment = table.supportFragmentManager.fragments.filterIsInstance<PoolsGameFragment>().firstOrNull()
            fragment?.viewModel?.tableId?.isNotEmpty() == true
        })
        return fragment!! to fragment!!.viewModel.tableId
    }

    /** Taps the hand's card slot that shows [card], as a finger does. */
    private fun tap(fragment: PoolsGameFragment, card: String) {
        val cardView = fragment.cardViewsFlat.first { it.isShown && it.alpha == 1f && it.getTag(R.id.cardValue) == card }
        val now = SystemClock.uptimeMillis()
        cardView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        cardView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    /** The cards the table shows in the hand (a card slot at alpha 1, tagged with its card). */
    private fun shown(fragment: PoolsGameFragment) =
        fragment.cardViewsFlat.filter { it.isShown && it.alpha == 1f }.map { it.getTag(R.id.cardValue) as String }

    /** The user's hand as the server keeps it, sorted. */
    private fun hand(tableId: String, userId: String) =
        StandIn.table(tableId)["hands"].asJsonObject[userId].asJsonArray.flatMap { g -> g.asJsonArray.map { it.asString } }.sorted()
}
