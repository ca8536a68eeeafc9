/*
 * Shows the user's closed support tickets in a paged list and opens a chat screen when a ticket is
 * tapped. onViewCreated asks SupportViewModel for the first batch of "Closed" chats. It then
 * observes ticketList, either filling the adapter or showing the not-found message. It also
 * observes stopApiCall, which decides whether scrolling to the last row may request more. Tapping
 * a row starts SupportChatActivity with that ticket passed as a serializable extra.
 */
package com.quareren.rummy.ui.support.view

import viewmodel.bindViewModel
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.log
import com.quareren.rummy.ui.support.adapter.PreviousTicketsAdapter
import com.quareren.rummy.ui.support.viewModel.SupportViewModel
import java.io.Serializable

class ClosedTicketsFragment : BaseFragment() {
    /**
     * Read from the "data" argument in onCreate; it stays 0 when no arguments were set.
     */
    private var param1: Int = 0
    private val ARG_PARAM1 = "data"

    private val viewModel: SupportViewModel by lazy {
        // Scoped to this fragment and bound to the host activity, which must be a BaseActivity or
        // the cast throws; it is first touched in onViewCreated.
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(SupportViewModel::class.java).also {
            it.bindViewModel(activity as BaseActivity, this)
        }
    }


    /**
     * Mirrors viewModel.stopApiCall; while it is true, reaching the end of the list requests
     * nothing more.
     */
    var stopApiCall = false

    private val closedTicketsAdapter: PreviousTicketsAdapter by lazy { PreviousTicketsAdapter(requireContext()) {
        activity?.apply {
            // Skip launching when the target is the multi-table screen and that screen is already in front
            if (SupportChatActivity::class.java.simpleName != "MultiTableGameActivity" || currentActivity == null || currentActivity !is MultiTableGameActivity) {
                "\$\$\$ launchActivity".log(SupportChatActivity::class.simpleName)
                val intent = Intent(this, SupportChatActivity::class.java)
                intent.apply {
                    // The tapped item is cast to Serializable, so an item that is not serializable
                    // throws here.
                    putExtra("CHAT_SUMMARY", it as Serializable)
                    putExtra("IS_CHAT_OPEN", false)
                }
                // A request code of -1 launches the screen without a result being delivered back.
                this@ClosedTicketsFragment.startActivityForResult(intent, -1, null)
            }
        }
    } }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getInt(ARG_PARAM1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_previous_tickets, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.getUserChats(true, "Closed")

        view.findViewById<RecyclerView>(R.id.rv_tickets).adapter = closedTicketsAdapter

        viewModel.ticketList.observe(viewLifecycleOwner) {
            if (it == null || it.isEmpty()) {
                // An empty result swaps in the not-found message only while offset is at most 1;
                // an empty later batch leaves the rows already shown.
                if (viewModel.offset <= 1) {
                    view.findViewById<TextView>(R.id.tvDataNotFound).visibility = View.VISIBLE
                    view.findViewById<RecyclerView>(R.id.rv_tickets).visibility = View.GONE
                }
            } else {
                // A fresh copy is passed, so the adapter gets a new list instance rather than the
                // LiveData's own.
                closedTicketsAdapter.submitList(it.toMutableList())
            }
        }
        view.findViewById<RecyclerView>(R.id.rv_tickets).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Fires when the last submitted row is visible: with 10 rows, position 9 triggers
                // a further request, passing false instead of the first call's true.
                if ((view.findViewById<RecyclerView>(R.id.rv_tickets).layoutManager as LinearLayoutManager).findLastVisibleItemPosition() == closedTicketsAdapter.currentList.size - 1 && !stopApiCall) {
                    viewModel.getUserChats(false, "Closed")
                }

            }
        })

        viewModel.stopApiCall.observe(viewLifecycleOwner) {
            stopApiCall = it
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: Int) =
            ClosedTicketsFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_PARAM1, param1)
                }
            }
    }
}
