package com.quareren.rummy.ui.new_lobby.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.lobby.model.DynamicPlan

/**
 * Gson type token that captures DynamicPlan for generic-aware deserialisation.
 */
class DynamicPlanOn2TypeToken :
    TypeToken<DynamicPlan>()
