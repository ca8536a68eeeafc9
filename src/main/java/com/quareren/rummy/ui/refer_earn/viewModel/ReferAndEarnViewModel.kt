/*
 * Starts referral requests against the bonus and platform services and hands each result back
 * through a LiveData. Every method makes a new MutableLiveData, passes the call to execute with
 * the view model's activity, and returns at once. The value arrives later, in the callback, so
 * callers must observe the result. Each call sends a new request and gets its own LiveData.
 */
package com.quareren.rummy.ui.refer_earn.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quareren.rummy.base.AnyModel
import com.quareren.rummy.base.BaseModel
import com.quareren.rummy.base.BaseViewModel
import com.quareren.rummy.extensions.execute
import com.quareren.rummy.ui.refer_earn.model.GetMyReferrals
import com.quareren.rummy.ui.refer_earn.model.GetReferralCode
import com.quareren.rummy.ui.refer_earn.model.GetReferralLevels
import com.quareren.rummy.ui.refer_earn.model.UpdateReferralCodeModel
import com.github.salomonbrys.kotson.jsonObject

class ReferAndEarnViewModel : BaseViewModel() 
{

    fun getReferralLevels(): LiveData<GetReferralLevels> {
        val data = MutableLiveData<GetReferralLevels>()
        // Only the three fetch methods ask execute to show loading; the others leave showLoading
        // at its default.
        apiServicesBonus.getReferralLevels().execute(
            activity,
            showLoading = true
        ) { resp ->
            data.value = resp
        }
        return data
    }

    fun getMyReferrals(): LiveData<GetMyReferrals> {
        val data = MutableLiveData<GetMyReferrals>()
        apiServicesBonus.getMyReferrals().execute(
            activity,
            showLoading = true
        ) { resp ->
            data.value = resp
        }
        return data
    }

    fun getReferralCode(): LiveData<GetReferralCode> {
        val data = MutableLiveData<GetReferralCode>()
        apiServicesBonus.getReferralCode().execute(
            activity,
            showLoading = true
        ) { resp ->
            data.value = resp
        }
        return data
    }

    fun createInviteInfo(mobile: String): LiveData<BaseModel> {
        val data = MutableLiveData<BaseModel>()
        // The number is sent as the only field of the JSON body, under the key "mobile", and goes
        // to the platform service rather than the bonus one.
        val body = jsonObject("mobile" to mobile)
        apiServicesPlatform.createInviteInfo(body).execute(
            activity,
        ) { resp ->
            data.value = resp
        }
        return data
    }

    fun updateReferralCode(code: String): LiveData<UpdateReferralCodeModel> {
        val data = MutableLiveData<UpdateReferralCodeModel>()
        apiServicesBonus.updateReferralCode(jsonObject("code" to code)).execute(
            activity,
        ) { resp -> data.value = resp }
        return data
    }

    fun checkReferralEligible(): LiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        // Callers get only the response's success flag, not the whole model.
        apiServicesBonus.checkReferralEligible().execute(
            activity,
        ) { resp -> data.value = resp.success }
        return data
    }

    fun applyReferralCode(code: String): LiveData<AnyModel> {
        val data = MutableLiveData<AnyModel>()
        apiServicesBonus.applyReferralCode(jsonObject("code" to code)).execute(
            activity,
        ) { resp -> data.value = resp }
        return data
    }

    fun claimReferralWinnings(level: String, amount: Double): LiveData<AnyModel> {
        val data = MutableLiveData<AnyModel>()
        // The level and the amount go in one JSON body, so a claim of 50.0 is sent as the number
        // 50.0 next to the level string.
        apiServicesBonus.claimReferralWinnings(
                jsonObject("level" to level,
                    "amount" to amount)).execute(
            activity,
        ) { resp -> data.value = resp }
        return data
    }
}
