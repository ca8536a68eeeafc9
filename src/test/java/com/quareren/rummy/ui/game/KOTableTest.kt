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
import com.quareren.rummy.extensions.putPermanentModel
import com.quareren.rummy.extensions.putString
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.ui.game.view.KOGameFragment
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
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

/** The knock-out table (KOGameFragment, KOGameViewModel) joined from home's Cash tab (the lobby has no KO tab), against the stand-in's two-seat table. */
@RunWith(RobolectricTestRunner::class)
class KOTableTest {

    @Before
    fun freshDevice() {
        Chain.freshDevice()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
    }

    @Test
    fun koPlanJoinedFromTheLobbyDealsTheHandAndPickAndDiscardReachThePiles() {
        val fragment = joinKOTable("9800000501")
        val tableId = fragment.viewModel.tableId

        // The other seat fills; the table deals and shows the hand the server dealt this user, with its decks.
        StandIn.seat(tableId, "9800000502")
        assertTrue(Chain.waitFor { shown(fragment).size == 13 })
        val userId = retrieveString("USER_ID")
        assertEquals(hand(tableId, userId), shown(fragment).sorted())
        val closedDeck = fragment.requireView().findViewById<View>(R.id.closedDeck)!!
        assertTrue(Chain.waitFor { closedDeck.isShown && fragment.requireView().findViewById<View>(R.id.openDeck)!!.isShown })
        val deckBefore = StandIn.table(tableId)["deck"].asInt

        // Pick from the closed deck, tap a card and discard it: the server's deck and discard pile follow, the turn passes.
        closedDeck.performClicked()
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
        assertTrue(Chain.waitFor { shown(fragment).size == 13 })
        assertEquals(hand(tableId, userId), shown(fragment).sorted())
        // The KO table deals its hand anew on each change of the hand (isCardsDistributionAnimShown stays false); the last
        // deal's worker posts to the screen about two seconds later, so the screen stays open that long.
        Chain.waitFor(3) { false }
    }

    /** The cards the table shows in the hand (a card slot at alpha 1, tagged with its card). */
    private fun shown(fragment: KOGameFragment) =
        fragment.cardViewsFlat.filter { it.isShown && it.alpha == 1f }.map { it.getTag(R.id.cardValue) as String }

    /** The user's hand as the server keeps it, sorted. */
    private fun hand(tableId: String, userId: String) =
        StandIn.table(tableId)["hands"].asJsonObject[userId].asJsonArray.flatMap { g -> g.asJsonArray.map { it.asString } }.sorted()
}

/**
 * Signs [mobile] in (with cash in the wallet) and joins the lobby's KO plan as the user would, from home's Cash tab (the lobby
 * has no KO tab); returns the open KO table once it has its table id.
 */
internal fun joinKOTable(mobile: String): KOGameFragment {
    // The lobby lists only the formats of the remote config's game_order, which BaseActivity keeps on the device;
    // the config stand-in has no backend, so the order an earlier start kept (KO included) is set here.
    putPermanentModel("REMOTE_CONFIG_GAME_TYPE_ORDER", listOf("Deals", "Pools", "Points", "KO"))
    val home = Chain.signIn(mobile) as HomeActivity
    StandIn.wallet(mobile, winnings = 1000.0)
    // A location fix outside any banned state, as the location provider would deliver it.
    home.onLocationChanged(12.97, 77.59)
    // Home's lobby: the Cash tab, open at start, lists every format's plans, the server's KO plan among them.
    val lobby = home.supportFragmentManager.findFragmentById(R.id.fragmentLayout) as NewLobbyFragment
    var cash: LobbyCashGamesFragment? = null
    assertTrue(Chain.waitFor {
        cash = lobby.childFragmentManager.findFragmentById(R.id.flCash) as? LobbyCashGamesFragment
        cash?.view != null
    })
    var plans: CashGamesFragment? = null
    assertTrue(Chain.waitFor {
        plans = all(cash!!).filterIsInstance<CashGamesFragment>().firstOrNull { it.tabPosition == 0 && it.cashGamesAdapter.currentList.any { p -> p.format == "KO" } && it.cashGamesAdapter.itemCount > 0 }
        plans != null
    })
    val list = plans!!.requireView().findViewById<RecyclerView>(R.id.rv_cashGames)!!
    // The KO row comes after the other formats' rows: scrolled to, as the user would.
    val row = plans!!.cashGamesAdapter.currentList.indexOfFirst { it.format == "KO" }
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 1920)
    list.scrollToPosition(row)
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 1920)
    list.findViewHolderForAdapterPosition(row)!!
        .itemView.findViewById<View>(R.id.flPlayNowBtn)!!.performClicked()
    // The KO table reads the remote config's TOURNAMENT_POINTS (a JSON object) that BaseActivity keeps; as above, kept here.
    putString("TOURNAMENT_POINTS", "{}")
    // Its buy-in: the plan's entry fee against the user's cash; the button joins (KoJoinNowResult).
    assertTrue(Chain.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
    ShadowDialog.getLatestDialog()!!.findViewById<TextView>(R.id.tv_betAmount)!!.performClicked()
    // The table screen opens at once (addSetUpAndLaunch), before the join's answer arrives.
    val table = Chain.start(Shadows.shadowOf(home).nextStartedActivity) as MultiTableGameActivity
    var fragment: KOGameFragment? = null
    assertTrue(Chain.waitFor {
        fragment = table.supportFragmentManager.fragments.filterIsInstance<KOGameFragment>().firstOrNull()
        fragment?.viewModel?.tableId?.isNotEmpty() == true
    })
    return fragment!!
}

private fun all(f: Fragment): List<Fragment> = f.childFragmentManager.fragments.flatMap { listOf(it) + all(it) }
