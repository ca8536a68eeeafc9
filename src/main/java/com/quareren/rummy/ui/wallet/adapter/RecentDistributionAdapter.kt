/*
 * Lists bonus disbursements as a sectioned list. The base adapter picks the header or item layout
 * from each entry's isHeader flag and marks footers through isFooter. It decides whether two
 * entries are the same by gameId. Both bind methods only hand the entry to the layout's data
 * variable, so all formatting happens in the layout bindings.
 */
package com.quareren.rummy.ui.wallet.adapter

import android.content.Context
import com.quareren.rummy.R
import com.quareren.rummy.databinding.RecentDistrobutionHeaderBinding
import com.quareren.rummy.databinding.RecentDistrobutionItemsBinding
import com.quareren.rummy.extensions.diffChecker
import com.quareren.rummy.ui.wallet.model.GetBonusDisbursementsInfo
import com.quareren.rummy.utils.EasyBindingSectionAdapter

class RecentDistributionAdapter(
    context: Context
) : EasyBindingSectionAdapter<GetBonusDisbursementsInfo, RecentDistrobutionHeaderBinding, RecentDistrobutionItemsBinding>(
    R.layout.recent_distrobution_header,
    R.layout.recent_distrobution_items,
    { it.isHeader },
    diffChecker { old, new ->
        old.gameId == new.gameId
    },
    { it.isFooter }
) {
    override fun onBindHeaderHolder(
        holder: HeaderHolder<RecentDistrobutionHeaderBinding>,
        position: Int
    ) {
        val data = getItem(position)
        holder.binding.data = data
    }

    override fun onBindItemHolder(
        holder: ItemHolder<RecentDistrobutionItemsBinding>,
        position: Int
    ) {
        val data = getItem(position)
        holder.binding.data = data
    }
}
