package com.quareren.rummy.ui.game

import android.view.View
import android.widget.TextView
import com.quareren.rummy.Chain
import com.quareren.rummy.R
import com.quareren.rummy.StandIn
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.ui.game.view.PointsGameFragment
import com.quareren.rummy.ui.game.view.PoolsGameFragment
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer

/** A points table's game-ended panel: its Play again (PointsJoinAndPlayAgainAction) and its Exit, the cancelled tables' chips back in the wallet. */
@RunWith(RobolectricTestRunner::class)
class PointsPlayAgainTest {

    @Before
    fun freshDevice() {
        Chain.freshDevice()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
    }

    @Test
    fun theOtherPlayerLeavesTheGameIsCancelledAndPlayAgainJoinsAnotherPointsTable() {
        val points = PointsTableTest()
        val (fragment, tableId) = points.join("9800000041")
        StandIn.seat(tableId, "9800000042")
        assertTrue(Chain.waitFor { points.shown(fragment).size == 13 })

        // The other player leaves: with one player left the server cancels the game, the panel says so.
        StandIn.move(tableId, "9800000042", "leave")
        val cancelled = fragment.getString(R.string.game_cancelled_join_another_table)
        assertTrue(Chain.waitFor { fragment.requireView().findViewById<TextView>(R.id.gameEndedTV).let { it.isShown && it.text == cancelled } })

        // Play again joins another table of the plan: a points table, which deals once its other seat fills.
        val table = fragment.requireActivity()
        fragment.requireView().findViewById<View>(R.id.play_again_btn)!!.performClicked()
        assertTrue(Chain.waitFor {
            table.supportFragmentManager.fragments.any { it is PoolsGameFragment || it is PointsGameFragment && it !== fragment }
        })
        val next = table.supportFragmentManager.fragments.single { it is PoolsGameFragment || it is PointsGameFragment && it !== fragment }
        assertTrue("$next", next is PointsGameFragment)
        next as PointsGameFragment
        assertTrue(Chain.waitFor { next.viewModel.tableId.let { it.isNotEmpty() && it != tableId } })
        StandIn.seat(next.viewModel.tableId, "9800000043")
        assertTrue(Chain.waitFor { points.shown(next).size == 13 })

        // When that player leaves too, the panel's Exit leaves the table.
        StandIn.move(next.viewModel.tableId, "9800000043", "leave")
        assertTrue(Chain.waitFor { next.requireView().findViewById<View>(R.id.exitGameEnded).isShown })
        next.requireView().findViewById<View>(R.id.exitGameEnded).performClicked()
        assertTrue(Chain.waitFor { table.isFinishing })
        // Each cancelled table's chips are back in the wallet: the 1000 before the first buy-in and the 10 (a first drop's
        // 20 points at 0.5) that each leaver paid the user.
        var cash = 0.0
        WalletViewModel().apply { activity = points.home }.getWalletDetailsByToken { cash = it.deposits + it.winnings }
        assertTrue(Chain.waitFor { cash == 1020.0 })
    }
}
