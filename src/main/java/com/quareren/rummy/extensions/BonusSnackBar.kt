/*
 * Builds a text bar on the main thread, adds it to the activity's content root, and posts a
 * delayed ShowBonusSnackBarAction holding the activity, bar and root.
 */
package com.quareren.rummy.extensions

import android.app.Activity
import android.graphics.Color
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

/** Shows a bonus message bar at the top of the activity for three seconds. */
fun Activity.showBonusSnackBar(amount: String?) {
    runOnMain {
        // Checked inside the posted block, because the activity may finish before the block runs.
        if (!isRunning(this)) return@runOnMain
        val rootView = window?.decorView?.findViewById<ViewGroup>(android.R.id.content) ?: return@runOnMain
        val snackView = TextView(this).apply {
            // A null amount leaves only the rupee sign: "Bonus of ₹ credited".
            text = "Bonus of \u20B9${amount ?: ""} credited"
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.parseColor("#E6207A3A"))
            // At a density of 3.0, this is 36 px.
            val pad = 12.dpToPx()
            setPadding(pad, pad, pad, pad)
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        rootView.addView(snackView)
        mainHandler.postDelayed(ShowBonusSnackBarAction(this, snackView, rootView), 3000L)
    }
}

