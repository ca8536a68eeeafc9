/*
 * Shows the users who have joined, one row each with a circular profile picture and a user name
 * taken from dataa at the same position. Rows are inflated in onCreateViewHolder, and
 * onBindViewHolder finds the two views again on every bind, since ViewHolder keeps no references
 * to them.
 */
package com.quareren.rummy.ui.new_lobby.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quareren.rummy.R
import com.quareren.rummy.ui.lobby.model.DynamicPlan
import com.quareren.rummy.utils.loadImage
import de.hdodenhof.circleimageview.CircleImageView

class JoinedUserListAdapter(
    val dataa: ArrayList<DynamicPlan.UserDetails>,
    val context: Context?,
    val fromPoints :Boolean,
    val magnifyDps: Boolean

) :
    RecyclerView.Adapter<JoinedUserListAdapter.ViewHolder>() {

    val profileList = listOf(R.drawable.mask_1,R.drawable.mask_2,R.drawable.mask_3,R.drawable.mask_4,R.drawable.mask_5,R.drawable.mask_6,R.drawable.mask_7,R.drawable.mask_8)
    /**
     * The count comes straight from dataa, which is held by reference, so the list changes only
     * after the adapter is notified.
     */
    override fun getItemCount() = dataa.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // random mask is picked but not used
        profileList.random()
        holder.itemView.findViewById<CircleImageView>(R.id.propic_circleiv)
            .loadImage(dataa[position].userProfilePic)
        holder.itemView.findViewById<TextView>(R.id.userName_tv).text =
            dataa[position].userName
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        val v =
            inflater.inflate(R.layout.cash_games_players_vp_item, parent, false)
        return ViewHolder(v)
    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v)
}
