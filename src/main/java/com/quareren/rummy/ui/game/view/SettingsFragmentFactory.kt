/*
 * Singleton factory that creates a new SettingsFragment on every invocation.
 */
package com.quareren.rummy.ui.game.view

object SettingsFragmentFactory : () -> SettingsFragment {
    override fun invoke(): SettingsFragment {
        return  SettingsFragment()
    }
}
