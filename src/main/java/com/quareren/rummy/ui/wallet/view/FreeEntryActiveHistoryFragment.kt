/*
 * Shows one list of event tickets, either active or past, picked by the isActive flag the host
 * sets before attaching the fragment. The flag is saved in the instance state and read back in
 * onCreate, so a recreated fragment keeps its mode. Each onResume attaches the matching adapter,
 * asks the wallet view model for the matching ticket list, and in the callback fills the adapter
 * and switches between the list and an empty placeholder.
 */
package com.quareren.rummy.ui.wallet.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.RecyclerView

import com.quareren.rummy.R
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.extensions.store
import com.quareren.rummy.ui.wallet.adapter.FreeEntryActiveHistoryAdapter
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel

// TODO: Rename parameter arguments, choose names that match
// the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
private const val STATE_IS_ACTIVE = "isActive"

class FreeEntryActiveHistoryFragment : BaseFragment() {
    // TODO: Rename and change types of parameters
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Hands the default view model factory an empty extras set, with no arguments or application
     * entry in it.
     */
    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return CreationExtras.Empty
    }

    val walletViewModel by store<WalletViewModel>()
    /**
     * True selects active tickets and false selects history; it must be set before onResume, which
     * reads it to choose both the adapter and the request.
     */
    var isActive=true
    /**
     * Built on first use in onResume's active branch; tapping any active ticket posts
     * "TourneyFrag" to the lobby view model's bottom navigation value and then finishes the host
     * activity.
     */
    val activeAdapter by lazy {
    FreeEntryActiveHistoryAdapter(requireContext(), isActive=true) { model, position ->
        // Handle item click
        lobbyViewModel._changeFragmentBottomNav.postValue("TourneyFrag")
        requireActivity().finish()
    }
}
    /**
     * Adapter for past tickets, built on first use in the history branch; its click handler does
     * nothing.
     */
    val historyAdapter by lazy {
        FreeEntryActiveHistoryAdapter(requireContext(), isActive=false) { model, position ->
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
        // The saved value overrides the default true, so a fragment the system rebuilds without
        // its host's apply block still shows the tab it was set up for.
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
     * Loading here rather than once in onViewCreated means every return to the screen fetches the
     * tickets again.
     */
    override fun onResume() {
        super.onResume()
        if(isActive) {

            val recyclerView = requireView().findViewById<RecyclerView>(R.id.fe_active_history_rv)
            recyclerView.adapter = activeAdapter

            walletViewModel.getEventTicketDetails {
                if (it.success){
                    // Only the active branch publishes the ticket count; three tickets post 3,
                    // show the list and hide the placeholder, while zero tickets post 0, hide the
                    // list and show the placeholder.
                    walletViewModel._eventTicketCount.postValue(it.info.size)
                    activeAdapter.submitList(it.info)
                    val llNoRecentEventTransactions =
                        requireView().findViewById<LinearLayout>(R.id.ll_no_recent_event_transactions)
                    llNoRecentEventTransactions.visibility =
                        if (it.info.isEmpty()) View.VISIBLE else View.GONE
                    requireView().findViewById<RecyclerView>(R.id.fe_active_history_rv).visibility =
                        if (it.info.isEmpty()) View.GONE else View.VISIBLE
                }else {
                    // A failed request is shown like an empty result: the list is hidden and the
                    // placeholder shown, while the adapter keeps whatever it held before.
                    val rv = requireView().findViewById<RecyclerView>(R.id.fe_active_history_rv)
                    rv.visibility =  View.GONE
                    val llNoRecentEventTransactions =
                        requireView().findViewById<LinearLayout>(R.id.ll_no_recent_event_transactions)
                    llNoRecentEventTransactions.visibility =     View.VISIBLE

                }
            }
        }else{
            val recyclerView =  requireView().findViewById<RecyclerView>(R.id.fe_active_history_rv)
            recyclerView.adapter = historyAdapter

            walletViewModel.getEventTicketDetailsHistory {

                if (it.success){

                    // Same visibility rule as the active branch, but no count is posted here, so
                    // loading history leaves the ticket count unchanged.
                    historyAdapter.submitList(it.info)
                    val llNoRecentEventTransactions =
                        requireView().findViewById<LinearLayout>(R.id.ll_no_recent_event_transactions)
                    llNoRecentEventTransactions.visibility =
                        if (it.info.isEmpty()) View.VISIBLE else View.GONE
                    requireView().findViewById<RecyclerView>(R.id.fe_active_history_rv).visibility =
                        if (it.info.isEmpty()) View.GONE else View.VISIBLE
                }else {
                    val rv = requireView().findViewById<RecyclerView>(R.id.fe_active_history_rv)
                    rv.visibility =  View.GONE
                    val llNoRecentEventTransactions =
                        requireView().findViewById<LinearLayout>(R.id.ll_no_recent_event_transactions)
                    llNoRecentEventTransactions.visibility =     View.VISIBLE

                }

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }




}
