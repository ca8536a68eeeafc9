/*
 * Copies a popup's web page title and URL into an intent as extras, and fills both banner keys
 * with empty strings.
 */
package com.quareren.rummy.ui.lobby.view

import android.content.Intent
import com.quareren.rummy.ui.PopupInfo

internal class PopupInfoExtras(
    private val info: PopupInfo,
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("ACTIVITY_TITLE", info.web_page_title)
        intent.putExtra("ACTIVITY_URL", info.web_page_url)
        intent.putExtra("BANNER_RESOURCE_TITLE", "")
        intent.putExtra("BANNER_DOWNLOAD_URL", "")
    }
}
