/*
 * Holds a list of pool entries, each carrying only its pool value as a string.
 */
package com.quareren.rummy.ui.lobby.model

import com.quareren.rummy.base.BaseModel

data class Pools(val info: List<Pool>) : BaseModel() {
    data class Pool(val poolValue: String)
}
