package com.quareren.rummy.ui.game

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.quareren.rummy.Chain
import com.quareren.rummy.R
import com.quareren.rummy.StandIn
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.extensions.retrieveBoolean
import com.quareren.rummy.ui.game.view.GameChatFragment
import com.quareren.rummy.ui.game.view.GamePreferencesFragment
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.game.view.PointsGameFragment
import com.quareren.rummy.ui.new_lobby.view.CashGamesFragment
import org.robolectric.shadows.ShadowDialog
import com.quareren.rummy.ui.game.viewModel.ThemesViewModel
import com.quareren.rummy.utils.SettingsItemType
import com.quareren.rummy.utils.SettingsSelectedType
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaPlayer

/** The table's own screens, at a KO table joined from the lobby: quick chat, the settings sidebar, a second table and the switch. */
@RunWith(RobolectricTestRunner::class)
class TableScreensTest {

    @Before
    fun freshDevice() {
        Chain.freshDevice()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        // The tables are landscape screens (the manifest's screenOrientation): the device is held that way.
        RuntimeEnvironment.setQualifiers("+land")
    }

    @Test
    fun aQuickChatReachesTheTableAsItsSendersBubble() {
        val table = joinKOTable("9800000701")
        StandIn.seat(table.viewModel.tableId, "9800000702")
        assertTrue(Chain.waitFor { table.viewModel.flattedCard.size == 13 })
        // The chat button opens the quick chats the chat service lists; a tap sends one over the table's socket.
        val chat = table.childFragmentManager.fragments.filterIsInstance<GameChatFragment>().first()
        chat.requireView().findViewById<View>(R.id.chat).performClicked()
        val list = chat.requireView().findViewById<RecyclerView>(R.id.rv_quickChat)
        assertTrue(Chain.waitFor { (list.adapter?.itemCount ?: 0) > 0 })
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClicked()
        // The server relays it to everyone at the table: the sender sees it as a bubble at the seat.
        assertTrue(Chain.waitFor { "Good luck!" in Chain.visibleTexts(table.requireActivity()) })
        // The table's dealing worker posts to the screen a moment after the deal: the screen stays open that long.
        Chain.waitFor(3) { false }
    }

    @Test
    fun theMemePanelFiltersTheServersMemesOnceForTheChosenTag() {
        val table = joinKOTable("9800000715")
        // The game-ended panel's meme button opens the meme panel, which fetches the server's memes and lists them by tag.
        table.openMemeFromLeaderboard()
        val memes = table.memeFragment.requireView().findViewById<RecyclerView>(R.id.meme_rv)
        assertTrue(Chain.waitFor { (memes.adapter?.itemCount ?: 0) > 0 })
        // Another tag: its memes, filtered by the one observer of the loaded list (not one more for each load).
        table.viewModel._memeFilterName.value = "Sad"
        assertTrue(Chain.waitFor { memes.adapter?.itemCount == 1 })
        assertEquals(1, table.viewModel.memeFilterName.observers.size)
        Chain.waitFor(3) { false }
    }

    @Test
    fun theSettingsSidebarTurnsTheSoundOffAndChangesTheTheme() {
        val table = joinKOTable("9800000703")
        // The settings button slides the settings sidebar in (Robolectric draws no frames, so the slide itself is not run).
        table.requireView().findViewById<View>(R.id.settingsMenu).performClicked()
        val settings = table.settingsNewFragment.requireView()
        val sound = settings.findViewById<SwitchCompat>(R.id.switchCompatSound)
        assertTrue(sound.isChecked)
        sound.performClick()
        assertFalse(table.multiGamePreferencesViewModel.playSound)
        assertFalse(retrieveBoolean("${SettingsSelectedType.REGULAR.type}_${SettingsItemType.SOUND.type}", true))
        // Another theme's thumbnail: the table's theme changes to it.
        val themes = ViewModelProvider(table.requireActivity())[ThemesViewModel::class.java]
        val before = themes.getTheme()
        val other = settings.findViewById<android.widget.LinearLayout>(R.id.themesLL).let { ll ->
            (0 until ll.childCount).map { ll.getChildAt(it) }.first { it.findViewById<View>(R.id.selected).visibility != View.VISIBLE }
        }
        other.performClick()
        assertNotEquals(before, themes.getTheme())
        assertEquals(View.VISIBLE, other.findViewById<View>(R.id.selected).visibility)
    }

    @Test
    fun aSecondTableJoinsFromTheInGameLobbyAndThePreviewsSwitchBetweenThem() {
        val ko = joinKOTable("9800000705")
        val activity = ko.requireActivity() as MultiTableGameActivity
        // The add-tables card opens the in-game lobby; its Points filter lists the points plans, a row's Join asks the
        // buy-in as at home. A refresh of the active games (the lobby socket asks for them 5 s after it connects) closes
        // an open in-game lobby with its buy-in (MultiTableGameActivity): the user then opens it again.
        val tapped = mutableSetOf<CashGamesFragment>()
        var buyIn: android.app.Dialog? = null
        assertTrue(Chain.waitFor(90) {
            buyIn = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.tv_betAmount) != null }
            val lobby = activity.gameLobbyFragment?.takeIf { it.dialog?.isShowing == true }
            val plans = lobby?.let { all(it) }?.filterIsInstance<CashGamesFragment>()?.firstOrNull { f -> f.view != null && f.cashGamesAdapter.currentList.any { it.format == "Points" } }
            when {
                buyIn != null -> {}
                lobby == null -> activity.findViewById<View>(R.id.adTablesLL).performClicked()
                plans == null -> lobby.view?.findViewById<View>(R.id.tvPointsFilter)?.performClicked()
                tapped.add(plans) -> {
                    val list = plans.requireView().findViewById<RecyclerView>(R.id.rv_cashGames)
                    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
                    list.layout(0, 0, 1080, 4000)
                    val row = plans.cashGamesAdapter.currentList.indexOfFirst { it.format == "Points" }
                    list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.flPlayNowBtn).performClicked()
                }
            }
            buyIn != null
        })
        buyIn!!.findViewById<View>(R.id.tv_betAmount).performClicked()
        var points: PointsGameFragment? = null
        assertTrue(Chain.waitFor {
            points = activity.supportFragmentManager.fragments.filterIsInstance<PointsGameFragment>().firstOrNull()
            points?.viewModel?.tableId?.isNotEmpty() == true
        })
        // Both tables run in the one screen, each with its preview tile; a tile shows its table and hides the other.
        val previews = activity.findViewById<ViewGroup>(R.id.gamesPreviewRootLL)
        assertEquals(2, previews.childCount)
        previews.findViewWithTag<View>(ko.intent["uid"].asString).performClicked()
        assertTrue(Chain.waitFor { ko.parentView.isShown && !points!!.parentView.isShown })
        previews.findViewWithTag<View>(points!!.intent["uid"].asString).performClicked()
        assertTrue(Chain.waitFor { points!!.parentView.isShown && !ko.parentView.isShown })
        Chain.waitFor(3) { false }
    }

    @Test
    fun theTableMenusLeaderboardListsThePlayersAtTheTable() {
        val table = joinKOTable("9800000707")
        StandIn.seat(table.viewModel.tableId, "9800000708")
        assertTrue(Chain.waitFor { table.viewModel.flattedCard.size == 13 })
        // The table menu (the right drawer) offers the scoreboard; it asks the server and slides the board in.
        table.requireView().findViewById<View>(R.id.rightMenu).performClicked()
        table.childFragmentManager.fragments.filterIsInstance<GamePreferencesFragment>().first().requireView().findViewById<View>(R.id.poolsLeaderboardTV).performClicked()
        val board = table.requireView().findViewById<View>(R.id.poolsLeaderboardFL)
        val names = table.requireView().findViewById<ViewGroup>(R.id.nameLL)
        assertTrue(Chain.waitFor { names.childCount == 2 })
        assertEquals(View.VISIBLE, board.visibility)
        assertEquals(setOf("Player0707", "Player0708"), (0 until names.childCount).map { names.getChildAt(it).findViewById<android.widget.TextView>(R.id.name).text.toString() }.toSet())
        // Its close button slides it out again.
        table.requireView().findViewById<View>(R.id.closePoolsLeaderboardLL).performClicked()
        assertTrue(Chain.waitFor { board.visibility != View.VISIBLE })
        Chain.waitFor(3) { false }
    }

    @Test
    fun theScoreboardListsAPlayedGameWithTheScoresTheServerComputed() {
        val table = KOTableTest().wonKOGame("9800000709", "9800000710")
        // The server's result of the game: each seat's points (the winner's none, the loser's count of his hand).
        val scores = StandIn.table(table.viewModel.tableId)["board"].asJsonArray.associate { it.asJsonObject["userName"].asString to it.asJsonObject["totalPoints"].asInt }
        assertTrue(scores.getValue("Player0710") > 0)
        // The game's end asks for the scoreboard itself; the app drops a tap's request while that one is unanswered.
        assertTrue(Chain.waitFor { "poolLeaderboard" !in table.viewModel.eventsInProgress })
        table.requireView().findViewById<View>(R.id.rightMenu).performClicked()
        table.childFragmentManager.fragments.filterIsInstance<GamePreferencesFragment>().first().requireView().findViewById<View>(R.id.poolsLeaderboardTV).performClicked()
        // One game played: one round column, and in each player's row that game's points beside the player's total.
        val count = table.requireView().findViewById<ViewGroup>(R.id.countLL)
        val names = table.requireView().findViewById<ViewGroup>(R.id.nameLL)
        val rows = table.requireView().findViewById<ViewGroup>(R.id.pointsLL)
        assertTrue(Chain.waitFor { count.childCount == 1 && names.childCount == 2 && rows.childCount == 2 })
        assertEquals("1", count.getChildAt(0).findViewById<TextView>(R.id.txt).text.toString())
        for (i in 0 until 2) {
            val score = scores.getValue(names.getChildAt(i).findViewById<TextView>(R.id.name).text.toString()).toString()
            val row = rows.getChildAt(i) as ViewGroup
            assertEquals(1, row.childCount)
            assertEquals(score, row.getChildAt(0).findViewById<TextView>(R.id.point).text.toString())
            assertEquals(score, names.getChildAt(i).findViewById<TextView>(R.id.totalPoints).text.toString())
        }
        Chain.waitFor(3) { false }
    }
}
