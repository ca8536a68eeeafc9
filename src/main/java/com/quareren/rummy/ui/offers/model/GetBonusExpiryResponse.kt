/*
 * Carries a bonus expiry date inside info, kept as an unparsed string.
 */
package com.quareren.rummy.ui.offers.model

import com.quareren.rummy.base.BaseModel

data class GetBonusExpiryResponse(
    val info: GetBonusExpiry
): BaseModel(){
    data class GetBonusExpiry(
        val expiryDate: String
    )
}
