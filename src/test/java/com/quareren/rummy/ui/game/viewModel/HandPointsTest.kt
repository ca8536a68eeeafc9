/*
 * Checks the hand score that a deals table's view model computes from grouped cards. Before each
 * test the cut joker is fixed to the five of clubs, so a five can fill a sequence as the joker.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.socket.SocketIoInstance
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The table's hand score (GameViewModel.validateGroups): the points a hand counts if the game ended now. */
@RunWith(RobolectricTestRunner::class)
class HandPointsTest {

    private val viewModel = DealsGameViewModel(SocketIoInstance("https://deals.game-server.example/", "DealsGame"))

    /**
     * Turns short names into cards: the last letter picks the suit and the rest is the rank, so
     * "10c" is rank "10" of club. Any other suit letter fails at the !!.
     */
    private fun cards(vararg short: String) = short.map { Card(it.dropLast(1), mapOf('s' to "spade", 'h' to "heart", 'c' to "club", 'd' to "diamond")[it.last()]!!) }

    @Before
    fun cutJokerIsAFive() {
        viewModel.jokerCard = Card("5", "club")
    }

    @Test
    fun withoutAPureSequenceEveryCardCountsUpToEighty() {
        assertEquals(2 + 3 + 4 + 9 + 9, viewModel.validateGroups(listOf(cards("2h", "3h", "4s"), cards("9s", "9d"))))
        // Nine unmatched cards: however high their values add up, the score stops at 80.
        assertEquals(80, viewModel.validateGroups(listOf(cards("ks", "qh", "jd", "10c", "9s", "9d", "8h", "ah", "kd"))))
    }

    @Test
    fun aPureAndASecondSequenceLeaveOnlyUnmatchedCards() {
        // Q-K-A of hearts is pure, 7s-5d-9s uses the five of diamonds as the joker, and the nines
        // make a set. That leaves only 2s and kd to count: 2 + 10 = 12.
        val hand = listOf(cards("qh", "kh", "ah"), cards("7s", "5d", "9s"), cards("9c", "9d", "9h"), cards("2s", "kd"))
        assertEquals(2 + 10, viewModel.validateGroups(hand))
        assertEquals(listOf(SetTypes.PURE_SEQUENCE, SetTypes.VALID_SEQUENCE, SetTypes.SET, SetTypes.NOTHING), viewModel.groupValidations)
    }

    @Test
    fun withOnePureSequenceASetStillCounts() {
        // Two to four of hearts make the pure sequence, but there is no second sequence, so the
        // set's 27 still counts with the lone 2, for 29.
        assertEquals(27 + 2, viewModel.validateGroups(listOf(cards("2h", "3h", "4h"), cards("9c", "9d", "9h"), cards("2s"))))
    }
}
