/*
 * Holds the state of the in-game support flow (selected game type, sub-topic, draft text, reported
 * players) shared by the support screens. getTopicDetails loads the sub-topic list for gameType
 * and publishes it through LiveData, falling back to a built-in list. reportConcern sends the text
 * as a support chat with topic and sub-topic parts. reportUser files a game issue with a player
 * list. Both submit calls clear the shared state and run the caller's callback only on success,
 * and show the server's description as a toast either way.
 */
package com.quareren.rummy.ui.game.view.support

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.extensions.execute
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.extensions.retrofitPart
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.ui.game.model.Player
import com.quareren.rummy.ui.support.models.GetTopicDetailsResponse
import okhttp3.MultipartBody

class GameSupportVM : BaseViewModel() {

    /**
     * Must be set before getTopicDetails, which matches it against each category's topic.
     */
    var gameType: String = ""
    /**
     * Sent as the "subTopic" part by reportConcern and reset after a successful send.
     */
    var subTopic: String = ""
    var concernText = ""

    /**
     * Cleared after any successful submission; nothing in this class reads it.
     */
    val reportedUsers: MutableSet<Player> = mutableSetOf()

    private val _getTopicDetailsResponse = MutableLiveData<List<String>>()
    val getTopicDetailsResponse: LiveData<List<String>> = _getTopicDetailsResponse

    fun getTopicDetails() {
        apiInterfaceBroadcast.getGameTopics().execute(
            activity, true
        ) { it: GetTopicDetailsResponse ->
            val list = it.info?.categories?.find { it.topic == gameType }?.subTopics
            // The list is null when info or categories is missing or no category has a topic equal
            // to gameType; then a fixed six-item list is used instead.
            if (list != null) {
                _getTopicDetailsResponse.value = list
            } else {
                // The English list is chosen only when retrieveString("ENGLISH") returns
                // "ENGLISH"; any other value gives the Hindi list.
                if (retrieveString("ENGLISH") == "ENGLISH") {
                    _getTopicDetailsResponse.value = listOf(
                        "Table is stuck",
                        "Unable to exit table",
                        "Points calculation is incorrect",
                        "Did not receive money",
                        "Not able to perform any action",
                        "Any other issues"
                    )
                } else {
                    _getTopicDetailsResponse.value = listOf(
                        "टेबल अटकी हुई है",
                        "टेबल से एग्जिट होने में असमर्थ",
                        "अंक गणना गलत है",
                        "पैसा नहीं मिला",
                        "कोई ऑक्शन नहीं ले पा रहे हे",
                        "कोइ और इशू?"
                    )
                }
            }
        }
    }

    fun reportConcern(
        audioFilePath: String? = null,
        text: String = "",
        gameType: String,
        gameId: String,
        callback: () -> Unit
    ) {
        // A null or empty path sends no file part.
        val audioFile = if (audioFilePath?.isNotEmpty() == true) audioFilePath?.retrofitPart("audioFile") else null

        val topic = MultipartBody.Part.createFormData("topic", gameType)
        val subTopic = MultipartBody.Part.createFormData("subTopic", this.subTopic)
        // Same part order as SupportViewModel.createChat: file, images, topic, new chat, chat id,
        // message type, text, reference, game id, source, sub-topic, audio name.
        apiInterfaceBroadcast.createChat(
            audioFile,
            emptyList(),
            topic,
            true,
            null,
            MultipartBody.Part.createFormData("msgType", if (audioFilePath == null) "TEXT" else "AUDIO"),
            MultipartBody.Part.createFormData("text", text),
            null,
            MultipartBody.Part.createFormData("gameId", gameId),
            MultipartBody.Part.createFormData("source", "Game"),
            subTopic,
            MultipartBody.Part.createFormData("audioName", audioFilePath ?: "")
        ).execute(
            activity, true
        ) {
            // On failure the draft, sub-topic and reported players are kept, so the user can
            // retry.
            if (it.success) {
                this.subTopic = ""
                concernText = ""
                reportedUsers.clear()
                callback()
            }
            activity?.showToast(it.description)
        }
    }

    /**
     * players arrives already serialized, e.g. "[]" from the sheet when no users were chosen, and
     * customData as "{}".
     */
    fun reportUser(
        audioFilePath: String? = null,
        text: String = "",
        players: String,
        gameType: String,
        gameId: String,
        customData: String,
        callback: () -> Unit
    ) {
        log("audioFilePath", audioFilePath)
        // The file part is named "audio" here, not "audioFile" as in reportConcern.
        val audioFile =
            if (audioFilePath?.isNotEmpty() == true) audioFilePath?.retrofitPart("audio") else null
        // The game type goes out under the form name "gameMode".
        val topic = MultipartBody.Part.createFormData("gameMode", gameType)
        // Each part carries its own form name (audio, gameId, gameMode, query, userList,
        // customObject), so only the order of the six parts matters.
        apiInterfaceBroadcast.reportGameIssue(
            audioFile,
            MultipartBody.Part.createFormData("gameId", gameId),
            topic,
            MultipartBody.Part.createFormData("query", text),
            MultipartBody.Part.createFormData("userList", players),
            MultipartBody.Part.createFormData(
                "customObject", customData
            )
        ).execute(
            activity
        ) {
            if (it.success) {
                this.subTopic = ""
                concernText = ""
                reportedUsers.clear()
                callback()
            }
            // The toast is shown on both success and failure.
            activity?.showToast(it.description)
        }
    }

}
