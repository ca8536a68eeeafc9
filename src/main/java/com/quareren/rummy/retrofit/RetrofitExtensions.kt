/*
 * Serves a stored JSON body for an endpoint instead of calling the network, and otherwise forwards
 * the request. When a 200 reply comes back for an endpoint that is a key in endPointsWithTimeMap,
 * it records the current time and the body in endPointsWithLastTimeCall.
 */
package com.quareren.rummy.retrofit

import com.quareren.rummy.extensions.getEndPoint
import com.quareren.rummy.extensions.log
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.IOException
import java.net.HttpURLConnection

@Throws(IOException::class)
fun Interceptor.Chain.proceedByCheckingCache(request: Request): Response {
    var response: Response
    // Check cache
    val endPoint = request.url.getEndPoint()
    // A non-null cashedResponse for this endpoint short-circuits the chain, so no network request
    // is made.
    val cachedResponse = (endPoint).cashedResponse
    if (cachedResponse != null) {
        log("OkHttp", "<-- 200 OK ${request.url} (From cache)")
        // Builds a synthetic 200 application/json response around the stored string.
        return Response.Builder()
            .code(HttpURLConnection.HTTP_OK)
            .request(request)
            .protocol(Protocol.HTTP_2)
            .message("From cache")
            .body(cachedResponse.toResponseBody("application/json".toMediaTypeOrNull()))
            .addHeader("content-type", "application/json")
            .build()
    }
    response = proceed(request)

    // Only HTTP 200 replies for endpoints listed in endPointsWithTimeMap are stored; everything
    // else is returned unchanged at the end.
    if (response.code == HttpURLConnection.HTTP_OK && endPointsWithTimeMap.containsKey(endPoint)){
        // string() consumes the one-shot body, which is why a new Response is built below instead
        // of returning the original.
        val responseBody = response.body?.string()
        // Stores the pair of current millis and body text, for example (1000, "{...}").
        endPointsWithLastTimeCall[endPoint] = Pair(System.currentTimeMillis(), responseBody)

        return Response.Builder()
            .code(HttpURLConnection.HTTP_OK)
            .request(request)
            .protocol(Protocol.HTTP_2)
            .message("Saved to cache")
            .body(responseBody!!.toResponseBody("application/json".toMediaTypeOrNull()))
            .addHeader("content-type", "application/json")
            .build()

    }
    return response
}
