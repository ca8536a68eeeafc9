package com.quareren.rummy.ui.subscription

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cashfree.pg.api.CFPaymentGatewayService
import com.quareren.rummy.Chain
import com.quareren.rummy.R
import com.quareren.rummy.StandIn
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.ui.lobby.view.AddCashBottomSheetFragment
import com.quareren.rummy.ui.lobby.view.HomeActivity
import com.quareren.rummy.ui.subscription.view.NotSubscribedDashboard
import com.quareren.rummy.ui.subscription.view.SubscriptionHistory
import com.quareren.rummy.ui.subscription.view.SubscriptionHistoryDetailsActivity
import com.quareren.rummy.ui_new.SubscriptionBillingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The club's packages: an expired member's dashboard, buying a package from the wallet or the gateway, the history. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {

    @Before
    fun freshDevice() = Chain.freshDevice()

    /** The user bought [pack] [daysAgo] days ago (the operator's record). */
    private fun bought(mobile: String, pack: String, daysAgo: Int) =
        StandIn.post("_stub/subscription", """{"mobile":"$mobile","package":"$pack","daysAgo":$daysAgo}""")

    /** Home, signed in, with its profile loaded. */
    private fun home(mobile: String): HomeActivity {
        val home = Chain.signIn(mobile) as HomeActivity
        home.onLocationChanged(12.97, 77.59)
        // This user's profile, not the one an earlier test left in the shared view model.
        assertTrue(Chain.waitFor { home.profileViewModel.userProfileInfo.value?.mobile?.endsWith(mobile) == true })
        return home
    }

    /** The add-cash sheet's Add Cash, which sends a player who is no member to the club's packages. */
    private fun addCash(home: HomeActivity): NotSubscribedDashboard {
        val sheet = AddCashBottomSheetFragment(home) {}
        sheet.show(home.supportFragmentManager, "addCash")
        assertTrue(Chain.waitFor { sheet.view != null })
        sheet.requireView().findViewById<Button>(R.id.add_cash_button).performClicked()
        return Chain.nextScreen() as NotSubscribedDashboard
    }

    /** The dashboard's buy button opens billing for the dearest package, GOLD (799 after its discount). */
    private fun billing(dashboard: NotSubscribedDashboard): SubscriptionBillingActivity {
        assertTrue(Chain.waitFor { dashboard.binding.buyBtn.text.startsWith("Upgrade @") })
        dashboard.binding.buyBtn.performClicked()
        val billing = Chain.nextScreen() as SubscriptionBillingActivity
        assertEquals(799.0, billing.intent.getDoubleExtra(SubscriptionBillingActivity.STRING_PACKAGE_COST_FINAL, 0.0), 0.0)
        return billing
    }

    @Test
    fun anExpiredTrialUpgradesToGoldFromTheWallet() {
        bought("9800001241", "TRIAL", 10)
        StandIn.deposit("9800001241", 1500.0)
        val home = home("9800001241")
        val dashboard = addCash(home)
        // The expired package's summary: what it cost.
        assertTrue(Chain.waitFor { dashboard.binding.tvAmountPaid.text == "\u20B999" })
        assertEquals("Your Package has been Expired on", dashboard.binding.headerLine1.text.toString())

        val billing = billing(dashboard)
        // The wallet covers the package, so it pays from the wallet.
        assertTrue(Chain.waitFor { billing.binding.btnPayNow.text == "Pay From Wallet" })
        billing.binding.btnPayNow.performClicked()
        assertTrue(Chain.waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.payment_status_text)?.text == "Congratulations!" })
        assertTrue(Chain.waitFor { billing.profileViewModel.userProfileInfo.value?.is_jax_club_member == true })
    }

    @Test
    fun aPackageTheWalletDoesNotCoverIsPaidThroughTheGateway() {
        bought("9800001242", "TRIAL", 10)
        val home = home("9800001242")
        val billing = billing(addCash(home))
        assertTrue(Chain.waitFor { billing.binding.btnPayNow.text.startsWith("Pay Now") })
        // The gateway isn't paid: no package.
        billing.binding.btnPayNow.performClicked()
        Chain.nextScreen()
        Chain.waitFor(3) { false }
        assertEquals(false, StandIn.post("_stub/member", """{"mobile":"9800001242"}""").get("info").asBoolean)
        // Paid, the order buys the package.
        CFPaymentGatewayService.nextPaymentPaid = true
        billing.binding.btnPayNow.performClicked()
        Chain.nextScreen()
        assertTrue(Chain.waitFor { StandIn.post("_stub/member", """{"mobile":"9800001242"}""").get("info").asBoolean })
    }

    @Test
    fun theProfilesHistoryListsEachPackageAndItsDetails() {
        bought("9800001243", "TRIAL", 40)
        bought("9800001243", "PRO", 5)
        val home = home("9800001243")
        home.findViewById<View>(R.id.nav4).performClicked()
        assertTrue(Chain.waitFor { home.findViewById<View>(R.id.subscription_history_cv)?.isShown == true })
        home.findViewById<View>(R.id.subscription_history_cv).performClicked()
        val history = Chain.nextScreen() as SubscriptionHistory
        val list = history.binding.rvSubscriptionHistory
        assertTrue(Chain.waitFor { (list.adapter?.itemCount ?: 0) == 2 })
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Newest first: the running PRO package.
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Jax Pro Subscription", row.findViewById<TextView>(R.id.subscription_type).text.toString())
        row.findViewById<View>(R.id.btn_view_details).performClicked()
        val details = Chain.nextScreen() as SubscriptionHistoryDetailsActivity
        // It runs 30 days from its purchase 5 days ago.
        val expiry = java.time.LocalDate.now().plusDays(25).format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy"))
        assertEquals(expiry, details.binding.tvExpire.text.toString())
    }
}
