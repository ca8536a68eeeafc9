/*
 * Drives the game history screens with a game posted to the server. The first test records a
 * two-round points game for the signed-in user, opens Profile's game history and switches to the
 * Points tab. It then follows the game's row into its round details. A second test binds one Jax
 * club history row directly and reads the entry texts it shows.
 */
package com.quareren.rummy.ui.game_history

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.quareren.rummy.Chain
import com.quareren.rummy.R
import com.quareren.rummy.StandIn
import com.quareren.rummy.databinding.ItemGameHistoryBinding
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.ui.game_history.view.GameDetailsActivity
import com.quareren.rummy.ui.game_history.model.GameHistory
import com.quareren.rummy.ui.game_history.view.GameHistoryActivity
import com.quareren.rummy.ui.lobby.view.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.HttpURLConnection
import java.net.URL

/** Profile's game history lists the games the server recorded for the user; a row opens its rounds. */
@RunWith(RobolectricTestRunner::class)
class GameHistoryTest {

    @Before
    fun freshDevice() = Chain.freshDevice()

    @Test
    fun historyListsServerGamesAndRowOpensDetails() {
        val mobile = "9800000701"
        val home = Chain.signIn(mobile) as HomeActivity
        // A points game of two rounds that the game server recorded for this user as it ended.
        (URL("${StandIn.url}/_stub/gamePlayed").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            // doOutput lets the request carry the JSON body written below.
            doOutput = true
            outputStream.use {
                it.write("""{"mobile":"$mobile","mode":"Points","buyIn":80,"earned":-40,
                    "rounds":[{"gameId":"G701A","amount":25},{"gameId":"G701B","amount":-65}]}""".toByteArray())
            }
            // Reading the response waits for the server's answer, so the game is recorded before
            // the history screens ask for it.
            inputStream.use { it.readBytes() }
        }
        home.findViewById<View>(R.id.nav4).performClicked()
        assertTrue(Chain.waitFor { home.findViewById<View>(R.id.game_history_cv)?.isShown == true })
        home.findViewById<View>(R.id.game_history_cv).performClicked()
        val history = Chain.nextScreen() as GameHistoryActivity
        // Selecting the second tab moves the pager with it, as the next line checks.
        history.findViewById<TabLayout>(R.id.gameHistoryTL).getTabAt(1)!!.select()
        val pager = history.findViewById<ViewPager>(R.id.gameHistoryVP)
        assertEquals(1, pager.currentItem)
        // The pages in tab order: Pools, Points, Deals, Jax club; only Points has a game, the others say none was played.
        val points = pager.getChildAt(1).findViewById<RecyclerView>(R.id.rv)
        // This is a lambda rather than a value, so each waitFor poll reads the pages' current
        // visibilities.
        val lists = { (0 until 4).map { pager.getChildAt(it).findViewById<RecyclerView>(R.id.rv).visibility } }
        // The date heading, then the game.
        assertTrue(Chain.waitFor { points.childCount >= 2 && lists() == listOf(View.GONE, View.VISIBLE, View.GONE, View.GONE) })
        // The game's earned -40 shows as ₹40 with no sign, while the rounds below carry signs.
        assertEquals("₹40", points.getChildAt(1).findViewById<TextView>(R.id.status).text.toString())
        points.getChildAt(1).performClicked()
        val details = Chain.nextScreen() as GameDetailsActivity
        val rounds = details.findViewById<LinearLayout>(R.id.ll_poolsView)
        assertTrue(Chain.waitFor { rounds.childCount == 2 })
        // Each round shows its id and signed amount; 25 and -65 sum to the game's -40.
        assertEquals(listOf("G701A" to "+ ₹25", "G701B" to "- ₹65"), (0 until 2).map {
            rounds.getChildAt(it).run {
                findViewById<TextView>(R.id.tv_gameId).text.toString() to findViewById<TextView>(R.id.tv_amount).text.toString()
            }
        })
    }

    @Test
    fun jaxClubRowShowsItsNumberOfEntries() {
        // A Jax club tab row (GameHistoryViewModel.getJaxCompletedList) bound as GameHistoryAdapter binds it.
        val row = ItemGameHistoryBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()))
        // An entry count of 3 should show both as the short "E3" and as the longer label.
        row.setGameHistoryInfo(GameHistory.Info(mode = "JAX 10", entryCount = 3, pointValue = 2.0, refTxnId = "7"))
        row.executePendingBindings()
        // Only the visible TextViews in the entry layout are kept, in child order.
        val shown = (0 until row.llEntry.childCount).map { row.llEntry.getChildAt(it) }
            .filter { it is TextView && it.visibility == View.VISIBLE }.map { (it as TextView).text.toString() }
        assertEquals(listOf("E3", "No. of Entries 3"), shown)
    }
}
