package com.quareren.rummy.base

import cd.a_2
import kotlin.jvm.internal.Lambda
import qc.g_2

private class PackagePopupOkResult(
    val resultFunction: a_2<g_2>
) : Lambda<g_2>(0), a_2<g_2> {

    /**
     * Delegates to resultFunction, and anything it throws reaches the caller.
     */
    override fun invoke(): g_2 {
        resultFunction.invoke()
        return g_2.a
    }
}
