package com.quareren.rummy.ui.game

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quareren.rummy.Chain
import com.quareren.rummy.R
import com.quareren.rummy.StandIn
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.ui.game.view.DealsGameFragment
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.lobby.view.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer

/** The deals table (DealsGameFragment, DealsGameViewModel) joined from home's Deals tab, against the stand-in's two-seat table. */
@RunWith(RobolectricTestRunner::class)
class DealsTableTest {

    @Before
    fun freshDevice() {
        Chain.freshDevice()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
    }

    @Test
    fun dealsPlanJoinedFromTheLobbyDealsTheHandAndPickAndDiscardReachThePiles() {
        val fragment = joinDeals("9800000201")
        val tableId = fragment.viewModel.tableId

        // The other seat fills; the table deals and shows the hand the server dealt this user, with its decks.
        StandIn.seat(tableId, "9800000202")
        assertTrue(Chain.waitFor { shown(fragment).size == 13 })
        val userId = retrieveString("USER_ID")
        assertEquals(hand(tableId, userId), shown(fragment).sorted())
        val closedDeck = fragment.requireView().findViewById<View>(R.id.closedDeck)!!
        assertTrue(Chain.waitFor { closedDeck.isShown && fragment.requireView().findViewById<View>(R.id.openDeck)!!.isShown })
        // The table's entry (after its "2PKO2: ") and its Prize Pool: both entries, which the deals' winner takes.
        assertEquals("₹20", fragment.requireView().findViewById<TextView>(R.id.prizePoolTV).text.toString())
        assertEquals("₹40", fragment.requireView().findViewById<TextView>(R.id.poolamountcl).text.toString())
        val deckBefore = StandIn.table(tableId)["deck"].asInt
        val openCard = { Shadows.shadowOf(fragment.requireView().findViewById<ImageView>(R.id.openDeckCard)!!.drawable).createdFromResId }
        val openBefore = openCard()

        // Pick from the closed deck, tap a card and discard it: the server's deck and discard pile follow, the turn passes.
        // The open deck keeps its card.
        closedDeck.performClicked()
        assertTrue(Chain.waitFor { shown(fragment).size == 14 })
        assertEquals(deckBefore - 1, StandIn.table(tableId)["deck"].asInt)
        assertEquals(openBefore, openCard())
        // Tap a card and Show: the card sits on the Show Here slot, at its place and size; Cancel takes it back to the hand,
        // where a card tapped then can be discarded.
        tap(fragment.cardViewsFlat.first { it.isShown && it.alpha == 1f })
        fragment.requireView().findViewById<View>(R.id.showBtnNew)!!.performClicked()
        val slot = fragment.requireView().findViewById<View>(R.id.showArea)!!
        assertTrue(Chain.waitFor { fragment.cardToShowView?.let { it.x == slot.x && it.y == slot.y && it.width == slot.width && it.height == slot.height } == true })
        fragment.requireView().findViewById<View>(R.id.discardBtnNew)!!.performClicked()
        assertTrue(Chain.waitFor { fragment.cardToShowView == null && shown(fragment).size == 14 })
        val cardView = fragment.cardViewsFlat.first { it.isShown && it.alpha == 1f }
        val discarded = cardView.getTag(R.id.cardValue) as String
        tap(cardView)
        fragment.requireView().findViewById<View>(R.id.discardBtnNew)!!.performClicked()
        assertTrue(Chain.waitFor { StandIn.table(tableId)["turn"].asString != userId })
        assertEquals(discarded, StandIn.table(tableId)["discards"].asJsonArray.last().asString)
        assertTrue(Chain.waitFor { shown(fragment).size == 13 })
        assertEquals(hand(tableId, userId), shown(fragment).sorted())

        // The table's Chat button lists the server's quick chats, though the device kept none when the table opened.
        val chats = fragment.memeChatFragment.requireView()
        chats.findViewById<View>(R.id.chatBtnNew).performClicked()
        assertTrue(Chain.waitFor { chats.findViewById<View>(R.id.chat_cl).isShown && (chats.findViewById<RecyclerView>(R.id.rv_quickChat2).adapter?.itemCount ?: 0) > 0 })
    }

    @Test
    fun aPickOfTheOnlyOpenCardTakesItIntoTheHandAndEmptiesTheOpenDeck() {
        val fragment = joinDeals("9800000205")
        val tableId = fragment.viewModel.tableId
        StandIn.deal(tableId, mapOf(
            "9800000205" to listOf("AS", "2S", "3S", "4H", "5H", "6H", "7H", "8D", "9D", "TD", "JD", "KD", "5C"),
            "9800000206" to listOf("2C", "3H", "4D", "6C", "7C", "8H", "9S", "2D", "3D", "4S", "6S", "7S", "8C")
        ), joker = "JO", open = "QS")
        StandIn.seat(tableId, "9800000206")
        assertTrue(Chain.waitFor { shown(fragment).size == 13 })
        val userId = retrieveString("USER_ID")
        val v = fragment.requireView()
        val openDeck = v.findViewById<ImageView>(R.id.openDeckCard)!!
        assertTrue(Chain.waitFor { openDeck.drawable != null })

        // The open pile's one card comes into the hand, once, and the open deck is left empty.
        v.findViewById<View>(R.id.openDeck)!!.performClicked()
        assertTrue(Chain.waitFor { shown(fragment).size == 14 })
        assertEquals(hand(tableId, userId), shown(fragment).sorted())
        assertTrue("QS" in shown(fragment))
        assertTrue(Chain.waitFor { openDeck.drawable == null })
        // Show acts on the picked card, and on one alone in its group (5C) of the groups the server gave back: each goes
        // up on the show slot and Cancel takes it back. Discard acts on the picked card: it is the server's open card again.
        val card = { c: String -> fragment.cardViewsFlat.first { it.isShown && it.alpha == 1f && it.getTag(R.id.cardValue) == c } }
        listOf("QS", "5C").forEach { c ->
            tap(card(c))
            v.findViewById<View>(R.id.showBtnNew)!!.performClicked()
            assertTrue(Chain.waitFor { fragment.viewModel.cardForShow?.shortForm == c })
            v.findViewById<View>(R.id.discardBtnNew)!!.performClicked()
            assertTrue(Chain.waitFor { fragment.cardToShowView == null && shown(fragment).size == 14 })
        }
        tap(card("QS"))
        v.findViewById<View>(R.id.discardBtnNew)!!.performClicked()
        assertTrue(Chain.waitFor { StandIn.table(tableId)["turn"].asString != userId })
        assertEquals(listOf("QS"), StandIn.table(tableId)["discards"].asJsonArray.map { it.asString })
    }

    @Test
    fun eachDealMovesTheLosersPointsAsChipsAndTheLastDealDecidesTheWinner() {
        val fragment = joinDeals("9800000203")
        StandIn.seat(fragment.viewModel.tableId, "9800000204")
        val userId = retrieveString("USER_ID")
        // Deal 1 of 2: both start with 160 chips (80 a deal); a first drop moves 20 of this user's to the other.
        assertTrue(Chain.waitFor { fragment.viewModel.currentDealCount.value == 1 && shown(fragment).size == 13 })
        assertTrue(Chain.waitFor { seatChips(fragment) == listOf("160", "160") })
        drop(fragment)
        assertTrue(Chain.waitFor { chips(fragment) == mapOf("Player0203" to "140", "Player0204" to "180") })
        // Deal 2 is dealt after the countdown; another drop ends the last deal: the most chips win.
        assertTrue(Chain.waitFor { fragment.viewModel.currentDealCount.value == 2 && shown(fragment).size == 13 })
        // The seats show each player's chips: this user's seat, then the other's.
        assertTrue(Chain.waitFor { seatChips(fragment) == listOf("140", "180") })
        drop(fragment)
        assertTrue(Chain.waitFor { fragment.viewModel.gameEnded.value == "Player0204" + fragment.getString(R.string.has_won_u_eleminated) })
        assertEquals(mapOf("Player0203" to "120", "Player0204" to "200"), chips(fragment))
        assertTrue(fragment.viewModel.leaderboardPlayers.value!!.first { it.userUniqueId == userId }.status.contains("DROP"))
    }

    private fun tap(card: View) {
        val now = SystemClock.uptimeMillis()
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        card.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    /** Each player's chips on the score board. */
    private fun chips(fragment: DealsGameFragment) =
        fragment.viewModel.leaderboardPlayers.value.orEmpty().associate { it.userName to it.inPlayAmount?.inPlayAmount }

    /** Each seat's chip label, this user's seat first. */
    private fun seatChips(fragment: DealsGameFragment): List<String?> {
        val seats = fragment.playerViews.playerViews
        val me = retrieveString("USER_ID")
        return listOf(seats[me]?.findViewById<TextView>(R.id.totalPoints_me)?.text?.toString()) +
            seats.filterKeys { it != me }.values.map { it.findViewById<TextView>(R.id.totalPoints)?.text?.toString() }
    }

    /** Drops at the user's turn: the drop button, then the confirm. */
    private fun drop(fragment: DealsGameFragment) {
        assertTrue(Chain.waitFor { fragment.viewModel.playerTurn.value?.playerTurn == retrieveString("USER_ID") })
        fragment.requireView().findViewById<View>(R.id.dropBtnNew)!!.performClicked()
        var confirm: View? = null
        fun find(v: View): View? = if (v.id == R.id.pos_btn && v.isShown) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        assertTrue(Chain.waitFor { confirm = find(fragment.requireView()); confirm != null })
        confirm!!.performClicked()
    }

    /**
     * Signs [mobile] in with cash and joins the lobby's deals plan: home's Deals tab lists it, the row's buy-in (the
     * plan's entry fee against the user's cash) joins (JoinDealsResultCallback); the table screen opens at once.
     */
    private fun joinDeals(mobile: String): DealsGameFragment {
        val home = Chain.signIn(mobile) as HomeActivity
        StandIn.wallet(mobile, winnings = 1000.0)
        // A location fix outside any banned state, as the location provider would deliver it.
        // Home's lobby: the Deals tab lists the server's deals plan.
        val cash = Chain.lobby(home)
        cash.binding.jaxDeals.performClicked()
        val plans = Chain.plans(cash, 3)
        val list = plans.requireView().findViewById<RecyclerView>(R.id.rv_cashGames)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(plans.cashGamesAdapter.currentList.indexOfFirst { it.format == "Deals" })!!
            .itemView.findViewById<View>(R.id.flPlayNowBtn)!!.performClicked()
        // Its buy-in: the plan's entry fee against the user's cash; the button joins (JoinDealsResultCallback).
        assertTrue(Chain.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        ShadowDialog.getLatestDialog()!!.findViewById<TextView>(R.id.tv_betAmount)!!.performClicked()
        // The table screen opens at once (addSetUpAndLaunch), before the join's answer arrives.
        val table = Chain.start(Shadows.shadowOf(home).nextStartedActivity) as MultiTableGameActivity
        var fragment: DealsGameFragment? = null
        assertTrue(Chain.waitFor {
            fragment = table.supportFragmentManager.fragments.filterIsInstance<DealsGameFragment>().firstOrNull()
            fragment?.viewModel?.tableId?.isNotEmpty() == true
        })
        return fragment!!
    }

    /** The cards the table shows in the hand (a card slot at alpha 1, tagged with its card). */
    private fun shown(fragment: DealsGameFragment) =
        fragment.cardViewsFlat.filter { it.isShown && it.alpha == 1f }.map { it.getTag(R.id.cardValue) as String }

    /** The user's hand as the server keeps it, sorted. */
    private fun hand(tableId: String, userId: String) =
        StandIn.table(tableId)["hands"].asJsonObject[userId].asJsonArray.flatMap { g -> g.asJsonArray.map { it.asString } }.sorted()
}
