/*
 * Shows subscription package cards in a RecyclerView. Each bound row sizes its image from the
 * cardWidth passed in and gets padding that depends on whether its position is even or odd. Every
 * row hides its text block and loads the same drawable through Glide.
 */
package com.quareren.rummy.ui_new.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.quareren.rummy.R
import com.quareren.rummy.databinding.LayoutPackageViewBinding
import com.quareren.rummy.extensions.dpToPx
import com.quareren.rummy.extensions.padding
import com.quareren.rummy.ui_new.data.SubscriptionPackageDetail

class PackageRVAdapter(
    val context: Context,
    val packages: ArrayList<SubscriptionPackageDetail>,
    val cardWidth: Int,
    val listener: (SubscriptionPackageDetail) -> Unit
) : RecyclerView.Adapter<PackageRVAdapter.PackageViewHolder>() {

    inner class PackageViewHolder(
        var binding: LayoutPackageViewBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return packages.size
    }

    override fun onBindViewHolder(holder: PackageViewHolder, position: Int) {
        val binding = holder.binding
        val item = packages[position]
        // Even positions put 4dp into the fourth padding argument and odd positions into the
        // second. Both branches set padding, so a recycled view never keeps the other parity's
        // value.
        if (position % 2 == 0) {
            binding.parent.padding(0, 0, 0, 4.dpToPx(), 0)
        } else {
            binding.parent.padding(0, 4.dpToPx(), 0, 0, 0)
        }

        binding.image.apply {
            val params = layoutParams
            params.width = cardWidth
            // Height is 1.25 times the width, so a cardWidth of 200 gives 200 * 1.25 = 250,
            // truncated by toInt.
            params.height = (cardWidth * 1.25).toInt()
            layoutParams = params
        }

        binding.apply {
            textLayout.visibility = View.GONE
        }

        Glide.with(context).load(R.drawable.offers_coming_soon).into(binding.image)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PackageViewHolder {
        return PackageViewHolder(
            LayoutPackageViewBinding.inflate(
                LayoutInflater.from(context),
                null,
                false
            )
        )
    }

}
