package com.quareren.rummy.ui.game

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.quareren.rummy.Chain
import com.quareren.rummy.R
import com.quareren.rummy.StandIn
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.ui.game.view.GameFragment
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.game.view.TournamentsGameFragment
import com.quareren.rummy.ui.lobby.view.HomeActivity
import com.quareren.rummy.ui.new_lobby.NewLobbyFragment
import com.quareren.rummy.ui.new_lobby.view.LobbyTournamentsFragment
import com.quareren.rummy.ui.tournys.view.TournysDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast

/** A registered tournament's table (TournamentsGameFragment), opened as the tournament's start event opens it. */
@RunWith(RobolectricTestRunner::class)
class TourneyTableTest {

    @Before
    fun freshDevice() {
        Chain.freshDevice()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
    }

    @Test
    fun aStartingTournamentOpensItsTableWhichDealsAndPlays() {
        val home = Chain.signIn("9800000601") as HomeActivity
        // Registered from the tournament's details, as the lobby's tourney tab opens them.
        val lobby = home.supportFragmentManager.findFragmentById(R.id.fragmentLayout) as NewLobbyFragment
        lobby.requireView().findViewById<TabLayout>(R.id.tlCashOrTourney).getTabAt(1)!!.select()
        val tab = lobby.childFragmentManager.findFragmentById(R.id.flTourney) as LobbyTournamentsFragment
        assertTrue(Chain.waitFor { (tab.binding.rvTournaments.adapter?.itemCount ?: 0) > 0 })
        // The stand-in's "Freeroll Sprint", which no other test registers for or starts.
        assertTrue(Chain.waitFor { tab.tourneysViewModel.activeTournaments.value?.info?.any { it.tournamentName == "Freeroll Sprint" } == true })
        val listed = tab.tourneysViewModel.activeTournaments.value!!.info!!.first { it.tournamentName == "Freeroll Sprint" }
        val details = Chain.start(Intent(home, TournysDetailsActivity::class.java).putExtra("TOURNYS_PLAN_DETAILS", listed))
        details.findViewById<Button>(R.id.btn_joinTournys).performClicked()
        assertTrue(Chain.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btn_join_tournament).performClicked()
        assertTrue(Chain.waitFor { ShadowToast.getTextOfLatestToast() == home.getString(R.string.tourney_register_success) })

        // The tournament starts in a few seconds: the app shows its start popup, whose Join opens the table.
        StandIn.startTournament(listed._id, 15)
        assertTrue(Chain.waitFor { ShadowAlertDialog.getLatestAlertDialog()?.findViewById<View>(R.id.join) != null })
        // The table's screen is a landscape one (the manifest's screenOrientation): the device is turned.
        RuntimeEnvironment.setQualifiers("+land")
        ShadowAlertDialog.getLatestAlertDialog()!!.findViewById<TextView>(R.id.join).performClicked()
        val table = Chain.nextScreen() as MultiTableGameActivity
        var fragment: TournamentsGameFragment? = null
        assertTrue(Chain.waitFor {
            fragment = table.supportFragmentManager.fragments.filterIsInstance<TournamentsGameFragment>().firstOrNull()
            fragment?.viewModel?.tableId?.isNotEmpty() == true
        })
        val tableId = fragment!!.viewModel.tableId

        // The tournament's other player takes the table's second seat; the table deals and shows this user's hand.
        StandIn.seat(tableId, "9800000602")
        assertTrue(Chain.waitFor { shown(fragment!!).size == 13 })
        val userId = retrieveString("USER_ID")
        assertEquals(hand(tableId, userId), shown(fragment!!).sorted())

        // Pick from the closed deck and discard a card: the server's piles follow and the turn passes.
        val deckBefore = StandIn.table(tableId)["deck"].asInt
        fragment!!.requireView().findViewById<View>(R.id.closedDeck)!!.performClicked()
        assertTrue(Chain.waitFor { shown(fragment!!).size == 14 })
        assertEquals(deckBefore - 1, StandIn.table(tableId)["deck"].asInt)
        val cardView = fragment!!.cardViewsFlat.first { it.isShown && it.alpha == 1f }
        val discarded = cardView.getTag(R.id.cardValue) as String
        val now = SystemClock.uptimeMillis()
        cardView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        cardView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        fragment!!.requireView().findViewById<View>(R.id.discardBtnNew)!!.performClicked()
        assertTrue(Chain.waitFor { StandIn.table(tableId)["turn"].asString != userId })
        assertEquals(discarded, StandIn.table(tableId)["discards"].asJsonArray.last().asString)
        assertTrue(Chain.waitFor { shown(fragment!!).size == 13 })
        // At its start time the tournament's start event reaches the open table.
        assertTrue(Chain.waitFor { fragment!!.globalSocketVM.tournamentStartLL.value?.tournamentId == listed._id })
        Chain.waitFor(3) { false }
    }

    @Test
    fun aCancelledStartPopupOpensNoTable() {
        Chain.signIn("9800000603")
        // A registered tournament starts in a few seconds: the app shows its start popup, which the user cancels.
        val event = """{"success":true,"info":{"event":"upcomingTournament","data":{"tournamentId":"t603","tournamentName":"Freeroll Sprint","startTime":${System.currentTimeMillis() + 4000},"refundedUsers":[]}}}"""
        assertTrue(Chain.waitFor {
            StandIn.notify("9800000603", "tournamentEvent", event) &&
                Chain.waitFor(2) { ShadowAlertDialog.getLatestAlertDialog()?.findViewById<View>(R.id.cancel) != null }
        })
        ShadowAlertDialog.getLatestAlertDialog()!!.findViewById<TextView>(R.id.cancel).performClicked()
        // Past its countdown no table opens.
        Chain.waitFor(10) { false }
        val app = RuntimeEnvironment.getApplication()
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.none { it.component?.className == MultiTableGameActivity::class.java.name })
    }

    /** The cards the table shows in the hand (a card slot at alpha 1, tagged with its card). */
    private fun shown(fragment: GameFragment<*>) =
        fragment.cardViewsFlat.filter { it.isShown && it.alpha == 1f }.map { it.getTag(R.id.cardValue) as String }

    /** The user's hand as the server keeps it, sorted. */
    private fun hand(tableId: String, userId: String) =
        StandIn.table(tableId)["hands"].asJsonObject[userId].asJsonArray.flatMap { g -> g.asJsonArray.map { it.asString } }.sorted()
}
