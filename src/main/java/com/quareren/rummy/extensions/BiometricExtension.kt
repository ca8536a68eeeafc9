/*
 * Shows a biometric prompt with a Cancel negative button and sends its outcome to two lambdas. Any
 * error, including the negative button, runs cancelCallBack. A success runs callback from inside
 * the vibrate block. The private helpers build the callback object and the executor before
 * BiometricPrompt is created and authenticate starts it.
 */
package com.quareren.rummy.extensions

import android.app.Activity
import android.content.Context
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import com.quareren.rummy.R
import java.util.concurrent.Executor

private fun getAuthenticationCallback(context: Context,callback: () -> Unit,cancelCallBack: () -> Unit): BiometricPrompt.AuthenticationCallback {
    return object : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            super.onAuthenticationError(errorCode, errString)
            cancelCallBack.invoke()
        }
        /**
         * A rejected match is only logged; the prompt stays open for another attempt, and neither
         * lambda runs.
         */
        override fun onAuthenticationFailed() {
            super.onAuthenticationFailed()
            log("onAuthFailed","onAuthFailed")
        }
        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)
            context.vibrate {
                callback.invoke()
            }
        }
    }
}
private fun getMainThreadExecutor(): Executor {
    return MainThreadExecutor()
}
fun Activity.showBiometricPrompt(callback: () -> Unit, cancelCallBack: () -> Unit) {
    val authenticationCallback = getAuthenticationCallback(context = this,callback={callback.invoke()}, cancelCallBack={cancelCallBack.invoke()})
    // BiometricPrompt needs a FragmentActivity, so this cast throws for any other Activity
    // receiver.
    val fragmentActivity = this as FragmentActivity
    val executor = getMainThreadExecutor()

    val biometricPrompt = BiometricPrompt(fragmentActivity, executor, authenticationCallback)
    val promptInfo = BiometricPrompt.PromptInfo.Builder()
        .setTitle(this.getString(R.string.rummy))
        .setNegativeButtonText(this.getString(R.string.cancel))
        .build()
    biometricPrompt.authenticate(promptInfo)
}
