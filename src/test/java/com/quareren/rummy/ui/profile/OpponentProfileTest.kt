package com.quareren.rummy.ui.profile

import android.content.Intent
import android.widget.TextView
import com.quareren.rummy.Chain
import com.quareren.rummy.R
import com.quareren.rummy.StandIn
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.ui.CustomFragActivity
import com.quareren.rummy.ui.lobby.view.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Another player's profile, as a special leaderboard's row opens it: a screen of its own, or a sheet over a table. */
@RunWith(RobolectricTestRunner::class)
class OpponentProfileTest {

    @Before
    fun freshDevice() = Chain.freshDevice()

    @Test
    fun opponentsProfileShowsTheirNameAndHands() {
        Chain.signIn("9800001481")
        val opponent = retrieveString("USER_ID")
        // The opponent played a points game of two hands and won one.
        StandIn.post("_stub/gamePlayed", """{"mobile":"9800001481","mode":"Points","buyIn":100,"earned":60,
            "rounds":[{"gameId":"g1","amount":80},{"gameId":"g2","amount":-20}]}""")
        Chain.freshDevice(freshServers = false)
        val home = Chain.signIn("9800001482") as HomeActivity

        val screen = Chain.start(Intent(home, CustomFragActivity::class.java)
            .putExtra("type", "opponentProfile").putExtra("opponentUserUniqueId", opponent).putExtra("splTourneyId", ""))
        assertTrue(Chain.waitFor { screen.findViewById<TextView>(R.id.tv_username)?.text?.toString() == "Player1481" })
        assertTrue(Chain.waitFor { screen.findViewById<TextView>(R.id.hands_value_tv).text.toString() == "2" })
        assertTrue(screen.findViewById<TextView>(R.id.wins_value_tv).text.toString() == "1")
        // Turned on the phone (the screen made again), it shows one profile, still the player's.
        val turned = Chain.screens.last().recreate().get() as CustomFragActivity
        assertEquals(1, turned.supportFragmentManager.fragments.count { it.id == R.id.customFragActivity_FrameLayout })
        assertTrue(Chain.waitFor { turned.findViewById<TextView>(R.id.tv_username)?.text?.toString() == "Player1481" })

        val sheet = OpponentProfileLeftSheetFragment().also { it.opponentUserUniqueId = opponent; it.tourneyId = "" }
        sheet.show(home.supportFragmentManager)
        assertTrue(Chain.waitFor { sheet.view?.findViewById<TextView>(R.id.tv_username)?.text?.toString() == "Player1481" })
    }
}
