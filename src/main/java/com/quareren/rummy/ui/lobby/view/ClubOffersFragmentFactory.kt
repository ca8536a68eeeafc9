/*
 * Singleton factory that returns a new ClubOffersFragment on every call, never a shared instance.
 */
package com.quareren.rummy.ui.lobby.view

import com.quareren.rummy.ui.subscription.view.ClubOffersFragment
import kotlin.jvm.internal.Lambda

internal object ClubOffersFragmentFactory : Lambda<ClubOffersFragment>(0), () -> ClubOffersFragment {
    override fun invoke() = ClubOffersFragment()
}
