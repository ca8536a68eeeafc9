// Stand-in for the Identity phone-number hint API of com.google.android.gms:play-services-auth 20+ (the registry
// serves play-services-auth 17.0.0 only, which lacks it). There is no Google Play services account picker behind
// it: the hint request fails with API_NOT_CONNECTED, as on a device without Play services.
package com.google.android.gms.auth.api.identity

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object Identity {
    @JvmStatic
    fun getSignInClient(context: Context) = SignInClient(context)
}

class GetPhoneNumberHintIntentRequest private constructor() {
    class Builder {
        fun build() = GetPhoneNumberHintIntentRequest()
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

class SignInClient(private val context: Context) {
    fun getPhoneNumberHintIntent(request: GetPhoneNumberHintIntentRequest): Task<PendingIntent> =
        Tasks.forException(ApiException(Status(CommonStatusCodes.API_NOT_CONNECTED)))

    fun getPhoneNumberFromIntent(data: Intent?): String =
        data?.getStringExtra(EXTRA_PHONE_NUMBER) ?: throw ApiException(Status.RESULT_INTERNAL_ERROR)

    companion object {
        const val EXTRA_PHONE_NUMBER = "phone_number_hint_result"
    }
}
