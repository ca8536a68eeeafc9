/*
 * Shows the progress bar and hands it the endpoint string given at construction. A null handler
 * does nothing.
 */
package com.quareren.rummy.extensions

import com.quareren.rummy.utils.ProgressBarHandler

class ShowProgressAction(
    private val progressBarHandler: ProgressBarHandler?,
    private val endPoint: String
) : () -> Unit {
    override fun invoke() {
        progressBarHandler?.show(endPoint)
    }
}
