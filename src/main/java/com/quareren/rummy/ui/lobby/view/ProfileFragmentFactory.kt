/*
 * Factory that builds a new ProfileFragment on every call and never reuses one.
 */
package com.quareren.rummy.ui.lobby.view

import com.quareren.rummy.ui.profile.ProfileFragment

internal object ProfileFragmentFactory : () -> ProfileFragment {
    override fun invoke(): ProfileFragment = ProfileFragment()
}
