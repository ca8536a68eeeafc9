/*
 * Extends BaseModel to carry ticket information.
 */
package com.quareren.rummy.ui.tournys.models

import com.quareren.rummy.base.BaseModel

/**
 * Because info is nullable, callers must handle a response with no ticket details.
 */
data class TicketsResponse(
    val info: TicketsInfo?
) : BaseModel()
