/*
 * Cancel hook that removes the fragment's own tag from popupTags when that tag is non-null and
 * present.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.extensions.popupTags

class PackagePurchaseRemoveTagOnCancel(private val fragment: GameFragment<*>) : () -> Unit {
    override fun invoke() {
        if (fragment.tag != null && popupTags.contains(fragment.tag)) {
            popupTags.remove(fragment.tag)
        }
    }
}
