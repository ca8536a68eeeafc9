/*
 * Shows a fixed list of rule strings, one per row. Each row inflates jax_club_rules_item, and its
 * holder looks up the TextView once, so binding only sets that row's text. The list is taken at
 * construction and is not changed here.
 */
package com.quareren.rummy.ui.jacks_club.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quareren.rummy.R

class JaxClubRulesAdapter(private val rulesList: List<String>) :
    RecyclerView.Adapter<JaxClubRulesAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textview: TextView = view.findViewById(R.id.textview)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.jax_club_rules_item,
            parent, false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val rule = rulesList[position]
        holder.textview.text = rule
    }

    override fun getItemCount(): Int {
        return rulesList.size
    }
}
