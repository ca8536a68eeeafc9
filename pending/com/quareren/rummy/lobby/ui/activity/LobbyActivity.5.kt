package com.quareren.rummy.lobby.ui.activity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quareren.rummy.R
import com.quareren.rummy.common.utils.extensions.allowUserForCashGames
import com.quareren.rummy.common.utils.extensions.getUserBoolean
import com.quareren.rummy.common.utils.extensions.getUserString
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.replaceFragment
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.databinding.ActivityLobbyBinding
import com.quareren.rummy.databinding.LbMembersBottomSheetBinding
import com.quareren.rummy.lobby.data.LbMember
import com.quareren.rummy.lobby.data.Leaderboard
import com.quareren.rummy.lobby.data.Table
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LobbyActivity : Hilt_LobbyActivity() {
    private lateinit var binding: ActivityLobbyBinding
    private var myGamesSheet: BottomSheetDialog? = null
    private var myLbsSheet: BottomSheetDialog? = null

    internal fun onLeaderboardCLicked(leaderboard: Leaderboard) {
        if (myLbsSheet!=null && myLbsSheet!!.isShowing)
            myLbsSheet!!.dismiss()

        val dialog = BottomSheetDialog(this, R.style.TransparentBottomSheetDialog)
        val dialogBinding = LbMembersBottomSheetBinding.inflate(LayoutInflater.from(this))
        dialog.setContentView(dialogBinding.root)

        dialog.window?.let { it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) }
        // The sheet ignores back presses and outside touches; ivClose is the only way to dismiss
        // it.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialogBinding.apply {
            // Reads buyInsInfo[0], so the leaderboard must have at least one buy-in or this
            // throws. For example, 5 rounds in a pool game with a 100 buy-in gives "5 Rounds -
            // Pools - " followed by the rupee icon and "100".
            tvHeader.setText(leaderboard.round.roundCount.toString() + " Rounds - "+(if (leaderboard.poolgame) "Pools" else "Points")+ " - "+resources.getString(R.string.rupee_icon)+leaderboard.buyInsInfo[0].buyInAmount.toString())

            var filleDMembers = leaderboard.lbMembers
            // filleDMembers is the same list as leaderboard.lbMembers, so the zero-score
            // placeholder row for the current user is added to the leaderboard object itself.
            if (filleDMembers.isEmpty())    //add my own for display
                filleDMembers.add(
                    LbMember(0,
                    getUserString("USER_ACCOUNT_ID"),
                    getUserString("USER_NAME"),
                    getUserString("USER_PROFILE_PIC"),
                    0.0,0,0)
                )
            rvMyGames.layoutManager = LinearLayoutManager(this@LobbyActivity)
            rvMyGames.adapter = lbMembersAdapter
            lbMembersAdapter.updateItems(filleDMembers)
            // Tapping a member loads round-wise skill points for the first buy-in's subscription.
            // On success the sheet switches from the rank list to the round-wise list. On failure
            // only the spinner is hidden and the rank list stays.
            lbMembersAdapter.setOnClicked {
                binding.flProgressBar.visibility = View.VISIBLE
                lobbyViewModel.getRoundWiseSkillPoints(leaderboard.buyInsInfo[0].subscription.subscriptionId,
                    {res->
                        binding.flProgressBar.visibility = View.GONE
                        llLbRankTabs.visibility = View.GONE
                        rvMyGames.visibility = View.GONE
                        ivClose.visibility = View.GONE
                        llRwSklPtsTabs.visibility = View.VISIBLE
                        rvRwSkillPoints.visibility = View.VISIBLE
                        ivLbBack.visibility = View.VISIBLE
                        rvRwSkillPoints.layoutManager = LinearLayoutManager(this@LobbyActivity)
                        rvRwSkillPoints.adapter = roundWiseSklPtsAdapter
                        // it is the tapped member, used to select that member's rounds from the
                        // response.
                        roundWiseSklPtsAdapter.updateItems(lobbyViewModel.getEntryWiseRounds(res,it))
                        if (roundWiseSklPtsAdapter.itemCount==0){
                            tvRoundWiseNoRounds.visibility = View.VISIBLE
                            rvRwSkillPoints.visibility = View.GONE
                        }else{
                            tvRoundWiseNoRounds.visibility = View.GONE
                            rvRwSkillPoints.visibility = View.VISIBLE
                        }
                    },
                    {failRes->
                        binding.flProgressBar.visibility = View.GONE
                    })
            }
            // Each time the sheet opens it starts on the rank list, with the round-wise views
            // hidden.
            llLbRankTabs.visibility = View.VISIBLE
            rvMyGames.visibility = View.VISIBLE
            ivClose.visibility = View.VISIBLE

            llRwSklPtsTabs.visibility = View.GONE
            rvRwSkillPoints.visibility = View.GONE
            tvRoundWiseNoRounds.visibility = View.GONE
            ivLbBack.visibility = View.GONE
            if (lbMembersAdapter.itemCount==0){
                lvNoGames.visibility = View.VISIBLE
                rvMyGames.visibility = View.GONE
            }else{
                lvNoGames.visibility = View.GONE
                rvMyGames.visibility = View.VISIBLE
            }
            // The back arrow restores exactly the rank-list state set when the sheet opened.
            ivLbBack.onOneClick {
                llLbRankTabs.visibility = View.VISIBLE
                rvMyGames.visibility = View.VISIBLE
                ivClose.visibility = View.VISIBLE

                llRwSklPtsTabs.visibility = View.GONE
                rvRwSkillPoints.visibility = View.GONE
                tvRoundWiseNoRounds.visibility = View.GONE
                ivLbBack.visibility = View.GONE
            }
            ivClose.onOneClick {
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    private fun onLobbyClicked() {
        selectNavigation(2)
        binding.lobbySwitcherTl.getTabAt(0)?.select()
        displayBanners()
        binding.apply {

            deposits.text =
                resources.getString(R.string.rupee_icon) + getUserString("USER_DEPOSITS", "0").toDouble()
                    .toDecimalFormat()
            bonus.text =
                resources.getString(R.string.rupee_icon) + getUserString("USER_BONUS", "0").toDouble()
                    .toDecimalFormat()
            winnings.text =
                resources.getString(R.string.rupee_icon) + getUserString("USER_WINNINGS", "0").toDouble()
                    .toDecimalFormat()

            // Once the first deposit is done, the button shows the balance instead of the add-cash
            // label.
            if (getUserBoolean("IS_FTD_DONE_BY_USER"))
                tvAddCash.text =
                    resources.getString(R.string.rupee_icon) + getUserString(
                        "USER_BALANCE",
                        "0"
                    ).toDouble().toDecimalFormat()
            else
                tvAddCash.text = resources.getString(R.string.add_cash)
        }
    }

    private fun onProfileClicked() {
        replaceFragment(profileFragment,R.id.flLobby)
    }

    private fun onRewardsClicked() {
        replaceFragment(rewardsFragment,R.id.flLobby)
    }

    private fun onSupportClicked() {
        replaceFragment(supportFragment,R.id.flLobby)
    }

    internal fun onTableJoinClicked(table: Table, buyInId: String, buyInAmount: String,isCashGame:Boolean = false, isPrivate:Boolean = false) {
        serverLogger("table selected for join "+table.gameType + " "+resources.getString(R.string.rupee_icon) + buyInAmount + " " + table.maxPlayers + "Players")

        // For cash games the join is sent only from inside the allowUserForCashGames callback, and
        // the games sheet closes after it is sent. The return skips the profile refresh below.
        if (isCashGame){
            allowUserForCashGames {
                lobbyViewModel.sendMessage(
                    ("jointable#" + "${table.id}:${table.round.roundId}" + ":" + buyInId + ":" + isPrivate))
                myGamesSheet?.dismiss()
            }
            return
        }

        // Other games close the sheet and refresh the profile first; the join is then always sent
        // as non-private.
        binding.flProgressBar.visibility = View.VISIBLE
        myGamesSheet?.dismiss()

        profileViewModel.getProfile {
            binding.flProgressBar.visibility = View.GONE
            allowUserForCashGames {
                lobbyViewModel.sendMessage(("jointable#" + "${table.id}:${table.round.roundId}" + ":" + buyInId + ":" + false))
            }
        }

    }
}
