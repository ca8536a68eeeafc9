/*
 * Dismiss hook: takes a non-null tag out of popupTags when present; a null tag does nothing.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.extensions.popupTags

class GameAlertRemoveTagOnDismiss(private val tag: String?) : () -> Unit {
    override fun invoke() {
        if (tag != null && popupTags.contains(tag)) {
            popupTags.remove(tag)
        }
    }
}
