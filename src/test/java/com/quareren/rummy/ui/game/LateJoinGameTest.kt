package com.quareren.rummy.ui.game

import android.view.View
import com.quareren.rummy.Chain
import com.quareren.rummy.R
import com.quareren.rummy.StandIn
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.ui.lobby.view.HomeActivity
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer

/** A joinGame answer that comes after its pools table closed (PoolsGameViewModel.letsRejoin, JoinGameResponseCallback). */
@RunWith(RobolectricTestRunner::class)
class LateJoinGameTest {

    @Before
    fun freshDevice() {
        Chain.freshDevice()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
    }

    @Test
    fun aJoinGameAnswerAfterTheTableClosedReachesNoClosedTable() {
        val (fragment, tableId) = PoolsTableTest().joinPool("9800000141")
        val table = fragment.requireActivity()
        // A slow server: the joinGame answer for the game the full table triggers comes two seconds later.
        StandIn.post("_stub/joinGameDelay", """{"ms":2000}""")
        StandIn.seat(tableId, "9800000142")
        assertTrue(Chain.waitFor { "joinGame" in fragment.viewModel.eventsInProgress })
        // Meanwhile the user leaves: back, Yes; the table's screen finishes and home comes to the front again.
        table.onBackPressedDispatcher.onBackPressed()
        fun yes() = fragment.requireView().findViewById<View>(R.id.pos_btn)?.takeIf { it.isShown }
        assertTrue(Chain.waitFor { yes() != null })
        yes()!!.performClicked()
        assertTrue(Chain.waitFor { table.isFinishing })
        Chain.screens.last { it.get() is HomeActivity }.pause().resume()
        // The answer reaches the app as the system destroys the finished screen.
        val end = System.currentTimeMillis() + 10_000
        while ("joinGame" in fragment.viewModel.eventsInProgress && System.currentTimeMillis() < end) Thread.sleep(20)
        Chain.screens.first { it.get() === table }.pause().stop().destroy()
        Chain.waitFor(3) { false }
        // The closed table took no game.
        assertNull(fragment.viewModel.gameTrigger.value)
    }
}
