/*
 * Groups a list of SkillPointItem entries under one data field.
 */
package com.quareren.rummy.game.data

data class SkillPointGroup(
    val data: List<SkillPointItem>
)
