/*
 * Binds one row of a round-result list: a placeholder row, or a player's avatar, name, recent
 * outcomes, counts, points, cards or prize, status tag and rejoin or split prompt. bindView runs
 * the whole decision tree for one ResultItem, calling displayWinLoses, markPickedCards,
 * playRocketAnim and animateTimer as the item's data requires. Four fields set from outside
 * (boosters flag, winnings flag, game type, turn count) are read during every bind. Animators are
 * kept in view tags, so a later bind of the same row can cancel or keep them.
 */
package com.quareren.rummy.game.ui.adapter

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import com.quareren.rummy.R
import com.quareren.rummy.common.base.BaseAdapter
import com.quareren.rummy.common.utils.extensions.getUserString
import com.quareren.rummy.extensions.loadURL
import com.quareren.rummy.extensions.timeOut
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.databinding.ResultScreenItemBinding
import com.quareren.rummy.game.data.ResultItem

/**
 * Every branch sets visibility explicitly rather than relying on layout defaults, because a
 * binding can be bound again with a different item and would otherwise keep the previous item's
 * state.
 */
class ResultScreenAdapter(val context: Context):BaseAdapter<ResultItem,ResultScreenItemBinding>() {

    /**
     * When false, a positive booster amount is not shown and the row falls through to the card
     * display.
     */
    private var showBoosters:Boolean=false
    /**
     * When false, a positive winning amount is not shown. Winnings take precedence over boosters
     * when both qualify.
     */
    private var showWinnings:Boolean=false
    /**
     * Read by bindView: a value of exactly 1 can add the " (H)" suffix to a losing count, and a
     * value above 10 adds it to skill points except for drops.
     */
    private var turnCount:Int=0
    /**
     * Compared with "realpool" to choose where skill points go, and searched for "lead" to choose
     * the total's text colour.
     */
    private  var gameType:String = ""

    /**
     * Widens flTimer from 0 to the row width over `time` seconds, so 30 gives a 30000 ms
     * animation. A time of 0 or less does nothing and leaves flTimer as the caller set it.
     */
    private fun animateTimer(binding: ResultScreenItemBinding, time: Long, playerName: String) {
        if (time > 0) {
            binding.root.post {
                binding.flTimer.visibility = View.VISIBLE
                val parentWidth = binding.root.width
                // The tag is a Pair of the running animator and the player it was started for, and
                // it lives on the view across rebinds.
                val existingTag = binding.flTimer.tag as? Pair<*, *>

                // A timer still running for this player goes on; one left from another player's
                // bind of this row is stopped before a new one starts
                if (existingTag?.second == playerName) return@post
                (existingTag?.first as? ValueAnimator)?.cancel()
                // The work is posted so the width is read after layout. If the width is still 0,
                // flTimer is made visible but no animation starts.
                if (parentWidth > 0) {
                    // Each animation frame writes the new width back through layoutParams, which
                    // is what makes the bar grow.
                    val valueAnimator = ValueAnimator.ofInt(0, parentWidth).apply {
                        addUpdateListener { animation ->
                            val value = animation.animatedValue as Int
                            val layoutParams = binding.flTimer.layoutParams
                            layoutParams.width = value
                            binding.flTimer.layoutParams = layoutParams
                        }
                        // The time is in seconds and the duration is in milliseconds.
                        duration = time * 1000
                        start()

                        // The listener clears the tag when the animation finishes or is cancelled,
                        // so a later bind for the same player starts a fresh timer instead of
                        // returning early.
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationEnd(animation: Animator) {
                                binding.flTimer.tag = null
                            }

                            override fun onAnimationCancel(animation: Animator) {}
                            override fun onAnimationRepeat(animation: Animator) {}
                            override fun onAnimationStart(animation: Animator) {}
                        })
                    }
                    // The tag is set after start, so the check near the top of the posted block
                    // can tell that this player's timer is already running.
                    binding.flTimer.tag = valueAnimator to playerName
                }
            }
        }
    }


    /**
     * Fills the five outcome badges from the comma-separated lastGames. For
     * "won,loss,drop,middle_drop,won,loss", the badges read W, L, D, D, W and the sixth entry is
     * dropped.
     */
    private fun displayWinLoses(binding: ResultScreenItemBinding, item: ResultItem){
        // A trailing comma, as in "won,", gives an empty last entry. It falls to getWinLoses'
        // default and shows as L.
        val wld=item.lastGames.split(",")
        val mListWlds = listOf(
            binding.tvWinLoss1, binding.tvWinLoss2, binding.tvWinLoss3,
            binding.tvWinLoss4, binding.tvWinLoss5
        )
        // All five badges are reset to a neutral tint with no text first, so "won,drop" leaves the
        // last three blank rather than showing a previous item's results.
        mListWlds.forEach { textView->
            textView.background.setTint(Color.parseColor("#696969"))
            textView.text = ""
        }
        // The index guard stops more than five outcomes from going past the list.
        wld.forEachIndexed{index,wldType->
            if(index<mListWlds.size){
                // The first value of the pair is the badge letter and the second is the colour
                // string passed to Color.parseColor.
                val winningData = getWinLoses(wldType)
                mListWlds[index].background.setTint(Color.parseColor(winningData.second))
                mListWlds[index].text = winningData.first
            }
        }
    }

    /**
     * Matching ignores case. Drop and middle_drop share the letter D, and any unknown token is
     * shown as a loss.
     */
    private fun getWinLoses(wld:String):Pair<String,String>{
        return when(wld.lowercase()){
            "won"-> Pair("W","#038d30")
            "loss"-> Pair("L","#af0707")
            "drop"-> Pair("D","#bc530c")
            "middle_drop"-> Pair("D","#bc530c")
            else -> Pair("L","#af0707")
        }
    }


    /**
     * Shows the rocket first, then, inside the block given to timeOut with 1500L, swaps it for the
     * booster value, the sparkles and a pulsing fade.
     */
    private fun playRocketAnim(binding: ResultScreenItemBinding){
        binding.lvRocketAnim.visibility = View.VISIBLE
        // bindView hides tvBoostersValue before calling here, so the value only appears from
        // inside this block.
        timeOut(1500L) {
            binding.lvRocketAnim.visibility = GONE

            // Show the boosters value and the sparkles animation
            binding.tvBoostersValue.visibility = VISIBLE
            binding.lvSparklesAnim.visibility = VISIBLE
            // Pulsating effect using ObjectAnimator
            (binding.tvBoostersValue.tag as? ObjectAnimator)?.cancel()
            // The alpha goes from 0 to 1 and back every 300 ms, and the infinite repeat keeps it
            // going until the animator is cancelled.
            val pulseAnimator = ObjectAnimator.ofFloat(binding.tvBoostersValue, "alpha", 0.0f, 1.0f).apply {
                duration = 300
                repeatMode = ObjectAnimator.REVERSE
                repeatCount = ObjectAnimator.INFINITE
            }

            // Start the pulsating effect
            pulseAnimator.start()
            // Storing the animator in the tag lets the cancel just above stop it before the next
            // pulse on this view starts.
            binding.tvBoostersValue.tag = pulseAnimator
        }
    }


    /**
     * Called once per row with its item. Sections are decided one after another: recent outcomes,
     * count, total and skill points, then cards, winnings or boosters, then the status tag, then
     * rejoin or split.
     */
    override fun bindView(item: ResultItem, binding: ResultScreenItemBinding, position: Int) {
        // The literal player name "empty" marks a placeholder row, which shows only llEmptyView.
        if(item.playerName == "empty"){
            binding.llPlayerView.visibility = GONE
            binding.llEmptyView.visibility = VISIBLE
        }else{
            binding.llPlayerView.visibility = VISIBLE
            binding.llEmptyView.visibility = GONE
            // The timer tint is set again on every bind, so its colour does not depend on earlier
            // binds.
            binding.flTimer.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#AD000000"))

            // The scheme is added here, so profilePic is expected without one.
            binding.civPlayerPic.loadURL("https://${item.profilePic}")
            binding.tvUserName.text = item.playerName

            // An empty string or the literal "waiting" hides the outcome badges. Any other value
            // is passed to displayWinLoses.
            if(item.lastGames.isNotEmpty()){
                if(item.lastGames=="waiting"){
                    binding.llWinLoses.visibility = GONE
                }else{
                    binding.llWinLoses.visibility = VISIBLE
                    displayWinLoses(binding,item)
                }
            }else{
                binding.llWinLoses.visibility = GONE
            }

            // A roundCount of "waiting" shows the lvCount view in place of the title and value.
            // Any other value is parsed as a Double.
            if(item.roundCount=="waiting"){
                binding.lvCount.visibility = VISIBLE
                binding.tvCountTitle.visibility = GONE
                binding.tvCountValue.visibility = GONE
            }else{
                binding.lvCount.visibility = GONE
                binding.tvCountTitle.visibility = VISIBLE
                binding.tvCountTitle.text = "Count"
                binding.tvCountValue.visibility = VISIBLE
                // The suffix applies only when turnCount is exactly 1 and the player lost with a
                // count under 80. Example: roundCount "45" with status "lost" gives the formatted
                // 45.0 followed by " (H)", while "80" gets no suffix.
                if(turnCount==1){
                    if(item.status=="lost" && (item.roundCount.toDouble())< 80.0){
                        binding.tvCountValue.text = "${toDecimalFormat(item.roundCount.toDouble())} (H)"
                    }else{
                        binding.tvCountValue.text = toDecimalFormat(item.roundCount.toDouble())
                    }
                }else{
                    binding.tvCountValue.text = toDecimalFormat(item.roundCount.toDouble())
                }


            }

            // Total is filled from gameCount here. For any game type other than "realpool", the
            // skill-points block below writes over both this text and these visibilities.
            if(item.gameCount=="waiting"){
                binding.lvTotal.visibility = VISIBLE
                binding.tvTotalTitle.visibility = GONE
                binding.tvTotalValue.visibility = GONE
            }else{
                binding.lvTotal.visibility = GONE
                binding.tvTotalTitle.visibility = VISIBLE
                binding.tvTotalValue.visibility = VISIBLE
                binding.tvTotalValue.text = toDecimalFormat(item.gameCount.toDouble())
            }

            // For "realpool", the skill-points strip is shown only on other players' rows. Rows
            // whose name equals the stored USER_NAME hide it.
            if(gameType == "realpool"){
                binding.llSkillPointsValues.visibility = VISIBLE
                binding.tvTotalTitle.text = "Total"
                if(item.playerName==getUserString("USER_NAME")){
                    binding.llSkillPointsValues.visibility = GONE
                }else{
                    binding.llSkillPointsValues.visibility = VISIBLE
                }
            }else{
                binding.llSkillPointsValues.visibility = GONE
                binding.tvTotalTitle.text = "Skill Pts"
            }
            // For "realpool", skill points go into tvSpValue. For other types they go into
            // tvTotalValue under the "Skill Pts" title.
            if(gameType == "realpool"){
                if(item.skillPoints=="waiting"){
                    binding.llSkillPointsValues.visibility = GONE
                    binding.tvSpValue.text = "Waiting"
                }else{
                    binding.llSkillPointsValues.visibility = if(item.playerName==getUserString("USER_NAME")) GONE else VISIBLE
                    // Above 10 turns, every status except "drop" and "middledrop" gets " (H)". For
                    // example, turnCount 11 with status "won" is suffixed, while turnCount 10
                    // never is.
                    if(turnCount>10){
                        if(item.status=="drop" || item.status=="middledrop"){
                            binding.tvSpValue.text = toDecimalFormat(item.skillPoints.toDouble())
                        }else{
                            binding.tvSpValue.text = "${toDecimalFormat(item.skillPoints.toDouble())} (H)"
                        }
                    }else{
                        binding.tvSpValue.text = toDecimalFormat(item.skillPoints.toDouble())
                    }
                }
            }else{
                // This repeats the waiting and value handling from the gameCount block, so for
                // non-realpool games skillPoints decides what the total area shows.
                if(item.skillPoints=="waiting"){
                    binding.lvTotal.visibility = VISIBLE
                    binding.tvTotalTitle.visibility = GONE
                    binding.tvTotalValue.visibility = GONE
                }else{
                    binding.lvTotal.visibility = GONE
                    binding.tvTotalTitle.visibility = VISIBLE
                    binding.tvTotalValue.visibility = VISIBLE
                    // This uses the same threshold and status rule as the realpool branch above,
                    // applied to tvTotalValue.
                    if(turnCount>10){
                        if(item.status=="drop" || item.status=="middledrop"){
                            binding.tvTotalValue.text = toDecimalFormat(item.skillPoints.toDouble())
                        }else{
                            binding.tvTotalValue.text = "${toDecimalFormat(item.skillPoints.toDouble())} (H)"
                        }
                    }else{
                        binding.tvTotalValue.text = toDecimalFormat(item.skillPoints.toDouble())
                    }
                }

                // This is a substring test, so any game type containing "lead" gets the alternate
                // colour on both title and value.
                if(gameType.contains("lead")){
                    binding.tvTotalTitle.setTextColor(Color.parseColor("#FFF500"))
                    binding.tvTotalValue.setTextColor(Color.parseColor("#FFF500"))
                }else{
                    binding.tvTotalTitle.setTextColor(Color.parseColor("#FFFFFF"))
                    binding.tvTotalValue.setTextColor(Color.parseColor("#FFFFFF"))
                }
            }

            // cardGroups is either a String marker ("waiting" or "folded") or a list of card
            // groups. The branch below depends on which one it is.
            val cardDetails = item.cardGroups
            // A new child adapter is made on every bind and attached only where cards are shown.
            val childAdapter = ResultScreenCardsAdapter(context)

            // A String other than "waiting" or "folded" matches neither branch below, so the card,
            // prize and booster views keep whatever visibility they had before.
            if(cardDetails is String){
                if(cardDetails=="waiting"){
                    binding.lvWaitingForCards.visibility = VISIBLE
                    binding.rvCardDetails.visibility = GONE
                    binding.rlWinningAmount.visibility = GONE
                    binding.rlBoostersValue.visibility = GONE
                }else if(cardDetails=="folded"){
                    binding.lvWaitingForCards.visibility = GONE
                    if(item.winningAmount>0.0 && showWinnings){
                        binding.rlWinningAmount.visibility = VISIBLE
                        binding.rlBoostersValue.visibility = GONE
                        binding.rvCardDetails.visibility = GONE
                        binding.tvCongratulation.text = if(item.playerName==getUserString("USER_NAME")){
                            "Congrats! You won: "
                        }else{
                            "Congrats! Amount won: "
                        }

                        // The amount is appended unformatted after the currency symbol from
                        // resources.
                        binding.tvWinningAmount.text = context.resources.getString(R.string.rupee_icon)+item.winningAmount
                    }else if(item.boosters>0.0 && showBoosters){
                        binding.rlWinningAmount.visibility = GONE
                        binding.rlBoostersValue.visibility = VISIBLE

                        binding.rvCardDetails.visibility = GONE
                        // Hidden here so only playRocketAnim reveals it, after the rocket.
                        binding.tvBoostersValue.visibility = GONE
                        binding.tvBoostersValue.text = "+"+item.boosters
                        // Play rocket animation
                        playRocketAnim(binding)
                    }else {
                        binding.rlWinningAmount.visibility = GONE
                        binding.rlBoostersValue.visibility = GONE

                        binding.rvCardDetails.visibility = VISIBLE
                        // The 13 identical "deck_close_card:false" entries form one group, and the
                        // ":false" part means none is marked as picked.
                        childAdapter.updateItems(
                            listOf(
                                Pair(
                                    mutableListOf(
                                        "deck_close_card:false",
                                        "deck_close_card:false",
                                        "deck_close_card:false",
                                        "deck_close_card:false",
                                        "deck_close_card:false",
                                        "deck_close_card:false",
                                        "deck_close_card:false",
                                        "deck_close_card:false",
                                        "deck_close_card:false",
                                        "deck_close_card:false",
                                        "deck_close_card:false",
                                        "deck_close_card:false",
                                        "deck_close_card:false"
                                    ), "drop"
                                )
                            )
                        )
                        childAdapter.notifyDataSetChanged()
                        binding.rvCardDetails.adapter = childAdapter
                    }
                }
            }else{
                // A list of groups: the order of precedence is the same as for folded (winnings,
                // then boosters, then cards), but the real cards are shown with picked ones
                // marked.
                binding.lvWaitingForCards.visibility = GONE
                if(item.winningAmount>0.0 && showWinnings){
                    binding.rlWinningAmount.visibility = VISIBLE
                    binding.rlBoostersValue.visibility = GONE
                    binding.rvCardDetails.visibility = GONE
                    binding.tvCongratulation.text = if(item.playerName==getUserString("USER_NAME")){
                        "Congrats! You won: "
                    }else{
                        "Congrats! Amount won: "
                    }
                    binding.tvWinningAmount.text = context.resources.getString(R.string.rupee_icon)+item.winningAmount
                }else if(item.boosters>0.0 && showBoosters){
                    binding.rlWinningAmount.visibility = GONE
                    binding.rlBoostersValue.visibility = VISIBLE

                    binding.rvCardDetails.visibility = GONE
                    binding.tvBoostersValue.visibility = GONE
                    binding.tvBoostersValue.text = "+"+item.boosters
                    // Play rocket animation
                    playRocketAnim(binding)
                }else{
                    binding.rlWinningAmount.visibility = GONE
                    binding.rlBoostersValue.visibility = GONE

                    binding.rvCardDetails.visibility = VISIBLE
                    // Each element is taken to be a Pair of card strings and a group tag. That is
                    // the shape markPickedCards and the child adapter receive.
                    val markedData =
                        cardDetails as List<Pair<MutableList<String>, String>>
                    // pickedCards is split on commas. An empty string becomes a list holding one
                    // empty key, which matches no card whose key is non-empty.
                    childAdapter.updateItems(markPickedCards(markedData, item.pickedCards.split(",").toMutableList()))
                    childAdapter.notifyDataSetChanged()
                    binding.rvCardDetails.adapter = childAdapter
                }

            }
            // The winner view is reset before the status match, since only "won" turns it back on.
            binding.lvRoundWinner.visibility = GONE
            // Status is matched without regard to case. Any value not listed, as well as "lost",
            // gets the lost image.
            when(item.status.lowercase()){
                "won"->{
                    binding.lvRoundWinner.visibility = VISIBLE
                    binding.ivStatus.setImageResource(R.drawable.result_screen_won_tag)
                }
                "lost"->{
                    binding.ivStatus.setImageResource(R.drawable.result_screen_lost_status)
                }
                "middledrop"->{
                    binding.ivStatus.setImageResource(R.drawable.result_screen_middle_drop_tag)
                }
                "drop"->{
                    binding.ivStatus.setImageResource(R.drawable.result_screen_drop_tag)
                }
                "wrong_show"->{
                    binding.ivStatus.setImageResource(R.drawable.result_screen_wrong_show_tag)
                }
                else->{
                    binding.ivStatus.setImageResource(R.drawable.result_screen_lost_status)
                }
            }

            // With neither a rejoin nor a split player named, the status image is shown and all
            // rejoin, split and timer views are hidden.
            if (item.rejoinResponse.playerName.isEmpty() && item.splitPlayer.playerName.isEmpty()) {
                binding.lvSplitRejoinStatus.cancelAnimation()
                binding.ivStatus.visibility = VISIBLE
                binding.flRejoinSplit.visibility = GONE
                binding.flTimer.visibility = GONE
            } else{
                // A named rejoin replaces the status image with the rejoin panel. The timer is
                // hidden here and shown again only by animateTimer's posted block when the status
                // is "waiting".
                if(item.rejoinResponse.playerName.isNotEmpty()){
                    binding.ivStatus.visibility = GONE
                    binding.flRejoinSplit.visibility = VISIBLE
                    // The Lottie repeat count is set before any of the loading, tick or cross
                    // animations is loaded.
                    binding.lvSplitRejoinStatus.setRepeatCount(20)
                    binding.flTimer.visibility = GONE
                    // "waiting" also starts the countdown bar from rejoinTime in seconds. An
                    // unknown status cancels the animation and goes back to the status image.
                    if (item.rejoinResponse.playerStatus == "waiting") {
                        animateTimer(binding, item.rejoinResponse.rejoinTime.toLong(), item.playerName)
                        binding.tvSplitRejoinText.text = context.resources.getString(R.string.waiting_rejoin) + " " + item.rejoinResponse.rejoinScore
                        binding.lvSplitRejoinStatus.setAnimation("loading.json")
                        binding.lvSplitRejoinStatus.playAnimation()
                    } else if (item.rejoinResponse.playerStatus == "accepted") {
                        binding.tvSplitRejoinText.text = context.resources.getString(R.string.accepted_rejoin).toString()
                        binding.lvSplitRejoinStatus.setAnimation("tick.json")
                        binding.lvSplitRejoinStatus.playAnimation()
                    } else if (item.rejoinResponse.playerStatus == "rejected") {
                        binding.tvSplitRejoinText.text = context.resources.getString(R.string.rejected_rejoin).toString()
                        binding.lvSplitRejoinStatus.setAnimation("cross.json")
                        binding.lvSplitRejoinStatus.playAnimation()
                    }else{
                        binding.lvSplitRejoinStatus.cancelAnimation()
                        binding.ivStatus.visibility = VISIBLE
                        binding.flRejoinSplit.visibility = GONE
                    }
                }

                // This runs after the rejoin block, so when both are named, the split text,
                // animation and timer replace the rejoin ones.
                if(item.splitPlayer.playerName.isNotEmpty()){
                    binding.ivStatus.visibility = GONE
                    binding.flRejoinSplit.visibility = VISIBLE
                    binding.lvSplitRejoinStatus.setRepeatCount(20)
                    binding.flTimer.visibility = GONE
                    // The split amount text is set for every split status, including unknown ones
                    // whose panel is then hidden.
                    binding.tvSplitRejoinText.text = context.resources.getString(R.string.split_amount)+": "+toDecimalFormat(item.splitPlayer.splitAmount.toDouble())
                    if (item.splitPlayer.playerStatus == "waiting") {
                        // The timer is keyed by player name, so binding the same waiting player
                        // again keeps the running bar instead of restarting it.
                        animateTimer(binding, item.splitPlayer.splitTime.toLong(), item.playerName)
                        binding.lvSplitRejoinStatus.setAnimation("loading.json")
                        binding.lvSplitRejoinStatus.playAnimation()
                    }else if(item.splitPlayer.playerStatus == "accepted"){
                        binding.lvSplitRejoinStatus.setAnimation("tick.json")
                        binding.lvSplitRejoinStatus.playAnimation()
                    }else if(item.splitPlayer.playerStatus == "rejected"){
                        binding.lvSplitRejoinStatus.setAnimation("cross.json")
                        binding.lvSplitRejoinStatus.playAnimation()
                    }else{
                        binding.lvSplitRejoinStatus.cancelAnimation()
                        binding.ivStatus.visibility = VISIBLE
                        binding.flRejoinSplit.visibility = GONE
                    }
                }
            }

        }
    }

    /**
     * The row is inflated without attaching it, and the parent is passed so the layout parameters
     * are resolved against the list.
     */
    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup): ResultScreenItemBinding {
        return ResultScreenItemBinding.inflate(inflater, parent, false)
    }

    /**
     * Returns new groups in which each card whose key, the part before the first colon, appears in
     * pickedCards becomes "key:true". For example, with picked ["x"], ["x:false","y:false"]
     * becomes ["x:true","y:false"].
     */
    private fun markPickedCards(cardObject:List<Pair<MutableList<String>, String>>, pickedCards: List<String>): MutableList<Pair<MutableList<String>, String>> {
        val cardGroups = mutableListOf<Pair<MutableList<String>, String>>()

        cardObject.forEach { (cards, isMarked) ->
            val modifiedCards = cards.map { card ->
                val cardKey = card.split(":")[0]
                // Unpicked cards keep their original string, so a card that was already ":true"
                // stays marked.
                if (pickedCards.contains(cardKey)) {
                    "$cardKey:true"
                } else {
                    card
                }
            }.toMutableList()

            // The group tag is copied unchanged. Only the card strings are rewritten.
            cardGroups.add(Pair(modifiedCards, isMarked))
        }
        return cardGroups
    }

   /**
    * Redraws all rows so booster rows appear or disappear at once.
    */
   fun showBoosters(boolean: Boolean){
       showBoosters = boolean
       notifyDataSetChanged()
   }

    /**
     * Redraws all rows so winning amounts appear or disappear at once.
     */
    fun showWinnings(boolean: Boolean){
        showWinnings = boolean
        notifyDataSetChanged()
    }

    /**
     * Does not redraw the rows, so the new type takes effect only when rows are next bound.
     */
    fun updateGameType(gameType: String){
        this.gameType = gameType
    }

    /**
     * Like updateGameType, this does not redraw. The suffix rules use the new count from the next
     * bind on.
     */
    fun updateTurnCount(turnCount: Int){
        this.turnCount = turnCount
    }
}
