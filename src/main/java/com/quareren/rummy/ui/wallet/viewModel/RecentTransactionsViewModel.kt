package com.quareren.rummy.ui.wallet.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.github.salomonbrys.kotson.jsonObject
import com.google.gson.Gson
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.extensions.execute
import com.quareren.rummy.ui.game.model.ReplayPoolGames
import com.quareren.rummy.ui.jacks_club.model.JaxClubCompletedModel
import com.quareren.rummy.ui.wallet.model.PointsInPlayTransactionsResponse
import com.quareren.rummy.ui.wallet.model.history.WalletHistoryRequest
import com.quareren.rummy.ui.wallet.model.history.WalletHistoryResponse

/**
 * Transaction lists of the wallet history screen (WalletHistoryActivity and its period picker
 * WalletHistorySelectorFragment) and the rounds of one game (GameDetailsActivity).
 */
class RecentTransactionsViewModel : BaseViewModel() {

    private val _currentlySelectedPackagePosition = MutableLiveData(-1)

    /** Index of the subscription period the history is filtered by; -1 for no filter. */
    val currentlySelectedPackagePosition: LiveData<Int> = _currentlySelectedPackagePosition

    fun updateSelectedPosition(position: Int) {
        _currentlySelectedPackagePosition.value = position
    }

    fun getWalletHistory(request: WalletHistoryRequest, callback: (WalletHistoryResponse) -> Unit) {
        apiServicesWallet.getWalletHistory(Gson().toJsonTree(request))?.execute(activity, true) {
            if (it != null) callback(it)
        }
    }

    /** Completed club games and tourneys (the "0%" tab). */
    fun getJaxCompletedList(callback: (JaxClubCompletedModel.ClubCompletedInfo) -> Unit) {
        apiServicesWallet.getJaxCompletedList()?.execute(activity, true) {
            if (it != null && it.success) callback(it.info)
        }
    }

    /** Rounds of a points game, by its transaction id. */
    fun getPointsInPlayTransactions(txnId: String, callback: (PointsInPlayTransactionsResponse) -> Unit) {
        apiServicesWallet.getPointsInPlayTransactions(jsonObject("txnId" to txnId))?.execute(activity, true) {
            callback(it)
        }
    }

    /** Deals of a pools / deals / knockout game, by its reference transaction id and game type. */
    fun getPoolsGames(refTxnId: String, gameType: String, callback: (ReplayPoolGames) -> Unit) {
        apiServicesGame.getUserPoolsGames(jsonObject("refTxnId" to refTxnId, "gameType" to gameType))
            .execute(activity, true) { callback(it) }
    }
}
