/*
 * Shows one JAX club offer: its title, prizes, entry price with any category discount, the two
 * purchase options, a countdown, and a three-page pager of rules, prize distribution and
 * leaderboard. onCreate decodes the club config from the intent, fills the header, and picks
 * new-user ("C1") or old-user prices. finalPurchasePrize is shared between the price setup, the
 * option-card clicks and goToInsufficientScreen, so the last card tapped decides the amount sent
 * on purchase. handleConfig fetches the win distribution and then the leaderboard, and replaces
 * the pager adapter once both have arrived; the adapter's refresh callback runs the same chain
 * again.
 */
package com.quareren.rummy.ui.jacks_club.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.keys
import com.github.salomonbrys.kotson.string
import com.google.android.material.tabs.TabLayout
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.databinding.JaxClubLeaderboardBinding
import com.quareren.rummy.extensions.getFormattedDate
import com.quareren.rummy.extensions.getGson
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.setHrsCountDownTimer
import com.quareren.rummy.extensions.store
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.extensions.toJsonTree
import com.quareren.rummy.extensions.loadURL
import com.quareren.rummy.extensions.margins
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.jacks_club.adapter.JaxLeaderboardAdapter
import com.quareren.rummy.ui.jacks_club.adapter.JaxWinDistributionAdapter
import com.quareren.rummy.ui.jacks_club.model.JaxClubConfig
import com.quareren.rummy.ui.tournys.models.JaxRank
import com.quareren.rummy.ui.tournys.models.JaxWinDistribution
import com.quareren.rummy.ui.wallet.view.InsufficientBalanceActivity
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel
import com.quareren.rummy.utils.loadImage
import com.quareren.rummy.utils.loadImageNoPlaceHolder
import html.HtmlTextUtils
import kotlin.math.abs

class JaxClubLeaderboardActivity : BaseActivity() {

    /**
     * Bound in onCreate; the config is also pushed into it so the layout can bind its fields.
     */
    lateinit var dataBinding: JaxClubLeaderboardBinding
    /**
     * Amount passed to the insufficient-balance screen. It starts as the discounted first price,
     * falls back to the second price when the first option is off, and is overwritten by
     * option-card taps.
     */
    var finalPurchasePrize: Double = 0.0
    /**
     * True when the club is opened from the completed list; this switches onCreate to the closed,
     * history-only layout.
     */
    var fromCompleted = false
    private val walletViewModel: WalletViewModel by store()

    /**
     * Decoded on first access from the "jaxClubConfigInfo" extra, which must be present because of
     * the !! on it. If the tree is a JSON object or array, it is used as is. If it is a primitive,
     * its string is parsed again, so a config sent as a quoted JSON string still decodes. If that
     * first attempt throws, the tree is handed to Gson directly.
     */
    private val jaxStatus: JaxClubConfig.Info by lazy {
        val json = intent.getStringExtra("jaxClubConfigInfo")!!.toJsonTree()
        // Primitive payloads hold the JSON as a string and are parsed once more
        try {
            getGson().fromJson<JaxClubConfig.Info>(
                if (!json.isJsonObject && !json.isJsonArray) json.string.toJsonTree() else json
            )
        } catch (e: Exception) {
            getGson().fromJson<JaxClubConfig.Info>(json)
        }
    }

    /**
     * Hides the whole purchase row and also disables the join/purchase text, so its click handler
     * cannot fire while hidden.
     */
    private fun disablePurchaseButton() {
        findViewById<LinearLayout>(R.id.llPurchaseJaxClub).visibility = View.GONE
        findViewById<TextView>(R.id.tv_betAmount).isEnabled = false
    }

    /**
     * The reverse of disablePurchaseButton.
     */
    private fun enablePurchaseButton() {
        findViewById<TextView>(R.id.tv_betAmount).isEnabled = true
        findViewById<LinearLayout>(R.id.llPurchaseJaxClub).visibility = View.VISIBLE
    }

    /**
     * The wallet balance is 0.0 when no wallet details have loaded. The third argument is the
     * absolute gap between balance and amount: a balance of 30 and an amount of 80 gives 50, and a
     * balance of 100 with the same amount gives 20. The club id is passed along with them.
     */
    private fun goToInsufficientScreen(jaxId: String) {
        val balance = walletViewModel.walletDetailsResponse.value?.info?.total ?: 0.0
        val amount = finalPurchasePrize
        InsufficientBalanceActivity.newInstance(
            balance,
            amount,
            abs(balance - amount),
            true,
            jaxId
        ).show(supportFragmentManager, "")
    }

    /**
     * The leaderboard request is made only inside the win-distribution callback, so both results
     * are in hand before the adapter is built. Each call installs a new VPAdapter, which drops
     * page state such as the rules expansion.
     */
    private fun handleConfig(){
        jaxViewModel.getJaxWinDistribution(
            jaxStatus.id,
            jaxStatus.winning_configuration
        ){ winDistribution ->
            jaxViewModel.getJaxLeaderboard(
                jaxStatus.id,
                jaxStatus.winning_configuration
            ) { leaderboard ->
                findViewById<ViewPager>(R.id.vp).adapter = VPAdapter(
                    this,
                    winDistribution.info,
                    leaderboard.data,
                    jaxStatus
                ) {
                    // The refresh callback re-enters handleConfig, which fetches both lists again
                    // and swaps in a fresh adapter.
                    handleConfig()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.f()
        dataBinding = DataBindingUtil.setContentView(this, R.layout.jax_club_leaderboard)
        window.statusBarColor = Color.parseColor("#FF2E3E")
        findViewById<AppCompatImageView>(R.id.iv_backTournys).onOneClick {
            finish()

        }
        if(intent.hasExtra("fromCompleted"))
            fromCompleted = intent.getBooleanExtra("fromCompleted", false)
        // Reading jaxStatus here triggers the lazy decode, so a missing or unparsable extra fails
        // at this point.
        val jaxClubInfo = jaxStatus
        findViewById<TextView>(R.id.tv_tournysTitle).text = "JAX ${jaxClubInfo.jaxClubCount}"
        findViewById<TextView>(R.id.tvheader).text = "Play ${jaxClubInfo.jaxClubCount} Games. Win Big!"

        findViewById<ImageView>(R.id.logo).loadURL(jaxClubInfo.jax_type_img, R.drawable.jax_20)
        dataBinding.jaxConfig = jaxStatus

        findViewById<TextView>(R.id.winnings).text = getString(R.string.ruppe)+jaxClubInfo.prizepool.toDecimalFormat()
        findViewById<TextView>(R.id.prize).text = getString(R.string.ruppe)+jaxClubInfo.first_prize.toDecimalFormat()

        // New users (category "C1") are priced from the new_user_* fields; every other category
        // uses the matching old_user_* fields in the else branch.
        if(profileViewModel.userProfileInfo.value?.category == "C1") {
            // Discount configured for the user's category, if any
            var discount = 0
            // discount_price is a JSON object keyed by category, and the value under the user's
            // category becomes the discount. With no match, or a null discount_price, the discount
            // stays 0.
            jaxClubInfo.discount_price?.let {
                it.asJsonObject.keys().forEach { cat ->
                    if (profileViewModel.userProfileInfo.value?.category == cat) {
                        discount = it[cat].asInt
                    }
                }
            }
            // Example: new_user_price1 = 100 and a discount map containing {"C1": 20} gives 80.
            // The fee shows 80, the struck-through fee shows ₹100, and the button reads "Join with
            // ₹100 ₹80".
            val afterDiscount = jaxClubInfo.new_user_price1 - discount
            findViewById<TextView>(R.id.tv_entryFee).text = afterDiscount.toDecimalFormat()

            // With a zero discount the two prices are equal, so the struck-through fee is hidden
            // and the button shows the single price only.
            if(afterDiscount != jaxClubInfo.new_user_price1){
                findViewById<TextView>(R.id.tv_fake_entryFee).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_fake_entryFee).text = (getString(R.string.ruppe)+jaxClubInfo.new_user_price1.toDecimalFormat())
                findViewById<TextView>(R.id.tv_fake_entryFee).paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                findViewById<TextView>(R.id.tv_betAmount).text = HtmlTextUtils.fromHtml("Join with <strike>₹${jaxClubInfo.new_user_price1.toDecimalFormat()}</strike> <big>₹${afterDiscount.toDecimalFormat()}</big>")
            } else {
                findViewById<TextView>(R.id.tv_fake_entryFee).visibility = View.GONE
                findViewById<TextView>(R.id.tv_betAmount).text =
                    HtmlTextUtils.fromHtml("Join with <big>₹${afterDiscount.toDecimalFormat()}</big>")
            }


            // The default purchase amount before any option card is tapped.
            finalPurchasePrize = afterDiscount.toDouble()

            // Option card 1 appears only for a positive first price. It shows the discounted
            // amount computed above, not the raw price.
            if(jaxClubInfo.new_user_price1 > 0.0) {
                findViewById<RelativeLayout>(R.id.rlAddJaxCash1).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvAddCash1).text = "${this.getString(R.string.ruppe)}$finalPurchasePrize"
                // Captured now because finalPurchasePrize changes when card 2 is tapped. Tapping
                // card 1 later restores this discounted value.
                val newUserPurchasePrize = finalPurchasePrize
                // The real-cash bonus part is appended only when the deposit amount is positive;
                // otherwise the benefit is just the free entry.
                findViewById<TextView>(R.id.tvBenefit2).text= HtmlTextUtils.fromHtml("Free Entry to <font color='#e5b54f'>JAX</font>${jaxClubInfo.jaxClubCount}"+(if (jaxClubInfo.new_user_deposit_amount1 > 0.0) " + ₹${jaxClubInfo.new_user_deposit_amount1.toDecimalFormat()} Real Cash" else ""))
                findViewById<RelativeLayout>(R.id.rlAddJaxCash1).onOneClick {
                    findViewById<RelativeLayout>(R.id.rlAddJaxCash1).setBackgroundResource(R.drawable.green_border_5dp_222222)
                    findViewById<RelativeLayout>(R.id.rlAddJaxCash2).setBackgroundResource(R.drawable.cv_bg_5dp_222222)
                    finalPurchasePrize = newUserPurchasePrize
                    findViewById<TextView>(R.id.tv_betAmount).text = "Purchase for ₹${finalPurchasePrize.toDecimalFormat()}"
                }
            } else {
                findViewById<RelativeLayout>(R.id.rlAddJaxCash1).visibility = View.GONE
                // With no first option, the purchase amount defaults to the second price.
                finalPurchasePrize = jaxClubInfo.new_user_price2
            }

            // Option card 2 carries the undiscounted second price. Tapping a card highlights it
            // with the green border and resets the other card to the plain background.
            if(jaxClubInfo.new_user_price2 > 0.0) {
                findViewById<RelativeLayout>(R.id.rlAddJaxCash2).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvAddCash2).text = this.getString(R.string.ruppe)+jaxClubInfo.new_user_price2.toDecimalFormat()
                findViewById<TextView>(R.id.tvBenefit2_2).text = HtmlTextUtils.fromHtml("Free Entry to <font color='#e5b54f'>JAX</font>${jaxClubInfo.jaxClubCount}"+(if (jaxClubInfo.new_user_deposit_amount2 > 0.0) " + ₹${jaxClubInfo.new_user_deposit_amount2.toDecimalFormat()} Real Cash" else ""))
                val newUserPurchasePrize = jaxClubInfo.new_user_price2
                findViewById<RelativeLayout>(R.id.rlAddJaxCash2).onOneClick {
                    findViewById<RelativeLayout>(R.id.rlAddJaxCash1).setBackgroundResource(R.drawable.cv_bg_5dp_222222)
                    findViewById<RelativeLayout>(R.id.rlAddJaxCash2).setBackgroundResource(R.drawable.green_border_5dp_222222)
                    finalPurchasePrize = newUserPurchasePrize
                    findViewById<TextView>(R.id.tv_betAmount).text = "Purchase for ₹${finalPurchasePrize.toDecimalFormat()}"
                }
            }
        }else {
            // Old-user path: the same discount lookup and option logic, driven by the
            // old_user_price1, old_user_price2 and old_user_deposit_amount fields.
            var discount = 0
            jaxClubInfo.discount_price?.let {
                it.asJsonObject.keys().forEach { cat ->
                    if (profileViewModel.userProfileInfo.value?.category == cat) {
                        discount = it[cat].asInt
                    }
                }
            }
            // Example: old_user_price1 = 50 with no entry for the user's category leaves 50, so
            // the strike-through is hidden.
            val afterDiscount = jaxClubInfo.old_user_price1 - discount
            findViewById<TextView>(R.id.tv_entryFee).text = afterDiscount.toDecimalFormat()
            if(afterDiscount != jaxClubInfo.old_user_price1){
                findViewById<TextView>(R.id.tv_fake_entryFee).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_fake_entryFee).text = (getString(R.string.ruppe)+jaxClubInfo.old_user_price1.toDecimalFormat())
                findViewById<TextView>(R.id.tv_fake_entryFee).paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                findViewById<TextView>(R.id.tv_betAmount).text = HtmlTextUtils.fromHtml("Join with <strike>₹${jaxClubInfo.old_user_price1.toDecimalFormat()}</strike> <big>₹${afterDiscount.toDecimalFormat()}</big>")
            } else {
                findViewById<TextView>(R.id.tv_fake_entryFee).visibility = View.GONE
                findViewById<TextView>(R.id.tv_betAmount).text =
                    HtmlTextUtils.fromHtml("Join with <big>₹${afterDiscount.toDecimalFormat()}</big>")
            }
            finalPurchasePrize = afterDiscount.toDouble()
            if(jaxClubInfo.old_user_price1 > 0.0) {
                findViewById<RelativeLayout>(R.id.rlAddJaxCash1).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvAddCash1).text = "${this.getString(R.string.ruppe)}${finalPurchasePrize.toDecimalFormat()}"
                findViewById<TextView>(R.id.tvBenefit2).text= HtmlTextUtils.fromHtml("Free Entry to <font color='#e5b54f'>JAX</font>${jaxClubInfo.jaxClubCount}"+(if (jaxClubInfo.old_user_deposit_amount1 > 0.0) " + ₹${jaxClubInfo.old_user_deposit_amount1.toDecimalFormat()} Real Cash" else ""))
                // Holds the discounted first price so that tapping card 1 can restore it after
                // card 2 has changed finalPurchasePrize.
                val newUserPurchasePrize = finalPurchasePrize
                findViewById<RelativeLayout>(R.id.rlAddJaxCash1).onOneClick {
                    findViewById<RelativeLayout>(R.id.rlAddJaxCash1).setBackgroundResource(R.drawable.green_border_5dp_222222)
                    findViewById<RelativeLayout>(R.id.rlAddJaxCash2).setBackgroundResource(R.drawable.cv_bg_5dp_222222)
                    finalPurchasePrize = newUserPurchasePrize
                    findViewById<TextView>(R.id.tv_betAmount).text = "Purchase for ₹${finalPurchasePrize.toDecimalFormat()}"
                }
            } else {
                findViewById<RelativeLayout>(R.id.rlAddJaxCash1).visibility = View.GONE
                finalPurchasePrize = jaxClubInfo.old_user_price2
            }
            if(jaxClubInfo.old_user_price2 > 0.0) {
                findViewById<RelativeLayout>(R.id.rlAddJaxCash2).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvAddCash2).text = "${this.getString(R.string.ruppe)}${jaxClubInfo.old_user_price2.toDecimalFormat()}"
                findViewById<TextView>(R.id.tvBenefit2_2).text= HtmlTextUtils.fromHtml("Free Entry to <font color='#e5b54f'>JAX</font>${jaxClubInfo.jaxClubCount}" + (if (jaxClubInfo.old_user_deposit_amount2 > 0.0) " + ₹${jaxClubInfo.old_user_deposit_amount2.toDecimalFormat()} Real Cash" else ""))
                val newUserPurchasePrize = jaxClubInfo.old_user_price2
                findViewById<RelativeLayout>(R.id.rlAddJaxCash2).onOneClick {
                    findViewById<RelativeLayout>(R.id.rlAddJaxCash1).setBackgroundResource(R.drawable.cv_bg_5dp_222222)
                    findViewById<RelativeLayout>(R.id.rlAddJaxCash2).setBackgroundResource(R.drawable.green_border_5dp_222222)
                    finalPurchasePrize = newUserPurchasePrize
                    findViewById<TextView>(R.id.tv_betAmount).text = "Purchase for ₹${finalPurchasePrize.toDecimalFormat()}"
                }
            }
        }
        (findViewById<TextView>(R.id.tv_betAmount)).onOneClick {
            goToInsufficientScreen(jaxClubInfo.id)
        }
        // Completed clubs show the closed label, no countdown and no purchase row, but keep the
        // token history button. The pager data is still loaded.
        if(fromCompleted){
            findViewById<TextView>(R.id.jax_status_label).text =getString(R.string.closed)
            findViewById<LinearLayout>(R.id.startIn).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llPurchaseJaxClub).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_tokens_history).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_tokens_history).onOneClick {
                // Launch is skipped only when the target is the game screen and a game screen is already on top
                if (JaxClubTokensHistoryActivity::class.java.simpleName != "MultiTableGameActivity"
                    || currentActivity == null
                    || currentActivity !is MultiTableGameActivity) {
                    log("\$\$\$ launchActivity", JaxClubTokensHistoryActivity::class.simpleName)
                    val historyIntent = Intent(this, JaxClubTokensHistoryActivity::class.java)
                    historyIntent.putExtra("jaxClubConfigInfo", intent.getStringExtra("jaxClubConfigInfo"))
                    // A negative request code means Android delivers no result back, so this
                    // behaves like a plain start.
                    startActivityForResult(historyIntent, -1, null)
                }
            }
            // Loads the pager content for the completed layout.
            handleConfig()
        } else {
            if(jaxClubInfo.isJoined){
                // Stays 0 when data is empty, because first() throws and the catch leaves the
                // default.
                var tokens = 0
                try {
                    tokens = jaxClubInfo.data.first().tokens
                } catch (e: Exception) {}
                // Buying again requires that total usages have not reached available_codes and
                // that the user's usages have not reached per_user_count. On top of that,
                // canBuyAgain must be set and no tokens may be left. usages is parsed with toInt,
                // which throws on a non-numeric string.
                if(jaxClubInfo.usages.toInt() != jaxClubInfo.available_codes && jaxClubInfo.userUsages != jaxClubInfo.per_user_count) {
                    if(jaxClubInfo.canBuyAgain && tokens <= 0)enablePurchaseButton() else disablePurchaseButton()
                } else disablePurchaseButton()
                handleConfig()
                findViewById<ImageView>(R.id.iv_tokens_history).visibility = View.VISIBLE
                // Joined users get the token history button, opened with the same config extra
                // this screen received.
                findViewById<ImageView>(R.id.iv_tokens_history).onOneClick {
                    if (JaxClubTokensHistoryActivity::class.java.simpleName != "MultiTableGameActivity"
                        || currentActivity == null
                        || currentActivity !is MultiTableGameActivity) {
                        log("\$\$\$ launchActivity", JaxClubTokensHistoryActivity::class.simpleName)
                        val historyIntent = Intent(this, JaxClubTokensHistoryActivity::class.java)
                        historyIntent.putExtra("jaxClubConfigInfo", intent.getStringExtra("jaxClubConfigInfo"))
                        startActivityForResult(historyIntent, -1, null)
                    }
                }
            }else{
                // Same limits as the joined case, but toIntOrNull turns a non-numeric usages value
                // into null instead of throwing. Remaining tokens are not checked here.
                if(jaxClubInfo.usages.toIntOrNull() != jaxClubInfo.available_codes && jaxClubInfo.per_user_count != jaxClubInfo.userUsages){
                    if(jaxClubInfo.canBuyAgain)enablePurchaseButton() else disablePurchaseButton()
                }else{
                    // Sold out or the per-user limit is reached: purchase is hidden and the header
                    // shows closed with no start time.
                    disablePurchaseButton()
                    findViewById<TextView>(R.id.jax_status_label).text =getString(R.string.closed)
                    findViewById<LinearLayout>(R.id.startIn).visibility = View.GONE
                }
                handleConfig()
                findViewById<ImageView>(R.id.iv_tokens_history).visibility = View.GONE
            }
            // Runs for every club that is not completed, after the branches above, so this text is
            // what the status label ends up showing.
            findViewById<TextView>(R.id.jax_status_label).setText(R.string.starts_in)
            findViewById<TextView>(R.id.starts_in_time_tv).visibility = View.VISIBLE
            // A two-stage countdown. First it counts to purchase_start_time. When that ends, the
            // label switches to "ends in" and counts to display_end_time, and when that second
            // timer ends the screen finishes.
            findViewById<TextView>(R.id.starts_in_time_tv).setHrsCountDownTimer(
                jaxClubInfo.purchase_start_time.getFormattedDate()
            ) {
                findViewById<TextView>(R.id.jax_status_label).setText(R.string.ends_in)
                findViewById<TextView>(R.id.starts_in_time_tv).setHrsCountDownTimer(jaxClubInfo.display_end_time.getFormattedDate()) {
                    finish()
                }
            }
        }

        // A limit of 4 is above the three pages, so no page is destroyed while swiping between
        // tabs.
        findViewById<ViewPager>(R.id.vp).offscreenPageLimit = 4
        // The TabLayout takes its titles from getPageTitle of whatever adapter the pager holds,
        // including the one handleConfig installs later.
        findViewById<TabLayout>(R.id.tabs).setupWithViewPager(findViewById<ViewPager>(R.id.vp))

    }

    /**
     * A fixed three-page adapter over data already fetched: page 0 shows rules, page 1 the prize
     * distribution and page 2 the leaderboard. winDistribution and lb may be null; those pages
     * then keep their inflated defaults or show the empty state. refreshPush is wired to the
     * leaderboard's refresh icon.
     */
    class VPAdapter(val context: Context, val winDistribution: JaxWinDistribution.Info?, val lb : List<JaxRank.UserRank>?, val config: JaxClubConfig.Info, val refreshPush: () -> Unit) :
        PagerAdapter() {
        /**
         * Shared by the rules page's toggle; it starts true, so the first tap collapses the rules.
         */
        var isRulesExpanded = true

        override fun getPageTitle(position: Int): CharSequence {
            return when (position) {
                // Any position past 1 is titled leaderboard, which matches getCount of 3.
                0 -> context.getString(R.string.rules)
                1 -> context.getString(R.string.prize_pool)
                else -> context.getString(R.string.leaderBoard)
            }
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val inflater = LayoutInflater.from(context)
            // Pages 1 and 2 inflate the same block layout and differ only in which list they fill
            // and which views they hide.
            val layout = when(position) {
                0 -> R.layout.jax_club_rules
                else -> R.layout.jax_club_leaderboard_block
            }
            val view = inflater.inflate(layout, container, false)
            if(position == 0){
                // Toggles the expanded rules section and flips the arrow: 180° when open, 0° when
                // closed.
                view.findViewById<FrameLayout>(R.id.ll_rules).setOnClickListener {
                    if(!isRulesExpanded){
                        view.findViewById<ConstraintLayout>(R.id.ll_rules_expanded).visibility = View.VISIBLE
                        view.findViewById<ImageView>(R.id.iv_moreRules).rotation = 180F
                        isRulesExpanded = true
                    } else {
                        view.findViewById<ConstraintLayout>(R.id.ll_rules_expanded).visibility = View.GONE
                        view.findViewById<ImageView>(R.id.iv_moreRules).rotation = 0F
                        isRulesExpanded = false
                    }
                }
                view.findViewById<ImageView>(R.id.iv_rules).loadImageNoPlaceHolder(config.img1)
                // Rake discount and prize pool go into gold-coloured spans. For example, a
                // rake_discount of 5 reads as the formatted 5 followed by "% Rake", then "Discount
                // On Cash Games".
                view.findViewById<TextView>(R.id.tvRakeAmount).text = HtmlTextUtils.fromHtml("<font color='#e5b54f'>${config.rake_discount.toDecimalFormat()}% Rake</font><br>\nDiscount On\nCash Games")
                view.findViewById<TextView>(R.id.tv_winningAmount).text = HtmlTextUtils.fromHtml("Eligible For<br>\n<font color='#e5b54f'>${config.prizepool.toDecimalFormat()}</font><br>\nLeaderboard")
            }
            // The prize page is filled only when both the info object and its distribution list
            // are non-null; otherwise the block shows as inflated.
            if(position == 1 && winDistribution != null && winDistribution.winDistribution != null){
                view.findViewById<RecyclerView>(R.id.jax_rv).margins(top = 10)
                view.findViewById<RecyclerView>(R.id.jax_rv).adapter = JaxWinDistributionAdapter().apply {
                    submitList(winDistribution.winDistribution)
                }
                // The banner and refresh icon belong to the leaderboard page, so they are hidden
                // on the prize page.
                view.findViewById<ImageView>(R.id.iv_jaxLeaderboard).visibility = View.GONE
                view.findViewById<ImageView>(R.id.refresh_leaderboard).visibility = View.GONE
            }
            // Leaderboard page: a non-empty list shows the column titles and rows. A null or empty
            // list swaps everything for the empty-state layout.
            if(position == 2) {
                view.findViewById<ImageView>(R.id.refresh_leaderboard).visibility = View.GONE
                // A tap re-runs the activity's fetch chain through refreshPush, which replaces
                // this whole adapter.
                view.findViewById<ImageView>(R.id.refresh_leaderboard).onOneClick{
                    refreshPush.invoke()
                }
                if (!lb.isNullOrEmpty()) {
                    view.findViewById<LinearLayout>(R.id.titles).visibility = View.VISIBLE

                    view.findViewById<RecyclerView>(R.id.jax_rv).adapter = JaxLeaderboardAdapter().apply {
                        submitList(lb)
                    }
                    // The leaderboard banner appears only when img2 holds a URL.
                    if (config.img2.isEmpty()) {
                        view.findViewById<ImageView>(R.id.iv_jaxLeaderboard).visibility = View.GONE
                    } else {
                        view.findViewById<ImageView>(R.id.iv_jaxLeaderboard).visibility = View.VISIBLE
                        view.findViewById<ImageView>(R.id.iv_jaxLeaderboard).loadImage(config.img2)
                    }
                } else {
                    view.findViewById<RecyclerView>(R.id.jax_rv).visibility = View.GONE
                    view.findViewById<LinearLayout>(R.id.titles).visibility = View.GONE
                    view.findViewById<ImageView>(R.id.iv_jaxLeaderboard).visibility = View.GONE
                    view.findViewById<ConstraintLayout>(R.id.negative_screen_cl2).visibility = View.VISIBLE
                }
            }


            // The page must be added to the container before it is returned; the pager relies on
            // this when it calls isViewFromObject.
            container.addView(view)
            return view
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // instantiateItem returns the page view itself as the key, so identity comparison is
            // enough.
            return view == obj
        }

        /**
         * Fixed at three pages, matching the titles in getPageTitle and the offscreen limit set in
         * onCreate.
         */
        override fun getCount(): Int {
            return 3
        }
    }

}
