/*
 * Wraps resultFunction as a zero-argument callback that runs it once per call and returns Unit.
 */
package com.quareren.rummy.base

import kotlin.jvm.internal.Lambda

private class PackagePopupOkResult(
    val resultFunction: Function0<Unit>
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke(): Unit {
        resultFunction.invoke()
        return Unit
    }
}
