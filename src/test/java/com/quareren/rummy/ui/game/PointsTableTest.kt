package com.quareren.rummy.ui.game

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.github.salomonbrys.kotson.jsonObject
import com.quareren.rummy.Chain
import com.quareren.rummy.R
import com.quareren.rummy.StandIn
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.extensions.launchActivity
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.game.view.PointsGameFragment
import com.quareren.rummy.ui.lobby.view.HomeActivity
import com.quareren.rummy.ui.lobby.viewmodel.PointsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer

/** The points table (PointsGameFragment, PointsGameViewModel) against the server stand-in's two-seat table. */
@RunWith(RobolectricTestRunner::class)
class PointsTableTest {

    @Before
    fun freshDevice() {
        Chain.freshDevice()
        // The table's sounds (res/raw) play as on a device: Robolectric's player needs to be told they are media.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
    }

    @Test
    fun dealtHandShowsAndPickAndDiscardReachThePiles() {
        val home = Chain.signIn("9800000021") as HomeActivity
        // The lobby's join (CashGamesFragment.joinPointsNow): the REST join, then the table opens with what it
        // answered, as PointsJoinNowResult hands it to the lobby's active games.
        var joined: AnyModel? = null
        PointsViewModel().apply { activity = home }.joinTable("points-2-seat", 400.0) { joined = it }
        assertTrue(Chain.waitFor { joined != null })
        val info = joined!!.info.asJsonObject
        val tableId = info["tableId"].asString
        home.lobbyViewModel.addGame(jsonObject(
            "type" to "points", "tableId" to tableId, "planDetails" to info["planDetails"],
            "configDetails" to info["configDetails"], "isFree" to false
        ))
        home.launchActivity<MultiTableGameActivity>()
        val table = Chain.nextScreen() as MultiTableGameActivity
        var fragment: PointsGameFragment? = null
        assertTrue(Chain.waitFor {
            fragment = table.supportFragmentManager.fragments.filterIsInstance<PointsGameFragment>().firstOrNull()
            fragment?.viewModel?.tableId == tableId
        })
        val viewModel = fragment!!.viewModel

        // The other seat fills; the table deals and the app shows the hand the server dealt this user.
        StandIn.seat(tableId, "9800000022")
        assertTrue(Chain.waitFor { shown(fragment!!).size == 13 })
        val userId = retrieveString("USER_ID")
        assertEquals(hand(tableId, userId), shown(fragment!!).sorted())
        val deckBefore = StandIn.table(tableId)["deck"].asInt

        // Pick from the closed deck: the hand holds 14, the server's deck one card less.
        fragment!!.requireView().findViewById<View>(R.id.closedDeck)!!.performClicked()
        assertTrue(Chain.waitFor { shown(fragment!!).size == 14 })
        assertEquals(deckBefore - 1, StandIn.table(tableId)["deck"].asInt)

        // Tap a card and discard it: it tops the server's discard pile, the turn passes on the table too, both hands agree.
        val cardView = fragment!!.cardViewsFlat.first()
        val discarded = viewModel.cardGroups.value!![cardView.getTag(R.id.groupIndex) as Int][cardView.getTag(R.id.cardIndex) as Int]
        val now = SystemClock.uptimeMillis()
        cardView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        cardView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        fragment!!.requireView().findViewById<View>(R.id.discardBtnNew)!!.performClicked()
        assertTrue(Chain.waitFor { StandIn.table(tableId)["turn"].asString != userId })
        val piles = StandIn.table(tableId)
        assertEquals(discarded.shortForm, piles["discards"].asJsonArray.last().asString)
        assertTrue(Chain.waitFor { viewModel.playerTurn.value?.playerTurn == piles["turn"].asString })
        assertTrue(Chain.waitFor { shown(fragment!!).size == 13 })
        assertEquals(hand(tableId, userId), shown(fragment!!).sorted())
    }

    @Test
    fun aTableTheServerNoLongerHasIsReportedGone() {
        val home = Chain.signIn("9800000023") as HomeActivity
        // A lobby entry for a table the server has closed: the join fails, the table falls back to reconnectGame,
        // whose answer (no such table) must reach the player.
        home.lobbyViewModel.addGame(jsonObject(
            "type" to "points", "tableId" to "closed-table", "isFree" to false,
            "planDetails" to jsonObject("planId" to "points-2-seat", "joinId" to "closed-join", "mode" to "PLAY", "minBuyIn" to "400", "entryFee" to "400")
        ))
        home.launchActivity<MultiTableGameActivity>()
        val table = Chain.nextScreen() as MultiTableGameActivity
        val gone = table.getString(R.string.game_you_looking_no_longer_exists)
        assertTrue(Chain.waitFor { gone in Chain.visibleTexts(table) })
    }

    /** The cards the table shows in the hand (arrangeCards shows a card slot at alpha 1, tagged with its card). */
    private fun shown(fragment: PointsGameFragment) =
        fragment.cardViewsFlat.filter { it.isShown && it.alpha == 1f }.map { it.getTag(R.id.cardValue) as String }

    /** The user's hand as the server keeps it, sorted. */
    private fun hand(tableId: String, userId: String) =
        StandIn.table(tableId)["hands"].asJsonObject[userId].asJsonArray.flatMap { g -> g.asJsonArray.map { it.asString } }.sorted()
}
