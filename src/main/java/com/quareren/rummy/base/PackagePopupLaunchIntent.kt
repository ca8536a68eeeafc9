package com.quareren.rummy.base

import android.content.Intent
import kotlin.jvm.internal.Lambda

/**
 * Ignores the intent argument, has no side effects and always returns Unit.
 */
private object PackagePopupLaunchIntent : Lambda<Unit>(1), Function1<Intent, Unit> {
    override fun invoke(intent: Intent): Unit = Unit
}
