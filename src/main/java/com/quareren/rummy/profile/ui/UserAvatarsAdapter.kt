/*
 * Binds avatar entries, each a URL paired with a selected flag, into AvatarSelectorBinding rows
 * for BaseAdapter. Each row loads its image from the URL, and a click passes that URL to
 * onAvatarSelected.
 */
package com.quareren.rummy.profile.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.quareren.rummy.common.base.BaseAdapter
import com.quareren.rummy.extensions.loadURL
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.databinding.AvatarSelectorBinding

class UserAvatarsAdapter(val context: Context, private val onAvatarSelected: ((String) -> Unit)) : BaseAdapter<Pair<String, Boolean>, AvatarSelectorBinding>() {
    override fun bindView(item: Pair<String, Boolean>, binding: AvatarSelectorBinding, position: Int) {
        binding.cvAvatarImg.loadURL(item.first)
        // A selected entry gets a border width of 6, and the explicit 0 clears a border left from
        // an earlier bind of the same binding.
        if (item.second)
            binding.cvAvatarImg.setBorderWidth(6)
        else
            binding.cvAvatarImg.setBorderWidth(0)
        binding.root.onOneClick { onAvatarSelected.invoke(item.first) }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): AvatarSelectorBinding = AvatarSelectorBinding.inflate(inflater, parent, false)

}
