/*
 * Holds a list of info strings, inheriting everything else from BaseModel.
 */
package com.quareren.rummy.ui.special_leaderboard.model

import com.quareren.rummy.base.BaseModel

data class SplLbWinners(val info : ArrayList<String>) : BaseModel()
