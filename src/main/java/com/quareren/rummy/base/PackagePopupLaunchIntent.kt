package com.quareren.rummy.base

import android.content.Intent
import cd.l_2
import kotlin.jvm.internal.Lambda
import qc.g_2

/**
 * Ignores the intent argument, has no side effects and always returns g_2.a.
 */
private object PackagePopupLaunchIntent : Lambda<g_2>(1), l_2<Intent, g_2> {
    override fun invoke(intent: Intent): g_2 = g_2.a
}
