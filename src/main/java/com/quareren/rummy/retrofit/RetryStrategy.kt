package com.quareren.rummy.retrofit

/**
 * @Description: Defines a strategy used to retry a certain operation.
 */
data class RetryStrategy<T>(
    var times: Int,
    val predicate: (T, Int) -> Boolean
)
