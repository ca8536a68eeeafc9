/*
 * Builds multipart upload parts from file paths. The content type comes from the file's extension.
 */
package com.quareren.rummy.extensions

import android.webkit.MimeTypeMap
import java.io.File
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

fun File.getMimeType(): String {
    val extension = MimeTypeMap.getFileExtensionFromUrl(this.toString())
    var mimeType: String? = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase(Locale.ROOT))
    if(mimeType == null) mimeType = "*/*"
    log("mimeType", mimeType)
    return mimeType
}

fun String.retrofitPart(fileName: String): MultipartBody.Part {
    val file = File(this)
    val reqFile = file.asRequestBody(file.getMimeType().toMediaTypeOrNull())
    // fileName becomes the form field name; the part's filename is the file's own name.
    return MultipartBody.Part.createFormData(fileName, file.name, reqFile)
}
