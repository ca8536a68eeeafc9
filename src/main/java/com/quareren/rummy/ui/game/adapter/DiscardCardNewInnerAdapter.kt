/*
 * Binds one player's cards into a horizontal list and picks one of two item layouts by
 * fromPlayerView. A slot shows one of three things: a card image looked up by name, an INVISIBLE
 * closed-card placeholder for an "empty" entry, or, when the player status is a drop, a visible
 * closed card whatever the data holds.
 */
package com.quareren.rummy.ui.game.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.quareren.rummy.R
import com.quareren.rummy.extensions.toFormattedString
import com.quareren.rummy.ui.game.model.UserCardList
import com.quareren.rummy.ui.game.viewModel.Card

class DiscardCardNewInnerAdapter (val dataa: ArrayList<UserCardList>,
                                  val fragmentManager: FragmentManager,
                                  val context: Context?,
                                  val fragment: Fragment,
                                  val playerStatus:String,val fromPlayerView: Boolean?=false) : RecyclerView.Adapter<DiscardCardNewInnerAdapter.ViewHolder>() {
    // Inner Adapter Of DiscardCard Functionality
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscardCardNewInnerAdapter.ViewHolder {
        /**
         * Only an explicit true selects opencards_rv3; false and null both use opencards_rvl2.
         * Binding expects card_iv_ocrvl2 in either layout, and ivPicked as well for real cards.
         */
        return if(fromPlayerView == true) {
            val view: View = LayoutInflater.from(context)
                .inflate(R.layout.opencards_rv3, parent, false)
            ViewHolder(view)
        } else {
            val view: View = LayoutInflater.from(context).inflate(R.layout.opencards_rvl2,parent,false)
            ViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // If playerStatus passes either equals(ignoreCase) check, every slot shows a visible closed card and
        // the card data is ignored.
        if (playerStatus.equals("drop", true) ||
            playerStatus.equals("middle_drop", true)
        ) {
            holder.itemView.findViewById<AppCompatImageView>(R.id.card_iv_ocrvl2).setImageResource(R.drawable.closed_card)
            holder.itemView.findViewById<AppCompatImageView>(R.id.card_iv_ocrvl2).alpha= 1f
            // Set explicitly because a recycled view may have been hidden earlier by the "empty"
            // branch.
            holder.itemView.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the slot's space, so a row padded with "empty"
            // entries keeps its width.
            if(dataa[position].cardName == "empty") {
                holder.itemView.findViewById<AppCompatImageView>(R.id.card_iv_ocrvl2).setImageResource(R.drawable.closed_card)
                holder.itemView.findViewById<AppCompatImageView>(R.id.card_iv_ocrvl2).alpha= 1f
                holder.itemView.visibility = View.INVISIBLE
            } else {
                val cardShortForm = Card.fromShortForm(dataa[position].cardName)
                // Builds the drawable name at runtime. A card with an empty suite uses its
                // faceValue alone; otherwise the name is suite followed by toFormattedString("_").
                // A drawable with exactly that name must exist in the package.
                val cardDrawable = context!!.resources.getIdentifier(
                    "${if (cardShortForm.suite.isEmpty()) (cardShortForm.faceValue) else cardShortForm.suite + cardShortForm.toFormattedString("_")}",
                    "drawable",
                    context.packageName
                )
                holder.itemView.findViewById<AppCompatImageView>(R.id.card_iv_ocrvl2).setImageResource(cardDrawable)
                // The picked marker uses GONE, so an unpicked card takes no room for it.
                if(dataa[position].cardPicked){
                    holder.itemView.findViewById<AppCompatImageView>(R.id.ivPicked).visibility = View.VISIBLE
                } else {
                    holder.itemView.findViewById<AppCompatImageView>(R.id.ivPicked).visibility = View.GONE
                }
                // Reset for recycled views that the "empty" branch left INVISIBLE.
                holder.itemView.visibility = View.VISIBLE
            }
        }
    }
    override fun getItemCount(): Int {
        return dataa.size
    }

}
