/*
 * A bottom sheet shown when the balance cannot cover a buy-in. It shows the balance, buy-in and
 * shortfall it is given, picks a member or non-member panel once subscription packages load, and
 * routes the add-cash button. newInstance writes the arguments and onCreate reads them back, so
 * onCreate must run before onViewCreated uses the fields. Wallet figures come from
 * WalletViewModel, and the cash flag in HomeViewModel decides whether add-cash opens any screen.
 */
package com.quareren.rummy.ui.wallet.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseBottomSheetFragment
import com.quareren.rummy.extensions.store
import com.quareren.rummy.extensions.launchActivity
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.retrieveBoolean
import com.quareren.rummy.extensions.suspendedPopup
import com.quareren.rummy.extensions.triggerCustomFirebaseEvent
import com.quareren.rummy.ui.lobby.view.HomeActivity
import com.quareren.rummy.ui.lobby.viewmodel.HomeViewModel
import com.quareren.rummy.ui.subscription.viewmodel.JaxSubscriptionViewModel
import com.quareren.rummy.ui.support.view.OldSupportActivity
import com.quareren.rummy.ui.wallet.model.WalletDetailsResponse
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel
import com.quareren.rummy.ui_new.NewAddBalanceActivity
import com.quareren.rummy.utils.Constants
import kotlin.properties.Delegates

class InsufficientBalanceActivity : BaseBottomSheetFragment() {

    private val jaxSubscriptionViewModel: JaxSubscriptionViewModel by store()

    private val walletViewModelStore: WalletViewModel by store()

    private val viewModel: HomeViewModel by store()

    /**
     * These notNull delegates throw if they are read before onCreate assigns them.
     */
    private var balance by Delegates.notNull<Double>()
    private var buyIn by Delegates.notNull<Double>()
    private var insufficientBalance by Delegates.notNull<Double>()
    private var is_club_purchase by Delegates.notNull<Boolean>()
    private var jax_id by Delegates.notNull<String>()
    /**
     * Starts at 10.0 and is replaced in onViewCreated by the wallet's minDepositAmount when that
     * value is loaded.
     */
    var min_deposit_amount: Double = 10.0

    companion object {
        fun newInstance(
            balance: Double,
            buyIn: Double,
            insufficientBalance: Double,
            is_club_purchase: Boolean,
            jax_id: String
        ): InsufficientBalanceActivity {
            return InsufficientBalanceActivity().apply {
                // onCreate reads these back with getDouble, getBoolean and getString under the
                // same keys, so a renamed key here quietly becomes its default there.
                arguments = Bundle().also {
                    it.putSerializable("balance", balance)
                    it.putSerializable("buyIn", buyIn)
                    it.putSerializable("insufficientBalance", insufficientBalance)
                    it.putSerializable("is_club_purchase", is_club_purchase)
                    it.putSerializable("jax_id", jax_id)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_Transparent)
        // With no arguments, every field falls back to 0.0, false or an empty string, so all
        // delegates still get a value.
        balance = arguments?.getDouble("balance", 0.0) ?: 0.0
        buyIn = arguments?.getDouble("buyIn", 0.0) ?: 0.0
        insufficientBalance = arguments?.getDouble("insufficientBalance", 0.0) ?: 0.0
        is_club_purchase = arguments?.getBoolean("is_club_purchase", false) ?: false
        jax_id = arguments?.getString("jax_id", "") ?: ""
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.activity_insufficient_balance, null, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reads the wallet LiveData once, so later wallet updates do not change this value.
        min_deposit_amount = walletViewModelStore.walletDetailsResponse.value?.info?.minDepositAmount ?: 10.0

        requireView().findViewById<ImageView>(R.id.add_cash_close_button).onOneClick {
            dismiss()
        }

        // The panels switch only on a successful response. On failure or no reply, both panels
        // keep their layout defaults.
        jaxSubscriptionViewModel.getJaxSubscriptionPackagesSuccessCallback {
            if (it.success) {
                if (it.info.existing_package_configurations.isTrial){
                    requireView().findViewById<LinearLayout>(R.id.is_exclusive_member).visibility= View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.not_exclusive_member).visibility = View.GONE

                    val walletDetailsResponse : WalletDetailsResponse? = walletViewModelStore.walletDetailsResponse.value
                    // A missing wallet response or field counts as 0.0, which hides the promotion
                    // view below.
                    val promotional_bonus = walletDetailsResponse?.info?.trail_winnings ?: 0.0
                    // toInt truncates rather than rounds, so 45.8 is shown as ₹45.
                    requireView().findViewById<TextView>(R.id.clubWinningTxt).text  = "₹${promotional_bonus.toInt()}"
                    requireView().findViewById<TextView>(R.id.club_winning_promotion_view).visibility = if (promotional_bonus == 0.0) View.GONE else View.VISIBLE
                } else {
                    requireView().findViewById<LinearLayout>(R.id.is_exclusive_member).visibility= View.GONE
                    requireView().findViewById<LinearLayout>(R.id.not_exclusive_member).visibility = View.VISIBLE
                }
            }
        }

        // A Double in a template keeps its decimal point, so 50.0 is shown as ₹50.0, not ₹50.
        requireView().findViewById<TextView>(R.id.availableBalTxt).text = "₹$balance"
        requireView().findViewById<TextView>(R.id.availableBalTxt2).text = "₹$balance"
        requireView().findViewById<TextView>(R.id.buyInTxt).text = "₹$buyIn"
        requireView().findViewById<TextView>(R.id.insufficientAmtTxt).text = "₹$insufficientBalance"

        requireView().findViewById<Button>(R.id.add_cash_button).onOneClick {

            // Blocked users get the suspension popup, which leads to support instead of the wallet
            if (retrieveBoolean("isUserBlocked")) {
                requireActivity().suspendedPopup {
                    launchActivity<OldSupportActivity> { }
                }
            } else {
                // The event is logged only for users who are not blocked.
                triggerCustomFirebaseEvent(Constants.FirebaseCustomEvents.InsufficientPopup_AddMoney.event, Bundle())

                // When isCash is false, no screen is opened, but the sheet is still dismissed
                // below.
                if (viewModel.isCash.value!!) {
                    // The destination depends on the host. In HomeActivity the add-balance screen
                    // opens with the shortfall prefilled; anywhere else, HomeActivity opens at its
                    // wallet destination.
                    if (activity is HomeActivity) {

                        launchActivity<NewAddBalanceActivity> {
                            // The shortfall is passed as text, so 120.5 arrives as "120.5".
                            putExtra("AMOUNT_TO_ADD", insufficientBalance.toString())
                        }

                    } else {
                        launchActivity<HomeActivity> {
                            putExtra(HomeActivity.DESTINATION, HomeActivity.WALLET)
                        }
                    }
                }
            }

            // Runs after every branch, including the blocked-user popup, so the sheet always
            // closes on this tap.
            dismiss()
        }
    }
}
