/*
 * Receives the PartialDialog and stores it in the fragment's autoDropPopup field, replacing any
 * earlier value.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.components.PartialDialog

internal class AutoDropPopupSetter(val fragment: KOGameFragment) :
    (PartialDialog) -> Unit {
    override fun invoke(it: PartialDialog) {
        fragment.autoDropPopup = it
    }
}
