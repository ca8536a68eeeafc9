/*
 * Opens a bottom sheet about one tournament table. The header is set at once, and the table
 * summary is requested through the view model's LiveData, observed with the given lifecycle owner.
 * On each emission the observer builds a new summary adapter, picks the count column label by
 * format, and shows either the completed layout (winner photo, name and amount) or the ongoing
 * layout (round progress). It then fills the user list. The close button, wired once outside the
 * observer, dismisses the sheet.
 */
package com.quareren.rummy.ui.tournys.popups

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quareren.rummy.R
import com.quareren.rummy.databinding.TournamentTableItemsBinding
import com.quareren.rummy.extensions.isRunning
import com.quareren.rummy.extensions.loadURL
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.ui.tournys.adapters.TournamentsTableSummaryAdapter
import com.quareren.rummy.ui.tournys.models.TableUsers
import com.quareren.rummy.ui.tournys.models.TournamentTablesInfo
import com.quareren.rummy.ui.tournys.viewModel.TournysTablesViewModel
import com.quareren.rummy.utils.EasyBindingAdapter
import de.hdodenhof.circleimageview.CircleImageView

fun Activity.showTableOngoingAndCompletedBottomSheet(
    viewModel: TournysTablesViewModel,
    viewLifecycleOwner: LifecycleOwner,
    format: String,
    poolType: String?,
    it: TournamentTablesInfo
) {
    // Nothing is inflated or shown when isRunning() reports false for this activity.
    if (!this.isRunning()) return
    val view =
        LayoutInflater.from(this).inflate(R.layout.table_ongoing_and_completed_bottom_sheet, null)
    val bottomSheet = BottomSheetDialog(this, R.style.BottomSheetTheme)

    bottomSheet.setContentView(view)
    bottomSheet.setCancelable(true)
    bottomSheet.window?.statusBarColor = Color.TRANSPARENT
    bottomSheet.setCanceledOnTouchOutside(true)
    bottomSheet.show()
    // Neither variable has an initial value; both are assigned inside the observer, so each
    // emission replaces the adapter attached to the list.
    var weeklySummaryAdp: EasyBindingAdapter<TableUsers, TournamentTableItemsBinding>
    var rcyTournysSummary: RecyclerView

    // substring(1, length) drops the first character of the UID, so "X42" is shown as "Table 42".
    view.findViewById<TextView>(R.id.tv_table_name).text =
        "Table " + it.tableUID.substring(1, it.tableUID.length)

    // The observer can fire more than once, and each emission rebuilds the whole sheet content
    // from that response.
    viewModel.getTournamentTableSummary(it.tournamentId, it._id)
        .observe(viewLifecycleOwner) { response ->
            val info = response.info
            // The adapter gets the winner's name, or an empty string when the summary or winner
            // details are missing.
            weeklySummaryAdp = TournamentsTableSummaryAdapter(
                format,
                info.summary?.winnerDetails?.userName ?: ""
            )
            rcyTournysSummary = view.findViewById<RecyclerView>(
                R.id.rvUserwiseEarnings
            )
            rcyTournysSummary.setAdapter(weeklySummaryAdp)
            // Pools and ko use the count label and 6p-deals uses chips. Any other format keeps the
            // layout's own text.
            if (format == "pools" || format == "ko") {
                view.findViewById<TextView>(R.id.countTV).setText(R.string.count)
            }
            if (format == "6p-deals") {
                view.findViewById<TextView>(R.id.countTV).setText(R.string.chips)
            }
            // Any status other than "ACTIVE", including null, takes the completed layout.
            if (info.tournamentStatus != "ACTIVE") {
                view.findViewById<LinearLayout>(R.id.ll_completedTables).visibility =
                    View.VISIBLE
                view.findViewById<LinearLayout>(R.id.ll_uncompletedTables).visibility = View.GONE

                val iv_tableProfile = view.findViewById<CircleImageView>(R.id.iv_tableProfile)
                val profilePic: String? = info.summary?.winnerDetails?.userProfilePic
                iv_tableProfile.loadURL(profilePic, R.drawable.user_game)
                view.findViewById<TextView>(R.id.tv_table_winner_name).text =
                    info.summary?.winnerDetails?.userName.toString()
                // The amount is shown only when it is non-empty and parses above zero. For
                // example, "150" becomes "+ ₹" followed by its toDecimalFormat text, while "0" or
                // null gives an empty field.
                view.findViewById<TextView>(R.id.tv_table_winning_amt).text =
                    if (!info.summary?.winnerDetails?.winningAmount.isNullOrEmpty()
                        && (info.summary?.winnerDetails?.winningAmount?.toDouble() ?: 0.0) > 0.0
                    ) "+ ₹${
                        info.summary?.winnerDetails?.winningAmount?.toDecimalFormat()
                    }" else ""
            } else {
                // Any exception here, such as poolType being null at the !! for pools, is
                // swallowed. The layouts then stay as already switched, and the deals text keeps
                // its previous value.
                try {
                    view.findViewById<LinearLayout>(R.id.ll_completedTables).visibility =
                        View.GONE
                    view.findViewById<LinearLayout>(R.id.ll_uncompletedTables).visibility =
                        View.VISIBLE
                    // Pools shows the pool type, the pool label and completed rounds. Ko shows
                    // completed rounds only. Points and every other format show completed out of
                    // total, e.g. "3/5". A null summary prints as "null".
                    when (format) {
                        "pools" -> {
                            view.findViewById<TextView>(R.id.tv_ongoing_tournament_deals_number).text =
                                "${poolType!!} ${getString(R.string.pool)} - ${info.summary?.completedRounds}"
                        }
                        "ko" -> {
                            view.findViewById<TextView>(R.id.tv_ongoing_tournament_deals_number).text =
                                "${getString(R.string.ko_deals)} - ${info.summary?.completedRounds}"
                        }
                        "points" -> {
                            view.findViewById<TextView>(R.id.tv_ongoing_tournament_deals_number).text =
                                "${getString(R.string.points)} - ${info.summary?.completedRounds}/${
                                    info.summary?.totalRounds
                                }"
                        }
                        else -> {
                            view.findViewById<TextView>(R.id.tv_ongoing_tournament_deals_number).text =
                                "${getString(R.string.deals_txt)} - ${info.summary?.completedRounds}/${
                                    info.summary?.totalRounds
                                }"
                        }
                    }
                } catch (ex: Exception) {
                }

            }

            // The list is submitted only when non-empty, so a null or empty tableUsers leaves the
            // freshly built adapter empty.
            if (!info.tableUsers.isNullOrEmpty()) weeklySummaryAdp.submitList(info.tableUsers)

        }



    // The close button only dismisses the sheet; the LiveData observer stays bound to
    // viewLifecycleOwner.
    view.findViewById<ImageButton>(R.id.iv_close_completed_tournament_bottom_sheet)
        .onOneClick {
            bottomSheet.dismiss()
        }
}
