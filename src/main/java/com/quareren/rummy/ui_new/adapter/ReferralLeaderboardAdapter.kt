/*
 * Binds referral leaderboard rows and treats position 0 as the viewer's own entry. That row is
 * drawn in bold, shows the label You instead of a username, and sits on a golden background. Every
 * other row shows plain rank, name and referral count on white.
 */
package com.quareren.rummy.ui_new.adapter

import android.content.Context
import androidx.core.text.HtmlCompat
import com.quareren.rummy.R
import com.quareren.rummy.databinding.ReferralLeaderboardItemviewBinding
import com.quareren.rummy.ui_new.data.ReferralLeaderboardUser
import com.quareren.rummy.utils.EasyBindingAdapter
import com.quareren.rummy.utils.loadImage

class ReferralLeaderboardAdapter(var context: Context) :
    EasyBindingAdapter<ReferralLeaderboardUser, ReferralLeaderboardItemviewBinding>(R.layout.referral_leaderboard_itemview) {

    override fun onBindViewHolder(
        holder: Holder<ReferralLeaderboardItemviewBinding>,
        position: Int
    ) {
        val item = getItem(position)
        // Bold text comes from wrapping each value in HTML b tags and parsing it with HtmlCompat.
        if (position == 0) {
            holder.binding.rank.text =
                HtmlCompat.fromHtml("<b>#${item.rank}</b>", HtmlCompat.FROM_HTML_MODE_LEGACY)
            holder.binding.username.text =
                HtmlCompat.fromHtml("<b>You</b>", HtmlCompat.FROM_HTML_MODE_LEGACY)
            holder.binding.referrals.text =
                HtmlCompat.fromHtml("<b>${item.referralCount}</b>", HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            holder.binding.rank.text = "#${item.rank}"
            holder.binding.username.text = item.username.toString()
            holder.binding.referrals.text = item.referralCount.toString()
        }

        holder.binding.image.loadImage(item.profileImage)

        // Both branches set a background, so a recycled row never keeps the golden one.
        holder.binding.layout.setBackgroundResource(
            if (position == 0) {
                R.drawable.golden_bg_8dp_radius
            } else {
                R.drawable.white_bg_8dp_radius
            }
        )
    }

}
