/*
 * Binds each tournament stage row by setting the stage on the binding and writing its break text.
 */
package com.quareren.rummy.ui.tournys.adapters

import com.quareren.rummy.R
import com.quareren.rummy.databinding.TourneyDropGoStageItemBinding
import com.quareren.rummy.ui.tournys.models.TourneyGroupInfo
import com.quareren.rummy.utils.EasyBindingAdapter

class TourneyStageAdapter: EasyBindingAdapter<TourneyGroupInfo.Stage, TourneyDropGoStageItemBinding>(
    R.layout.tourney_drop_go_stage_item
) {
    override fun onBindViewHolder(holder: Holder<TourneyDropGoStageItemBinding>, position: Int) {
        getItem(position).also {
            holder.binding.stage = it
            // Round 2 with breakTime 5 gives "Break 2 Duration: 5 Minute"; the unit word stays
            // singular.
            holder.binding.breakTV.text = "Break ${it.round} Duration: ${it.breakTime} Minute"
        }
    }
}
