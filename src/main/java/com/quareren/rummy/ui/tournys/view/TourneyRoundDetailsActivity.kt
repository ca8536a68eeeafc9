/*
 * Shows one level of a multi-level tournament. It reads the plan, group and round from the
 * launching intent, fills a data-bound header, and writes a rules text that depends on whether the
 * round is the group's last tournament and on its format. When tourneysViewModel returns the
 * round's promoted and eliminated users with entry and elimination counts, the callback fills the
 * counters and installs a three-page pager for tables, promoted and eliminated players. The tables
 * page fetches tables through tournysTablesViewModel and observes its LiveData. The eliminated
 * page queries tourneysViewModel again at scroll end, and onDestroy resets paging fields on
 * tourneysViewModel.
 */
package com.quareren.rummy.ui.tournys.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.PagerAdapter

import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.string
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.databinding.ActivitySingleRoundTourneyBinding
import com.quareren.rummy.extensions.dpToPx
import com.quareren.rummy.extensions.getStringExtras
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.margins
import com.quareren.rummy.extensions.onEndReached
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.padding
import com.quareren.rummy.extensions.retrievePermanentString
import com.quareren.rummy.extensions.store
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.extensions.toJsonTree
import com.quareren.rummy.extensions.viewModel
import com.quareren.rummy.ui.tournys.adapters.MultiLevelTourneyUserAdapter
import com.quareren.rummy.ui.tournys.adapters.TablesTournysAdapter
import com.quareren.rummy.ui.tournys.models.ActiveTournamentsInfo
import com.quareren.rummy.ui.tournys.models.TourneyGroupInfo
import com.quareren.rummy.ui.tournys.popups.showTableOngoingAndCompletedBottomSheet
import com.quareren.rummy.ui.tournys.viewModel.TournysTablesViewModel
import com.quareren.rummy.ui.tournys.viewModel.TournysViewModel
import com.quareren.rummy.utils.LinearLayoutManagerWrapper

import kotlinx.android.synthetic.main.activity_single_round_tourney.*
import kotlinx.android.synthetic.main.list_and_negative.view.*

class TourneyRoundDetailsActivity : BaseActivity() {

    // Whether the rules text under tv_info is shown. Only the tv_info click listener flips it, and
    // it starts collapsed.
    var isExpanded = false
    // Read once on first use and defaults to false when the extra is absent. It picks the header
    // styling in onCreate and is pushed into the binding.
    private val isLive by lazy {
        this.intent.getBooleanExtra("isLive", false)
    }
    val tourneysViewModel by store<TournysViewModel>()
    lateinit var dataBinding: ActivitySingleRoundTourneyBinding

    // Shown as-is in rejoinAmtTV. No formatting is applied here.
    private val rejoinAmt by lazy {
        this.intent.getStringExtras("rejoinAmt")
    }
    // A required extra: the cast to a non-null type throws if "TOURNYS_PLAN_DETAILS" is missing,
    // so the launching screen must always supply it.
    internal val tournys_plan_details: ActiveTournamentsInfo by lazy {
        intent.getSerializableExtra("TOURNYS_PLAN_DETAILS") as ActiveTournamentsInfo
    }
    // Requires the "groupInfo" string extra (the !! throws otherwise). The value can arrive either
    // as a JSON object or array, or as a JSON string literal that wraps the encoded object. Both
    // forms decode to the same TourneyGroupInfo.
    private val groupInfo by lazy {
        this.intent.getStringExtra("groupInfo")!!.let {
            val json = it.toJsonTree()
            // Non-container JSON holds the group info as an encoded string; parse that string instead
            try {
                // Example: an extra of "{...}" parses straight to an object tree, while
                // "\"{...}\"" parses to a string primitive whose content is parsed a second time
                // before mapping.
                gson.fromJson<TourneyGroupInfo>(
                    if (!json.isJsonObject && !json.isJsonArray) json.string.toJsonTree() else json
                )
            } catch (e: Exception) {
                // If the unwrap-and-parse path throws, mapping is retried on the original tree as
                // a last attempt. An exception here is not caught and propagates to the caller.
                gson.fromJson<TourneyGroupInfo>(json)
            }
        }
    }
    // Nullable, so every use below goes through ?. with fallbacks: round 1, an empty id, an empty
    // format, or a divisor of 1.
    internal val roundDetails by lazy {
        this.intent.getParcelableExtra<TourneyGroupInfo.Tourney>("ROUND")
    }
    var checkDistributionLastClickTime = 0L

    // Scoped through viewModel, unlike tourneysViewModel, which comes from store. It supplies the
    // table list and the bottom sheet's data.
    internal val tournysTablesViewModel by viewModel<TournysTablesViewModel>()


    // Builds the English rules text. The final level gets a two-point text and any other level
    // gets three points, and the last point depends on whether the format is "pools".
    @SuppressLint("SetTextI18n")
    private fun setImportantDesc() {
        // If tournaments is empty, lastIndex is -1. It then equals the not-found value of
        // currentIndex, so the final-level text is chosen.
        val lastIndex = groupInfo.info.tournaments.size - 1
        var currentIndex = -1
        // Linear search for the round's position by _id. If roundDetails is null or no id matches,
        // currentIndex stays -1.
        for (i in groupInfo.info.tournaments.indices) {
            if (groupInfo.info.tournaments[i]._id == roundDetails?._id) {
                currentIndex = i
                break
            }
        }
        // Example: with 4 tournaments, the round at index 3 gives 3 == 3, so the final-level text
        // is shown. The round at index 1 gets the promotion text.
        if (lastIndex == currentIndex) {
            tv_infoDesc.text =
                ("\n" + "1. This is the final level in this tournament and hence the prize distribution will be based on the table rank attained in this level. Your table rank in this level will be your final rank in the tournament." + "\n\n" + (if (roundDetails?.format == "pools") {
                    "2. In case of 101 Pool, Table rank will be based on the number of rounds he plays without getting eliminated, in case 2 users play same number of rounds, the one with the least count will be ranked higher."
                } else {
                    "2. In case of Deals, ranking will be based on Chips balance at the end of the level, higher the chips, higher the rank. Each user will be given a stack of ${
                        roundDetails?.inPlayAmount?.toDecimalFormat()
                    } Chips at the start of the level."
                }) + "        ").trim()
        } else {
            // Players per table uses integer division with null fallbacks to 1. For example, 36
            // players on 6 tables gives 6, and 10 players on 3 tables gives 3.
            tv_infoDesc.text =
                ("\n" +
                        "1. Players are shuffled and assigned to ${roundDetails?.tables} tables of ${
                            (roundDetails?.players ?: 1) / (roundDetails?.tables
                                ?: 1)
                        } players each." + "\n\n" +
                        "2. ${roundDetails?.promotedPerTable} Player from each table will be promoted to the next level based on table rank." + "\n\n" + (if (roundDetails?.format == "pools") {
                    "3. In case of 101 Pool, Table rank will be based on the number of rounds he plays without getting eliminated, in case 2 users play same number of rounds, the one with the least count will be ranked higher."
                } else {
                    "3. In case of Deals, ranking will be based on Chips balance at the end of the level, higher the chips, higher the rank. Each user will be given a stack of ${
                        roundDetails?.inPlayAmount?.toDecimalFormat()
                    } Chips at the start of the level."
                }) + "        ").trim()

        }

        // Makes any link spans in the text clickable. Without this movement method, taps on links
        // would do nothing.
        tv_infoDesc.movementMethod = LinkMovementMethod.getInstance()
    }

    // Used when the stored language is "hi". It uses the same index search, the same final-level
    // and format branches, and the same interpolated amounts, table counts and players-per-table
    // value as setImportantDesc, with strings held as Unicode escapes.
    @SuppressLint("SetTextI18n")
    private fun setImportantDescHindi() {
        val lastIndex = groupInfo.info.tournaments.size - 1
        var currentIndex = -1
        for (i in groupInfo.info.tournaments.indices) {
            if (groupInfo.info.tournaments[i]._id == roundDetails?._id) {
                currentIndex = i
                break
            }
        }
        if (lastIndex == currentIndex) {
            tv_infoDesc.text = ("\n" +
                    "1. \u092f\u0939 \u0907\u0938 \u091f\u0942\u0930\u094d\u0928\u093e\u092e\u0947\u0902\u091f \u0915\u093e \u0905\u0902\u0924\u093f\u092e \u0932\u0947\u0935\u0932 \u0939\u0948 \u0914\u0930 \u0907\u0938\u0932\u093f\u090f \u092a\u0941\u0930\u0938\u094d\u0915\u093e\u0930 \u0935\u093f\u0924\u0930\u0923 \u0907\u0938 \u0932\u0947\u0935\u0932 \u092a\u0930 \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u091f\u0947\u092c\u0932 \u0930\u0948\u0902\u0915 \u0915\u0947 \u0906\u0927\u093e\u0930 \u092a\u0930 \u0939\u094b\u0917\u093e\u0964 \u0907\u0938 \u0932\u0947\u0935\u0932 \u092a\u0930 \u0906\u092a\u0915\u0940 \u091f\u0947\u092c\u0932 \u0930\u0948\u0902\u0915 \u091f\u0942\u0930\u094d\u0928\u093e\u092e\u0947\u0902\u091f \u092e\u0947\u0902 \u0906\u092a\u0915\u0940 \u0905\u0902\u0924\u093f\u092e \u0930\u0948\u0902\u0915 \u0939\u094b\u0917\u0940" + "\n\n" + (if (roundDetails?.format == "pools") {
                "2. 101 \u092a\u0942\u0932 \u0915\u0947 \u092e\u093e\u092e\u0932\u0947 \u092e\u0947\u0902, \u091f\u0947\u092c\u0932 \u0930\u0948\u0902\u0915 \u0909\u0938\u0915\u0947 \u0926\u094d\u0935\u093e\u0930\u093e \u092c\u093f\u0928\u093e \u090f\u0932\u093f\u092e\u093f\u0928\u0947\u091f \u0939\u0941\u090f \u0916\u0947\u0932\u0947 \u0917\u090f \u0930\u093e\u0909\u0902\u0921 \u0915\u0940 \u0938\u0902\u0916\u094d\u092f\u093e \u0915\u0947 \u0906\u0927\u093e\u0930 \u092a\u0930 \u0939\u094b\u0917\u0940, \u092f\u0926\u093f 2 \u092f\u0942\u091c\u093c\u0930 \u090f\u0915 \u0938\u092e\u093e\u0928 \u0930\u093e\u0909\u0902\u0921 \u0916\u0947\u0932\u0924\u0947 \u0939\u0948\u0902, \u0924\u094b \u0915\u092e \u0938\u0947 \u0915\u092e \u0917\u093f\u0928\u0924\u0940 \u0935\u093e\u0932\u0947 \u0915\u094b \u0909\u091a\u094d\u091a \u0930\u0948\u0902\u0915 \u0926\u093f\u092f\u093e \u091c\u093e\u090f\u0917\u093e\u0964"
            } else {
                "2. " + "\u0921\u0940\u0932\u094d\u0938 \u0915\u0947 \u092e\u093e\u092e\u0932\u0947 \u092e\u0947\u0902, \u0930\u0948\u0902\u0915\u093f\u0902\u0917 \u0932\u0947\u0935\u0932 \u0915\u0947 \u0905\u0902\u0924 \u092e\u0947\u0902 \u091a\u093f\u092a\u094d\u0938 \u092c\u0948\u0932\u0947\u0902\u0938 \u092a\u0930 \u0906\u0927\u093e\u0930\u093f\u0924 \u0939\u094b\u0917\u0940, \u0909\u091a\u094d\u091a \u091a\u093f\u092a\u094d\u0938, \u0909\u091a\u094d\u091a \u0930\u0948\u0902\u0915\u0964 \u0939\u0930 \u090f\u0915  \u092f\u0942\u091c\u0930  \u0915\u094b \u0932\u0947\u0935\u0932 \u0915\u0940 \u0936\u0941\u0930\u0941\u0906\u0924 \u092e\u0947\u0902 ${
                    roundDetails?.inPlayAmount?.toDecimalFormat()
                } \u091a\u093f\u092a\u094d\u0938 \u0915\u093e \u090f\u0915 \u0938\u094d\u091f\u0948\u0915 \u0926\u093f\u092f\u093e \u091c\u093e\u090f\u0917\u093e\u0964"
            }) + "        ").trim()

        } else {
            // Uses the same integer-division players-per-table value and null fallbacks as the
            // English branch.
            tv_infoDesc.text = (
                "\n" + "1. \u0916\u093f\u0932\u093e\u0921\u093c\u093f\u092f\u094b\u0902 \u0915\u094b \u092b\u0947\u0930\u092c\u0926\u0932 \u0915\u093f\u092f\u093e \u091c\u093e\u0924\u093e \u0939\u0948 \u0914\u0930 \u092a\u094d\u0930\u0924\u094d\u092f\u0947\u0915 ${
                    (roundDetails?.players ?: 1) / (roundDetails?.tables
                        ?: 1)
                } \u0916\u093f\u0932\u093e\u0921\u093c\u093f\u092f\u094b\u0902 \u0915\u094b  ${roundDetails?.tables} \u091f\u0947\u092c\u0932 \u092e\u0947\u0902 \u0905\u0938\u093e\u0907\u0928 \u0915\u093f\u092f\u093e \u091c\u093e\u0924\u093e \u0939\u0948" + "\n\n" +
                    "2. ${roundDetails?.promotedPerTable} \u0939\u0930 \u090f\u0915  \u091f\u0947\u092c\u0932 \u0938\u0947 \u0916\u093f\u0932\u093e\u0921\u093c\u0940 \u0915\u094b \u091f\u0947\u092c\u0932 \u0930\u0948\u0902\u0915 \u0915\u0947 \u0906\u0927\u093e\u0930 \u092a\u0930 \u0905\u0917\u0932\u0947 \u0932\u0947\u0935\u0932 \u092a\u0930 \u092a\u094d\u0930\u092e\u094b\u091f \u0915\u093f\u092f\u093e \u091c\u093e\u090f\u0917\u093e\u0964" + "\n\n" + (if (roundDetails?.format == "pools") {
                "3. 101 \u092a\u0942\u0932 \u0915\u0947 \u092e\u093e\u092e\u0932\u0947 \u092e\u0947\u0902, \u091f\u0947\u092c\u0932 \u0930\u0948\u0902\u0915 \u0909\u0938\u0915\u0947 \u0926\u094d\u0935\u093e\u0930\u093e \u092c\u093f\u0928\u093e \u090f\u0932\u093f\u092e\u093f\u0928\u0947\u091f \u0939\u0941\u090f \u0916\u0947\u0932\u0947 \u0917\u090f \u0930\u093e\u0909\u0902\u0921 \u0915\u0940 \u0938\u0902\u0916\u094d\u092f\u093e \u0915\u0947 \u0906\u0927\u093e\u0930 \u092a\u0930 \u0939\u094b\u0917\u0940, \u092f\u0926\u093f 2 \u092f\u0942\u091c\u093c\u0930 \u090f\u0915 \u0938\u092e\u093e\u0928 \u0930\u093e\u0909\u0902\u0921 \u0916\u0947\u0932\u0924\u0947 \u0939\u0948\u0902, \u0924\u094b \u0915\u092e \u0938\u0947 \u0915\u092e \u0917\u093f\u0928\u0924\u0940 \u0935\u093e\u0932\u0947 \u0915\u094b \u0909\u091a\u094d\u091a \u0930\u0948\u0902\u0915 \u0926\u093f\u092f\u093e \u091c\u093e\u090f\u0917\u093e\u0964"
            } else {
                "3. " + "\u0921\u0940\u0932\u094d\u0938 \u0915\u0947 \u092e\u093e\u092e\u0932\u0947 \u092e\u0947\u0902, \u0930\u0948\u0902\u0915\u093f\u0902\u0917 \u0932\u0947\u0935\u0932 \u0915\u0947 \u0905\u0902\u0924 \u092e\u0947\u0902 \u091a\u093f\u092a\u094d\u0938 \u092c\u0948\u0932\u0947\u0902\u0938 \u092a\u0930 \u0906\u0927\u093e\u0930\u093f\u0924 \u0939\u094b\u0917\u0940, \u0909\u091a\u094d\u091a \u091a\u093f\u092a\u094d\u0938, \u0909\u091a\u094d\u091a \u0930\u0948\u0902\u0915\u0964 \u0939\u0930 \u090f\u0915  \u092f\u0942\u091c\u0930  \u0915\u094b \u0932\u0947\u0935\u0932 \u0915\u0940 \u0936\u0941\u0930\u0941\u0906\u0924 \u092e\u0947\u0902 ${
                    roundDetails?.inPlayAmount?.toDecimalFormat()
                } \u091a\u093f\u092a\u094d\u0938 \u0915\u093e \u090f\u0915 \u0938\u094d\u091f\u0948\u0915 \u0926\u093f\u092f\u093e \u091c\u093e\u090f\u0917\u093e\u0964"
            }) + "        ").trim()

        }

        tv_infoDesc.movementMethod = LinkMovementMethod.getInstance()
    }

    // The header, counters and info text are set up right away. The pager is only filled inside
    // the getGroupUserDetails callback, so the tabs stay empty until that data arrives.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()

        // Binding replaces setContentView. The synthetic view references used below resolve
        // against this layout, so this must run before any of them.
        dataBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_single_round_tourney
        )
        dataBinding.tourney = roundDetails
        dataBinding.isLive = isLive
        rejoinAmtTV.text = rejoinAmt
        iv_backTournys.onOneClick {
            finish()
        }
        tv_tournysTitle.text = tournys_plan_details.groupDetails!!.groupName

        // Tightens padding inside the included round row and hides its bottom border. main inside
        // this block refers to the included row's own view.
        round_ll.apply {
            main.padding(top = 10.dpToPx(), bottom = 12.dpToPx())
            borderBottom.visibility = View.GONE
        }
        // Live rounds get the gold background and a larger top margin (18 versus 8).
        if (isLive) {
            main.margins(16, 18, 16)
            main.setBackgroundResource(R.drawable.gold_gradient_5dp)
        } else {

            main.margins(16, 8, 16)
            main.setBackgroundResource(R.drawable.gray_gradient_5dp)
        }

        // Toggles the rules text and swaps the trailing icon between expand and collapse, keeping
        // isExpanded in step with what is visible.
        tv_info.setOnClickListener {
            if (isExpanded) {
                tv_infoDesc.visibility = View.GONE
                tv_info.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_expand_gray, 0)
                isExpanded = false
            } else {
                tv_infoDesc.visibility = View.VISIBLE
                tv_info.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_collapse_gray, 0)
                isExpanded = true
            }
        }


        // Any stored value other than "hi", including none, selects the English text. Both calls
        // read groupInfo, so the lazy JSON parsing happens here.
        if (retrievePermanentString("SELECTED_LANGUAGE") != "hi") {
            setImportantDesc()
        } else {
            setImportantDescHindi()
        }

        // With three pages, a limit of 3 keeps every page alive once created, so scrolling between
        // tabs does not rebuild their lists or resend the tables request.
        vp.offscreenPageLimit = 3
        // Called before an adapter exists. The tab titles come from getPageTitle once the callback
        // below sets vp.adapter.
        tabs.setupWithViewPager(vp)

        // Requests the group's users for this round, defaulting to round 1. The callback receives
        // the promoted and eliminated lists plus the entry and elimination counts used for the
        // counters.
        tourneysViewModel.getGroupUserDetails(
            tournys_plan_details.groupId!!,
            roundDetails?.round ?: 1
        ) { promotedUsers, eliminatedUsers, _entries, _eleminated ->
            entriesTV.text = "$_entries"
            // Active players are entries minus eliminated. For example, 120 entries with 45
            // eliminated shows 75.
            activeTV.text = "${_entries - _eleminated}"
            eliminatedTv.text = "$_eleminated"

            // The anonymous adapter captures promotedUsers and eliminatedUsers from this callback,
            // so the promoted page shows exactly this snapshot.
            vp.adapter = object : PagerAdapter() {
                override fun getPageTitle(position: Int): CharSequence {
                    // Position 0 shows tables and 1 shows promoted. Any other position, which with
                    // a count of 3 can only be 2, shows eliminated.
                    return when (position) {
                        0 -> getString(R.string.tables)
                        1 -> getString(R.string.promoted)
                        else -> {
                            getString(R.string.eliminated2)
                        }
                    }
                }

                // Each page inflates the shared list_and_negative layout, which has a RecyclerView
                // and a negative_info message for the empty case.
                override fun instantiateItem(container: ViewGroup, position: Int): Any {
                    val view = LayoutInflater.from(this@TourneyRoundDetailsActivity)
                        .inflate(R.layout.list_and_negative, null) as ViewGroup

                    // Tables are shown in a two-column grid, and both player lists in a single
                    // column.
                    view.rv.layoutManager = if(position == 0) GridLayoutManager(this@TourneyRoundDetailsActivity,2) else LinearLayoutManagerWrapper(this@TourneyRoundDetailsActivity)
                    when (position) {
                        0 -> {
                            // Starts the first tables request for this round's id and plan.
                            // Results arrive through tournamentTablesInfoList rather than as a
                            // return value.
                            tournysTablesViewModel.getTournamentTables(roundDetails?._id ?: "", tournys_plan_details.planId)
                            // A tap on a table opens the ongoing or completed bottom sheet, given
                            // the tables view model, the round's format and the plan's pool value.
                            val adapter = TablesTournysAdapter(this@TourneyRoundDetailsActivity, tournys_plan_details.configDetails.format, {
                                this@TourneyRoundDetailsActivity.showTableOngoingAndCompletedBottomSheet(tournysTablesViewModel, this@TourneyRoundDetailsActivity, roundDetails?.format ?: "", tournys_plan_details.configDetails.poolValue, it)
                            })
                            view.rv.isNestedScrollingEnabled = false
                            view.rv.adapter = adapter
                            // Bound to the activity's lifecycle. Each non-empty emission is handed
                            // to adapter.addList, and scrolling to the end requests more tables
                            // with the same round and plan.
                            tournysTablesViewModel.tournamentTablesInfoList.observe(this@TourneyRoundDetailsActivity) {
                                if (it != null && it.isNotEmpty()) {
                                    adapter.addList(it)
                                    view.rv.onEndReached {
                                        tournysTablesViewModel.getTournamentTables(roundDetails?._id ?: "", tournys_plan_details.planId)
                                    }

                                } else {
                                    // A null or empty emission hides the grid and shows the
                                    // tables_negative message instead.
                                    view.rv.visibility = View.GONE
                                    view.findViewById<TextView>(R.id.negative_info).apply {
                                        setText(R.string.tables_negative)
                                        visibility = View.VISIBLE
                                    }
                                }
                            }

                        }
                        1 -> {

                            // The promoted_titles header is added at index 0 of the page layout,
                            // so it sits above the list.
                            val promotedView = LayoutInflater.from(this@TourneyRoundDetailsActivity).inflate(R.layout.promoted_titles, null)
                            val adapter = MultiLevelTourneyUserAdapter(roundDetails?.format ?: "")
                            view.rv.adapter = adapter
                            adapter.submitList(promotedUsers)
                            view.addView(promotedView, 0)

                            // With no promoted users, the list is hidden and the promoted_negative
                            // message is shown. The header stays visible.
                            if (promotedUsers.isEmpty()) {
                                view.rv.visibility = View.GONE
                                view.findViewById<TextView>(R.id.negative_info).apply {
                                    setText(R.string.promoted_negative)
                                    visibility = View.VISIBLE
                                }
                            }

                        }
                        2 -> {
                            // Reuses the promoted_titles header layout for the eliminated page.
                            val promotedView = LayoutInflater.from(this@TourneyRoundDetailsActivity).inflate(R.layout.promoted_titles, null)
                            val adapter = MultiLevelTourneyUserAdapter(roundDetails?.format ?: "")
                            view.rv.adapter = adapter
                            adapter.submitList(eliminatedUsers)
                            // At scroll end the group users are requested again for the same
                            // round. Only the eliminated list from that response is submitted,
                            // replacing the adapter's current list.
                            view.rv.onEndReached {
                                tourneysViewModel.getGroupUserDetails(tournys_plan_details.groupId!!,roundDetails?.round ?: 1) { _, eliminatedUsers, _, _ ->
                                        adapter.submitList(eliminatedUsers)

                                }
                            }
                            view.addView(promotedView, 0)

                            // Emptiness is checked only on the first eliminated list. Later
                            // results from the scroll-end request do not toggle the negative
                            // message.
                            if (eliminatedUsers.isEmpty()) {
                                view.rv.visibility = View.GONE
                                view.findViewById<TextView>(R.id.negative_info).apply {
                                    setText(R.string.eliminated_negative)
                                    visibility = View.VISIBLE
                                }
                            }
                        }

                    }
                    // The page must be attached to the container before it is returned, because
                    // isViewFromObject matches the returned object against that view.
                    container.addView(view)
                    return view
                }

                // Pages use the inflated view itself as their key, so matching is by identity.
                override fun isViewFromObject(view: View, `object`: Any): Boolean {
                    return view == `object`
                }

                // Fixed at three pages, matching the three titles and instantiateItem branches.
                override fun getCount(): Int {
                    return 3
                }
            }
        }
    }

    // Resets the paging fields on tourneysViewModel: the stop flag is cleared, groupUseroffset
    // returns to 0 and lPlayers is emptied. This way, a later use of the same view model starts
    // its user list from the beginning.
    override fun onDestroy() {
        super.onDestroy()
        tourneysViewModel.stopApi = false
        tourneysViewModel.groupUseroffset = 0
        tourneysViewModel.lPlayers.clear()
    }

}
