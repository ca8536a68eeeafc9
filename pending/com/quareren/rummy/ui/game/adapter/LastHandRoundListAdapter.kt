/*
 * Shows one text row per round, reading the "round" string, a line break and the item's
 * currentDeal, and keeps a single selected row in selectedPosition. A tap moves the selection,
 * tells the owning fragment to reset its item-change flag, scrolls that fragment's
 * DiscreteScrollView to the same index and rebinds every row. Styling and visibility are therefore
 * always recomputed from selectedPosition.
 */
package com.quareren.rummy.ui.game.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.res.ResourcesCompat
import com.quareren.rummy.R
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.ui.game.model.LastHandRoundItem
import com.quareren.rummy.ui.game.view.NewLeaderboardFragment2
import com.yarolegovich.discretescrollview.DiscreteScrollView

class LastHandRoundListAdapter (val dataa: ArrayList<LastHandRoundItem>,
                                val context: Context?,val fragment: NewLeaderboardFragment2) : RecyclerView.Adapter<LastHandRoundListAdapter.ViewHolder>() {
    var selectedPosition: Int = 0
    init {
        // Starts near the middle. 5 items give 5/2-1 = 1, 3 items give 0, 2 items give 1 and 1
        // item gives 0. An empty list gives -1, which matches no row.
        selectedPosition = if(dataa.size > 2){
            (dataa.size/2) - 1
        } else {
            dataa.size - 1
        }
    }
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LastHandRoundListAdapter.ViewHolder {
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.lasthand_round_rv_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv1_lhrrvi).text = "${context?.getString(
            R.string.round
        )}${" \n"}${dataa[position].currentDeal}"
        holder.itemView.onOneClick {
                // The selection is stored before notifyDataSetChanged so that the rebind styles
                // rows against the new index. The fragment's view must exist here or view!!
                // throws.
                selectedPosition = position
                fragment.resetItemChangeListenerFlag()
                fragment.view!!.findViewById<DiscreteScrollView>(R.id.discreteSV1_nlfrag2)
                    .smoothScrollToPosition(position)
                notifyDataSetChanged()
        }
        if(selectedPosition == position) {
            holder.itemView.findViewById<TextView>(R.id.tv1_lhrrvi).setTextColor(Color.parseColor("#ffffff"))
            holder.itemView.findViewById<TextView>(R.id.tv1_lhrrvi).typeface = context?.let { ResourcesCompat.getFont(it, R.font.proxima_nova_semibold) }
        } else {
            holder.itemView.findViewById<TextView>(R.id.tv1_lhrrvi).setTextColor(Color.parseColor("#a5a5a5"))
            holder.itemView.findViewById<TextView>(R.id.tv1_lhrrvi).typeface = context?.let { ResourcesCompat.getFont(it, R.font.proxima_nova_semibold) }
        }

        // Only the selected row and its two neighbours stay visible and tappable. With selection
        // 4, rows 3, 4 and 5 show, and the rest get alpha 0 and ignore clicks.
        if(selectedPosition-1 == position || selectedPosition+1 == position || selectedPosition == position ) {
            holder.itemView.alpha = 1f
            holder.itemView.isEnabled = true
        } else {
            holder.itemView.alpha = 0f
            holder.itemView.isEnabled = false
        }
    }
    override fun getItemCount(): Int {
        return dataa.size
    }

}
