package com.quareren.rummy.ui.tournys

import android.content.Intent
import android.widget.Button
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.quareren.rummy.Chain
import com.quareren.rummy.R
import com.quareren.rummy.extensions.convertInJAX
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.ui.lobby.view.HomeActivity
import com.quareren.rummy.ui.new_lobby.NewLobbyFragment
import com.quareren.rummy.ui.new_lobby.view.LobbyTournamentsFragment
import com.quareren.rummy.ui.tournys.models.ActiveTournamentsInfo
import com.quareren.rummy.ui.tournys.view.TournysDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Home's tourney tab lists the servers' upcoming tournaments; registering from a tournament's details reaches the server. */
@RunWith(RobolectricTestRunner::class)
class TourneyTest {

    @Before
    fun freshDevice() = Chain.freshDevice()

    /** The details screen as TourneyItemClickHandler opens it for a single-level tourney. */
    private fun details(home: HomeActivity, info: ActiveTournamentsInfo) =
        Chain.start(Intent(home, TournysDetailsActivity::class.java).putExtra("TOURNYS_PLAN_DETAILS", info))

    @Test
    fun registeringFromDetailsReachesTheServer() {
        val home = Chain.signIn("9800000031") as HomeActivity
        val lobby = home.supportFragmentManager.findFragmentById(R.id.fragmentLayout) as NewLobbyFragment
        val tabs = lobby.requireView().findViewById<TabLayout>(R.id.tlCashOrTourney)
        assertTrue("home's lobby has its cash and tourney tabs", tabs.tabCount > 1)
        tabs.getTabAt(1)!!.select()
        val tab = lobby.childFragmentManager.findFragmentById(R.id.flTourney) as LobbyTournamentsFragment
        assertTrue(Chain.waitFor { (tab.binding.rvTournaments.adapter?.itemCount ?: 0) > 0 })
        // The evening freeroll: one that no other test starts.
        val listed = tab.tourneysViewModel.activeTournaments.value!!.info!!.first { it.tournamentName == "Evening Freeroll" }

        val screen = details(home, listed)
        val join = screen.findViewById<Button>(R.id.btn_joinTournys)
        assertEquals(home.getString(R.string.register), join.text.toString())
        join.performClicked()
        // The balance check answers with the join confirmation.
        assertTrue(Chain.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btn_join_tournament).performClicked()
        assertTrue(Chain.waitFor { ShadowToast.getTextOfLatestToast() == home.getString(R.string.tourney_register_success) })
        // The registration leaves a reminder of the tourney's start.
        assertTrue(com.quareren.rummy.db.TourneyInfoDao().tourneyExists(listed._id))

        // The lobby's next list comes from the server with the registration.
        tab.tourneysViewModel.getActiveTournaments()
        assertTrue(Chain.waitFor { tab.tourneysViewModel.activeTournaments.value?.info?.first { it.tournamentName == "Evening Freeroll" }?.userJoined == true })
        val again = details(home, tab.tourneysViewModel.activeTournaments.value!!.info!!.first { it.tournamentName == "Evening Freeroll" })
        assertEquals(home.getString(R.string.un_register), again.findViewById<Button>(R.id.btn_joinTournys).text.toString())
    }

    @Test
    fun aTourneyTileIsJoinedOnlyWhenTheUserJoined() {
        // Home's tourney tab shows each tournament as a club tile (convertInJAX); a non-club tile is joined when !canBuyAgain.
        fun tile(joined: Boolean) = convertInJAX(Gson().fromJson(
            """{"_id":"t1","status":"UPCOMING","tooltip_tag":"","jax_color":"#FFFFFF","userJoined":$joined,"planDetails":{"entryFee":0},"configDetails":{}}""",
            ActiveTournamentsInfo::class.java
        ))
        assertFalse("a tourney the user has not joined shows as joined", tile(false).isJoined)
        assertTrue(tile(true).isJoined)
    }
}
