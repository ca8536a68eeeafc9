/*
 * Holds the main topics and a string-keyed map to lists of strings.
 */
package com.quareren.rummy.support.data

class TopicsData(
    val main_topics: List<MainTopic>,
    val topic_sub_topic_mapping: Map<String, List<String>>
)
