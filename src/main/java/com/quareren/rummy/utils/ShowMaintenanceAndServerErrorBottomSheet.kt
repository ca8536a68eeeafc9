/*
 * Shows a non-cancelable bottom sheet that reports maintenance or a server error. The layout is
 * inflated and shown in a transparent dialog. For a server error only, it is then relabelled with
 * the server-error texts and animation. Its OK button dismisses the dialog and, for a server
 * error, also finishes the activity.
 */
package com.quareren.rummy.utils

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quareren.rummy.R
import com.quareren.rummy.extensions.isRunning
import com.quareren.rummy.extensions.onOneClick
import android.view.View

/**
 * Fills the sheet's title, description, follow-up text, animation and button label; buttonText
 * falls back to "ok" when it is not given.
 */
private fun View.customizeBottomSheet(
    title: String,
    description: String,
    checkBackText: String,
    buttonText: String = "ok",
    animation: Int
) {
    findViewById<TextView>(R.id.tv_bottom_sheet_title).text = title
    findViewById<TextView>(R.id.tv_maintenance_popup_desc).text = description
    findViewById<TextView>(R.id.tv_please_check_back).text = checkBackText
    findViewById<LottieAnimationView>(R.id.lottieAnim_maintenance).setAnimation(animation)
    findViewById<Button>(R.id.btn_ok).text = buttonText
}

fun Activity.showMaintenanceAndServerErrorBottomSheet(
    isServerError: Boolean = false,
    downTime: String = ""
) {
    // Nothing is inflated or shown unless isRunning reports the activity as running.
    if (!isRunning())
        return
    val layout = LayoutInflater.from(this).inflate(
        R.layout.maintenance_and_server_error_bottom_sheet,
        null,
        false
    )
    val mBottomSheetDialog = BottomSheetDialog(this, R.style.Theme_Transparent).apply {
        setContentView(layout)
        window?.statusBarColor = Color.TRANSPARENT
        window?.setWindowAnimations(R.style.BottomSheetAnim)
        setCancelable(false)
        show()
    }
    // Without a server error, the texts stay as they come from the inflated layout.
    if (isServerError == true) {
        layout.customizeBottomSheet(
            getString(R.string.server_err_dialog_title),
            getString(R.string.server_err_descp),
            getString(R.string.server_err_action_txt),
            animation = R.raw.server_issue_anim
        )
    }
    layout.findViewById<Button>(R.id.btn_ok).onOneClick {
        mBottomSheetDialog.dismiss()
        if (isServerError == true) {
            this.finish()
        }
    }
}
