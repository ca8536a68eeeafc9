/*
 * Wraps a single MemesInfo payload as a BaseModel subclass.
 */
package com.quareren.rummy.ui.game.model

import com.quareren.rummy.base.BaseModel

data class MemeList(
    val info: MemesInfo,
) : BaseModel()
