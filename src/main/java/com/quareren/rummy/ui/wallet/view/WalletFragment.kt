/*
 * Hosts the wallet screen inside HomeActivity and embeds a NewUpiUiFragment child in upiAppsItemFl
 * for payments. Each time that child is built, it gets the profile's last used payment option,
 * with "others" as the fallback. It may also get bonus codes, either from bonusCodeInfo or from
 * setCodeFromHome. setCodeFromHome rebuilds and replaces the child, whether the call comes from
 * outside or from the wallet popup's bonus target. When the fragment becomes visible again, it
 * refreshes wallet details and user offers and clears isDefaultApplied.
 */
package com.quareren.rummy.ui.wallet.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewmodel.CreationExtras
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.databinding.FragmentWalletBinding
import com.quareren.rummy.extensions.replaceChildFragment
import com.quareren.rummy.extensions.store
import com.quareren.rummy.extensions.viewModel
import com.quareren.rummy.ui.lobby.view.HomeActivity
import com.quareren.rummy.ui.offers.model.BonusCodes
import com.quareren.rummy.ui.offers.viewModel.OffersViewModel
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel
import com.quareren.rummy.utils.Constants

class WalletFragment : BaseFragment() {

    private val viewModel: WalletViewModel by store()
    private val offersViewModel: OffersViewModel by viewModel()
    /**
     * Read only when onViewCreated builds the child, so it must be set before the view is created
     * to take effect.
     */
    var bonusCodeInfo : BonusCodes? = null

    lateinit var newUpiUiFragment: NewUpiUiFragment
    private var isExpanded: Boolean = false

    /**
     * Reset to false each time the fragment is unhidden.
     */
    var isDefaultApplied = false

    /**
     * Builds a fresh child fragment on every call and replaces the current one, so any state in
     * the previous child is dropped.
     */
    fun setCodeFromHome(codes: BonusCodes? = null, bonusCodeFromPopup: String = "" ) {
        val currentMode = profileViewModel.last_used_payment_option
        newUpiUiFragment = NewUpiUiFragment().apply {
            baseFragment = this@WalletFragment
            baseActivity = null
            proceedBtnText = null
            bonusCodesFromNewScreen = codes
            bonusCodePopup = bonusCodeFromPopup
            selectedPayModeFromApi = currentMode ?: "others" // last used payment mode from the profile
        }
        replaceChildFragment(newUpiUiFragment, R.id.upiAppsItemFl)
    }

    override fun getDefaultViewModelCreationExtras(): CreationExtras {
            // Gives the default view model factory no extras, such as the fragment's arguments.
            return CreationExtras.Empty
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding is local and not kept, so no view is reached through it later.
        val binding: FragmentWalletBinding = FragmentWalletBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Runs only when the fragment becomes visible, not when it is hidden.
        if (!hidden) {
            viewModel.getWalletDetailsByToken()
            isDefaultApplied = false
            offersViewModel.getUserOffers()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as HomeActivity).setScreenTop("")
        val currentMode = profileViewModel.last_used_payment_option
        newUpiUiFragment = NewUpiUiFragment().apply {
            baseFragment = this@WalletFragment
            baseActivity = null
            proceedBtnText = null
            selectedPayModeFromApi = currentMode ?: "others" // last used payment mode from the profile
            bonusCodesFromNewScreen = bonusCodeInfo
        }
        replaceChildFragment(newUpiUiFragment, R.id.upiAppsItemFl)
        (context as HomeActivity).showPopup(
            false,
            Constants.PopupEvents.WALLET.name, { x ->
                if (x.popUpTargetName == Constants.PopupEvents.BONUS.name) {
                    Log.i("popup_wallet", x.toString())
                    setCodeFromHome(bonusCodeFromPopup = x.BonusCode)
                } else if (x.popUpTargetName == Constants.PopupEvents.TOURNAMENT.name) {
                    (context as HomeActivity).onSupportClicked()
                }

            }, { })
    }

}
