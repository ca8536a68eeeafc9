/*
 * Shows one process-wide, non-cancelable landscape network error dialog, held in
 * network_error_dialog_landscape and built on the main thread. Each call first drops a held dialog
 * whose owner activity is missing or no longer running, then creates a new one only if none
 * remains. The retry button runs the caller's refresh and clears the shared dialog only when
 * online; exceptions are printed, not rethrown.
 */
package com.quareren.rummy.extensions

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.quareren.rummy.R

/**
 * One shared dialog for the whole process. While it is non-null, later calls do nothing. It is
 * cleared by a successful retry or when its owning activity is no longer running.
 */
var network_error_dialog_landscape: AlertDialog? = null

fun Activity.networkErrorDialogLandscape(
    text : String = getString(R.string.check_your_mobile_data_or_wifi_connection),
    refresh : ()->Unit
) {
    runOnMain {
        try {
            if (!isRunning(this)) return@runOnMain
            network_error_dialog_landscape?.let { old ->
                if (old.ownerActivity?.let { owner -> isRunning(owner) } != true) {
                    runCatching { old.dismiss() }
                    network_error_dialog_landscape = null
                }
            }
            // If a dialog with a running owner is still held, this call does nothing, so its text
            // and refresh are ignored.
            if (network_error_dialog_landscape == null){
                val view = LayoutInflater.from(this).inflate(
                    R.layout.network_error_dialog_landscape, null, false)
                val builder = AlertDialog.Builder(this)
                builder.setView(view)
                network_error_dialog_landscape = builder.create()
                network_error_dialog_landscape?.setOwnerActivity(this)
                network_error_dialog_landscape?.setCancelable(false)
                network_error_dialog_landscape?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                network_error_dialog_landscape?.show()
                if (!isRunning(this)) return@runOnMain
                network_error_dialog_landscape?.show()
                view.findViewById<TextView>(R.id.tv_msgError).text = text
                view.findViewById<Button>(R.id.btn_retry).onOneClick {
                    // While offline the tap does nothing and the dialog stays up.
                    if (isOnline()){
                        refresh()
                        network_error_dialog_landscape?.dismiss()
                        network_error_dialog_landscape = null
                    }
                }
            }
        } catch (e: Exception) {
            e.printTrace()
        }
    }
}
