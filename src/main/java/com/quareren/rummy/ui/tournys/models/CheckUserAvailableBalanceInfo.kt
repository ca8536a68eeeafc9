/*
 * Groups balance and entry fee amounts as Doubles with a title and a PlanDetails object.
 */
package com.quareren.rummy.ui.tournys.models

data class CheckUserAvailableBalanceInfo(val availableBalance:Double,val remainingBalance:Double,
                                         val totalEntryFee:Double,
                                         val title:String,val planDetails: PlanDetails)
