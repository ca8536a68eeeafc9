/*
 * Applies a tournament response to the game screen. The fragment first builds its table from the
 * response. Then the pool amount text is cleared, and the pointValue label is rewritten according
 * to configDetails.format. Every format shows the trigger's current deal. Points and the fallback
 * case also show the total number of deals, pools adds the pool value, and ko also hides the info
 * button and wires its click.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.quareren.rummy.R
import com.quareren.rummy.extensions.log
import com.quareren.rummy.ui.game.model.GameTrigger
import com.quareren.rummy.ui.game.model.TournamentResponse

internal class TournamentResponseCallback(
    private val fragment: TournamentsGameFragment,
    private val trigger: GameTrigger,
) : (TournamentResponse) -> Unit {

    override fun invoke(response: TournamentResponse) {
        // This runs before configDetails is read below, which the log message ties to this call.
        fragment.userTournamanetTable(response)
        log(
            "tournament_close_open",
            "config details inside userTournamentTable initialised"
        )

        // Blanks the same view that PoolAmountCallback fills with the prize pool.
        fragment.requireView().findViewById<TextView>(R.id.poolamountcl).text = ""

        // For example, currentDeal 2 and deals 5 give the points string followed by " - 2/5".
        if (fragment.configDetails.format == "points") {
            fragment.requireView()
                .findViewById<TextView>(R.id.pointValue).text =
                fragment.getString(R.string.points) + " - " +
                    trigger.currentDeal + "/" + trigger.deals
        } else if (fragment.configDetails.format == "pools") {
            // For example, poolValue 101 and currentDeal 3 give "101", the pool string, then " -
            // 3", with no total deal count.
            fragment.requireView()
                .findViewById<TextView>(R.id.pointValue).text =
                fragment.configDetails.poolValue.toString() + " " + fragment.getString(R.string.pool) + " - " + (trigger.currentDeal)

        } else if (fragment.configDetails.format == "ko") {
            fragment.requireView()
                .findViewById<TextView>(R.id.pointValue).text =
                fragment.getString(R.string.ko_deals) + " - " + trigger.currentDeal

            // The button is hidden, but the listener below is still attached, so the KO
            // description appears only if the button is shown again.
            fragment.requireView().findViewById<AppCompatImageView>(R.id.ko_info_btn).visibility =
                View.GONE
            fragment.requireView().findViewById<AppCompatImageView>(R.id.ko_info_btn)
                .setOnClickListener {
                    fragment.showCustomInfoPopup(
                        fragment.getString(R.string.ko_deals),
                        fragment.getString(R.string.ko_tourney_desc)
                    )
                }
        } else {
            // Any other format value uses the deals label with current/total, for example " -
            // 1/3".
            fragment.requireView()
                .findViewById<TextView>(R.id.pointValue).text =
                fragment.getString(R.string.deals_txt) + " - " +
                    trigger.currentDeal + "/" + trigger.deals
        }
    }
}
