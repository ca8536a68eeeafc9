/*
 * Holds one round's skill points and total skill points for a game entry.
 */
package com.quareren.rummy.game.data

class RoundWiseSP(
    var gameId: String = "",
    var result: String = "",
    var roundNumber: Int = 0,
    var skillPoints: Double = 0.0,
    var totalSkillPoints: Double = 0.0,
    var entryNumber: Int = 0
)
