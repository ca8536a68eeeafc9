/*
 * Feeds a RecyclerView from one in-memory list holding header, item and loading rows, and binds
 * header and item rows through the subclass hooks. New data comes in through submitList, addList
 * or clearList, and each of them bumps a generation counter. A background diff applies its result
 * on the main thread only if no later submit or clear has happened in the meantime. pendingList
 * holds a list whose diff is still running, so addList appends to the newest data rather than to
 * what is shown.
 */
package com.quareren.rummy.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.quareren.rummy.R
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnMain
import kotlin.concurrent.thread

/**
 * EasyBindingAdapter with two row kinds: rows for which [isHeader] holds use [headerLayoutId]
 * (bound in onBindHeaderHolder), the others [itemLayoutId] (onBindItemHolder). Rows for which
 * [isLoading] holds show the plain progress row.
 */
abstract class EasyBindingSectionAdapter<T : Any, H : ViewDataBinding, I : ViewDataBinding>(
    private val headerLayoutId: Int,
    private val itemLayoutId: Int,
    private val isHeader: (T) -> Boolean,
    private val diffCallback: DiffUtil.ItemCallback<T>? = null,
    private val isLoading: ((T) -> Boolean)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class HeaderHolder<H : ViewDataBinding>(val binding: H) : RecyclerView.ViewHolder(binding.root)

    class ItemHolder<I : ViewDataBinding>(val binding: I) : RecyclerView.ViewHolder(binding.root)

    class LoadingHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * The list on screen; getItemCount and getItem read it, so it must change only together with a
     * notify call.
     */
    var currentList = listOf<T>()

    /**
     * The newest submitted list while its diff is still running; null once that list is applied or
     * cleared.
     */
    private var pendingList: List<T>? = null

    /**
     * Counts submits and clears; when submits 3 and 4 race, only the diff tagged 4 is applied.
     */
    private var submitGeneration = 0

    abstract fun onBindHeaderHolder(holder: HeaderHolder<H>, position: Int)

    abstract fun onBindItemHolder(holder: ItemHolder<I>, position: Int)

    /** Diffs on a background thread when there is a callback and an old list, else redraws all. */
    open fun submitList(currentList: List<T>?) {
        // A null list leaves the adapter unchanged and does not cancel a running diff.
        if (currentList == null) return
        val generation = ++submitGeneration
        // An empty shown list leaves nothing to diff against, so the first list is drawn with a
        // full refresh.
        if (diffCallback != null && this.currentList.isNotEmpty()) {
            val oldList = this.currentList
            pendingList = currentList
            thread {
                val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                    override fun getOldListSize(): Int = oldList.size
                    override fun getNewListSize(): Int = currentList.size
                    // A comparator that throws counts as a difference, so that row is redrawn
                    // instead of the diff thread failing.
                    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                        try { diffCallback.areItemsTheSame(oldList[oldItemPosition], currentList[newItemPosition]) } catch (e: Exception) { e.printTrace(); false }
                    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                        try { diffCallback.areContentsTheSame(oldList[oldItemPosition], currentList[newItemPosition]) } catch (e: Exception) { e.printTrace(); false }
                })
                runOnMain {
                    // A later submit or clear has bumped the counter, so this older result is
                    // thrown away.
                    if (generation != submitGeneration) return@runOnMain
                    pendingList = null
                    this.currentList = currentList
                    diffResult.dispatchUpdatesTo(this)
                }
            }
        } else {
            pendingList = null
            this.currentList = currentList
            notifyDataSetChanged()
        }
    }

    fun getItem(position: Int) = this.currentList[position]

    /**
     * Appends to the pending list while a diff runs, so two quick page loads both survive; the
     * copy leaves the source list untouched.
     */
    fun addList(list: List<T>) = submitList(ArrayList(pendingList ?: currentList).apply { addAll(list) })

    fun clearList() {
        // Bumping the counter makes any running diff discard its result, so it cannot bring back
        // cleared rows.
        submitGeneration++
        pendingList = null
        currentList = ArrayList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = currentList.size

    override fun getItemViewType(position: Int): Int {
        try {
            val item = getItem(position)
            // The loading check comes first, so a row that also counts as a header shows the
            // progress row.
            if (isLoading?.invoke(item) == true) return LOADING_VIEW_TYPE
            if (isHeader(item)) return HEADER_VIEW_TYPE
        } catch (e: Exception) {
            e.printTrace()
        }
        return ITEM_VIEW_TYPE
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            when (holder) {
                is HeaderHolder<*> -> onBindHeaderHolder(holder as HeaderHolder<H>, position)
                is ItemHolder<*> -> onBindItemHolder(holder as ItemHolder<I>, position)
            }
        } catch (e: Exception) {
            e.printTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            HEADER_VIEW_TYPE -> HeaderHolder<H>(DataBindingUtil.inflate(inflater, headerLayoutId, parent, false))
            ITEM_VIEW_TYPE -> ItemHolder<I>(DataBindingUtil.inflate(inflater, itemLayoutId, parent, false))
            else -> LoadingHolder(inflater.inflate(R.layout.progressbar_list, parent, false))
        }
    }

    companion object {
        private const val ITEM_VIEW_TYPE = 0
        private const val HEADER_VIEW_TYPE = 1
        private const val LOADING_VIEW_TYPE = -1
    }
}
