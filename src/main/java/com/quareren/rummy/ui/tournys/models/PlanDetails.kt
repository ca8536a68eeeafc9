/*
 * Holds one tournament plan's settings as a serializable data class and derives display values
 * from them: seat counts from table limits, prize-pool strings that prefer a positive special
 * maximum, and the prize pool left after rake for a given number of tables.
 */
package com.quareren.rummy.ui.tournys.models

import com.quareren.rummy.extensions.roundOffTillSecondPlace
import java.io.Serializable

data class PlanDetails(
    val _id: String,
    val bonusPercent: Double,
    val canApplyBonus: Boolean,
    val canApplyPass: Boolean,
    val isTrending: Boolean? = false,
    var entryFee: Int,
    val coinsConversionAmt: Double,
    val passesApplicable: Int?,
    val fantasyModeId: Int,
    val isActive: Boolean,
    val isConfirmWinnings: Boolean,
    val isDefault: Boolean,
    val maxFirstPrize: Int,
    val maxPrizePool: Int? = 0,
    val maxTables: Int,
    val minPrizePool: Int,
    val minTables: Int,
    val prizeDistributions: List<PrizeDistributions>,
    val rake: Double,
    val rakePerJoin: Double,
    val bonusDescription: String? = "",
    val bonusPerJoin: Int? = 0,
    val tablePlayers: Int,
    val tableWinnerWinnings: Int,
    val tableWinnersApplicable: Boolean,
    val totalWinners: Int,
    val tableSecondWinnings: Double,
    val tableThirdWinnings: Double,
    val winnersPercent: Double,
    val winDistributions: List<WinDistributions>,
    val rounds: String,
    val deals: String,
    val specialTournament : Boolean? = false,
    val isDiscountApplicable: Boolean? = false,
    val isUsableBonus : Boolean? = false,
    var discountEntryFee: Int? = 0,
    val tounrneyDescription: String? = "",

    val specialMaxPrizePool: Int? = 0,

    val firstBonusWinnings: Int? = 0,
    val secondBonusWinnings: Int? = 0,
    val thirdBonusWinnings: Int? = 0,


    val canApplyTokens: Boolean = false,

    val entryTokens: Int = 0,
    ////free entry details
    val freeEntriesAmount: Int? = 0,
    val freeEntriesCount: Int? = 0,
    val freeEntryWinnings: Boolean? = false, ) : Serializable {
        // Table limit times seats per table, so 4 tables of 6 players give 24.
        val formattedMaxTables: Int
            get() = (maxTables * tablePlayers)

        val formattedMinTables: Int
            get() = (minTables * tablePlayers)

        // A positive specialMaxPrizePool wins; otherwise maxPrizePool is shown, and a null one
        // prints as "null".
        val formattedPrizePool: String
            get() = (if (specialMaxPrizePool!=null && specialMaxPrizePool > 0) specialMaxPrizePool else maxPrizePool).toString()

        // Returns the value formattedPrizePool did not pick: maxPrizePool when the special pool is
        // positive, otherwise specialMaxPrizePool itself, which prints as "0" or "null".
        val formattedSpecialPrizePool: String
            get() = (if (specialMaxPrizePool!=null && specialMaxPrizePool > 0) maxPrizePool else specialMaxPrizePool).toString()


        fun currentPrizePool(tables: Int): Double {
            // Fewer tables than minTables still count as minTables: 3 tables, minTables 5 and
            // entryFee 100 give 500.0.
            val baseAmount = (maxOf(tables, minTables) * entryFee).toDouble()
            // Rake is a percent of the base: rake 10 on 500.0 leaves 450.0 before
            // roundOffTillSecondPlace.
            return baseAmount.minus((rake * baseAmount) / 100).roundOffTillSecondPlace()
        }
    }
