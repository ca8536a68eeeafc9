/*
 * Builds and shows a bottom-sheet dialog that breaks down a tournament's winnings: table-winner
 * amounts, optional bonus ranks, a points-conversion note, and a seek bar for previewing the prize
 * pool and win distribution at different player counts. All of this runs once, from the init
 * block, so constructing the class is enough to show the sheet. Seek bar progress plus
 * formattedMinTables gives a player count, which goes to calculateTournysWinnings. Its "prizePool"
 * and "winDistribution" results feed setPrizePool and the shared winnerListAdapter. The dialog,
 * seek bar and list are set up only while the activity is running, but the close button is wired
 * either way.
 */
package com.quareren.rummy.ui.tournys.popups

import android.annotation.SuppressLint
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.salomonbrys.kotson.double
import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.extensions.calculateTournysWinnings
import com.quareren.rummy.extensions.dpToPx
import com.quareren.rummy.extensions.getGson
import com.quareren.rummy.extensions.isRunning
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.retrievePermanentString
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.extensions.toJson
import com.quareren.rummy.extensions.toJsonTree
import com.quareren.rummy.ui.tournys.adapters.TournamentsWinDistributionAdapter
import com.quareren.rummy.ui.tournys.models.ActiveTournamentsInfo
import com.quareren.rummy.ui.tournys.models.PlanDetails
import com.quareren.rummy.ui.tournys.models.WinDistributions
import com.quareren.rummy.utils.LinearLayoutManagerWrapper

/**
 * Creating an instance inflates and shows the sheet at once. The planDetails argument drives most
 * of the displayed values, while tournys_plan_details supplies the format, the conversion value
 * and one bonus field.
 */
class ShowTournamentsWinnersListPopup(
    val activity: BaseActivity,
    val tournys_plan_details: ActiveTournamentsInfo,
    planDetails: PlanDetails,
    playersJoined: Int
) {

    /**
     * The same adapter serves the first fill and every seek bar change, and each submitList call
     * replaces the whole list.
     */
    val winnerListAdapter = TournamentsWinDistributionAdapter()

    init {
        showCustomDialog(planDetails, playersJoined)
    }

    @SuppressLint("SetTextI18n")
    private fun showCustomDialog(
        tournamentPlanDetails: PlanDetails,
        playersJoined: Int
    ) {
        val view = LayoutInflater.from(activity).inflate(R.layout.tournament_winning_breakup_bottom_sheet, null)
        val dialog = BottomSheetDialog(activity, R.style.Theme_Transparent)
        // The behaviour comes from the inner RelativeLayout and is forced to expanded before the
        // content is attached, so the sheet opens fully rather than peeking.
        val behaviour: BottomSheetBehavior<*> = BottomSheetBehavior.from(view.findViewById<RelativeLayout>(R.id.rl_dynamic_winning_breakup))
        behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.setWindowAnimations(R.style.Animation_Design_BottomSheetDialog)
        dialog.setContentView(view)
        // A tableSecondWinnings of exactly 0.0 selects the single-winner row. For example, a
        // winner amount of 500.0 with a second amount of 0.0 shows only "₹" followed by the
        // formatted 500.
        if(tournamentPlanDetails.tableWinnersApplicable){
            if(tournamentPlanDetails.tableSecondWinnings == 0.0){
                view.findViewById<LinearLayout>(R.id.ll_winnersSingle).visibility = View.VISIBLE
                view.findViewById<LinearLayout>(R.id.ll_winnersMultible).visibility = View.GONE
                view.findViewById<TextView>(R.id.tv_winnersAmount).text = StringBuilder("₹").append(tournamentPlanDetails.tableWinnerWinnings.toDecimalFormat()).toString()
                if(tournys_plan_details.planDetails.specialTournament == true){
                    // A null bonus counts as 0, so the rank row appears only for a positive bonus.
                    // There is no else branch here, so ll_rankSingle otherwise keeps its layout
                    // visibility.
                    if((tournamentPlanDetails.firstBonusWinnings ?: 0) > 0){
                        view.findViewById<LinearLayout>(R.id.ll_rankSingle).visibility = View.VISIBLE
                        view.findViewById<TextView>(R.id.tv_rank_single).text = tournys_plan_details.planDetails.firstBonusWinnings.toString()
                    }
                }
            }else{
                view.findViewById<LinearLayout>(R.id.ll_winnersSingle).visibility = View.GONE
                view.findViewById<LinearLayout>(R.id.ll_winnersMultible).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.tv_winnersAmount1).text =
                    (StringBuilder("₹").append(tournamentPlanDetails.tableWinnerWinnings.toDecimalFormat())).toString()
                view.findViewById<TextView>(R.id.tv_winnersAmount2).text = StringBuilder("₹").append(tournamentPlanDetails.tableSecondWinnings.toDecimalFormat()).toString()
                // Unlike the single-winner case, each rank row here is hidden explicitly when its
                // bonus is null or not positive.
                if(tournamentPlanDetails.specialTournament == true){
                    if((tournamentPlanDetails.firstBonusWinnings ?: 0) > 0){
                        view.findViewById<LinearLayout>(R.id.ll_rank1).visibility = View.VISIBLE
                        view.findViewById<TextView>(R.id.tv_winnersAmount1_special).text = tournamentPlanDetails.firstBonusWinnings.toString()
                    }else{
                        view.findViewById<LinearLayout>(R.id.ll_rank1).visibility = View.GONE
                    }
                    if((tournamentPlanDetails.secondBonusWinnings ?: 0) > 0){
                        view.findViewById<LinearLayout>(R.id.ll_rank2).visibility = View.VISIBLE
                        view.findViewById<TextView>(R.id.tv_winnersAmount2_special).text = tournamentPlanDetails.secondBonusWinnings.toString()
                    }else{
                        view.findViewById<LinearLayout>(R.id.ll_rank2).visibility = View.GONE
                    }
                }
            }
        } else {
            // Both winner blocks are hidden when table winners do not apply.
            view.findViewById<LinearLayout>(R.id.ll_winnersSingle).visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.ll_winnersMultible).visibility = View.GONE
        }

        // The note appears only for the "points" format with a non-zero conversion value. The
        // stored SELECTED_LANGUAGE picks the text: "hi" gives the first string, and any other
        // value gives the English sentence.
        if(tournys_plan_details.configDetails.format == "points"){
            if(tournys_plan_details.conversionPointValue != 0.0){
                view.findViewById<TextView>(R.id.pointsInfo).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.pointsInfo).text = if (retrievePermanentString("SELECTED_LANGUAGE") == "hi")
                    "\u092a\u094d\u0930\u0924\u094d\u092f\u0947\u0915 \u092f\u0942\u095b\u0930 \u0915\u094b 6 \u0921\u0940\u0932\u094d\u0938 \u0915\u0947 \u0916\u093c\u0924\u092e \u0939\u094b\u0928\u0947 \u092a\u0930 \u092c\u091a\u0947 \u0939\u0930 \u0938\u093f\u0915\u094d\u0915\u0947 \u0915\u0947 \u0932\u093f\u090f \u20b9" + tournys_plan_details.conversionPointValue.toDecimalFormat() + " \u092e\u093f\u0932\u0947\u0917\u093e"
                else "Each user will be awarded ₹" + tournys_plan_details.conversionPointValue.toDecimalFormat() + " for every coin they hold at the end of 6 deals"
            }
        }

        if (activity.isRunning()) {
            dialog.show()
            log("clicked_winners", tournamentPlanDetails.toJson().toString())

                // This moves progress up by 6 while max is still the default 100, so the progress
                // read below already includes this step.
                view.findViewById<SeekBar>(R.id.seekBar_DC).incrementProgressBy(6)

                var formattedPlayersCount = playersJoined
                // formattedMaxTables - max_allowed_table works out to playersJoined, and that
                // value is the lowest count the preview may show. For example, with min 6, max 60
                // and 18 joined, max_allowed_table is 42, the floor is 18 and the bar max is 54.
                var max_allowed_table = tournamentPlanDetails.formattedMaxTables - playersJoined
                view.findViewById<SeekBar>(R.id.seekBar_DC).max = tournamentPlanDetails.formattedMaxTables - tournamentPlanDetails.formattedMinTables
                // The count shown is never below formattedMinTables.
                if (tournamentPlanDetails.formattedMinTables > playersJoined) {
                    formattedPlayersCount = tournamentPlanDetails.formattedMinTables
                }
                view.findViewById<TextView>(R.id.tv_seekBar).text = formattedPlayersCount.toString()
                // In the example, progress 6 plus min 6 gives 12. That is below the floor of 18,
                // so 18 is used for the calculation.
                val increased_players = (view.findViewById<SeekBar>(R.id.seekBar_DC).progress) + tournamentPlanDetails.formattedMinTables
            var i_increased_players = increased_players
                if(increased_players < tournamentPlanDetails.formattedMaxTables - max_allowed_table){
                    i_increased_players = tournamentPlanDetails.formattedMaxTables - max_allowed_table
                }
                // This first call passes the lifted count and the displayed count separately. The
                // listener below passes one value for both.
                val calculations =  calculateTournysWinnings(
                        tournamentPlanDetails,
                        i_increased_players,
                        formattedPlayersCount
                    )

                setPrizePool(tournamentPlanDetails,view,
                    StringBuilder("₹").append(calculations.get("prizePool").double.toDecimalFormat()).toString())

                val winDistribution = calculations.get("winDistribution")
                // A primitive value is turned into a JSON tree first; on failure the raw element is parsed
                val winners = try {
                    getGson().fromJson<List<WinDistributions>>(
                        if (!winDistribution.isJsonObject && !winDistribution.isJsonArray) winDistribution.double.toJsonTree()
                        else winDistribution
                    )
                } catch (e: Exception) {
                    getGson().fromJson<List<WinDistributions>>(winDistribution)
                }
                // The list is filled before the dialog's RecyclerView gets this adapter, and it
                // appears once the adapter is attached below.
                winnerListAdapter.submitList(winners)
                // When the count was lifted, the bar jumps to the floor. In the example that is
                // progress 18 - 6 = 12, with the label showing "18".
                if(increased_players < tournamentPlanDetails.formattedMaxTables - max_allowed_table){
                    view.findViewById<SeekBar>(R.id.seekBar_DC).progress = tournamentPlanDetails.formattedMaxTables - max_allowed_table - tournamentPlanDetails.formattedMinTables
                    view.findViewById<TextView>(R.id.tv_seekBar).text = (tournamentPlanDetails.formattedMaxTables - max_allowed_table).toString()
                }else{
                    view.findViewById<TextView>(R.id.tv_seekBar).text = increased_players.toString()
                }
                val maxTables = tournamentPlanDetails.formattedMaxTables - tournamentPlanDetails.formattedMinTables
                // A max at or below the min leaves nothing to choose. The bar is shown full at
                // 100/100 and disabled, its label is pinned to the end with a 46dp margin, and no
                // listener is attached.
                if(maxTables <= 0){
                    view.findViewById<SeekBar>(R.id.seekBar_DC).max = 100
                    view.findViewById<SeekBar>(R.id.seekBar_DC).progress = 100
                    view.findViewById<SeekBar>(R.id.seekBar_DC).isEnabled = false
                    view.findViewById<TextView>(R.id.tv_seekBar).layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply { gravity = Gravity.END; marginEnd = 46.dpToPx() }
                }else{
                    // Move the bar to its end and enable it after a short delay
                    Handler().postDelayed({
                        // maxTables equals the bar's max, so this moves the thumb to the top count
                        // and runs the listener for it.
                        view.findViewById<SeekBar>(R.id.seekBar_DC).progress = maxTables
                        view.findViewById<SeekBar>(R.id.seekBar_DC).isEnabled = true
                    }, 100)
                    view.findViewById<SeekBar>(R.id.seekBar_DC).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                            // Progress moves in steps of 6
                            val calculatedProgress = progress / 6
                            log("seek_progress",calculatedProgress.toString())
                                // Integer division rounds down to a multiple of 6, so a raw
                                // progress of 17 becomes 12.
                                val progress = calculatedProgress * 6
                                // The label follows the thumb. The usable width excludes both
                                // thumb offsets and is scaled by progress/max. For example, width
                                // 500 and thumbOffset 20 give 460, and 460 * 12 / 54 = 102.
                                val width: Int = seekBar.width - seekBar.thumbOffset * 2
                                val thumbPos = width * progress / seekBar.max
                                view.findViewById<TextView>(R.id.tv_seekBar)
                                    .x = (seekBar.x + thumbPos + seekBar.thumbOffset / 2)
                                val increased_players = tournamentPlanDetails.formattedMinTables + (progress)
                                var i_increased_players = increased_players

                                // Counts below the floor of already joined players are lifted up
                                // to that floor.
                                if(i_increased_players >= tournamentPlanDetails.formattedMaxTables - max_allowed_table){
                                }else{
                                    i_increased_players = tournamentPlanDetails.formattedMaxTables - max_allowed_table
                                }
                                // Both count arguments get the same value here.
                                val calculations = calculateTournysWinnings(
                                    tournamentPlanDetails,
                                    i_increased_players,
                                    i_increased_players
                                )

                            setPrizePool(tournamentPlanDetails,view,
                                StringBuilder("₹").append(calculations.get("prizePool").double.toDecimalFormat()).toString())

                            val winDistribution = calculations.get("winDistribution")
                            val winners = try {
                                getGson().fromJson<List<WinDistributions>>(
                                    if (!winDistribution.isJsonObject && !winDistribution.isJsonArray) winDistribution.double.toJsonTree()
                                    else winDistribution
                                )
                            } catch (e: Exception) {
                                getGson().fromJson<List<WinDistributions>>(winDistribution)
                            }
                            winnerListAdapter.submitList(winners)
                                // Assigning seekBar.progress calls this listener again with the
                                // floor progress, so the bar snaps back up to the joined count.
                                if(increased_players < tournamentPlanDetails.formattedMaxTables - max_allowed_table){
                                    seekBar.progress = tournamentPlanDetails.formattedMaxTables - max_allowed_table - tournamentPlanDetails.formattedMinTables
                                    view.findViewById<TextView>(R.id.tv_seekBar)
                                        .text = (tournamentPlanDetails.formattedMaxTables - max_allowed_table).toString()
                                }else{
                                    view.findViewById<TextView>(R.id.tv_seekBar)
                                        .text = increased_players.toString()
                                }
                        }

                        override fun onStartTrackingTouch(seekBar: SeekBar) {
                        }

                        override fun onStopTrackingTouch(seekBar: SeekBar) {
                        }
                    })
                }
                // The RecyclerView is configured last. Its item animator is removed so that the
                // frequent list swaps during a drag do not animate.
                view.findViewById<RecyclerView>(R.id.dynamic_rv_winnerList).apply {
                    layoutManager = LinearLayoutManagerWrapper(activity)
                    setHasFixedSize(true)
                    adapter = winnerListAdapter
                    itemAnimator = null
                }
        }
        // The close button is wired even when the activity is not running and the dialog was never
        // shown.
        view.findViewById<ImageView>(R.id.iv_close_dynamic_bottom_sheet).setOnClickListener { dialog.dismiss() }
    }

    companion object {
        /**
         * Both branches set the prize-pool text. Special tournaments also show " + " followed by
         * specialMaxPrizePool minus maxPrizePool, with null treated as 0, so 1200 and 1000 give "
         * + 200". Because there is no else branch, a difference of zero or less leaves
         * tv_specialPrizePool with whatever visibility it already had.
         */
        private fun setPrizePool(tournamentPlanDetails: PlanDetails,
                                 view: View, string: String) {
            if(tournamentPlanDetails.specialTournament == true){
                view.findViewById<TextView>(R.id.tv_tournament_prize_pool).text = string
                if((tournamentPlanDetails.specialMaxPrizePool ?: 0) - (tournamentPlanDetails.maxPrizePool ?: 0) > 0){
                    view.findViewById<TextView>(R.id.tv_specialPrizePool).visibility = View.VISIBLE
                    view.findViewById<TextView>(R.id.tv_specialPrizePool).text = StringBuilder(" + ").append(
                        (tournamentPlanDetails.specialMaxPrizePool ?: 0) - (tournamentPlanDetails.maxPrizePool ?: 0)
                    ).toString()
                }
            }else{
                view.findViewById<TextView>(R.id.tv_tournament_prize_pool).text = string
            }
        }
    }
}
