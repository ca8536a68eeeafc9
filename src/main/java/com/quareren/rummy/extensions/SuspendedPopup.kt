/*
 * Builds and shows a non-cancelable suspension dialog on the main thread, but only while isRunning
 * is true. The positive button dismisses the dialog and then runs the caller's callback. The cross
 * only dismisses it.
 */
package com.quareren.rummy.extensions

import android.app.Activity
import android.app.AlertDialog
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import com.quareren.rummy.R
import kotlinx.android.synthetic.main.suspended_popup.view.*

fun Activity.suspendedPopup(onPositiveButtonClicked: () -> Unit) {
    try {
        runOnMain {
            if (isRunning.not())
                return@runOnMain

            val view = LayoutInflater.from(this).inflate(R.layout.suspended_popup, null)
            val builder = AlertDialog.Builder(this).apply {
                setView(view)
            }

            // If the stored unblock_time is empty, the layout's default message text is kept.
            val unblockTime = retrieveString("unblock_time")
            if (unblockTime.isNotEmpty()) {
                view.message.text =
                    "${getString(R.string.your_acc_unblocks_at)} $unblockTime. ${getString(R.string.to_regain_access_contact_customer_care)}"
            }
            val alertDialog = builder.create()
            alertDialog.run {
                // Back presses and outside taps cannot close it, so only the two buttons do.
                setCancelable(false)
                window?.setBackgroundDrawable(ColorDrawable(0))
            }
            view.positive_button.onOneClick {
                alertDialog.dismiss()
                onPositiveButtonClicked.invoke()
            }

            view.cross.onOneClick {
                alertDialog.dismiss()
            }

            alertDialog.show()
        }
    } catch (e: Exception) {
        e.printTrace()
    }


}
