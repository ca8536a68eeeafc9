/*
 * Shows the user's support tickets as a paged list, with a shimmer placeholder until data arrives
 * and an empty-state view when a refresh ends with no items. onCreate builds one TicketsAdapter,
 * passes each PagingData emitted by SupportViewModel to showPagingData, and sends the adapter's
 * load states to updateEmptyState. Both helpers change the visibility of the same list, shimmer
 * and empty views.
 */
package com.quareren.rummy.support.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import com.quareren.rummy.common.utils.extensions.handleNavigationBarIcons
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.databinding.ActivityPreviousTicketsBinding
import com.quareren.rummy.support.data.TicketData
import com.quareren.rummy.support.viewmodel.SupportViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PreviousTicketsActivity: AppCompatActivity() {
    private lateinit var binding: ActivityPreviousTicketsBinding

    private val supportViewModel: SupportViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPreviousTicketsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        handleNavigationBarIcons()
        binding.header.tvHeaderTitle.text = "Your Tickets"
        binding.header.ivBack.onOneClick {
            finish()
        }

        val adapter = TicketsAdapter()
        binding.rvSupportTickets.adapter = adapter
        // The shimmer is shown before observing, so it stays up until the first non-null
        // PagingData hides it.
        binding.shimmerLayout.visibility = View.VISIBLE
        supportViewModel.getTransactionLiveData().observe(this) {
            showPagingData(it, adapter)
        }
        adapter.addLoadStateListener { loadState ->
            updateEmptyState(adapter,loadState)
        }
    }

    private fun updateEmptyState(adapter: TicketsAdapter, loadState: CombinedLoadStates) {
        // This only hides the list; showPagingData shows it again on the next emission.
        if (loadState.refresh is LoadState.NotLoading && adapter.itemCount == 0) {
            binding.rvSupportTickets.visibility = View.GONE
            binding.llNoTickets.visibility = View.VISIBLE
        }
    }

    private fun showPagingData(
        pagingData: PagingData<TicketData>?,
        adapter: TicketsAdapter
    ) {
        // A null emission is ignored, so the shimmer or the current list stays as it is.
        if (pagingData != null) {
            binding.shimmerLayout.visibility = View.GONE
            binding.rvSupportTickets.visibility = View.VISIBLE
            binding.llNoTickets.visibility = View.GONE
            // Passing the lifecycle makes the adapter collect the pages only while the activity's
            // lifecycle is active.
            adapter.submitData(lifecycle, pagingData)
        }
    }
}
