/*
 * Binds the rounds of a tournament. Each row shows the rejoin entry of the round after it.
 * liveTourneyIndex sets each row's styling and whether tapping it calls onClick, which gets the
 * round, that rejoin text and whether the row is the live one.
 */
package com.quareren.rummy.ui.tournys.adapters

import android.view.View
import com.quareren.rummy.R
import com.quareren.rummy.databinding.TourneyRoundBinding
import com.quareren.rummy.extensions.dpToPx
import com.quareren.rummy.extensions.margins
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.padding
import com.quareren.rummy.ui.tournys.models.TourneyGroupInfo
import com.quareren.rummy.utils.EasyBindingAdapter

class TourneyRoundAdapter( val onClick: (round: TourneyGroupInfo.Tourney, minRejoinEntry: String, isLiveTourney:Boolean) -> Unit) :
    EasyBindingAdapter<TourneyGroupInfo.Tourney, TourneyRoundBinding>(R.layout.tourney_round) {

    /**
     * While this is -1, the styling and click block is skipped, so rows get no click handling from
     * this bind.
     */
    var liveTourneyIndex = -1

    override fun onBindViewHolder(holder: Holder<TourneyRoundBinding>, position: Int) {
        getItem(position).apply {
            var minRejoinEntry = "N/A"
            // the next round may not exist
            val nextItem = try {
                getItem(position + 1)
            } catch (e: Exception) {
                null
            }

            holder.binding.tourney = this
            // Row 2, for example, shows round 3's rejoinEntryFormatted only if round 3 can be
            // rejoined.
            if (nextItem != null && nextItem.canRejoin) {
                minRejoinEntry = nextItem.rejoinEntryFormatted
            }
            holder.binding.rejoinAmtTV.text = minRejoinEntry


            if (liveTourneyIndex != -1) {
                with(holder.binding.main) {
                    padding(top = dpToPx(10), bottom = dpToPx(12))
                    holder.binding.borderBottom.visibility = View.GONE
                    // Only the live row gets the gold background and the larger second margin
                    // argument, 18 instead of 8.
                    if (liveTourneyIndex == position) {
                        margins(16, 18, 16)
                        holder.binding.main.setBackgroundResource(R.drawable.gold_gradient_5dp)
                    } else {
                        margins(16, 8, 16)
                        holder.binding.main.setBackgroundResource(R.drawable.gray_gradient_5dp)
                    }

                    holder.binding.isLive = position == liveTourneyIndex
                }

                // With liveTourneyIndex 2, rows 0 to 2 stay clickable and rows 3 onward are dimmed
                // to 0.8 with an empty listener replacing any earlier one; with -2, no row is
                // dimmed.
                if (liveTourneyIndex != -2 && position > liveTourneyIndex) {
                    holder.binding.root.apply {
                        alpha =0.8f
                        setOnClickListener { }
                    }
                } else {
                    holder.binding.root.alpha = 1f
                    holder.binding.root.onOneClick {
                        // The rejoin text passed here is the one computed when the row was bound.
                        onClick(this, minRejoinEntry,liveTourneyIndex==position)
                    }
                }

            }


        }
    }
}
