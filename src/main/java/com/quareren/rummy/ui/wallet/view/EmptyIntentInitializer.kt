/*
 * Intent setup that adds no extras, for launches that need no arguments.
 */
package com.quareren.rummy.ui.wallet.view

import android.content.Intent

internal object EmptyIntentInitializer : (Intent) -> Unit {
        override fun invoke(intent: Intent) {
            // Do nothing
        }
    }
