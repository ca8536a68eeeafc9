package com.quareren.rummy.base

import kotlin.jvm.internal.Lambda

private class PackagePopupCancelResult(
    val resultFunction: Function0<Unit>
) : Lambda<Unit>(0), Function0<Unit> {

    /**
     * The result of resultFunction is discarded, and Unit is returned instead.
     */
    override fun invoke(): Unit {
        resultFunction.invoke()
        return Unit
    }
}
