/*
 * Hides the progress bar when invoked. A null handler makes the call a no-op.
 */
package com.quareren.rummy.extensions

import com.quareren.rummy.utils.ProgressBarHandler

class HideProgressNoErrorAction(
    private val progressBarHandler: ProgressBarHandler?,
) : () -> Unit {
    override fun invoke() {
        progressBarHandler?.hide()
    }
}
