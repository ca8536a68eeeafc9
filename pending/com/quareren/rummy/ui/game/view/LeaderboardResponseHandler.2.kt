/*
 * Applies a cash leaderboard response to the pools game screen in one pass. Pool users with a
 * matching entry get their leaderboard points and rank set or cleared, and then the player views
 * are refreshed. The response entries are sorted with the view model's user first and the rest by
 * rank. That sorted list feeds the games counter, the current user's bar and the neighbour rank
 * labels, which are chosen from the indices calculatePosition returns. Click handlers registered
 * here toggle skill point popups and hide them again through the fragment's timeOut, using the
 * sorted list and position of this response.
 */
package com.quareren.rummy.ui.game.view

import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.quareren.rummy.R
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.ui.game.viewModel.PoolsGameViewModel
import com.quareren.rummy.ui.offers.model.CashLeaderInfo
import com.quareren.rummy.ui.offers.model.CashLeaderboardResponse
import com.quareren.rummy.utils.loadImage
import de.hdodenhof.circleimageview.CircleImageView

/**
 * Used as a plain function value. Every step reads views through poolsGameFragment.view!!, so it
 * must run while the fragment has a view. The fragment's viewModel must also be a
 * PoolsGameViewModel, or the casts below throw.
 */
class LeaderboardResponseHandler(private val poolsGameFragment: PoolsGameFragment) : (CashLeaderboardResponse) -> Unit {
    override fun invoke(cashLeaderboardResponse: CashLeaderboardResponse) {
        // Pairs each pool user with the response entry that has the same userUniqueId. When
        // poolUsers is null, no user is updated, but the rest of the method still runs.
        poolsGameFragment.playerViews.poolUsers?.forEach { it ->
            
            var match = cashLeaderboardResponse.info.find{  user -> it.userUniqueId == user.userUniqueId}
            // Users without a matching entry keep whatever jaxLbPts and jaxRank they already held.
            if (match != null) {
                // Only entries with positive winnings that don't belong to the id stored under
                // USER_ID publish points and rank. A match with zero or negative winnings, or the
                // stored user's own entry, clears both fields so no stale rank stays.
                if (match.winnings > 0 && match.userUniqueId != retrieveString("USER_ID")) {
                    it.jaxLbPts = match.points
                    it.jaxRank = match.rank
                } else {
                    it.jaxRank = null
                    it.jaxLbPts = null
                }
            }
        }


        // Runs after the loop so the redrawn player views read the jax fields just written.
        poolsGameFragment.playerViews.refreshPlayers(forRank = true)


        // Current user first, then ascending rank
        val sortedList = cashLeaderboardResponse.info.sortedWith(
            compareBy<CashLeaderInfo>(
                { it.userUniqueId != (poolsGameFragment.viewModel as PoolsGameViewModel).userId },
                { it.rank })
        )


        // compareBy orders false before true, so the entry whose id equals the view model userId
        // comes first and the others follow by rank. For example, ranks me 4, others 2 and 1 sort
        // to [me 4, 1, 2]. This lookup therefore matches sortedList[0] when the user is present
        // and gives null otherwise.
        val currentLeaderboardInfo =
            sortedList.find { it.userUniqueId == (poolsGameFragment.viewModel as PoolsGameViewModel).userId }

        // Show games counter and its tooltip

        poolsGameFragment.view!!.findViewById<RelativeLayout>(R.id.jax_lb_icon_pools_counter).visibility =
            VISIBLE
        // The games counter is shown for every response, even when the current user has no entry.
        poolsGameFragment.view!!.findViewById<TextView>(R.id.tvGamesCounterRound).visibility =
            VISIBLE
        // With no entry for the current user this sets null, which the TextView shows as empty
        // text.
        poolsGameFragment.view!!.findViewById<TextView>(R.id.poolsCounterGamesPlayed).text =
            currentLeaderboardInfo?.games_count
        poolsGameFragment.view!!.findViewById<TextView>(R.id.poolsCounterMaxGames).text =
            retrieveString("POOLS_GAME_COUNTER_MAX", "0")
        // Each click rewrites the tooltip text from POOLS_GAME_COUNTER_MAX and flips the tooltip
        // between visible and gone, so a second click closes it. These are the same steps
        // ShowGamesTooltipAction performs.
        poolsGameFragment.view!!
            .findViewById<RelativeLayout>(R.id.jax_lb_icon_pools_counter).onOneClick {
                poolsGameFragment.view!!
                    .findViewById<TextView>(R.id.tvGamesTooltip).text = "A Max of ${
                    retrieveString(
                        "POOLS_GAME_COUNTER_MAX",
                        "0"
                    )
                } Rounds is applicable for this leaderboard"
                poolsGameFragment.view!!
                    .findViewById<FrameLayout>(R.id.games_counter_tooltip).visibility =
                    if (poolsGameFragment.view!!
                            .findViewById<FrameLayout>(R.id.games_counter_tooltip).visibility == VISIBLE
                    ) GONE else VISIBLE


                // A hide is scheduled only when the click left the tooltip visible. The lambda
                // looks the view up again when it fires, so the fragment view must still exist at
                // that point.
                if (poolsGameFragment.view!!
                        .findViewById<FrameLayout>(R.id.games_counter_tooltip).visibility == VISIBLE
                ) poolsGameFragment.timeOut(
                    5000,
                    { poolsGameFragment.view!!
                        .findViewById<FrameLayout>(R.id.games_counter_tooltip).visibility = GONE })

            }


        // user, next and prev come back as nullable indices into sortedList. A null user sends the
        // screen to the no-position branch, and next and prev pick the entries whose ranks fill
        // the neighbour labels.
        val playerPosition = poolsGameFragment.calculatePosition(sortedList, "")

        // No position for the current user
        if (playerPosition.user == null) {

            // Falls back to the watermark and hides the bar and all six skill point popups, so no
            // popup from an earlier response stays on screen.
            poolsGameFragment.view!!.findViewById<AppCompatImageView>(R.id.watermark2).visibility = VISIBLE
            poolsGameFragment.view!!.findViewById<RelativeLayout>(R.id.rlLeaderboardBar).visibility = GONE
            poolsGameFragment.view!!.findViewById<TextView>(R.id.currentUserPoints).visibility = GONE
            poolsGameFragment.view!!.findViewById<TextView>(R.id.currentUserPrize).visibility = GONE
            poolsGameFragment.view!!.findViewById<TextView>(R.id.currentUserRank).visibility = GONE

            poolsGameFragment.view!!.findViewById<TextView>(R.id.centerLeftSP).visibility = GONE
            poolsGameFragment.view!!.findViewById<TextView>(R.id.centerRightSP).visibility = GONE
            poolsGameFragment.view!!.findViewById<TextView>(R.id.centerFirstSP).visibility = GONE

            poolsGameFragment.view!!.findViewById<TextView>(R.id.rightLeftSP).visibility = GONE

            poolsGameFragment.view!!.findViewById<TextView>(R.id.leftRightSP).visibility = GONE

            poolsGameFragment.view!!.findViewById<TextView>(R.id.leftFirstSP).visibility = GONE
        } else {
            // With a position, the watermark gives way to the bar showing the current user's rank,
            // points and prize.
            poolsGameFragment.view!!.findViewById<AppCompatImageView>(R.id.watermark2).visibility = GONE
            poolsGameFragment.view!!.findViewById<RelativeLayout>(R.id.rlLeaderboardBar).visibility = VISIBLE
            poolsGameFragment.view!!.findViewById<TextView>(R.id.currentUserPoints).visibility = VISIBLE
            poolsGameFragment.view!!.findViewById<TextView>(R.id.currentUserPrize).visibility = VISIBLE
            poolsGameFragment.view!!.findViewById<TextView>(R.id.currentUserRank).visibility = VISIBLE

            // Reads sortedList[0], which the sort above makes the current user's entry whenever
            // that user appears in the response.
            poolsGameFragment.view!!.findViewById<TextView>(R.id.currentUserRank).text =
                j0.b.a("Rank: <b><font color='#FFFF00'>#${sortedList[0].rank}</font></b>")
            // toInt drops the fraction, so 152.9 points shows as 152, and the prize winnings are
            // cut the same way.
            poolsGameFragment.view!!.findViewById<TextView>(R.id.currentUserPoints).text =
                j0.b.a("Skill Points <b><font color='#FFFF00'>${sortedList[0].points.toInt()}</font></b>")
            poolsGameFragment.view!!.findViewById<TextView>(R.id.currentUserPrize).text =
                j0.b.a("Prize <b><font color='#FFFF00'>\u20b9${sortedList[0].winnings.toInt()}</font></b>")
            // Branch order matters: the both-null case must be tested first, or it would match the
            // next == null case and read prev!!.
            when {
                // Only the current user is placed: the right layout shows their picture, and its
                // rank label is filled but hidden.
                playerPosition.next == null && playerPosition.prev == null -> {
                    poolsGameFragment.view!!.findViewById<RelativeLayout>(R.id.rlLeftPosition).visibility = GONE
                    poolsGameFragment.view!!.findViewById<RelativeLayout>(R.id.rlRightPosition).visibility =
                        VISIBLE
                    poolsGameFragment.view!!.findViewById<RelativeLayout>(R.id.rlCenterPosition).visibility =
                        GONE

                    poolsGameFragment.view!!.findViewById<CircleImageView>(R.id.right_me_profile)
                        .loadImage(sortedList[0].profilePath, R.drawable.user_game)
                    poolsGameFragment.view!!.findViewById<TextView>(R.id.rightLeftProfileRank).text =
                        "#${sortedList[0].rank}"
                    poolsGameFragment.view!!.findViewById<TextView>(R.id.rightLeftProfileRank).visibility = GONE
                }
                // No next entry: the left layout shows the current user, with the prev entry's
                // rank beside it.
                playerPosition.next == null -> {
                    poolsGameFragment.view!!.findViewById<RelativeLayout>(R.id.rlLeftPosition).visibility = VISIBLE
                    poolsGameFragment.view!!.findViewById<RelativeLayout>(R.id.rlRightPosition).visibility = GONE
                    poolsGameFragment.view!!.findViewById<RelativeLayout>(R.id.rlCenterPosition).visibility = GONE

                    poolsGameFragment.view!!.findViewById<CircleImageView>(R.id.left_me_profile)
                        .loadImage(sortedList[0].profilePath, R.drawable.user_game)
                    poolsGameFragment.view!!.findViewById<TextView>(R.id.leftRightProfileRank).text =
                        "#${sortedList[playerPosition.prev!!].rank}"
                    // The label is hidden when the current user's own rank is 2 and shown
                    // otherwise.
                    poolsGameFragment.view!!.findViewById<TextView>(R.id.leftRightProfileRank).visibility =
                        if (sortedList[playerPosition.user!!].rank == 2) GONE else VISIBLE
                }
                // No prev entry: the right layout pairs the current user with the next entry's
                // rank.
                playerPosition.prev == null -> {
                    poolsGameFragment.view!!.findViewById<RelativeLayout>(R.id.rlLeftPosition).visibility = GONE
                    poolsGameFragment.view!!.findViewById<RelativeLayout>(R.id.rlRightPosition).visibility =
                        VISIBLE
                    poolsGameFragment.view!!.findViewById<RelativeLayout>(R.id.rlCenterPosition).visibility =
                        GONE

                    poolsGameFragment.view!!.findViewById<CircleImageView>(R.id.right_me_profile)
                        .loadImage(sortedList[0].profilePath, R.drawable.user_game)
                    poolsGameFragment.view!!.findViewById<TextView>(R.id.rightLeftProfileRank).text =
                        "#${sortedList[playerPosition.next!!].rank}"
                    poolsGameFragment.view!!.findViewById<TextView>(R.id.rightLeftProfileRank).visibility = VISIBLE
                }
                else -> {
                    // Both neighbours present: the center layout puts next's rank on the left
                    // label and prev's rank on the right label, using the same rank-2 rule.
                    poolsGameFragment.view!!.findViewById<RelativeLayout>(R.id.rlLeftPosition).visibility = GONE
                    poolsGameFragment.view!!.findViewById<RelativeLayout>(R.id.rlRightPosition).visibility =
                        GONE
                    poolsGameFragment.view!!.findViewById<RelativeLayout>(R.id.rlCenterPosition).visibility =
                        VISIBLE

                    poolsGameFragment.view!!.findViewById<CircleImageView>(R.id.center_me_profile)
                        .loadImage(sortedList[0].profilePath, R.drawable.user_game)
                    poolsGameFragment.view!!.findViewById<TextView>(R.id.centerLeftProfileRank).text =
                        "#${sortedList[playerPosition.next!!].rank}"
                    poolsGameFragment.view!!.findViewById<TextView>(R.id.centerRightProfileRank).text =
                        "#${sortedList[playerPosition.prev!!].rank}"
                    poolsGameFragment.view!!.findViewById<TextView>(R.id.centerRightProfileRank).visibility =
                        if (sortedList[playerPosition.user!!].rank == 2) GONE else VISIBLE
                }
            }

            // Listeners are attached to every label, whichever branch ran. The next!! and prev!!
            // inside them are evaluated only on click, and a label inside a layout set to GONE
            // cannot receive clicks. Each popup flips its visibility on click and, when left
            // visible, is hidden again through timeOut with 5000.
            poolsGameFragment.view!!.findViewById<TextView>(R.id.centerLeftProfileRank)
                .onOneClick {
                    poolsGameFragment.view!!.findViewById<TextView>(R.id.centerLeftSP).text =
                        j0.b.a("Skill Pts: <b><font color='#FFFF00'>${sortedList[playerPosition.next!!].points.toInt()}</font></b>")
                    poolsGameFragment.view!!.findViewById<TextView>(R.id.centerLeftSP).visibility =
                        if (poolsGameFragment.view!!
                                .findViewById<TextView>(R.id.centerLeftSP).visibility == VISIBLE
                        ) GONE else VISIBLE
                    if (poolsGameFragment.view!!.findViewById<TextView>(R.id.centerLeftSP).visibility == VISIBLE) poolsGameFragment.timeOut(
                        5000,
                        {
                            poolsGameFragment.view!!.findViewById<TextView>(R.id.centerLeftSP).visibility =
                                GONE
                        })
                }

            poolsGameFragment.view!!.findViewById<TextView>(R.id.centerRightProfileRank)
                .onOneClick {
                    poolsGameFragment.view!!.findViewById<TextView>(R.id.centerRightSP).text =
                        j0.b.a("Skill Pts: <b><font color='#FFFF00'>${sortedList[playerPosition.prev!!].points.toInt()}</font></b>")
                    poolsGameFragment.view!!.findViewById<TextView>(R.id.centerRightSP).visibility =
                        if (poolsGameFragment.view!!
                                .findViewById<TextView>(R.id.centerRightSP).visibility == VISIBLE
                        ) GONE else VISIBLE
                    if (poolsGameFragment.view!!.findViewById<TextView>(R.id.centerRightSP).visibility == VISIBLE) poolsGameFragment.timeOut(
                        5000,
                        {
                            poolsGameFragment.view!!.findViewById<TextView>(R.id.centerRightSP).visibility =
                                GONE
                        })

                }

            // Shows sortedList[0]'s points, which belong to the current user's entry when that
            // user is present.
            poolsGameFragment.view!!.findViewById<TextView>(R.id.centerFirstProfileRank)
                .onOneClick {
                    poolsGameFragment.view!!.findViewById<TextView>(R.id.centerFirstSP).text =
                        j0.b.a("Skill Pts: <b><font color='#FFFF00'>${sortedList[0].points.toInt()}</font></b>")
                    poolsGameFragment.view!!.findViewById<TextView>(R.id.centerFirstSP).visibility =
                        if (poolsGameFragment.view!!
                                .findViewById<TextView>(R.id.centerFirstSP).visibility == VISIBLE
                        ) GONE else VISIBLE
                    if (poolsGameFragment.view!!.findViewById<TextView>(R.id.centerFirstSP).visibility == VISIBLE) poolsGameFragment.timeOut(
                        5000,
                        {
                            poolsGameFragment.view!!.findViewById<TextView>(R.id.centerFirstSP).visibility =
                                GONE
                        })

                }

            // rightLeftProfileRank is hidden in the only-user branch, so this next!! is reached
            // only after the prev == null branch has set a next index.
            poolsGameFragment.view!!.findViewById<TextView>(R.id.rightLeftProfileRank)
                .onOneClick {
                    poolsGameFragment.view!!.findViewById<TextView>(R.id.rightLeftSP).text =
                        j0.b.a("Skill Pts: <b><font color='#FFFF00'>${sortedList[playerPosition.next!!].points.toInt()}</font></b>")
                    poolsGameFragment.view!!.findViewById<TextView>(R.id.rightLeftSP).visibility =
                        if (poolsGameFragment.view!!
                                .findViewById<TextView>(R.id.rightLeftSP).visibility == VISIBLE
                        ) GONE else VISIBLE
                    if (poolsGameFragment.view!!.findViewById<TextView>(R.id.rightLeftSP).visibility == VISIBLE) poolsGameFragment.timeOut(
                        5000,
                        {
                            poolsGameFragment.view!!.findViewById<TextView>(R.id.rightLeftSP).visibility =
                                GONE
                        })

                }
            // leftRightProfileRank sits in the left layout, which is shown only in the next ==
            // null branch. Because the both-null case is tested earlier, prev is set there.
            poolsGameFragment.view!!.findViewById<TextView>(R.id.leftRightProfileRank)
                .onOneClick {
                    poolsGameFragment.view!!.findViewById<TextView>(R.id.leftRightSP).text =
                        j0.b.a("Skill Pts: <b><font color='#FFFF00'>${sortedList[playerPosition.prev!!].points.toInt()}</font></b>")
                    poolsGameFragment.view!!.findViewById<TextView>(R.id.leftRightSP).visibility =
                        if (poolsGameFragment.view!!
                                .findViewById<TextView>(R.id.leftRightSP).visibility == VISIBLE
                        ) GONE else VISIBLE
                    if (poolsGameFragment.view!!.findViewById<TextView>(R.id.leftRightSP).visibility == VISIBLE) poolsGameFragment.timeOut(
                        5000,
                        {
                            poolsGameFragment.view!!.findViewById<TextView>(R.id.leftRightSP).visibility =
                                GONE
                        })

                }

            // The response must contain an entry with rank 1, or indexing the filtered list throws
            // when this label is clicked.
            poolsGameFragment.view!!.findViewById<TextView>(R.id.leftFirstProfileRank)
                .onOneClick {
                    poolsGameFragment.view!!.findViewById<TextView>(R.id.leftFirstSP).text =
                        j0.b.a("Skill Pts: <b><font color='#FFFF00'>${sortedList.filter { it.rank == 1 }[0].points.toInt()}</font></b>")
                    poolsGameFragment.view!!.findViewById<TextView>(R.id.leftFirstSP).visibility =
                        if (poolsGameFragment.view!!
                                .findViewById<TextView>(R.id.leftFirstSP).visibility == VISIBLE
                        ) GONE else VISIBLE
                    if (poolsGameFragment.view!!.findViewById<TextView>(R.id.leftFirstSP).visibility == VISIBLE) poolsGameFragment.timeOut(
                        5000,
                        {
                            poolsGameFragment.view!!.findViewById<TextView>(R.id.leftFirstSP).visibility =
                                GONE
                        })

                }

            // All popups start hidden after each response, so any popup opened for an earlier list
            // closes. Their listeners now read this response's list.
            poolsGameFragment.view!!.findViewById<TextView>(R.id.centerLeftSP).visibility = GONE
            poolsGameFragment.view!!.findViewById<TextView>(R.id.centerRightSP).visibility = GONE
            poolsGameFragment.view!!.findViewById<TextView>(R.id.centerFirstSP).visibility = GONE

            poolsGameFragment.view!!.findViewById<TextView>(R.id.rightLeftSP).visibility = GONE

            poolsGameFragment.view!!.findViewById<TextView>(R.id.leftRightSP).visibility = GONE

            poolsGameFragment.view!!.findViewById<TextView>(R.id.leftFirstSP).visibility = GONE

        }
    }
}
