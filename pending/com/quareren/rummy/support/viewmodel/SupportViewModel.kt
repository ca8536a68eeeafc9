/*
 * Backs the support screens: it loads the topic tree once, keeps the response, and builds the
 * three menu levels from it on demand. It also pages the user's tickets and sends a new ticket as
 * a multipart form. Call fetchTopics and let it succeed before the level getters are used. Until
 * then they return only fixed entries or empty lists.
 */
package com.quareren.rummy.support.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.quareren.rummy.common.base.BaseResponse
import com.quareren.rummy.common.network.services.ApiService
import com.quareren.rummy.common.utils.SUPPORT_STATE
import com.quareren.rummy.common.utils.extensions.executeApiCall
import com.quareren.rummy.support.common.TicketPagingSource
import com.quareren.rummy.support.data.TicketData
import com.quareren.rummy.support.data.TopicsResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class SupportViewModel(private val apiService: ApiService) : ViewModel() {


    /**
     * Starts at RESET. Nothing in this class changes it, so callers own its transitions.
     */
    val supportState: MutableLiveData<SUPPORT_STATE> =
        MutableLiveData(SUPPORT_STATE.RESET)

    /**
     * Each page holds 10 tickets and there are no placeholders. The factory builds a new
     * TicketPagingSource each time paging is invalidated. cachedIn keeps loaded pages alive for as
     * long as viewModelScope lasts.
     */
    val transactionLiveData: LiveData<PagingData<TicketData>> = Pager(
        config = PagingConfig(
            pageSize = 10,
            enablePlaceholders = false
        ),
        pagingSourceFactory = { TicketPagingSource(apiService) }
    )
        .flow
        .asLiveData()
        .cachedIn(viewModelScope)


    /**
     * Holds the latest topics response. It stays null until the first fetch succeeds, and the
     * getters below read it synchronously.
     */
    private val getTopicDetails: MutableLiveData<TopicsResponse> = MutableLiveData()
    fun fetchTopics(onSuccess: ((TopicsResponse) -> Unit)? = null) {
        executeApiCall({
            apiService.fetchTopics()
        }, { topicsResponse ->
            getTopicDetails.value = topicsResponse
            onSuccess?.invoke(topicsResponse)
        })
    }

    /**
     * Returns the main topic titles followed by two fixed entries. If topics have not loaded, the
     * result is just Tickets and FAQ's. Every flag here is false.
     */
    fun getFirstLevelTopics(): MutableList<Pair<String, Boolean>> {
        val mainTopics =
            (getTopicDetails.value?.data?.main_topics?.map { mainTopic ->
                Pair(mainTopic.title, false)
            } ?: emptyList()).toMutableList()
        mainTopics.add(Pair("Tickets", false))
        mainTopics.add(Pair("FAQ's", false))
        return mainTopics
    }

    /**
     * Wraps the chosen topic as a single entry flagged true. The other levels build their entries
     * with false.
     */
    fun getLastLevelTopic(topic: String): MutableList<Pair<String?, Boolean>> {
        return mutableListOf(Pair(topic, true))
    }

    /**
     * Matches the first main topic whose title equals the argument exactly. An unknown title gives
     * an empty list.
     */
    fun getSecondLevelTopics(topic: String): MutableList<Pair<String?, Boolean>> {
        val topicDetails =
            getTopicDetails.value?.data?.main_topics?.find { it.title == topic }?.topics
        return (topicDetails?.map { mainTopic ->
            Pair(mainTopic, false)
        } ?: emptyList()).toMutableList()
    }

    /**
     * Reads the sub-topics keyed by this topic name in topic_sub_topic_mapping. A missing key
     * gives an empty list.
     */
    fun getThirdLevelTopics(topic: String): MutableList<Pair<String?, Boolean>> {
        return (getTopicDetails.value?.data?.topic_sub_topic_mapping?.get(topic)?.map { subTopic ->
            Pair(subTopic, false)
        } ?: emptyList()).toMutableList()
    }

    fun raiseTicket(
        mainTopic: String,
        topicName: String,
        subTopicName: String,
        referenceId: String = "",
        refImage: File? = null,
        query: String,
        onSuccess: ((BaseResponse) -> Unit)? = null
    ) {

        executeApiCall({
            // Every field goes as a text/plain part. referenceId is sent even when it is left at
            // its default.
            val titleBody = RequestBody.create("text/plain".toMediaType(), mainTopic)
            val topicBody = RequestBody.create("text/plain".toMediaType(), topicName)
            val subTopicBody = RequestBody.create("text/plain".toMediaType(), subTopicName)
            val orderBody = RequestBody.create("text/plain".toMediaType(), referenceId)
            val queryBody = RequestBody.create("text/plain".toMediaType(), query)

            // Attach the reference image only when one was picked
            val imagePart = refImage?.let { file ->
                val requestFile = RequestBody.create("image/jpeg".toMediaType(), file)
                // The image is labelled image/jpeg whatever the file's real format is.
                MultipartBody.Part.createFormData("reference_image", file.name, requestFile)
            }
            // The parts are passed by position, so this order must match the raiseSupportTicket
            // parameters.
            apiService.raiseSupportTicket(
                titleBody,
                topicBody,
                subTopicBody,
                orderBody,
                queryBody,
                imagePart
            )
        }, { baseResponse ->
            onSuccess?.invoke(baseResponse)
        })

    }
}
