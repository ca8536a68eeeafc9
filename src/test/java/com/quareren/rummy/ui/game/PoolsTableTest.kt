package com.quareren.rummy.ui.game

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.quareren.rummy.Chain
import com.quareren.rummy.R
import com.quareren.rummy.StandIn
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.game.view.PoolsGameFragment
import com.quareren.rummy.ui.lobby.view.HomeActivity
import com.quareren.rummy.ui.new_lobby.NewLobbyFragment
import com.quareren.rummy.ui.new_lobby.view.CashGamesFragment
import com.quareren.rummy.ui.new_lobby.view.LobbyCashGamesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer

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
        val cardView = fragment.cardViewsFlat.first { it.isShown && it.alpha == 1f }
        val discarded = cardView.getTag(R.id.cardValue) as String
        val now = SystemClock.uptimeMillis()
        cardView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        cardView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        fragment.requireView().findViewById<View>(R.id.discardBtnNew)!!.performClicked()
        assertTrue(Chain.waitFor { StandIn.table(tableId)["turn"].asString != userId })
        assertEquals(discarded, StandIn.table(tableId)["discards"].asJsonArray.last().asString)
        assertTrue(Chain.waitFor { viewModel.playerTurn.value?.playerTurn != userId })
        assertTrue(Chain.waitFor { shown(fragment).size == 13 })
        assertEquals(hand(tableId, userId), shown(fragment).sorted())
    }

    @Test
    fun aPoolTotalAtThePoolValueEndsThePoolForTheUser() {
        val (fragment, tableId) = joinPool("9800000123")
        StandIn.seat(tableId, "9800000124")
        // The pool's first game is under way (its trigger joined, the hand dealt).
        assertTrue(Chain.waitFor { fragment.viewModel.gameTrigger.value != null && fragment.viewModel.cardGroups.value?.flatten()?.size == 13 })
        // A game of the pool ends: this user's 104 points pass the 101 limit; the next game's standings say so.
        StandIn.poolScores(tableId, mapOf("9800000123" to 104, "9800000124" to 20))
        val eliminated = fragment.getString(R.string.you_are_eliminated)
        assertTrue(Chain.waitFor { fragment.viewModel.gameEnded.value == eliminated })
        assertTrue(Chain.waitFor { eliminated in Chain.visibleTexts(fragment.requireActivity()) })
    }

    /**
     * Signs [mobile] in with cash for the entry and joins the lobby's 101 pool: home's Pools tab lists the server's
     * plan; the row's Join (CashGamesFragment.joinPools) asks the balance, the buy-in's button joins (joinPoolsNow: the
     * table screen opens at once, JoinPoolsJoinNowHandler puts the joined table in the lobby's games). Returns the
     * table fragment and the table id.
     */
    private fun joinPool(mobile: String): Pair<PoolsGameFragment, String> {
        val home = Chain.signIn(mobile) as HomeActivity
        StandIn.wallet(mobile, winnings = 500.0)
        home.onLocationChanged(12.97, 77.59)
        val lobby = home.supportFragmentManager.findFragmentById(R.id.fragmentLayout) as NewLobbyFragment
        var cash: LobbyCashGamesFragment? = null
        assertTrue(Chain.waitFor {
            cash = lobby.childFragmentManager.findFragmentById(R.id.flCash) as? LobbyCashGamesFragment
            cash?.view != null
        })
        cash!!.binding.jaxPools.performClicked()
        var plans: CashGamesFragment? = null
        assertTrue(Chain.waitFor {
            plans = all(cash!!).filterIsInstance<CashGamesFragment>().firstOrNull { it.tabPosition == 1 && it.cashGamesAdapter.itemCount > 0 }
            plans != null
        })
        val list = plans!!.requireView().findViewById<RecyclerView>(R.id.rv_cashGames)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(plans!!.cashGamesAdapter.currentList.indexOfFirst { it.format == "Pools" })!!
            .itemView.findViewById<View>(R.id.flPlayNowBtn)!!.performClicked()
        assertTrue(Chain.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        ShadowDialog.getLatestDialog()!!.findViewById<TextView>(R.id.tv_betAmount)!!.performClicked()
        val table = Chain.start(Shadows.shadowOf(home).nextStartedActivity) as MultiTableGameActivity
        var fragment: PoolsGameFragment? = null
        assertTrue(Chain.waitFor {
            fragment = table.supportFragmentManager.fragments.filterIsInstance<PoolsGameFragment>().firstOrNull()
            fragment?.viewModel?.tableId?.isNotEmpty() == true
        })
        return fragment!! to fragment!!.viewModel.tableId
    }

    private fun all(f: Fragment): List<Fragment> = f.childFragmentManager.fragments.flatMap { listOf(it) + all(it) }

    /** The cards the table shows in the hand (a card slot at alpha 1, tagged with its card). */
    private fun shown(fragment: PoolsGameFragment) =
        fragment.cardViewsFlat.filter { it.isShown && it.alpha == 1f }.map { it.getTag(R.id.cardValue) as String }

    /** The user's hand as the server keeps it, sorted. */
    private fun hand(tableId: String, userId: String) =
        StandIn.table(tableId)["hands"].asJsonObject[userId].asJsonArray.flatMap { g -> g.asJsonArray.map { it.asString } }.sorted()
}
