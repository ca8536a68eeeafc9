package com.quareren.rummy.ui.game.view

import android.annotation.SuppressLint
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.button.MaterialButton
import com.quareren.rummy.R
import com.quareren.rummy.ui.game.model.TournamentConfig
import com.quareren.rummy.ui.game.viewModel.Card
import com.quareren.rummy.ui.game.viewModel.TournamentsGameViewModel
import html.HtmlTextUtils

@SuppressLint("SetTextI18n")
class TournamentsGameFragment : GameFragment<TournamentsGameViewModel>() {

    private var showAnimInProgress = false
    private var isAnteApplicableGlobal: Boolean = false
    private var dropValue: Int = 0
    lateinit var configDetails: TournamentConfig

    private var cardFromOpen: Card? = null
    private var showCard: View? = null
    private var activeButtonAlpha: Float = 0F
    private var inActiveButtonAlpha: Float = 0F
    private var tutorialShownFlag:Boolean = false
    private lateinit var tourneyPlayType : String
    private var tournamentInfoFragment: TournamentInfoFragment? = null
    /**
     * Must be supplied through its setter before showControlButtons runs, or the lateinit access
     * throws.
     */
    private lateinit var controlBtnVisibilityHandler: Handler
    private lateinit var turnTextHandler: Handler

    override fun openMemeFromLeaderboard() {
        memeFragment.setMemeActive(true)
    }

    override fun openChatFromLeaderboard() {
        // Requires the fragment's view to exist, since view!! throws otherwise.
        view!!.findViewById<FrameLayout>(R.id.gameChat).visibility = View.VISIBLE
        gameChatFragment.setChatActive(true)
        gameChatFragment.setChatIconVisible(false)
    }

    override fun joinAndPlayAgain(onJoinAndPlayAgainClicked: () -> Unit) {

    }

    fun setTurnTextHandler(turnTextHandler1: Handler) {
        turnTextHandler = turnTextHandler1
    }

    fun setTourneyPlayType(type: String) {
        tourneyPlayType = type
    }

    fun setControlBtnVisibilityHandler(controlBtnVisibilityHandler1: Handler) {
        controlBtnVisibilityHandler = controlBtnVisibilityHandler1
    }

    fun setTutorialShownFlag(flag: Boolean) {
        tutorialShownFlag = flag
    }

    fun setShowCard(view: View?) {
        showCard = view
    }

    fun setActiveButtonAlpha(alpha: Float) {
        activeButtonAlpha = alpha
    }

    fun setInActiveButtonAlpha(alpha: Float) {
        inActiveButtonAlpha = alpha
    }

    fun setCardFromOpen(card: Card?) {
        cardFromOpen = card
    }

    fun setAnteApplicableGlobal(flag: Boolean) {
        isAnteApplicableGlobal = flag
    }

    fun setShowAnimInProgress(flag: Boolean) {
        showAnimInProgress = flag
    }

    fun setDropValue(value: Int) {
        dropValue = value
    }

    fun setTournamentInfoFragment(info: TournamentInfoFragment?) {
        tournamentInfoFragment = info
    }

    /**
     * Shows the turn controls again after a 300 ms delay on the controlBtnVisibilityHandler.
     */
    fun showControlButtons() {
        // Dropping every pending post first means repeated calls never stack: only the latest
        // request runs, 300 ms after the last call.
        controlBtnVisibilityHandler.removeCallbacksAndMessages(null)
        // Bring the turn controls back shortly after the pick buttons were used
        controlBtnVisibilityHandler.postDelayed({
            // The fragment's view can be destroyed before the delay elapses, so the update is
            // skipped rather than touching a missing view.
            val root = view ?: return@postDelayed
            val setClicked = root.findViewById<MaterialButton>(R.id.setBtn)
            val dropClicked = root.findViewById<MaterialButton>(R.id.dropBtn)
            val remainingDropTextView = root.findViewById<TextView>(R.id.remainingDropTv)
            val showCardRefClick = root.findViewById<AppCompatImageButton>(R.id.showCard)
            val turnTimerTextView = root.findViewById<TextView>(R.id.timerTopTv)
            val openClosedPickButtons = root.findViewById<LinearLayout>(R.id.openClosedPickButtons)

            turnTimerTextView.visibility = View.VISIBLE
            remainingDropTextView.visibility = View.VISIBLE
            showCardRefClick.visibility = View.VISIBLE
            // The open and closed pick buttons give way to the set and drop controls, so only one
            // group is shown at a time.
            openClosedPickButtons.visibility = View.GONE
            setClicked.visibility = View.VISIBLE
            dropClicked.visibility = View.VISIBLE
        }, 300)
    }

    fun showGroupButtons(){
        view!!.findViewById<AppCompatImageView>(R.id.groupBtnLeft).visibility = View.VISIBLE
        view!!.findViewById<AppCompatImageView>(R.id.groupBtnRight).visibility = View.VISIBLE

    }

    fun showTurnText(turnCount: Int) {
        setCurrentTurnCount(turnCount)

        // The turn label and the count are shown in small type, for example the count 3 follows
        // the label as "3".
        view!!.findViewById<TextView>(R.id.turnNumberText).text = HtmlTextUtils.fromHtml(
            "<html><body>  <small>"
                    + getString(R.string.turn)
                    + " "
                    + turnCount
                    + "</small>" + "  </body><html>"
        )
        view!!.findViewById<TextView>(R.id.showHereText).visibility = View.GONE
        // A count of zero hides the label but keeps its layout space (INVISIBLE), and clears the
        // text so no old number shows.
        if (turnCount != 0) {
            if (isAnteApplicableGlobal) {
                view!!.findViewById<TextView>(R.id.turnNumberText).visibility =
                    View.VISIBLE
            }
            else {
                view!!.findViewById<TextView>(R.id.turnNumberText).visibility =
                    View.VISIBLE
            }

        }
        else {
            view!!.findViewById<TextView>(R.id.turnNumberText).visibility =
                View.INVISIBLE
            view!!.findViewById<TextView>(R.id.turnNumberText).text = ""
        }
        view!!.findViewById<TextView>(R.id.roundCountTv).visibility =
            View.VISIBLE
        view!!.findViewById<TextView>(R.id.roundCountTv).text =
            getString(R.string.round) + " " +
                    viewModel.currentDealCount.value.toString()
    }

}
