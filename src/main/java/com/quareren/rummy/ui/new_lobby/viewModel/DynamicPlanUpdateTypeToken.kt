/*
 * Gson type token capturing DynamicPlan, used by DynamicPlanEventListener to decode pushed
 * updates.
 */
package com.quareren.rummy.ui.new_lobby.viewModel

import com.google.gson.reflect.TypeToken
import com.quareren.rummy.ui.lobby.model.DynamicPlan

class DynamicPlanUpdateTypeToken :
    TypeToken<DynamicPlan>()
