package com.quareren.rummy.ui.tournys

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Home's tourney tab lists the servers' upcoming tournaments; registering from a tournament's tile and details reaches the server. */
@RunWith(RobolectricTestRunner::class)
class TourneyTest {

    @Before
    fun freshDevice() = Chain.freshDevice()

    companion object {
        /** Home's tourney tab (its tournaments listed) once the server's tournament named [name] is listed; its id. */
        fun tourneyTab(home: HomeActivity, name: String): Pair<LobbyTournamentsFragment, String> {
            home.onLocationChanged(12.97, 77.59)
            val lobby = home.supportFragmentManager.findFragmentById(R.id.fragmentLayout) as NewLobbyFragment
            val tabs = lobby.requireView().findViewById<TabLayout>(R.id.tlCashOrTourney)
            assertTrue("home's lobby has its cash and tourney tabs", tabs.tabCount > 1)
            tabs.getTabAt(1)!!.select()
            val tab = lobby.childFragmentManager.findFragmentById(R.id.flTourney) as LobbyTournamentsFragment
            assertTrue(Chain.waitFor { tab.tourneysViewModel.activeTournaments.value?.info?.any { it.tournamentName == name } == true })
            return tab to tab.tourneysViewModel.activeTournaments.value!!.info!!.first { it.tournamentName == name }._id
        }

        /** The tile of the tournament [id] on the tab, as its list lays it out on a phone; null until listed. */
        fun tile(tab: LobbyTournamentsFragment, id: String): JaxClubItemviewRewampBinding? {
            val tiles = tab.binding.rvTournaments
            val position = (tiles.adapter as TourneysAdapter).currentList.indexOfFirst { it.id == id }
            if (position >= 0) tiles.scrollToPosition(position)
            tiles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            tiles.layout(0, 0, 1080, 1920)
            @Suppress("UNCHECKED_CAST")
            return (tiles.findViewHolderForAdapterPosition(position) as EasyBindingAdapter.Holder<JaxClubItemviewRewampBinding>?)?.binding
        }
    }

    @Test
    fun registeringFromATileReachesTheServer() {
        val home = Chain.signIn("9800000031") as HomeActivity
        StandIn.wallet("9800000031", winnings = 100.0)
        // The heads-up tourney: two seats, a ₹10 entry, an hour to its start.
        val (tab, id) = tourneyTab(home, "Heads-up Deals")
        fun tile() = tile(tab, id)
        // An open tournament's tile offers its registration and counts its seats; it is not joined.
        assertTrue(Chain.waitFor { tile()?.playNow?.text?.toString() == "Register" })
        assertEquals("0/2", tile()!!.tvBuyInNumber.text.toString().trim())
        // The tile is a row of the list, its seats beside its button.
        with(tile()!!) {
            assertTrue("tile ${root.height} of list ${tab.binding.rvTournaments.height}", root.height < tab.binding.rvTournaments.height)
            assertTrue(tvBuyInNumber.right <= flPlayNowBtn.left)
        }

        // The tile opens its details, which show it and register the user.
        tile()!!.root.performClicked()
        val details = Chain.nextScreen() as JaxClubDetailsActivity
        assertTrue(Chain.waitFor { details.binding.tvPurchaseButton.text.toString() == "Register - ₹10" })
        assertEquals("Heads-up Deals", details.findViewById<TextView>(R.id.tv_tournysTitle).text.toString())
        assertEquals(View.VISIBLE, details.binding.llFooter.visibility)
        details.binding.llPurchanseButton.performClicked()
        fun registered() = ShadowDialog.getLatestDialog() as? AlertDialog
        assertTrue("no registration popup; toast: ${ShadowToast.getTextOfLatestToast()}", Chain.waitFor { registered()?.isShowing == true })
        assertEquals("Successfully Registered To Tournament", registered()!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
        registered()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The server holds the registration: the tile, from its next list, reads joined with the seat taken.
        assertTrue(Chain.waitFor { tile()?.playNow?.text?.toString() == "Unregister" })
        assertEquals("1/2", tile()!!.tvBuyInNumber.text.toString().trim())
        // The tile's Unregister leaves the tournament: its seat is free again.
        tile()!!.playNow.performClicked()
        assertTrue(Chain.waitFor { tile()?.playNow?.text?.toString() == "Register" })
        assertEquals("0/2", tile()!!.tvBuyInNumber.text.toString().trim())
        // The entry was paid from the winnings and given back to the deposits.
        val wallet = WalletTest.walletTab(home).requireView()
        assertTrue(Chain.waitFor { wallet.findViewById<TextView>(R.id.tv_winnings1).text.contains("90") && wallet.findViewById<TextView>(R.id.tvDepositBalance).text.contains("10") })
    }

    @Test
    fun theDetailsOfAJoinedTourneyUnregisterOnceConfirmed() {
        val home = Chain.signIn("9800000033") as HomeActivity
        StandIn.wallet("9800000033", winnings = 100.0)
        val (tab, id) = tourneyTab(home, "Heads-up Deals")
        fun details(): JaxClubDetailsActivity {
            assertTrue(Chain.waitFor { tile(tab, id) != null })
            tile(tab, id)!!.root.performClicked()
            return Chain.nextScreen() as JaxClubDetailsActivity
        }
        fun popup() = ShadowDialog.getLatestDialog() as? AlertDialog
        // Registered from its details.
        with(details()) {
            assertTrue(Chain.waitFor { binding.tvPurchaseButton.text.startsWith("Register") })
            binding.llPurchanseButton.performClicked()
            assertTrue(Chain.waitFor { popup()?.isShowing == true })
            popup()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        assertTrue(Chain.waitFor { tile(tab, id)?.playNow?.text?.toString() == "Unregister" })

        // The details of the joined tournament read Unregister, which asks first; its Yes leaves the tournament.
        val details = details()
        assertTrue(Chain.waitFor { details.binding.tvPurchaseButton.text.toString() == "Unregister" })
        val registered = popup()
        details.binding.llPurchanseButton.performClicked()
        assertTrue(Chain.waitFor { popup() !== registered && popup()?.isShowing == true })
        assertEquals("Are you sure you want to Unregister?", popup()!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
        popup()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(Chain.waitFor { details.isFinishing })
        // The server let the seat go: the tab's next list has it free.
        tab.tourneysViewModel.getActiveTournaments()
        assertTrue(Chain.waitFor { tile(tab, id)?.tvBuyInNumber?.text?.toString()?.trim() == "0/2" })
        assertEquals("Register", tile(tab, id)!!.playNow.text.toString())
    }

    @Test
    fun aPoolTourneysDetailsListItsRules() {
        val home = Chain.signIn("9800000032") as HomeActivity
        val (tab, id) = tourneyTab(home, "101 Pool Cup")
        assertTrue(Chain.waitFor { tile(tab, id)?.tvEntryFee?.text?.toString() == "101 Pool" })
        tile(tab, id)!!.root.performClicked()
        val details = Chain.nextScreen() as JaxClubDetailsActivity
        assertTrue(Chain.waitFor { details.binding.tvPurchaseButton.text.startsWith("Register") })
        // Its rules tab lists the 101 pool rules the app's Remote Config holds.
        with(details.binding.tlPrizeOrRules) { (0 until tabCount).map { getTabAt(it)!! }.first { it.text == "Rules" }.select() }
        assertEquals(View.VISIBLE, details.binding.nsvRulesParent.visibility)
        assertTrue(Chain.waitFor { Chain.visibleTexts(details).containsAll(listOf("One pool a pass", "The lowest total wins")) })
        assertTrue("the prize list hides with its tab", !details.binding.rvPrize.isShown)
        // Its prize pool tab shows the prize list in the rules' place.
        with(details.binding.tlPrizeOrRules) { (0 until tabCount).map { getTabAt(it)!! }.first { it.text == "Prize Pool" }.select() }
        assertTrue(details.binding.rvPrize.isShown && !details.binding.rvRules.isShown)
        // Its rows: the server's prizes by rank, each row drawn.
        val prizes = details.binding.rvPrize
        fun rows(): List<Pair<String, String>> {
            prizes.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            prizes.layout(0, 0, 1080, 1920)
            return (0 until prizes.childCount).map { prizes.getChildAt(it) }.map {
                it.findViewById<TextView>(R.id.rankTV).text.toString() to it.findViewById<TextView>(R.id.tvPrizeMoney).text.toString()
            }
        }
        Chain.waitFor(3) { rows().size == 3 && rows().all { it.second.isNotEmpty() } }
        assertEquals(listOf("1" to "₹500", "2" to "₹300", "3" to "₹200"), rows())
    }
}
