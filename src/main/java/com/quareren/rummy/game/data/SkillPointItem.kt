/*
 * Pairs a count with a skill points value, both plain integers.
 */
package com.quareren.rummy.game.data

data class SkillPointItem(
    val count: Int,
    val skillpoints: Int
)
