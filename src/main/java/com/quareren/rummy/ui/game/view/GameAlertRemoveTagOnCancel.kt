/*
 * Cancel hook that removes a non-null tag from popupTags when present, freeing it for a later
 * popup.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.extensions.popupTags

class GameAlertRemoveTagOnCancel(private val tag: String?) : () -> Unit {
    override fun invoke() {
        if (tag != null && popupTags.contains(tag)) {
            popupTags.remove(tag)
        }
    }
}
