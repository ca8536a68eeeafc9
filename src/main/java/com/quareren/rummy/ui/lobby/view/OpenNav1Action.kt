/*
 * Simulates a click on the activity's nav1 item; AddBalanceLauncher passes this action to the
 * package popup.
 */
package com.quareren.rummy.ui.lobby.view

import com.quareren.rummy.R
import com.quareren.rummy.components.NavItem
import com.quareren.rummy.extensions.performClicked

internal class OpenNav1Action(
    private val activity: HomeActivity,
) : () -> Unit {
    override fun invoke() {
        activity.findViewById<NavItem>(R.id.nav1).performClicked()
    }
}
