/*
 * ViewModel for the support chat screens: it builds multipart requests to create or continue a
 * chat with optional audio and images, fetches a chat summary and the topic details, and pages
 * through the user's chats. Each request goes through apiInterfaceBroadcast and execute, and its
 * callback pushes the response into a LiveData the screen observes. Paging relies on tickets,
 * offset and isInNetworkCall together: offset 1 clears the list, each request advances offset, and
 * a footer item marks that another page may exist.
 */
package com.quareren.rummy.ui.support.viewModel

import android.graphics.Bitmap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.extensions.execute
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.retrofitPart
import com.quareren.rummy.retrofit.ApiInterfacePlatform
import com.quareren.rummy.ui.support.models.ChatSummaryResponse
import com.quareren.rummy.ui.support.models.CreateChatResponse
import com.quareren.rummy.ui.support.models.GetTopicDetailsResponse
import com.quareren.rummy.ui.support.models.GetUserChatsInfo

import okhttp3.MultipartBody

class SupportViewModel : BaseViewModel() {

    /**
     * Set before a page request and cleared in its callback, so a second getUserChats call made
     * meanwhile sends nothing.
     */
    private var isInNetworkCall: Boolean = false
    private val _ticketList = MutableLiveData<List<GetUserChatsInfo>>()
    val ticketList: LiveData<List<GetUserChatsInfo>> = _ticketList

    private val _stopApiCall = MutableLiveData<Boolean>()
    val stopApiCall: LiveData<Boolean> = _stopApiCall

    /**
     * Accumulates every loaded page, and this same list instance is what gets posted to
     * ticketList.
     */
    val tickets: MutableList<GetUserChatsInfo> = mutableListOf()
    /**
     * Page number sent with the next getUserChats request; it is post-incremented per request, so
     * setting it back to 1 restarts paging from an empty list.
     */
    var offset = 1

    // Placeholder item appended to the list while more pages can be loaded
    val loading = GetUserChatsInfo(isFooter = true)

    private val _createChatResponse = MutableLiveData<CreateChatResponse>()
    val createChatResponse: LiveData<CreateChatResponse> = _createChatResponse

    private val _getTopicDetailsResponse = MutableLiveData<GetTopicDetailsResponse>()
    val getTopicDetailsResponse: LiveData<GetTopicDetailsResponse> = _getTopicDetailsResponse

    private val _getChatSummaryResponse = MutableLiveData<ChatSummaryResponse>()
    val getChatSummaryResponse: LiveData<ChatSummaryResponse> = _getChatSummaryResponse

    /**
     * Turns each bitmap into a part under the field name "imageFiles", keeping the input order.
     */
    private fun requestMultipleImages(filePaths: List<Bitmap>): List<MultipartBody.Part> {
        val imageList = mutableListOf<MultipartBody.Part>()
        for (item in filePaths) {
            val filePart = ApiInterfacePlatform.createRequestBody(item, "imageFiles")
            imageList.add(filePart)
        }
        return imageList
    }

    fun createChat(
        audioFilePath: String,
        filePaths: List<Bitmap>,
        topic: String,
        subTopic: String,
        isNewChat: Boolean,
        chatId: String,
        msgType: String,
        text: String,
        refTxnId: String,
        gameId: String,
        source: String
    ) {

        // An empty path means no audio part is attached.
        val audioFile = if (audioFilePath.isNotEmpty()) {
            audioFilePath.retrofitPart("audioFile")
        } else null

        val imageFiles = if (filePaths.isNotEmpty()) {
            requestMultipleImages(filePaths)
        } else null

        val rTopic = MultipartBody.Part.createFormData("topic", topic)
        val rChatId = MultipartBody.Part.createFormData("chatId", chatId)
        val rMsgType = MultipartBody.Part.createFormData("msgType", msgType)
        val rText = MultipartBody.Part.createFormData("text", text)
        val rRefTxnId = MultipartBody.Part.createFormData("refTxnId", refTxnId)
        val rGameId = MultipartBody.Part.createFormData("gameId", gameId)
        val rSource = MultipartBody.Part.createFormData("source", source)
        val rSubTopic = MultipartBody.Part.createFormData("subTopic", subTopic)
        // The audio name is the full path string and is sent even when it is empty.
        val rAudioName = MultipartBody.Part.createFormData("audioName", audioFilePath)

        // A missing image list is passed as an empty list rather than null.
        val buildReq = apiInterfaceBroadcast.createChat(
            audioFile,
            imageFiles ?: emptyList(),
            rTopic,
            isNewChat,
            rChatId,
            rMsgType,
            rText,
            rRefTxnId,
            rGameId,
            rSource,
            rSubTopic,
            rAudioName
        )
        buildReq.execute(activity, true) {
           _createChatResponse.value = it
        }
    }

    fun getChatSummary(chatId: String) {
        val buildReq = apiInterfaceBroadcast.getChatSummary(chatId)
        buildReq.execute(activity, true) {
           _getChatSummaryResponse.value = it
        }
    }

    fun getTopicDetails() {
        val buildReq = apiInterfaceBroadcast.getTopicDetails()
        buildReq.execute(activity, true) {
           _getTopicDetailsResponse.value = it
        }
    }

    fun getUserChats(showLoading: Boolean = true, status: String) {
        // The list is cleared on the first page even if a request is already in flight.
        if (offset == 1)
            tickets.clear()
        if (!this.isInNetworkCall) {
            this.isInNetworkCall = true
            apiInterfaceBroadcast.getUserChats(
                com.github.salomonbrys.kotson.jsonObject("status" to status),
                offset++
            ).execute(this.activity, showLoading) {
                this.isInNetworkCall = false
                if (it.success) {
                    log("userChats", it.toString())
                    // Pages hold up to 15 items, so a shorter page is the last one; for example, 9
                    // items sets stopApiCall to true and adds no footer.
                    _stopApiCall.value = it.info.size < 15
                    // The footer from the previous page is removed before new items are appended,
                    // so it always stays last.
                    tickets.remove(loading)
                    if (it.info.isNotEmpty()) {
                        tickets.addAll(it.info)
                    }
                    // A full page of exactly 15 items adds the footer, which shows a loading row
                    // for the next page.
                    if (it.info.size == 15) {
                        tickets.add(loading)
                    }
                    _ticketList.value = tickets
                } else {
                    // On failure an empty list is posted, but tickets keeps its earlier contents
                    // and offset has already advanced.
                    _ticketList.value = emptyList()
                }
            }
        }
    }
}
