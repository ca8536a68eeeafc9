/*
 * On dismiss, takes the fragment's tag out of popupTags when it is non-null and present; the tag
 * is read at call time, not at construction.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.extensions.popupTags

class PackagePurchaseRemoveTagOnDismiss(private val fragment: GameFragment<*>) : () -> Unit {
    override fun invoke() {
        if (fragment.tag != null && popupTags.contains(fragment.tag)) {
            popupTags.remove(fragment.tag)
        }
    }
}
