/*
 * Shows game history in a sectioned list. Heading entries show their `creationDate`, and other
 * entries bind the whole info object and pass taps to `onSelected`.
 */
package com.quareren.rummy.ui.game_history.adapter

import com.quareren.rummy.R
import com.quareren.rummy.databinding.ItemGameHistoryBinding
import com.quareren.rummy.databinding.SectionHeaderBinding
import com.quareren.rummy.extensions.diffChecker
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.ui.game_history.model.GameHistory
import com.quareren.rummy.utils.EasyBindingSectionAdapter

/**
 * Rows with `isHeading` use the header layout. The diff check matches headings by `creationDate`
 * and items by `refTxnId`, so a heading and an item with equal values count as the same row.
 * `isLoading` flags loading rows.
 */
class GameHistoryAdapter(
    val onSelected: (GameHistory.Info) -> Unit,
) : EasyBindingSectionAdapter<GameHistory.Info, SectionHeaderBinding, ItemGameHistoryBinding>(
    R.layout.section_header,
    R.layout.item_game_history,
    {it.isHeading},
    diffChecker { t1, t2 ->
        (if (t1.isHeading) t1.creationDate else t1.refTxnId) == (if (t2.isHeading) t2.creationDate else t2.refTxnId)
    },
    {it.isLoading})
{

    override fun onBindHeaderHolder(
        holder: HeaderHolder<SectionHeaderBinding>,
        position: Int,
    ) {
        holder.binding.title = getItem(position).creationDate
    }

    override fun onBindItemHolder(
        holder: ItemHolder<ItemGameHistoryBinding>,
        position: Int,
    ) {
        val item = getItem(position)
        holder.binding.gameHistoryInfo = item
        // The click handler holds the item fetched at bind time, so a rebind replaces it with the
        // row's current item.
        holder.binding.root.onOneClick {
            onSelected(item)
        }
    }
}
