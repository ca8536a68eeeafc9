/*
 * Shows a bottom sheet with the user's play-chip count and cash balance, and buttons to close it,
 * refresh the balance, top up play chips or go on to add cash. Two wallet view-model streams feed
 * the text views through `observers()`, while `listeners()` wires the buttons that trigger those
 * streams or leave for other screens. A chip top-up writes the new total back into the chip
 * stream, so the observer redraws the count and may hide the top-up button. `onViewCreated`
 * registers observers before listeners.
 */
package com.quareren.rummy.ui.lobby.view

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.github.salomonbrys.kotson.get
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseBottomSheetFragment
import com.quareren.rummy.extensions.store
import com.quareren.rummy.extensions.checkUserAddressVerificationStatus
import com.quareren.rummy.extensions.launchActivity
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.retrieveBoolean
import com.quareren.rummy.extensions.suspendedPopup
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.extensions.triggerCustomFirebaseEvent
import com.quareren.rummy.ui.lobby.viewmodel.HomeViewModel
import com.quareren.rummy.ui.support.view.OldSupportActivity
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel
import com.quareren.rummy.ui_new.NewAddBalanceActivity
import com.quareren.rummy.utils.Constants

class AddCashBottomSheetFragment(var currentActivity: Activity,val walletClicked:()->Unit) : BaseBottomSheetFragment() {
    val walletViewModel: WalletViewModel by store()
    val viewModel: HomeViewModel by store()



    /**
     * Looks up each view through `view!!`, so this must only run once `onCreateView` has returned
     * a view, as `onViewCreated` ensures.
     */
    fun listeners() {
        this.view!!.findViewById<ImageView>(R.id.add_cash_close_button).onOneClick {
            dismiss()
        }

        this.view!!.findViewById<ImageView>(R.id.add_cash_refresh_balance).onOneClick {
            walletViewModel.getWalletDetailsByToken()
        }

        this.view!!.findViewById<ImageView>(R.id.add_cash_refresh_token).onOneClick {
            // The callback's `info` is read as JSON: `totalChips` becomes the new chip total and
            // `addedChips` fills the confirmation message.
            walletViewModel.addChips {
                walletViewModel._playWalletDetailsResponse.value = it.info["totalChips"].asDouble
                val builder = AlertDialog.Builder(requireContext())
                val dialogView =
                    LayoutInflater.from(requireContext())
                        .inflate(R.layout.chips_added, null)
                dialogView.findViewById<TextView>(R.id.message).text =
                    it.info["addedChips"].asDouble.toDecimalFormat() + " " + getString(
                        R.string.have_been_added_to_your_acc
                    )

                builder.setView(dialogView)
                // The popup cannot be cancelled with the back button or an outside touch; only its
                // OK and close views dismiss it.
                builder.setCancelable(false)

                val dialog = builder.create()
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                dialogView.findViewById<TextView>(R.id.ok).onOneClick {
                    dialog.dismiss()
                }

                dialogView.findViewById<ImageView>(R.id.close).onOneClick {
                    dialog.dismiss()
                }
                dialog.show()
            }
        }

        this.view!!.findViewById<Button>(R.id.add_cash_button).onOneClick {
            // Everything inside runs only through the address-verification callback; the sheet's
            // own `dismiss()` below is called straight after this call returns.
            activity?.let {activity-> activity.checkUserAddressVerificationStatus {
                val userData = profileViewModel.userProfileInfo.value
                // Users who are not club members get the package popup and are then sent to the
                // home screen's offers destination.
                if (userData?.is_jax_club_member == true) {
                    val isUserDisabled = retrieveBoolean("isUserBlocked")
                    if (isUserDisabled) {
                        requireActivity().suspendedPopup {
                            currentActivity.launchActivity<OldSupportActivity> { }
                        }
                    } else {
                        triggerCustomFirebaseEvent(
                            Constants.FirebaseCustomEvents.Home_WalletIcon.event,
                            Bundle()
                        )
                        // `isCash.value!!` fails if the cash flag was never set; when it is false,
                        // nothing is launched.
                        if (viewModel.isCash.value!!) {
                            currentActivity.launchActivity<NewAddBalanceActivity> { }
                        }
                    }
                } else {
                    (currentActivity as BaseActivity).showPackagePopupResponse(currentActivity) {
                        currentActivity.launchActivity<HomeActivity> {
                            putExtra(HomeActivity.DESTINATION, HomeActivity.OFFERS)
                        }
                    }

                }
            }
            }
            dismiss()
        }

        // Starts the top-up button as visible. The chip observer registered earlier gets its value
        // only once the fragment starts, so its hide rule wins over this.
        this.view!!.findViewById<ImageView>(R.id.add_cash_refresh_token).visibility =
            View.VISIBLE
    }

    fun observers() {
        // Drops the fractional part before formatting: 1234.5 becomes "1234". The top-up button
        // hides at 1000 chips or more, so 1500.0 hides it and 999.5 (`toInt` gives 999) keeps it.
        walletViewModel.playWalletDetailsResponse.observe(this) {
            view!!.findViewById<TextView>(R.id.add_cash_total_play_chips).text =
                it.toString().split('.').get(0).toDecimalFormat()

            view!!.findViewById<ImageView>(R.id.add_cash_refresh_token).visibility =
                if (it.toInt() >= 1000) View.GONE else View.VISIBLE
        }

        walletViewModel.walletDetailsResponse.observe(this) {
            // The cash balance is only written while the cash flag is true; a failed response
            // shows the rupee sign followed by 0.
            if (viewModel.isCash.value == true) {
                if (it.success) {
                    view!!.findViewById<TextView>(R.id.add_cash_total_balance).text =
                        getString(R.string.ruppe) + " " + it.info.total.toDecimalFormat()
                } else {
                    view!!.findViewById<TextView>(R.id.add_cash_total_balance).text =
                        getString(R.string.ruppe) + " " + 0
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_Transparent)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Casts to `BottomSheetDialog`, which relies on the base class creating that dialog type;
        // tapping outside the sheet cancels it.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with no parent, so the sheet's root view gets no layout params from a
        // container.
        return inflater.inflate(R.layout.fragment_add_cash_bottom_sheet, null, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observers()
        listeners()




    }
}
