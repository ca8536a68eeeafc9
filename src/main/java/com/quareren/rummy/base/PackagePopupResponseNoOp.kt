package com.quareren.rummy.base

import cd.a_2
import kotlin.jvm.internal.Lambda
import qc.g_2

/**
 * Zero-argument callback with no side effects that always returns g_2.a.
 */
private object PackagePopupResponseNoOp : Lambda<g_2>(0), a_2<g_2> {
    override fun invoke(): g_2 = g_2.a
}
