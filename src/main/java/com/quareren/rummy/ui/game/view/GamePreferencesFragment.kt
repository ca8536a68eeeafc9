package com.quareren.rummy.ui.game.view

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.extensions.gameAlert
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.ui.game.view.support.GameRaiseConcernFragment
import com.quareren.rummy.ui.game.view.support.GameReportUserFragment

/**
 * The table's right-hand drawer (the settingsFragment container of every table): the entry
 * (prize) line, the pools scoreboard entry, the support entries and leaving the table. Leaving
 * asks for confirmation first; the table fragment decides what leaving does (onExitClicked).
 */
class GamePreferencesFragment : BaseFragment() {

    /** Table kind: "deals", "ko", "tournaments", "waiting". */
    @set:JvmName("assignType")
    var type: String = ""

    var joinId: String = ""

    /** Entry shown in the drawer: cash amount, or tickets/tokens when [setTickets] says so. */
    @set:JvmName("assignPrize")
    var prize: String = ""
        set(value) {
            field = value
            showPrize()
        }

    @set:JvmName("assignOnExitClicked")
    var onExitClicked: (() -> Unit)? = null

    @set:JvmName("assignOnPoolsLeaderboardClicked")
    var onPoolsLeaderboardClicked: (() -> Unit)? = null
        set(value) {
            field = value
            showLeaderboardEntry()
        }

    private var isTickets = false
    private var format = ""
    private var exitLobbyDialog: AlertDialog? = null
    private var supportActive = false

    fun setType(type: String) {
        this.type = type
        showLeaderboardEntry()
    }

    fun setPrize(prize: String) {
        this.prize = prize
    }

    fun setOnExitClicked(onExitClicked: () -> Unit) {
        this.onExitClicked = onExitClicked
    }

    fun setOnPoolsLeaderboardClicked(onPoolsLeaderboardClicked: () -> Unit) {
        this.onPoolsLeaderboardClicked = onPoolsLeaderboardClicked
    }

    /** True when the entry was paid with tickets: the prize line then shows no rupee sign. */
    fun setTickets(tickets: Boolean) {
        isTickets = tickets
        showPrize()
    }

    /** Tournament format; the pools scoreboard entry is offered for "pools" tournaments. */
    fun setFormat(format: String) {
        this.format = format
        showLeaderboardEntry()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_game_preferences, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showPrize()
        showLeaderboardEntry()
        view.findViewById<View>(R.id.poolsLeaderboardTV).onOneClick { onPoolsLeaderboardClicked?.invoke() }
        view.findViewById<View>(R.id.supportTV).onOneClick { setSupportActive(!supportActive) }
        view.findViewById<View>(R.id.raiseAConcernTV).onOneClick {
            GameRaiseConcernFragment().show(childFragmentManager, "GameRaiseConcernFragment")
        }
        view.findViewById<View>(R.id.reportUsersTV).onOneClick {
            GameReportUserFragment().show(childFragmentManager, "GameReportUserFragment")
        }
        view.findViewById<View>(R.id.exitTV).onOneClick { exit(false) }
        setSupportActive(false)
    }

    /**
     * Leaves the table: with [withoutConfirmation] (game over, leaderboard exit) at once, otherwise
     * after the player confirms in a dialog.
     */
    fun exit(withoutConfirmation: Boolean) {
        if (withoutConfirmation) {
            dismissExitLobbyDialog()
            onExitClicked?.invoke()
            return
        }
        dismissExitLobbyDialog()
        exitLobbyDialog = gameAlert(
            getString(R.string.exit),
            getString(R.string.exit_table_confirmation),
            getString(R.string.yes),
            getString(R.string.no)
        ) { confirmed, dialog ->
            dialog.dismiss()
            exitLobbyDialog = null
            if (confirmed) onExitClicked?.invoke()
        }
    }

    /** Closes the leave-table confirmation when the game moves on (game ended, new game ...). */
    fun dismissExitLobbyDialog() {
        exitLobbyDialog?.let { if (it.isShowing) it.dismiss() }
        exitLobbyDialog = null
    }

    /** Shows or hides the support entries; the support sheets call it with false when closed. */
    fun setSupportActive(active: Boolean) {
        supportActive = active
        view?.findViewById<View>(R.id.raiseAConcernTV)?.visibility = if (active) View.VISIBLE else View.GONE
        view?.findViewById<View>(R.id.reportUsersTV)?.visibility = if (active) View.VISIBLE else View.GONE
    }

    private fun showPrize() {
        view?.findViewById<TextView>(R.id.prizeTV)?.text =
            if (isTickets || prize.isEmpty()) prize else "${getString(R.string.ruppe)}$prize"
    }

    private fun showLeaderboardEntry() {
        val shown = onPoolsLeaderboardClicked != null && (type != "tournaments" || format == "pools")
        view?.findViewById<View>(R.id.poolsLeaderboardTV)?.visibility = if (shown) View.VISIBLE else View.GONE
    }
}
