/*
 * Shows a full-screen, frameless tutorial overlay with a transparent background, built from three
 * panels in one layout: a ticket-grant notice, a pointer to a contest, and a join summary. Panel
 * one's next button only calls onFirstNextClicked. Panel two appears when showWalkthrough2 is
 * called with a plan, which is kept in cashGamesPlans. Panel two's next button opens panel three
 * and, when a plan is stored, loads the ticket balance for it and arms the bet button to hand the
 * plan and balance info to onJoinClicked. The back key, the join-later button and the bet button
 * all end in closeDialog, which hides every panel, dismisses the dialog and resets the walkthrough
 * values in the cash-games view model.
 */
package com.quareren.rummy.walkthrough

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.core.text.HtmlCompat
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseDialogFragment
import com.quareren.rummy.extensions.store
import com.quareren.rummy.extensions.checkUserAllowToPlay
import com.quareren.rummy.extensions.drawableLeft
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.putPermanentBoolean
import com.quareren.rummy.extensions.retrieveBoolean
import com.quareren.rummy.extensions.retrievePermanentBoolean
import com.quareren.rummy.extensions.showBannedStatesBottomSheet
import com.quareren.rummy.extensions.showSnack
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponsePools
import com.quareren.rummy.ui.lobby.view.HomeActivity
import com.quareren.rummy.ui.lobby.viewmodel.PoolsViewModel
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans
import com.quareren.rummy.ui.new_lobby.viewModel.CashGamesViewModel
import com.quareren.rummy.ui.profile.viewModel.ProfileViewModel
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel

/**
 * ticketX and ticketY are applied as translation offsets to the ticket badge. ticketCount fills
 * both the badge and the first panel's message and defaults to 0.
 */
class WalkThroughDialogFragment(
    val activity: HomeActivity,
    val ticketX: Float,
    val ticketY: Float,
    val ticketCount: Int = 0,
    val onFirstNextClicked: () -> Unit,
    val onJoinClicked: (CashGamesPlans, AvailableBalanceResponsePools.Info) -> Unit
) :
    BaseDialogFragment() {

    private val poolsViewModel by store<PoolsViewModel>()
    private val walletViewModel by store<WalletViewModel>()
    private val cashGamesViewModel by store<CashGamesViewModel>()
    val profileViewModel by store<ProfileViewModel>()
    /**
     * Set only by showWalkthrough2. While it is null, panel three opens without loading any
     * balance figures.
     */
    var cashGamesPlans: CashGamesPlans? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A frameless fullscreen style, together with the transparent window background set in
        // onViewCreated, lets the panels draw over the whole screen.
        setStyle(
            DialogFragment.STYLE_NO_FRAME,
            android.R.style.Theme_Light_NoTitleBar_Fullscreen
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.walkthrough_dialog, container)
    }

    override fun onResume() {
        super.onResume()
        // The listener is installed on every resume. Back closes the walkthrough and returns true
        // to consume the key; any other key returns false and is handled normally.
        dialog!!.setOnKeyListener { dialog, keyCode, event ->
            return@setOnKeyListener when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    log("KEYCODE_BACK", "KEYCODE_BACK")
                    closeDialog()
                    true
                }
                else -> false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        //stop showing walkthrough
        putPermanentBoolean("IS_WALKTHROUGH_SHOWN", true)

        // Translation moves the badge relative to its layout position in pixels, so a ticketX of
        // 120 shifts it 120 px right.
        requireView().findViewById<TextView>(R.id.walkthrough_tickets).translationX = ticketX
        requireView().findViewById<TextView>(R.id.walkthrough_tickets).translationY = ticketY
        log("ticketX_ticketY", "$ticketX $ticketY")
        requireView().findViewById<TextView>(R.id.walkthrough_tickets).text =
            ticketCount.toString()

        requireView().findViewById<ConstraintLayout>(R.id.cl_walkthrough1).visibility = View.VISIBLE

        // ticketCount is spliced into legacy-mode HTML, so 5 renders a green "5 Tickets" between
        // the yellow and white segments.
        requireView().findViewById<TextView>(R.id.tv_walkthrough1).text = HtmlCompat.fromHtml(
            "<font color='#d7bb00'>Hurry!!</font><br>" +
                    "<font color='#72bd4d'>" + ticketCount + " Tickets </font>" +
                    "<font color='#ffffff'>are added to your Account!</font>", HtmlCompat.FROM_HTML_MODE_LEGACY
        )

        requireView().findViewById<TextView>(R.id.tv_walkthrough2).text = HtmlCompat.fromHtml(
            "Use your <font color='" + "#72bd4d" + "'>tickets</font> to join these contests", HtmlCompat.FROM_HTML_MODE_LEGACY
        )

        // This button changes no panels itself; the move to panel two happens only when
        // showWalkthrough2 is called.
        requireView().findViewById<TextView>(R.id.btn_next1)
            .onOneClick {
                onFirstNextClicked()
            }

        requireView().findViewById<TextView>(R.id.btn_next2)
            .onOneClick {
                // Hides both earlier panels so only the join summary stays visible.
                requireView().findViewById<ConstraintLayout>(R.id.cl_walkthrough1).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.cl_walkthrough2).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.cl_walkthrough3).visibility = View.VISIBLE

                if (cashGamesPlans != null) {

                    // The observer is tied to the view lifecycle, so results stop arriving once
                    // the view is destroyed.
                    poolsViewModel.checkUserAvailableTickets(planId = cashGamesPlans!!._id)
                        .observe(viewLifecycleOwner) {
                            if (it.success) {
                                val info: AvailableBalanceResponsePools.Info = it.info

                                // Pool value, available balance and total entry fee go through
                                // toDecimalFormat. Player count is shown as a plain integer.
                                requireView().findViewById<TextView>(R.id.amount).text =
                                    info.planDetails.poolValue.toDecimalFormat()
                                requireView().findViewById<TextView>(R.id.availableBal).text =
                                    info.availableBalance.toDecimalFormat()
                                requireView().findViewById<TextView>(R.id.availableBal)
                                    .drawableLeft(R.drawable.ticket_icon_tiny)
                                requireView().findViewById<TextView>(R.id.byInAmt).text =
                                    info.totalEntryFee.toDecimalFormat()
                                requireView().findViewById<TextView>(R.id.byInAmt)
                                    .drawableLeft(R.drawable.ticket_icon_tiny)
                                requireView().findViewById<TextView>(R.id.tv_playerCountPools).text =
                                    info.planDetails.totalPlayers.toString()

                                requireView().findViewById<TextView>(R.id.tv_betAmount).onOneClick(
                                    5000L
                                ) {
                                    // The dialog is closed before the play check runs, so any
                                    // bottom sheet or join flow appears after the overlay is gone.
                                    closeDialog()
                                    requireActivity().checkUserAllowToPlay {

                                        // Plans in mode "PLAY" skip the ban check and join
                                        // directly. For other modes, the banned-states sheet
                                        // replaces joining only when the user is not staff,
                                        // "isCash" (default true) is set and the permanent
                                        // "BANNED_STATE" (default false) is set.
                                        if(cashGamesPlans!!.mode != "PLAY"){
                                            if(!profileViewModel.isStaff && retrieveBoolean("isCash",true) && retrievePermanentBoolean("BANNED_STATE",false)){
                                                try {
                                                    // If the fragment no longer has a context, the safe
                                                    // call skips the sheet. Any exception while showing
                                                    // it is printed and not rethrown.
                                                    context?.showBannedStatesBottomSheet()
                                                } catch (e: Exception) {
                                                    e.printStackTrace()
                                                }
                                            }
                                            else{
                                                onJoinClicked(cashGamesPlans!!, info)

                                            }
                                        }
                                        else{
                                            onJoinClicked(cashGamesPlans!!, info)

                                        }

                                    }
                                }

                            } else {
                                // On failure, the server description is shown and panel three
                                // stays open with its figures unfilled.
                                showSnack(it.description)
                            }
                        }

                }

            }

        // Leaves the walkthrough without joining. The shown flag was already stored, so this is
        // final.
        requireView().findViewById<TextView>(R.id.btnJoinLater).onOneClick {
            closeDialog()
        }

    }

    /**
     * Uses requireView, so it must be called while the view exists. The view-model reset runs
     * after dismiss is requested.
     */
    fun closeDialog() {
        requireView().findViewById<ConstraintLayout>(R.id.cl_walkthrough1).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.cl_walkthrough2).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.cl_walkthrough3).visibility = View.GONE
        dismiss()
        cashGamesViewModel.resetWalkthroughValues()
    }

    /**
     * Swaps panel one for panel two and shows ticketCount on its button. The plan is stored for
     * the balance lookup done by btn_next2.
     */
    fun showWalkthrough2(ticketCount: Int = 0, cashGamesPlans: CashGamesPlans) {
        requireView().findViewById<ConstraintLayout>(R.id.cl_walkthrough1).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.cl_walkthrough2).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.btnTicketsWalkthrough).text =
            ticketCount.toString()
        this.cashGamesPlans = cashGamesPlans
    }

}
