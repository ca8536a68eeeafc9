/*
 * Shows a fully expanded bottom-sheet wallet that hosts NewUpiUiFragment and closes itself once a
 * new deposit appears. The wallet view model is created lazily by
 * NewWalletBottomFragmentWalletStore, so it is first read only in onViewCreated, after the view
 * exists. The observer compares each successful wallet response with a snapshot of the deposits.
 * When they differ, it marks the cached profile as a paid user and dismisses the sheet after a
 * short delay.
 */
package com.quareren.rummy.ui.wallet.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseBottomSheetFragment
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.replaceChildFragment
import com.quareren.rummy.extensions.timeOut
import com.quareren.rummy.ui.offers.model.BonusCodes
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel

class NewWalletBottomFragment : BaseBottomSheetFragment() {
    /**
     * Gives default view-model factories no creation extras.
     */
    override fun getDefaultViewModelCreationExtras(): CreationExtras = CreationExtras.Empty

    @Suppress("UNCHECKED_CAST")
    private val viewModel: WalletViewModel by (lazy(NewWalletBottomFragmentWalletStore(this)) as Lazy<WalletViewModel>)

    var bonusCode: BonusCodes? = null

    /**
     * Built only once, on first access, so bonusCode must be set before then; if there is no
     * last-used payment option, the mode falls back to "others".
     */
    val newUpiUiFragment: NewUpiUiFragment by lazy {
        val lastUsedPaymentOption: String? = profileViewModel.last_used_payment_option
        NewUpiUiFragment().apply {
            baseFragment = this@NewWalletBottomFragment
            baseActivity = null
            proceedBtnText = null
            bonusCodesFromNewScreen = this@NewWalletBottomFragment.bonusCode
            bonusCodePopup = ""
            hideUPIOptions = true
            selectedPayModeFromApi = lastUsedPaymentOption ?: "others"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_Transparent)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_small_wallet_new, null, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        replaceChildFragment(newUpiUiFragment, R.id.wallet_placeholder)
        requireView().findViewById<ImageView>(R.id.cross).onOneClick {
            dismiss()
        }
        // This takes a snapshot before observing. If no response is loaded yet, the first
        // successful response becomes the snapshot instead of triggering dismissal.
        var deposites = viewModel.walletDetailsResponse.value?.info?.deposits
        viewModel.walletDetailsResponse.observe(viewLifecycleOwner) {
            log("DepositesChanges","$deposites, ${it.info.deposits}")
            if (deposites == null) {
                if (it.success) deposites = it.info.deposits
                return@observe
            }
            // Example: with a snapshot of 2, a successful response reporting 3 marks the user as
            // paid and schedules dismissal through timeOut(200), while an unsuccessful response,
            // or one that still reports 2, changes nothing.
            if(it.success && it.info.deposits!=deposites){
                // This changes only the cached profile value, and only when a profile is already
                // loaded.
                profileViewModel.userProfileInfo.value?.user_category = "PAIDUSER"
                timeOut(200){
                    dismiss()
                }
            }
        }
    }

}
