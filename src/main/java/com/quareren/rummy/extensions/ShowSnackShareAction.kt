/*
 * Share action that sends the error text as plain text through the system chooser, started from
 * the activity.
 */
package com.quareren.rummy.extensions

import android.app.Activity
import android.content.Intent

class ShowSnackShareAction(private val activity: Activity, private val errorData: String) : () -> Unit {
    override fun invoke() {
        with(errorData) {
            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                // this@with refers to the error string, not the Intent being built by apply.
                putExtra(Intent.EXTRA_TEXT, this@with)
                type = "text/plain"
            }
            val shareIntent = Intent.createChooser(sendIntent, null)
            activity.startActivity(shareIntent)
        }
    }
}
