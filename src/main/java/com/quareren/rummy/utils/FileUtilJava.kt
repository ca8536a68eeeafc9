package com.quareren.rummy.utils

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/** File helpers of the picture pickers (SettingsActvity's meme upload). */
object FileUtilJava {

    /**
     * Copies the content at [uri] (a gallery pick) into the app's cache under its display name and
     * returns that file, so it can be compressed and uploaded. Null when the Uri can't be read.
     */
    @JvmStatic
    fun from(context: Context, uri: Uri?): File? {
        if (uri == null) return null
        val resolver = context.contentResolver
        var name = "picked_${System.currentTimeMillis()}"
        resolver.query(uri, null, null, null, null)?.use { cursor ->
            val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (index >= 0 && cursor.moveToFirst()) cursor.getString(index)?.let { name = File(it).name }
        }
        val file = File(context.cacheDir, name)
        val input = resolver.openInputStream(uri) ?: return null
        input.use { stream -> file.outputStream().use { stream.copyTo(it) } }
        return file
    }
}
