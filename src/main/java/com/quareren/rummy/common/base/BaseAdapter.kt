/*
 * Generic RecyclerView adapter in which subclasses supply only view-binding inflation and item
 * binding. Each holder simply carries its binding, and every row uses the same view type because
 * viewType is never read.
 */
package com.quareren.rummy.common.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseAdapter<T, VB : ViewBinding>(
    private var items: List<T> = emptyList(), private val diffCallback: DiffUtil.ItemCallback<T>? = null
) : RecyclerView.Adapter<BaseAdapter.BaseViewHolder<VB>>() {

    abstract fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): VB

    abstract fun bindView(item: T, binding: VB, position: Int)

    override fun getItemCount(): Int = items.size

    fun updateItems(newItems: List<T>) {
        // Replaces the whole list and redraws every row, with no item-level diffing.
        items = newItems
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder<VB>, position: Int) {
        // The position comes from getItemCount, so it stays below items.size as long as items
        // changes only through updateItems.
        val item = items[position]
        bindView(item, holder.binding, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<VB> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = getViewBinding(inflater, parent)
        return BaseViewHolder(binding)
    }

    class BaseViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

}
