/*
 * Holds a support topic's title with its list of topic strings.
 */
package com.quareren.rummy.support.data

class MainTopic(
    val title: String,
    val topics: List<String>
)
