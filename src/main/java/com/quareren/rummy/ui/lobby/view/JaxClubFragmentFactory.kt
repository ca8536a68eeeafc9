/*
 * Singleton factory that returns a new JaxClubFragment on every call, never a shared instance.
 */
package com.quareren.rummy.ui.lobby.view

import com.quareren.rummy.ui.jacks_club.view.JaxClubFragment
import kotlin.jvm.internal.Lambda

internal object JaxClubFragmentFactory : Lambda<JaxClubFragment>(0), () -> JaxClubFragment {
    override fun invoke() = JaxClubFragment()
}
