/*
 * Feeds support tickets to the Paging library from ApiService, fifteen per request, with pages
 * numbered from 1. load turns each response into a page with its neighbour keys, and getRefreshKey
 * picks the page to reload around the anchor.
 */
package com.quareren.rummy.support.common

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.quareren.rummy.common.network.services.ApiService
import com.quareren.rummy.support.data.TicketData
import com.quareren.rummy.support.data.TicketsResponse
import retrofit2.HttpException
import java.io.IOException

class TicketPagingSource (
    private val apiService: ApiService
) : PagingSource<Int, TicketData>() {

    override fun getRefreshKey(state: PagingState<Int, TicketData>): Int? {
        // Works out the anchor page's own key from a neighbour, so nextKey 4 gives 3, or else
        // prevKey 2 gives 3. It returns null when there is no anchor.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
                ?: state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TicketData> {
        val page = params.key ?: 1
        return try {
            val response = apiService.fetchTickets(15, page)
            val body: TicketsResponse? = response.body()
            // A missing body or missing data gives an empty list.
            val items: List<TicketData> = body?.data ?: emptyList()

            // Page 1 has no previous key, and paging stops at the first empty page because nextKey
            // then becomes null.
            LoadResult.Page<Int, TicketData>(
                data = items,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (items.isNotEmpty()) page + 1 else null
            )

        } catch (e: IOException) {
            // Only IO and HTTP failures become error results, so any other exception is thrown out
            // of load.
            LoadResult.Error<Int, TicketData>(e)
        } catch (e: HttpException) {
            LoadResult.Error<Int, TicketData>(e)
        }
    }
}
