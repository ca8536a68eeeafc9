/*
 * Two-argument dialog callback that dismisses the given dialog first and then calls onExited on
 * the fragment; the Boolean argument is ignored.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.components.PartialDialog

class JoinDialogDismissAction(
    private val fragment: KOGameFragment,
) : ((Boolean, PartialDialog) -> Unit) {

    override fun invoke(checked: Boolean, d: PartialDialog) {
        d.dismiss()
        fragment.onExited()
    }
}
