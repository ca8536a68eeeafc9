/*
 * Plain data holder for a plan's deal and round counts plus optional flags and prize-pool caps,
 * each nullable and defaulting to false or 0.
 */
package com.quareren.rummy.ui.game.model

data class PlanDetails(
    val _id: String,
    val deals: Int,
    val rounds: Int,
    val specialTournament: Boolean? = false,
    val isDiscountApplicable: Boolean? = false,
    val isUsableBonus: Boolean? = false,
    val maxPrizePool: Int? = 0,
    val specialMaxPrizePool: Int? = 0
) {
    /**
     * Reference-equal instances short-circuit; otherwise all eight constructor properties must
     * match, so a null flag equals only null and is not equal to false.
     */
    override fun equals(other: Any?): Boolean {
        return this === other ||
                other is PlanDetails &&
                this._id == other._id &&
                this.deals == other.deals &&
                this.rounds == other.rounds &&
                this.specialTournament == other.specialTournament &&
                this.isDiscountApplicable == other.isDiscountApplicable &&
                this.isUsableBonus == other.isUsableBonus &&
                this.maxPrizePool == other.maxPrizePool &&
                this.specialMaxPrizePool == other.specialMaxPrizePool
    }
}
