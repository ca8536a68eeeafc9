package com.quareren.rummy.extensions

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quareren.rummy.R
import okhttp3.Request

/**
 * Shared across all activities. While it belongs to a running activity, later calls skip building, so at most one
 * network dialog exists and later text and refresh arguments are ignored.
 */
var network_error_dialog: BottomSheetDialog? = null
fun Activity.networkErrorDialog(
    text: String = getString(R.string.check_your_mobile_data_or_wifi_connection),
    refresh: () -> Unit
) {
    // Dialog and view work is posted to the main thread, so callers may invoke this from any
    // thread.
    runOnMain {
        try {
            if (!isRunning(this)) return@runOnMain

            val owner = network_error_dialog?.ownerActivity
            if (network_error_dialog != null && (owner == null || !isRunning(owner))) {
                network_error_dialog = null
            }

            if (network_error_dialog == null) {
                val inflater = LayoutInflater.from(this)
                val view = inflater.inflate(R.layout.network_error_dialog, null, false)
                network_error_dialog = BottomSheetDialog(this, R.style.Theme_Transparent)
                network_error_dialog?.setOwnerActivity(this)
                network_error_dialog?.setContentView(view)
                network_error_dialog?.window?.statusBarColor = Color.TRANSPARENT
                network_error_dialog?.window?.setWindowAnimations(R.style.BottomSheetAnim)
                network_error_dialog?.setCancelable(false)
                network_error_dialog?.behavior?.state =
                    BottomSheetBehavior.STATE_EXPANDED

                // Checked again right before show, because showing a dialog for a finished
                // activity throws.
                if (!isRunning(this)) return@runOnMain
                network_error_dialog?.show()

                view.findViewById<TextView>(R.id.tv_msgError).text = text
                val button: Button = view.findViewById(R.id.btn_retry)
                button.onOneClick {
                    // Retry only dismisses the dialog once the device is back online
                    if (isOnline()) {
                        refresh.invoke()
                        network_error_dialog?.dismiss()
                        // Cleared on a successful retry, or dropped once its activity stops running. That lets the next call build a
                        // fresh dialog. Until then, the dialog cannot be cancelled.
                        network_error_dialog = null
                    }
                }
            }
        } catch (e: Exception) {
            e.printTrace()
        }
    }
}

fun Activity.showServerErrorDialog(requestInfo: Request, it: String? = null) {
}
