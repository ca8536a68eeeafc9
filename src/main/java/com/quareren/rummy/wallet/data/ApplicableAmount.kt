/*
 * Serializable holder of an amount range, each bound defaulting to zero.
 */
package com.quareren.rummy.wallet.data

import java.io.Serializable

class ApplicableAmount(
    val max_amount: Int = 0,
    val min_amount: Int = 0
) : Serializable
