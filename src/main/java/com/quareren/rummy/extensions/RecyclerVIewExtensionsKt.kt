/*
 * Adds an end-of-list listener to a RecyclerView for two adapter types. On every scroll event the
 * last visible position is compared with the last index of the adapter's currentList. Any other
 * adapter type never triggers the callback.
 */
package com.quareren.rummy.extensions

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quareren.rummy.utils.EasyBindingAdapter
import com.quareren.rummy.utils.EasyBindingSectionAdapter

//Notify when Recycler view reached its end
fun RecyclerView.onEndReached(callback: () -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            if (adapter is EasyBindingAdapter<*,*>) {
                // The cast requires a LinearLayoutManager or a subclass; any other layout manager
                // throws ClassCastException here.
                var lastVisible=(layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                // This fires on every scroll event while the last item stays visible, so one end
                // can call back many times. With an empty list the target is -1, the same value
                // findLastVisibleItemPosition returns when nothing is laid out.
                if(lastVisible == (adapter as EasyBindingAdapter<*, *>).currentList.size-1){
                    callback?.invoke()
                }
            } else if (adapter is EasyBindingSectionAdapter<*,*,*>) {
                var lastVisible=(layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                if(lastVisible == (adapter as EasyBindingSectionAdapter<*, *,*>).currentList.size-1){
                    callback?.invoke()
                }
            }
        }
    })
}
