/*
 * Holds a list of game-history rows and, for each row, turns raw fields into display strings and
 * colors. Info is Parcelable so a row can be passed between Android components. Its methods read
 * mode, text, amounts and entryCount, and treat "Points" mode and modes starting with "JAX"
 * differently from the rest.
 */
package com.quareren.rummy.ui.game_history.model

import android.graphics.Color
import android.os.Parcelable
import com.quareren.rummy.base.BaseModel
import com.quareren.rummy.extensions.toDecimalFormat
import kotlinx.parcelize.Parcelize
import kotlin.math.abs

class GameHistory(val info: List<Info>) : BaseModel() {
    @Parcelize
    data class Info(
        val amountType: String = "",
        val buyInAmount: Double = 0.0,
        val totalPlayers: Int = 0,
        val mode: String = "",
        val creationDate: String = "",
        val creationTime: String = "",
        val wonAmount: Double = 0.0,
        val text: String = "",
        val txnId: String = "",
        val refTxnId: String = "",
        val gamesPlayed: String = "",
        val pointValue: Double = 0.0,
        val poolValue: Int = 0,
        val isReentry: Boolean = false,
        val isHeading: Boolean = false,
        val isLoading: Boolean = false,
        val earnedAmount: Double = 0.0,
        val pool_display_id: String? = "",
        val config: String = "",
        val entryCount: Int = 0,
    ) : Parcelable {
        /**
         * Only the three knock-out codes are renamed, e.g. "Bo2" becomes "KO-2"; any other mode,
         * including an empty one, is returned unchanged.
         */
        fun getDisplayMode(): String {
            return when (mode) {
                "KO" -> "KO-1"
                "Bo2" -> "KO-2"
                "Bo3" -> "KO-3"

                else -> mode
            }
        }

        fun getGameEndStatus(): String {
            // Uses the absolute value, so a loss of -12.5 shows without its minus sign;
            // getGameEndStatusColor carries the sign instead.
            return if (mode == "Points")
                "\u20B9${abs(earnedAmount).toDecimalFormat()}"
            else
                text
        }

        fun getEntry(): String {
            return "E${entryCount}"
        }

        fun getPointValueFormatted(): String {

            return pointValue.toDecimalFormat()
        }

        fun getWonAmountFormatted(): String {
            // Exact comparison with zero, so only a zero win shows "-".
            return if (wonAmount == 0.0)
                "-"
            else {

                "\u20B9${wonAmount.toDecimalFormat()}"
            }
        }

        fun getBuyInAmountFormatted(): String {
            // The rupee prefix is added for Points mode, Cash amount type, or a mode whose first
            // three characters are "JAX"; otherwise the amount has no prefix.
            val spName = if ((mode == "Points") || (amountType == "Cash")) "\u20B9" else if (mode.take(
                    3
                ) == "JAX"
            ) "\u20B9" else ""
            return "${spName}${buyInAmount.toDecimalFormat()}"
        }

        fun getGameEndStatusColor(): Int {
            return if (mode == "Points") {
                // Zero counts as non-negative, so it gets the green color.
                if (earnedAmount < 0)
                    Color.parseColor("#E43636")
                else
                    Color.parseColor("#1aa56b")
            } else if (!mode.startsWith(
                    "JAX",
                    false
                )
            ) {
                when (text) {
                    "Won" -> Color.parseColor("#1aa56b")
                    "Lost" -> Color.parseColor("#E43636")
                    else -> Color.BLACK
                }
            } else
                Color.BLACK
        }
    }
}
