/*
 * Binds a row of open-pile card slots, one item per UserCardList entry, and inflates
 * opencards_rvl2 for each slot. Each bind chooses one of three looks. If playerStatus equals
 * "drop" ignoring case, every slot shows a closed card back. An entry named "empty" keeps its
 * space but is hidden. Any other entry is parsed into a Card, its drawable is looked up by name,
 * and its picked marker follows cardPicked. The adapter reads dataa directly, so list changes
 * appear only after the adapter is notified.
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
import com.quareren.rummy.extensions.CardFormatter
import com.quareren.rummy.ui.game.model.UserCardList
import com.quareren.rummy.ui.game.view.HashHelper
import com.quareren.rummy.ui.game.viewModel.Card

/**
 * One playerStatus covers every position, so a dropped player's row shows only card backs,
 * whatever the list holds.
 */
class PickedCardNewInnerAdapter(
    val dataa: ArrayList<UserCardList>,
    val fragmentManager: FragmentManager,
    val context: Context?,
    val fragment: Fragment,
    val playerStatus: String

) : RecyclerView.Adapter<PickedCardNewInnerAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)


    override fun getItemCount(): Int {
        return dataa.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (playerStatus.equals("drop", true)) {
            holder.itemView.findViewById<AppCompatImageView>(R.id.card_iv_ocrvl2)
                .setImageResource(R.drawable.closed_card)
            holder.itemView.findViewById<AppCompatImageView>(R.id.card_iv_ocrvl2).alpha = 1f
            // The slot is set back to VISIBLE because a recycled holder may have been hidden last
            // by the "empty" branch.
            holder.itemView.visibility = View.VISIBLE
        } else if (dataa[position].cardName == "empty") {
            holder.itemView.findViewById<AppCompatImageView>(R.id.card_iv_ocrvl2)
                .setImageResource(R.drawable.closed_card)
            holder.itemView.findViewById<AppCompatImageView>(R.id.card_iv_ocrvl2).alpha = 1f
            // INVISIBLE rather than GONE keeps the slot's width, so the cards after it stay in
            // place.
            holder.itemView.visibility = View.INVISIBLE
        } else {
            // The rest of this branch takes both suite and faceValue from this parsed Card.
            val card = Card.fromShortForm(dataa[position].cardName)
            // The drawable name is built in this builder; the prefix step decides whether the face value is used.
            val builder = StringBuilder()
            // getIdentifier looks up the built name among the app's drawables and returns 0 when
            // nothing matches. With an empty suite the name is faceValue alone. Otherwise it is
            // the suite followed by the formatCard result, which uses the separator HashHelper
            // gives for '_'.
            val resourceId = context!!.resources.getIdentifier(
                builder.append(
                    if (builder.append(card.suite).isEmpty()) card.faceValue
                    else CardFormatter.formatCard(card, HashHelper.separator('_'))
                ).toString(),
                "drawable",
                context.packageName)
            holder.itemView.findViewById<AppCompatImageView>(R.id.card_iv_ocrvl2)
                .setImageResource(resourceId)
            holder.itemView.findViewById<AppCompatImageView>(R.id.card_iv_ocrvl2).alpha = 1f

            // The marker is set in both directions because holders are reused across positions.
            if (dataa[position].cardPicked) {
                holder.itemView.findViewById<AppCompatImageView>(R.id.ivPicked).visibility =
                    View.VISIBLE
            } else {
                holder.itemView.findViewById<AppCompatImageView>(R.id.ivPicked).visibility =
                    View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.opencards_rvl2,
                parent,
                false
            )
        )

    }

}
