/*
 * Holds one support topic and the subtopics listed under it.
 */
package com.quareren.rummy.ui.support.models

import java.io.Serializable

data class Categories(
    val topic: String,
    val subTopics: List<String>
) : Serializable
