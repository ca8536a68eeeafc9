/*
 * Binds group member rows for a multi-level tourney without a diff callback. Rows flagged
 * isLoading are treated as loading rows. An eliminated badge appears only for the pools, ko and
 * points formats. The current user's row gets userColor.
 */
package com.quareren.rummy.ui.tournys.adapters

import android.graphics.Color
import android.view.View
import com.quareren.rummy.R
import com.quareren.rummy.databinding.MultiLevelTourneyUserItemBinding
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.ui.tournys.models.GroupUserDetails
import com.quareren.rummy.utils.Constants
import com.quareren.rummy.utils.EasyBindingAdapter

class MultiLevelTourneyUserAdapter(val format: String) :
    EasyBindingAdapter<GroupUserDetails.User, MultiLevelTourneyUserItemBinding>(R.layout.multi_level_tourney_user_item,
        diffCallback = null,
        isLoading = { it.isLoading }) {
    val userId = retrieveString("USER_ID")
    val userColor = Color.parseColor("#3e5233")
    val othersColor = Color.parseColor("#272727")

    override fun onBindViewHolder(
        holder: Holder<MultiLevelTourneyUserItemBinding>,
        position: Int
    ) {
        val item = getItem(position)
        holder.binding.data = item
        // The status is compared with the enum name ignoring case. For example, "eliminated" in
        // format "ko" shows the badge, but the same status in any other format hides it.
        if ((format == "pools" || format == "ko" || format == "points")
            && item.status.equals(Constants.PoolsTourneyGameStatus.ELIMINATED.name, true)
        )
            holder.binding.llEliminatedBadge.visibility = View.VISIBLE
        else
            holder.binding.llEliminatedBadge.visibility = View.GONE
        // The background is reset on every bind because holders are reused between users.
        holder.binding.root.setBackgroundColor(if (item.userUniqueId == userId) userColor else othersColor)
    }
}
