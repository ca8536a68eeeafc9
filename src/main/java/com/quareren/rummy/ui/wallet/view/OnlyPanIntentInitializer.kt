/*
 * Intent setup that adds the onlyPan extra as true before launch.
 */
package com.quareren.rummy.ui.wallet.view

import android.content.Intent

internal object OnlyPanIntentInitializer : (Intent) -> Unit {
        override fun invoke(intent: Intent) {
            intent.putExtra("onlyPan", true)
        }
    }
