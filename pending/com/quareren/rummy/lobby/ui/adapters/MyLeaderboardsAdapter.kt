/*
 * Binds the user's leaderboard cards, reading bet amount, skill points and games played from the
 * first buy-in and its first subscription entry. The user's own winnings come from the member
 * whose name matches the stored USER_NAME and whose skill points equal that entry's, and fall back
 * to zero otherwise. Tapping the game-details area opens the leaderboard. Tapping the winnings
 * area calls the join callback only if rounds remain and the timer text is not "Completed".
 */
package com.quareren.rummy.lobby.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.quareren.rummy.R
import com.quareren.rummy.common.base.BaseAdapter
import com.quareren.rummy.common.utils.extensions.getTimeLeft
import com.quareren.rummy.common.utils.extensions.getUserString
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.databinding.ItemMyLbsBinding
import com.quareren.rummy.lobby.data.LbMember
import com.quareren.rummy.lobby.data.Leaderboard

class MyLeaderboardsAdapter(
    val context: Context,
    val onLeaderboardCLicked: (Leaderboard) -> Unit,
    val onLBJoinClicked: (Leaderboard) -> Unit
) : BaseAdapter<Leaderboard, ItemMyLbsBinding>() {

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemMyLbsBinding {
        return ItemMyLbsBinding.inflate(inflater, parent, false)
    }

    override fun bindView(
        item: Leaderboard,
        binding: ItemMyLbsBinding,
        po: Int
    ) {
        // buyInsInfo must hold at least one element and its subscription at least one entry, since
        // index 0 and first() are read throughout this method.
        binding.tvBetAmountValue.text =
            context.resources.getString(R.string.rupee_icon) + item.buyInsInfo[0].buyInAmount
        val memberToCompare = ArrayList<LbMember>()
        item.lbMembers.forEach {
            // Matching on skill points as well as name picks the member row tied to this
            // subscription entry when the user's name appears in several rows; only the first
            // match is displayed.
            if (it.userName == getUserString("USER_NAME") && it.skillPoints == item.buyInsInfo[0].subscription.entries.first().skillPoints.toDouble())
                memberToCompare.add(it)
        }
        if (memberToCompare.isNotEmpty()){
            // The same rule as the member list applies: "TBA" or non-numeric text is shown as it
            // is, and numbers get the rupee prefix and decimal formatting.
            if(memberToCompare[0].winningAmount=="TBA" || (memberToCompare[0].winningAmount).toDoubleOrNull()==null) binding.tvMyWinningsValue.text = memberToCompare[0].winningAmount
            else binding.tvMyWinningsValue.text = context.resources.getString(R.string.rupee_icon)+ toDecimalFormat((memberToCompare[0].winningAmount).toDouble())
        }
        else binding.tvMyWinningsValue.text =
            context.resources.getString(R.string.rupee_icon) + "0"
        binding.tvSkillPointsValue.text =
            toDecimalFormat(item.buyInsInfo[0].subscription.entries.first().skillPoints.toDouble())+ ""
        if(item.winnings=="TBA" || (item.winnings).toDoubleOrNull()==null) binding.tvWinningsValue.text = item.winnings
        else binding.tvWinningsValue.text = context.resources.getString(R.string.rupee_icon)+ toDecimalFormat((item.winnings).toDouble())
        binding.ivDelete.setImageResource(R.drawable.lb_rank_icon)
        binding.ivResume.setImageResource(R.drawable.lb_timer_icon)
        // gamesPlayed "3" with roundCount 5 gives "3/5".
        binding.tvRounds.text = item.buyInsInfo[0].subscription.entries.first().gamesPlayed + "/" + item.round.roundCount
        // This text feeds the join check below, which compares it against "Completed".
        binding.tvTimer.text = getTimeLeft(item.endTime).toString()
        binding.llGameDetails.onOneClick {
            onLeaderboardCLicked(item)
        }
        // Joining is only possible while rounds remain and the leaderboard is not completed
        binding.llWinningDetails.onOneClick {
            // gamesPlayed is parsed with toInt, so with 5 rounds a value of "4" permits joining
            // and "5" does not.
            if (item.buyInsInfo[0].subscription.entries.first().gamesPlayed.toInt() < item.round.roundCount
                && binding.tvTimer.text != "Completed"
            ) {
                onLBJoinClicked(item)
            }
        }

    }

}
