/*
 * Shows the end-of-round result screen of a rummy table: a two-column grid of players, round,
 * turn, prize and joker details, the local user's skill points, and a footer whose text and two
 * buttons follow the game status. A host sets resultResponse first, which fills the details and
 * the adapter and stores gameType. It then sets gameStatus with a colon-separated string such as
 * "nextgame:15", "rejoin:<text>", "split", "prize:<amount>", "won" or "lost", which drives the
 * footer, an optional countdown and the staged reveal of boosters and winnings. Both setters write
 * to binding, so they only take effect after onCreateView; before that the access throws, and the
 * exception is caught and printed. Button taps call back into the hosting GameActivity with the
 * request that matches requestType.
 */
package com.quareren.rummy.game.ui.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.quareren.rummy.R
import com.quareren.rummy.common.utils.extensions.getUserString
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.common.utils.extensions.padSingleDigit
import com.quareren.rummy.common.utils.extensions.startBlinkingForCount
import com.quareren.rummy.extensions.timeOut
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.extensions.vibrate
import com.quareren.rummy.databinding.FragmentResultScreenBinding
import com.quareren.rummy.game.data.ResultResponse
import com.quareren.rummy.game.ui.adapter.ResultScreenAdapter

/**
 * Result Screen Fragment
 */
class ResultScreenFragment : Fragment() {

    /**
     * Assigned in onCreateView; both setters, the click handlers and the lazy adapter read it, so
     * none of them can work before that call.
     */
    private lateinit var binding: FragmentResultScreenBinding
    /**
     * Copied from resultResponse.gameType in the resultResponse setter. The "nextgame" branch of
     * gameStatus reads it to choose between the realpool countdown and the one that also sends the
     * next-game request, so resultResponse must be set before gameStatus.
     */
    var gameType: String = ""
    /**
     * At most one countdown is kept. The rejoin, split, nextgame, empty, won and lost branches all
     * cancel the previous timer before replacing or dropping it, so its ticks stop rewriting the
     * footer text.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Expects "token" or "token:value" split on ':'. The first part picks a branch, and the second
     * part is read only by rejoin (shown text), nextgame (seconds, parsed as Int) and prize
     * (amount). A missing second part or a non-numeric nextgame value throws inside the try, and
     * views already changed keep their new state. Unrecognised tokens only reset requestType and
     * hide the winning animation.
     */
    var gameStatus: String = ""
        set(status) {
            field = status
            try {
                // Cleared on every status, so a later Reject or Accept tap only sends a rejoin or
                // split request if the footer was last put into that state.
                requestType = ""
                // For example "nextgame:15" gives ["nextgame", "15"], and an empty status gives
                // [""], which lands in the empty-token branch.
                val statusList: List<String> = status.split(":")
                // Hidden up front; only the won branch and the ten-second countdown tick, when the
                // local user has winnings, show it again.
                binding.llWinningAnimation.visibility = View.GONE
                if (statusList[0] != "lost" && statusList[0] != "won") {
                    if (statusList[0] == "rejoin") {
                        requestType = "rejoin"
                        countDownTimer?.cancel()
                        binding.rlResultsFooter.visibility = View.VISIBLE
                        binding.tvResultStatus.visibility = View.VISIBLE
                        binding.tvButton1.visibility = View.VISIBLE
                        // Button 1 becomes Reject and button 2 becomes Accept. The click handlers
                        // in onViewCreated dispatch on these exact texts, so the strings here must
                        // stay in step with them.
                        binding.tvButton1.background =
                            resources.getDrawable(R.drawable.ic_red_button)
                        binding.tvButton1.text = resources.getString(R.string.reject)
                        binding.tvButton2.visibility = View.VISIBLE
                        binding.tvButton2.background =
                            resources.getDrawable(R.drawable.ic_green_btn)
                        binding.tvButton2.text = resources.getString(R.string.accept)
                        // Only the second piece is shown, so "rejoin:a:b" displays "a".
                        binding.tvResultStatus.text =
                            resources.getString(R.string.re_join_with) + " - " + statusList[1]

                        // bottom total skill points
                        binding.lvTotalSp.visibility = View.GONE
                        // Swaps the lvTotalSp view, which the resultResponse setter made visible,
                        // for the value text that showOurUserSkillPoints fills; the middle pair
                        // below is swapped the same way.
                        binding.tvTotalSkillPointsValue.visibility = View.VISIBLE

                        // middle skill points
                        binding.lvSp.visibility = View.GONE
                        binding.tvSkillPointsValue.visibility = View.VISIBLE
                    } else if (statusList[0] == "split") {
                        // Same footer as rejoin, but with a fixed question text; no second part is
                        // read.
                        requestType = "split"
                        countDownTimer?.cancel()
                        binding.rlResultsFooter.visibility = View.VISIBLE
                        binding.tvResultStatus.visibility = View.VISIBLE
                        binding.tvButton1.visibility = View.VISIBLE
                        binding.tvButton1.background =
                            resources.getDrawable(R.drawable.ic_red_button)
                        binding.tvButton1.text = resources.getString(R.string.reject)
                        binding.tvButton2.visibility = View.VISIBLE
                        binding.tvButton2.background =
                            resources.getDrawable(R.drawable.ic_green_btn)
                        binding.tvButton2.text = resources.getString(R.string.accept)
                        binding.tvResultStatus.text =
                            resources.getString(R.string.do_you_want_to_split)

                        // bottom total skill points
                        binding.lvTotalSp.visibility = View.GONE
                        binding.tvTotalSkillPointsValue.visibility = View.VISIBLE

                        // middle skill points
                        binding.lvSp.visibility = View.GONE
                        binding.tvSkillPointsValue.visibility = View.VISIBLE
                    } else if (statusList[0] == "nextgame") {
                        // bottom total skill points
                        binding.lvTotalSp.visibility = View.GONE
                        binding.tvTotalSkillPointsValue.visibility = View.VISIBLE

                        // middle skill points
                        binding.lvSp.visibility = View.GONE
                        binding.tvSkillPointsValue.visibility = View.VISIBLE
                        // Realpool shows no buttons and sends no next-game request; its timer only
                        // drives the text and the reveals.
                        if(gameType == "realpool") {
                            binding.rlResultsFooter.visibility = View.VISIBLE
                            binding.tvResultStatus.visibility = View.VISIBLE
                            binding.tvButton1.visibility = View.GONE
                            binding.tvButton2.visibility = View.GONE
                            countDownTimer?.cancel()
                            // Duration is the second part in seconds, so "nextgame:15" gives a
                            // 15000 ms timer that ticks every 1000 ms.
                            countDownTimer =
                                object : CountDownTimer((statusList[1].toInt() * 1000).toLong(), 1000) {
                                    override fun onTick(millisUntilFinished: Long) {
                                        // Integer division truncates, so a tick at 14990 ms left
                                        // reads 14. The when branches match exact second values,
                                        // so each fires only if a tick lands in that second.
                                        val seconds = (millisUntilFinished / 1000).toInt()
                                        binding.tvResultStatus.text =
                                            "Next Game starts in " + seconds + " seconds"
                                        // With 15 seconds, boosters show at 13, the boosted skill
                                        // points follow inside a timeOut(1500L) block, and
                                        // boosters hide at 10. Any other length uses 8 and 5
                                        // instead, so a 10-second status shows boosters at 8 and
                                        // hides them at 5.
                                        if (statusList[1].toInt() == 15) {
                                            when (seconds) {
                                                10 -> {
                                                    resultScreenAdapter.showBoosters(false)
                                                }
                                                13 -> {
                                                    resultScreenAdapter.showBoosters(true)
                                                    timeOut(1500L) {
                                                        // The boosted values replace the reduced ones only
                                                        // when the local user's row has boosters above 0.
                                                        if (checkOurUserHasBoosters()) {
                                                            showOurUserSkillPoints("after")
                                                        }
                                                    }
                                                }
                                                else -> {
                                                }
                                            }
                                        } else {
                                            when (seconds) {
                                                5 -> {
                                                    resultScreenAdapter.showBoosters(false)
                                                }
                                                8 -> {
                                                    resultScreenAdapter.showBoosters(true)
                                                    timeOut(1500L) {
                                                        if (checkOurUserHasBoosters()) {
                                                            showOurUserSkillPoints("after")
                                                        }
                                                    }
                                                }
                                                else -> {
                                                }
                                            }
                                        }
                                        // Independent of the duration, winnings are revealed on
                                        // the tick that reads 10, so a countdown shorter than 10
                                        // seconds never reveals them here.
                                        if (seconds == 10) {
                                            resultScreenAdapter.showWinnings(true)
                                            if (checkOurUserHasWinnings()) {
                                                binding.llWinningAnimation.visibility = View.VISIBLE
                                            }
                                        }
                                    }

                                    // Hides only the countdown text when time runs out; the footer
                                    // and buttons keep their last state.
                                    override fun onFinish() {
                                        countDownTimer?.cancel()
                                        binding.tvResultStatus.visibility = View.GONE
                                    }
                                }
                            (countDownTimer as CountDownTimer).start()
                        }else {
                            binding.rlResultsFooter.visibility = View.VISIBLE
                            binding.tvResultStatus.visibility = View.VISIBLE
                            // For 5 seconds or less, button 1 is hidden from the start, matching
                            // the tick that hides it at 5; longer countdowns show it until then.
                            // Its text is not set here, so it keeps whatever label an earlier
                            // status gave it.
                            if (statusList[1].toInt() <= 5) {
                                binding.tvButton1.visibility = View.GONE
                            } else {
                                binding.tvButton1.visibility = View.VISIBLE
                            }
                            binding.tvButton2.visibility = View.GONE
                            countDownTimer?.cancel()
                            countDownTimer =
                                object : CountDownTimer((statusList[1].toInt() * 1000).toLong(), 1000) {
                                    override fun onTick(millisUntilFinished: Long) {
                                        val seconds = (millisUntilFinished / 1000).toInt()
                                        binding.tvResultStatus.text =
                                            "Next Game starts in " + seconds + " seconds"
                                        if (statusList[1].toInt() == 15) {
                                            when (seconds) {
                                                10 -> {
                                                    resultScreenAdapter.showBoosters(false)
                                                }
                                                13 -> {
                                                    resultScreenAdapter.showBoosters(true)
                                                    timeOut(1500L) {
                                                        if (checkOurUserHasBoosters()) {
                                                            showOurUserSkillPoints("after")
                                                        }
                                                    }
                                                }
                                                else -> {
                                                }
                                            }
                                        } else {
                                            when (seconds) {
                                                5 -> {
                                                    resultScreenAdapter.showBoosters(false)
                                                }
                                                8 -> {
                                                    resultScreenAdapter.showBoosters(true)
                                                    timeOut(1500L) {
                                                        if (checkOurUserHasBoosters()) {
                                                            showOurUserSkillPoints("after")
                                                        }
                                                    }
                                                }
                                                else -> {
                                                }
                                            }
                                        }
                                        if (seconds == 10) {
                                            resultScreenAdapter.showWinnings(true)
                                            if (checkOurUserHasWinnings()) {
                                                binding.llWinningAnimation.visibility = View.VISIBLE
                                            }
                                        }
                                        // The next-game request goes out only when the host is a
                                        // GameActivity, on the tick that reads 5; for
                                        // "nextgame:15" that is about 10 seconds after the start.
                                        val activity = activity
                                        if (seconds == 5 && activity != null && activity is GameActivity) {
                                            binding.tvButton1.visibility = View.GONE
                                            activity.sendNextGameRequest()
                                        }
                                    }

                                    override fun onFinish() {
                                        countDownTimer?.cancel()
                                        binding.tvResultStatus.visibility = View.GONE
                                    }
                                }
                            (countDownTimer as CountDownTimer).start()
                        }

                    } else if (statusList[0] == "prize") {
                        // A prize status only updates the prize pool row and leaves the footer and
                        // timer untouched. A blank value or "0" hides the row, as in the
                        // resultResponse setter.
                        if (statusList[1].isEmpty() || statusList[1] == "0") {
                            binding.llPrizePool.visibility = View.GONE
                        } else {
                            binding.llPrizePool.visibility = View.VISIBLE
                            binding.tvPrizePool.text = statusList[1]
                        }
                    } else if (statusList[0].isEmpty()){
                        // An empty first part clears the footer text, both buttons, both skill
                        // point placeholders and any countdown. The footer container and the skill
                        // point value texts keep their current visibility.
                        binding.tvResultStatus.visibility = View.GONE
                        binding.tvButton1.visibility = View.GONE
                        binding.tvButton2.visibility = View.GONE

                        // bottom total skill points
                        binding.lvTotalSp.visibility = View.GONE

                        // middle skill points
                        binding.lvSp.visibility = View.GONE
                        countDownTimer?.cancel()
                    }
                } else {
                    // Won or lost turns button 1 into Lobby, whose click closes the GameActivity,
                    // and stops the timer.
                    binding.rlResultsFooter.visibility = View.VISIBLE
                    binding.tvResultStatus.visibility = View.VISIBLE
                    binding.tvButton1.visibility = View.VISIBLE
                    binding.tvButton1.text = resources.getString(R.string.lobby)
                    binding.tvButton1.background =
                        resources.getDrawable(R.drawable.result_status_button_1)

                    binding.tvButton2.visibility = View.GONE
                    countDownTimer?.cancel()
                    if (statusList[0] == "lost") {
                        binding.tvResultStatus.text = resources.getString(R.string.lost_the_game)
                        binding.llWinningAnimation.visibility = View.GONE
                    } else {
                        binding.tvResultStatus.text = resources.getString(R.string.won_the_game)
                        binding.llWinningAnimation.visibility = View.VISIBLE
                    }

                    // show boosters, then the boosted skill points, then hide boosters again
                    timeOut(2000L) {
                        // The nested timeOut arguments add to the outer 2000: the boosted points
                        // follow at 2000 + 1500, and the boosters hide at 2000 + 3000, which
                        // equals the outer timeOut(5000L) that reveals winnings.
                        resultScreenAdapter.showBoosters(true)
                        timeOut(1500L) {
                            if (checkOurUserHasBoosters()) {
                                showOurUserSkillPoints("after")
                            }
                        }
                        timeOut(3000L) {
                            resultScreenAdapter.showBoosters(false)
                        }
                    }
                    timeOut(5000L) {
                        resultScreenAdapter.showWinnings(true)
                    }

                    // bottom total skill points
                    binding.lvTotalSp.visibility = View.GONE
                    binding.tvTotalSkillPointsValue.visibility = View.VISIBLE

                    // middle skill points
                    binding.lvSp.visibility = View.GONE
                    binding.tvSkillPointsValue.visibility = View.VISIBLE
                }
            } catch (e: Exception) {
                // Any failure above ends here, including an uninitialized binding or a bad number;
                // views changed before the failure keep their new state.
                e.printStackTrace()
            }
        }

    /**
     * Check Our User has Boosters
     */
    private fun checkOurUserHasBoosters(): Boolean {
            // Finds the local user's row by comparing playerName with getUserString("USER_NAME").
            // With duplicate names the first match decides, and no match gives false. It reads the
            // current resultResponse, so a running timer sees the latest response.
            var expression =
                resultResponse.players
                    .filter { playerItem -> playerItem.playerName == getUserString(
                        "USER_NAME"
                    ) }
        return if (expression.isNotEmpty()) {
            expression[0].boosters > 0
        } else {
            false
        }
    }

    /**
     * Check Our User has Winnings
     */
    private fun checkOurUserHasWinnings(): Boolean {
            // Same lookup as checkOurUserHasBoosters, but tests winningAmount above 0; it gates
            // the winning animation on the ten-second tick.
            var expression =
                resultResponse.players
                    .filter { playerItem -> playerItem.playerName == getUserString(
                        "USER_NAME"
                    ) }
        return if (expression.isNotEmpty()) {
            expression[0].winningAmount > 0
        } else {
            false
        }
    }

    /**
     * Request Type
     */
    private var requestType = ""

    /**
     * On View Created
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This access creates the lazy adapter unless a setter has already done so.
        binding.rvResults.adapter = resultScreenAdapter
        // lobby / reject
        binding.tvButton1.onOneClick {
            // Vibration feedback with an empty callback, before the tap is handled.
            vibrate(
                requireContext(),
                50
            ) {
            }
            // The footer hides before any request is sent, and it stays hidden until a later
            // status makes it visible again.
            binding.rlResultsFooter.visibility = View.GONE
            // Button 1 serves both Lobby and Reject. The action is chosen from its current text,
            // which only gameStatus sets.
            if (binding.tvButton1.text == resources.getString(R.string.lobby)) {
                (activity as GameActivity).closingGameActivity()
            } else if (binding.tvButton1.text == resources.getString(R.string.reject)) {
                // Reject goes to whichever request last set up the footer. If a later status
                // cleared requestType, the tap only hides the footer.
                if (requestType == "rejoin") {
                    (activity as GameActivity).sendRejoinRequest("reject")
                } else if (requestType == "split") {
                    (activity as GameActivity).sendSplitRequest("reject")
                }
            }
        }
        // accept
        binding.tvButton2.onOneClick {
            vibrate(
                requireContext(),
                50
            ) {
            }
            binding.rlResultsFooter.visibility = View.GONE
            // Only an Accept label sends anything; any other text, including new_game, just hides
            // the footer.
            if (binding.tvButton2.text != resources.getString(R.string.new_game)) {
                if (binding.tvButton2.text == resources.getString(R.string.accept)) {
                    // Accept goes to rejoin or split according to requestType, mirroring the
                    // Reject path on button 1.
                    if (requestType == "rejoin") {
                        (activity as GameActivity).sendRejoinRequest("accept")
                    } else if (requestType == "split") {
                        (activity as GameActivity).sendSplitRequest("accept")
                    }
                }
            }
        }
    }

    /**
     * On Create View
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflated with the fragment's own layoutInflater and no parent. Assigning binding here is
        // what makes the setters, handlers and adapter usable.
        binding = FragmentResultScreenBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Result Response
     */
    var resultResponse: ResultResponse = ResultResponse()
        set(resultResponse) {
            // Stores the response before touching views, so showOurUserSkillPoints and the check
            // functions read it even if the view work below fails.
            field = resultResponse
            try {
                // bottom total skill points
                binding.lvTotalSp.visibility = View.VISIBLE
                // The values stay hidden and the lvTotalSp and lvSp views stay shown until a
                // following rejoin, split, nextgame, won or lost status swaps them back.
                binding.tvTotalSkillPointsValue.visibility = View.GONE

                // middle skill points
                binding.lvSp.visibility = View.VISIBLE
                binding.tvSkillPointsValue.visibility = View.GONE

                // Stored for the countdown choice in the nextgame branch of gameStatus.
                gameType = resultResponse.gameType

                // Non-realpool games start with button 1 hidden; realpool leaves it as it was.
                if(resultResponse.gameType != "realpool"){
                    binding.tvButton1.visibility = View.GONE
                }

                // Round Id
                if(resultResponse.currentRoundId.isNotEmpty() && gameType != "realpool"){
                    binding.llRound.visibility = View.VISIBLE
                    binding.tvMiddleText1.visibility = View.VISIBLE
                    binding.tvTotalRounds.visibility = View.VISIBLE
                    binding.tvCurrentRound.text =
                        padSingleDigit(toDecimalFormat(resultResponse.currentRoundId.toDouble()))
                    binding.tvTotalRounds.text =
                        padSingleDigit(toDecimalFormat(resultResponse.totalRounds.toDouble()))
                } else {
                    // Realpool or an empty id shows only the id with leading zeros removed: "007"
                    // becomes "7" and "000" becomes empty text.
                    binding.llRound.visibility = View.VISIBLE
                    binding.tvCurrentRound.text =
                        resultResponse.currentRoundId.trimStart('0')
                    binding.tvMiddleText1.visibility = View.GONE
                    binding.tvTotalRounds.visibility = View.GONE
                }

                // Turn Count
                if(resultResponse.turnCount.isNotEmpty()){
                    // Shown as received; it is parsed separately for the adapter further down.
                    binding.llTurn.visibility = View.VISIBLE
                    binding.tvTurnValue.text =
                        resultResponse.turnCount
                } else {
                    binding.llTurn.visibility = View.GONE
                }
                // Prize Pool
                if(resultResponse.prizeAmount.isEmpty() || resultResponse.prizeAmount == "0"){
                    // Same rule as the prize status: blank or "0" hides the prize row.
                    binding.llPrizePool.visibility = View.GONE
                } else {
                    binding.llPrizePool.visibility = View.VISIBLE
                    binding.tvPrizePool.text =
                        resultResponse.prizeAmount
                }

                // skill points
                showOurUserSkillPoints("before")

                // Joker
                if(!resultResponse.joker.isEmpty()){
                    binding.llJoker.visibility = View.VISIBLE

                    // The joker string is either "jo", shown as the text JO with no icon, or a
                    // suit letter followed by a rank. For example "h12" gives the heart icon, red
                    // text and Q, and "s7" gives the spade icon, black text and 7.
                    if(resultResponse.joker == "jo"){
                        binding.ivJoker.visibility = View.GONE
                        binding.tvJokerValue.text = "JO"
                        // Only this branch colours tvJokerHeader.
                        binding.tvJokerHeader.setTextColor(resources.getColor(R.color.black))
                    } else {
                        binding.ivJoker.visibility = View.VISIBLE
                        // first() takes the suit letter; drop(1) keeps the rest, so two-digit
                        // ranks stay whole.
                        val jokerSymbol = resultResponse.joker.first().toString()
                        val jokerNumber = resultResponse.joker.drop(1)

                        // A letter other than s, h, d or c keeps the previous icon and text
                        // colour.
                        when (jokerSymbol) {
                            "s" -> {
                                binding.ivJoker.setImageResource(R.drawable.card_spade_icon)
                                binding.tvJokerValue.setTextColor(resources.getColor(R.color.black))
                            }
                            "h" -> {
                                binding.ivJoker.setImageResource(R.drawable.card_heart_icon)
                                binding.tvJokerValue.setTextColor(resources.getColor(R.color.red))
                            }
                            "d" -> {
                                binding.ivJoker.setImageResource(R.drawable.card_diamond_icon)
                                binding.tvJokerValue.setTextColor(resources.getColor(R.color.red))
                            }
                            "c" -> {
                                binding.ivJoker.setImageResource(R.drawable.card_club_icon)
                                binding.tvJokerValue.setTextColor(resources.getColor(R.color.black))
                            }
                        }

                        // A rank that is not an integer throws here, which skips the adapter
                        // update below, so the grid keeps the previous players. Ranks outside 1 to
                        // 13 keep the previous joker text.
                        if (jokerNumber.toInt() in 2..10) {
                            binding.tvJokerValue.text = jokerNumber
                        } else {
                            when (jokerNumber) {
                                "1" -> {
                                    binding.tvJokerValue.text = "A"
                                }
                                "11" -> {
                                    binding.tvJokerValue.text = "J"
                                }
                                "12" -> {
                                    binding.tvJokerValue.text = "Q"
                                }
                                "13" -> {
                                    binding.tvJokerValue.text = "K"
                                }
                            }
                        }
                    }
                } else{
                    binding.llJoker.visibility = View.GONE
                }

                // A new two-column GridLayoutManager is set for every response.
                binding.rvResults.layoutManager = GridLayoutManager(context, 2)
                // The adapter gets the game type, turn count, hidden winnings and player list
                // before one full refresh. Winnings stay hidden until the gameStatus flow calls
                // showWinnings(true).
                resultScreenAdapter.updateGameType(resultResponse.gameType)
                // An empty or non-numeric turnCount (llTurn hidden above) counts as 0 turns.
                resultScreenAdapter.updateTurnCount(resultResponse.turnCount.toIntOrNull() ?: 0)
                resultScreenAdapter.showWinnings(false)
                resultScreenAdapter.updateItems(resultResponse.players)
                resultScreenAdapter.notifyDataSetChanged()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    /**
     * Creates Result Screen Grid Recycle View Adapter
     */
    private val resultScreenAdapter: ResultScreenAdapter by lazy {
        // Created on first use with the root view's context, so it must not be touched before
        // onCreateView.
        ResultScreenAdapter(binding.root.context)
    }

    /**
     * Show Our User Skill Points
     */
    private fun showOurUserSkillPoints(increaseBefore: String) {
        // Same name lookup as the check functions; no match hides both skill point rows.
        var player =
            resultResponse.players.filter { item -> item.playerName == getUserString(
            "USER_NAME") }
        if(player.isEmpty()){
            binding.llTotalSkillPoints.visibility = View.GONE
            binding.llSkillPoints.visibility = View.GONE
        } else {
            binding.llTotalSkillPoints.visibility = View.VISIBLE
            // "before" shows the values minus the user's boosters, and any other string shows the
            // full values with a blink. For example, totalSkillPoints "120" with 20 boosters shows
            // 100 first, then 120 once the boosters are revealed.
            if(increaseBefore == "before"){
                binding.tvTotalSkillPointsValue.text =
                    toDecimalFormat(resultResponse.totalSkillPoints.toDouble() - player[0].boosters)
            } else {
                binding.tvTotalSkillPointsValue.text =
                    toDecimalFormat(resultResponse.totalSkillPoints.toDouble())
                startBlinkingForCount(binding.tvTotalSkillPointsValue)
            }

            binding.llSkillPoints.visibility = View.VISIBLE
            // A "waiting" value leaves the middle text unchanged while its row is still made
            // visible; the total above is updated regardless.
            if(player[0].skillPoints != "waiting"){
                if(increaseBefore == "before"){
                    binding.tvSkillPointsValue.text =
                        toDecimalFormat(player[0].skillPoints.toDouble() - player[0].boosters)
                } else {
                    binding.tvSkillPointsValue.text =
                        toDecimalFormat(player[0].skillPoints.toDouble())
                    startBlinkingForCount(binding.tvSkillPointsValue)
                }
            }
        }
    }
}
