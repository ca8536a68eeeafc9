/*
 * Batches log lines in memory and posts them together once ten or more are queued.
 * sendLogToServer() checks the batch size under the shared lock, raises isWritingInProgress and
 * hands a prefixed, joined message to a coroutine on the IO dispatcher. The suspend overload then
 * performs the HTTP POST. On a 200 response the queue is emptied; otherwise it is kept for the
 * next attempt. In both cases the flag is lowered so another batch can go.
 */
package com.quareren.rummy.common.utils.extensions

import com.quareren.rummy.extensions.*


import android.os.Build
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.util.LinkedList
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

 /**
  * Set while a batch is being posted; while it is true, sendLogToServer() launches nothing.
  */
 private var isWritingInProgress = false

 /**
  * Lines waiting to be sent; emptied only after a 200 response.
  */
 val logQueue = LinkedList<String>()
 private val tempLogQueue = LinkedList<String>()

 /**
  * Guards the flag and both queues between callers and the IO coroutine.
  */
 private val lock = ReentrantLock()
 private fun createLogMessage(logMessage: String): String {
    // Prefixes the payload with bracketed fields: fixed tags, the OS release, manufacturer and
    // model, the device id from app preferences, then the account id and user name from user
    // preferences.
    return "[FE][ANDROID_APK][2.67][${Build.VERSION.RELEASE}][${Build.MANUFACTURER + " " + Build.MODEL}][${getAppString("DEVICE_ID", "")}][${getUserString(
        "USER_ACCOUNT_ID")}][${getUserString(
        "USER_NAME")}]#12$logMessage"
}


 /**
  * Failure path: entries stay in logQueue, tempLogQueue is appended, and the flag is cleared so
  * the next call can resend.
  */
 private fun retryFailedLogs() {
    lock.withLock {
        isWritingInProgress = false
        logQueue.addAll(tempLogQueue)
        tempLogQueue.clear()
        if (logQueue.size>=10) {
            sendLogToServer()
        }
    }
}
private fun launchSendLogToServer(logMessage: String) {
    CoroutineScope(Dispatchers.IO).launch {
        try {
            // Any code other than 200, including -1 from a thrown exception, counts as a failure.
            val responseCode = sendLogToServer(logMessage)
            if (responseCode == 200) {
                log("serverlogger", "Logs sent to server successfully")
                lock.withLock {
                    logQueue.clear()
                    logQueue.addAll(tempLogQueue)
                    tempLogQueue.clear()
                    isWritingInProgress = false
                }
                if (logQueue.size >= 10) {
                    sendLogToServer()
                }
            } else {
                retryFailedLogs()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            retryFailedLogs()
        }
    }
}

/**
 * With 9 queued entries this does nothing; at 10 it sends all of them joined into one message.
 */
fun sendLogToServer() {
    lock.withLock {
        if (!isWritingInProgress && logQueue.size >= 10) {
            isWritingInProgress = true
            launchSendLogToServer(
                createLogMessage(
                 logQueue.joinToString(separator = "#12")
                )
            )
        }
    }
}






/**
 * Returns the HTTP status, or -1 when opening the connection, writing or reading the response
 * throws.
 */
suspend fun sendLogToServer(logMessage: String): Int =
    withContext(Dispatchers.IO) {
        try {
            val url = URL("https://logger.example/phplogger.php")
            val connection = url.openConnection() as HttpURLConnection
            try {
                connection.requestMethod = "POST"
                connection.setRequestProperty("Content-Type", "application/json")
                connection.doOutput = true
                OutputStreamWriter(connection.outputStream).use { outputStreamWriter ->
                    outputStreamWriter.write(logMessage)
                    outputStreamWriter.flush()
                }
                connection.responseCode
            } finally {
                // Runs even when the write throws, so the connection is released on every path.
                connection.disconnect()
            }
        } catch (e: Exception) {
            -1
        }
    }
