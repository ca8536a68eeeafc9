/*
 * Describes one support ticket entirely as strings; every field defaults to empty, so the class
 * can be built without arguments.
 */
package com.quareren.rummy.support.data

class TicketData(
    val creation_date: String = "",
    val main_topic: String = "",
    val reference_id: String = "",
    val reference_image: String = "",
    val status: String = "",
    val sub_topic_name: String = "",
    val support_response: String = "",
    val ticket_id: String = "",
    val topic_name: String = "",
    val updated_date: String = "",
    val user_query: String = ""
)
