/*
 * Adapts a list of items to a RecyclerView, drawing each item as one of four row kinds: a
 * data-bound regular row, a loading spinner, a promotion row or a special leaderboard row, picked
 * by optional predicates. New lists come in through submitList or submitJaxList. When a diff
 * callback is set and the current list is not empty, the diff is computed on a background thread
 * and applied on the main thread; otherwise the list is swapped and the whole dataset is
 * refreshed. submitList, addList and clearList share a generation counter and a pending list, so
 * only the newest submission lands and appends build on lists still being diffed.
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
 * Regular rows use 0 and the special row kinds use negative values; onCreateViewHolder maps every
 * value other than 0, -2 and -3 to the loading row.
 */
private const val REGULAR_VIEW_TYPE = 0
private const val LOADING_VIEW_TYPE = -1
private const val PROMOTION_VIEW_TYPE = -2
private const val SPL_LB_VIEW_TYPE = -3

/**
 * Subclasses implement the Holder overload of onBindViewHolder for regular rows and may override
 * the promotion and leaderboard binders; an optional layout id is only inflated when its matching
 * predicate returns true.
 */
abstract class EasyBindingAdapter<T : Any, U : ViewDataBinding>(
    private val layoutId: Int,
    private val diffCallback: DiffUtil.ItemCallback<T>? = null,
    private val isLoading: ((T) -> Boolean)? = null,
    private val onUpdated: ((Boolean) -> Unit)? = null,
    private val promotionLayoutId: Int = 0,
    private val isPromotion: ((T) -> Boolean)? = null,
    private val specialLeaderboardLayoutId: Int = 0,
    private val isSpecialLeaderboard: ((T) -> Boolean)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class PromotionHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class SpecialLeaderboardHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class Holder<U : ViewDataBinding>(val binding: U) : RecyclerView.ViewHolder(binding.root)

    class LoadingHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Assigning this directly notifies no observer; submitList and submitJaxList set it only after
     * they dispatch updates.
     */
    var currentList = listOf<T>()

    /**
     * Bumped by submitList and clearList; a background diff whose captured generation no longer
     * matches this is dropped on arrival.
     */
    private var listGeneration = 0
    /**
     * Holds the newest list handed to the diff path that has not yet been applied, so addList
     * appends to it rather than to the older currentList.
     */
    private var pendingList: List<T>? = null

    abstract fun onBindViewHolder(holder: Holder<U>, position: Int)

    fun onCurrentListChanged(previousList: List<T>, currentList: List<T>) {

    }

    /**
     * Works like submitList but diffs against the live currentList and has no generation check, so
     * diffs that finish out of order are each applied in turn.
     */
    open fun submitJaxList(currentList: List<T>?) {
        if (currentList == null) return
        // The fallback branch also covers an empty current list, where there is nothing to diff
        // against.
        if (diffCallback != null && this.currentList.isNotEmpty()) {
            // Diff is computed on a background thread and applied on the main thread
            thread {
                val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                    override fun getOldListSize(): Int = this@EasyBindingAdapter.currentList.size
                    override fun getNewListSize(): Int = currentList.size
                    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                        return try {
                            diffCallback.areItemsTheSame(
                                this@EasyBindingAdapter.currentList[oldItemPosition],
                                currentList[newItemPosition]
                            )
                        } catch (e: Exception) {
                            e.printTrace(); false
                        }
                    }

                    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                        return try {
                            diffCallback.areContentsTheSame(
                                this@EasyBindingAdapter.currentList[oldItemPosition],
                                currentList[newItemPosition]
                            )
                        } catch (e: Exception) {
                            e.printTrace(); false
                        }
                    }
                })


                runOnMain {
                    diffResult.dispatchUpdatesTo(this)

                    if (onUpdated != null) {
                        // The flag is true when the old and new lists differ under equals, or when
                        // any element at the same index differs.
                        var isUpdated = (this.currentList != currentList)
                        if (!isUpdated) {
                            this.currentList.forEachIndexed { index, jaxVideoNew ->
                                if (jaxVideoNew != currentList[index])
                                    isUpdated = true
                            }
                        }
                        onUpdated?.invoke(isUpdated)
                    }
                    this.currentList = currentList

                }
            }
        } else {
            this.currentList = currentList
            notifyDataSetChanged()
        }
    }

    open fun submitList(currentList: List<T>?) {
        if (currentList == null) return
        // For example, submitList(A) takes generation 1 and submitList(B) takes generation 2
        // before A's diff ends; A's result then sees 1 != 2 and is dropped, so only B is shown.
        val generation = ++listGeneration
        if (diffCallback != null && this.currentList.isNotEmpty()) {
            // The old list is captured now so the background diff reads a fixed list even if
            // currentList is reassigned meanwhile.
            val oldList = this.currentList
            pendingList = currentList
            // Diff is computed on a background thread and applied on the main thread
            thread {
                val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                    override fun getOldListSize(): Int = oldList.size
                    override fun getNewListSize(): Int = currentList.size
                    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                        return try {
                            diffCallback.areItemsTheSame(
                                oldList[oldItemPosition],
                                currentList[newItemPosition]
                            )
                        } catch (e: Exception) {
                            // A callback that throws counts as a mismatch, so the row is treated
                            // as removed and reinserted instead of the diff failing.
                            e.printTrace(); false
                        }
                    }

                    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                        return try {
                            diffCallback.areContentsTheSame(
                                oldList[oldItemPosition],
                                currentList[newItemPosition]
                            )
                        } catch (e: Exception) {
                            e.printTrace(); false
                        }
                    }
                })


                runOnMain {
                    // A newer submitList or a clearList has happened since this diff started, so
                    // its result would describe the wrong lists.
                    if (generation != listGeneration) return@runOnMain
                    diffResult.dispatchUpdatesTo(this)

                    if (onUpdated != null) {
                        var isUpdated = (this.currentList != currentList)
                        if (!isUpdated) {
                            this.currentList.forEachIndexed { index, jaxVideoNew ->
                                if (jaxVideoNew != currentList[index])
                                    isUpdated = true
                            }
                        }
                        onUpdated?.invoke(isUpdated)
                    }
                    pendingList = null
                    this.currentList = currentList

                }
            }
        } else {
            // A direct swap supersedes any list still being diffed; that diff's generation is
            // already stale.
            pendingList = null
            this.currentList = currentList
            notifyDataSetChanged()
        }
    }

    fun getItem(position: Int) = this.currentList[position]

    fun getItemAt(position: Int) = this.currentList[position]

    override fun getItemCount(): Int = this.currentList.size

    /**
     * Checks run in order loading, promotion, special leaderboard, so an item matching more than
     * one predicate gets the first match. Any exception, such as an out-of-range position, falls
     * back to the regular type.
     */
    override fun getItemViewType(position: Int): Int {
        try {
            val item = getItem(position)
            if (isLoading?.invoke(item) == true)
                return LOADING_VIEW_TYPE
            else if (isPromotion?.invoke(item) == true)
                return PROMOTION_VIEW_TYPE
            else if(isSpecialLeaderboard?.invoke(item) == true)
                return SPL_LB_VIEW_TYPE

        } catch (e: Exception) {
            e.printTrace()
        }
        return REGULAR_VIEW_TYPE
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            // Only regular types build Holder instances, and they are always inflated from
            // layoutId, which is what the unchecked cast to Holder<U> relies on. LoadingHolder
            // matches no branch and is left unbound.
            if (holder is Holder<*>)
                onBindViewHolder(holder as Holder<U>, position)
            else if (holder is PromotionHolder)
                onBindPromotionViewHolder(holder, position)
            else if (holder is SpecialLeaderboardHolder)
                onBindSpecialLeaderboardViewHolder(holder,position)
        } catch (e: Exception) {
            e.printTrace()
        }
    }

    open fun onBindPromotionViewHolder(holder: PromotionHolder, position: Int) {

    }

    open fun onBindSpecialLeaderboardViewHolder(holder: SpecialLeaderboardHolder, position: Int){

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {

            SPL_LB_VIEW_TYPE -> {
                try {
                    SpecialLeaderboardHolder(
                        LayoutInflater.from(parent.context).inflate(
                            specialLeaderboardLayoutId, parent, false
                        )
                    )
                } catch (e: Exception) {
                    e.printTrace()
                    Holder(
                        DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false)
                    )
                }
            }

            PROMOTION_VIEW_TYPE -> {
                try {
                    PromotionHolder(
                        LayoutInflater.from(parent.context).inflate(promotionLayoutId, parent, false)
                    )
                } catch (e: Exception) {
                    e.printTrace()
                    Holder(
                        DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false)
                    )
                }
            }
            REGULAR_VIEW_TYPE -> {
                Holder(
                    DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false)
                )
            }
            else -> {
                LoadingHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.progressbar_list, parent, false)
                )

            }
        }
    }

    fun addList(list: List<T>) {
        // For example, with currentList [a], addList([b]) submits [a, b]; a second addList([c])
        // before that diff ends builds on the pending [a, b] and submits [a, b, c].
        val newList = ArrayList(pendingList ?: currentList)
        newList += list
        submitList(newList)
    }


    /**
     * Advancing the generation discards any diff still running; the list is emptied without
     * notifying observers.
     */
    fun clearList() {
        listGeneration++
        pendingList = null
        currentList = ArrayList()
    }

    /**
     * Each call registers a separate observer; the callback runs on inserts, moves and removals,
     * but not on item changes or notifyDataSetChanged.
     */
    fun onItemRangeMoved(callback: () -> Unit) {
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                callback.invoke()
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount)
                callback.invoke()
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                super.onItemRangeRemoved(positionStart, itemCount)
                callback.invoke()
            }
        })
    }
}
