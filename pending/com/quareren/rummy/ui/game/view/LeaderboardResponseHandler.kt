/*
 * Applies a cash leaderboard response to a deals game screen. It copies rank and points onto the
 * matching pool players and redraws them. It then sorts the entries and passes them to
 * fragment.calculatePosition, whose Bar (user, prev, next) picks one of four layouts: right, left
 * or centre. The same sorted list and Bar go to the click actions on the neighbour rank labels.
 * The skill-point labels are reset to hidden, and the score card is shown last. Every view lookup
 * uses fragment.view!!, so this may only run while the fragment's view exists.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.quareren.rummy.R
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.ui.game.viewModel.DealsGameViewModel
import com.quareren.rummy.ui.offers.model.CashLeaderInfo
import com.quareren.rummy.ui.offers.model.CashLeaderboardResponse
import com.quareren.rummy.utils.loadImage
import de.hdodenhof.circleimageview.CircleImageView
import androidx.core.text.HtmlCompat
import kotlin.jvm.internal.Lambda

/**
 * Function object of arity 1; invoking it with a response runs the whole update.
 */
internal class LeaderboardResponseHandler(private val fragment: DealsGameFragment) :
    Lambda<Unit>(1), (CashLeaderboardResponse) -> Unit {
    override fun invoke(resp: CashLeaderboardResponse) {
        // A null poolUsers skips this loop. A player with no entry whose id matches keeps its old
        // jaxRank and jaxLbPts.
        fragment.playerViews.poolUsers?.forEach { player ->
            resp.info.firstOrNull { it.userUniqueId == player.userUniqueId }?.let {
                // Rank and points are kept only for entries with winnings above 0 whose id differs
                // from the stored USER_ID string; all other matches are cleared to null, e.g.
                // winnings 0 gives null rank.
                if (it.winnings > 0 && it.userUniqueId != retrieveString("USER_ID")) {
                    player.jaxLbPts = it.points
                    player.jaxRank = it.rank
                } else {
                    player.jaxRank = null
                    player.jaxLbPts = null
                }
            }
        }

        // Runs after the player fields are set, so the redraw reads the new rank and points.
        fragment.playerViews.refreshPlayers(isLoDeals = true)

        // Places the current user first, then orders by rank
        val uS = resp.info.sortedWith(
            compareBy<CashLeaderInfo>(
                { it.userUniqueId != (fragment.viewModel as DealsGameViewModel).userId },
                { it.rank })
        )
        // The Bar fields user, prev and next are used below as indices into uS; user being null
        // selects the hidden-bar branch.
        val leaderboardBar = fragment.calculatePosition(uS, "")

        if (leaderboardBar.user != null) {
            fragment.view!!.findViewById<AppCompatImageView>(R.id.watermark2).visibility =
                View.GONE
            fragment.view!!.findViewById<RelativeLayout>(R.id.rlLeaderboardBar).visibility =
                View.VISIBLE
            fragment.view!!.findViewById<TextView>(R.id.currentUserPoints).visibility =
                View.VISIBLE
            fragment.view!!.findViewById<TextView>(R.id.currentUserPrize).visibility =
                View.VISIBLE
            fragment.view!!.findViewById<TextView>(R.id.currentUserRank).apply {
                visibility = View.VISIBLE
                // Because the sort puts the current user first, uS[0] is that user whenever their
                // id is in the list; rank 4 renders "Rank: #4" with the number in bold yellow.
                text = HtmlCompat.fromHtml("Rank: <b><font color='#FFFF00'>#" + uS?.get(0)?.rank + "</font></b>", HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
            fragment.view!!.findViewById<TextView>(R.id.currentUserPoints).apply {
                // String concatenation turns a null value into the text "null".
                text = HtmlCompat.fromHtml("Skill Points <b><font color='#FFFF00'>" + uS?.get(0)?.points?.toInt() + "</font></b>", HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
            fragment.view!!.findViewById<TextView>(R.id.currentUserPrize).apply {
                text = HtmlCompat.fromHtml("Prize <b><font color='#FFFF00'>₹" + uS?.get(0)?.winnings?.toInt() + "</font></b>", HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
            // With no neighbour on either side, the right layout shows only the user's avatar, and
            // its rank label is filled but kept hidden.
            if (leaderboardBar.next == null && leaderboardBar.prev == null) {
                fragment.view!!.findViewById<RelativeLayout>(R.id.rlLeftPosition).visibility =
                    View.GONE
                fragment.view!!.findViewById<RelativeLayout>(R.id.rlRightPosition).visibility =
                    View.VISIBLE
                fragment.view!!.findViewById<RelativeLayout>(R.id.rlCenterPosition).visibility =
                    View.GONE
                fragment.view!!.findViewById<CircleImageView>(R.id.right_me_profile).apply {
                    loadImage(
                        this,
                        uS?.get(0)?.profilePath,
                        R.drawable.user_game
                    )
                }
                val mainLeftView =
                    fragment.view!!.findViewById<TextView>(R.id.rightLeftProfileRank)
                mainLeftView.text = '#'.toString() + uS[0].rank
                mainLeftView.visibility = View.GONE
            } else if (leaderboardBar.next == null) {
                fragment.view!!.findViewById<RelativeLayout>(R.id.rlLeftPosition).visibility =
                    View.VISIBLE
                fragment.view!!.findViewById<RelativeLayout>(R.id.rlRightPosition).visibility =
                    View.GONE
                fragment.view!!.findViewById<RelativeLayout>(R.id.rlCenterPosition).visibility =
                    View.GONE
                fragment.view!!.findViewById<CircleImageView>(R.id.left_me_profile).apply {
                    loadImage(
                        this,
                        uS?.get(0)?.profilePath,
                        R.drawable.user_game
                    )
                }
                val mainLeftView =
                    fragment.view!!.findViewById<TextView>(R.id.leftRightProfileRank)
                // prev!! cannot fail in this branch: next is null, and the both-null case was
                // taken above.
                mainLeftView.text = '#'.toString() + uS?.get(leaderboardBar.prev!!)?.rank
                // The neighbour label is hidden only when the user is ranked 2. At any other rank
                // it is shown.
                if (uS?.get(leaderboardBar.user!!)?.rank == 2) {
                    mainLeftView.visibility = View.GONE
                } else {
                    mainLeftView.visibility = View.VISIBLE
                }
            } else if (leaderboardBar.prev == null) {
                fragment.view!!.findViewById<RelativeLayout>(R.id.rlLeftPosition).visibility =
                    View.GONE
                fragment.view!!.findViewById<RelativeLayout>(R.id.rlRightPosition).visibility =
                    View.VISIBLE
                fragment.view!!.findViewById<RelativeLayout>(R.id.rlCenterPosition).visibility =
                    View.GONE
                fragment.view!!.findViewById<CircleImageView>(R.id.right_me_profile).apply {
                    loadImage(
                        this,
                        uS?.get(0)?.profilePath,
                        R.drawable.user_game
                    )
                }
                fragment.view!!.findViewById<TextView>(R.id.rightLeftProfileRank).apply {
                    text = '#'.toString() + uS?.get(leaderboardBar.next!!)?.rank
                    visibility = View.VISIBLE
                }
            } else {
                fragment.view!!.findViewById<RelativeLayout>(R.id.rlLeftPosition).visibility =
                    View.GONE
                fragment.view!!.findViewById<RelativeLayout>(R.id.rlRightPosition).visibility =
                    View.GONE
                fragment.view!!.findViewById<RelativeLayout>(R.id.rlCenterPosition).visibility =
                    View.VISIBLE
                fragment.view!!.findViewById<CircleImageView>(R.id.center_me_profile).apply {
                    loadImage(
                        this,
                        uS?.get(0)?.profilePath,
                        R.drawable.user_game
                    )
                }
                val mainLeftView =
                    fragment.view!!.findViewById<TextView>(R.id.centerLeftProfileRank)
                mainLeftView.text = '#'.toString() + uS?.get(leaderboardBar.next!!)?.rank
                val mainRightView =
                    fragment.view!!.findViewById<TextView>(R.id.centerRightProfileRank)
                mainRightView.text = '#'.toString() + uS?.get(leaderboardBar.prev!!)?.rank
                // Same rank-2 rule as the left-layout label, applied to the right label.
                if (uS?.get(leaderboardBar.user!!)?.rank == 2) {
                    mainRightView.visibility = View.GONE
                } else {
                    mainRightView.visibility = View.VISIBLE
                }
            }
            // Click actions are attached to all six labels whichever layout was chosen, and each
            // one captures this call's uS and Bar.
            fragment.view!!.findViewById<TextView>(R.id.centerLeftProfileRank)
                .onOneClick(action = CenterLeftProfileClick(fragment, uS, leaderboardBar))
            fragment.view!!.findViewById<TextView>(R.id.centerRightProfileRank)
                .onOneClick(action = CenterRightProfileClick(fragment, uS, leaderboardBar))
            fragment.view!!.findViewById<TextView>(R.id.centerFirstProfileRank)
                .onOneClick(action = CenterFirstProfileClick(fragment, uS))
            fragment.view!!.findViewById<TextView>(R.id.rightLeftProfileRank)
                .onOneClick(action = RightLeftProfileClick(fragment, uS, leaderboardBar))
            fragment.view!!.findViewById<TextView>(R.id.leftRightProfileRank)
                .onOneClick(action = LeftRightProfileClick(fragment, uS, leaderboardBar))
            fragment.view!!.findViewById<TextView>(R.id.leftFirstProfileRank)
                .onOneClick(action = LeftFirstProfileClick(fragment, uS))
            // Every skill-point label starts hidden after each refresh, so a click opens the first
            // one.
            fragment.view!!.findViewById<TextView>(R.id.centerLeftSP).visibility = View.GONE
            fragment.view!!.findViewById<TextView>(R.id.centerRightSP).visibility = View.GONE
            fragment.view!!.findViewById<TextView>(R.id.centerFirstSP).visibility = View.GONE
            fragment.view!!.findViewById<TextView>(R.id.rightLeftSP).visibility = View.GONE
            fragment.view!!.findViewById<TextView>(R.id.leftRightSP).visibility = View.GONE
            fragment.view!!.findViewById<TextView>(R.id.leftFirstSP).visibility = View.GONE
        } else {
            // No user index: the bar and the current-user texts are hidden, and the watermark
            // shows instead.
            fragment.view!!.findViewById<AppCompatImageView>(R.id.watermark2).visibility =
                View.VISIBLE
            fragment.view!!.findViewById<RelativeLayout>(R.id.rlLeaderboardBar).visibility =
                View.GONE
            fragment.view!!.findViewById<TextView>(R.id.currentUserPoints).visibility =
                View.GONE
            fragment.view!!.findViewById<TextView>(R.id.currentUserPrize).visibility =
                View.GONE
            fragment.view!!.findViewById<TextView>(R.id.currentUserRank).visibility =
                View.GONE
            fragment.view!!.findViewById<TextView>(R.id.centerLeftSP).visibility = View.GONE
            fragment.view!!.findViewById<TextView>(R.id.centerRightSP).visibility = View.GONE
            fragment.view!!.findViewById<TextView>(R.id.centerFirstSP).visibility = View.GONE
            fragment.view!!.findViewById<TextView>(R.id.rightLeftSP).visibility = View.GONE
            fragment.view!!.findViewById<TextView>(R.id.leftRightSP).visibility = View.GONE
            fragment.view!!.findViewById<TextView>(R.id.leftFirstSP).visibility = View.GONE
        }
        // Null when the current user's id is absent; the score card is still shown in that case.
        val info = uS.firstOrNull { it.userUniqueId == (fragment.viewModel as DealsGameViewModel).userId }
        fragment.view!!.findViewById<RelativeLayout>(R.id.rlDealsScoreCard).visibility = View.VISIBLE
        fragment.view!!.findViewById<TextView>(R.id.tvScoreCard).apply {
            // Formats points over games_lost, e.g. points 40 and games_lost 3 give "40/3"; a null
            // info gives "null/null".
            text = info?.points?.toInt().toString() + "/" + info?.games_lost
        }
    }

}
