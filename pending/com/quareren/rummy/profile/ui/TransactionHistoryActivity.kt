/*
 * Shows a paged transaction history on one RecyclerView, with five filter buttons that each select
 * a transaction type. A button tap restyles the buttons through filterSelection and passes a type
 * string to TransactionViewModel. Each non-null emission of transactionLiveData is handed to the
 * adapter that matches the view model's current txnType, and that adapter is swapped into the
 * list. Each adapter also has its own load-state listener, which replaces the list with an
 * empty-state layout when a refresh finishes with no rows. onCreate wires the observer, the
 * listeners and the buttons, then ends by calling performClicked on the All button.
 */
package com.quareren.rummy.profile.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.quareren.rummy.R
import com.quareren.rummy.common.utils.extensions.handleNavigationBarIcons
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.databinding.ActivityTransactionHistoryBinding
import com.quareren.rummy.profile.ui.adapter.AllTransactionsAdapter
import com.quareren.rummy.profile.ui.adapter.BonusTransactionsAdapter
import com.quareren.rummy.profile.ui.adapter.GameTransactionsAdapter
import com.quareren.rummy.profile.ui.adapter.LbTransactionsAdapter
import com.quareren.rummy.profile.ui.adapter.WalletTransactionsAdapter
import com.quareren.rummy.profile.viewmodel.TransactionViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt entry point, so the Hilt-generated superclass can supply the view model's dependencies.
 */
@AndroidEntryPoint
class TransactionHistoryActivity : Hilt_TransactionHistoryActivity() {

    /**
     * Scoped to this activity, so txnType and transactionLiveData survive configuration changes
     * together.
     */
    private val transactionViewModel by viewModels<TransactionViewModel>()
    /**
     * Set in onCreate before any other member reads it.
     */
    private lateinit var binding: ActivityTransactionHistoryBinding
    /**
     * The five adapters are created once and reused across filter switches, so the listeners added
     * in loadListeners stay attached to the instances that get swapped in.
     */
    private val allTransactionsAdapter = AllTransactionsAdapter()
    private val walletTransactionsAdapter = WalletTransactionsAdapter()
    private val bonusTransactionsAdapter = BonusTransactionsAdapter()
    private val gameTransactionsAdapter = GameTransactionsAdapter()
    private val lbTransactionsAdapter = LbTransactionsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTransactionHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        handleNavigationBarIcons()
        binding.header.tvHeaderTitle.text = "Transactions"
        binding.header.ivBack.onOneClick { finish() }
        // The shimmer stays visible until the observer below receives a non-null emission.
        binding.shimmerLayout.visibility = View.VISIBLE
        // Null emissions are ignored, so the shimmer keeps showing. Each non-null emission first
        // restores the list and hides the empty-state view, clearing an earlier empty result. A
        // load-state handler may show the empty state again once this data's refresh settles.
        transactionViewModel.transactionLiveData.observe(this) { transactions ->
            transactions?.let {
                binding.shimmerLayout.visibility = View.GONE
                binding.rvWalletHistory.visibility = View.VISIBLE
                binding.llNoTransactions.visibility = View.GONE
                // The adapter is picked from txnType as it is when the data arrives, not from the
                // data itself. For example, tapping Bonus calls setTxnType("BONUS"), so the next
                // emission goes to bonusTransactionsAdapter. A null or unrecognised type falls
                // through to the All adapter.
                when (transactionViewModel.txnType.value) {
                    "ALL" -> {
                        binding.rvWalletHistory.adapter = allTransactionsAdapter
                        // Passing the activity lifecycle ties the adapter's collection of this
                        // paging data to the activity's lifecycle.
                        allTransactionsAdapter.submitData(lifecycle, it)
                    }

                    "WALLET" -> {
                        binding.rvWalletHistory.adapter = walletTransactionsAdapter
                        walletTransactionsAdapter.submitData(lifecycle, it)
                    }

                    "BONUS" -> {
                        binding.rvWalletHistory.adapter = bonusTransactionsAdapter
                        bonusTransactionsAdapter.submitData(lifecycle, it)
                    }

                    "GAME" -> {
                        binding.rvWalletHistory.adapter = gameTransactionsAdapter
                        gameTransactionsAdapter.submitData(lifecycle, it)
                    }

                    "LEADERBOARD" -> {
                        binding.rvWalletHistory.adapter = lbTransactionsAdapter
                        lbTransactionsAdapter.submitData(lifecycle, it)
                    }

                    else -> {
                        binding.rvWalletHistory.adapter = allTransactionsAdapter
                        allTransactionsAdapter.submitData(lifecycle, it)
                    }
                }
            }
        }
        // Registered once here, so each adapter has exactly one empty-state listener for the life
        // of the activity.
        loadListeners()
        // Every button does the same two steps in order: it restyles the buttons and shows the
        // shimmer, then changes the type that the observer reads on the next emission.
        binding.btAll.onOneClick {
            filterSelection(1)
            transactionViewModel.setTxnType("ALL")
        }
        binding.btWallet.onOneClick {
            filterSelection(2)
            transactionViewModel.setTxnType("WALLET")
        }
        binding.btBonus.onOneClick {
            filterSelection(3)
            transactionViewModel.setTxnType("BONUS")
        }
        binding.btGame.onOneClick {
            filterSelection(4)
            transactionViewModel.setTxnType("GAME")
        }
        binding.btLeaderboard.onOneClick {
            filterSelection(5)
            transactionViewModel.setTxnType("LEADERBOARD")
        }
        // Calls performClicked on All, so the first filter takes the same path as a user tap.
        binding.btAll.performClicked()
    }

    /**
     * Each listener checks only its own adapter's item count, which keeps the empty-state check
     * tied to the adapter it came from.
     */
    private fun loadListeners() {
        allTransactionsAdapter.addLoadStateListener {
            handleAllLoadState(it)
        }

        walletTransactionsAdapter.addLoadStateListener {
            handleWalletLoadState(it)
        }

        bonusTransactionsAdapter.addLoadStateListener {
            handleBonusLoadState(it)
        }

        gameTransactionsAdapter.addLoadStateListener {
            handleGameLoadState(it)
        }

        lbTransactionsAdapter.addLoadStateListener {
            handleLeaderboardLoadState(it)
        }
    }

    // 1 = all, 2 = wallet, 3 = bonus, 4 = game, 5 = leaderboard
    private fun filterSelection(selection: Int) {
        binding.shimmerLayout.visibility = View.VISIBLE
        when (selection) {
            1 -> {
                binding.btAll.background =
                    resources.getDrawable(R.drawable.txn_hitsory_selected)
                binding.btWallet.background =
                    resources.getDrawable(R.drawable.txn_history_unselected)
                binding.btBonus.background =
                    resources.getDrawable(R.drawable.txn_history_unselected)
                binding.btGame.background =
                    resources.getDrawable(R.drawable.txn_history_unselected)
                binding.btLeaderboard.background =
                    resources.getDrawable(R.drawable.txn_history_unselected)
            }

            2 -> {
                binding.btAll.background =
                    resources.getDrawable(R.drawable.txn_history_unselected)
                binding.btWallet.background =
                    resources.getDrawable(R.drawable.txn_hitsory_selected)
                binding.btBonus.background =
                    resources.getDrawable(R.drawable.txn_history_unselected)
                binding.btGame.background =
                    resources.getDrawable(R.drawable.txn_history_unselected)
                binding.btLeaderboard.background =
                    resources.getDrawable(R.drawable.txn_history_unselected)
            }

            3 -> {
                binding.btAll.background =
                    resources.getDrawable(R.drawable.txn_history_unselected)
                binding.btWallet.background =
                    resources.getDrawable(R.drawable.txn_history_unselected)
                binding.btBonus.background =
                    resources.getDrawable(R.drawable.txn_hitsory_selected)
                binding.btGame.background =
                    resources.getDrawable(R.drawable.txn_history_unselected)
                binding.btLeaderboard.background =
                    resources.getDrawable(R.drawable.txn_history_unselected)
            }

            4 -> {
                binding.btAll.background =
                    resources.getDrawable(R.drawable.txn_history_unselected)
                binding.btWallet.background =
                    resources.getDrawable(R.drawable.txn_history_unselected)
                binding.btBonus.background =
                    resources.getDrawable(R.drawable.txn_history_unselected)
                binding.btGame.background =
                    resources.getDrawable(R.drawable.txn_hitsory_selected)
                binding.btLeaderboard.background =
                    resources.getDrawable(R.drawable.txn_history_unselected)
            }

            5 -> {
                binding.btAll.background =
                    resources.getDrawable(R.drawable.txn_history_unselected)
                binding.btWallet.background =
                    resources.getDrawable(R.drawable.txn_history_unselected)
                binding.btBonus.background =
                    resources.getDrawable(R.drawable.txn_history_unselected)
                binding.btGame.background =
                    resources.getDrawable(R.drawable.txn_history_unselected)
                binding.btLeaderboard.background =
                    resources.getDrawable(R.drawable.txn_hitsory_selected)
            }
        }
    }

    /**
     * Shows the empty state only when the refresh has settled as NotLoading and the adapter holds
     * zero items. For example, a refresh that ends with 0 rows hides rvWalletHistory and shows
     * llNoTransactions. While the state is Loading or Error, or when rows exist, nothing changes.
     * This handler never brings the list back; only the observer does that.
     */
    private fun handleAllLoadState(loadState: CombinedLoadStates) {
        if (loadState.refresh is LoadState.NotLoading && allTransactionsAdapter.itemCount == 0) {
            binding.rvWalletHistory.visibility = View.GONE
            binding.llNoTransactions.visibility = View.VISIBLE
        }
    }

    /**
     * Same empty-state rule as the All handler, checked against the wallet adapter's item count.
     */
    private fun handleWalletLoadState(loadState: CombinedLoadStates) {
        if (loadState.refresh is LoadState.NotLoading && walletTransactionsAdapter.itemCount == 0) {
            binding.rvWalletHistory.visibility = View.GONE
            binding.llNoTransactions.visibility = View.VISIBLE
        }
    }

    /**
     * Same empty-state rule, checked against the bonus adapter's item count.
     */
    private fun handleBonusLoadState(loadState: CombinedLoadStates) {
        if (loadState.refresh is LoadState.NotLoading && bonusTransactionsAdapter.itemCount == 0) {
            binding.rvWalletHistory.visibility = View.GONE
            binding.llNoTransactions.visibility = View.VISIBLE
        }
    }

    /**
     * Same empty-state rule, checked against the game adapter's item count.
     */
    private fun handleGameLoadState(loadState: CombinedLoadStates) {
        if (loadState.refresh is LoadState.NotLoading && gameTransactionsAdapter.itemCount == 0) {
            binding.rvWalletHistory.visibility = View.GONE
            binding.llNoTransactions.visibility = View.VISIBLE
        }
    }

    /**
     * Same empty-state rule, checked against the leaderboard adapter's item count.
     */
    private fun handleLeaderboardLoadState(loadState: CombinedLoadStates) {
        if (loadState.refresh is LoadState.NotLoading && lbTransactionsAdapter.itemCount == 0) {
            binding.rvWalletHistory.visibility = View.GONE
            binding.llNoTransactions.visibility = View.VISIBLE
        }
    }
}
