/*
 * Lists attachment bitmaps, labelling each row with the name at the same position in a separate
 * list; the remove icon reports that position through onItemClicked.
 */
package com.quareren.rummy.ui.support.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import com.quareren.rummy.R
import com.quareren.rummy.databinding.AttatchedFilesBinding
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.utils.EasyBindingAdapter

class SupportAttachedFilesAdapter(
    val context: Context,
    val onItemClicked: (Int) -> Unit
) :
    EasyBindingAdapter<Bitmap, AttatchedFilesBinding>(R.layout.attatched_files) {
    var list = ArrayList<String>()

    fun addFileNames(list: ArrayList<String>) {
        // Stores the caller's list itself, not a copy, so later changes by the caller show up
        // here.
        this.list = list
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: Holder<AttatchedFilesBinding>, position: Int) {
        val item = getItemAt(position)
        holder.binding.apply { data = item }
        // There must be at least as many names as bitmaps, or this index throws.
        holder.binding.tvAttachedFileName.text = list[position]
        holder.binding.ivRemoveAttachment.onOneClick {
            onItemClicked(position)
        }
    }
}
