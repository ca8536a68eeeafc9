/*
 * Binds each support ticket into a row, picking its avatar, subtitle and reply marker from the
 * ticket's chat summary. The item is set as binding data first, then single views are overwritten,
 * and a tap hands the whole ticket back through onItemClicked.
 */
package com.quareren.rummy.ui.support.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import com.quareren.rummy.R
import com.quareren.rummy.databinding.TicketsItemsBinding
import com.quareren.rummy.extensions.getDaysAgo
import com.quareren.rummy.extensions.loadURL
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.utils.EasyBindingAdapter
import com.quareren.rummy.utils.loadImage
import com.quareren.rummy.ui.support.models.GetUserChatsInfo

class PreviousTicketsAdapter(
    val context: Context,
    val onItemClicked: (GetUserChatsInfo) -> Unit
) :
    EasyBindingAdapter<GetUserChatsInfo, TicketsItemsBinding>(R.layout.tickets_items) {

    val mainColor = Color.parseColor("#FFECB8")
    val otherColor = Color.parseColor("#FDF5DF")

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: Holder<TicketsItemsBinding>, position: Int) {
        val item = getItemAt(position)
        holder.binding.apply { data = item }
        // A null summary or sender counts as "USER", so only an explicit "SYSTEM" gets the support
        // avatar; every other row loads the stored "USER_PIC" URL with a placeholder.
        val sender = item.chatSummary?.sender ?: "USER"
        if (sender == "SYSTEM") {
            holder.binding.ivMessagePic.loadImage(R.drawable.ic_chat_support_executive)
        } else {
            holder.binding.ivMessagePic.loadURL(retrieveString("USER_PIC"), R.drawable.profile_placeholder)
        }
        holder.binding.tvTopic.text = item.topic
        // Text messages show their own text, images and audio show a fixed label, and any other or
        // null type, including a missing summary, falls back to subTopic.
        when(item.chatSummary?.msg_type) {
            "TEXT" -> {
                holder.binding.tvSubTopic.text = item.chatSummary?.text
            }
            "IMAGES" -> {
                holder.binding.tvSubTopic.text = "file attached"
            }
            "AUDIO" -> {
                holder.binding.tvSubTopic.text = "file attached"
            }
            else -> {
                holder.binding.tvSubTopic.text = item.subTopic
            }
        }
        // The null-safe let yields null when the summary is missing, and null is not true, so the
        // marker stays hidden unless getDaysAgo returns true for a SYSTEM message.
        if (sender == "SYSTEM" && item.chatSummary?.let { getDaysAgo(it.creation_date) } == true) {
            holder.binding.tvIsReply.visibility = View.VISIBLE
        } else {
            holder.binding.tvIsReply.visibility = View.GONE
        }

        holder.binding.root.onOneClick { onItemClicked(item) }
    }
}
