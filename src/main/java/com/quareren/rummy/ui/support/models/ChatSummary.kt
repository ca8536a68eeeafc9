/*
 * Holds one chat message whose content may be text, image or audio, each of them nullable.
 */
package com.quareren.rummy.ui.support.models

import com.quareren.rummy.extensions.getFormmatedTime
import java.io.Serializable

data class ChatSummary(
    val id: String,
    val chat_id: String,
    val sender: String,
    val msg_type: String,
    val text: String?,
    val image: String?,
    val audio: String?,
    val created_by: String,
    val creation_date: String,
    val last_updated_date: String,
    val last_updated_by: String,
    val ip_address: String,
    val user_agent: String,
    var isAudioPlaying: Boolean = false,
    val audio_name: String?,
) : Serializable {
    /**
     * This is a getter, so it recomputes from creation_date on every read.
     */
    val formattedDate get() = getFormmatedTime(creation_date)
}
