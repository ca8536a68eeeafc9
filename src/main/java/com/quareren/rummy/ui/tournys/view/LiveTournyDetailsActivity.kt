/*
 * Shows the details screen for one live tournament, filling header fields, format-dependent rows
 * and a numbered rules text from the ActiveTournamentsInfo passed in the launching intent. Two
 * view models feed the lower half: the leaderboard one loads on creation and loads more pages as
 * the scroll view reaches its bottom, and the tables one loads only the first time the Tables tab
 * is chosen. A first tab listener switches which list is visible, and a second one recolors the
 * tab labels. The rules text is built in English or in Hindi from the stored language, and its
 * clickable spans open the winners distribution popup or a bonus rules dialog.
 */
package com.quareren.rummy.ui.tournys.view

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.databinding.TournysTablesItemsBinding
import com.quareren.rummy.extensions.customGameFirebaseEvent
import com.quareren.rummy.extensions.defaultTabItemSizeOnSelect
import com.quareren.rummy.extensions.getDateTime
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.extensions.retrievePermanentString
import com.quareren.rummy.extensions.tabSelected
import com.quareren.rummy.extensions.tabUnselected
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.tournys.adapters.TablesTournysAdapter
import com.quareren.rummy.ui.tournys.adapters.TournamentsLeaderBoardAdapter
import com.quareren.rummy.ui.tournys.models.ActiveTournamentsInfo
import com.quareren.rummy.ui.tournys.models.TournamentLeaderbaordInfo
import com.quareren.rummy.ui.tournys.models.TournamentTablesInfo
import com.quareren.rummy.ui.tournys.popups.ShowTournamentsWinnersListPopup
import com.quareren.rummy.ui.tournys.popups.showTableOngoingAndCompletedBottomSheet
import com.quareren.rummy.ui.tournys.viewModel.TournysLeaderBoardViewModel
import com.quareren.rummy.ui.tournys.viewModel.TournysTablesViewModel
import com.quareren.rummy.utils.EasyBindingAdapter
import kotlinx.android.synthetic.main.activity_live_tourny_details.*
import java.io.Serializable

class LiveTournyDetailsActivity : BaseActivity() {

    /**
     * Plan details from the launching intent, read the first time they are used; the cast fails if
     * the extra is missing or holds another type, so every screen field and both view model
     * requests depend on the caller supplying it.
     */
    internal val tournys_plan_details: ActiveTournamentsInfo by lazy {
        intent.getSerializableExtra("TOURNYS_PLAN_DETAILS") as ActiveTournamentsInfo
    }

    /**
     * True when the caller opened this screen from completed tournaments; defaults to false, and
     * only decides whether the Tables tab shows its extra icon.
     */
    private val is_from_completed: Boolean by lazy {
        intent.getBooleanExtra("FROM_COMPLETED", false)
    }
    /**
     * Leaderboard view model, obtained through ViewModelProvider so it is kept across
     * configuration changes; activity and context are reassigned to the current instance the first
     * time this property is read.
     */
    private val viewModel: TournysLeaderBoardViewModel by lazy {
        val mViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            TournysLeaderBoardViewModel::class.java
        )
        mViewModel.activity = this
        mViewModel.context = this
        mViewModel
    }
    /**
     * Tables view model, built the same way as the leaderboard one; it is first read by
     * initTables, so it is created only once the Tables tab is opened.
     */
    internal val tournysTablesViewModel: TournysTablesViewModel by lazy {
        val mViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            TournysTablesViewModel::class.java
        )
        mViewModel.activity = this
        mViewModel.context = this
        mViewModel
    }

    /**
     * Time of the last accepted click on the distribution link, shared by the English and Hindi
     * spans so that both use one 1000 ms throttle.
     */
    var checkDistributionLastClickTime: Long = 0
    /**
     * Whether the rules text under tv_info is currently shown; it starts collapsed and each tap on
     * tv_info flips it.
     */
    var isExpanded: Boolean = false
    /**
     * Local copy of the leaderboard view model's stopApiCall value; while true, reaching the
     * bottom of the scroll view requests no further leaderboard pages.
     */
    var stopApiCall: Boolean = false
    /**
     * True until the tables are first requested; initTables clears it, so later Tables tab
     * selections reuse the existing request and observer instead of adding new ones.
     */
    var isTablesInitDone: Boolean = true

    /**
     * Leaderboard list adapter, created on first use with the tournament format, so it needs
     * tournys_plan_details to be readable at that point.
     */
    private val adapter: TournamentsLeaderBoardAdapter by lazy {
        TournamentsLeaderBoardAdapter(
            false,
            tournys_plan_details.configDetails.format
        )
    }

    /**
     * Builds the whole screen in one pass: header texts, format-specific rows, the prize line, the
     * rules text, the click handlers, then the tabs and the first leaderboard load.
     */
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_tourny_details)

        supportActionBar?.hide()
        iv_backTournys.onOneClick {
            onBackPressed()
        }
        // Title by format, e.g. format "pools" with poolValue 101 gives "101" followed by the pool
        // string; any format other than ko, points or pools falls back to the deals title.
        tv_tournysTitle.text = when (tournys_plan_details.configDetails.format) {
            "ko" -> getString(R.string.ko_deals)
            "points" -> getString(R.string.points)
            "pools" -> "${tournys_plan_details.configDetails.poolValue} ${getString(R.string.pool)}"
            else ->
                getString(R.string.deals_txt)
        }
        // Shows joined players against the plan's formatted maximum, e.g. 45 joined and "60" gives
        // "45 / 60".
        tv_players.text =
            tournys_plan_details.joinedUsers.toString() + " / " + tournys_plan_details.planDetails.formattedMaxTables
        // Winners percentage passes through toDecimalFormat before the percent sign and the
        // winners label are appended.
        tv_winners.text =
            "${tournys_plan_details.planDetails.winnersPercent.toDecimalFormat()}% ${getString(R.string.winners)}"
        tv_time.text = tournys_plan_details.startTime.getDateTime().toString()
        tv_info_id.text = tournys_plan_details.tournamentUID
        tv_deals.text =
            tournys_plan_details.planDetails.deals.toString() + " ${getString(R.string.deals)}"
        tv_coins.text =
            tournys_plan_details.inPlayAmount.toString() + " ${getString(R.string.chips)}"
        // The drop row is filled only when a first drop value exists; otherwise it keeps the
        // layout's text, and the ko branch below overwrites it anyway.
        if (tournys_plan_details.configDetails.firstDropValue.isNotEmpty()) {
            tv_drop.text =
                tournys_plan_details.configDetails.firstDropValue.toDecimalFormat() + " / " + tournys_plan_details.configDetails.middleDropValue.toDecimalFormat()
        }

        // Only ko and points tournaments can show the ante row and the info icon; every other
        // format hides both in the else branch.
        if (tournys_plan_details.configDetails.format == "ko" || tournys_plan_details.configDetails.format == "points") {
            if (tournys_plan_details.anteList != null && tournys_plan_details.anteList.isNotEmpty()) {
                ante_ll.visibility = View.VISIBLE
                var anteStrings = ""
                tournys_plan_details.anteList.forEachIndexed { index, obj ->
                    anteStrings += "R${index + 1} - ${obj}, "
                }
                // Example: anteList [10, 20] builds "R1 - 10, R2 - 20, ", and trimming leaves "R1 -
                // 10, R2 - 20".
                anteStrings = anteStrings.trim().removeSuffix(",")
                tv_ante.text = anteStrings
                ante_titletv.setOnClickListener {
                    showCustomInfoPopup(getString(R.string.ante), getString(R.string.ante_desc))
                }
                // The info icon forwards its click to the title
                ante_infotv.setOnClickListener {
                    ante_titletv.performClicked()
                }
            } else {
                ante_ll.visibility = View.GONE
            }

            // The info icon is made visible first and then hidden again for points below, so in
            // practice it stays only for ko, where it explains the ko format.
            iv_infoTournys.visibility = View.VISIBLE
            iv_infoTournys.setOnClickListener {
                showCustomInfoPopup(getString(R.string.ko_deals), getString(R.string.ko_tourney_desc))
            }

            // For ko the drop row is replaced with the not-applicable text, overriding the
            // first/middle drop values set above.
            if (tournys_plan_details.configDetails.format == "points")
                iv_infoTournys.visibility = View.GONE
            else
                tv_drop.text = getString(R.string.not_applicable)
        } else {
            iv_infoTournys.visibility = View.GONE
            ante_ll.visibility = View.GONE
        }

        // Second format switch; besides choosing the type label, ko and pools strip chipsTV's
        // compound drawables and relabel it with the table string, while points and other formats
        // leave chipsTV as laid out.
        tourneyTypeTV.text = when (tournys_plan_details.configDetails.format) {
            "ko" -> {
                chipsTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                chipsTV.text = getString(R.string.table)
                getString(R.string.ko_deals)
            }
            "points" -> {
                getString(R.string.points)
            }
            "pools" -> {
                chipsTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                chipsTV.text = getString(R.string.table)
                "${tournys_plan_details.configDetails.poolValue} ${getString(R.string.pool)}"
            }
            else ->
                getString(R.string.deals_txt)
        }

        // ko and pools rank by skill points, so they hide the deals, winners and coins rows and
        // add the skill points column; weightSum goes from 5 to 6 so the leaderboard row has room
        // for the extra column.
        if (tournys_plan_details.configDetails.format == "ko" || tournys_plan_details.configDetails.format == "pools") {
            deals_ll.visibility = View.GONE
            winners_ll.visibility = View.GONE
            coins_ll.visibility = View.GONE
            tv_skillPoints.visibility = View.VISIBLE
            ll_leaderboard_item.weightSum = 6f
        } else {
            tv_skillPoints.visibility = View.GONE
            ll_leaderboard_item.weightSum = 5f
        }

        // Both branches show the total prize pool; only a special tournament can add the bonus
        // amount next to it.
        if (tournys_plan_details.planDetails.specialTournament == true) {
            tv_winnersAmount.text =
                "₹${tournys_plan_details.totalPrizePool.toDecimalFormat()}"
            // Missing prize values count as 0, e.g. specialMaxPrizePool 12000 and maxPrizePool
            // 10000 show " + 2000"; when the difference is 0 or negative the bonus view's
            // visibility is left as the layout sets it.
            if ((tournys_plan_details.planDetails.specialMaxPrizePool
                    ?: 0) - (tournys_plan_details.planDetails.maxPrizePool ?: 0) > 0
            ) {
                tv_specialBonusPrize.visibility = View.VISIBLE
                tv_specialBonusPrize.text =
                    " + ${(tournys_plan_details.planDetails.specialMaxPrizePool ?: 0) - (tournys_plan_details.planDetails.maxPrizePool ?: 0)}"
            }
        } else
            tv_winnersAmount.text =
                "₹${tournys_plan_details.totalPrizePool.toDecimalFormat()}"

        // The rules text is built in Hindi only when the stored language is exactly "hi"; any
        // other or missing value gets the English text.
        if (retrievePermanentString("SELECTED_LANGUAGE") == "hi")
            setImportantDescHindi()
        else
            setImportantDesc()

        // Expands or collapses the rules text and swaps the end drawable to match, keeping
        // isExpanded in step with what is on screen.
        tv_info.setOnClickListener {
            if (!isExpanded) {
                tv_infoDesc.visibility = View.VISIBLE
                tv_info.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_collapse_gray,
                    0
                )
                isExpanded = true
            } else {
                tv_infoDesc.visibility = View.GONE
                tv_info.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_expand_gray,
                    0
                )
                isExpanded = false
            }

        }

        btn_playersJoined.onOneClick {
            // The players list screen receives the same plan details and is told the tournament is
            // neither upcoming nor ticket-applicable.
            val options: Intent.() -> Unit = {
                putExtra(
                    "TOURNYS_PLAN_DETAILS",
                    tournys_plan_details as Serializable
                )
                putExtra("FROM_UPCOMING", false)
                putExtra("IS_TICKET_APPLICABLE", false)
            }
            // Skip the launch only while a multi-table game is in front
            if (PlayersJoinedTournysActivity::class.java.simpleName != "MultiTableGameActivity"
                || currentActivity == null
                || currentActivity !is MultiTableGameActivity
            ) {
                log("\$\$\$ launchActivity", PlayersJoinedTournysActivity::class.simpleName)
                val intent = Intent(this, PlayersJoinedTournysActivity::class.java)
                intent.options()
                startActivityForResult(intent, -1, null)
            }
        }

        // Registered before initTabView so that it also receives the automatic selection of the
        // first tab added there, which shows the leaderboard at start.
        tab_tournysDetails.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    if (tab.position == 0) {
                        rv_tournysTables.visibility = View.GONE
                        ll_tourneyLeaderboard.visibility = View.VISIBLE
                    }
                    if (tab.position == 1) {
                        customGameFirebaseEvent("TOURNEY_DETAIL_TABLE_CLICKED")
                        rv_tournysTables.visibility = View.VISIBLE
                        ll_tourneyLeaderboard.visibility = View.GONE
                        // Tables are requested only on the first selection of this tab; after that
                        // the tab only toggles visibility.
                        if (isTablesInitDone) {
                            initTables()
                        }
                    }
                }
            }
        })


        // The tabs must exist before the leaderboard loads, because the scroll listener checks
        // ll_tourneyLeaderboard's visibility, which the tab selection sets.
        initTabView()
        initLeaderBoard()
        log("globalsockettest", "subscribed from LiveTournyDetailsActivity")

    }

    /**
     * Attaches the leaderboard adapter, requests the first page, then wires the list observer, the
     * bottom-of-scroll paging and the stop flag.
     */
    private fun initLeaderBoard() {

        // Nested scrolling is turned off because the list sits inside mScrollView, which handles
        // scrolling and triggers the paging.
        rv_leaderBoardTournys.apply {
            setNestedScrollingEnabled(false)
            adapter = this@LiveTournyDetailsActivity.adapter
        }


        // First page request; the paging call below passes an extra false argument, so the first
        // and later requests differ only in that argument.
        viewModel.getTournamentLeaderbaord(
            tournys_plan_details._id,
            tournys_plan_details.planId
        )

        // Null or empty emissions are ignored, so the list keeps what it last showed; otherwise
        // each item is cast to TournamentLeaderbaordInfo before submitList.
        viewModel.tournamentLeaderbaordInfoList.observe(this) {
            if (!it.isNullOrEmpty()) {
                adapter.submitList(it.map { info -> info as TournamentLeaderbaordInfo })
            }
        }

        // Load the next leaderboard page once the scroll view reaches its bottom
        mScrollView.getViewTreeObserver().addOnScrollChangedListener {
            val view =
                mScrollView.getChildAt(mScrollView.childCount - 1) as View
            // diff is 0 only when the last child's bottom meets the visible bottom, e.g. child
            // bottom 2400, scrollY 1600 and height 800 give 0.
            val diff: Int = view.bottom - (mScrollView.scrollY + mScrollView.height)

            // Pages are requested only while the leaderboard tab is visible and the view model has
            // not signalled the end, so scrolling the tables list never loads leaderboard pages.
            if (diff == 0 && ll_tourneyLeaderboard.visibility == View.VISIBLE && !stopApiCall) {
                viewModel.getTournamentLeaderbaord(
                    tournys_plan_details._id, tournys_plan_details.planId,
                    false
                )
            }
        }

        // Mirrors the view model's end-of-data flag into stopApiCall so the scroll listener can
        // read it without observing.
        viewModel.stopApiCall.observe(this) {
            stopApiCall = it
        }
    }


    /**
     * Rebuilds the tab strip with exactly two custom tabs, position 0 Leaderboard and position 1
     * Tables; the positions must match the checks in onCreate's listener.
     */
    private fun initTabView() {
        tab_tournysDetails.removeAllTabs()
        for (i in 0..1) {
            val tabLayout =
                LayoutInflater.from(this).inflate(R.layout.custom_tab_tournys, null)
            tabLayout as LinearLayout
            tabLayout.findViewById<TextView>(R.id.tv_tab).text =
                getString(if (i == 0) R.string.leaderBoard else R.string.tables)

            // Only the Tables tab of a tournament not opened from completed gets its extra icon;
            // the Leaderboard tab never does.
            if (!is_from_completed && i != 0) {
                tabLayout.findViewById<ImageView>(R.id.iv_tab).visibility = View.VISIBLE
            }
            val tab = tab_tournysDetails.newTab()
            // The tab is added before its custom view is set; adding the first tab selects it and
            // fires onCreate's listener with position 0.
            tab_tournysDetails.addTab(tab)
            tab.customView = tabLayout
        }

        defaultTabItemSizeOnSelect(
            tab_tournysDetails,
            resources.getColor(R.color.white),
            resources.getColor(R.color.dull_color)
        )


        // Second listener, only for recoloring: white for the selected tab and the dull color for
        // the one left.
        tab_tournysDetails.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tabUnselected(tab_tournysDetails, tab, resources.getColor(
                        R.color.dull_color))
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                tabSelected(tab_tournysDetails, tab, resources.getColor(
                        R.color.white))
            }
        })
    }

    /**
     * Requests the tournament's tables and shows them once data arrives; guarded by
     * isTablesInitDone so it runs only once per activity.
     */
    private fun initTables() {
        // Cleared before the request so another tab selection during loading cannot start a second
        // request or add a second observer.
        isTablesInitDone = false
        tournysTablesViewModel.getTournamentTables(
            tournys_plan_details._id,
            tournys_plan_details.planId
        )
        // Empty or null lists leave the tables view untouched; each non-empty emission builds a
        // fresh adapter rather than updating the old one.
        tournysTablesViewModel.tournamentTablesInfoList.observe(this) { list ->
            if (!list.isNullOrEmpty()) {
                // A tap on a table opens the ongoing/completed bottom sheet for that table's info,
                // with the tournament format and pool value.
                val adapter: EasyBindingAdapter<TournamentTablesInfo, TournysTablesItemsBinding> = TablesTournysAdapter(
                    this@LiveTournyDetailsActivity,
                    tournys_plan_details.configDetails.format, {
                        this@LiveTournyDetailsActivity.showTableOngoingAndCompletedBottomSheet(
                            tournysTablesViewModel, this@LiveTournyDetailsActivity,
                            tournys_plan_details.configDetails.format, tournys_plan_details.configDetails.poolValue, it
                        )
                    })

                rv_tournysTables.apply {
                    setNestedScrollingEnabled(false)
                    setAdapter(adapter)
                }
                // The list is added after the adapter is attached, so the new adapter starts empty
                // and then receives the whole emitted list.
                adapter.addList(list)
            }
        }
    }


    /**
     * Builds the English rules text from plan values, joins its seven items, then makes the
     * distribution phrase and, when present, the word "rules" clickable.
     */
    private fun setImportantDesc() {
        // The table size comes straight from tablePlayers, e.g. 6 gives "each table of 6 players
        // each."
        val desc1 = "1. Players will be shuffled and assigned to multiple tables, each table of ${tournys_plan_details.planDetails.tablePlayers} players each."
        // Item 2 has three variants: pools explain skill points, ko explains elimination, and
        // every other format states the starting chips.
        val desc2 = if (tournys_plan_details.configDetails.format == "pools") "2. The ranking will be based on total skill points allotted to a user based on his gameplay. Higher the points, higher the ranking."
        else if (tournys_plan_details.configDetails.format == "ko") "2. Player who has highest Count in each round will be eliminated"
        else "2. Each user will be given ${tournys_plan_details.inPlayAmount} Chips at the start of the tournament."
        val desc3 = if (tournys_plan_details.configDetails.format == "pools")
            "3. For the eliminated users, Table Ranking will depend on the deal number in which a user is eliminated. For example, if user 1 get's eliminated in deal 4 and user 2 get's eliminated in deal 6, user 2 will be placed higher in the ranking since he played for longer. In case where both users get eliminated in the same deal, user with the least count will rank higher."
        else if (tournys_plan_details.configDetails.format == "ko")  "3. Multiple eliminations happen when two or more players have same highest Count."
        else   "3. Players will play a maximum of ${tournys_plan_details.planDetails.deals.toDouble().toInt()} deals across each table."

        val desc4 =  if (tournys_plan_details.configDetails.format == "pools") "4. A user will get eliminated if his points count goes beyond 100/200"
            else if (tournys_plan_details.configDetails.format == "ko") "4. The prize pool will be distributed based on the final skill points of users across all the tables after the completion of Tournament."
            else   "4. The prize pool will be distributed based on the final chips balance of users across all the tables after the completion of ${tournys_plan_details.planDetails.deals} deals across all tables."

        val desc5 = "5. The final prize pool may vary based on actual users joined (check distribution)."

        // For points, item 6 states the value of each coin and appends item 7 only when table
        // winners apply; other formats use item 6 for table winners or leave it empty.
        val desc6 = if (tournys_plan_details.configDetails.format == "points")
            "6. Each user will be awarded ₹${tournys_plan_details.conversionPointValue.toDecimalFormat()} for every coin they hold at the end of 6 deals Point" + (if (tournys_plan_details.planDetails.tableWinnersApplicable)
            "\n7. Winners of each table will get additional amount as mentioned below." else "")
        else if (tournys_plan_details.planDetails.tableWinnersApplicable) "6. Winners of each table will get additional amount as mentioned below." else ""

        // Only special tournaments get this item, numbered 8 for points and 7 otherwise; usable
        // bonus true picks the usable text, and null or false picks the issued text, which alone
        // contains "rules".
        val desc7 =
            if (tournys_plan_details.planDetails.specialTournament == true && (tournys_plan_details.planDetails.isUsableBonus == true))
                "${if (tournys_plan_details.configDetails.format == "points") "8." else "7."} Bonus Winnings will be added to your 'Usable Bonus' and can be used to play Cash Games immediately."
            else if (tournys_plan_details.planDetails.specialTournament == true && (tournys_plan_details.planDetails.isUsableBonus == null || !tournys_plan_details.planDetails.isUsableBonus!!))
                "${if (tournys_plan_details.configDetails.format == "points") "8." else "7."} Bonus Winnings will be added to your 'Issued Bonus'. Release of Issued Bonus is subject to these rules."
            else ""
        // Items are always joined with newlines, so an empty item 6 or 7 still leaves an empty
        // line in the text.
        val message = "$desc1\n$desc2\n$desc3\n$desc4\n$desc5\n$desc6\n$desc7"
        val ss = SpannableString(message)


        // Opens the winners distribution popup at most once per second, e.g. a click at 5000 ms
        // then 5600 ms shows it once, since 600 is not over 1000.
        val click5 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (System.currentTimeMillis() - checkDistributionLastClickTime > 1000) {
                    checkDistributionLastClickTime = System.currentTimeMillis()
                    ShowTournamentsWinnersListPopup(
                        this@LiveTournyDetailsActivity,
                        tournys_plan_details,
                        tournys_plan_details.planDetails, tournys_plan_details.joinedUsers
                    )
                }
            }

            // Draws the link in the light red color with an underline so it stands out from the
            // rest of the rules text.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.kquiz_light_red)
                ds.isUnderlineText = true
            }
        }

        // The rules span is added only when item 7 exists and contains "rules", i.e. the issued
        // bonus case; it covers the 5 characters of the first "rules".
        if (desc7.length > 0 && message.contains("rules")) {
            ss.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    showBonusDistributionPopup()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = resources.getColor(R.color.kquiz_light_red)
                    ds.isUnderlineText = true
                }
            },
                message.indexOf("rules"), message.indexOf("rules") + 5,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Covers the 18 characters of "check distribution" in item 5, which is present in every
        // message built here.
        ss.setSpan(
            click5, message.indexOf("check distribution"),
            message.indexOf("check distribution") + 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tv_infoDesc.setText(ss)
        // LinkMovementMethod is what lets taps on the text reach the ClickableSpan handlers;
        // without it the spans only change the drawing.
        tv_infoDesc.setMovementMethod(LinkMovementMethod.getInstance())
    }

    /**
     * Hindi counterpart of setImportantDesc, chosen when the stored language is "hi"; it keeps the
     * same seven-part join and the same two kinds of clickable span.
     */
    private fun setImportantDescHindi() {
        val desc39 =
            "1. \u0916\u093f\u0932\u093e\u0921\u093f\u092f\u094b\u0902 \u0915\u093e  \u092b\u0947\u0930\u092c\u0926\u0932 \u0915\u0930\u0915\u0947 \u0909\u0928\u0915\u094b \u0935\u093f\u092d\u093f\u0928\u094d\u0928 \u091f\u0947\u092c\u0932\u094d\u0938 \u092e\u0947\u0902 \u092d\u093e\u0917 \u0915\u093f\u092f\u093e \u091c\u093e\u092f\u0947\u0917\u093e \u091c\u0948\u0938\u0947 \u092a\u094d\u0930\u0924\u094d\u092f\u0947\u0915 \u091f\u0947\u092c\u0932 \u092e\u0947\u0902 ${tournys_plan_details.planDetails.tablePlayers} \u0916\u093f\u0932\u093e\u0921\u0940 \u0939\u094b\u0902\u0917\u0947\u0964 "

        // Item 2 has only two branches here: pools use the first text, and every other format, ko
        // included, takes the second, which inserts inPlayAmount.
        val desc40 = if (tournys_plan_details.configDetails.format == "pools") "2. \u0930\u0948\u0902\u0915\u093f\u0902\u0917 \u090f\u0915 \u092f\u0942\u095b\u0930 \u0915\u094b \u0909\u0938\u0915\u0947 \u0917\u0947\u092e\u092a\u094d\u0932\u0947 \u0915\u0947 \u0906\u0927\u093e\u0930 \u092a\u0930 \u0906\u0935\u0902\u091f\u093f\u0924 \u0938\u094d\u0915\u093f\u0932\u094d\u0932 \u092a\u0949\u0907\u0902\u091f\u094d\u0938 \u092a\u0930 \u0906\u0927\u093e\u0930\u093f\u0924 \u0939\u094b\u0917\u0940\u0964 \u091c\u093f\u0924\u0928\u0947 \u090a\u0901\u091a\u0947 \u092a\u0949\u0907\u0902\u091f\u094d\u0938, \u0909\u0924\u0928\u0940 \u090a\u0902\u091a\u0940 \u0930\u0948\u0902\u0915\u093f\u0902\u0917"
        else "2. \u092a\u094d\u0930\u0924\u094d\u092f\u0947\u0915 \u0916\u093f\u0932\u093e\u0921\u0940 \u0915\u094b \u091f\u0942\u0930\u094d\u0928\u093e\u092e\u0947\u0902\u091f \u0915\u0940 \u0936\u0941\u0930\u0941\u0906\u0924 \u092e\u0947\u0902 ${tournys_plan_details.inPlayAmount} \u091a\u093f\u092a\u094d\u0938 \u0926\u093f\u090f \u091c\u093e\u090f\u0902\u0917\u0947\u0964"

        // pools use the first text; every other format, ko included, takes the second, which
        // inserts deals twice.
        val desc41 = if (tournys_plan_details.configDetails.format == "pools") "3. \u090f\u0932\u093f\u092e\u093f\u0928\u0947\u091f \u0939\u0941\u090f \u092f\u0942\u091c\u0930\u094d\u0938 \u0915\u0947 \u0932\u093f\u090f, \u0930\u0948\u0902\u0915\u093f\u0902\u0917 \u0909\u0938 \u0921\u0940\u0932 \u0928\u0902\u092c\u0930 \u092a\u0930 \u0928\u093f\u0930\u094d\u092d\u0930 \u0915\u0930\u0947\u0917\u0940 \u091c\u093f\u0938\u092e\u0947\u0902 \u092f\u0942\u095b\u0930 \u0915\u094b \u090f\u0932\u093f\u092e\u093f\u0928\u0947\u091f \u0915\u093f\u092f\u093e \u0917\u092f\u093e \u0939\u0948\u0964 \u0909\u0926\u093e\u0939\u0930\u0923 \u0915\u0947 \u0932\u093f\u090f, \u092f\u0926\u093f \u092f\u0942\u095b\u0930-1 \u0921\u0940\u0932 4 \u092e\u0947\u0902 \u090f\u0932\u093f\u092e\u093f\u0928\u0947\u091f \u0939\u094b \u091c\u093e\u0924\u093e \u0939\u0948 \u0914\u0930 \u092f\u0942\u095b\u0930-2 \u0921\u0940\u0932 6 \u092e\u0947\u0902 \u090f\u0932\u093f\u092e\u093f\u0928\u0947\u091f \u0939\u094b \u091c\u093e\u0924\u093e \u0939\u0948, \u0924\u094b \u092f\u0942\u095b\u0930-2 \u0915\u094b \u0930\u0948\u0902\u0915\u093f\u0902\u0917 \u092e\u0947\u0902 \u0909\u091a\u094d\u091a \u0938\u094d\u0925\u093e\u0928 \u092a\u0930 \u0930\u0916\u093e \u091c\u093e\u090f\u0917\u093e \u0915\u094d\u092f\u094b\u0902\u0915\u093f \u0935\u0939 \u0905\u0927\u093f\u0915 \u0938\u092e\u092f \u0924\u0915 \u0916\u0947\u0932\u0924\u093e \u0939\u0948\u0964 \u0905\u0917\u0930 \u0926\u094b\u0928\u094b\u0902 \u092f\u0942\u095b\u0930 \u090f\u0915 \u0939\u0940 \u0921\u0940\u0932 \u092e\u0947\u0902 \u090f\u0932\u093f\u092e\u093f\u0928\u0947\u091f \u0939\u094b \u091c\u093e\u0924\u0947 \u0939\u0948\u0902, \u0924\u092c \u0915\u092e \u092a\u0949\u0907\u0902\u091f\u094d\u0938 \u0935\u093e\u0932\u0947 \u092f\u0942\u095b\u0930 \u0915\u094b \u0909\u091a\u094d\u091a \u0930\u0948\u0902\u0915 \u0926\u093f\u092f\u093e \u091c\u093e\u090f\u0917\u093e\u0964"
        else "3. \u092a\u094d\u0930\u0924\u094d\u092f\u0947\u0915 \u0916\u093f\u0932\u093e\u0921\u0940 \u090f\u0915 \u0930\u093e\u0909\u0902\u0921 \u092f\u093e\u0928\u093f ${tournys_plan_details.planDetails.deals} \u0921\u0940\u0932\u094d\u0938 \u0916\u0947\u0932\u0947\u0917\u093e \u0964 \u0930\u0948\u0902\u0915\u093f\u0902\u0917 ${tournys_plan_details.planDetails.deals} \u0921\u0940\u0932\u094d\u0938 \u0915\u0947 \u0905\u0902\u0924 \u092e\u0947\u0902 \u0936\u0947\u0937 \u091a\u093f\u092a\u094d\u0938 \u0915\u0940 \u0938\u0902\u0916\u094d\u092f\u093e \u092a\u0930 \u0906\u0927\u093e\u0930\u093f\u0924 \u0939\u094b\u0917\u0940"

        // Unlike items 2 and 3, item 4 has separate pools, ko and other-format branches, with
        // deals inserted only in the last.
        val desc42 =
            if (tournys_plan_details.configDetails.format == "pools") "4. \u090f\u0915 \u092f\u0942\u095b\u0930 \u0915\u094b \u0939\u091f\u093e \u0926\u093f\u092f\u093e \u091c\u093e\u090f\u0917\u093e \u092f\u0926\u093f \u0909\u0938\u0915\u0947 \u0905\u0902\u0915 100/200 \u0938\u0947 \u0905\u0927\u093f\u0915 \u0939\u094b \u091c\u093e\u0924\u0947 \u0939\u0948\u0902"
            else if (tournys_plan_details.configDetails.format == "ko") "4. \u091f\u0942\u0930\u094d\u0928\u093e\u092e\u0947\u0902\u091f \u0915\u0947 \u092a\u0942\u0930\u093e \u0939\u094b\u0928\u0947 \u0915\u0947 \u092c\u093e\u0926 \u0938\u092d\u0940 \u091f\u0947\u092c\u0932\u094b\u0902 \u092a\u0930 \u092f\u0942\u095b\u0930\u094b \u0915\u0947 \u0905\u0902\u0924\u093f\u092e \u0938\u094d\u0915\u093f\u0932\u094d\u0932 \u092a\u0949\u0907\u0902\u091f\u094d\u0938 \u0915\u0947 \u0906\u0927\u093e\u0930 \u092a\u0930 \u092a\u0941\u0930\u0938\u094d\u0915\u093e\u0930 \u092a\u0942\u0932 \u0935\u093f\u0924\u0930\u093f\u0924 \u0915\u093f\u092f\u093e \u091c\u093e\u090f\u0917\u093e\u0964"
            else "4. \u0938\u092d\u0940 \u091f\u0947\u092c\u0932\u094d\u0938 \u092e\u0947\u0902 ${tournys_plan_details.planDetails.deals} \u0921\u0940\u0932\u094d\u0938 \u0915\u0947 \u092a\u0942\u0930\u093e \u0939\u094b\u0928\u0947 \u0915\u0947 \u092c\u093e\u0926 \u0938\u092d\u0940 \u091f\u0947\u092c\u0932\u094d\u0938 \u0915\u0947 \u0916\u093f\u0932\u093e\u0921\u093f\u092f\u094b\u0902 \u0915\u0947 \u0905\u0902\u0924\u093f\u092e \u091a\u093f\u092a\u094d\u0938 \u0915\u0940 \u0938\u0902\u0916\u094d\u092f\u093e \u0915\u0947 \u0906\u0927\u093e\u0930 \u092a\u0930 \u092a\u0941\u0930\u0938\u094d\u0915\u093e\u0930 \u092a\u0942\u0932 \u0935\u093f\u0924\u0930\u093f\u0924 \u0915\u093f\u092f\u093e \u091c\u093e\u090f\u0917\u093e\u0964"


        val desc43 =
            "5. \u0905\u0902\u0924\u093f\u092e \u092a\u0941\u0930\u0938\u094d\u0915\u093e\u0930 \u092a\u0942\u0932 \u0935\u093e\u0938\u094d\u0924\u0935\u093f\u0915 \u0916\u093f\u0932\u093e\u0921\u093f\u092f\u094b\u0902 \u0915\u0947 \u0906\u0927\u093e\u0930 \u092a\u0930 \u092d\u093f\u0928\u094d\u0928 \u0939\u094b \u0938\u0915\u0924\u0947 \u0939\u0948\u0902\u0964(\u0935\u093f\u0924\u0930\u0923 \u0926\u0947\u0916\u0947\u0902)"

        // Same numbering as the English text: for points, item 6 inserts conversionPointValue and
        // adds item 7 only when table winners apply; other formats use item 6 for table winners or
        // leave it empty.
        val desc44 =
            if (tournys_plan_details.configDetails.format == "points")
                "6. \u092a\u094d\u0930\u0924\u094d\u092f\u0947\u0915 \u092f\u0942\u095b\u0930 \u0915\u094b 6 \u0921\u0940\u0932\u094d\u0938 \u0915\u0947 \u0916\u093c\u0924\u092e \u0939\u094b\u0928\u0947 \u092a\u0930 \u092c\u091a\u0947 \u0939\u0930 \u0938\u093f\u0915\u094d\u0915\u0947 \u0915\u0947 \u0932\u093f\u090f \u20b9${tournys_plan_details.conversionPointValue.toDecimalFormat()} \u092e\u093f\u0932\u0947\u0917\u093e" + (if (tournys_plan_details.planDetails.tableWinnersApplicable)
                    "\n7. \u091f\u0947\u092c\u0932 \u0935\u093f\u091c\u0947\u0924\u093e\u0913\u0902 \u0915\u094b \u0928\u0940\u091a\u0947 \u092c\u0924\u093e\u090f \u0905\u0928\u0941\u0938\u093e\u0930 \u0905\u0924\u093f\u0930\u093f\u0915\u094d\u0924 \u0930\u093e\u0936\u093f \u092e\u093f\u0932\u0947\u0917\u0940\u0964" else "")
            else if (tournys_plan_details.planDetails.tableWinnersApplicable)
                "6. \u091f\u0947\u092c\u0932 \u0935\u093f\u091c\u0947\u0924\u093e\u0913\u0902 \u0915\u094b \u0928\u0940\u091a\u0947 \u092c\u0924\u093e\u090f \u0905\u0928\u0941\u0938\u093e\u0930 \u0905\u0924\u093f\u0930\u093f\u0915\u094d\u0924 \u0930\u093e\u0936\u093f \u092e\u093f\u0932\u0947\u0917\u0940\u0964"
            else ""

        // Same conditions as desc7: special tournaments only, numbered 8 for points and 7
        // otherwise; null and false usable bonus give the same branch.
        val desc46 =
            if (tournys_plan_details.planDetails.specialTournament == true && (tournys_plan_details.planDetails.isUsableBonus == true))
                "${if (tournys_plan_details.configDetails.format == "points") "8." else "7."} \u092c\u094b\u0928\u0938 \u091c\u0940\u0924 \u0915\u094b \u0906\u092a\u0915\u0947 '\u092f\u0941\u095b\u0947\u092c\u0932 \u092c\u094b\u0928\u0938' \u092e\u0947\u0902 \u091c\u094b\u0921\u093c \u0926\u093f\u092f\u093e \u091c\u093e\u090f\u0917\u093e \u0914\u0930 \u0907\u0938\u0947 \u0924\u0941\u0930\u0902\u0924 \u0915\u0948\u0936 \u0917\u0947\u092e \u0916\u0947\u0932\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u0907\u0938\u094d\u0924\u0947\u092e\u093e\u0932 \u0915\u093f\u092f\u093e \u091c\u093e \u0938\u0915\u0924\u093e \u0939\u0948\u0964"
            else if (tournys_plan_details.planDetails.specialTournament == true && (tournys_plan_details.planDetails.isUsableBonus == null || tournys_plan_details.planDetails.isUsableBonus == false))
                "${if (tournys_plan_details.configDetails.format == "points") "8." else "7."} \u092c\u094b\u0928\u0938 \u091c\u0940\u0924 \u0906\u092a\u0915\u0947 '\u0907\u0936\u094d\u092f\u0941\u0921 \u092c\u094b\u0928\u0938' \u092e\u0947\u0902 \u091c\u094b\u0921\u093c \u0926\u0940 \u091c\u093e\u090f\u0917\u0940\u0964 \u091c\u093e\u0930\u0940 \u092c\u094b\u0928\u0938 \u091c\u093e\u0930\u0940 \u0915\u0930\u0928\u093e \u0907\u0928 \u0928\u093f\u092f\u092e\u094b\u0902 \u0915\u0947 \u0905\u0927\u0940\u0928 \u0939\u0948\u0964"
            else ""
        val message1 =
            "$desc39\n$desc40\n$desc41\n$desc42\n$desc43\n$desc44\n$desc46"
        val ss1 = SpannableString(message1)


        // Shares checkDistributionLastClickTime with the English span, so a switch of language
        // does not reset the one-second throttle.
        val click5 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (System.currentTimeMillis() - checkDistributionLastClickTime > 1000) {
                    checkDistributionLastClickTime = System.currentTimeMillis()
                    ShowTournamentsWinnersListPopup(
                        this@LiveTournyDetailsActivity,
                        tournys_plan_details,
                        tournys_plan_details.planDetails, tournys_plan_details.joinedUsers
                    )
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.kquiz_light_red)
                ds.isUnderlineText = true
            }
        }

        // The bonus span is added only when item 7 exists and contains the searched phrase; it
        // then covers the first 6 characters starting at its first occurrence.
        if (desc46.length > 0 && message1.contains("\u0928\u093f\u092f\u092e\u094b\u0902")) {
            ss1.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    showBonusDistributionPopup()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = resources.getColor(R.color.kquiz_light_red)
                    ds.isUnderlineText = true
                }
            },
                message1.indexOf("\u0928\u093f\u092f\u092e\u094b\u0902"), message1.indexOf("\u0928\u093f\u092f\u092e\u094b\u0902") + 6,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // The distribution span starts where the searched phrase begins in item 5 and runs for 11
        // characters.
        ss1.setSpan(
            click5, message1.indexOf("\u0935\u093f\u0924\u0930\u0923 \u0926\u0947\u0916\u0947\u0902"),
            message1.indexOf("\u0935\u093f\u0924\u0930\u0923 \u0926\u0947\u0916\u0947\u0902") + 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tv_infoDesc.setText(ss1)
        tv_infoDesc.setMovementMethod(LinkMovementMethod.getInstance())
    }

    /**
     * Shows the bonus distribution text in the bonus_info_popup layout; the layout's own title is
     * left unchanged.
     */
    private fun showBonusDistributionPopup() {
        val mDialogView = LayoutInflater.from(this).inflate(R.layout.bonus_info_popup, null)

        val mBuilder = AlertDialog.Builder(this)
            .setView(mDialogView)
        val mAlertDialog = mBuilder.create()
        // Back presses and outside taps do not close the dialog, so the close button is the only
        // way out.
        mAlertDialog.setCancelable(false)
        // The transparent window background lets the inflated layout's own background define the
        // dialog's shape.
        mAlertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        mDialogView.findViewById<TextView>(R.id.tv_bonusDisbursements).text = getString(R.string.bonus_dist_text)
        val closeBtn = mDialogView.findViewById<ImageView>(R.id.btn_closeSD)

        closeBtn.onOneClick { mAlertDialog.dismiss() }
        mAlertDialog.show()
    }

    /**
     * Reuses the bonus_info_popup layout for any title and message, as used for the ko and ante
     * explanations.
     */
    private fun showCustomInfoPopup(title: String, info: String) {
        val mDialogView = LayoutInflater.from(this).inflate(R.layout.bonus_info_popup, null)

        val mBuilder = AlertDialog.Builder(this)
            .setView(mDialogView)
        val mAlertDialog = mBuilder.create()
        mAlertDialog.setCancelable(false)
        mAlertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        mDialogView.findViewById<TextView>(R.id.title).text = title
        mDialogView.findViewById<TextView>(R.id.tv_bonusDisbursements).text = info
        // Set after the text; a float textSize is in scaled pixels, so this text size also follows
        // the user's font scale.
        mDialogView.findViewById<TextView>(R.id.tv_bonusDisbursements).textSize = 13f
        val closeBtn = mDialogView.findViewById<ImageView>(R.id.btn_closeSD)


        closeBtn.onOneClick { mAlertDialog.dismiss() }
        mAlertDialog.show()
    }

}
