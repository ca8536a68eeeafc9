/*
 * No-argument action that dismisses the given dialog when it is invoked.
 */
package com.quareren.rummy.ui.new_lobby.view

import com.quareren.rummy.components.AdaptiveDialog

class LeaderBoardDismissAction(val dialog:AdaptiveDialog): ()->Unit{
    override fun invoke() {
        dialog.dismiss()
    }
}
