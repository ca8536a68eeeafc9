package com.quareren.rummy.game.data

import com.quareren.rummy.game.ui.views.CardView

/**
 * Equality below compares position only; the view takes no part in it.
 */
data class SelectedCard(
    val groupIndex: Int,
    val cardIndex: Int,
    val view: CardView
){
    // Two selections are equal when they point at the same group and card position.
    override fun equals(other: Any?): Boolean {
        return other is SelectedCard&&
                groupIndex == other.groupIndex&&
                cardIndex == other.cardIndex
    }

    override fun hashCode(): Int {
        return 31 * groupIndex + cardIndex
    }
}
