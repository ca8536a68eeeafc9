/*
 * Binds leaderboard member rows. Each row's background tint is picked from its list position. Its
 * rank shows as a drawable for ranks one to three, or as "#n" text otherwise, and its skill points
 * and winnings are formatted for display. The row whose userName equals the stored USER_NAME
 * string shows the next arrow, and that arrow's visibility then decides whether a tap reaches
 * onClicked.
 */
package com.quareren.rummy.lobby.ui.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import com.quareren.rummy.R
import com.quareren.rummy.common.base.BaseAdapter
import com.quareren.rummy.common.utils.extensions.getUserString
import com.quareren.rummy.extensions.loadURL
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.databinding.ItemLbMemberBinding
import com.quareren.rummy.lobby.data.LbMember

class LbMembersAdapter(
    val context: Context, var onClicked: (LbMember) -> Unit
) : BaseAdapter<LbMember, ItemLbMemberBinding>() {

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemLbMemberBinding {
        return ItemLbMemberBinding.inflate(inflater, parent, false)
    }

    /**
     * po is the adapter position, not the rank. Positions 0 to 5 each get their own tint and every
     * later position shares one. mutate() gives this row its own drawable state, so tinting one
     * row does not recolour others that share the same background resource.
     */
    override fun bindView(item: LbMember, binding: ItemLbMemberBinding, po: Int) {
        when (po) {
            0 -> {
                binding.root.background.mutate().setTint(Color.parseColor("#FFCE4C"))
            }
            1 -> {
                binding.root.background.mutate().setTint(Color.parseColor("#FFE295"))
            }
            2 -> {
                binding.root.background.mutate().setTint(Color.parseColor("#FCE8B2"))
            }
            3 -> {
                binding.root.background.mutate().setTint(Color.parseColor("#FBECC5"))
            }
            4 -> {
                binding.root.background.mutate().setTint(Color.parseColor("#F9F0D9"))
            }
            5 -> {
                binding.root.background.mutate().setTint(Color.parseColor("#F7F4EC"))
            }
            else -> {
                binding.root.background.mutate().setTint(Color.parseColor("#FFFFFF"))
            }
        }
        // Ranks 1, 2 and 3 hide the text and show a drawable. Any other value, including 0, shows
        // as text: rank 7 gives "#7".
        when (item.rank) {
            1 -> {
                binding.ivRank.visibility = VISIBLE
                binding.tvRank.visibility = GONE
                binding.ivRank.setImageResource(R.drawable.ic_rank_1)
            }
            2 -> {
                binding.ivRank.visibility = VISIBLE
                binding.tvRank.visibility = GONE
                binding.ivRank.setImageResource(R.drawable.ic_rank_2)
            }
            3 -> {
                binding.ivRank.visibility = VISIBLE
                binding.tvRank.visibility = GONE
                binding.ivRank.setImageResource(R.drawable.ic_rank_3)
            }
            else -> {
                binding.ivRank.visibility = GONE
                binding.tvRank.visibility = VISIBLE
                binding.tvRank.text = "#" + item.rank
            }
        }
        // The arrow is set on every bind, both VISIBLE and INVISIBLE, so a recycled row never
        // keeps the state of the previous member.
        if (item.userName == getUserString("USER_NAME")) {
            binding.ivNext.visibility = VISIBLE
        } else {
            binding.ivNext.visibility = INVISIBLE
        }
        if (item.userPic?.startsWith("https://") == true) binding.ivUserProfile.loadURL(item.userPic)
        else binding.ivUserProfile.loadURL("https://" + item.userPic)
        binding.tvUserName.text = item.userName
        binding.tvSkillPoints.text = toDecimalFormat(item.skillPoints)
        // winningAmount is shown as it is when it is "TBA" or not numeric. Otherwise it is parsed
        // and prefixed with the rupee_icon string, so "1500" becomes that icon followed by
        // toDecimalFormat(1500.0).
        if (item.winningAmount=="TBA" || (item.winningAmount).toDoubleOrNull()==null) binding.tvWonAmount.text = item.winningAmount
        else binding.tvWonAmount.text = context.resources.getString(R.string.rupee_icon)+ toDecimalFormat((item.winningAmount).toDouble())
        // Only the current user's own row is clickable
        binding.root.onOneClick {
            // Reading ivNext visibility reuses the ownership check above, so no second name
            // comparison is needed.
            if (binding.ivNext.visibility == VISIBLE) onClicked(item)
        }
    }

}
