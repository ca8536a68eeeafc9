/*
 * Groups max, partial and minimum slab rebuy multipliers with a rebuy-in amount, all mutable
 * doubles defaulting to zero.
 */
package com.quareren.rummy.game.data

data class PricePerRound(var maxSlabRebuyMultiplier: Double = 0.0,
                         var partialSlabRebuyMultiplier: Double = 0.0,
                         var minSlabRebuyMultiplier: Double = 0.0,
                         var rebuyInAmount: Double = 0.0)
