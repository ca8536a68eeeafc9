/*
 * Streams an HTTP response into a file on a new thread; start and cancelDownload share only the
 * volatile flag, which the copy loop checks before each read. A cancelled or failed run deletes
 * the partial file, and progress and the result reach the UI only through post.
 */
package com.quareren.rummy.utils

import android.app.Activity
import android.net.Uri
import java.io.File
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

/**
 * Downloads [url] to the file:// [fileUri] on a background thread (the APK of an update, banner files),
 * reporting the percentage and the result on the activity's main thread while it is alive. An existing
 * file is kept and reported as done unless [isOverride].
 */
class DownloadFileWithProgress(
    private val weakContext: WeakReference<Activity>,
    private val url: String,
    private val fileUri: Uri,
    private val isOverride: Boolean,
    private val updateProgressListener: (Int) -> Unit,
    private val isCompleted: (Boolean) -> Unit
) {
    /**
     * Written from the caller's thread and read by the download thread, hence volatile.
     */
    @Volatile
    private var cancelled = false

    fun start() {
        // Reset so the same instance can be started again after a cancel.
        cancelled = false
        thread {
            val file = File(fileUri.path ?: "")
            val ok = try {
                if (file.exists() && !isOverride) {
                    true
                } else {
                    file.parentFile?.mkdirs()
                    val connection = URL(url).openConnection() as HttpURLConnection
                    val total = connection.contentLengthLong
                    var done = 0L
                    var lastPercent = -1
                    connection.inputStream.use { input ->
                        file.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            while (!cancelled) {
                                val read = input.read(buffer)
                                if (read < 0) break
                                output.write(buffer, 0, read)
                                done += read
                                // An unknown length (total -1) keeps progress at 0; with a known
                                // length, 4096 of 8192 bytes gives 50.
                                val percent = if (total > 0) (done * 100 / total).toInt() else 0
                                // Posts only when the whole percent changes, not once per 8 KB
                                // buffer.
                                if (percent != lastPercent) {
                                    lastPercent = percent
                                    post { updateProgressListener(percent) }
                                }
                            }
                        }
                    }
                    // A cancel ends the loop early, so the partial file is removed and false
                    // becomes the result.
                    if (cancelled) file.delete()
                    !cancelled
                }
            } catch (e: Exception) {
                file.delete()
                false
            }
            // A cancelled download reports nothing, not even false.
            if (!cancelled) post { isCompleted(ok) }
        }
    }

    fun cancelDownload() {
        cancelled = true
    }

    private fun post(action: () -> Unit) {
        // Nothing runs when the activity has been collected or is finishing, so late callbacks are
        // dropped.
        weakContext.get()?.takeIf { !it.isFinishing }?.runOnUiThread(action)
    }
}
