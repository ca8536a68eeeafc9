/*
 * Takes the same two steps as the plain maintenance action: it hides the progress bar, then shows
 * the bottom sheet with true if an activity exists.
 */
package com.quareren.rummy.extensions

import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.utils.ProgressBarHandler
import com.quareren.rummy.utils.showMaintenanceAndServerErrorBottomSheet

internal class ShowMaintenanceSheetRetryAction(
    private val progressBarHandler: ProgressBarHandler?,
    private val activity: BaseActivity?
) :
    () -> Unit {
    override fun invoke() {
        progressBarHandler?.hide()
        activity?.showMaintenanceAndServerErrorBottomSheet(true)
    }
}
