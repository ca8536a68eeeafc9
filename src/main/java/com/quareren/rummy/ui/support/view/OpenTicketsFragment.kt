/*
 * Lists the user's open support tickets and opens a chat screen when one is tapped. When the view
 * is created the fragment calls getUserChats(true, "Open"), then observes ticketList to fill
 * PreviousTicketsAdapter or show the not-found label. Scrolling to the last row calls
 * getUserChats(false, "Open") again, and these calls stop once the view model's stopApiCall
 * LiveData, copied into the stopApiCall field, is true.
 */
package com.quareren.rummy.ui.support.view

import binding.bindViewModel
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import helpers.StringBuilders
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.log
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.support.adapter.PreviousTicketsAdapter
import com.quareren.rummy.ui.support.models.GetUserChatsInfo
import com.quareren.rummy.ui.support.viewModel.SupportViewModel
import java.io.Serializable

class OpenTicketsFragment : BaseFragment() {
    private var param1: Int = 0
    private val ARG_PARAM1 = "data"
    /**
     * Copied from viewModel.stopApiCall by the observer at the end of onViewCreated; the scroll
     * listener only makes more calls while this is false.
     */
    var stopApiCall = false
    /**
     * Built on first use, which is in onViewCreated, so activity is attached by then; the cast
     * fails if the host activity is not a BaseActivity.
     */
    private val viewModel: SupportViewModel by lazy {
        ViewModelProvider(
            this, ViewModelProvider.NewInstanceFactory()
        )[SupportViewModel::class.java].apply {
            bindViewModel(
                this,
                this@OpenTicketsFragment.activity as BaseActivity,
                this@OpenTicketsFragment
            )
        }
    }
    private val openTicketsAdapter: PreviousTicketsAdapter by lazy {
        // The click callback needs an attached activity; if activity is null or the check below
        // fails, the tap does nothing.
        PreviousTicketsAdapter(requireContext()) { info ->
            activity?.let { activity ->
                // Do not open the chat while the multi-table game screen is in front
                if (!StringBuilders.matchesName(SupportChatActivity::class.java, "MultiTableGameActivity")
                    || currentActivity == null
                    || currentActivity !is MultiTableGameActivity
                ) {
                    log("\$\$\$ launchActivity", SupportChatActivity::class.simpleName)
                    val intent = Intent(activity, SupportChatActivity::class.java)
                    intent.apply {
                        // The cast throws if the tapped item does not implement Serializable.
                        putExtra("CHAT_SUMMARY", info as Serializable)
                        putExtra("IS_CHAT_OPEN", true)
                    }
                    // A negative request code means no result is expected back from the chat
                    // screen.
                    startActivityForResult(intent, -1, null)
                }
            }

        }
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: Int) =
            OpenTicketsFragment().apply {
                // param1 is stored under "data", which onCreate reads back; a fragment built with
                // the plain constructor has no arguments, so param1 stays 0.
                arguments = Bundle().apply {
                    putInt(ARG_PARAM1, param1)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getInt(ARG_PARAM1)

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_previous_tickets, container, false)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getUserChats(true, "Open")
        // view is non-null here because onViewCreated runs after onCreateView returned the
        // inflated layout.
        this.view!!.findViewById<RecyclerView>(R.id.rv_tickets).adapter = openTicketsAdapter
        viewModel.ticketList.observe(viewLifecycleOwner, Observer { list ->
            if (list.isNullOrEmpty()) {
                // The empty-state label only replaces the list while offset is at most 1; for
                // example, with offset 3 an empty result leaves the rows already shown in place.
                if (viewModel.offset <= 1) {
                    this.view!!.findViewById<TextView>(R.id.tvDataNotFound).visibility = View.VISIBLE
                    this.view!!.findViewById<RecyclerView>(R.id.rv_tickets).visibility = View.GONE
                }
            } else {
                // submitList replaces the adapter's list, and the map throws if any element is not
                // a GetUserChatsInfo.
                openTicketsAdapter.submitList(list.map { it as GetUserChatsInfo })

            }
        })
        this.view!!.findViewById<RecyclerView>(R.id.rv_tickets).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val llm =
                    this@OpenTicketsFragment.view!!.findViewById<RecyclerView>(R.id.rv_tickets).layoutManager as LinearLayoutManager
                // For example, with 10 rows this runs when position 9 is visible, and it can run
                // on each scroll callback until stopApiCall turns true.
                if (llm.findLastVisibleItemPosition() == openTicketsAdapter.currentList.size - 1 && !stopApiCall) {
                    viewModel.getUserChats(false, "Open")
                }
            }
        })
        viewModel.stopApiCall.observe(viewLifecycleOwner, Observer { b ->
            stopApiCall = b
        })
    }

}
