/*
 * Buy-in record holding an LbSubscription, without the rebuy amount, slabs or Serializable that
 * BuyInData has.
 */
package com.quareren.rummy.lobby.data

data class LBBuyInData(
    var buyInId: String = "",
    var buyInAmount: Int = 0,
    var subscription: LbSubscription = LbSubscription()
)
