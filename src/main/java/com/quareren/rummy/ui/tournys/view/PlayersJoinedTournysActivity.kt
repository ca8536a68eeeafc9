/*
 * Shows the players who joined one tournament, identified by intent extras, as a list that loads
 * more pages as the user scrolls. It also handles joining that tournament with cash or with
 * tickets. onCreate attaches the adapter, asks TournysViewModel for the first page and observes
 * its LiveData. The user list switches between the list and the empty view. stopApiCall stops
 * further page loads. Each join result either ends the activity with REQUEST_CODE or shows an
 * alert. checkBalance and checkTicketBalance compare the available amount with the entry fee
 * before showing the confirmation popup, whose callback starts the join.
 */
package com.quareren.rummy.ui.tournys.view

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lanvonex.vita.VitaOwner
import com.lanvonex.vita.vita
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.db.addTourneyRemainder
import com.quareren.rummy.extensions.gameAlert
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.showSnack
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.extensions.toJson
import com.quareren.rummy.ui.tournys.adapters.TournamentsPlayersJoinedAdapter
import com.quareren.rummy.ui.tournys.models.ActiveTournamentsInfo
import com.quareren.rummy.ui.tournys.popups.showTournamentsConfirmation
import com.quareren.rummy.ui.tournys.viewModel.TicketsViewModel
import com.quareren.rummy.ui.tournys.viewModel.TournysViewModel
import com.quareren.rummy.ui.wallet.view.InsufficientBalanceActivity

import kotlin.math.abs

class PlayersJoinedTournysActivity : BaseActivity() {

    /**
     * Copies viewModel.stopApiCall through its observer. While true, reaching the bottom of the
     * list starts no new page request.
     */
    var stopApiCall = false

    /**
     * Read on first use, which is the first getTournamentUsers call in onCreate. The cast to a
     * non-null type throws if the extra is missing or has another type.
     */
    private val tournys_plan_details: ActiveTournamentsInfo by lazy {
        val intent = intent
        intent.getSerializableExtra("TOURNYS_PLAN_DETAILS") as ActiveTournamentsInfo
    }

    /**
     * Both flags read false when the caller did not put the extra.
     */
    private val is_from_upcoming: Boolean by lazy {
        val intent = intent
        intent.getBooleanExtra("FROM_UPCOMING", false)
    }
    private val isTicketApplicable: Boolean by lazy { val intent = intent
        intent.getBooleanExtra("IS_TICKET_APPLICABLE", false)
    }

    /**
     * NewInstanceFactory builds the view model through its no-argument constructor. activity and
     * context are assigned once, when this lazy is first read.
     */
    val viewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(TournysViewModel::class.java).apply {
            activity = this@PlayersJoinedTournysActivity
            context = this@PlayersJoinedTournysActivity
        }
    }

    // Shared (stored) view model scoped to this activity
    val ticketsViewModel by lazy {
        vita.with(VitaOwner.Multiple(this)).getViewModel<TicketsViewModel>().apply {
            activity = this@PlayersJoinedTournysActivity
            isStore = true
        }
    }


    private val adapter: TournamentsPlayersJoinedAdapter by lazy { TournamentsPlayersJoinedAdapter() }

    companion object {
        const val REQUEST_CODE = 100
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_players_joined_tournys)
        supportActionBar?.hide()

        findViewById<AppCompatImageView>(R.id.iv_backTournys).onOneClick {
            onBackPressed()
        }

        findViewById<View>(R.id.header).visibility = View.VISIBLE

        findViewById<TextView>(R.id.tv_tournysTitle).text = getString(R.string.players_joined)

        // The adapter is attached before any data arrives, so later pages only need submitList.
        findViewById<RecyclerView>(R.id.rv_playersJoined).adapter = adapter

        // Requests the first page. The scroll listener passes true as a third argument to ask for
        // the following pages.
        viewModel.getTournamentUsers(
            tournys_plan_details._id,
            tournys_plan_details.planId
        )

        viewModel.tournamentUsersList.observe(this) { tournamentUsersList ->
            if (tournamentUsersList.isNullOrEmpty().not()) {
                findViewById<RecyclerView>(R.id.rv_playersJoined).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_player_not_joined).visibility = View.GONE
                // map { it } hands the adapter a new list instance, not the one held by the
                // LiveData.
                adapter.submitList(tournamentUsersList.map { it })
            } else {
                // An empty result shows the "not joined" view only while groupUseroffset is below
                // 1. An empty later page leaves the rows already shown on screen.
                if (viewModel.groupUseroffset < 1) {
                    findViewById<LinearLayout>(R.id.ll_player_not_joined).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.rv_playersJoined).visibility = View.GONE
                }
            }

        }

        findViewById<RecyclerView>(R.id.rv_playersJoined).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //bottom of list!
                val layoutManager =
                    findViewById<RecyclerView>(R.id.rv_playersJoined).layoutManager as LinearLayoutManager
                // Fires when the last visible row is the last item. With 20 items that means
                // position 19. With an empty list both sides are -1, so the check also holds then.
                // It can fire on every scroll event at the bottom until stopApiCall becomes true.
                if (layoutManager.findLastVisibleItemPosition() == adapter.currentList.size - 1) {
                    if (!stopApiCall) {
                        viewModel.getTournamentUsers(
                            tournys_plan_details._id,
                            tournys_plan_details.planId,
                            true
                        )
                    }
                }
            }
        })

        viewModel.stopApiCall.observe(this) { stopApiCall = it }

        // finish() does not end this block, so the notification subscription and the toast still
        // run after the activity is marked to close.
        viewModel.joinTournament.observe(this) {
            log("joinTournament", it.toJson().toString())
            if (it.success) {
                setResult(REQUEST_CODE)
                finish()
                globalSocketVM.subscribeNotifications()
                this@PlayersJoinedTournysActivity.showToast(getString(R.string.tourney_register_success))
            } else {
                gameAlert(
                    getString(R.string.oops),
                    it.description,
                    getString(R.string.ok),
                    ""
                ) { _, dialogInterface ->
                    dialogInterface.dismiss()
                }
            }
        }
        // The ticket path also stores a tourney reminder before closing. The cash path above does
        // not.
        viewModel.joinTournamentByTicket.observe(this) {
            if (it.success) {
                globalSocketVM.subscribeNotifications()
                showToast(getString(R.string.tourney_register_success))
                addTourneyRemainder(
                    this, tournys_plan_details,
                    true
                )
                setResult(REQUEST_CODE)
                finish()
            }else{
                gameAlert(
                    getString(R.string.oops),
                    it.description,
                    getString(R.string.ok),
                    ""
                ) { _, dialogInterface ->
                    dialogInterface.dismiss()
                }
            }
        }
    }

    /**
     * Each call observes a new LiveData returned by checkBalanceAndJoin, scoped to this activity's
     * lifecycle.
     */
    private fun checkBalance(singleTournamentModelResult: ActiveTournamentsInfo) {
        viewModel.checkBalanceAndJoin(
            singleTournamentModelResult.planId, singleTournamentModelResult._id
        ).observe(this) {
                log("checkUserAvailableBalanceResponse", it.toJson().toString())
                // Equal amounts count as enough. For example, with 50 available and an entry fee
                // of 80, the insufficient-balance sheet opens with a shortfall of abs(50 - 80) =
                // 30. toInt() drops any fraction of the fee before the subtraction.
                if (it.info.availableBalance >= it.info.totalEntryFee) {
                    showTournamentsConfirmation(
                        it.info,
                        singleTournamentModelResult,
                        { planId: String, tournyId: String ->
                            viewModel.joinTournament(
                                planId, tournyId,singleTournamentModelResult)
                        }
                    )
                } else {
                    InsufficientBalanceActivity
                        .newInstance(
                            it.info.availableBalance,
                            it.info.totalEntryFee,
                            abs(it.info.availableBalance - it.info.totalEntryFee.toInt()),
                            false,
                            ""
                        )
                        .show(
                            supportFragmentManager,
                            ""
                        )
                }

            }
    }

    private fun checkTicketBalance(info: ActiveTournamentsInfo){
        // Follows the same flow as checkBalance, but reads ticket availability from
        // ticketsViewModel.
        ticketsViewModel.checkUserAvailableTickets(info.planId,info._id).observe(this){
            log("checkUserAvailableTickets", it.toJson().toString())
            // Enough tickets opens the confirmation with useTickets = true. Its callback joins
            // through joinTournamentByTickets, whose result reaches the joinTournamentByTicket
            // observer in onCreate.
            if (it.info.availableBalance >= it.info.totalEntryFee) {
                showTournamentsConfirmation(
                    it.info,
                    info,{
                        planId: String, tournyId: String ->
                    viewModel.joinTournamentByTickets(planId, tournyId, null, info)
                },useTickets = true

                )
            } else {
                // A shortage of tickets only shows a snackbar and stays on this screen, unlike the
                // cash path, which opens InsufficientBalanceActivity.
                val errMsg = getString(R.string.insufficient_tickets_err_msg)
                showSnack(errMsg)
            }
        }
    }

}
