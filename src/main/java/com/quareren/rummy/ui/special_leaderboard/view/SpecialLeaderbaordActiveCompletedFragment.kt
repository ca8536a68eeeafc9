/*
 * Shows either the active or the completed special leaderboards in one RecyclerView, with
 * `isActive` choosing the mode. `isActive` is saved into the instance state and restored in
 * `onCreate`, so the mode survives recreation. On every resume, the chosen branch sets the
 * empty-state text and attaches the matching adapter. It then asks the view model for data, and in
 * the callback either submits the list or shows the empty panel instead.
 */
package com.quareren.rummy.ui.special_leaderboard.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quareren.rummy.R
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.extensions.store
import com.quareren.rummy.ui.special_leaderboard.adapter.SpecialLBActiveCompletedAdapter
import com.quareren.rummy.ui.special_leaderboard.viewmodel.SpecialLeaderboardViewModel
import com.quareren.rummy.ui.special_leaderboard.viewmodel.specialLbAdapterLoaded
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
/**
 * Bundle key shared by `onSaveInstanceState` and `onCreate` for the `isActive` flag.
 */
private const val STATE_IS_ACTIVE = "is_active"

class SpecialLeaderbaordActiveCompletedFragment : BaseFragment() {
    private var param1: String? = null
    private var param2: String? = null
    val specialLeaderboardVM: SpecialLeaderboardViewModel by
    store()
    val walletViewModel: WalletViewModel by store()
    /**
     * Defaults to active mode; `onCreate` overwrites it from saved state when the fragment is
     * recreated.
     */
    var isActive: Boolean = true

    // Item clicks are not handled on this screen
    val activeAdapter: SpecialLBActiveCompletedAdapter by lazy {
        SpecialLBActiveCompletedAdapter(
            requireContext(),
            true
        ) { ticketInfo, _ ->

        }
    }
    /**
     * Built on first access through `requireContext()`, so it must not be touched before the
     * fragment is attached; same adapter class as `activeAdapter`, but built with `false` as its
     * second argument.
     */
    val historyAdapter: SpecialLBActiveCompletedAdapter by lazy {
        SpecialLBActiveCompletedAdapter(
            requireContext(),
            false
        ) { ticketInfo, _ ->

        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
        savedInstanceState?.let {
            // Falls back to the current value (true) when the bundle lacks the key.
            isActive = it.getBoolean(STATE_IS_ACTIVE, isActive)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_IS_ACTIVE, isActive)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_special_lb_active_completed, container, false)
    }

    /**
     * Runs on every resume, so the list is fetched again each time the screen returns to the
     * foreground, not once per view creation.
     */
    override fun onResume() {
        super.onResume()
        if (isActive) {
            requireView().findViewById<TextView>(R.id.no_recent_txn_tv).text =
                getString(R.string.no_active_spl_lb)
            requireView().findViewById<RecyclerView>(R.id.fe_active_history_rv).adapter = activeAdapter
            // Reset before every active fetch; the completed branch leaves this flag untouched.
            specialLbAdapterLoaded = false
            specialLeaderboardVM.getSpecialLeaderBoardList(true) {
                if (it.success) {
                    if (!it.info.isNullOrEmpty()) {
                        activeAdapter.submitList(it.info)

                        // Only reached with a non-empty list, so this always resolves to GONE and
                        // the list to VISIBLE; for example, 3 items show the list and hide the
                        // empty panel.
                        requireView().findViewById<LinearLayout>(R.id.ll_no_recent_event_transactions).visibility =
                            if (it.info.isEmpty()) View.VISIBLE else View.GONE
                        requireView().findViewById<RecyclerView>(R.id.fe_active_history_rv).visibility =
                            if (it.info.isNotEmpty()) View.VISIBLE else View.GONE
                    } else {
                        // A null or empty list gets the same treatment as a failed call below:
                        // list hidden, empty panel with the text set above shown.
                        requireView().findViewById<RecyclerView>(R.id.fe_active_history_rv).visibility =
                            View.GONE
                        requireView().findViewById<LinearLayout>(R.id.ll_no_recent_event_transactions).visibility =
                            View.VISIBLE
                    }
                } else {
                    // A failed response is shown exactly like an empty result, so the screen does
                    // not tell errors apart from having no leaderboards.
                    requireView().findViewById<RecyclerView>(R.id.fe_active_history_rv).visibility =
                        View.GONE
                    requireView().findViewById<LinearLayout>(R.id.ll_no_recent_event_transactions).visibility =
                        View.VISIBLE
                }
            }
        } else {
            // Mirrors the active branch with the completed text and `historyAdapter`, but never
            // touches `specialLbAdapterLoaded`.
            requireView().findViewById<TextView>(R.id.no_recent_txn_tv).text =
                getString(R.string.no_completed_spl_lb)
            requireView().findViewById<RecyclerView>(R.id.fe_active_history_rv).adapter = historyAdapter
            specialLeaderboardVM.getCompletedSpecialTournaments {
                if (it.success) {
                    // Checks only `isNotEmpty()`, unlike the active branch, which also tests for
                    // null with `isNullOrEmpty()`.
                    if (it.info.isNotEmpty()) {
                        historyAdapter.submitList(it.info)

                        requireView().findViewById<LinearLayout>(R.id.ll_no_recent_event_transactions).visibility =
                            if (it.info.isEmpty()) View.VISIBLE else View.GONE
                        requireView().findViewById<RecyclerView>(R.id.fe_active_history_rv).visibility =
                            if (it.info.isNotEmpty()) View.VISIBLE else View.GONE
                    } else {
                        requireView().findViewById<RecyclerView>(R.id.fe_active_history_rv).visibility =
                            View.GONE
                        requireView().findViewById<LinearLayout>(R.id.ll_no_recent_event_transactions).visibility =
                            View.VISIBLE
                    }
                } else {
                    requireView().findViewById<RecyclerView>(R.id.fe_active_history_rv).visibility =
                        View.GONE
                    requireView().findViewById<LinearLayout>(R.id.ll_no_recent_event_transactions).visibility =
                        View.VISIBLE
                }
            }
        }


    }

    /**
     * Only calls super; all view wiring happens in `onResume` instead.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }


}
