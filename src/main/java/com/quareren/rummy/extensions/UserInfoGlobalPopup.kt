/*
 * Shows a cancelable bottom sheet from user_info_global_popup with a transparent background,
 * opened fully expanded. The close icon dismisses it, and submit only runs the caller's callback.
 */
package com.quareren.rummy.extensions

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quareren.rummy.R

fun Context.userInfoGlobalPopup(
    onSubmitClicked:()->Unit
){
    val view = LayoutInflater.from(this).inflate(R.layout.user_info_global_popup, null)

    val bottomSheetDialog = BottomSheetDialog(this, R.style.Theme_Transparent).apply {
        setContentView(view)
        setCancelable(true)
        window?.setBackgroundDrawable(ColorDrawable(0))
        // Opens at full height rather than stopping at the peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
    bottomSheetDialog.show()

    view.findViewById<ImageView>(R.id.ivCloseInfoPopup).onOneClick {
        bottomSheetDialog.dismiss()
    }

    // Submit does not dismiss the sheet, so the callback decides whether it closes.
    view.findViewById<AppCompatButton>(R.id.btnSubmitInfoPopup).onOneClick {
        onSubmitClicked.invoke()
    }
}
