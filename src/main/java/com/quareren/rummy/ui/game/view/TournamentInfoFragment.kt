/*
 * Shows a right-side sheet with a tournament's details, filled in from the info object handed to
 * the callback of the shared TournamentsGameViewModel. It picks one of two layouts: plain
 * tournaments, where `configDetails.format` decides the type label and which rows show, and group
 * tournaments, which show level, table and promotion figures. Tapping the dimmed root or the back
 * icon dismisses the sheet, while taps on the content are consumed. An Ante label opens a popup
 * built by `showCustomInfoPopup`.
 */
package com.quareren.rummy.ui.game.view

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.RightSheetFragment
import com.quareren.rummy.extensions.dayMtsFormat
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.ui.game.viewModel.TournamentsGameViewModel

class TournamentInfoFragment : RightSheetFragment() {
    // Shared with the parent container fragment if there is one, otherwise with the activity
    internal val gameVM: TournamentsGameViewModel by lazy {
        // Captured outside `apply`, because inside it `context` names the view model's own
        // property.
        val fragmentContext = this@TournamentInfoFragment.context
        if (parentContainerFragment != null) {
            // Reads the container into a non-null local so the provider and the `activity` cast
            // use the same fragment. The `BaseActivity` cast throws `ClassCastException` if the
            // host is another activity type.
            val container = parentContainerFragment ?: throw Exception("Container Fragment")
            ViewModelProvider(container)[TournamentsGameViewModel::class.java].apply {
                activity = container.activity as BaseActivity
                context = fragmentContext
            }
        } else {
            val hostActivity = activity ?: throw Exception("Invalid Activity")
            ViewModelProvider(hostActivity)[TournamentsGameViewModel::class.java].apply {
                activity = hostActivity as BaseActivity
                context = fragmentContext
            }
        }
    }

    /**
     * Builds a non-cancelable dialog, so back presses and outside taps do nothing and only the
     * close button dismisses it.
     */
    internal fun showCustomInfoPopup(title: String, description: String) {
        val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.bonus_info_popup, null)
        val builder = AlertDialog.Builder(requireContext())
        builder.setView(dialogView)
        val alertDialog = builder.create()
        alertDialog.setCancelable(false)
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogView.findViewById<TextView>(R.id.title).text = title
        dialogView.findViewById<TextView>(R.id.tv_bonusDisbursements).text = description
        // `textSize` is set in sp, so this scales with the user's font setting.
        dialogView.findViewById<TextView>(R.id.tv_bonusDisbursements).textSize = 13f
        dialogView.findViewById<ImageView>(R.id.btn_closeSD).onOneClick { alertDialog.dismiss() }
        alertDialog.show()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // With no parent given, the root element's layout_ attributes are not applied.
        return inflater.inflate(R.layout.fragment_tournament_info, null, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<FrameLayout>(R.id.root).onOneClick { dismiss() }
        // Consume clicks on the content so they don't reach the dismissing root
        requireView().findViewById<ScrollView>(R.id.content)
            .setOnClickListener { }
        requireView().findViewById<ImageView>(R.id.back).onOneClick { dismiss() }

        // Everything below runs inside the callback with the tournament info object, so each view
        // lookup happens then, through `requireView()`.
        gameVM.tournamentInfo {
            if (it.planDetails.specialTournament == true) {
                // Extra pool is `specialMaxPrizePool` minus `maxPrizePool`, with a missing max
                // counted as 0. Example: 15000 and 10000 give "₹<prizePool> + 5000".
                val extra = it.planDetails.specialMaxPrizePool?.minus(it.planDetails.maxPrizePool ?: 0)
                requireView().findViewById<TextView>(R.id.prizePoolTV).text =
                    buildString { append("₹").append(it.prizePool).append(" + ").append(extra) }
            } else
                requireView().findViewById<TextView>(R.id.prizePoolTV).text =
                    buildString {
                        append("₹").append(it.prizePool)
                    }
            // A null `groupDetails` selects the plain layout. Otherwise the group layout is shown
            // and this one stays in its inflated state.
            if (it.groupDetails == null) {
                requireView().findViewById<LinearLayout>(R.id.normalTourneyLL).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.playersTV).text =
                    "${it.joinedUsers}"
                requireView().findViewById<TextView>(R.id.winnersTV).text = it.totalWinners
                requireView().findViewById<TextView>(R.id.timeTV).text =
                    dayMtsFormat.format(it.startTime)
                requireView().findViewById<TextView>(R.id.dealsTV).text =
                    "${it.planDetails.deals} ${getString(R.string.per_round)}"
                requireView().findViewById<TextView>(R.id.dealsTV).text =
                    "${it.planDetails.deals} Deals / ${it.planDetails.rounds} ${
                        getString(R.string.rounds)
                    }"
                requireView().findViewById<TextView>(R.id.tv_coins).text =
                    "${it.inPlayAmount.toDecimalFormat()} ${getString(R.string.chips)}"

                // Drop values are written first. For ko and points formats they are replaced with
                // "not applicable" further down.
                requireView().findViewById<TextView>(R.id.tv_drop).text =
                    "${it.firstDropValue.toDecimalFormat()} / ${it.middleDropValue.toDecimalFormat()}"
                // With no `configDetails`, none of the format-based changes run, and the ante row
                // keeps its layout visibility.
                if (gameVM.configDetails != null) {
                    if (gameVM.configDetails!!.format == "ko"
                        || gameVM.configDetails!!.format == "points"
                    ) {
                        if (!it.anteList.isNullOrEmpty()) {
                            requireView().findViewById<LinearLayout>(R.id.ante_ll).visibility =
                                View.VISIBLE
                            // Example: anteList [10, 20] builds "R1 - 10, R2 - 20, ". `trim`
                            // removes the trailing space so `removeSuffix(",")` can match, giving
                            // "R1 - 10, R2 - 20".
                            var str = ""
                            var count = 0
                            it.anteList.forEach { ante ->
                                count += 1
                                str += "R${count} - $ante, "
                            }
                            requireView().findViewById<TextView>(R.id.tv_ante).text = str.trim()
                                .removeSuffix(",")
                            requireView().findViewById<TextView>(R.id.ante_titletv)
                                .setOnClickListener {
                                    showCustomInfoPopup(
                                        getString(R.string.ante),
                                        getString(R.string.ante_desc)
                                    )
                                }
                            // Forwards a tap on the info icon to the title, so both open the same
                            // ante popup.
                            requireView().findViewById<TextView>(R.id.ante_infotv)
                                .setOnClickListener {
                                    requireView().findViewById<TextView>(R.id.ante_titletv)
                                        .performClicked()
                                }
                        } else {
                            requireView().findViewById<LinearLayout>(R.id.ante_ll).visibility =
                                View.GONE
                        }

                        // Must stay after the assignment at the top of this branch, or the drop
                        // values would show for ko and points formats.
                        requireView().findViewById<TextView>(R.id.tv_drop).text =
                            getString(R.string.not_applicable)
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.ante_ll).visibility =
                            View.GONE
                    }
                }

                if (gameVM.configDetails != null) {
                    // Any format other than points, pools or ko falls back to the deals label.
                    // Pools also prefix the pool value.
                    requireView().findViewById<TextView>(R.id.tourneyTypeTV).text =
                        when (gameVM.configDetails!!.format) {
                            "points" -> getString(R.string.points)
                            "pools" -> "${gameVM.configDetails!!.poolValue} ${getString(R.string.pool)}"
                            "ko" -> getString(R.string.ko_deals)
                            else -> getString(R.string.deals_txt)
                        }
                }
                if (gameVM.configDetails != null) {
                    // Pool tournaments hide the deals, winners and chips rows. Other formats leave
                    // them as inflated.
                    if (gameVM.configDetails!!.format == "pools") {
                        requireView().findViewById<LinearLayout>(R.id.deals_ll).visibility =
                            View.GONE
                        requireView().findViewById<LinearLayout>(R.id.winners_ll).visibility =
                            View.GONE
                        requireView().findViewById<LinearLayout>(R.id.coins_ll).visibility =
                            View.GONE
                    }
                }
            } else {
                // Safe to assert here because this branch is only reached when `groupDetails` is
                // non-null. It is read once into a local.
                val group = it.groupDetails!!
                requireView().findViewById<LinearLayout>(R.id.groupTourneyLL).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.gTourneyNameTV).text =
                    group.groupName
                requireView().findViewById<TextView>(R.id.gTourneyIdTV).text =
                    group.groupUID
                // Shows the current round over the total levels, for example "2/5".
                requireView().findViewById<TextView>(R.id.gLevelTV).text =
                    "${it.round}/${group.levels}"
                requireView().findViewById<TextView>(R.id.gLevelTypeLabelTV).text =
                    "${getString(R.string.level)} ${it.round} ${getString(R.string.type)}"
                // Unlike the plain layout, this asserts `configDetails` is non-null, so group
                // tournaments need it loaded before the callback runs.
                requireView().findViewById<TextView>(R.id.gLevelTypeTV).text =
                    when (gameVM.configDetails!!.format) {
                        "points" -> getString(R.string.points)
                        "pools" -> "${gameVM.configDetails!!.poolValue} ${getString(R.string.pool)}"
                        "ko" -> getString(R.string.ko_deals)
                        else -> getString(R.string.deals_txt)
                    }
                requireView().findViewById<TextView>(R.id.gLevelPlayersTV).text =
                    "${it.joinedUsers}"
                requireView().findViewById<TextView>(R.id.gNoOfTablesTV).text =
                    "${it.totalTables}"
                // Total promoted is per-table times tables. Example: 2 per table across 4 tables
                // shows "8 (2 <per table>)".
                requireView().findViewById<TextView>(R.id.gPromotedTV).text =
                    "${it.promotedPerTable * it.totalTables} (${it.promotedPerTable} ${
                        getString(R.string.per_table)
                    })"
                requireView().findViewById<TextView>(R.id.gDropsTV).text =
                    "${it.firstDropValue.toDecimalFormat()} / ${it.middleDropValue.toDecimalFormat()}"
                // The promotion row is hidden when the current round equals the group's level
                // count.
                requireView().findViewById<LinearLayout>(R.id.promotedLL).visibility =
                    if (it.round == group.levels) View.GONE else View.VISIBLE
            }
        }
    }


}
