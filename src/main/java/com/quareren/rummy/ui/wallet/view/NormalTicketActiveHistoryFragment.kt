/*
 * Shows one paged list of normal-ticket details in a single RecyclerView, either the active set or
 * the history set as chosen by isActive, with a panel shown in its place when nothing can be
 * listed. Each resume binds the matching adapter and reloads page 1 through WalletViewModel. The
 * end-of-list listener set up in onViewCreated fetches the next page and appends it. Both paths
 * share apiCallInProgress and offset, so at most one request is outstanding and pages are asked
 * for in sequence.
 */
package com.quareren.rummy.ui.wallet.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.extensions.store
import com.quareren.rummy.extensions.onEndReached
import com.quareren.rummy.ui.wallet.adapter.NormalTicketActiveHistoryAdapter
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel

/**
 * Argument keys read in onCreate.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
/**
 * Bundle key under which isActive is saved, so a recreated fragment shows the same list as before.
 */
private const val STATE_IS_ACTIVE = "isActive"

class NormalTicketActiveHistoryFragment : BaseFragment() {

    // Shared view model provided through the store delegate
    val walletViewModel: WalletViewModel by store()
    /**
     * Set true before every request and cleared only inside its callback; while true, resume and
     * scroll requests are skipped.
     */
    var apiCallInProgress = false
    /**
     * True selects activeAdapter and getNormalTicketActiveDetails; false selects historyAdapter
     * and getNormalTicketHistoryDetails.
     */
    var isActive = true
    /**
     * Number of the next page to request. After a resume asks for page 1 it holds 2; the first
     * scroll then asks for 2 and leaves 3.
     */
    var offset = 1
    /**
     * Lazy, so requireContext is first called in onResume, when the fragment is attached.
     */
    val activeAdapter: NormalTicketActiveHistoryAdapter by lazy {
        NormalTicketActiveHistoryAdapter(requireContext(), true) { ticketActiveDetails, view ->

        }
    }
    /**
     * Built only when the history branch first touches it.
     */
    val historyAdapter: NormalTicketActiveHistoryAdapter by lazy {
        NormalTicketActiveHistoryAdapter(requireContext(), false) { ticketActiveDetails, view ->

        }
    }


    private var param1: String? = null
    private var param2: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
        // Falls back to the current value when the key is absent.
        savedInstanceState?.let {
            isActive = it.getBoolean(STATE_IS_ACTIVE, isActive)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_IS_ACTIVE, isActive)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_free_entry_active_history, container, false)
    }

    /**
     * Runs on every resume, so any pages appended by scrolling are replaced by a fresh page 1.
     */
    override fun onResume() {
        super.onResume()
        if (isActive) {
            requireView().findViewById<RecyclerView>(R.id.fe_active_history_rv).adapter =
                activeAdapter
            if (!apiCallInProgress) {
                // The flag is set before the request so that a second resume or end-of-list event
                // arriving meanwhile sends no duplicate request. Any response, success or failure,
                // clears it.
                apiCallInProgress = true
                // A resume reloads from page 1. offset is read before it is incremented, so later
                // requests from a scroll ask for page 2, then 3.
                offset = 1
                walletViewModel.getNormalTicketActiveDetails(offset++){
                    apiCallInProgress = false
                    if (it.success) {
                        activeAdapter.submitList(it.info)
                            // On success an empty page shows the panel and hides the list; a
                            // non-empty page does the reverse.
                            requireView().findViewById<LinearLayout>(R.id.ll_no_recent_event_transactions).visibility =
                                if (it.info.isEmpty()
                                ) View.VISIBLE else View.GONE
                            requireView().findViewById<RecyclerView>(R.id.fe_active_history_rv).visibility =
                                if (it.info.isEmpty()
                                ) View.GONE else View.VISIBLE
                    }else{
                        // On failure the list is hidden and the panel shown, even if items were
                        // already loaded.
                        requireView().findViewById<RecyclerView>(R.id.fe_active_history_rv).visibility =
                            View.GONE
                        requireView().findViewById<LinearLayout>(R.id.ll_no_recent_event_transactions).visibility =
                            View.VISIBLE
                    }
                }
            }

        } else {
            // Mirrors the active branch using the history adapter and request.
            requireView().findViewById<RecyclerView>(R.id.fe_active_history_rv).adapter =
                historyAdapter
            if (!apiCallInProgress) {
                apiCallInProgress = true
                offset = 1
                walletViewModel.getNormalTicketHistoryDetails(offset++){
                    apiCallInProgress = false
                    if (it.success) {
                        historyAdapter.submitList(it.info)
                        requireView().findViewById<LinearLayout>(R.id.ll_no_recent_event_transactions).visibility =
                            if (it.info.isEmpty()
                            ) View.VISIBLE else View.GONE
                        requireView().findViewById<RecyclerView>(R.id.fe_active_history_rv).visibility =
                            if (it.info.isEmpty()
                            ) View.GONE else View.VISIBLE
                    }else{
                        requireView().findViewById<RecyclerView>(R.id.fe_active_history_rv).visibility =
                            View.GONE
                        requireView().findViewById<LinearLayout>(R.id.ll_no_recent_event_transactions).visibility =
                            View.VISIBLE
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is picked by isActive at view creation. onViewCreated runs before onResume,
        // so it is in place before the first load.
        if (isActive) {
            requireView().findViewById<RecyclerView>(R.id.fe_active_history_rv).onEndReached {
                if (!apiCallInProgress) {
                    apiCallInProgress = true
                    walletViewModel.getNormalTicketActiveDetails(offset++) {
                        apiCallInProgress = false
                        if (it.success) {
                            activeAdapter.run {
                                // A new list is built because ListAdapter ignores a submitList
                                // call that passes the same list instance it already holds.
                                // Appending to a copy lets the diff add only the new page's items.
                                val list = ArrayList(currentList)
                                list.addAll(it.info)
                                submitList(list)
                            }

                        }
                    }
                }
            }
        } else {
            // History counterpart; on failure nothing is appended, and the panel and list
            // visibility stay as they were.
            requireView().findViewById<RecyclerView>(R.id.fe_active_history_rv).onEndReached {
                if (!apiCallInProgress) {
                    apiCallInProgress = true
                    walletViewModel.getNormalTicketHistoryDetails(offset++) {
                        apiCallInProgress = false
                        if (it.success) {
                            historyAdapter.run {
                                val list = ArrayList(currentList)
                                list.addAll(it.info)
                                submitList(list)
                            }
                        }
                    }
                }
            }
        }
    }

}
