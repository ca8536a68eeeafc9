/*
 * Runs on its own thread and steps a digit forward from targetIndex, wrapping after 9, until it
 * reaches currentIndex. It reports each digit to wheelListener, then stops and invokes callback.
 * It waits startIn before the first step, and stopWheel may be called from any thread to halt it.
 */
package com.quareren.rummy.common.utils

class Wheel(
    private val wheelListener: WheelListener?,
    private val frameDuration: Long,
    private val startIn: Long,
    private val currentIndex: String,
    private val targetIndex: String,
    val callback: NoArgCallback? = null
) : Thread() {

    companion object {
        private val imgs = listOf("0", "1", "2", "3", "4", "5", "6", "7", "8", "9")
    }

    private val finalCurrentIndex = imgs.indexOf(currentIndex)
    private var targetCurrentIndex = imgs.indexOf(targetIndex)

    @Volatile
    private var isStarted = true

    private fun nextImg() {
        targetCurrentIndex = (targetCurrentIndex + 1) % (imgs.size)
    }

    override fun run() {
        if(finalCurrentIndex == targetCurrentIndex) {
            stopWheel()
            callback?.invoke()
        }

        try {
            sleep(startIn)
        } catch (e: InterruptedException) {

        }
        // the wheel slows down gradually, up to twice the initial frame duration
        var frameDuration = this.frameDuration
        while (isStarted) {
            try {
                sleep(frameDuration)
            } catch (e: InterruptedException) {

            }

            nextImg()
            if (finalCurrentIndex == targetCurrentIndex) {
                stopWheel()
                callback?.invoke()
            } else if (frameDuration < this.frameDuration * 2) {
                // Each frame adds 10 ms until the delay reaches double the original; with 50 ms
                // frames, the delay grows to 100 ms after five steps.
                frameDuration += 10
            }
            // Runs on this thread, not the main thread, and also fires for the final matching
            // digit.
            wheelListener?.newImage(imgs[targetCurrentIndex])
        }
    }

    fun stopWheel() {
        isStarted = false
    }

    interface WheelListener {
        fun newImage(image: String)
    }

}
