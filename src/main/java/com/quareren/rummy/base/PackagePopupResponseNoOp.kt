package com.quareren.rummy.base

import kotlin.jvm.internal.Lambda

/**
 * Zero-argument callback with no side effects that always returns Unit.
 */
private object PackagePopupResponseNoOp : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke(): Unit = Unit
}
