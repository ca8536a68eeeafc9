package com.quareren.rummy.ui.tournys

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.quareren.rummy.Chain
import com.quareren.rummy.R
import com.quareren.rummy.StandIn
import com.quareren.rummy.databinding.JaxClubItemviewRewampBinding
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.ui.jacks_club.adapter.TourneysAdapter
import com.quareren.rummy.ui.jacks_club.view.JaxClubDetailsActivity
import com.quareren.rummy.ui.lobby.view.HomeActivity
import com.quareren.rummy.ui.new_lobby.NewLobbyFragment
import com.quareren.rummy.ui.new_lobby.view.LobbyTournamentsFragment
import com.quareren.rummy.ui.wallet.WalletTest
import com.quareren.rummy.utils.EasyBindingAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

/** Home's tourney tab lists the servers' upcoming tournaments; registering from a tournament's tile and details reaches the server. */
@RunWith(RobolectricTestRunner::class)
class TourneyTest {

    @Before
    fun freshDevice() = Chain.freshDevice()

    @Test
    fun registeringFromATileReachesTheServer() {
        val home = Chain.signIn("9800000031") as HomeActivity
        StandIn.wallet("9800000031", winnings = 100.0)
        home.onLocationChanged(12.97, 77.59)
        val lobby = home.supportFragmentManager.findFragmentById(R.id.fragmentLayout) as NewLobbyFragment
        val tabs = lobby.requireView().findViewById<TabLayout>(R.id.tlCashOrTourney)
        assertTrue("home's lobby has its cash and tourney tabs", tabs.tabCount > 1)
        tabs.getTabAt(1)!!.select()
        val tab = lobby.childFragmentManager.findFragmentById(R.id.flTourney) as LobbyTournamentsFragment
        // The heads-up tourney: two seats, a ₹10 entry, an hour to its start.
        assertTrue(Chain.waitFor { tab.tourneysViewModel.activeTournaments.value?.info?.any { it.tournamentName == "Heads-up Deals" } == true })
        val id = tab.tourneysViewModel.activeTournaments.value!!.info!!.first { it.tournamentName == "Heads-up Deals" }._id
        /** The tournament's tile, as the tab's list lays it out on a phone. */
        fun tile(): JaxClubItemviewRewampBinding? {
            val tiles = tab.binding.rvTournaments
            val position = (tiles.adapter as TourneysAdapter).currentList.indexOfFirst { it.id == id }
            if (position >= 0) tiles.scrollToPosition(position)
            tiles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            tiles.layout(0, 0, 1080, 1920)
            @Suppress("UNCHECKED_CAST")
            return (tiles.findViewHolderForAdapterPosition(position) as EasyBindingAdapter.Holder<JaxClubItemviewRewampBinding>?)?.binding
        }
        // An open tournament's tile offers its registration and counts its seats; it is not joined.
        assertTrue(Chain.waitFor { tile()?.playNow?.text?.toString() == "Register" })
        assertEquals("0/2", tile()!!.tvBuyInNumber.text.toString().trim())

        // The tile opens its details, which show it and register the user.
        tile()!!.root.performClicked()
        val details = Chain.nextScreen() as JaxClubDetailsActivity
        assertTrue(Chain.waitFor { details.binding.tvPurchaseButton.text.toString() == "Register - ₹10" })
        assertEquals("Heads-up Deals", details.findViewById<android.widget.TextView>(R.id.tv_tournysTitle).text.toString())
        assertEquals(View.VISIBLE, details.binding.llFooter.visibility)
        details.binding.llPurchanseButton.performClicked()
        assertTrue(Chain.waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()

        // The server holds the registration: the tile, from its next list, reads joined with the seat taken; the entry was paid.
        assertTrue(Chain.waitFor { tile()?.playNow?.text?.toString() == "Unregister" })
        assertEquals("1/2", tile()!!.tvBuyInNumber.text.toString().trim())
        val wallet = WalletTest.walletTab(home).requireView()
        assertTrue(Chain.waitFor { wallet.findViewById<android.widget.TextView>(R.id.tv_winnings1).text.contains("90") })
    }
}
