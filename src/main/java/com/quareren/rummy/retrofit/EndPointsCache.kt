package com.quareren.rummy.retrofit

/**
 * Endpoints whose 200 replies proceedByCheckingCache keeps, with how long (ms) a kept reply is served
 * instead of a call. WalletViewModel drops the pending-withdrawals entry after a withdrawal changes it.
 */
val endPointsWithTimeMap: Map<String, Long> = hashMapOf(
    "paymentService/getPendingWithdrawals" to 60_000L
)

/** endpoint -> (time received, body) of the last kept reply. */
val endPointsWithLastTimeCall: MutableMap<String, Pair<Long, String?>> = java.util.concurrent.ConcurrentHashMap()

/** The kept body for this endpoint while it is younger than its time in endPointsWithTimeMap, else null. */
val String.cashedResponse: String?
    get() {
        val (time, body) = endPointsWithLastTimeCall[this] ?: return null
        return if (System.currentTimeMillis() - time < (endPointsWithTimeMap[this] ?: 0L)) body else null
    }
