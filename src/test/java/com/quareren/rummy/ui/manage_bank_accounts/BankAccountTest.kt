/*
 * Robolectric test of the withdraw popup's fund accounts, driven through the wallet tab of a
 * signed-in home screen. The private helpers open the popup, read its default account and add an
 * account of a chosen type; the single test chains them, reopening the popup after each add so the
 * list is read again. Every lookup that depends on a server reply goes through Chain.waitFor,
 * while the phone-side IFSC check is asserted at once.
 */
package com.quareren.rummy.ui.manage_bank_accounts

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import com.quareren.rummy.Chain
import com.quareren.rummy.R
import com.quareren.rummy.StandIn
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.ui.lobby.view.HomeActivity
import com.quareren.rummy.ui.manage_bank_accounts.view.AddAccountActivity
import com.quareren.rummy.ui.wallet.WalletTest.Companion.closeScratchCard
import com.quareren.rummy.ui.wallet.WalletTest.Companion.dialogWith
import com.quareren.rummy.ui.wallet.WalletTest.Companion.walletCard
import com.quareren.rummy.ui.wallet.WalletTest.Companion.walletTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Fund accounts from the wallet's withdraw popup: a bank account by IFSC, a UPI id, and the default one chosen. */
@RunWith(RobolectricTestRunner::class)
class BankAccountTest {

    @Before
    fun freshDevice() = Chain.freshDevice()

    /** Opens the withdraw popup of a fresh wallet tab and shows its list of accounts. */
    private fun accounts(home: HomeActivity): Dialog {
        closeScratchCard(home)
        home.onLocationChanged(12.97, 77.59)
        home.findViewById<View>(R.id.nav1)!!.performClicked()
        walletCard(walletTab(home).requireView()).findViewById<View>(R.id.btn_withdrawWinnings)!!.performClicked()
        val popup = dialogWith(R.id.et_withdrawMoney)!!
        // The account list fills in only after the popup is shown, so it is polled until at least
        // one row exists; a popup returned earlier could have an empty list.
        assertTrue(Chain.waitFor { popup.findViewById<ViewGroup>(R.id.bank_account_all_view).childCount > 0 })
        return popup
    }

    /**
     * The bankLayout row holds the default account, shown masked for a bank account (XXXXXX4567 at
     * the start) and in full for a UPI id.
     */
    private fun defaultAccount(popup: Dialog) =
        popup.findViewById<View>(R.id.bankLayout).findViewById<TextView>(R.id.bank_account_number).text.toString()

    /** Taps the popup's "Add Fund Account" row and picks the account type [type] in the type dialog. */
    private fun addAccount(popup: Dialog, type: Int): AddAccountActivity {
        val rows = popup.findViewById<ViewGroup>(R.id.bank_account_all_view)
        // The add row is the list's last child, after every existing account, so childCount - 1
        // finds it however many accounts are listed.
        rows.getChildAt(rows.childCount - 1).performClicked()
        val types = dialogWith(R.id.btn_addAccType)!!
        // The type index 0 selects a bank account, 1 a UPI id and 2 Paytm; any other value throws
        // IndexOutOfBoundsException.
        types.findViewById<RadioButton>(listOf(R.id.rb_addBankAcc, R.id.rb_addUPI, R.id.rb_add_PaytmAcc)[type]).isChecked = true
        types.findViewById<View>(R.id.btn_addAccType).performClicked()
        // The cast fails if tapping the type dialog's button starts any screen other than
        // AddAccountActivity.
        return Chain.nextScreen() as AddAccountActivity
    }

    @Test
    fun bankAccountByIfscAndUpiIdAreAddedAndTheChosenOneBecomesDefault() {
        StandIn.wallet("9800000061", winnings = 900.0)
        StandIn.deposit("9800000061", 500.0)
        val home = Chain.signIn("9800000061") as HomeActivity
        var popup = accounts(home)
        // Before anything is added, the user already has one default account, with only its last
        // four digits shown.
        assertEquals("XXXXXX4567", defaultAccount(popup))
        var add = addAccount(popup, 0)
        add.findViewById<EditText>(R.id.et_accNumber)!!.setText("112233445566")
        // The IFSC's form is checked on the phone, its bank by the server.
        add.findViewById<EditText>(R.id.et_ifsc)!!.setText("HDFC123456")
        add.findViewById<View>(R.id.btAddbeneficiary)!!.performClicked()
        // This message is asserted without waiting, so the rejection of the 10-character code
        // happens on the phone, before any request.
        assertTrue(Chain.visibleTexts(add).contains("Please enter a valid account number and IFSC code"))
        add.findViewById<EditText>(R.id.et_ifsc)!!.setText("ZZZZ0123456")
        add.findViewById<View>(R.id.btAddbeneficiary)!!.performClicked()
        // This code passes the phone's check, so the rejection comes back from the server and has
        // to be waited for.
        assertTrue(Chain.waitFor { Chain.visibleTexts(add).contains("Invalid IFSC code") })
        add.findViewById<EditText>(R.id.et_ifsc)!!.setText("hdfc0001234")
        add.findViewById<View>(R.id.btAddbeneficiary)!!.performClicked()
        // A lowercase code is accepted, and the add screen finishing is the only sign of success
        // that is checked.
        assertTrue(Chain.waitFor { add.isFinishing })
        popup.dismiss()
        // The popup is dismissed and opened again so that its list reloads with the new account.
        popup = accounts(home)
        add = addAccount(popup, 1)
        add.findViewById<EditText>(R.id.et_upi)!!.setText("player61@okhdfc")
        add.findViewById<View>(R.id.btAddbeneficiary)!!.performClicked()
        assertTrue(Chain.waitFor { add.isFinishing })
        popup.dismiss()
        // Both new accounts are listed under the default; the UPI id is made the default.
        popup = accounts(home)
        val rows = popup.findViewById<ViewGroup>(R.id.bank_account_all_view)
        // The three rows are the two added accounts followed by the add row; the default stays in
        // bankLayout.
        assertEquals(3, rows.childCount)
        // The account number 112233445566 is masked to its last four digits, giving XXXXXX5566.
        assertEquals("XXXXXX5566", rows.getChildAt(0).findViewById<TextView>(R.id.bank_account_number).text.toString())
        rows.getChildAt(1).findViewById<View>(R.id.set_as_default_button).performClicked()
        // Once it is the default, the UPI id is shown unmasked in bankLayout.
        assertTrue(Chain.waitFor { defaultAccount(popup) == "player61@okhdfc" })
    }
}
