/*
 * Robolectric tests drive a signed-in home screen through its offers tab, bonus history, scratch
 * card dialog, side-menu best offers and a pools entry. Each test seeds its user's deposits or
 * wallet through StandIn before Chain.signIn, so home loads with that state, and it then asserts
 * on what the screens show. Screens that depend on server replies or on fragment transactions are
 * polled with Chain.waitFor instead of being read at once. Some helpers come from WalletTest.
 */
package com.quareren.rummy.ui.offers

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.quareren.rummy.Chain
import com.quareren.rummy.R
import com.quareren.rummy.StandIn
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.ui.ScratchCardDialogFragment
import com.quareren.rummy.ui.ScratchCardFragment
import com.quareren.rummy.ui.lobby.view.BestOffersActivity
import com.quareren.rummy.ui.lobby.view.HomeActivity
import com.quareren.rummy.ui.wallet.view.WalletFragment
import org.robolectric.Shadows.shadowOf
import com.quareren.rummy.ui.offers.view.PlayerBonusActivity
import com.quareren.rummy.ui.wallet.WalletTest.Companion.closeScratchCard
import com.quareren.rummy.ui.wallet.WalletTest.Companion.dialogWith
import com.quareren.rummy.ui.wallet.WalletTest.Companion.text
import com.quareren.rummy.ui.wallet.WalletTest.Companion.walletTab
import com.quareren.rummy.ui_new.NewAddBalanceActivity
import com.quareren.rummy.ui_new.NewOffersFragment
import `in`.myinnos.androidscratchcard.ScratchCard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Home's offers tab, the bonus history and scratch cards against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class OffersTest {

    @Before
    fun freshDevice() = Chain.freshDevice()

    private fun offersTab(home: HomeActivity): NewOffersFragment {
        home.onLocationChanged(12.97, 77.59)
        home.findViewById<View>(R.id.nav1)!!.performClicked()
        // The fragment transaction and its view creation happen asynchronously, so the poll waits
        // for a view; the cast on the next line then throws if another fragment took
        // fragmentLayout.
        assertTrue(Chain.waitFor { (home.supportFragmentManager.findFragmentById(R.id.fragmentLayout) as? NewOffersFragment)?.view != null })
        return home.supportFragmentManager.findFragmentById(R.id.fragmentLayout) as NewOffersFragment
    }

    @Test
    fun offersTabListsTheNewPlayersOffersAndOneOpensAddCashWithIt() {
        val home = Chain.signIn("9800000071") as HomeActivity
        val offers = offersTab(home).requireView()
        val list = offers.findViewById<RecyclerView>(R.id.rvCouponsList)
        // Both codes are waited for because the coupon list is filled from the server after the
        // tab opens.
        assertTrue(Chain.waitFor { Chain.visibleTexts(home).containsAll(listOf("WELCOME50", "DEPOSIT10")) })
        // The first row is tapped, and the assertions below require that it is the WELCOME50
        // offer.
        list.getChildAt(0).performClicked()
        val addCash = Chain.nextScreen() as NewAddBalanceActivity
        // The offer's minimum deposit is filled in and the offer applied.
        assertTrue(Chain.waitFor { addCash.binding.tvBonusCode.text.toString() == "'WELCOME50' applied" })
        // Add cash is filled with 100, the offer's minimum deposit, in place of an empty amount.
        assertEquals("100", addCash.binding.etAddMoney.text.toString())
        // Pay Now shows enabled (green) for the given amount.
        assertEquals(R.drawable.button_background, shadowOf(addCash.binding.btnPayNow.background).createdFromResId)
    }

    @Test
    fun bonusHistoryShowsTheBonusesAPromoDepositGave() {
        // A deposit of 1000 with promo DEPOSIT10 made before sign-in is what gives the ₹100
        // instant and ₹200 pending bonus checked below.
        StandIn.deposit("9800000072", 1000.0, promo = "DEPOSIT10")
        val home = Chain.signIn("9800000072") as HomeActivity
        val offers = offersTab(home).requireView()
        // 10 % instant (₹100) and 20 % pending (₹200): ₹300 in all, ₹200 of it pending.
        assertTrue(Chain.waitFor { text(offers, R.id.tvTotalBonus) == "₹300" && text(offers, R.id.tvPendingBonus) == "₹200" })
        offers.findViewById<View>(R.id.jax_club_header)!!.performClicked()
        val bonus = Chain.nextScreen() as PlayerBonusActivity
        // The history polls until it lists two entries, one for each bonus the deposit gave.
        assertTrue(Chain.waitFor { bonus.findViewById<RecyclerView>(R.id.rv_bonus_details)!!.adapter?.itemCount == 2 })
        assertEquals("₹300", bonus.findViewById<TextView>(R.id.tvTotalBonus)!!.text.toString())
    }

    @Test
    fun scratchingTheFirstDepositsCardRevealsTheBonusTheServerGave() {
        // A first deposit without a promo is what earns the closed scratch card that home shows on
        // opening.
        StandIn.deposit("9800000073", 500.0)
        val home = Chain.signIn("9800000073") as HomeActivity
        // Home shows the closed card the first deposit earned.
        var dialog: ScratchCardDialogFragment? = null
        assertTrue(Chain.waitFor {
            dialog = home.supportFragmentManager.findFragmentByTag("ScratchCardDialogFragment") as? ScratchCardDialogFragment
            // Both the dialog and its child ScratchCardFragment come up asynchronously; the card's
            // view is needed to find the cover.
            dialog?.childFragmentManager?.fragments?.firstOrNull { it is ScratchCardFragment }?.view != null
        })
        val card = dialog!!.childFragmentManager.fragments.first { it is ScratchCardFragment }.requireView()
        val cover = card.findViewById<ScratchCard>(R.id.scratchCard)
        // Before layout the cover's width and height are 0, and the sweep loops below would then
        // send no moves at all.
        assertTrue(Chain.waitFor { cover.width > 0 })
        // The finger sweeps over the cover, row by row.
        val t = SystemClock.uptimeMillis()
        cover.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        var y = 0f
        while (y < cover.height) {
            var x = 0f
            // Moves are sent every 10 px across and every 20 px down; for example, a 300 by 100
            // cover takes 30 moves in each of 5 rows, 150 in all, and all of them share the
            // timestamp t.
            while (x < cover.width) { cover.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0)); x += 10f }
            y += 20f
        }
        cover.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0f, 0f, 0))
        assertTrue(Chain.waitFor { card.findViewById<View>(R.id.fl_scWin)!!.visibility == View.VISIBLE })
        val won = text(card, R.id.tv_winSc)
        // What it revealed is bonus the wallet now holds: 1 to 10 % of the ₹500 deposit.
        val amount = won.removePrefix("₹").toDouble()
        // 1 % of ₹500 is ₹5 and 10 % is ₹50, which gives the accepted range.
        assertTrue(amount in 5.0..50.0)
        dialog!!.dismiss()
        val wallet = walletTab(home).requireView()
        // The wallet's bonus text must equal the revealed string exactly, including its ₹ prefix.
        assertTrue(Chain.waitFor { text(wallet, R.id.tvBonusAmt) == won })
    }

    @Test
    fun theScratchCardDialogTheSystemRecreatesShowsItsCards() {
        StandIn.deposit("9800000076", 500.0)
        val home = Chain.signIn("9800000076") as HomeActivity
        var dialog: ScratchCardDialogFragment? = null
        assertTrue(Chain.waitFor {
            dialog = home.supportFragmentManager.findFragmentByTag("ScratchCardDialogFragment") as? ScratchCardDialogFragment
            dialog?.view != null
        })
        // As the system re-creates it after a rotation or in a new process: by its class name, with the arguments it kept.
        val again = home.supportFragmentManager.fragmentFactory.instantiate(home.classLoader, ScratchCardDialogFragment::class.java.name) as DialogFragment
        again.arguments = dialog!!.arguments
        // The old dialog is dismissed before the new one is shown under the same tag, so only one
        // ScratchCardDialogFragment holds it.
        dialog!!.dismiss()
        again.show(home.supportFragmentManager, "ScratchCardDialogFragment")
        // The rebuilt dialog has to create its ScratchCardFragment from the copied arguments
        // alone.
        assertTrue(Chain.waitFor { again.childFragmentManager.fragments.any { it is ScratchCardFragment && it.view != null } })
    }

    @Test
    fun anOfferChosenInTheSideMenusBestOffersOpensTheWalletWithIt() {
        val home = Chain.signIn("9800000074") as HomeActivity
        home.onLocationChanged(12.97, 77.59)
        home.findViewById<View>(R.id.llBestOffers)!!.performClicked()
        val best = Chain.nextScreen() as BestOffersActivity
        val list = best.findViewById<RecyclerView>(R.id.rv_best_offers)!!
        assertTrue(Chain.waitFor { list.childCount > 0 && Chain.visibleTexts(best).contains("#WELCOME50") })
        // A row shorter than the list shows that one offer does not stretch to fill the whole
        // list.
        assertTrue("an offer is a row of the list", list.getChildAt(0).height < list.height)
        list.getChildAt(0).performClicked()
        // The screen finishing after the tap is taken as the offer having been set as its result.
        assertTrue(Chain.waitFor { best.isFinishing })
        // The chosen offer comes back to the side menu, which opens the wallet tab with it.
        shadowOf(home).receiveResult(best.intent, shadowOf(best).resultCode, shadowOf(best).resultIntent)
        assertTrue(Chain.waitFor {
            (home.supportFragmentManager.findFragmentById(R.id.fragmentLayout) as? WalletFragment)
                ?.newUpiUiFragment?.bonusCodesFromNewScreen?.bonus_code == "WELCOME50"
        })
    }

    @Test
    fun aPoolsEntryFeeReleasesPendingBonus() {
        // A verified player whose promo deposit left ₹100 of pending bonus (and ₹50 instant).
        StandIn.wallet("9800000075", winnings = 500.0)
        StandIn.deposit("9800000075", 500.0, promo = "DEPOSIT10")
        val home = Chain.signIn("9800000075") as HomeActivity
        // The first deposit opens the scratch card dialog over home, so it is closed before the
        // lobby is used.
        closeScratchCard(home)
        // The lobby's 101 pool, joined as a player joins it: its ₹50 entry is wagered.
        val cash = Chain.lobby(home)
        cash.binding.jaxPools.performClicked()
        val plans = Chain.plans(cash, 1)
        val list = plans.requireView().findViewById<RecyclerView>(R.id.rv_cashGames)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        // Without measure and layout the RecyclerView binds no holders, so
        // findViewHolderForAdapterPosition would return null and the !! would throw.
        list.layout(0, 0, 1080, 1920)
        // The first plan whose format is Pools is joined; if there were none, indexOfFirst would
        // give -1 and no holder would be found.
        list.findViewHolderForAdapterPosition(plans.cashGamesAdapter.currentList.indexOfFirst { it.format == "Pools" })!!
            .itemView.findViewById<View>(R.id.flPlayNowBtn)!!.performClicked()
        dialogWith(R.id.tv_betAmount)!!.findViewById<View>(R.id.tv_betAmount).performClicked()
        // ₹1 of pending bonus is released for every ₹20 wagered: ₹2 moves to the usable bonus.
        val wallet = walletTab(home).requireView()
        // The promo deposit of 500 left ₹100 pending and ₹50 usable, and the ₹2 released turns
        // them into 100 - 2 = ₹98 pending and 50 + 2 = ₹52 usable.
        assertTrue(Chain.waitFor { text(wallet, R.id.tvIssuedBonusAmt) == "₹98" && text(wallet, R.id.tvBonusAmt) == "₹52" })
    }
}
