package com.quareren.rummy.ui.game.view

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.github.salomonbrys.kotson.j
import com.quareren.rummy.R
import com.quareren.rummy.extensions.dateToMinutesLeft
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.ui.game.model.LeaderboardInfo
import com.quareren.rummy.ui.game.viewModel.DealsGameViewModel
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans
import com.quareren.rummy.ui.subscription.adapter.PackageAdapter
import com.quareren.rummy.utils.loadImage
import de.hdodenhof.circleimageview.CircleImageView
import html.toHtml

/**
 * The texts here are built by string concatenation and templates, so the lint warning for that is
 * suppressed for the whole class.
 */
@SuppressLint("SetTextI18n")
class DealsGameFragment : GameFragment<DealsGameViewModel>(),
    PackageAdapter.ItemClicked{
    /**
     * Holds the plan that was last looked up for planId. It is null until handlingSkillLeaderboard
     * finds a matching plan.
     */
    private var plan: CashGamesPlans? = null
    /**
     * Set only by handlingSkillLeaderboard. It is true only while the current plan has both the
     * skill bar and the leaderboard turned on.
     */
    internal var canFlip: Boolean = false

    /**
     * Fills the skill-leaderboard panel for the current plan, sets its click handlers, and flips
     * the show card when allowed. It may be called again at any time; each call rewrites the
     * visibility of every view it touches.
     */
    internal fun handlingSkillLeaderboard() {
        try {

            // The plan is looked up again on every call, from whatever cashGamesPlans holds at the
            // time. If the plan list has not loaded yet, plan is null and the else branch runs.
            plan = cashGamesViewModel.cashGamesPlans.value?.firstOrNull { it._id == planId }
            // The leaderboard UI and card flipping are both turned on only when the plan has the
            // skill bar and the leaderboard flags set together.
            if (plan != null && plan?.isSkillBar == true && plan?.isLeaderboard == true) {
                // The pool amount is shown after a rupee sign.
                requireView().findViewById<TextView>(R.id.total_prize_pool).text = "\u20B9" + plan?.prizePool
                // "0" is shown when winDistribution or the entry's prizeAmount is null. get(n)
                // itself needs at least three entries.
                requireView().findViewById<TextView>(R.id.prize1).text =
                    plan?.winDistribution?.get(0)?.prizeAmount ?: "0"
                requireView().findViewById<TextView>(R.id.prize2).text =
                    plan?.winDistribution?.get(1)?.prizeAmount ?: "0"
                requireView().findViewById<TextView>(R.id.prize3).text =
                    plan?.winDistribution?.get(2)?.prizeAmount ?: "0"
                requireView().findViewById<TextView>(R.id.jax_lb_icon).visibility = View.VISIBLE
                // dateToMinutesLeft is called twice, once for the test and once for the text. The
                // label shows only while the result is positive; for example, 45 minutes left
                // gives "45 m". The !! means a null leaderboardendtime throws here, and the catch
                // at the bottom takes over.
                if ((plan?.leaderboardendtime?.let { dateToMinutesLeft(it) }!!) > 0) {
                    val leftMin = plan?.leaderboardendtime?.let { dateToMinutesLeft(it) }
                    requireView().findViewById<TextView>(R.id.tvLeaderboardTimeLeft).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvLeaderboardTimeLeft).text = "${leftMin} m"
                } else {
                    requireView().findViewById<TextView>(R.id.tvLeaderboardTimeLeft).visibility = View.GONE
                }
                // Set before the async leaderboard request, so the flip check at the end of this
                // method sees it straight away.
                canFlip = true
                viewModel.planLeaderBoard(planId) {
                    if (it.isNotEmpty()) {

                        // Show the leaderboard points of the other players at the table
                        val poolUsers = playerViews.poolUsers
                        if (poolUsers != null) {
                            for (users in poolUsers) {
                                val info1 = it.firstOrNull { info -> users.userUniqueId == info.userId }
                                if (info1 != null) {
                                    // Points and rank show only for other players who hold a
                                    // positive prize amount. A matched player who fails that test,
                                    // or the current user, has both values set to null, so values
                                    // from an earlier call are not left behind. Seats with no
                                    // matching entry keep whatever they had before.
                                    if (info1.amount > 0.0 && info1.userId != retrieveString("USER_ID")) {
                                        users.jaxLbPts = info1.totalSkillPoints
                                        users.jaxRank = info1.rank
                                    } else {
                                        users.jaxRank = null
                                        users.jaxLbPts = null
                                    }
                                }
                            }
                        }
                        // Refreshed once, after every seat has been updated, so the seat views
                        // redraw together.
                        playerViews.refreshPlayers(refreshJaxPoints = true)
                        // Current user first, then by rank
                        val list1 = it.sortedWith(
                            compareBy<LeaderboardInfo>(
                                { info -> info.userId != viewModel.userId },
                                { info -> info.rank })
                        )
                        // calculatePosition works on the sorted list. The user, prev and next
                        // values it returns are used below as indices into list1, so list1 must
                        // not be re-sorted or filtered after this call.
                        val bar = calculatePosition(list1)
                        // With no user position the bar is hidden and the watermark comes back. In
                        // that case none of the click handlers below are installed.
                        if (bar.user != null) {
                            requireView().findViewById<AppCompatImageView>(R.id.watermark2).visibility =
                                View.GONE
                            requireView().findViewById<RelativeLayout>(R.id.rlLeaderboardBar).visibility =
                                View.VISIBLE
                            requireView().findViewById<TextView>(R.id.currentUserPoints).visibility =
                                View.VISIBLE
                            requireView().findViewById<TextView>(R.id.currentUserPrize).visibility =
                                View.VISIBLE
                            requireView().findViewById<TextView>(R.id.currentUserRank).visibility =
                                View.VISIBLE
                            // The rank, points and prize all read list1[0], which is the current
                            // user because of the sort. toInt() cuts off the fraction, so 12.7
                            // points show as 12.
                            requireView().findViewById<TextView>(R.id.currentUserRank).text =
                                "Rank: <b><font color='#FFFF00'>#${list1[0].rank}</font></b>".toHtml()
                            requireView().findViewById<TextView>(R.id.currentUserPoints).text =
                                "Skill Points <b><font color='#FFFF00'>${list1[0].totalSkillPoints.toInt()}</font></b>".toHtml()
                            requireView().findViewById<TextView>(R.id.currentUserPrize).text =
                                "Prize <b><font color='#FFFF00'>\u20B9${list1[0].amount.toInt()}</font></b>".toHtml()

                            // Picks one of three layouts from the user's neighbours. With no
                            // neighbour on either side, the right layout is used and its rank
                            // label is hidden. With only a previous neighbour, the left layout is
                            // used. With only a next neighbour, the right layout is used. With
                            // both, the center layout is used. Exactly one of the three is left
                            // visible.
                            if (bar.next == null && bar.prev == null) {
                                requireView().findViewById<RelativeLayout>(R.id.rlLeftPosition).visibility =
                                    View.GONE
                                requireView().findViewById<RelativeLayout>(R.id.rlRightPosition).visibility =
                                    View.VISIBLE
                                requireView().findViewById<RelativeLayout>(R.id.rlCenterPosition).visibility =
                                    View.GONE
                                loadImage(
                                    requireView().findViewById<CircleImageView>(R.id.right_me_profile),
                                    list1[0].userProfilePic,
                                    R.drawable.user_game
                                )
                                requireView().findViewById<TextView>(R.id.rightLeftProfileRank).text =
                                    "#${list1[0].rank}"
                                // The rank text is set before it is hidden, so it is already
                                // filled in if another path later makes this label visible.
                                requireView().findViewById<TextView>(R.id.rightLeftProfileRank).visibility =
                                    View.GONE
                            } else if (bar.next == null) {
                                requireView().findViewById<RelativeLayout>(R.id.rlLeftPosition).visibility =
                                    View.VISIBLE
                                requireView().findViewById<RelativeLayout>(R.id.rlRightPosition).visibility =
                                    View.GONE
                                requireView().findViewById<RelativeLayout>(R.id.rlCenterPosition).visibility =
                                    View.GONE
                                loadImage(
                                    requireView().findViewById<CircleImageView>(R.id.left_me_profile),
                                    list1[0].userProfilePic,
                                    R.drawable.user_game
                                )
                                requireView().findViewById<TextView>(R.id.leftRightProfileRank).text =
                                    "#${list1[bar.prev!!].rank}"
                                // When the user holds rank 2, this label is hidden.
                                if (list1[bar.user!!].rank == 2) {
                                    requireView().findViewById<TextView>(R.id.leftRightProfileRank).visibility =
                                        View.GONE
                                }
                            } else if (bar.prev == null) {
                                requireView().findViewById<RelativeLayout>(R.id.rlLeftPosition).visibility =
                                    View.GONE
                                requireView().findViewById<RelativeLayout>(R.id.rlRightPosition).visibility =
                                    View.VISIBLE
                                requireView().findViewById<RelativeLayout>(R.id.rlCenterPosition).visibility =
                                    View.GONE
                                loadImage(
                                    requireView().findViewById<CircleImageView>(R.id.right_me_profile),
                                    list1[0].userProfilePic,
                                    R.drawable.user_game
                                )
                                requireView().findViewById<TextView>(R.id.rightLeftProfileRank).text =
                                    "#${list1[bar.next!!].rank}"
                            } else {
                                requireView().findViewById<RelativeLayout>(R.id.rlLeftPosition).visibility =
                                    View.GONE
                                requireView().findViewById<RelativeLayout>(R.id.rlRightPosition).visibility =
                                    View.GONE
                                requireView().findViewById<RelativeLayout>(R.id.rlCenterPosition).visibility =
                                    View.VISIBLE
                                loadImage(
                                    requireView().findViewById<CircleImageView>(R.id.center_me_profile),
                                    list1[0].userProfilePic,
                                    R.drawable.user_game
                                )
                                requireView().findViewById<TextView>(R.id.centerLeftProfileRank).text =
                                    "#${list1[bar.next!!].rank}"
                                requireView().findViewById<TextView>(R.id.centerRightProfileRank).text =
                                    "#${list1[bar.prev!!].rank}"
                                // When the user holds rank 2, this label is hidden.
                                if (list1[bar.user!!].rank == 2) {
                                    requireView().findViewById<TextView>(R.id.centerRightProfileRank).visibility =
                                        View.GONE
                                }
                            }

                            requireView().findViewById<TextView>(R.id.centerLeftProfileRank)
                                .onOneClick {
                                    val totalItems = list1.size
                                    // Caps the "Top N" count between 2 and 4. One entry gives 2,
                                    // three entries give 3, and ten entries give 4. The same rule
                                    // is repeated in every click handler below.
                                    val listCount =
                                        if (totalItems >= 4) 4 else if (totalItems >= 3) 3 else 2
                                    // The three headers pair by position with the three child
                                    // lists added below: the top rows, the middle rows, and the
                                    // user's own row.
                                    val headerList = mutableListOf<HeaderClass>().apply {
                                        add(HeaderClass("Top $listCount"))
                                        if (bar.positionBefore.isEmpty()) {
                                            add(HeaderClass("Your Rank"))
                                        } else {
                                            add(HeaderClass("Above Your Rank"))
                                        }
                                        add(HeaderClass("Your Rank"))
                                    }
                                    val childList = mutableListOf<List<BreakDownModel>?>().apply {
                                        val listTemp = mutableListOf<BreakDownModel>()
                                        // The filter drops index 0, which after the sort is the
                                        // current user's own row, so only neighbour indices remain
                                        // before addCurrent adds bar.user back. This section gets
                                        // the same result from the check on index == bar.user
                                        // below.
                                        val before = bar.positionBefore.filter { it!=0 }.addCurrent(bar.user!!)
                                        list1.forEachIndexed { index, it ->
                                            if (listTemp.size == listCount) return@forEachIndexed
                                            if (before.contains(index) || index == bar.user) {
                                                listTemp.add(
                                                    BreakDownModel(
                                                        firstName = it.firstName,
                                                        lastName = it.lastName,
                                                        userProfilePic = it.userProfilePic,
                                                        spentLostGame = it.totalSkillPoints.toInt().toString(),
                                                        prizeAmount = "${it.totalSkillPoints.toInt()}/${it.games_lost}",
                                                        isUser = it.userId == userId,
                                                        rank = it.rank,
                                                        isWon = false,
                                                        xpPoint = it.amount.toInt().toString(),
                                                        coinNumber = 0,
                                                        state = ""
                                                    )
                                                )
                                            }
                                        }
                                        add(listTemp)
                                        val leftTopRankList = mutableListOf<BreakDownModel>()
                                        // Takes the non-zero indices from positionAfter for the
                                        // middle section. The check on index != bar.user keeps the
                                        // user's own row out of it, because that row is added
                                        // alone as the third section.
                                        val aboveRank = bar.positionAfter.filter { it!=0 }.addIfNotExists(bar.user!!)
                                        list1.forEachIndexed { index, it ->
                                            if (aboveRank.isNotEmpty()) {
                                                if (aboveRank.contains(index) && index != bar.user) {
                                                    leftTopRankList.add(
                                                        BreakDownModel(
                                                            firstName = it.firstName,
                                                            lastName = it.lastName,
                                                            userProfilePic = it.userProfilePic,
                                                            spentLostGame = it.totalSkillPoints.toInt().toString(),
                                                            prizeAmount = "${it.totalSkillPoints.toInt()}/${it.games_lost}",
                                                            isUser = it.userId == userId,
                                                            rank = it.rank,
                                                            isWon = false,
                                                            xpPoint = it.amount.toInt().toString(),
                                                            coinNumber = 0,
                                                            state = ""
                                                        )
                                                    )
                                                }
                                            }

                                        }
                                        add(leftTopRankList)
                                        // The user's own row always forms the last section on its
                                        // own. bar.user is non-null inside this branch.
                                        add(
                                            mutableListOf(
                                                BreakDownModel(
                                                    firstName = list1[bar.user!!].firstName,
                                                    lastName = list1[bar.user!!].lastName,
                                                    userProfilePic = list1[bar.user!!].userProfilePic,
                                                    spentLostGame = list1[bar.user!!].totalSkillPoints.toInt().toString(),
                                                    prizeAmount = "${list1[bar.user!!].totalSkillPoints.toInt()}/${list1[bar.user!!].games_lost}",
                                                    isUser = list1[bar.user!!].userId == userId,
                                                    rank = list1[bar.user!!].rank,
                                                    isWon = false,
                                                    xpPoint = list1[bar.user!!].amount.toInt().toString(),
                                                    coinNumber = 0,
                                                    state = ""
                                                )
                                            )
                                        )
                                    }
                                    // The header list and child list are read in pairs by index,
                                    // so their order must stay in step.
                                    LeaderboardRank(
                                        requireContext(),
                                        headerList,
                                        childList,
                                        requireContext().getString(R.string.skill_points)
                                    )
                                }
                            requireView().findViewById<TextView>(R.id.centerRightProfileRank)
                                .onOneClick {
                                    val totalItems = list1.size
                                    val listCount =
                                        if (totalItems >= 4) 4 else if (totalItems >= 3) 3 else 2
                                    val headerList = mutableListOf<HeaderClass>().apply {
                                        add(HeaderClass("Top $listCount"))
                                        if (bar.positionBefore.isEmpty()) {
                                            add(HeaderClass("Your Rank"))
                                        } else {
                                            add(HeaderClass("Above Your Rank"))
                                        }
                                        add(HeaderClass("Your Rank"))
                                    }
                                    val childList = mutableListOf<List<BreakDownModel>?>().apply {
                                        val listTemp = mutableListOf<BreakDownModel>()
                                        val before = bar.positionBefore.filter { it!=0 }.addCurrent(bar.user!!)
                                        list1.forEachIndexed { index, it ->
                                            if (listTemp.size == listCount) return@forEachIndexed
                                            if (before.contains(index) || index == bar.user) {
                                                listTemp.add(
                                                    BreakDownModel(
                                                        firstName = it.firstName,
                                                        lastName = it.lastName,
                                                        userProfilePic = it.userProfilePic,
                                                        spentLostGame = it.totalSkillPoints.toInt().toString(),
                                                        prizeAmount = "${it.totalSkillPoints.toInt()}/${it.games_lost}",
                                                        isUser = it.userId == userId,
                                                        rank = it.rank,
                                                        isWon = false,
                                                        xpPoint = it.amount.toInt().toString(),
                                                        coinNumber = 0,
                                                        state = ""
                                                    )
                                                )
                                            }
                                        }
                                        add(listTemp)
                                        val leftTopRankList = mutableListOf<BreakDownModel>()
                                        val aboveRank = bar.positionAfter.filter { it!=0 }.addIfNotExists(bar.user!!)
                                        list1.forEachIndexed { index, it ->
                                            if (aboveRank.isNotEmpty()) {
                                                if (aboveRank.contains(index) && index != bar.user) {
                                                    leftTopRankList.add(
                                                        BreakDownModel(
                                                            firstName = it.firstName,
                                                            lastName = it.lastName,
                                                            userProfilePic = it.userProfilePic,
                                                            spentLostGame = it.totalSkillPoints.toInt().toString(),
                                                            prizeAmount = "${it.totalSkillPoints.toInt()}/${it.games_lost}",
                                                            isUser = it.userId == userId,
                                                            rank = it.rank,
                                                            isWon = false,
                                                            xpPoint = it.amount.toInt().toString(),
                                                            coinNumber = 0,
                                                            state = ""
                                                        )
                                                    )
                                                }
                                            }

                                        }
                                        add(leftTopRankList)
                                        add(
                                            mutableListOf(
                                                BreakDownModel(
                                                    firstName = list1[bar.user!!].firstName,
                                                    lastName = list1[bar.user!!].lastName,
                                                    userProfilePic = list1[bar.user!!].userProfilePic,
                                                    spentLostGame = list1[bar.user!!].totalSkillPoints.toInt().toString(),
                                                    prizeAmount = "${list1[bar.user!!].totalSkillPoints.toInt()}/${list1[bar.user!!].games_lost}",
                                                    isUser = list1[bar.user!!].userId == userId,
                                                    rank = list1[bar.user!!].rank,
                                                    isWon = false,
                                                    xpPoint = list1[bar.user!!].amount.toInt().toString(),
                                                    coinNumber = 0,
                                                    state = ""
                                                )
                                            )
                                        )
                                    }
                                    LeaderboardRank(
                                        requireContext(),
                                        headerList,
                                        childList,
                                        requireContext().getString(R.string.skill_points)
                                    )
                                }
                            requireView().findViewById<TextView>(R.id.centerFirstProfileRank)
                                .onOneClick {
                                    // Collects index 0 and index 2, skipping 1 and ignoring
                                    // everything from 3 on. A list of 5 entries gives [0, 2]; a
                                    // list of 2 or 1 entries gives [0]. The "it" block only runs
                                    // on a non-empty list, so this list is never empty here.
                                    val positionAfter = mutableListOf<Int>()
                                    list1.forEachIndexed { index, it ->
                                        if (index == 1) return@forEachIndexed
                                        if (index >= 3) return@forEachIndexed
                                        positionAfter.add(index)
                                    }
                                    val totalItems = list1.size
                                    val listCount =
                                        if (totalItems >= 4) 4 else if (totalItems >= 3) 3 else 2
                                    val headerList = mutableListOf<HeaderClass>().apply {
                                        // The headers line up with the two sections below: the
                                        // rows after the user, then indices 0 and 2.
                                        add(HeaderClass("Top $listCount"))
                                        if (positionAfter.isEmpty()) {
                                            add(HeaderClass("Your Rank"))
                                        } else {
                                            add(HeaderClass("Above Your Rank"))
                                        }
                                    }
                                    val childList = mutableListOf<List<BreakDownModel>?>().apply {
                                        val listTemp = mutableListOf<BreakDownModel>()
                                        list1.forEachIndexed { index, it ->
                                            if (index == 0) return@forEachIndexed
                                            // Skips the current user at index 0 and takes at most
                                            // listCount - 1 rows after it. With 5 entries,
                                            // listCount is 4 and indices 1, 2 and 3 are taken.
                                            if (listTemp.size == listCount - 1) return@forEachIndexed
                                            listTemp.add(
                                                BreakDownModel(
                                                    firstName = it.firstName,
                                                    lastName = it.lastName,
                                                    userProfilePic = it.userProfilePic,
                                                    spentLostGame = it.totalSkillPoints.toInt().toString(),
                                                    prizeAmount = "${it.totalSkillPoints.toInt()}/${it.games_lost}",
                                                    isUser = it.userId == userId,
                                                    rank = it.rank,
                                                    isWon = false,
                                                    xpPoint = it.amount.toInt().toString(),
                                                    coinNumber = 0,
                                                    state = ""
                                                )
                                            )

                                        }
                                        // With a single entry, listTemp stays empty and this
                                        // section is left out, so childList has fewer lists than
                                        // headerList has headers.
                                        if (listTemp.isNotEmpty()) {
                                            add(listTemp)
                                        }
                                        val leftTopRankList = mutableListOf<BreakDownModel>()
                                        val aboveRank = positionAfter
                                        list1.forEachIndexed { index, it ->
                                            if (aboveRank.isNotEmpty()) {
                                                if (aboveRank.contains(index)) {
                                                    leftTopRankList.add(
                                                        BreakDownModel(
                                                            firstName = it.firstName,
                                                            lastName = it.lastName,
                                                            userProfilePic = it.userProfilePic,
                                                            spentLostGame = it.totalSkillPoints.toInt().toString(),
                                                            prizeAmount = "${it.totalSkillPoints.toInt()}/${it.games_lost}",
                                                            isUser = it.userId == userId,
                                                            rank = it.rank,
                                                            isWon = false,
                                                            xpPoint = it.amount.toInt().toString(),
                                                            coinNumber = 0,
                                                            state = ""
                                                        )
                                                    )
                                                }
                                            }
                                        }
                                        add(leftTopRankList)
                                    }
                                    LeaderboardRank(
                                        requireContext(),
                                        headerList,
                                        childList,
                                        requireContext().getString(R.string.skill_points)
                                    )
                                }
                            requireView().findViewById<TextView>(R.id.rightLeftProfileRank)
                                .onOneClick {
                                    val totalItems = list1.size
                                    val listCount =
                                        if (totalItems >= 4) 4 else if (totalItems >= 3) 3 else 2
                                    val headerList = mutableListOf<HeaderClass>().apply {
                                        val before = bar.positionAfter.addCurrent(bar.user!!)
                                        // When the user holds rank 2, the dialog shows the top
                                        // list and the user's rank instead of the rows below.
                                        if (bar.rank == 2) {
                                            add(HeaderClass("Top $listCount"))
                                            add(HeaderClass("Your Rank"))
                                        } else {
                                            add(
                                                HeaderClass(
                                                    "Below your rank",
                                                    if (before.size >= 4) 4 else if (before.size >= 3) 3 else 1
                                                )
                                            )
                                            add(HeaderClass("Your Rank"))
                                        }
                                    }
                                    val childList = mutableListOf<List<BreakDownModel>?>().apply {
                                        val listTemp = mutableListOf<BreakDownModel>()
                                        val before = bar.positionAfter.addCurrent(bar.user!!)
                                        list1.forEachIndexed { index, it ->
                                            if (listTemp.size == listCount) return@forEachIndexed
                                            if (before.contains(index) || index == bar.user) {
                                                listTemp.add(
                                                    BreakDownModel(
                                                        firstName = it.firstName,
                                                        lastName = it.lastName,
                                                        userProfilePic = it.userProfilePic,
                                                        spentLostGame = it.totalSkillPoints.toInt().toString(),
                                                        prizeAmount = "${it.totalSkillPoints.toInt()}/${it.games_lost}",
                                                        isUser = it.userId == userId,
                                                        rank = it.rank,
                                                        isWon = false,
                                                        xpPoint = it.amount.toInt().toString(),
                                                        coinNumber = 0,
                                                        state = ""
                                                    )
                                                )
                                            }
                                        }
                                        add(listTemp)
                                        val leftTopRankList = mutableListOf<BreakDownModel>()
                                        // When the user holds rank 2, the middle section is added
                                        // as an empty list, so the list count still matches the
                                        // two headers above.
                                        if (bar.rank != 2) {
                                            val aboveRank = bar.positionBefore
                                            list1.forEachIndexed { index, it ->
                                                if (aboveRank.contains(index) && index != bar.user) {
                                                    leftTopRankList.add(
                                                        BreakDownModel(
                                                            firstName = it.firstName,
                                                            lastName = it.lastName,
                                                            userProfilePic = it.userProfilePic,
                                                            spentLostGame = it.totalSkillPoints.toInt().toString(),
                                                            prizeAmount = "${it.totalSkillPoints.toInt()}/${it.games_lost}",
                                                            isUser = it.userId == userId,
                                                            rank = it.rank,
                                                            isWon = false,
                                                            xpPoint = it.amount.toInt().toString(),
                                                            coinNumber = 0,
                                                            state = ""
                                                        )
                                                    )
                                                }
                                            }
                                        }
                                        add(leftTopRankList)
                                        add(
                                            mutableListOf(
                                                BreakDownModel(
                                                    firstName = list1[bar.user!!].firstName,
                                                    lastName = list1[bar.user!!].lastName,
                                                    userProfilePic = list1[bar.user!!].userProfilePic,
                                                    spentLostGame = list1[bar.user!!].totalSkillPoints.toInt().toString(),
                                                    prizeAmount = "${list1[bar.user!!].totalSkillPoints.toInt()}/${list1[bar.user!!].games_lost}",
                                                    isUser = list1[bar.user!!].userId == userId,
                                                    rank = list1[bar.user!!].rank,
                                                    isWon = false,
                                                    xpPoint = list1[bar.user!!].amount.toInt().toString(),
                                                    coinNumber = 0,
                                                    state = ""
                                                )
                                            )
                                        )
                                    }
                                    LeaderboardRank(
                                        requireContext(),
                                        headerList,
                                        childList,
                                        requireContext().getString(R.string.skill_points)
                                    )
                                }
                            requireView().findViewById<TextView>(R.id.leftRightProfileRank)
                                .onOneClick {
                                    val totalItems = list1.size
                                    val listCount =
                                        if (totalItems >= 4) 4 else if (totalItems >= 3) 3 else 2
                                    val headerList = mutableListOf<HeaderClass>().apply {
                                        // When the user holds rank 2, both headers and child lists
                                        // stay empty for this label.
                                        if (bar.rank != 2) {
                                            if (bar.positionBefore.isEmpty()) {
                                                val before = bar.positionAfter.addCurrent(bar.user!!)
                                                add(
                                                    HeaderClass(
                                                        "Below your rank",
                                                        if (before.size >= 4) 4 else if (before.size >= 3) 3 else 1
                                                    )
                                                )
                                            } else {
                                                add(HeaderClass("Your Rank"))
                                            }
                                            val before = bar.positionBefore.addCurrent(bar.user!!)
                                            // "Our Next Rank" is added only when positionBefore
                                            // plus the user has fewer than 4 indices.
                                            if (before.size < 4) add(HeaderClass("Our Next Rank"))
                                        }
                                    }
                                    val childList = mutableListOf<List<BreakDownModel>?>().apply {
                                        if (bar.rank != 2) {
                                            val listTemp = mutableListOf<BreakDownModel>()
                                            val before =
                                                bar.positionBefore.addCurrent(bar.user!!)
                                            list1.forEachIndexed { index, it ->
                                                if (listTemp.size == listCount) return@forEachIndexed
                                                if (before.contains(index) || index == bar.user) {
                                                    listTemp.add(
                                                        BreakDownModel(
                                                            firstName = it.firstName,
                                                            lastName = it.lastName,
                                                            userProfilePic = it.userProfilePic,
                                                            spentLostGame = it.totalSkillPoints.toInt().toString(),
                                                            prizeAmount = "${it.totalSkillPoints.toInt()}/${it.games_lost}",
                                                            isUser = it.userId == userId,
                                                            rank = it.rank,
                                                            isWon = false,
                                                            xpPoint = it.amount.toInt().toString(),
                                                            coinNumber = 0,
                                                            state = ""
                                                        )
                                                    )
                                                }
                                            }
                                            add(listTemp)
                                            val before1 = bar.positionAfter.addCurrent(bar.user!!)
                                            // The rows after the user are added only when
                                            // positionAfter plus the user has fewer than 4
                                            // indices.
                                            if (before1.size < 4) {
                                                val leftTopRankList = mutableListOf<BreakDownModel>()
                                                val aboveRank = bar.positionAfter
                                                list1.forEachIndexed { index, it ->
                                                    if (aboveRank.isNotEmpty()) {
                                                        if (aboveRank.contains(index) && index != bar.user) {
                                                            leftTopRankList.add(
                                                                BreakDownModel(
                                                                    firstName = it.firstName,
                                                                    lastName = it.lastName,
                                                                    userProfilePic = it.userProfilePic,
                                                                    spentLostGame = it.totalSkillPoints.toInt().toString(),
                                                                    prizeAmount = "${it.totalSkillPoints.toInt()}/${it.games_lost}",
                                                                    isUser = it.userId == userId,
                                                                    rank = it.rank,
                                                                    isWon = false,
                                                                    xpPoint = it.amount.toInt()
                                                                        .toString(),
                                                                    coinNumber = 0,
                                                                    state = ""
                                                                )
                                                            )
                                                        }
                                                    }
                                                }
                                                add(leftTopRankList)
                                            }
                                        }
                                    }
                                    LeaderboardRank(
                                        requireContext(),
                                        headerList,
                                        childList,
                                        requireContext().getString(R.string.skill_points)
                                    )
                                }
                            requireView().findViewById<TextView>(R.id.leftFirstProfileRank)
                                .onOneClick {
                                    val totalItems = list1.size
                                    val listCount =
                                        if (totalItems >= 4) 4 else if (totalItems >= 3) 3 else 2
                                    // Only the top list is shown for this label.
                                    val headerList = mutableListOf<HeaderClass>().apply {
                                        add(HeaderClass("Top $listCount"))
                                    }
                                    val childList = mutableListOf<List<BreakDownModel>?>().apply {
                                        val listTemp = mutableListOf<BreakDownModel>()
                                        list1.forEachIndexed { index, it ->
                                            if (index == 0) return@forEachIndexed
                                            if (listTemp.size == listCount - 1) return@forEachIndexed
                                            listTemp.add(
                                                BreakDownModel(
                                                    firstName = it.firstName,
                                                    lastName = it.lastName,
                                                    userProfilePic = it.userProfilePic,
                                                    spentLostGame = it.totalSkillPoints.toInt().toString(),
                                                    prizeAmount = "${it.totalSkillPoints.toInt()}/${it.games_lost}",
                                                    isUser = it.userId == userId,
                                                    rank = it.rank,
                                                    isWon = false,
                                                    xpPoint = it.amount.toInt().toString(),
                                                    coinNumber = 0,
                                                    state = ""
                                                )
                                            )
                                        }
                                        if (listTemp.isNotEmpty()) {
                                            add(listTemp)
                                        }
                                    }

                                    LeaderboardRank(
                                        requireContext(),
                                        headerList,
                                        childList,
                                        requireContext().getString(R.string.skill_points)
                                    )
                                }
                            // The skill-point labels under the profile images are hidden in both
                            // branches, so only the rank labels show.
                            requireView().findViewById<TextView>(R.id.centerLeftSP).visibility =
                                View.GONE
                            requireView().findViewById<TextView>(R.id.centerRightSP).visibility =
                                View.GONE
                            requireView().findViewById<TextView>(R.id.centerFirstSP).visibility =
                                View.GONE
                            requireView().findViewById<TextView>(R.id.rightLeftSP).visibility =
                                View.GONE
                            requireView().findViewById<TextView>(R.id.leftRightSP).visibility =
                                View.GONE
                            requireView().findViewById<TextView>(R.id.leftFirstSP).visibility =
                                View.GONE
                        } else {
                            requireView().findViewById<AppCompatImageView>(R.id.watermark2).visibility =
                                View.VISIBLE
                            requireView().findViewById<RelativeLayout>(R.id.rlLeaderboardBar).visibility =
                                View.GONE
                            requireView().findViewById<TextView>(R.id.currentUserPoints).visibility =
                                View.GONE
                            requireView().findViewById<TextView>(R.id.currentUserPrize).visibility =
                                View.GONE
                            requireView().findViewById<TextView>(R.id.currentUserRank).visibility =
                                View.GONE

                            requireView().findViewById<TextView>(R.id.centerLeftSP).visibility =
                                View.GONE
                            requireView().findViewById<TextView>(R.id.centerRightSP).visibility =
                                View.GONE
                            requireView().findViewById<TextView>(R.id.centerFirstSP).visibility =
                                View.GONE
                            requireView().findViewById<TextView>(R.id.rightLeftSP).visibility =
                                View.GONE
                            requireView().findViewById<TextView>(R.id.leftRightSP).visibility =
                                View.GONE
                            requireView().findViewById<TextView>(R.id.leftFirstSP).visibility =
                                View.GONE
                        }
                        // The score card shows the current user's whole skill points over games
                        // lost, for example "85/2".
                        val item = list1.firstOrNull { it.userId == viewModel.userId }
                        requireView().findViewById<RelativeLayout>(R.id.rlDealsScoreCard).visibility =
                            View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tvScoreCard).text =
                            "${item?.totalSkillPoints?.toInt()}/${item?.games_lost}"
                    } else {
                        // With an empty plan leaderboard, the cash leaderboard is asked for the
                        // winners' banner instead.
                        walletViewModel.getCashLeaderboard(
                            planDetails["leaderboard"].j,
                            false,
                            ) {
                            if (it?.topThreePr?.isNotEmpty() == true) {
                                // Winners are ordered by rank and joined as "First Last, First
                                // Last".
                                val joinedNames = it.topThreeRanks
                                    .sortedBy { it.rank }
                                    .joinToString(", ") { "${it.firstName} ${it.lastName}" }

                                requireView().findViewById<LinearLayout>(R.id.llLeaderboardWinners).visibility =
                                    View.VISIBLE

                                // The names are shown in bold yellow between the two string
                                // resources.
                                requireView().findViewById<TextView>(R.id.tvHighlightNames).text =
                                    "${getString(R.string.congrats_to)} <b><font color='#FFFF00'>$joinedNames</font></b> ${getString(R.string.for_winning_big)}".toHtml()

                            } else {
                                requireView().findViewById<LinearLayout>(R.id.llLeaderboardWinners).visibility =
                                    View.GONE
                            }
                        }
                    }
                }
                // Called right after the request is sent, whether or not the leaderboard callback
                // has run yet.
                leaderboardFragment.setSkillCashGame(true)
            } else {
                // Turning the plan's flags off also turns off flipping and hides the timer, so an
                // earlier call's state does not stay on screen.
                canFlip = false
                requireView().findViewById<TextView>(R.id.tvLeaderboardTimeLeft).visibility =
                    View.GONE
                requireView().findViewById<AppCompatImageView>(R.id.watermark2).visibility =
                    View.VISIBLE
            }
            // canFlip is set synchronously above, before the leaderboard request finishes, so the
            // callback result never affects this check. The card flips only after the first turn,
            // and only for plans that have both the skill bar and the leaderboard turned on.
            if(currentTurnCount>1 && canFlip) {
                flipShowCard()
            }
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
