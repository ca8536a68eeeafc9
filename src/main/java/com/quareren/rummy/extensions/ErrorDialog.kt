/*
 * Shows a non-cancellable bottom-sheet error message; tapping OK dismisses it, clears the shared
 * reference and opens the guest user screen. The shared reference stops a second dialog from
 * appearing while one is showing.
 */
package com.quareren.rummy.extensions

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quareren.rummy.R

var errorDialog: BottomSheetDialog? = null

fun Activity.showErrorDialog(
    message: String = resources.getString(R.string.server_error),
    logout: Boolean = false
) {
    try {
        if (!isRunning(this)) return
        // While an error dialog is showing, later calls return early, so their message and logout
        // arguments are ignored.
        if (errorDialog != null && errorDialog!!.isShowing) return


        val inflater = LayoutInflater.from(this)
        val view = inflater.inflate(R.layout.error_dialog, null)
        errorDialog = BottomSheetDialog(
            this,
            R.style.Theme_Transparent
        )
        errorDialog?.setContentView(view)
        errorDialog?.setCancelable(false)
        errorDialog?.window?.statusBarColor = Color.TRANSPARENT
        errorDialog?.window?.setWindowAnimations(R.style.BottomSheetAnim)

        // Running is checked again just before show(), so the dialog only appears for an activity
        // still running.
        if (!isRunning(this)) return
        errorDialog?.show()

        view.findViewById<TextView>(R.id.tv_msgError).text = message

        // When logout is set, stored data is cleared as soon as the dialog appears, before OK is tapped.
        if (logout) logoutAndRemoveData(this)

        val button: Button = view.findViewById(R.id.btn_okErrorDialog)
        button.onOneClick {
            errorDialog?.dismiss()
            errorDialog = null
            openGuestUserScreen(this)
        }
    } catch (e: Exception) {
        e.printTrace()
    }
}
