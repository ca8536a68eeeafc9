package com.quareren.rummy.utils

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.util.Base64
import android.util.Log
import java.nio.charset.StandardCharsets
import java.security.MessageDigest

/**
 * The 11-character hash the SMS Retriever API needs in the OTP message (package name + signing
 * certificate, SHA-256, Base64), logged at start so the OTP template can be set up.
 */
class AppSignatureHelper(context: Context) : ContextWrapper(context) {

    fun getAppSignatures(): ArrayList<String> {
        val hashes = ArrayList<String>()
        try {
            @Suppress("DEPRECATION")
            val signatures = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
            signatures?.forEach { signature ->
                val digest = MessageDigest.getInstance("SHA-256")
                digest.update("$packageName ${signature.toCharsString()}".toByteArray(StandardCharsets.UTF_8))
                val hash = Base64.encodeToString(digest.digest().copyOfRange(0, 9), Base64.NO_PADDING or Base64.NO_WRAP).substring(0, 11)
                Log.d("AppSignatureHelper", "pkg: $packageName -- hash: $hash")
                hashes.add(hash)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e("AppSignatureHelper", "Unable to find package to obtain hash.", e)
        }
        return hashes
    }
}
