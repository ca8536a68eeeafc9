/*
 * Groups level configs, gold configs, the user's levels and current level.
 */
package com.quareren.rummy.ui.subscription.model

data class LevelInfo(
    val config: List<LevelConfig>,
    val gold_config: List<LevelConfig>,
    val user_levels: List<UserLevel>,
    val current_level: CurrentLevel
)
