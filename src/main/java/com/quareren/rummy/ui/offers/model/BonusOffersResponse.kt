/*
 * Wraps an optional BonusOffersInfo as a serializable BaseModel response.
 */
package com.quareren.rummy.ui.offers.model

import com.quareren.rummy.base.BaseModel
import java.io.Serializable

data class BonusOffersResponse(val info: BonusOffersInfo?) : BaseModel(), Serializable
