/*
 * Lists attached images, each one a bitmap paired with a display name. It uses BaseAdapter's
 * hooks: getViewBinding inflates a row and bindView fills it in. Tapping a row's remove icon
 * passes that row's position to onItemClicked, so removing the item is left to the caller.
 */
package com.quareren.rummy.support.ui

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import com.quareren.rummy.common.base.BaseAdapter
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.databinding.AttachedFileBinding
import kotlin.Pair

class SupportAttachedFilesAdapter(
    val context: Context,
    val onItemClicked: (Int) -> Unit
): BaseAdapter<Pair<Bitmap, String>, AttachedFileBinding>() {
    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): AttachedFileBinding {
        // The parent is passed with attachToParent false, so the row takes the parent's layout
        // params but is attached by the RecyclerView.
        return AttachedFileBinding.inflate(inflater, parent, false)
    }

    override fun bindView(item: Pair<Bitmap, String>, binding: AttachedFileBinding, position: Int) {
        binding.ivAttachFile.setImageBitmap(item.first)
        binding.tvAttachedFileName.text = item.second

        binding.ivRemoveAttachment.onOneClick {
            onItemClicked(position)
        }
    }
}
