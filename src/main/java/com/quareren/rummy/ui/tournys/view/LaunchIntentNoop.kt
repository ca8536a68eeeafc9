/*
 * Intent callback that leaves the intent unchanged, for launches needing no extras.
 */
package com.quareren.rummy.ui.tournys.view

import android.content.Intent

internal object LaunchIntentNoop : (Intent) -> Unit {
    override fun invoke(intent: Intent) {}
}
