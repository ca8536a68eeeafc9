/*
 * Shows an opponent's profile in a left-side sheet: avatar, name, how long they have played, and
 * per-format game statistics with a win-ratio pie chart. The caller sets opponentUserUniqueId and
 * tourneyId before the view is created, because onViewCreated and callGetGameStats read them once
 * to make their requests. When the profile request succeeds it triggers the game-stats request,
 * whose result is kept in gameStatsDetails and shown through selectTabs. selectTabs, setGameData
 * and setPieChartData then rebuild the stats views from that stored result and the selected tab.
 */
package com.quareren.rummy.ui.profile

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.quareren.rummy.R
import com.quareren.rummy.base.LeftSheetFragment
import com.quareren.rummy.extensions.store
import com.quareren.rummy.databinding.FragmentOpponentProfileNew2Binding
import com.quareren.rummy.extensions.dpToSp
import com.quareren.rummy.extensions.getFormattedDate
import com.quareren.rummy.extensions.getTimeDiffWithServer
import com.quareren.rummy.extensions.loadURL
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.extensions.widthHeight
import com.quareren.rummy.ui.special_leaderboard.model.SplTourneyGameStatsDetails
import com.quareren.rummy.ui.tournys.viewModel.TournysViewModel

import de.hdodenhof.circleimageview.CircleImageView

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The sheet is dismissed by tapping the outer root or either back icon. Tapping inside the content
 * area does not dismiss it.
 */
class OpponentProfileLeftSheetFragment : LeftSheetFragment() {
    lateinit var v:View
    lateinit var gameStatsDetails :SplTourneyGameStatsDetails
    var winningsAmt:Int=0
    lateinit var alertDialog: AlertDialog
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is not kept in a field. Later code reaches its views through
        // requireView().findViewById, and the layout gets this fragment as host2.
        val binding: FragmentOpponentProfileNew2Binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_opponent_profile_new2,
            container,
            false
        )

        binding.host2 = this
        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    private val profilePicRequestCode = 500

    /**
     * Holds the request that loads the opponent's game stats for the given tourney.
     */
    val tourneyViewModel: TournysViewModel by store<TournysViewModel>()
    /**
     * Both ids default to empty and are passed as they stand to the view-model requests, so they
     * must be assigned before the fragment's view is created.
     */
    var opponentUserUniqueId: String = ""
    var tourneyId: String = ""


    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fixes the content panel's width at 400 through widthHeight while keeping the height the
        // root view reports.
        val sizeMultiplier=400
        requireView().findViewById<RelativeLayout>(R.id.content).widthHeight(
            sizeMultiplier ,
            view.height
        )
        view.findViewById<FrameLayout>(R.id.root).onOneClick {
            dismiss()
        }
        // consumes clicks on the content so they don't reach the dismissing root
        view.findViewById<RelativeLayout>(R.id.content).setOnClickListener {

        }
        view.findViewById<ImageView>(R.id.iv_back).onOneClick {
            dismiss()
        }
        view.findViewById<ImageView>(R.id.back).onOneClick {
            dismiss()
        }
        // Switches to the compact toolbar and hides the header and two stat blocks, so only the
        // parts this sheet fills in remain visible.
        view.findViewById<FrameLayout>(R.id.miniToolbarFl).visibility=View.VISIBLE
        view.findViewById<View>(R.id.header).visibility=View.GONE
        view.findViewById<ConstraintLayout>(R.id.playerDataCl).visibility=View.GONE
        view.findViewById<ConstraintLayout>(R.id.profile_stats_cl1).visibility=View.GONE


        view.findViewById<TextView>(R.id.tv_toolbarTitle).text = getString(R.string.profile)
        // The tab listeners are attached before any data arrives. Tapping a tab this early reaches
        // the fallback path in selectTabs.
        setClClickListeners()
        // On failure nothing is shown or retried, and the stats request is never made, because it
        // is only started from the success branch.
        profileViewModel.getOpponentProfileDetails(opponentUserUniqueId) {
            if (it.success) {
                callGetGameStats()

                // createdDate is a millisecond value that is both formatted and subtracted. A null
                // creation_date is passed as an empty string and left to getFormattedDate.
                val createdDate = getFormattedDate(it.info.creation_date ?: "")
                // Locale.ENGLISH keeps the "MMM" month abbreviation in English whatever the device
                // language is.
                val day = SimpleDateFormat("dd", Locale.ENGLISH).format(
                    createdDate
                )
                val month = SimpleDateFormat("MMM", Locale.ENGLISH).format(
                    createdDate
                )
                val year = SimpleDateFormat("yyyy", Locale.ENGLISH).format(
                    createdDate
                )
                // The age is measured from the current time shifted by getTimeDiffWithServer(),
                // not from the raw device clock. toDays truncates, so an age of 36 hours shows as
                // 1 day.
                val diffWithCurrentDateTime = (System.currentTimeMillis()-getTimeDiffWithServer())-createdDate
                val diffInDays =
                    TimeUnit.MILLISECONDS.toDays(
                        diffWithCurrentDateTime
                    )
                requireView().findViewById<TextView>(R.id.tv_username).text = it.info.username
                // The title is the username followed by a fixed "Leaderboard Statistics" suffix.
                requireView().findViewById<TextView>(R.id.titleTvSplLS).text = "${it.info.username} - ${"Leaderboard Statistics"}"
                requireView().findViewById<TextView>(R.id.tv_user_phone_number).text = "Playing since: ${day} $month $year ($diffInDays Days)"

                requireView().findViewById<CircleImageView>(R.id.iv_profile).loadURL(
                    it.info.profile_pic_path,
                    R.drawable.profile_placeholder
                )

            }

        }
    }

    /**
     * Remembers the last chosen tab so that stats arriving later are shown for that tab, not for
     * the default "all".
     */
    var selectedFormatTab="all"

    /**
     * Each response overwrites gameStatsDetails and redraws the current tab.
     */
    private fun callGetGameStats() {
        tourneyViewModel.getOpponentGameStats(opponentUserUniqueId,tourneyId){
            gameStatsDetails=it
            selectTabs(selectedFormatTab)
        }
    }

    /**
     * Resets all five tabs to grey, normal weight and no underline bar, then highlights only the
     * matching one. An unrecognised string leaves every tab unselected. Only "all" fills the stats
     * views; the other tabs change the styling and leave the previously shown numbers as they
     * were.
     */
    fun selectTabs(selected: String) {
        selectedFormatTab=selected
        requireView().findViewById<TextView>(R.id.all_tv).setTextColor(Color.parseColor("#c6c6c6"))
        requireView().findViewById<TextView>(R.id.all_tv).typeface=Typeface.DEFAULT
        requireView().findViewById<View>(R.id.all_bar).visibility= View.GONE

        requireView().findViewById<TextView>(R.id.points_tv).setTextColor(Color.parseColor("#c6c6c6"))
        requireView().findViewById<TextView>(R.id.points_tv).typeface=Typeface.DEFAULT
        requireView().findViewById<View>(R.id.points_bar).visibility= View.GONE

        requireView().findViewById<TextView>(R.id.pools_tv).setTextColor(Color.parseColor("#c6c6c6"))
        requireView().findViewById<TextView>(R.id.pools_tv).typeface=Typeface.DEFAULT
        requireView().findViewById<View>(R.id.pools_bar).visibility= View.GONE

        requireView().findViewById<TextView>(R.id.deals_tv).setTextColor(Color.parseColor("#c6c6c6"))
        requireView().findViewById<TextView>(R.id.deals_tv).typeface=Typeface.DEFAULT
        requireView().findViewById<View>(R.id.deals_bar).visibility=View.GONE

        requireView().findViewById<TextView>(R.id.tournaments_tv).setTextColor(Color.parseColor("#c6c6c6"))
        requireView().findViewById<TextView>(R.id.tournaments_tv).typeface=Typeface.DEFAULT
        requireView().findViewById<View>(R.id.tournaments_bar).visibility=View.GONE
        when (selected) {
            "all" -> {
                requireView().findViewById<TextView>(R.id.all_tv).setTextColor(Color.parseColor("#9bd65e"))
                requireView().findViewById<TextView>(R.id.all_tv).typeface=Typeface.DEFAULT_BOLD
                requireView().findViewById<View>(R.id.all_bar).visibility= View.VISIBLE
                // gameStatsDetails is lateinit, so reading it before the stats response arrives
                // throws. The catch then calls setGameData with zeros, which shows "-" in every
                // count.
                try {
                    // The named defaults are fed by position. For example, the lost count comes
                    // from submitCount, and both winCount and the fourth argument come from
                    // winnerCount.
                    setGameData(gameStatsDetails.info.handsPlayed, gameStatsDetails.info.maxWinningAmount, gameStatsDetails.info.winningAmount, gameStatsDetails.info.winnerCount,gameStatsDetails.info.amountWagered,gameStatsDetails.info.dropCount,gameStatsDetails.info.handsPlayed,gameStatsDetails.info.submitCount,gameStatsDetails.info.winnerCount,gameStatsDetails.info.splitsCount,gameStatsDetails.info.rejoinsCount)
                }catch (e:Exception){
                    // With handsPlayed left at 0.0, the win ratio becomes 0.0/0.0 = NaN.
                    // NaN.toInt() is 0 in Kotlin, so the chart shows 0%.
                    setGameData(0.0,0.0,0.0,0.0)

                }
            }
            "points" -> {
                requireView().findViewById<TextView>(R.id.points_tv).setTextColor(Color.parseColor("#9bd65e"))
                requireView().findViewById<TextView>(R.id.points_tv).typeface=Typeface.DEFAULT_BOLD
                requireView().findViewById<View>(R.id.points_bar).visibility= View.VISIBLE
            }
            "pools" -> {
                requireView().findViewById<TextView>(R.id.pools_tv).setTextColor(Color.parseColor("#9bd65e"))
                requireView().findViewById<TextView>(R.id.pools_tv).typeface=Typeface.DEFAULT_BOLD
                requireView().findViewById<View>(R.id.pools_bar).visibility= View.VISIBLE
            }
            "deals" -> {
                requireView().findViewById<TextView>(R.id.deals_tv).setTextColor(Color.parseColor("#9bd65e"))
                requireView().findViewById<TextView>(R.id.deals_tv).typeface=Typeface.DEFAULT_BOLD
                requireView().findViewById<View>(R.id.deals_bar).visibility= View.VISIBLE
            }
            "tournaments" -> {
                requireView().findViewById<TextView>(R.id.tournaments_tv).setTextColor(Color.parseColor("#9bd65e"))
                requireView().findViewById<TextView>(R.id.tournaments_tv).typeface=Typeface.DEFAULT_BOLD
                requireView().findViewById<View>(R.id.tournaments_bar).visibility= View.VISIBLE
            }
        }

    }

    /**
     * All five tab containers route to selectTabs with a fixed key that must match the when
     * branches there.
     */
    fun setClClickListeners() {
        requireView().findViewById<ConstraintLayout>(R.id.all_cl_profilefrag).setOnClickListener { selectTabs("all") }
        requireView().findViewById<ConstraintLayout>(R.id.points_cl_profilefrag).setOnClickListener { selectTabs("points") }
        requireView().findViewById<ConstraintLayout>(R.id.pools_cl_profilefrag).setOnClickListener { selectTabs("pools") }
        requireView().findViewById<ConstraintLayout>(R.id.deals_cl_profilefrag).setOnClickListener { selectTabs("deals") }
        requireView().findViewById<ConstraintLayout>(R.id.tournaments_cl_profilefrag).setOnClickListener { selectTabs("tournaments") }


    }

    /**
     * Only the trailing named parameters are read here. A count of exactly 0.0 is shown as "-".
     * Otherwise toDecimalFormat formats the value.
     */
    fun setGameData(pointsValue: Double, poolsValue: Double, dealsvalue: Double, maxWinningsValue: Double,amountWagered:Double=0.0,dropCount:Double=0.0,handsPlayed:Double=0.0,lostCount:Double=0.0,winCount:Double=0.0,splitCount:Double=0.0,rejoinCount:Double=0.0) {
        requireView().findViewById<TextView>(R.id.hands_value_tv).text = if (handsPlayed == 0.0) "-" else "${handsPlayed.toDecimalFormat()}"
        requireView().findViewById<TextView>(R.id.wins_value_tv).text = if (winCount == 0.0) "-" else "${winCount.toDecimalFormat()}"

        // The percentage label is written only inside the non-zero branch, as a truncated share of
        // handsPlayed. For example, 7 drops in 40 hands gives 17.5, which is shown as "(17%)".
        requireView().findViewById<TextView>(R.id.drops_value_tv).text = if (dropCount == 0.0) "-" else {
            requireView().findViewById<TextView>(R.id.drops_value_tv_percent).text ="(" + ((dropCount / handsPlayed) * 100).toInt().toString() + "%)"
                    dropCount.toDecimalFormat()
        }
        // Same rule as drops: 9 losses in 40 hands gives 22.5, shown as "(22%)".
        requireView().findViewById<TextView>(R.id.lost_value_tv).text = if (lostCount == 0.0) "-" else {
            requireView().findViewById<TextView>(R.id.lost_value_tv_percent).text ="(" + ((lostCount / handsPlayed) * 100).toInt().toString() + "%)"
                    lostCount.toDecimalFormat()
        }
        requireView().findViewById<TextView>(R.id.splits_value_tv).text = if (splitCount == 0.0) "-" else "${splitCount.toDecimalFormat()}"
        requireView().findViewById<TextView>(R.id.rejoins_value_tv).text = if (rejoinCount == 0.0) "-" else "${rejoinCount.toDecimalFormat()}"

        // The ratio is truncated to a whole percent before it reaches the chart. For example, 13
        // wins in 40 hands gives 32.5, which becomes 32f.
        setPieChartData(((winCount/handsPlayed)*100).toInt().toFloat())
    }

    /**
     * Takes the larger of each pair and then the larger of those two results, giving the largest
     * of the four.
     */
    fun maxVarArg(first: Double, second: Double, third: Double, fourth: Double): Double {
        return maxOf(maxOf(first, second), maxOf(third, fourth))
    }
    /**
     * Builds a two-slice donut: the win share in blue and the remainder to 100 in grey. Slice
     * values, entry labels, legend, rotation and tap highlighting are all switched off, so the
     * only visible number is the center text.
     */
    private fun setPieChartData(percentage: Float) {
        requireView().findViewById<PieChart>(R.id.win_ratio_piechart).visibility = View.VISIBLE
        // Percent mode divides each entry by the total. The two entries always sum to 100, so each
        // slice's share equals its raw value.
        requireView().findViewById<PieChart>(R.id.win_ratio_piechart).setUsePercentValues(true)
        var noOfEmp  = ArrayList<PieEntry>()
        var amountValue = ArrayList<Int>()

        noOfEmp.add(PieEntry(percentage))
        amountValue.add(Color.parseColor("#22b9ea"))

        noOfEmp.add(PieEntry(100f-percentage))
        amountValue.add(Color.parseColor("#585858"))


        // The center text repeats the truncated whole-number percentage, for example "32%".
        requireView().findViewById<PieChart>(R.id.win_ratio_piechart).setCenterText("${percentage.toInt()}%")
        var pieDataSet = PieDataSet(noOfEmp,"")
        pieDataSet.setColors(amountValue)
        pieDataSet.setDrawValues(false) // set boolean value to false
        var pieData = PieData(pieDataSet)
        pieData.setValueTextSize(14.dpToSp()) //pie text size
        pieData.setValueFormatter(PercentFormatter())
        requireView().findViewById<PieChart>(R.id.win_ratio_piechart).setCenterTextTypeface(
            Typeface.DEFAULT_BOLD);
        requireView().findViewById<PieChart>(R.id.win_ratio_piechart).setCenterTextSize(12f);
        requireView().findViewById<PieChart>(R.id.win_ratio_piechart).setHoleColor(Color.WHITE);
        requireView().findViewById<PieChart>(R.id.win_ratio_piechart).setTransparentCircleColor(Color.WHITE);
        requireView().findViewById<PieChart>(R.id.win_ratio_piechart).setTransparentCircleAlpha(110);
        requireView().findViewById<PieChart>(R.id.win_ratio_piechart).setHoleRadius(50f);
        requireView().findViewById<PieChart>(R.id.win_ratio_piechart).setTransparentCircleRadius(50f);
        requireView().findViewById<PieChart>(R.id.win_ratio_piechart).setDrawCenterText(true);
        requireView().findViewById<PieChart>(R.id.win_ratio_piechart).setDrawEntryLabels(false)
        requireView().findViewById<PieChart>(R.id.win_ratio_piechart).setEntryLabelColor(Color.WHITE)
        requireView().findViewById<PieChart>(R.id.win_ratio_piechart).setEntryLabelTextSize(20f)
        requireView().findViewById<PieChart>(R.id.win_ratio_piechart).setEntryLabelTypeface(Typeface.DEFAULT_BOLD)
        requireView().findViewById<PieChart>(R.id.win_ratio_piechart).setDrawHoleEnabled(true);
        requireView().findViewById<PieChart>(R.id.win_ratio_piechart).getDescription().setEnabled(false);
        // clear() drops the previous data before the new PieData is set, so a redraw after a tab
        // change or a second stats response replaces the slices rather than adding to them.
        requireView().findViewById<PieChart>(R.id.win_ratio_piechart).clear();
        requireView().findViewById<PieChart>(R.id.win_ratio_piechart).setData(pieData);
        requireView().findViewById<PieChart>(R.id.win_ratio_piechart).getLegend().setEnabled(false)
        requireView().findViewById<PieChart>(R.id.win_ratio_piechart).setRotationEnabled(false)
        requireView().findViewById<PieChart>(R.id.win_ratio_piechart).setHighlightPerTapEnabled(false)

    }

}
