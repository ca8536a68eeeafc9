/*
 * Shows a bottom sheet that lists subscription history and lets the user pick one entry. When the
 * view is created, it asks the subscription view model to load the history. Each list it emits
 * rebuilds the recycler view's adapter, using the position currently held by the transactions view
 * model. Tapping a row writes that position back to the transactions view model and closes the
 * sheet, so the activity-shared view models carry the choice out of this sheet.
 */
package com.quareren.rummy.ui.wallet.view

import com.lanvonex.vita.getViewModel
import com.lanvonex.vita.vita
import com.lanvonex.vita.VitaOwner
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.databinding.FragmentWalletTransactionHistorySelectorBottomSheetBinding
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.ui.subscription.viewmodel.JaxSubscriptionViewModel
import com.quareren.rummy.ui.wallet.adapter.WalletHistorySelectorAdapter
import com.quareren.rummy.ui.wallet.viewModel.RecentTransactionsViewModel

class WalletHistorySelectorFragment : BottomSheetDialogFragment(), WalletHistorySelectorAdapter.ItemClickListener {

    // Shared view model scoped to the current activity and marked as a store
    private val jaxSubscriptionViewModel: JaxSubscriptionViewModel by lazy {
        // The lazy delegate defers this until first use in onViewCreated, and the non-null
        // assertion throws if there is no current activity at that point.
        val viewModel: ViewModel = vita.with(VitaOwner.Multiple(currentActivity!!)).getViewModel<JaxSubscriptionViewModel>()
        val model = viewModel as BaseViewModel
        model.activity = currentActivity
        model.isStore = true
        model as JaxSubscriptionViewModel
    }

    // Shared view model scoped to the current activity and marked as a store
    private val recentTransactionsViewModel: RecentTransactionsViewModel by lazy {
        val viewModel: ViewModel = vita.with(VitaOwner.Multiple(currentActivity!!)).getViewModel<RecentTransactionsViewModel>()
        val model = viewModel as BaseViewModel
        model.activity = currentActivity
        model.isStore = true
        model as RecentTransactionsViewModel
    }

    /**
     * Assigned in onCreateView, so reading it before the view is inflated throws.
     */
    lateinit var binding: FragmentWalletTransactionHistorySelectorBottomSheetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the transparent theme is in place before onCreateDialog builds the
        // dialog.
        setStyle(STYLE_NORMAL, R.style.Theme_Transparent)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Lets a tap outside the sheet cancel and close it.
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentWalletTransactionHistorySelectorBottomSheetBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        jaxSubscriptionViewModel.getSubscriptionHistory()
        // Every emitted list replaces both the layout manager and the adapter rather than updating
        // the existing adapter.
        jaxSubscriptionViewModel.subscriptionHistory.observe(this){list->
            binding.rvFragmentWalletHistoryRecyclerview.apply {

                layoutManager = LinearLayoutManager(this@WalletHistorySelectorFragment.context)
                // With no selected position (null), the adapter becomes null and the list shows
                // nothing. With position 2, the adapter is built with the list, this listener and
                // 2.
                adapter = recentTransactionsViewModel.currentlySelectedPackagePosition.value?.let {
                    WalletHistorySelectorAdapter(list, this@WalletHistorySelectorFragment, it)
                }
            }
        }

        binding.closeBtn.onOneClick {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onItemClick(position: Int) {
        // Stores the tapped index, for example 3, in the shared view model before the sheet is
        // dismissed.
        recentTransactionsViewModel.updateSelectedPosition(position)
        dismiss()
    }

}
