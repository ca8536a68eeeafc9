package com.quareren.rummy.ui.new_lobby

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.quareren.rummy.Chain
import com.quareren.rummy.R
import com.quareren.rummy.StandIn
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.game.view.PointsGameFragment
import com.quareren.rummy.ui.lobby.view.HomeActivity
import com.quareren.rummy.ui.new_lobby.view.CashGamesFragment
import com.quareren.rummy.ui.new_lobby.view.LobbyCashGamesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer

/** Home's lobby (NewLobbyFragment -> LobbyCashGamesFragment -> CashGamesFragment) to a points table, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class LobbyJoinTest {

    @Before
    fun freshDevice() {
        Chain.freshDevice()
        // The table's sounds (res/raw) play as on a device: Robolectric's player needs to be told they are media.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
    }

    @Test
    fun pointsPlanJoinedFromTheLobbyOpensItsTable() {
        val home = Chain.signIn("9800000301") as HomeActivity
        StandIn.wallet("9800000301", winnings = 1000.0)
        // A location fix outside any banned state, as the location provider would deliver it.
        val cash = Chain.lobby(home)
        cash.binding.jaxPoints.performClicked()

        // The Points tab lists the server's points plans, and only those (Hi-Lo: the higher points value first).
        val plans = Chain.plans(cash, 2)
        assertEquals(listOf("points-2p-high", "points-2p-waiting", "points-2p-low"), plans.cashGamesAdapter.currentList.map { it._id })
        val list = plans.requireView().findViewById<RecyclerView>(R.id.rv_cashGames)!!
        // The rows are drawn as a screen would: the list laid out at a phone's size.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // The row shows what the user chooses by: the plan, its buy-in range and seats, its point value on Join.
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(listOf("Points", "Buy In ₹400 - ₹4,000", "2 Players", "₹5"),
            listOf(R.id.tv_cashGameType, R.id.tv_cashGameRange, R.id.playersTv, R.id.tvBetAmount).map { row.findViewById<TextView>(it).text.toString() })
        row.findViewById<View>(R.id.flPlayNowBtn)!!.performClicked()

        // The buy-in confirm: the plan's range (400-4000) against the user's 1000; it offers the largest affordable buy-in.
        assertTrue(Chain.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog()!!
        assertEquals("4,000", dialog.findViewById<TextView>(R.id.maxByin)!!.text.toString())
        val join = dialog.findViewById<TextView>(R.id.tv_betAmount)!!
        assertEquals(home.getString(R.string.join_table), join.text.toString())
        join.performClicked()

        // The table opens at once; the REST join seats the user, and the table joins the table the server gave.
        val table = Chain.nextScreen() as MultiTableGameActivity
        assertTrue(Chain.waitFor { home.lobbyViewModel.activeGames.value!!.any { it["type"].string == "points" } })
        val game = home.lobbyViewModel.activeGames.value!!.first { it["type"].string == "points" }
        assertEquals("points-2p-high", game["planDetails"]["planId"].string)
        assertEquals(1000.0, game["planDetails"]["minBuyIn"].string.toDouble(), 0.0)
        val tableId = game["tableId"].string
        var fragment: PointsGameFragment? = null
        assertTrue(Chain.waitFor {
            fragment = table.supportFragmentManager.fragments.filterIsInstance<PointsGameFragment>().firstOrNull()
            fragment?.viewModel?.tableId == tableId
        })

        // The other seat fills: the hand the server dealt this user shows.
        StandIn.seat(tableId, "9800000302")
        assertTrue(Chain.waitFor { shown(fragment!!).size == 13 })
        val hand = StandIn.table(tableId)["hands"].asJsonObject[retrieveString("USER_ID")].asJsonArray
        assertEquals(hand.flatMap { g -> g.asJsonArray.map { it.asString } }.sorted(), shown(fragment!!).sorted())
    }

    /** The cards the table shows in the hand (arrangeCards shows a card slot at alpha 1, tagged with its card). */
    private fun shown(fragment: PointsGameFragment) =
        fragment.cardViewsFlat.filter { it.isShown && it.alpha == 1f }.map { it.getTag(R.id.cardValue) as String }
}
