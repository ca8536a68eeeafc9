package com.quareren.rummy.ui.tournys

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.quareren.rummy.Chain
import com.quareren.rummy.R
import com.quareren.rummy.StandIn
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.ui.jacks_club.view.JaxClubDetailsActivity
import com.quareren.rummy.ui.lobby.view.HomeActivity
import com.quareren.rummy.ui.new_lobby.NewLobbyFragment
import com.quareren.rummy.ui.new_lobby.view.LobbyTournamentsFragment
import com.quareren.rummy.ui.tournys.adapters.TournamentsPlayersJoinedAdapter
import com.quareren.rummy.ui.tournys.view.PlayersJoinedTournysActivity
import com.quareren.rummy.ui.tournys.view.TournysDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

/** A tournament's details against the server's registrations: who joined, and a registration refused when full. */
@RunWith(RobolectricTestRunner::class)
class TourneyRulesTest {

    @Before
    fun freshDevice() = Chain.freshDevice()

    /** Registers a player who plays from no app for the tournament named [name]. */
    private fun registered(name: String, mobile: String) {
        (URL("${StandIn.url}/_stub/registerTournament").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            outputStream.use { it.write("""{"name":"$name","mobile":"$mobile"}""".toByteArray()) }
            inputStream.use { it.readBytes() }
        }
    }

    @Test
    fun aFullTourneyRefusesTheRegistration() {
        val home = Chain.signIn("9800001201") as HomeActivity
        StandIn.wallet("9800001201", winnings = 100.0)
        registered("Heads-up Deals", "9800001202")
        val (tab, id) = TourneyTest.tourneyTab(home, "Heads-up Deals")
        // Its tile reads open with one of its two seats taken; it opens the details.
        assertTrue(Chain.waitFor { TourneyTest.tile(tab, id)?.tvBuyInNumber?.text?.toString()?.trim() == "1/2" })
        assertEquals("Register", TourneyTest.tile(tab, id)!!.playNow.text.toString())
        TourneyTest.tile(tab, id)!!.root.performClicked()
        val details = Chain.nextScreen() as JaxClubDetailsActivity
        assertTrue(Chain.waitFor { details.binding.tvPurchaseButton.text.startsWith("Register") })
        // Its rules tab lists the heads-up deals tourney's own rules that the app's Remote Config holds.
        with(details.binding.tlPrizeOrRules) { (0 until tabCount).map { getTabAt(it)!! }.first { it.text == "Rules" }.select() }
        assertTrue(Chain.waitFor { Chain.visibleTexts(details).contains("Two players at one table") })

        // The last of its two seats goes while the user looks at the details: the server refuses the registration.
        registered("Heads-up Deals", "9800001203")
        details.binding.llPurchanseButton.performClicked()
        assertTrue(Chain.waitFor { ShadowToast.getTextOfLatestToast() == "This tournament is full" })

        // The tab's next list says so: the tile reads Sold Out with both seats taken.
        tab.tourneysViewModel.getActiveTournaments()
        assertTrue(Chain.waitFor { TourneyTest.tile(tab, id)?.playNow?.text?.toString() == "Sold Out" })
        assertEquals("2/2", TourneyTest.tile(tab, id)!!.tvBuyInNumber.text.toString().trim())
    }
    @Test
    fun playersJoinedListsTheRegisteredPlayers() {
        val home = Chain.signIn("9800001211") as HomeActivity
        registered("Evening Freeroll", "9800001212")
        registered("Evening Freeroll", "9800001213")
        val lobby = home.supportFragmentManager.findFragmentById(R.id.fragmentLayout) as NewLobbyFragment
        lobby.requireView().findViewById<TabLayout>(R.id.tlCashOrTourney).getTabAt(1)!!.select()
        val tab = lobby.childFragmentManager.findFragmentById(R.id.flTourney) as LobbyTournamentsFragment
        assertTrue(Chain.waitFor { tab.tourneysViewModel.activeTournaments.value?.info?.any { it.tournamentName == "Evening Freeroll" } == true })
        val freeroll = tab.tourneysViewModel.activeTournaments.value!!.info!!.first { it.tournamentName == "Evening Freeroll" }

        val details = Chain.start(Intent(home, TournysDetailsActivity::class.java).putExtra("TOURNYS_PLAN_DETAILS", freeroll))
        details.findViewById<View>(R.id.btn_playersJoined).performClicked()
        val players = Chain.nextScreen() as PlayersJoinedTournysActivity
        val list = players.findViewById<RecyclerView>(R.id.rv_playersJoined)
        assertTrue(Chain.waitFor { (list.adapter?.itemCount ?: 0) >= 2 })
        val names = (list.adapter as TournamentsPlayersJoinedAdapter).currentList.map { it.userName }
        assertTrue(names.containsAll(listOf("Player1212", "Player1213")))
    }
}
