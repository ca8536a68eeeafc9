/*
 * Holds a chosen card's group index, card index and view. Equality and hashing use only the view,
 * so the indices never tell two selections apart.
 */
package com.quareren.rummy.ui.game.viewModel

import android.view.View

data class SelectedCard(
    val groupIndex: Int,
    val cardIndex: Int,
    val view: View,
) {

    override fun equals(other: Any?): Boolean {
        return if(other is SelectedCard)
            view == other.view
        else false
    }

    override fun hashCode(): Int {
        return view.hashCode()
    }

}
