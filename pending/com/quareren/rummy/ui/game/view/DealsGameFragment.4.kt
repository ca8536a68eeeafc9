package com.quareren.rummy.ui.game.view

import android.annotation.SuppressLint
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.quareren.rummy.R
import com.quareren.rummy.components.VerticalTextView
import com.quareren.rummy.extensions.dpToPx
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.extensions.retrieveBoolean
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.extensions.vibrate
import com.quareren.rummy.ui.game.model.Theme
import com.quareren.rummy.ui.game.viewModel.DealsGameViewModel
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans
import com.quareren.rummy.ui.subscription.adapter.PackageAdapter
import com.quareren.rummy.utils.SettingsItemType
import com.quareren.rummy.utils.SettingsSelectedType
import com.quareren.rummy.utils.loadImage
import kotlinx.coroutines.Job
import kotlin.math.abs

@Suppress("DEPRECATION", "UNCHECKED_CAST")
@SuppressLint("SetTextI18n")
class DealsGameFragment : GameFragment<DealsGameViewModel>(),
    PackageAdapter.ItemClicked {

    /**
     * Both start at 0.0. Their sum is the prize pool shown once commission is deducted.
     */
    private var computedPrizePool: Double = 0.0
    private var rake: Double = 0.0
    private var plan: CashGamesPlans? = null
    /**
     * A null or inactive job lets onShowControlButtons start API polling again.
     */
    private var job: Job? = null
    private var showCard: View? = null
    private var show_cards = false




    /**
     * All four bounds are inclusive and read openDeck's x/y, so the drop point must be in the same
     * coordinates as openDeck's parent. The point tested is dpToPx(40) right of x and half a card
     * height below y. For example, if openDeck.x = 100, width = 120 and dpToPx(40) = 40, any x
     * from 60 to 180 passes horizontally.
     */
    fun isDropPositionAtOpenDeck(x: Float, y: Float): Boolean {
        if (
            x + dpToPx(40) >= view?.findViewById<LinearLayout>(R.id.openDeck)!!.x &&
            x + dpToPx(40) <= view?.findViewById<LinearLayout>(R.id.openDeck)!!.x + view?.findViewById<LinearLayout>(
                R.id.openDeck
            )!!.width &&
            abs(y) + cardHeight.div(2) >= view?.findViewById<LinearLayout>(R.id.openDeck)!!.y &&
            y + cardHeight.div(2) <= view?.findViewById<LinearLayout>(R.id.openDeck)!!.y + view?.findViewById<LinearLayout>(
                R.id.openDeck
            )!!.height
        ) {
            return true
        }
        return false
    }


    /**
     * The horizontal check passes when a strip starting at x and dpToPx(20) wide overlaps
     * showArea. The vertical check passes when a card-height span starting at y overlaps it. This
     * is looser than the open-deck test.
     */
    fun isDropPositionAtShowArea(x: Float, y: Float): Boolean {
        if (
            x + dpToPx(20) >= view?.findViewById<FrameLayout>(R.id.showArea)!!.x &&
            x <= view?.findViewById<FrameLayout>(R.id.showArea)!!.x + view?.findViewById<FrameLayout>(
                R.id.showArea
            )!!.width &&
            abs(y) + cardHeight >= view?.findViewById<FrameLayout>(R.id.showArea)!!.y &&
            y <= view?.findViewById<FrameLayout>(R.id.showArea)!!.y + view?.findViewById<FrameLayout>(
                R.id.showArea
            )!!.height
        ) {
            return true
        }
        return false
    }




    private fun onSortCardsClickWithVibration(fragment: DealsGameFragment, view: View) {
        val ctx = fragment.requireContext()
        // 50 ms vibration before sorting. The completion callback is empty.
        ctx.vibrate(50L) { }
        fragment.viewModel.sortCards()
    }


    private fun onDrawerToggleClick(fragment: DealsGameFragment, view: View) {
        // Runs before the drawer state is checked, so the blur layer's click fires on every
        // toggle.
        performClicked(fragment.view?.findViewById<ConstraintLayout>(R.id.blur_bg_transparent_meme_cl)!!)
        if (fragment.view?.findViewById<DrawerLayout>(R.id.drawer_layout)!!
                .m(GravityCompat.END)
        ) {

            fragment.view?.findViewById<DrawerLayout>(R.id.drawer_layout)!!
                .b(GravityCompat.END)
        } else {
            fragment.view?.findViewById<DrawerLayout>(R.id.drawer_layout)!!
                .p(GravityCompat.END)
        }
    }

    private fun onSettingsBackgroundClick(fragment: DealsGameFragment, view: View) {
        fragment.settingsNewFragment.onBackgroundClick()
    }

    private fun onThemeChanged(fragment: DealsGameFragment, theme: Theme?) {
        // A null theme changes nothing.
        theme?.let { mTheme ->
            fragment.view?.findViewById<RelativeLayout>(R.id.rootLayout)!!
                .setBackgroundResource(mTheme.bg)
            loadImage(fragment.view?.findViewById<AppCompatImageView>(R.id.ivTable)!!, mTheme.table)
            fragment.view?.findViewById<TextView>(R.id.actionMain)!!.background =
                mTheme.btnDrawable
            fragment.view?.findViewById<TextView>(R.id.sort)!!.background = mTheme.btnDrawable
            fragment.view?.findViewById<TextView>(R.id.cancelAutodrop)!!.background =
                mTheme.btnDrawable
            fragment.view?.findViewById<TextView>(R.id.groupDock)!!.background =
                mTheme.btnDrawable

            fragment.view?.findViewById<VerticalTextView>(R.id.discards)!!.background =
                mTheme.bgDrawable2
            fragment.view?.findViewById<TextView>(R.id.pointValue)!!
                .setTextColor(mTheme.secondaryTextColor)

            fragment.view?.findViewById<TextView>(R.id.actualPointValue)!!
                .setTextColor(mTheme.secondaryTextColor)
            fragment.view?.findViewById<TextView>(R.id.prizePoolTV)!!
                .setTextColor(mTheme.secondaryTextColor)
            fragment.playerViews.theme(mTheme.btn1, mTheme.btn2)
            fragment.view?.findViewById<AppCompatImageView?>(R.id.rightMenu)!!.invalidate()

            // The pool leaderboard is refreshed only while it is on screen.
            if (fragment.view?.findViewById<FrameLayout?>(R.id.poolsLeaderboardFL)!!.visibility == View.VISIBLE) {
                fragment.viewModel.poolLeaderboard.notify()
            }
            fragment.view?.findViewById<AppCompatImageView?>(R.id.reconnect)!!.background =
                mTheme.iconSolidDrawable
            fragment.view?.findViewById<AppCompatImageView?>(R.id.shareReconnect)!!.background =
                mTheme.iconSolidDrawable
        }

    }


    private fun onZeroCommissionDeducted(fragment: DealsGameFragment, s: String?) {
        // Only the exact string "deducted" acts. Null or any other value leaves the popups and
        // pool labels untouched.
        if (s == "deducted") {
            fragment.view?.findViewById<AppCompatImageView>(R.id.zero_comm_tick)!!.visibility =
                View.VISIBLE
            fragment.view?.findViewById<RelativeLayout>(R.id.zero_comm_popup)!!.visibility =
                View.GONE
            fragment.view?.findViewById<View>(R.id.black_screen)!!.visibility =
                View.GONE
            fragment.view?.findViewById<RelativeLayout>(R.id.package_popup)!!.visibility =
                View.GONE
            fragment.view?.findViewById<RelativeLayout>(R.id.subscribed_package_popup)!!.visibility =
                View.GONE
            fragment.view?.findViewById<AppCompatImageView>(R.id.iv_zero_commission)!!
                .setImageResource(R.drawable.zero_comm_savings)

            (fragment.view?.findViewById<TextView>(R.id.poolamountcl))!!.text =
                "\u20B9" +
                    toDecimalFormat(fragment.computedPrizePool + fragment.rake)
            fragment.leaderboardFragment.setPrizePool("\u20B9" +
                    toDecimalFormat(fragment.computedPrizePool + fragment.rake)
            )
        }
    }


    private fun onSortCardsClick(fragment: DealsGameFragment, view: View) {
        fragment.viewModel.sortCards()
    }

    private fun resetGame(hideDecks: Boolean) {
        view?.findViewById<AppCompatImageView>(R.id.cutCardsView)!!.alpha = 0f
        view?.findViewById<FrameLayout>(R.id.leaderboardView)!!.visibility = View.GONE
        memeFragment.setMemeActive(false)
        viewModel.isLeaderBardVisible.postValue(false)
        viewModel.setLeaderboardDisplayed(false)
        view?.findViewById<FrameLayout?>(R.id.gameChat)!!.visibility = View.VISIBLE
        gameChatFragment.setChatIconVisible(true)
        // requireView throws if the leaderboard fragment has no view at reset time.
        leaderboardFragment.requireView()
            .findViewById<LinearLayoutCompat?>(R.id.ll_quickChat)?.visibility = View.GONE
        view?.findViewById<AppCompatImageView>(R.id.refreshTop)!!.visibility = View.GONE
        view?.findViewById<AppCompatImageView>(R.id.ivTable)!!.visibility = View.VISIBLE
        playerViews.removeBlur()
        hideControlButtons()
        view?.findViewById<FrameLayout>(R.id.playArea)!!.visibility = View.GONE
        // Cleared so the flag doesn't carry over into the next deal.
        cardsDistributionAnimShown = false
        view?.findViewById<RelativeLayout>(R.id.rlLeaderboardBar)!!.visibility = View.GONE
        view?.findViewById<TextView>(R.id.currentUserPoints)!!.visibility = View.GONE
        view?.findViewById<TextView>(R.id.currentUserPrize)!!.visibility = View.GONE
        view?.findViewById<TextView>(R.id.currentUserRank)!!.visibility = View.GONE
        view?.findViewById<TextView>(R.id.centerLeftSP)!!.visibility = View.GONE
        view?.findViewById<TextView>(R.id.centerRightSP)!!.visibility = View.GONE
        view?.findViewById<TextView>(R.id.centerFirstSP)!!.visibility = View.GONE
        view?.findViewById<TextView>(R.id.rightLeftSP)!!.visibility = View.GONE
        view?.findViewById<TextView>(R.id.leftRightSP)!!.visibility = View.GONE
        view?.findViewById<TextView>(R.id.leftFirstSP)!!.visibility = View.GONE
        view?.findViewById<LinearLayout>(R.id.pointsLayout)!!.visibility = View.GONE


        view?.findViewById<TextView>(R.id.showTv)!!.visibility = View.GONE

        view?.findViewById<TextView>(R.id.showBtnNew)!!.isEnabled = false
        disableShowBtnNew()

        stopApiCalls()
        view?.findViewById<TextView>(R.id.sort)!!.visibility = View.GONE
        view?.findViewById<TextView>(R.id.sortBtnNew)!!.isEnabled = false
        disableSortBtnNew()

        view?.findViewById<TextView>(R.id.groupDock)!!.visibility = View.GONE
        view?.findViewById<TextView>(R.id.discardDock)!!.visibility = View.GONE
        view?.findViewById<TextView>(R.id.discardBtnNew)!!.isEnabled = false
        disableDiscardBtnNew()
        view?.findViewById<TextView>(R.id.showTv)!!.text = getString(R.string.show)
        view?.findViewById<TextView>(R.id.showBtnNew)!!.text = getString(R.string.show)

        // showCard is removed from playArea but the field itself is kept.
        showCard?.let {
            view?.findViewById<FrameLayout>(R.id.playArea)!!.removeView(it)
        }
        playerViews.setShowTime(0L)
        playerViews.stopTimers()

        viewModel.resetGame()
        view?.findViewById<FrameLayout>(R.id.messageFL)!!.visibility = View.VISIBLE
        view?.findViewById<TextView>(R.id.gameStartsTimer)!!.visibility = View.VISIBLE
        view?.findViewById<RelativeLayout>(R.id.watermark)!!.visibility = View.GONE
        // Decks, show area and the exit control are hidden only when hideDecks is true. Otherwise
        // they keep whatever visibility they had.
        if (hideDecks) {
            gamePreferencesViewModel.exitVisibility.value = View.GONE
            view?.findViewById<FrameLayout>(R.id.showArea)!!.visibility = View.GONE
            view?.findViewById<FrameLayout>(R.id.closedDeck)!!.visibility = View.GONE
            view?.findViewById<LinearLayout>(R.id.openDeck)!!.visibility = View.GONE
        }
        cardToShowView?.let {
            view?.findViewById<FrameLayout>(R.id.playArea)!!.removeView(it)
        }
        // Cleared after removal so a later reset doesn't try to remove the same view twice.
        cardToShowView = null
        view?.findViewById<AppCompatImageView>(R.id.closeShow)!!.visibility = View.GONE
        view?.findViewById<AppCompatImageView>(R.id.blur)!!.visibility = View.GONE
        view?.findViewById<LinearLayout>(R.id.gameEndedLL)!!.visibility = View.GONE
        view?.findViewById<AppCompatImageView>(R.id.rightMenu)!!.visibility = View.VISIBLE
        view?.findViewById<AppCompatImageView>(R.id.refresh)!!.visibility = View.VISIBLE

        // Cancelling either timer may fail. Any exception is dropped so the reset isn't aborted at
        // its last step.
        try {
            tableDetailsTimer?.cancel()
            gameTriggerTimer?.cancel()
        } catch (e: Exception) {
        }

    }

    private fun onShowControlButtons(fragment: DealsGameFragment) {
        // Polling starts only for cash games when no job exists or the last one has finished, so
        // repeated calls don't start a second concurrent loop.
        if (fragment.isCash && (fragment.job?.isActive == false || fragment.job == null)) {
            fragment.startApiCalls()
        }

        // Points bar is shown only when both flags are true. Nothing here hides it again, so it
        // stays visible once shown.
        if(fragment.plan?.isSkillBar==true && fragment.plan?.isLeaderboard==true){
            fragment.view?.findViewById<LinearLayout>(R.id.ll_jt_points)!!.visibility= View.VISIBLE
        }
        fragment.view?.findViewById<ConstraintLayout>(R.id.cl_buttons)!!.visibility = View.VISIBLE
        fragment.view?.findViewById<LinearLayout>(R.id.ll_open_cards)!!.visibility = View.VISIBLE
        fragment.view?.findViewById<LinearLayout>(R.id.ll_count)!!.visibility = View.VISIBLE
        fragment.view?.findViewById<LinearLayout>(R.id.ll_current_count)!!.visibility = View.VISIBLE
        // Meme chat stays hidden while chat is muted for the selected settings type
        fragment.view?.findViewById<ConstraintLayout>(R.id.meme_chat_cl)!!.visibility = if(retrieveBoolean(
                retrieveString(
                    "SETTINGS_TYPE_FILTER",
                    SettingsSelectedType.REGULAR.type
                ) + "_" + SettingsItemType.MUTECHAT.type, false))View.GONE else View.VISIBLE
    }


    private fun showOpponentOpenCards() {
        // The meme button stops taking clicks while open cards are shown over the black screen.
        // show_cards records that this mode is on.
        memeChatFragment.requireView()
            .findViewById<AppCompatImageView>(R.id.memeBtnNew)!!.isClickable = false
        show_cards = true
        playerViews.showDiscardCardList(null, true)
        view?.findViewById<View>(R.id.black_screen)!!.visibility = View.VISIBLE
        view?.findViewById<TextView>(R.id.btn_open_card)!!
            .setBackgroundResource(R.drawable.ic_grey_bg_selected)
    }
}
