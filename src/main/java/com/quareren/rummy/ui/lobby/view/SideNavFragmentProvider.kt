/*
 * Creates a brand-new SideNavFragment on every call and caches nothing.
 */
package com.quareren.rummy.ui.lobby.view

import com.quareren.rummy.ui.SideNavFragment

internal object SideNavFragmentProvider : () -> SideNavFragment {
    override fun invoke(): SideNavFragment = SideNavFragment()
}
