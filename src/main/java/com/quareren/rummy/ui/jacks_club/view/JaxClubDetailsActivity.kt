/*
 * Shows one club tournament, read from the "jaxClubConfigInfo" intent extra, and lets the user
 * register, unregister or buy a tourney pass for it. onCreate sets isGameStarted, asks
 * jaxViewModel for pass info and builds the pass list. It then hands the response to setUpViews,
 * which fills the header, purchase button, footer, tabs, prize pool, rules, and the leaderboard or
 * tables. The pass callback sets currentSelectedPackage, isDiscountPassActive and tourneyPasses,
 * and onItemClicked and the purchase button read them. showTime turns a start or end time into a
 * countdown, a same-day clock time or a full date.
 */
package com.quareren.rummy.ui.jacks_club.view

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import colors.ContrastColors
import com.bumptech.glide.Glide
import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.keys
import com.github.salomonbrys.kotson.string
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.databinding.ActivityJaxClubDetailsBinding
import com.quareren.rummy.extensions.checkUserAddressVerificationStatus
import com.quareren.rummy.extensions.checkUserAllowToPlay
import com.quareren.rummy.extensions.convertTorounded
import com.quareren.rummy.extensions.dateToDaysLeft
import com.quareren.rummy.extensions.getFormattedDate
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.isTimePassed
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.positiveNegativePopup
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.extensions.setHrsCountDownTimer
import com.quareren.rummy.extensions.showToolTip
import com.quareren.rummy.extensions.store
import com.quareren.rummy.extensions.timeDiffWithServer
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.extensions.toJsonTree
import com.quareren.rummy.extensions.loadURL
import com.quareren.rummy.ui.jacks_club.adapter.JaxClubRulesAdapter
import com.quareren.rummy.ui.jacks_club.adapter.JaxLeaderboardAdapter
import com.quareren.rummy.ui.jacks_club.adapter.JaxPrizePoolAdapter
import com.quareren.rummy.ui.jacks_club.adapter.JaxTPassAdapter
import com.quareren.rummy.ui.jacks_club.adapter.TourneyPointsAdapter
import com.quareren.rummy.ui.jacks_club.model.JaxClubConfig
import com.quareren.rummy.ui.jacks_club.model.PassInfo
import com.quareren.rummy.ui.jacks_club.model.TourneyPassResponse
import com.quareren.rummy.ui.tournys.adapters.TablesTournysAdapter
import com.quareren.rummy.ui.tournys.adapters.TournamentsLeaderBoardAdapter
import com.quareren.rummy.ui.tournys.models.JaxRank
import com.quareren.rummy.ui.tournys.models.JaxWinDistribution
import com.quareren.rummy.ui.tournys.models.TournamentLeaderbaordInfo
import com.quareren.rummy.ui.tournys.models.TournamentTablesInfo
import com.quareren.rummy.ui.tournys.viewModel.TournysLeaderBoardViewModel
import com.quareren.rummy.ui.tournys.viewModel.TournysTablesViewModel
import com.quareren.rummy.ui.tournys.viewModel.TournysViewModel
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs
import org.json.JSONArray
import org.json.JSONObject

@SuppressLint("SetTextI18n")
class JaxClubDetailsActivity : BaseActivity(), JaxTPassAdapter.ItemClicked {

    lateinit var binding: ActivityJaxClubDetailsBinding
    internal val walletViewModel: WalletViewModel by store<WalletViewModel>()
    val tourneysViewModel: TournysViewModel by store<TournysViewModel>()
    private val tourneyLeaderBoardViewModel: TournysLeaderBoardViewModel by store<TournysLeaderBoardViewModel>()
    val tournysTablesViewModel: TournysTablesViewModel by store<TournysTablesViewModel>()
    /**
     * Built on first use from the intent extra, which must be present because of the non-null
     * assertion. If the parsed tree is neither an object nor an array, it is taken as a JSON
     * string holding the real JSON and parsed a second time. If that fails, the tree is parsed as
     * it stands.
     */
    val jaxStatus: JaxClubConfig.Info by lazy {
        val jsonElement = intent.getStringExtra("jaxClubConfigInfo")!!.toJsonTree()
        try {
            gson.fromJson<JaxClubConfig.Info>(
                if (!jsonElement.isJsonObject && !jsonElement.isJsonArray) jsonElement.string.toJsonTree() else jsonElement
            )
        } catch (e: Exception) {
            gson.fromJson<JaxClubConfig.Info>(jsonElement)
        }
    }
    /**
     * Set only in a successful pass-info callback. onItemClicked and gotoBillingActivity look up
     * the selected pass in it by index.
     */
    private var tourneyPasses: TourneyPassResponse? = null
    /**
     * Rules JSON read from storage in onCreate. initRules picks one array out of it by a key built
     * from the club.
     */
    private var jaxRules: String? = null
    /**
     * Stays false within this class and is passed as is to both prize-pool adapters.
     */
    private var checkRank = false
    /**
     * The last leaderboard list given to the adapter. A response equal to it does not rebuild the
     * list.
     */
    private var previousData: List<JaxRank.UserRank> = emptyList()
    /**
     * True when a new-user discount pass exists and the user holds no pass. In that case position
     * 0 of the pass list counts as the discount pass.
     */
    var isDiscountPassActive: Boolean = false
    /**
     * Fixed once in onCreate from game_start_time. The tab removals, the tab-to-panel mapping and
     * the non-Jax leaderboard and tables all branch on it.
     */
    private var isGameStarted: Boolean = false
    /**
     * Index into tourneyPasses' pass list, or -1 when no pass is selected. A value of -1 sends the
     * purchase button straight to registration instead of billing.
     */
    var currentSelectedPackage: Int = -1
    /**
     * True when the pass response carries a user pass. It is passed to the pass adapter and blocks
     * the discount pass from becoming active.
     */
    private var isUserSubscribed: Boolean = false

    /**
     * Counts whole hours from the start of the current hour to midnight. At 20:15 it returns 24 -
     * 20 = 4, and at 00:10 it returns 24. showTime subtracts the elapsed minutes and seconds to
     * get the exact time left until midnight.
     */
    private fun getHoursLeftInaday(): Int {
        val calendar: Calendar = Calendar.getInstance()
        val currentHours: Int = calendar.get(Calendar.HOUR_OF_DAY)
        val currentMinutes: Int = calendar.get(Calendar.MINUTE)
        val currentSeconds: Int = calendar.get(Calendar.SECOND)
        return 23 - currentHours + (1)
    }

    lateinit var adapter: JaxTPassAdapter

    /**
     * Looks up the pass at currentSelectedPackage. Once wallet details have loaded, it runs the
     * play-permission check and the address check, and then asks for confirmation in
     * subscribingTourneyPass. It does nothing if either the pass or the wallet info is missing.
     * Callers only reach it with a selection other than -1.
     */
    private fun gotoBillingActivity() {
        tourneyPasses?.info?.passInfo?.get(currentSelectedPackage)?.let { pass ->
            walletViewModel.walletDetailsResponse.value?.info?.let { walletInfo ->
                if (walletInfo.total >= pass.price) {
                    checkUserAllowToPlay {
                        checkUserAddressVerificationStatus { subscribingTourneyPass(pass) }
                    }
                } else {
                    checkUserAllowToPlay {
                        checkUserAddressVerificationStatus { subscribingTourneyPass(pass) }
                    }
                }
            }
        }
    }

    /**
     * Fills the points section from the stored string TOURNAMENT_POINTS for Jax clubs, or
     * POOL_TOURNAMENT_POINTS otherwise, and then the rules list from jaxRules. Any parsing or
     * lookup failure is printed, and the rest of the method is skipped.
     */
    private fun initRules(){
        try{
            var rulesExtraData =if(jaxStatus.isJax) retrieveString("TOURNAMENT_POINTS") else retrieveString("POOL_TOURNAMENT_POINTS")
            // A stored value must be a JSON object with "title" and "tnc", and optionally
            // "points". An empty value hides the whole points-distribution block.
            if(rulesExtraData.isNotEmpty()) {
                val rulesExtraDataObj = JSONObject(rulesExtraData)
                binding.tvTourneyPointsHeading.text = rulesExtraDataObj.getString("title")
                binding.tvTourneyPointsTnC.text = rulesExtraDataObj.getString("tnc")
                if (rulesExtraDataObj.has("points")) {
                    val gson = Gson()
                    // Raw Map type, so Gson turns JSON numbers into Double. For example, {"1st":
                    // 10} reaches the adapter as "1st" -> "10.0" after toString.
                    val type: java.lang.reflect.Type = Map::class.java
                    val jsonMap: Map<String, Any> =
                        gson.fromJson(rulesExtraDataObj.getString("points"), type)
                    binding.rvTourneyPoints.layoutManager = LinearLayoutManager(this)
                    binding.rvTourneyPoints.adapter = TourneyPointsAdapter(this, jsonMap.mapValues { it.value.toString() })
                }
            }
            else{
                binding.llRulesPointsDistribution.visibility = View.GONE
            }
            binding.rvRules.layoutManager = LinearLayoutManager(this)
            // When jaxRules is null, the rules list keeps its layout manager but gets no adapter.
            if(jaxRules!=null){
                var jaxType:String=""
                if(jaxStatus.isJax){
                    // With jaxClubCount 20, the key is "jax_20".
                    jaxType =  "jax_${jaxStatus.jaxClubCount}"
                }
                else{
                    // The key takes the first word of jax_tag, so "Deals Pool" gives "Deals_POOL".
                    // A tag with no space makes indexOf return -1, and substring then throws into
                    // the catch below.
                    jaxType = "${jaxStatus.jax_tag.substring(0, jaxStatus.jax_tag.indexOf(" "))}_POOL"
                }
                val jsonObject = JSONObject(jaxRules)
                // Throws when the key is missing, which also ends up in the catch and leaves the
                // rules list empty.
                val rulesJsonArray = jsonObject.getJSONArray(jaxType)

                binding.rvRules.adapter = JaxClubRulesAdapter(rulesJsonArray.jsonArrayToList())
            }
        }
        catch(e:Exception){
            e.printStackTrace()
        }
    }
    /**
     * The table request is sent only when the plan has an _id, but the observer is registered
     * either way. Each non-empty emission replaces the table adapter in onTablesChanged.
     */
    private fun initTables() {
        jaxStatus.planDetails?._id?.let { planId ->
            tournysTablesViewModel.getTournamentTables(
                jaxStatus.id,
                planId
            )
        }

        tournysTablesViewModel.tournamentTablesInfoList.observe(this) { list ->
            onTablesChanged(list)
        }
    }

    /**
     * Copies each array element as a string, in index order.
     */
    private fun JSONArray.jsonArrayToList(): List<String> {
        val list = mutableListOf<String>()
        for (i in 0 until this.length()) {
            list.add(this.getString(i))
        }
        return list
    }
    /**
     * A null pass name is sent as an empty string. Registration runs only after both the
     * play-permission check and the address check let it through.
     */
    internal fun registerToTourney(jaxClub: JaxClubConfig.Info, passName: String?) {
            checkUserAllowToPlay {
                checkUserAddressVerificationStatus(allowUserToPlay = RegisterAction(jaxClub, this, passName ?: ""))
            }
    }

 /**
  * Called from the pass-info callback whether or not the request succeeded. It derives every
  * club-specific part of the screen from jaxStatus and the user pass in the response.
  */
 private fun setUpViews(it: TourneyPassResponse) {
        val userPassInfo = it.info.userPassInfo
        val combinedPassInfo =it.info.passInfo
        val jaxconfigInfo = jaxStatus
        if (userPassInfo!= null) {
            // A free pass always registers at no cost, whatever the entry fee.
            if(userPassInfo.isFreePass){
                binding.tvPurchaseButton.text = "Register - Free"
            }
            else {
                // Pays from pass cash first. With entry 100, eligible 50 and utilized 20, only 30
                // is left, so deductAmt = 100 - 50 + 20 = 70. A wallet total of 70 or more shows
                // "Pay ₹70". A total of 25 shows the shortfall, 70 - 25 = 45. If wallet details
                // have not loaded, the label is left unchanged.
                if (jaxconfigInfo.entry_fee > (userPassInfo.eligibleTourneyCash - userPassInfo.utilizedTourneyCash)) {
                    walletViewModel.walletDetailsResponse.value?.let {
                        val deductAmt =
                            jaxconfigInfo.entry_fee.minus(userPassInfo.eligibleTourneyCash)
                                .plus(userPassInfo.utilizedTourneyCash)
                        if (it.info.total >= deductAmt) {
                            binding.tvPurchaseButton.text = "Pay ₹${deductAmt.convertTorounded()} & Register"
                        } else {
                            val depositAmt = deductAmt.minus(it.info.total)
                            binding.tvPurchaseButton.text =  "Pay ₹${depositAmt.convertTorounded()} & Register"
                        }
                    }
                } else {
                    binding.tvPurchaseButton.text = "Register"
                }
            }
        } else {
            // With no user pass, the label shows the entry fee, or "Free" when the fee is exactly
            // 0.0.
            binding.tvPurchaseButton.text = if (jaxconfigInfo.entry_fee != 0.0) "Register - ₹" + jaxconfigInfo.entry_fee.convertTorounded() else "Register - Free"
        }

        // The footer stays hidden before purchase opens and for a cancelled club. After the game
        // starts, it shows only to users who have not joined, while purchase is still open and
        // spots remain. Before the start, it is hidden only when spots are filled and the user has
        // not joined.
        if (isTimePassed(jaxconfigInfo.purchase_start_time)) {
            if(jaxconfigInfo.jax_status.uppercase()== "CANCELLED"){
                binding.llFooter.visibility = View.GONE
            }
            else {
                if (isTimePassed(jaxconfigInfo.game_start_time)) {
                    if (jaxconfigInfo.isJoined) {
                        binding.llFooter.visibility = View.GONE
                    } else if (isTimePassed(jaxconfigInfo.purchase_end_time)) {
                        binding.llFooter.visibility = View.GONE
                    }
                    else if(jaxconfigInfo.isSpotsFilled()){
                        binding.llFooter.visibility = View.GONE
                    }
                    else {
                        binding.llFooter.visibility = View.VISIBLE
                    }
                }
                else{
                    if(jaxconfigInfo.isSpotsFilled()){
                        if (jaxconfigInfo.isJoined) {
                            binding.llFooter.visibility = View.VISIBLE
                        }
                        else
                        {
                            binding.llFooter.visibility = View.GONE
                        }
                    }
                    else{
                        binding.llFooter.visibility = View.VISIBLE
                    }

                }
            }
        }
        else
        {
            binding.llFooter.visibility = View.GONE
        }
        if (jaxconfigInfo.isJax) {
            // The title view sits inside the toolbar layout, so it is found there instead of
            // through binding.
            binding.toolbar.findViewById<TextView>(R.id.tv_tournysTitle).text = "JAX ${jaxconfigInfo.jaxClubCount}"

        } else {
            binding.toolbar.findViewById<TextView>(R.id.tv_tournysTitle).text = jaxconfigInfo.jax_type
        }
        binding.jaxClubHeader.ivJaxType.loadURL(jaxconfigInfo.jax_type_img, R.drawable.jax_20)
        binding.jaxConfig= jaxStatus
        binding.jaxClubHeader.prize.text= jaxconfigInfo.prizepool.toDecimalFormat()
        binding.jaxClubHeader.tvTourneyId.text = "Tourney ID #${jaxconfigInfo.jax_tourney_id}"
        binding.jaxClubHeader.tvMaxEntries.text = "Entry : ₹${jaxconfigInfo.entry_fee.convertTorounded()}"
        binding.jaxClubHeader.ivInformation.setOnClickListener {
            showToolTip(binding.jaxClubHeader.ivInformation,this,"Max. No. of Entries for this game ${jaxconfigInfo.per_user_count}")
        }
        // White is the fallback when jax_color is empty or cannot be parsed.
        var displayColor = Color.WHITE
        try {
            if (jaxconfigInfo.jax_color.isNotEmpty()) displayColor = Color.parseColor(jaxconfigInfo.jax_color)
        } catch (e: Exception) {
        }
        binding.jaxClubHeader.rlRoot.background.setTint(displayColor)
        // The color that ContrastColors chooses for the header background tints the label badge.
        val semiTransparentColor = ContrastColors.textColorFor(displayColor)
        binding.jaxClubHeader.ivLabel.background.setTint(semiTransparentColor)
        binding.jaxClubHeader.tvEntryFee.text = jaxconfigInfo.jax_tag
        binding.jaxClubHeader.tourneySep.background.setTint(displayColor)
        // Shows usages against available codes, for example "5/100 ". When usages is empty, the
        // text is hidden but still takes its space.
        binding.jaxClubHeader.tvBuyInNumber.text = jaxconfigInfo.usages.toDecimalFormat() + "/" + jaxconfigInfo.available_codes.toDecimalFormat() + " "
        if(jaxconfigInfo.usages.isEmpty()){
            binding.jaxClubHeader.tvBuyInNumber.visibility = View.INVISIBLE
        }
        initRules()

        if (jaxconfigInfo.isJax) {
            binding.jaxClubHeader.llPlayNGames.visibility = View.VISIBLE
            binding.jaxClubHeader.tvLevel.visibility = View.GONE
            setupJaxPrizePool()
            // Because && binds tighter than ||, the three clauses together hold whenever data is
            // non-empty and its last entry has zero or more tokens. That last entry is
            // reversed()[0].
            if(jaxconfigInfo.data.isNullOrEmpty().not() && (jaxconfigInfo.data!!.reversed()[0]).tokens>0 || (!jaxconfigInfo.data.isNullOrEmpty() && (jaxconfigInfo.data!!.reversed()[0]).tokens==0 && jaxconfigInfo.canBuyAgain) || (!jaxconfigInfo.data.isNullOrEmpty() && (jaxconfigInfo.data!!.reversed()[0]).tokens==0 && jaxconfigInfo.canBuyAgain.not()))
            {
                // Tab trimming assumes the layout's tab order. With four tabs at indexes 0–3, a
                // started game removes index 1 twice and keeps tabs 0 and 3. Otherwise index 0 is
                // removed, then index 1, which keeps tabs 1 and 3. onTabSelected maps the two
                // remaining positions to panels.
                if(isGameStarted){
                    if(binding.tlPrizeOrRules.tabCount>3){
                        binding.tlPrizeOrRules.removeTabAt(1)
                    }
                    if(binding.tlPrizeOrRules.tabCount>2){
                        binding.tlPrizeOrRules.removeTabAt(1)
                    }
                }
                else{
                    if(binding.tlPrizeOrRules.tabCount>3){
                        binding.tlPrizeOrRules.removeTabAt(0)
                    }
                    if(binding.tlPrizeOrRules.tabCount>2){
                        binding.tlPrizeOrRules.removeTabAt(1)
                    }
                }
                // The callback may fire more than once. Replacing the adapter only on a changed
                // list keeps the rows from being rebuilt for identical data.
                jaxViewModel.getJaxLeaderboard(jaxconfigInfo.id, jaxconfigInfo.winning_configuration) { data ->
                    if(data.success)
                    {
                        binding.titles.visibility = View.VISIBLE
                        if(previousData != data.info){
                            previousData = data.info
                            binding.jaxRv.layoutManager = LinearLayoutManager(this)
                            binding.jaxRv.adapter = JaxLeaderboardAdapter().apply { submitList(data.info) }
                        }
                    }
                }
            }
            else
            {
                if (binding.tlPrizeOrRules.tabCount > 3) {
                    binding.tlPrizeOrRules.removeTabAt(0)
                }
                if(binding.tlPrizeOrRules.tabCount>2){
                    binding.tlPrizeOrRules.removeTabAt(1)
                }
            }
            if(binding.tlPrizeOrRules.tabCount>2){
                binding.tlPrizeOrRules.removeTabAt(1)
            }
        }
        else {
            // Non-Jax clubs show the level count instead of the games counter, and take their
            // prize pool from plan details instead of a request.
            binding.jaxClubHeader.llPlayNGames.visibility = View.GONE
            binding.jaxClubHeader.tvLevel.visibility = View.VISIBLE
            binding.jaxClubHeader.tvLevel.text = "Levels: ${jaxconfigInfo.levels}"
            setupNonJaxPrizePool()
            // For a started non-Jax game, at most one tab is removed: index 1 when there are more
            // than three. That leaves leaderboard, tables and rules at positions 0–2, as
            // onTabSelected expects.
            if(isGameStarted){
                initTables()
                // Overrides the footer decision above: once the game has started, a non-Jax club
                // never shows the footer.
                binding.llFooter.visibility = View.GONE
                jaxconfigInfo.planDetails?._id?.let { planId ->
                    tourneyLeaderBoardViewModel.getTournamentLeaderbaord(jaxconfigInfo.id, planId)
                    // The observer is added on each call, and it swaps the leaderboard adapter
                    // only for non-empty lists.
                    tourneyLeaderBoardViewModel.tournamentLeaderbaordInfoList.observe(this) { list ->
                        onLeaderboardChanged(list)
                    }
                }
                if(binding.tlPrizeOrRules.tabCount>3){
                    binding.tlPrizeOrRules.removeTabAt(1)
                }
            }
            else{
                if(binding.tlPrizeOrRules.tabCount>3){
                    binding.tlPrizeOrRules.removeTabAt(0)
                }
                if(binding.tlPrizeOrRules.tabCount>2){
                    binding.tlPrizeOrRules.removeTabAt(1)
                }
            }

        }

        //discount_price
        if (jaxconfigInfo.discount_price != null) {
            val obj = jaxconfigInfo.discount_price!!.asJsonObject
            val keys = obj.keys()
            for (key in keys) {
                val value = jaxconfigInfo.discount_price!![key].toString().toIntOrNull()
            }

        }

        // Players with more than one entry see "E" plus the count, for example "E3", in place of
        // the type image.
        if (jaxconfigInfo.userUsages > 1) {
            binding.jaxClubHeader.typeImg.visibility= View.GONE
            binding.jaxClubHeader.entryCount.visibility= View.VISIBLE
            binding.jaxClubHeader.entryCount.text = "E${jaxconfigInfo.userUsages}"
        } else {
            binding.jaxClubHeader.typeImg.visibility= View.VISIBLE
            binding.jaxClubHeader.entryCount.visibility= View.GONE

        }

        //play n games
        if (jaxconfigInfo.isJoined) {
            if(jaxconfigInfo.isJax)
            {
                // Games are tokens divided by gameTokens. With 50 tokens at 10 per game, allGames
                // is 5. If the last data entry still has 20 tokens, playedGames is (50 - 20) / 10
                // = 3, giving "3/5 Games". This branch relies on data being non-null for a joined
                // Jax club.
                val allGames=jaxconfigInfo.tokens/jaxconfigInfo.gameTokens
                val playedGames = (jaxconfigInfo.tokens - jaxconfigInfo.data!!.reversed()[0].tokens)/jaxconfigInfo.gameTokens
                binding.jaxClubHeader.tvGamesCounter.text = "$playedGames/$allGames Games"
            }
            // Joined users get the disabled button style and an "Unregister" label, which
            // overrides any label set earlier.
            binding.llPurchanseButton.setBackgroundResource(R.drawable.button_disabled)
            binding.tvPurchaseButton.text = "Unregister"

        } else {
            val allGames=jaxconfigInfo.tokens/jaxconfigInfo.gameTokens
            binding.jaxClubHeader.tvGamesCounter.text = "Play $allGames Games"
            binding.llPurchanseButton.setBackgroundResource(R.drawable.button_background)
        }

        if (isTimePassed(jaxconfigInfo.display_end_time)) {
            binding.jaxClubHeader.llTime.visibility = View.GONE
        } else {
            binding.jaxClubHeader.llTime.visibility = View.VISIBLE
        }
        // An in-play club counts down to display_end_time. Otherwise the time shown is
        // game_start_time until it passes, and then display_end_time, both with the "Ends In"
        // style.
        if (jaxconfigInfo.jax_status == "INPLAY") {
            val si = jaxconfigInfo.display_end_time.trim()
            showTime(si, binding.jaxClubHeader.timeStatus, binding.jaxClubHeader.timeTv, jaxconfigInfo, true)

        } else {
            if (!isTimePassed(jaxconfigInfo.game_start_time)) {
                val st = jaxconfigInfo.game_start_time.trim()
                showTime(st, binding.jaxClubHeader.timeStatus, binding.jaxClubHeader.timeTv,  jaxconfigInfo)

            } else {
                val en = jaxconfigInfo.display_end_time.trim()
                showTime(en, binding.jaxClubHeader.timeStatus, binding.jaxClubHeader.timeTv, jaxconfigInfo, true)
            }
        }

        // Joined users get an unregister confirmation. Others register directly when no pass is
        // selected or when the selected entry is the active discount pass at position 0. Any other
        // selection goes to billing.
        binding.llPurchanseButton.onOneClick {
            when (jaxconfigInfo.isJoined) {
                true -> {
                    positiveNegativePopup(this, R.drawable.ic_trophy, "Unregister", "Are you sure you want to Unregister?",
                        "Yes", "No", binding.root as ViewGroup, UnregisterConfirmAction(this, jaxconfigInfo))
                }
                false -> {
                    if (currentSelectedPackage == -1 || (isDiscountPassActive && currentSelectedPackage == 0)) {
                        registerToTourney(jaxconfigInfo, userPassInfo?.passName)
                    } else {
                        gotoBillingActivity()
                    }
                }
            }
        }
    }

    /**
     * The win distribution comes back asynchronously. The prize list gets its adapter only when
     * the callback fires.
     */
    private fun setupJaxPrizePool() {
        jaxViewModel.getJaxWinDistribution(jaxStatus.id,jaxStatus.winning_configuration) { winDistributions ->
            binding.rvPrize.layoutManager = LinearLayoutManager(this)
            binding.rvPrize.adapter = JaxPrizePoolAdapter(
                winDistributions.info.winDistribution,
                checkRank
            )
            binding.rvPrize.setHasFixedSize(true)
        }
    }

    /**
     * Copies plan details' win distributions into the shape the Jax prize adapter takes, so both
     * club kinds share one prize list. Without plan details, the list is empty.
     */
    private fun setupNonJaxPrizePool() {
        val tempData = mutableListOf<JaxWinDistribution.WinDistribution>()
        jaxStatus.planDetails?.winDistributions?.forEach {
            tempData.add(JaxWinDistribution.WinDistribution(it.bonusMoney, it.endRank, it.prizeMoney, it.startRank, it.totalBonus, it.totalPrize, it.totalUsers, it.issuedBonusAmount))
        }
        binding.rvPrize.layoutManager = LinearLayoutManager(this)
        binding.rvPrize.adapter = JaxPrizePoolAdapter(
            tempData,
            checkRank
        )
        binding.rvPrize.setHasFixedSize(true)
        binding.rvRules.layoutManager = LinearLayoutManager(this)
    }

    /**
     * Asks for confirmation at the pass price. On confirm, it subscribes to the pass and then
     * registers with that pass's name. Cancel does nothing.
     */
    internal fun subscribingTourneyPass(pass: PassInfo) {
        val message: String =
            "Are you sure you want to Pay ${pass.price} & Register?"
        positiveNegativePopup(
            this, R.drawable.ic_trophy,
            pass.passName, message, "Confirm", "Cancel", binding.root as ViewGroup
        ) { data ->
            if (data) {
                jaxViewModel.subscribeTourneyPass(pass.id) { registerToTourney(jaxStatus, pass.passName) }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_jax_club_details)
        binding.rvTPass.layoutManager =  LinearLayoutManager(this)
        // Must be set before the pass callback, because setUpViews and the tab listener both read
        // it.
        isGameStarted = isTimePassed(jaxStatus.game_start_time)

        // Every response reaches setUpViews at the end. Only a successful one updates the
        // subscription card, tourneyPasses, the selection state and the pass list.
        jaxViewModel.getTourneyPassInfo { it ->
            if (it.success) {
                binding.tvUtilizedFreeGames.visibility = View.GONE
                tourneyPasses = it
                val userPassInfo = it.info.userPassInfo
                if (userPassInfo != null) {
                    isUserSubscribed = true
                    binding.userSubscription.tvPassName.text = userPassInfo.passName
                    if(jaxStatus.isJoined){
                        // Dims the user's pass card once they have joined.
                        binding.userSubscription.rlItemViewParent.alpha = 0.4f
                    }
                    else{
                        binding.userSubscription.rlItemViewParent.alpha = 1f
                    }
                    if(userPassInfo.isFreePass) {
                        binding.userSubscription.tvPassDetails.text =  "First ${userPassInfo.eligibleMaxGames} Tournaments free"
                        binding.tvUtilizedFreeGames.text = "${userPassInfo.utilizedMaxGames}/${userPassInfo.eligibleMaxGames} Games"
                        binding.tvUtilizedFreeGames.visibility = View.VISIBLE
                        // Until the first free game is used, the card shows the free tag instead
                        // of usage numbers.
                        if(userPassInfo.utilizedMaxGames == 0)
                        {
                            binding.userSubscription.rlUtilizedGamesWrapper.visibility = View.GONE
                            binding.userSubscription.tvFreePassTag.visibility = View.VISIBLE
                            binding.userSubscription.tvPassExtraInfo.visibility = View.GONE
                        }
                        else{
                            binding.userSubscription.tvPassPrice.text = "${userPassInfo.utilizedMaxGames}/${userPassInfo.eligibleMaxGames}"
                        }
                        binding.userSubscription.tvGamesText.text = "Games"
                    }
                        else
                        {
                            binding.userSubscription.tvPassDetails.text =
                                "Validity: ${dateToDaysLeft(userPassInfo.expiryDate)}Days"
                            binding.userSubscription.tvPassPrice.text =
                                "₹${userPassInfo.utilizedTourneyCash.convertTorounded()}/${userPassInfo.eligibleTourneyCash.convertTorounded()}"
                            binding.userSubscription.tvGamesText.text = "Utilized"
                        }

                    // Removes the user's own pass from the purchasable list. If no entry matches,
                    // remove gets null and the list is unchanged.
                    val obj = it.info.passInfo.find { it.id == userPassInfo.passId }
                    it.info.passInfo.remove(obj)
                    binding.userSubscription.rlItemViewParent.visibility = View.VISIBLE

                } else {
                    isUserSubscribed = false
                    binding.userSubscription.rlItemViewParent.visibility = View.GONE
                }

                // The discount label is 100 minus the deposit amount as a percent of the entry
                // fee. With fee 200 and amount 150, that is 100 - 75 = 25, giving "T - 25% OFF".
                if(jaxStatus.new_user_deposit_amount1 > 0) {
                    // adds a discount pass entry for the new user deposit amount
                    it.info.passInfo.add(
                        PassInfo(
                            0, "T - ${(100 - jaxStatus.new_user_deposit_amount1 / jaxStatus.entry_fee * 100).toInt()}% OFF",
                            0.0, 0, true, 0,
                            0.0, true, 0, jaxStatus.new_user_deposit_amount1, true))
                }
                // The discount pass is preselected at position 0 only for users without a pass.
                // Otherwise nothing is selected.
                if(jaxStatus.new_user_deposit_amount1 > 0 && !isUserSubscribed) {
                    isDiscountPassActive = true
                    currentSelectedPackage = 0
                }
                else{
                    isDiscountPassActive = false
                    currentSelectedPackage = -1
                }
                // The adapter is created only when there is something to list or a user pass
                // exists. Otherwise rvTPass keeps no adapter.
                if(it.info.passInfo.size > 0 || it.info.userPassInfo != null) {

                    adapter = JaxTPassAdapter(
                        isDiscountPassActive,
                        isUserSubscribed,
                        jaxStatus.isJoined,
                        this,
                        jaxStatus.entry_fee
                    )
                    if(it.info.passInfo.size > 1)
                        // Sorting happens in place, before submitList, so the indices that
                        // onItemClicked and gotoBillingActivity use refer to the sorted order.
                        it.info.passInfo.sortBy { obs -> obs.price }
                    adapter.submitList(it.info.passInfo)
                    binding.rvTPass.adapter = adapter
                }
            }
            setUpViews(it)}

        val backButton = findViewById<AppCompatImageView>(R.id.iv_backTournys)
        backButton.onOneClick {
            finish()
        }

        // initRules reads this value from setUpViews inside the pass callback. While it is still
        // null there, the rules list gets no adapter.
        jaxRules = retrieveString("REMOTE_CONFIG_JAX_CLUB_RULES")

        binding.tlPrizeOrRules.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Hides all four panels, then shows the one matching the tab position. The mapping
            // depends on club kind, join state and isGameStarted, and matches the tabs left by
            // setUpViews.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                binding.llPrizePool.visibility = View.GONE
                binding.fragmentLeaderboard.visibility = View.GONE
                binding.nsvRulesParent.visibility = View.GONE
                binding.llTablesParent.visibility = View.GONE
                // For a Jax club, only a joined user with a started game sees the leaderboard at
                // position 0. Everyone else sees the prize pool there, and position 1 is always
                // the rules.
                if(jaxStatus.isJax){
                    if (jaxStatus.isJoined) {
                        if(isGameStarted){
                            if (tab?.position == 0) {
                                binding.fragmentLeaderboard.visibility = View.VISIBLE
                            } else if(tab?.position == 1){
                                binding.nsvRulesParent.visibility = View.VISIBLE
                            }
                        }
                        else {
                            if (tab?.position == 0) {
                                binding.llPrizePool.visibility = View.VISIBLE
                            } else if(tab?.position == 1){
                                binding.nsvRulesParent.visibility = View.VISIBLE
                            }
                        }
                    } else {
                        if (tab?.position == 0) {
                            binding.llPrizePool.visibility = View.VISIBLE
                        } else if(tab?.position == 1){
                            binding.nsvRulesParent.visibility = View.VISIBLE
                        }
                    }
                }
                else{
                    // A started non-Jax game uses three tabs: leaderboard, tables and rules.
                    // Before the start, it uses prize pool and rules.
                    if(isGameStarted){
                        if (tab?.position == 0) {
                            binding.fragmentLeaderboard.visibility = View.VISIBLE
                        }
                        else if(tab?.position == 1){
                            binding.llTablesParent.visibility = View.VISIBLE
                        }
                        else if(tab?.position == 2){
                            binding.nsvRulesParent.visibility = View.VISIBLE
                        }
                    }
                    else{
                        if (tab?.position == 0) {
                            binding.llPrizePool.visibility = View.VISIBLE
                        } else if(tab?.position == 1){
                            binding.nsvRulesParent.visibility = View.VISIBLE
                        }
                    }
                }

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

        Glide.with(this)
            .load(R.drawable.jax_club_trophy)
            .into(binding.jaxClubHeader.ivTrophy)
    }

    //updating the UI for the purchase button based on the selected package
    override fun onItemClicked(position: Int) {
        // Tapping the selected pass again clears the selection, but not while the discount pass is
        // active. The label then falls back to the plain entry fee for users who have not joined.
        if(position==currentSelectedPackage && !isDiscountPassActive){
                currentSelectedPackage = -1
            if(!jaxStatus.isJoined)
                binding.tvPurchaseButton.text = "Register with ₹${jaxStatus.entry_fee.convertTorounded()}"
        }
        else if(!jaxStatus.isJoined){
            // Joined users cannot change the selection. Position 0 reads "Register" when a
            // new-user deposit amount is set. Any other position shows that pass's price, for
            // example "Buy at ₹99 & Register".
            binding.tvPurchaseButton.text = if(jaxStatus.new_user_deposit_amount1 > 0 && position == 0) "Register" else "Buy at ₹${tourneyPasses?.info?.passInfo?.get(position)?.price?.convertTorounded()} & Register"
            currentSelectedPackage = position
        }
    }

    companion object{
        /**
         * A null or empty list leaves the current leaderboard adapter in place. The unchecked cast
         * assumes TournamentLeaderbaordInfo items.
         */
        private fun JaxClubDetailsActivity.onLeaderboardChanged(list: List<*>?) {
            if (list.isNullOrEmpty().not()) {
                binding.jaxRv.layoutManager =
                    LinearLayoutManager(this)
                binding.jaxRv.adapter =
                    TournamentsLeaderBoardAdapter(false,"pools")
                        .apply {
                            submitList(list as List<TournamentLeaderbaordInfo>)
                        }
            }
        }

        /**
         * A null or empty list keeps the existing table adapter. Nested scrolling is switched off
         * so the table list scrolls with its parent.
         */
        private fun JaxClubDetailsActivity.onTablesChanged(list: List<*>?) {
            if (list.isNullOrEmpty().not()) {
                val configInfo = jaxStatus
                val adapter = TablesTournysAdapter(
                    this,
                    configInfo.configDetails?.format,
                    TableSelectedAdapterAction(this)
                )
                binding.rvTournysTables.setNestedScrollingEnabled(false)
                binding.rvTournysTables.adapter = adapter
                adapter.addList(list as List<TournamentTablesInfo>)
            }
        }

        private fun formatDateString(
            formatter: SimpleDateFormat, dateString: String
        ): String {
            // Days ending in 1, 2 or 3, other than 11 to 13, get their own suffix, and every other
            // day uses "th". Example output shape: "2nd March | 3:30 PM".
            val date = formatter.parse(dateString) ?: return ""
            // Day of the month from the parsed date, for example 2 for the 2nd.
            val day = date.date
            val suffix = when {
                day !in 11..13 -> when (day % 10) {
                    1 -> "st"
                    2 -> "nd"
                    3 -> "rd"
                    else -> "th"
                }

                else -> "th"
            }
            // The suffix is quoted so SimpleDateFormat prints it literally instead of reading it
            // as pattern letters.
            val pattern = "d'$suffix' MMMM | h:mm a"
            return SimpleDateFormat(pattern, Locale.US).format(date).replace(" 0:", " 12:")
        }

    }

    /**
     * Shows either an "Ends In" countdown to time, or, when isInplay is false, the start time in a
     * form chosen by how far away it is. A start time that fails to parse or has passed falls
     * through to the in-play countdown for display_end_time.
     */
    fun showTime(time: String, timeStatus: TextView, time_tv: TextView, jaxClub: JaxClubConfig.Info, isInplay: Boolean = false) {
        if(isInplay)
        {
            timeStatus.text = "Ends In "
            time_tv.setHrsCountDownTimer(getFormattedDate(time)) { }
        }
        else
        {
            timeStatus.text =""
            var isException = false
            try {
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                val getDate = sdf.parse(time)
                // Absolute difference, so a time up to an hour in the past falls into the first
                // branch, just like one an hour ahead.
                val diffInMillis = abs((getDate?.time ?: 0L) - System.currentTimeMillis())
                // The window runs to midnight, not a full 24 hours. At 20:15 it is 3 hours 45
                // minutes, or 13,500,000 ms.
                val now = Calendar.getInstance()
                val duration24hrs = getHoursLeftInaday() * 60 * 60 * 1000 -
                    (now.get(Calendar.MINUTE) * 60 + now.get(Calendar.SECOND)) * 1000
                if(diffInMillis < 60 * 60 * 1000)
                {
                    // True while game_start_time is still ahead of the local clock shifted by
                    // timeDiffWithServer. In that case a clock time is shown instead of a
                    // countdown.
                    val isStarted = getFormattedDate(jaxClub.game_start_time) > System.currentTimeMillis() - timeDiffWithServer
                    if(isStarted)
                    {
                        val calendar = Calendar.getInstance()
                        calendar.timeInMillis = getDate?.time ?: 0L
                        val amPm = if (calendar.get(Calendar.AM_PM) == 0) "AM" else "PM"
                        // Calendar.HOUR gives 0 for 12 o'clock, which the replace below turns into
                        // 12. For example, 00:05 becomes "Today | 12:05 AM".
                        val hours12 = calendar.get(Calendar.HOUR)
                        val minutes = calendar.get(Calendar.MINUTE)
                        val finalTime = String.format("%d:%02d %s", hours12, minutes, amPm)
                        time_tv.visibility = View.VISIBLE
                        time_tv.text = "Today | $finalTime".replace(" 0:", " 12:")
                    }else{
                        time_tv.setHrsCountDownTimer(getFormattedDate(time)) { }
                    }
                    time_tv.visibility = View.VISIBLE
                }
                else if(diffInMillis < duration24hrs)
                {
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = getDate?.time ?: 0L
                    val amPm = if (calendar.get(Calendar.AM_PM) == 0) "AM" else "PM"
                    val hours12 = calendar.get(Calendar.HOUR)
                    val minutes = calendar.get(Calendar.MINUTE)
                    val finalTime = String.format("%d:%02d %s", hours12, minutes, amPm)
                    time_tv.visibility = View.VISIBLE
                    time_tv.text = "Today | $finalTime".replace(" 0:", " 12:")
                }
                else
                {
                    // Times beyond midnight get the full date form from formatDateString, for
                    // example "2nd March | 3:30 PM".
                    time_tv.text  = formatDateString(sdf, time).toString()
                }

            } catch (e: Exception) {
                Log.e("time function Exception", e.toString())
                isException = true
            }
                // The recursive call passes isInplay as true, so it cannot recurse again.
                if (isInplay.not()) {
                    if (isException || isTimePassed(time)) {
                        showTime(jaxClub.display_end_time.trim(), timeStatus, time_tv, jaxClub, true)
                    }
                }
        }
    }


}
