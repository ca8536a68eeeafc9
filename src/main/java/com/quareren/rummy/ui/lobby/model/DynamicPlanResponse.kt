/*
 * Wraps a list of DynamicPlan entries under info, extending BaseModel.
 */
package com.quareren.rummy.ui.lobby.model

import com.quareren.rummy.base.BaseModel

data class DynamicPlanResponse(
    val info: List<DynamicPlan>
) : BaseModel()
