/*
 * Times a full download of a fixed image and returns its size in kilobytes divided by the elapsed
 * seconds, or 0 if the URL or connection fails.
 */
package com.quareren.rummy.utils

import android.content.Context
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

fun bandwidth(context: Context):Float{
    val imageUrl = "https://www.google.com/images/branding/googlelogo/1x/googlelogo_color_272x92dp.png"
    // The start time is taken before connecting, so connection setup counts toward the elapsed
    // time.
    val startTime = System.currentTimeMillis()
    var bytesPerSecond:Float = 0.0F
    try {
        val connection = URL(imageUrl).openConnection() as HttpURLConnection
        connection.connect()
        val inputStream = connection.inputStream
        // A ByteArrayInputStream is read in one call of its available length; other streams are
        // copied in 1024-byte chunks until read returns -1.
        val `is`: ByteArray = if (inputStream is ByteArrayInputStream) {
            val n = inputStream.available()
            val bytes = ByteArray(n)
            inputStream.read(bytes, 0, n)
            bytes
        } else {
            val bo = ByteArrayOutputStream()
            val data = ByteArray(1024)
            var nRead: Int = 0
            while (inputStream.read(data, 0, data.size).also { nRead = it } != -1) {
                bo.write(data, 0, nRead)
            }
            bo.toByteArray()
        }
        val endTime = System.currentTimeMillis()
        val time_difference = endTime - startTime
        // Integer division: 13600 bytes gives 13, and over 500 ms that is 13 / 0.5 = 26.0.
        val kbImage = `is`.size / 1000
        val time_in_second = time_difference / 1000.0f
        bytesPerSecond = kbImage / time_in_second
    } catch (e: MalformedURLException) {
        e.printStackTrace()
    } catch (e: IOException) {
        e.printStackTrace()
    }
return bytesPerSecond
}
