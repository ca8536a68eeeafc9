package com.quareren.rummy.base

import cd.a_2
import kotlin.jvm.internal.Lambda
import qc.g_2

private class PackagePopupCancelResult(
    val resultFunction: a_2<g_2>
) : Lambda<g_2>(0), a_2<g_2> {

    /**
     * The result of resultFunction is discarded, and g_2.a is returned instead.
     */
    override fun invoke(): g_2 {
        resultFunction.invoke()
        return g_2.a
    }
}
