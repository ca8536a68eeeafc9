/*
 * Carries the offer banner list alongside whatever BaseModel supplies.
 */
package com.quareren.rummy.ui.wallet.model

import com.quareren.rummy.base.BaseModel

data class OfferBannersRespone(val info: List<OfferBannersInfo>) : BaseModel()
