package com.quareren.rummy.ui.wallet

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.quareren.rummy.Chain
import com.quareren.rummy.R
import com.quareren.rummy.StandIn
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.ui.lobby.view.HomeActivity
import com.quareren.rummy.ui.payment.view.CashFreePaymentPortrait
import com.quareren.rummy.ui.wallet.view.WalletFragment
import com.quareren.rummy.ui.withdraw.view.WithdrawActivity
import com.quareren.rummy.ui_new.NewAddBalanceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The wallet jobs of a signed-in app against the server stand-in: add cash (not paid) and withdraw. */
@RunWith(RobolectricTestRunner::class)
class WalletTest {

    @Before
    fun freshDevice() = Chain.freshDevice()

    /** Text of the view [id] in the dialog shown last, if it is showing. */
    private fun dialogText(id: Int): String? =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(id)?.text?.toString()

    @Test
    fun addCashNotPaidShowsFailureAndAsksOrderStatus() {
        val home = Chain.signIn("9800000051") as HomeActivity
        // A location fix outside any banned state, as the location provider would deliver it.
        home.onLocationChanged(12.97, 77.59)
        home.findViewById<View>(R.id.ll_addCash)!!.performClicked()
        assertTrue(Chain.waitFor {
            (home.supportFragmentManager.findFragmentById(R.id.fragmentLayout) as? WalletFragment)?.newUpiUiFragment?.view != null
        })
        val wallet = home.supportFragmentManager.findFragmentById(R.id.fragmentLayout) as WalletFragment
        wallet.newUpiUiFragment.requireView().findViewById<View>(R.id.btn_add_cash)!!.performClicked()
        val addCash = Chain.nextScreen() as NewAddBalanceActivity
        addCash.binding.etAddMoney.setText("500")
        addCash.binding.btnPayNow.performClicked()
        // The order the server made goes to the payment gateway (its stand-in answers: not paid).
        assertTrue(Chain.nextScreen() is CashFreePaymentPortrait)
        assertTrue(Chain.waitFor { dialogText(R.id.payment_status_text) != null })
        assertEquals("Your Payment\nhas been Failed!", dialogText(R.id.payment_status_text))
        assertEquals("FAILED", addCash.paymentViewModel.paymentStatus.value?.info?.status)
    }

    @Test
    fun withdrawPlacesRequestAndShowsItPending() {
        Chain.signIn("9800000052")
        StandIn.wallet("9800000052", winnings = 800.0)
        val withdraw = Chain.start(
            Intent(RuntimeEnvironment.getApplication(), WithdrawActivity::class.java).putExtra("WinningsAmt", 800.0)
        ) as WithdrawActivity
        assertTrue(Chain.waitFor { withdraw.findViewById<View>(R.id.btnWithdraw)!!.isEnabled && withdraw.detailId.isNotEmpty() })
        withdraw.findViewById<EditText>(R.id.etWithdrawAmount)!!.setText("500")
        withdraw.findViewById<View>(R.id.btnWithdraw)!!.performClicked()
        assertTrue(Chain.waitFor { dialogText(R.id.descriptionTv) != null })
        assertEquals("Withdrawal request placed successfully", dialogText(R.id.descriptionTv))
        assertTrue(Chain.waitFor { withdraw.findViewById<TextView>(R.id.tvPendingWithdrawal)!!.text.contains("500") })
    }
}
