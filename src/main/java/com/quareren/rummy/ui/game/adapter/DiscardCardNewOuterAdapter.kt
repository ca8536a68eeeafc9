/*
 * Binds one row per player: name, profile picture, and a nested horizontal
 * DiscardCardNewInnerAdapter over that player's cards. The player's status is passed down so the
 * inner list can draw drops as closed cards. A status label and an overlay appear for a "drop"
 * player ("Dropped") or an empty card list ("Empty") and are hidden otherwise. In those two cases
 * the nested adapter is replaced by eight "empty" placeholder entries. A fresh inner adapter and
 * layout manager are created on every bind.
 */
package com.quareren.rummy.ui.game.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quareren.rummy.R
import com.quareren.rummy.ui.game.model.UserAllDetails
import com.quareren.rummy.ui.game.model.UserCardList
import com.quareren.rummy.utils.loadImage
import de.hdodenhof.circleimageview.CircleImageView

class DiscardCardNewOuterAdapter(val dataa: ArrayList<UserAllDetails>,
                                 val fragmentManager: FragmentManager,
                                 val context: Context?,
                                 val fragment: Fragment) : RecyclerView.Adapter<DiscardCardNewOuterAdapter.ViewHolder>() {
    // Outer Adapter Bind Player Info..
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.opencards_rvl1,parent,false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Lists with zero or one card are used as they are. Only longer lists are passed through
        // reversed().
        var userCardList = dataa[position].userCardList
        if(userCardList.isNotEmpty() && userCardList.size != 1)
            // reversed() returns a new list, so the player's stored list keeps its order. The cast
            // is needed because the inner adapter takes an ArrayList.
            userCardList = userCardList.reversed() as ArrayList<UserCardList>

        // Built for every row, then overwritten by the drop and empty branches below. It only
        // stays for a non-"drop" player who has cards.
        val discardCardNewInnerAdapter = DiscardCardNewInnerAdapter(userCardList,fragmentManager,context,fragment,
            dataa[position].status)
        // The ?. calls skip the setup if the row layout has no rv1_ocrvl1.
        holder.itemView.findViewById<RecyclerView>(R.id.rv1_ocrvl1)?.layoutManager =
            LinearLayoutManager(
                context, RecyclerView.HORIZONTAL, false)
        holder.itemView.findViewById<RecyclerView>(R.id.rv1_ocrvl1)?.adapter = discardCardNewInnerAdapter

        val displayName = dataa[position].userDisplayName
        holder.itemView.findViewById<TextView>(R.id.displayname_ocrvl1).text = displayName

        val imageView = holder.itemView.findViewById<CircleImageView>(R.id.propic_ocrvl1)

        imageView.loadImage(dataa[position].userProfilePic,
            R.drawable.user_game)

        // The match is case-insensitive, so "Drop" matches too, but "middle_drop" does not and
        // falls through to the later checks. The inner adapter also sees status "drop", so each of
        // the eight "empty" placeholders is drawn as a visible closed card rather than hidden. A
        // dropped player therefore always shows eight closed cards.
        if(dataa[position].status.equals("drop", true)){
            holder.itemView.findViewById<TextView>(R.id.droppedtv_ocrvl1).text = "Dropped"
            holder.itemView.findViewById<TextView>(R.id.droppedtv_ocrvl1).setTextColor(Color.WHITE)
            holder.itemView.findViewById<TextView>(R.id.droppedtv_ocrvl1).visibility = View.VISIBLE
            holder.itemView.findViewById<ConstraintLayout>(R.id.cl1_ocrvl1).visibility = View.VISIBLE

            // Eight entries fix the row at eight slots whatever the player held.
            var emptyUserCard = ArrayList<UserCardList>()
            emptyUserCard.add(UserCardList("empty",false,"","",""))
            emptyUserCard.add(UserCardList("empty",false,"","",""))
            emptyUserCard.add(UserCardList("empty",false,"","",""))
            emptyUserCard.add(UserCardList("empty",false,"","",""))
            emptyUserCard.add(UserCardList("empty",false,"","",""))
            emptyUserCard.add(UserCardList("empty",false,"","",""))
            emptyUserCard.add(UserCardList("empty",false,"","",""))
            emptyUserCard.add(UserCardList("empty",false,"","",""))

            val discardCardNewInnerAdapter = DiscardCardNewInnerAdapter(emptyUserCard,fragmentManager,context,fragment,
                dataa[position].status)
            holder.itemView.findViewById<RecyclerView>(R.id.rv1_ocrvl1)?.layoutManager =
                LinearLayoutManager(
                    context, RecyclerView.HORIZONTAL, false)
            holder.itemView.findViewById<RecyclerView>(R.id.rv1_ocrvl1)?.adapter = discardCardNewInnerAdapter
        } else if(dataa[position].userCardList.isEmpty()){
            holder.itemView.findViewById<TextView>(R.id.droppedtv_ocrvl1).text = "Empty"
            holder.itemView.findViewById<TextView>(R.id.droppedtv_ocrvl1).setTextColor(Color.BLACK)
            holder.itemView.findViewById<TextView>(R.id.droppedtv_ocrvl1).visibility = View.VISIBLE
            holder.itemView.findViewById<ConstraintLayout>(R.id.cl1_ocrvl1).visibility = View.GONE

            var emptyUserCard = ArrayList<UserCardList>()
            emptyUserCard.add(UserCardList("empty",false,"","",""))
            emptyUserCard.add(UserCardList("empty",false,"","",""))
            emptyUserCard.add(UserCardList("empty",false,"","",""))
            emptyUserCard.add(UserCardList("empty",false,"","",""))
            emptyUserCard.add(UserCardList("empty",false,"","",""))
            emptyUserCard.add(UserCardList("empty",false,"","",""))
            emptyUserCard.add(UserCardList("empty",false,"","",""))
            emptyUserCard.add(UserCardList("empty",false,"","",""))

            val discardCardNewInnerAdapter = DiscardCardNewInnerAdapter(emptyUserCard,fragmentManager,context,fragment,
                dataa[position].status)
            holder.itemView.findViewById<RecyclerView>(R.id.rv1_ocrvl1)?.layoutManager =
                LinearLayoutManager(
                    context, RecyclerView.HORIZONTAL, false)
            holder.itemView.findViewById<RecyclerView>(R.id.rv1_ocrvl1)?.adapter = discardCardNewInnerAdapter
        } else {
            // Both are hidden explicitly so a recycled row that showed "Dropped" or "Empty" does
            // not keep the label.
            holder.itemView.findViewById<TextView>(R.id.droppedtv_ocrvl1).visibility = View.GONE
            holder.itemView.findViewById<ConstraintLayout>(R.id.cl1_ocrvl1).visibility = View.GONE
        }
    }
    override fun getItemCount(): Int {
        return dataa.size
    }

}
