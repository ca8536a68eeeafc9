/*
 * Turns a list of LeaderboardInfo entries into rows of the dialog's leaderboard RecyclerView. The
 * progress bar always goes away, yet with no entries neither the layout manager nor the adapter is
 * set. Every entry maps to a JaxRank.UserRank holding rank, total skill points, amount, user name,
 * profile picture and user id, while the other fields are filled with empty strings or zeros. The
 * rows then go to a newly created JaxLeaderboardAdapter.
 */
package com.quareren.rummy.ui.new_lobby.view

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quareren.rummy.R
import com.quareren.rummy.ui.game.model.LeaderboardInfo
import com.quareren.rummy.ui.jacks_club.adapter.JaxLeaderboardAdapter
import com.quareren.rummy.ui.tournys.models.JaxRank

class LeaderBoardListCallbackB(val dialogView: View,val fragment: CashGamesFragment): ((List<LeaderboardInfo>)->Unit){
    override fun invoke(it: List<LeaderboardInfo>) {
        dialogView.findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
        if (it.isNotEmpty()) {
            dialogView.findViewById<RecyclerView>(R.id.rvLeaderboard).layoutManager =
                LinearLayoutManager(fragment.activity)
            val userRank = ArrayList<JaxRank.UserRank>()
            // Entries for other users are appended in the order received, so [a, me, b] renders as
            // [me, a, b]. A second match on the same user id would be inserted ahead of the first.
            it.map {info ->
                // The current user's entry is placed at the top of the list
                if (info.userId == fragment.poolsViewModel.userId)
                    userRank.add(
                        0, JaxRank.UserRank(
                            "",
                            "",
                            info.rank,
                            0.0,
                            0,
                            info.totalSkillPoints,
                            info.amount,
                            info.userName,
                            info.userProfilePic,
                            info.userId,
                            0.0,
                            0.0,
                            "",
                            try{
                                // A games_lost value that fails to convert leaves this argument
                                // null, so the rest of the row is still built.
                                info.games_lost.toInt()
                            }catch (e:Exception){null}
                        )
                    )
                else userRank.add(
                    JaxRank.UserRank(
                        "",
                        "",
                        info.rank,
                        0.0,
                        0,
                        info.totalSkillPoints,
                        info.amount,
                        info.userName,
                        info.userProfilePic,
                        info.userId,
                        0.0,
                        0.0,
                        "",
                        try{
                            info.games_lost.toInt()
                        }catch (e:Exception){null}
                    )
                )
            }
            // Every call installs a newly built adapter, discarding whatever was shown before.
            dialogView.findViewById<RecyclerView>(R.id.rvLeaderboard).adapter =
                JaxLeaderboardAdapter().apply { submitList(userRank) }
        }
    }
}
