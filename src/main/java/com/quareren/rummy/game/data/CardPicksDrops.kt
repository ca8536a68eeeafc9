/*
 * Mutable record of a discard alongside the active player, turn timing, turn count and table and
 * skill points.
 */
package com.quareren.rummy.game.data

class CardPicksDrops (var discardPlayerName:String="",var discardCard:String="",var activePlayer:String="",var activePlayerTime:Int=0,var totalActiveTime:Int=0,var turnCount:Int=0,var currentTableCount:Double=0.0,var currentTableSkillPoints:Double=0.0,var  skillPoints:Double=0.0)
