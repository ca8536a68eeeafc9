/*
 * Shows a side sheet for adding bonus funds, with the current wallet balance and a
 * NewUpiUiFragment child for choosing how to pay. onViewCreated sets up dismissal, requests wallet
 * details and watches the result for the balance line. It then builds the child with a
 * back-reference to this sheet and a preselected payment mode, and attaches it to upiAppsItemFl.
 */
package com.quareren.rummy.ui.game.view.offers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.quareren.rummy.R
import com.quareren.rummy.base.RightSheetFragment
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.replaceChildFragment
import com.quareren.rummy.extensions.store
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.ui.wallet.view.NewUpiUiFragment
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel

class AddBonusFragment: RightSheetFragment() {


    /**
     * The store() delegate supplies this; its walletDetailsResponse is the only source of the
     * balance shown here.
     */
    private val walletViewModel: WalletViewModel by store()

    /**
     * Assigned in onViewCreated just before the child is attached; reading it before then throws
     * because it is lateinit.
     */
    lateinit var newUpiUiFragment: NewUpiUiFragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_add_bonus, null, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.back).onOneClick { dismiss() }
        requireView().findViewById<FrameLayout>(R.id.root).onOneClick { dismiss() }
        // Swallow clicks on the content so they don't reach the root, which dismisses the sheet
        requireView().findViewById<LinearLayout>(R.id.content).setOnClickListener { }

        // The request is issued first and the observer is tied to viewLifecycleOwner, so updates
        // stop once the view is destroyed.
        walletViewModel.getWalletDetailsByToken()
        walletViewModel.walletDetailsResponse.observe(viewLifecycleOwner) {
            val tvBalance = requireView().findViewById<TextView>(R.id.balanceTV)
            // Each emission rewrites the label as the literal Bal:, then the rupee string, then
            // info.total passed through toDecimalFormat.
            tvBalance.text = "Bal: " + getString(R.string.ruppe) + it.info.total.toDecimalFormat()
        }
        val addBonusSelectedPayMethod = profileViewModel.last_used_payment_option

        // The child gets this sheet as its addBonusFragment, while baseFragment, baseActivity and
        // proceedBtnText are all cleared to null.
        newUpiUiFragment = NewUpiUiFragment().apply { addBonusFragment = this@AddBonusFragment;
            baseFragment = null; baseActivity = null; proceedBtnText = null;
            // When profileViewModel has no last-used option, the child starts with "others" as its
            // mode.
            selectedPayModeFromApi = addBonusSelectedPayMethod ?: "others"
        }
        replaceChildFragment(newUpiUiFragment, R.id.upiAppsItemFl)
    }
}
