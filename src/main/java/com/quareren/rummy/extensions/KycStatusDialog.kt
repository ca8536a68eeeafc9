/*
 * Builds and shows a non-cancelable KYC status dialog over the activity, choosing its title,
 * description and, in one case, button label from the address and PAN verification states. The
 * same status check runs twice: once to fill the text after show(), and again inside the button's
 * click handler, so the screen opened matches the message shown. The verify button opens a screen
 * and then dismisses the dialog; the close icon only dismisses it.
 */
package com.quareren.rummy.extensions

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.quareren.rummy.R
import com.quareren.rummy.ui.KYCStatusActivity
import com.quareren.rummy.ui.profile.model.KycDetails
import com.quareren.rummy.ui.support.view.OldSupportActivity
import com.quareren.rummy.utils.KycStatusType.PENDING
import com.quareren.rummy.utils.KycStatusType.REJECTED
import com.quareren.rummy.utils.KycStatusType.REQUIRED

/**
 * Show the KYC dialog info
 */
fun Activity.kycStatusDialog(
    kycDetailsInfo: KycDetails.KycDetailsInfo,
    onButtonClicked: () -> Unit
) {
    val view = LayoutInflater.from(this).inflate(R.layout.kyc_status_dialog,null)

    val builder = AlertDialog.Builder(this)
    builder.setView(view)

    val dialog = builder.create()
    // Not cancelable, so back presses and outside touches leave it open; only the two click
    // handlers below close it.
    dialog?.setCancelable(false)
    dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.show()

    // Checks run in priority order across both fields: REQUIRED beats REJECTED, which beats
    // PENDING. For example, address PENDING with PAN REJECTED shows the rejected text.
    if (kycDetailsInfo.isAddressVerified == REQUIRED.type || kycDetailsInfo.isPanVerified == REQUIRED.type)  {
        dialog.findViewById<TextView>(R.id.tvKycStatus).text = getString(R.string.complete_your_kyc)
        dialog.findViewById<TextView>(R.id.tvKycDesc).text = getString(R.string.start_playing_rummy)
    } else if (kycDetailsInfo.isAddressVerified == REJECTED.type || kycDetailsInfo.isPanVerified == REJECTED.type) {
        dialog.findViewById<TextView>(R.id.tvKycStatus).text = getString(R.string.your_kyc_rejected)
        dialog.findViewById<TextView>(R.id.tvKycDesc).text = getString(R.string.please_re_upload_your_documents)
    } else if (kycDetailsInfo.isAddressVerified == PENDING.type || kycDetailsInfo.isPanVerified == PENDING.type) {
        dialog.findViewById<TextView>(R.id.tvKycStatus).text = getString(R.string.kyc_under_review)
        dialog.findViewById<TextView>(R.id.tvKycDesc).text = getString(R.string.notify_kyc_status)
        // Only this branch relabels the button; the others keep the layout's own label.
        dialog.findViewById<Button>(R.id.btnVerifyKyc).text = getString(R.string.contact_us)
    } else {
        dialog.findViewById<TextView>(R.id.tvKycStatus).text = getString(R.string.complete_your_kyc)
        dialog.findViewById<TextView>(R.id.tvKycDesc).text = getString(R.string.start_playing_rummy)
    }

    dialog.findViewById<Button>(R.id.btnVerifyKyc).onOneClick {
        // Same order as above: the pending case opens the support screen, and every other outcome
        // opens KYCStatusActivity.
        if (kycDetailsInfo.isAddressVerified == REQUIRED.type || kycDetailsInfo.isPanVerified == REQUIRED.type)  {

            launchActivity<KYCStatusActivity>{

            }
        } else if (kycDetailsInfo.isAddressVerified == REJECTED.type || kycDetailsInfo.isPanVerified == REJECTED.type) {

            launchActivity<KYCStatusActivity>{

            }
        } else if (kycDetailsInfo.isAddressVerified == PENDING.type || kycDetailsInfo.isPanVerified == PENDING.type) {

            launchActivity<OldSupportActivity>{

            }
        } else {

            launchActivity<KYCStatusActivity>{

            }
        }
        dialog!!.dismiss()
    }

    dialog.findViewById<ImageView>(R.id.ivKycStatusClose).onOneClick {
        // Closes the dialog without opening any screen.
        dialog.dismiss()
    }
}
