/*
 * Shows an opponent's profile screen: once the view exists it wires the five format tabs, requests
 * the opponent's profile, fills in the username, join date and avatar, and only after a successful
 * profile reply requests the game stats. The stats reply is kept in gameStatsDetails, and
 * selectTabs re-applies the current tab. That call resets the styling of all tabs, highlights one,
 * and for "all" pushes the numbers through setGameData into the stat labels and setPieChartData's
 * win-ratio donut. opponentUserUniqueId and tourneyId must be assigned before the view is created,
 * because both requests read them there.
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
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil

import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.quareren.rummy.R
import com.quareren.rummy.base.*
import com.quareren.rummy.databinding.FragmentOpponentProfileNew2Binding
import com.quareren.rummy.extensions.*
import com.quareren.rummy.ui.special_leaderboard.model.SplTourneyGameStatsDetails
import com.quareren.rummy.ui.tournys.viewModel.TournysViewModel

import de.hdodenhof.circleimageview.CircleImageView

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

class OpponentProfileFragment : BaseFragment() {

    var winningsAmt = 0
    lateinit var v: View

    private val profilePicRequestCode = 500
    /**
     * Supplies the game-stats request made in callGetGameStats.
     */
    val tourneyViewModel: TournysViewModel by store()
    /**
     * Sent with both the profile and the stats requests; it stays empty unless the caller sets it
     * before onViewCreated.
     */
    var opponentUserUniqueId = ""
    /**
     * Sent only with the stats request.
     */
    var tourneyId = ""

    /**
     * Holds the last tab chosen, so the stats reply can re-apply it. It starts at "all", so the
     * first reply fills the stat labels even if the user has not tapped a tab.
     */
    var selectedFormatTab = "all"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The layout binds to this fragment through host, but the rest of the class reaches views
        // by id through requireView() rather than through binding fields.
        val binding: FragmentOpponentProfileNew2Binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_opponent_profile_new2,
            container,
            false,
            null
        )
        binding.host = this

        return binding.root

    }
    /**
     * Set only in the callGetGameStats callback. Until then, any read throws, which the try in
     * selectTabs catches.
     */
    lateinit var gameStatsDetails: SplTourneyGameStatsDetails
    /**
     * Requests run in sequence: the profile first, then, only if it reports success, the stats. A
     * failed profile leaves every label in its layout default and sends no stats request.
     */
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.tv_toolbarTitle).text = getString(R.string.profile)

        requireView().findViewById<ImageView>(R.id.iv_back).onOneClick {
            requireActivity().onBackPressed()
        }

        // This must run here and not in onCreateView, because it uses requireView(), which needs
        // the returned view.
        setClClickListeners()
        profileViewModel.getOpponentProfileDetails(opponentUserUniqueId) {
            if (it.success) {

                callGetGameStats()
                requireView().findViewById<TextView>(R.id.tv_username).text =
                    it.info.username

                // createdDate is an epoch-millisecond value: it is subtracted from a Long and
                // formatted as a date.
                val createdDate = getFormattedDate(it.info.creation_date ?: "")
                // Locale.ENGLISH keeps the month abbreviation in English whatever the device
                // language, giving text such as "05 Mar 2021".
                val date = SimpleDateFormat("dd", Locale.ENGLISH).format(createdDate)
                val month = SimpleDateFormat("MMM", Locale.ENGLISH).format(createdDate)
                val year = SimpleDateFormat("yyyy", Locale.ENGLISH).format(createdDate)
                val currentDate: Long = System.currentTimeMillis()
                // The device clock is corrected by the server offset before subtracting the
                // creation time. toDays truncates, so 36 hours shows as 1 day.
                val diff: Long = (currentDate - getTimeDiffWithServer()) - createdDate

                val days: String = TimeUnit.MILLISECONDS.toDays(diff).toString()
                requireView().findViewById<TextView>(R.id.tv_user_phone_number).text =
                    "Playing since: $date $month $year ($days Days)"


                requireView().findViewById<CircleImageView>(R.id.iv_profile).loadURL(
                    it.info.profile_pic_path,
                    R.drawable.profile_placeholder
                )
            }
        }
    }


    /**
     * Each tab handler ignores the clicked view and only passes its own tab key.
     */
    private fun onAllTabClick(v: View) {
        selectTabs("all")
    }

    private fun onPointsTabClick(v: View) {
        selectTabs("points")
    }

    private fun onPoolsTabClick(v: View) {
        selectTabs("pools")
    }

    private fun onDealsTabClick(v: View) {
        selectTabs("deals")
    }

    private fun onTournamentsTabClick(v: View) {
        selectTabs("tournaments")
    }


    lateinit var alertDialog: AlertDialog


    /**
     * Keys other than the five known ones still clear every highlight but select nothing. Only
     * "all" changes the stat labels, so the other tabs restyle the header and leave the previous
     * numbers on screen.
     */
    fun selectTabs(selected: String) {
        selectedFormatTab = selected

        // Reset every tab to the unselected look; only the chosen tab is highlighted below
        requireView().findViewById<TextView>(R.id.all_tv).setTextColor(Color.parseColor("#c6c6c6"))
        requireView().findViewById<TextView>(R.id.all_tv).typeface = Typeface.DEFAULT
        requireView().findViewById<View>(R.id.all_bar).visibility = View.GONE

        requireView().findViewById<TextView>(R.id.points_tv)
            .setTextColor(Color.parseColor("#c6c6c6"))
        requireView().findViewById<TextView>(R.id.points_tv).typeface = Typeface.DEFAULT
        requireView().findViewById<View>(R.id.points_bar).visibility = View.GONE

        requireView().findViewById<TextView>(R.id.pools_tv)
            .setTextColor(Color.parseColor("#c6c6c6"))
        requireView().findViewById<TextView>(R.id.pools_tv).typeface = Typeface.DEFAULT
        requireView().findViewById<View>(R.id.pools_bar).visibility = View.GONE

        requireView().findViewById<TextView>(R.id.deals_tv)
            .setTextColor(Color.parseColor("#c6c6c6"))
        requireView().findViewById<TextView>(R.id.deals_tv).typeface = Typeface.DEFAULT
        requireView().findViewById<View>(R.id.deals_bar).visibility = View.GONE

        requireView().findViewById<TextView>(R.id.tournaments_tv)
            .setTextColor(Color.parseColor("#c6c6c6"))
        requireView().findViewById<TextView>(R.id.tournaments_tv).typeface = Typeface.DEFAULT
        requireView().findViewById<View>(R.id.tournaments_bar).visibility = View.GONE

        if ("all" == selected) {
            requireView().findViewById<TextView>(R.id.all_tv)
                .setTextColor(Color.parseColor("#9bd65e"))
            requireView().findViewById<TextView>(R.id.all_tv).typeface = Typeface.DEFAULT_BOLD
            requireView().findViewById<View>(R.id.all_bar).visibility = View.VISIBLE

            // handsPlayed and winnerCount are each passed twice, filling both their slot and the
            // matching handsPlayed1/winnerCount2 slot that setGameData actually displays.
            try{
                setGameData(
                    gameStatsDetails!!.info.handsPlayed.toDouble(),
                    gameStatsDetails!!.info.maxWinningAmount.toDouble(),
                    gameStatsDetails!!.info.winningAmount.toDouble(),
                    gameStatsDetails!!.info.winnerCount.toDouble(),
                    gameStatsDetails!!.info.amountWagered.toDouble(),
                    gameStatsDetails!!.info.dropCount.toDouble(),
                    gameStatsDetails!!.info.handsPlayed.toDouble(),
                    gameStatsDetails!!.info.submitCount.toDouble(),
                    gameStatsDetails!!.info.winnerCount.toDouble(),
                    gameStatsDetails!!.info.splitsCount.toDouble(),
                    gameStatsDetails!!.info.rejoinsCount.toDouble()
                )
            }
            catch(ex:Exception){
                // This runs when the stats have not arrived yet or a field fails to convert. With
                // all zeros, every label reads "-", and the pie shows 0%, since 0.0/0.0 is NaN and
                // NaN.toInt() is 0.
                setGameData(
                    0.0,
                    0.0,
                    0.0,
                    0.0,
                    0.0,
                    0.0,
                    0.0,
                    0.0,
                    0.0,
                    0.0,
                    0.0
                )

            }
        } else if ("points" == selected) {
            requireView().findViewById<TextView>(R.id.points_tv)
                .setTextColor(Color.parseColor("#9bd65e"))
            requireView().findViewById<TextView>(R.id.points_tv).typeface = Typeface.DEFAULT_BOLD
            requireView().findViewById<View>(R.id.points_bar).visibility = View.VISIBLE
        } else if ("pools" == selected) {
            requireView().findViewById<TextView>(R.id.pools_tv)
                .setTextColor(Color.parseColor("#9bd65e"))
            requireView().findViewById<TextView>(R.id.pools_tv).typeface = Typeface.DEFAULT_BOLD
            requireView().findViewById<View>(R.id.pools_bar).visibility = View.VISIBLE
        } else if ("deals" == selected) {
            requireView().findViewById<TextView>(R.id.deals_tv)
                .setTextColor(Color.parseColor("#9bd65e"))
            requireView().findViewById<TextView>(R.id.deals_tv).typeface = Typeface.DEFAULT_BOLD
            requireView().findViewById<View>(R.id.deals_bar).visibility = View.VISIBLE
        } else if ("tournaments" == selected) {
            requireView().findViewById<TextView>(R.id.tournaments_tv)
                .setTextColor(Color.parseColor("#9bd65e"))
            requireView().findViewById<TextView>(R.id.tournaments_tv).typeface = Typeface.DEFAULT_BOLD
            requireView().findViewById<View>(R.id.tournaments_bar).visibility = View.VISIBLE
        }

    }


    /**
     * Each ConstraintLayout row wraps one tab, so tapping anywhere in the row selects that tab.
     */
    fun setClClickListeners() {
        requireView().findViewById<ConstraintLayout>(R.id.all_cl_profilefrag).setOnClickListener { v ->
            onAllTabClick(v)
        }

        requireView().findViewById<ConstraintLayout>(R.id.points_cl_profilefrag).setOnClickListener { v ->
            onPointsTabClick(v)
        }

        requireView().findViewById<ConstraintLayout>(R.id.pools_cl_profilefrag).setOnClickListener { v ->
            onPoolsTabClick(v)
        }

        requireView().findViewById<ConstraintLayout>(R.id.deals_cl_profilefrag).setOnClickListener { v ->
            onDealsTabClick(v)
        }
        requireView().findViewById<ConstraintLayout>(R.id.tournaments_cl_profilefrag).setOnClickListener { v ->
            onTournamentsTabClick(v)
        }
    }

    /**
     * Hands Played - handsPlayed
    Max Winning Amount - maxWinningAmount
    Winnings - winningAmount
    Wins - winnerCount
    Wagered Amount - amountWagered
    Drops - dropCount
    Hands Played - handsPlayed
    Submits - submitCount
    Wins - winnerCount
    Splits - splitsCount
    Rejoins - rejoinsCount
     */

    fun setGameData(
        handsPlayed: Double,
        maxWinningAmount: Double,
        winningAmount: Double,
        winnerCount: Double,
        amountWagered: Double = 0.0,
        dropCount: Double = 0.0,
        handsPlayed1: Double = 0.0,
        submitCount: Double = 0.0,
        winnerCount2: Double = 0.0,
        splitsCount: Double = 0.0,
        rejoinsCount: Double = 0.0,
    ) {
        // A zero count is shown as "-" rather than "0". Hands and wins are read from handsPlayed1
        // and winnerCount2.
        requireView().findViewById<TextView>(R.id.hands_value_tv).text =
            if (handsPlayed1 == 0.0) "-" else handsPlayed1.toDecimalFormat()

        requireView().findViewById<TextView>(R.id.wins_value_tv).text =
            if (winnerCount2 == 0.0) "-" else winnerCount2.toDecimalFormat()

        // The percentage is the count over handsPlayed1, truncated: 3 drops in 12 hands gives
        // "(25%)". The percent label is written only when the count is nonzero, otherwise it keeps
        // whatever text it already had.
        requireView().findViewById<TextView>(R.id.drops_value_tv).text =
            if (dropCount == 0.0) "-" else {
                requireView().findViewById<TextView>(R.id.drops_value_tv_percent).text =
                    "(${(dropCount / handsPlayed1 * 100).toInt()}%)".toString()

                dropCount.toDecimalFormat()
            }


        // Follows the same rule as drops, but uses submitCount for the lost figure.
        requireView().findViewById<TextView>(R.id.lost_value_tv).text =
            if (submitCount == 0.0) "-" else {
                requireView().findViewById<TextView>(R.id.lost_value_tv_percent).text =
                    "(${(submitCount / handsPlayed1 * 100).toInt()}%)".toString()
                submitCount.toDecimalFormat()
            }


        requireView().findViewById<TextView>(R.id.splits_value_tv).text =
            if (splitsCount == 0.0) "-" else splitsCount.toDecimalFormat()

        requireView().findViewById<TextView>(R.id.rejoins_value_tv).text =
            if (rejoinsCount == 0.0) "-" else rejoinsCount.toDecimalFormat()


        // The value is truncated to a whole percent before charting: 5 wins in 12 hands is 41.67,
        // which becomes 41.
        val winPercentage = (winnerCount2 / handsPlayed1) * 100
        setPieChartData(winPercentage.toInt().toFloat())
    }

    /**
     * Draws two slices, the win share and the remainder up to 100, so they always total 100. Slice
     * values and labels are hidden, and the center text carries the percentage.
     */
    private fun setPieChartData(winPercentage: Float) {
        requireView().findViewById<PieChart>(R.id.win_ratio_piechart).isVisible = true
        val dataEntries: ArrayList<PieEntry> = ArrayList()
        val colors: ArrayList<Int> = ArrayList()
        // With percent values on, the chart scales the slices by their share of the total. Because
        // the two entries sum to 100, each slice matches its number.
        requireView().findViewById<PieChart>(R.id.win_ratio_piechart).setUsePercentValues(true)

        dataEntries.add(PieEntry(winPercentage))
        colors.add(Color.parseColor("#22b9ea"))

        dataEntries.add(PieEntry(100 - winPercentage))
        colors.add(Color.parseColor("#585858"))

        requireView().findViewById<PieChart>(R.id.win_ratio_piechart).centerText =
            "${winPercentage.toInt()}%"
        // The label is empty because the legend is switched off further down.
        val dataSet = PieDataSet(dataEntries, "")

        dataSet.colors = colors
        dataSet.setDrawValues(false)

        val pieData = PieData(dataSet)

        for (itSet in pieData.dataSets) {
            itSet.valueTextSize = 14.dpToSp()
        }

        for (itSet in pieData.dataSets) {
            itSet.valueFormatter = PercentFormatter()
        }


        requireView().findViewById<PieChart>(R.id.win_ratio_piechart).apply {
            setCenterTextTypeface(Typeface.DEFAULT_BOLD)
            setCenterTextSize(12f)
            holeRadius = 50f
            transparentCircleRadius = 50f
            setHoleColor(Color.WHITE)
            setTransparentCircleColor(Color.WHITE)
            setTransparentCircleAlpha(110)
            setEntryLabelTextSize(20f)
            setEntryLabelTypeface(Typeface.DEFAULT_BOLD)
            setEntryLabelColor(Color.WHITE)
            isDrawHoleEnabled = true
            description.isEnabled = false
            // clear() drops the previous data before the new set is assigned, so picking "all"
            // again redraws instead of stacking onto old entries.
            clear()
            data = pieData
            setDrawCenterText(true)
            setDrawEntryLabels(false)
            legend.isEnabled = false
            isRotationEnabled = false
            isHighlightPerTapEnabled = false
        }

    }


    /**
     * This runs only from the successful-profile branch. Each reply replaces gameStatsDetails and
     * re-applies whichever tab is currently selected.
     */
    private fun callGetGameStats() {
        tourneyViewModel.getOpponentGameStats(
            opponentUserUniqueId,
            tourneyId
        ) {
            gameStatsDetails = it
            selectTabs(selectedFormatTab)
        }
    }

    /**
     * Takes the larger of each pair, then the larger of the two results. Since maxOf on Double
     * returns NaN if either argument is NaN, one NaN input makes the result NaN.
     */
    fun maxVarArg(first: Double, second: Double, third: Double, fourth: Double): Double {
        val mid1 = maxOf(first, second)
        val mid2 = maxOf(third, fourth)
        return maxOf(mid1, mid2)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
}
