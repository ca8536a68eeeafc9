/*
 * Reacts to seek bar moves on the tournament details screen by snapping progress to a multiple of
 * tablePlayers, moving the tooltip, recomputing winnings with calculateTournysWinnings, and
 * pushing the prize pool and parsed win distribution to the activity. The value shown never drops
 * below formattedMaxTables minus spotsLeft, and positions below it are pushed back up.
 */
package com.quareren.rummy.ui.tournys.view

import android.annotation.SuppressLint
import android.widget.SeekBar
import android.widget.TextView
import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.j
import com.quareren.rummy.R
import com.quareren.rummy.extensions.calculateTournysWinnings
import com.quareren.rummy.extensions.getGson
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.extensions.toJsonTree
import com.quareren.rummy.ui.tournys.models.ActiveTournamentsInfo
import com.quareren.rummy.ui.tournys.models.WinDistributions

// Dynamically changing tournament's prize pool and placement window
internal class TournysSeekBarListener(
    private val tournamentInfo: ActiveTournamentsInfo,
    private val activity: TournysDetailsActivity,
    private val spotsLeft: Int
) : SeekBar.OnSeekBarChangeListener {

    @SuppressLint("SetTextI18n")
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Integer division rounds progress down to a multiple of tablePlayers: with 6 players per
        // table, progress 14 gives placement 2 and players 12.
        val placement = (progress / tournamentInfo.planDetails.tablePlayers)
        val players = (tournamentInfo.planDetails.tablePlayers * placement)

        // positioning seek bar tooltip view
        val offset = seekBar.width - seekBar.thumbOffset * 2
        // The tooltip x scales the snapped value, not raw progress, across the track width minus
        // both thumb offsets, in integer arithmetic.
        val position = players * offset / seekBar.max
        activity.findViewById<TextView>(R.id.tv_seekBar).x =
            seekBar.x + position + seekBar.thumbOffset / 2


        val value =
            tournamentInfo.planDetails.formattedMinTables + players
        // winnings are calculated for no less than formattedMaxTables - spotsLeft
        val tables = if (value < (tournamentInfo.planDetails.formattedMaxTables - spotsLeft)) {
            tournamentInfo.planDetails.formattedMaxTables - spotsLeft
        } else {
            value
        }
        // The clamped count is passed as both table arguments.
        val calculation = calculateTournysWinnings(
            tournamentInfo.planDetails,
            tables,
            tables
        )
        activity.setTournamentPrizePool(
            "\u20b9" + toDecimalFormat(
                calculation["prizePool"].j
            )
        )
        // A win distribution that is neither object nor array is turned into a JSON tree before
        // Gson reads it as a list; if parsing throws, the raw element is tried once more.
        val winDistribution = calculation["winDistribution"]
        activity.winnerListAdapter.submitList(
            try {
                getGson().fromJson<List<WinDistributions>>(
                    if (!winDistribution.isJsonObject && !winDistribution.isJsonArray) {
                        toJsonTree(winDistribution.j)
                    } else {
                        winDistribution
                    }
                )
            } catch (e: Exception) {
                getGson().fromJson<List<WinDistributions>>(winDistribution)
            }
        )
        if (value < (tournamentInfo.planDetails.formattedMaxTables - spotsLeft)) {
            // Example: max 100, spotsLeft 30, min 50 and value 62 move progress to 20 and show 70;
            // setting progress calls this listener again, which stops once progress no longer
            // changes.
            seekBar.progress =
                (tournamentInfo.planDetails.formattedMaxTables - spotsLeft) -
                        tournamentInfo.planDetails.formattedMinTables

            activity.findViewById<TextView>(R.id.tv_seekBar).text =
                (tournamentInfo.planDetails.formattedMaxTables - spotsLeft).toString()
        } else {
            activity.findViewById<TextView>(R.id.tv_seekBar).text =
                value.toString()
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
