/*
 * Drives the Add Cash flow end to end under Robolectric. Each test signs its own mobile in through
 * Chain, reaches NewAddBalanceActivity from the wallet card, types an amount and follows the
 * screen the app opens next: the gateway checkout, PhonePeActivity, PaymentActivity or
 * UpiWaitingTimerActivity. Where a test needs a particular gateway path, it calls StandIn.gateway
 * for that mobile before signing in. StandIn.gatewayPaid then marks an order paid between steps,
 * so the order of these calls decides which status the app reads back. Results are checked through
 * paymentViewModel's LiveData, the status dialog's text and, for a deposit, the wallet tab's
 * balances.
 */
package com.quareren.rummy.ui.payment

import android.app.Activity
import android.content.Intent
import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.drawable.ColorDrawable
import android.os.Parcel
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.cashfree.pg.api.CFPaymentGatewayService
import com.quareren.rummy.Chain
import com.quareren.rummy.R
import com.quareren.rummy.StandIn
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.ui.lobby.view.HomeActivity
import com.quareren.rummy.ui.payment.view.CashFreePaymentPortrait
import com.quareren.rummy.ui.payment.view.PaymentActivity
import com.quareren.rummy.ui.payment.view.PhonePeActivity
import com.quareren.rummy.ui.payment.view.UpiWaitingTimerActivity
import com.quareren.rummy.ui.subscription.adapter.UPIAppsListAdapter
import com.quareren.rummy.ui.wallet.WalletTest.Companion.dialogWith
import com.quareren.rummy.ui.wallet.WalletTest.Companion.text
import com.quareren.rummy.ui.wallet.WalletTest.Companion.walletCard
import com.quareren.rummy.ui.wallet.WalletTest.Companion.walletTab
import com.quareren.rummy.ui_new.DecentroPopUpAction
import com.quareren.rummy.ui_new.NewAddBalanceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Add cash from home's wallet tab against the server stand-in, through each payment path the app offers. */
@RunWith(RobolectricTestRunner::class)
class AddCashTest {

    /**
     * Runs through Chain.freshDevice before every test. Each test also signs in a mobile no other
     * test here uses.
     */
    @Before
    fun freshDevice() = Chain.freshDevice()

    /** Signs [mobile] in and opens Add Cash from the wallet tab. */
    private fun addCash(mobile: String): Pair<HomeActivity, NewAddBalanceActivity> {
        // The cast fails the test at once if sign-in lands on any screen other than HomeActivity.
        val home = Chain.signIn(mobile) as HomeActivity
        // btn_add_cash is found inside the wallet card of the wallet tab's view. requireView
        // throws if the tab's fragment has no view yet.
        walletCard(walletTab(home).requireView()).findViewById<View>(R.id.btn_add_cash)!!.performClicked()
        // nextScreen is read after the click, so it yields the activity that click started. Home
        // is returned too, because later checks read balances from its wallet tab.
        return home to Chain.nextScreen() as NewAddBalanceActivity
    }

    /**
     * Returns null when no dialog holds payment_status_text. Otherwise it reads the text from that
     * dialog window's decor view, so assertions compare the whole message, line break included.
     */
    private fun paymentStatusText(): String? = dialogWith(R.id.payment_status_text)?.let { text(it.window!!.decorView, R.id.payment_status_text) }

    /**
     * No StandIn.gateway call precedes this sign-in, and Pay Now goes straight to
     * CashFreePaymentPortrait. The result is checked both in the dialog and in the status the view
     * model holds.
     */
    @Test
    fun addCashNotPaidShowsFailureAndAsksOrderStatus() {
        val (_, addCash) = addCash("9800000051")
        // The amount is typed as text here rather than taken from a preset.
        addCash.binding.etAddMoney.setText("500")
        addCash.binding.btnPayNow.performClicked()
        // The order the server made goes to the payment gateway (its stand-in answers: not paid).
        assertTrue(Chain.nextScreen() is CashFreePaymentPortrait)
        assertEquals("Your Payment\nhas been Failed!", paymentStatusText())
        assertEquals("FAILED", addCash.paymentViewModel.paymentStatus.value?.info?.status)
    }

    /**
     * Applies a promo code, pays, and then reads what the wallet tab credits.
     */
    @Test
    fun paidDepositWithPromoCodeCreditsDepositAndBonus() {
        val (home, addCash) = addCash("9800000056")
        // Tapping the ₹500 preset must fill etAddMoney with exactly "500", which the next line
        // checks.
        addCash.binding.tv500.performClicked()
        assertEquals("500", addCash.binding.etAddMoney.text.toString())
        addCash.binding.etPromo.setText("deposit10")
        addCash.binding.btnApply.performClicked()
        // The wait holds Pay Now back until the applied-code label shows, so the order is made
        // after DEPOSIT10 is applied.
        assertTrue(Chain.waitFor { addCash.binding.tvBonusCode.text.toString() == "'DEPOSIT10' applied" })
        // Set before the click that opens checkout, so the order that click makes is the one that
        // comes back paid.
        CFPaymentGatewayService.nextPaymentPaid = true
        addCash.binding.btnPayNow.performClicked()
        assertTrue(Chain.nextScreen() is CashFreePaymentPortrait)
        assertEquals("has been added\nSuccessfully!", paymentStatusText())
        // What the server credited: ₹390.63 of deposit (GST apart), 10 % instant bonus, 20 % pending bonus.
        val wallet = walletTab(home).requireView()
        // Only the deposit balance is waited for. The two bonus checks that follow read their
        // views once this passes, with no wait of their own.
        assertTrue(Chain.waitFor { text(wallet, R.id.tvDepositBalance).contains("390.63") })
        // The numbers follow from the ₹500 typed: 10 % of 500 is 50 and, on the next line, 20 % is
        // 100. contains lets the check hold whatever text the view puts around the number.
        assertTrue(text(wallet, R.id.tvBonusAmt).contains("50"))
        assertTrue(text(wallet, R.id.tvIssuedBonusAmt).contains("100"))
    }

    @Test
    fun phonePeOrderIsPaidInPhonePeAndTheServersStatusShown() {
        // Configured for this mobile before it signs in, so the order Pay Now makes takes the
        // PhonePe path and opens PhonePeActivity.
        StandIn.gateway("9800000057", phonePe = true)
        // PhonePe is installed on this phone.
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        // Registers an ACTION_MAIN / CATEGORY_LAUNCHER activity under com.phonepe.app with the
        // shadow package manager before Pay Now. Launch-intent lookups for that package then find
        // an entry.
        val main = ComponentName("com.phonepe.app", "com.phonepe.app.Main")
        pm.addActivityIfNotPresent(main)
        pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        val (_, addCash) = addCash("9800000057")
        addCash.binding.etAddMoney.setText("300")
        addCash.binding.btnPayNow.performClicked()
        val phonePe = Chain.nextScreen() as PhonePeActivity
        // This is the request PhonePeActivity started for a result. Its intent is reused below,
        // both to check the target and to deliver the answer.
        val request = shadowOf(phonePe).nextStartedActivityForResult
        // The target package may be set on the intent itself or only on its component, so either
        // one is accepted.
        assertEquals("com.phonepe.app", request.intent.getPackage() ?: request.intent.component?.packageName)
        // The user pays in PhonePe; its notice reaches the servers, and PhonePe returns to the app.
        StandIn.gatewayPaid(addCash.paymentViewModel.createPaymentResponse.value!!.info.orderId)
        // RESULT_OK comes with no data. The SUCCESS checked below therefore comes from the order's
        // status, not from anything PhonePe returned.
        shadowOf(phonePe).receiveResult(request.intent, Activity.RESULT_OK, null)
        assertEquals("has been added\nSuccessfully!", paymentStatusText())
        assertEquals("SUCCESS", addCash.paymentViewModel.paymentStatus.value?.info?.status)
    }

    @Test
    fun upiCollectRequestWaitsForApprovalUntilPaid() {
        // method = "PG" sets this mobile up for the payment-method page, which this test reaches
        // only through DecentroPopUpAction.
        StandIn.gateway("9800000058", method = "PG")
        val (_, addCash) = addCash("9800000058")
        addCash.binding.etAddMoney.setText("250")
        // The payment-method page (PaymentActivity) is opened by this action, which nothing in the app calls.
        DecentroPopUpAction(addCash).invoke()
        val page = Chain.nextScreen() as PaymentActivity
        // A UPI id is typed before verify. The waiting timer that opens carries the order's id in
        // its "orderId" extra.
        page.findViewById<android.widget.EditText>(R.id.etUpi)!!.setText("player@okbank")
        page.findViewById<View>(R.id.btn_upi_verify)!!.performClicked()
        val timer = Chain.nextScreen() as UpiWaitingTimerActivity
        // The id is taken from the timer's own intent, so gatewayPaid below marks exactly the
        // order the timer keeps asking about.
        val orderId = timer.intent.getStringExtra("orderId")!!
        // Not yet approved: the server answers PENDING and the timer keeps asking.
        assertTrue(Chain.waitFor { addCash.paymentViewModel.paymentStatus.value?.info?.status == "PENDING" })
        // While the status is PENDING, the timer screen must still be open.
        assertFalse(timer.isFinishing)
        StandIn.gatewayPaid(orderId)
        // The wait is given a longer limit of 40, since the timer must ask again and see the order
        // paid before it finishes.
        assertTrue(Chain.waitFor(40) { timer.isFinishing })
        assertEquals("SUCCESS", addCash.paymentViewModel.paymentStatus.value?.info?.status)
    }

    /** Signs [mobile] in (a PG user), types [amount] in Add Cash and opens the payment-method page (PaymentActivity). */
    private fun paymentPage(mobile: String, amount: String): Pair<NewAddBalanceActivity, PaymentActivity> {
        StandIn.gateway(mobile, method = "PG")
        val (_, addCash) = addCash(mobile)
        // The amount is typed before DecentroPopUpAction is invoked, so the payment page opens for
        // that amount.
        addCash.binding.etAddMoney.setText(amount)
        DecentroPopUpAction(addCash).invoke()
        return addCash to Chain.nextScreen() as PaymentActivity
    }

    /** A UPI app on this phone: [pkg], named [label], opening upi://pay links. */
    private fun installUpiApp(pkg: String, label: String) {
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        // Installs the package with an ApplicationInfo naming the same package, then gives it an
        // icon. Lookups by package name return both.
        pm.installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = ApplicationInfo().apply { packageName = pkg } })
        pm.setApplicationIcon(pkg, ColorDrawable(0xFF5F259F.toInt()))
        val pay = ComponentName(pkg, "$pkg.Pay")
        // nonLocalizedLabel is the text tapUpiApp later matches against each row's tv_upi_name.
        pm.addActivityIfNotPresent(pay).nonLocalizedLabel = label
        pm.addIntentFilterForActivity(pay, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("upi") })
    }

    /** Taps the page's UPI app row named [label]. */
    private fun tapUpiApp(page: PaymentActivity, label: String) {
        val list = page.findViewById<RecyclerView>(R.id.rv_upi_apps)!!
        // Chain.frame runs on the list's root view before rows are read, because
        // findViewHolderForAdapterPosition returns null for positions with no bound row.
        Chain.frame(list.rootView)
        // mapNotNull drops positions with no view holder, so only bound rows are searched.
        val rows = (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
        // first throws NoSuchElementException when no row shows the label, and the test fails
        // here.
        val row = rows.first { it.findViewById<TextView>(R.id.tv_upi_name).text.toString() == label }
        Chain.tap(row)
    }

    @Test
    fun cardPaymentsOrderTravelsToCheckoutInTheIntentsExtras() {
        val (_, page) = paymentPage("9800000151", "400")
        page.findViewById<View>(R.id.rl_card_payment)!!.performClicked()
        val checkout = Chain.nextScreen() as CashFreePaymentPortrait
        // The system writes an activity's extras into a parcel on its way to the new screen.
        val parcel = Parcel.obtain()
        // The check is that writeToParcel returns without throwing. Any extra in the checkout
        // intent that cannot be written to a parcel fails the test on this line.
        checkout.intent.writeToParcel(parcel, 0)
        // The parcel's contents are never read, so it is recycled at once.
        parcel.recycle()
    }

    @Test
    fun upiAppPaymentAsksTheOrdersStatusWhenTheAppReturns() {
        installUpiApp("com.phonepe.app", "PhonePe")
        val (addCash, page) = paymentPage("9800000152", "300")
        tapUpiApp(page, "PhonePe")
        val request = shadowOf(page).nextStartedActivityForResult
        assertTrue(request.intent.data.toString().startsWith("upi://pay"))
        // The page waits for the UPI app's answer.
        assertFalse(page.isFinishing)
        // RESULT_CANCELED arrives with no data. The page is checked as finishing only after
        // CANCELLED has reached the view model.
        shadowOf(page).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        assertTrue(Chain.waitFor { addCash.paymentViewModel.paymentStatus.value?.info?.status == "CANCELLED" })
        assertTrue(page.isFinishing)
    }

    @Test
    fun upiAppsAnswerWithoutTheOrderIdStillAsksThatOrder() {
        installUpiApp("com.phonepe.app", "PhonePe")
        val (addCash, page) = paymentPage("9800000153", "300")
        tapUpiApp(page, "PhonePe")
        val request = shadowOf(page).nextStartedActivityForResult
        // A UPI app answers with its own result intent: its response, no orderId.
        shadowOf(page).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("response", "txnId=1&Status=FAILURE"))
        assertTrue(Chain.waitFor { addCash.paymentViewModel.paymentStatus.value?.info?.status == "FAILED" })
    }

    @Test
    fun upiAppWithoutALinkOffersTheOrdersAppsInstead() {
        installUpiApp("com.phonepe.app", "PhonePe")
        // Two apps are installed, so the list holds one the order has a link for and one it does
        // not.
        installUpiApp("in.org.npci.upiapp", "BHIM UPI")
        val (_, page) = paymentPage("9800000154", "300")
        // The order has no link for "BHIM UPI": the page lists the apps the order has links for.
        tapUpiApp(page, "BHIM UPI")
        // Waits until the adapter's list holds five entries, the apps the order has links for.
        assertTrue(Chain.waitFor { (page.findViewById<RecyclerView>(R.id.rv_upi_apps)!!.adapter as UPIAppsListAdapter).currentList.size == 5 })
        val apps = (page.findViewById<RecyclerView>(R.id.rv_upi_apps)!!.adapter as UPIAppsListAdapter).currentList
        assertEquals(listOf("PhonePe", "gpay", "paytm", "cred", "bhim"), apps.map { it.appName })
        // PhonePe, first in the list, is also the installed app, and its entry carries the package
        // com.phonepe.app.
        assertEquals("com.phonepe.app", apps[0].packageName)
    }

    @Test
    fun anAmountBelowTheMinimumMakesNoOrder() {
        val (_, addCash) = addCash("9800000059")
        // A new player's minimum is ₹100.
        addCash.binding.etAddMoney.setText("50")
        // The range message shows as soon as the amount is typed, before Pay Now is pressed: 50 is
        // below the ₹100 minimum.
        assertEquals("Enter amount: ₹100 to ₹10000", addCash.binding.amountErrorView.text.toString())
        addCash.binding.btnPayNow.performClicked()
        // The condition never holds, so the wait runs to its limit of 2. Any order request the
        // click could have started gets time to finish.
        Chain.waitFor(2) { false }
        // Null means no create-payment response was ever stored, so no order was made.
        assertEquals(null, addCash.paymentViewModel.createPaymentResponse.value)
    }
}
