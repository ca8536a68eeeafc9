/*
 * Supplies Paging 3 with the transaction history for one transaction type. It fetches fixed-size
 * pages from the API, numbered from 1. load turns each response into a page with its neighbouring
 * keys, or into an error. getRefreshKey picks the page to reload around the scroll position.
 */
package com.quareren.rummy.profile.common

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.quareren.rummy.common.network.services.ApiService
import com.quareren.rummy.profile.data.Transaction
import retrofit2.HttpException
import java.io.IOException

class TransactionPagingSource(
    private val apiService: ApiService,
    private val txnType: String
) : PagingSource<Int, Transaction>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Transaction> {
        // Page 1 has no previous key, and an empty page ends paging. A missing body becomes an
        // empty page. Only IOException and HttpException become LoadResult.Error.
        return try {
            // Get the current page number (default to 1)
            val page = params.key ?: 1
            // This size is fixed for every request, and params.loadSize is never read.
            val pageSize = 15 // Number of items per page

            // Call the API
            val response = apiService.getTransactions(
                pageSize,
                page,
                txnType
            )

            // Extract transactions
            val transactions: List<Transaction> = response.body()
                ?.transactions
                ?: emptyList()

            // Return paginated result
            LoadResult.Page(
                data = transactions,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (transactions.isEmpty()) null else page + 1
            )
        } catch (exception: IOException) {
            // Handle network failure
            return LoadResult.Error(exception)
        } catch (exception: HttpException) {
            // Handle HTTP error
            return LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Transaction>): Int? {
        // Reloads the page that holds the anchor: prevKey plus 1, or nextKey minus 1 if there is
        // no prevKey. For example, nextKey 2 gives page 1. With no anchor the result is null, so
        // load starts at page 1.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
