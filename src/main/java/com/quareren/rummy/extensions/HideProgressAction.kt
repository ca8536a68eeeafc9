/*
 * Hides the progress bar when invoked, and does nothing when no handler was given.
 */
package com.quareren.rummy.extensions

import com.quareren.rummy.utils.ProgressBarHandler

internal class HideProgressAction(private val progressBarHandler: ProgressBarHandler?) :
    () -> Unit {
    override fun invoke() {
        progressBarHandler?.hide()
    }
}
