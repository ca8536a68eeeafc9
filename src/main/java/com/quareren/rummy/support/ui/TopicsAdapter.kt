/*
 * Lists support topics as rows, each built from a title and a selected flag, using BaseAdapter's
 * inflate and bind hooks. A true flag shows a yellow tick and a false flag shows the next arrow.
 * Tapping a row hands its title string, not its position, to onItemSelected.
 */
package com.quareren.rummy.support.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.quareren.rummy.R
import com.quareren.rummy.common.base.BaseAdapter
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.databinding.ItemSupportTopicBinding
import kotlin.Pair

class TopicsAdapter(
    val context: Context,
    private val onItemSelected: (String) -> Unit
): BaseAdapter<Pair<String, Boolean>, ItemSupportTopicBinding>() {
    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemSupportTopicBinding {
        return ItemSupportTopicBinding.inflate(inflater, parent, false)
    }

    override fun bindView(
        item: Pair<String, Boolean>,
        binding: ItemSupportTopicBinding,
        position: Int
    ) {
        binding.tvTitle.text = item.first
        // Both branches set an image, so a recycled row never keeps the previous item's icon.
        if(item.second) {
            binding.ivNext.setImageResource(R.drawable.ic_yellow_tick_mark)
        } else {
            binding.ivNext.setImageResource(R.drawable.ic_next)
        }

        binding.root.onOneClick {
            onItemSelected(item.first)
        }
    }
}
