/*
 * Wallet balances, limits and counts, plus three sums derived from them that differ in which
 * balances they include. The sums are getters, so they recompute on each read and reflect later
 * changes to the mutable deposits.
 */
package com.quareren.rummy.ui.wallet.model

data class WalletDetailsInfo(
    var deposits: Double,
    val winnings: Double,
    val bonus: Double,
    var tickets: Int,
    var tokens: Int,
    var eventTickets: Int,
    val totalPendingBonus: Double,
    val totalIssuedBonus: Double,
    val monthlyDepositedAmount: Double,
    val monthlyDepositLimit: Double,
    val minDepositAmount: Double? = 10.0,
    val signupTicketCount: Int? = 20,
    val minWithdrawalAmount: Double? = 200.0,
    val trail_winnings: Double = 0.0,
    val totalWithdrawal: Double = 0.0,
    val totalDeposit: Double = 0.0,
    val withdrawLimit: Double? = null
) {
    /**
     * Only this sum adds trail_winnings: deposits 100, winnings 50, bonus 20 and trail 5 give 175.
     */
    val total: Double
        get() = deposits + winnings + bonus + trail_winnings
    val usableToBuyGameBuyIn: Double
        get() = deposits + winnings + bonus
    /**
     * Leaves out bonus, so the same numbers give 150 here against 170 for the buy-in sum.
     */
    val usableToBuyPackage: Double
        get() = deposits + winnings
}
