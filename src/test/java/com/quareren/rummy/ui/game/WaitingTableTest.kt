package com.quareren.rummy.ui.game

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.google.gson.JsonObject
import com.quareren.rummy.Chain
import com.quareren.rummy.R
import com.quareren.rummy.StandIn
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.game.view.PointsGameFragment
import com.quareren.rummy.ui.game.view.WaitingGameFragment
import com.quareren.rummy.ui.lobby.view.HomeActivity
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer

/** A waiting plan's join (WaitingGameFragment, WaitingGameViewModel) against the stand-in's waits (WaitingTables). */
@RunWith(RobolectricTestRunner::class)
class WaitingTableTest {

    @Before
    fun freshDevice() {
        Chain.freshDevice()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
    }

    @Test
    fun aWaitingPlansJoinWaitsOnTheWaitingScreenUntilATableFills() {
        val table = waitFromTheLobby("9800000701")
        val waiting = table.supportFragmentManager.fragments.filterIsInstance<WaitingGameFragment>().single()
        assertEquals("₹800", waiting.requireView().findViewById<TextView>(R.id.totalPoints_me).text.toString())

        // The waiting screen registers its wait once connected (joinWaitingTable), before the table fills; the clock stays
        // put meanwhile, as the screen's own poll of the active games (10 s on) would bring the table too.
        assertTrue(Chain.waitFor { waiting.viewModel.socketIO.socket.connected() })
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(700)
        // A second player waits on the plan: the server seats both, and the waiting screen becomes the points table.
        var first: JsonObject? = null
        val firstTable = Observer<List<JsonObject>> { games -> if (first == null) first = games.firstOrNull { it["type"].string == "points" } }
        table.lobbyViewModel.activeGames.observeForever(firstTable)
        StandIn.post("_stub/wait", """{"planId":"points-2p-waiting","mobile":"9800000702"}""")
        var fragment: PointsGameFragment? = null
        assertTrue(Chain.waitFor {
            fragment = table.supportFragmentManager.fragments.filterIsInstance<PointsGameFragment>().firstOrNull()
            fragment?.viewModel?.tableId?.isNotEmpty() == true
        })
        assertTrue(table.supportFragmentManager.fragments.none { it is WaitingGameFragment })
        // By the server's newTable push, not the waiting screen's poll of the active games (which has no noAutoOpen).
        table.lobbyViewModel.activeGames.removeObserver(firstTable)
        assertTrue(first!!.has("noAutoOpen"))
        assertEquals("points-2p-waiting", fragment!!.planId)
        // Both seats sit: the table deals this user's hand.
        assertTrue(Chain.waitFor { fragment!!.cardViewsFlat.count { it.isShown && it.alpha == 1f } == 13 })
    }

    @Test
    fun theWaitingScreensExitCancelsTheWaitAndReturnsTheBuyIn() {
        val table = waitFromTheLobby("9800000703")
        table.supportFragmentManager.fragments.filterIsInstance<WaitingGameFragment>().single()
            .requireView().findViewById<View>(R.id.exitGameEnded)!!.performClicked()
        assertTrue(Chain.waitFor { table.isFinishing })
        var cash = 0.0
        WalletViewModel().apply { activity = table }.getWalletDetailsByToken { cash = it.deposits + it.winnings }
        assertTrue(Chain.waitFor { cash == 1000.0 })
    }

    /**
     * Signs [mobile] in with 1000 of cash and joins the lobby's waiting plan at the largest buy-in (800): no table fills,
     * the join waits in the lobby's active games; the app's next start opens the waiting screen.
     */
    private fun waitFromTheLobby(mobile: String): MultiTableGameActivity {
        val home = Chain.signIn(mobile) as HomeActivity
        StandIn.wallet(mobile, winnings = 1000.0)
        val cash = Chain.lobby(home)
        cash.binding.jaxPoints.performClicked()
        val plans = Chain.plans(cash, 2)
        val list = plans.requireView().findViewById<RecyclerView>(R.id.rv_cashGames)!!
        val position = plans.cashGamesAdapter.currentList.indexOfFirst { it._id == "points-2p-waiting" }
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        // The waiting plan's row says it waits for players.
        assertTrue(row.findViewById<View>(R.id.tvWaitingForPlayers)!!.isShown)
        row.findViewById<View>(R.id.flPlayNowBtn)!!.performClicked()
        assertTrue(Chain.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        ShadowDialog.getLatestDialog()!!.findViewById<TextView>(R.id.tv_betAmount)!!.performClicked()

        // No table opens: the lobby keeps the wait, and the buy-in is paid.
        assertTrue(Chain.waitFor { home.lobbyViewModel.activeGames.value!!.any { it["type"].string == "waiting" } })
        val wait = home.lobbyViewModel.activeGames.value!!.first { it["type"].string == "waiting" }
        assertEquals("points-2p-waiting", wait["planId"].string)
        assertEquals(800.0, wait["inPlayAmount"].string.toDouble(), 0.0)

        // The next start finds the wait among the active games and opens its waiting screen.
        Chain.launch()
        val table = Chain.nextScreen() as MultiTableGameActivity
        assertTrue(Chain.waitFor { table.supportFragmentManager.fragments.any { it is WaitingGameFragment && it.view != null } })
        return table
    }
}
