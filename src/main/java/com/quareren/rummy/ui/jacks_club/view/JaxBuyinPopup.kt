package com.quareren.rummy.ui.jacks_club.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.quareren.rummy.R
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.components.AdaptiveDialog
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.jacks_club.model.JaxClubConfig
import com.quareren.rummy.ui.jacks_club.viewmodel.JaxViewModel
import com.quareren.rummy.ui_new.NewAddBalanceActivity

/**

Displays the JAX club buy-in popup so the user can buy in or add money.

@param context The context in which to display the popup

@param currentBalance The user's current balance

@param jaxStatus The JAX club entry to buy into

@param isBuyIn Whether the title reads " Buy-in" or " Table Buy-in"

@param joinPrize The amount required to buy in

@param isCash Whether the buy-in is paid with cash rather than tokens

@param onJoined A callback to invoke after the user has bought in
 */
@SuppressLint("SetTextI18n")
fun showJaxBuyInPopup(
    context: Context,
    currentBalance: Double,
    jaxStatus: JaxClubConfig.Info,
    isBuyIn: Boolean = true,
    joinPrize: Double = 0.0,
    jax_id: String = "",
    isCash: Boolean,
    // optional callback invoked after a successful purchase
    onJoined: (() -> Unit)? = null
) {
    currentActivity!!.profileViewModel
    // Throws if no activity is current, since the view model comes from currentActivity rather
    // than from context.
    val jaxViewModel = currentActivity!!.jaxViewModel

    // The toast is only a notice: the popup still opens below and offers Add money.
    if(currentActivity is MultiTableGameActivity &&
        currentBalance < joinPrize){
        context.showToast(context.getString(R.string.insufficient_bal_for_jax_pot))
    }

    val inflater = LayoutInflater.from(context)
    val joinRummyBottomSheetView =
        inflater.inflate(R.layout.tournment_joining_bottom_sheet, null, false)

    val joinRummyBottomSheetDialog = AdaptiveDialog(joinRummyBottomSheetView, true)
    // The dialog is shown first. The fields below are filled on the same inflated view, so they
    // appear in the open dialog.
    joinRummyBottomSheetDialog.show()

    joinRummyBottomSheetView.findViewById<ImageView>(R.id.iv_close_tournament_popup)
        .onOneClick {
            joinRummyBottomSheetDialog.dismiss()
        }

    // For jaxClubCount 3 and isBuyIn true this reads "JAX3 Buy-in".
    joinRummyBottomSheetView.findViewById<TextView>(R.id.tv_tournament_name).text =
        "JAX${jaxStatus.jaxClubCount}" + if (isBuyIn) " Buy-in" else " Table Buy-in"

    // Cash prints the raw Double after the rupee sign (150.0 shows "₹150.0"). Tokens go through
    // toDecimalFormat and show the chip icons.
    if(isCash) {
        val availableBalAmt = joinRummyBottomSheetView.findViewById<TextView>(R.id.availableBal)
        availableBalAmt.text = "₹$currentBalance"
        val joiningAmtTxt =
            joinRummyBottomSheetView.findViewById<TextView>(R.id.tv_tournament_joining_amt)
        joiningAmtTxt.text = "₹$joinPrize"
        joinRummyBottomSheetView.findViewById<ImageView>(R.id.iv_chip_bal).visibility = View.GONE
        joinRummyBottomSheetView.findViewById<ImageView>(R.id.iv_chip_bal_insufficient).visibility = View.GONE
    }
    else{
        joinRummyBottomSheetView.findViewById<TextView>(R.id.availableBal).setText("${currentBalance.toDecimalFormat()}")
        joinRummyBottomSheetView.findViewById<TextView>(R.id.tv_tournament_joining_amt).setText("${joinPrize.toDecimalFormat()}")
        joinRummyBottomSheetView.findViewById<ImageView>(R.id.iv_chip_bal).visibility = View.VISIBLE
        joinRummyBottomSheetView.findViewById<ImageView>(R.id.iv_chip_bal_insufficient).visibility = View.VISIBLE
    }

    // A balance equal to the prize counts as enough: 100 against 100 offers Join now.
    if(currentBalance < joinPrize){
        joinRummyBottomSheetView.findViewById<Button>(R.id.btn_join_tournament).text = context.getString(R.string.add_money)
        joinRummyBottomSheetView.findViewById<TextView>(R.id.insufficient).visibility = View.VISIBLE
    }else{
        joinRummyBottomSheetView.findViewById<Button>(R.id.btn_join_tournament).text = context.getString(R.string.join_now)
        joinRummyBottomSheetView.findViewById<TextView>(R.id.insufficient).visibility = View.GONE
    }

    joinRummyBottomSheetView.findViewById<Button>(R.id.btn_join_tournament).onOneClick {
        // Compares the balance captured when the popup opened, so a top-up made meanwhile is not
        // seen until it is reopened.
        if (currentBalance < joinPrize) {
            joinRummyBottomSheetDialog.dismiss()
            // the launch guard, inlined: it keeps only a table screen from opening over a table, so add-balance opens
            if (NewAddBalanceActivity::class.java.simpleName != "MultiTableGameActivity" ||
                currentActivity == null || currentActivity !is MultiTableGameActivity
            ) {
                "$$$ launchActivity".log(NewAddBalanceActivity::class.simpleName)
                Intent(context, NewAddBalanceActivity::class.java).apply {
                    context.startActivity(this, null)
                }
            }
        }
        else{
            if(isCash){
                // The dialog is dismissed only inside this lambda, after which onJoined runs and
                // the configuration reloads. Until the view model invokes it, the dialog stays
                // open.
                jaxViewModel.purchaseJaxClub(jaxStatus.id, joinPrize, {
                    joinRummyBottomSheetDialog.dismiss()
                    // let the list refresh immediately
                    onJoined?.invoke()
                    // refresh the club configuration as well
                    jaxViewModel.getJaxClubConfiguration()
                })
            }else{
                jaxViewModel.purchaseJaxClubWithTokens(jaxStatus.id, joinPrize, {
                    joinRummyBottomSheetDialog.dismiss()
                    // let the list refresh immediately
                    onJoined?.invoke()
                    // refresh the club configuration as well
                    jaxViewModel.getJaxClubConfiguration()
                })
            }
        }
    }
}
