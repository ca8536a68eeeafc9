/*
 * Shows tournament rules in one of two layouts, chosen by fromSpecialLeaderboard when the view is
 * created. In special-leaderboard mode it shows rules text in the stored language, clears the
 * other rule slots, and lists the cashGames plans whose ids are in eligiblePlansList. It also
 * builds up to four image sections that expand and collapse when their headers are tapped.
 * Otherwise it puts the level count into the group_rule_1 string and shows the second layout. The
 * public fields must be set before the view is created, because onViewCreated reads them only
 * once.
 */
package com.quareren.rummy.ui.tournys.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.extensions.retrievePermanentString
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans
import com.quareren.rummy.ui.new_lobby.viewModel.cashGames
import com.quareren.rummy.ui.special_leaderboard.adapter.SpecialLBRulesEGAdapter
import com.quareren.rummy.ui.special_leaderboard.model.SpecialLeaderboardDetails
import com.quareren.rummy.utils.loadImage
import com.quareren.rummy.utils.loadImageNoPlaceHolder

class MultiLevelTourneyRulesFragment : BaseFragment() {
    /**
     * Used only in the non-special branch, where it fills the format placeholder of
     * R.string.group_rule_1.
     */
    var levels: Int = 0
    /**
     * Read once in onViewCreated, so a change after the view exists does not switch layouts.
     */
    var fromSpecialLeaderboard: Boolean = false
    /**
     * Read only from setEligiblePlansAdapter, which runs only in special mode; if it is unset
     * then, the first access throws UninitializedPropertyAccessException.
     */
    lateinit var splPlanDetails: SpecialLeaderboardDetails.SpecialLeaderboardItem
    var rules: String = ""
    /**
     * Shown only when the stored language is neither "en" nor empty and this text is non-empty;
     * otherwise rules is shown.
     */
    var rulesHindi: String = ""
    /**
     * Plan ids matched against each cashGames entry's _id; shown rows follow cashGames order, and
     * a repeated id here does not repeat a row.
     */
    var eligiblePlansList: ArrayList<String> = arrayListOf()
    /**
     * Created on first use in setEligiblePlansAdapter, so non-special mode never builds it.
     */
    private val eligiblePlansAdapter by lazy { SpecialLBRulesEGAdapter() }
    /**
     * The returned view is what requireView() gives back in every later lookup in this class.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_multilevel_tourney_rules, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if(fromSpecialLeaderboard){
            requireView().findViewById<LinearLayout>(R.id.splLbLL).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.splLbLL2).visibility = View.GONE

            // A missing or empty language setting counts as English; for example "hi" with an
            // empty rulesHindi still shows rules.
            val sLanguageHindi = retrievePermanentString("SELECTED_LANGUAGE")
            val isEnglish = (sLanguageHindi == "en" || sLanguageHindi.isEmpty())

            requireView().findViewById<TextView>(R.id.group_rule_1).text = (if(isEnglish || rulesHindi.length <= 0) rules else rulesHindi)
            // Clears the remaining rule slots so that in this mode only group_rule_1 carries text;
            // setImageResource(0) clears the image.
            requireView().findViewById<TextView>(R.id.group_rule_2).text = ""
            requireView().findViewById<TextView>(R.id.group_rule_3).text = ""
            requireView().findViewById<ImageView>(R.id.group_rule_4_iv).setImageResource(0)
            requireView().findViewById<TextView>(R.id.group_rule_5).text = ""
            requireView().findViewById<TextView>(R.id.group_rule_6).text = ""
            requireView().findViewById<TextView>(R.id.group_rule_7).text = ""

            // Runs after the text is set and needs splPlanDetails to be initialised.
            setEligiblePlansAdapter()
        }else{
            // For example, levels = 3 puts 3 into the string's placeholder.
            requireView().findViewById<TextView>(R.id.group_rule_1).text = String.format(getString(R.string.group_rule_1), levels)

            requireView().findViewById<LinearLayout>(R.id.splLbLL).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.splLbLL2).visibility = View.VISIBLE
        }
    }

    /**
     * Filters the shared cashGames list down to the eligible ids and binds it to cl1_rv1. It then
     * sets up four rule sections from splPlanDetails image URLs and attaches their header tap
     * handlers.
     */
    fun setEligiblePlansAdapter(){
        val cashGamesList = cashGames
        val newList = ArrayList<CashGamesPlans>()
        // Each plan is checked against the list once with a linear contains, so the cost grows
        // with both list sizes.
        cashGamesList.forEach {
            if(eligiblePlansList.contains(it._id)){
                newList.add(it)
            }
        }
        eligiblePlansAdapter.submitList(newList)
        requireView().findViewById<RecyclerView>(R.id.cl1_rv1).adapter = eligiblePlansAdapter


        //Game Rules
        val lbElgibImage = splPlanDetails.lbElgibImage
        // A null or empty URL hides both the header and the content, so the section cannot be seen
        // or tapped.
        if (!lbElgibImage.isNullOrEmpty()) {
            lbElgibImage.let {
                requireView().findViewById<ImageView>(R.id.game_rules_iv1_2)
                    .loadImageNoPlaceHolder(it)
            }
            // Section 1's content starts expanded, unlike sections 2 to 4.
            requireView().findViewById<ConstraintLayout>(R.id.gameRulesCl1).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.gameRulesCl1_1).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.gameRulesCl1).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.gameRulesCl1_1).visibility = View.GONE
        }

        //Calculation
        val lbCalcImage = splPlanDetails.lbCalcImage
        if (!lbCalcImage.isNullOrEmpty()) {
            lbCalcImage.let {
                requireView().findViewById<ImageView>(R.id.game_rules_iv2_2)
                    .loadImageNoPlaceHolder(it)
            }
            requireView().findViewById<ConstraintLayout>(R.id.gameRulesCl2).visibility =
                View.VISIBLE
            // This content starts collapsed, so the first header tap expands it.
            requireView().findViewById<ConstraintLayout>(R.id.gameRulesCl2_1).visibility =
                View.GONE
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.gameRulesCl2).visibility =
                View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.gameRulesCl2_1).visibility =
                View.GONE
        }


        //T and C
        val lbTandCImage = splPlanDetails.lbTandCImage
        if (!lbTandCImage.isNullOrEmpty()) {
            lbTandCImage.let {
                requireView().findViewById<ImageView>(R.id.game_rules_iv3_2)
                    .loadImageNoPlaceHolder(it)
            }
            requireView().findViewById<ConstraintLayout>(R.id.gameRulesCl3).visibility =
                View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.gameRulesCl3_1).visibility =
                View.GONE
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.gameRulesCl3).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.gameRulesCl3_1).visibility =
                View.GONE
        }

        //Tips and Tricks
        val lbTipsImage = splPlanDetails.lbTipsImage
        if (!lbTipsImage.isNullOrEmpty()) {
            lbTipsImage.let {
                requireView().findViewById<ImageView>(R.id.game_rules_iv4_2)
                    .loadImageNoPlaceHolder(it)
            }
            requireView().findViewById<ConstraintLayout>(R.id.gameRulesCl4).visibility =
                View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.gameRulesCl4_1).visibility =
                View.GONE
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.gameRulesCl4).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.gameRulesCl4_1).visibility =
                View.GONE
        }


        // Listeners are attached whether or not a header is visible, and a hidden header cannot
        // receive taps.
        requireView().findViewById<ConstraintLayout>(R.id.gameRulesCl1).setOnClickListener {
            toggleGameRules1(
                it
            )
        }
        requireView().findViewById<ConstraintLayout>(R.id.gameRulesCl2).setOnClickListener {
            toggleGameRules2(
                it
            )
        }
        requireView().findViewById<ConstraintLayout>(R.id.gameRulesCl3).setOnClickListener {
            toggleGameRules3(
                it
            )
        }
        requireView().findViewById<ConstraintLayout>(R.id.gameRulesCl4).setOnClickListener {
            toggleGameRules4(
                it
            )
        }

    }

    /**
     * The content's current visibility is the only expand state kept. If it is visible, the
     * content collapses and the arrow shows ic_arrow_right. Otherwise it expands and the arrow
     * shows ic_arrow_down_gray. Because section 1 starts visible, its first tap collapses it.
     */
    private fun toggleGameRules1(view: View) {
        if (requireView().findViewById<ConstraintLayout>(R.id.gameRulesCl1_1).visibility == View.VISIBLE) {
            requireView().findViewById<ImageView>(R.id.game_rules_iv1_1)
                .loadImage(R.drawable.ic_arrow_right)
            requireView().findViewById<ConstraintLayout>(R.id.gameRulesCl1_1).visibility =
                View.GONE
        } else {
            requireView().findViewById<ImageView>(R.id.game_rules_iv1_1)
                .loadImage(R.drawable.ic_arrow_down_gray)
            requireView().findViewById<ConstraintLayout>(R.id.gameRulesCl1_1).visibility =
                View.VISIBLE
        }
    }

    /**
     * Same toggle as section 1, for gameRulesCl2_1 and its arrow game_rules_iv2_1; the content
     * starts GONE, so the first tap expands it.
     */
    private fun toggleGameRules2(view: View) {
        if (requireView().findViewById<ConstraintLayout>(R.id.gameRulesCl2_1).visibility == View.VISIBLE) {
            requireView().findViewById<ImageView>(R.id.game_rules_iv2_1)
                .loadImage(R.drawable.ic_arrow_right)
            requireView().findViewById<ConstraintLayout>(R.id.gameRulesCl2_1).visibility =
                View.GONE
        } else {
            requireView().findViewById<ImageView>(R.id.game_rules_iv2_1)
                .loadImage(R.drawable.ic_arrow_down_gray)
            requireView().findViewById<ConstraintLayout>(R.id.gameRulesCl2_1).visibility =
                View.VISIBLE
        }
    }

    /**
     * Same toggle for section 3, using gameRulesCl3_1 and game_rules_iv3_1; the first tap expands
     * it.
     */
    private fun toggleGameRules3(view: View) {
        if (requireView().findViewById<ConstraintLayout>(R.id.gameRulesCl3_1).visibility == View.VISIBLE) {
            requireView().findViewById<ImageView>(R.id.game_rules_iv3_1)
                .loadImage(R.drawable.ic_arrow_right)
            requireView().findViewById<ConstraintLayout>(R.id.gameRulesCl3_1).visibility =
                View.GONE
        } else {
            requireView().findViewById<ImageView>(R.id.game_rules_iv3_1)
                .loadImage(R.drawable.ic_arrow_down_gray)
            requireView().findViewById<ConstraintLayout>(R.id.gameRulesCl3_1).visibility =
                View.VISIBLE
        }
    }

    /**
     * Same toggle for section 4, using gameRulesCl4_1 and game_rules_iv4_1; the first tap expands
     * it.
     */
    private fun toggleGameRules4(view: View) {
        if (requireView().findViewById<ConstraintLayout>(R.id.gameRulesCl4_1).visibility == View.VISIBLE) {
            requireView().findViewById<ImageView>(R.id.game_rules_iv4_1)
                .loadImage(R.drawable.ic_arrow_right)
            requireView().findViewById<ConstraintLayout>(R.id.gameRulesCl4_1).visibility =
                View.GONE
        } else {
            requireView().findViewById<ImageView>(R.id.game_rules_iv4_1)
                .loadImage(R.drawable.ic_arrow_down_gray)
            requireView().findViewById<ConstraintLayout>(R.id.gameRulesCl4_1).visibility =
                View.VISIBLE
        }
    }
}
