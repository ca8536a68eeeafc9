/*
 * Holds the transaction-type filter for the profile's transaction list and turns it into paged
 * transaction data. Each new value of the filter goes through switchMap, which builds a new Pager
 * over a TransactionPagingSource for that type. The paged stream is cached in viewModelScope, so
 * it survives configuration changes while the ViewModel lives.
 */
package com.quareren.rummy.profile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.liveData

import com.quareren.rummy.common.network.services.ApiService
import com.quareren.rummy.profile.common.TransactionPagingSource
import com.quareren.rummy.profile.data.Transaction

class TransactionViewModel(private val apiService: ApiService) : ViewModel() {
    /**
     * Starts as an empty string, so a pager for the empty type is built as soon as
     * transactionLiveData gains an observer.
     */
    private val _txnType = MutableLiveData("")
    val txnType: LiveData<String> get() = _txnType

    // Builds a new paged transaction list each time the transaction type changes
    val transactionLiveData: LiveData<PagingData<Transaction>> = txnType.switchMap { query ->
        Pager(
            config = PagingConfig(pageSize = 20),
            pagingSourceFactory = { TransactionPagingSource(apiService, query) }
        ).liveData.cachedIn(viewModelScope)
    }

    /**
     * Uses setValue, so it must be called on the main thread; setting even an equal value
     * dispatches again and builds a fresh pager.
     */
    fun setTxnType(param: String) {
        _txnType.value = param
    }
}
