/*
 * Attaches a pending-withdrawal response's info to an intent under the key PENDING_WITHDRAWAL.
 */
package com.quareren.rummy.ui.withdraw.view

import android.content.Intent

import com.quareren.rummy.ui.wallet.model.PendingWithdrawalResponse

import java.io.Serializable

class PendingWithdrawalIntentConfigurer(
    private val response: PendingWithdrawalResponse
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        // The cast throws if info is null or not Serializable.
        intent.putExtra("PENDING_WITHDRAWAL", response.info as Serializable)
    }
}
