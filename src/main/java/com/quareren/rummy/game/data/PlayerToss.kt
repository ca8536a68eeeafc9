/*
 * Records a toss winner name with a mutable, initially empty list of TossCards.
 */
package com.quareren.rummy.game.data

data class PlayerToss(var tossWinner: String = "", var tossCards: MutableList<TossCards> = mutableListOf())
