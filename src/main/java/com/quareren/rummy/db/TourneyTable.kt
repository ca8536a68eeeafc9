/*
 * Maps one row of the TourneyInfo table, where tournament_id is the primary key supplied by the
 * caller rather than generated by the database.
 */
package com.quareren.rummy.db

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "TourneyInfo")
data class TourneyTable(
    @field:DatabaseField(id = true, generatedId = false)
    var tournament_id:String = "",
    @field:DatabaseField
    var plan_id:String = "",
    @field:DatabaseField(defaultValue = "0")
    var remainderTime:Long = 0,
    @field:DatabaseField(defaultValue = "false")
    var isActive: Boolean = false,

)
