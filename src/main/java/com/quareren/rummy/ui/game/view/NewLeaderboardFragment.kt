/*
 * Shows the end-of-deal leaderboard inside a game screen and splits the players across two
 * RecyclerViews: the first three rows, with the current user moved to the front, go to one adapter
 * and the remaining rows go to a second. The host game fragment pushes state in through property
 * setters such as players, joker, prize pool, ante and visibility flags. Most setters write
 * straight to views through requireView(), so they must be assigned only after the view exists.
 * The leaderboardPlayers setter does the main work: it orders the rows, derives the user's ante
 * text and chat status, attaches picked cards, sizes the layout and submits both lists. Chat and
 * meme messages from the view model are drawn as short-lived overlays on the sender's row, using
 * the same index order that filled the lists.
 */
package com.quareren.rummy.ui.game.view

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.string
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.extensions.customGameFirebaseEvent
import com.quareren.rummy.extensions.densityDpi
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.logUnlimited
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.timeOut
import com.quareren.rummy.extensions.convertTorounded
import com.quareren.rummy.extensions.isActive
import com.quareren.rummy.extensions.retrieveBoolean
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.extensions.sharedViewModel
import com.quareren.rummy.extensions.dip
import com.quareren.rummy.extensions.dpToPx
import com.quareren.rummy.extensions.margins
import com.quareren.rummy.extensions.padding
import com.quareren.rummy.extensions.widthHeight
import com.quareren.rummy.ui.game.adapter.NewLeaderboardAdapter
import com.quareren.rummy.ui.game.model.ChatMessageStatus
import com.quareren.rummy.ui.game.model.LeaderboardGameInfo
import com.quareren.rummy.ui.game.model.LeaderboardPlayer
import com.quareren.rummy.ui.game.model.PlayerCardAllDetails
import com.quareren.rummy.ui.game.model.PoolUsers
import com.quareren.rummy.ui.game.viewModel.Card
import com.quareren.rummy.ui.game.viewModel.cardFaceShortForm
import com.quareren.rummy.ui.game.viewModel.ThemesViewModel
import com.quareren.rummy.utils.Constants
import com.quareren.rummy.utils.loadGifFromUrlAndPlayOnce
import com.quareren.rummy.utils.SettingsItemType
import com.quareren.rummy.utils.SettingsSelectedType

import java.util.Collections

import kotlin.Triple

@SuppressLint("SetTextI18n")
class NewLeaderboardFragment : BaseFragment() {
    /**
     * Read once when the fragment is constructed and later used to find the current user's row
     * when deciding whether the heartbeat sound keeps playing.
     */
    private val userId = retrieveString("USER_ID")
    /**
     * The game label is the host fragment's class simple name with the "GameFragment" suffix
     * removed, so a host class PoolsGameFragment yields "Pools". It is lazy because the host is
     * only reachable once this fragment is attached.
     */
    private val gameInfo by lazy { LeaderboardGameInfo(gameFragment.javaClass.simpleName.removeSuffix("GameFragment"), activity as BaseActivity) }

    /**
     * Scoped to the whole activity, so a theme chosen on another screen reaches this fragment
     * through onThemeSelected.
     */
    private val themesViewModel by sharedViewModel<ThemesViewModel>(fullActivity = true)

    /**
     * The cast throws ClassCastException if the parent container is not a GameFragment, and every
     * lazy value built on it fails the same way.
     */
    private val gameFragment by lazy { parentContainerFragment as GameFragment<*> }

    // The shield logo is hidden only for 51-point pools games
    private val adapter1: NewLeaderboardAdapter by lazy {
        // If reading the host or its pool type throws, the catch falls back to showing the logo.
        NewLeaderboardAdapter(gameInfo, showShieldLogo = try {
            !(gameFragment is PoolsGameFragment
                    && (gameFragment as PoolsGameFragment).poolTypeString == "51")
        }catch (e: Exception){
            true
        })
    }

    /**
     * Holds rows from the fourth player on. It is built with the same shield rule so both columns
     * render alike.
     */
    private val adapter2: NewLeaderboardAdapter by lazy {
        NewLeaderboardAdapter(gameInfo, showShieldLogo = try {
            !(gameFragment is PoolsGameFragment
                    && (gameFragment as PoolsGameFragment).poolTypeString == "51")
        }catch (e: Exception){
            true
        })
    }

    /**
     * Resolved from the host on first use, so it must not be touched before this fragment is
     * attached to a GameFragment.
     */
    private val gameViewModel by lazy {
        gameFragment.viewModel
    }


    /**
     * Cancelled whenever nextGameStartsIn is assigned, whatever the new value.
     */
    var anim: ObjectAnimator? = null

    /**
     * Any assignment, true or false, hides both the quick-chat bar and the meme button, and throws
     * IllegalStateException if the view is not created yet.
     */
    var hideChat: Boolean = false
        set(value) {
            field = value
            requireView().findViewById<LinearLayoutCompat>(R.id.ll_quickChat).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.iv_meme).visibility = View.GONE
        }

    /**
     * Seat-sorted and rotated copy of the last leaderboardPlayers value. The chat observer maps a
     * sender to a row through its indices: 0 to 2 are in the first list and 3 onward in the
     * second. It stays null until players are first set.
     */
    var list: List<LeaderboardPlayer>? = null
    /**
     * Cancelled in both onStop and onDestroy, so a countdown never outlives the visible fragment.
     */
    var newGameTimer: CountDownTimer? = null
    var exitClicked: (() -> Unit)? = null
    /**
     * Assigning any value stops the running animator before the new countdown value is used.
     */
    var nextGameStartsIn: Long = 0
        set(value) {
            field = value
            anim?.cancel()
        }

    // Re-attaches the adapters; the stored flag itself is left unchanged
    var reset: Boolean = false
        set(value) {
            // With the item animator cleared, resubmitted rows redraw in place with no change
            // animation.
            requireView().findViewById<RecyclerView>(R.id.leaderboard_rv1).adapter = adapter1
            requireView().findViewById<RecyclerView>(R.id.leaderboard_rv1).itemAnimator = null
            requireView().findViewById<RecyclerView>(R.id.leaderboard_rv2).adapter = adapter2
            requireView().findViewById<RecyclerView>(R.id.leaderboard_rv2).itemAnimator = null
        }

    /**
     * Shows or hides the four tournament points and rank views together. The leaderboardPlayers
     * setter also reads it to decide whether to fill them for the current user.
     */
    var isPoolTournament = false
        set(value) {
            if (value) {
                requireView().findViewById<TextView>(R.id.title_jt_points).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_jt_points).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.rank).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_rank).visibility = View.VISIBLE
            } else {
                requireView().findViewById<TextView>(R.id.title_jt_points).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_jt_points).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.rank).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_rank).visibility = View.GONE
            }
            // The field is written after the views are updated, so if requireView throws, the
            // stored flag keeps its old value.
            field = value
        }

    /**
     * The cast throws ClassCastException for any host that is not a TournamentsGameFragment, so
     * call this only from tournament games.
     */
    fun updateConfigDetailOfGameInfo() {
        gameInfo.configDetails = (gameFragment as TournamentsGameFragment).configDetails
    }

    /**
     * Both adapters receive the same pool users, so rows in either column resolve pool data alike.
     */
    var poolUsers: List<PoolUsers>? = null
        set(value) {
            field = value
            log("adapter1", value.toString())
            adapter1.setPoolUsers(value)
            adapter2.setPoolUsers(value)
        }

    /**
     * Applies the host's visibility to the chat, exit and play-again controls. A null value throws
     * at the first value!! and is swallowed by the catch, leaving the views unchanged.
     */
    var exitVisibility: Int? = null
        set(value) {
            field = value
            if (isJaxClub) {
                try {
                    // The JaxClub path changes only quick chat and exit and leaves play-again
                    // alone.
                    requireView().findViewById<LinearLayoutCompat>(R.id.ll_quickChat).visibility = value!!
                    requireView().findViewById<TextView>(R.id.exit).visibility = value!!
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                try {
                    try {
                        // The game type is matched by case-sensitive substring, so a type such as
                        // "Points Rummy" takes this branch. When the value is GONE, the
                        // PointsGameFragment host is also asked to close its meme and chat panels.
                        if ((parentContainerFragment as GameFragment<*>).getGameType().contains("Points", false)) {
                            if (value!! == View.GONE) {
                                requireView().findViewById<LinearLayoutCompat>(R.id.ll_quickChat).visibility = View.GONE
                                requireView().findViewById<ImageView>(R.id.iv_meme).visibility = View.GONE
                                (parentContainerFragment as PointsGameFragment).closeMemeAndChatFromLeaderboard()
                            } else {
                                requireView().findViewById<LinearLayoutCompat>(R.id.ll_quickChat).visibility = View.GONE
                                requireView().findViewById<ImageView>(R.id.iv_meme).visibility = View.GONE
                            }
                        } else {
                            if (value!! == View.GONE) {
                                requireView().findViewById<LinearLayoutCompat>(R.id.ll_quickChat).visibility = View.GONE
                            } else {
                                requireView().findViewById<LinearLayoutCompat>(R.id.ll_quickChat).visibility = View.GONE
                            }
                        }
                    } catch (e: Exception) {
                        if (value!! == View.GONE) {
                            requireView().findViewById<LinearLayoutCompat>(R.id.ll_quickChat).visibility = View.GONE
                        } else {
                            requireView().findViewById<LinearLayoutCompat>(R.id.ll_quickChat).visibility = View.GONE
                        }
                    }

                    // Whatever the branches above did, the quick-chat bar and exit finish with the
                    // passed value.
                    requireView().findViewById<LinearLayoutCompat>(R.id.ll_quickChat).visibility = value!!
                    requireView().findViewById<TextView>(R.id.exit).visibility = value!!
                    // Play-again follows the value only in Pools games and is forced GONE in every
                    // other type.
                    if ((parentContainerFragment as GameFragment<*>).getGameType().contains("Pools", false)) {
                        requireView().findViewById<TextView>(R.id.play_again).visibility =  value!!
                    } else {
                        requireView().findViewById<TextView>(R.id.play_again).visibility =  View.GONE
                    }
                    // The game type is checked when the button is tapped, not when the listener is
                    // set. Pools rejoins through the host, and Points only hides the button.
                    requireView().findViewById<TextView>(R.id.play_again).onOneClick {
                        if ((parentContainerFragment as GameFragment<*>).getGameType().contains("Pools", false)) {
                            gameFragment.joinAndPlayAgain()
                        }
                        else if ((parentContainerFragment as GameFragment<*>).getGameType().contains("Points", false)){
                            requireView().findViewById<TextView>(R.id.play_again).visibility = View.GONE
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    /**
     * Touches only the quick-chat bar. Each branch, including the fallback used when getGameType
     * throws, sets it to GONE, and the value is just stored.
     */
    var exitVisibility2: Int? = null
        set(value) {
            field = value
            try {
                if (gameFragment.getGameType().contains("Points", false)) {
                    requireView().findViewById<LinearLayoutCompat>(R.id.ll_quickChat).visibility = View.GONE
                } else {
                    if (value!! == View.GONE) {
                        requireView().findViewById<LinearLayoutCompat>(R.id.ll_quickChat).visibility = View.GONE
                    } else {
                        requireView().findViewById<LinearLayoutCompat>(R.id.ll_quickChat).visibility = View.GONE
                    }
                }
            } catch (e: Exception) {

                try {
                    if (value!! == View.GONE) {
                        requireView().findViewById<LinearLayoutCompat>(R.id.ll_quickChat).visibility = View.GONE
                    } else {
                        requireView().findViewById<LinearLayoutCompat>(R.id.ll_quickChat).visibility = View.GONE
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    /**
     * A null card leaves the previous joker display in place.
     */
    var jokerCard: Card? = null
        set(value) {
            field = value
            if (value != null) {
                // The short face form has every "T" replaced with "10", so a ten shows as "10"
                // instead of "T".
                requireView().findViewById<TextView>(R.id.tv_joker).text = cardFaceShortForm(value.faceValue).replace("T", "10")

                requireView().findViewById<TextView>(R.id.tv_joker).setTextColor(value.color)
                // The suit icon is shown for regular faces and hidden for the faces "JO" and
                // "joker".
                if (value.faceValue != "JO" && value.faceValue != "joker") {

                    requireView().findViewById<AppCompatImageView>(R.id.iv_joker).setImageResource(value.icon)
                    requireView().findViewById<AppCompatImageView>(R.id.iv_joker).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<AppCompatImageView>(R.id.iv_joker).visibility = View.GONE

                }
            }
        }


    /**
     * Rebuilds the whole leaderboard from the player list. Anything that throws inside is logged
     * through printTrace, and the remaining steps are skipped.
     */
    var leaderboardPlayers: List<LeaderboardPlayer>? = null
        @SuppressLint("SetTextI18n")
        set(value) {
            field = value
            try{
            // When the fragment is inactive or has no view, only the field is stored and nothing
            // is redrawn. A later assignment has to repeat the update.
            if(isActive() && view!=null) {
                // Shows the view model's deal count; a null value is displayed as the text "null".
                requireView().findViewById<TextView>(R.id.tv_round).text = gameViewModel.currentDealCount.value.toString()

                list = null
                // A null list throws here and ends the update through the outer catch. sortedBy
                // returns a new list, so the caller's list keeps its order.
                list = value!!.sortedBy { it.seatNo }


                if (!list.isNullOrEmpty()) {
                    var index = 0
                    // Finds the current user's position. If the user is absent, index stays 0 and
                    // the rotation below changes nothing. Example: for [A, B, U, C] with U at 2,
                    // rotating by 4 - 2 = 2 gives [U, C, A, B].
                    list!!.forEachIndexed { i, player ->

                        if (player.userUniqueId == retrieveString("USER_ID")) {
                            index = i

                            // WINNER and VALID_SHOW set the winner chat status and ante "50" when
                            // turnCount is 1, otherwise "100". INVALID_SHOW gives "-40" and
                            // MIDDLE_DROP gives "0", and neither changes the chat status. Any
                            // other status sets the loser chat status. Each anteText assignment
                            // runs that property's setter, so turnCount must be set before the
                            // players for the 50/100 choice to be right.
                            if (player.status == "WINNER" || player.status == "VALID_SHOW") {

                                gameViewModel._chatMessageStatus.value =
                                        ChatMessageStatus.WINNER_SCOREBOARD.type

                                log("skill_points_issue", "from leaderboard")

                                if (turnCount == 1) anteText = "50" else anteText = "100"
                            } else if (player.status == "INVALID_SHOW") {
                                anteText = "-40"
                            } else if (player.status == "MIDDLE_DROP") {
                                anteText = "0"
                            } else {
                                gameViewModel._chatMessageStatus.value =
                                        ChatMessageStatus.LOSER_SCOREBOARD.type
                            }

                            if (isPoolTournament) {
                                // Skill points are written only when they are whole. For example,
                                // 12.0 is shown, while 12.5 leaves the previous text.
                                if (player.skillPoints == player.skillPoints.toInt().toDouble()) {
                                    requireView().findViewById<TextView>(R.id.tv_jt_points).text =
                                            player.skillPoints.convertTorounded()
                                }

                                // Rank text is "#" followed by tableRank, so rank 2 shows "#2".
                                // With no in-play amount, the old rank stays.
                                if (player.inPlayAmount != null) {
                                    requireView().findViewById<TextView>(R.id.rank).text =
                                            "#" + (player.inPlayAmount!!.tableRank)
                                }

                            }
                        }
                    }

                    // Put the current user first
                    Collections.rotate(list, list!!.size - index)

                    // Copies each player's picked cards from playerAllCardDetailsMain by matching
                    // userUniqueId, using an empty list when the match has none. A player with no
                    // match keeps whatever pickedCardList it already had.
                    list!!.forEach { player ->
                        logUnlimited("leaderboard issue","leaderboard issue: "+player.status)
                        playerAllCardDetailsMain.forEach {
                            if (it.userUniqueId == player.userUniqueId) {
                                player.pickedCardList = it.userPickedCardList ?: arrayListOf()
                            }
                        }

                    }

                    // 320 dpi is the threshold throughout this layout: screens at or below it get
                    // the smaller offsets and paddings.
                    val densityDpi: Int = requireActivity().densityDpi()

                    // Raises the header and pulls the leaderboard block up by 2 px at 320 dpi or
                    // below and by 4 px above it.
                    requireView().findViewById<LinearLayoutCompat>(R.id.ll_header).translationZ = if (densityDpi <= 320) 2F else 4f
                    requireView().findViewById<RelativeLayout>(R.id.rl_leaderboard).translationY = if (densityDpi <= 320) -2F else -4f


                    // Up to three players use one full-width column with the second list hidden.
                    // Exactly two players get extra top padding (60 or 80 dp), while one or three
                    // get 20 dp.
                    if (list!!.size <= 3) {
                        (requireView().findViewById<RecyclerView>(R.id.leaderboard_rv1).layoutParams as LinearLayoutCompat.LayoutParams).weight =
                                1.toFloat()
                        requireView().findViewById<RecyclerView>(R.id.leaderboard_rv2).visibility = View.GONE
                        requireView().findViewById<RecyclerView>(R.id.leaderboard_rv1).setBackgroundColor(Color.parseColor("#EFEFEF"))
                        requireView().findViewById<LinearLayoutCompat>(R.id.cl_leaderboard_multiple_players).setBackgroundColor(Color.TRANSPARENT)

                        if (list!!.size == 2) {
                            requireView().findViewById<RelativeLayout>(R.id.root).padding(
                                    top = dpToPx(if (densityDpi <= 320) 60 else 80)
                            )

                            requireView().findViewById<RecyclerView>(R.id.leaderboard_rv1).padding(
                                    left = dpToPx(if (densityDpi <= 320) 12 else 16),
                                    top = dpToPx(if (densityDpi <= 320) 5 else 8),
                                    right = dpToPx(if (densityDpi > 320) 16 else 12),
                                    bottom = dpToPx(if (densityDpi > 320) 8 else 5)
                            )

                            // Header and list get the same horizontal margins in both the
                            // two-player and other small-table cases. Only the root's top padding
                            // differs.
                            requireView().findViewById<LinearLayoutCompat>(R.id.ll_header).margins(left = 156, right = 156)
                            requireView().findViewById<RecyclerView>(R.id.leaderboard_rv1).margins(left = 148, right = 148)

                        } else {

                            requireView().findViewById<RelativeLayout>(R.id.root).padding(
                                    top = dpToPx(20)
                            )

                            requireView().findViewById<RecyclerView>(R.id.leaderboard_rv1).padding(
                                    left = dpToPx(if (densityDpi <= 320) 12 else 16),
                                    top = dpToPx(if (densityDpi <= 320) 5 else 8),
                                    right = dpToPx(if (densityDpi > 320) 16 else 12),
                                    bottom = dpToPx(if (densityDpi > 320) 8 else 5)
                            )

                            requireView().findViewById<LinearLayoutCompat>(R.id.ll_header).margins(left = 156, right = 156)
                            requireView().findViewById<RecyclerView>(R.id.leaderboard_rv1).margins(left = 148, right = 148)
                        }

                        requireView().findViewById<LinearLayoutCompat>(R.id.cl_leaderboard_multiple_players).margins(left = 0, right = 0)
                        // Density is read again here rather than reusing densityDpi, but the
                        // threshold is the same.
                        requireView().findViewById<LinearLayoutCompat>(R.id.cl_leaderboard_multiple_players).translationY = if (requireActivity().densityDpi() <= 320) -8F else -10F

                    } else {
                        (requireView().findViewById<RecyclerView>(R.id.leaderboard_rv1).layoutParams as LinearLayoutCompat.LayoutParams).weight =
                                1.toFloat()

                        // Four or more players use two columns with small symmetric paddings and a
                        // shared background color behind both lists.
                        requireView().findViewById<RelativeLayout>(R.id.root).padding(
                                top = dpToPx(23)
                        )

                        requireView().findViewById<LinearLayoutCompat>(R.id.ll_header).margins(left = 20, right = 20)

                        requireView().findViewById<RecyclerView>(R.id.leaderboard_rv1).padding(
                                left = dpToPx(if (densityDpi <= 320) 5 else 8),
                                top = dpToPx(if (densityDpi <= 320) 5 else 8),
                                right = dpToPx(if (densityDpi <= 320) 5 else 8),
                                bottom = dpToPx(if (densityDpi <= 320) 5 else 8)
                        )

                        requireView().findViewById<RecyclerView>(R.id.leaderboard_rv2).padding(
                                left = dpToPx(if (densityDpi <= 320) 5 else 8),
                                top = dpToPx(if (densityDpi <= 320) 5 else 8),
                                right = dpToPx(if (densityDpi <= 320) 5 else 8),
                                bottom = dpToPx(if (densityDpi > 320) 8 else 5)
                        )

                        // The outer margin goes on the outside edge of each column: left for the
                        // first list and right for the second.
                        requireView().findViewById<RecyclerView>(R.id.leaderboard_rv1).margins(left = 16)
                        requireView().findViewById<RecyclerView>(R.id.leaderboard_rv2).margins(right = 16)
                        requireView().findViewById<LinearLayoutCompat>(R.id.cl_leaderboard_multiple_players).margins(left = 16, right = 16)

                        requireView().findViewById<LinearLayoutCompat>(R.id.cl_leaderboard_multiple_players).setBackgroundColor(Color.parseColor("#EFEFEF"))
                        requireView().findViewById<RecyclerView>(R.id.leaderboard_rv1).setBackgroundColor(Color.parseColor("#EFEFEF"))
                        requireView().findViewById<RecyclerView>(R.id.leaderboard_rv2).setBackgroundColor(Color.parseColor("#EFEFEF"))
                    }

                    // Attaches each player's special leaderboard rank from the view model by
                    // userUniqueId, or null when the player is not listed.
                    list!!.forEach { player ->
                        player.specialLBRank = gameFragment.viewModel.specialLeaderboardRanks.firstOrNull {
                            it["userUniqueId"].string == player.userUniqueId
                        }?.let { playerStat -> playerStat["rank"].string }
                    }

                    // Both slices are views over list. Five players give rows 0 to 2 for the first
                    // adapter and rows 3 to 4 for the second.
                    val listCopy = if (list!!.size <= 3) {
                        list!!.subList(0, list!!.size)
                    } else {
                        list!!.subList(0, 3)
                    }

                    // A player still ACTIVE counts as winnerPresent. The heartbeat sound is paused
                    // unless an active player exists and the current user has VALID_SHOW or a
                    // status containing WINNER.
                    val winnerPresent = list!!.any { it.status == "ACTIVE" }
                    list!!.firstOrNull { it.userUniqueId == userId }?.apply {
                        if (winnerPresent && (status == "VALID_SHOW" || status.contains("WINNER"))) {
                            if (gameFragment.playSound == true) {
                                if (gameFragment.heartBeatSound.isPlaying) {

                                }
                            }
                        } else if (gameFragment.heartBeatSound.isPlaying) gameFragment.heartBeatSound.pause()
                    }
                    // The redrop column is shown in both adapters if any player on the table has a
                    // rejoin or split entry, not just a player in that half.
                    adapter1.submitList(list = listCopy, showReDrop = list!!.any { it.rejoinUser != null || it.splitUser != null }, winnerPresent = winnerPresent)
                    // Scrolls the list by one pixel straight after submitting rows.
                    requireView().findViewById<RecyclerView>(R.id.leaderboard_rv1).scrollBy(0, 1);
                    // The second list is shown and filled only for four or more players. With
                    // three or fewer, it keeps its old data but stays hidden.
                    if (list!!.size > 3) {
                        requireView().findViewById<RecyclerView>(R.id.leaderboard_rv2).visibility = View.VISIBLE
                        val list2 = list!!.subList(3, list!!.size)
                        adapter2.submitList(list = list2, showReDrop = list!!.any { it.rejoinUser != null || it.splitUser != null }, winnerPresent = winnerPresent)
                        requireView().findViewById<RecyclerView>(R.id.leaderboard_rv2).scrollBy(0, 1);
                    }
                }
            }}catch (e: Exception){
                printTrace(e)
            }
        }


    /**
     * Source of picked cards for the leaderboardPlayers setter. It is replaced when
     * playerAllCardDetails is set, so card details must arrive before the players for rows to show
     * them.
     */
    var playerAllCardDetailsMain = arrayListOf<PlayerCardAllDetails>()

    var rankVisibility: Int = View.GONE
    /**
     * Also decides the winner ante in the leaderboardPlayers setter, where turn 1 gives "50" and
     * later turns give "100".
     */
    var turnCount: Int = 0
        set(value) {
            field = value
            try {
                // Assigning before the view exists is ignored here instead of throwing.
                requireView().findViewById<TextView>(R.id.tv_turn).text = value.toString()
            } catch (e: Exception) {

            }
        }
    /**
     * Shows the prize pool with a leading space. Unlike most setters, it does not catch a missing
     * view or a non-GameFragment parent.
     */
    var prizePool: String = ""
        set(value) {
            field = value
            requireView().findViewById<LinearLayout>(R.id.ll_prizePool).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_prizePool).text = " $value"
            Glide.with(this).load(R.drawable.ic_white_trophy).into(requireView().findViewById<AppCompatImageView>(R.id.icon_trophy))
            // Points games hide the trophy icon even though it has just been loaded, and every
            // other type shows it.
            when {
                (parentContainerFragment as GameFragment<*>).getGameType().contains("Points", false) -> {
                    requireView().findViewById<AppCompatImageView>(R.id.icon_trophy).visibility = View.GONE

                }
                else -> {
                    requireView().findViewById<AppCompatImageView>(R.id.icon_trophy).visibility = View.VISIBLE
                }
            }

        }
    /**
     * How it renders depends on isJaxClub, then isSkillCashGame, so both flags should be set
     * before this one.
     */
    var anteText: String? = null
        set(value) {
            field = value
            log("skill points issue", "leaderboard ante $value")

            try {
                if (isJaxClub) {
                    requireView().findViewById<TextView>(R.id.tv_title_ante).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_title_ante).text = "Games: "
                    requireView().findViewById<TextView>(R.id.tv_ante).visibility = View.VISIBLE

                    // In the JaxClub path, a null value throws and is caught, leaving the label
                    // from the lines above visible with old text.
                    requireView().findViewById<TextView>(R.id.tv_ante).text = value!!
                } else if (isSkillCashGame) {

                    // Skill-cash games show the label only for non-empty text, and a null or empty
                    // value hides both views.
                    if (!value.isNullOrEmpty()) {
                        requireView().findViewById<TextView>(R.id.tv_title_ante).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tv_title_ante).text = "Skill Points: "
                        requireView().findViewById<TextView>(R.id.tv_ante).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tv_ante).text = value
                    } else {
                        requireView().findViewById<TextView>(R.id.tv_title_ante).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.tv_ante).visibility = View.GONE
                    }
                } else {

                    // Other games keep the label hidden, but the text is still written, so
                    // revealing the views later shows the last value.
                    requireView().findViewById<TextView>(R.id.tv_title_ante).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.tv_title_ante).text = "Ante-"
                    requireView().findViewById<TextView>(R.id.tv_ante).visibility = View.GONE

                    requireView().findViewById<TextView>(R.id.tv_ante).text = value

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    /**
     * A null alpha, or a call before the view exists, throws inside the try and is ignored.
     */
    var leaderboardMsgAlpha: Float? = null
        set(value) {

            field = value
            try {
                requireView().findViewById<TextView>(R.id.leaderboardMsgtext).setAlpha(value!!)
            } catch (e: Exception) {
            }
        }

    var leaderboardMsgText: String? = null
        set(value) {
            field = value
            try {
                // The text is set through runOnMain, so this setter may be called from a
                // background thread.
                runOnMain {
                    requireView().findViewById<TextView>(R.id.leaderboardMsgtext).text = value!!
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


    /**
     * Visibility of the whole leaderboard message frame. A null value or a missing view is
     * ignored.
     */
    var leaderboardMsgVisibility: Int? = null
        set(value) {
            field = value
            try {
                requireView().findViewById<FrameLayout>(R.id.leaderboardMsg).visibility = value!!
            } catch (e: Exception) {
            }
        }
    /**
     * True also routes exitVisibility and anteText into their JaxClub branches. False does not
     * re-show the round and prize-pool views hidden here.
     */
    var isJaxClub: Boolean = false
        set(value) {
            field = value
            adapter1.setJaxClub(value)
            adapter2.setJaxClub(value)
            if (value) {
                requireView().findViewById<TextView>(R.id.tv_roundTitle).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_round).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.ll_prizePool).visibility = View.GONE
            }
        }

    /**
     * Stored on gameInfo, which is the same object both adapters were built with.
     */
    var groupId: String = ""
        set(value) {
            field = value
            gameInfo.groupId = value
            log("groupIdgroupId1", gameInfo.groupId)

        }

    /**
     * "Amount" hides the round views and any other text shows them. Only "Total" makes the
     * adapters skip coins, and the text is also passed on as the column title.
     */
    var totalTvText: String = ""
        set(value) {
            field = value
            if (value == "Amount") {
                requireView().findViewById<TextView>(R.id.tv_roundTitle).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_round).visibility = View.GONE

            } else {
                requireView().findViewById<TextView>(R.id.tv_roundTitle).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_round).visibility = View.VISIBLE

            }
            adapter1.setSkipCoins(value == "Total")

            adapter2.setSkipCoins(value == "Total")

            adapter1.setTitle(value)
            adapter2.setTitle(value)
        }
    var isRankVisible: Boolean = false
        set(value) {
            field = value

            adapter1.setRankVisible(value)
            adapter2.setRankVisible(value)

        }

    /**
     * Read only by the anteText setter, so it has no effect until anteText is assigned again.
     */
    var isSkillCashGame: Boolean = false

    /**
     * Main is set to the same list object, not a copy, so changes made through either property are
     * seen through both.
     */
    var playerAllCardDetails = arrayListOf<PlayerCardAllDetails>()
        set(value) {
            field = value
            playerAllCardDetailsMain = value
        }

    /**
     * The triple is passed unchanged to both adapters.
     */
    var systemCardInfo: Triple<String, Boolean, String> = Triple("", false, "")
        set(value) {
            field = value
            adapter1.setSystemCardInfo(value)
            adapter2.setSystemCardInfo(value)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflating with a null root means the layout's own root layout_ attributes are not
        // applied when inflating.
        return inflater.inflate(R.layout.new_leadrboard_fragment, null, false)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancelling again here covers the case where the fragment is destroyed without onStop
        // cancelling a timer set afterwards.
        newGameTimer?.cancel()

    }

    override fun onStop() {
        super.onStop();

        newGameTimer?.cancel()

        // Posts false to the shared visibility flag, so the game screen knows the leaderboard is
        // off screen once this fragment stops.
        gameViewModel.isLeaderBardVisible.postValue(false)

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapters are attached here and re-attached whenever reset is assigned.
        requireView().findViewById<RecyclerView>(R.id.leaderboard_rv1).apply {
            adapter = adapter1
            itemAnimator = null
        }
        requireView().findViewById<RecyclerView>(R.id.leaderboard_rv2).apply {
            adapter = adapter2
            itemAnimator = null
        }

        // Each gameEnded emission hides the meme button and redraws every row of both lists.
        gameViewModel.gameEnded.observe {
            requireView().findViewById<ImageView>(R.id.iv_meme).visibility = View.GONE
            try{
                adapter1.notifyDataSetChanged()
                adapter2.notifyDataSetChanged()
            }catch (e:Exception){
               e.printStackTrace()
            }
        }

        // The theme drives the timer frame, the root background and each adapter's card
        // backgrounds. updateTheme runs only after every setter, so rows redraw with the complete
        // theme.
        themesViewModel.onThemeSelected.observe(viewLifecycleOwner,{ theme ->
            if (theme != null) {
                requireView().findViewById<FrameLayout>(R.id.timerFL).background = theme.leaderboard.timerDrawable
                requireView().findViewById<RelativeLayout>(R.id.root).setBackgroundResource(theme.bg)

                adapter1.setCardBg(theme.bgDrawable)
                adapter2.setCardBg(theme.bgDrawable)
                adapter1.setNestedCardBg(theme.leaderboard.background)
                adapter2.setNestedCardBg(theme.leaderboard.background)
                adapter1.setTheme(theme)
                adapter2.setTheme(theme)
                adapter1.updateTheme()
                adapter2.updateTheme()
            }
        }
        )

        // Logs a chat event, then asks the host game fragment to open its chat panel.
        requireView().findViewById<ImageView>(R.id.iv_chatLeaderboard).onOneClick {
            customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.CHAT.event)
            gameFragment.openChatFromLeaderboard()
        }

        // Logs a meme event, then asks the host game fragment to open its meme panel.
        requireView().findViewById<ImageView>(R.id.iv_meme).onOneClick {
            customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.MEME.event)
            gameFragment.openMemeFromLeaderboard()
        }

        // Shows a meme (empty text) or a chat bubble on the sender's leaderboard row for 3 seconds
        fun handleChat(fragment: NewLeaderboardFragment, text: String, image: String, parentLayout: ViewGroup) {
            // Fixed offsets inside the row. The circle is placed 2 dp up and left of this point,
            // and the chat bubble 3 dp right and 10 dp up.
            val x = 24
            val y = 12
            val point = Pair(x, y)

            val circularView = LayoutInflater.from(fragment.context).inflate(R.layout.meme_circular_layout2, null)
            parentLayout.addView(circularView)

            circularView.x = (point.first - dpToPx(2)).toFloat()
            circularView.y = (point.second - dpToPx(2)).toFloat()
            circularView.z = 20f
            circularView.padding(0)
            // Empty text means a meme: a 30 by 30 circle playing the GIF once. Chat uses a 24 by
            // 24 circle.
            if (text == "") {
                circularView.widthHeight(30, 30)
            } else {
                circularView.widthHeight(24, 24)
            }

            val circularImageView = circularView.findViewById<ImageView>(R.id.meme_circular_iv)
            if (text == "") {
                // The GIF's completion callback removes the overlay, and the 3000 ms timeout below
                // removes it too if playback never finishes.
                circularImageView.loadGifFromUrlAndPlayOnce(image) {
                    parentLayout.removeView(circularView)
                }
            }
            circularImageView.adjustViewBounds = true
            circularImageView.scaleType = ImageView.ScaleType.CENTER_CROP

            if (text == "") {
                timeOut(3000) {
                    try {
                        parentLayout.removeView(circularView)
                    } catch (e: Exception) {
                    }
                }
            }
            else {

                // For chat, the image goes into the small circle and a bubble with the text is
                // laid beside it. Both are removed together after 3000 ms.
                Glide.with(fragment.requireContext()).load(image).into(circularView.findViewById<ImageView>(R.id.meme_circular_iv))
                val chatView = LayoutInflater.from(fragment.context).inflate(R.layout.chat_message_layout_right, null)
                parentLayout.addView(chatView)
                chatView.x = (point.first + dpToPx(3)).toFloat()
                chatView.y = (point.second - dpToPx(10)).toFloat()
                // Z values 20 and 21 keep the bubble above the circle and both above the row's own
                // content.
                chatView.z = 21f
                chatView.widthHeight(200, 50)
                chatView.padding(left = chatView.dip(6), bottom = chatView.dip(15))
                chatView.findViewById<TextView>(R.id.chat_tv1).text = text

                timeOut(3000) {
                    try {
                        parentLayout.removeView(circularView)
                        parentLayout.removeView(chatView)
                    } catch (e: Exception) {
                    }
                }
            }

        }

        // Draws each incoming chat or meme on its sender's leaderboard row. Any failure, such as a
        // missing JSON field, is swallowed.
        gameViewModel.chatMessage.observe {
            if (it != null) {
                try {

                    // The mute setting key joins the selected settings filter type, defaulting to
                    // REGULAR, with the MUTECHAT item type. When muted, nothing is drawn.
                    if (
                        (!retrieveBoolean(
                            "${retrieveString("SETTINGS_TYPE_FILTER", SettingsSelectedType.REGULAR.type)}_${SettingsItemType.MUTECHAT.type}",
                            false
                        ))
                    ) {

                        // Messages arriving before the first leaderboardPlayers assignment are
                        // dropped, because rows cannot be located yet.
                        if (!list.isNullOrEmpty()) {

                            log("testingchat1", "inside if")

                            val userId = it.info["messageDetails"]["data"]["userUniqueId"].string
                            var message: String = ""
                            try {
                                // A missing description leaves message empty, which handleChat
                                // treats as a meme.
                                message = it.info["messageDetails"]["data"]["message"]["description"].string
                            } catch (e: Exception) {
                            }

                            // The image URL is required: if it is missing, this throws and the
                            // message is skipped through the outer catch.
                            val image = it.info["messageDetails"]["data"]["message"]["img"].string

                            var myIndex = -1

                            // If a sender id appears twice, the last matching index wins.
                            list!!.forEachIndexed { i, player ->
                                if (player.userUniqueId == userId) {
                                    myIndex = i
                                }
                            }

                            log("myIndex", myIndex)
                            if (myIndex != -1) {
                                // getChildAt uses the position among laid-out child views, and a
                                // null child means no overlay is drawn. Index 4 maps to the second
                                // list's child 1.
                                if (myIndex <= 2) {
                                    requireView().findViewById<RecyclerView>(R.id.leaderboard_rv1).getChildAt(myIndex)?.let { child ->
                                        handleChat(this, message, image, child as ViewGroup)
                                    }
                                } else {
                                    requireView().findViewById<RecyclerView>(R.id.leaderboard_rv2).getChildAt(myIndex - 3)?.let { child ->
                                        handleChat(this, message, image, child as ViewGroup)
                                    }
                                }
                            } else {
                                log("myIndex", "myIndex")
                            }
                        } else {
                            log("testingchat2", list.isNullOrEmpty())
                        }
                    }
                } catch (e: Exception) {
                }
            }


        }
        // Tapping exit only invokes the host-supplied callback, and does nothing when exitClicked
        // is null.
        requireView().findViewById<TextView>(R.id.exit).onOneClick {
            log("customlog5", "exitclicked")
            exitClicked?.invoke()
        }

    }
}
