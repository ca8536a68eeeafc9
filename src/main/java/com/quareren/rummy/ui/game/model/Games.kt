/*
 * Lists games, each carrying its id, current deal, UID and start time.
 */
package com.quareren.rummy.ui.game.model

import com.quareren.rummy.base.BaseModel
import java.util.Date

data class Games(
    val info: List<Info>
): BaseModel(){

    /**
     * Holds a subset of the GameTrigger fields.
     */
    data class Info(
        val _id: String,
        val currentDeal: Int,
        val gameUID: String,
        val startTime: Date
    )
}
