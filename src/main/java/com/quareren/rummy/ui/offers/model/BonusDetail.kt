/*
 * A Serializable value holding one bonus offer's limits, percentages and step.
 */
package com.quareren.rummy.ui.offers.model

import java.io.Serializable

/**
 * Every parameter has a default, so it can be built with no arguments; step_value defaults to
 * 50.0.
 */
data class BonusDetail(
    val tickets: Int = 0,
    val min_amout: Int = 0,
    val max_amount: Int = 0,
    val description: String = "",
    val max_issued_bonus: Double = 0.0,
    val max_usable_bonus: Double = 0.0,
    val issued_bonus_percentage: Double = 0.0,
    val usable_bonus_perncetage: Double = 0.0,
    val step_value: Double = 50.0
) : Serializable
