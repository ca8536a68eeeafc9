/*
 * Mutable holder for the active player's turn, with every field defaulting to empty or zero.
 */
package com.quareren.rummy.game.data

class ActiveTurn(var from: String="",var activePlayer:String="",var activePlayerTime:Int=0,var activePlayerTotalTime:Int=0)
