package com.quareren.rummy.ui.game.view

import android.app.AlertDialog
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.github.salomonbrys.kotson.string
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.components.VerticalTextView
import com.quareren.rummy.extensions.dpToPx
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.putJsonExtra
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.extensions.vibrate
import com.quareren.rummy.extensions.withEndActionSafe
import com.quareren.rummy.ui.game.model.Rejoin
import com.quareren.rummy.ui.game.model.Theme
import com.quareren.rummy.ui.game.viewModel.KOGameViewModel
import com.quareren.rummy.ui.jacks_club.view.JaxClubDetailsActivity
import com.quareren.rummy.ui.lobby.viewmodel.KOViewModel
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel
import com.quareren.rummy.utils.loadImage
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import kotlin.math.absoluteValue
import kotlin.time.Duration.Companion.milliseconds

class KOGameFragment : GameFragment<KOGameViewModel>() {
    private var show_cards: Boolean = false

    /**
     * Raises the card to z 9999 so it draws above every other card while it flies to fromView's x
     * on the bottom row (GameDimens.height minus one card height) over 300 ms.
     */
    internal fun dropAnimation(fromView: View, cardView: View) {
        cardView.z = 9999f
        val animator = cardView.animate()
        animator.x(fromView.x)
        animator.y(GameDimens.height - cardHeight)
        animator.alpha(1f)
        animator.duration = 300L
        animator.withEndActionSafe { dropAnimationEnd(fromView) }
        animator.start()
    }
    /**
     * Makes the target slot visible again once the flying card has landed on it.
     */
    private fun dropAnimationEnd(toView: View) {
        toView.alpha = 1f
    }

    // Resolves a drawable resource id given as text, sized for the pick/discard button labels
    private fun pickOpenClosedCardDrawable(num: String): Drawable {
        var d : Drawable? = null
        try {
             d = resources.getDrawable(num.toInt())
            d?.setBounds(0, 0, 15.dpToPx(), 13.dpToPx())
        } catch (e: Resources.NotFoundException) {
            Log.e("log_tag", "Image not found. Check the ID.", e)
        } catch (e: NumberFormatException) {
            Log.e("log_tag", "Source string not a valid resource ID.", e)
        }
        // On a missing resource or a non-numeric string d stays null and this throws
        // NullPointerException, so callers must pass a valid drawable id as text.
        return d!!
    }
    private val leaderboardEnterAnim by lazy {
        AnimationUtils.loadAnimation(requireContext(), R.anim.move_from_right_to_center)
    }
    private val leaderboardLeaveAnim by lazy {
        AnimationUtils.loadAnimation(requireContext(), R.anim.move_from_center_to_right)
    }
    /**
     * Tag lookups run on first access only, so the child fragments must be attached by then; a
     * missing tag makes the cast throw.
     */
    internal val openedDeckFragment by lazy {
        childFragmentManager.findFragmentByTag(OpenedDeckFragment.TAG) as BaseFragment
    }
    private val cardsDistributionFragment by lazy {
        childFragmentManager.findFragmentByTag(CardsDistributionFragment.TAG) as CardsDistributionFragment
    }
    internal val gamePreferencesFragment by lazy {
        childFragmentManager.findFragmentByTag(GamePreferencesFragment.TAG) as GamePreferencesFragment
    }
    internal val walletViewModel by lazy { viewModel<WalletViewModel>(activity).value }
    internal val koViewModel by lazy { viewModel<KOViewModel>(activity).value }
    /**
     * Captured once; a later reassignment of gameModel.planDetails is not seen here.
     */
    private val planDetails by lazy { viewModel.gameModel.planDetails }
    private val configDetails by lazy { planDetails.getAsJsonObject("gameConfig") }
    private val cardTouchListener by lazy { CardTouchListener() }
    internal val gameChatFragment by lazy {
        childFragmentManager.findFragmentByTag(GameChatFragment.TAG) as GameChatFragment
    }

    private fun cancelAutodropClick(view: View){
        requireView().findViewById<TextView>(R.id.cancelAutodrop).performClicked()
    }
    private fun blurBgClick(view: View) {
        requireView().findViewById<ConstraintLayout>(R.id.blur_bg_transparent_meme_cl).performClicked()
        // Toggles the end-side drawer: closes it when open, otherwise opens it.
        if ((requireView().findViewById<View>(R.id.drawer_layout)as DrawerLayout).isDrawerOpen(
                GravityCompat.END
            )
        ) {
            (requireView().findViewById<View>(R.id.drawer_layout) as DrawerLayout).closeDrawer(GravityCompat.END)
        } else {
            (requireView().findViewById<View>(R.id.drawer_layout) as DrawerLayout).openDrawer(GravityCompat.END)
        }
    }

    private fun settingsBackgroundClick(view: View){

        settingsNewFragment.onBackgroundClick()
    }

    /**
     * A null theme leaves the current look unchanged.
     */
    private fun themeChanged(theme: Theme?) {
        if (theme != null) {
            requireView().findViewById<RelativeLayout>(R.id.rootLayout)
                .setBackgroundResource(theme.bg)
            requireView().findViewById<AppCompatImageView>(R.id.ivTable).loadImage(theme.table)
            requireView().findViewById<TextView>(R.id.actionMain).background =
                theme.btnDrawable
            requireView().findViewById<TextView>(R.id.drop).background = theme.btnDrawable
            requireView().findViewById<TextView>(R.id.sort).background = theme.btnDrawable
            requireView().findViewById<TextView>(R.id.cancelAutodrop).background =
                theme.btnDrawable
            requireView().findViewById<TextView>(R.id.groupDock).background =
                theme.btnDrawable
            requireView().findViewById<TextView>(R.id.autoDrop).background =
                theme.btnDrawable
            requireView().findViewById<VerticalTextView>(R.id.discards).background =
                theme.bgDrawable2

            requireView().findViewById<TextView>(R.id.pointValue).setTextColor(theme.secondaryTextColor)
            requireView().findViewById<TextView>(R.id.actualPointValue).setTextColor(theme.secondaryTextColor)
            requireView().findViewById<TextView>(R.id.prizePoolTV).setTextColor(theme.secondaryTextColor)

            playerViews.theme(theme.btn1, theme.btn2)

            requireView().findViewById<AppCompatImageView>(R.id.rightMenu).invalidate()
            // The leaderboard is redrawn only while visible so its rows pick up the new theme
            // colours.
            if (requireView().findViewById<FrameLayout>(R.id.poolsLeaderboardFL).visibility == View.VISIBLE)
                (viewModel as KOGameViewModel).poolLeaderboard.notifyChanged()
            requireView().findViewById<AppCompatImageView>(R.id.reconnect).background = theme.iconSolidDrawable
            requireView().findViewById<AppCompatImageView>(R.id.shareReconnect).background = theme.iconSolidDrawable
        }
    }

    private fun sortButtonClick(view: View){
        // The exact, case-sensitive text "Cancel" marks a pending state; pressing it restores
        // drop, show, discard and pick buttons instead of sorting.
        if (requireView().findViewById<TextView>(R.id.sortBtnNew).text == "Cancel"){

            enableDropBtnNew()
            requireView().findViewById<TextView>(R.id.sortBtnNew).isEnabled = true
            enableSortBtnNew(false)
            requireView().findViewById<TextView>(R.id.showBtnNew).isEnabled = true
            requireView().findViewById<TextView>(R.id.discardBtnNew).isEnabled = true
            enablePickOpenClosedCardButtons()
        }else{
            // A 50 ms vibration accompanies each real sort.
            requireContext().vibrate(50L, SortVibrationListener())
            viewModel.sortCards()
        }
    }

    private fun sortCardsClick(view: View){
        viewModel.sortCards()
    }

    internal fun onExited() {
        val configureIntent: (Intent.() -> Unit) = {
            jaxStatus?.let { putJsonExtra("jaxClubConfigInfo", it) }
        }
        activity?.let { activity ->
            if (JaxClubDetailsActivity::class.java.simpleName != "MultiTableGameActivity" ||
                currentActivity == null ||
                currentActivity !is MultiTableGameActivity
            ) {
                log("$$$ launchActivity", JaxClubDetailsActivity::class.simpleName)
                val intent = Intent(
                    activity,
                    JaxClubDetailsActivity::class.java
                )
                configureIntent(intent)
                // A negative request code makes this act like startActivity, so no result comes
                // back.
                startActivityForResult(intent, -1, null)
            }
        }
        // Runs even when there is no activity, so this screen always closes.
        finish()
    }

    /**
     * Undoes the open-cards view: meme button clickable again, overlay hidden, button background
     * back to grey.
     */
    private fun hideOpponentOpenCards() {
        memeChatFragment.requireView().findViewById<AppCompatImageView>(R.id.memeBtnNew).isClickable =
            true
        show_cards = false
        playerViews.showDiscardCardList(null, false)
        requireView().findViewById<View>(R.id.black_screen).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.btn_open_card)
            .setBackgroundResource(R.drawable.ic_grey_bg)
    }

    /**
     * The card counts as over the open deck when the point 40dp right of x and half a card height
     * below y falls inside the deck's bounds.
     */
    internal fun isDropPositionAtOpenDeck(x: Float, y: Float): Boolean {
        return (x + 40.dpToPx()) >= (requireView().findViewById<LinearLayout>(R.id.openDeck).x
                ) &&
                (x + 40.dpToPx()) <= (requireView().findViewById<LinearLayout>(R.id.openDeck).x + (
                        requireView().findViewById<LinearLayout>(R.id.openDeck).width
                        )) &&
                (y.absoluteValue + cardHeight / 2) >= (
                        requireView().findViewById<LinearLayout>(R.id.openDeck).y
                        ) &&
                (y + cardHeight / 2) <= (requireView().findViewById<LinearLayout>(R.id.openDeck).y + (
                        requireView().findViewById<LinearLayout>(R.id.openDeck).height
                        ))
    }

    /**
     * The edges differ: the left edge allows 20dp of slack and the top edge a full card height,
     * while the right and bottom edges use the raw x and y.
     */
    internal fun isDropPositionAtShowArea(x: Float, y: Float): Boolean {
        return (x + 20.dpToPx()) >= (requireView().findViewById<FrameLayout>(R.id.showArea).x
                ) &&
                (x) <= (requireView().findViewById<FrameLayout>(R.id.showArea).x + (
                        requireView().findViewById<FrameLayout>(R.id.showArea).width
                        )) &&
                (y.absoluteValue + cardHeight) >= (
                        requireView().findViewById<FrameLayout>(R.id.showArea).y
                        ) &&
                (y) <= (requireView().findViewById<FrameLayout>(R.id.showArea).y + (
                        requireView().findViewById<FrameLayout>(R.id.showArea).height
                        ))
    }

    internal fun showRejoinPopup(
        gamePlayFragment: KOGameFragment,
        amount: Double,
        rejoin: Rejoin
    ) {
        val builder = AlertDialog.Builder(gamePlayFragment.context)
        val dialogView = LayoutInflater.from(gamePlayFragment.context).inflate(R.layout.re_join, null)
        builder.setView(dialogView)
        // Back and outside taps don't close the dialog; only the negative button, the positive
        // listener or the timer can.
        builder.setCancelable(false)
        val alertDialog = builder.create()
        alertDialog.window?.run {
            // Colour 0 is fully transparent, so only the inflated layout's own shape shows.
            setBackgroundDrawable(ColorDrawable(0))
        }
        dialogView.findViewById<TextView>(R.id.description).text = rejoin.description
        dialogView.findViewById<TextView>(R.id.byInAmt).text =
            "₹ " + gamePlayFragment.planDetails["entryFee"].string.toDecimalFormat()
        dialogView.findViewById<TextView>(R.id.amt).text =
            "₹ " + amount.toString().toDecimalFormat()
        var negativeButton = dialogView.findViewById<TextView>(R.id.nagitive_button)
        negativeButton.onOneClick {
            alertDialog.dismiss()
        }
        // Remaining time runs from now until rejoin.playerTimer, a wall-clock deadline in
        // milliseconds.
        var durationInMilliseconds =
            (rejoin.playerTimer - System.currentTimeMillis()).milliseconds.inWholeMilliseconds
        // Ticks every 100 ms. CountDownTimer calls onFinish at once when the duration is zero or
        // negative.
        var timer = object : CountDownTimer(durationInMilliseconds, 100) {
            override fun onFinish() {
                if (alertDialog.isShowing) {
                    alertDialog.dismiss()
                }
            }

            // Progress is the share of time left, e.g. 4000 ms left of 8000 gives 50.
            override fun onTick(millisUntilFinished: Long) {
                try {
                    (dialogView.findViewById<CircularProgressBar>(R.id.circularProgressBar_rejoinpu))
                        .setProgress((millisUntilFinished.toFloat() / durationInMilliseconds.toFloat()) * 100)
                } catch (e: Exception) {
                    e.printTrace()
                }
            }

        }
        timer.start()

        var positiveButton = dialogView.findViewById<TextView>(R.id.positive_button)
        // The timer is handed over so the positive action works with the same countdown the dialog
        // shows.
        positiveButton.onOneClick(clickListener = PositiveClickListener(dialogView, gamePlayFragment, alertDialog, timer))
        alertDialog.show()
    }

}
