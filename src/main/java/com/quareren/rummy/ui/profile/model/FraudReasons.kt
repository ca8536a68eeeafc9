/*
 * Fraud reason lists in Hindi and English, empty by default but nullable.
 */
package com.quareren.rummy.ui.profile.model

data class FraudReasons(
    val hindi: MutableList<String>?  = mutableListOf(),
    val english: MutableList<String>? = mutableListOf()
)
