/*
 * Share action that sends the error text as plain text through the system chooser, started from
 * the fragment.
 */
package com.quareren.rummy.extensions

import android.content.Intent
import androidx.fragment.app.Fragment

class ShowSnackFragmentShareAction(private val fragment: Fragment, private val errorData: String) : () -> Unit {

    override fun invoke() {
        with(errorData) {
            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                // this@with refers to the error string, not the Intent being built by apply.
                putExtra(Intent.EXTRA_TEXT, this@with)
                type = "text/plain"
            }
            val shareIntent = Intent.createChooser(sendIntent, null)
            fragment.startActivity(shareIntent)
        }
    }

 }
