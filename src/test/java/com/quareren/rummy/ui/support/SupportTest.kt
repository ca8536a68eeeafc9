/*
 * Exercises support through Robolectric against StandIn: a ticket raised with an image attachment,
 * its chat, and its move from the open tab to the closed tab after a reply is posted to the
 * server. A second test raises a fraud report from a played game's details. The helpers share one
 * reading path: tickets selects a pager page of PreviousTicketsActivity and returns that page's
 * list, texts scrolls to each adapter position and collects the visible texts, and send types a
 * message and presses the mic view. The first test's steps must run in order, because the issue id
 * read from the confirmation dialog is what the reply post targets.
 */
package com.quareren.rummy.ui.support

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.quareren.rummy.Chain
import com.quareren.rummy.R
import com.quareren.rummy.StandIn
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.ui.game.view.FraudReportActivity
import com.quareren.rummy.ui.game.view.ReplaySupportActivity
import com.quareren.rummy.ui.game_history.view.GameDetailsActivity
import com.quareren.rummy.ui.game_history.view.GameHistoryActivity
import com.quareren.rummy.ui.lobby.view.HomeActivity
import com.quareren.rummy.ui.support.view.OldSupportActivity
import com.quareren.rummy.ui.support.view.PreviousTicketsActivity
import com.quareren.rummy.ui.support.view.SupportActivity
import com.quareren.rummy.ui.support.view.SupportChatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Support from the side menu: a ticket raised with an attachment, its chat with the support team, open and closed;
 * a played game's fraud report.
 */
@RunWith(RobolectricTestRunner::class)
class SupportTest {

    /**
     * Each test starts from Chain.freshDevice's default state.
     */
    @Before
    fun freshDevice() = Chain.freshDevice()

    /** The texts the list's rows show, every row scrolled into view in turn. */
    private fun texts(list: RecyclerView): Set<String> = (0 until (list.adapter?.itemCount ?: 0)).flatMap { position ->
        list.scrollToPosition(position)
        // Scrolling may not bind the row at once, so this waits briefly. A row still unbound
        // afterwards is skipped through return@flatMap emptyList() instead of failing.
        Chain.waitFor(1) { list.findViewHolderForAdapterPosition(position) != null }
        val row = list.findViewHolderForAdapterPosition(position)?.itemView ?: return@flatMap emptyList()
        // Only shown views count, so hidden fields add nothing, and toSet merges equal texts from
        // different rows.
        listOf(R.id.tv_topic, R.id.tv_subTopic, R.id.tv_userReplay, R.id.tv_systemReplay)
            .mapNotNull { row.findViewById<TextView>(it)?.takeIf { v -> v.isShown }?.text?.toString() }
    }.toSet()

    /** The ticket list of the previous-tickets tab [page] (0 open, 1 closed). */
    private fun tickets(screen: PreviousTicketsActivity, page: Int): RecyclerView {
        // Selecting the page and then idling lets that page's fragment create its view.
        screen.findViewById<ViewPager>(R.id.vp_support).currentItem = page
        Chain.waitFor(2) { false }
        // fragments[page] assumes the fragment manager lists the pager's fragments in page order.
        return screen.supportFragmentManager.fragments[page].requireView().findViewById(R.id.rv_tickets)
    }

    /**
     * send types the text into et_chatMsg, then gives iv_micRecorder a press at (0,0) and a
     * release 100 ms later. The test expects this to post the typed text, since the chat's count
     * rises by one after it.
     */
    private fun send(chat: SupportChatActivity, text: String) {
        chat.findViewById<EditText>(R.id.et_chatMsg).setText(text)
        val mic = chat.findViewById<View>(R.id.iv_micRecorder)
        val now = SystemClock.uptimeMillis()
        // The down and up events share one start time, so they form a single tap gesture.
        mic.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        mic.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 0f, 0f, 0))
    }

    @Test
    fun ticketWithAttachmentIsAnsweredAndClosed() {
        val home = Chain.signIn("9800001441") as HomeActivity
        home.findViewById<View>(R.id.iv_hamburger_lobby).performClicked()
        home.findViewById<View>(R.id.ll_support).performClicked()
        val support = Chain.nextScreen() as OldSupportActivity
        val sendMessage = support.findViewById<View>(R.id.ll_sendMessage)
        // The topics come with the server's answer; the entry works from then on.
        var opened: SupportActivity? = null
        // Each poll clicks the entry again and checks with nextScreen(1) for a SupportActivity,
        // because the entry works only after the topics arrive.
        assertTrue(Chain.waitFor { sendMessage.performClicked(); opened = Chain.nextScreen(1) as SupportActivity?; opened != null })
        val raise = opened!!
        // The topic is selected without animation, and the test idles before the sub-topic is
        // chosen.
        raise.findViewById<Spinner>(R.id.spinner_topic).setSelection(1, false)
        Chain.waitFor(1) { false }
        raise.findViewById<Spinner>(R.id.spinner_subTopic).setSelection(1, false)
        raise.findViewById<EditText>(R.id.et_query).setText("My deposit of 500 is not in the wallet")
        raise.findViewById<View>(R.id.iv_attach).performClicked()
        // Attaching must start a gallery pick for a result, which the next line checks by its
        // action.
        val gallery = shadowOf(raise).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, gallery.intent.action)
        // A 300x400 solid-colour PNG is written to the cache so it can be returned as the picked
        // image.
        val receipt = File(raise.cacheDir, "receipt.png").apply {
            outputStream().use { Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF208040.toInt()) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The file's content URI is delivered as an OK result for the same request intent, so the
        // screen should list exactly one attached file.
        shadowOf(raise).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(FileProvider.getUriForFile(raise, "com.quareren.rummy.provider", receipt)))
        assertEquals(1, raise.findViewById<RecyclerView>(R.id.rv_attachedFiles).adapter!!.itemCount)
        raise.findViewById<View>(R.id.btn_raiseTicker).performClicked()
        assertTrue(Chain.waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_issuedId)?.isShown == true })
        val issued = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_issuedId).text.toString()
        // The issue id is the last space-separated word of the dialog text, and the reply posted
        // later targets it.
        val issueId = issued.substringAfterLast(" ")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_ok).performClicked()
        // Pressing OK must finish the raise screen and return to support.
        assertTrue(raise.isFinishing)

        support.findViewById<View>(R.id.cv_viewPreviousTickets).performClicked()
        val previous = Chain.nextScreen() as PreviousTicketsActivity
        val open = tickets(previous, 0)
        assertTrue(Chain.waitFor { texts(open).contains("Deposit") })
        // Both tabs ask for their tickets at once, each with the progress overlay; none stays once they have answered.
        assertTrue(Chain.waitFor(5) { previous.window.decorView.findViewById<View>(R.id.progressBarLoading) == null })
        // The last message is the receipt: the row says a file is attached.
        assertTrue(texts(open).contains("file attached"))
        open.getChildAt(0).performClicked()
        val chat = Chain.nextScreen() as SupportChatActivity
        val messages = chat.findViewById<RecyclerView>(R.id.rv_chat)
        // A new ticket's chat starts with two messages, the query and the receipt.
        assertTrue(Chain.waitFor { messages.adapter?.itemCount == 2 })
        send(chat, "Order id 12345")
        assertTrue(Chain.waitFor { messages.adapter?.itemCount == 3 })
        // close:true both answers the ticket and closes it, so it should leave the open tab.
        StandIn.post("_stub/supportReply", """{"issueId":"$issueId","text":"The 500 is added to your wallet","close":true}""")

        // The previous-tickets screen is started again from its own intent, so it reloads both
        // tabs.
        val closedScreen = Chain.start(previous.intent) as PreviousTicketsActivity
        val closed = tickets(closedScreen, 1)
        assertTrue(Chain.waitFor { texts(closed).contains("The 500 is added to your wallet") })
        closed.getChildAt(0).performClicked()
        val closedChat = Chain.nextScreen() as SupportChatActivity
        // A closed ticket's chat has no message box.
        assertEquals(View.GONE, closedChat.findViewById<View>(R.id.rl_chat).visibility)
        val all = closedChat.findViewById<RecyclerView>(R.id.rv_chat)
        // The closed chat must hold the query, the follow-up sent above and the reply.
        assertTrue(Chain.waitFor { texts(all).containsAll(listOf("My deposit of 500 is not in the wallet", "Order id 12345", "The 500 is added to your wallet")) })
    }

    @Test
    fun aPlayedGamesFraudReportRaisesATicketAboutTheGame() {
        val home = Chain.signIn("9800001442") as HomeActivity
        // One round with one gameId is recorded, so the game's details should show a single pool
        // view.
        StandIn.post("_stub/gamePlayed", """{"mobile":"9800001442","mode":"Points","buyIn":80,"earned":-40,"rounds":[{"gameId":"G1442","amount":-40}]}""")
        // Game history from the Profile tab's card.
        home.findViewById<View>(R.id.nav4).performClicked()
        assertTrue(Chain.waitFor { home.findViewById<View>(R.id.game_history_cv)?.isShown == true })
        home.findViewById<View>(R.id.game_history_cv).performClicked()
        val history = Chain.nextScreen() as GameHistoryActivity
        // Page 1 of gameHistoryVP is the points list; getChildAt(1) assumes the pager's children
        // are attached in page order.
        history.findViewById<ViewPager>(R.id.gameHistoryVP).currentItem = 1
        val points = history.findViewById<ViewPager>(R.id.gameHistoryVP).getChildAt(1).findViewById<RecyclerView>(R.id.rv)
        // At least two children are needed because child 1 is the one opened.
        assertTrue(Chain.waitFor { points.childCount >= 2 })
        points.getChildAt(1).performClicked()
        val details = Chain.nextScreen() as GameDetailsActivity
        assertTrue(Chain.waitFor { details.findViewById<LinearLayout>(R.id.ll_poolsView).childCount == 1 })
        details.findViewById<View>(R.id.ll_support).performClicked()
        (Chain.nextScreen() as ReplaySupportActivity).findViewById<View>(R.id.reportFraudCard).performClicked()
        val report = Chain.nextScreen() as FraudReportActivity
        report.findViewById<EditText>(R.id.et_query).setText("My opponent and another player shared cards")
        report.findViewById<View>(R.id.btn_report).performClicked()
        assertTrue(Chain.waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_issuedId)?.isShown == true })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_ok).performClicked()
        assertTrue(report.isFinishing)

        // The ticket is listed open under the game's mode.
        val previous = Chain.start(Intent(home, PreviousTicketsActivity::class.java)) as PreviousTicketsActivity
        // The open tab must list the report under the game's mode, Points, with its text.
        assertTrue(Chain.waitFor { texts(tickets(previous, 0)).containsAll(listOf("Points", "My opponent and another player shared cards")) })
    }
}
