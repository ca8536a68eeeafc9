/*
 * Carries a list of strings in info, on top of BaseModel.
 */
package com.quareren.rummy.ui.tournys.models

import com.quareren.rummy.base.BaseModel

data class RejoinedFirstEntries (val info: List<String>) : BaseModel()
