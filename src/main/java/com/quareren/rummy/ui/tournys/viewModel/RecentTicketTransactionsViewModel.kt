/*
 * Loads the user's recent ticket transactions one page at a time and builds a single list for
 * display, with a header row above each new creation date and a footer row while more pages may
 * follow. Each call sends the current offset and then increments it. The response callback removes
 * the old footer, adds the new rows and publishes the whole list. A page with fewer than 15 items
 * signals that the caller should stop paging. Setting offset back to 1 before calling starts the
 * list over.
 */
package com.quareren.rummy.ui.tournys.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.extensions.execute
import com.quareren.rummy.ui.tournys.models.RecentTicketsTransactionInfo

class RecentTicketTransactionsViewModel : BaseViewModel() {

    /**
     * Blocks a second request while one is in flight, and is cleared as soon as the callback runs,
     * whether or not the call succeeded.
     */
    private var isInNetworkCall: Boolean = false

    private val _ticketTransactionDetails = MutableLiveData<List<RecentTicketsTransactionInfo>>()
    val ticketTransactionDetails: LiveData<List<RecentTicketsTransactionInfo>> =
        _ticketTransactionDetails

    private val _stopApiCall = MutableLiveData<Boolean>()
    val stopApiCall: LiveData<Boolean> = _stopApiCall

    /**
     * Holds every page received so far, with header and footer rows mixed in. This same list
     * object is what gets published.
     */
    val ticketTransactions: MutableList<RecentTicketsTransactionInfo> = mutableListOf()
    /**
     * Starts at 1, the first page. The value is sent and then incremented, so a second call sends
     * 2.
     */
    var offset = 1
    /**
     * Footer row that is added at the end of a full page and removed before the next page's rows
     * are appended.
     */
    val loading: RecentTicketsTransactionInfo =
        RecentTicketsTransactionInfo(isFooter = true)
    /**
     * Creation dates that already have a header row, so a date that continues from the previous
     * page gets no second header.
     */
    private val datesSet = mutableSetOf<String>()

    fun getTicketTransactionsDetails(showLoader: Boolean = true) {
        // Offset 1 means a fresh load, so earlier rows and seen dates are dropped before the
        // request is made.
        if (this.offset == 1) {
            this.ticketTransactions.clear()
            this.datesSet.clear()
        }

        if (!isInNetworkCall) {
            this.isInNetworkCall = true

            val jsonObject = JsonObject()
            jsonObject.addProperty("offset", offset++)

            apiServicesWallet.getTicketTransactionDetails(jsonObject).execute(
                activity,
                showLoader,
                callback = { response ->
                    this.isInNetworkCall = false
                    if (response.success) {
                        // A full page has 15 items. Any smaller page, including an empty one,
                        // tells observers to stop requesting more.
                        this._stopApiCall.value = response.info.size < 15
                        this.ticketTransactions.remove(loading)
                        if (response.info.isNotEmpty()) {

                            // distinct keeps the order in which each date first appears. For
                            // example, items dated A, A, B give dates [A, B], and then A's two
                            // items are added after any header, followed by B's header and item.
                            val dates = response.info.map { it.creationDate }.distinct()

                            dates.forEach { date ->
                                val transactions = response.info.filter { it.creationDate == date }
                                if (transactions.isNotEmpty()) {
                                    if (!this.datesSet.contains(date))
                                        this.ticketTransactions.add(
                                            RecentTicketsTransactionInfo(
                                                creationDate = date,
                                                isHeader = true
                                            )
                                        )
                                    this.ticketTransactions.addAll(transactions)
                                }
                            }

                            // Dates are recorded only after the loop, which is fine because
                            // distinct already stops a repeat within one page.
                            this.datesSet.addAll(dates)
                            if (response.info.size == 15) this.ticketTransactions.add(loading)
                        }

                        // On failure an empty list is published, but the rows accumulated so far
                        // are left in place.
                        this._ticketTransactionDetails.value = this.ticketTransactions
                    } else this._ticketTransactionDetails.value = emptyList()
                }
            )
        }
    }
}
