package com.quareren.rummy.ui.game

import android.content.Intent
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import android.widget.EditText
import com.quareren.rummy.ui.game.view.FraudReportActivity
import com.quareren.rummy.ui.game.view.ReplayGameActivity
import com.quareren.rummy.ui.game.view.ReplaySupportActivity
import com.quareren.rummy.ui.game.view.ReplayGameFragment
import com.quareren.rummy.ui.game_history.view.GameDetailsActivity
import com.quareren.rummy.ui.game_history.view.GameHistoryActivity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.quareren.rummy.Chain
import com.quareren.rummy.R
import com.quareren.rummy.StandIn
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.databinding.NewLeraderboardCardsGroupItemBinding
import com.quareren.rummy.ui.game.adapter.LeaderBoardCardsAdapter
import com.quareren.rummy.ui.game.view.GameInfoFragment
import com.quareren.rummy.ui.game.view.KOGameFragment
import com.quareren.rummy.ui.game.viewModel.Card
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans
import com.quareren.rummy.utils.EasyBindingAdapter
import com.quareren.rummy.ui.jacks_club.view.JaxLeaderboardRightSheet
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.lobby.view.HomeActivity
import com.quareren.rummy.ui.new_lobby.view.CashGamesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer

/** The knock-out table (KOGameFragment, KOGameViewModel) joined from home's Cash tab (the lobby has no KO tab), against the stand-in's two-seat table. */
@RunWith(RobolectricTestRunner::class)
class KOTableTest {

    @Before
    fun freshDevice() {
        Chain.freshDevice()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
    }

    @Test
    fun koPlanJoinedFromTheLobbyDealsTheHandAndPickAndDiscardReachThePiles() {
        val fragment = joinKOTable("9800000501")
        val tableId = fragment.viewModel.tableId
        // The plan's refTxnId (its leave and rematch carry it) is the table's; the club's timer is set after it (no club: 00:00).
        assertEquals(fragment.intent["planDetails"].asJsonObject["refTxnId"].asString, fragment.viewModel.refTxnId)
        assertEquals("00:00", fragment.requireView().findViewById<TextView>(R.id.tournamentTimer).text.toString())

        // The other seat fills; the table deals and shows the hand the server dealt this user, with its decks.
        StandIn.seat(tableId, "9800000502")
        assertTrue(Chain.waitFor { shown(fragment).size == 13 })
        val userId = retrieveString("USER_ID")
        assertEquals(hand(tableId, userId), shown(fragment).sorted())
        val closedDeck = fragment.requireView().findViewById<View>(R.id.closedDeck)!!
        assertTrue(Chain.waitFor { closedDeck.isShown && fragment.requireView().findViewById<View>(R.id.openDeck)!!.isShown })
        // Its Entry is the plan's entry fee, its Prize Pool both entries, which the game's winner takes.
        assertEquals("₹10", fragment.requireView().findViewById<TextView>(R.id.prizePoolTV).text.toString())
        assertEquals("₹20", fragment.requireView().findViewById<TextView>(R.id.poolamountcl).text.toString())
        val deckBefore = StandIn.table(tableId)["deck"].asInt

        // Pick from the closed deck, tap a card and discard it: the server's deck and discard pile follow, the turn passes.
        closedDeck.performClicked()
        assertTrue(Chain.waitFor { shown(fragment).size == 14 })
        assertEquals(deckBefore - 1, StandIn.table(tableId)["deck"].asInt)
        val cardView = fragment.cardViewsFlat.first { it.isShown && it.alpha == 1f }
        val discarded = cardView.getTag(R.id.cardValue) as String
        val now = SystemClock.uptimeMillis()
        cardView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        cardView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        fragment.requireView().findViewById<View>(R.id.discardBtnNew)!!.performClicked()
        assertTrue(Chain.waitFor { StandIn.table(tableId)["turn"].asString != userId })
        assertEquals(discarded, StandIn.table(tableId)["discards"].asJsonArray.last().asString)
        assertTrue(Chain.waitFor { shown(fragment).size == 13 })
        assertEquals(hand(tableId, userId), shown(fragment).sorted())
        // The dealing worker posts to the screen a moment after the deal, so the screen stays open that long.
        Chain.waitFor(3) { false }
    }

    @Test
    fun theTablesLeaderboardSheetTheSystemRecreatesShowsItsLeaderboard() {
        val fragment = joinKOTable("9800000521")
        StandIn.seat(fragment.viewModel.tableId, "9800000522")
        val icon = fragment.requireView().findViewById<View>(R.id.jax_lb_icon)!!
        assertTrue(Chain.waitFor { icon.isShown })
        icon.performClicked()
        var sheet: DialogFragment? = null
        assertTrue(Chain.waitFor {
            sheet = fragment.childFragmentManager.findFragmentByTag("JaxLeaderboardRightSheet") as? DialogFragment
            sheet?.view != null
        })
        val label = { f: Fragment -> f.requireView().findViewById<TextView>(R.id.jax_status_label).text.toString() }
        val shown = label(sheet!!)
        // As the system re-creates it at the table after a rotation or in a new process: by its class name, with the arguments it kept.
        val again = fragment.childFragmentManager.fragmentFactory.instantiate(fragment.requireActivity().classLoader, JaxLeaderboardRightSheet::class.java.name) as DialogFragment
        again.arguments = sheet!!.arguments
        sheet!!.dismiss()
        again.show(fragment.childFragmentManager, "JaxLeaderboardRightSheet")
        assertTrue(Chain.waitFor { again.view != null })
        assertEquals(shown, label(again))
    }

    @Test
    fun aValidShowKnocksTheOtherOutWithBothEntriesAndARematchDealsAgain() {
        val fragment = wonKOGame("9800000511", "9800000512")
        val tableId = fragment.viewModel.tableId
        // The knock-out: one game decides the table; this user won both entries (2 x 10), the other seat is out.
        assertEquals(1010.0, winnings(fragment), 0.001)

        // A rematch: this user asks, the other seat agrees; the entry is paid again and the next game is dealt.
        val rematch = fragment.requireView().findViewById<TextView>(R.id.play_again_btn)
        assertEquals(fragment.getString(R.string.rematch), rematch.text)
        val userId = retrieveString("USER_ID")
        val before = hand(tableId, userId)
        rematch.performClicked()
        assertTrue(Chain.waitFor { fragment.viewModel.gameEnded.value == null && hand(tableId, userId).size == 13 && hand(tableId, userId) != before })
        assertEquals(1000.0, winnings(fragment), 0.001)
        assertTrue(Chain.waitFor { shown(fragment).sorted() == hand(tableId, userId) })
        Chain.waitFor(3) { false }
    }

    @Test
    fun aPlayedKOGameReplaysFromTheEndScreenAndFromGameHistory() {
        val fragment = wonKOGame("9800000521", "9800000522")
        val gameId = fragment.viewModel.gameInfo.gameDetails._id
        // The game-ended panel's replay: the table's games, as the server recorded them.
        fragment.requireView().findViewById<View>(R.id.replay_btn)!!.performClicked()
        replays(Chain.nextScreen() as ReplayGameActivity, gameId)
        // Game history: the KO game is listed (Pools tab), its round opens the same replay.
        val history = Chain.start(Intent(fragment.requireContext(), GameHistoryActivity::class.java)) as GameHistoryActivity
        val pools = history.findViewById<ViewPager>(R.id.gameHistoryVP).getChildAt(0).findViewById<RecyclerView>(R.id.rv)
        assertTrue(Chain.waitFor { pools.childCount >= 2 })
        pools.getChildAt(1).performClicked()
        val details = Chain.nextScreen() as GameDetailsActivity
        val rounds = details.findViewById<LinearLayout>(R.id.ll_poolsView)
        assertTrue(Chain.waitFor { rounds.childCount == 1 })
        assertEquals(gameId, rounds.getChildAt(0).findViewById<TextView>(R.id.tv_gameId).text.toString())
        rounds.getChildAt(0).findViewById<View>(R.id.watchReplay).performClicked()
        replays(Chain.nextScreen() as ReplayGameActivity, gameId)
    }

    @Test
    fun aPlayedKOGameIsReportedAsAFraudFromItsDetails() {
        val fragment = wonKOGame("9800000523", "9800000524")
        val history = Chain.start(Intent(fragment.requireContext(), GameHistoryActivity::class.java)) as GameHistoryActivity
        val pools = history.findViewById<ViewPager>(R.id.gameHistoryVP).getChildAt(0).findViewById<RecyclerView>(R.id.rv)
        assertTrue(Chain.waitFor { pools.childCount >= 2 })
        pools.getChildAt(1).performClicked()
        val details = Chain.nextScreen() as GameDetailsActivity
        assertTrue(Chain.waitFor { details.findViewById<LinearLayout>(R.id.ll_poolsView).childCount == 1 })
        // The details' support leads to the fraud report, which files a ticket about the game with the player's words.
        details.findViewById<View>(R.id.ll_support)!!.performClicked()
        (Chain.nextScreen() as ReplaySupportActivity).findViewById<View>(R.id.reportFraudCard)!!.performClicked()
        val report = Chain.nextScreen() as FraudReportActivity
        report.findViewById<EditText>(R.id.et_query)!!.setText("The other player showed a hand he never picked")
        report.findViewById<View>(R.id.btn_report)!!.performClicked()
        assertTrue(Chain.waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_issuedId)?.text?.startsWith(report.getString(R.string.ticket_id)) == true })
    }

    /** The replay opens the game: its id, and both players of the server's record. */
    private fun replays(replay: ReplayGameActivity, gameId: String) {
        val screen = replay.supportFragmentManager.fragments.filterIsInstance<ReplayGameFragment>().first()
        assertTrue(Chain.waitFor { screen.requireView().findViewById<TextView>(R.id.gameIdTV).text == gameId })
        assertTrue(Chain.waitFor { screen.vm.playersLL.value?.size == 2 })
        Chain.waitFor(2) { false }
        replay.finish()
    }

    /**
     * Joins a KO table as [mobile], the other seat taken by [other]; this user is dealt a winning hand (a pure sequence,
     * a second sequence and two sets), makes the sets, picks the open card and shows: returns once the game has ended.
     */
    internal fun wonKOGame(mobile: String, other: String): KOGameFragment {
        val fragment = joinKOTable(mobile)
        val tableId = fragment.viewModel.tableId
        StandIn.deal(tableId, mapOf(
            mobile to listOf("AS", "2S", "3S", "4H", "5H", "6H", "7C", "7D", "7S", "9C", "9D", "9H", "9S"),
            other to listOf("2C", "3H", "4D", "6C", "7H", "8H", "9S", "2D", "3D", "4S", "6H", "7S", "8D")
        ), joker = "JO", open = "KD")
        StandIn.seat(tableId, other)
        assertTrue(Chain.waitFor { shown(fragment).size == 13 })
        // The table sorts the dealt hand by suit; the player makes the two sets.
        listOf(listOf("7C", "7D", "7S"), listOf("9C", "9D", "9H", "9S")).forEach { group(fragment, it) }
        fragment.requireView().findViewById<View>(R.id.openDeckCard)!!.performClicked()
        assertTrue(Chain.waitFor { shown(fragment).size == 14 })
        show(fragment, "KD")
        val ended = fragment.requireView().findViewById<TextView>(R.id.gameEndedTV)
        assertTrue(Chain.waitFor { ended.isShown && ended.text == fragment.getString(R.string.hurry_won) })
        return fragment
    }

    /** The user's winnings as the app's wallet reads them. */
    private fun winnings(fragment: KOGameFragment): Double {
        var winnings: Double? = null
        fragment.walletViewModel.getWalletDetailsByToken(refresh = true, showProgress = false) { winnings = it.winnings }
        assertTrue(Chain.waitFor { winnings != null })
        return winnings!!
    }

    /**
     * Taps [cards] and groups them by the group button beside the hand (the table keeps actionMain hidden): the new
     * group comes first. Waits until the server holds the groups too: the app drops a syncCards emitted while its last
     * one is unanswered (SocketIOViewModel.emit), as a quicker hand would.
     */
    private fun group(fragment: KOGameFragment, cards: List<String>) {
        assertTrue(Chain.waitFor { "syncCards" !in fragment.viewModel.eventsInProgress }) // e.g. the dealt hand's sort
        cards.forEach { tap(card(fragment, it)) }
        val groupButton = fragment.requireView().findViewById<View>(R.id.groupBtnLeft)!!
        assertTrue(groupButton.isShown)
        groupButton.performClicked()
        val groups = { fragment.viewModel.cardGroups.value.orEmpty().map { g -> g.map { it.shortForm } } }
        assertTrue(Chain.waitFor {
            groups().first().sorted() == cards.sorted() && "syncCards" !in fragment.viewModel.eventsInProgress &&
                groups() == StandIn.table(fragment.viewModel.tableId)["hands"].asJsonObject[retrieveString("USER_ID")].asJsonArray.map { g -> g.asJsonArray.map { it.asString } }
        })
    }

    /** Puts [card] on the show slot and confirms the show (the show button's two presses). */
    private fun show(fragment: KOGameFragment, card: String) {
        tap(card(fragment, card))
        val show = fragment.requireView().findViewById<View>(R.id.showBtnNew)!!
        show.performClicked()
        assertTrue(Chain.waitFor { fragment.viewModel.cardForShow?.shortForm == card })
        // The card sits on the Show Here slot, at its place and size.
        val slot = fragment.requireView().findViewById<View>(R.id.showArea)!!
        val placed = Chain.waitFor { fragment.cardToShowView?.let { it.x == slot.x && it.y == slot.y && it.width == slot.width && it.height == slot.height } == true }
        assertTrue("show card at ${fragment.cardToShowView?.let { "${it.x},${it.y} ${it.width}x${it.height}" }}, slot at ${slot.x},${slot.y} ${slot.width}x${slot.height}", placed)
        show.performClicked()
    }

    private fun card(fragment: KOGameFragment, card: String) =
        fragment.cardViewsFlat.first { it.isShown && it.alpha == 1f && it.getTag(R.id.cardValue) == card }

    private fun tap(card: View) {
        val now = SystemClock.uptimeMillis()
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        card.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    /** The cards the table shows in the hand (a card slot at alpha 1, tagged with its card). */
    private fun shown(fragment: KOGameFragment) =
        fragment.cardViewsFlat.filter { it.isShown && it.alpha == 1f }.map { it.getTag(R.id.cardValue) as String }

    @Test
    fun aCardGroupOfTheGameEndedPanelBoundAgainShowsOnlyItsOwnCards() {
        // The panel's row draws each declared group (LeaderBoardCardsAdapter); a holder bound again, as a scroll or a
        // refresh does, holds that group's cards alone.
        val activity = org.robolectric.Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val groups = listOf(listOf(Card("2", "H"), Card("3", "H"), Card("4", "H")), listOf(Card("K", "S")))
        val adapter = LeaderBoardCardsAdapter(activity, "DROP", emptyList(), groups, false).apply { submitList(groups) }
        @Suppress("UNCHECKED_CAST")
        val holder = adapter.createViewHolder(android.widget.FrameLayout(activity), adapter.getItemViewType(0)) as EasyBindingAdapter.Holder<NewLeraderboardCardsGroupItemBinding>
        adapter.bindViewHolder(holder, 0)
        assertEquals(3, holder.binding.cardsView.childCount)
        adapter.bindViewHolder(holder, 1)
        assertEquals(1, holder.binding.cardsView.childCount)
        adapter.bindViewHolder(holder, 1)
        assertEquals(1, holder.binding.cardsView.childCount)
    }

    @Test
    fun theTableInfoShowsItsPlanAgainOnAScreenMadeAgain() {
        // The KO table's info panel (its info button) on a screen the system makes again (a rotation) shows the plan still.
        val plan = CashGamesPlans(_id = "ko-info", format = "KO", mode = "CASH", entryFee = 10.0, totalPlayers = 2)
        val screen = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup()
        GameInfoFragment.newInstance(plan, "Cash", null, false, false, "20", "40").show(screen.get().supportFragmentManager, "GameInfoFragment")
        Chain.waitFor(1) { false }
        fun text(id: Int) = (screen.get().supportFragmentManager.findFragmentByTag("GameInfoFragment") as GameInfoFragment)
            .requireView().findViewById<TextView>(id).text.toString()
        val entry = text(R.id.tvEntry)
        assertTrue(entry, entry.contains("10"))
        assertEquals("KO-1", text(R.id.tvGameType))
        screen.recreate()
        Chain.waitFor(1) { false }
        assertEquals(entry, text(R.id.tvEntry))
        assertEquals("KO-1", text(R.id.tvGameType))
        assertEquals("20", text(R.id.tvDrop))
    }

    /** The user's hand as the server keeps it, sorted. */
    private fun hand(tableId: String, userId: String) =
        StandIn.table(tableId)["hands"].asJsonObject[userId].asJsonArray.flatMap { g -> g.asJsonArray.map { it.asString } }.sorted()
}

/**
 * Signs [mobile] in (with cash in the wallet) and joins the lobby's KO plan as the user would, from home's Cash tab (the lobby
 * has no KO tab); returns the open KO table once it has its table id.
 */
internal fun joinKOTable(mobile: String): KOGameFragment {
    // The lobby lists only the formats of the remote config's game_order (KO among them), which the start keeps.
    val home = Chain.signIn(mobile) as HomeActivity
    StandIn.wallet(mobile, winnings = 1000.0)
    // The user has no table yet: the lobby's active games come back empty (a table is keyed by its KO plan, so one
    // still listed would stand for the new one).
    assertTrue(Chain.waitFor { home.lobbyViewModel.activeGames.value.isNullOrEmpty() })
    // Home's lobby: the Cash tab, open at start, lists every format's plans, the server's KO plan among them.
    val cash = Chain.lobby(home)
    var plans: CashGamesFragment? = null
    assertTrue(Chain.waitFor {
        plans = all(cash).filterIsInstance<CashGamesFragment>().firstOrNull { it.tabPosition == 0 && it.cashGamesAdapter.currentList.any { p -> p.format == "KO" } && it.cashGamesAdapter.itemCount > 0 }
        plans != null
    })
    val list = plans!!.requireView().findViewById<RecyclerView>(R.id.rv_cashGames)!!
    // The KO row comes after the other formats' rows: scrolled to, as the user would.
    val row = plans!!.cashGamesAdapter.currentList.indexOfFirst { it.format == "KO" }
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 1920)
    list.scrollToPosition(row)
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 1920)
    list.findViewHolderForAdapterPosition(row)!!
        .itemView.findViewById<View>(R.id.flPlayNowBtn)!!.performClicked()
    // Its buy-in: the plan's entry fee against the user's cash; the button joins (KoJoinNowResult).
    assertTrue(Chain.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
    ShadowDialog.getLatestDialog()!!.findViewById<TextView>(R.id.tv_betAmount)!!.performClicked()
    // The table screen opens at once (addSetUpAndLaunch), before the join's answer arrives.
    val table = Chain.start(Shadows.shadowOf(home).nextStartedActivity) as MultiTableGameActivity
    var fragment: KOGameFragment? = null
    assertTrue(Chain.waitFor {
        fragment = table.supportFragmentManager.fragments.filterIsInstance<KOGameFragment>().firstOrNull()
        fragment?.viewModel?.tableId?.isNotEmpty() == true
    })
    return fragment!!
}

internal fun all(f: Fragment): List<Fragment> = f.childFragmentManager.fragments.flatMap { listOf(it) + all(it) }
