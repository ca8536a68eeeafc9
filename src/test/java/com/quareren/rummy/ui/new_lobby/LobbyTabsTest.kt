package com.quareren.rummy.ui.new_lobby

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.salomonbrys.kotson.string
import com.quareren.rummy.Chain
import com.quareren.rummy.R
import com.quareren.rummy.StandIn
import com.quareren.rummy.databinding.CashGamesNewItemviewBinding
import com.quareren.rummy.utils.EasyBindingSectionAdapter
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.ui.fantasy_dialog.k11DialogPopup
import com.quareren.rummy.ui.lobby.view.HomeActivity
import com.quareren.rummy.ui.new_lobby.adapters.K11ProDownloadAction
import com.quareren.rummy.ui.new_lobby.view.CashGamesFragment
import com.quareren.rummy.ui.new_lobby.view.LobbyCashGamesFragment
import com.quareren.rummy.ui.wallet.view.InsufficientBalanceActivity
import com.quareren.rummy.ui_new.NewAddBalanceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLStreamHandler

/** Home's lobby tabs (LobbyCashGamesFragment -> GamesFragment -> CashGamesFragment) against the stand-in's plans and wallets. */
@RunWith(RobolectricTestRunner::class)
class LobbyTabsTest {

    @Before
    fun freshDevice() {
        Chain.freshDevice()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
    }

    /** Signs in and returns home with its lobby's cash-games tabs. */
    private fun lobby(mobile: String): Pair<HomeActivity, LobbyCashGamesFragment> {
        val home = Chain.signIn(mobile) as HomeActivity
        return home to Chain.lobby(home)
    }

    /** Clicks the row's Join as a user would: the list laid out at a phone's size. */
    private fun join(list: RecyclerView, position: Int) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.flPlayNowBtn)!!.performClicked()
    }

    @Test
    fun practicePlansAreJoinedWithPracticeChips() {
        val (home, cash) = lobby("9800001221")
        cash.binding.jaxFun.performClicked()

        // The Fun tab lists the server's practice (PLAY) plans, and home shows the practice chips in place of cash.
        val fun_ = Chain.plans(cash, 4) { it.freeCashGamesAdapter }
        assertEquals(listOf("points-fun", "pools-101-fun"), fun_.freeCashGamesAdapter.currentList.map { it._id }.sorted())
        val chips = home.findViewById<TextView>(R.id.show_chips)
        assertTrue(Chain.waitFor { chips.isShown && chips.text.toString() == "5000" })

        // Joining the practice pool pays its 100 chips and opens the table.
        val row = fun_.freeCashGamesAdapter.currentList.indexOfFirst { it._id == "pools-101-fun" }
        join(fun_.requireView().findViewById(R.id.rvFreeGames), row)
        assertTrue(Chain.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_betAmount).performClicked()
        assertTrue(Chain.waitFor { home.lobbyViewModel.activeGames.value!!.any { it["type"].string == "pools" } })
        var left = 0.0
        fun_.walletViewModel.getPlayWalletDetailsByToken { left = it }
        assertTrue(Chain.waitFor { left == 4900.0 })
    }

    @Test
    fun tooLittleCashForAnEntryLeadsToAddCash() {
        val (home, cash) = lobby("9800001222")
        StandIn.wallet("9800001222", winnings = 20.0)
        cash.binding.jaxPools.performClicked()
        val pools = Chain.plans(cash, 1)
        join(pools.requireView().findViewById(R.id.rv_cashGames), pools.cashGamesAdapter.currentList.indexOfFirst { it._id == "pools-101" })

        // The pool's 50 against the user's 20: no buy-in, the insufficient-balance sheet offers to add the 30 short.
        var sheet: InsufficientBalanceActivity? = null
        assertTrue(Chain.waitFor {
            sheet = home.supportFragmentManager.fragments.filterIsInstance<InsufficientBalanceActivity>().firstOrNull()
            sheet?.view != null
        })
        assertEquals("₹30.0", sheet!!.requireView().findViewById<TextView>(R.id.insufficientAmtTxt).text.toString())
        sheet!!.requireView().findViewById<Button>(R.id.add_cash_button).performClicked()
        val add = Chain.nextScreen() as NewAddBalanceActivity
        assertEquals("30.0", add.intent.getStringExtra("AMOUNT_TO_ADD"))
    }

    @Test
    fun aPlanShowsTheGamesInPlayTheServerPushes() {
        val (_, cash) = lobby("9800001223")
        cash.binding.jaxPoints.performClicked()
        val points = Chain.plans(cash, 2)
        val list = points.requireView().findViewById<RecyclerView>(R.id.rv_cashGames)
        fun row(id: String): CashGamesNewItemviewBinding? {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            val holder = list.findViewHolderForAdapterPosition(points.cashGamesAdapter.currentList.indexOfFirst { it._id == id })
            @Suppress("UNCHECKED_CAST")
            return (holder as? EasyBindingSectionAdapter.ItemHolder<CashGamesNewItemviewBinding>)?.binding
        }
        // Hi-Lo: the higher points plan first; the sort's toggle turns it round.
        assertEquals(listOf("points-2p-high", "points-2p-waiting", "points-2p-low"), points.cashGamesAdapter.currentList.map { it._id })
        cash.binding.tvHiLoSort.performClicked()
        assertTrue(Chain.waitFor { points.cashGamesAdapter.currentList.map { it._id } == listOf("points-2p-low", "points-2p-waiting", "points-2p-high") })

        // The app's socket has reached this test's server (it outlives a test's server; an event no screen handles).
        assertTrue(Chain.waitFor { StandIn.notify("9800001223", "lobbyProbe", "{}") })
        // Two players from no app start a game at the low plan: the server pushes the plan's update, and its row counts it.
        (URL("${StandIn.url}/_stub/playTable").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            outputStream.use { it.write("""{"planId":"points-2p-low","mobiles":["9800001224","9800001225"]}""".toByteArray()) }
            inputStream.use { it.readBytes() }
        }
        assertTrue(Chain.waitFor { row("points-2p-low")?.tvGamesInProgress?.run { isShown && text.toString() == "1 games in progress" } == true })
    }

    @Test
    fun aTicketEntryTakesATicket() {
        val (_, cash) = lobby("9800001226")
        StandIn.wallet("9800001226", winnings = 0.0)
        (URL("${StandIn.url}/_stub/tickets").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            outputStream.use { it.write("""{"mobile":"9800001226","tickets":2}""".toByteArray()) }
            inputStream.use { it.readBytes() }
        }
        cash.binding.jaxPools.performClicked()
        val pools = Chain.plans(cash, 1)
        val list = pools.requireView().findViewById<RecyclerView>(R.id.rv_cashGames)
        val position = pools.cashGamesAdapter.currentList.indexOfFirst { it._id == "pools-101-ticket" }
        assertTrue(position >= 0)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.scrollToPosition(position)
        list.layout(0, 0, 1080, 4000)
        // The ticket pool's row offers a ticket entry; with no cash, the ticket pays the pool.
        val holder = list.findViewHolderForAdapterPosition(position)
        @Suppress("UNCHECKED_CAST")
        (holder as EasyBindingSectionAdapter.ItemHolder<CashGamesNewItemviewBinding>).binding.flPlayNowBtnTickets.performClicked()
        assertTrue(Chain.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertEquals("2", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.availableBal).text.toString())
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_betAmount).performClicked()
        // This plan's game (the shared lobby view model may still list an earlier test's pool).
        assertTrue(Chain.waitFor { pools.lobbyViewModel.activeGames.value!!.any { it["planId"]?.string == "pools-101-ticket" } })
        pools.walletViewModel.getTickets()
        assertTrue(Chain.waitFor { pools.walletViewModel.ticketCount.value == 1 })
    }

    @Test
    fun theFantasyAppDownloadsAgainAfterItsInstallIsCancelled() {
        lobby("9800001227")
        // The fantasy app's download host (an https link, no network here) serves its package in this process.
        URL.setURLStreamHandlerFactory { protocol ->
            if (protocol != "https") null else object : URLStreamHandler() {
                override fun openConnection(u: URL) = object : HttpURLConnection(u) {
                    override fun connect() {}
                    override fun disconnect() {}
                    override fun usingProxy() = false
                    override fun getContentLengthLong() = 11L
                    override fun getInputStream() = "k11 package".byteInputStream()
                }
            }
        }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        app.grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        fun download(): Boolean {
            K11ProDownloadAction()
            k11DialogPopup!!.findViewById<View>(R.id.btn_download_k11)!!.performClicked()
            return Chain.waitFor(10) { generateSequence { app.nextStartedActivity }.any { it.action == Intent.ACTION_INSTALL_PACKAGE } }
        }
        assertTrue(download())
        // The user cancels the install, opens the app again and asks for the download once more.
        Chain.start(Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java))
        assertTrue(download())
    }
}
