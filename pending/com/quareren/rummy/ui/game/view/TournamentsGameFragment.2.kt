package com.quareren.rummy.ui.game.view

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.string
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.components.VerticalTextView
import com.quareren.rummy.extensions.convertInJAX
import com.quareren.rummy.extensions.dpToPx
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.launchActivity
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.extensions.toJsonTree
import com.quareren.rummy.extensions.vibrate
import com.quareren.rummy.socket.Tournament
import com.quareren.rummy.ui.game.model.Theme
import com.quareren.rummy.ui.game.viewModel.TournamentsGameViewModel
import com.quareren.rummy.ui.jacks_club.view.JaxClubDetailsActivity
import com.quareren.rummy.ui.tournys.models.ActiveTournamentsInfo
import com.quareren.rummy.ui.tournys.view.MultiLevelTourneyDetailsActivity
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel
import com.quareren.rummy.utils.loadImage

@SuppressLint("SetTextI18n")
class TournamentsGameFragment: GameFragment<TournamentsGameViewModel>() {

    internal val openedDeckFragment: BaseFragment by lazy { OpenedDeckFragment() }
    private var show_cards : Boolean = false

    /**
     * **************************Actions*******************************
     * */
    private fun hideOpponentOpenCards(){
        if (requireView().findViewById<LinearLayout>(R.id.ll_count).visibility==View.VISIBLE){
            requireView().findViewById<LinearLayout>(R.id.ll_count).visibility = View.GONE
        }
        memeChatFragment.requireView().findViewById<AppCompatImageView>(R.id.memeBtnNew).isClickable = true
        show_cards = false
        playerViews.showDiscardCardList(show = false)
        requireView().findViewById<View>(R.id.black_screen).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.btn_open_card).setBackgroundResource(R.drawable.ic_grey_bg)
        // INVISIBLE keeps the list's layout space, so neighbouring views do not shift while it is
        // hidden.
        requireView().findViewById<RecyclerView>(R.id.rv_discard_card).visibility = View.INVISIBLE
    }
    /** CARDS Animations */
    private val cardsDistributionFragment: CardsDistributionFragment by lazy {
        CardsDistributionFragment()
    }

    private fun restoreAlpha(toView: View) {
        toView.alpha = 1F
    }

    /**
     * Source must be a resource id written as a decimal string. The drawable is bounded to 15 x 13
     * dp.
     */
    private fun getButtonIcon(
        source: String
    ): Drawable {
        var imageDrawable: Drawable? = null
        try {
            imageDrawable = resources.getDrawable(source.toInt())
            imageDrawable.setBounds(0, 0, 15.dpToPx(), 13.dpToPx())

        } catch (e: Resources.NotFoundException) {
            Log.e("log_tag", "Image not found. Check the ID.", e)
        } catch (e: NumberFormatException) {
            Log.e("log_tag", "Source string not a valid resource ID.", e)
        }
        return imageDrawable!!
    }

    /**
     * Treats the card as over the open deck when its x plus 40dp falls inside the deck's
     * horizontal span and its vertical middle (y + cardHeight / 2) sits within the deck's height.
     * At density 1 with the deck at x = 100 and width 80, card x from 60 to 140 passes.
     */
    internal fun isDropPositionAtOpenDeck(x: Float, y: Float): Boolean {
        return x + 40.dpToPx() >= requireView().findViewById<LinearLayout>(R.id.openDeck).x && x + 40.dpToPx() <=
                requireView().findViewById<LinearLayout>(R.id.openDeck).x + requireView().findViewById<LinearLayout>(R.id.openDeck).width &&
                Math.abs(y) + cardHeight / 2 >= requireView().findViewById<LinearLayout>(R.id.openDeck).y && y + cardHeight / 2 <= requireView().findViewById<LinearLayout>(R.id.openDeck).y + requireView().findViewById<LinearLayout>(
            R.id.openDeck
        ).height
    }

    /**
     * Gives 20dp of slack on the left edge only. Vertically, the card's bottom edge (y +
     * cardHeight) must reach the area's top and its top y must not pass the area's bottom.
     */
    internal fun isDropPositionAtShowArea(x: Float, y: Float): Boolean {
        return x + 20.dpToPx() >=
                requireView().findViewById<FrameLayout>(R.id.showArea).x && x <= requireView().findViewById<FrameLayout>(R.id.showArea).x + requireView().findViewById<FrameLayout>(R.id.showArea).width &&
                Math.abs(y) + cardHeight >= requireView().findViewById<FrameLayout>(R.id.showArea).y && y <= requireView().findViewById<FrameLayout>(R.id.showArea).y + requireView().findViewById<FrameLayout>(
            R.id.showArea
        ).height
    }

    internal val gamePreferencesFragment: GamePreferencesFragment by lazy { GamePreferencesFragment() }
    /**
     * Scoped to the host activity, so other fragments of the same activity get this same instance.
     */
    private val walletViewModel: WalletViewModel by lazy {
        ViewModelProvider(requireActivity())[WalletViewModel::class.java]
    }
    /**
     * Null when the argument is absent or is not a Tournament, because the safe cast yields null
     * instead of throwing.
     */
    private val tournamentInfo: Tournament? by lazy {
        arguments?.getSerializable("tournament") as? Tournament
    }

    internal val cardTouchListener: CardTouchListener by lazy { CardTouchListener(this) }
    internal val gameChatFragment: GameChatFragment by lazy { GameChatFragment() }

    private val leaderboardEnterAnim: Animation by lazy {
        AnimationUtils.loadAnimation(requireContext(), R.anim.slide_to_right)
    }
    private val leaderboardLeaveAnim: Animation by lazy {
        AnimationUtils.loadAnimation(requireContext(), R.anim.slide_to_left)
    }

    /**
     * Runnables posted here run on the UI thread, so they may touch views directly.
     */
    private val handler: Handler by lazy { Handler((Looper.getMainLooper())) }

    private val inAnim: Animation by lazy {
        AnimationUtils.loadAnimation(requireContext(), android.R.anim.fade_in)
    }

    private val outAnim: Animation by lazy {
        AnimationUtils.loadAnimation(requireContext(), android.R.anim.fade_out)
    }

    internal fun onExited() {
        log("globalsockettest", "subscribed from TournamentsGameFragment")
        globalSocketVM.subscribeNotifications()
        viewModel.getTournamentInfo {

            if (it.success) {
                // An empty groupId goes to the club details screen with converted info. Any other
                // value goes to the multi-level details screen with the raw info.
                if (viewModel.groupId=="") {
                    val info = it.info
                    // The info may come as a JSON string instead of an object or array
                    val tournamentsInfo = try {
                        gson.fromJson<ActiveTournamentsInfo>(
                            if (!info.isJsonObject && !info.isJsonArray) info.string.toJsonTree() else info
                        )
                    } catch (e: Exception) {
                        gson.fromJson<ActiveTournamentsInfo>(info)
                    }
                    val jaxClubInfo = tournamentsInfo.convertInJAX()
                    launchActivity<JaxClubDetailsActivity> {
                        putExtra("info", gson.toJson(jaxClubInfo))
                    }

                }
                else {
                    launchActivity<MultiLevelTourneyDetailsActivity> {
                        putExtra("info", it.info.toString())
                    }
                }
                // The fragment finishes whether the request succeeds or fails. On success it
                // finishes only after the next screen has been launched.
                finish()
            } else
                finish()
        }
    }

    private fun onUpcomingTournament(tournament: Tournament?) {
        tournament?.let {
            upcomingTournament(it)
        }
    }

    /**
     * The tournament only gates the request and is not passed on. A null tournament makes no
     * request.
     */
    private fun onUserTournament(tournament: Tournament?) {
        tournament?.let {
            viewModel.userTournamentTable(
                ::userTournamanetTable
            )
        }
    }

    private fun onCancelAutodropClick(view: View) {
        requireView().findViewById<TextView>(R.id.cancelAutodrop).performClicked()
    }

    private fun onDropClick(view: View) {
        requireView().findViewById<TextView>(R.id.drop).performClicked()
    }

    private fun onSortClick(view: View) {
        viewModel.sortCards()
    }
    private fun onSortBtnNewClick(view: View) {
        // A "Cancel" label means this click backs out of the pending drop confirmation instead of
        // sorting. It undoes the button states set by the first drop click.
        val isSort = requireView().findViewById<TextView>(R.id.sortBtnNew).text == "Cancel"
        if(!isSort) {
            requireContext().vibrate(50L) {}
            viewModel.sortCards()
        } else {
            enableDropBtnNew()
            requireView().findViewById<TextView>(R.id.sortBtnNew).isEnabled = true
            enableSortBtnNew(false)
            requireView().findViewById<TextView>(R.id.showBtnNew).isEnabled = true
            requireView().findViewById<TextView>(R.id.discardBtnNew).isEnabled = true
            enablePickOpenClosedCardButtons()
        }
    }

    private fun onDropBtnNewClick(view: View) {
        val drop = requireView().findViewById<TextView>(R.id.dropBtnNew)
        // Dropping takes two clicks. The first switches the drop button to its confirm label and
        // locks discard and card picking. A second click on the confirm label actually drops.
        if (drop.text == getString(R.string.sure_ques)){
            // Set before the drop request so the flag is already true when the request is made.
            droppedByUserClick = true
            viewModel.drop()
        } else {
            enableDropBtnNew(true)
            disableSortBtnNew()
            enableSortBtnNew(true)
            requireView().findViewById<TextView>(R.id.showBtnNew).isEnabled = true
            requireView().findViewById<TextView>(R.id.discardBtnNew).isEnabled = false
            disablePickOpenClosedCardButtons()
        }
    }

    private fun onDrawerToggleClick(view: View) {
        requireView().findViewById<ConstraintLayout>(R.id.blur_bg_transparent_meme_cl).performClicked()
        if (requireView().findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(Gravity.END)) {
            requireView().findViewById<DrawerLayout>(R.id.drawer_layout)
                .closeDrawer(Gravity.END)
        } else {
            requireView().findViewById<DrawerLayout>(R.id.drawer_layout)
                .openDrawer(Gravity.END)
        }
    }

    private fun onSettingsBackgroundClick(view: View) {
        settingsNewFragment.onBackgroundClick()
    }

    /**
     * A null theme leaves every view unchanged.
     */
    private fun applyTheme(theme: Theme?) {
        theme?.let {
            requireView().findViewById<RelativeLayout>(R.id.rootLayout)
                .setBackgroundResource(it.bg)

            requireView().findViewById<AppCompatImageView>(R.id.ivTable)
                .loadImage(it.table)

            requireView().findViewById<TextView>(R.id.actionMain)
                .also { v ->
                    v.background = it.btnDrawable
                }
            requireView().findViewById<TextView>(R.id.drop)
                .also { v ->
                    v.background = it.btnDrawable
                }
            requireView().findViewById<TextView>(R.id.sort)
                .also { v ->
                    v.background = it.btnDrawable
                }
            requireView().findViewById<TextView>(R.id.cancelAutodrop)
                .also { v ->
                    v.background = it.btnDrawable
                }
            requireView().findViewById<TextView>(R.id.groupDock)
                .also { v ->
                    v.background = it.btnDrawable
                }
            requireView().findViewById<TextView>(R.id.autoDrop)
                .also { v ->
                    v.background = it.btnDrawable
                }
            requireView().findViewById<VerticalTextView>(R.id.discards)
                .also { v ->
                    v.background = it.bgDrawable2
                }
            requireView().findViewById<TextView>(R.id.pointValue)
                .also { v ->
                    v.setTextColor(it.secondaryTextColor)
                }
            requireView().findViewById<TextView>(R.id.actualPointValue)
                .also { v ->
                    v.setTextColor(it.secondaryTextColor)
                }
            // Forces a redraw so the menu icon picks up the new theme.
            requireView().findViewById<AppCompatImageView>(R.id.rightMenu)
                .also { v ->
                    v.invalidate()
                }
            playerViews.theme(it.btn1, it.btn2)

            requireView().findViewById<AppCompatImageView>(R.id.reconnect)
                .also { v ->
                    v.background = it.iconSolidDrawable
                }
            requireView().findViewById<AppCompatImageView>(R.id.shareReconnect)
                .also { v ->
                    v.background = it.iconSolidDrawable
                }

        }
    }

}
