/*
 * Feeds hand-written replay events, parsed with the app's gson into GameEvents, to the replay view
 * model. Each test checks the starting hand that getMelds finds for a user, and one also checks
 * that reading it leaves the events' own hands untouched.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.extensions.gson
import com.quareren.rummy.ui.game.model.GameEvents
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The replay's starting hand (GameReplayViewModel.getMelds), read from the replay service's events as its client parses them. */
@RunWith(RobolectricTestRunner::class)
class ReplayStartingHandTest {

    private val viewModel = GameReplayViewModel()

    /**
     * Parses a replay response and copies its info list into a mutable list, the form that
     * gameEvents is given.
     */
    private fun events(json: String) = gson.fromJson(json, GameEvents::class.java).info.toMutableList()

    @Test
    fun anEventWithoutAPlayerBeforeTheDealLeavesTheDealtHand() {
        viewModel.gameEvents = events("""{"success":true,"info":[
            {"eventType":"gameStart","payload":{}},
            {"eventType":"getUserGameCards","payload":{},"userDetails":{"userUniqueId":"u1","userName":"A","meldCards":[["AS","2S","3S"]],"seatNo":1}}]}""")
        // The gameStart event has no userDetails, so the hand comes from the later
        // getUserGameCards event.
        assertEquals(listOf(listOf("AS", "2S", "3S")), viewModel.getMelds("u1"))
    }

    @Test
    fun aHandTakenFromTheFirstPickKeepsThePickedCardInThePick() {
        viewModel.gameEvents = events("""{"success":true,"info":[
            {"eventType":"pick","payload":{"data":{"pickFrom":"deck","userPickedCard":"4S"}},"userDetails":{"userUniqueId":"u1","userName":"A","meldCards":[["AS","2S","3S","4S"]],"seatNo":1}}]}""")
        // The first event is a pick of 4S from the deck, so the starting hand is that event's hand
        // without 4S.
        assertEquals(listOf(listOf("AS", "2S", "3S")), viewModel.getMelds("u1"))
        // The pick, when replayed, still shows the hand with the card it picked.
        assertEquals(listOf(listOf("AS", "2S", "3S", "4S")), viewModel.gameEvents[0].userDetails.meldCards)
    }
}
