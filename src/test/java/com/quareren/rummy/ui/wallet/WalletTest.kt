package com.quareren.rummy.ui.wallet

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.quareren.rummy.Chain
import com.quareren.rummy.R
import com.quareren.rummy.StandIn
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.ui.lobby.view.HomeActivity
import com.quareren.rummy.ui.support.view.OldSupportActivity
import com.quareren.rummy.ui.wallet.view.NewUpiUiFragment
import com.quareren.rummy.ui.wallet.view.NormalTicketActiveHistoryFragment
import com.quareren.rummy.ui.wallet.view.PendingWithdrawalActivity
import com.quareren.rummy.ui.wallet.view.WalletFragment
import com.quareren.rummy.ui.wallet.view.WalletHistoryActivity
import com.quareren.rummy.ui.withdraw.view.WithdrawActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.app.DownloadManager
import android.content.Context
import com.quareren.rummy.ui.wallet.view.FreeEntryDetailsActivity
import com.quareren.rummy.ui.wallet.view.TDSCertificateActivity
import java.time.LocalDate
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The wallet tab of a signed-in app against the server stand-in: balances, history, withdrawals and their reversal. */
@RunWith(RobolectricTestRunner::class)
class WalletTest {

    @Before
    fun freshDevice() = Chain.freshDevice()

    companion object {
        /** Opens home's wallet tab (a location fix first, as the play checks want one) and waits for its body. */
        fun walletTab(home: HomeActivity): NewUpiUiFragment {
            home.onLocationChanged(12.97, 77.59)
            home.findViewById<View>(R.id.nav3)!!.performClicked()
            assertTrue(Chain.waitFor {
                (home.supportFragmentManager.findFragmentById(R.id.fragmentLayout) as? WalletFragment)?.newUpiUiFragment?.view != null
            })
            return (home.supportFragmentManager.findFragmentById(R.id.fragmentLayout) as WalletFragment).newUpiUiFragment
        }

        /** Opens the wallet card by its total balance row, as a user does to reach its Add Cash and Withdraw. */
        fun walletCard(wallet: View): View {
            if (!wallet.findViewById<View>(R.id.wallet_expanded).isShown) wallet.findViewById<View>(R.id.wallet_layout).performClicked()
            return wallet
        }

        /** The dialog shown last (after the first [shownBefore] dialogs), once it shows a view [id]. */
        fun dialogWith(id: Int, shownBefore: Int = 0): Dialog? {
            var dialog: Dialog? = null
            Chain.waitFor {
                dialog = ShadowDialog.getShownDialogs().drop(shownBefore).lastOrNull { it.isShowing && it.findViewById<View>(id) != null }
                dialog != null
            }
            return dialog
        }

        fun text(view: View, id: Int): String = view.findViewById<TextView>(id)!!.text.toString()

        /** The scratch card a first deposit earned shows at start: the player closes it. */
        fun closeScratchCard(home: HomeActivity) {
            Chain.waitFor(3) { home.supportFragmentManager.findFragmentByTag("ScratchCardDialogFragment") != null }
            (home.supportFragmentManager.findFragmentByTag("ScratchCardDialogFragment") as? androidx.fragment.app.DialogFragment)?.let { card ->
                card.requireView().findViewById<View>(R.id.iv_back).performClicked()
                Chain.waitFor { card.dialog?.isShowing != true }
            }
        }
    }

    @Test
    fun walletTabShowsServerBalancesAndHistoryByCategory() {
        StandIn.wallet("9800000053", winnings = 900.0)
        StandIn.deposit("9800000053", 500.0)
        val home = Chain.signIn("9800000053") as HomeActivity
        val wallet = walletTab(home).requireView()
        // ₹500 paid, of which 28 % GST: ₹390.63 reaches the deposit balance.
        assertTrue(Chain.waitFor { text(wallet, R.id.tvDepositBalance).contains("390.63") })
        assertTrue(text(wallet, R.id.tv_winnings1).contains("900"))
        assertTrue(text(wallet, R.id.tv_totalBalance).contains("1,290.63") || text(wallet, R.id.tv_totalBalance).contains("1290.63"))
        StandIn.deposit("9800000053", 100.0)
        // The tab's KYC, history, TDS certificate and support rows show.
        assertTrue(listOf(R.id.kyc_layout, R.id.fragmentNewUpi_rlTransactionHistory, R.id.rl_tds_certificate, R.id.support_layout).all { wallet.findViewById<View>(it)!!.isShown })
        wallet.findViewById<View>(R.id.fragmentNewUpi_rlTransactionHistory)!!.performClicked()
        val history = Chain.nextScreen() as WalletHistoryActivity
        // Each deposit is a row of its own, and with rows listed there is no empty text.
        assertTrue(Chain.waitFor { Chain.visibleTexts(history).count { it == "Cash added" } == 2 })
        assertTrue(!Chain.visibleTexts(history).contains("No transactions found."))
        // The Bonus tab asks for bonus rows only: there are none.
        history.binding.activityWalletTransactionHistoryTabLayout.let { it.selectTab(it.getTabAt(2)) }
        assertTrue(Chain.waitFor { history.binding.activityWalletHistoryLlNoSubscription.isShown && !Chain.visibleTexts(history).contains("Cash added") })
        assertTrue(Chain.visibleTexts(history).contains("No transactions found."))
        history.binding.activityWalletTransactionHistoryTabLayout.let { it.selectTab(it.getTabAt(1)) }
        assertTrue(Chain.waitFor { Chain.visibleTexts(history).contains("Cash added") })
        history.finish()
        // Its support row opens support.
        wallet.findViewById<View>(R.id.support_layout)!!.performClicked()
        assertTrue(Chain.nextScreen() is OldSupportActivity)
    }

    @Test
    fun withdrawalAboveWinningsIsRefusedAndAPlacedOneShowsPendingUntilReversed() {
        StandIn.wallet("9800000054", winnings = 900.0)
        StandIn.deposit("9800000054", 500.0)
        val home = Chain.signIn("9800000054") as HomeActivity
        val wallet = walletTab(home).requireView()
        assertTrue(Chain.waitFor { text(wallet, R.id.tv_winnings1).contains("900") })
        fun openWithdraw(): Dialog {
            walletCard(wallet).findViewById<View>(R.id.btn_withdrawWinnings)!!.performClicked()
            return dialogWith(R.id.et_withdrawMoney)!!
        }
        var popup = openWithdraw()
        assertEquals("900", text(popup.window!!.decorView, R.id.tv_money))
        popup.findViewById<EditText>(R.id.et_withdrawMoney).setText("2000")
        popup.findViewById<View>(R.id.btn_withdraw).performClicked()
        assertTrue(Chain.waitFor { ShadowToast.getTextOfLatestToast() == "Withdrawal Error, Please try Again" })
        // The popup says why, in the server's words.
        assertTrue(Chain.waitFor { popup.findViewById<TextView>(R.id.tvWithdrawNotPermittedWarning).let { it.isShown && it.text.toString() == "You can withdraw up to ₹900.0" } })
        popup.findViewById<EditText>(R.id.et_withdrawMoney).setText("350")
        popup.findViewById<View>(R.id.btn_withdraw).performClicked()
        // The TDS breakdown comes first (no TDS: less was withdrawn than deposited), then the request.
        val tds = dialogWith(R.id.btn_proceed)!!
        assertEquals("-₹ 0.0", text(tds.window!!.decorView, R.id.tv_tds_deduction))
        tds.findViewById<View>(R.id.btn_proceed).performClicked()
        assertTrue(Chain.waitFor { dialogWith(R.id.payment_status_text)?.let { text(it.window!!.decorView, R.id.payment_status_text) } == "Withdrawal request placed successfully" })
        ShadowDialog.getLatestDialog().dismiss()
        popup = openWithdraw()
        assertTrue(Chain.waitFor { popup.findViewById<TextView>(R.id.reverse_withdrawal_text).text.toString() == "₹350 Pending Withdrawal" })
        assertTrue(Chain.waitFor { text(wallet, R.id.tv_winnings1).contains("550") })
        // The top card counts the pending ₹350 once: ₹940.63 left and ₹350 withdrawn.
        assertTrue(Chain.waitFor { text(wallet, R.id.fragmentNewUpi_tvTotalWithdrawals) == "₹1290.63" })
        // Reversing it returns the money to winnings.
        popup.findViewById<View>(R.id.reverse_withdraw).performClicked()
        dialogWith(R.id.btn_reverse_withdrawal)!!.findViewById<View>(R.id.btn_reverse_withdrawal).performClicked()
        dialogWith(R.id.btn_ok)!!.findViewById<View>(R.id.btn_ok).performClicked()
        assertTrue(Chain.waitFor { ShadowToast.getTextOfLatestToast() == "Amount has been successfully refunded" })
        assertTrue(Chain.waitFor { text(wallet, R.id.tv_winnings1).contains("900") })
        assertTrue(Chain.waitFor { !popup.findViewById<View>(R.id.withdraw_request_views).isShown })
        // A reversal is sent once confirmed, also when its success sheet is then swiped away.
        popup.findViewById<EditText>(R.id.et_withdrawMoney).setText("350")
        popup.findViewById<View>(R.id.btn_withdraw).performClicked()
        dialogWith(R.id.btn_proceed)!!.findViewById<View>(R.id.btn_proceed).performClicked()
        assertTrue(Chain.waitFor { dialogWith(R.id.payment_status_text) != null && text(wallet, R.id.tv_winnings1).contains("550") })
        ShadowDialog.getLatestDialog().dismiss()
        popup = openWithdraw()
        assertTrue(Chain.waitFor { popup.findViewById<View>(R.id.withdraw_request_views).isShown })
        popup.findViewById<View>(R.id.reverse_withdraw).performClicked()
        dialogWith(R.id.btn_reverse_withdrawal)!!.findViewById<View>(R.id.btn_reverse_withdrawal).performClicked()
        dialogWith(R.id.btn_ok)!!.cancel()
        assertTrue(Chain.waitFor { text(wallet, R.id.tv_winnings1).contains("900") })
    }

    @Test
    fun withdrawScreenConfirmsTdsAndCancelsFromThePendingList() {
        StandIn.wallet("9800000055", winnings = 900.0)
        Chain.signIn("9800000055")
        // Nothing in the app opens this screen; it is started as the system would.
        val withdraw = Chain.start(
            Intent(RuntimeEnvironment.getApplication(), WithdrawActivity::class.java).putExtra("WinningsAmt", 900.0)
        ) as WithdrawActivity
        assertTrue(Chain.waitFor { withdraw.findViewById<View>(R.id.btnWithdraw)!!.isEnabled && withdraw.detailId.isNotEmpty() })
        // A lone decimal point is no amount: the screen asks for one.
        withdraw.findViewById<EditText>(R.id.etWithdrawAmount)!!.setText(".")
        withdraw.findViewById<View>(R.id.btnWithdraw)!!.performClicked()
        assertTrue(Chain.waitFor { Chain.visibleTexts(withdraw).contains(withdraw.getString(R.string.amount_req)) })
        withdraw.findViewById<EditText>(R.id.etWithdrawAmount)!!.setText("150")
        withdraw.findViewById<View>(R.id.btnWithdraw)!!.performClicked()
        assertTrue(Chain.waitFor { Chain.visibleTexts(withdraw).any { it.startsWith("Min ₹") } })
        withdraw.findViewById<EditText>(R.id.etWithdrawAmount)!!.setText("500")
        withdraw.findViewById<View>(R.id.btnWithdraw)!!.performClicked()
        // Nothing was deposited, so all of it is winnings: 30 % TDS.
        val tds = dialogWith(R.id.btn_proceed)!!
        assertEquals("-₹ 150.0", text(tds.window!!.decorView, R.id.tv_tds_deduction))
        assertEquals("₹ 350.0", text(tds.window!!.decorView, R.id.tv_net_withdrawal_amount))
        tds.findViewById<View>(R.id.btn_proceed).performClicked()
        assertTrue(Chain.waitFor { dialogWith(R.id.descriptionTv)?.let { text(it.window!!.decorView, R.id.descriptionTv) } == "Withdrawal request placed successfully" })
        assertTrue(Chain.waitFor { withdraw.findViewById<TextView>(R.id.tvPendingWithdrawal)!!.text.contains("500") })
        withdraw.findViewById<View>(R.id.cvPendingWithdrawal)!!.performClicked()
        val pending = Chain.nextScreen() as PendingWithdrawalActivity
        assertTrue(Chain.waitFor { Chain.visibleTexts(pending).any { it.contains("500") } })
        val shown = ShadowDialog.getShownDialogs().size
        pending.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_pendingWithdrawal)!!.getChildAt(0).performClicked()
        dialogWith(R.id.btn_reverse_withdrawal, shown)!!.findViewById<View>(R.id.btn_reverse_withdrawal).performClicked()
        dialogWith(R.id.btn_ok, shown)!!.findViewById<View>(R.id.btn_ok).performClicked()
        // The last one cancelled, the list closes and the withdraw screen reads the server again: nothing pending.
        assertTrue(Chain.waitFor { pending.isFinishing })
        shadowOf(withdraw).receiveResult(pending.intent, shadowOf(pending).resultCode, shadowOf(pending).resultIntent)
        assertTrue(Chain.waitFor { !withdraw.findViewById<View>(R.id.llPendingWithdrawal)!!.isShown })
    }

    @Test
    fun tdsWithheldFromAWithdrawalGivesItsQuarterACertificate() {
        StandIn.wallet("9800000062", winnings = 900.0)
        StandIn.deposit("9800000062", 100.0)
        val home = Chain.signIn("9800000062") as HomeActivity
        val wallet = walletTab(home).requireView()
        assertTrue(Chain.waitFor { text(wallet, R.id.tv_winnings1).contains("900") })
        walletCard(wallet).findViewById<View>(R.id.btn_withdrawWinnings)!!.performClicked()
        val popup = dialogWith(R.id.et_withdrawMoney)!!
        popup.findViewById<EditText>(R.id.et_withdrawMoney).setText("500")
        // ₹400 of it is beyond the ₹100 deposited: 30 % of that is withheld, as the sheet says while typed.
        assertTrue(Chain.waitFor { text(popup.window!!.decorView, R.id.tx_tds_deducted) == "₹120" && text(popup.window!!.decorView, R.id.tx_tds_yll_get) == "₹380" })
        popup.findViewById<View>(R.id.btn_withdraw).performClicked()
        val tds = dialogWith(R.id.btn_proceed)!!
        assertEquals("-₹ 120.0", text(tds.window!!.decorView, R.id.tv_tds_deduction))
        tds.findViewById<View>(R.id.btn_proceed).performClicked()
        assertTrue(Chain.waitFor { dialogWith(R.id.payment_status_text) != null })
        ShadowDialog.getLatestDialog().dismiss()
        wallet.findViewById<View>(R.id.rl_tds_certificate)!!.performClicked()
        val certificates = Chain.nextScreen() as TDSCertificateActivity
        val quarter = ((LocalDate.now().monthValue + 8) % 12) / 3
        val download = certificates.findViewById<View>(listOf(R.id.tvDownloadQ1, R.id.tvDownloadQ2, R.id.tvDownloadQ3, R.id.tvDownloadQ4)[quarter])!!
        val locked = certificates.findViewById<View>(listOf(R.id.llCertificateLockedQ1, R.id.llCertificateLockedQ2, R.id.llCertificateLockedQ3, R.id.llCertificateLockedQ4)[quarter])!!
        assertTrue(Chain.waitFor { !locked.isShown && download.isShown })
        download.performClicked()
        val downloads = shadowOf(certificates.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        assertEquals(1, downloads.requestCount)
    }

    @Test
    fun freeEntriesAndTicketsListWhatTheServerGave() {
        StandIn.freeEntry("9800000063", "Freeroll Deals")
        StandIn.deposit("9800000063", 500.0, promo = "DEPOSIT10")
        val home = Chain.signIn("9800000063") as HomeActivity
        // Home's header counts the free entry beside the tickets.
        assertTrue(Chain.waitFor { home.findViewById<TextView>(R.id.tv_eventTickets).let { it.isShown && it.text.toString() == "1" } })
        // Nothing in the app opens this screen (FreeEntryLaunchAction has no caller); it is started as the system would.
        val app = RuntimeEnvironment.getApplication()
        val entries = Chain.start(Intent(app, FreeEntryDetailsActivity::class.java)) as FreeEntryDetailsActivity
        assertTrue(Chain.waitFor { Chain.visibleTexts(entries).contains("Free Entry to Freeroll Deals Tourney") })
        val tickets = Chain.start(Intent(app, FreeEntryDetailsActivity::class.java).putExtra("fromNormalTicket", true)) as FreeEntryDetailsActivity
        assertTrue(Chain.waitFor { Chain.visibleTexts(tickets).contains("DEPOSIT10") })
        // Back on the screen after leaving it (its list loaded), the list still shows the ticket.
        val active = tickets.supportFragmentManager.fragments.filterIsInstance<NormalTicketActiveHistoryFragment>().first { it.isActive }
        assertTrue(Chain.waitFor { !active.apiCallInProgress })
        Chain.screens.last().pause().resume()
        assertFalse(Chain.waitFor(5) { !Chain.visibleTexts(tickets).contains("DEPOSIT10") })
    }
}
