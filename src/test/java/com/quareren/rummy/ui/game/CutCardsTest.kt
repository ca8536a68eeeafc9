package com.quareren.rummy.ui.game

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.quareren.rummy.Chain
import com.quareren.rummy.R
import com.quareren.rummy.StandIn
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.game.view.PointsGameFragment
import com.quareren.rummy.ui.lobby.view.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer

/** The cut for the first turn (gameStart with tossEnabled, gameCutCards) at the stand-in's practice points table, which tosses. */
@RunWith(RobolectricTestRunner::class)
class CutCardsTest {

    @Before
    fun freshDevice() {
        Chain.freshDevice()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
    }

    @Test
    fun theTossCardsShowUnderTheSeatsAndTheHighestCardPlaysFirst() {
        val fragment = joinPracticePoints("9800000401")
        val tableId = fragment.viewModel.tableId
        val me = retrieveString("USER_ID")
        // Ace high beats the king, whatever the suits; the other seat wins the toss.
        StandIn.post("_stub/deal", """{"tableId":"$tableId","toss":{"9800000401":"KS","9800000402":"AC"}}""")
        StandIn.seat(tableId, "9800000402")

        // Each seat's toss card shows under it, the winner's seat is marked, and no hand is dealt yet.
        assertTrue(Chain.waitFor { tossCards(fragment.requireView()).sorted() == listOf("AC", "KS") })
        val winner = fragment.viewModel.players.value!!.first { it.userName == "Player0402" }.userUniqueId
        assertEquals(winner, StandIn.table(tableId)["turn"].asString)
        val seat = fragment.playerViews.playerViews[winner]!!
        assertEquals(View.VISIBLE, seat.findViewById<AppCompatImageView>(R.id.tossIndicationView).visibility)
        assertEquals(0, shown(fragment).size)

        // The cut ends: the cards go, the hand is dealt and the winner's turn comes first, then the next seat's.
        assertTrue(Chain.waitFor { tossCards(fragment.requireView()).isEmpty() && shown(fragment).size == 13 })
        assertTrue(Chain.waitFor { fragment.viewModel.playerTurn.value?.playerTurn == winner })
        StandIn.move(tableId, "9800000402", "pickDiscard")
        assertTrue(Chain.waitFor { fragment.viewModel.playerTurn.value?.playerTurn == me })
    }

    @Test
    fun theTossWinnerReadsThatItWonTheCutUntilTheCutEnds() {
        val fragment = joinPracticePoints("9800000403")
        val tableId = fragment.viewModel.tableId
        // This user's ace beats the other seat's king: the label over the cloth says the user won the cut.
        StandIn.post("_stub/deal", """{"tableId":"$tableId","toss":{"9800000403":"AC","9800000404":"KS"}}""")
        StandIn.seat(tableId, "9800000404")
        val label = fragment.requireView().findViewById<TextView>(R.id.wonCutTv)
        assertTrue(Chain.waitFor { label.isShown && label.text.toString() == "${fragment.getString(R.string.you)} ${fragment.getString(R.string.won_cut_the_card)}" })
        // The cut ends: the label goes with the cards and the hand is dealt.
        assertTrue(Chain.waitFor { tossCards(fragment.requireView()).isEmpty() && shown(fragment).size == 13 })
        assertEquals(View.GONE, label.visibility)
    }

    /** Signs [mobile] in and joins the Fun tab's practice points plan with its buy-in, as the lobby's Join does; the table's fragment. */
    private fun joinPracticePoints(mobile: String): PointsGameFragment {
        val home = Chain.signIn(mobile) as HomeActivity
        val cash = Chain.lobby(home)
        cash.binding.jaxFun.performClicked()
        val plans = Chain.plans(cash, 4) { it.freeCashGamesAdapter }
        val list = plans.requireView().findViewById<RecyclerView>(R.id.rvFreeGames)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = plans.freeCashGamesAdapter.currentList.indexOfFirst { it._id == "points-fun" }
        list.scrollToPosition(row)
        list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.flPlayNowBtn)!!.performClicked()
        assertTrue(Chain.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        ShadowDialog.getLatestDialog()!!.findViewById<TextView>(R.id.tv_betAmount)!!.performClicked()
        val table = Chain.nextScreen() as MultiTableGameActivity
        var fragment: PointsGameFragment? = null
        assertTrue(Chain.waitFor {
            fragment = table.supportFragmentManager.fragments.filterIsInstance<PointsGameFragment>().firstOrNull()
            fragment?.viewModel?.tableId?.isNotEmpty() == true
        })
        return fragment!!
    }

    /** The cut cards on the table: the cards PlayerViewsNew.showCutCard raises above the seats (z 55). */
    private fun tossCards(v: View): List<String> =
        if (v.z == 55f && v.getTag(R.id.cardValue) != null) listOf(v.getTag(R.id.cardValue) as String)
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { tossCards(g.getChildAt(it)) } }.orEmpty()

    /** The cards the table shows in the hand (a card slot at alpha 1, tagged with its card). */
    private fun shown(fragment: PointsGameFragment) =
        fragment.cardViewsFlat.filter { it.isShown && it.alpha == 1f }.map { it.getTag(R.id.cardValue) as String }
}
