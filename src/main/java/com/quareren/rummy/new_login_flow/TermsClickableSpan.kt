/*
 * Makes a span of text open the terms and conditions page. Clicking launches WebViewActivity with
 * title and URL extras filled in by TermsIntentConfigurer, and the span is drawn underlined.
 */
package com.quareren.rummy.new_login_flow

import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.log
import com.quareren.rummy.ui.WebViewActivity
import com.quareren.rummy.ui.game.view.MultiTableGameActivity

class TermsClickableSpan(private val activity: GuestUserActivity) : ClickableSpan() {
    override fun onClick(textView: View) {
        val configure: (Intent) -> Unit = TermsIntentConfigurer(activity)
        // Skipped only when the name check matches and a multi-table game is the current activity
        if (WebViewActivity::class.java.simpleName != "MultiTableGameActivity" || currentActivity == null
            || currentActivity !is MultiTableGameActivity
        ) {
            log("\$\$\$ launchActivity", WebViewActivity::class.simpleName)
            val intent = Intent(activity, WebViewActivity::class.java)
            configure(intent)
            // A negative request code makes this an ordinary launch with no result returned.
            activity.startActivityForResult(intent, -1, null)
        }
    }

    /**
     * Keeps the superclass's link styling and forces the underline on.
     */
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = true
    }
}
