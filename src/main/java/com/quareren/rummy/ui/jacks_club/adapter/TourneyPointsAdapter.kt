/*
 * Lists a string map as RecyclerView rows, with the key in the range label and the value beside
 * it, and sets the first row in semibold. Each holder saves its views' starting typefaces so that
 * rebinding can undo the bold.
 */
package com.quareren.rummy.ui.jacks_club.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.quareren.rummy.R

class TourneyPointsAdapter(
    private val context: Context,
    private val pointsList: Map<String, String>
) : RecyclerView.Adapter<TourneyPointsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.tournament_point_itemview, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A map has no index, so the entry is found by walking the map in its iteration order; a
        // position past the end yields null and the row is left as it was.
        val data = pointsList.entries.elementAtOrNull(position)
        if (data != null) {
            holder.tvPointsRange.text = data.key
            holder.tvPointsValue.text = data.value
            if (position == 0){
                holder.tvPointsRange.typeface = ResourcesCompat.getFont(context,R.font.proxima_nova_semibold)
                holder.tvPointsValue.typeface = ResourcesCompat.getFont(context,R.font.proxima_nova_semibold)
            } else {
                // A recycled holder may have shown row 0, so the saved fonts are restored here;
                // otherwise the bold would leak into other rows.
                holder.tvPointsRange.typeface = holder.defaultRangeTypeface
                holder.tvPointsValue.typeface = holder.defaultValueTypeface
            }
        }
    }

    override fun getItemCount(): Int {
        return pointsList.size
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvPointsRange: TextView = view.findViewById(R.id.tvPointsRange)
        val tvPointsValue: TextView = view.findViewById(R.id.tvPointsValue)
        val defaultRangeTypeface = tvPointsRange.typeface
        val defaultValueTypeface = tvPointsValue.typeface
    }
}
