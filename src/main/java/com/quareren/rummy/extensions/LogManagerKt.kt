/*
 * Collects this process's logcat output into a file in the app's files directory and opens a share
 * chooser for it. The username from the current activity's profile, if present, names the file, so
 * `currentActivity` is needed both for that name and to start the chooser. The dumped log lines
 * are filtered in memory, written out in one go, then exposed through a FileProvider content URI.
 * If the dump fails, the error is logged and sharing still goes ahead with whatever file is there.
 */
package com.quareren.rummy.extensions

import android.content.Intent
import androidx.core.content.FileProvider
import com.quareren.rummy.MyApplication
import com.quareren.rummy.base.currentActivity
import java.io.BufferedReader
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.InputStreamReader
import java.util.Date

fun shareAppLogs(){
    var todayDate = Date()
    var userLoginName = currentActivity?.profileViewModel?.userProfileInfo?.value?.username
    // Example: username "ann" gives "RJ-ann.log", while no profile or no username gives "RJ.log".
    var profileName = if (userLoginName == null) "" else "-"+userLoginName

    val logFile = File(MyApplication.appContext!!.filesDir,"RJ$profileName.log" )

    if(logFile.exists()){
        logFile.delete()///new log file for every sesion
    }

    val pid = android.os.Process.myPid()

    //Creating log file
    try{
        // With -d, logcat prints the current buffer and exits, so the read loop below reaches end
        // of stream instead of blocking; threadtime puts the pid on each line.
        val cmd = String.format("logcat -d -v threadtime *:*");
        val process = Runtime.getRuntime().exec(cmd)

        val reader = BufferedReader(
            InputStreamReader(process.inputStream)
        )
        var readLine: String?
        val logOutput = StringBuilder()

        try {
            while(reader.readLine().also { readLine = it} != null)
            {
                // A plain substring test on the whole line, so any line holding these digits
                // anywhere is kept, not only lines from this process's pid column.
                if (readLine!!.contains(pid.toString())) {
                    logOutput.append(readLine).append("\n")
                }
            }
        } finally {
            // Done in finally so the logcat process is ended even when reading throws.
            reader.close()
            process.destroy()
        }

        val fileWriter = FileWriter(logFile)
        val buWriter = fileWriter
        buWriter.write(logOutput.toString())
        buWriter.close()


    }catch (e:IOException){
        "debugLog".log(e.toString())
    }

    //sharing logs
    val intent = Intent()
    intent.action = Intent.ACTION_SEND
    // FileProvider throws IllegalArgumentException if the paths configured for this authority do
    // not cover the file's location.
    val attachedUri = FileProvider.getUriForFile(MyApplication.appContext!!, "com.quareren.rummy.provider",logFile)
    intent.putExtra(Intent.EXTRA_STREAM,attachedUri)
    intent.type = "text/*"
    // Lets the app picked in the chooser read the content URI without holding its own storage
    // permission.
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    currentActivity?.startActivity(Intent.createChooser(intent, "RJ logs"))

}
