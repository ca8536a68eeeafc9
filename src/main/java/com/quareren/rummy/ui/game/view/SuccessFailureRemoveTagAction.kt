/*
 * Drops the fragment's tag from the shared popupTags collection when present. A null tag leaves it
 * untouched.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.extensions.popupTags

class SuccessFailureRemoveTagAction(private val fragment : GameFragment<*>) : () -> Unit {
    override fun invoke() {
        if (fragment.tag != null && fragment.tag in popupTags) {
            popupTags.remove(fragment.tag)
        }
    }
}
