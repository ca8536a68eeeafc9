/*
 * Wraps a view in either a centered alert dialog or an expanded bottom sheet, chosen once in init
 * from the current orientation or the alwaysDialog option. Only one of the two dialog fields is
 * set, so show and dismiss reach both through safe calls and only the created one acts. show
 * registers the wrapper in the shared activeAdaptivePopups list and dismiss can remove it; both
 * swallow any exception.
 */
package com.quareren.rummy.components

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quareren.rummy.R

class AdaptiveDialog(
    val dialogView: View,
    val cancelable: Boolean = true,
    val alwaysDialog: Boolean = false
) {
    private val context = dialogView.context
    private var alertDialog: androidx.appcompat.app.AlertDialog? = null
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Only the bottom-sheet branch installs a dismiss listener that calls this, so alert-dialog
     * dismissals do not invoke it.
     */
    var onDismiss: (() -> Unit)? = null


    init {
        val orientation = context.resources.configuration.orientation
        // Orientation is read only here; rotating the device after construction does not switch
        // the variant.
        if (alwaysDialog || orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val builder = androidx.appcompat.app.AlertDialog.Builder(context)
            builder.setView(dialogView)
            builder.setCancelable(cancelable)
            alertDialog = builder.create()
            alertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Immersive flags hide the system bars around the dialog window, and
            // FLAG_NOT_FOCUSABLE stops the window from taking input focus until it is shown.
            alertDialog!!.window!!.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            alertDialog!!.window!!.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )

        } else { // Potrait
            bottomSheetDialog = BottomSheetDialog(context, R.style.Theme_Transparent)
            bottomSheetDialog?.setContentView(dialogView)
            bottomSheetDialog?.setCancelable(cancelable)
            bottomSheetDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            bottomSheetDialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetDialog?.setCanceledOnTouchOutside(cancelable)
            // The lambda reads onDismiss when the sheet closes, so assigning it after construction
            // still takes effect.
            bottomSheetDialog?.setOnDismissListener { onDismiss?.invoke() }
        }
    }

    /**
     * With removeFromActive false the dialog closes but its entry stays in activeAdaptivePopups.
     */
    fun dismiss(removeFromActive: Boolean = true) {
        try {
            if (removeFromActive) {
                activeAdaptivePopups.remove(this)
            }
            alertDialog?.dismiss()
            bottomSheetDialog?.dismiss()
        } catch (ex: Exception) {
        }
    }

    fun show() {
        try {
            // Each call appends, so showing twice leaves duplicate entries and one dismiss removes
            // only the first of them.
            activeAdaptivePopups.add(this)
            alertDialog?.show()
            // Clearing the flag after show makes the displayed alert window focusable; on the
            // bottom-sheet path alertDialog is null and this is skipped.
            alertDialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            bottomSheetDialog?.show()
        } catch (ex: Exception) {
        }
    }

}
