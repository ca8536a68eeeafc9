/*
 * Shared intent callback that leaves the given Intent unchanged.
 */
package com.quareren.rummy.ui.new_lobby.view

import android.content.Intent

internal object IntentNoOpCallback : (Intent) -> Unit {
    override fun invoke(p1: Intent) {}
}
