/*
 * Binds referral level details (title, description and value) into rows. It hides the divider view
 * on the row whose position equals lastItemPosition.
 */
package com.quareren.rummy.ui.refer_earn.adapter

import android.content.Context
import android.view.View
import com.quareren.rummy.R
import com.quareren.rummy.databinding.ReferralLevelsDetailsRvLayoutBinding
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.ui.refer_earn.model.GetReferralLevels
import com.quareren.rummy.utils.EasyBindingAdapter

class ReferralDetailsAdapter(val context: Context, val onItemClicked: (GetReferralLevels.Details) -> Unit) :
    EasyBindingAdapter<GetReferralLevels.Details, ReferralLevelsDetailsRvLayoutBinding>(R.layout.referral_levels_details_rv_layout) {
    /**
     * Stays -1 until a caller sets it, so by default every row shows its divider. A change affects
     * only rows bound afterwards.
     */
    var lastItemPosition:Int=-1
    override fun onBindViewHolder(holder: Holder<ReferralLevelsDetailsRvLayoutBinding>, position: Int) {
        val referralItem=getItemAt(position)
        holder.binding.tv1DetailsRvl.text =referralItem.title
        holder.binding.tv2DetailsRvl.text =referralItem.desc
        holder.binding.tv3DetailsRvl.text =referralItem.value
        // Both branches set the visibility, because a recycled holder may still carry GONE from an
        // earlier position.
        if (position==lastItemPosition)
            holder.binding.view1.visibility=View.GONE
        else

            holder.binding.view1.visibility=View.VISIBLE
     holder.itemView.onOneClick {
     }
    }

}
