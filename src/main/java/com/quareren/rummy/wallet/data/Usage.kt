/*
 * Serializable pair of counts, total_provided and total_utilized, both defaulting to zero.
 */
package com.quareren.rummy.wallet.data

import java.io.Serializable

class Usage(
    val total_provided: Int = 0,
    val total_utilized: Int = 0
): Serializable
