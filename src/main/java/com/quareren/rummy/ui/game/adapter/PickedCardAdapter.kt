/*
 * Shows each UserCardList entry in dataa as a small text label with a suit icon, one row per
 * entry. Each entry's cardName is parsed with Card.fromShortForm, and cardFaceShortForm supplies
 * the label text. The context inflates the item layout and loads the suit drawable.
 */
package com.quareren.rummy.ui.game.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.quareren.rummy.R
import com.quareren.rummy.extensions.padding
import com.quareren.rummy.ui.game.model.UserCardList
import com.quareren.rummy.ui.game.viewModel.Card
import com.quareren.rummy.ui.game.viewModel.cardFaceShortForm

import kotlinx.android.synthetic.main.picked_card_item.view.cardview

class PickedCardAdapter(val dataa: ArrayList<UserCardList>,val context:Context? ): RecyclerView.Adapter<PickedCardAdapter.ViewHolder>(){
    override fun getItemCount(): Int = dataa.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item=Card.fromShortForm(dataa[position].cardName)
        // Faces whose short form contains T get padding 3, and those containing Q get padding 8. T
        // is then displayed as 10.
        if(cardFaceShortForm(item.faceValue).contains("T"))
        {
            holder.itemView.findViewById<TextView>(R.id.cardview).padding(3)
        }
        if(cardFaceShortForm(item.faceValue).contains("Q"))
        {
            holder.itemView.findViewById<TextView>(R.id.cardview).padding(8)
        }
        holder.itemView.cardview.text=cardFaceShortForm(item.faceValue).replace("T","10")
        // Jokers, with face value JO or joker, get no icon and zero icon padding, which also
        // clears a recycled row.
        if (item.faceValue == "JO" || item.faceValue == "joker") {
        holder.itemView.cardview.setCompoundDrawablesRelative(null,null,null,null)
        holder.itemView.cardview.setCompoundDrawablePadding(0)
        }
        else
        {
            // Without a context no icon is loaded, and the end drawable is cleared. Bounds are set
            // because setCompoundDrawablesRelative uses them as given. The -18 padding pulls the
            // icon toward the text.
            val drawable: Drawable? = context?.let { ContextCompat.getDrawable(it,item.icon) }
            drawable?.setBounds(0,0,30,30)
            holder.itemView.cardview.setCompoundDrawablesRelative(null,null,drawable,null)
            holder.itemView.cardview.setCompoundDrawablePadding(-18)
        }



    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view=LayoutInflater.from(context).inflate(R.layout.picked_card_item,parent,false)
        return ViewHolder(view)
    }

    class ViewHolder(view:View): RecyclerView.ViewHolder(view)
}
