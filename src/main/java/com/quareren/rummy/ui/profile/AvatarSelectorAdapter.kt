/*
 * Shows avatar pictures in a list and tracks a single pick. Binding draws a border on the row at
 * selectedPosition. Tapping a row stores its position and s3_url, then redraws every row so only
 * the new pick keeps the border.
 */
package com.quareren.rummy.ui.profile

import com.quareren.rummy.R
import com.quareren.rummy.databinding.AvatarPicPlaceholderBinding
import com.quareren.rummy.extensions.diffChecker
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.ui.profile.model.AvatarPicsDetails
import com.quareren.rummy.utils.EasyBindingAdapter

class AvatarSelectorAdapter : EasyBindingAdapter<AvatarPicsDetails.AvatarPicsInfo, AvatarPicPlaceholderBinding>(
    R.layout.avatar_pic_placeholder,
    diffChecker { oldItem, newItem ->
        oldItem.s3_url == newItem.s3_url
    }) {

    // -1 matches no row, so no border shows until the user taps one.
    var selectedPosition: Int = -1
    var selectedPicUrl = ""

    override fun onBindViewHolder(holder: Holder<AvatarPicPlaceholderBinding>, position: Int) {
        holder.binding.data = getItemAt(position)
        // Both branches are needed because a recycled row keeps the border width from the item it
        // showed before.
        if(position == selectedPosition)
            holder.binding.cvAvatarImg.borderWidth = 6
        else
            holder.binding.cvAvatarImg.borderWidth = 0
        holder.binding.root.onOneClick {
            selectedPosition = position
            selectedPicUrl = getItemAt(position).s3_url
            (this).notifyDataSetChanged()
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
