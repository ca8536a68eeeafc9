/*
 * Action that, when invoked, shows the progress indicator for the given endPoint; a null handler
 * makes it do nothing.
 */
package com.quareren.rummy.extensions

import com.quareren.rummy.utils.ProgressBarHandler
import kotlin.jvm.internal.Lambda

class ExecuteShowProgressAction(
    val progressBarHandler: ProgressBarHandler?,
    val endPoint: String
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke()
    {
        progressBarHandler?.show(endPoint)
    }
}
