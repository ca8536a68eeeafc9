/*
 * Wraps a nullable list of active tournament entries in a BaseModel response.
 */
package com.quareren.rummy.ui.tournys.models

import com.quareren.rummy.base.BaseModel

data class ActiveTournaments(val info:List<ActiveTournamentsInfo>?) : BaseModel()
