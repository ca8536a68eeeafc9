/*
 * Defines a named level with cashback and a min-to-max points range.
 */
package com.quareren.rummy.ui.subscription.model

data class LevelConfig(
    val id: Int,
    val level_cashback: Int,
    val level_name: String,
    val max_points: Int,
    val min_points: Int
)
