package com.quareren.rummy.ui.game

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.github.salomonbrys.kotson.jsonObject
import com.google.gson.JsonObject
import com.quareren.rummy.Chain
import com.quareren.rummy.R
import com.quareren.rummy.StandIn
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.extensions.globalButtonClickTIme
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.launchActivity
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.ui.game.model.ReconnectGame
import com.quareren.rummy.ui.game.view.GameChatFragment
import com.quareren.rummy.ui.game.view.GamePreferencesFragment
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.game.view.PointsGameFragment
import com.quareren.rummy.ui.game.viewModel.Card
import com.quareren.rummy.ui.game.viewModel.PointsRestoreGameStateCallback
import com.quareren.rummy.ui.lobby.view.HomeActivity
import com.quareren.rummy.ui.lobby.viewmodel.PointsViewModel
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration
import kotlin.jvm.internal.Ref

/** The points table (PointsGameFragment, PointsGameViewModel) against the server stand-in's two-seat table. */
@RunWith(RobolectricTestRunner::class)
class PointsTableTest {

    @Before
    fun freshDevice() {
        Chain.freshDevice()
        // The table's sounds (res/raw) play as on a device: Robolectric's player needs to be told they are media.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
    }

    @Test
    @Config(qualifiers = "w891dp-h411dp-land-xhdpi") // a phone, landscape as the tables are
    fun dealtHandShowsSortsGroupsAndPicksAndDiscardsReachThePiles() {
        val (fragment, tableId) = join("9800000021")
        val viewModel = fragment.viewModel

        // The other seat fills; the table deals and the app shows the hand the server dealt this user.
        StandIn.seat(tableId, "9800000022")
        assertTrue(Chain.waitFor { shown(fragment).size == 13 })
        val userId = retrieveString("USER_ID")
        assertEquals(hand(tableId, userId).sorted(), shown(fragment).sorted())
        // The other seat shows the other player; the connected table shows its speed, not "No Network".
        assertTrue(Chain.waitFor { Chain.visibleTexts(fragment.requireActivity()).let { "Player0022" in it && it.any { t -> t.endsWith("kb/s") } } })

        dealt(fragment)
        // Sort: a group per suit, which the server's hand follows; then two cards of two groups make a group first.
        fragment.requireView().findViewById<View>(R.id.sortBtnNew)!!.performClicked()
        assertTrue(Chain.waitFor { groups(fragment).size > 1 && groups(fragment) == serverGroups(tableId, userId) })
        assertTrue(groups(fragment).all { g -> g.filter { it != "JO" }.map { it.last() }.toSet().size <= 1 })
        val picked = listOf(groups(fragment)[0].last(), groups(fragment)[1].last())
        picked.forEach { tap(card(fragment, it)) }
        fragment.requireView().findViewById<View>(R.id.actionMain)!!.performClicked()
        assertTrue(Chain.waitFor { groups(fragment).first().sorted() == picked.sorted() && groups(fragment) == serverGroups(tableId, userId) })

        // Pick from the closed deck: the hand holds 14, the server's deck one card less.
        val deckBefore = StandIn.table(tableId)["deck"].asInt
        fragment.requireView().findViewById<View>(R.id.closedDeck)!!.performClicked()
        assertTrue(Chain.waitFor { shown(fragment).size == 14 })
        assertEquals(deckBefore - 1, StandIn.table(tableId)["deck"].asInt)
        // Select the hand's rightmost card: Group, floated over it, lies clear of the Chat button.
        val last = fragment.cardViewsFlat.filter { it.isShown && it.alpha == 1f }.maxBy { it.x }
        tap(last)
        val group = fragment.requireView().findViewById<View>(R.id.actionMain)!!
        assertTrue(Chain.waitFor { group.isShown && group.x >= last.x })
        val chat = fragment.memeChatFragment.requireView().findViewById<View>(R.id.chatBtnNew)!!
        assertFalse(Rect.intersects(Rect().also { group.getGlobalVisibleRect(it) }, Rect().also { chat.getGlobalVisibleRect(it) }))
        tap(last)

        // Tap a card, put it on the show slot and Cancel: it is back in the hand, which Discard acts on.
        val discarded = shown(fragment).first()
        tap(card(fragment, discarded))
        fragment.requireView().findViewById<View>(R.id.showBtnNew)!!.performClicked()
        assertTrue(Chain.waitFor { viewModel.cardForShow?.shortForm == discarded })
        fragment.requireView().findViewById<View>(R.id.discardBtnNew)!!.performClicked()
        assertTrue(Chain.waitFor { viewModel.cardForShow == null && shown(fragment).size == 14 })
        // Tap it again and discard it: it tops the server's discard pile, the turn passes on the table too.
        tap(card(fragment, discarded))
        fragment.requireView().findViewById<View>(R.id.discardBtnNew)!!.performClicked()
        assertTrue(Chain.waitFor { StandIn.table(tableId)["turn"].asString != userId })
        assertEquals(discarded, StandIn.table(tableId)["discards"].asJsonArray.last().asString)
        assertTrue(Chain.waitFor { shown(fragment).size == 13 && viewModel.playerTurn.value?.playerTurn != userId })

        // The other seat picks and discards; back at this user's turn, the open deck gives its discard.
        StandIn.move(tableId, "9800000022", "pickDiscard")
        val open = StandIn.table(tableId)["discards"].asJsonArray.last().asString
        assertTrue(Chain.waitFor { viewModel.playerTurn.value?.playerTurn == userId })
        fragment.requireView().findViewById<View>(R.id.openDeck)!!.performClicked()
        assertTrue(Chain.waitFor { shown(fragment).size == 14 })
        assertTrue(open in shown(fragment))
        assertEquals(hand(tableId, userId).sorted(), shown(fragment).sorted())
    }

    @Test
    @Config(qualifiers = "w891dp-h411dp-land-xhdpi")
    fun aCardDraggedStraightUpOntoTheOpenDeckIsDiscardedEvenRightAfterAnotherDrag() {
        val (fragment, tableId) = join("9800000034")
        StandIn.seat(tableId, "9800000035")
        dealt(fragment)
        fragment.requireView().findViewById<View>(R.id.closedDeck)!!.performClicked()
        assertTrue(Chain.waitFor { shown(fragment).size == 14 })
        // The hand's card that lies under the open deck, and how far up the pile is from it.
        val hand = fragment.cardViewsFlat.filter { it.isShown && it.alpha == 1f }.sortedBy { it.x }
        val under = hand.first { c -> (c.y.toInt() downTo 0).any { fragment.isDropPositionAtOpenDeck(c.x, it.toFloat()) } }
        val up = (under.y.toInt() downTo 0).first { fragment.isDropPositionAtOpenDeck(under.x, it.toFloat()) } - under.y
        // A card to its right is dragged to the hand's end; at once this one goes straight up onto the pile.
        assertTrue(under != hand[hand.size - 2] && under != hand.last())
        drag(hand[hand.size - 2], 3f * fragment.cardDistance, 0f)
        val discarded = under.getTag(R.id.cardValue) as String
        drag(under, 0f, up, hold = 400)
        assertTrue(Chain.waitFor { StandIn.table(tableId)["turn"].asString != retrieveString("USER_ID") })
        assertEquals(discarded, StandIn.table(tableId)["discards"].asJsonArray.last().asString)
    }

    @Test
    fun aValidShowWinsAndTheLoserPaysHisCountTimesThePointValue() {
        val (fragment, tableId) = join("9800000024")
        // This user's 13 cards are a pure sequence, a second sequence and two sets; the other seat's count 69.
        StandIn.deal(tableId, mapOf(
            "9800000024" to listOf("AS", "2S", "3S", "4H", "5H", "6H", "7C", "7D", "7S", "9C", "9D", "9H", "9S"),
            "9800000025" to listOf("2C", "3H", "4D", "6C", "7H", "8H", "9S", "2D", "3D", "4S", "6H", "7S", "8D")
        ), joker = "JO", open = "KD")
        StandIn.seat(tableId, "9800000025")
        dealt(fragment)
        val userId = retrieveString("USER_ID")
        val firstGame = fragment.viewModel.gameInfo.gameDetails._id
        // The player arranges the melds (the nines stay in the hand's last group).
        listOf(listOf("AS", "2S", "3S"), listOf("4H", "5H", "6H"), listOf("7C", "7D", "7S")).forEach { group(fragment, it) }

        // Pick the open card and put it on the show slot: Cancel, as a finger taps it, takes it back to the hand.
        val v = fragment.requireView()
        v.findViewById<View>(R.id.openDeck)!!.performClicked()
        assertTrue(Chain.waitFor { shown(fragment).size == 14 })
        tap(card(fragment, "KD"))
        v.findViewById<View>(R.id.showBtnNew)!!.performClicked()
        assertTrue(Chain.waitFor { fragment.viewModel.cardForShow?.shortForm == "KD" })
        globalButtonClickTIme = 0L
        tap(v.findViewById(R.id.discardBtnNew))
        assertTrue(Chain.waitFor { fragment.viewModel.cardForShow == null && "KD" in shown(fragment) })
        // Put it up again and confirm the show: the hand's groups are declared.
        show(fragment, "KD")

        // The other seat's cards are in; the score board: this user won, the other pays 69 x 0.5.
        assertTrue(Chain.waitFor { fragment.viewModel.leaderboardPlayers.value?.any { it.status == "WINNER" } == true })
        val board = fragment.viewModel.leaderboardPlayers.value!!
        assertEquals(userId, board.first { it.status == "WINNER" }.userUniqueId)
        val loser = board.first { it.userUniqueId != userId }
        assertEquals(fragment.viewModel.validateGroups(loser.getCardsGroups()), loser.totalPoints)
        assertEquals(69, loser.totalPoints)
        seen(fragment, "+34.5")
        // The next game's hand comes with Show, Discard and Sort as at a first deal, not the show's Sure? and Cancel.
        assertTrue(Chain.waitFor { fragment.viewModel.gameInfo.gameDetails._id != firstGame && !v.findViewById<View>(R.id.leaderboardView).isShown })
        assertEquals(fragment.getString(R.string.show), v.findViewById<TextView>(R.id.showBtnNew).text.toString())
        assertEquals(fragment.getString(R.string.discard), v.findViewById<TextView>(R.id.discardBtnNew).text.toString())
        assertTrue(v.findViewById<View>(R.id.sortBtnNew).isEnabled)
    }

    @Test
    fun aWrongShowCostsTheFullCount() {
        val (fragment, tableId) = join("9800000026")
        StandIn.deal(tableId, mapOf(
            "9800000026" to listOf("AS", "2S", "3S", "4H", "5H", "6H", "7C", "7D", "7S", "9C", "9D", "9H", "KS"),
            "9800000027" to listOf("2C", "3H", "4D", "6C", "7H", "8H", "9S", "2D", "3D", "4S", "6H", "7S", "8D")
        ), joker = "JO", open = "QD")
        StandIn.seat(tableId, "9800000027")
        dealt(fragment)
        val userId = retrieveString("USER_ID")
        listOf(listOf("AS", "2S", "3S"), listOf("4H", "5H", "6H"), listOf("7C", "7D", "7S"), listOf("9C", "9D", "9H")).forEach { group(fragment, it) }
        fragment.requireView().findViewById<View>(R.id.openDeck)!!.performClicked()
        assertTrue(Chain.waitFor { shown(fragment).size == 14 })
        // K of spades and Q of diamonds are no meld: the show is wrong, the player counts 80, the other seat wins.
        show(fragment, "QD")
        assertTrue(Chain.waitFor { fragment.getString(R.string.placed_wrong_show) in Chain.visibleTexts(fragment.requireActivity()) })
        assertTrue(Chain.waitFor { fragment.viewModel.leaderboardPlayers.value?.any { it.status == "WINNER" } == true })
        val me = fragment.viewModel.leaderboardPlayers.value!!.first { it.userUniqueId == userId }
        assertEquals("INVALID_SHOW" to 80, me.status to me.totalPoints)
        seen(fragment, "-40")
    }

    @Test
    fun aFirstDropCostsTwentyAMiddleDropFortyThenTheChipsLeftGoBackOnLeaving() {
        val (fragment, tableId) = join("9800000028")
        StandIn.seat(tableId, "9800000029")
        assertTrue(Chain.waitFor { shown(fragment).size == 13 })
        val userId = retrieveString("USER_ID")
        val firstGame = fragment.viewModel.gameInfo.gameDetails._id

        // A drop before any move costs the plan's first drop (20 points, 10 chips at 0.5).
        fragment.requireView().findViewById<View>(R.id.dropBtnNew)!!.performClicked()
        assertTrue(Chain.waitFor { row(fragment, userId)?.status == "DROP" })
        assertEquals(20, row(fragment, userId)!!.totalPoints)
        // The next game's countdown runs on the score board, then the next game deals.
        val next = fragment.getString(R.string.next_game_starts_in)
        assertTrue(Chain.waitFor { Chain.visibleTexts(fragment.requireActivity()).any { it.startsWith(next) } })
        assertTrue(Chain.waitFor { fragment.viewModel.gameInfo.gameDetails._id != firstGame && shown(fragment).size == 13 })
        // The round's scores leave the table with the new hand; the Chat button and the user's picture at his seat show.
        assertTrue(Chain.waitFor { !fragment.requireView().findViewById<View>(R.id.leaderboardView).isShown })
        assertTrue(fragment.memeChatFragment.requireView().findViewById<View>(R.id.chatBtnNew).isShown)
        assertNotNull(fragment.requireView().findViewById<ImageView>(R.id.iv_userProfile_me).drawable)

        // After a turn played, a drop is a middle drop: 40 points.
        fragment.requireView().findViewById<View>(R.id.closedDeck)!!.performClicked()
        assertTrue(Chain.waitFor { shown(fragment).size == 14 })
        tap(fragment.cardViewsFlat.first { it.isShown && it.alpha == 1f })
        fragment.requireView().findViewById<View>(R.id.discardBtnNew)!!.performClicked()
        assertTrue(Chain.waitFor { StandIn.table(tableId)["turn"].asString != userId })
        StandIn.move(tableId, "9800000029", "pickDiscard")
        assertTrue(Chain.waitFor { fragment.viewModel.playerTurn.value?.playerTurn == userId })
        fragment.requireView().findViewById<View>(R.id.dropBtnNew)!!.performClicked()
        assertTrue(Chain.waitFor { row(fragment, userId)?.status == "MIDDLE_DROP" })
        assertEquals(40, row(fragment, userId)!!.totalPoints)

        // A quick chat from the Chat button just before leaving: the meme button rests for 4 s after it is sent.
        val chats = fragment.memeChatFragment.requireView()
        chats.findViewById<View>(R.id.chatBtnNew).performClicked()
        val quick = chats.findViewById<RecyclerView>(R.id.rv_quickChat2)
        assertTrue(Chain.waitFor { quick.isShown && (quick.adapter?.itemCount ?: 0) > 0 })
        quick.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        quick.layout(0, 0, 1000, 1000)
        quick.findViewHolderForAdapterPosition(0)!!.itemView.performClicked()
        assertTrue(Chain.waitFor { chats.findViewById<View>(R.id.memeBtnNew).visibility == View.GONE })

        // Leaving the table returns the chips left (400 - 10 - 20) to the wallet: 1000 - 400 + 370.
        val table = fragment.requireActivity()
        fragment.onBackPressed()
        assertTrue(Chain.waitFor { fragment.requireView().findViewById<View>(R.id.pos_btn)?.isShown == true })
        fragment.requireView().findViewById<View>(R.id.pos_btn)!!.performClicked()
        assertTrue(Chain.waitFor { table.isFinishing })
        // The system destroys the finished table screen; the chat's 4 s end after it, with no table to show the button on.
        Chain.screens.first { it.get() === table }.pause().stop().destroy()
        var cash = 0.0
        WalletViewModel().apply { activity = home }.getWalletDetailsByToken { cash = it.deposits + it.winnings }
        assertTrue(Chain.waitFor { cash == 970.0 })
        Chain.waitFor(5) { false }
    }

    @Test
    fun aReconnectAfterADropShowsTheScoresTheServerSendsAsAJsonString() {
        val (fragment, tableId) = join("9800000036")
        StandIn.seat(tableId, "9800000037")
        dealt(fragment)
        val viewModel = fragment.viewModel
        val userId = retrieveString("USER_ID")
        fragment.requireView().findViewById<View>(R.id.dropBtnNew)!!.performClicked()
        assertTrue(Chain.waitFor { row(fragment, userId)?.status == "DROP" })
        val scores = gson.toJson(viewModel.leaderboardPlayers.value)
        // The server's reconnectGame answer for the dropped user, its scores sent as a JSON string.
        var answer: JsonObject? = null
        viewModel.emit<JsonObject>("reconnectGame", jsonObject("tableId" to tableId, "gameId" to "", "userId" to userId, "userUniqueId" to userId)) { answer = it }
        assertTrue(Chain.waitFor { answer != null })
        val info = answer!!["info"].asJsonObject
        info["tableUsers"].asJsonArray.map { it.asJsonObject }.first { it["userUniqueId"].asString == userId }.addProperty("status", "DROP")
        info.addProperty("leaderboardDetails", scores)
        viewModel._leaderboardPlayers.data = emptyList()
        PointsRestoreGameStateCallback(viewModel, Ref.BooleanRef(), "reconnectGame", tableId)(gson.fromJson(answer, ReconnectGame::class.java))
        assertEquals("DROP" to 20, row(fragment, userId)?.let { it.status to it.totalPoints })
    }

    @Test
    fun theSettingsSidebarTheQuickChatAndTheMenusScoreboardWorkAtTheTable() {
        val (fragment, tableId) = join("9800000030")
        StandIn.seat(tableId, "9800000031")
        dealt(fragment)
        // The settings button slides the settings sidebar in; its sound switch turns the table's sounds off.
        fragment.requireView().findViewById<View>(R.id.settingsMenu).performClicked()
        fragment.settingsNewFragment.requireView().findViewById<SwitchCompat>(R.id.switchCompatSound).performClick()
        assertFalse(fragment.multiGamePreferencesViewModel.playSound)
        // The chat button lists the quick chats; one tapped comes back from the table as the sender's bubble.
        val chat = fragment.childFragmentManager.fragments.filterIsInstance<GameChatFragment>().first().requireView()
        chat.findViewById<View>(R.id.chat).performClicked()
        val list = chat.findViewById<RecyclerView>(R.id.rv_quickChat)
        assertTrue(Chain.waitFor { (list.adapter?.itemCount ?: 0) > 0 })
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClicked()
        assertTrue(Chain.waitFor { "Good luck!" in Chain.visibleTexts(fragment.requireActivity()) })
        // A first drop ends the game; in the next, the table menu's scoreboard lists it with this user's 20.
        val firstGame = fragment.viewModel.gameInfo.gameDetails._id
        fragment.requireView().findViewById<View>(R.id.dropBtnNew)!!.performClicked()
        assertTrue(Chain.waitFor { fragment.viewModel.gameInfo.gameDetails._id != firstGame && shown(fragment).size == 13 })
        fragment.requireView().findViewById<View>(R.id.rightMenu).performClicked()
        fragment.childFragmentManager.fragments.filterIsInstance<GamePreferencesFragment>().first().requireView().findViewById<View>(R.id.poolsLeaderboardTV).performClicked()
        val names = fragment.requireView().findViewById<ViewGroup>(R.id.nameLL)
        assertTrue(Chain.waitFor { fragment.requireView().findViewById<ViewGroup>(R.id.countLL).childCount == 1 && names.childCount == 2 })
        val mine = (0 until 2).first { names.getChildAt(it).findViewById<TextView>(R.id.name).text == "Player0030" }
        val row = fragment.requireView().findViewById<ViewGroup>(R.id.pointsLL).getChildAt(mine) as ViewGroup
        assertEquals("20", row.getChildAt(0).findViewById<TextView>(R.id.point).text.toString())
    }

    @Test
    fun aTableTheServerNoLongerHasIsReportedGone() {
        val home = Chain.signIn("9800000023") as HomeActivity
        // A lobby entry for a table the server has closed: the join fails, the table falls back to reconnectGame,
        // whose answer (no such table) must reach the player.
        home.lobbyViewModel.addGame(jsonObject(
            "type" to "points", "tableId" to "closed-table", "isFree" to false,
            "planDetails" to jsonObject("planId" to "points-2-seat", "joinId" to "closed-join", "mode" to "PLAY", "minBuyIn" to "400", "entryFee" to "400")
        ))
        home.launchActivity<MultiTableGameActivity>()
        val table = Chain.nextScreen() as MultiTableGameActivity
        val gone = table.getString(R.string.game_you_looking_no_longer_exists)
        assertTrue(Chain.waitFor { gone in Chain.visibleTexts(table) })
    }

    /**
     * Signs [mobile] in with 1000 of cash and joins the lobby's low points plan with a 400 buy-in as the lobby's join
     * does (CashGamesFragment.joinPointsNow: the REST join, then the table opens with what it answered, as
     * PointsJoinNowResult hands it to the lobby's active games). Returns the table fragment and the table id.
     */
    internal fun join(mobile: String): Pair<PointsGameFragment, String> {
        home = Chain.signIn(mobile) as HomeActivity
        StandIn.wallet(mobile, winnings = 1000.0)
        var joined: AnyModel? = null
        PointsViewModel().apply { activity = home }.joinTable("points-2p-low", 400.0) { joined = it }
        assertTrue(Chain.waitFor { joined != null })
        val info = joined!!.info.asJsonObject
        val tableId = info["tableId"].asString
        home.lobbyViewModel.addGame(jsonObject(
            "type" to "points", "tableId" to tableId, "planDetails" to info["planDetails"],
            "configDetails" to info["configDetails"], "isFree" to false
        ))
        home.launchActivity<MultiTableGameActivity>()
        val table = Chain.nextScreen() as MultiTableGameActivity
        var fragment: PointsGameFragment? = null
        assertTrue(Chain.waitFor {
            fragment = table.supportFragmentManager.fragments.filterIsInstance<PointsGameFragment>().firstOrNull()
            fragment?.viewModel?.tableId == tableId
        })
        return fragment!! to tableId
    }

    internal lateinit var home: HomeActivity

    /**
     * Waits for the dealt hand and for the table to settle: a table whose cards come after its first
     * three seconds asks the server for them again (GameFragment.connectionAvailable), which regroups the hand.
     */
    private fun dealt(fragment: PointsGameFragment) {
        assertTrue(Chain.waitFor { shown(fragment).size == 13 })
        Chain.waitFor(2) { false }
    }

    /**
     * Taps [cards] and groups them: the new group comes first. Waits until the server holds the groups too: the app
     * drops a syncCards emitted while its last one is unanswered (SocketIOViewModel.emit), as a quicker hand would.
     */
    private fun group(fragment: PointsGameFragment, cards: List<String>) {
        assertTrue(Chain.waitFor { "syncCards" !in fragment.viewModel.eventsInProgress }) // e.g. the dealt hand's sort
        cards.forEach { tap(card(fragment, it)) }
        fragment.requireView().findViewById<View>(R.id.actionMain)!!.performClicked()
        assertTrue(Chain.waitFor {
            groups(fragment).first().sorted() == cards.sorted() && "syncCards" !in fragment.viewModel.eventsInProgress &&
                groups(fragment) == serverGroups(fragment.viewModel.tableId, retrieveString("USER_ID"))
        })
    }

    /** Selects [card] on the show slot and confirms the show (ShowButtonClick's two presses). */
    private fun show(fragment: PointsGameFragment, card: String) {
        tap(card(fragment, card))
        val show = fragment.requireView().findViewById<View>(R.id.showBtnNew)!!
        show.performClicked()
        assertTrue(Chain.waitFor { fragment.viewModel.cardForShow?.shortForm == card })
        show.performClicked()
    }

    /** The hand's card slot that shows [card]. */
    private fun card(fragment: PointsGameFragment, card: String) =
        fragment.cardViewsFlat.first { it.isShown && it.alpha == 1f && it.getTag(R.id.cardValue) == card }

    private fun tap(card: View) {
        val now = SystemClock.uptimeMillis()
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        card.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    /** Drags [card] by ([dx], [dy]) as a finger does, holding it there [hold] ms before the release. */
    private fun drag(card: View, dx: Float, dy: Float, hold: Long = 0) {
        val now = SystemClock.uptimeMillis()
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        card.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 1f + dx, 1f + dy, 0))
        if (hold > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(hold))
        card.dispatchTouchEvent(MotionEvent.obtain(now, now + 100 + hold, MotionEvent.ACTION_UP, 1f + dx, 1f + dy, 0))
    }

    /** Waits until the table's window shows [text]. */
    private fun seen(fragment: PointsGameFragment, text: String) =
        assertTrue(text, Chain.waitFor { text in Chain.visibleTexts(fragment.requireActivity()) }.also { if (!it) println(Chain.visibleTexts(fragment.requireActivity())) })

    private fun row(fragment: PointsGameFragment, userId: String) = fragment.viewModel.leaderboardPlayers.value?.firstOrNull { it.userUniqueId == userId }

    /** The cards the table shows in the hand (arrangeCards shows a card slot at alpha 1, tagged with its card). */
    internal fun shown(fragment: PointsGameFragment) =
        fragment.cardViewsFlat.filter { it.isShown && it.alpha == 1f }.map { it.getTag(R.id.cardValue) as String }

    private fun groups(fragment: PointsGameFragment) = fragment.viewModel.cardGroups.value.orEmpty().map { g -> g.map(Card::shortForm) }

    private fun serverGroups(tableId: String, userId: String) =
        StandIn.table(tableId)["hands"].asJsonObject[userId].asJsonArray.map { g -> g.asJsonArray.map { it.asString } }

    /** The user's hand as the server keeps it. */
    private fun hand(tableId: String, userId: String) = serverGroups(tableId, userId).flatten()
}
