/*
 * Lists the user's recent ticket transactions and loads them page by page. onCreate sets up the
 * toolbar and RecyclerView, asks the view model for the first page, then observes
 * ticketTransactionDetails to show either the list or the empty-state panel. A scroll listener
 * asks for more pages while stopApiCall, copied from the view model's LiveData, is false.
 */
package com.quareren.rummy.ui.tournys.view

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.ui.tournys.adapters.RecentTicketTransactionAdapter
import com.quareren.rummy.ui.tournys.viewModel.RecentTicketTransactionsViewModel
import com.quareren.rummy.utils.LinearLayoutManagerWrapper

class RecentTicketTransactions : BaseActivity() {



    /**
     * Created lazily on first use in onCreate, and given this activity as both its activity and
     * its context.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[RecentTicketTransactionsViewModel::class.java].apply {
                activity = this@RecentTicketTransactions
                context = this@RecentTicketTransactions
        }
    }

    private val ticketTransactionAdapter by lazy {
        RecentTicketTransactionAdapter(this) {
        }
    }
    /**
     * Mirror of viewModel.stopApiCall; once it is true, the scroll listener stops requesting more
     * pages.
     */
    var stopApiCall: Boolean = false

    private fun initUI() {
        supportActionBar?.hide()
        findViewById<ImageView>(R.id.iv_back).onOneClick { onBackPressed() }
        findViewById<TextView>(R.id.tv_toolbarTitle).text = getString(R.string.recent_ticket_transactions)
        findViewById<TextView>(R.id.tv_filter).visibility = View.GONE
        findViewById<RecyclerView>(R.id.rv_recent_ticket_transactions).apply {
            // The layout manager and adapter are attached only when none is set yet, so running
            // this again keeps the existing ones.
            if (layoutManager == null) {
                layoutManager = LinearLayoutManagerWrapper(this@RecentTicketTransactions)
                adapter = ticketTransactionAdapter
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recent_ticket_transactions)
        initUI()
        viewModel.getTicketTransactionsDetails()
        viewModel.ticketTransactionDetails.observe(this) { ticketTransactionsList ->
            if (ticketTransactionsList.isNullOrEmpty()){

                // An empty emission shows the empty state only while viewModel.offset is 2 or
                // less. Above that, for example at offset 3, it returns early and leaves the rows
                // already shown in place.
                if (viewModel.offset > 2){
                    return@observe
                }else{
                    findViewById<LinearLayout>(R.id.ll_no_recent_ticket_transactions).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.rv_recent_ticket_transactions).visibility = View.GONE
                }


            } else {
                findViewById<RecyclerView>(R.id.rv_recent_ticket_transactions).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_no_recent_ticket_transactions).visibility = View.GONE
                // A new list instance is submitted so the adapter diffs it against its current
                // list instead of ignoring an identical reference.
                ticketTransactionAdapter.submitList(ticketTransactionsList.map { it })
            }
        }
        // Request the next page once the last loaded item becomes visible
        findViewById<RecyclerView>(R.id.rv_recent_ticket_transactions).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // This cast relies on LinearLayoutManagerWrapper, assigned in initUI, being a
                // LinearLayoutManager.
                val layoutManager = findViewById<RecyclerView>(R.id.rv_recent_ticket_transactions).layoutManager as LinearLayoutManager
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                // With 15 rows loaded, the next page is requested once position 14 is the last
                // visible one. That request passes false, while the first load in onCreate uses
                // the default argument.
                if (lastVisibleItem == ticketTransactionAdapter.currentList.size - 1 && !stopApiCall) {
                    viewModel.getTicketTransactionsDetails(false)

                }
            }
        })
        viewModel.stopApiCall.observe(this) { stopApiCall = it }

    }
}
