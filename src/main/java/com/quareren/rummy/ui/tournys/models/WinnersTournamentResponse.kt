/*
 * Wraps tournament plan details in a response type derived from BaseModel.
 */
package com.quareren.rummy.ui.tournys.models

import com.quareren.rummy.base.BaseModel

/**
 * info is a required, read-only PlanDetails set once at construction.
 */
data class WinnersTournamentResponse(val info: PlanDetails) : BaseModel()
