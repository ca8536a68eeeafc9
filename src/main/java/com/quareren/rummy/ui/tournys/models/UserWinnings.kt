/*
 * Pairs a finishing rank with its winnings amount, in a form Java serialization can carry.
 */
package com.quareren.rummy.ui.tournys.models

import java.io.Serializable

/**
 * Both fields are read-only and required, so each instance is fixed at construction.
 */
data class UserWinnings(val rank: Int, val winnings: Double): Serializable
